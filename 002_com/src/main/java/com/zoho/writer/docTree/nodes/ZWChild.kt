/*
 * Base for child nodes; assigning a parent also copies its section, or clears it on null.
 */
package com.zoho.writer.docTree.nodes

abstract class ZWChild: AbstractZWRootChild(),ZWNode {
     override var parent: ZWNode? = null
         set(value) {
             section = value?.section
             field= value
         }
}

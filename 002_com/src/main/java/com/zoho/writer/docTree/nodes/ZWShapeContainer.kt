/*
 * Declares an abstract run subtype whose node type is reported as 'image'.
 */
package com.zoho.writer.docTree.nodes

abstract class ZWShapeContainer : AbsZWRun() {
    override val type: String = "image";

}

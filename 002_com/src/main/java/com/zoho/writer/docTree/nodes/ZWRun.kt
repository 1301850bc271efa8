/*
 * Marks a node as a run: a leaf that is also a style stack element with a settable parent.
 */
package com.zoho.writer.docTree.nodes

import com.zoho.writer.docTree.styles.ZWStackElement

interface ZWRun : ZWLeaf, ZWStackElement {
    override var parent: ZWNode?
}

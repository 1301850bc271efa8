/*
 * A leaf run of document content, where format returns style and parent is typed for runs.
 */
package com.zoho.writer.docTree.nodes

import com.zoho.writer.docTree.styles.ZWStackElement
import com.zoho.writer.docTree.styles.ZWStyle

/**
 * Leaf node of a doctree.
 */
interface ZWRun: ZWLeafNode, ZWStackElement {
    val nodeContent: String
    override var parent: ZWParentNode<ZWRun>?

    val format: ZWStyle
        get() = style
}

/*
 * Assigning parent first passes the new parent's section, or null, to setSection; setParentNode
 * casts any parent node into that property.
 */
package com.zoho.writer.docTree.nodes

abstract class ZWChild<T : ZWLeafNode> : AbstractZWRootChild(), ZWParentNode<T> {

    override var parent: ZWParentNode<ZWRootChild>? = null
        set(value) {
            setSection(value?.section)
            field = value
        }

    override fun setParentNode(parent: ZWParentNode<out ZWLeafNode>) {
        this.parent = parent as ZWParentNode<ZWRootChild>
    }
}

/*
 * Root node with type "dummy", a zero-length range and a ZWDummyStyle; only its parent link is
 * meant to change, through setParentNode.
 */
package com.zoho.writer.docTree.styles.comments

import com.zoho.writer.docTree.nodes.ZWLeafNode
import com.zoho.writer.docTree.nodes.ZWParentNode
import com.zoho.writer.docTree.nodes.ZWRoot
import com.zoho.writer.docTree.styles.ZWDummyStyle
import com.zoho.writer.docTree.styles.ZWStyle

class ZWCommentRoot : ZWRoot() {
    override val type = "dummy"
    override var start = 0
    override var end = 0
    override val style: ZWStyle = ZWDummyStyle()


    /**
     * Deep and shallow clones both return this same instance.
     */
    override fun clone(deep: Boolean) : ZWCommentRoot {
        return this
    }

    override var parent : ZWParentNode<ZWRoot>? = null

    override fun isWidthInPercentage(): Boolean = TODO("Not yet implemented")
    override fun getBoundingWidth(): Float = TODO("Not yet implemented")


    override val contentString: String
        get() = TODO("Not yet implemented")

    /**
     * A parent that is not a ZWParentNode leaves the link null; erasure means the element type is
     * never checked.
     */
    override fun setParentNode(parent : ZWParentNode<out ZWLeafNode>){
        this.parent = parent as? ZWParentNode<ZWRoot>?
    }

}

/*
 * Shared behaviour for document tree nodes that sit in a doubly linked list of siblings. Start and
 * end are stored relative to the parent, and absolute positions add the parent's getIndex(), or 0
 * without a parent.
 */
package com.zoho.writer.docTree.nodes

import com.zoho.writer.docTree.KUtil
import com.zoho.writer.docTree.Range
import com.zoho.writer.docTree.styles.ZWStyle
import com.zoho.writer.ds.DLLNode

interface ZWLeaf: DLLNode {

    val type: String

    var parent: ZWNode?

    var nodeId: String

    var parentSetToRemove: Boolean

    var start: Int

    var end: Int

    var section: ZWSection?

    var status: String?

    var ranges: Array<Range>

    /**
     * Absolute start: with the parent at 10 and start 3 this gives 13.
     */
    fun getIndex(): Int {
        val parent = parent
        return (parent?.getIndex() ?: 0) + start
    }

    /**
     * end is exclusive, hence the minus one: parent at 10 and end 5 give a last index of 14.
     */
    fun getEndIndex(): Int {
        val parent = parent
        return (parent?.getIndex() ?: 0) + (end) - 1
    }

    fun getId(): String {
        return nodeId
    }

    fun getContentJs(): String {
        // Adds one back to pass an exclusive end for the content range.
        return KUtil.getNodeContent(getIndex(), getEndIndex() + 1)
    }

    /**
     * Shifts both ends by the same delta, so the length is kept.
     */
    fun updateIndex(delta: Int) {
        start += delta
        end += delta
    }

    fun getIndexAtParent(): Int {

        val parent = parent
        // Gives -1 when there is no parent.
        return parent?.children?.indexOf(this) ?: -1
    }

    fun getFormats(): ZWStyle{
        return style
    }

    val style: ZWStyle



    fun isParentSetToRemove(): Boolean {
        return parentSetToRemove
    }

    fun getParentNode(): ZWNode? {
        return parent
    }

    fun getNextSibling(): ZWLeaf? {
        // The cast throws if the next neighbour is non-null but not a ZWLeaf.
        return next as ZWLeaf?
    }

    fun getPreviousSibling(): ZWLeaf? {
        return prev as ZWLeaf?
    }

    fun getStatusInternal(): String? {
        return status
    }

    fun setStatusInternal(status: String) {
        this.status = status
    }

    fun getRangesInternal(): Array<Range> {
        return ranges
    }

    fun setRangesInternal(ranges: Array<Range>) {
        this.ranges = ranges
    }
}

/*
 * Holds one comment as a composite node that accepts only DCBlock children, along with author,
 * initials, date, done and parentId metadata that shallowCopy carries over.
 */
package com.zoho.writer.conversion.documentConversion.model.comment

import com.zoho.writer.conversion.documentConversion.model.base.DCCompositeNode
import com.zoho.writer.conversion.documentConversion.model.base.DCNode
import com.zoho.writer.conversion.documentConversion.model.interfaces.DCBlock

class DCComment(var commentId: String) : DCCompositeNode() {

    var author: String? = null
    var initials: String? = null
    var date: String? = null
    var done: Boolean = false

    var parentId: String? = null

    override fun accepts(child: DCNode): Boolean = child is DCBlock

    /**
     * Builds a new comment with the same id and all five metadata fields, but hands it none of
     * this node's children.
     */
    override fun shallowCopy(): DCNode =
        DCComment(commentId).also {
            it.author = author
            it.initials = initials
            it.date = date
            it.done = done
            it.parentId = parentId
        }

    /**
     * Recomputed on each read as a new list of the DCBlock children, in child order.
     */
    val blocks: List<DCBlock>
        get() = children.filterIsInstance<DCBlock>()
}

/*
 * Models one endnote body as a composite node that accepts only block children, and gives it a
 * note type that defaults to NORMAL.
 */
package com.zoho.writer.conversion.documentConversion.model.note

import com.zoho.writer.conversion.documentConversion.model.base.DCCompositeNode
import com.zoho.writer.conversion.documentConversion.model.base.DCNode
import com.zoho.writer.conversion.documentConversion.model.interfaces.DCBlock

/**
 * An endnote body identified by [noteId], holding block children only.
 */
class DCEndnote(
    var noteId: String,
) : DCCompositeNode() {
    override fun accepts(child: DCNode): Boolean = child is DCBlock

    override fun shallowCopy(): DCNode {
        val e = DCEndnote(noteId)
        // type is not a constructor parameter, so without this copy the duplicate would fall back
        // to NORMAL.
        e.type = type
        return e
    }

    var type: DCNoteType = DCNoteType.NORMAL

    /**
     * Filters children by DCBlock, the same test accepts applies when children are added.
     */
    val blocks: List<DCBlock> get() = children.filterIsInstance<DCBlock>()
}

package com.zoho.writer.conversion.documentConversion.model.note

import com.zoho.writer.conversion.documentConversion.model.base.DCCompositeNode
import com.zoho.writer.conversion.documentConversion.model.base.DCNode
import com.zoho.writer.conversion.documentConversion.model.interfaces.DCBlock

/**
 * A footnote body identified by [noteId], holding block children only.
 * [type] distinguishes separator / continuation-separator notes.
 */
class DCFootnote(
    var noteId: String,
) : DCCompositeNode() {
    override fun accepts(child: DCNode): Boolean = child is DCBlock

    override fun shallowCopy(): DCNode {
        val f = DCFootnote(noteId)
        // type is not a constructor parameter, so without this a separator or
        // continuation-separator copy would become NORMAL. Children are not copied here.
        f.type = type
        return f
    }

    var type: DCNoteType = DCNoteType.NORMAL

    val blocks: List<DCBlock> get() = children.filterIsInstance<DCBlock>()
}

/*
 * Represents an endnote reference inline, pointing at its note through noteId and carrying its own
 * text style; shallowCopy builds a node with the same noteId and style.copy().
 */
package com.zoho.writer.conversion.documentConversion.model.inline

import com.zoho.writer.conversion.documentConversion.model.base.DCNode
import com.zoho.writer.conversion.documentConversion.model.interfaces.DCInline
import com.zoho.writer.conversion.documentConversion.model.style.DCTextStyle

class DCEndnoteReference(
    var noteId: String,
) : DCNode(), DCInline {
    var style: DCTextStyle = DCTextStyle()

    override fun shallowCopy(): DCNode = DCEndnoteReference(noteId).also {
        it.style = style.copy()
    }
}

/*
 * Represents a footnote reference inline, naming its note by noteId and holding a text style;
 * shallowCopy gives the new node the same noteId and style.copy().
 */
package com.zoho.writer.conversion.documentConversion.model.inline

import com.zoho.writer.conversion.documentConversion.model.base.DCNode
import com.zoho.writer.conversion.documentConversion.model.interfaces.DCInline
import com.zoho.writer.conversion.documentConversion.model.style.DCTextStyle

class DCFootnoteReference(
    var noteId: String,
) : DCNode(), DCInline {
    var style: DCTextStyle = DCTextStyle()

    override fun shallowCopy(): DCNode = DCFootnoteReference(noteId).also {
        it.style = style.copy()
    }
}

/*
 * Gathers a note group's body into a footnote through its own ContentDestination, then on close
 * files it in the document as a footnote or endnote and appends the matching reference to the
 * enclosing content. Control words go first to the note property filler, which can flag the note
 * as an endnote; anything it does not consume goes to the body.
 */
package com.zoho.writer.conversion.documentConversion.zimport.rtfToDcModel.destinations

import com.zoho.writer.conversion.documentConversion.model.DCDocument
import com.zoho.writer.conversion.documentConversion.model.inline.DCEndnoteReference
import com.zoho.writer.conversion.documentConversion.model.inline.DCFootnoteReference
import com.zoho.writer.conversion.documentConversion.model.note.DCEndnote
import com.zoho.writer.conversion.documentConversion.model.note.DCFootnote
import com.zoho.writer.conversion.documentConversion.model.style.DCTextStyle
import com.zoho.writer.conversion.documentConversion.zimport.rtfToDcModel.propertyFillers.RtfNotePropertyFiller

internal class NoteDestination(
    private val document: DCDocument,
    private val enclosing: ContentDestination,
    private val nextFootnoteId: () -> String,
    private val nextEndnoteId: () -> String
) : RtfDestination {

    private val note = DCFootnote("")
    private val content = ContentDestination(note)
    private var isEndnote = false

    override fun text(s: String) = content.text(s)

    override fun controlWord(name: String, param: Int?) {
        // The callback fires when the filler sees an endnote marker, and a consumed word never
        // reaches the body.
        val consumed = RtfNotePropertyFiller.applyControlWord(name, param) { isEndnote = true }
        if (consumed) return
        content.controlWord(name, param)
    }

    override fun styleChanged(style: DCTextStyle) = content.styleChanged(style)

    override suspend fun close() {
        // The body is closed before the note's children are read or the note is stored.
        content.close()
        if (isEndnote) {
            val id = nextEndnoteId()
            val endnote = DCEndnote(id)
            // Endnotes get a fresh DCEndnote; toList iterates over a snapshot of the children.
            note.children.toList().forEach { endnote.add(it) }
            document.endnotes.add(endnote)
            enclosing.appendInline(DCEndnoteReference(id))
        } else {
            val id = nextFootnoteId()
            // Footnotes reuse the collected object, replacing its empty placeholder id.
            note.noteId = id
            document.footnotes.add(note)
            enclosing.appendInline(DCFootnoteReference(id))
        }
    }
}

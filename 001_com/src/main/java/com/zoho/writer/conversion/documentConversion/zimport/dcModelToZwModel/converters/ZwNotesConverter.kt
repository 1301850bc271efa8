package com.zoho.writer.conversion.documentConversion.zimport.dcModelToZwModel.converters

import com.zoho.writer.conversion.documentConversion.model.inline.DCEndnoteReference
import com.zoho.writer.conversion.documentConversion.model.inline.DCFootnoteReference
import com.zoho.writer.conversion.documentConversion.model.note.DCEndnote
import com.zoho.writer.conversion.documentConversion.model.note.DCFootnote
import com.zoho.writer.conversion.documentConversion.zimport.dcModelToZwModel.ZwEmitContext
import com.zoho.writer.docTree.nodes.ZWEndFootNoteStyle
import com.zoho.writer.docTree.nodes.ZWParagraph
import com.zoho.writer.docTree.nodes.ZWRoot
import com.zoho.writer.docTree.styles.ZWFieldType

/**
 * Emits footnote/endnote `DC*` nodes into ZW: each note's blocks are rendered into a
 * note section of the document, and each reference becomes an anchor field.
 */
internal class ZwNotesConverter(private val ctx: ZwEmitContext) {

    /** Saved block container / paragraph while the cursor is inside a note section body. */
    private var savedBlockParent: ZWRoot? = null
    /**
     * One level only: exitNote restores whatever the last enterNote saved.
     */
    private var savedParagraph: ZWParagraph? = null

    /**
     * Always returns true.
     */
    fun startFootnote(footnote: DCFootnote): Boolean {
        enterNote(ctx.zwDocument.createFootNoteSection(footnoteSectionId(footnote.noteId)))
        return true
    }

    fun endFootnote(footnote: DCFootnote) {
        exitNote()
    }

    fun footnoteReference(reference: DCFootnoteReference) =
        emitNoteAnchor(ZWFieldType.footnote, "footnote", footnoteSectionId(reference.noteId))

    fun startEndnote(endnote: DCEndnote): Boolean {
        enterNote(ctx.zwDocument.createEndNoteSection(endnoteSectionId(endnote.noteId)))
        return true
    }

    fun endEndnote(endnote: DCEndnote) {
        exitNote()
    }

    // Routes emitted blocks into the note section, saving the main body's block container
    // and insertion paragraph.
    private fun enterNote(noteSection: ZWRoot) {
        savedBlockParent = ctx.currentBlockParent
        savedParagraph = ctx.currentParagraph
        ctx.currentBlockParent = noteSection
        // Clearing the paragraph keeps note text out of the body paragraph that was open.
        ctx.currentParagraph = null
    }

    private fun exitNote() {
        ctx.currentBlockParent = savedBlockParent
        ctx.currentParagraph = savedParagraph
        // Cleared after restoring, so a later exitNote without enterNote sets both context fields
        // to null.
        savedBlockParent = null
        savedParagraph = null
    }

    fun endnoteReference(reference: DCEndnoteReference) =
        emitNoteAnchor(ZWFieldType.endnote, "endnote", endnoteSectionId(reference.noteId))

    // The anchor field and its text style carry the same id as the note section.
    private fun emitNoteAnchor(fieldType: ZWFieldType, cls: String, id: String) {
        val para = ctx.paragraph
        para.createFieldStart(fieldType, id)
        // A "#" placeholder carries the note class and id.
        para.createText("#").style = ZWEndFootNoteStyle(cls, id)
        para.createFieldEnd(fieldType, id)
    }

    // Section ids are prefixed by the note kind.
    private fun footnoteSectionId(noteId: String) = "footnote_$noteId"
    /**
     * A footnote and an endnote with the same noteId get distinct ids. For example, "3" becomes
     * "footnote_3" and "endnote_3".
     */
    private fun endnoteSectionId(noteId: String) = "endnote_$noteId"
}

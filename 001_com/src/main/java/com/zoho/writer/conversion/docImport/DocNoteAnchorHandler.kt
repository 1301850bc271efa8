/*
 * Carries footnotes and endnotes over from the parsed document. buildNoteAnchors fills the
 * conversion's shared noteAnchors map, keyed by each reference's character position, with the kind
 * and id of the note anchored there. emitNoteAnchor writes one reference into a paragraph as a
 * field wrapping a "#" text run. applyNoteSettings sets numbering properties for each note kind
 * that has text in the document.
 */
package com.zoho.writer.conversion.docImport

import com.zoho.writer.conversion.docImport.model.NoteKind
import com.zoho.writer.conversion.docImport.parser.DocParser
import com.zoho.writer.docTree.nodes.ZWDocument
import com.zoho.writer.docTree.nodes.ZWEndFootNoteStyle
import com.zoho.writer.docTree.nodes.ZWParagraph
import com.zoho.writer.docTree.styles.ZWFieldType
import com.zoho.writer.docTree.styles.ZWNoteFormat
import com.zoho.writer.docTree.styles.ZWNoteProps

internal class DocNoteAnchorHandler(
    private val parser: DocParser,
    private val zwDocument: ZWDocument,
    private val conversion: DocToZdocConversion
) {

    fun buildNoteAnchors() {
        for (note in parser.noteData.footnoteRefs) {
            // Ids take the form "footnote_3". Endnotes are added second, so an endnote at the same
            // position replaces a footnote entry.
            conversion.noteAnchors[note.anchorCp] = NoteKind.FOOTNOTE to "footnote_${note.noteIndex}"
        }
        for (note in parser.noteData.endnoteRefs) {
            conversion.noteAnchors[note.anchorCp] = NoteKind.ENDNOTE to "endnote_${note.noteIndex}"
        }
    }

    fun emitNoteAnchor(zwPara: ZWParagraph, kind: NoteKind, id: String) {
        val (fieldType, fieldClass) = when (kind) {
            NoteKind.FOOTNOTE -> ZWFieldType.footnote to "footnote"
            NoteKind.ENDNOTE -> ZWFieldType.endnote to "endnote"
        }
        // The start, text and end share one id, which ties them into a single field, and the text
        // is styled with the matching note class.
        zwPara.createFieldStart(fieldType, id)
        val anchorText = zwPara.createText("#")
        anchorText.style = ZWEndFootNoteStyle(fieldClass, id)
        zwPara.createFieldEnd(fieldType, id)
    }

    fun applyNoteSettings() {
        // Without parsed settings, neither footnote nor endnote properties are set.
        val settings = parser.noteSettings ?: return

        // Properties are set only when the document has footnote text, and likewise for endnotes
        // below.
        if (parser.fib.ccpFtn > 0) {
            val footProps = ZWNoteProps(msonfcToZWNoteFormat(settings.footnoteFormat, true))
            // A start number of zero or below becomes 1.
            footProps.stnum = settings.footnoteStartNumber.coerceAtLeast(1)
            footProps.pgrst = settings.footnoteRestart
            footProps.position = settings.footnotePosition
            zwDocument.setFootNoteProps(footProps)
        }

        if (parser.fib.ccpEdn > 0) {
            val endProps = ZWNoteProps(msonfcToZWNoteFormat(settings.endnoteFormat, false))
            endProps.stnum = settings.endnoteStartNumber.coerceAtLeast(1)
            endProps.pgrst = settings.endnoteRestart
            endProps.position = settings.endnotePosition
            zwDocument.setEndNoteProps(endProps)
        }
    }

    // Maps the Word number format code to a note format; unknown codes fall back
    // to num for footnotes and romansml for endnotes.
    private fun msonfcToZWNoteFormat(msonfc: Int, isFootnote: Boolean): ZWNoteFormat {
        return when (msonfc) {
            0 -> ZWNoteFormat.num
            1 -> ZWNoteFormat.romancap
            2 -> ZWNoteFormat.romansml
            3 -> ZWNoteFormat.alphacap
            4 -> ZWNoteFormat.alphasml
            22 -> ZWNoteFormat.chicago
            else -> if (isFootnote) ZWNoteFormat.num else ZWNoteFormat.romansml
        }
    }
}

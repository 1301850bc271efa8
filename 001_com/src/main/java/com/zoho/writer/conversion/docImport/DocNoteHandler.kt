/*
 * Creates one document section per parsed footnote, then one per endnote, and passes each section
 * with its note content to the conversion to fill in.
 */
package com.zoho.writer.conversion.docImport

import com.zoho.writer.conversion.docImport.parser.DocParser
import com.zoho.writer.docTree.nodes.ZWDocument

/**
 * Populates ZWDocument footnote/endnote sections from parsed note content.
 */
class DocNoteHandler(
    private val parser: DocParser,
    private val zwDocument: ZWDocument,
    private val conversion: DocToZdocConversion
) {
    fun populate() {
        for (content in parser.noteData.footnoteContents) {
            // Section ids embed the note index, so index 3 gives "footnote_3". Two contents with
            // the same index would request the same id twice.
            val section = zwDocument.createFootNoteSection("footnote_${content.noteIndex}")
            conversion.populateNoteContent(section, content)
        }
        for (content in parser.noteData.endnoteContents) {
            val section = zwDocument.createEndNoteSection("endnote_${content.noteIndex}")
            conversion.populateNoteContent(section, content)
        }
    }
}

/*
 * Fills the output document's footnote and endnote collections from the ZW document. populate
 * first copies note properties such as format, position, restart and start number, then walks the
 * meta sections in order. Each footnote or endnote section becomes a new note whose children go
 * through the shared block converter. Small mappers translate ZW enums, strings and ints into
 * their DC equivalents and leave unknown values as null.
 */
package com.zoho.writer.conversion.documentConversion.zexport.zwModelToDcModel.converters

import com.zoho.writer.conversion.documentConversion.model.note.DCEndnote
import com.zoho.writer.conversion.documentConversion.model.note.DCFootnote
import com.zoho.writer.conversion.documentConversion.model.note.DCNotePosition
import com.zoho.writer.conversion.documentConversion.model.note.DCNoteProps
import com.zoho.writer.conversion.documentConversion.model.note.DCNoteRestart
import com.zoho.writer.conversion.documentConversion.model.style.DCNumberFormat
import com.zoho.writer.conversion.documentConversion.zexport.zwModelToDcModel.DcEmitContext
import com.zoho.writer.docTree.nodes.ZWEndNoteSection
import com.zoho.writer.docTree.nodes.ZWFootNoteSection
import com.zoho.writer.docTree.styles.ZWNoteFormat
import com.zoho.writer.docTree.styles.ZWNoteProps
import com.zoho.writer.docTree.nodes.ZWContentSection.NOTE_RESTART_NUM

/**
 * Note props are read from the first content section; footnote and endnote
 * sections are read from the meta sections.
 */
internal class DcNotesConverter(private val ctx: DcEmitContext) {

    fun populate() {
        populateNoteProps()
        for (meta in ctx.zwDoc.metaSections) {
            when (meta) {
                is ZWFootNoteSection -> {
                    // The note id is the section sid without its prefix, e.g. "footnote_12"
                    // becomes "12".
                    val footnote = DCFootnote(noteIdOf(meta.style.sid, FOOTNOTE_PREFIX))
                    ctx.block.convertContainer(meta.children, footnote)
                    // Notes are appended in meta section order.
                    ctx.document.footnotes.add(footnote)
                }
                is ZWEndNoteSection -> {
                    val endnote = DCEndnote(noteIdOf(meta.style.sid, ENDNOTE_PREFIX))
                    ctx.block.convertContainer(meta.children, endnote)
                    ctx.document.endnotes.add(endnote)
                }
                else -> Unit
            }
        }
    }

    private fun populateNoteProps() {
        // With no content section or no section style, the document's note props are left
        // untouched.
        val section = ctx.zwDoc.contentSections.firstOrNull() ?: return
        val sectionStyle = section.style ?: return
        // Each props object is replaced only when the section defines it.
        sectionStyle.footNoteProps?.let { ctx.document.footnotes.props = it.toDcNoteProps() }
        sectionStyle.endNoteProps?.let { ctx.document.endnotes.props = it.toDcNoteProps() }
    }

    /**
     * Each field maps independently, so a null source field stays null, and stnum is copied
     * unchanged.
     */
    private fun ZWNoteProps.toDcNoteProps() = DCNoteProps(
        numberFormat = fmt?.toDcNumberFormat(),
        position = position?.toDcPosition(),
        restart = pgrst?.toDcRestart(),
        startNumber = stnum
    )

    /**
     * This when has no else branch, so a new ZWNoteFormat constant must be mapped here before the
     * code compiles.
     */
    private fun ZWNoteFormat.toDcNumberFormat(): DCNumberFormat = when (this) {
        ZWNoteFormat.num -> DCNumberFormat.DECIMAL
        ZWNoteFormat.romancap -> DCNumberFormat.UPPER_ROMAN
        ZWNoteFormat.romansml -> DCNumberFormat.LOWER_ROMAN
        ZWNoteFormat.alphacap -> DCNumberFormat.UPPER_LETTER
        ZWNoteFormat.alphasml -> DCNumberFormat.LOWER_LETTER
        ZWNoteFormat.chicago -> DCNumberFormat.CHICAGO
    }

    /**
     * Unrecognised position strings return null, which leaves the position unset in the DC props.
     */
    private fun String.toDcPosition(): DCNotePosition? = when (this) {
        "pageBottom" -> DCNotePosition.PAGE_BOTTOM
        "beneathText" -> DCNotePosition.BENEATH_TEXT
        "sectionEnd" -> DCNotePosition.SECTION_END
        "docEnd" -> DCNotePosition.DOCUMENT_END
        else -> null
    }

    /**
     * Any int other than the three NOTE_RESTART_NUM values maps to null.
     */
    private fun Int.toDcRestart(): DCNoteRestart? = when (this) {
        NOTE_RESTART_NUM.CONTINUOUS.value -> DCNoteRestart.CONTINUOUS
        NOTE_RESTART_NUM.EACH_PAGE.value -> DCNoteRestart.EACH_PAGE
        NOTE_RESTART_NUM.EACH_SECTION.value -> DCNoteRestart.EACH_SECTION
        else -> null
    }

    private fun noteIdOf(sid: String, prefix: String): String =
        sid.removePrefix(prefix)

    private companion object {
        private const val FOOTNOTE_PREFIX = "footnote_"
        private const val ENDNOTE_PREFIX = "endnote_"
    }
}

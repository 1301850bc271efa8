/*
 * Turns ODF footnote and endnote elements into document-tree content: the note's body goes into a
 * new note section keyed by an id, and the host paragraph gets a field start, a "#" text run
 * styled with that id, and a field end. Notes arrive either from a streaming XmlReader
 * (processNote) or from an already parsed OdtNote (processNoteFromModel). Both paths share the
 * same per-instance counters, so generated ids keep counting across both. applyNoteProperties
 * separately sets document-wide numbering props from the loaded note configs.
 */
package com.zoho.writer.conversion.odtImport.propertyFillers

import com.zoho.writer.conversion.odtImport.OdtToZdocConversion
import com.zoho.writer.conversion.odtImport.model.OdtNote
import com.zoho.writer.docTree.nodes.ZWEndFootNoteStyle
import com.zoho.writer.docTree.nodes.ZWMetaSection
import com.zoho.writer.docTree.nodes.ZWParagraph
import com.zoho.writer.docTree.nodes.ZWRoot
import com.zoho.writer.docTree.styles.ZWFieldType
import com.zoho.writer.docTree.styles.ZWNoteFormat
import com.zoho.writer.docTree.styles.ZWNoteProps

import nl.adaptivity.xmlutil.EventType
import nl.adaptivity.xmlutil.XmlReader

class OdtNotesPropertyFiller(private val conversionObj: OdtToZdocConversion) {

    private val logger = conversionObj.logger

    /**
     * Counters start at 0 and are bumped for every note, even one with its own id; they only feed
     * fallback ids, so the second footnote without an id becomes "footnote_2".
     */
    private var footnoteCounter = 0

    private var endnoteCounter = 0

    suspend fun processNote(reader: XmlReader, paragraph: ZWParagraph) {
        // Any note-class other than "footnote", including unknown values, is handled as an
        // endnote.
        val noteClass = getAttributeValue(reader, "note-class") ?: "footnote"
        val noteId = getAttributeValue(reader, "id")

        val isFootnote = noteClass == "footnote"
        val counter = if (isFootnote) {
            footnoteCounter += 1
            footnoteCounter
        } else {
            endnoteCounter += 1
            endnoteCounter
        }
        val type = if (isFootnote) "footnote" else "endnote"
        val id = noteId ?: "${type}_$counter"

        // The loop ends at the first end tag no deeper than the note element, so end tags inside
        // the citation or body don't stop it.
        val noteElementDepth = reader.depth
        while (reader.hasNext()) {
            val event = reader.next()

            if (event == EventType.START_ELEMENT) {
                when (reader.localName) {
                    "note-citation" -> {
                        // The citation text is dropped; the reference is always rendered as "#"
                        // below.
                        skipElement(reader)
                    }
                    "note-body" -> {
                        val noteSection = if (isFootnote) {
                            conversionObj.zwDocument.createFootNoteSection(id) as ZWMetaSection
                        } else {
                            conversionObj.zwDocument.createEndNoteSection(id) as ZWMetaSection
                        }
                        // processNoteBody reads on to the body's closing tag, so this loop resumes
                        // after note-body.
                        processNoteBody(reader, noteSection)
                    }
                }
            } else if (event == EventType.END_ELEMENT) {
                if (reader.depth <= noteElementDepth) {
                    break
                }
            }
        }

        val fieldType = if (isFootnote) ZWFieldType.footnote else ZWFieldType.endnote
        // The field markers are written even when no note-body appeared, in which case no section
        // was created for this id.
        paragraph.createFieldStart(fieldType, id)
        paragraph.createText("#").style = ZWEndFootNoteStyle(type, id)
        paragraph.createFieldEnd(fieldType, id)

        logger.printInfo("$type '$id' successfully processed")
    }

    private suspend fun processNoteBody(reader: XmlReader, noteSection: ZWRoot) {
        val noteBodyDepth = reader.depth
        while (reader.hasNext()) {
            val event = reader.next()

            if (event == EventType.START_ELEMENT) {
                conversionObj.processBodyElement(reader, noteSection,"note")
            } else if (event == EventType.END_ELEMENT) {
                // Ends at the note-body closing tag; deeper end tags are skipped.
                if (reader.depth <= noteBodyDepth) {
                    break
                }
            }
        }
    }

    fun applyNoteProperties() {
        val zwDocument = conversionObj.zwDocument
        val docStyles = conversionObj.documentStyles
        val footConfig = docStyles?.styles?.footnotesConfig
        val endConfig = docStyles?.styles?.endnotesConfig

        zwDocument.setFootNoteProps(ZWNoteProps(odtNoteFormatToZW(footConfig?.numFormat, true)).apply {
            // ODF start values are offset by one: startValue 0 gives stnum 1, and a missing config
            // also gives 1.
            stnum = (footConfig?.startValue ?: 0) + 1
            // "chapter" maps to 1, "document" to 0, and anything else, including "page" or a
            // missing config, to 2.
            pgrst = when (footConfig?.startNumberingAt) {
                "chapter" -> 1
                "document" -> 0
                else -> 2
            }
            position = when (footConfig?.footnotePosition) {
                "page" -> "pageBottom"
                "document" -> "docEnd"
                "section" -> "sectionEnd"
                "text" -> "beneathText"
                else -> "pageBottom"
            }
        })

        // Endnotes only get a format and start number; restart and position are left as
        // ZWNoteProps sets them.
        zwDocument.setEndNoteProps(ZWNoteProps(odtNoteFormatToZW(endConfig?.numFormat, false)).apply {
            stnum = (endConfig?.startValue ?: 0) + 1
        })
    }

    /**
     * Maps ODF single-character num-format values; null or unknown values fall back to arabic for
     * footnotes and lower roman for endnotes.
     */
    private fun odtNoteFormatToZW(numFormat: String?, isFootnote: Boolean): ZWNoteFormat {
        return when (numFormat) {
            "1" -> ZWNoteFormat.num
            "i" -> ZWNoteFormat.romansml
            "I" -> ZWNoteFormat.romancap
            "a" -> ZWNoteFormat.alphasml
            "A" -> ZWNoteFormat.alphacap
            else -> if (isFootnote) ZWNoteFormat.num else ZWNoteFormat.romansml
        }
    }

    /**
     * Counterpart of processNote for a parsed OdtNote; a null noteBody creates no section, but the
     * field is still written.
     */
    suspend fun processNoteFromModel(note: OdtNote, paragraph: ZWParagraph) {
        val noteClass = note.noteClass ?: "footnote"
        val isFootnote = noteClass == "footnote"
        val counter = if (isFootnote) {
            footnoteCounter += 1
            footnoteCounter
        } else {
            endnoteCounter += 1
            endnoteCounter
        }
        val type = if (isFootnote) "footnote" else "endnote"
        val id = note.id ?: "${type}_$counter"

        note.noteBody?.let { body ->
            val noteSection = if (isFootnote) {
                conversionObj.zwDocument.createFootNoteSection(id) as ZWMetaSection
            } else {
                conversionObj.zwDocument.createEndNoteSection(id) as ZWMetaSection
            }
            conversionObj.iterateBodyChildren(body.children, noteSection, "note")
        }

        val fieldType = if (isFootnote) ZWFieldType.footnote else ZWFieldType.endnote
        paragraph.createFieldStart(fieldType, id)
        paragraph.createText("#").style = ZWEndFootNoteStyle(type, id)
        paragraph.createFieldEnd(fieldType, id)

        logger.printInfo("$type '$id' (model) successfully processed")
    }

    private fun getAttributeValue(reader: XmlReader, localName: String): String? {
        // Matches on local name only, so the first attribute with that name wins whatever its
        // namespace.
        for (i in 0 until reader.attributeCount) {
            if (reader.getAttributeLocalName(i) == localName) {
                return reader.getAttributeValue(i)
            }
        }
        return null
    }

    /**
     * Call while positioned on a start element; reads up to and including the first end tag no
     * deeper than it.
     */
    private fun skipElement(reader: XmlReader) {
        val startDepth = reader.depth
        while (reader.hasNext()) {
            val event = reader.next()
            if (event == EventType.END_ELEMENT && reader.depth <= startDepth) {
                break
            }
        }
    }
}

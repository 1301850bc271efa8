package com.zoho.writer.conversion.odtImport.model

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlPolyChildren
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Container for the body of a note (footnote or endnote).
 *
 * Wraps the note body content with proper ODF namespace annotation.
 * The note body contains blocks that constitute the note's content.
 *
 * @property children List of block children inside the note body (paragraphs,
 *                    headings, lists, tables). See [OdtNoteBodyChild].
 */
@Serializable
@XmlSerialName("note-body", namespace = "urn:oasis:names:tc:opendocument:xmlns:text:1.0", prefix = "text")
public data class OdtNoteBody(
    @XmlPolyChildren([".OdtParagraph", ".OdtHeading", ".OdtSerialList", ".OdtSerialTable"])
    var children: MutableList<OdtNoteBodyChild> = mutableListOf()
)

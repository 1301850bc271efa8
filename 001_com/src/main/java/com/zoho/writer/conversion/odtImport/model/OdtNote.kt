/*
 * Maps an OpenDocument text:note element to a serializable inline node so note citations and
 * bodies can be read from ODT XML.
 */
package com.zoho.writer.conversion.odtImport.model

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Each property defaults to null, so a note that lacks an id, note class, citation or body still
 * deserializes, and callers must check for null.
 */
@Serializable
@XmlSerialName("note", "urn:oasis:names:tc:opendocument:xmlns:text:1.0", "text")
data class OdtNote(
    @XmlSerialName("id", "urn:oasis:names:tc:opendocument:xmlns:text:1.0", "text") var id: String? = null,
    @XmlSerialName("note-class", "urn:oasis:names:tc:opendocument:xmlns:text:1.0", "text") var noteClass: String? = null,
    @XmlSerialName("note-citation", "urn:oasis:names:tc:opendocument:xmlns:text:1.0", "text") var noteCitation: OdtNoteCitation? = null,
    @XmlSerialName("note-body", "urn:oasis:names:tc:opendocument:xmlns:text:1.0", "text") var noteBody: OdtNoteBody? = null
) : OdtInlineNode

package com.zoho.writer.conversion.odtImport.model

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName
import nl.adaptivity.xmlutil.serialization.XmlValue

/** Note reference field. */
@Serializable
@XmlSerialName("note-ref", "urn:oasis:names:tc:opendocument:xmlns:text:1.0", "text")
data class OdtNoteRefField(
    @XmlSerialName("note-class", "urn:oasis:names:tc:opendocument:xmlns:text:1.0", "text")
    var noteClass: String? = null,
    @XmlSerialName("ref-name", "urn:oasis:names:tc:opendocument:xmlns:text:1.0", "text")
    var refName: String? = null,
    @XmlSerialName("reference-format", "urn:oasis:names:tc:opendocument:xmlns:text:1.0", "text")
    var referenceFormat: String? = null,
    @XmlValue(true)
    var text: String = ""
) : OdtFieldNode

package com.zoho.writer.conversion.odtImport.model

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName
import nl.adaptivity.xmlutil.serialization.XmlValue

/**
 * ODT chapter field: `<text:chapter>` with optional `text:display` and `text:outline-level`
 * attributes; [text] holds the element's text content.
 */
@Serializable
@XmlSerialName("chapter", namespace = "urn:oasis:names:tc:opendocument:xmlns:text:1.0", prefix = "text")
data class OdtChapterField(
    @XmlSerialName("display", namespace = "urn:oasis:names:tc:opendocument:xmlns:text:1.0", prefix = "text") var display: String? = null,
    @XmlSerialName("outline-level", namespace = "urn:oasis:names:tc:opendocument:xmlns:text:1.0", prefix = "text") var outlineLevel: String? = null,
    @XmlValue(true) var text: String = ""
) : OdtFieldNode

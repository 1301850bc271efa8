/*
 * Maps one ODF text table-of-content-entry-template element to a data class, holding its outline
 * level, style name and the child entries in document order.
 */
package com.zoho.writer.conversion.odtImport.model

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlPolyChildren
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Both attributes stay raw strings, so a missing attribute leaves null and the outline level is
 * not parsed into a number here.
 */
@Serializable
@XmlSerialName("table-of-content-entry-template", "urn:oasis:names:tc:opendocument:xmlns:text:1.0", "text")
data class OdtTocEntryTemplate(
    @XmlSerialName("outline-level", "urn:oasis:names:tc:opendocument:xmlns:text:1.0", "text")
    var outlineLevel: String? = null,
    @XmlSerialName("style-name", "urn:oasis:names:tc:opendocument:xmlns:text:1.0", "text")
    var styleName: String? = null,
    @XmlPolyChildren([
        ".OdtIndexEntryLinkStart", ".OdtIndexEntryLinkEnd", ".OdtIndexEntryChapter",
        ".OdtIndexEntryText", ".OdtIndexEntryTabStop", ".OdtIndexEntryPageNumber", ".OdtIndexEntrySpan"
    ])
    var entries: List<OdtTocEntryNode> = mutableListOf(),
)

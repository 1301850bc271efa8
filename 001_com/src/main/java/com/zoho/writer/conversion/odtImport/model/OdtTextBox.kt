package com.zoho.writer.conversion.odtImport.model

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlPolyChildren
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Maps the draw:text-box element; the namespace URI identifies it, and the draw prefix is used
 * only when writing.
 */
@Serializable
@XmlSerialName(
    "text-box",
    "urn:oasis:names:tc:opendocument:xmlns:drawing:1.0",
    "draw"
)
/**
 * Absent size attributes stay null. Child names starting with a dot resolve within this package,
 * and each box gets its own empty child list.
 */
data class OdtTextBox(
    // The text-box node has style attributes like min-height, min-width
    @XmlSerialName("min-height", "urn:oasis:names:tc:opendocument:xmlns:xsl-fo-compatible:1.0", "fo")
    var minHeight: String? = null,

    @XmlSerialName("min-width", "urn:oasis:names:tc:opendocument:xmlns:xsl-fo-compatible:1.0", "fo")
    var minWidth: String? = null,

    // Children can be paragraphs, headings, tables, or lists.
    @XmlPolyChildren([".OdtParagraph", ".OdtHeading", ".OdtSerialTable", ".OdtSerialList"])
    var children: MutableList<OdtBodyChildNode> = mutableListOf()
)

/*
 * Reads an OpenDocument table-row-properties element into a data class through
 * kotlinx.serialization with xmlutil, keeping the row height, minimum height, optimal-height flag,
 * keep-together and background colour as unparsed strings.
 */
package com.zoho.writer.conversion.odtImport.model

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Each field defaults to null, so attributes missing from the element still decode. The last two
 * fields use the fo namespace rather than style.
 */
@Serializable
@XmlSerialName("table-row-properties", "urn:oasis:names:tc:opendocument:xmlns:style:1.0", "style")
data class OdtTableRowProperties(
    @XmlSerialName("row-height", "urn:oasis:names:tc:opendocument:xmlns:style:1.0", "style") var rowHeight: String? = null,
    @XmlSerialName("min-row-height", "urn:oasis:names:tc:opendocument:xmlns:style:1.0", "style") var minRowHeight: String? = null,
    @XmlSerialName("use-optimal-row-height", "urn:oasis:names:tc:opendocument:xmlns:style:1.0", "style") var useOptimalRowHeight: String? = null,
    @XmlSerialName("keep-together", "urn:oasis:names:tc:opendocument:xmlns:xsl-fo-compatible:1.0", "fo") var keepTogether: String? = null,
    @XmlSerialName("background-color", "urn:oasis:names:tc:opendocument:xmlns:xsl-fo-compatible:1.0", "fo") var backgroundColor: String? = null
)

package com.zoho.writer.conversion.odtImport.model

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Represents style:section-properties element
 * Contains section-level formatting properties like writing mode, columns, background color
 */
@Serializable
@XmlSerialName("section-properties", namespace = "urn:oasis:names:tc:opendocument:xmlns:style:1.0", prefix = "style")
data class OdtSectionProperties(
    // Background color
    @XmlSerialName("background-color", namespace = "urn:oasis:names:tc:opendocument:xmlns:xsl-fo-compatible:1.0", prefix = "fo")
    var backgroundColor: String? = null,
    
    // Writing mode
    @XmlSerialName("writing-mode", namespace = "urn:oasis:names:tc:opendocument:xmlns:style:1.0", prefix = "style")
    var writingMode: String? = null,
    
    // Column configuration
    @XmlSerialName("columns", namespace = "urn:oasis:names:tc:opendocument:xmlns:style:1.0", prefix = "style")
    var columns: OdtColumns? = null
)

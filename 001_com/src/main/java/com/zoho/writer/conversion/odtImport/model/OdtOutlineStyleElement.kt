package com.zoho.writer.conversion.odtImport.model

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * <text:outline-style>
 */
@Serializable
@XmlSerialName("outline-style", "urn:oasis:names:tc:opendocument:xmlns:text:1.0", "text")
data class OdtOutlineStyleElement(
    /** <text:outline-level-style> children */
    @XmlSerialName("outline-level-style", "urn:oasis:names:tc:opendocument:xmlns:text:1.0", "text")
    var outlineLevelStyles: List<OdtOutlineLevelStyle> = emptyList(),
)

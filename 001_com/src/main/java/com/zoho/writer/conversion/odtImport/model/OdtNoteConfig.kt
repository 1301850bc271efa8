package com.zoho.writer.conversion.odtImport.model

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Note class for footnote and endnote configuration
 * Preserves note configuration from the ODT document
 */
@Serializable
data class OdtNoteConfig(
    @XmlSerialName("num-format", "urn:oasis:names:tc:opendocument:xmlns:style:1.0", "style")
    var numFormat: String? = null,
    
    @XmlSerialName("start-value", "urn:oasis:names:tc:opendocument:xmlns:text:1.0", "text")
    var startValue: Int? = null,
    
    @XmlSerialName("footnotes-position", "urn:oasis:names:tc:opendocument:xmlns:text:1.0", "text")
    var footnotePosition: String? = null,
    
    @XmlSerialName("start-numbering-at", "urn:oasis:names:tc:opendocument:xmlns:text:1.0", "text")
    var startNumberingAt: String? = null,
    
    @XmlSerialName("citation-style-name", "urn:oasis:names:tc:opendocument:xmlns:text:1.0", "text")
    var citationStyleName: String? = null
)

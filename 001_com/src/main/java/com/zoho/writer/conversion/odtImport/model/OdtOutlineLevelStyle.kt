/*
 * Models one text:outline-level-style element of an ODF document, decoded through xmlutil's
 * kotlinx serialization so each field reads one attribute or child element.
 */
package com.zoho.writer.conversion.odtImport.model

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Every field defaults to null, so any attribute absent from the XML stays null; level,
 * start-value and display-levels use the text namespace, while number format, prefix and suffix
 * use the style namespace, and list-level-properties decodes as a nested OdtListLevelProps.
 */
@Serializable
@XmlSerialName("outline-level-style", "urn:oasis:names:tc:opendocument:xmlns:text:1.0", "text")
data class OdtOutlineLevelStyle(
    @XmlSerialName("level", "urn:oasis:names:tc:opendocument:xmlns:text:1.0", "text") var level: Int? = null,
    @XmlSerialName("num-format", "urn:oasis:names:tc:opendocument:xmlns:style:1.0", "style") var numFormat: String? = null,
    @XmlSerialName("num-suffix", "urn:oasis:names:tc:opendocument:xmlns:style:1.0", "style") var numSuffix: String? = null,
    @XmlSerialName("num-prefix", "urn:oasis:names:tc:opendocument:xmlns:style:1.0", "style") var numPrefix: String? = null,
    @XmlSerialName("start-value", "urn:oasis:names:tc:opendocument:xmlns:text:1.0", "text") var startValue: Int? = null,
    @XmlSerialName("display-levels", "urn:oasis:names:tc:opendocument:xmlns:text:1.0", "text") var displayLevels: Int? = null,
    @XmlSerialName("list-level-properties", "urn:oasis:names:tc:opendocument:xmlns:style:1.0", "style") var listLevelProperties: OdtListLevelProps? = null,
)

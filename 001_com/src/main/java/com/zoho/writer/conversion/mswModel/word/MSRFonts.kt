/*
 * Holds the font-assignment attributes of a WordprocessingML run as a serializable Kotlin object,
 * read and written through kotlinx.serialization with the xmlutil XML format. Every value is kept
 * as a raw nullable string, so a missing attribute stays null and no font name is checked or
 * resolved here.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Each constructor parameter binds through XmlSerialName to a local name in the main
 * WordprocessingML namespace with prefix "w". As plain strings, xmlutil treats them as attributes
 * by default. The four theme properties hold theme font references beside the direct font names.
 */
@Serializable
data class MSRFonts(@XmlSerialName(
        "ascii",
        "http://schemas.openxmlformats.org/wordprocessingml/2006/main",
        "w"
    ) var msASCII: String? = null,
                    @XmlSerialName(
                        "eastAsia",
                        "http://schemas.openxmlformats.org/wordprocessingml/2006/main",
                        "w"
                    ) var msEastAsia: String? = null,
    @XmlSerialName(
        "hAnsi",
        "http://schemas.openxmlformats.org/wordprocessingml/2006/main",
        "w"
    ) var msHANSI: String? = null,

    @XmlSerialName(
        "cs",
        "http://schemas.openxmlformats.org/wordprocessingml/2006/main",
        "w"
    ) var msCS: String? = null,

    @XmlSerialName(
        "hint",
        "http://schemas.openxmlformats.org/wordprocessingml/2006/main",
        "w"
    ) var msHint: String? = null,

    @XmlSerialName(
        "asciiTheme",
        "http://schemas.openxmlformats.org/wordprocessingml/2006/main",
        "w"
    ) var msASCIITheme: String? = null,

    @XmlSerialName(
        "eastAsiaTheme",
        "http://schemas.openxmlformats.org/wordprocessingml/2006/main",
        "w"
    ) var msEastAsiaTheme: String? = null,

    @XmlSerialName(
        "hAnsiTheme",
        "http://schemas.openxmlformats.org/wordprocessingml/2006/main",
        "w"
    ) var msHANSITheme: String? = null,

    @XmlSerialName(
        "cstheme",
        "http://schemas.openxmlformats.org/wordprocessingml/2006/main",
        "w"
    ) var msCSTheme: String? = null
) {
}

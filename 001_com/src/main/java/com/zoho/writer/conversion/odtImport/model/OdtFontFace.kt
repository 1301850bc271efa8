/*
 * Maps an ODF style:font-face element to a serializable data class, with each named attribute read
 * into a nullable string that stays null when the attribute is absent.
 */
package com.zoho.writer.conversion.odtImport.model

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Name, generic family and pitch use the style namespace URI, but fontFamily uses the
 * svg-compatible URI, so each must match the source XML exactly.
 */
@Serializable
@XmlSerialName("font-face", "urn:oasis:names:tc:opendocument:xmlns:style:1.0", "style")
data class OdtFontFace(
    @XmlSerialName("name", "urn:oasis:names:tc:opendocument:xmlns:style:1.0", "style")
    var name: String? = null,

    @XmlSerialName("font-family", "urn:oasis:names:tc:opendocument:xmlns:svg-compatible:1.0", "svg")
    var fontFamily: String? = null,

    @XmlSerialName("font-family-generic", "urn:oasis:names:tc:opendocument:xmlns:style:1.0", "style")
    var fontFamilyGeneric: String? = null,

    @XmlSerialName("font-pitch", "urn:oasis:names:tc:opendocument:xmlns:style:1.0", "style")
    var fontPitch: String? = null
)

/*
 * Holds the w-namespace val, themeColor, themeTint and themeShade attributes of a WordprocessingML
 * color element as unparsed strings, read and written through kotlinx.serialization with xmlutil.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Every field defaults to null, so an attribute missing from the XML stays null after decoding.
 * Callers must parse hex or theme values themselves.
 */
@Serializable
data class MSColor(
    @XmlSerialName(
        "val",
        "http://schemas.openxmlformats.org/wordprocessingml/2006/main",
        "w"
    ) var msVal: String? = null,

    @XmlSerialName(
        "themeColor",
        "http://schemas.openxmlformats.org/wordprocessingml/2006/main",
        "w"
    ) var msThemeColor: String? = null,

    @XmlSerialName(
        "themeTint",
        "http://schemas.openxmlformats.org/wordprocessingml/2006/main",
        "w"
    ) var msThemeTint: String? = null,

    @XmlSerialName(
        "themeShade",
        "http://schemas.openxmlformats.org/wordprocessingml/2006/main",
        "w"
    ) var msThemeShade: String? = null

)

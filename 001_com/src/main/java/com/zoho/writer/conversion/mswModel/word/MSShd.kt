/*
 * Models one WordprocessingML shading setting as a kotlinx.serialization data class for the
 * xmlutil XML format. Each property is bound to an attribute in the WordprocessingML main
 * namespace under the "w" prefix. msVal starts as "clear" and msColor as "auto"; the fill and
 * theme properties start as null.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Every property except msColor is a var and can be reassigned after construction; msColor is a
 * val, so giving an existing instance a different colour takes copy(msColor = ...), which every
 * data class provides.
 */
@Serializable
data class MSShd(
    @XmlSerialName(
        "fill",
        "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w"
    )
    var msFill: String? = null,

    @XmlSerialName(
        "val",
        "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w"
    )
    var msVal: String? = "clear",

    @XmlSerialName(
        "color",
        "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w"
    )
    val msColor: String? = "auto",

    @XmlSerialName(
        "themeTint",
        "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w"
    )
    var msThemeTint: String? = null,

    @XmlSerialName(
        "themeShade",
        "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w"
    )
    var msThemeShade: String? = null,

    @XmlSerialName(
        "themeFillTint",
        "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w"
    )
    var msThemeFillTint: String? = null,

    @XmlSerialName(
        "themeFillShade",
        "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w"
    )
    var msThemeFillShade: String? = null,

    @XmlSerialName(
        "themeFill",
        "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w"
    )
    var msThemeFill: String? = null
)

/*
 * Holds a color's value and theme attributes as raw strings bound to the WordprocessingML main
 * namespace, without parsing or checking any of them.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Every property is nullable but has no default, so a direct constructor call must pass all four,
 * even as null.
 */
@Serializable
data class MSColor(
    @XmlSerialName("val", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w") val msVal: String?,
    @XmlSerialName(
        "themeColor",
        "http://schemas.openxmlformats.org/wordprocessingml/2006/main",
        "w"
    ) val msThemeColor: String?,
    @XmlSerialName(
        "themeTint",
        "http://schemas.openxmlformats.org/wordprocessingml/2006/main",
        "w"
    ) val msThemeTint: String?,
    @XmlSerialName(
        "themeShade",
        "http://schemas.openxmlformats.org/wordprocessingml/2006/main",
        "w"
    ) val msThemeShade: String?
)

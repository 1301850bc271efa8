/*
 * Models a Word background for XML serialization, mapping four string properties to color,
 * themeColor, themeTint and themeShade in the WordprocessingML main namespace under prefix W.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * When no values are given, color defaults to white (#FFFFFF) and the three theme fields stay
 * null.
 */
@Serializable
data class MSBackground(
    @XmlSerialName("color", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "W")
    var msColor:String="#FFFFFF",
    @XmlSerialName("themeColor", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "W")
    var msThemeColor:String ?=null,
    @XmlSerialName("themeTint", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "W")
    var msThemeTint:String ?=null,
    @XmlSerialName("themeShade", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "W")
    var msThemeShade:String ?=null
)

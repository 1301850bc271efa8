/*
 * Holds the attributes of a WordprocessingML border element as raw strings, filled by
 * kotlinx.serialization through xmlutil; color, val, sz and space use plain serial names, while
 * the theme attributes carry the w namespace explicitly.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Every property defaults to null, so an element lacking any attribute still deserializes, and no
 * value is parsed or checked here.
 */
@Serializable
data class MSBorderValue(
    @SerialName("color") val msColor: String? = null,
    @SerialName("val") val msVal: String? = null,
    @SerialName("sz") val msSz: String? = null,
    @SerialName("space") val msSpace: String? = null,


    @XmlSerialName("themeColor", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w") val msThemeColor: String? = null, // Theme color for border


    @XmlSerialName("themeTint", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w") val msThemeTint: String? = null, // Theme Tint for border


    @XmlSerialName("themeShade", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w") val msThemeShade: String? = null, // Theme Shade for border


)

/*
 * Holds the shading settings of a WordprocessingML element as six optional text values, read and
 * written through kotlinx.serialization with the xmlutil XML format.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Only the three theme fields name the main namespace and w prefix; fill, val and color use bare
 * serial names, so the format's naming policy decides how they are qualified.
 */
@Serializable
data class MSShd(
    @SerialName("fill")
    val msFill: String?,
    @SerialName("val")
    val msVal: String?,
    @SerialName("color")
    val msColor: String?,
    @XmlSerialName(value = "themeColor", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
    val msThemeColor: String?,
    @XmlSerialName(value = "themeTint", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
    val msThemeTint: String?,
    @XmlSerialName(value = "themeShade", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
    val msThemeShade: String?
)

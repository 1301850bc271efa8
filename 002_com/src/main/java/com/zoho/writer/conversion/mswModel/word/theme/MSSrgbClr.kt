/*
 * Holds a DrawingML sRGB color for xmlutil serialization: the val string plus an optional alpha,
 * itself an MSThemeValue.
 */
package com.zoho.writer.conversion.mswModel.word.theme

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Both properties default to null, so input missing val or alpha still decodes.
 */
@Serializable
data class MSSrgbClr(
    @XmlSerialName("val", namespace = "http://schemas.openxmlformats.org/drawingml/2006/main", prefix = "A")
    var msValue: String? = null,
    @XmlSerialName("alpha", namespace = "http://schemas.openxmlformats.org/drawingml/2006/main", prefix = "a")
    var msAlpha: MSThemeValue? = null
)

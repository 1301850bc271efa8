/*
 * Describes tight text wrapping for a WordprocessingML drawing as a serializable record, combining
 * optional wrap-side and distance settings with a wrap polygon that has no default.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
data class MSWrapTight(
    @XmlSerialName(value = "wrapText", namespace = "http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing", prefix = "wp")
    val wrapText: String? = null,
    @XmlSerialName(value = "distL", namespace = "http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing", prefix = "wp")
    val msDistL: MSDistanceLeft? = null,
    @XmlSerialName(value = "distR", namespace = "http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing", prefix = "wp")
    val msDistR: MSDistanceRight? = null,
    val msWrapPolygon: MSWrapPolygon
)

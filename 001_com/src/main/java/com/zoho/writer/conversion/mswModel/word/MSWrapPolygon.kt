/*
 * Maps the wp:wrapPolygon element of WordprocessingML drawing XML to a Kotlin value through
 * xmlutil serialization, holding an optional start point and the lineTo points in document order.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Only start has a default, so a missing start decodes as null, while lineTo has no default and is
 * a required constructor argument.
 */
@Serializable
@XmlSerialName("wrapPolygon", "http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing", "wp")
data class MSWrapPolygon(
    @XmlSerialName("start", "http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing", "wp")  val start : MSSimplePosition? = null,

    @XmlSerialName("lineTo", "http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing", "wp")  val lineTo : List<MSSimplePosition>,
)

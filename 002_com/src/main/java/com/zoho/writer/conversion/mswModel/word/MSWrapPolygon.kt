/*
 * Maps a wrap polygon in the wp namespace of a WordprocessingML drawing through xmlutil
 * serialization, as an optional start point followed by lineTo points.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Each lineTo element becomes one MSSimplePosition in the list, in document order.
 */
@Serializable
@XmlSerialName("wrapPolygon", "http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing", "wp")
data class MSWrapPolygon(
    @XmlSerialName("start", "http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing", "wp")
    val start: MSSimplePosition? = null,
    @XmlSerialName("lineTo", "http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing", "wp")
    val lineTo: List<MSSimplePosition>,
)

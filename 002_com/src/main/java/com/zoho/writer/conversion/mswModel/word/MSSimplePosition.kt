/*
 * Maps the wp:simplePos element of word-processing drawings to a pair of Long coordinates for
 * xmlutil serialization.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * x and y fall back to 0L when missing from input or omitted in construction, and each carries the
 * element's wp namespace and prefix.
 */
@Serializable
@XmlSerialName(value = "simplePos", namespace = "http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing", prefix = "wp")
data class MSSimplePosition(
    @XmlSerialName(value = "x", namespace = "http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing", prefix = "wp")
    val x: Long = 0L,
    @XmlSerialName(value = "y", namespace = "http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing", prefix = "wp")
    val y: Long = 0L
)

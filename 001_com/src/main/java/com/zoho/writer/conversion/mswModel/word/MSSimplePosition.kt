/*
 * Maps the wordprocessingDrawing "simplePos" element to a pair of Long coordinates for XML
 * serialization.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Empty namespace and prefix keep x and y unqualified, and each defaults to 0 when absent.
 */
@Serializable
@XmlSerialName("simplePos", namespace = "http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing", prefix = "wp")
data class MSSimplePosition(
    @XmlSerialName( "x", namespace = "", prefix = "")
    val x: Long = 0,

    @XmlSerialName( "y", namespace = "", prefix = "")
    val y: Long = 0
)

/*
 * Describes the wp:wrapTight element of a Word drawing for xmlutil serialization, pairing optional
 * wrap-side and distance values with a required wrap polygon.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * An empty namespace and prefix leave those names unqualified; null defaults let absent values
 * still decode, but a missing wrapPolygon fails decoding.
 */
@Serializable
@XmlSerialName("wrapTight", namespace = "http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing", prefix = "wp")
data class MSWrapTight(
    @XmlSerialName("wrapText", namespace = "", prefix = "")
    val wrapText: String? = null,
    @XmlSerialName("distL", namespace = "", prefix = "")
    val msDistL: Long? = null,
    @XmlSerialName("distR", namespace = "", prefix = "")
    val msDistR: Long? = null,
    @XmlSerialName("wrapPolygon", namespace = "http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing", prefix = "wp")
    val msWrapPolygon: MSWrapPolygon
)

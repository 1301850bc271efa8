/*
 * Models the top-and-bottom text wrapping element of a Word drawing for XML serialization, with an
 * optional effect extent and top and bottom distances.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Both distances default to wrapper instances holding zero, while the effect extent defaults to
 * null; only the extent is given an explicit element name.
 */
@Serializable
@XmlSerialName("wrapTopAndBottom", prefix = "wp", namespace = "http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing")
data class MSWrapTopAndBottom(
    @XmlSerialName("effectExtent", prefix = "wp", namespace = "http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing")
    val msEffectExtent: MSEffectExtent? = null,
    val msDistT:MSDistanceTop?=   MSDistanceTop(0L),
    val msDistB:MSDistanceBottom?= MSDistanceBottom(0L),
) {
}

/*
 * Maps the DrawingML a:cubicBezTo path command, a Path2DCommand whose repeated a:pt child elements
 * are read into a nullable list of points.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@XmlSerialName("cubicBezTo", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
@Serializable
data class MSPath2DCubicBezTo(
    @XmlSerialName("pt", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    var msPts: List<MSAdjPoint2D>? = null
):Path2DCommand

/*
 * Maps a DrawingML a:quadBezTo path command to and from XML, reading its a:pt children into msPts,
 * and counts as a Path2DCommand.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * msPts defaults to null, so the element can be decoded without any a:pt children.
 */
@Serializable
@XmlSerialName(value = "quadBezTo", namespace = "http://schemas.openxmlformats.org/drawingml/2006/main", prefix = "a")
data class MSPath2DQuadBezTo(
    @XmlSerialName(value = "pt", namespace = "http://schemas.openxmlformats.org/drawingml/2006/main", prefix = "a")
    var msPts: List<MSAdjPoint2D>? = null
) :Path2DCommand

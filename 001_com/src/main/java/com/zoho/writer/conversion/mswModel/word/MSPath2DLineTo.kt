/*
 * Maps the DrawingML a:lnTo path command with one a:pt child as its end point; the field defaults
 * to null when no point is present.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@XmlSerialName("lnTo", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
@Serializable
data class MSPath2DLineTo(
    @XmlSerialName("pt", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    var mspt: MSAdjPoint2D? = null
):Path2DCommand

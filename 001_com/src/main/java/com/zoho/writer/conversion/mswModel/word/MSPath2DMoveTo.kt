/*
 * Maps the DrawingML a:moveTo path command, whose a:pt child gives the point where a new subpath
 * starts, so it can be handled as a Path2DCommand.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
@XmlSerialName("moveTo", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
data class MSPath2DMoveTo(@XmlSerialName("pt", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
                          var mspt: MSAdjPoint2D? = null) : Path2DCommand

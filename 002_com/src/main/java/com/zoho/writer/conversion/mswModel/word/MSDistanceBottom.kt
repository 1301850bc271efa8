/*
 * Wraps an optional bottom distance value, serialized under the name distB in the
 * wordprocessingDrawing namespace; a null value means no distance is set.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
@XmlSerialName("distB", "http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing", "wp")
data class MSDistanceBottom(
    val msDistB: Long? = null,
)

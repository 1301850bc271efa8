/*
 * Maps the wp:distR element of the WordprocessingDrawing namespace to one optional Long, which
 * stays null when no value is given.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
@XmlSerialName("distR", "http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing", "wp")
data class MSDistanceRight(
    val msDistR: Long? = null,
)

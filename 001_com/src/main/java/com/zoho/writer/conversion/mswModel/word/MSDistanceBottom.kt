/*
 * Holds an optional Long for the wp:distB element in the wordprocessingDrawing namespace; null
 * leaves it unset.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
@XmlSerialName("distB","http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing","wp")
data class MSDistanceBottom(
        val msDistB: Long? = null
)

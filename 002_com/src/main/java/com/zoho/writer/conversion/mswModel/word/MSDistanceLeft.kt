/*
 * Models the wordprocessing-drawing distL element as a data class holding one optional Long.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * xmlutil reads and writes it as wp:distL, and the value defaults to null.
 */
@Serializable
@XmlSerialName(value = "distL", namespace = "http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing", prefix = "wp")
data class MSDistanceLeft(
    val msDistL : Long? = null,
)

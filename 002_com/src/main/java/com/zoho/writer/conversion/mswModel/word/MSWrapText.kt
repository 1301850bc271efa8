/*
 * Maps the wp:wrapText element of the WordprocessingML drawing namespace to a serializable record
 * holding one optional string.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
@XmlSerialName(value = "wrapText", namespace = "http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing", prefix = "wp")
data class MSWrapText(
    val wrapText: String? = null
)

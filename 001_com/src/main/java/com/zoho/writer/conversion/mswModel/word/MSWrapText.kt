/*
 * Binds the wp:wrapText element of the word-processing drawing namespace to a data class holding
 * one optional string value.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
@XmlSerialName("wrapText", namespace = "http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing", prefix = "wp")
data class MSWrapText(
    val wrapText: String? = null,
)

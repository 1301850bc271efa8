/*
 * Serializable width and height, named cx and cy in the wp drawing namespace; both are required
 * Longs, so decoding fails if either is missing.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
data class MSExtent(@XmlSerialName("cx", "http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing", "wp") val msWid: Long, @XmlSerialName("cy", "http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing", "wp") val msHt: Long)

/*
 * Maps the wp:extent element of Word drawing XML, reading its unprefixed cx and cy attributes into
 * nullable Long fields that stay null when absent.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
@XmlSerialName("extent", "http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing", "wp")
data class MSExtent(@XmlSerialName("cx", "", "") var msWid: Long? = null, @XmlSerialName("cy", "", "") var msHt: Long? = null)

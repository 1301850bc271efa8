/*
 * Holds the position settings for one drawing: a reference frame, an absolute offset, vertical and
 * horizontal percentage offsets, and an alignment. They are mapped to XML through
 * kotlinx.serialization and xmlutil, and every field defaults to null, so any part that is absent
 * stays null.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * The percentage offsets come from the Word 2010 wp14 namespace and the rest from the base wp
 * namespace, while the vertical and horizontal percentage forms share one type.
 */
@Serializable
data class MSImagePosition(
    @XmlSerialName("relativeFrom", "http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing", "wp") val relativeFrom: String? = null,
    @XmlSerialName("posOffset", "http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing", "wp") val msPositionOffset : MSPositionOffset? = null,
    @XmlSerialName("pctPosVOffset", "http://schemas.microsoft.com/office/word/2010/wordprocessingDrawing", "wp14") val msPercentagePositionV: MSPercentagePositionOffset? = null,
    @XmlSerialName("pctPosHOffset", "http://schemas.microsoft.com/office/word/2010/wordprocessingDrawing", "wp14") val msPercentagePositionH: MSPercentagePositionOffset? = null,
    @XmlSerialName("align", "http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing", "wp") val msAlign: MSAlign? = null
)

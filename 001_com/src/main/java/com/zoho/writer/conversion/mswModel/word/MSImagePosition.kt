/*
 * Maps a DrawingML horizontal-position element, positionH, to and from XML through
 * kotlinx.serialization with xmlutil, holding its relativeFrom value and optional offset,
 * percentage and alignment children.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Every property defaults to null, so any part missing from the XML stays null; the two percentage
 * offsets use the Word 2010 wp14 namespace, not wp.
 */
@Serializable
@XmlSerialName("positionH", "http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing", "wp")
data class MSImagePosition(
    @XmlSerialName("relativeFrom", "", "")
    var relativeFrom: String? = null,
    @XmlSerialName("posOffset", "http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing", "wp")
    var msPositionOffset: MSPositionOffset? = null,
    @XmlSerialName("pctPosVOffset", "http://schemas.microsoft.com/office/word/2010/wordprocessingDrawing", "wp14")
    var msPercentagePositionV: MSPercentagePositionOffset? = null,
    @XmlSerialName("pctPosHOffset", "http://schemas.microsoft.com/office/word/2010/wordprocessingDrawing", "wp14")
    var msPercentagePositionH: MSPercentagePositionOffset? = null,
    @XmlSerialName("align", "http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing", "wp")
    var msAlign: MSAlign? = null
)

/*
 * Binds wp:positionV and wp:positionH image positions and a w:drawing child for xmlutil
 * serialization, each null when absent.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * The two positions use the wordprocessingDrawing namespace, while the drawing uses the main
 * WordprocessingML namespace.
 */
@Serializable
data class MSChoice(
    @XmlSerialName("positionV", "http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing", "wp")
    val msPositionV : MSImagePosition? = null,
    @XmlSerialName("positionH", "http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing", "wp")
    val msPositionH : MSImagePosition? = null,
    @XmlSerialName("drawing", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    val msDrawing : MSDrawing?= null
)

/*
 * Models an XML element with optional wp:positionV and wp:positionH image positions and a
 * w:drawing child, read and written through kotlinx.serialization with xmlutil.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Every child defaults to null, so any element absent from the XML stays null after decoding.
 */
@Serializable
data class MSChoice(
    @XmlSerialName("positionV", "http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing", "wp")
    var msPositionV: MSImagePosition? = null,
    @XmlSerialName("positionH", "http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing", "wp")
    var msPositionH: MSImagePosition? = null,
    @XmlSerialName("drawing", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var msDrawing: MSDrawing? = null
)

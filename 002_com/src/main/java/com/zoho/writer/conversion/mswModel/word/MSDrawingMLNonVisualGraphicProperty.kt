/*
 * Maps a DrawingML non-visual graphic frame properties element for kotlinx serialization through
 * xmlutil, with optional frame locks and extension list children in the wp namespace.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Both children default to null, so either one can be absent from the XML.
 */
@Serializable
data class MSDrawingMLNonVisualGraphicProperty(

    @XmlSerialName("graphicFrameLocks","http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing","wp")
    val msGraphicFrameLocks:MSGraphicFrameLocks? = null,

    @XmlSerialName("extLst","http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing","wp")
    val msGraphicFrameExtList:MSGraphicFrameExtensionList? = null
)

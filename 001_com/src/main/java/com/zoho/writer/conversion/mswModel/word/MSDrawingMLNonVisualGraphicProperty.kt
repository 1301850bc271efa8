/*
 * Maps the wp:cNvGraphicFramePr element of a WordprocessingML drawing to a data class with two
 * optional children, frame locks and an extension list, each null when its element is absent.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * The locks child is qualified with the DrawingML main namespace (prefix a), while extLst stays in
 * the wordprocessingDrawing namespace; only the locks field is reassignable.
 */
@Serializable
@XmlSerialName("cNvGraphicFramePr", namespace = "http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing", prefix = "wp")
data class MSDrawingMLNonVisualGraphicProperty (

    @XmlSerialName(
        "graphicFrameLocks", namespace = "http://schemas.openxmlformats.org/drawingml/2006/main",
        prefix = "a"
    )
    var msGraphicFrameLocks: MSGraphicFrameLocks? = null,


    @XmlSerialName(
        value = "extLst",
        namespace = "http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing",
        prefix = "wp"
    )
    val msGraphicFrameExtList:MSGraphicFrameExtensionList? = null,

)

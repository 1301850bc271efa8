/*
 * Maps the dsp:nvGraphicFramePr element of a diagram drawing part to a data class for xmlutil
 * serialization, reading each property as a child element in the dsp namespace.
 */
package com.zoho.writer.conversion.mswModel.word.smartArts

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
@XmlSerialName(
    value = "nvGraphicFramePr",
    namespace = "http://schemas.microsoft.com/office/drawing/2008/diagram",
    prefix = "dsp"
)
/**
 * Deserializing fails if cNvPr or cNvGraphicFramePr is missing, since neither has a default; a
 * missing nvPr leaves msNvPr null.
 */
data class MSDspGraphicFrameNonVisual(
    @XmlElement(true)
    @XmlSerialName(
        value = "cNvPr",
        namespace = "http://schemas.microsoft.com/office/drawing/2008/diagram",
        prefix = "dsp"
    )
    val msCNvPr: MSCNvPr,

    @XmlElement(true)
    @XmlSerialName(
        value = "cNvGraphicFramePr",
        namespace = "http://schemas.microsoft.com/office/drawing/2008/diagram",
        prefix = "dsp"
    )
    val msCNvGraphicFramePr: MSCNvGraphicFramePr,

    @XmlElement(true)
    @XmlSerialName(
        value = "nvPr",
        namespace = "http://schemas.microsoft.com/office/drawing/2008/diagram",
        prefix = "dsp"
    )
    val msNvPr: MSNvPr? = null
)

/*
 * Maps the diagram drawing's non-visual picture properties element to a value that xmlutil reads
 * and writes, with child elements cNvPr, cNvPicPr and optional nvPr, all in the dsp namespace.
 */
package com.zoho.writer.conversion.mswModel.word.smartArts

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Only nvPr has a null default, so decoding fails when cNvPr or cNvPicPr is missing.
 */
@Serializable
@XmlSerialName("nvPicPr", "http://schemas.microsoft.com/office/drawing/2008/diagram", "dsp")
data class MSDspPictureNonVisual(
    @XmlElement(true)
    @XmlSerialName("cNvPr", "http://schemas.microsoft.com/office/drawing/2008/diagram", "dsp")
    val msCNvPr: MSCNvPr,
    @XmlElement(true)
    @XmlSerialName("cNvPicPr", "http://schemas.microsoft.com/office/drawing/2008/diagram", "dsp")
    val msCNvPicPr: MSCNvPicPr,
    @XmlElement(true)
    @XmlSerialName("nvPr", "http://schemas.microsoft.com/office/drawing/2008/diagram", "dsp")
    val msNvPr: MSNvPr? = null
)

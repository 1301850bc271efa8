/*
 * Maps the XML element nvSpPr, in the 2008 diagram namespace with prefix dsp, to a data class via
 * kotlinx.serialization and xmlutil, reading each of its three children as a child element.
 */
package com.zoho.writer.conversion.mswModel.word.smartArts

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * msCNvPr and msCNvSpPr have no defaults, so both children must be present; msNvPr defaults to
 * null and may be absent.
 */
@Serializable
@XmlSerialName("nvSpPr", "http://schemas.microsoft.com/office/drawing/2008/diagram", "dsp")
data class MSDspShapeNonVisual(

    @XmlElement(true)
    @XmlSerialName("cNvPr", "http://schemas.microsoft.com/office/drawing/2008/diagram", "dsp")
    val msCNvPr: MSCNvPr,

    @XmlElement(true)
    @XmlSerialName("cNvSpPr", "http://schemas.microsoft.com/office/drawing/2008/diagram", "dsp")
    val msCNvSpPr: MSCNvSpPr,

    @XmlElement(true)
    @XmlSerialName("nvPr", "http://schemas.microsoft.com/office/drawing/2008/diagram", "dsp")
    val msNvPr: MSNvPr? = null,
)

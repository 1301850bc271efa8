/*
 * Maps the non-visual properties of a connector shape in a diagram drawing part to and from XML,
 * using kotlinx.serialization with the xmlutil format.
 */
package com.zoho.writer.conversion.mswModel.word.smartArts

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Each property is a child element in the dsp namespace; cNvPr and cNvCxnSpPr are required, while
 * nvPr defaults to null when the element is absent.
 */
@Serializable
@XmlSerialName("nvCxnSpPr", "http://schemas.microsoft.com/office/drawing/2008/diagram", "dsp")
data class MSDspConnectorNonVisual(
    @XmlSerialName("cNvPr", "http://schemas.microsoft.com/office/drawing/2008/diagram", "dsp")
    @XmlElement(true)
    val msCNvPr: MSCNvPr,

    @XmlSerialName("cNvCxnSpPr", "http://schemas.microsoft.com/office/drawing/2008/diagram", "dsp")
    @XmlElement(true)
    val msCNvCxnSpPr: MSCNvCxnSpPr,

    @XmlSerialName("nvPr", "http://schemas.microsoft.com/office/drawing/2008/diagram", "dsp")
    @XmlElement(true)
    val msNvPr: MSNvPr? = null
)

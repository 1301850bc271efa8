/*
 * Maps the dsp-namespace non-visual group-shape properties element to a data class that xmlutil
 * reads and writes as XML.
 */
package com.zoho.writer.conversion.mswModel.word.smartArts

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * The cNvPr and cNvGrpSpPr child elements are required, while nvPr defaults to null, so input
 * without that child still decodes.
 */
@Serializable
@XmlSerialName(value = "nvGrpSpPr", namespace = "http://schemas.microsoft.com/office/drawing/2008/diagram", prefix = "dsp")
data class MSDspGroupShapeNonVisual(@XmlElement @XmlSerialName("cNvPr", "http://schemas.microsoft.com/office/drawing/2008/diagram", "dsp") val msCNvPr: MSCNvPr, @XmlElement @XmlSerialName("cNvGrpSpPr", "http://schemas.microsoft.com/office/drawing/2008/diagram", "dsp") val msCNvGrpSpPr: MSCNvGrpSpPr, @XmlElement @XmlSerialName("nvPr", "http://schemas.microsoft.com/office/drawing/2008/diagram", "dsp") val msNvPr: MSNvPr? = null)

/*
 * Describes one pie chart series as the DrawingML chart element "ser", so xmlutil can read and
 * write it with kotlinx serialization; every child element is mapped into the same chart namespace
 * under the "c" prefix.
 */
package com.zoho.writer.conversion.mswModel.word.chart

import com.zoho.writer.conversion.mswModel.word.MSSpPR
import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Properties are serialized in declaration order, so their order sets the order of child elements
 * in the XML. idx and order default to an empty MSUnsignedIntVal, while every other child is
 * nullable and defaults to null.
 */
@Serializable
@XmlSerialName("ser", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
data class MSPieSer(
    @XmlSerialName("idx", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val idx: MSUnsignedIntVal = MSUnsignedIntVal(),
    @XmlSerialName("order", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val order: MSUnsignedIntVal = MSUnsignedIntVal(),
    @XmlSerialName("tx", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val tx: MSSerTx? = null,
    @XmlSerialName("spPr", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val spPr: MSSpPR? = null,
    @XmlSerialName("explosion", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val explosion: MSUnsignedIntVal? = null,
    @XmlSerialName("dPt", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val dPts: List<MSDPt>? = null,
    @XmlSerialName("dLbls", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val dLbls: MSDLbls? = null,
    @XmlSerialName("cat", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val cat: MSAxDataSource? = null,
    @XmlSerialName("val", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val values: MSNumDataSource? = null,
    @XmlSerialName("extLst", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val extLst: MSChartExtensionList? = null,
)

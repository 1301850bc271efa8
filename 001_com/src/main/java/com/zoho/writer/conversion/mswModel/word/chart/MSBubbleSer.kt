/*
 * Models one bubble chart series as a DrawingML chart element, read and written through
 * kotlinx.serialization with the xmlutil XML format. Each constructor property maps to a child
 * element in the chart namespace with the prefix c. The series index and order default to a fresh
 * MSUnsignedIntVal, while every other child is nullable and defaults to null. The dPt, trendline
 * and errBars properties each hold a list of elements.
 */
package com.zoho.writer.conversion.mswModel.word.chart

import com.zoho.writer.conversion.mswModel.word.MSSpPR
import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Properties are encoded in declaration order, so reordering them changes the order of child
 * elements written inside ser. The sequence runs from identity (idx, order, tx), through
 * formatting and labels, to the x, y and bubble size data, with the extension list last.
 */
@Serializable
@XmlSerialName("ser", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
data class MSBubbleSer(
    @XmlSerialName("idx", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c") val idx: MSUnsignedIntVal = MSUnsignedIntVal(),
    @XmlSerialName("order", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c") val order: MSUnsignedIntVal = MSUnsignedIntVal(),
    @XmlSerialName("tx", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c") val tx: MSSerTx? = null,
    @XmlSerialName("spPr", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c") val spPr: MSSpPR? = null,
    @XmlSerialName("invertIfNegative", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c") val invertIfNegative: MSBoolVal? = null,
    @XmlSerialName("dPt", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c") val dPts: List<MSDPt>? = null,
    @XmlSerialName("dLbls", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c") val dLbls: MSDLbls? = null,
    @XmlSerialName("trendline", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c") val trendlines: List<MSTrendline>? = null,
    @XmlSerialName("errBars", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c") val errBars: List<MSErrBars>? = null,
    @XmlSerialName("xVal", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c") val xVal: MSAxDataSource? = null,
    @XmlSerialName("yVal", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c") val yVal: MSNumDataSource? = null,
    @XmlSerialName("bubbleSize", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c") val bubbleSize: MSNumDataSource? = null,
    @XmlSerialName("bubble3D", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c") val bubble3D: MSBoolVal? = null,
    @XmlSerialName("extLst", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c") val extLst: MSChartExtensionList? = null
)

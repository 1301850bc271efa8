/*
 * Reads and writes one line-chart series, the ser element of the DrawingML chart namespace,
 * through kotlinx.serialization with the xmlutil XML format. Each constructor property is bound to
 * a child element of that namespace under the c prefix, so the class only holds data and has no
 * logic of its own.
 */
package com.zoho.writer.conversion.mswModel.word.chart

import com.zoho.writer.conversion.mswModel.word.MSSpPR
import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * The idx and order values default to an empty MSUnsignedIntVal, while every other property
 * defaults to null, so a missing optional child stays null. Repeated dPt and trendline children
 * are gathered into the dPts and trendlines lists, and the values property carries the val
 * element.
 */
@Serializable
@XmlSerialName("ser", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
data class MSLineSer(
    @XmlSerialName("idx", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val idx: MSUnsignedIntVal = MSUnsignedIntVal(),
    @XmlSerialName("order", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val order: MSUnsignedIntVal = MSUnsignedIntVal(),
    @XmlSerialName("tx", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val tx: MSSerTx? = null,
    @XmlSerialName("spPr", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val spPr: MSSpPR? = null,
    @XmlSerialName("marker", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val marker: MSMarker? = null,
    @XmlSerialName("dPt", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val dPts: List<MSDPt>? = null,
    @XmlSerialName("dLbls", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val dLbls: MSDLbls? = null,
    @XmlSerialName("trendline", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val trendlines: List<MSTrendline>? = null,
    @XmlSerialName("errBars", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val errBars: MSErrBars? = null,
    @XmlSerialName("cat", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val cat: MSAxDataSource? = null,
    @XmlSerialName("val", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val values: MSNumDataSource? = null,
    @XmlSerialName("smooth", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val smooth: MSBoolVal? = null,
    @XmlSerialName("extLst", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val extLst: MSChartExtensionList? = null

)

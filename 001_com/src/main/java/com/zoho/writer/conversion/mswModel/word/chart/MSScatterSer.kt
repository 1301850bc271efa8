/*
 * Maps a scatter-chart series element, "ser" in the DrawingML chart namespace with prefix "c", to
 * an immutable data class that kotlinx serialization with xmlutil reads and writes. Each property
 * becomes a child element in that same namespace. The x values use an axis data source and the y
 * values a numeric one. The list properties hold the repeated point, trendline and error-bar
 * children.
 */
package com.zoho.writer.conversion.mswModel.word.chart

import com.zoho.writer.conversion.mswModel.word.MSSpPR
import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Properties are encoded in declaration order, so reordering them changes the child order in the
 * output XML. Only idx and order have non-null defaults, so a series built with no arguments still
 * carries both.
 */
@Serializable
@XmlSerialName("ser", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
data class MSScatterSer(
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
    val errBars: List<MSErrBars>? = null,
    @XmlSerialName("xVal", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val xVal: MSAxDataSource? = null,
    @XmlSerialName("yVal", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val yVal: MSNumDataSource? = null,
    @XmlSerialName("smooth", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val smooth: MSBoolVal? = null,
    @XmlSerialName("extLst", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val extLst: MSChartExtensionList? = null
)

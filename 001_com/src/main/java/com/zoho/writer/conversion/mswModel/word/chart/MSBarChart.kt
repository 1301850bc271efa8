package com.zoho.writer.conversion.mswModel.word.chart

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Maps the c:barChart element of the DrawingML chart namespace; each property reads or writes one
 * child element with the c prefix. barDir and grouping are non-nullable with constructed defaults,
 * so decoding still yields a value when the element is absent. Every other child is nullable and
 * stays null when missing. series, serLines and axIds are lists, so each item becomes its own
 * repeated element under the same name. Children are written in declaration order, so reordering
 * properties changes the element sequence in the output.
 */
@Serializable
@XmlSerialName("barChart","http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
data class MSBarChart(
    @XmlSerialName("barDir", namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart", prefix = "c")
    val barDir: MSBarDir = MSBarDir(),
    @XmlSerialName("grouping", namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart", prefix = "c")
    val grouping: MSBarGrouping = MSBarGrouping(),
    @XmlSerialName("varyColors", namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart", prefix = "c")
    val varyColors: MSBoolVal? = null,
    @XmlSerialName("ser", namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart", prefix = "c")
    val series: List<MSBarSer>? = null,
    @XmlSerialName("dLbls", namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart", prefix = "c")
    val dLbls: MSDLbls? = null,
    @XmlSerialName("gapWidth", namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart", prefix = "c")
    val gapWidth: MSGapAmount? = null,
    @XmlSerialName("overlap", namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart", prefix = "c")
    val overlap: MSOverlap? = null,
    @XmlSerialName("serLines", namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart", prefix = "c")
    val serLines: List<MSChartLines>? = null,
    @XmlSerialName("axId", namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart", prefix = "c")
    val axIds: List<MSUnsignedIntVal>? = null,
    @XmlSerialName("extLst", namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart", prefix = "c")
    val extLst: MSChartExtensionList? = null
)

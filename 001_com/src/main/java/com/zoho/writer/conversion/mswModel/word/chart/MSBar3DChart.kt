package com.zoho.writer.conversion.mswModel.word.chart

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * 3D Bar Chart
 */
@Serializable
@XmlSerialName("bar3DChart", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
data class MSBar3DChart(
    @XmlSerialName("barDir", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val barDir: MSBarDir = MSBarDir(),
    @XmlSerialName("grouping", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val grouping: MSBarGrouping = MSBarGrouping(),
    @XmlSerialName("varyColors", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val varyColors: MSBoolVal? = null,
    @XmlSerialName("ser", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val series: List<MSBarSer>? = null,
    @XmlSerialName("dLbls", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val dLbls: MSDLbls? = null,
    @XmlSerialName("gapWidth", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val gapWidth: MSGapAmount? = null,
    @XmlSerialName("gapDepth", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val gapDepth: MSGapAmount? = null,
    @XmlSerialName("shape", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val shape: MSShape? = null,
    @XmlSerialName("axId", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val axIds: List<MSUnsignedIntVal>? = null,
    @XmlSerialName("extLst", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val extLst: MSChartExtensionList? = null,
)

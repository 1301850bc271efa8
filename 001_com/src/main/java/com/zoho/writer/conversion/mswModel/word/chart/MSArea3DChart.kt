/*
 * Binds the c:area3DChart element of a DrawingML chart part to a data class for xmlutil
 * serialization, with every child element in the chart namespace under the c prefix. Grouping
 * falls back to a fresh MSGrouping when absent, and every other child defaults to null. The ser
 * and axId elements repeat, so they read into lists.
 */
package com.zoho.writer.conversion.mswModel.word.chart

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * kotlinx.serialization encodes properties in declaration order, so reordering them reorders the
 * child elements written out.
 */
@Serializable
@XmlSerialName("area3DChart", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
data class MSArea3DChart(
    @XmlSerialName("grouping", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val grouping: MSGrouping = MSGrouping(),
    @XmlSerialName("varyColors", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val varyColors: MSBoolVal? = null,
    @XmlSerialName("ser", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val series: List<MSAreaSer>? = null,
    @XmlSerialName("dLbls", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val dLbls: MSDLbls? = null,
    @XmlSerialName("dropLines", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val dropLines: MSChartLines? = null,
    @XmlSerialName("gapDepth", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val gapDepth: MSGapAmount? = null,
    @XmlSerialName("axId", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val axIds: List<MSUnsignedIntVal>? = null,
    @XmlSerialName("extLst", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val extLst: MSChartExtensionList? = null
)

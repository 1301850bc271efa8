/*
 * Models the DrawingML chart element c:line3DChart as an immutable data class that the xmlutil
 * serializer reads from and writes to chart XML. Each property maps to one child element in the
 * chart namespace.
 */
package com.zoho.writer.conversion.mswModel.word.chart

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * The grouping property has a default, so an input without a grouping element decodes to a fresh
 * MSGrouping. Every other property decodes to null when its element is absent. The ser and axId
 * properties are lists, so repeated child elements of those names decode into them.
 */
@Serializable
@XmlSerialName("line3DChart", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
data class MSLine3DChart(
    @XmlSerialName("grouping", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val grouping: MSGrouping = MSGrouping(),

    @XmlSerialName("varyColors", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val varyColors: MSBoolVal? = null,

    @XmlSerialName("ser", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val series: List<MSLineSer>? = null,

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

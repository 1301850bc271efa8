/*
 * Models the DrawingML doughnutChart element as a data class that kotlinx.serialization with
 * xmlutil reads from and writes to XML, binding each property to a child element in the chart
 * namespace under the "c" prefix.
 */
package com.zoho.writer.conversion.mswModel.word.chart

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Every property defaults to null, so a child element missing from the XML leaves its property
 * null instead of failing decoding; each ser child is decoded as an MSPieSer into the series list.
 */
@Serializable
@XmlSerialName("doughnutChart", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
data class MSDoughnutChart(
    @XmlSerialName("varyColors", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val varyColors: MSBoolVal? = null,

    @XmlSerialName("ser", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val series: List<MSPieSer>? = null,

    @XmlSerialName("dLbls", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val dLbls: MSDLbls? = null,

    @XmlSerialName("firstSliceAng", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val firstSliceAng: MSFirstSliceAng? = null,

    @XmlSerialName("holeSize", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val holeSize: MSHoleSize? = null,

    @XmlSerialName("extLst", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val extLst: MSChartExtensionList? = null
)

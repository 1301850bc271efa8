/*
 * Maps the DrawingML pie3DChart element to a data class that xmlutil reads and writes, holding its
 * color flag, series, data labels and extensions.
 */
package com.zoho.writer.conversion.mswModel.word.chart

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Every field defaults to null, so a child element missing from the XML stays null, and repeated
 * ser elements are gathered into series.
 */
@Serializable
@XmlSerialName("pie3DChart", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
data class MSPie3DChart(
    @XmlSerialName("varyColors", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val varyColors: MSBoolVal? = null,
    @XmlSerialName("ser", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val series: List<MSPieSer>? = null,
    @XmlSerialName("dLbls", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val dLbls: MSDLbls? = null,
    @XmlSerialName("extLst", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val extLst: MSChartExtensionList? = null
)

/*
 * Maps the DrawingML chart namespace's stockChart element to a Kotlin value, so
 * kotlinx.serialization with xmlutil can read or write a stock plot's series, labels, lines, bars
 * and axis references.
 */
package com.zoho.writer.conversion.mswModel.word.chart

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Each property defaults to null, so a child element missing from the XML leaves its property
 * null; repeated ser and axId elements gather into lists, and children serialize in declaration
 * order.
 */
@Serializable
@XmlSerialName("stockChart", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
data class MSStockChart(
    @XmlSerialName("ser", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val series: List<MSLineSer>? = null,
    @XmlSerialName("dLbls", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val dLbls: MSDLbls? = null,
    @XmlSerialName("dropLines", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val dropLines: MSChartLines? = null,
    @XmlSerialName("hiLowLines", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val hiLowLines: MSChartLines? = null,
    @XmlSerialName("upDownBars", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val upDownBars: MSUpDownBars? = null,
    @XmlSerialName("axId", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val axIds: List<MSUnsignedIntVal>? = null,
    @XmlSerialName("extLst", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val extLst: MSChartExtensionList? = null
)

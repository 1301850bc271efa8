/*
 * Models the lineChart element of a DrawingML chart as a serializable data class that xmlutil can
 * read from and write to chart XML. Each child element becomes one property, with lists holding
 * the repeated series and axis ids.
 */
package com.zoho.writer.conversion.mswModel.word.chart

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Every property maps to an element in the chart namespace under the prefix c.
 * kotlinx.serialization visits properties in declaration order, so reordering them changes the
 * order of the child elements written. When decoding, an absent grouping falls back to
 * MSGrouping(), while any other absent element stays null.
 */
@XmlSerialName("lineChart", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
@Serializable
data class MSLineChart(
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
    
    @XmlSerialName("hiLowLines", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val hiLowLines: MSChartLines? = null,
    
    @XmlSerialName("upDownBars", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val upDownBars: MSUpDownBars? = null,
    
    @XmlSerialName("marker", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val marker: MSBoolVal? = null,  // maps to c:marker element

    @XmlSerialName("smooth", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val smooth: MSBoolVal? = null,
    
    @XmlSerialName("axId", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val axIds: List<MSUnsignedIntVal>? = null,
    
    @XmlSerialName("extLst", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val extLst: MSChartExtensionList? = null
)

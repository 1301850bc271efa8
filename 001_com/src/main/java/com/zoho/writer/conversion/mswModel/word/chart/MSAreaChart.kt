/*
 * Models the DrawingML chart "areaChart" element as a data class that xmlutil can read and write,
 * with each property bound to a child element in the chart namespace. When a child element is
 * missing, decoding falls back to the defaults: a default grouping, and null for every other
 * child.
 */
package com.zoho.writer.conversion.mswModel.word.chart

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * The series and axIds lists collect repeated "ser" and "axId" elements. Properties are encoded in
 * their declared order, so reordering the constructor parameters changes the order of the child
 * elements.
 */
@Serializable
@XmlSerialName("areaChart", prefix = "c", namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart")
public data class MSAreaChart(
    @XmlSerialName("grouping", prefix = "c", namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart")
    val grouping: MSGrouping = MSGrouping(),
    @XmlSerialName("varyColors", prefix = "c", namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart")
    val varyColors: MSBoolVal? = null,
    @XmlSerialName("ser", prefix = "c", namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart")
    val series: List<MSAreaSer>? = null,
    @XmlSerialName("dLbls", prefix = "c", namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart")
    val dLbls: MSDLbls? = null,
    @XmlSerialName("dropLines", prefix = "c", namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart")
    val dropLines: MSChartLines? = null,
    @XmlSerialName("axId", prefix = "c", namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart")
    val axIds: List<MSUnsignedIntVal>? = null,
    @XmlSerialName("extLst", prefix = "c", namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart")
    val extLst: MSChartExtensionList? = null,
)

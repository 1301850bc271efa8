/*
 * Maps the DrawingML chart pieChart element to a data class for XML serialization with
 * kotlinx.serialization and xmlutil, binding each child element in the chart namespace, prefix c,
 * to its own property.
 */
package com.zoho.writer.conversion.mswModel.word.chart

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Every property defaults to null, so a pieChart that lacks a child element still decodes, and
 * repeated ser children gather into the series list.
 */
@Serializable
@XmlSerialName(value = "pieChart", namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart", prefix = "c")
data class MSPieChart(

    @XmlSerialName(value = "varyColors", namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart", prefix = "c")
    val varyColors: MSBoolVal? = null,

    @XmlSerialName(value = "ser", namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart", prefix = "c")
    val series: List<MSPieSer>? = null,

    @XmlSerialName(value = "dLbls", namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart", prefix = "c")
    val dLbls: MSDLbls? = null,

    @XmlSerialName(value = "firstSliceAng", namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart", prefix = "c")
    val firstSliceAng: MSFirstSliceAng? = null,

    @XmlSerialName(value = "extLst", namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart", prefix = "c")
    val extLst: MSChartExtensionList? = null,

    )

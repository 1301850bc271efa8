/*
 * Maps the ofPieChart element of the DrawingML chart namespace to and from XML through
 * kotlinx.serialization with the xmlutil format, with each property bound to one child element
 * under the same namespace and c prefix.
 */
package com.zoho.writer.conversion.mswModel.word.chart

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * ofPieType defaults to a new MSOfPieType, so a decoded chart always has one even when that
 * element is absent. Every other child is nullable and stays null when missing. The two list
 * properties collect repeated ser and serLines elements. Properties are serialized in declaration
 * order, so moving one changes the order of child elements in the written XML.
 */
@Serializable
@XmlSerialName("ofPieChart", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
data class MSOfPieChart(
    @XmlSerialName("ofPieType", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val ofPieType: MSOfPieType = MSOfPieType(),

    @XmlSerialName("varyColors", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val varyColors: MSBoolVal? = null,

    @XmlSerialName("ser", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val series: List<MSPieSer>? = null,

    @XmlSerialName("dLbls", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val dLbls: MSDLbls? = null,

    @XmlSerialName("gapWidth", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val gapWidth: MSGapAmount? = null,

    @XmlSerialName("splitType", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val splitType: MSSplitType? = null,

    @XmlSerialName("splitPos", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val splitPos: MSDoubleVal? = null,

    @XmlSerialName("custSplit", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val custSplit: MSCustSplit? = null,

    @XmlSerialName("secondPieSize", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val secondPieSize: MSSecondPieSize? = null,

    @XmlSerialName("serLines", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val serLines: List<MSChartLines>? = null,

    @XmlSerialName("extLst", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val extLst: MSChartExtensionList? = null
)

/*
 * Models the DrawingML chart bubbleChart element as a serializable data class, so
 * kotlinx.serialization with xmlutil can read and write a bubble chart's series, data labels,
 * bubble scale and axis ids. Every property is nullable with a null default, so child elements
 * absent from the XML deserialize to null.
 */
package com.zoho.writer.conversion.mswModel.word.chart

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * All children use the chart namespace with prefix "c", and repeated ser and axId elements collect
 * into the series and axIds lists. When serialized, the properties are written in declaration
 * order, which follows the schema's element sequence.
 */
@Serializable
@XmlSerialName("bubbleChart", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
data class MSBubbleChart (
    @XmlSerialName("varyColors", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val varyColors: MSBoolVal? = null,
    @XmlSerialName("ser", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val series: List<MSBubbleSer>? = null,
    @XmlSerialName("dLbls", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val dLbls: MSDLbls? = null,
    @XmlSerialName("bubble3D", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val bubble3D: MSBoolVal? = null,
    @XmlSerialName("bubbleScale", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val bubbleScale: MSBubbleScale? = null,
    @XmlSerialName("showNegBubbles", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val showNegBubbles: MSBoolVal? = null,
    @XmlSerialName("sizeRepresents", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val sizeRepresents: MSSizeRepresents? = null,
    @XmlSerialName("axId", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val axIds: List<MSUnsignedIntVal>? = null,
    @XmlSerialName("extLst", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val extLst: MSChartExtensionList? = null
)

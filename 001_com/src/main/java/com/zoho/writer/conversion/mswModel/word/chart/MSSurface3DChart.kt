/*
 * Models the DrawingML chart surface3DChart element as a Kotlin data class that xmlutil reads and
 * writes, with each property mapped to a c-prefixed child element in the chart namespace.
 */
package com.zoho.writer.conversion.mswModel.word.chart

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Every property defaults to null, so a missing child decodes as null. Repeated ser and axId
 * elements are gathered into lists, and properties are written in the order they are declared.
 */
@Serializable
@XmlSerialName(value = "surface3DChart", namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart", prefix = "c") data class MSSurface3DChart(
    @XmlSerialName(value = "wireframe", namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart", prefix = "c") val wireframe: MSBoolVal? = null,
    @XmlSerialName(value = "ser", namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart", prefix = "c") val series: List<MSSurfaceSer>? = null,
    @XmlSerialName(value = "bandFmts", namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart", prefix = "c") val bandFmts: MSBandFmts? = null,
    @XmlSerialName(value = "axId", namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart", prefix = "c") val axIds: List<MSUnsignedIntVal>? = null,
    @XmlSerialName(value = "extLst", namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart", prefix = "c") val extLst: MSChartExtensionList? = null
)

/*
 * Maps a DrawingML surfaceChart element to and from a Kotlin object through kotlinx.serialization
 * and xmlutil, binding each child element in the chart namespace to an optional property.
 */
package com.zoho.writer.conversion.mswModel.word.chart

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Every property defaults to null, so a missing child element decodes as null instead of failing,
 * while repeated ser and axId elements are gathered into their lists.
 */
@Serializable
@XmlSerialName("surfaceChart", namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart", prefix = "c")
data class MSSurfaceChart(
    @XmlSerialName("wireframe", namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart", prefix = "c")
    val wireframe: MSBoolVal? = null,
    @XmlSerialName("ser", namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart", prefix = "c")
    val series: List<MSSurfaceSer>? = null,
    @XmlSerialName("bandFmts", namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart", prefix = "c")
    val bandFmts: MSBandFmts? = null,
    @XmlSerialName("axId", namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart", prefix = "c")
    val axIds: List<MSUnsignedIntVal>? = null,
    @XmlSerialName("extLst", namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart", prefix = "c")
    val extLst: MSChartExtensionList? = null
)

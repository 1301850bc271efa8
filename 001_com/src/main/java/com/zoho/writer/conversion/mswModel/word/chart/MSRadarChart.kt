/*
 * Maps the DrawingML radarChart element to a data class through kotlinx.serialization and xmlutil,
 * each property bound to a child element in the chart namespace with prefix "c".
 */
package com.zoho.writer.conversion.mswModel.word.chart

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Only radarStyle has a non-null default, so it is always present. The other children default to
 * null when the element is absent. The series and axIds lists each collect repeated elements of
 * one name.
 */
@Serializable
@XmlSerialName("radarChart", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
data class MSRadarChart(
    @XmlSerialName("radarStyle", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val radarStyle: MSRadarStyle = MSRadarStyle(),

    @XmlSerialName("varyColors", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val varyColors: MSBoolVal? = null,

    @XmlSerialName("ser", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val series: List<MSRadarSer>? = null,

    @XmlSerialName("dLbls", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val dLbls: MSDLbls? = null,

    @XmlSerialName("axId", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val axIds: List<MSUnsignedIntVal>? = null,

    @XmlSerialName("extLst", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val extLst: MSChartExtensionList? = null,
)

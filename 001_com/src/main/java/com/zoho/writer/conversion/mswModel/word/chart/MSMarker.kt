package com.zoho.writer.conversion.mswModel.word.chart

import com.zoho.writer.conversion.mswModel.word.MSSpPR
import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Maps a chart marker element. Properties appear in the order their child elements are written.
 * Each defaults to null, so an absent child reads as null. All children use the chart
 * namespace.
 */
@Serializable
@XmlSerialName("marker", namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart", prefix = "c")
data class MSMarker(
    @XmlSerialName(
        "symbol",
        namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart",
        prefix = "c"
    )
    val symbol: MSMarkerStyle? = null,

    @XmlSerialName(
        "size",
        namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart",
        prefix = "c"
    )
    val size: MSMarkerSize? = null,

    @XmlSerialName(
        "spPr",
        namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart",
        prefix = "c"
    )
    val spPr: MSSpPR? = null,

    @XmlSerialName(
        "extLst",
        namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart",
        prefix = "c"
    )
    val extLst: MSChartExtensionList? = null
)

package com.zoho.writer.conversion.mswModel.word.chart

import com.zoho.writer.conversion.mswModel.word.MSSpPR
import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Maps a chart trendline element; every child, spPr included, is in the chart namespace. Properties are written in declaration order, which
 * matches the element sequence of a trendline, so reordering them changes the output. Absent
 * optional children decode to null; trendlineType alone falls back to a default MSTrendlineType()
 * instead.
 */
@Serializable
@XmlSerialName("trendline", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
data class MSTrendline(
    /**
     * trendline name
     */
    @XmlSerialName("name", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c") val name: String? = null,

    /**
     * trendline spPr
     */
    @XmlSerialName("spPr", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c") val spPr: MSSpPR? = null,

    /**
     * trendline type
     */
    @XmlSerialName("trendlineType", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val trendlineType: MSTrendlineType = MSTrendlineType(),

    /**
     * trendline order
     */
    @XmlSerialName("order", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c") val order: MSOrder? = null,

    /**
     * trendline period
     */
    @XmlSerialName("period", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c") val period: MSPeriod? = null,

    /**
     * trendline forward
     */
    @XmlSerialName("forward", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c") val forward: MSDoubleVal? = null,

    /**
     * trendline backward
     */
    @XmlSerialName("backward", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c") val backward: MSDoubleVal? = null,

    /**
     * trendline intercept
     */
    @XmlSerialName("intercept", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c") val intercept: MSDoubleVal? = null,

    /**
     * trendline dispRSqr
     */
    @XmlSerialName("dispRSqr", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c") val dispRSqr: MSBoolVal? = null,

    /**
     * trendline dispEq
     */
    @XmlSerialName("dispEq", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c") val dispEq: MSBoolVal? = null,

    /**
     * trendline lbl
     */
    @XmlSerialName("trendlineLbl", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c") val trendlineLbl: MSTrendlineLbl? = null,

    /**
     * chart extension list
     */
    @XmlSerialName("extLst", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c") val extLst: MSChartExtensionList? = null

)

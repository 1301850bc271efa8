package com.zoho.writer.conversion.mswModel.word.chart

import com.zoho.writer.conversion.mswModel.word.MSSpPR
import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Maps the chart plotArea element. Serialization writes properties in declaration order, and this
 * order (layout, chart groups, axes, dTable, spPr, extLst) matches the sequence the chart schema
 * expects, so reordering fields changes the emitted XML order. Every child defaults to null, so an
 * absent element decodes to null rather than an empty list, and callers must check for null. Each
 * chart-type list gathers every repeated element of that name, so a combined bar-and-line plot
 * fills both barCharts and lineCharts. spPr also sits in the chart namespace with prefix "c",
 * though its content follows the DrawingML shape properties type.
 */
@Serializable
@XmlSerialName("plotArea", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
data class MSPlotArea(
    @XmlSerialName("layout", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val layout: MSLayout? = null,

    @XmlSerialName("areaChart", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val areaCharts: List<MSAreaChart>? = null,

    @XmlSerialName("area3DChart", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val area3DCharts: List<MSArea3DChart>? = null,

    @XmlSerialName("lineChart", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val lineCharts: List<MSLineChart>? = null,

    @XmlSerialName("line3DChart", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val line3DCharts: List<MSLine3DChart>? = null,

    @XmlSerialName("stockChart", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val stockCharts: List<MSStockChart>? = null,

    @XmlSerialName("radarChart", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val radarCharts: List<MSRadarChart>? = null,

    @XmlSerialName("scatterChart", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val scatterCharts: List<MSScatterChart>? = null,

    @XmlSerialName("pieChart", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val pieCharts: List<MSPieChart>? = null,

    @XmlSerialName("pie3DChart", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val pie3DCharts: List<MSPie3DChart>? = null,

    @XmlSerialName("doughnutChart", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val doughnutCharts: List<MSDoughnutChart>? = null,

    @XmlSerialName("barChart", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val barCharts: List<MSBarChart>? = null,

    @XmlSerialName("bar3DChart", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val bar3DCharts: List<MSBar3DChart>? = null,

    @XmlSerialName("ofPieChart", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val ofPieCharts: List<MSOfPieChart>? = null,

    @XmlSerialName("surfaceChart", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val surfaceCharts: List<MSSurfaceChart>? = null,

    @XmlSerialName("surface3DChart", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val surface3DCharts: List<MSSurface3DChart>? = null,

    @XmlSerialName("bubbleChart", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val bubbleCharts: List<MSBubbleChart>? = null,

    @XmlSerialName("valAx", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val valAxes: List<MSValAx>? = null,

    @XmlSerialName("catAx", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val catAxes: List<MSCatAx>? = null,

    @XmlSerialName("dateAx", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val dateAxes: List<MSDateAx>? = null,

    @XmlSerialName("serAx", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val serAxes: List<MSSerAx>? = null,

    @XmlSerialName("dTable", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val dTable: MSDTable? = null,

    @XmlSerialName("spPr", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val spPr: MSSpPR? = null,

    @XmlSerialName("extLst", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val extLst: MSChartExtensionList? = null
)

package com.zoho.writer.conversion.mswModel.word.chart

import com.zoho.writer.conversion.mswModel.word.MSExtLstStub
import com.zoho.writer.conversion.mswModel.word.MSFile
import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
Element cs:chartStyle represents a chart applied style.

Content:

axisTitle - (Axis Title)
    Applied style for axis title objects.
categoryAxis - (Category Axis)
    Applied style for category axis objects.
chartArea - (Chart Area)
    Applied style for chart area object.
dataLabel - (Data Label)
    Applied style for data label objects.
dataLabelCallout - (Data Label Callout)
    Applied style for data label callout objects.
dataPoint - (Data Point)
    Applied style for a data series point.
dataPoint3D - (Data Point 3D)
    Applied style for a data series 3D point.
dataPointLine - (Data Point Line)
    Applied style for a data series line point.
 */
@Serializable
@XmlSerialName("chartStyle", "http://schemas.microsoft.com/office/drawing/2012/chartStyle", "cs")
data class MSChartStyle(
    @property:XmlElement(false)
    @XmlSerialName("id", "", "")
    val id: Int? = null,
    @XmlSerialName("axisTitle", "http://schemas.microsoft.com/office/drawing/2012/chartStyle", "cs")
    val axisTitle: MSChartStyleEntry? = null,
    @XmlSerialName("categoryAxis", "http://schemas.microsoft.com/office/drawing/2012/chartStyle", "cs")
    val categoryAxis: MSChartStyleEntry? = null,
    @XmlSerialName("chartArea", "http://schemas.microsoft.com/office/drawing/2012/chartStyle", "cs")
    val chartArea: MSChartStyleEntry? = null,
    @XmlSerialName("dataLabel", "http://schemas.microsoft.com/office/drawing/2012/chartStyle", "cs")
    val dataLabel: MSChartStyleEntry? = null,
    @XmlSerialName("dataLabelCallout", "http://schemas.microsoft.com/office/drawing/2012/chartStyle", "cs")
    val dataLabelCallout: MSChartStyleEntry? = null,
    @XmlSerialName("dataPoint", "http://schemas.microsoft.com/office/drawing/2012/chartStyle", "cs")
    val dataPoint: MSChartStyleEntry? = null,
    @XmlSerialName("dataPoint3D", "http://schemas.microsoft.com/office/drawing/2012/chartStyle", "cs")
    val dataPoint3D: MSChartStyleEntry? = null,
    @XmlSerialName("dataPointLine", "http://schemas.microsoft.com/office/drawing/2012/chartStyle", "cs")
    val dataPointLine: MSChartStyleEntry? = null,
    @XmlSerialName("dataPointMarker", "http://schemas.microsoft.com/office/drawing/2012/chartStyle", "cs")
    val dataPointMarker: MSChartStyleEntry? = null,
    @XmlSerialName("dataPointMarkerLayout", "http://schemas.microsoft.com/office/drawing/2012/chartStyle", "cs")
    val dataPointMarkerLayout: MSDataPointMarkerLayout? = null,
    @XmlSerialName("dataPointWireframe", "http://schemas.microsoft.com/office/drawing/2012/chartStyle", "cs")
    val dataPointWireframe: MSChartStyleEntry? = null,
    @XmlSerialName("dataTable", "http://schemas.microsoft.com/office/drawing/2012/chartStyle", "cs")
    val dataTable: MSChartStyleEntry? = null,
    @XmlSerialName("downBar", "http://schemas.microsoft.com/office/drawing/2012/chartStyle", "cs")
    val downBar: MSChartStyleEntry? = null,
    @XmlSerialName("dropLine", "http://schemas.microsoft.com/office/drawing/2012/chartStyle", "cs")
    val dropLine: MSChartStyleEntry? = null,
    @XmlSerialName("errorBar", "http://schemas.microsoft.com/office/drawing/2012/chartStyle", "cs")
    val errorBar: MSChartStyleEntry? = null,
    @XmlSerialName("floor", "http://schemas.microsoft.com/office/drawing/2012/chartStyle", "cs")
    val floor: MSChartStyleEntry? = null,
    @XmlSerialName("gridlineMajor", "http://schemas.microsoft.com/office/drawing/2012/chartStyle", "cs")
    val gridlineMajor: MSChartStyleEntry? = null,
    @XmlSerialName("gridlineMinor", "http://schemas.microsoft.com/office/drawing/2012/chartStyle", "cs")
    val gridlineMinor: MSChartStyleEntry? = null,
    @XmlSerialName("hiLoLine", "http://schemas.microsoft.com/office/drawing/2012/chartStyle", "cs")
    val hiLoLine: MSChartStyleEntry? = null,
    @XmlSerialName("leaderLine", "http://schemas.microsoft.com/office/drawing/2012/chartStyle", "cs")
    val leaderLine: MSChartStyleEntry? = null,
    @XmlSerialName("legend", "http://schemas.microsoft.com/office/drawing/2012/chartStyle", "cs")
    val legend: MSChartStyleEntry? = null,
    @XmlSerialName("plotArea", "http://schemas.microsoft.com/office/drawing/2012/chartStyle", "cs")
    val plotArea: MSChartStyleEntry? = null,
    @XmlSerialName("plotArea3D", "http://schemas.microsoft.com/office/drawing/2012/chartStyle", "cs")
    val plotArea3D: MSChartStyleEntry? = null,
    @XmlSerialName("seriesAxis", "http://schemas.microsoft.com/office/drawing/2012/chartStyle", "cs")
    val seriesAxis: MSChartStyleEntry? = null,
    @XmlSerialName("seriesLine", "http://schemas.microsoft.com/office/drawing/2012/chartStyle", "cs")
    val seriesLine: MSChartStyleEntry? = null,
    @XmlSerialName("title", "http://schemas.microsoft.com/office/drawing/2012/chartStyle", "cs")
    val title: MSChartStyleEntry? = null,
    @XmlSerialName("trendline", "http://schemas.microsoft.com/office/drawing/2012/chartStyle", "cs")
    val trendline: MSChartStyleEntry? = null,
    @XmlSerialName("trendlineLabel", "http://schemas.microsoft.com/office/drawing/2012/chartStyle", "cs")
    val trendlineLabel: MSChartStyleEntry? = null,
    @XmlSerialName("upBar", "http://schemas.microsoft.com/office/drawing/2012/chartStyle", "cs")
    val upBar: MSChartStyleEntry? = null,
    @XmlSerialName("valueAxis", "http://schemas.microsoft.com/office/drawing/2012/chartStyle", "cs")
    val valueAxis: MSChartStyleEntry? = null,
    @XmlSerialName("wall", "http://schemas.microsoft.com/office/drawing/2012/chartStyle", "cs")
    val wall: MSChartStyleEntry? = null,

    @XmlSerialName("axis", "http://schemas.microsoft.com/office/drawing/2012/chartStyle", "cs")
    val axis: MSChartStyleEntry? = null,
    @XmlSerialName("otherLines", "http://schemas.microsoft.com/office/drawing/2012/chartStyle", "cs")
    val otherLines: MSChartStyleEntry? = null,

    @XmlSerialName("extLst", "http://schemas.microsoft.com/office/drawing/2012/chartStyle", "cs")
    val extLst: MSExtLstStub? = null,

    ) : MSFile

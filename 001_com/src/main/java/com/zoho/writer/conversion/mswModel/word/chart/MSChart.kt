package com.zoho.writer.conversion.mswModel.word.chart

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 *      <xsd:element name="title" type="CT_Title" minOccurs="0" maxOccurs="1"/>
 * 		<xsd:element name="autoTitleDeleted" type="CT_Boolean" minOccurs="0" maxOccurs="1"/>
 * 		<xsd:element name="pivotFmts" type="CT_PivotFmts" minOccurs="0" maxOccurs="1"/>
 * 		<xsd:element name="view3D" type="CT_View3D" minOccurs="0" maxOccurs="1"/>
 * 		<xsd:element name="floor" type="CT_Surface" minOccurs="0" maxOccurs="1"/>
 * 		<xsd:element name="sideWall" type="CT_Surface" minOccurs="0" maxOccurs="1"/>
 * 		<xsd:element name="backWall" type="CT_Surface" minOccurs="0" maxOccurs="1"/>
 * 		<xsd:element name="plotArea" type="CT_PlotArea" minOccurs="1" maxOccurs="1"/>
 * 		<xsd:element name="legend" type="CT_Legend" minOccurs="0" maxOccurs="1"/>
 * 		<xsd:element name="plotVisOnly" type="CT_Boolean" minOccurs="0" maxOccurs="1"/>
 * 		<xsd:element name="dispBlanksAs" type="CT_DispBlanksAs" minOccurs="0" maxOccurs="1"/>
 * 		<xsd:element name="showDLblsOverMax" type="CT_Boolean" minOccurs="0" maxOccurs="1"/>
 * 		<xsd:element name="extLst" type="CT_ExtensionList" minOccurs="0" maxOccurs="1"/>
 */

@Serializable
@XmlSerialName(value = "chart", namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart", prefix = "c")
data class MSChart(
    @XmlSerialName(value = "title", namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart", prefix = "c")
    val title: MSTitleModel? = null,
    @XmlSerialName(
        value = "autoTitleDeleted", namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart", prefix = "c"
    )
    val autoTitleDeleted: MSBoolVal? = null,
    @XmlSerialName(value = "pivotFmts", namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart", prefix = "c")
    val pivotFmts: MSPivotFmts? = null,
    @XmlSerialName(value = "view3D", namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart", prefix = "c")
    val view3D: MSView3D? = null,
    @XmlSerialName(value = "floor", namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart", prefix = "c")
    val floor: MSSurface? = null,
    @XmlSerialName(value = "sideWall", namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart", prefix = "c")
    val sideWall: MSSurface? = null,
    @XmlSerialName(value = "backWall", namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart", prefix = "c")
    val backWall: MSSurface? = null,
    @XmlSerialName(value = "plotArea", namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart", prefix = "c")
    val plotArea: MSPlotArea = MSPlotArea(),
    @XmlSerialName(value = "legend", namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart", prefix = "c")
    val legend: MSLegend? = null,
    @XmlSerialName(value = "plotVisOnly", namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart", prefix = "c")
    val plotVisOnly: MSBoolVal? = null,
    @XmlSerialName(value = "dispBlanksAs", namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart", prefix = "c")
    val dispBlanksAs: MSDispBlanksAs? = null,
    @XmlSerialName(
        value = "showDLblsOverMax", namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart", prefix = "c"
    )
    val showDLblsOverMax: MSBoolVal? = null,
    @XmlSerialName(
        value = "extLst", namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart", prefix = "c"
    )
    val extLst: MSChartExtensionList? = null
)

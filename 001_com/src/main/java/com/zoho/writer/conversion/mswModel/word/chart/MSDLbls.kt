package com.zoho.writer.conversion.mswModel.word.chart

import com.zoho.writer.conversion.mswModel.word.MSSpPR
import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Maps the chart c:dLbls element. Properties are written in declaration order, and that order
 * follows the chart schema sequence, so reordering parameters changes the XML output. Every child
 * defaults to null, so an element missing from the input reads as null. Repeated c:dLbl children
 * are collected into dLbls. spPr, like its siblings, is in the chart namespace. separator is kept as plain element
 * text rather than a wrapped value.
 */
@Serializable
@XmlSerialName(value = "dLbls", namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart", prefix = "c")
data class MSDLbls(
    @XmlSerialName(value = "dLbl", namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart", prefix = "c")
    val dLbls: List<MSDLbl>? = null,
    @XmlSerialName(value = "delete", namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart", prefix = "c")
    val delete: MSBoolVal? = null,
    @XmlSerialName(value = "numFmt", namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart", prefix = "c")
    val numFmt: MSNumFmt? = null,
    @XmlSerialName(value = "spPr", namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart", prefix = "c")
    val spPr: MSSpPR? = null,
    @XmlSerialName(value = "txPr", namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart", prefix = "c")
    val txPr: MSTxPr? = null,
    @XmlSerialName(value = "dLblPos", namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart", prefix = "c")
    val dLblPos: MSDLblPos? = null,
    @XmlSerialName(value = "showLegendKey", namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart", prefix = "c")
    val showLegendKey: MSBoolVal? = null,
    @XmlSerialName(value = "showVal", namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart", prefix = "c")
    val showVal: MSBoolVal? = null,
    @XmlSerialName(value = "showCatName", namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart", prefix = "c")
    val showCatName: MSBoolVal? = null,
    @XmlSerialName(value = "showSerName", namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart", prefix = "c")
    val showSerName: MSBoolVal? = null,
    @XmlSerialName(value = "showPercent", namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart", prefix = "c")
    val showPercent: MSBoolVal? = null,
    @XmlSerialName(value = "showBubbleSize", namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart", prefix = "c")
    val showBubbleSize: MSBoolVal? = null,
    @XmlElement(true)
    @XmlSerialName(value = "separator", namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart", prefix = "c")
    val separator: String? = null,
    @XmlSerialName(value = "showLeaderLines", namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart", prefix = "c")
    val showLeaderLines: MSBoolVal? = null,
    @XmlSerialName(value = "leaderLines", namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart", prefix = "c")
    val leaderLines: MSChartLines? = null,
    @XmlSerialName(value = "extLst", namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart", prefix = "c")
    val extLst: MSChartExtensionList? = null,
)

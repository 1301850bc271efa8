package com.zoho.writer.conversion.mswModel.word.chart

import com.zoho.writer.conversion.mswModel.word.MSSpPR
import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Children serialize in declaration order, so keep this sequence when editing. Every child is
 * optional, and all, spPr included, are chart elements.
 */
@Serializable
@XmlSerialName("trendlineLbl", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
data class MSTrendlineLbl(
    @XmlSerialName("layout", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val layout: MSLayout? = null,
    @XmlSerialName("tx", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val tx: MSTx? = null,
    @XmlSerialName("numFmt", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val numFmt: MSNumFmt? = null,
    @XmlSerialName("spPr", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val spPr: MSSpPR? = null,
    @XmlSerialName("txPr", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val txPr: MSTxPr? = null,
    @XmlSerialName("extLst", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val extLst: MSChartExtensionList? = null)

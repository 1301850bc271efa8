package com.zoho.writer.conversion.mswModel.word.chart

import com.zoho.writer.conversion.mswModel.word.MSSpPR
import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Maps the c:title element. Every child defaults to null, so missing elements are simply left
 * unset. spPr, like its siblings, uses the chart namespace.
 */
@Serializable
@XmlSerialName(value = "title", namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart", prefix = "c")
data class MSTitleModel(
    @XmlSerialName(value = "tx", namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart", prefix = "c") val tx: MSTx? = null,
    @XmlSerialName(value = "layout", namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart", prefix = "c") val layout: MSLayout? = null,
    @XmlSerialName(value = "overlay", namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart", prefix = "c") val overlay: MSBoolVal? = null,
    @XmlSerialName(value = "spPr", namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart", prefix = "c") val spPr: MSSpPR? = null,
    @XmlSerialName(value = "txPr", namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart", prefix = "c") val txPr: MSTxPr? = null,
    @XmlSerialName(value = "extLst", namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart", prefix = "c") val extLst: MSChartExtensionList? = null
)

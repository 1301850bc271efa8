/*
 * Maps one chart data label, the c:dLbl element of DrawingML chart markup, to and from a Kotlin
 * value using kotlinx.serialization with the xmlutil XML format. Shape properties reuse MSSpPR
 * from the word package, while the other child types come from this chart package.
 */
package com.zoho.writer.conversion.mswModel.word.chart

import com.zoho.writer.conversion.mswModel.word.MSSpPR
import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
@XmlSerialName("dLbl", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
data class MSDLbl(
    @XmlSerialName("idx", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val idx: MSUnsignedIntVal = MSUnsignedIntVal(),
    @XmlSerialName("delete", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val delete: MSBoolVal? = null,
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
    @XmlSerialName("dLblPos", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val dLblPos: MSDLblPos? = null,
    @XmlSerialName("showLegendKey", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val showLegendKey: MSBoolVal? = null,
    @XmlSerialName("showVal", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val showVal: MSBoolVal? = null,
    @XmlSerialName("showCatName", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val showCatName: MSBoolVal? = null,
    @XmlSerialName("showSerName", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val showSerName: MSBoolVal? = null,
    @XmlSerialName("showPercent", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val showPercent: MSBoolVal? = null,
    @XmlSerialName("showBubbleSize", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val showBubbleSize: MSBoolVal? = null,
    @XmlElement(true)
    @XmlSerialName("separator", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val separator: String? = null,
    @XmlSerialName("extLst", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val extLst: MSChartExtensionList? = null
)

package com.zoho.writer.conversion.mswModel.word.chart

import com.zoho.writer.conversion.mswModel.word.MSSpPR
import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**See the documentation for this class in the schema mentioned below
 *                  * [directoryName] - chart
 *                  * [schemaName] - dTable
 *                  */
@Serializable
@XmlSerialName("dTable", namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
data class MSDTable(
    @XmlSerialName("showHorzBorder", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val showHorzBorder: MSBoolVal? = null,
    @XmlSerialName("showVertBorder", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val showVertBorder: MSBoolVal? = null,
    @XmlSerialName("showOutline", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val showOutline: MSBoolVal? = null,
    @XmlSerialName("showKeys", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val showKeys: MSBoolVal? = null,
    @XmlSerialName("spPr", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val spPr: MSSpPR? = null,
    @XmlSerialName("txPr", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val txPr: MSTxPr? = null,
    @XmlSerialName("extLst", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val extLst: MSChartExtensionList? = null
)

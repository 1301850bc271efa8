/*
 * Models the chart dispUnits element, whose four optional children default to null when absent
 * from the XML.
 */
package com.zoho.writer.conversion.mswModel.word.chart

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * The class annotation names the root tag, and each property's annotation names its child tag, all
 * in the same chart namespace with the c prefix.
 */
@Serializable
@XmlSerialName("dispUnits", namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart", prefix = "c")
data class MSDispUnits(
    @XmlSerialName("custUnit", namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart", prefix = "c") val custUnit: MSDoubleVal? = null,
    @XmlSerialName("builtInUnit", namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart", prefix = "c") val builtInUnit: MSBuiltInUnit? = null,
    @XmlSerialName("dispUnitsLbl", namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart", prefix = "c") val dispUnitsLbl: MSDispUnitsLbl? = null,
    @XmlSerialName("extLst", namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart", prefix = "c") val extLst: MSChartExtensionList? = null
)

/*
 * Binds a chart's multiLvlStrCache XML element to a data class for kotlinx.serialization via
 * xmlutil, mapping each child element in the chart namespace to a nullable property.
 */
package com.zoho.writer.conversion.mswModel.word.chart

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
@XmlSerialName("multiLvlStrCache","http://schemas.openxmlformats.org/drawingml/2006/chart","c")
data class MSMultiLvlStrData (
    @XmlSerialName("ptCount","http://schemas.openxmlformats.org/drawingml/2006/chart","c")
    val ptCount: MSUnsignedIntVal? = null,
    @XmlSerialName("lvl","http://schemas.openxmlformats.org/drawingml/2006/chart","c")
    val levels: List<MSLvl>? = null,
    @XmlSerialName("extLst","http://schemas.openxmlformats.org/drawingml/2006/chart","c")
    val extLst: MSChartExtensionList? = null,
)

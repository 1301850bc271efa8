/*
 * Maps a chart's numeric reference element to a value via xmlutil serialization: the formula is
 * written as a child element, with optional cached numbers and an extension list.
 */
package com.zoho.writer.conversion.mswModel.word.chart

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Every property has a default, so a missing child decodes to an empty formula or a null value.
 */
@Serializable
@XmlSerialName("numRef","http://schemas.openxmlformats.org/drawingml/2006/chart","c")
data class MSNumRef(
    @XmlElement(true)
    @XmlSerialName("f","http://schemas.openxmlformats.org/drawingml/2006/chart","c")
    val formula: String = "",
    @XmlSerialName("numCache","http://schemas.openxmlformats.org/drawingml/2006/chart","c")
    val numCache: MSNumData? = null,
    @XmlSerialName("extLst","http://schemas.openxmlformats.org/drawingml/2006/chart","c")
    val extLst: MSChartExtensionList?=null
)

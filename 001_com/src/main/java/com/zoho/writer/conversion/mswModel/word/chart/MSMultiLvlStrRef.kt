/*
 * Maps a chart multiLvlStrRef element in the drawingml chart namespace onto an immutable data
 * class that kotlinx serialization with xmlutil can read and write, holding a formula, an optional
 * cached multi-level string table and an optional extension list.
 */
package com.zoho.writer.conversion.mswModel.word.chart

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * The formula is read as child element text; a missing f gives an empty string, and missing cache
 * or extLst children give null.
 */
@Serializable
@XmlSerialName("multiLvlStrRef", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
data class MSMultiLvlStrRef(
    @XmlElement(true) @XmlSerialName("f", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c") val formula: String = "",
    @XmlSerialName("multiLvlStrCache", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c") val multiLvlStrCache: MSMultiLvlStrData? = null,
    @XmlSerialName("extLst", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c") val extLst: MSChartExtensionList? = null
)

/*
 * Maps a chart string literal, the c:strLit element, to and from XML via kotlinx.serialization and
 * xmlutil.
 */
package com.zoho.writer.conversion.mswModel.word.chart

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Every property defaults to null, so missing child elements deserialize as null; repeated c:pt
 * children fill points.
 */
@Serializable
@XmlSerialName("strLit", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
data class MSStrLit(
    @XmlSerialName("ptCount", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val ptCount: MSUnsignedIntVal? = null,
    @XmlSerialName("pt", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val points: List<MSStrVal>? = null,
    @XmlSerialName("extLst", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val extLst: MSChartExtensionList? = null
)

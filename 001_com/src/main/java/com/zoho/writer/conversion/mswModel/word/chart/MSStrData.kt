/*
 * Maps a DrawingML chart string cache and its point count, string points and extension list to and
 * from XML with kotlinx.serialization and xmlutil.
 */
package com.zoho.writer.conversion.mswModel.word.chart

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Every property defaults to null, so a cache that lacks any of these child elements still
 * decodes.
 */
@Serializable
@XmlSerialName("strCache", namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart", prefix = "c")
data class MSStrData(

    @XmlSerialName("ptCount", namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart", prefix = "c")
    val ptCount: MSUnsignedIntVal? = null,

    @XmlSerialName("pt", namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart", prefix = "c")
    val points: List<MSStrVal>? = null,

    @XmlSerialName("extLst", namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart", prefix = "c")
    val extLst: MSChartExtensionList? = null

)

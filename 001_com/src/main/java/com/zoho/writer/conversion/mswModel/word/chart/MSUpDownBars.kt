/*
 * Maps the DrawingML chart upDownBars element to and from XML through kotlinx serialization with
 * xmlutil, holding its optional gap width, up bars, down bars and extension list children.
 */
package com.zoho.writer.conversion.mswModel.word.chart

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Every property defaults to null, so a child element missing from the parsed XML stays null
 * instead of failing decoding.
 */
@Serializable
@XmlSerialName(value = "upDownBars", namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart", prefix = "c")
data class MSUpDownBars(
    @XmlSerialName(value = "gapWidth", namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart", prefix = "c")
    val gapWidth: MSGapAmount? = null,
    @XmlSerialName(value = "upBars", namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart", prefix = "c")
    val upBars: MSUpDownBar? = null,
    @XmlSerialName(value = "downBars", namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart", prefix = "c")
    val downBars: MSUpDownBar? = null,
    @XmlSerialName(value = "extLst", namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart", prefix = "c")
    val extLst: MSChartExtensionList? = null
)

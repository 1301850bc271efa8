package com.zoho.writer.conversion.mswModel.word.chart

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 *
 *<c:radarStyle val="standard"/>
 *<c:radarStyle val="marker"/>
 *<c:radarStyle val="filled"/>
 *
 *radarStyle (Radar Style)
 * This element specifies the specific radar chart type which shall be used within the parent radar chart.
 *
 *@param value
 * Chart Type Name, written as the `val` attribute. Defaults to "standard".
 */
@Serializable
data class MSRadarStyle(
    @XmlElement(false) @XmlSerialName("val",namespace = "",prefix = "") val value:String?="standard"
)

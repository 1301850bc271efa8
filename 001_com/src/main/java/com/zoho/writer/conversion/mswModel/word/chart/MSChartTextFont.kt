/*
 * Models a chart text font entry whose four properties are all read and written as unprefixed XML
 * attributes, not child elements, by xmlutil serialization.
 */
package com.zoho.writer.conversion.mswModel.word.chart

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * When an attribute is missing, its default is used: typeface becomes an empty string, and panose,
 * charset and pitchFamily become null.
 */
@Serializable
data class MSChartTextFont(
    @XmlElement(false)
    @XmlSerialName("typeface", namespace = "", prefix = "")
    val typeface: String = "",

    @XmlElement(false)
    @XmlSerialName("panose", namespace = "", prefix = "")
    val panose: String? = null,

    @XmlElement(false)
    @XmlSerialName("charset", namespace = "", prefix = "")
    val charset: Int? = null,

    @XmlElement(false)
    @XmlSerialName("pitchFamily", namespace = "", prefix = "")
    val pitchFamily: Int? = null
)

/*
 * Models the chart page margins element, which kotlinx.serialization with xmlutil maps to and from
 * chart XML as six Double attributes.
 */
package com.zoho.writer.conversion.mswModel.word.chart

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Each field is an unprefixed attribute, not a child element; an absent attribute takes its
 * default, such as 0.75 for l or 1.0 for t.
 */
@XmlSerialName("pageMargins", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
@Serializable
data class MSPageMargins(
    @XmlElement(false)
    @XmlSerialName("l", "", "")
    val left: Double = 0.75,

    @XmlElement(false)
    @XmlSerialName("r", "", "")
    val right: Double = 0.75,

    @XmlElement(false)
    @XmlSerialName("t", "", "")
    val top: Double = 1.0,

    @XmlElement(false)
    @XmlSerialName("b", "", "")
    val bottom: Double = 1.0,

    @XmlElement(false)
    @XmlSerialName("header", "", "")
    val header: Double = 0.5,

    @XmlElement(false)
    @XmlSerialName("footer", "", "")
    val footer: Double = 0.5
)

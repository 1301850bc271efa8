/*
 * Holds the four attributes of a WordprocessingML line-numbering element as raw strings for
 * xmlutil serialization. Each defaults to null, so any attribute may be absent.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
data class MSLnNumType(
    @XmlElement(false)
    @XmlSerialName("countBy", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "W")
    var msCountBy: String? = null, // countBy
    @XmlElement(false)
    @XmlSerialName("start", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "W")
    var msStart: String? = null, // start
    @XmlElement(false)
    @XmlSerialName("restart", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "W")
    var msRestart: String? = null, // restart
    @XmlElement(false)
    @XmlSerialName("distance", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "W")
    var msDistance: String? = null, // distance
)

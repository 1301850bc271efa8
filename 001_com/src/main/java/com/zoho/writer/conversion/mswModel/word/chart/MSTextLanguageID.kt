/*
 * Holds the language tag of a chart's c:lang element for xmlutil serialization.
 */
package com.zoho.writer.conversion.mswModel.word.chart

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
@XmlSerialName("lang", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
data class MSTextLanguageID(
    @XmlElement(false)
    @XmlSerialName("val", "", "")
    val value:String = "",
)

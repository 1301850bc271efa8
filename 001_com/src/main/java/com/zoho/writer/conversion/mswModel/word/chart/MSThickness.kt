/*
 * Holds one thickness value for xmlutil serialization, written as a val attribute.
 */
package com.zoho.writer.conversion.mswModel.word.chart

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
data class MSThickness(
    @XmlElement(false)
    @XmlSerialName("val", "", "")
    val value: String = "0%"
)

/*
 * Serializes a single unprefixed val attribute that defaults to pie, with no element name declared
 * on the class.
 */
package com.zoho.writer.conversion.mswModel.word.chart

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
data class MSOfPieType(
    @XmlElement(false)
    @XmlSerialName("val", "", "")
    val value: String? = "pie"
)

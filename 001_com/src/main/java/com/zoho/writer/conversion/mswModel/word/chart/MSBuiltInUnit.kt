/*
 * Maps an element's unprefixed val attribute to a string, which is "thousands" when the attribute
 * is absent.
 */
package com.zoho.writer.conversion.mswModel.word.chart

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
data class MSBuiltInUnit(
    @XmlElement(false)
    @XmlSerialName("val", "", "")
    val value: String? = "thousands",
)

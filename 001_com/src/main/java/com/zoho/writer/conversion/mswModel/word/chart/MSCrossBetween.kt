/*
 * Wraps one string that xmlutil serializes as a val attribute.
 */
package com.zoho.writer.conversion.mswModel.word.chart

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
data class MSCrossBetween(
    @XmlElement(false)
    @XmlSerialName("val", "", "")
    val value : String = "between"
)

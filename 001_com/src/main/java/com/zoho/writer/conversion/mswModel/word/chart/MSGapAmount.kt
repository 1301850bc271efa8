/*
 * Wraps one chart value as a serializable type for reading and writing XML.
 */
package com.zoho.writer.conversion.mswModel.word.chart

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * The value is an attribute named val with no namespace, and it defaults to 150% when absent.
 */
@Serializable
data class MSGapAmount(
    @XmlElement(false)
    @XmlSerialName("val", "", "")
    val value: String? = "150%",
)

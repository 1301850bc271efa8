/*
 * Holds one string that xmlutil reads and writes as the unprefixed val attribute of its element.
 */
package com.zoho.writer.conversion.mswModel.word.chart

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * The value stays text with its percent sign, and a missing attribute decodes to 0%.
 */
@Serializable
data class MSOverlap(
    @XmlElement(false)
    @XmlSerialName("val", "", "")
    val value: String? = "0%",
)

/*
 * Holds a legend position as a plain, unprefixed "val" attribute.
 */
package com.zoho.writer.conversion.mswModel.word.chart

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * A missing attribute deserializes as "r".
 */
@Serializable
data class MSLegendPos(
    @XmlElement(false)
    @XmlSerialName(value = "val", namespace = "", prefix = "")
    val value: String? = "r"
)

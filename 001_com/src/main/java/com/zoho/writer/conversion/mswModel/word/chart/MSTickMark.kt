package com.zoho.writer.conversion.mswModel.word.chart

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Tick mark style of a chart axis, kept in the `val` attribute.
 */
@Serializable
data class MSTickMark(
    @XmlElement(false) @XmlSerialName(
        value = "val",
        prefix = "",
        namespace = ""
    ) val value: String? = "cross"
)

package com.zoho.writer.conversion.mswModel.word.chart

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Time unit of a chart date axis, kept in the `val` attribute.
 */
@Serializable
data class MSTimeUnit(
    @XmlElement(false) @XmlSerialName(
        value = "val",
        prefix = "",
        namespace = ""
    ) val value: String? = "days"
)

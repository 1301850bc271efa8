/*
 * Holds one integer read from the "val" attribute of an XML element through kotlinx serialization.
 */
package com.zoho.writer.conversion.mswModel.word.chart

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * XmlElement(false) stores value as an attribute with no namespace or prefix, and it defaults to 1
 * when the attribute is absent.
 */
@Serializable
data class MSChartRef(
    @XmlElement(
        value = false
    )
    @XmlSerialName(
        value = "val",
        namespace = "",
        prefix = "",
    )
    val value: Int = 1
)

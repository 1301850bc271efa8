/*
 * Models an XML chart element that carries a single integer in a "val" attribute.
 */
package com.zoho.writer.conversion.mswModel.word.chart

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * XmlElement(false) writes value as an attribute with no namespace or prefix, and a missing
 * attribute decodes as 2.
 */
@Serializable
data class MSPeriod(
    @XmlElement(false)
    @XmlSerialName("val", "", "")
    val value: Int? = 2
)

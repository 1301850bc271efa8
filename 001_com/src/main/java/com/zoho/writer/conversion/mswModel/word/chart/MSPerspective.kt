/*
 * Models an XML chart element whose integer "val" attribute defaults to 30.
 */
package com.zoho.writer.conversion.mswModel.word.chart

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Because of XmlElement(false), value is serialized as an attribute rather than a child element,
 * and it is nullable.
 */
@Serializable
data class MSPerspective(
    @XmlElement(false)
    @XmlSerialName("val", "", "")
    val value: Int? = 30
)

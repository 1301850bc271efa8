/*
 * Holds one integer carried by an XML attribute named val, not by a child element.
 */
package com.zoho.writer.conversion.mswModel.word.chart

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * When the attribute is missing, value stays 0; it is nullable, so it may also be null.
 */
@Serializable
data class MSRotY (
    @XmlElement(false)
    @XmlSerialName("val", "", "")
    val value: Int? = 0
)

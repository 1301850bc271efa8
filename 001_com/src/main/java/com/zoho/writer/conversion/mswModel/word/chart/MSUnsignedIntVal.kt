/*
 * Wraps one number that is stored as an unprefixed XML attribute named val rather than as a child
 * element.
 */
package com.zoho.writer.conversion.mswModel.word.chart

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * If the val attribute is missing, decoding leaves value at 0.
 */
@Serializable
data class MSUnsignedIntVal(
    @XmlElement(false)
    @XmlSerialName("val", "", "")
    val value: Long = 0
)

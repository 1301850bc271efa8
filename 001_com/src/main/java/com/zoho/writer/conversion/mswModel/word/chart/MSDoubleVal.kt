/*
 * Holds one chart number, read from an attribute named val with no namespace.
 */
package com.zoho.writer.conversion.mswModel.word.chart

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * XmlElement(false) makes val an attribute, not a child element; when it is absent, the value is
 * 0.0.
 */
@Serializable
data class MSDoubleVal(
    @XmlElement(false)
    @XmlSerialName("val", "", "")
    val `value`: Double = 0.0
)

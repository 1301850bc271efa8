/*
 * Holds one string that xmlutil reads and writes as a val attribute with no namespace or prefix,
 * not as a child element.
 */
package com.zoho.writer.conversion.mswModel.word.chart

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * If decoding finds no val attribute, the value falls back to the default, factor.
 */
@Serializable
data class MSLayoutMode(
    @XmlElement(false)
    @XmlSerialName("val", "", "")
    val value: String? = "factor"
)

/*
 * Holds one integer that xmlutil reads and writes as an unprefixed val attribute rather than a
 * child element.
 */
package com.zoho.writer.conversion.mswModel.word.chart

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * A missing val attribute decodes to the default of 2.
 */
@Serializable
data class MSOrder(
    @XmlElement(false)
    @XmlSerialName("val", "", "")
    val value: Int? = 2,
)

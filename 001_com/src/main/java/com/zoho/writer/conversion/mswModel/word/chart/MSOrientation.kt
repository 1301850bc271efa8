/*
 * Carries one string that xmlutil serializes as the unprefixed val attribute of its element.
 */
package com.zoho.writer.conversion.mswModel.word.chart

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * A missing attribute decodes to minMax, and nothing here checks that other strings are one of the
 * listed values.
 */
@Serializable
data class MSOrientation(
    @XmlElement(false)
    @XmlSerialName("val", "", "")
    val value: String? = "minMax", // minMax, maxMin
)

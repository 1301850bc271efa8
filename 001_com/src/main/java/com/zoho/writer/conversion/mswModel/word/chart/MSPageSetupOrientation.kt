/*
 * Wraps one orientation value for XML serialization with xmlutil.
 */
package com.zoho.writer.conversion.mswModel.word.chart

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Stored as the unprefixed val attribute; nullable, defaulting to "default" when absent.
 */
@Serializable
data class MSPageSetupOrientation(
    @XmlElement(false)
    @XmlSerialName("val", "", "")
    val value: String? = "default",
)

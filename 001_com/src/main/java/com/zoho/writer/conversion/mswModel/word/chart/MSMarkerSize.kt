package com.zoho.writer.conversion.mswModel.word.chart

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Maps to an unprefixed val attribute; an explicit null still overrides the default.
 */
@Serializable
data class MSMarkerSize(@XmlSerialName("val", "", "") @XmlElement(false) val value: Int? = 5)  // If the value attribute is omitted, marker size is set to the default value which is 5.

package com.zoho.writer.conversion.mswModel.word.chart

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Maps to an unprefixed val attribute, not a child element; never null.
 */
@Serializable
data class MSMarkerStyle(@XmlSerialName("val", "", "") @XmlElement(false) val value: String = "auto")  // If the value attribute is omitted, marker style is set to default which is auto

/*
 * Holds one integer, serialized by xmlutil as an unprefixed, namespace-free val attribute;
 * defaults to 0.
 */
package com.zoho.writer.conversion.mswModel.word.chart

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
data class MSRotX(@XmlElement(false) @XmlSerialName("val",namespace = "",prefix = "")
val value:Int?=0
)

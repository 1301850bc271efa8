/*
 * Serializes a chart axis unit as a single val attribute holding a Double, which defaults to 1.0.
 */
package com.zoho.writer.conversion.mswModel.word.chart

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
data class MSAxisUnit(@XmlElement(false) @XmlSerialName("val", "", "") val value: Double = 1.0)

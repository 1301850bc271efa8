/*
 * Holds one chart setting read from an unprefixed val attribute, which falls back to "zero" when
 * missing.
 */
package com.zoho.writer.conversion.mswModel.word.chart

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
data class MSDispBlanksAs(
    @XmlElement(false) @XmlSerialName("val", "", "") val value: String? = "zero"
)

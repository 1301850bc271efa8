/*
 * Holds an axis position read from the unprefixed val attribute, not a child element; when the
 * attribute is absent it defaults to "b".
 */
package com.zoho.writer.conversion.mswModel.word.chart

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
data class MSAxPos(
    @XmlSerialName("val","","")
    @XmlElement(false)
    val value: String = "b"
)

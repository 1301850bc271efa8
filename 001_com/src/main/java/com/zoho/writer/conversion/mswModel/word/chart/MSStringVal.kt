/*
 * Holds one optional string, serialized by xmlutil as an unprefixed "val" attribute rather than as
 * a child element.
 */
package com.zoho.writer.conversion.mswModel.word.chart

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
data class MSStringVal(
    @XmlElement(false)
    @XmlSerialName("val", "", "")
    val value: String? = null
)

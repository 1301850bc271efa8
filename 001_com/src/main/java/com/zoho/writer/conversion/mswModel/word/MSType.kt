/*
 * Holds one optional type attribute that has no namespace or prefix.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * XmlElement(false) maps msType to an attribute rather than a child element.
 */
@Serializable
data class MSType(
    @XmlSerialName("type", "", "")
    @XmlElement(false)
    var msType: String? = null
)

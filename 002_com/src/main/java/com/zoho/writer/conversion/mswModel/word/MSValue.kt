package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Holds one w:val attribute; when decoding, a missing attribute leaves msVal null.
 */
@Serializable
data class MSValue(
    // Written as the w:val attribute rather than a child element
    @XmlElement(false)
    @XmlSerialName(value = "val", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
    val msVal: String? = null
)

/*
 * Holds the number:day-of-week element of an OpenDocument date style, read through xmlutil's XML
 * serialization.
 */
package com.zoho.writer.conversion.odtImport.model

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * The element and its style attribute both use the datastyle namespace with the number prefix.
 */
@Serializable
@XmlSerialName(value = "day-of-week", namespace = "urn:oasis:names:tc:opendocument:xmlns:datastyle:1.0", prefix = "number")
data class OdtNumberDayOfWeek(
    @XmlSerialName(value = "style", namespace = "urn:oasis:names:tc:opendocument:xmlns:datastyle:1.0", prefix = "number")
    var style: String? = null
)

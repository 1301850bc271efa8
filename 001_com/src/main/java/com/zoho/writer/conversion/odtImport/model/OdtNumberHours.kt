/*
 * Holds the number:hours element of an OpenDocument time style, decoded with xmlutil in the same
 * way as the day models.
 */
package com.zoho.writer.conversion.odtImport.model

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * If the element has no style attribute, style stays null.
 */
@Serializable
@XmlSerialName(value = "hours", namespace = "urn:oasis:names:tc:opendocument:xmlns:datastyle:1.0", prefix = "number")
data class OdtNumberHours(
    @XmlSerialName(value = "style", namespace = "urn:oasis:names:tc:opendocument:xmlns:datastyle:1.0", prefix = "number")
    var style: String? = null
)

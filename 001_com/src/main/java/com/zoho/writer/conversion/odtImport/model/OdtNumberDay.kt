/*
 * Holds the number:day element of an OpenDocument date style, decoded through
 * kotlinx.serialization with the xmlutil XML format.
 */
package com.zoho.writer.conversion.odtImport.model

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * A missing number:style attribute leaves style at its default of null.
 */
@Serializable
@XmlSerialName(value = "day", namespace = "urn:oasis:names:tc:opendocument:xmlns:datastyle:1.0", prefix = "number")
data class OdtNumberDay(
    @XmlSerialName(value = "style", namespace = "urn:oasis:names:tc:opendocument:xmlns:datastyle:1.0", prefix = "number")
    var style: String? = null
)

/*
 * Maps the ODF number:month element and its two attributes to a Kotlin object for xmlutil
 * serialization.
 */
package com.zoho.writer.conversion.odtImport.model

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Both attributes stay raw strings, null when missing, so callers must interpret them.
 */
@Serializable
@XmlSerialName(value = "month", namespace = "urn:oasis:names:tc:opendocument:xmlns:datastyle:1.0", prefix = "number")
data class OdtNumberMonth(
    @XmlSerialName(value = "style", namespace = "urn:oasis:names:tc:opendocument:xmlns:datastyle:1.0", prefix = "number")
    var style: String? = null,

    @XmlSerialName(value = "textual", namespace = "urn:oasis:names:tc:opendocument:xmlns:datastyle:1.0", prefix = "number")
    var textual: String? = null
)

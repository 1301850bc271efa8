/*
 * Maps the ODF data-style number:minutes element to a Kotlin object when xmlutil reads or writes
 * XML.
 */
package com.zoho.writer.conversion.odtImport.model

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * The style attribute stays null when absent, and its text is kept as given.
 */
@Serializable
@XmlSerialName(value = "minutes", namespace = "urn:oasis:names:tc:opendocument:xmlns:datastyle:1.0", prefix = "number")
data class OdtNumberMinutes(
    @XmlSerialName(value = "style", namespace = "urn:oasis:names:tc:opendocument:xmlns:datastyle:1.0", prefix = "number")
    var style: String? = null
)

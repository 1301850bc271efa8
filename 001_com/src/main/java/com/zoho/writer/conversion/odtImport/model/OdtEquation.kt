/*
 * Maps an ODF draw:equation element, a name paired with a formula, to a serializable Kotlin object
 * for the xmlutil XML format.
 */
package com.zoho.writer.conversion.odtImport.model

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Both attributes stay raw strings that default to null, and nothing here parses or checks the
 * formula.
 */
@Serializable
@XmlSerialName("equation", "urn:oasis:names:tc:opendocument:xmlns:drawing:1.0", "draw")
data class OdtEquation constructor(
    @XmlSerialName(value = "name", "urn:oasis:names:tc:opendocument:xmlns:drawing:1.0", "draw")
    var name: String? = null,
    @XmlSerialName(value = "formula", "urn:oasis:names:tc:opendocument:xmlns:drawing:1.0", "draw")
    var formula: String? = null
)

/*
 * Maps the ODF style:drop-cap element to a Kotlin object through kotlinx.serialization and the
 * xmlutil XML format, keeping its attributes as unparsed text.
 */
package com.zoho.writer.conversion.odtImport.model

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Each attribute defaults to null, so a drop-cap element that lacks any of them still decodes.
 */
@Serializable
@XmlSerialName("drop-cap", "urn:oasis:names:tc:opendocument:xmlns:style:1.0", "style")
data class OdtDropCap constructor(
    @XmlSerialName(value = "number-of-lines", "urn:oasis:names:tc:opendocument:xmlns:style:1.0", "style")
    var numberOfLines: String? = null,
    @XmlSerialName(value = "length", "urn:oasis:names:tc:opendocument:xmlns:style:1.0", "style")
    var length: String? = null,
    @XmlSerialName(value = "distance", "urn:oasis:names:tc:opendocument:xmlns:style:1.0", "style")
    var distance: String? = null
)

/*
 * Maps the ODF style:table-properties element onto a Kotlin object through kotlinx.serialization
 * and xmlutil. Each of the nine fields carries its own qualified name, drawn from the style, table
 * and xsl-fo-compatible namespaces, so the prefixes match the ODF document.
 */
package com.zoho.writer.conversion.odtImport.model

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Every field keeps the raw text of its value, such as a length, a percentage or a colour, and is
 * left for the caller to parse. Because each field defaults to null, a missing value deserializes
 * as null rather than failing.
 */
@Serializable
@XmlSerialName("table-properties", "urn:oasis:names:tc:opendocument:xmlns:style:1.0", "style")
data class OdtTableProperties(
    @XmlSerialName("width", "urn:oasis:names:tc:opendocument:xmlns:style:1.0", "style")
    var width: String? = null,
    @XmlSerialName("rel-width", "urn:oasis:names:tc:opendocument:xmlns:style:1.0", "style")
    var relWidth: String? = null,
    @XmlSerialName("align", "urn:oasis:names:tc:opendocument:xmlns:table:1.0", "table")
    var align: String? = null,
    @XmlSerialName("margin-left", "urn:oasis:names:tc:opendocument:xmlns:xsl-fo-compatible:1.0", "fo")
    var marginLeft: String? = null,
    @XmlSerialName("margin-right", "urn:oasis:names:tc:opendocument:xmlns:xsl-fo-compatible:1.0", "fo")
    var marginRight: String? = null,
    @XmlSerialName("background-color", "urn:oasis:names:tc:opendocument:xmlns:xsl-fo-compatible:1.0", "fo")
    var backgroundColor: String? = null,
    @XmlSerialName("border", "urn:oasis:names:tc:opendocument:xmlns:xsl-fo-compatible:1.0", "fo")
    var border: String? = null,
    @XmlSerialName("writing-mode", "urn:oasis:names:tc:opendocument:xmlns:style:1.0", "style")
    var writingMode: String? = null,
    @XmlSerialName("border-model", "urn:oasis:names:tc:opendocument:xmlns:table:1.0", "table")
    var borderModel: String? = null
)

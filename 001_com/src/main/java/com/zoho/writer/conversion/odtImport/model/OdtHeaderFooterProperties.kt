/*
 * Maps the style:header-footer-properties element of an ODF style to fo:min-height,
 * fo:margin-bottom and fo:margin-top values, kept as raw unparsed strings with their units.
 */
package com.zoho.writer.conversion.odtImport.model

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
@XmlSerialName(
    value = "header-footer-properties",
    namespace = "urn:oasis:names:tc:opendocument:xmlns:style:1.0",
    prefix = "style"
)
/**
 * Every property defaults to null, so an attribute missing from the XML stays null instead of
 * making deserialization fail.
 */
data class OdtHeaderFooterProperties(
    @XmlSerialName(
        value = "min-height",
        namespace = "urn:oasis:names:tc:opendocument:xmlns:xsl-fo-compatible:1.0",
        prefix = "fo"
    )
    var minHeight: String? = null,

    @XmlSerialName(
        value = "margin-bottom",
        namespace = "urn:oasis:names:tc:opendocument:xmlns:xsl-fo-compatible:1.0",
        prefix = "fo"
    )
    var marginBottom: String? = null,

    @XmlSerialName(
        value = "margin-top",
        namespace = "urn:oasis:names:tc:opendocument:xmlns:xsl-fo-compatible:1.0",
        prefix = "fo"
    )
    var marginTop: String? = null
)

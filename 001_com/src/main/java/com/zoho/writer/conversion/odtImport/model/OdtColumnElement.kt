/*
 * Holds one style:column element from OpenDocument XML, keeping its width and indent attributes as
 * unparsed strings, each null when absent.
 */
package com.zoho.writer.conversion.odtImport.model

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
@XmlSerialName("column", "urn:oasis:names:tc:opendocument:xmlns:style:1.0", "style")
data class OdtColumnElement(
    @XmlSerialName("rel-width", "urn:oasis:names:tc:opendocument:xmlns:style:1.0", "style")
    var relWidth: String? = null,
    @XmlSerialName("start-indent", "urn:oasis:names:tc:opendocument:xmlns:xsl-fo-compatible:1.0", "fo")
    var startIndent: String? = null,
    @XmlSerialName("end-indent", "urn:oasis:names:tc:opendocument:xmlns:xsl-fo-compatible:1.0", "fo")
    var endIndent: String? = null
)

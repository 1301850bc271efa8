/*
 * Holds an ODF header or footer style's optional style:header-footer-properties child, left null
 * when the element lacks it.
 */
package com.zoho.writer.conversion.odtImport.model

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
data class OdtHeaderFooterStyle(
    @XmlSerialName("header-footer-properties", "urn:oasis:names:tc:opendocument:xmlns:style:1.0", "style")
    var properties: OdtHeaderFooterProperties? = null,
)

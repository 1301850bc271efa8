/*
 * Maps an OpenDocument style:page-layout XML element to a data class through kotlinx.serialization
 * with xmlutil, holding the layout name and the nested page-layout properties, header style and
 * footer style.
 */
package com.zoho.writer.conversion.odtImport.model

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Every field defaults to null, so a page-layout element without a name or any of these children
 * still deserializes, and callers must null-check each field.
 */
@Serializable
@XmlSerialName(value = "page-layout", namespace = "urn:oasis:names:tc:opendocument:xmlns:style:1.0", prefix = "style")
data class OdtPageLayoutElement(

    @XmlSerialName(value = "name", namespace = "urn:oasis:names:tc:opendocument:xmlns:style:1.0", prefix = "style")
    var name: String?=null,

    @XmlSerialName(value = "page-layout-properties", namespace = "urn:oasis:names:tc:opendocument:xmlns:style:1.0", prefix = "style")
    var pageLayoutProperties: OdtPageLayoutProperties?=null,

    @XmlSerialName(value = "header-style", namespace = "urn:oasis:names:tc:opendocument:xmlns:style:1.0", prefix = "style")
    var headerStyle: OdtHeaderFooterStyle?=null,

    @XmlSerialName(value = "footer-style", namespace = "urn:oasis:names:tc:opendocument:xmlns:style:1.0", prefix = "style")
    var footerStyle: OdtHeaderFooterStyle?=null
)

/*
 * Models an ODF text:table-of-content element for kotlinx.serialization with xmlutil, holding its
 * style, protection flag, name, source settings and index body.
 */
package com.zoho.writer.conversion.odtImport.model

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Each property defaults to null, so a missing attribute or child element decodes as null. The
 * protected flag stays as raw text. Both marker interfaces let this node sit among body or section
 * children.
 */
@Serializable
@XmlSerialName("table-of-content", "urn:oasis:names:tc:opendocument:xmlns:text:1.0", "text")
data class OdtTableOfContent(
    @XmlSerialName("style-name", "urn:oasis:names:tc:opendocument:xmlns:text:1.0", "text")
    var styleName: String? = null,

    @XmlSerialName("protected", "urn:oasis:names:tc:opendocument:xmlns:text:1.0", "text")
    var isProtected: String? = null,

    @XmlSerialName("name", "urn:oasis:names:tc:opendocument:xmlns:text:1.0", "text")
    var name: String? = null,

    @XmlSerialName("table-of-content-source", "urn:oasis:names:tc:opendocument:xmlns:text:1.0", "text")
    var tocSource: OdtTocSource? = null,

    @XmlSerialName("index-body", "urn:oasis:names:tc:opendocument:xmlns:text:1.0", "text")
    var indexBody: OdtIndexBody? = null

): OdtBodyChildNode, OdtSectionChild

/*
 * Models the ODF text:bookmark element, which marks a single point, and reads its text:name
 * attribute into name.
 */
package com.zoho.writer.conversion.odtImport.model

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Name stays null when the attribute is missing.
 */
@Serializable
@XmlSerialName("bookmark", "urn:oasis:names:tc:opendocument:xmlns:text:1.0", "text")
data class OdtBookmark(
    @XmlSerialName("name", "urn:oasis:names:tc:opendocument:xmlns:text:1.0", "text")
    var name: String? = null
) : OdtInlineNode

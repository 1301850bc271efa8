/*
 * Maps an ODT bookmark-start element through xmlutil serialization, reading its name attribute in
 * the text namespace into a nullable property.
 */
package com.zoho.writer.conversion.odtImport.model

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * ODT `<text:bookmark-start text:name="..."/>`.
 */
@Serializable
@XmlSerialName(
    value = "bookmark-start",
    namespace = "urn:oasis:names:tc:opendocument:xmlns:text:1.0",
    prefix = "text",
)
/**
 * An absent name attribute leaves name null.
 */
data class OdtBookmarkStart(
    @XmlSerialName(
        value = "name",
        namespace = "urn:oasis:names:tc:opendocument:xmlns:text:1.0",
        prefix = "text",
    )
    var name: String? = null,
) : OdtInlineNode

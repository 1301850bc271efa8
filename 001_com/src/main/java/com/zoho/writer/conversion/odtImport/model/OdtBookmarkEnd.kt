/*
 * Models the ODF text:bookmark-end element, which closes a bookmark range. Its text:name attribute
 * says which range it closes and stays null if missing.
 */
package com.zoho.writer.conversion.odtImport.model

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
@XmlSerialName("bookmark-end", "urn:oasis:names:tc:opendocument:xmlns:text:1.0", "text")
data class OdtBookmarkEnd(
    @XmlSerialName("name", "urn:oasis:names:tc:opendocument:xmlns:text:1.0", "text")
    var name: String? = null
) : OdtInlineNode

/*
 * Maps the text:index-entry-link-start element in the ODF text namespace to an OdtTocEntryNode.
 */
package com.zoho.writer.conversion.odtImport.model

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * The style-name attribute is optional and deserializes as null when absent.
 */
@Serializable
@XmlSerialName("index-entry-link-start", "urn:oasis:names:tc:opendocument:xmlns:text:1.0", "text")
data class OdtIndexEntryLinkStart(
    @XmlSerialName("style-name", "urn:oasis:names:tc:opendocument:xmlns:text:1.0", "text")
    var styleName: String? = null
) : OdtTocEntryNode

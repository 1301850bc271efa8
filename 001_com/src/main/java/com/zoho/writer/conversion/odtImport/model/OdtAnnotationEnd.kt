/*
 * Maps the ODF office:annotation-end element to an inline node that carries its office:name
 * attribute.
 */
package com.zoho.writer.conversion.odtImport.model

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * The name stays null when the element has no name attribute.
 */
@Serializable
@XmlSerialName("annotation-end", "urn:oasis:names:tc:opendocument:xmlns:office:1.0", "office")
data class OdtAnnotationEnd(
    @XmlSerialName("name", "urn:oasis:names:tc:opendocument:xmlns:office:1.0", "office")
    var name: String? = null
) : OdtInlineNode

/*
 * Maps the OpenDocument text:index-title element onto a body child node; absent style-name or name
 * attributes decode as null.
 */
package com.zoho.writer.conversion.odtImport.model

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlPolyChildren
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Only paragraph and heading children are decoded, polymorphically, into the mutable children
 * list.
 */
@Serializable
@XmlSerialName("index-title", "urn:oasis:names:tc:opendocument:xmlns:text:1.0", "text")
public data class OdtIndexTitle(
    @XmlSerialName("style-name", "urn:oasis:names:tc:opendocument:xmlns:text:1.0", "text")
    var styleName: String? = null,
    @XmlSerialName("name", "urn:oasis:names:tc:opendocument:xmlns:text:1.0", "text")
    var name: String? = null,
    @XmlPolyChildren([".OdtParagraph", ".OdtHeading"])
    var children: MutableList<OdtBodyChildNode> = mutableListOf(),
) : OdtBodyChildNode

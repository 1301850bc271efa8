/*
 * Holds the child nodes of an ODF text:index-body element for XML serialization with xmlutil.
 */
package com.zoho.writer.conversion.odtImport.model

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlPolyChildren
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Only paragraph, heading and index-title elements are accepted as children, and the list starts
 * empty.
 */
@Serializable
@XmlSerialName(value = "index-body", namespace = "urn:oasis:names:tc:opendocument:xmlns:text:1.0", prefix = "text")
data class OdtIndexBody(
    @XmlPolyChildren([".OdtParagraph", ".OdtHeading", ".OdtIndexTitle"])
    var children: MutableList<OdtBodyChildNode> = ArrayList()
)

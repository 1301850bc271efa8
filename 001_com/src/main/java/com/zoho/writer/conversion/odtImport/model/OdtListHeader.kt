package com.zoho.writer.conversion.odtImport.model

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlPolyChildren
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * text:list-header — header content of a list, made of paragraphs and
 * headings.
 */
@Serializable
@XmlSerialName("list-header", "urn:oasis:names:tc:opendocument:xmlns:text:1.0", "text")
data class OdtListHeader(
    @XmlPolyChildren([".OdtParagraph", ".OdtHeading"])
    var children: MutableList<OdtListItemChild> = mutableListOf(),
)

/*
 * Maps one WordprocessingML endnote element through xmlutil serialization, holding an optional
 * type, an id and its body content.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlPolyChildren
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Only paragraphs and tables decode as children; the dot-prefixed names resolve within this
 * package.
 */
@Serializable
@XmlSerialName("endnote", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
data class MSEndNote(
    val type: String?,
    val id: String,
    @XmlPolyChildren([".MSParagraph", ".MSTable"])
    val children: List<MSBodyChildNode>,
)

/*
 * Maps one w:comment element of a WordprocessingML comments part to a data class through
 * kotlinx.serialization with xmlutil.
 */
package com.zoho.writer.conversion.mswModel

import com.zoho.writer.conversion.mswModel.word.MSBodyChildNode
import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlPolyChildren
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Every field defaults to null, so a comment missing any attribute or body still deserializes;
 * nodes takes paragraphs, tables and structured document tags as polymorphic MSBodyChildNode
 * children, and date stays raw text.
 */
@Serializable
@XmlSerialName("comment", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "")
data class MSComment(
    @XmlPolyChildren([".MSParagraph", ".MSTable", ".MSSdt"])
    val nodes: List<MSBodyChildNode?>? = null,
    @XmlSerialName("initials", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    val initials: String? = null,
    @XmlSerialName("author", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    val author: String? = null,
    @XmlSerialName("date", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    val date: String? = null,
    @XmlSerialName("id", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    val id: String? = null,
)

/*
 * Maps a WordprocessingML comment element for xmlutil serialization: paragraphs, tables and sdt
 * blocks become polymorphic body children, while initials, author, date and id are w-namespace
 * attributes. Every field is nullable with a default, so a comment lacking any of them still
 * deserializes.
 */
package com.zoho.writer.conversion.mswModel

import com.zoho.writer.conversion.mswModel.word.MSBodyChildNode
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlPolyChildren
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * The nodes default gives each instance its own empty list, so a comment without body content
 * yields an empty list rather than null.
 */
@Serializable
@XmlSerialName("comment", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "")
data class MSComment @OptIn(ExperimentalSerializationApi::class) constructor(

    @XmlPolyChildren(value = [".MSParagraph", ".MSTable", ".MSSdt"])
    val nodes: MutableList<MSBodyChildNode?>? = mutableListOf(),

    @XmlSerialName("initials", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    val initials: String? = null,

    @XmlSerialName("author", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    val author: String? = null,

    @XmlSerialName("date", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    val date: String? = null,

    @XmlSerialName("id", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    val id: String? = null
)

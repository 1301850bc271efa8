/*
 * Represents one Word comment as a serializable XML element, holding its body content (paragraphs,
 * tables or structured document tags) as polymorphic children, plus the author, initials,
 * timestamp and id as attributes.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.datetime.Clock
import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlPolyChildren
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * When no date is supplied, the default is the current instant as an ISO-8601 UTC string,
 * evaluated at each construction or decode. The author is mutable and may be set after creation.
 */
@Serializable
@XmlSerialName("comment", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "")
data class MSWCommentData (
    @XmlPolyChildren([".MSParagraph", ".MSTable", ".MSSdt"]) public val nodes : List<MSBodyChildNode>,
    @XmlSerialName("initials", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
    val initials : String?,
    @XmlSerialName("author", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
    var author : String? = null,
    @XmlSerialName("date", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
    val date : String = Clock.System.now().toString(),
    @XmlSerialName("id", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
    val id : String
)

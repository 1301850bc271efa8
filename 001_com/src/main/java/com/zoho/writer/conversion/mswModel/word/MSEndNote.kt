/*
 * Models a WordprocessingML endnote for xmlutil serialization, holding its optional type, its id
 * and its body children, each decoded as a paragraph or a table.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlPolyChildren
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Only XML elements matching this name and namespace decode into this class; the children list
 * defaults to empty when an endnote has no body content.
 */
@XmlSerialName("endnote", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
@Serializable
data class MSEndNote(
    @XmlSerialName("type", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    val type: String?,
    @XmlSerialName("id", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "W")
    val id: String,
    @XmlPolyChildren([".MSParagraph", ".MSTable"])
    override var msBodyChildNodes: MutableList<MSBodyChildNode> = mutableListOf()
) : MSRootElement

/*
 * Models a WordprocessingML w:footnote element for XML serialization. The type and id strings are
 * written as attributes of the footnote, and its body content is kept as one mixed list of child
 * elements.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlPolyChildren
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
@XmlSerialName("footnote", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
data class MSFootNote(
    @XmlSerialName("type", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var type: String?,
    @XmlSerialName("id", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "W")
    var id: String,
    @XmlPolyChildren([".MSParagraph", ".MSTable"]) override var msBodyChildNodes: MutableList<MSBodyChildNode> = mutableListOf()
) : MSRootElement

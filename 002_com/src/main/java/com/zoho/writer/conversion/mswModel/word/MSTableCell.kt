/*
 * Maps a WordprocessingML table cell element for xmlutil serialization, holding optional cell
 * properties and an ordered list of paragraphs, nested tables or structured document tags.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlPolyChildren
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Implements both MSSdtContentChild and MSRowChild, so a cell can be typed as either kind of
 * child.
 */
@Serializable
@XmlSerialName("tc", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
data class MSTableCell (
    @XmlSerialName("tcPr", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
    val msTableCellProperty: MSTableCellProperty? = null,
    @XmlPolyChildren([".MSParagraph",".MSTable",".MSSdt"])
    val msBodyChildNodes: List<MSBodyChildNode>
): MSSdtContentChild, MSRowChild

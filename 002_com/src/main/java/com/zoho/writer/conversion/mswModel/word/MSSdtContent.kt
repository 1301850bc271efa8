/*
 * Holds an sdtContent element's children; its element name comes from the property annotation in
 * MSSdt.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlPolyChildren
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Each list stays null when that kind of child is absent, and listing MSSdt lets tags nest inside
 * tags.
 */
@Serializable
data class MSSdtContent (
    @XmlPolyChildren([".MSParagraph", ".MSTable", ".MSSdt"])
    val msBodyChildNodes: List<MSBodyChildNode>? = null,
    @XmlSerialName("tc", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    val msTableCells : List<MSTableCell>? = null,
    @XmlSerialName("tr", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    val msTableRows: List<MSTableRow>? = null
)

/*
 * Models the content of a WordprocessingML structured document tag for kotlinx.serialization with
 * xmlutil: a polymorphic list of body children, chosen by element type, plus optional w:tc cell
 * and w:tr row lists in the main namespace.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlPolyChildren
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * XmlPolyChildren names with a leading dot resolve against this class's package; the tc and tr
 * lists stay null when absent.
 */
@Serializable
data class MSSdtContent(
    @XmlPolyChildren([".MSParagraph", ".MSTable", ".MSSdt", ".MSRun", ".MSHyperLink", ".MSIns", ".MSDel", ".MSBookmarkStart", ".MSBookmarkEnd"])
    override var msBodyChildNodes: MutableList<MSBodyChildNode> = mutableListOf(),

    @XmlSerialName(value = "tc", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main",prefix = "w")
    val msTableCells: List<MSTableCell>? = null,

    @XmlSerialName(value = "tr", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main",prefix = "w")
    val msTableRows: List<MSTableRow>? = null,
) : MSRootElement

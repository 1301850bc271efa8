/*
 * Models a WordprocessingML table cell for xmlutil serialization, pairing optional cell properties
 * with an ordered list of paragraph, table or content-control children.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlPolyChildren
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Child names starting with a dot resolve against this package, so the three listed subtypes must
 * stay here.
 */
@Serializable
@XmlSerialName("tc", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
data class MSTableCell(

    @XmlSerialName("tcPr", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var msTableCellProperty: MSTableCellProperty? = null,
    @XmlPolyChildren(
        [".MSParagraph", ".MSTable", ".MSSdt"]
    )
    override var msBodyChildNodes: MutableList<MSBodyChildNode> = arrayListOf()

) : MSSdtContentChild, MSRowChild, MSRootElement

/*
 * Maps a WordprocessingML table row element for XML serialization, with optional exception and row
 * property elements and an ordered list of children that are either cells or content controls.
 * getMSCells flattens both kinds into one cell list in document order, and createMSTableCell adds
 * a cell after all existing children.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlPolyChildren
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
@XmlSerialName(value = "tr", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
data class MSTableRow(
    @XmlSerialName(value = "tblPrEx", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
    var msTablePrEx: MSTableProperty? = null,

    @XmlSerialName(value = "trPr", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
    var msTableRowProperty: MSTableRowProperty? = null,

    @XmlPolyChildren([".MSTableCell", ".MSSdt"])
    var msRowChilds: MutableList<MSRowChild> = mutableListOf()
) : MSTableChild {
    // Collects the row's cells, including those nested inside content controls
    fun getMSCells(): MutableList<MSTableCell> {
        val msCells: MutableList<MSTableCell> = mutableListOf()
        for (msRowChild in msRowChilds) {
            if (msRowChild is MSTableCell) {
                msCells.add(msRowChild)
            } else if (msRowChild is MSSdt) {
                // A content control with no content or no cells adds nothing. Order is kept, so
                // children [cell A, sdt{B, C}, cell D] yield [A, B, C, D].
                msRowChild.msSdtContent?.msTableCells?.let {
                    msCells.addAll(it)
                }
            }
        }
        // The list is built fresh on each call, so adding or removing entries here leaves
        // msRowChilds unchanged.
        return msCells
    }
    fun createMSTableCell(): MSTableCell {
        val msTableCell = MSTableCell()
        // Appending makes the new cell the last one getMSCells returns.
        msRowChilds.add(msTableCell)
        return msTableCell
    }
}

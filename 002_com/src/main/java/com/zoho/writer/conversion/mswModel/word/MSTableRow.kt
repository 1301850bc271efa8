/*
 * Maps a WordprocessingML w:tr table row to and from XML, holding its cell or content-control
 * children plus optional w:trPr properties, and flattens those children into one cell list.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlPolyChildren
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
@XmlSerialName("tr", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
data class MSTableRow constructor(
    @XmlPolyChildren([".MSTableCell", ".MSSdt"])
    val msRowChilds: List<MSRowChild>,
    @XmlSerialName("trPr", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    val msTableRowProperty: MSTableRowProperty? = null
):MSTableChild{
    // Collects the row's cells, including those wrapped in structured document tags
    fun getMSCells(): MutableList<MSTableCell>{
        val msCells:MutableList<MSTableCell> = mutableListOf()
        // Children are walked in document order, so cells come out in row order. A tag with no
        // content or no cells adds nothing, and any other child type is skipped. Each call returns
        // a new list.
        msRowChilds.forEach { rowChild->
            when(rowChild){
                is MSTableCell -> msCells.add(rowChild)
                is MSSdt -> rowChild.msSdtContent?.msTableCells?.let { msCells.addAll(it) }
            }
        }
        return msCells
    }
}

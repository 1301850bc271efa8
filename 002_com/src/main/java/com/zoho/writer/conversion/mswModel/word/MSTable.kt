/*
 * Maps a WordprocessingML table element to and from XML through xmlutil, keeping optional table
 * properties, the grid and a mixed list of row and content-control children; rows flattens those
 * children into one list of rows.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlPolyChildren
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Every field defaults to null, so a table without tblPr, tblGrid or children still deserializes.
 */
@Serializable
@XmlSerialName("tbl", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
data class MSTable(
    @XmlSerialName("tblPr", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
    val msTableProperty: MSTableProperty? = null,
    @XmlSerialName("tblGrid", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
    val msTableGrid: MSTableGrid? = null,
    @XmlPolyChildren([".MSTableRow", ".MSSdt"])
    val msTableRows: List<MSTableChild>? = null
): MSBodyChildNode {
    
    // Direct rows plus the rows wrapped in content controls (sdt), in document order.
    val rows: List<MSTableRow>
        get() {
            // A new list is built on each access.
            val rows = mutableListOf<MSTableRow>()
            // A null child list gives an empty result.
            msTableRows?.forEach { child ->
                if (child is MSTableRow) {
                    rows.add(child)
                } else if (child is MSSdt) {
                    // An sdt whose content or rows are null adds nothing.
                    child.msSdtContent?.msTableRows?.let { rows.addAll(it) }
                }
            }
            return rows
        }
}

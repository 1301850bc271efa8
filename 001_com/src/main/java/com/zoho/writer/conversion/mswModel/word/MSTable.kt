/*
 * Maps a WordprocessingML tbl element to and from XML, holding a mixed child list of rows and
 * content controls that rows reads flat and createRow appends to.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlPolyChildren
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
@XmlSerialName("tbl", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
data class MSTable(
    @XmlSerialName("tblPr", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var msTableProperty: MSTableProperty? = null,
    @XmlSerialName("tblGrid", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var msTableGrid: MSTableGrid? = null,
    @XmlPolyChildren([".MSTableRow", ".MSSdt"])
    var msTableRows: MutableList<MSTableChild>? = ArrayList(),
    @XmlSerialName("tblGridChange", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var msTableGridChange: MSTableGridChange? = null
) : MSBodyChildNode {
    // Direct rows plus the rows wrapped in content controls (sdt)
    val rows: List<MSTableRow>
        get() {
            val rows :MutableList<MSTableRow> = ArrayList()
            // Builds a new list on each call and unwraps one level of sdt, so children [row, sdt
            // with 2 rows, row] give 4 rows; an sdt without content adds none.
            this.msTableRows?.forEach {
                if(it is MSTableRow){
                    rows.add(it)
                }
                else if(it is MSSdt){
                    val childrens = it.msSdtContent?.msTableRows
                    if (childrens != null) {
                        rows.addAll(childrens)
                    }
                }
            }
            return rows
        }

    fun createRow(): MSTableRow {
        val row = MSTableRow()
        // Adds the row at the top level, not inside an sdt, and the !! throws if msTableRows was
        // set to null.
        msTableRows!!.add(row)
        return row
    }
}

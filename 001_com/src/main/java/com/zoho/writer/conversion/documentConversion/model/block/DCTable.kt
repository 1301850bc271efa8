/*
 * Represents a table: a block whose children may only be rows, plus a column count, column widths
 * and a table style.
 */
package com.zoho.writer.conversion.documentConversion.model.block

import com.zoho.writer.conversion.documentConversion.model.base.DCCompositeNode
import com.zoho.writer.conversion.documentConversion.model.base.DCNode
import com.zoho.writer.conversion.documentConversion.model.interfaces.DCBlock
import com.zoho.writer.conversion.documentConversion.model.style.DCTableStyle
import com.zoho.writer.conversion.documentConversion.model.value.DCLength

class DCTable : DCCompositeNode(), DCBlock {
    /**
     * Defaults to 1 and is not checked against the size of columnWidths or the cells per row.
     */
    var columnCount: Int = 1
    /**
     * An empty list means no widths are given.
     */
    var columnWidths: List<DCLength> = emptyList()
    var style: DCTableStyle = DCTableStyle()

    /**
     * Filters children on each read, returning only rows.
     */
    val rows: List<DCRow> get() {
        return children.filterIsInstance<DCRow>()
    }

    override fun accepts(child: DCNode): Boolean {
        return child is DCRow
    }

    /**
     * Copies the style, but assigns columnWidths by reference, so both tables share the same list
     * object; rows are not copied.
     */
    override fun shallowCopy(): DCNode {
        return DCTable().apply {
            columnCount = this@DCTable.columnCount
            columnWidths = this@DCTable.columnWidths
            style = this@DCTable.style.copy()
        }
    }
}

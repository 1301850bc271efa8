/*
 * Maps a DOC table row's sprms onto the target row and table styles: applyRowProperties reads
 * row.rowSprms in order, passing row-height sprms to applyRowHeight (which writes zwRow.style) and
 * header sprms to applyHeaderRow (which writes zwTable.style). Any other opcode is ignored.
 * Because the header count is a running total, each row should be applied only once.
 */
package com.zoho.writer.conversion.docImport.propertyFillers

import com.zoho.writer.conversion.docImport.model.DocTableRow
import com.zoho.writer.conversion.docImport.model.Sprm
import com.zoho.writer.conversion.docImport.utils.DocUnits
import com.zoho.writer.docTree.nodes.ZWRow
import com.zoho.writer.docTree.nodes.ZWTable
import com.zoho.writer.docTree.styles.ZWTableRowHeightRuleType
import kotlin.math.abs

/**
 * Applies DOC SPRMs to table row (ZWRow) properties.
 *
 * Handles row height and header rows.
 */
object DocRowPropertyFiller {

    fun applyRowProperties(row: DocTableRow, zwRow: ZWRow, zwTable: ZWTable) {
        for (sprm in row.rowSprms) {
            when (sprm.opcode) {
                0x9407 -> applyRowHeight(sprm, zwRow)
                0x3404 -> applyHeaderRow(sprm, zwTable)
            }
        }
    }

    /**
     * The sign of the twips value picks the rule: 360 gives 0.25 inch at least, -720 gives 0.5
     * inch exact, and 0 gives Auto with no height.
     */
    private fun applyRowHeight(sprm: Sprm, zwRow: ZWRow) {
        val dyaRowHeight = sprm.operandShort
        if (dyaRowHeight == 0) {
            zwRow.style.setHeightRule(ZWTableRowHeightRuleType.Auto)
        } else {
            if (dyaRowHeight > 0) {
                zwRow.style.setHeight(DocUnits.formatInches(dyaRowHeight / 1440.0))
                zwRow.style.setHeightRule(ZWTableRowHeightRuleType.Atleast)
            } else {
                // Negative value = exact height
                zwRow.style.setHeight(DocUnits.formatInches(abs(dyaRowHeight) / 1440.0))
                zwRow.style.setHeightRule(ZWTableRowHeightRuleType.Exact)
            }
        }
    }

    private fun applyHeaderRow(sprm: Sprm, zwTable: ZWTable) {
        // Each header row increments the table's header-row count
        val isHeader = sprm.operandBool
        if (isHeader) {
            // A null count starts from 0, so the first header row yields 1; a false operand leaves
            // the count unchanged.
            zwTable.style.theader = (zwTable.style.theader ?: 0) + 1
        }
    }
}

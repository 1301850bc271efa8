/*
 * Converts one ODT table row model into a ZWRow added to a ZWTable. The new row is styled from its
 * named row style before any of its cells are created. The header-row count on the table is then
 * updated, and the row's cells are walked in document order. Each master cell goes to the cell
 * filler, which returns how many horizontally covered cells follow it. That running count is the
 * state that decides whether each later covered cell becomes a horizontal (hmp) or a vertical
 * (vmp) merge placeholder.
 */
package com.zoho.writer.conversion.odtImport.propertyFillers

import com.zoho.writer.conversion.odtImport.OdtImportLogger
import com.zoho.writer.conversion.odtImport.OdtToZdocConversion
import com.zoho.writer.conversion.odtImport.model.OdtCoveredTableCell
import com.zoho.writer.conversion.odtImport.model.OdtStyle
import com.zoho.writer.conversion.odtImport.model.OdtStyleStore
import com.zoho.writer.conversion.odtImport.model.OdtTableCell
import com.zoho.writer.conversion.odtImport.model.OdtTableRow
import com.zoho.writer.docTree.nodes.ZWRow
import com.zoho.writer.docTree.nodes.ZWTable
import com.zoho.writer.docTree.styles.ZWTableMerge
import com.zoho.writer.docTree.styles.ZWTableRowHeightRuleType

class OdtRowPropertyFiller(
    private val conversionObj: OdtToZdocConversion,
    private val tablePropertyFiller: OdtTablePropertyFiller,
    private val cellPropertyFiller: OdtCellPropertyFiller
) {
    private val logger: OdtImportLogger = conversionObj.logger
    private val styleStore: OdtStyleStore = conversionObj.styleStore

    internal suspend fun processTableRowFromModel(
        row: OdtTableRow,
        zwTable: ZWTable,
        headerFooterFileName: String,
        isHeaderRow: Boolean = false
    ) {
        val zwRow = zwTable.createRow()

        row.styleName?.let { styleName ->
            styleStore.getStyle(styleName)?.let { odtStyle ->
                applyRowStyle(styleName, odtStyle, zwRow)
            }
        }

        if (isHeaderRow) {
            // theader holds the number of header rows and treats null as 0, so the third header
            // row processed sets it to 3.
            zwTable.style.theader = (zwTable.style.theader ?: 0) + 1
        }

        // Horizontal merge tracking: count pending covered cells that continue a master cell horizontally.
        var pendingHorizontalCoveredCells = 0

        for (child in row.cells) {
            when (child) {
                is OdtTableCell -> {
                    // Each repeated copy of the cell is processed separately and adds the
                    // number of horizontally covered cells it reports.
                    val repeat = child.numberColumnsRepeated?.takeIf { it > 1 } ?: 1
                    repeat(repeat) {
                        pendingHorizontalCoveredCells += cellPropertyFiller.processTableCellFromModel(
                            child, zwRow, headerFooterFileName
                        )
                    }
                }
                is OdtCoveredTableCell -> {
                    // coerceAtLeast makes a missing, zero or negative repeat count produce exactly
                    // one placeholder.
                    val repeat = (child.numberColumnsRepeated ?: 1).coerceAtLeast(1)
                    repeat(repeat) {
                        // Example: a master cell reports 2 covered cells and three covered cells
                        // follow it, so the first two become hmp and the third becomes vmp.
                        if (pendingHorizontalCoveredCells > 0) {
                            // Horizontal merge, zero-width
                            createCoveredMergeCell(zwRow, ZWTableMerge.hmp)
                            pendingHorizontalCoveredCells--
                        } else {
                            // Vertical merge continuation
                            createCoveredMergeCell(zwRow, ZWTableMerge.vmp)
                        }
                    }
                }
            }
        }
    }

    /**
     * Exact height takes precedence over minimum height, which takes precedence over optimal
     * height; if none is set, the height rule is left as the row's default. Any exception is
     * logged and swallowed, so the row may be left partly styled while conversion goes on.
     */
    private fun applyRowStyle(styleName: String, odtStyle: OdtStyle, zwRow: ZWRow) {
        try {
            val rowProps = styleStore.resolveTableRowProperties(styleName, odtStyle)
            val exactHeight = rowProps?.rowHeight
            val minHeight   = rowProps?.minRowHeight

            when {
                exactHeight != null -> {
                    // fo:row-height = fixed depth; editor uses Exact rule to freeze the height.
                    zwRow.style.height = tablePropertyFiller.toInchesString(exactHeight)
                    zwRow.style.heightRule = ZWTableRowHeightRuleType.Exact
                }
                minHeight != null -> {
                    // style:min-row-height = floor depth; rows may grow if content exceeds this.
                    zwRow.style.height = tablePropertyFiller.toInchesString(minHeight)
                    zwRow.style.heightRule = ZWTableRowHeightRuleType.Atleast
                }
                rowProps?.useOptimalRowHeight == "true" -> {
                    zwRow.style.heightRule = ZWTableRowHeightRuleType.Auto
                }
            }

            // Only the value "always" sets cantsplit, and no value ever clears it.
            rowProps?.keepTogether?.let { keepTogether ->
                if (keepTogether == "always") {
                    zwRow.style.cantsplit = true
                }
            }
        } catch (e: Exception) {
            logger.printError("Exception while processing row style", e)
        }
    }

    /**
     * Every placeholder gets a merge type and one empty paragraph; only hmp cells are also forced
     * to zero column span and zero width.
     */
    private fun createCoveredMergeCell(zwRow: ZWRow, mergeType: ZWTableMerge) {
        val cell = zwRow.createCell()
        cell.style.merge = mergeType
        if (mergeType == ZWTableMerge.hmp) {
            // Horizontal merge continuation — zero width
            cell.style.cspan = 0
            cell.style.wid = "0in"
        }
        // Copy the row height so the covered cell occupies the correct vertical space.
        tablePropertyFiller.copyRowHeightToCell(zwRow, cell)
        val paragraph = cell.createParagraph()
        paragraph.style.styleId = 0  // no paragraph style applied
    }
}

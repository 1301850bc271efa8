/*
 * Converts one Word table cell into a document-tree cell, then resolves vertical merges once the
 * whole table is built. applyTableCellProperty appends a cell to the row and copies width,
 * shading, borders, vertical alignment and padding onto a style seeded from the table's cell
 * margins. It then marks merge roles and appends placeholder cells for any spanned columns before
 * parsing the cell's content. Each grid column so gets its own child index.
 * processTableVerticalMergeCount needs that alignment to count merged cells down a column, so it
 * must run after all rows exist.
 */
package com.zoho.writer.conversion

import com.zoho.writer.conversion.mswModel.word.MSTableCell
import com.zoho.writer.conversion.utils.ConversionLogger
import com.zoho.writer.conversion.utils.ConvertUtil
import com.zoho.writer.docTree.nodes.ZWCell
import com.zoho.writer.docTree.nodes.ZWRow
import com.zoho.writer.docTree.nodes.ZWTable
import com.zoho.writer.docTree.styles.VerticalAlign
import com.zoho.writer.docTree.styles.ZWCellStyle
import com.zoho.writer.docTree.styles.ZWTableMerge
import com.zoho.writer.utils.Color

class DocxToZdocConversion(private val conversionLogger: ConversionLogger) {


    /**
     * gridBefore and gridAfter widen the span of this cell, so skipped leading or trailing grid
     * columns become part of its merge.
     */
    suspend fun applyTableCellProperty(zwTable: ZWTable, zwRow: ZWRow, msTableCell: MSTableCell, gridBefore: Int = 0, gridAfter: Int = 0, headerFooterFileName: String = "") {
        try {
            var msGridSpan = 1
            val zwCell: ZWCell = zwRow.createCell()

            // The row height is copied onto the cell before any property is read, so cells without
            // properties also get it.
            zwRow.style.ht?.let { zwCell.style.height = it }

            msTableCell.msTableCellProperty?.let { property ->
                var zwCellStyle = copyCellMarginsFromTable(zwTable.style, zwCell.style)

                try {

                    // A "dxa" width becomes inches. Any other type except "auto" is scaled against
                    // a base of 5000 and written with a "%" suffix. An "auto" width leaves the
                    // width unset.
                    property.msTcW?.let { tcW ->
                        if (tcW.msType == "dxa") {
                            tcW.msW?.let { msw ->
                                ConvertUtil.anyToInches(msw)?.let { zwCellStyle.width = it }
                            }
                        } else if (tcW.msType != "auto") {
                            tcW.msW?.let { msw ->
                                zwCellStyle.width = ConvertUtil.convertValueToPercentage(msw.toDouble(), 5000.0).toString() + "%"
                            }
                        }
                    }

                    property.msShd?.let { shd ->
                        var color: String? = shd.msFill
                        // A real color with an "auto" fill uses the color. For example, color
                        // "FF0000" with fill "auto" gives "FF0000". In every other case the fill
                        // is kept.
                        if (shd.msColor != null && shd.msColor != "auto" && shd.msFill == "auto") {
                            color = shd.msColor
                        }

                        // Pattern or clear shading with an automatic color sets no background
                        val isPatternOrClear = shd.msVal != null && (shd.msVal.contains("pct") || shd.msVal?.contains(
                                "clear") == true)
                        // A background is written unless the pattern is "pct" or "clear" and the
                        // chosen color is "auto".
                        if (!isPatternOrClear || color != "auto") {
                            val colorvalue = Color(color, shd.msThemeColor, shd.msThemeShade, shd.msThemeTint)
                            if (zwCellStyle is ZWCellStyle) {
                                zwCellStyle.cellBackground = colorvalue.toZWColor()
                            } else {
                                zwCellStyle.backgroundColor = colorvalue.toZWColor()
                            }
                        }
                    }

                    property.msBorders?.let { msBorder ->
                        val zwborder = toZWBorder(msBorder)
                        if (zwborder != null) {
                            zwCellStyle.border = zwborder
                        }
                    }

                    property.msVAlign?.let { valign ->
                        if (valign.msVal != null) {
                            zwCellStyle.verticalAlign = ConvertUtil.msVerticalAlignToZWVerticalAlign(valign.msVal)
                        }
                    }

                    property.msTcMar?.let { tableCellMargin ->

                        tableCellMargin.msLeft?.msW?.let { zwCellStyle.leftPadding = ConvertUtil.anyToInches(it) }
                        tableCellMargin.msRight?.msW?.let { zwCellStyle.rightPadding = ConvertUtil.anyToInches(it) }
                        tableCellMargin.msTop?.msW?.let { zwCellStyle.topPadding = ConvertUtil.anyToInches(it) }
                        tableCellMargin.msBottom?.msW?.let { zwCellStyle.bottomPadding = ConvertUtil.anyToInches(it) }
                    }

                } catch (e: Exception) {
                    conversionLogger.printError("CELL: Exception while processing table cell property", e)
                    conversionLogger.printError(property.toString())
                }
                zwCell.style = zwCellStyle as ZWCellStyle
            }

            // Example: gridSpan 2 with gridBefore 1 gives 3. That is one real cell followed by two
            // placeholders.
            msGridSpan = msTableCell.msTableCellProperty?.msGridSpan?.msVal?.toInt() ?: 1
            msGridSpan += gridBefore
            msGridSpan += gridAfter
            val isMergeStartCell = msTableCell.msTableCellProperty?.msVMerge?.msValue == "restart"
            val isMergeVerticalSpanCell = msTableCell.msTableCellProperty?.msVMerge?.msValue == "continue"
            // A "continue" cell keeps the vmp role even when it spans columns. The check below
            // stops fc from overwriting it.
            if (isMergeVerticalSpanCell) {
                zwCell.style.merge = ZWTableMerge.vmp
            }

            // cspan is written for any span above 1, and for a "restart" cell even when its span
            // is 1.
            if (msGridSpan > 1 || isMergeStartCell) {
                if (isMergeStartCell) {
                    zwCell.style.merge = ZWTableMerge.fc
                }

                if (msGridSpan > 1 && !isMergeVerticalSpanCell) {
                    zwCell.style.merge = ZWTableMerge.fc
                }
                zwCell.style.cspan = msGridSpan
            }


            // Placeholder cells for the horizontally merged columns
            for (i in 1 until msGridSpan) {
                val hcell: ZWCell = zwRow.createCell()
                with(hcell.style) {
                    merge = ZWTableMerge.hmp
                    cspan = 0
                    va = VerticalAlign.middle
                    wid = "0in"
                    zwRow.style.ht?.let { ht = it }
                }
            }

            // Content is parsed only into the first cell, after the placeholders are in place.
            parseMSChildrenNode(zwCell, msTableCell.msBodyChildNodes, headerFooterFileName)
            conversionLogger.printInfo("Table cell property successfully processed")
        } catch (e: Exception) {
            conversionLogger.printError("CELL: Exception while processing table cell property", e)

            conversionLogger.printError(msTableCell.msTableCellProperty.toString())
        }
    }

    // Sets the row span of each vertical merge start cell from the count of continued cells below it
    fun processTableVerticalMergeCount(zwTable: ZWTable) {
        var vmc = 1

        for (i in zwTable.children.indices) {
            val zwRow = zwTable.children[i] as ZWRow
            for (j in zwRow.children.indices) {
                val zwCell = zwRow.children[j] as ZWCell

                // Cells in the same column are found by the same child index in lower rows.
                // Counting stops at the first row whose cell there is not vmp. Example: an fc cell
                // in row 0, with vmp cells in rows 1 and 2 and a plain cell in row 3, gives rspan
                // 3.
                if (zwCell.style.merge == ZWTableMerge.fc) {
                    val mergeRowCount: Int = zwTable.children.size
                    var k = i + 1
                    while (k < mergeRowCount && (zwTable.children[k] as ZWRow).children[j].let {
                                val mergeCell = it as ZWCell
                                mergeCell.style.merge
                            } == ZWTableMerge.vmp) {
                        ++vmc
                        ++k
                    }
                }

                if (vmc > 1) {
                    zwCell.style.rspan = vmc
                }
                // The count is reset for every cell, so a span never carries over to the next
                // cell.
                vmc = 1
            }
        }
    }

}

/*
 * Converts a parsed Word table model into the editor's table node, copying the table-level
 * properties, the column grid, the rows and a style theme. applyTableProperty is the entry point.
 * It fills the table's common style from the Word table properties and resolves a Word table style
 * into a theme. It then builds column widths from the grid, converts each row, and finally pads
 * short rows and computes vertical merge counts, in that order. Failures while handling properties
 * are logged through the shared conversionLogger and do not stop row conversion.
 */
package com.zoho.writer.conversion

import com.zoho.writer.conversion.mswModel.word.MSStyle
import com.zoho.writer.conversion.mswModel.word.MSStyles
import com.zoho.writer.conversion.mswModel.word.MSTable
import com.zoho.writer.conversion.utils.ConversionLogger
import com.zoho.writer.conversion.utils.ConvertUtil
import com.zoho.writer.docTree.nodes.ZWRow
import com.zoho.writer.docTree.nodes.ZWTable
import com.zoho.writer.docTree.styles.ZWCommonTableStyle
import com.zoho.writer.docTree.styles.ZWTableCol
import com.zoho.writer.docTree.styles.ZWTableStyle
import com.zoho.writer.docTree.styles.ZWTableTheme
import com.zoho.writer.ds.ZWArrayList
import com.zoho.writer.ds.ZWDoublyLinkedList
import com.zoho.writer.utils.Color

/**
 * Holds per-file conversion state: a logger named after the input file and the Word style
 * collection used to look up table styles.
 */
class DocxToZdocConversion(fileExactName: String) {
    val conversionLogger = ConversionLogger(fileExactName)

    /**
     * Used for both named and default table style lookups; while it is null, no table style is
     * resolved, so no theme is applied.
     */
    private var msStyles: MSStyles? = null

    /**
     * Mutates zwTable in place and passes headerFooterFileName unchanged to every row conversion.
     * The outer try covers only the property block, so a failure there is logged and the grid and
     * rows are still converted.
     */
    suspend fun applyTableProperty(msTable: MSTable, zwTable: ZWTable, headerFooterFileName: String = "") {
        msTable.apply {
            try {
                msTableProperty?.let { tableProperty ->
                    val zwCommonTableStyle: ZWCommonTableStyle = zwTable.style
                    // Errors in this inner block are logged and skipped, so the width, theme and
                    // style lookup below still run.
                    try {
                        tableProperty.msTableBorders?.let {
                            zwCommonTableStyle.borders = toZWBorder(it)
                        }
                        tableProperty.msTableInd?.let { ind ->
                            ind.msW?.let { width ->
                                ConvertUtil.anyToInches(width)?.let {
                                    zwCommonTableStyle.leftMargin = it
                                }
                            }
                        }
                        tableProperty.msTableCellMar?.let { cellMar ->
                            cellMar.bottom?.msW?.let {
                                zwCommonTableStyle.setCellBottomPadding(ConvertUtil.anyToInches(it))
                            }
                            cellMar.top?.msW?.let {
                                zwCommonTableStyle.setCellTopPadding(ConvertUtil.anyToInches(it))
                            }
                            // Start and left both set the left padding, and end and right both set
                            // the right padding. Because left and end are applied later, they win
                            // when both values are present.
                            cellMar.start?.msW?.let {
                                zwCommonTableStyle.setCellLeftPadding(ConvertUtil.anyToInches(it))
                            }
                            cellMar.left?.msW?.let {
                                zwCommonTableStyle.setCellLeftPadding(ConvertUtil.anyToInches(it))
                            }
                            cellMar.right?.msW?.let {
                                zwCommonTableStyle.setCellRightPadding(ConvertUtil.anyToInches(it))
                            }
                            cellMar.end?.msW?.let {
                                zwCommonTableStyle.setCellRightPadding(ConvertUtil.anyToInches(it))
                            }
                        }
                        if (tableProperty.msTableBidirectionalVisual != null) {
                            zwCommonTableStyle.dir = "rtl"
                        }
                        tableProperty.msJc?.msVal?.let {
                            zwCommonTableStyle.align = msTableAlignToZWTable(it)
                        }
                        tableProperty.msShd?.let {
                            // A fill of "auto" is skipped and leaves any existing background as it
                            // was. The colour is set only when the style is the full table style
                            // type.
                            if (it.msFill != "auto" && zwCommonTableStyle is ZWTableStyle) {
                                zwCommonTableStyle.backgroundColor =
                                    Color(it.msFill, it.msThemeColor, it.msThemeShade, it.msThemeTint).toZWColor()
                            }
                        }
                        tableProperty.msTableLayout?.msType?.let {
                            // Only "fixed" is copied into tbls_autofit; any other layout value
                            // leaves that field unchanged.
                            if (it == "fixed") {
                                zwCommonTableStyle.tbls_autofit = it
                            }
                        }
                        conversionLogger.printInfo("Table property successfully processed")
                    } catch (e: Exception) {
                        conversionLogger.printError("TABLE: Exception while processing table property", e)
                        conversionLogger.printError(tableProperty.toString())
                    }
                    zwTable.style = zwCommonTableStyle as ZWTableStyle

                    tableProperty.msTableW?.let { msNumVal ->
                        var colWidth = 0.0
                        // Only "dxa" and the two relative types are handled; any other width type
                        // leaves tableWidth unset.
                        when (msNumVal.msType) {
                            "dxa" -> {
                                msNumVal.msW?.let {
                                    ConvertUtil.anyToInches(it)?.let { width ->
                                        zwTable.style.tableWidth = width
                                    }
                                }
                            }
                            // Relative or automatic widths fall back to the sum of the grid columns
                            "pct", "auto" -> {
                                // For example, grid columns of 2000 and 3000 give colWidth 5000.0,
                                // which is passed as the string "5000.0". With no grid, the sum
                                // stays 0.0.
                                msTableGrid?.msGridCol?.forEach { gridCol ->
                                    gridCol.msW?.let {
                                        colWidth += it.toDouble()
                                    }
                                }
                                zwTable.style.tableWidth = ConvertUtil.anyToInches(colWidth.toString())
                            }
                        }
                    }
                    // Clears the theme's cell entry before any new theme is assigned below.
                    zwTable.style.theme.themeObj.tableProperty.cell = null

                    // A named style is looked up in msStyles. If there is no style id, or the
                    // lookup yields null, the elvis falls back to the document's default table
                    // style.
                    val tableStyle: MSStyle? = tableProperty.msTableStyle?.msVal?.let { styleId ->
                        var tableStyle: MSStyle? = null
                        if (styleId.isEmpty()) {
                            if (msStyles?.getTableStyle(styleId) != null) {
                                tableStyle = msStyles?.getTableStyle(styleId)
                            }
                        } else {
                            tableStyle = msStyles?.getTableStyle(styleId)
                        }
                        tableStyle
                    } ?: msStyles?.getDefaultMSTableStyle()

                    // A theme is built only when both a style and a table look element exist. Its
                    // paddings then fill only the cell sides the table left unset, so the explicit
                    // cell margins set above take precedence.
                    tableStyle?.let {
                        tableProperty.msTableLook?.let { msTblLook ->
                            zwTable.style.theme = getTableTheme(it, msTblLook)
                            setCellMarginsInsideTableProperties(zwTable.style.theme, zwTable.style)
                        }
                    }
                    conversionLogger.printInfo("Table property successfully processed")
                }
            } catch (e: Exception) {
                conversionLogger.printError("TABLE: Exception while processing table property", e)
                conversionLogger.printError(msTableProperty.toString())
            }

            // Each grid column with a width becomes one column entry, in grid order. Columns
            // without a width are dropped, and the new list replaces style.cols entirely.
            val zwTableCols = ZWArrayList<ZWTableCol>()
            msTableGrid?.msGridCol?.forEach { msGridCol ->
                msGridCol.msW?.let {
                    ZWTableCol(ConvertUtil.anyToInches(it)).also { col ->
                        zwTableCols.add(col)
                    }
                }
            }
            zwTable.style.cols = zwTableCols
        }
        msTable.rows.forEach {
            applyTableRowProperty(zwTable, it, headerFooterFileName)
        }
        // Padding runs after all rows are converted and before vertical merge counting, so the
        // merge pass sees rows of equal length.
        equalizeCells(zwTable)
        processTableVerticalMergeCount(zwTable)
    }

    // Pads every row with empty cells up to the widest row's cell count
    fun equalizeCells(zwTable: ZWTable) {
        // For example, rows with 2, 4 and 3 cells give a maximum of 4, so the first row gains two
        // cells and the third gains one.
        val maxCellsSize = zwTable.children.getMaxRowCells()
        zwTable.children.forEach { zwRow ->
            var cellCount = zwRow.children.size()
            while (maxCellsSize > cellCount) {
                zwRow.createCell()
                cellCount++
            }
        }
    }

    fun ZWDoublyLinkedList<ZWRow>.getMaxRowCells(): Int {
        // Starting at 1 keeps the result at 1 or more, so a row with no cells is still given one
        // cell.
        var maxCells = 1
        forEach {
            if (it.children.size() > maxCells) {
                maxCells = it.children.size()
            }
        }
        return maxCells
    }

    // Copies the theme's cell paddings onto the table style where the table doesn't set its own
    fun setCellMarginsInsideTableProperties(zwTableTheme: ZWTableTheme, zwCommonTableStyle: ZWCommonTableStyle) {
        // Nothing is copied when the theme has no table property.
        zwTableTheme.themeObj.tableProperty?.let { tableProps ->
            try {
                // A side is copied only when the theme defines it and the table style's own value
                // is null. For example, a theme pb with a null table pb is copied, while an
                // existing table pb is kept.
                if (tableProps.pb != null && zwCommonTableStyle.pb == null) {
                    zwCommonTableStyle.setCellBottomPadding(tableProps.pb!!)
                }
                if (tableProps.pl != null && zwCommonTableStyle.pl == null) {
                    zwCommonTableStyle.setCellLeftPadding(tableProps.pl!!)
                }
                if (tableProps.pt != null && zwCommonTableStyle.pt == null) {
                    zwCommonTableStyle.setCellTopPadding(tableProps.pt!!)
                }
                if (tableProps.pr != null && zwCommonTableStyle.pr == null) {
                    zwCommonTableStyle.setCellRightPadding(tableProps.pr!!)
                }
                conversionLogger.printInfo("Table margins successfully processed")
            } catch (e: Exception) {
                conversionLogger.printError("TABLE: Exception while processing margins inside table", e)
                conversionLogger.printError(tableProps.toString())
            }
        }
    }
}

/*
 * Works out the table-theme paragraph style for a paragraph inside a table cell.
 * getParaStylesFromTableTheme climbs from the paragraph to its table with getTable, picks a theme,
 * and starts from that theme's whole-table paragraph style. When any positional region of the
 * theme carries a paragraph style, it asks getCellLocArray which regions the cell falls in and
 * merges each region's paragraph style in the order returned. The width helper checks a table
 * style for a percentage unit.
 */
package com.zoho.writer.utils

import com.zoho.writer.constants.UNITS
import com.zoho.writer.docTree.nodes.ZWCell
import com.zoho.writer.docTree.nodes.ZWParagraph
import com.zoho.writer.docTree.nodes.ZWRow
import com.zoho.writer.docTree.nodes.ZWSection
import com.zoho.writer.docTree.nodes.ZWTable
import com.zoho.writer.docTree.styles.ZWBorderValue
import com.zoho.writer.docTree.styles.ZWBorders
import com.zoho.writer.docTree.styles.ZWCommonCellStyle
import com.zoho.writer.docTree.styles.ZWDefaultParaStyle
import com.zoho.writer.docTree.styles.ZWStyle
import com.zoho.writer.docTree.styles.ZWTableStyle
import com.zoho.writer.docTree.styles.ZWTableTheme
import com.zoho.writer.docTree.styles.ZWTableThemeObj
import com.zoho.writer.docTree.styles.ZWThemeTableStyle
import com.zoho.writer.ds.ZWArrayList

object TableUtil {

    /**
     * Returns null when no paragraph is given or when the paragraph's direct parent is not a cell;
     * otherwise always returns a style, even when the theme defines no paragraph styling.
     */
    fun getParaStylesFromTableTheme(
        idx: Int,
        dtPara: ZWParagraph? = null,
        section: ZWSection
    ): ZWStyle? {
        dtPara?.let {
            if (dtPara.parent?.type != "cell") return null
            var paraStyleObj: ZWStyle = ZWDefaultParaStyle()
            // The theme comes from the table node itself first, then from the table's style, and
            // only when both are absent from the shared default theme.
            val tableNode = getTable(dtPara)
            var theme = ZWTableTheme.ZWDefaultTableTheme
            if (tableNode?.theme != null) theme = tableNode.theme
            else if (tableNode?.style?.theme != null) theme = tableNode.style.theme
            // No theme on the table: set up the default theme with white cells and solid black borders
            else theme.also { tblTheme ->
                tblTheme.also { tblStyle ->
                    tblStyle.themeObj = ZWTableThemeObj(ZWThemeTableStyle().also { wholeTbl ->
                        wholeTbl.cell = ZWCommonCellStyle().apply {
                            bgc = "rgb(255,255,255)"
                        }
                        wholeTbl.borders = ZWBorders(). also {
                            it.borderTop = ZWBorderValue(color = "rgb(0,0,0)", "0px", type = "solid")
                            it.borderBottom = ZWBorderValue(color = "rgb(0,0,0)", "0px", type = "solid")
                            it.borderLeft = ZWBorderValue(color = "rgb(0,0,0)", "0px", type = "solid")
                            it.borderRight = ZWBorderValue(color = "rgb(0,0,0)", "0px", type = "solid")
                            it.insideH = ZWBorderValue(color = "rgb(0,0,0)", "0px", type = "solid")
                            it.insideV = ZWBorderValue(color = "rgb(0,0,0)", "0px", type = "solid")

                        }

                    })
                    tblTheme.themeName="theme2"
                }
            }
            // The theme-wide paragraph style, when present, replaces the fresh ZWDefaultParaStyle
            // as the base that region styles are merged into.
            theme.themeObj.para?.apply {
                paraStyleObj = this
            }
            // The cell's position is only looked up when some region could contribute paragraph
            // styling; otherwise the base style is returned unchanged.
            if (theme.themeObj.tableProperty.para != null || listOf<ZWThemeTableStyle?>(
                    theme.themeObj.band1Horz,
                    theme.themeObj.firstRow,
                    theme.themeObj.firstColumn,
                    theme.themeObj.lastRow,
                    theme.themeObj.lastColumn,
                    theme.themeObj.band2Horz,
                    theme.themeObj.band1Vert,
                    theme.themeObj.band2Vert
                ).any { it?.para != null }
            ) {
                // These casts rely on the cell check above and on a cell's parent being a row.
                val dtCell = dtPara.parent as ZWCell
                val dtRow = dtCell.parent as ZWRow
                // Child indexes are shifted to 1-based positions because getCellLocArray compares
                // them with 1 and with the counts; a row with no parent gives a row count of 0, so
                // lastRow can then never match.
                val rowIdx = dtRow.getChildIndex() + 1
                val rowCount = dtRow.parent?.children?.size ?: 0
                val cellIdx = dtCell.getChildIndex() + 1
                val cellCount = dtRow.children.size
                val existingArray = getCellLocArray(
                    rowIdx,
                    cellIdx,
                    rowCount,
                    cellCount,
                    theme.themeObj
                )

                // Region styles are merged in the order getCellLocArray adds them: row edge,
                // column edge, vertical band, horizontal band.
                for (loc in existingArray) {
                    when (loc) {
                        "band1Horz" -> {
                            theme.themeObj.band1Horz?.apply {
                                if (this.para != null) paraStyleObj =
                                    DocUtil.mergeStyleObject(paraStyleObj, this.para!!) as ZWDefaultParaStyle
                            }
                        }
                        "band1Vert" -> {
                            theme.themeObj.band1Vert?.apply {
                                if (this.para != null) paraStyleObj =
                                    DocUtil.mergeStyleObject(paraStyleObj, this.para!!) as ZWDefaultParaStyle
                            }
                        }
                        "band2Horz" -> {
                            theme.themeObj.band2Horz?.apply {
                                if (this.para != null) paraStyleObj =
                                    DocUtil.mergeStyleObject(paraStyleObj, this.para!!) as ZWDefaultParaStyle
                            }
                        }
                        "band2Vert" -> {
                            theme.themeObj.band2Vert?.apply {
                                if (this.para != null) paraStyleObj =
                                    DocUtil.mergeStyleObject(paraStyleObj, this.para!!) as ZWDefaultParaStyle
                            }
                        }
                        "firstColumn" -> {
                            theme.themeObj.firstColumn?.apply {
                                if (this.para != null) paraStyleObj =
                                    DocUtil.mergeStyleObject(paraStyleObj, this.para!!) as ZWDefaultParaStyle
                            }
                        }
                        "firstRow" -> {
                            theme.themeObj.firstRow?.apply {
                                if (this.para != null) paraStyleObj =
                                    DocUtil.mergeStyleObject(paraStyleObj, this.para!!) as ZWDefaultParaStyle
                            }
                        }
                        "lastRow" -> {
                            theme.themeObj.lastRow?.apply {
                                if (this.para != null) paraStyleObj =
                                    DocUtil.mergeStyleObject(paraStyleObj, this.para!!) as ZWDefaultParaStyle
                            }
                        }
                        "lastColumn" -> {
                            theme.themeObj.lastColumn?.apply {
                                if (this.para != null) paraStyleObj =
                                    DocUtil.mergeStyleObject(paraStyleObj, this.para!!) as ZWDefaultParaStyle
                            }
                        }
                    }
                }
            }
            // With no regional paragraph styling this is the theme-wide paragraph style, or a
            // plain ZWDefaultParaStyle when the theme has none.
            return paraStyleObj
        }
        return null
    }

    fun isTableWidthInPercentage(format: ZWTableStyle): Boolean {
        // True when UNITS.PERCENTAGE appears anywhere in the width string.
        return format.wid.contains(UNITS.PERCENTAGE)
    }

    fun isRangeContainsImage(from: Int, to: Int): Boolean {
        return false;
    }

    fun isRangeContainsTable(start: Int, end: Int): Boolean {
        return false;
    }

    /**
     * Expects the paragraph to sit directly in a cell, in a row, in the table; a missing ancestor
     * at any level yields null.
     */
    fun getTable(paraNode: ZWParagraph): ZWTable? {
        return paraNode.parent?.parent?.parent as ZWTable?
    }

    /**
     * Lists the theme regions that apply to the cell at 1-based rowIndex and cellIndex, counting
     * only regions the theme defines. Example: row 1, cell 3, in a table of 4 rows and 3 columns
     * with every region defined gives firstRow, lastColumn and band2Vert; row 1 gets no horizontal
     * band because banding starts after a styled first row.
     */
    fun getCellLocArray(
        rowIndex: Int,
        cellIndex: Int,
        rowCount: Int,
        colCount: Int,
        tblLook: ZWTableThemeObj
    ): ZWArrayList<String> {
        val locArray = ZWArrayList<String>()

        // First row takes precedence over last row, so in a one-row table only firstRow is added;
        // the same holds for first and last column below.
        if (tblLook.firstRow != null && rowIndex == 1) {
            locArray.add("firstRow")
        } else if (tblLook.lastRow != null && rowIndex == rowCount) {
            locArray.add("lastRow")
        }

        if (tblLook.firstColumn != null && cellIndex == 1) {
            locArray.add("firstColumn")
        } else if (tblLook.lastColumn != null && cellIndex == colCount) {
            locArray.add("lastColumn")
        }

        // When a first column is styled, banding starts after it, so columns 2 and 4 get
        // band1Vert and columns 3 and 5 band2Vert. Without one, columns 1 and 3 get band1Vert.
        if (tblLook.band1Vert != null || tblLook.band2Vert != null) {
            if (tblLook.firstColumn != null) {
                if (cellIndex % 2 == 0) locArray.add("band1Vert") else if (cellIndex > 1) locArray.add("band2Vert")
            } else {
                if (cellIndex % 2 == 1) locArray.add("band1Vert") else locArray.add("band2Vert")
            }
        }
        // Rows follow the column rule: with a styled first row, rows 2 and 4 get band1Horz, rows 3
        // and 5 get band2Horz, and row 1 gets none.
        if (tblLook.band1Horz != null || tblLook.band2Horz != null) {
            if (tblLook.firstRow != null) {
                if (rowIndex % 2 == 0) locArray.add("band1Horz") else if (rowIndex > 1) locArray.add("band2Horz")
            } else {
                if (rowIndex % 2 == 1) locArray.add("band1Horz") else locArray.add("band2Horz")
            }
        }
        return locArray
    }
}

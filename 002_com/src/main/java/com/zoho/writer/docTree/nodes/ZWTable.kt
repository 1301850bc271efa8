/*
 * Models a table node in the document tree. Its rows sit in a doubly linked list, and its
 * ZWTableStyle holds the table width, alignment, direction, outer borders and the per-column
 * widths. The convenience constructor splits the width evenly into columns and adds rows that each
 * get one cell per column. addRow links a row to this table and, when getSection returns a
 * section, queues a "create" operation there under the row's id. The border helpers write border
 * values into the styles of the affected cells, and setColumnWidth moves width between a column
 * and its neighbour.
 */
package com.zoho.writer.docTree.nodes

import com.zoho.writer.docTree.DTOperation
import com.zoho.writer.docTree.styles.ZWBorderValue
import com.zoho.writer.docTree.styles.ZWBorders
import com.zoho.writer.docTree.styles.ZWRowStyle
import com.zoho.writer.docTree.styles.ZWTableCol
import com.zoho.writer.docTree.styles.ZWTableStyle
import com.zoho.writer.docTree.styles.ZWTableTheme
import com.zoho.writer.ds.ZWArrayList
import com.zoho.writer.ds.ZWDoublyLinkedList
import com.zoho.writer.utils.ConvertUtil
import com.zoho.writer.utils.Utils

class ZWTable(
    override var start: Int,
    override var end: Int,
    override var style: ZWTableStyle
) : ZWChild(), ZWTextContainer, ZWTableContainer {
    override val type = "table"
    /**
     * Kotlin lazy computes this from style.borders on first read and caches it, so later changes
     * to style.borders are not reflected here.
     */
    val borderProperties: BorderProperties by lazy { getBorderProps() }
    override val children =
        ZWDoublyLinkedList<ZWRow>()
    val theme: ZWTableTheme
        get() = this.style.theme

    /**
     * Builds a table with the given numbers of rows and columns. For example, colSize 3 and "100%"
     * gives three columns of roughly 33.33% each. getComputedCols throws an Error unless the width
     * unit is %, in or mm.
     */
    constructor(rowSize: Int, colSize: Int, tableWidth: String = "100%", tableId: String = "tb-" + Utils.getRandomString(4)) : this(
        0,
        0,
        getInternalTableStyle(colSize, tableId, tableWidth)
    ) {
        // Each row is created with createCells = true, so every row gets as many cells as
        // style.cols has entries.
        for (rowIndex in 0 until rowSize) {
            this.createRow(true)
        }
    }

    fun addRow(row: ZWRow) {
        row.parent = this
        this.children.add(row)
        var sectionInfo = this.getSection()
        if (sectionInfo != null) {
            // The cast requires the row to be a ZWLeaf, otherwise Kotlin throws
            // ClassCastException. The operation is keyed by row.id in the section's nodesToUpdate.
            var operation = DTOperation(row as ZWLeaf, "create")
            sectionInfo.nodesToUpdate.push(row.id, operation)
        }
    }

    @JvmOverloads
    fun createRow(start: Int = 0, end: Int = 0, style: ZWRowStyle): ZWRow {
        val row = ZWRow(start, end, style)
        addRow(row);
        return row
    }

    @JvmOverloads
    fun createRow(createCells: Boolean = false): ZWRow {
        val row = ZWRow(0, 0, ZWRowStyle())
        if (createCells) {
            for (i in 0 until this.style.cols.size) {
                row.createCell()
            }
        }
        addRow(row)
        return row
    }

    /**
     * Sets the table to 100% and gives every column the same whole-percent width by integer
     * division. With 3 columns each becomes 33%, so the widths add up to 99%, not 100%.
     */
    fun setAutoFitWidth() {
        this.style.wid = "100%"
        if (this.style.cols.isEmpty()) {
            if (this.children.isNotEmpty()) {
                // With no column entries, the column count is taken from the first row's cells. A
                // first row with zero cells makes 100 / 0 throw ArithmeticException.
                val cells = (this.children[0] as ZWRow).children.size
                var cols = ZWArrayList<ZWTableCol>()
                val colWid = 100 / cells
                for (i in 0 until cells)
                    cols.add(ZWTableCol("${colWid}%"))
                this.style.cols = cols
            }
        } else {
            val colWid = 100 / this.style.cols.size
            this.style.cols.forEach {
                it.wt = "${colWid}%"
            }
        }
    }

    /**
     * Gives every cell of every row a new ZWBorders whose all-side border is the default border
     * with its width set to 0px.
     */
    fun removeBorders() {
        this.children.forEach {
            it.children.forEach { cell ->
                val border = ZWBorderValue.defaultBorder
                border.width = "0px"
                val borders = ZWBorders()
                borders.all = border
                cell.style.borders = borders
            }
        }
    }


    fun isTableBreakAllowedState(): Boolean {
        return false
    }

    fun getCols(): Array<ZWTableCol> {
        return this.style.cols.toTypedArray()
    }

    fun getTableWidth(): String {
        return this.style.wid
    }

    fun getTableAlign(): String {
        // A null alignment is reported as "left".
        return this.style.al?.name ?: "left"
    }

    fun isRTLDirection(): Boolean {
        // Only the exact string "rtl" counts as right-to-left.
        return this.style.dir == "rtl"
    }

    fun getLastRow(): ZWRow? {
        return this.children.last as ZWRow?
    }

    fun getFirstRow(): ZWRow? {
        return this.children.first as ZWRow?
    }

    /**
     * True only when the first cell of the first row is a merge start ("fc") whose spans cover
     * every row and column. For example, in a 3x4 table, rowSpan 3 and colSpan 4 gives true, and
     * colSpan 3 gives false.
     */
    fun isFullTableMerged(): Boolean {
        var result = false
        val row1 = this.children.first as ZWRow?
        val row1Cell = row1?.children?.first as ZWCell?

        if (row1Cell != null && row1Cell.mergeType == "fc") {
            val colsLen = this.getCols().size
            val rowSpan = row1Cell.rowSpan
            val colSpan = row1Cell.colSpan
            if (rowSpan != null && colSpan != null && rowSpan >= this.children.length && colSpan >= colsLen) {
                result = true
            }
        }
        return result
    }

    /**
     * The new width must use the same unit as the table width, or an Error is thrown. The column
     * trades width with its right neighbour, or its left one when it is the last column, so the
     * pair's total stays the same.
     */
    fun setColumnWidth(cellColumn: Int, width: String) {
        val unit = ConvertUtil.getAllUnit(width)
        val tableUnit = ConvertUtil.getAllUnit(this.getTableWidth())
        if (unit != tableUnit) throw Error("unit '${unit}' doesn't match table width unit ${this.getTableWidth()} at setCellColumnWidthInPercentage function")
        // A single column has no neighbour to trade width with, so its width stays as it is.
        if (this.style.cols.size == 1) return
        var currentCell = this.style.cols[cellColumn].wt
        // index is +1 for the right neighbour and becomes -1 when the left neighbour is used. The
        // final write needs this offset.
        var index = 1
        // current cell is not last column cell
        var nxtCell = if (cellColumn != this.style.cols.size - 1) this.style.cols[cellColumn + 1].wt
        else {
            index = -1;
            this.style.cols[cellColumn - 1].wt
        }

        val numericWidth = ConvertUtil.removeUnit(width).toFloat()
        val totalWidth = ConvertUtil.removeUnit(currentCell).toFloat() + ConvertUtil.removeUnit(nxtCell).toFloat()

        // between cell computation
        var newNxtCellWid = totalWidth - numericWidth
        var currentCellWid = width

        if (unit == "%") {
            if (numericWidth > totalWidth) {
                newNxtCellWid = 0f
                currentCellWid = "${totalWidth - newNxtCellWid}$unit"
            }
        } else {
            // For absolute units the neighbour keeps at least the equivalent of 20px. If less
            // would remain, the neighbour gets that minimum and the edited column gets the rest.
            val minimumWidth =
                ConvertUtil.removeUnit(ConvertUtil.anyToAnyUnit("20px", unit)).toFloat()
            if (totalWidth - numericWidth < minimumWidth) {
                newNxtCellWid = minimumWidth
                currentCellWid = "${totalWidth - newNxtCellWid}$unit"
            }
        }
        this.style.cols[cellColumn] = ZWTableCol(currentCellWid)
        this.style.cols[cellColumn + index] = ZWTableCol("${newNxtCellWid}$unit")
    }

    /**
     * True when the table has no rows or its first row has no cells. Only the first row is
     * inspected.
     */
    fun emptyRowOrCell(): Boolean {
        return if (this.children.isNotEmpty()) !this.children[0].children.isNotEmpty() else true
    }

    /**
     * Applies the border to the right side of the last cell in each row. Rows without cells are
     * skipped by the null-safe access.
     */
    fun setTableBorderRight(borderValue: ZWBorderValue) {
        if (this.emptyRowOrCell()) {
            return
        }
        this.children.forEach {
            val cell = it.children.last as ZWCell?
            cell?.style?.borderRight = borderValue
        }
    }

    /**
     * Applies the border to the left side of the first cell in each row.
     */
    fun setTableBorderLeft(borderValue: ZWBorderValue) {
        if (this.emptyRowOrCell()) {
            return
        }
        this.children.forEach {
            val cell = it.children.first as ZWCell?
            cell?.style?.borderLeft = borderValue
        }
    }

    /**
     * Applies the border to the top side of every cell in the first row.
     */
    fun setTableBorderTop(borderValue: ZWBorderValue) {
        if (this.emptyRowOrCell()) {
            return
        }
        val firstRow = this.children[0]
        firstRow.children.forEach {
            it.style.borderTop = borderValue
        }
    }

    /**
     * Applies the border to the bottom side of every cell in the last row.
     */
    fun setTableBorderBottom(borderValue: ZWBorderValue) {
        if (this.emptyRowOrCell()) {
            return
        }
        val lastRow = this.children[this.children.length - 1]
        lastRow.children.forEach {
            it.style.borderBottom = borderValue
        }
    }

    /**
     * Each side helper checks emptyRowOrCell on its own, so an empty table is left unchanged.
     */
    fun setTableOutsideBorders(borderValue: ZWBorderValue) {
        this.setTableBorderRight(borderValue)
        this.setTableBorderLeft(borderValue)
        this.setTableBorderTop(borderValue)
        this.setTableBorderBottom(borderValue)
    }

    /**
     * Sets only the sides that face another cell in the same row. With three cells, the first gets
     * a right border, the middle gets both, and the last gets a left border.
     */
    fun setTableInsideVerticalBorder(borderValue: ZWBorderValue) {
        if (this.emptyRowOrCell()) {
            return
        }
        this.children.forEach { row ->
            if (row.children.length == 1) return@forEach
            for (c in 0 until row.children.size) {
                val cell = row.children[c]
                if (c == 0) {
                    cell.style.borderRight = borderValue
                } else if (c == row.children.length - 1) {
                    cell.style.borderLeft = borderValue
                } else {
                    cell.style.borderRight = borderValue
                    cell.style.borderLeft = borderValue
                }
            }
        }
    }

    /**
     * Sets only the cell sides that face another row. The first row gets bottom borders, the last
     * row gets top borders, and middle rows get both.
     */
    fun setTableInsideHorizontalBorder(borderValue: ZWBorderValue) {
        if (this.emptyRowOrCell()) {
            return
        }

        // A one-row table has no inner horizontal edge.
        if (this.children.length == 1) return
        this.children.forEachIndexed { r, row ->
            row.children.forEach { cell ->
                if (r == 0) {
                    cell.style.borderBottom = borderValue
                } else if (r == this.children.length - 1) {
                    cell.style.borderTop = borderValue
                } else {
                    cell.style.borderBottom = borderValue
                    cell.style.borderTop = borderValue
                }
            }
        }
    }

    /**
     * Combines the inner vertical and inner horizontal rules in one pass. A single-cell row or a
     * single-row table skips the matching direction only.
     */
    fun setTableInsideBorders(borderValue: ZWBorderValue) {
        if (this.emptyRowOrCell()) {
            return
        }
        this.children.forEachIndexed { rowIndex, row ->
            for (c in 0 until row.children.size) {
                val cell = row.children[c]
                if (row.children.length != 1) {
                    if (c == 0) {
                        cell.style.borderRight = borderValue
                    } else if (c == row.children.length - 1) {
                        cell.style.borderLeft = borderValue
                    } else {
                        cell.style.borderRight = borderValue
                        cell.style.borderLeft = borderValue
                    }
                }
                if (this.children.length != 1) {
                    if (rowIndex == 0) {
                        cell.style.borderBottom = borderValue
                    } else if (rowIndex == this.children.length - 1) {
                        cell.style.borderTop = borderValue
                    } else {
                        cell.style.borderBottom = borderValue
                        cell.style.borderTop = borderValue
                    }
                }
            }
        }
    }

    /**
     * Each cell receives its own clone of a fresh ZWBorders that carries the value, so cells do
     * not share one borders object.
     */
    fun setTableAllBorders(borderValue: ZWBorderValue) {
        if (this.emptyRowOrCell()) {
            return
        }
        this.children.forEach { row ->
            row.children.forEach { cell ->
                val borders = ZWBorders()
                borders.border = borderValue
                cell.style.border = borders.clone()
            }
        }
    }

    /**
     * Converts the width and space of each border side in style.borders to pixel floats, storing
     * space as padding. Within a side that is present, a missing width or space becomes 0. Sides
     * that are absent, or a null style.borders, leave the BorderProperties defaults.
     */
    private fun getBorderProps(): BorderProperties {
        val borderProperties = BorderProperties()
        this.style.borders?.let {
            if (it.borderTop != null) {
                borderProperties.borderTop = it.borderTop?.width?.let { borderWidth ->
                    ConvertUtil.anyToPx(borderWidth).toFloat()
                } ?: 0F
                borderProperties.paddingTop = it.borderTop?.space?.let { pad ->
                    ConvertUtil.anyToPx(pad).toFloat()
                } ?: 0F
            }
            if (it.borderBottom != null) {
                borderProperties.borderBottom = it.borderBottom?.width?.let { borderWidth ->
                    ConvertUtil.anyToPx(borderWidth).toFloat()
                } ?: 0F
                borderProperties.paddingBottom = it.borderBottom?.space?.let { pad ->
                    ConvertUtil.anyToPx(pad).toFloat()
                } ?: 0F
            }
            if (it.borderLeft != null) {
                borderProperties.borderLeft = it.borderLeft?.width?.let { borderWidth ->
                    ConvertUtil.anyToPx(borderWidth).toFloat()
                } ?: 0F
                borderProperties.paddingLeft = it.borderLeft?.space?.let { pad ->
                    ConvertUtil.anyToPx(pad).toFloat()
                } ?: 0F
            }
            if (it.borderRight != null) {
                borderProperties.borderRight = it.borderRight?.width?.let { borderWidth ->
                    ConvertUtil.anyToPx(borderWidth).toFloat()
                } ?: 0F
                borderProperties.paddingRight = it.borderRight?.space?.let { pad ->
                    ConvertUtil.anyToPx(pad).toFloat()
                } ?: 0F
            }
        }
        return borderProperties
    }

    fun isTableColsWidthInPercentage(): Boolean {
        // Looks only at the first column. An empty column list makes first() throw
        // NoSuchElementException.
        return "%" in this.style.cols.first().wt
    }

    /**
     * Replaces all column widths with an even split of the new width, so any custom column widths
     * are lost. Only %, in and mm are accepted.
     */
    fun setTableWidth(width: String) {
        this.style.cols = getComputedCols(width, this.style.cols.size)
        this.style.wid = width
    }

    /**
     * Joins the rows' text in row order with no separator.
     */
    override fun getTextContent(document: ZWDocument?): String {
        return buildString {
            children.forEach {
                append(it.getTextContent(document))
            }
        }
    }

    /**
     * Gathers whatever each row's getTables returns. This table itself is not added here.
     */
    override fun getTables(): List<ZWTable> {
        val tables = ArrayList<ZWTable>()
        this.children.forEach {
            tables.addAll(it.getTables())
        }
        return tables
    }

    companion object {
        private fun getInternalTableStyle(
            colSize: Int,
            tableId: String,
            tableWidth: String
        ): ZWTableStyle {
            val zwCols = getComputedCols(tableWidth, colSize)

            val zwStyle = ZWTableStyle(
                theme = ZWTableTheme.getZWDefaultTableTheme(),
                id = tableId,
                wid = tableWidth,
                cols = zwCols
            )
            return zwStyle
        }

        /**
         * Divides the numeric width evenly by colSize and keeps the unit. For example, "6in" with
         * 4 columns gives four columns of "1.5in". The unit check runs after parsing, so a width
         * whose number cannot be parsed fails in toFloat first.
         */
        private fun getComputedCols(
            tableWidth: String,
            colSize: Int
        ): ZWArrayList<ZWTableCol> {
            val tableWidthLength = tableWidth.length
            val tableWidthNumeric = ConvertUtil.removeUnit(tableWidth).toFloat()
            val tableWidUnit = ConvertUtil.getAllUnit(tableWidth)
            if (tableWidUnit !in arrayOf("in", "mm", "%")) throw Error("Error, unsupported table width unit '$tableWidUnit', only '%', 'in', 'mm' are supported")
            val unskewedTableNumeric = tableWidthNumeric
            val zwCols = ZWArrayList<ZWTableCol>()
            for (colIndex in 0 until colSize) {
                zwCols.add(ZWTableCol("${unskewedTableNumeric / colSize}$tableWidUnit"))
            }
            return zwCols
        }
    }
}

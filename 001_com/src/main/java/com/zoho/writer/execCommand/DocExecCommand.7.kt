package com.zoho.writer.execCommand

import com.zoho.writer.docTree.ZRange
import com.zoho.writer.docTree.nodes.ZWCell
import com.zoho.writer.docTree.nodes.ZWDocument
import com.zoho.writer.docTree.nodes.ZWLeafNode
import com.zoho.writer.docTree.nodes.ZWParagraph
import com.zoho.writer.docTree.nodes.ZWRow
import com.zoho.writer.docTree.nodes.ZWTable
import com.zoho.writer.docTree.styles.ZWCellStyle
import com.zoho.writer.docTree.styles.ZWTableCol
import com.zoho.writer.docTree.styles.ZWTableMerge
import com.zoho.writer.docTree.styles.ZWTableStyle
import com.zoho.writer.ds.ZWArrayList
import com.zoho.writer.ds.ZWDoublyLinkedList
import com.zoho.writer.opGen.ZWDocSDK
import com.zoho.writer.ops.zwDocOp.ZWDocOpCollection
import com.zoho.writer.utils.ConvertUtil

class DocExecCommand(
    private val document: ZWDocument,
    private val sdkDoc: ZWDocSDK
): ExecCommand {

    // ========================================
    // TABLE OPERATIONS
    // ========================================


    /**
     * Splits the cell at the start of the range into two cells.
     *
     * @param range The range containing the cell to split
     * @return [ZWDocOpCollection] with the table changes
     */
    override fun splitCells(range: ZRange): ZWDocOpCollection {
        val start: Int = range.start
        // Each level of the chain, from node to cell to row to table, must exist. Otherwise the
        // command throws before any change is made.
        val treeNode: ZWLeafNode = this.document.getTreeNodeAtIndex(start) ?: throw Error("Cannot split cells: No valid node found at the specified position")
        val cell: ZWCell = treeNode.getSpecificParentNode("cell") as? ZWCell ?: throw Error("Cannot split cells: No table cell found at the specified position")
        val row: ZWRow = cell.parentNode as? ZWRow ?: throw Error("Cannot split cells: No table row found")
        val table: ZWTable = row.parentNode as? ZWTable ?: throw Error("Cannot split cells: No table found at the specified position")

        val cellFormats: ZWCellStyle = cell.style
        // The first cell of a merge cannot be split. Cells that only continue a merge fall through
        // to the split below.
        if (cellFormats.merge == ZWTableMerge.fc) {
            throw IllegalArgumentException("Cannot split cells: table does not support cells")
        }

        val currentCellIndex: Int = cell.childIndex
        val currentRowIndex: Int = row.childIndex

        // 1. Update column widths in table style
        val cols: ZWArrayList<ZWTableCol> = table.style.cols
        // The new widths take their unit from the table width, not the column. For example, with a
        // table width of "600px" and a column of "200px", the column becomes two columns of
        // "100.0px".
        val currentCellWidthUnit: String = ConvertUtil.getAllUnit(table.style.wid)
        val minCellWidthInPx: Int = 20
        val currentCol = cols[currentCellIndex]
        val currentWidthPx: Float = ConvertUtil.removeUnit(currentCol.wt)
        val halfWidthPx: Float = currentWidthPx / 2
        // Update current column width
        cols[currentCellIndex].wt = "$halfWidthPx$currentCellWidthUnit"
        // Insert new column with the other half width
        cols.add(currentCellIndex + 1, ZWTableCol("$halfWidthPx$currentCellWidthUnit"))
        // Verify minimum widths
        cols.forEach { col ->
            if (!(ConvertUtil.anyToPx(col.wt) > minCellWidthInPx)) {
                throw IllegalArgumentException("Cannot split cell: column width is too small to split")
            }
        }
        table.style.setTableCols(cols)

        // 2. Process rows in reverse order to insert cells
        val rows = table.allChildren
        // Rows are visited from last to first over a list built from the table's children, so
        // inserting cells never changes the rows still to be visited. Every row must have a cell
        // at currentCellIndex, or the lookup below fails.
        rows.toList().asReversed().forEach { rowNode ->
            val currentRow = rowNode as ZWRow
            val rowIdx = currentRow.childIndex
            val currentCell = currentRow.allChildren[currentCellIndex] as ZWCell
            val currentCellFormat: ZWCellStyle = currentCell.style
            if (rowIdx == currentRowIndex) {
                // Insert a new cell after the current cell in the same row
                val newCell = ZWCell(childCount = 1, charCount = 1, cellFormat = currentCellFormat.clone() as ZWCellStyle)
                newCell.appendChild(ZWParagraph(1, 1))
                currentRow.insertChildAfter(newNode = newCell, referenceNode = currentCell)
            } else {
                // Handle merged cells logic
                // Ensure the current and inserted cells belong to the same merged cell
                if (currentCellFormat.merge == ZWTableMerge.fc || currentCellFormat.merge == ZWTableMerge.none || currentCellFormat.merge == null) {
                    // The current cell becomes the first cell of the merge
                    currentCellFormat.merge = ZWTableMerge.fc
                    // Only a missing rspan is set, to 1. An existing row span is kept.
                    currentCellFormat.rspan = currentCellFormat.rspan ?: 1
                    currentCellFormat.cspan = (currentCellFormat.cspan ?: 1) + 1
                } else if (currentCellFormat.merge == ZWTableMerge.hmp) {
                    // An already merged cell widens its root merge cell instead
                    val rootMergeCell: ZWCell? = currentCell.rootMergeCell
                    // Increase the column span of the root merge cell
                    rootMergeCell?.style?.cspan = (rootMergeCell?.style?.cspan ?: 1) + 1
                }

                // Create an extracted cell that copies the format of the current cell
                val extractedCellFormat = currentCellFormat.clone() as ZWCellStyle
                // The inserted cell continues the merge. Its spans are cleared so that only the
                // merge's first cell carries rspan and cspan.
                extractedCellFormat.merge = ZWTableMerge.hmp
                extractedCellFormat.rspan = null
                extractedCellFormat.cspan = null
                val extractedCell = ZWCell(childCount = 1, charCount = 1, cellFormat = extractedCellFormat)
                extractedCell.appendChild(ZWParagraph(1, 1))
                // Insert the new cell after the current cell
                currentRow.insertChildAfter(newNode = extractedCell, referenceNode = currentCell)
            }
        }

        // Return any changes made to the document
        return this.sdkDoc.getAndClearChanges()
    }

    /**
     * Splits the table at the start of the range.
     *
     * @param range The range containing the table to split
     * @return [ZWDocOpCollection] with the table split changes
     */
    override fun splitTable(range: ZRange): ZWDocOpCollection {
        val startIndex: Int = range.start
        // Get the tree node at the current cursor position
        val treeNode: ZWLeafNode = this.document.getTreeNodeAtIndex(startIndex) ?: throw Error("Cannot split table: No valid node found at the specified position")
        // Get the parent table node
        val table: ZWTable = treeNode.getSpecificParentNode("table") as? ZWTable ?: throw Error("Cannot split table: No table found at the specified position")
        // Split the table into two parts at the cursor position
        table.splitAtIndex(startIndex, true)
        // Retrieve any changes made during the split operation
        return this.sdkDoc.getAndClearChanges()
    }

    /**
     * Distributes the columns in a table.
     *
     * @param range The range containing the table to distribute columns
     * @return [ZWDocOpCollection] with the table changes
     */
    override fun distributeColumns(range: ZRange): ZWDocOpCollection {
        val start: Int = range.start
        val treeNode: ZWLeafNode = this.document.getTreeNodeAtIndex(start) ?: throw Error("Cannot distribute columns: No valid node found at the specified position")
        val table: ZWTable = treeNode.getSpecificParentNode("table") as? ZWTable ?: throw Error("Cannot distribute columns: No table found at the specified position")
        val allColumns: ZWArrayList<Int> = ZWArrayList()
        // This lists every column index from 0 to size - 1, so all columns are distributed.
        for (i in 0..<table.style.cols.size) {
            allColumns.add(i)
        }
        return this.distributeColumnsCommon(table, allColumns)
    }

    /**
     * Distributes the columns in a table.
     *
     * @param table The table to distribute columns
     * @return [ZWDocOpCollection] with the table changes
     */
    override fun distributeColumns(table: ZWTable): ZWDocOpCollection {
        val columns: ZWArrayList<Int> = ZWArrayList()
        for (i in 0..<table.style.cols.size) {
            columns.add(i)
        }
        return this.distributeColumnsCommon(table, columns)
    }

    /**
     * Distributes the columns in a table.
     *
     * Adjusts column widths to be equal.
     *
     * @param table The table to distribute columns
     * @param selectedColumnNumbers The selected column numbers; all columns are distributed regardless
     * @return [ZWDocOpCollection] with the table changes
     */
    private fun distributeColumnsCommon(table: ZWTable, selectedColumnNumbers: ZWArrayList<Int>): ZWDocOpCollection {
        // 1. Get column information
        val cols: ZWArrayList<ZWTableCol> = table.style.cols
        val colCount: Int = cols.size
        // 2. Calculate equal width for each column
        val totalCols: Float = colCount.toFloat()
        // This gives equal percentage shares. For example, 3 columns give 33.333332% each. With no
        // columns the loop below adds nothing.
        val newWidth: Float = 100 / totalCols
        // 3. Create new columns with equal widths
        val newcols: ZWArrayList<ZWTableCol> = ZWArrayList()
        // Apply to all columns
        val cellWidth: String = "$newWidth%"
        for (i in 0..<colCount) {
            newcols.add(ZWTableCol(cellWidth))
        }
        // 4. Apply changes to the table
        table.style.setTableCols(newcols)
        // The table is set to 100%, so the percentage columns add up to its full width.
        table.style.setTableWidth("100%")
        // 5. Return any changes made
        return this.sdkDoc.getAndClearChanges()
    }

    /**
     * Distributes the rows in a table.
     *
     * @param range The range containing the table to distribute rows
     * @return [ZWDocOpCollection] with the table changes
     */
    override fun distributeRows(range: ZRange): ZWDocOpCollection {
        val start: Int = range.start
        val treeNode: ZWLeafNode = this.document.getTreeNodeAtIndex(start) ?: throw Error("Cannot distribute rows: No valid node found at the specified position")
        val table: ZWTable = treeNode.getSpecificParentNode("table") as? ZWTable ?: throw Error("Cannot distribute rows: No table found at the specified position")

        // This unchecked cast treats every child of the table as a ZWRow.
        val allRows: ZWDoublyLinkedList<ZWRow> = table.allChildren as ZWDoublyLinkedList<ZWRow>

        return this.distributeRowsCommon(table, allRows)
    }

    /**
     * Distributes the rows in a table.
     *
     * @param table The table to distribute rows
     * @return [ZWDocOpCollection] with the table changes
     */
    override fun distributeRows(table: ZWTable): ZWDocOpCollection {
        val allRows: ZWDoublyLinkedList<ZWRow> = table.allChildren as ZWDoublyLinkedList<ZWRow>
        return this.distributeRowsCommon(table, allRows)
    }

    /**
     * Distributes the rows in a table.
     *
     * @param table The table to distribute rows
     * @param rowsToDistribute The rows to distribute
     * @return [ZWDocOpCollection] with the table changes
     */
    private fun distributeRowsCommon(table: ZWTable, rowsToDistribute: ZWDoublyLinkedList<ZWRow>): ZWDocOpCollection {
        // Get number of rows in the original table
        val totalRows: Int = table.children.length
        // Verify preconditions
        if (totalRows == 0) {
            throw Error("Cannot distribute rows: Table has no rows")
        }
        if (rowsToDistribute.isEmpty()) {
            throw Error("Cannot distribute rows: No rows to distribute")
        }

        var totalHeight: Float = 0f
        var totalRowCount: Int = 0
        // Sum the heights of rows that have an explicit height
        rowsToDistribute.forEach { row ->
            row.style.ht?.let {
                // Heights in any unit are summed in px, so mixed units average correctly.
                totalHeight += ConvertUtil.anyToPx(it).toFloat()
                totalRowCount++
            }
        }

        // Calculate new height for each row as average over all rows to distribute
        val newHeight: Float = totalHeight / rowsToDistribute.size.toFloat()
        // When no row has an explicit height, the sum is 0 and the command throws instead of
        // writing zero heights.
        if (newHeight <= 0) {
            throw IllegalArgumentException("Cannot distribute rows: Table has no average height")
        }

        // Convert height to a string with 'px' suffix for consistency with ConvertUtil parsing
        val heightStr: String = "${newHeight}px"

        // Apply the calculated height:
        rowsToDistribute.forEach { row ->
            row.style.ht = heightStr
            // Update each cell in this row
            row.allChildren.forEach { cell ->
                (cell as ZWCell).style.ht = heightStr
            }
        }

        // Return any changes made to the document
        return sdkDoc.getAndClearChanges()
    }

    /**
     * Removes the row condition from a table row.
     *
     * @param range The range containing the table row to remove the condition from
     * @return [ZWDocOpCollection] with the table changes
     */
    override fun removeRowCondition(range: ZRange): ZWDocOpCollection {
        val startIndex: Int = range.start
        val treeNode: ZWLeafNode = this.document.getTreeNodeAtIndex(startIndex) ?: throw Error("Cannot remove row condition: No valid node found at the specified position")
        val cell: ZWCell = treeNode.getSpecificParentNode("cell") as? ZWCell ?: throw Error("Cannot remove row condition: No table cell found at the specified position")
        val row: ZWRow = cell.parentNode as? ZWRow ?: throw Error("Cannot remove row condition: No table row found")

        // Selected cells; none are collected here, so only the current row is updated
        val selectedCells: ZWArrayList<ZWCell> = ZWArrayList()

        // Extract unique rows from the selected cells
        val rowsToProcess: List<ZWRow> =
            if (selectedCells.length > 0) {
                // Distinct rows are used so that a row holding several selected cells is cleared
                // only once.
                selectedCells.mapNotNull { cell -> cell.parentNode as? ZWRow }.distinct()
            } else {
                // Fallback to the original row if no selected cells are found
                listOf(row)
            }

        // Process each row
        rowsToProcess.forEach { row ->
            row.style.setCondition(null)
            row.style.setPattern(null)
            row.style.setFieldInfos(null)
            row.style.setFtype(null)
        }

        return sdkDoc.getAndClearChanges()
    }

    /**
     * Fits the table width to the window.
     *
     * @param range The range containing the table to fit
     * @return [ZWDocOpCollection] with the table changes
     */
    override fun autoWidthForTable(range: ZRange): ZWDocOpCollection {
        val start: Int = range.start
        val treeNode: ZWLeafNode = this.document.getTreeNodeAtIndex(start) ?: throw Error("Cannot fit to window: No valid node found at the specified position")
        val table: ZWTable = treeNode.getSpecificParentNode("table") as? ZWTable
            ?: throw Error("Cannot fit to window: No table found at the specified position")

        val tableStyle: ZWTableStyle = table.style
        val cols: ZWArrayList<ZWTableCol> = tableStyle.cols
        val colsLen: Int = cols.length

        // A percentage width is read as its number. Any other unit is converted to px.
        val oldTableWidth: Float =
            if (tableStyle.wid?.contains("%") == true) {
            ConvertUtil.percentageToFloat(tableStyle.wid)
        } else {
            ConvertUtil.anyToPx(tableStyle.wid).toFloat()
        }
        tableStyle.wid = "100%"

        // Convert the column widths to percentages unless the table is already at 100%
        if (tableStyle.wid?.contains("%") != true || tableStyle.wid != "100%") {
            val newCols: ZWArrayList<ZWTableCol> = ZWArrayList()
            for (i in 0..<colsLen) {
                val oldColWidth: Float = ConvertUtil.anyToPx(cols.get(i).wt).toFloat()
                val newColWidth: Float =
                    if (oldTableWidth > 0) (oldColWidth / oldTableWidth) * 100 else 100f / colsLen
                // This truncates to three decimals, toward zero. For example, 33.33378 becomes
                // 33.333.
                val roundedWidth = (newColWidth * 1000).toInt() / 1000.0
                val newCol: ZWTableCol = ZWTableCol("$roundedWidth%")
                newCols.add(newCol)
            }

            tableStyle.cols = newCols
        }
        // The autofit mode is set to "window" in every case, whether or not the column widths were
        // rewritten.
        tableStyle.setTbls_autofit("window")

        return sdkDoc.getAndClearChanges()
    }

    /**
     * Converts a percentage-based table and its columns to fixed widths in inches.
     *
     * @param range The range containing the table to fix
     * @return [ZWDocOpCollection] with the table changes
     */
    override fun fixedWidthForTable(range: ZRange): ZWDocOpCollection {
        val start: Int = range.start
        val treeNode: ZWLeafNode = this.document.getTreeNodeAtIndex(start) ?: throw Error("Cannot fix column width: No valid node found at the specified position")
        val table: ZWTable = treeNode.getSpecificParentNode("table") as? ZWTable
            ?: throw Error("Cannot fix column width: No table found at the specified position")

        val tableStyle: ZWTableStyle = table.style
        val oldColList: ZWArrayList<ZWTableCol> = tableStyle.cols
        val colsLen: Int = oldColList.length

        // The width must be present and contain "%". A null width fails the !! assertion before
        // this message is reached.
        if (!tableStyle.wid?.contains("%")!!) {
            throw IllegalArgumentException("Table width is not percentage-based, cannot convert to fixed column width")
        }

        val oldTableWidth: Float = ConvertUtil.percentageToFloat(tableStyle.wid)
        // 96 px per inch, truncated to three decimals
        val tableWidth: Double = ((oldTableWidth / 96) * 1000).toInt() / 1000.0

        // For example, with oldTableWidth = 960 the width becomes "10.0in".
        tableStyle.wid = tableWidth.toString() + "in"

        val newCols: ZWArrayList<ZWTableCol> = ZWArrayList()
        for (i in 0..<colsLen) {
            val oldColWidth: Double = ConvertUtil.anyToPx(oldColList.get(i).wt).toDouble()
            // Column widths are read as percentages of oldTableWidth. For example, 25 with a table
            // value of 960 gives 240px, which is written as "2.5in".
            val valueInPx: Double = (oldColWidth / 100) * oldTableWidth
            // Like the table width, this is truncated toward zero to three decimals, so the column
            // widths can add up to slightly less than the table width.
            val colWidth: Double = ((valueInPx / 96) * 1000).toInt() / 1000.0

            val newCol: ZWTableCol = ZWTableCol(colWidth.toString() + "in")
            newCols.add(newCol)
        }

        tableStyle.cols = newCols
        // The table is marked as fixed autofit so that it keeps the inch widths.
        tableStyle.setTbls_autofit("fixed")

        return sdkDoc.getAndClearChanges()
    }


}

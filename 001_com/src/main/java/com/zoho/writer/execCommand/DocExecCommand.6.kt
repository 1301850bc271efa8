package com.zoho.writer.execCommand

import com.zoho.writer.docTree.ZRange
import com.zoho.writer.docTree.nodes.ZWCell
import com.zoho.writer.docTree.nodes.ZWDocument
import com.zoho.writer.docTree.nodes.ZWParagraph
import com.zoho.writer.docTree.nodes.ZWRow
import com.zoho.writer.docTree.nodes.ZWTable
import com.zoho.writer.docTree.styles.ZWCellStyle
import com.zoho.writer.docTree.styles.ZWParaStyle
import com.zoho.writer.docTree.styles.ZWRowStyle
import com.zoho.writer.docTree.styles.ZWTableCol
import com.zoho.writer.docTree.styles.ZWTableMerge
import com.zoho.writer.ds.ZWArrayList
import com.zoho.writer.opGen.ZWDocSDK
import com.zoho.writer.ops.zwDocOp.ZWDocOpCollection

class DocExecCommand(document: ZWDocument, sdkDoc: ZWDocSDK) : ExecCommand {
    
    private val document: ZWDocument = document
    private val sdkDoc: ZWDocSDK = sdkDoc
    
    override fun insertRows(
        range: ZRange,
        rowIdx: Int,
        noOfRowsToBeAdded: Int,
        after: Boolean,
        cellVals: ZWArrayList<ZWArrayList<ZWParagraph>>
    ): ZWDocOpCollection {
        // Throws Error if no node exists at range.start or the node has no table ancestor.
        val node = document.getTreeNodeAtIndex(range.start)
            ?: throw Error("Cannot insert row: No valid node found at the specified position")
        
        val table = node.getSpecificParentNode("table") as? ZWTable
            ?: throw Error("Cannot insert row: No table found")
        
        return insertRowsCommon(table, rowIdx, noOfRowsToBeAdded, after, cellVals)
    }
    
    override fun insertRows(
        table: ZWTable,
        rowIdx: Int,
        noOfRowsToBeAdded: Int,
        after: Boolean,
        cellVals: ZWArrayList<ZWArrayList<ZWParagraph>>
    ): ZWDocOpCollection {
        return insertRowsCommon(table, rowIdx, noOfRowsToBeAdded, after, cellVals)
    }
    
    /**
     * Common method for inserting rows.
     */
    private fun insertRowsCommon(
        table: ZWTable,
        rowIdx: Int,
        noOfRowsToBeAdded: Int,
        after: Boolean,
        cellVals: ZWArrayList<ZWArrayList<ZWParagraph>>
    ): ZWDocOpCollection {
        val allRows = table.getAllChildren()
        // An out-of-range rowIdx gives null, and the non-null cast then throws.
        val rowObj = allRows.getOrNull(rowIdx) as ZWRow
        
        return if (after) {
            insertRowAfterCommon(table, rowObj, noOfRowsToBeAdded, cellVals)
        } else {
            insertRowBeforeCommon(table, rowObj, noOfRowsToBeAdded, cellVals)
        }
    }
    
    /**
     * Create a new row for insertion, copying the reference row's row, cell and
     * first-paragraph styles without merge information.
     */
    private fun createNewRow(refRow: ZWRow): ZWRow {
        // The clone drops condition, pattern and mminfo, so the new row keeps only the plain
        // formatting.
        val rowStyle = (refRow.style.clone() as ZWRowStyle).apply {
            condition = null
            pattern = null
            mminfo = null
        }
        
        val row = ZWRow(1, 1, rowStyle)
        // Height is reset so the new row does not inherit a fixed height from the reference row.
        rowStyle.ht = "auto"
        
        for (refCellSibling in refRow.getAllChildren()) {
            val refCell = refCellSibling as ZWCell
            // Merge data is stripped so the new cell starts unmerged. handleMergedCellsOnRowInsert
            // then re-links it to any merge it falls inside.
            val cellStyle = (refCell.style.clone() as ZWCellStyle).apply {
                merge = null
                rspan = null
                cspan = null
                mminfo = null
            }
            
            val cell = ZWCell(1, 1, cellStyle)
            
            // Only the first paragraph's style is copied, never its content. If the first child is
            // not a paragraph, a default style is used.
            val refPara = refCell.children.first as? ZWParagraph
            val paraStyle = (refPara?.style?.clone() as? ZWParaStyle) ?: ZWParaStyle()
            val para = ZWParagraph(1, 1, paraStyle)
            
            cell.appendChild(para)
            row.appendChild(cell)
        }
        
        return row
    }
    
    /**
     * Insert row after a reference row.
     */
    private fun insertRowAfterCommon(
        table: ZWTable,
        rowObj: ZWRow,
        noOfRowsToBeAdded: Int,
        cellVals: ZWArrayList<ZWArrayList<ZWParagraph>>
    ): ZWDocOpCollection {
        val lastChild = rowObj.next == null
        
        repeat(noOfRowsToBeAdded) {
            val row = createNewRow(rowObj)
            constructRowsAndCells(row, cellVals)
            // Each new row consumes one entry from the front of cellVals.
            cellVals.removeFirstOrNull()
            
            // lastChild is read once, before any row is added. If rowObj was not last, each new
            // row goes directly after rowObj, ahead of the rows added in earlier iterations.
            if (lastChild) {
                table.appendChild(row)
            } else {
                val nextSibling = rowObj.next
                if (nextSibling is ZWRow) {
                    table.insertChildBefore(row, nextSibling)
                } else {
                    table.appendChild(row)
                }
            }
            
            handleMergedCellsOnRowInsert(rowObj, row, table, "after")
        }
        
        return sdkDoc.getAndClearChanges()
    }
    
    /**
     * Insert row before a reference row.
     */
    private fun insertRowBeforeCommon(
        table: ZWTable,
        rowObj: ZWRow,
        noOfRowsToBeAdded: Int,
        cellVals: ZWArrayList<ZWArrayList<ZWParagraph>>
    ): ZWDocOpCollection {
        repeat(noOfRowsToBeAdded) {
            val row = createNewRow(rowObj)
            constructRowsAndCells(row, cellVals)
            cellVals.removeFirstOrNull()
            
            // Every new row goes directly above rowObj, so rows added earlier end up above rows
            // added later.
            table.insertChildBefore(row, rowObj)
            
            handleMergedCellsOnRowInsert(rowObj, row, table, "before")
        }
        
        // rowObj's childIndex is read here, after the new rows were inserted above it.
        updateTableHeaderOnRowInsert(table, rowObj, noOfRowsToBeAdded)
        
        return sdkDoc.getAndClearChanges()
    }
    
    override fun insertColumns(
        range: ZRange,
        colIdx: Int,
        noOfColumnsToBeAdded: Int,
        after: Boolean,
        cellVals: ZWArrayList<ZWArrayList<ZWParagraph>>
    ): ZWDocOpCollection {
        val node = document.getTreeNodeAtIndex(range.start)
            ?: throw Error("Cannot insert column: No valid node found at the specified position")
        
        val table = node.getSpecificParentNode("table") as? ZWTable
            ?: throw Error("Cannot insert column: No table found")
        
        return insertColumnsCommon(table, colIdx, noOfColumnsToBeAdded, after, cellVals)
    }
    
    override fun insertColumns(
        table: ZWTable,
        colIdx: Int,
        noOfColumnsToBeAdded: Int,
        after: Boolean,
        cellVals: ZWArrayList<ZWArrayList<ZWParagraph>>
    ): ZWDocOpCollection {
        return insertColumnsCommon(table, colIdx, noOfColumnsToBeAdded, after, cellVals)
    }
    
    /**
     * Common method for inserting columns; the direction is flipped for RTL tables.
     */
    private fun insertColumnsCommon(
        table: ZWTable,
        colIdx: Int,
        noOfColsToBeAdded: Int,
        after: Boolean,
        cellVals: ZWArrayList<ZWArrayList<ZWParagraph>>
    ): ZWDocOpCollection {
        val rtl = table.isRTLDirection()
        // For RTL tables the child order runs opposite to the visual order, so "after" and
        // "before" swap.
        val finalAfter = if (rtl) !after else after
        val position = if (finalAfter) "after" else "before"
        
        val lastIdx = if (position == "after") {
            table.style.cols.size - 1
        } else {
            0
        }
        
        // Only true when inserting after and colIdx is at or past the last column. With "before",
        // finalAfter is false, so lastIdx 0 has no effect.
        val lastChild = finalAfter && colIdx >= lastIdx
        
        return insertColumnsInternal(table, colIdx, noOfColsToBeAdded, lastChild, position, cellVals)
    }
    
    /**
     * Internal column insertion implementation.
     * Column widths are reset to equal percentages of the full table width.
     */
    private fun insertColumnsInternal(
        table: ZWTable,
        columnIndex: Int,
        noOfColsToBeAdded: Int,
        lastChild: Boolean,
        position: String,
        cellVals: ZWArrayList<ZWArrayList<ZWParagraph>>
    ): ZWDocOpCollection {
        val tableCols = table.style.cols
        val colsLength = tableCols.size
        // Every column gets an equal share. For example, 3 existing columns plus 1 new one gives
        // 100 / 4 = 25.0, stored as "25.0%".
        val columnWidth = 100.0f / (colsLength + noOfColsToBeAdded)
        val newcols = ZWArrayList<ZWTableCol>()
        
        val colWidth = "${columnWidth}%"
        repeat(colsLength + noOfColsToBeAdded) {
            newcols.add(ZWTableCol(colWidth))
        }
        table.style.tableCols = newcols
        table.style.tableWidth = "100%"
        
        val rows = table.getAllChildren()
        
        // Rows are walked bottom-up while cellVals is consumed from its end, so the last entry of
        // cellVals fills the last row. Inside each entry, item j fills the j-th new cell.
        rows.reversed().forEach { rowObj ->
            val row = rowObj as ZWRow
            val cells = row.getAllChildren()
            // When the insertion point is past the last column, the row's last cell is the style
            // reference. Otherwise the cell at columnIndex is used, and the row's first cell if
            // that index is out of range.
            val refCellIdx = if (lastChild) cells.length - 1 else columnIndex
            val refCell = (if (refCellIdx in 0 until cells.length) cells[refCellIdx] else cells.first) as ZWCell
            
            repeat(noOfColsToBeAdded) {
                val cellStyle = (refCell.style?.clone() as? ZWCellStyle) ?: ZWCellStyle()
                cellStyle.merge = null
                cellStyle.rspan = null
                cellStyle.cspan = null
                cellStyle.mminfo = null
                
                val newCell = ZWCell(0, 0, cellStyle)
                
                val refCellChildren = refCell.getAllChildren()
                val refPara = refCell.getAllChildren().first as? ZWParagraph
                val paraStyle = (refPara?.style?.clone() as? ZWParaStyle) ?: ZWParaStyle()
                val newPara = ZWParagraph(0, 1, paraStyle)
                
                // When cellVals has no entry for this cell, the paragraph stays empty.
                cellVals.lastOrNull()?.getOrNull(it)?.let { cellVal ->
                    newPara.children.addAll(cellVal.children)
                }
                
                newCell.appendChild(newPara)
                
                if (lastChild) {
                    row.appendChild(newCell)
                } else if (position == "after") {
                    // New cells go before the cell at columnIndex + 1. If there is no such cell,
                    // they are appended.
                    val nextCell = cells.getOrNull(columnIndex + 1)
                    if (nextCell is ZWCell) {
                        row.insertChildBefore(newCell, nextCell)
                    } else {
                        row.appendChild(newCell)
                    }
                } else {
                    val refCellAtIdx = cells.getOrNull(columnIndex)
                    if (refCellAtIdx is ZWCell) {
                        row.insertChildBefore(newCell, refCellAtIdx)
                    } else {
                        row.appendChild(newCell)
                    }
                }
            }
            
            handleMergedCellsOnColumnInsert(row, columnIndex, noOfColsToBeAdded, lastChild, position)
            cellVals.removeLastOrNull()
        }
        
        return sdkDoc.getAndClearChanges()
    }
    
    /**
     * Handle merged cells on row insertion.
     */
    private fun handleMergedCellsOnRowInsert(
        rowObj: ZWRow,
        row: ZWRow,
        table: ZWTable,
        position: String
    ) {
        val refCells = rowObj.children
        refCells.forEachIndexed { cellIndex, refCellSibling ->
            val refCell = refCellSibling as ZWCell
            val mergeType = refCell.mergeType
            // Cells are matched by index. Reference cells with no counterpart in the new row are
            // skipped.
            val cell = row.children.getOrNull(cellIndex) as ZWCell? ?: return@forEachIndexed
            
            when (mergeType) {
                "fc" -> {
                    val rspan = refCell.rowSpan ?: 1
                    val cspan = refCell.colSpan ?: 1
                    // Only an "after" insert below a multi-row merge extends it. A "before" insert
                    // leaves the merge unchanged.
                    if (position == "after" && rspan > 1) {
                        refCell.style.rspan = rspan + 1
                        cell.style.merge = ZWTableMerge.vmp
                    } else if (position == "before") {
                    }
                }
                "vmp" -> {
                    // Walk up to the first cell of the vertical merge and extend its row span
                    var prevRow = rowObj.prev as? ZWRow
                    while (prevRow != null) {
                        // This walk stops at the first "fc" cell in the same column. The span
                        // grows by exactly one for each row inserted.
                        val prevCell = prevRow.children.getOrNull(cellIndex) as ZWCell?
                        if (prevCell?.mergeType == "fc") {
                            val rspan = prevCell.rowSpan ?: 1
                            prevCell.style.rspan = rspan + 1
                            cell.style.merge = ZWTableMerge.vmp
                            break
                        }
                        prevRow = prevRow.prev as? ZWRow
                    }
                }
            }
        }
    }
    
    /**
     * Handle merged cells on column insertion.
     */
    private fun handleMergedCellsOnColumnInsert(
        row: ZWRow,
        columnIndex: Int,
        noOfColsToBeAdded: Int,
        lastChild: Boolean,
        position: String
    ) {
        val cells = row.children
        val refCellIdx = if (lastChild) {
            // With lastChild the new cells were appended, so the original last cell sits before
            // them. For example, 4 cells plus 2 new ones gives length 6 and a reference index of
            // 3.
            cells.length - noOfColsToBeAdded - 1
        } else {
            columnIndex
        }
        val refCell = cells.getOrNull(refCellIdx) as ZWCell? ?: return
        val mergeType = refCell.mergeType
        
        when (mergeType) {
            "fc" -> {
                val cspan = refCell.colSpan ?: 1
                if (position == "after" && cspan > 1) {
                    // The span grows by the number of cells added. The new cells, at columnIndex +
                    // 1 + j or at the row's tail, are marked as horizontal merge parts.
                    refCell.style.cspan = cspan + noOfColsToBeAdded
                    
                    repeat(noOfColsToBeAdded) { j ->
                        val newCellIdx = if (lastChild) {
                            cells.length - noOfColsToBeAdded + j
                        } else {
                            columnIndex + 1 + j
                        }
                        val newCell = cells.getOrNull(newCellIdx) as ZWCell?
                        newCell?.style?.merge = ZWTableMerge.hmp
                    }
                }
            }
            "hmp" -> {
                // Walk left to the first cell of the horizontal merge and extend its column span
                var prevCell = refCell.prev as? ZWCell
                while (prevCell != null) {
                    if (prevCell.mergeType == "fc") {
                        val cspan = prevCell.colSpan ?: 1
                        prevCell.style.cspan = cspan + noOfColsToBeAdded
                        
                        repeat(noOfColsToBeAdded) { j ->
                            val newCellIdx = if (lastChild) {
                                cells.length - noOfColsToBeAdded + j
                            } else {
                                columnIndex + 1 + j
                            }
                            val newCell = cells.getOrNull(newCellIdx) as ZWCell?
                            newCell?.style?.merge = ZWTableMerge.hmp
                        }
                        break
                    }
                    prevCell = prevCell.prev as? ZWCell
                }
            }
        }
    }
    
    /**
     * Update table header on row insertion.
     */
    private fun updateTableHeaderOnRowInsert(table: ZWTable, rowObj: ZWRow, noOfRowsAdded: Int) {
        val theader = table.theader
        if (theader > 0) {
            val rowIndex = rowObj.childIndex
            if (rowIndex < theader) {
                // The header grows by the rows added only when rowObj's index is below the current
                // header count. With no header rows (0), nothing changes.
                table.style.theader = theader + noOfRowsAdded
            }
        }
    }

}

package com.zoho.writer.execCommand

import com.zoho.writer.docTree.ZRange
import com.zoho.writer.docTree.nodes.ZWCell
import com.zoho.writer.docTree.nodes.ZWDocument
import com.zoho.writer.docTree.nodes.ZWRoot
import com.zoho.writer.docTree.nodes.ZWRow
import com.zoho.writer.docTree.nodes.ZWTable
import com.zoho.writer.ds.ZWArrayList
import com.zoho.writer.opGen.ZWDocSDK
import com.zoho.writer.ops.ZWOpCellStyle
import com.zoho.writer.ops.zwDocOp.ZWDocOpCollection

class DocExecCommand(private val document: ZWDocument,
                     private val sdkDoc: ZWDocSDK) : ExecCommand {

    override fun updateCellStyle(range: ZRange, rowspan: Int, colspan: Int, style: ZWOpCellStyle): ZWDocOpCollection {
        val node = document.getTreeNodeAtIndex(range.start)
            ?: throw Error("Cannot update cell style: No valid node found at the specified position")
        
        val cell = node.getSpecificParentNode("cell") as? ZWCell
            ?: throw Error("Cannot update cell style: No cell found at the specified position")
        
        val cellsToAlign = ZWArrayList<ZWCell>()
        // A cell whose parent is not a ZWRow fails this cast and throws.
        val row = cell.parent as ZWRow
        
        val colIdx = cell.childIndex
        val rowIdx = row.childIndex
        
        // Add cells horizontally
        cellsToAlign.add(cell)
        var startCell: ZWCell? = cell.next as? ZWCell
        // Runs colspan - 1 - colIdx times, not colspan - 1: with colIdx 0 and colspan 3 it adds
        // the next two cells, with colIdx 2 and colspan 3 none. Missing neighbours are skipped, so
        // the list just ends short.
        for (i in colIdx until colspan - 1) {
            startCell?.let { cellsToAlign.add(it) }
            startCell = startCell?.next as? ZWCell
        }
        
        var nextRow = row.next as? ZWRow
        
        // Add cells vertically
        for (j in rowIdx until rowspan - 1) {
            // Picks the cell by child position in the next row, so rows holding fewer children
            // than colIdx add nothing for that row.
            startCell = nextRow?.allChildren?.getOrNull(colIdx) as? ZWCell
            startCell?.let { cellsToAlign.add(it) }
            
            startCell = startCell?.next as? ZWCell
            
            // Add cells horizontally for current row
            for (i in colIdx until colspan - 1) {
                startCell?.let { cellsToAlign.add(it) }
                startCell = startCell?.next as? ZWCell
            }
            
            nextRow = nextRow?.next as? ZWRow
        }
        
        // Apply style to all cells
        cellsToAlign.forEach { it.mergeStyle(style) }
        
        // Returns the ops produced by the style merges above.
        return sdkDoc.getAndClearChanges()
    }
    
    override fun updateCellStyle(cell: ZWCell, rowspan: Int, colspan: Int, style: ZWOpCellStyle): ZWDocOpCollection {
        val cellsToAlign = ZWArrayList<ZWCell>()
        val row = cell.parent as ZWRow
        
        val colIdx = cell.childIndex
        val rowIdx = row.childIndex
        
        // Add cells horizontally
        cellsToAlign.add(cell)
        var startCell: ZWCell? = cell.next as? ZWCell
        for (i in colIdx until colspan - 1) {
            startCell?.let { cellsToAlign.add(it) }
            startCell = startCell?.next as? ZWCell
        }
        
        var nextRow = row.next as? ZWRow
        
        // Add cells vertically
        for (j in rowIdx until rowspan - 1) {
            startCell = nextRow?.allChildren?.getOrNull(colIdx) as? ZWCell
            startCell?.let { cellsToAlign.add(it) }
            
            startCell = startCell?.next as? ZWCell
            
            // Add cells horizontally for current row
            for (i in colIdx until colspan - 1) {
                startCell?.let { cellsToAlign.add(it) }
                startCell = startCell?.next as? ZWCell
            }
            
            nextRow = nextRow?.next as? ZWRow
        }
        
        // Apply style to all cells
        cellsToAlign.forEach { it.mergeStyle(style) }
        
        return sdkDoc.getAndClearChanges()
    }
    
    override fun deleteTable(range: ZRange): ZWDocOpCollection {
        val node = document.getTreeNodeAtIndex(range.start)
            ?: throw Error("Cannot delete table: No valid node found at the specified position")
        
        val table = node.getSpecificParentNode("table") as? ZWTable
            ?: throw Error("Cannot delete table: No table found at the specified position")
        
        // Only a table whose parent is a ZWRoot can be deleted; any other parent throws.
        val parent = table.parentNode as? ZWRoot
            ?: throw Error("Cannot delete table: Table has no valid parent")
        
        parent.remove(table)
        return sdkDoc.getAndClearChanges()
    }
    
    override fun deleteTable(table: ZWTable): ZWDocOpCollection {
        val parent = table.parentNode as? ZWRoot
            ?: throw Error("Cannot delete table: Table has no valid parent")
        
        parent.remove(table)
        return sdkDoc.getAndClearChanges()
    }
    
    override fun deleteRows(range: ZRange, rowIdxs: ZWArrayList<Int>): ZWDocOpCollection {
        val node = document.getTreeNodeAtIndex(range.start)
            ?: throw Error("Cannot delete row: No valid node found at the specified position")
        
        val table = node.getSpecificParentNode("table") as? ZWTable
            ?: throw Error("Cannot delete row: No table found")
        
        return deleteRowsCommon(table, rowIdxs, range)
    }
    
    override fun deleteRows(table: ZWTable, rowIdxs: ZWArrayList<Int>): ZWDocOpCollection {
        return deleteRowsCommon(table, rowIdxs, null)
    }
    
    private fun deleteRowsCommon(tableNode: ZWTable, rowIds: ZWArrayList<Int>, range: ZRange?): ZWDocOpCollection {
        // A table with at most one row is deleted entirely
        if (tableNode.children.length <= 1) {
            // Zero or one row means nothing would remain, so the whole table goes.
            return deleteTable(tableNode)
        }
        
        // Calculate rowspan of first cell
        val firstRow = tableNode.children.first as ZWRow?
        val firstCell = firstRow?.children?.first as ZWCell?
        val rowspan = firstCell?.rowSpan ?: 1
        
        // If rowspan covers all rows, delete the entire table
        if (rowspan >= tableNode.children.length) {
            return deleteTable(tableNode)
        }
        
        // Delete rows in reverse order and handle merged cells
        rowIds.reversed().forEach { idx ->
            val row = tableNode.children.get(idx) as ZWRow
            // Merge bookkeeping reads row.prev and row.next, so it has to run while the row is
            // still attached.
            handleMergedCellsOnRowDelete(row, tableNode)
            tableNode.remove(row)
        }
        
        return sdkDoc.getAndClearChanges()
    }
    
    private fun handleMergedCellsOnRowDelete(row: ZWRow, table: ZWTable) {
        row.indexAtParent
        row.children.forEachIndexed { colIndex, childItem ->
            val cell = childItem as ZWCell
            when (cell.mergeType) {
                "vmp" -> {
                    // Find and update topmost merge cell
                    var prevRow = row.prev as? ZWRow
                    while (prevRow != null) {
                        // Cells are matched by child position, so a vertical merge part looks for
                        // its origin in the same slot of each earlier row and stops at the first
                        // "fc" found.
                        val prevCell = prevRow.children.getOrNull(colIndex) as ZWCell?
                        if (prevCell != null && prevCell.mergeType == "fc") {
                            val currentRspan = prevCell.rowSpan ?: 1
                            if (currentRspan > 1) {
                                prevCell.style.rspan = currentRspan - 1
                                // A span shrinking to 1x1 is no longer a merge, so all three merge
                                // attributes are cleared; rspan 2 with cspan 1 becomes a plain
                                // cell.
                                if (currentRspan - 1 == 1 && (prevCell.colSpan ?: 1) == 1) {
                                    prevCell.style.merge = null
                                    prevCell.style.rspan = null
                                    prevCell.style.cspan = null
                                }
                            }
                            break
                        }
                        prevRow = prevRow.prev as? ZWRow
                    }
                }
                "fc" -> {
                    val currentRspan = cell.rowSpan ?: 1
                    val currentCspan = cell.colSpan ?: 1
                    if (currentRspan > 1) {
                        // Deleting the origin row hands the merge to the cell below: rspan 3 with
                        // cspan 2 makes that cell an origin of rspan 2, cspan 2.
                        val nextRow = row.next as? ZWRow
                        val nextCell = nextRow?.children?.getOrNull(colIndex) as ZWCell?
                        if (nextCell != null) {
                            if (currentRspan - 1 == 1 && currentCspan == 1) {
                                nextCell.style.merge = null
                                nextCell.style.rspan = null
                                nextCell.style.cspan = null
                            } else {
                                nextCell.style.merge = cell.style.merge
                                nextCell.style.rspan = currentRspan - 1
                                nextCell.style.cspan = currentCspan
                            }
                        }
                    }
                }
            }
        }
    }
    
    private fun handleMergedCellsOnColumnDelete(cell: ZWCell, idx: Int, row: ZWRow, table: ZWTable) {
        when (cell.mergeType) {
            "hmp" -> {
                // Find and update leftmost merge cell
                var prevCell = cell.prev as? ZWCell
                while (prevCell != null) {
                    if (prevCell.mergeType == "fc") {
                        val currentCspan = prevCell.colSpan ?: 1
                        if (currentCspan > 1) {
                            prevCell.style.cspan = currentCspan - 1
                            if (currentCspan - 1 == 1 && (prevCell.rowSpan ?: 1) == 1) {
                                prevCell.style.merge = null
                                prevCell.style.rspan = null
                                prevCell.style.cspan = null
                            }
                        }
                        break
                    }
                    // A "vmp" cell to the left ends the search without changing any span.
                    if (prevCell.mergeType == "vmp") {
                        break
                    }
                    prevCell = prevCell.prev as? ZWCell
                }
            }
            "fc" -> {
                val currentCspan = cell.colSpan ?: 1
                val currentRspan = cell.rowSpan ?: 1
                if (currentCspan > 1) {
                    // Deleting the origin column moves the merge to the next cell: cspan 3 with
                    // rspan 2 leaves that cell as an origin of cspan 2, rspan 2.
                    val nextCell = cell.next as? ZWCell
                    if (nextCell != null) {
                        if (currentCspan - 1 == 1 && currentRspan == 1) {
                            nextCell.style.merge = null
                            nextCell.style.rspan = null
                            nextCell.style.cspan = null
                        } else {
                            nextCell.style.merge = cell.style.merge
                            nextCell.style.cspan = currentCspan - 1
                            nextCell.style.rspan = currentRspan
                        }
                    }
                }
            }
        }
    }
    
    override fun deleteColumns(range: ZRange, columnIndices: ZWArrayList<Int>): ZWDocOpCollection {
        val node = document.getTreeNodeAtIndex(range.start)
            ?: throw Error("Cannot delete column: No valid node found at the specified position")
        
        val table = node.getSpecificParentNode("table") as? ZWTable
            ?: throw Error("Cannot delete column: No table found at the specified position")
        
        return deleteColumnsCommon(table, columnIndices)
    }
    
    override fun deleteColumns(table: ZWTable, columnIndices: ZWArrayList<Int>): ZWDocOpCollection {
        return deleteColumnsCommon(table, columnIndices)
    }
    
    private fun deleteColumnsCommon(tableNode: ZWTable, colIds: ZWArrayList<Int>): ZWDocOpCollection {
        // Captured before the column list is trimmed, so the bounds check below uses the original
        // column count.
        val colLength = tableNode.style.cols.size
        
        // If deleting all columns, delete the entire table
        if (colIds.size >= colLength) {
            val parent = tableNode.parentNode as? ZWRoot
                ?: throw Error("Cannot delete columns: Table has no valid parent")
            parent.remove(tableNode)
            return sdkDoc.getAndClearChanges()
        }
        
        // Remove the deleted columns from the table style
        val tableCols = tableNode.style.cols
        // Descending order keeps each later index valid after earlier removals.
        colIds.sortedDescending().forEach { tableCols.removeAt(it) }
        tableNode.style.setTableCols(tableCols)
        
        // Delete columns in reverse order and handle merged cells
        colIds.sortedDescending().forEach { idx ->
            if (idx >= 0 && idx < colLength) {
                tableNode.allChildren.reversed().forEach { childItem ->
                    val row = childItem as ZWRow
                    // Rows with fewer children than idx, as after merges, are left untouched.
                    if (idx < row.allChildren.length) {
                        val cell = row.children.get(idx) as ZWCell
                        // Must run before the removal, since the merge handling reads cell.prev
                        // and cell.next.
                        handleMergedCellsOnColumnDelete(cell, idx, row, tableNode)
                        row.remove(cell)
                    }
                }
            }
        }
        
        return sdkDoc.getAndClearChanges()
    }
    
}

package com.zoho.writer.execCommand

import com.zoho.writer.docTree.ZRange
import com.zoho.writer.docTree.nodes.ZWCell
import com.zoho.writer.docTree.nodes.ZWDocument
import com.zoho.writer.docTree.nodes.ZWLeafNode
import com.zoho.writer.docTree.nodes.ZWRow
import com.zoho.writer.docTree.nodes.ZWTable
import com.zoho.writer.docTree.styles.ZWTableCol
import com.zoho.writer.docTree.styles.ZWTableMerge
import com.zoho.writer.opGen.ZWDocSDK
import com.zoho.writer.ops.zwDocOp.ZWDocOpCollection

// This file is an excerpt: part 8 of the DocExecCommand class. It holds the column and row
// move operations and the table transpose entry points, with their validity checks.
// Member used here, declared in another part of the class:
//   private fun transposeTableCommon(table: ZWTable): ZWDocOpCollection
class DocExecCommand(val document: ZWDocument, private val sdkDoc: ZWDocSDK) : ExecCommand {

    /**
     * Moves a column from one position to another within a table.
     *
     * WHAT:
     * Extends the "moveColumn" command to work on a selection (ZRange).
     * It finds the table at the start of the range and then calls the common logic.
     *
     * @param range The selection range.
     * @param fromIdx Source column index.
     * @param toIdx Destination column index.
     * @return ZWDocOpCollection containing the generated operations.
     */
    override fun moveColumn(range: ZRange, fromIdx: Int, toIdx: Int): ZWDocOpCollection {
        // Only the start of the selection is used to locate the table, and the nearest table
        // ancestor of that node is the one acted on.
        val node = document.getTreeNodeAtIndex(range.start)
            ?: throw Error("Cannot move column: No valid node found at the specified position")
        val table = node.getSpecificParentNode("table") as? ZWTable
            ?: throw Error("Cannot move column: No table found at the specified position")
        return moveColumnCommon(table, fromIdx, toIdx)
    }

    /**
     * Moves a column from one position to another within a table.
     *
     * WHAT:
     * Runs the "moveColumn" command directly on a given table.
     *
     * @param table The table object.
     * @param fromIdx Source column index.
     * @param toIdx Destination column index.
     * @return ZWDocOpCollection containing the generated operations.
     */
    override fun moveColumn(table: ZWTable, fromIdx: Int, toIdx: Int): ZWDocOpCollection {
        // This goes through the same checks as the range variant, so an out-of-range index or a
        // merged column fails the same way.
        return moveColumnCommon(table, fromIdx, toIdx)
    }

    /**
     * Executes the move column logic.
     *
     * Steps:
     * 1. Validate column indices are within table bounds
     * 2. Check if source column contains merged cells with cspan > 1 (prohibited)
     * 3. Check if destination is within a merged cell region (prohibited)
     * 4. Move the column width in table.style.cols
     * 5. For each row, move the corresponding cell from fromIdx to toIdx
     *
     * This function iterates through each row and cell becuase
     * the column index only identifies a slot, not an object.
     * unlike Rows where indices match the DOM children list directly.
     */
    private fun moveColumnCommon(table: ZWTable, fromIdx: Int, toIdx: Int): ZWDocOpCollection {
        // Validate column indices are within bounds
        val totalCols = table.style.cols.size
        // The bounds come from the width list in table.style.cols, not from a row's cell count.
        // Rows with fewer cells are skipped later instead of being rejected here.
        if (fromIdx !in 0 until totalCols) {
            throw Error("Cannot move column: Source column index $fromIdx is out of bounds (0 to ${totalCols - 1})")
        }
        if (toIdx !in 0 until totalCols) {
            throw Error("Cannot move column: Destination column index $toIdx is out of bounds (0 to ${totalCols - 1})")
        }

        // Check if move is even required
        require(fromIdx != toIdx) {
            "Source and destination column indices are the same, no move needed"
        }

        // Check if source column contains horizontal merged cells (cspan > 1) - prohibited
        require(isColumnEligibleForMove(table, fromIdx)) {
            "Cannot move column: Source column contains merged cells with cspan > 1"
        }

        // Check if destination is within a hmp range - prohibited
        if (!isDestinationValidForColumnMove(table, toIdx)) {
            // Callers can get either an Error from here or an IllegalArgumentException from the
            // require checks above, so they must handle both.
            throw Error("Cannot move column: Destination is within a merged cell region")
        }

        // Move the column width in table.style.cols
        moveColumnWidth(table, fromIdx, toIdx)

        // For each row, move the cell from fromIdx to toIdx
        table.allChildren.forEach { rowNode ->
            moveColumnCell(rowNode as ZWRow, fromIdx, toIdx)
        }

        // Get the changes and clear the producer
        return sdkDoc.getAndClearChanges()
    }

    /**
     * Checks if a column is eligible for move.
     * A column is not eligible if it has horizontal merges (cspan > 1) or hmp cells.
     * Vertical merges (rspan) are automatically excluded because rspan is stored at the
     * starting cell only, and rows with rspan cannot be moved.
     */
    private fun isColumnEligibleForMove(table: ZWTable, colIdx: Int): Boolean {
        table.children.forEach { rowNode ->
            val row = rowNode as ZWRow
            // getOrNull skips rows too short to have a cell at colIdx, so they never make the
            // column ineligible.
            val cell = row.children.getOrNull(colIdx) as? ZWCell
            cell?.let {
                // Check for horizontal merge (fc with cspan > 1)
                if (it.mergeType == "fc" && (it.colSpan?.toInt() ?: 1) > 1) {
                    return false
                }
                // Check for hmp - cannot move if source column has hmp cells
                if (it.mergeType == "hmp") {
                    return false
                }
            }
        }
        return true
    }

    /**
     * Checks if the destination column is valid for the move.
     * The destination is invalid if any cell at that column index is a hmp cell.
     */
    private fun isDestinationValidForColumnMove(table: ZWTable, toIdx: Int): Boolean {
        table.children.forEach { rowNode ->
            val row = rowNode as ZWRow
            val destCell = row.children.getOrNull(toIdx) as? ZWCell
            destCell?.let {
                // Only hmp blocks the destination. A fc or vmp cell at toIdx is allowed, because
                // the moved column carries no horizontal span that could overlap it.
                if (it.mergeType == "hmp") return false
            }
        }
        return true
    }

    /**
     * Moves the column width in table.style.cols from fromIdx to toIdx.
     */
    private fun moveColumnWidth(table: ZWTable, fromIdx: Int, toIdx: Int) {
        val cols = table.style.cols
        if (fromIdx < cols.size && toIdx < cols.size) {
            // Removing first and then inserting at toIdx leaves the entry exactly at toIdx. For
            // example, widths [a,b,c,d] moved from 1 to 3 become [a,c,d,b].
            val colData = cols.remove(fromIdx) as ZWTableCol
            cols.add(toIdx, colData)
        }
    }

    /**
     * Moves a cell from fromIdx to toIdx within a row.
     * The cells between the two positions shift by one place.
     */
    private fun moveColumnCell(row: ZWRow, fromIdx: Int, toIdx: Int) {
        val allCells = row.allChildren

        // Check if indices are valid (edge cases where some rows have fewer cells)
        if (fromIdx >= allCells.length) return

        // Get the cell to move
        val cellToMove = allCells.getOrNull(fromIdx) as? ZWLeafNode ?: return

        // The merge type and row span are read before the cell is moved, and the reset below works
        // from these saved values.
        val movingCell = cellToMove as ZWCell
        val mergeType = movingCell.mergeType
        val rowSpan = movingCell.rowSpan

        // Remove the cell from its current position
        row.remove(cellToMove)

        // Get the destination cell to insert before
        val destCell = allCells.getOrNull(toIdx)

        // Insert the cell at the target position
        if (destCell != null) {
            row.insertChildBefore(cellToMove, destCell as ZWCell)
        } else {
            // Destination is the last cell, append at the end
            row.appendChild(cellToMove)
        }

        // Reset merge attributes based on original merge type
        when (mergeType) {
            "fc" -> {
                // A missing rowSpan counts as 1. A fc that spans only its own row is turned back
                // into a plain cell.
                val rspan = rowSpan?.toInt() ?: 1
                if (rspan > 1) {
                    (cellToMove as ZWCell).style.merge = ZWTableMerge.fc
                    // A fc keeps its vertical span. For example, rspan 3 stays 3 and cspan becomes
                    // 1, since cspan > 1 was rejected before any cell moved.
                    cellToMove.style.rspan = rspan
                    cellToMove.style.cspan = 1
                } else {
                    (cellToMove as ZWCell).style.merge = null
                    cellToMove.style.rspan = null
                    cellToMove.style.cspan = null
                }
            }
            "vmp" -> {
                (cellToMove as ZWCell).style.merge = ZWTableMerge.vmp
                // A vmp stays a placeholder with no spans of its own, because the span is stored
                // only on its fc.
                cellToMove.style.rspan = null
                cellToMove.style.cspan = null
            }
            else -> {
                (cellToMove as ZWCell).style.merge = null
                cellToMove.style.rspan = null
                cellToMove.style.cspan = null
            }
        }
    }

    /**
     * Moves a row from one position to another within a table.
     *
     * WHAT:
     * Extends the "moveRow" command to work on a selection (ZRange).
     * It finds the table at the start of the range and then calls the common logic.
     *
     * @param range The selection range.
     * @param fromIdx Source row index.
     * @param toIdx Destination row index.
     * @return ZWDocOpCollection containing the generated operations.
     */
    override fun moveRow(range: ZRange, fromIdx: Int, toIdx: Int): ZWDocOpCollection {
        val node = document.getTreeNodeAtIndex(range.start)
            ?: throw Error("Cannot move row: No valid node found at the specified position")
        val table = node.getSpecificParentNode("table") as? ZWTable
            ?: throw Error("Cannot move row: No table found at the specified position")
        return moveRowCommon(table, fromIdx, toIdx)
    }

    /**
     * Moves a row from one position to another within a table.
     *
     * WHAT:
     * Runs the "moveRow" command directly on a given table.
     *
     * @param table The table object.
     * @param fromIdx Source row index.
     * @param toIdx Destination row index.
     * @return ZWDocOpCollection containing the generated operations.
     */
    override fun moveRow(table: ZWTable, fromIdx: Int, toIdx: Int): ZWDocOpCollection {
        return moveRowCommon(table, fromIdx, toIdx)
    }

    /**
     * Executes the move row logic.
     *
     * Steps:
     * 1. Validate row indices are within table bounds
     * 2. Check if source or destination rows contain vertical merged cells (rspan > 1 or VMP)
     * 3. Check if the move would cross a vertical merge region (would break the merge pattern)
     * 4. Remove the source row from the table
     * 5. Insert the row at the destination position
     *
     * Vertical merges (rspan) are always stored at the starting cell (in the FC),
     * making row moves relatively simple compared to column moves.
     */
    private fun moveRowCommon(table: ZWTable, fromIdx: Int, toIdx: Int): ZWDocOpCollection {
        // Validate row indices are within bounds
        val totalRows = table.children.length
        if (fromIdx !in 0 until totalRows) {
            throw Error("Cannot move row: Source row index $fromIdx is out of bounds (0 to ${totalRows - 1})")
        }
        if (toIdx !in 0 until totalRows) {
            throw Error("Cannot move row: Destination row index $toIdx is out of bounds (0 to ${totalRows - 1})")
        }

        // Check if move is even required
        require(fromIdx != toIdx) {
            "Source and destination row indices are the same, no move needed"
        }

        // Check if source row contains vertical merged cells
        val sourceRow = table.children[fromIdx] as ZWRow
        val destRow = table.children[toIdx] as ZWRow
        // Both endpoint rows must be free of vertical merges. The rows between them are checked
        // separately by isRowMoveWithinBoundary.
        require(!isVerticalMergedRow(sourceRow)) {
            "Cannot move row: Source row contains vertical merged cells (rspan > 1 or VMP)"
        }

        // Check if destination row contains vertical merged cells
        require(!isVerticalMergedRow(destRow)) {
            "Cannot move row: Destination row contains vertical merged cells (rspan > 1 or VMP)"
        }

        // Check if the move crosses a vertical merge region
        require(isRowMoveWithinBoundary(table, fromIdx, toIdx)) {
            "Cannot move row: Movement crosses a vertical merge boundary"
        }

        // Move the row
        moveRowInTable(table, fromIdx, toIdx)

        // Get the changes and clear the producer
        return sdkDoc.getAndClearChanges()
    }

    /**
     * Checks if a row contains vertical merged cells.
     * A row is not eligible if any of its cells has:
     * - rspan > 1, or
     * - mergeType == VMP
     */
    private fun isVerticalMergedRow(row: ZWRow): Boolean {
        row.children.forEach { cellNode ->
            val cell = cellNode as ZWCell
            // Check for vertical merge (rspan > 1)
            if ((cell.rowSpan?.toInt() ?: 1) > 1) {
                // A missing rowSpan counts as 1, so only a real multi-row span marks the row as
                // merged.
                return true
            }
            // Check for VMP (vertical merge placeholder)
            if (cell.mergeType == "vmp") {
                return true
            }
        }
        return false
    }

    /**
     * Checks if the row movement would cross a vertical merge region.
     *
     * A row cannot be moved if it would split a vertical merge range apart.
     *
     * Valid: keep the vertical merge range inside the moved block
     * Invalid: vertical merge range spans inside AND outside the moved block
     *
     * Algorithm:
     * 1. Determine the destination region: [min(fromIdx, toIdx), max(fromIdx, toIdx)]
     * 2. For each row in this region (except the source), check for VMP and FC cells
     * 3. If a VMP is found, look backwards to find its FC (the row where the merge range starts);
     *    if that FC lies outside the region, return false (invalid)
     * 4. If an FC's merge range extends beyond the region end, return false (invalid)
     */
    private fun isRowMoveWithinBoundary(table: ZWTable, fromIdx: Int, toIdx: Int): Boolean {
        // Compute the region the source row will be placed into
        val regionStart = minOf(fromIdx, toIdx)
        val regionEnd = maxOf(fromIdx, toIdx)

        // Scan all rows in the destination region (except the source row)
        for (rowIdx in regionStart..regionEnd) {
            // The source row is skipped because isVerticalMergedRow already showed it has no rspan
            // > 1 and no vmp.
            if (rowIdx == fromIdx) continue

            val row = table.children[rowIdx] as ZWRow
            row.children.forEach { cellNode ->
                val cell = cellNode as ZWCell

                // If this row contains a VMP cell, it belongs to a vertical merge range
                if (cell.mergeType == "vmp") {
                    // Find the FC (starting row of the merge range)
                    val fcRowIdx = findFCRowIndex(table, rowIdx, cell.childIndex)

                    // If the FC was found outside the region, the move would split the merge range
                    if (fcRowIdx != -1 && !(regionStart <= fcRowIdx && fcRowIdx <= regionEnd)) {
                        // A vmp whose fc lies above regionStart means the merge starts outside the
                        // block. When no fc is found (-1), the move is not blocked.
                        return false
                    }
                }

                // If this row contains an FC that spans further down,
                // ensure the ENTIRE vertical merge range will fit inside destination region
                if (cell.mergeType == "fc") {
                    val rspan = cell.rowSpan?.toInt() ?: 1
                    if (rspan > 1) {
                        // For example, a region of [2,5] and a fc at row 4 with rspan 3 give
                        // lastRow 6, which is beyond 5, so the move is refused.
                        val lastRow = rowIdx + (rspan - 1)

                        // If it extends beyond region end, movement crosses the merge range
                        if (lastRow > regionEnd) return false
                    }
                }
            }
        }

        // All vertical merge ranges fit inside the region → movement is allowed
        return true
    }

    /**
     * Finds the row index of the FC (start of vertical merge) for a VMP cell.
     * Traverses upward from the VMP row; returns -1 if a missing cell or a cell
     * that is neither VMP nor FC is reached first.
     */
    private fun findFCRowIndex(table: ZWTable, vmpRowIdx: Int, cellIdx: Int): Int {
        // The search walks upward from the row just above the vmp. For example, with a vmp at row
        // 5, rows 4, 3, … 0 are visited until a fc is found.
        for (i in vmpRowIdx - 1 downTo 0) {
            val row = table.children[i] as ZWRow
            // A row too short to hold a cell at cellIdx ends the search with -1. So does any cell
            // that is neither vmp nor fc, reached below.
            val cell = row.children.getOrNull(cellIdx) as? ZWCell ?: return -1
            if (cell.mergeType == "fc") return i
            if (cell.mergeType != "vmp") return -1
        }
        // Reaching row 0 without a fc also gives -1, which the caller treats as not crossing a
        // boundary.
        return -1
    }

    /**
     * Moves a row from fromIdx to toIdx within a table.
     *
     * Since row move is only allowed for rows without vertical merges,
     * this is a simple remove + insert operation.
     */
    private fun moveRowInTable(table: ZWTable, fromIdx: Int, toIdx: Int) {
        // For example, with rows [A,B,C,D] and a move from 1 to 3, removal gives [A,C,D]. There is
        // no row at 3, so B is appended, giving [A,C,D,B]. A move from 3 to 1 gives [A,B,C], then
        // D is inserted before B, giving [A,D,B,C].
        val rowToMove = table.children[fromIdx] as ZWRow

        // Remove the row from its current position
        table.remove(rowToMove)

        // After the removal, inserting before the row now at toIdx places the moved row at toIdx
        val adjustedToIdx = if (fromIdx < toIdx) toIdx else toIdx

        // Get the row to insert before at the adjusted index
        val destRow = table.children.getOrNull(adjustedToIdx) as? ZWRow

        // Insert the row at the destination position
        if (destRow != null) {
            // Insert before the destination row
            table.insertChildBefore(rowToMove, destRow)
        } else {
            // Destination is the last row, append at the end
            table.appendChild(rowToMove)
        }
    }

    /**
     * Transposes a table, swapping rows and columns.
     *
     * WHAT:
     * Swaps rows and columns in a table. Row 0 becomes column 0, etc.
     *
     * @param range The selection range.
     * @return ZWDocOpCollection containing the generated operations.
     */
    override fun transposeTable(range: ZRange): ZWDocOpCollection {
        // The table is located the same way as for moveColumn and moveRow: the nearest table
        // ancestor of the node at range.start.
        val node = document.getTreeNodeAtIndex(range.start)
            ?: throw Error("Cannot transpose table: No valid node found at the specified position")
        val table = node.getSpecificParentNode("table") as? ZWTable
            ?: throw Error("Cannot transpose table: No table found at the specified position")
        return transposeTableCommon(table)
    }

    /**
     * Transposes a table, swapping rows and columns.
     *
     * WHAT:
     * Swaps rows and columns in a table. Row 0 becomes column 0, etc.
     *
     * @param table The table object.
     * @return ZWDocOpCollection containing the generated operations.
     */
    override fun transposeTable(table: ZWTable): ZWDocOpCollection {
        return transposeTableCommon(table)
    }
}

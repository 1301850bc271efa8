package com.zoho.writer.conversion.docImport

import com.zoho.writer.conversion.docImport.model.DocTable
import com.zoho.writer.conversion.docImport.model.DocTableCell
import com.zoho.writer.conversion.docImport.model.DocTableRow
import com.zoho.writer.conversion.docImport.parser.DocParser
import com.zoho.writer.conversion.docImport.propertyFillers.DocCellPropertyFiller
import com.zoho.writer.conversion.docImport.propertyFillers.DocRowPropertyFiller
import com.zoho.writer.conversion.docImport.propertyFillers.DocTablePropertyFiller
import com.zoho.writer.conversion.docImport.utils.DocUnits
import com.zoho.writer.docTree.nodes.ZWCell
import com.zoho.writer.docTree.nodes.ZWDocument
import com.zoho.writer.docTree.nodes.ZWRoot
import com.zoho.writer.docTree.nodes.ZWRow
import com.zoho.writer.docTree.nodes.ZWTable
import com.zoho.writer.docTree.styles.VerticalAlign
import com.zoho.writer.docTree.styles.ZWBorderValue
import com.zoho.writer.docTree.styles.ZWBorders
import com.zoho.writer.docTree.styles.ZWTableCol
import com.zoho.writer.docTree.styles.ZWTableMerge
import com.zoho.writer.ds.ZWArrayList

/**
 * Handles table emission for DOC import: builds ZWTable from parsed DocTable model.
 */
class DocTableHandler(
    private val parser: DocParser,
    private val zwDocument: ZWDocument,
    private val conversion: DocToZdocConversion,
) {

    /**
     * Emit a table using DocPropertyFillers and existing ZDocs model classes.
     */
    fun emitTable(container: ZWRoot, table: DocTable) {
        // A table without rows emits nothing, not even an empty table node.
        if (table.rows.isEmpty()) return

        // The table starts empty; rows and cells are added one by one below.
        val zwTable = container.createTable(0, 0)

        // ── Table-level properties via filler ──
        DocTablePropertyFiller.applyTableProperties(table, zwTable, parser.styleSheet)

        // Set table width and column widths from the union grid
        val unionBounds = unionBoundaries(table)
        // With fewer than two boundaries there is no grid column, so table width and columns stay
        // unset.
        if (unionBounds.size >= 2) {
            // Each grid column width is the gap between neighbouring boundaries, in twips.
            val gridColWidths = (0 until unionBounds.size - 1).map { i ->
                unionBounds[i + 1] - unionBounds[i]
            }

            // Total table width
            val totalWidth = gridColWidths.sum()
            zwTable.style.setTableWidth(DocUnits.twipsToInches(totalWidth))

            val cols = ZWArrayList<ZWTableCol>()
            for (colWidth in gridColWidths) {
                val colWidthStr = DocUnits.twipsToInches(colWidth)
                cols.add(ZWTableCol(colWidthStr))
            }
            zwTable.style.cols = cols
        }

        // ── Pre-compute vertical merge spans ──
        // For each row, for each cell: how many rows does it span vertically?
        val vertMergeSpans = computeVerticalMergeSpans(table)

        // Pre-compute union boundaries once
        val ub = unionBoundaries(table)
        for ((rowIdx, row) in table.rows.withIndex()) {
            val zwRow = zwTable.createRow()

            // ── Row properties via filler ──
            DocRowPropertyFiller.applyRowProperties(row, zwRow, zwTable)

            for ((cellIdx, cell) in row.cells.withIndex()) {
                val zwCell = zwRow.createCell()

                // Height: inherit from row
                val ht = zwRow.style.ht
                // The row filler has already run, so any row height it set is present here.
                if (ht != null) {
                    zwCell.style.setHeight(ht)
                }

                // Detect horizontal span via cell boundary widths
                val cellSpan = detectHorizontalSpan(table, rowIdx, cellIdx)

                // Width: prefer the width covered on the union grid,
                // falling back to the cell's own width.
                if (cell.widthTwips > 0) {
                    // A width is set only when the cell has a positive width of its own; the grid
                    // value is preferred and is null when the row lacks this cell's right
                    // boundary.
                    zwCell.style.wid = cellWidthFromGrid(row, cellIdx, ub)
                        ?: DocUnits.twipsToInches(cell.widthTwips, keepMinOneDecimal = true)
                }

                // Vertical merge support
                val rSpan = vertMergeSpans[rowIdx]?.get(cellIdx) ?: 0
                // A restart cell is recorded even with count 1, so rSpan > 1 is what separates a
                // real vertical merge from a restart with no continuation below it. The latter
                // falls through to the horizontal-only branch.
                if (cell.isVertMergeRestart && rSpan > 1) {
                    // First cell of vertical merge: set rspan + merge:fc
                    zwCell.style.rspan = rSpan
                    zwCell.style.merge = ZWTableMerge.fc
                    // Also mark horizontal span on the first cell
                    zwCell.style.cspan = cellSpan
                } else if (cell.isVertMergeContinue) {
                    // Continuation cell: set merge:vmp
                    zwCell.style.merge = ZWTableMerge.vmp
                    // Continuation cells with cspan>1 also get cspan set
                    if (cellSpan > 1) {
                        zwCell.style.cspan = cellSpan
                    }
                } else {
                    // Horizontal merge only: set merge:fc + cspan on first cell
                    if (cellSpan > 1) {
                        zwCell.style.merge = ZWTableMerge.fc
                        zwCell.style.cspan = cellSpan
                    }
                }

                // Cell padding (inherit from table)
                zwTable.style.pb?.let { v -> zwCell.style.setBottomPadding(v) }
                // Padding is copied before the cell fillers run, so values those fillers set later
                // replace these.
                zwTable.style.pl?.let { v -> zwCell.style.setLeftPadding(v) }
                zwTable.style.pr?.let { v -> zwCell.style.setRightPadding(v) }
                zwTable.style.pt?.let { v -> zwCell.style.setTopPadding(v) }
                // Vertical alignment
                when (cell.verticalAlign) {
                    // Any other alignment code leaves va unset.
                    0 -> zwCell.style.va = VerticalAlign.top
                    1 -> zwCell.style.va = VerticalAlign.middle
                    2 -> zwCell.style.va = VerticalAlign.bottom
                }

                // apply TC80 per-cell borders
                DocCellPropertyFiller.applyTc80Borders(cell, zwCell)

                // ── Apply properties via filler ──
                DocCellPropertyFiller.applyCellProperties(row, cellIdx, zwCell)

                // Inherit table borders, then pad missing sides with transparent placeholders.
                val cellStartGridColForFill = computeStartGridCol(row, cellIdx, ub)
                val gridColCountForFill = ub.size - 1
                fillCellBordersFromTable(
                    zwCell, zwTable.style.borders,
                    isTopRow = (rowIdx == 0),
                    isBottomRow = (rowIdx == table.rows.size - 1),
                    isLeftCol = (cellStartGridColForFill == 0),
                    isRightCol = (cellStartGridColForFill + cellSpan >= gridColCountForFill)
                )
                // This runs after inheritance, so only sides still null become transparent. A cell
                // with no border at all stays without borders.
                fillMissingCellSidesWithPlaceholder(zwCell)

                // Fill cell paragraphs with recursive content support
                if (cell.children.isEmpty()) {
                    // Empty cell: a single paragraph styled from the cell's start position
                    val cellParaStyle = conversion.paragraphBuilder.buildParagraphStyle(cell.startCP, 0)
                    // With no parsed content the cell still needs one paragraph, styled from the
                    // cell's start CP.
                    zwCell.createParagraph(style = cellParaStyle)
                } else {
                    conversion.emitChildren(zwCell, cell.children)
                }

                // Horizontal merge: one continuation (hmp) cell per extra spanned grid column.
                if (cellSpan > 1) {
                    // Count grid columns to detect table-right-edge merges
                    val totalGridCols = ub.size - 1
                    val startCol = computeStartGridCol(row, cellIdx, ub)
                    // The continuation cells are appended right after the main cell, including its
                    // content. A row therefore holds one cell per covered grid column, in
                    // left-to-right order.
                    for (h in 1 until cellSpan) {
                        val hmpCell = zwRow.createCell()
                        hmpCell.style.merge = ZWTableMerge.hmp
                        // A continuation cell carries cspan 0, and the main cell carries the full
                        // count.
                        hmpCell.style.cspan = 0
                        // Continuation cells carry no width of their own.
                        hmpCell.style.wid = "0in"
                        // Continuation cells are always middle-aligned, whatever the main cell's
                        // alignment.
                        hmpCell.style.va = VerticalAlign.middle
                        // Inherit height and padding
                        zwRow.style.ht?.let { v -> hmpCell.style.setHeight(v) }
                        zwTable.style.pb?.let { v -> hmpCell.style.setBottomPadding(v) }
                        zwTable.style.pl?.let { v -> hmpCell.style.setLeftPadding(v) }
                        zwTable.style.pr?.let { v -> hmpCell.style.setRightPadding(v) }
                        zwTable.style.pt?.let { v -> hmpCell.style.setTopPadding(v) }

                        // Borders come from the table, by the hmp cell's grid position
                        val hmpGridCol = startCol + h
                        fillHmpBordersFromTable(
                            hmpCell, zwTable.style.borders,
                            isTopRow = (rowIdx == 0),
                            isBottomRow = (rowIdx == table.rows.size - 1),
                            isLeftCol = (hmpGridCol == 0),
                            isRightCol = (hmpGridCol == totalGridCols - 1)
                        )
                        fillMissingCellSidesWithPlaceholder(hmpCell)

                        // Every continuation cell holds one unstyled empty paragraph.
                        hmpCell.createParagraph()
                    }
                }
            }
        }
    }

    /**
     * Pre-compute vertical merge spans.
     * Returns Map<rowIndex, Map<cellIndex, spanCount>> where spanCount > 1 means
     * this cell starts a vertical merge spanning that many rows.
     */
    private fun computeVerticalMergeSpans(table: DocTable): Map<Int, Map<Int, Int>> {
        val spans = mutableMapOf<Int, MutableMap<Int, Int>>()
        for ((rowIdx, row) in table.rows.withIndex()) {
            for ((cellIdx, cell) in row.cells.withIndex()) {
                if (!cell.isVertMergeRestart) continue
                // Count how many subsequent rows have a continuation cell
                // at the same column position.
                var count = 1
                // Counting stops at the first row whose matching cell is missing or is not a
                // continuation, so a later continuation after a gap never extends this span.
                for (nextRow in (rowIdx + 1) until table.rows.size) {
                    // Find the cell at the corresponding column position in the next row
                    val matchCell = findCellAtColumnPosition(table, rowIdx, cellIdx, nextRow)
                    if (matchCell != null && matchCell.isVertMergeContinue) {
                        count++
                    } else if (matchCell == null) {
                        // No cell at this position in the next row
                        break
                    } else {
                        break
                    }
                }
                spans.getOrPut(rowIdx) { mutableMapOf() }[cellIdx] = count
            }
        }
        return spans
    }

    /**
     * Find the cell at the same column position in another row.
     * Compares by left boundary value (same left edge as the source cell).
     */
    private fun findCellAtColumnPosition(
        table: DocTable, sourceRow: Int, sourceCell: Int, targetRow: Int
    ): DocTableCell? {
        val srcRow = table.rows[sourceRow]
        val tgtRow = table.rows[targetRow]
        // If the source cell has no left boundary, or the target row has no boundaries, only index
        // matching is possible.
        if (sourceCell + 1 >= srcRow.cellBoundaries.size || tgtRow.cellBoundaries.isEmpty()) {
            return tgtRow.cells.getOrNull(sourceCell)
        }
        val srcLeft = srcRow.cellBoundaries[sourceCell]
        for (c in tgtRow.cells.indices) {
            if (c >= tgtRow.cellBoundaries.size) continue
            val leftBorderValue = tgtRow.cellBoundaries[c]
            // Columns are matched by exact equality of left-edge twips. A row whose edges are
            // shifted by even one twip falls back to matching by cell index.
            if (leftBorderValue == srcLeft) {
                return tgtRow.cells[c]
            }
        }
        // Fallback: same index
        return tgtRow.cells.getOrNull(sourceCell)
    }

    /**
     * Detect how many grid columns a cell spans.
     * count only union boundaries >= cell left AND <= cell right.
     * Cell boundaries[n] = left of cell n, boundaries[n+1] = right of cell n.
     */
    private fun detectHorizontalSpan(table: DocTable, rowIdx: Int, cellIdx: Int): Int {
        val row = table.rows[rowIdx]
        // Without both boundaries for this cell, no span can be measured.
        if (row.cellBoundaries.size < cellIdx + 2) return 1

        val unionBounds = unionBoundaries(table)
        if (unionBounds.size < 2) return 1

        val cellLeft = row.cellBoundaries[cellIdx]
        val cellRight = row.cellBoundaries[cellIdx + 1]

        var span = 0
        for (i in 0 until unionBounds.size - 1) {
            val ubLeft = unionBounds[i]
            val ubRight = unionBounds[i + 1]
            // A grid column counts only if it lies wholly inside the cell. For example, with grid
            // [0,1000,2000,3000], a cell spanning 0..2000 covers two columns.
            if (ubLeft >= cellLeft && ubRight <= cellRight) {
                span++
            }
        }
        // A cell whose left and right boundaries are equal covers no grid column; it is still
        // treated as spanning one.
        return span.coerceAtLeast(1)
    }

    /** Get the union boundary array for a table. */
    private fun unionBoundaries(table: DocTable): List<Int> {
        // Boundaries from every row are merged, deduplicated and sorted into one grid. For
        // example, rows [0,1440,2880] and [0,2000,2880] give [0,1440,2000,2880], which is three
        // grid columns of 1440, 560 and 880 twips.
        val set = linkedSetOf<Int>()
        for (row in table.rows) set.addAll(row.cellBoundaries)
        return set.sorted()
    }

    /** Compute the starting grid column index for a cell. */
    private fun computeStartGridCol(row: DocTableRow, cellIdx: Int, unionBounds: List<Int>): Int {
        // A cell without a left boundary, or one whose edge is not in the grid, is placed at
        // column 0 and so is treated as the left edge.
        if (cellIdx >= row.cellBoundaries.size) return 0
        val cellLeft = row.cellBoundaries[cellIdx]
        for (i in 0 until unionBounds.size - 1) {
            if (unionBounds[i] == cellLeft) return i
        }
        return 0
    }

    /** When a cell has ANY of bT/bL/bB/bR set, ALL four must be set (pad with transparent borders). */
    private fun fillMissingCellSidesWithPlaceholder(zwCell: ZWCell) {
        val borders = zwCell.style.borders ?: return
        val hasAny = borders.borderTop != null || borders.borderLeft != null ||
                    borders.borderBottom != null || borders.borderRight != null
        if (!hasAny) return
        if (borders.borderTop == null) borders.borderTop = ZWBorderValue.transparentBorder.clone()
        if (borders.borderLeft == null) borders.borderLeft = ZWBorderValue.transparentBorder.clone()
        if (borders.borderBottom == null) borders.borderBottom = ZWBorderValue.transparentBorder.clone()
        if (borders.borderRight == null) borders.borderRight = ZWBorderValue.transparentBorder.clone()
    }

    /** Fill a regular cell's borders from the parent table's style.borders. */
    private fun fillCellBordersFromTable(
        zwCell: ZWCell, tableBorders: ZWBorders?,
        isTopRow: Boolean, isBottomRow: Boolean, isLeftCol: Boolean, isRightCol: Boolean
    ) {
        if (tableBorders == null) return

        val topBorder = if (isTopRow) tableBorders.borderTop else tableBorders.insideH
        val bottomBorder = if (isBottomRow) tableBorders.borderBottom else tableBorders.insideH
        val leftBorder = if (isLeftCol) tableBorders.borderLeft else tableBorders.insideV
        val rightBorder = if (isRightCol) tableBorders.borderRight else tableBorders.insideV

        // When nothing is inherited, no borders object is created, and the placeholder step that
        // follows leaves the cell unchanged.
        if (topBorder == null && bottomBorder == null && leftBorder == null && rightBorder == null) return

        var cellBorders = zwCell.style.borders
        if (cellBorders == null) {
            cellBorders = ZWBorders()
            zwCell.style.setBorder(cellBorders)
        }

        // Only fill sides the cell doesn't already have.
        if (cellBorders.borderTop == null && topBorder != null) cellBorders.borderTop = topBorder.clone()
        if (cellBorders.borderLeft == null && leftBorder != null) cellBorders.borderLeft = leftBorder.clone()
        if (cellBorders.borderBottom == null && bottomBorder != null) cellBorders.borderBottom = bottomBorder.clone()
        if (cellBorders.borderRight == null && rightBorder != null) cellBorders.borderRight = rightBorder.clone()
    }

    /** Fill a hmp cell's borders from the parent table's real borders. */
    private fun fillHmpBordersFromTable(
        zwCell: ZWCell, tableBorders: ZWBorders?,
        isTopRow: Boolean, isBottomRow: Boolean, isLeftCol: Boolean, isRightCol: Boolean
    ) {
        if (tableBorders == null) return

        // Unlike regular cells, hmp cells always get a borders object, and the table values
        // replace any side already present.
        var cellBorders = zwCell.style.borders
        if (cellBorders == null) {
            cellBorders = ZWBorders()
            zwCell.style.setBorder(cellBorders)
        }

        val topBorder = if (isTopRow) tableBorders.borderTop else tableBorders.insideH
        val bottomBorder = if (isBottomRow) tableBorders.borderBottom else tableBorders.insideH
        val leftBorder = if (isLeftCol) tableBorders.borderLeft else tableBorders.insideV
        val rightBorder = if (isRightCol) tableBorders.borderRight else tableBorders.insideV

        // Set hmp borders to the table's values, overriding existing ones
        if (topBorder != null) cellBorders.borderTop = topBorder.clone()
        if (bottomBorder != null) cellBorders.borderBottom = bottomBorder.clone()
        if (leftBorder != null) cellBorders.borderLeft = leftBorder.clone()
        if (rightBorder != null) cellBorders.borderRight = rightBorder.clone()
    }

    /**
     * compute cell width from the difference between its left boundary and right boundary
     * values in the union grid, NOT just width twips. This handles merged cells.
     */
    private fun cellWidthFromGrid(
        row: DocTableRow, cellIdx: Int, unionBounds: List<Int>
    ): String? {
        // A null result makes the caller fall back to the cell's own widthTwips.
        if (row.cellBoundaries.size < cellIdx + 2 || unionBounds.size < 2) return null
        val cellLeft = row.cellBoundaries[cellIdx]
        val cellRight = row.cellBoundaries[cellIdx + 1]
        // Find all union grid columns covered by this cell
        var totalInches = 0.0
        var found = false
        for (i in 0 until unionBounds.size - 1) {
            val colLeft = unionBounds[i]
            val colRight = unionBounds[i + 1]
            if (colLeft >= cellLeft && colRight <= cellRight) {
                // Round each column's inches to 3dp before summing.
                val colInches = kotlin.math.round((colRight - colLeft) / 1440.0 * 1000.0) / 1000.0
                totalInches += colInches
                found = true
            }
        }
        return if (found) DocUnits.formatInches(totalInches, keepMinOneDecimal = true) else null
    }

}

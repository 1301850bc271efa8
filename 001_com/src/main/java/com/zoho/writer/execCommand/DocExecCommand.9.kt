package com.zoho.writer.execCommand

import com.zoho.writer.docTree.ZRange
import com.zoho.writer.docTree.nodes.ZWCell
import com.zoho.writer.docTree.nodes.ZWContentSection
import com.zoho.writer.docTree.nodes.ZWDocument
import com.zoho.writer.docTree.nodes.ZWParagraph
import com.zoho.writer.docTree.nodes.ZWRoot
import com.zoho.writer.docTree.nodes.ZWRow
import com.zoho.writer.docTree.nodes.ZWTable
import com.zoho.writer.docTree.nodes.ZWToc
import com.zoho.writer.docTree.styles.ZWBorders
import com.zoho.writer.docTree.styles.ZWCellStyle
import com.zoho.writer.docTree.styles.ZWParaStyle
import com.zoho.writer.docTree.styles.ZWRowStyle
import com.zoho.writer.docTree.styles.ZWTableCol
import com.zoho.writer.docTree.styles.ZWTableMerge
import com.zoho.writer.docTree.styles.ZWTableStyle
import com.zoho.writer.docTree.styles.ZWTocStartStyle
import com.zoho.writer.ds.ZWArrayList
import com.zoho.writer.opGen.ZWDocSDK
import com.zoho.writer.ops.zwDocOp.ZWDocOpCollection

class DocExecCommand(private val document: ZWDocument, private val sdkDoc: ZWDocSDK) : ExecCommand {

    private fun transposeTableCommon(table: ZWTable): ZWDocOpCollection {

        if (!isEligibleForTransposeTable(table)) {
            throw Error("Table is not eligible for transpose: exceeds 30 rows limit")
        }
        
        
        val parentNode = table.parent as? ZWRoot
            ?: throw Error("Cannot transpose table: Table has no valid parent")

        // The index is taken before removal, so the new table is inserted where the old one stood.
        var idx = parentNode.children.indexOf(table)

        // Track original table dimensions
        val originalRowCount = table.children.size
        val originalColCount = table.style.cols.size

        // The grid width comes from style.cols, not from the cells of each row. Rows with fewer
        // cells leave null slots that are later filled with empty cells.
        val cells = Array(originalRowCount) { arrayOfNulls<ZWCell>(originalColCount) }
        // Extract original cell positions for each cell
        table.allChildren.forEachIndexed { rowIndex, row ->
            (row as ZWRow).allChildren.forEachIndexed { colIndex, cell ->
                cells[rowIndex][colIndex] = cell as ZWCell
            }
        }

        val transposeCells = Array(originalColCount) { arrayOfNulls<ZWCell>(originalRowCount) }

        // Transpose cells - swap row and column
        for (i in 0 until originalRowCount) {
            for (j in 0 until originalColCount) {
                transposeCells[j][i] = cells[i][j]
            }
        }
        // Calculate new table dimensions
        val newRowCount = originalColCount // Original columns become rows
        val newColCount = originalRowCount // Original rows become columns

        // Create new columns
        val newCols = ZWArrayList<ZWTableCol>()
        // Columns share the width equally. For example, 4 new columns give "25.0%" each, and 3
        // give "33.333333333333336%".
        val colWidth = "${(100.0 / newColCount)}%"
        for (i in 0 until newColCount) {
            newCols.add(ZWTableCol(colWidth))
        }

        // Create new table style and table
        val newTableStyle = ZWTableStyle("100%", newCols)
        // Only the theme is carried over; the other table style values start from a fresh
        // ZWTableStyle.
        newTableStyle.theme = table.style.theme
        val newTable = ZWTable(0, 0, newTableStyle)

        // Create new rows and cells - include merged cells for proper structure
        for (newRowIdx in 0 until newRowCount) {
            val newRow = ZWRow(0, 0, ZWRowStyle())
            // Original row heights no longer match any new row, so rows size automatically and
            // cell heights are cleared.
            newRow.style.ht = "auto"

            for (newColIdx in 0 until newColCount) {
                val originalCell = transposeCells[newRowIdx][newColIdx]
                if (originalCell != null) {
                    val newCell = originalCell.clone(true)
                    newCell.style.ht = null

                    // Handle merge attributes
                    val mergeAttr = originalCell.style.merge
                    if (mergeAttr != null) {
                        when (mergeAttr) {
                            // if cell is a subsequent horizontally merged cell
                            // for e.g:- for a synthetic 2x2 table
                            // A1 A2
                            // B1 B2
                            //  where A1 and A2 hmp and similarly B1,B2 hmp, after transpose
                            //  A1, B1 becomes first col cells and A2, B2 becomes second col cells
                            // hmp becomes vmp during transpose, then the following check verifies this
                            ZWTableMerge.hmp -> {
                                // Walk back through previous rows in the same column past hmp cells;
                                // if they lead to a starting (fc) cell, change to vmp
                                var canChangeToVmp = false
                                // Look from newRowIdx-1 back to 0
                                for (tempRowIdx in newRowIdx -1 downTo 0) {
                                    // Earlier new rows in this column are earlier cells of the
                                    // same original row. A null slot ends the walk like any other
                                    // non-hmp value.
                                    val previousCell = transposeCells[tempRowIdx][newColIdx]
                                    when(previousCell?.style?.merge) {
                                        ZWTableMerge.hmp -> continue  // Keep looking
                                        ZWTableMerge.fc -> {
                                            canChangeToVmp = true  // Found starting cell
                                            break
                                        }
                                        else -> break  // Different merge type - stop
                                    }
                                }
                                // If no fc start cell is reached, the cell keeps hmp.
                                if( canChangeToVmp) {
                                    newCell.style.merge = ZWTableMerge.vmp
                                }
                            }
                            // if cell is a subsequent vertically merged cell
                            ZWTableMerge.vmp -> {
                                newCell.style.merge = ZWTableMerge.hmp
                            }

                            // if cell is the starting merged cell
                            ZWTableMerge.fc -> {
                                // Spans swap with the axes. For example, an fc with cspan 2 and
                                // rspan 1 becomes cspan 1 and rspan 2.
                                val temp = originalCell.style.rspan
                                newCell.style.rspan = originalCell.style.cspan
                                newCell.style.cspan = temp
                            }

                            else ->{ }// No change needed for other merge values
                        }
                    }

                    // Handle border transposition: top->left, right->top, bottom->right, left->bottom
                    val originalBorders = originalCell.style.borders
                    if (originalBorders != null) {
                        // Only sides that were set are copied; the others keep the defaults of a
                        // fresh ZWBorders.
                        val newBorders = ZWBorders()
                        originalBorders.borderTop?.let { newBorders.borderLeft = it }
                        originalBorders.borderRight?.let { newBorders.borderTop = it }
                        originalBorders.borderBottom?.let { newBorders.borderRight = it }
                        originalBorders.borderLeft?.let { newBorders.borderBottom = it }
                        newCell.style.borders = newBorders
                    }
                    newRow.appendChild(newCell)

                } else {
                    // If no cell found, create empty cell
                    val emptyCell = ZWCell(0, 1,ZWCellStyle())
                    val emptyPara = ZWParagraph(0, 1, ZWParaStyle())
                    emptyCell.appendChild(emptyPara)
                    newRow.appendChild(emptyCell)
                }
            }

            // Second pass over the finished row: vmp cells that follow an fc cell get turned into
            // hmp, up to cspan - 1 of them. For example, an fc with cspan 3 followed by two vmp
            // cells leaves both as hmp.
            var isInMergeRow = false
            var remainingCspan = 0

            newRow.children.forEach { cell ->
                val mergeAttr = cell.style.merge

                if (mergeAttr == ZWTableMerge.fc) {
                    isInMergeRow = true
                    // A missing cspan counts as 1, which leaves no following cells to convert.
                    remainingCspan = (cell.style.cspan ?: 1)-1
                } else if (mergeAttr == ZWTableMerge.vmp) {
                    if (isInMergeRow && remainingCspan > 0) {
                        cell.style.merge = ZWTableMerge.hmp
                        remainingCspan--

                        // If used all cells in the merge group, reset
                        if (remainingCspan == 0) {
                            isInMergeRow = false
                        }
                    }
                }
            }

            newTable.appendChild(newRow)
        }

        // The old table is removed first, then the new one is inserted at the saved index.
        parentNode.remove(table)
        parentNode.insertChildAt(newTable, idx)
        // Returns the ops the SDK recorded since the last clear, and resets that record.
        return sdkDoc.getAndClearChanges()
    }

    /**
     * Tables with more than 30 rows are rejected. So is any row in which every cell has a merge
     * value other than none, including a row with no cells.
     */
    private fun isEligibleForTransposeTable(table: ZWTable): Boolean {
        // Check if number of rows exceed 30
        if (table.children.length > 30) {
            return false
        }

        // Reject the table if any row has all of its cells merged
        for (row in table.allChildren) {
            var hasNonMergedCell = false
            for (cell in (row as ZWRow).allChildren) {
                val mergeType = (cell as ZWCell).style.merge
                if (mergeType == null || mergeType == ZWTableMerge.none) {
                    hasNonMergedCell = true
                }
            }
            if (!hasNonMergedCell) {
                return false // This row has all cells merged, not eligible
            }
        }
        return true
    }

    // Helper for shared TOC creation
    private fun createAndUpdateToc(toc: ZWToc, tocStyle: ZWTocStartStyle) {
        // Find all heading paragraphs up to the specified level
        val headingParas = getHeadingParagraphs(tocStyle.level)


        // This throws before anything is appended to the TOC.
        if (headingParas.isEmpty()) {
            throw Error("No heading paragraphs found in the document")
        }

        // Create TOC title paragraph
        val titlePara = createTocTitleParagraph(tocStyle)
            // Children are appended in a fixed order: title, then one entry per heading, then the
            // trailing paragraph.
            toc.appendChild(titlePara)

        // Create table of contents entry
        for (headingPara in headingParas) {
            val tocEntryPara = createTocEntryParagraph(headingPara, tocStyle)
            // Headings that yield no entry are skipped, so the entries can number fewer than the
            // headings.
            if (tocEntryPara != null){
                toc.appendChild(tocEntryPara)
            }
        }
        // Add a trailing paragraph to ensure proper structure
        val endPara = ZWParagraph(1,1, ZWParaStyle())
        toc.appendChild(endPara)
    }

    // Inserts a TOC before the paragraph at the start of the range
    override fun insertToc(
        range: ZRange,
        tocStyle: ZWTocStartStyle
    ): ZWDocOpCollection {
        val node = document.getTreeNodeAtIndex(range.start)
            ?: throw Error("No valid node found at the specified position")
        val para = node as? ZWParagraph
            ?: throw Error("Cannot insert TOC: No paragraph found at the specified position")

        val isPartOfCell = para.getSpecificParentNode("cell")
        if(isPartOfCell != null) {
            // require(false) always throws IllegalArgumentException, so paragraphs inside table
            // cells never get a TOC.
            require(false) {
                "Cannot insert TOC: No paragraph found at the specified position"
            }
        }

        val section = para.section as? ZWContentSection
            ?: throw Error("Cannot insert TOC: No content section found at the specified position")

        // Find heading paragraphs before TOC insertion
        val headingParas = getHeadingParagraphs(tocStyle.level)
        // Headings are checked before the section is changed, so a missing heading leaves the
        // document untouched.
        if (headingParas.isEmpty()) {
            throw Error("No heading paragraphs found in the document")
        }

        // When the target paragraph is the first child of its section, a new paragraph with hd set
        // from the leader is put ahead of it.
        if(section.firstChild == para){
            val newPara = ZWParagraph(1,1)
            newPara.style.hd = tocStyle.leader
            section.insertChildAt(newPara, 0)
        }

        // The TOC occupies the single position at the start of the range.
        val toc = ZWToc(range.start, range.start + 1, tocStyle)

        createAndUpdateToc(toc, tocStyle)

        // The index is read after any insertion at 0, so the TOC goes directly before the target
        // paragraph.
        val paraIndex = para.indexAtParent
        section.insertChildAt( toc, paraIndex )
        return sdkDoc.getAndClearChanges()
    }

    override fun insertToc(
        parent: ZWRoot,
        index: Int,
        tocStyle: ZWTocStartStyle
    ): ZWDocOpCollection {
        // Find all heading paragraphs up to the specified level
        val headingParas = getHeadingParagraphs(tocStyle.level)

        if (headingParas.isEmpty()) {
            throw Error("No heading paragraphs found in the document")
        }

        // Offsets are relative to the parent's start.
        val toc = ZWToc(parent.start + index, parent.start + index+1, tocStyle)

        // Use shared logic for parent-based TOC creation
        createAndUpdateToc(toc, tocStyle)

        parent.insertChildAt(toc, index)

        return sdkDoc.getAndClearChanges()

    }

    /**
     * Collects headings of type 1 through level in document order, including those inside tables.
     * Whitespace-only headings are skipped. A level below 1 returns an empty list.
     */
    private fun getHeadingParagraphs(level: Int): ZWArrayList<ZWParagraph> {
        val headingParas = ZWArrayList<ZWParagraph>()

        // Search through all content sections
        val contentSections = document.getSectionsByType("content")
        for (section in contentSections) {
            // Process all paragraphs in this section, including those in tables
            for (child in section.allChildren) {
                when (child) {
                    is ZWParagraph -> {
                        val paraText = child.allChildren
                        val headingType = child.headingType
                        
                        // Apply level check based on the actual heading type
                        if (headingType in 1..level && child.textContent.trim().length > 0) {
                            headingParas.add(child)
                        }
                    }
                    is ZWTable -> {
                        // Process all cells in this table
                        collectHeadingParagraphsFromTable(child, level, headingParas)
                    }
                }
            }
        }
        return headingParas
    }

    /**
     * Walks rows, cells and nested tables depth-first, appending to headingParas in place.
     */
    private fun collectHeadingParagraphsFromTable(table: ZWTable, level: Int, headingParas: ZWArrayList<ZWParagraph>) {
        for (row in table.children) {
            for (cell in row.children) {
                for (child in cell.children) {
                    when (child) {
                        is ZWParagraph -> {
                            val headingType = child.headingType
                            if (headingType in 1..level && child.textContent.trim().length > 0) {
                                headingParas.add(child)
                            }
                        }
                        is ZWTable -> {
                            // Recursively collect headings from nested tables
                            collectHeadingParagraphsFromTable(child, level, headingParas)
                        }
                    }
                }
            }
        }
    }
    // Creates the title paragraph for the TOC
    private fun createTocTitleParagraph(tocStyle: ZWTocStartStyle): ZWParagraph {
        // The title text is fixed; only the theme comes from the style.
        return createTitleParagraph("Table of Contents", tocStyle.theme)
    }

}

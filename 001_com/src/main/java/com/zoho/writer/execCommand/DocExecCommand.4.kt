package com.zoho.writer.execCommand

import com.zoho.writer.docTree.ZRange
import com.zoho.writer.docTree.nodes.ZWCell
import com.zoho.writer.docTree.nodes.ZWDocument
import com.zoho.writer.docTree.nodes.ZWParagraph
import com.zoho.writer.docTree.nodes.ZWRoot
import com.zoho.writer.docTree.nodes.ZWRootChild
import com.zoho.writer.docTree.nodes.ZWRow
import com.zoho.writer.docTree.nodes.ZWRun
import com.zoho.writer.docTree.nodes.ZWTable
import com.zoho.writer.docTree.styles.ZWTableStyle
import com.zoho.writer.ds.ZWArrayList
import com.zoho.writer.opGen.ZWDocSDK
import com.zoho.writer.ops.ZWOpCellStyle
import com.zoho.writer.ops.ZWOpRowStyle
import com.zoho.writer.ops.ZWOpTableStyle
import com.zoho.writer.ops.zwDocOp.ZWDocOpCollection

/**
 * Each command edits the tree held by sdkDoc, then returns the ops that getAndClearChanges
 * collected for that edit.
 */
internal class DocExecCommand(private val sdkDoc: ZWDocSDK) : ExecCommand {

    private val document: ZWDocument = sdkDoc.document

    /** Converts text in the given range to a table with specified rows, columns, and separator */
    override fun convertTextToTable(
        range: ZRange,
        noOfRows: Int,
        noOfCols: Int,
        separator: Char

    ): ZWDocOpCollection {
        // The node at the range start must sit directly under a ZWRoot, or this throws.
        val parent = document.getTreeNodeAtIndex(range.start)?.parentNode as? ZWRoot ?: throw Error("ParentNode not found")
        val paras =  ZWArrayList<ZWParagraph>()
        ZWArrayList<ZWRoot>().forEach {
            if ((it as Any) !is ZWParagraph) {
                throw IllegalArgumentException("Cannot convert text to table: All nodes in the specified range must be paragraphs")
            }
            paras.add(it as ZWParagraph)
        }
        return convertTextToTableCommon(parent, paras, noOfRows, noOfCols, separator)
    }

    /** Converts a list of paragraphs to a table with specified rows, columns, and  separator */
    override fun convertTextToTable(
        parent: ZWRoot,
        paras: ZWArrayList<ZWParagraph>,
        noOfRows: Int,
        noOfCols: Int,
        separator: Char,
    ): ZWDocOpCollection {
        return convertTextToTableCommon(paras[0].parent as ZWRoot, paras, noOfRows, noOfCols, separator)
    }

    /** Fills the cells of a row from the first entry of cellVals, or with a paragraph when there are no values */
    private fun constructRowsAndCells(row: ZWRow, cellVals: ZWArrayList<ZWArrayList<ZWParagraph>>) {
        val canFillByCellVals = cellVals.isNotEmpty()
        row.allChildren.forEachIndexed { idx, child ->
            val cell = child as ZWCell
            if (canFillByCellVals) {
                // A value list shorter than the row leaves the extra cells untouched, because
                // getOrNull gives null.
                cellVals.firstOrNull()?.getOrNull(idx)?.let {
                    if (cell.allChildren.isNotEmpty()) {
                        val cellFirstChild = cell.children.first as ZWRootChild
                        if (cellFirstChild is ZWParagraph) {
                            cellFirstChild.removeAll()
                            // The cell keeps its own paragraph node and takes the value
                            // paragraph's children in place of its own.
                            cellFirstChild.children.addAll(it.children)
                        } else {
                            cell.appendChild(it)
                        }
                    } else {
                        cell.appendChild(it)
                    }
                }
            } else {
                // With no values, the cell's first child is reused if it is a paragraph, otherwise
                // a new ZWParagraph(1, 1) is used.
                val para = cell.children.first as? ZWParagraph
                cell.appendChild(para ?: ZWParagraph(1, 1))
            }
        }
    }

    /** Inserts a table at the given range, splitting the paragraph there when needed */
    override fun insertTable(
        range: ZRange,
        noOfRows: Int,
        noOfCols: Int,
        style: ZWTableStyle,
        cellVals: ZWArrayList<ZWArrayList<ZWParagraph>>,
    ): ZWDocOpCollection {
        val node = document.getTreeNodeAtIndex(range.start) ?: throw Error("Node not found")
        val parent = node.parentNode as? ZWRoot ?: throw Error("Cannot insert table: No valid node found at the specified position")
        if (cellVals.isNotEmpty()) {
            // Values must be all or nothing: for 2 rows by 3 columns, exactly 2 lists of 3
            // paragraphs. An empty list means the cells are not filled from values.
            val isInvalid = cellVals.size != noOfRows || cellVals.any { it.size != noOfCols }
            if (isInvalid) {
                throw IllegalArgumentException("Cell values provided do not match the specified number of rows and columns")
            }
        }

        val index: Int
        // The paragraph is split only when it has runs and the position is not at its first run's
        // start. In either branch, index is the paragraph that the table follows at index + 1.
        if (node is ZWParagraph
            && node.children.isNotEmpty()
            && (node.children.first() as ZWRun).start != range.start
        ) {
            val (splitPara, originalPara) = node.splitAtIndex(range.start)
            index = parent.children.indexOf(splitPara)
        } else {
            val newPara = ZWParagraph(1, 1)
            parent.insertChildAt(newPara, parent.children.indexOf(node))
            index = parent.children.indexOf(newPara)
        }

        // Only wid and cols are copied from the given style onto the new table.
        val table = ZWTable(noOfRows, noOfCols).apply {
            this.style.let {
                it.wid = style.wid
                it.cols = style.cols
            }
        }

        table.allChildren.forEach { row ->
            constructRowsAndCells(row as ZWRow, cellVals)
            // constructRowsAndCells reads only the first entry, so dropping it after each row
            // lines up entry n with row n. This empties the caller's list, and on an empty list it
            // simply returns null.
            cellVals.removeFirstOrNull()
        }
        parent.insertChildAt(table, index + 1)
        // Changes are cleared here, so the next command returns only its own ops.
        return sdkDoc.getAndClearChanges()
    }

    /** Inserts an empty paragraph at the given index of the parent, followed by a table with the given style */
    override fun insertTable(
        parent: ZWRoot,
        index: Int,
        noOfRows: Int,
        noOfCols: Int,
        style: ZWTableStyle,
        cellVals: ZWArrayList<ZWArrayList<ZWParagraph>>,
    ): ZWDocOpCollection {
        val table = ZWTable(noOfRows, noOfCols).apply {
            this.style.let {
                it.wid = style.wid
                it.cols = style.cols
            }
        }

        table.allChildren.forEach { row ->
            constructRowsAndCells(row as ZWRow, cellVals)
            cellVals.removeFirstOrNull()
        }
        // The paragraph goes in first so that the table at index + 1 lands right after it.
        parent.insertChildAt(ZWParagraph(1, 1), index)
        parent.insertChildAt(table, index + 1)
        return sdkDoc.getAndClearChanges()
    }

    /** Updates the style of a table in a given text range using provided style */
    override fun updateTableStyle(range: ZRange, style: ZWOpTableStyle): ZWDocOpCollection {
        val node = document.getTreeNodeAtIndex(range.start)
            ?: throw Error("Cannot update table style: No valid node found at the specified position")
        val table = node.getSpecificParentNode("table") as? ZWTable
        table ?: throw Error("Cannot update table style: No table found at the specified position")
        table.mergeStyle(style)
        return sdkDoc.getAndClearChanges()
    }

    /** Updates the style of the given table */
    override fun updateTableStyle(table: ZWTable, style: ZWOpTableStyle): ZWDocOpCollection {
        table.mergeStyle(style)
        return sdkDoc.getAndClearChanges()
    }

    /** Updates the style of specified table rows and optionally sets min height for cells */
    override fun updateRowStyle(
        range: ZRange,
        rowIdxs: ZWArrayList<Int>,
        style: ZWOpRowStyle,
        cellStyle: ZWOpCellStyle,
    ): ZWDocOpCollection {
        val node = document.getTreeNodeAtIndex(range.start) ?: throw Error("Node not found")
        val row = node.getSpecificParentNode("row") as? ZWRow
        row ?: throw Error("Cannot update row style: No row found at the specified position")
        val table = node.getSpecificParentNode("table") as? ZWTable
        table ?: throw Error("Cannot update row style: No table found at the specified position")
        val rows = table.allChildren
        val totalRows = rows.getLength()

        // This sorts the caller's list in place. Only the smallest and largest indices are used,
        // so [4, 1] styles rows 1 to 4, gaps included.
        rowIdxs.sort()
        // An empty list styles only the row containing the position.
        val fromRow = rowIdxs.firstOrNull() ?: row.childIndex
        val toRow = rowIdxs.lastOrNull() ?: row.childIndex
        // Throws when the indices fall outside 0 until totalRows.
        if (fromRow < 0 || toRow >= totalRows || fromRow > toRow) {
            throw Error("Invalid row index range: fromRowIdx=$fromRow, toRowIdx=$toRow, totalRows=$totalRows")
        }
        rows.forEachIndexed { idx, rowNode ->
            val currentRow = rowNode as ZWRow
            if (idx in fromRow..toRow) {
                currentRow.mergeStyle(style)
                // Cell minimum height changes only when cellStyle.ht is set.
                cellStyle.ht?.let {
                    currentRow.updateCellMinHeight(it)
                }
            }
        }

        return sdkDoc.getAndClearChanges()
    }

    /** Updates the style of rows in a table based on the specified row indices */
    override fun updateRowStyle(
        table: ZWTable,
        rowIdxs: ZWArrayList<Int>,
        style: ZWOpRowStyle,
        cellStyle: ZWOpCellStyle,
    ): ZWDocOpCollection {
        val rows = table.allChildren
        val totalRows = rows.getLength()

        rowIdxs.sort()
        // An empty list styles row 0 only. A table with no rows then throws, since 0 >= 0.
        val fromRow = rowIdxs.firstOrNull() ?: 0
        val toRow = rowIdxs.lastOrNull() ?: 0
        if (fromRow < 0 || toRow >= totalRows || fromRow > toRow) {
            throw Error("Invalid row index range: fromRowIdx=$fromRow, toRowIdx=$toRow, totalRows=$totalRows")
        }
        rows.forEachIndexed { idx, rowNode ->
            val row = rowNode as ZWRow
            if (idx in fromRow..toRow) {
                row.mergeStyle(style)
                cellStyle.ht?.let { row.updateCellMinHeight(it) }
            }
        }

        return sdkDoc.getAndClearChanges()
    }

}

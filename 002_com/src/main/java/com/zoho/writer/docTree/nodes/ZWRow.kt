/*
 * Models a table row whose children are cells held in a doubly linked list. Adding a cell sets its
 * parent and, once the row belongs to a section, queues a create operation in that section's
 * update queue so the section knows the cell must be built. A height is written to the row style
 * and copied to every current cell, while the minimum height is read once from the first cell's
 * style and cached. Text and nested tables are gathered by walking the cells in order.
 */
package com.zoho.writer.docTree.nodes

import com.zoho.writer.docTree.DTOperation
import com.zoho.writer.docTree.styles.ZWCellStyle
import com.zoho.writer.docTree.styles.ZWRowStyle
import com.zoho.writer.docTree.styles.ZWTableRowHeightRuleType
import com.zoho.writer.ds.ZWDoublyLinkedList
import com.zoho.writer.utils.ConvertUtil
import com.zoho.writer.utils.Utils

class ZWRow(
    override var start: Int,
    override var end: Int,
    override var style: ZWRowStyle
) : AbstractZWNode(), ZWTextContainer, ZWTableContainer {
    override val type: String = "row"
    override val children = ZWDoublyLinkedList<ZWCell>()
    override var parent: ZWNode? = null
        set(value) {
            // The section is taken from the new parent before the field is stored, so a row moved
            // under a parent with no section ends up with none.
            this.setSection(value?.getSection())
            field = value
        }

    /**
     * Lazy, so the first cell's height is read on first access and stays fixed for the life of
     * this row.
     */
    val minRowHeight by lazy { computeMinHeight() }

    companion object {
        val allowedUnits = listOf("in", "mm");
    }

    fun addCell(cell: ZWCell) {
        cell.parent = this
        this.children.add(cell)
        // A row not yet attached to a section queues nothing here; the queued operation is keyed
        // by the cell id.
        this.getSection()?.let { section ->
            val operation = DTOperation(cell, "create")
            section.nodesToUpdate.push(cell.id, operation)
        }
    }

    @JvmOverloads
    fun createCell(start: Int = 0, end: Int = 0, style: ZWCellStyle = ZWCellStyle("cl-" + Utils.getRandomString(5))): ZWCell {
        val cell = ZWCell(start, end, style)
        this.addCell(cell)
        return cell
    }

    fun cantSplit(): Boolean {
        // A missing cantsplit value counts as splittable.
        return this.style.cantsplit ?: false
    }

    fun isHeaderRow() = false;

    fun getMinHeight(): Float {
        return this.minRowHeight
    }

    fun isRowHeightRuleExact(): Boolean {
        return this.style.htRule == ZWTableRowHeightRuleType.Exact.value;
    }

    fun isRowHeightRuleAtleast(): Boolean {
        return this.style.htRule == ZWTableRowHeightRuleType.Auto.value;
    }

    /*
        containsMultiRowMergeCell -> checks whether row contains 'multi-row' merged cell
     */
    fun containsMultiRowMergeCell(): Boolean {
        for (cell in children) {
            // Only a cell with merge type 'fc' and a row span above zero counts; a null span is
            // treated as 0.
            if (cell.mergeType == "fc") {
                if (cell.rowSpan ?: 0 > 0) {
                    return true;
                }
            }
        }

        return false;
    }

    fun setHeight(value: String) {
        val unit = ConvertUtil.getAllUnit(value)

        // Any unit outside allowedUnits throws before anything is written, so the row and its
        // cells never get a partial update.
        if (allowedUnits.contains(unit)) {
            this.style.ht = value

            children.forEach { cell ->
                cell.style.height = value
            }
        } else {
            throw Error("Error at setHeight at Row, unsupported row height unit '$unit'")
        }
    }

    private fun computeMinHeight(): Float {
        // An empty row, or a first cell with no height, yields 0.
        if (this.children.isNotEmpty()) {
            val firstCell = this.children.first;
            val height = firstCell?.style?.ht;
            if (height != null) {
                return ConvertUtil.anyToPx(height).toFloat();
            } else {
                return 0.0f;
            }
        } else {
            return 0.0f;
        }
    }

    override fun getTextContent(document: ZWDocument?): String {
        // Cell texts are joined with no separator between them.
        return this.children.joinToString("") { cell -> cell.getTextContent(document) };
    }

    override fun getTables() = this.children.flatMap { child -> child.getTables() };
}

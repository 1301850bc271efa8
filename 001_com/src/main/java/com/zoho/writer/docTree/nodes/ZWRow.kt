/*
 * Represents a table row that holds its cells in a doubly linked list. Setting parent also copies
 * that parent's section, which the insert and delete hooks then use. Inserting a cell queues a
 * create operation on the section and fires a document event, while deleting one only fires an
 * event. Row height lives in style.ht and setHeight copies it into every cell's style, while
 * minHeight reads back only the first cell's height. Cloning copies the style and, when deep, also
 * clones every cell.
 */
package com.zoho.writer.docTree.nodes

import com.zoho.writer.docTree.DTOperation
import com.zoho.writer.docTree.styles.ZWCellStyle
import com.zoho.writer.docTree.styles.ZWRowStyle
import com.zoho.writer.docTree.styles.ZWTableRowHeightRuleType
import com.zoho.writer.ds.ZWArrayList
import com.zoho.writer.ds.ZWDoublyLinkedList
import com.zoho.writer.ops.ZWOpRowStyle
import com.zoho.writer.utils.ConvertUtil
import com.zoho.writer.utils.Utils

/**
 * Table rows, which describe overall height and how to deal with page breaks
 */
class ZWRow(
    override var start: Int,
    override var end: Int,
    override var style: ZWRowStyle
    ): AbstractZWParentNode<ZWCell>(), ZWTextContainer,
        ZWTableContainer {

    override val type: String = "row"
    override val children = ZWDoublyLinkedList<ZWCell>()
    var hasEqualHtChildren = true

    override var parent: ZWParentNode<ZWRow>? = null
        set(value) {
            // Section is taken from the new parent before the parent is stored, so setting null
            // also clears section.
            section = value?.section
            field = value
        }
    /**
     * Computed on each access, so later edits to the first cell's height are reflected here.
     */
    val minRowHeight: Float
        get() = computeMinHeight()

    /**
     * Returns row-height of row, if the first cell has no height it will return 0f
     */
    val minHeight: Float
        get() = minRowHeight

    override val contentString: String
        get() {
            // Content starts with a fixed control character and is followed by the contentString
            // of each entry in allChildren, in order.
            val str = StringBuilder("\u0012")
            allChildren.forEach {
                str.append(it.contentString)
            }
            return str.toString()
        }

    override fun postProcessChildInsert(
        child: ZWCell,
        refChild: ZWLeafNode,
        position: String
    ) {
        // Both steps are skipped when the row has no section, and the cast expects the section's
        // parent to be a ZWDocument or null.
        section?.nodesToUpdate?.push(
            child.id,
            DTOperation(child, "create")
        )
        val doc = section?.parent as ZWDocument?
        doc?.trigger("doctree/child/inserted", child, refChild, position)
    }

    /**
     * Unlike insertion, a deletion only sends the event and pushes nothing onto nodesToUpdate.
     */
    override fun postProcessChildDelete(child: ZWCell) {
        val doc = section?.parent as ZWDocument?
        doc?.trigger("doctree/child/removed", child)
    }

    /**
     * it will create new cell with passed style
     */
    @JvmOverloads
    fun createCell(
       start: Int = 0,
       end: Int = 0,
       style: ZWCellStyle =
        ZWCellStyle(
            "cl-${Utils.getRandomString(5)}"
        )
    ): ZWCell {
        // The default style id is "cl-" followed by five random characters, and the new cell is
        // always appended at the end of the row.
        val cell = ZWCell(
            start,
            end,
            style
        )
        appendChild(cell)
        return cell
    }

    /**
     * A null cantsplit counts as false.
     */
    fun cantSplit(): Boolean = style.cantsplit ?: false

    val isHeaderRow: Boolean
        get() = false

    val isRowHeightRuleExact: Boolean
        get() {
            return style.htRule == ZWTableRowHeightRuleType.Exact.value
        }

    val isRowHeightRuleAtleast: Boolean
        get() {
            return style.htRule == ZWTableRowHeightRuleType.Auto.value
        }

    /**
     * Returns index of the current row in its immediate parent
     */
    val childIndex: Int
        get() {
            return indexAtParent
        }


    /**
     * Returns the top most row containing this row.
     */
    val outerRow: ZWRow
        get() {
            // This walks up the parents and remembers the last row it passed. It stops at the node
            // whose parent is a section, and that node itself is not counted. If no section is
            // reached, it returns the last row seen, which is this row when none is found above
            // it.
            var currentRow: ZWLeafNode? = this
            var rangeTo: ZWRow = this
            while (currentRow?.parent != null) {
                if (currentRow.parent is ZWSection) {
                    return rangeTo
                }
                if (currentRow is ZWRow) {
                    rangeTo = currentRow
                }
                currentRow = currentRow.parent as ZWLeafNode
            }
            return rangeTo
        }

    fun containsMultiRowMergeCell(): Boolean {
        children.forEach {
            it
            // Only a cell whose mergeType is "fc" and whose rowSpan is above zero counts; a null
            // rowSpan is treated as 0.
            if (it.mergeType == "fc" && (it.rowSpan ?: 0) > 0) {
                return true
            }
        }
        return false
    }

    /**
     * Sets row height and updates cell height with the value
     */
    fun setHeight(value: String) {
        // The unit that ConvertUtil.getAllUnit reads must be one of allowedUnits, otherwise this
        // throws before style changes, leaving the row untouched.
        val unit = ConvertUtil.getAllUnit(value)
        if (unit !in allowedUnits) {
            throw Error("Error at setHeight at Row, unsupported row height unit '$unit'")
        }
        // The row style is set first, then every cell's style receives the same string.
        style.ht = value
        children.forEach {
            it
            it.style.setHeight(value)
        }
    }

    private fun computeMinHeight(): Float {
        // Only the first cell is read. An empty row, or a null ht on that cell, gives 0f, and
        // otherwise ht is converted to pixels.
        if (children.isNotEmpty()) {
            children.first?.let { cell ->
                cell.style.ht?.let { ht ->
                    return ConvertUtil.anyToPx(ht).toFloat()
                }
            }
        }
        return 0f
    }

    override val textContent: String
        get() {
            var str = ""
            children.forEach {
                str += it.textContent
            }
            return str
        }

    override fun setParentNode(parent: ZWParentNode<out ZWLeafNode>) {
        this.parent = parent as ZWParentNode<ZWRow>?
    }

    /**
     * A shallow clone keeps start and end and a cloned style but has no cells. A deep clone sets
     * end to start + 1 and appends a clone of each cell.
     */
    override fun clone(deep: Boolean): ZWRow {
        val row = ZWRow(
            start,
            end,
            style.clone() as ZWRowStyle,
        )
        if(deep) {
            row.end = row.start+1
            children.forEach {
                val cell = it.clone(deep)
                row.appendChild(cell)
            }
        }
        return row
    }

    override val tables: ZWArrayList<ZWTable>
        get() {
            // A new list is built on each access, holding every cell's tables in cell order.
            val tbls = ZWArrayList<ZWTable>()
            children.forEach {cell ->
                tbls.addAll(cell.tables)
            }
            return tbls
        }

    fun updateCellMinHeight(height: String) {
        // Every cell gets height, unless the row's ht is "auto", htRule is empty and height is
        // empty.
        allChildren.forEach {
            it as ZWCell
            if(
            (style.ht == "auto" &&
                    style.htRule == "" && height == "")) {
                // auto height with no rule clears the cell height
                it.style.ht = ""
            } else {
                it.style.ht = height
            }
        }
    }

    /**
     * Only fields that are non-null in newStyle are copied, so a null never clears a row style
     * field.
     */
    fun mergeStyle(newStyle: ZWOpRowStyle) {
        newStyle.al?.let {
            style.al = it
        }
        newStyle.htRule?.let {
            style.htRule = it
        }
        newStyle.ht?.let {
            style.ht = it
        }
        newStyle.cantsplit?.let {
            style.cantsplit = it
        }
        newStyle.mminfo?.let {
            style.mminfo = it
        }
        newStyle.condition?.let {
            style.condition = it
        }
        newStyle.fieldInfos?.let {
            style.fieldInfos = it
        }
        newStyle.pattern?.let {
            style.pattern = it
        }
        newStyle.ftype?.let {
            style.ftype = it
        }
    }
    companion object {
        /**
         * These are the units that setHeight accepts.
         */
        val allowedUnits = listOf("in", "mm")
    }

    // Property and getter forms of the members above, as the callers name them.
    @JvmName("getChildIndex_") fun getChildIndex() = childIndex
    @JvmName("getContentString_") fun getContentString() = contentString
    @JvmName("getEnd_") fun getEnd() = end
    @JvmName("getOuterRow_") fun getOuterRow() = outerRow
    @JvmName("getParent_") fun getParent() = parent
    @JvmName("getStart_") fun getStart() = start
    @JvmName("getStyle_") fun getStyle() = style
    @JvmName("getTables_") fun getTables() = tables
    @JvmName("getTextContent_") fun getTextContent() = textContent
    @JvmName("getType_") fun getType() = type
}

package com.zoho.writer.execCommand

import com.zoho.writer.docTree.ZRange
import com.zoho.writer.docTree.nodes.ZWCell
import com.zoho.writer.docTree.nodes.ZWContentSection
import com.zoho.writer.docTree.nodes.ZWDocument
import com.zoho.writer.docTree.nodes.ZWParagraph
import com.zoho.writer.docTree.nodes.ZWRoot
import com.zoho.writer.docTree.nodes.ZWRootChild
import com.zoho.writer.docTree.nodes.ZWTable
import com.zoho.writer.docTree.nodes.ZWText
import com.zoho.writer.docTree.styles.ZWContentSectionStyle
import com.zoho.writer.docTree.styles.ZWParaStyle
import com.zoho.writer.docTree.styles.ZWTableCol
import com.zoho.writer.docTree.styles.ZWTableStyle
import com.zoho.writer.docTree.styles.ZWTextStyle
import com.zoho.writer.ds.ZWArrayList
import com.zoho.writer.opGen.ZWDocSDK
import com.zoho.writer.ops.ZWOpSectionStyle
import com.zoho.writer.ops.zwDocOp.ZWDocOpCollection
import com.zoho.writer.utils.Utils

class DocExecCommand(private val document: ZWDocument, private val sdkDoc: ZWDocSDK) : ExecCommand {

    override fun insertSectionBreak(range: ZRange, sectionStyle: ZWContentSectionStyle?): ZWDocOpCollection {
        val previousSection = document.getSectionByIdx(range.start) as? ZWContentSection
            ?: throw Error("Cannot insert section break: Section breaks are not allowed in this section type")

        val node = document.getTreeNodeAtIndex(range.start)
            ?: throw Error("Cannot insert section break: No valid node found at the specified index")

        val parent = node.parentNode as ZWRoot

        if (parent is ZWCell) {
            // Inside a table cell no break is inserted, and only pending changes are returned.
            return sdkDoc.getAndClearChanges()
        }

        // If the break is at the section's own start, the tree is unchanged and only pending
        // changes are returned.
        if (range.start != previousSection.start) {
            // The paragraph is split only if it has children and the break is not at its first
            // child's start. Otherwise an empty paragraph at range.start marks the break point.
            val foundedIndex = if (node is ZWParagraph
                && node.allChildren.isNotEmpty()
                && node.allChildren.first().start != range.start
            ) {
                val (splittedPara, _) = node.splitAtIndex(range.start)
                previousSection.allChildren.indexOf(splittedPara)
            } else {
                val newPara = ZWParagraph(range.start, range.start)
                previousSection.insertChildAt(newPara, parent.allChildren.indexOf(node))
                previousSection.allChildren.indexOf(newPara)
            }

            // Everything after the break point moves into the new section
            val newContent = ZWArrayList<ZWRootChild>().apply {
                // Only children after foundedIndex move. The break paragraph, or the first half of
                // the split, stays in the previous section.
                previousSection.allChildren.forEachIndexed { currIdx, node ->
                    val child = node as ZWRootChild
                    if (currIdx > foundedIndex) {
                        add(child)
                    }
                }
            }

            // Each setSkipCompose is paired with a resetSkipCompose around the bulk removal.
            document.trigger("setSkipCompose")

            newContent.forEach {
                previousSection.remove(it)
            }

            document.trigger("resetSkipCompose")

            val newSectionStyle = sectionStyle ?: previousSection.style.clone() as ZWContentSectionStyle
            // A fresh sid of "content_" plus 10 random characters stops a cloned style from
            // reusing the previous section's sid.
            newSectionStyle.sid = "content_" + Utils.getRandomString(10)

            val newSection = ZWContentSection(range.start, range.start, newSectionStyle)
            document.appendChild(newSection)

            document.trigger("setSkipCompose")

            newContent.forEach {
                newSection.appendChild(it)
            }

            document.trigger("resetSkipCompose")
        }

        return sdkDoc.getAndClearChanges()
    }

    override fun insertSectionBreakAtIndex(index: Int, sectionStyle: ZWContentSectionStyle?): ZWDocOpCollection {
        val node = document.getTreeNodeAtIndex(index)
            ?: throw Error("Cannot insert section break: No valid node found at the specified index")

        // Breaks are rejected anywhere under a table or a table of contents node.
        if (node.getSpecificParentNode("table") != null || node.getSpecificParentNode("toc") != null) {
            throw Error("Cannot insert section break: Section breaks are not allowed inside tables or table of contents")
        }

        val previousSection = document.getSectionByIdx(index) as? ZWContentSection
            ?: throw Error("Cannot insert section break: No content section found at the specified index")

        // The new section spans index to index + 1 and takes the previous section's style.
        val newSection = ZWContentSection(index, index + 1, previousSection.style)
        // If the previous section has no parent, nothing is inserted and only the pending changes
        // are returned.
        previousSection.parent?.insertChildAfter(newSection, previousSection)

        return sdkDoc.getAndClearChanges()
    }

    override fun updateSectionStyle(
        range: ZRange,
        style: ZWOpSectionStyle
    ): ZWDocOpCollection {
        val previousSection = document.getSectionByIdx(range.start) as? ZWContentSection
            ?: throw Error("Cannot insert section break: Section breaks are not allowed in this section type")
        previousSection.mergeStyle(style)
        return sdkDoc.getAndClearChanges()
    }

    override fun removeSection(range: ZRange): ZWDocOpCollection {

        val section = document.getSectionByIdx(range.start) as? ZWContentSection
            ?: throw Error("Cannot insert section break: Section breaks are not allowed in this section type")

        document.remove(section)

        return sdkDoc.getAndClearChanges()
    }

    /**
     * The table is found as the nearest table ancestor of the node at range.start.
     */
    override fun convertTableToText(range: ZRange, separator: Char, considerInnerTable: Boolean): ZWDocOpCollection {
        val node = document.getTreeNodeAtIndex(range.start)
            ?: throw Error("Cannot convert table to text: No valid node found at the specified position")

        val table = node.getSpecificParentNode("table") as? ZWTable
            ?: throw Error("Cannot convert table to text: No table found at the specified position")

        val parent = table.parent as? ZWRoot
            ?: throw Error("Cannot convert table to text: Table has no valid parent")

        return convertTableToTextCommon(parent, table, separator, considerInnerTable)
    }

    override fun convertTableToText(
        parent: ZWRoot,
        table: ZWTable,
        separator: Char,
        considerInnerTable: Boolean
    ): ZWDocOpCollection {
        return convertTableToTextCommon(parent, table, separator, considerInnerTable)
    }

    private fun convertTableToTextCommon(
        parent: ZWRoot,
        table: ZWTable,
        separator: Char,
        considerInnerTable: Boolean
    ): ZWDocOpCollection {
        val nodesToInsert = ZWArrayList<ZWRootChild>()

        table.children.forEach { row ->
            row.children.forEach { cell ->
                cell.children.forEach { tableChildNode ->
                    when (tableChildNode) {
                        is ZWTable -> {
                            // With considerInnerTable, nested tables are flattened recursively
                            // into the same list. Otherwise the nested table is moved out whole.
                            if (considerInnerTable) {
                                nodesToInsert.addAll(
                                    convertInnerTableToText(tableChildNode, considerInnerTable, separator, ZWArrayList<ZWRootChild>())
                                )
                            } else {
                                nodesToInsert.add(tableChildNode)
                            }
                        }

                        is ZWParagraph -> {
                            // A '\n' separator keeps the cell paragraph unchanged. Any other
                            // separator wraps the paragraph's text in it, so "ab" with ',' becomes
                            // ",ab,". Only ZWText children add text.
                            val node = if (separator != '\n') {
                                StringBuilder().apply {
                                    append(separator)
                                    tableChildNode.children.forEach { node ->
                                        if (node is ZWText) {
                                            append(node.text)
                                        }
                                    }
                                    append(separator)
                                }.toString().let { str ->
                                    val textNode = ZWText(
                                        start = 1,
                                        end = str.length + 1,
                                        text = str,
                                        style = tableChildNode.firstChild?.style as ZWTextStyle? ?: ZWTextStyle()
                                    )
                                    // The rebuilt paragraph keeps the original span and para style
                                    // but holds one text node. For ",ab," that node runs from 1 to
                                    // 5.
                                    val paragraph = ZWParagraph(tableChildNode.start, tableChildNode.end, tableChildNode.style)
                                    paragraph.insertChildAt(textNode, 0)
                                    paragraph
                                }
                            } else {
                                tableChildNode
                            }

                            nodesToInsert.add(node)
                        }

                        else -> {
                            nodesToInsert.add(tableChildNode)
                        }
                    }
                }
            }
        }

        // The converted nodes take the table's old position in the parent.
        var idx = parent.children.indexOf(table)
        parent.children.remove(table)
        nodesToInsert.forEach { node ->
            parent.children.insertAt(idx, node)
            idx += node.endIndex + 1
        }

        return sdkDoc.getAndClearChanges()
    }

    /**
     * This appends the converted children of a nested table to nodesToInsert and returns that same
     * list.
     */
    private fun convertInnerTableToText(
        table: ZWTable,
        considerInnerTable: Boolean,
        separator: Char,
        nodesToInsert: ZWArrayList<ZWRootChild>
    ): ZWArrayList<ZWRootChild> {

        table.children.forEach { row ->
            row.children.forEach { cell ->
                cell.children.forEach { tableChildNode ->
                    when (tableChildNode) {
                        is ZWTable -> {
                            if (considerInnerTable) {
                                nodesToInsert.addAll(
                                    convertInnerTableToText(tableChildNode, considerInnerTable, separator, ZWArrayList<ZWRootChild>())
                                )
                            } else {
                                nodesToInsert.add(tableChildNode)
                            }
                        }

                        is ZWParagraph -> {
                            val node = if (separator != '\n') {
                                StringBuilder().apply {
                                    append(separator)
                                    tableChildNode.children.forEach { node ->
                                        if (node is ZWText) {
                                            append(node.text)
                                        }
                                    }
                                    append(separator)
                                }.toString().let { str ->
                                    val textNode = ZWText(
                                        start = 1,
                                        end = str.length + 1,
                                        text = str,
                                        style = tableChildNode.firstChild?.style as ZWTextStyle? ?: ZWTextStyle()
                                    )
                                    val paragraph = ZWParagraph(tableChildNode.start, tableChildNode.end, tableChildNode.style)
                                    paragraph.insertChildAt(textNode, 0)
                                    paragraph
                                }
                            } else {
                                tableChildNode
                            }

                            nodesToInsert.add(node)
                        }

                        else -> {
                            nodesToInsert.add(tableChildNode)
                        }
                    }
                }
            }
        }

        return nodesToInsert
    }

    private fun createParaInternal(
        start: Int,
        end: Int,
        paraStyle: ZWParaStyle,
        text: String,
        textStyle: ZWTextStyle
    ): ZWParagraph {
        val cellPara = ZWParagraph(start, end, paraStyle)
        // The text node's end is text.length + 1 whatever the start is.
        val textNode = ZWText(start, text.length + 1, text, textStyle)
        cellPara.insertChildAt(textNode, 0)
        return cellPara
    }

    private fun convertTextToTableCommon(
        parent: ZWRoot,
        paras: ZWArrayList<ZWParagraph>,
        noOfRows: Int,
        noOfCols: Int,
        separator: Char
    ): ZWDocOpCollection {
        // An empty paragraph list throws IllegalArgumentException.
        require(!paras.isEmpty()) { "Cannot convert text to table: No paragraphs found in the specified range" }

        val cellVals = ZWArrayList<ZWArrayList<ZWParagraph>>()
        paras.forEach { para ->
            val splitTexts = para.contentString.split(separator)
            val cellParas = ZWArrayList<ZWParagraph>()
            // A paragraph with no separator stays whole as a one-cell row and is not padded to
            // noOfCols.
            if (splitTexts.size > 1) {
                splitTexts.forEach { text ->
                    val cellPara = createParaInternal(
                        para.start,
                        para.start + text.length + 1,
                        para.style,
                        text,
                        para.firstChild?.style as ZWTextStyle? ?: ZWTextStyle()
                    )
                    cellParas.add(cellPara)
                }
                // Extra cells are split into rows of noOfCols. For example, 5 cells with 3 columns
                // give rows of 3 and 2, and the shorter last row is not padded.
                if (noOfCols < cellParas.size) {
                    // Too many cells for one row: spread them over several rows
                    cellParas.chunked(noOfCols).forEach { cellArr ->
                        val rowParas = ZWArrayList<ZWParagraph>()
                        cellArr.forEach { rowParas.add(it) }
                        cellVals.add(rowParas)
                    }
                } else {
                    // Pad the row with empty cells up to the column count
                    if (noOfCols > cellParas.size) {
                        // This pads the row with empty cells (start 1, end 1, default styles)
                        // until it has exactly noOfCols cells.
                        while (noOfCols != cellParas.size) {
                            cellParas.add(createParaInternal(1, 1, ZWParaStyle(), "", ZWTextStyle()))
                        }
                    }
                    cellVals.add(cellParas)
                }
            } else {
                cellParas.add(para)
                cellVals.add(cellParas)
            }
        }

        val cols = ZWArrayList<ZWTableCol>()
        // Integer division gives each column an equal whole-number percentage, so 3 columns give
        // "33%" each and the widths total 99%. A noOfCols of zero throws ArithmeticException here.
        val cellWidth = "${100 / noOfCols}%"
        repeat(noOfCols) {
            cols.add(ZWTableCol(cellWidth))
        }
        val style = ZWTableStyle("100%", cols)

        paras.reversed().forEach {
            it.parent?.remove(it)
        }

        // The row count is cellVals.size, which can be larger than paras.size after chunking. The
        // table goes at the first paragraph's start.
        return insertTable(parent, paras.get(0).start, cellVals.size, noOfCols, style, cellVals)
    }
}

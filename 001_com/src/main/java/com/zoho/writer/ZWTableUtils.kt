/*
 * Turns document tables into maps of numeric cell values keyed by spreadsheet-style references,
 * and finds the table or cell that encloses a leaf node. getAllTablesFormulaMatrix runs
 * getCurrentTableValueMatrix on every table and merges the per-table results into one map keyed by
 * table name or id. Each cell contributes the leading number of its first paragraph that has one,
 * as parsed by extractLeadingNumber. The two parent lookups walk up the node tree and stop at the
 * first section.
 */
package com.zoho.writer

import com.zoho.writer.docTree.nodes.ZWCell
import com.zoho.writer.docTree.nodes.ZWDocument
import com.zoho.writer.docTree.nodes.ZWLeafNode
import com.zoho.writer.docTree.nodes.ZWParagraph
import com.zoho.writer.docTree.nodes.ZWSection
import com.zoho.writer.docTree.nodes.ZWTable
import com.zoho.writer.ds.ZWMap
import com.zoho.writer.ds.zwMapOf

object ZWTableUtils {

    fun getCurrentTableValueMatrix(table: ZWTable): ZWMap<String, ZWMap<String, Number>> {
        // Keys the result by style name, falling back to the style id when the name is null.
        val tableId = table.style.name ?: table.style.id
        val cellMap = ZWMap<String, Number>()

        table.children.forEachIndexed { rowIndex, row ->
            row.children.forEachIndexed { colIndex, cell ->

                val columnLetter = FormulaUtils.getColumnLetter(colIndex)
                // Row numbers are 1-based, so rowIndex 2 yields a reference ending in 3.
                val rowNumber = rowIndex + 1
                val cellReference = "$columnLetter$rowNumber"

                var numericValue: Number? = null

                // Only paragraphs are read; the first one with a leading number decides the value
                // and later paragraphs are ignored.
                for (content in cell.children) {
                    if (content !is ZWParagraph) continue

                    val paraText = content.textContent.trim()
                    if (paraText.isEmpty()) continue

                    val leading = extractLeadingNumber(paraText)
                    if (leading != null) {
                        numericValue = leading
                        break
                    }
                }

                // Cells with no number are left out of the map rather than stored as zero.
                numericValue?.let {
                    cellMap[cellReference] = it
                }
            }
        }

        return zwMapOf(tableId to cellMap)
    }

    fun getAllTablesFormulaMatrix(document: ZWDocument): ZWMap<String, ZWMap<String, Number>> {
        val tablesMap = ZWMap<String, ZWMap<String, Number>>()

        // Tables sharing a name or id overwrite each other, and the later one in document.tables
        // wins.
        document.tables.forEach { table ->
            getCurrentTableValueMatrix(table).forEach { tableName, cellValues ->
                tablesMap[tableName] = cellValues
            }
        }

        return tablesMap
    }

    fun getParentTable(node: ZWLeafNode): ZWTable? {
        var currParent = node.parent
        // Stopping at a section keeps the search inside the current section; the nearest table is
        // returned, so a node in a nested table gets the inner one.
        while (currParent != null && currParent !is ZWSection) {
            if (currParent is ZWTable) {
                return currParent
            }
            currParent = currParent.parent
        }
        return null
    }

    fun getParentCell(node: ZWLeafNode): ZWCell? {
        var currParent = node.parent
        // Same upward walk as getParentTable, returning the nearest cell instead.
        while (currParent != null && currParent !is ZWSection) {
            if (currParent is ZWCell) {
                return currParent
            }
            currParent = currParent.parent
        }
        return null
    }

    // function where Leading numercia characters are extracted until non-numeric character is encountered

    private fun extractLeadingNumber(text: String): Number? {
        if (text.isEmpty()) return null

        var startIndex = -1
        for (i in text.indices) {
            // A minus only starts a number when a digit follows it, so in "Total: -12.5 kg" the
            // start is the minus sign.
            if (text[i].isDigit() || (text[i] == '-' && i + 1 < text.length && text[i + 1].isDigit())) {
                startIndex = i
                break
            }
        }

        if (startIndex == -1) return null

        val numberStr = StringBuilder()
        var hasDot = false

        for (i in startIndex until text.length) {
            val char = text[i]

            when {
                char.isDigit() -> {
                    numberStr.append(char)
                }

                // Only one dot is taken, so "3.4.5" reads as 3.4.
                char == '.' && !hasDot && numberStr.isNotEmpty() -> {
                    numberStr.append(char)
                    hasDot = true
                }

                char == '-' && numberStr.isEmpty() -> {
                    numberStr.append(char)
                }

                else -> break
            }
        }

        val numStr = numberStr.toString()
        if (numStr.isEmpty() || numStr == "." || numStr == "-") return null

        // Whole numbers that fit an Int stay Int; "-12.5" or an overflowing "99999999999" fall
        // back to Double.
        return numStr.toIntOrNull() ?: numStr.toDoubleOrNull()
    }
}

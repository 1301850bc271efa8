/*
 * Splits a table by returning it unchanged, paired with a second table built from its dimensions
 * and style.
 */
package com.zoho.writer.execCommand

import com.zoho.writer.docTree.nodes.ZWTable
import com.zoho.writer.docTree.nodes.allChildren

object TableSplitAndMergeUtil {
    fun split(table: ZWTable): Pair<ZWTable, ZWTable> {
        val rowLen = table.allChildren.size;
        val colsLen = table.style.cols.size;
        // Rows come from all the table's children; columns come from its style's cols.
        val newTable: ZWTable = ZWTable(rowLen, colsLen, table.style)

        return Pair(table, newTable);
    }

    fun merge(rootTable: ZWTable, mergeTable: ZWTable): ZWTable {
        return rootTable;
    }
}

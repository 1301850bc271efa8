/*
 * Converts column indices to spreadsheet letters and back, and builds lists of cell addresses such
 * as "C4" from a range or from a start cell in one direction. An address is split into its leading
 * letters and a trailing row, which must parse as an Int or a NumberFormatException is thrown.
 * convertToFormulaMap keys a grid of values by address.
 */
package com.zoho.writer

import com.zoho.writer.ds.ZWArrayList
import com.zoho.writer.ds.ZWMap

public object FormulaUtils {

    /** 0-based → A, B, C … */
    public fun getColumnLetter(index: Int): String {
        var idx = index
        var letters = ""

        while (idx >= 0) {
            // Letters are built from right to left: for index 27 the first pass gives "B" and idx
            // becomes 27/26-1 = 0, then the second pass gives "A", so the result is "AB".
            val offset = idx % 26            // A … Z → 0 … 25
            letters = ('A' + offset) + letters
            // The -1 makes each place start again at A, so 26 gives "AA" rather than "BA".
            idx = idx / 26 - 1               // move to next “place”
        }
        return letters
    }

    /**
     * The row index becomes a 1-based row number and the column index becomes a letter, so
     * data[1][2] is keyed "C2".
     */
    public fun convertToFormulaMap(
        data: ZWArrayList<ZWArrayList<Int>>
    ): ZWMap<String, Number> {
        val resultMap = mutableMapOf<String, Number>()
        for (rowIndex in data.indices) {
            val row = data[rowIndex]

            for (colIndex in row.indices) {
                val columnLetter = getColumnLetter(colIndex)
                val cellAddress = "$columnLetter${rowIndex + 1}"
                resultMap[cellAddress] = row[colIndex]
            }
        }
        val map = ZWMap<String , Number>()
        map.putAll(resultMap)
        return map
    }

    public fun flattenRangeVariable(range: String): ZWArrayList<String> {
        // A string with no colon has only one part, so the destructuring throws; any parts after
        // the second are ignored.
        val (start, end) = range.split(":")
        return flattenStringRange(start, end)
    }


    fun getDirectionalCellsWithTableMap(
        tableMap: ZWMap<String, Any?>,
        direction: String,
        currentCell: String
    ): ZWArrayList<String> {
        // Direction matching ignores case; RIGHT and BELOW use tableMap.size as their upper bound,
        // and any other direction gives an empty list.
        return when (direction.uppercase()) {
            "RIGHT" -> getCellsToRight(currentCell , tableMap.size)
            "LEFT" -> getCellsToLeft(currentCell)
            "ABOVE" -> getCellsAbove(currentCell)
            "BELOW" -> getCellsBelow(currentCell, tableMap.size)
            else -> ZWArrayList()
        }
    }

    private fun columnToNumber(column: String): Int {
        // This is 1-based: "AB" folds as 1*26 + 2 = 28.
        return column.fold(0) { acc, c -> acc * 26 + (c - 'A' + 1) }
    }

    private fun numberToColumn(number: Int): String {
        val column = StringBuilder()
        var num = number
        while (num > 0) {
            // This reverses columnToNumber: 28 gives rem 1 ("B"), then num 1 gives rem 0 ("A"),
            // reversed to "AB"; zero or less gives an empty string.
            val rem = (num - 1) % 26
            column.append('A' + rem)
            num = (num - 1) / 26
        }
        return column.reverse().toString()
    }

    private fun flattenStringRange(start: String, end: String): ZWArrayList<String> {
        val result = ZWArrayList<String>()
        val startUpper = start.uppercase()
        val endUpper = end.uppercase()

        val startColumn = startUpper.takeWhile { it.isLetter() }
        val startRow = startUpper.dropWhile { it.isLetter() }.toInt()
        val endColumn = endUpper.takeWhile { it.isLetter() }
        val endRow = endUpper.dropWhile { it.isLetter() }.toInt()

        val startColumnNumber = columnToNumber(startColumn)
        val endColumnNumber = columnToNumber(endColumn)

        // Cells come in column-major order, so A1:B2 yields A1, A2, B1, B2; a start past the end
        // on either axis gives an empty list.
        for (colNumber in startColumnNumber..endColumnNumber) {
            for (row in startRow..endRow) {
                result.add("${numberToColumn(colNumber)}$row")
            }
        }
        return result
    }

    public fun getCellsAbove(start: String): ZWArrayList<String> {
        val startUpper = start.uppercase()

        val startColumn = startUpper.takeWhile { it.isLetter() }
        val startRow = startUpper.dropWhile { it.isLetter() }.toInt()

        val list = ZWArrayList<String>()
        // The nearest row comes first, so C4 gives C3, C2, C1; a start in row 1 gives an empty
        // list.
        list.addAll( (startRow - 1 downTo 1).map { "$startColumn$it" })
        return list
    }

    public fun getCellsBelow(start: String , maxRow : Int = 1048576): ZWArrayList<String> {
        val startUpper = start.uppercase()

        val startColumn = startUpper.takeWhile { it.isLetter() }
        val startRow = startUpper.dropWhile { it.isLetter() }.toInt()

        val list = ZWArrayList<String>()
        // Rows run through maxRow inclusive; a start at or beyond maxRow gives an empty list.
        list.addAll((startRow + 1..maxRow).map { "$startColumn$it" })
        return list
    }

    public fun getCellsToLeft(start: String): ZWArrayList<String> {
        val startUpper = start.uppercase()

        val startColumn = startUpper.takeWhile { it.isLetter() }
        val startRow = startUpper.dropWhile { it.isLetter() }.toInt()
        val startColumnNum = columnToNumber(startColumn)

        val list = ZWArrayList<String>()
        // The nearest column comes first, so C2 gives B2, A2.
        list.addAll((startColumnNum - 1 downTo 1).map { numberToColumn(it) + startRow })
        return list
    }

    public fun getCellsToRight(start: String, maxColumn: Int = 16384): ZWArrayList<String> {
        val startUpper = start.uppercase()

        val startColumn = startUpper.takeWhile { it.isLetter() }
        val startRow = startUpper.dropWhile { it.isLetter() }.toInt()
        val startColumnNum = columnToNumber(startColumn)

        val list = ZWArrayList<String>()
        // Columns run from the one after the start through maxColumn, so X5 with maxColumn 26
        // gives Y5, Z5.
        list.addAll((startColumnNum + 1..maxColumn).map { numberToColumn(it) + startRow })
        return list
    }

}

/*
 * Groups ZWUNICODE control characters into sets of boundary markers for paragraphs, tables, rows
 * and cells.
 */
package com.zoho.writer.constants

object CONTENT {
    val paraStartChars = charArrayOf (
        ZWUNICODE.PARAGRAPH,
        ZWUNICODE.HORIZONTAL_LINE,
        ZWUNICODE.TABLE_CELL,
        ZWUNICODE.TABLE_END,
        ZWUNICODE.SECTION,
        ZWUNICODE.START_OF_TABLE_OF_CONTENTS,
        ZWUNICODE.END_OF_TABLE_OF_CONTENTS,
    )

    val tableChars = charArrayOf (
        ZWUNICODE.TABLE_START,
        ZWUNICODE.TABLE_END,
    )

    val rowChars = charArrayOf (
        ZWUNICODE.TABLE_ROW,
        ZWUNICODE.TABLE_START,
        ZWUNICODE.TABLE_END,
    )

    /**
     * The sets widen from tables to rows to cells, so a row or table marker also ends a cell.
     */
    val cellChars = charArrayOf (
        ZWUNICODE.TABLE_CELL,
        ZWUNICODE.TABLE_ROW,
        ZWUNICODE.TABLE_START,
        ZWUNICODE.TABLE_END,
    )
}

/*
 * Defines the control and private-use characters that mark structure inside document text, such as
 * sections, paragraphs, table boundaries, rows, cells, fields, ranges, table-of-contents bounds
 * and merge-field brackets. MAP and DOCUMENT_MAP expose these constants by name for lookup by
 * string key, and DOC_INVISIBLE_CHARS derives from MAP a single string of the markers that are not
 * visible text.
 */
package com.zoho.writer

object ZWUNICODE {
    const val SECTION = '\u0003' // section character
    /**
     * The paragraph marker equals '\n', so by value it cannot be told apart from an ordinary
     * newline.
     */
    const val PARAGRAPH = '\u000A' // '\n' // paragraph character
    const val IMAGE = '\u0013' // image character
    const val TABLE_START = '\u0010'
    const val TABLE_ROW = '\u0012' // Row Character
    const val TABLE_CELL = '\u001C' // Cell Character
    const val TABLE_END = '\u0011' // table end character
    const val FIELD_SEPARATOR = '\u0014' // field separator character
    const val HORIZONTAL_LINE = '\u000D'
    const val START_OF_RANGE_CHARACTER = '\u000E'
    const val END_OF_RANGE_CHARACTER = '\u000F'

    // Table Of Contents
    const val START_OF_TABLE_OF_CONTENTS: Char = '\uEEFE' // PUA (Private Use Area) character for Table of Contents start
    const val END_OF_TABLE_OF_CONTENTS: Char = '\uEEFF' // PUA (Private Use Area) character for Table of Contents end
    const val BREAK_LINE = '\u000B' // line break character
    const val TAB = '\u0009' // tab
    /**
     * BREAK_LINE and BR share one value, as do START_OF_RANGE_CHARACTER and RANGE_START, and
     * END_OF_RANGE_CHARACTER and RANGE_END; the keys differ, but a lookup by value cannot tell
     * them apart.
     */
    const val BR = '\u000B' // line break character
    const val RANGE_START = '\u000E'
    const val RANGE_END = '\u000F'
    const val MERGEFIELD_START = '\u00AB' // '«'
    const val MERGEFIELD_END = '\u00BB' // '»'
    const val SPACE = ' ' // space character

    /**
     * mapOf keeps insertion order, so iteration over this map and anything derived from it follow
     * the order listed here.
     */
    val MAP = mapOf(
        "SECTION" to SECTION,
        "PARAGRAPH" to PARAGRAPH,
        "IMAGE" to IMAGE,
        "TABLE_START" to TABLE_START,
        "TABLE_ROW" to TABLE_ROW,
        "TABLE_CELL" to TABLE_CELL,
        "TABLE_END" to TABLE_END,
        "FIELD_SEPARATOR" to FIELD_SEPARATOR,
        "HORIZONTAL_LINE" to HORIZONTAL_LINE,
        "START_OF_RANGE_CHARACTER" to START_OF_RANGE_CHARACTER,
        "END_OF_RANGE_CHARACTER" to END_OF_RANGE_CHARACTER,
        "START_OF_TABLE_OF_CONTENTS" to START_OF_TABLE_OF_CONTENTS,
        "END_OF_TABLE_OF_CONTENTS" to END_OF_TABLE_OF_CONTENTS,
        "BREAK_LINE" to BREAK_LINE,
        "TAB" to TAB,
        "BR" to BR,
        "RANGE_START" to RANGE_START,
        "RANGE_END" to RANGE_END,
        "MERGEFIELD_START" to MERGEFIELD_START,
        "MERGEFIELD_END" to MERGEFIELD_END,
        "SPACE" to SPACE
    )

    /**
     * Holds the same entries as MAP except SPACE.
     */
    val DOCUMENT_MAP = mapOf(
        "SECTION" to SECTION,
        "PARAGRAPH" to PARAGRAPH,
        "IMAGE" to IMAGE,
        "TABLE_START" to TABLE_START,
        "TABLE_ROW" to TABLE_ROW,
        "TABLE_CELL" to TABLE_CELL,
        "TABLE_END" to TABLE_END,
        "FIELD_SEPARATOR" to FIELD_SEPARATOR,
        "HORIZONTAL_LINE" to HORIZONTAL_LINE,
        "START_OF_RANGE_CHARACTER" to START_OF_RANGE_CHARACTER,
        "END_OF_RANGE_CHARACTER" to END_OF_RANGE_CHARACTER,
        "START_OF_TABLE_OF_CONTENTS" to START_OF_TABLE_OF_CONTENTS,
        "END_OF_TABLE_OF_CONTENTS" to END_OF_TABLE_OF_CONTENTS,
        "BREAK_LINE" to BREAK_LINE,
        "TAB" to TAB,
        "BR" to BR,
        "RANGE_START" to RANGE_START,
        "RANGE_END" to RANGE_END,
        "MERGEFIELD_START" to MERGEFIELD_START,
        "MERGEFIELD_END" to MERGEFIELD_END
    )

    val DOC_INVISIBLE_CHARS: String by lazy {
        MAP.filterNot { it.key == "MULTIBYTE_SPACE" || it.key == "SPACE" || it.key == "MERGEFIELD_START" || it.key == "MERGEFIELD_END" }
            .values.joinToString("")
    }
}

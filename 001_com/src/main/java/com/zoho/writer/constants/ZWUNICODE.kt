/*
 * Defines the single characters that mark document structure in a text stream.
 */
package com.zoho.writer.constants

object ZWUNICODE {
    const val SECTION = '\u0003'

    const val PARAGRAPH = '\n'

    const val IMAGE = '\u0013'

    const val TABLE_START = '\u0010'
    const val TABLE_ROW = '\u0012'
    const val TABLE_CELL = '\u001C'
    const val TABLE_END = '\u0011'

    const val FIELD_SEPARATOR = '\u0014'

    const val HORIZONTAL_LINE = '\r'

    const val START_OF_RANGE_CHARACTER = '\u000E'

    const val END_OF_RANGE_CHARACTER = '\u000F'

    /**
     * These two bounds are private-use code points, unlike the control characters above.
     */
    const val START_OF_TABLE_OF_CONTENTS = '\uEEFE'
    const val END_OF_TABLE_OF_CONTENTS = '\uEEFF'

    const val BREAK_LINE = '\u000B'

    const val TAB = '\t'
}

package com.zoho.writer.constants

/**
 * Holds integer codes for list numbering and bullet styles; some are hex values and the others are
 * small decimal codes.
 */
object LIST_TYPE {
    const val TOC_TYPE_1 = 0x80
    const val NONE = 0xFF
    const val DECIMAL = 0
    const val LOWER_ALPHA = 4
    const val UPPER_ALPHA = 3
    const val LOWER_ROMAN = 2
    const val UPPER_ROMAN = 1
    const val ORDINAL = 5
    const val DISC = 6
    const val CIRCLE = 7
    const val BOX = 8
    const val SYMBOL = 9
    const val IMAGE = 10
    /**
     * RECENT_ORDER has the value 0, the same as DECIMAL, and RECENT_UNORDER has the value 6, the
     * same as DISC, so a value alone cannot tell these names apart.
     */
    const val RECENT_ORDER = 0
    const val RECENT_UNORDER = 6
    const val CHECKLIST = 256
    const val IDEOGROPHICAL_TRADITIONAL = 30
    const val SYMBOL_PLUS = 43
    const val SYMBOL_MINUS = 45
}

package com.zoho.writer.conversion.documentConversion.model.style

/**
 * Number format for list levels.
 */
enum class DCNumberFormat {
    /** 1, 2, 3 */
    DECIMAL,
    /** I, II, III */
    UPPER_ROMAN,
    /** i, ii, iii */
    LOWER_ROMAN,
    /** A, B, C */
    UPPER_LETTER,
    /** a, b, c */
    LOWER_LETTER,
    /** Chicago-style numbering sequence. */
    CHICAGO,
    /** Bullet character. */
    BULLET,
    /** Circle bullet (hollow). */
    CIRCLE,
    /** Square bullet. */
    SQUARE,
    /** No number prefix. */
    NONE,
}

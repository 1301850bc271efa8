package com.zoho.writer.conversion.docImport.model

/**
 * Table cell with content and formatting.
 *
 * ## Vertical Merge Encoding
 *
 * Vertical merge and alignment are read from tcFlags:
 *
 * ```
 * Bit 5:     fVertMerge    — whether cell is part of a vertically merged set
 * Bit 6:     fVertRestart  — whether cell is the first cell in a vertically merged chain
 * Bits 7-8:  vertAlign     — vertical alignment
 * ```
 *
 * A vertical merge group is identified by:
 * - First cell (restart): fVertRestart=1 AND fVertMerge=1
 * - Subsequent cells (continue): fVertRestart=0 AND fVertMerge=1
 */
data class DocTableCell(
    /** Cell content (paragraphs) */
    val children: MutableList<DocBodyChild> = mutableListOf(),
    /** Character position where cell content starts (0 if not tracked) */
    val startCP: Int = 0,
    /** Character position where cell content ends (0 if not tracked) */
    val endCP: Int = 0,
    /** Cell width in twips */
    val widthTwips: Int = 0,
    /** Cell flags */
    val tcFlags: Int = 0,
    /** Top border */
    val brcTop: DocBorder? = null,
    /** Left border */
    val brcLeft: DocBorder? = null,
    /** Bottom border */
    val brcBottom: DocBorder? = null,
    /** Right border */
    val brcRight: DocBorder? = null
) {
    /**
     * Returns true if this cell is the first (restart) cell in a vertically merged group.
     * fVertRestart=1 AND fVertMerge=1.
     */
    val isVertMergeRestart: Boolean
        get() {
            // tcFlags 0x60 sets both bits, which makes this a restart. A cell with 0x40 alone is
            // neither restart nor continue.
            val fVertMerge = (tcFlags shr 5) and 0x01
            val fVertRestart = (tcFlags shr 6) and 0x01
            return fVertMerge == 1 && fVertRestart == 1
        }

    /**
     * Returns true if this cell is a continuation (non-first) cell in a vertically merged group.
     * fVertMerge=1 AND fVertRestart=0.
     */
    val isVertMergeContinue: Boolean
        get() {
            // tcFlags 0x20 sets only fVertMerge, which makes this a continuation cell.
            val fVertMerge = (tcFlags shr 5) and 0x01
            val fVertRestart = (tcFlags shr 6) and 0x01
            return fVertMerge == 1 && fVertRestart == 0
        }

    /**
     * Vertical alignment of content in the cell (bits 7-8 of tcFlags).
     */
    val verticalAlign: Int
        get() = (tcFlags shr 7) and 0x03
}

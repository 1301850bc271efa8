package com.zoho.writer.canvas

/**
 * Standard highlight shape identifiers
 */
object HIGHLIGHT_TYPE {
    /**
     * Plain strings, so a style's type is matched by exact text.
     */
    const val RECT = "rect"

    const val WAVY_LINE = "wavy_line"

    const val ROUNDED_RECT = "rounded_rect"
}

/*
 * Shared RTF export constants: default font, Unicode fallback, printable ASCII bounds, table sizes
 * in twips, picture bullet size, image byte limit and default revision author.
 */
package com.zoho.writer.conversion.documentConversion.zexport.dcModelToRtf

object RtfExportConstants {
    const val DEFAULT_FONT_INDEX = 0
    const val UNICODE_SKIP_COUNT = 1
    const val UNICODE_FALLBACK_CHAR = '?'
    // ASCII printable range
    const val ASCII_PRINTABLE_MIN: Int = 32  // space
    const val ASCII_PRINTABLE_MAX: Int = 126 // tilde
    /**
     * 1440 twips make one inch, so default columns are one inch wide with half-inch spacing.
     */
    const val DEFAULT_COLUMN_WIDTH_TWIPS = 1440
    const val DEFAULT_COLUMN_SPACING_TWIPS = 720
    const val DEFAULT_CELL_SPACING_HALF_GAP_TWIPS = 108
    const val DEFAULT_CELL_PADDING_LR_TWIPS = 108
    const val PIC_BULLET_SIZE_POINTS = 96.0
    const val MAX_IMAGE_BYTES = 50_000_000
    const val UNKNOWN_REVISION_AUTHOR = "Unknown"
    const val CAPTURE_PLACEHOLDER_MARK = '\u0001'
}

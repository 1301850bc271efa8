package com.zoho.writer.conversion.documentConversion.model.style

/**
 * Vertical alignment of content inside a table cell.
 */
enum class DCCellVerticalAlign {
    /**
     * A null verticalAlignment on DCCellStyle means none of these was chosen.
     */
    TOP,
    CENTER,
    BOTTOM,
}

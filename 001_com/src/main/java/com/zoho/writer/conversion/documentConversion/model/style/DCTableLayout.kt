package com.zoho.writer.conversion.documentConversion.model.style

/**
 * Layout algorithm for column widths (`w:tblLayout`).
 */
enum class DCTableLayout {
    /**
     * A null layout in DCTableStyle means no tblLayout was given.
     */
    FIXED, // Fixed column widths
    AUTO,  // Widths computed from cell content
}

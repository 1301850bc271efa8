package com.zoho.writer.conversion.documentConversion.model.style

/**
 * Page orientation.
 */
enum class DCOrientation {
    /** Taller than wide. */
    PORTRAIT,
    /** Wider than tall. */
    LANDSCAPE,
}

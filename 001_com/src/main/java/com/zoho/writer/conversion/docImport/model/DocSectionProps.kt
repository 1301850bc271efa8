package com.zoho.writer.conversion.docImport.model

/**
 * Section-level page configuration:
 * - page dimensions
 * - margins (top, bottom, left, right)
 * - orientation
 * - column count and spacing
 */
data class DocSectionProps(
    var pageWidth: Int = 12240,       // twips (12240 twips = 8.5 inches)
    var pageHeight: Int = 15840,      // twips (15840 twips = 11 inches)
    var marginTop: Int = 1440,        // twips (1440 twips = 1 inch)
    var marginBottom: Int = 1440,
    var marginLeft: Int = 1800,       // twips (1800 twips = 1.25 inches)
    var marginRight: Int = 1800,
    var orientation: Int = 0,         // 1 or 2 = landscape
    var columnCount: Int = 0,
    var columnSpacing: Int = 708,     // twips
    var lineBetween: Boolean = false,
    var breakType: Int = 2,
    var headerDistance: Int = 720,    // twips (720 twips = 0.5 inch)
    var footerDistance: Int = 720,    // twips
    var gutter: Int = 0,
    var hasTitlePage: Boolean = false
) {
    var borderTop: DocBorder? = null
    var borderLeft: DocBorder? = null
    var borderBottom: DocBorder? = null
    var borderRight: DocBorder? = null

    /**
     * Only orientation codes 1 and 2 count as landscape; 0 or any other value is portrait, even
     * when pageWidth exceeds pageHeight.
     */
    val isLandscape: Boolean
        get() = orientation == 1 || orientation == 2

    /**
     * At 1440 twips per inch, the default 12240 gives 8.5 inches.
     */
    val pageWidthInches: Double
        get() = pageWidth / 1440.0

    val pageHeightInches: Double
        get() = pageHeight / 1440.0

    /**
     * True if any one side has a border; every side stays null until set.
     */
    val hasBorders: Boolean
        get() = borderTop != null || borderBottom != null || borderLeft != null || borderRight != null
}

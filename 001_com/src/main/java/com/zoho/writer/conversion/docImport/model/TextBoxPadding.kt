package com.zoho.writer.conversion.docImport.model

/** A text box's internal margins (text insets) in inches. */
data class TextBoxPadding(
    val left: Double,
    val top: Double,
    val right: Double,
    val bottom: Double
)

package com.zoho.writer.conversion.docImport.model

/**
 * Extracted text watermark from a .doc Word binary file.
 *
 * @param text Watermark text
 * @param fontName Watermark font family
 * @param colorRgb Watermark fill color
 * @param rotation Rotation in degrees
 * @param widthPx Shape width in pixels
 * @param heightPx Shape height in pixels
 */
data class DocWatermark(
    val text: String,
    val fontName: String?,
    val colorRgb: String?,
    val rotation: Int,
    val widthPx: Float,
    val heightPx: Float,
    val bold: Boolean = false,
    val italic: Boolean = false,
    val underline: Boolean = false,
    val strikethrough: Boolean = false,
    val smallCaps: Boolean = false,
)

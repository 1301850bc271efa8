/*
 * Holds a list marker's text, optional image URL and optional pixel size.
 */
package com.zoho.writer.conversion.documentConversion.html.htmlToDcModel

internal data class ListMarkerBefore(
    val content: String,
    val imageUrl: String?,
    val widthPx: Double? = null,
    val heightPx: Double? = null
)

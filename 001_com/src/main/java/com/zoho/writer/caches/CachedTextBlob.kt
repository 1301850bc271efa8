package com.zoho.writer.caches

import org.jetbrains.skia.TextBlob

/**
 * Holds a cached TextBlob along with its measured width
 * 
 * @param textBlob The TextBlob instance containing the shaped glyph runs
 * @param width The measured width of the text
 */
data class CachedTextBlob(
    val textBlob: TextBlob,
    val width: Float
)

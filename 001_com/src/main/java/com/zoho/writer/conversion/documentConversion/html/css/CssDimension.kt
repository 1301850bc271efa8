package com.zoho.writer.conversion.documentConversion.html.css

/** A numeric [value] with its [unit]. */
data class CssDimension(val value: Double, val unit: String) : CssValue

package com.zoho.writer.conversion.documentConversion.html.css

/**
 * A `url(...)` value.
 */
data class CssUrl(val url: String) : CssValue

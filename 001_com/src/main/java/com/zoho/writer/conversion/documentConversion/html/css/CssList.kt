package com.zoho.writer.conversion.documentConversion.html.css

/**
 * A sequence of values together with the [separator] that joins them.
 */
data class CssList(val values: List<CssValue>, val separator: CssValueSeparator) : CssValue

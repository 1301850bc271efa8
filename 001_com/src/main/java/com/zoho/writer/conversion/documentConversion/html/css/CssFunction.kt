package com.zoho.writer.conversion.documentConversion.html.css

/**
 * A function as a value, such as `rgba(...)` or `var(--y)`, with its name and argument values.
 */
data class CssFunction(val name: String, val arguments: List<CssValue>) : CssValue

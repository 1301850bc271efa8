package com.zoho.writer.conversion.documentConversion.html.css

/** `value` in percent units (e.g. `50%` -> 50). */
data class CssPercentage(val value: Double) : CssValue

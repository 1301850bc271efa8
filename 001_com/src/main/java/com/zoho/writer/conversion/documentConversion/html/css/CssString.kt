package com.zoho.writer.conversion.documentConversion.html.css

/** A quoted CSS string, without its quotes. */
data class CssString(val value: String) : CssValue

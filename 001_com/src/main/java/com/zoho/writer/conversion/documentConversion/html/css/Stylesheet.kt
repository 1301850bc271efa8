package com.zoho.writer.conversion.documentConversion.html.css

/** A parsed stylesheet – an ordered list of rules. */
data class Stylesheet(val rules: List<CssRule>)

package com.zoho.writer.conversion.documentConversion.html.css

/** An identifier or a lone operator character ("/", "+"...) in a CSS value. */
data class CssKeyword(val name: String) : CssValue

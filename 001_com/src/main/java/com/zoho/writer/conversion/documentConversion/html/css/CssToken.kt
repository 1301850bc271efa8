package com.zoho.writer.conversion.documentConversion.html.css

/**
 * One CSS token: its [type] and the exact source [lexeme].
 */
data class CssToken(val type: CssTokenType, val lexeme: String)

package com.zoho.writer.conversion.documentConversion.html.css

/** Parses a raw declaration value string into a [CssValue] tree. */
class CssValueParser {

    /**
     * Filtering happens before reading, so the reader never sees insignificant tokens.
     */
    fun parse(value: String): CssValue {
        val tokens = CssTokenizer(value).tokenize().filterNot { it.isInsignificant() }
        return CssValueReader(tokens).readValue()
    }
}

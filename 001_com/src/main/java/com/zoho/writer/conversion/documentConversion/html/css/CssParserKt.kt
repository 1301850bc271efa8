@file:JvmName("CssParserKt")

package com.zoho.writer.conversion.documentConversion.html.css

/** Appends a token's text; whitespace becomes a single space, comments and CDO/CDC add nothing. */
internal fun StringBuilder.appendRaw(token: CssToken) {
    when (token.type) {
        CssTokenType.COMMENT, CssTokenType.CDO, CssTokenType.CDC -> { /* excluded from text */ }
        // The parser's trim() removes leading and trailing spaces.
        CssTokenType.WHITESPACE -> append(' ')
        else -> append(token.lexeme)
    }
}

/**
 * These are the types appendRaw drops, plus whitespace; the parser skips them between rules and
 * declarations.
 */
internal fun CssToken.isIgnorable(): Boolean = when (type) {
    CssTokenType.COMMENT, CssTokenType.CDO, CssTokenType.CDC, CssTokenType.WHITESPACE -> true
    else -> false
}

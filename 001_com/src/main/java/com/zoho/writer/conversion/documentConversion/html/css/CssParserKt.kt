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
 * The lexeme must be exactly one character, so longer tokens never count as delimiters.
 */
internal fun CssToken.isDelim(ch: Char): Boolean = type == CssTokenType.DELIM && lexeme.length == 1 && lexeme[0] == ch

/**
 * These are the types appendRaw drops, plus whitespace; the parser skips them between rules and
 * declarations.
 */
internal fun CssToken.isIgnorable(): Boolean = when (type) {
    CssTokenType.COMMENT, CssTokenType.CDO, CssTokenType.CDC, CssTokenType.WHITESPACE -> true
    else -> false
}

package com.zoho.writer.conversion.documentConversion.html.css

/**
 * Token-stream CSS tokenizer — a lexical scanner flattened into a single deterministic loop.
 *
 * Strings, hashes, at-keywords, identifiers, numbers/percentages/dimensions, `url()` tokens,
 * CDO/CDC, comments and whitespace are recognised; everything else is returned as a
 * single-character `DELIM`. Comments are emitted as tokens rather than stripped.
 *
 * Never throws: malformed input (an unterminated comment or `url(`) consumes to the end of input,
 * and an unterminated string stops at a newline or the end of input, lexing as a token of its kind.
 */
class CssTokenizer(private val css: String) {

    private var pos = 0

    /** Tokenize the whole input, in source order. */
    fun tokenize(): List<CssToken> = buildList {
        // This terminates because every consumer advances pos by at least one character.
        while (pos < css.length) add(nextToken())
    }

    // ─── Token dispatch ───────────────────────────────────────────────────────────

    private fun nextToken(): CssToken {
        val c = css[pos]
        return when {
            c.isWhitespace() -> consumeWhitespace()
            c == '/' && peek(1) == '*' -> consumeComment()
            startsWith("<!--") -> fixed(CssTokenType.CDO, 4)
            // CDC must be tested before the hyphen rule below, or `-->` would lex as the ident
            // `--` followed by `>`.
            startsWith("-->") -> fixed(CssTokenType.CDC, 3)
            c == '"' || c == '\'' -> consumeString(c)
            c == '#' -> consumeHash()
            c == '@' -> consumeAtKeyword()
            c.isNameStart() -> consumeIdentLike()
            // A hyphen starts an ident only before a name-start or a second hyphen. So `-5` lexes
            // as DELIM `-` then NUMBER `5`.
            c == '-' && (peek(1).isNameStart() || peek(1) == '-') -> consumeIdentLike()
            c.isDigit() -> consumeNumeric()
            // `.5` is numeric, while `.a` lexes as DELIM `.` then IDENT `a`.
            c == '.' && peek(1).isDigit() -> consumeNumeric()
            else -> consumeDelim()
        }
    }

    // ─── Token consumers ──────────────────────────────────────────────────────────

    private fun consumeWhitespace(): CssToken {
        val start = pos
        while (pos < css.length && css[pos].isWhitespace()) pos++
        return CssToken(CssTokenType.WHITESPACE, css.substring(start, pos))
    }

    private fun consumeComment(): CssToken {
        val start = pos
        pos += 2 // "/*"
        while (pos < css.length) {
            // peek returns a space past the end, so a trailing `*` never closes the comment. An
            // unterminated comment runs to the end of input.
            if (css[pos] == '*' && peek(1) == '/') {
                pos += 2
                break
            }
            pos++
        }
        return CssToken(CssTokenType.COMMENT, css.substring(start, pos))
    }

    /** A quoted string that ends at [quote] or, unterminated, at the first newline / form feed. */
    private fun consumeString(quote: Char): CssToken {
        val start = pos
        scanStringBody(quote)
        return CssToken(CssTokenType.STRING, css.substring(start, pos))
    }

    /** Walk a quoted string, stopping after [quote], at a bare newline, or at end of input. */
    private fun scanStringBody(quote: Char) {
        pos++ // opening quote
        while (pos < css.length) {
            val ch = css[pos]
            when {
                ch == '\\' -> {
                    // The escaped character is skipped, so `\"` or an escaped newline does not end
                    // the string.
                    pos++ // escaped code point, kept verbatim
                    if (pos < css.length) pos++
                }

                ch == quote -> {
                    pos++ // closing quote
                    return
                }

                // The newline is left unconsumed and becomes the next WHITESPACE token. The lexeme
                // has an opening quote but no closing quote.
                ch == '\n' || ch == '\r' || ch == '\u000C' -> return // bad-string: stop, do not consume
                else -> pos++
            }
        }
    }

    private fun consumeHash(): CssToken {
        val start = pos
        pos++ // '#'
        consumeName()
        // A bare '#' with no name is the DELIM '#'.
        return if (pos == start + 1) CssToken(CssTokenType.DELIM, "#")
        else CssToken(CssTokenType.HASH, css.substring(start, pos))
    }

    private fun consumeAtKeyword(): CssToken {
        val start = pos
        pos++ // '@'
        consumeName()
        // A bare '@' with no name is the DELIM '@'.
        return if (pos == start + 1) CssToken(CssTokenType.DELIM, "@")
        else CssToken(CssTokenType.ATKEYWORD, css.substring(start, pos))
    }

    /** An ident, or a `url(` token. */
    private fun consumeIdentLike(): CssToken {
        val start = pos
        // isNameStart excludes `-`, so a leading hyphen is taken here. A second hyphen, as in
        // `--x`, is taken by consumeName as a name character.
        if (css[pos] == '-') pos++
        consumeName()
        val ident = css.substring(start, pos)
        // `url(` must be adjacent: `url (` lexes as IDENT, WHITESPACE, DELIM.
        if (ident.equals("url", ignoreCase = true) && pos < css.length && css[pos] == '(')
            return consumeUri(start)
        return CssToken(CssTokenType.IDENT, ident)
    }

    /** The body of a `url(...)` token, after the name; consumes through the closing `)` (or EOF). */
    private fun consumeUri(start: Int): CssToken {
        pos++ // '('
        skipInlineWhitespace()
        when {
            pos < css.length && (css[pos] == '"' || css[pos] == '\'') -> {
                scanStringBody(css[pos])
            }

            else -> {
                // An unquoted URL runs to the first unescaped `)`, and any whitespace inside it is
                // kept.
                while (pos < css.length && css[pos] != ')') {
                    if (css[pos] == '\\') { pos++; if (pos < css.length) pos++ } else pos++
                }
            }
        }
        skipInlineWhitespace()
        // The closing parenthesis is optional, so at end of input the token has none.
        if (pos < css.length && css[pos] == ')') pos++
        return CssToken(CssTokenType.URI, css.substring(start, pos))
    }

    private fun consumeNumeric(): CssToken {
        val start = pos
        consumeNumberBody()
        return when {
            pos < css.length && css[pos] == '%' -> {
                pos++
                CssToken(CssTokenType.PERCENTAGE, css.substring(start, pos))
            }

            // For example, `50%` is PERCENTAGE and `12px` is DIMENSION. `1e3` is also DIMENSION,
            // because the letter starts a unit.
            pos < css.length && (css[pos].isNameStart() || css[pos] == '-') -> {
                if (css[pos] == '-') pos++
                consumeName()
                CssToken(CssTokenType.DIMENSION, css.substring(start, pos))
            }

            else -> CssToken(CssTokenType.NUMBER, css.substring(start, pos))
        }
    }

    /** `12`, `12.5`, `.5`. */
    private fun consumeNumberBody() {
        while (pos < css.length && css[pos].isDigit()) pos++
        if (pos < css.length && css[pos] == '.' && peek(1).isDigit()) {
            pos++ // '.'
            while (pos < css.length && css[pos].isDigit()) pos++
        }
    }

    /** Consume the remainder of an ident / hash / at-keyword name, keeping escapes verbatim. */
    private fun consumeName() {
        while (pos < css.length) {
            val ch = css[pos]
            when {
                ch == '\\' -> { pos++; if (pos < css.length) pos++ }
                ch.isNameChar() -> pos++
                else -> return
            }
        }
    }

    private fun consumeDelim(): CssToken {
        val ch = css[pos]
        pos++
        return CssToken(CssTokenType.DELIM, ch.toString())
    }

    /**
     * Callers must already have matched the prefix, because the length is consumed unchecked.
     */
    private fun fixed(type: CssTokenType, length: Int): CssToken {
        val start = pos
        pos += length
        return CssToken(type, css.substring(start, pos))
    }

    private fun skipInlineWhitespace() {
        while (pos < css.length && css[pos].isWhitespace()) pos++
    }

    // ─── Input helpers ────────────────────────────────────────────────────────────

    private fun peek(offset: Int): Char = if (pos + offset < css.length) css[pos + offset] else ' '
    private fun startsWith(s: String): Boolean = css.startsWith(s, pos)

    /**
     * Only these five characters count as whitespace. A non-breaking space is above 0x7F, so it is
     * treated as a name character.
     */
    private fun Char.isWhitespace(): Boolean = this == ' ' || this == '\t' || this == '\n' || this == '\r' || this == '\u000C'
    private fun Char.isDigit(): Boolean = this in '0'..'9'

    /** A name-start code point: a letter or underscore, any non-ASCII code point, or a valid escape `\`. */
    private fun Char.isNameStart(): Boolean =
        this == '_' || this in 'a'..'z' || this in 'A'..'Z' || this.code > 0x7F || this == '\\'

    /** A name code point: a name-start, a digit, or a hyphen. */
    private fun Char.isNameChar(): Boolean = this.isNameStart() || this.isDigit() || this == '-'
}

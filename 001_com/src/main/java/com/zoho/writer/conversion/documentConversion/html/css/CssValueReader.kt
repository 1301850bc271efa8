/*
 * Reads a filtered token list into a value tree by recursive descent over one shared cursor, pos.
 * readValue collects comma-separated terms, each term collects space-separated components, and a
 * function call re-enters readTerms with insideParens so that ')' ends its arguments. Each loop
 * advances pos by at least one token per pass, so input that no branch understands cannot stall
 * it.
 */
package com.zoho.writer.conversion.documentConversion.html.css

class CssValueReader(private val tokens: List<CssToken>) {
    /**
     * Cursor shared by every read method; each method leaves it just past what it consumed.
     */
    private var pos = 0

    fun readValue(): CssValue = collapse(readTerms(insideParens = false), CssValueSeparator.COMMA)

    private fun readTerms(insideParens: Boolean): List<CssValue> {
        val terms = mutableListOf<CssValue>()
        while (pos < tokens.size) {
            skipWhitespace()
            // A ')' is left unconsumed here so that readIdentOrFunction can consume it after the
            // arguments.
            if (pos >= tokens.size || (insideParens && isDelim(')'))) break
            // Commas only separate terms, so "a,,b" yields two terms and no empty one.
            if (isDelim(',')) {
                pos += 1
                continue
            }
            val before = pos
            readTerm(insideParens)?.let(terms::add)
            // Forces progress when readTerm consumed nothing.
            if (pos == before) pos += 1
        }
        return terms
    }

    private fun readTerm(insideParens: Boolean): CssValue? {
        val components = mutableListOf<CssValue>()
        while (pos < tokens.size) {
            skipWhitespace()
            if (pos >= tokens.size || isDelim(',') || (insideParens && isDelim(')'))) break
            val before = pos
            readComponent()?.let(components::add)
            if (pos == before) pos += 1
        }
        // Returning null keeps empty stretches, such as a trailing comma, out of the term list.
        if (components.isEmpty()) return null
        return collapse(components, CssValueSeparator.SPACE)
    }

    private fun readComponent(): CssValue? {
        val token = tokens[pos]
        return when (token.type) {
            CssTokenType.IDENT -> readIdentOrFunction()
            CssTokenType.NUMBER -> {
                pos += 1
                CssNumber(parseNumber(token.lexeme))
            }
            CssTokenType.DIMENSION -> {
                pos += 1
                dimensionOf(token.lexeme)
            }
            CssTokenType.PERCENTAGE -> {
                pos += 1
                // dropLast strips the trailing '%', so "50%" passes "50".
                CssPercentage(parseNumber(token.lexeme.dropLast(1)))
            }
            CssTokenType.STRING -> {
                pos += 1
                CssString(unquote(token.lexeme))
            }
            CssTokenType.URI -> {
                pos += 1
                CssUrl(extractUrl(token.lexeme))
            }
            CssTokenType.HASH -> {
                pos += 1
                // A hash that parseHexColor rejects is kept as a keyword holding its full lexeme.
                parseHexColor(token.lexeme) ?: CssKeyword(token.lexeme)
            }
            CssTokenType.DELIM -> readDelim(token.lexeme[0])
            else -> null
        }
    }

    private fun readIdentOrFunction(): CssValue {
        val name = tokens[pos].lexeme
        // Only a '(' token directly after the identifier makes a function; pos += 2 skips both
        // tokens.
        if (pos + 1 < tokens.size && tokens[pos + 1].isDelim('(')) {
            pos += 2
            val args = readTerms(insideParens = true)
            // An unterminated call at end of input still returns the arguments read so far.
            if (isDelim(')')) pos += 1
            // Function names are lowercased, while plain keywords keep their case.
            val fn = CssFunction(name.lowercase(), args)
            return colorFromFunction(fn) ?: fn
        }
        pos += 1
        return CssKeyword(name)
    }

    private fun readDelim(ch: Char): CssValue? {
        // Folds a leading sign onto an adjacent numeric component.
        if ((ch == '-' || ch == '+') && isAdjacentNumeric()) {
            pos += 1
            // The sign binds only when the numeric token follows immediately: "-5" becomes
            // negate(5), while "- 5" has a whitespace token between them, so the '-' becomes a
            // keyword.
            val operand = readComponent() ?: return null
            return if (ch == '+') operand else negate(operand)
        }
        pos += 1
        // Any other delimiter is consumed and dropped.
        return if (ch in "/+-*") CssKeyword(ch.toString()) else null
    }

    private fun isAdjacentNumeric(): Boolean {
        val type = tokens.getOrNull(pos + 1)?.type ?: return false
        return type == CssTokenType.NUMBER || type == CssTokenType.DIMENSION || type == CssTokenType.PERCENTAGE
    }

    private fun isDelim(ch: Char): Boolean {
        val token = tokens.getOrNull(pos) ?: return false
        return token.isDelim(ch)
    }

    private fun skipWhitespace() {
        while (pos < tokens.size && tokens[pos].type == CssTokenType.WHITESPACE) pos += 1
    }
}

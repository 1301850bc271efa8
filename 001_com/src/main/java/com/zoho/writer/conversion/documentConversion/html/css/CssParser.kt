package com.zoho.writer.conversion.documentConversion.html.css

/**
 * Parses a CSS string into a [Stylesheet] of flat rules. At-rules are skipped; declarations
 * without a name or a value are dropped.
 */
class CssParser {

    fun parse(css: String): Stylesheet {
        val tokens = CssTokenizer(css).tokenize()
        val rules = mutableListOf<CssRule>()
        var i = 0
        // Counts only the rules that are kept, so dropped selectors leave no gaps in the order.
        var order = 0
        while (i < tokens.size) {
            val tok = tokens[i]
            when {
                tok.isIgnorable() -> i++
                tok.type == CssTokenType.ATKEYWORD -> i = skipAtRule(tokens, i)
                else -> {
                    // Qualified rule: selector tokens up to a `{` ... `}` block.
                    val selector = StringBuilder()
                    var braceFound = false
                    while (i < tokens.size) {
                        val t = tokens[i]
                        if (t.isDelim('{')) {
                            braceFound = true
                            i++
                            break
                        }
                        // A stray `}` leaves braceFound false, so the selector text gathered so
                        // far is discarded.
                        if (t.isDelim('}')) {
                            // Stray closing brace with no opener: skip it.
                            i++
                            break
                        }
                        selector.appendRaw(t)
                        i++
                    }
                    // Selector text that reaches end of input without a `{` produces no rule.
                    if (braceFound) {
                        val declarations = mutableListOf<Declaration>()
                        i = parseDeclarations(tokens, i, declarations)
                        val selectorText = selector.toString().trim()
                        // The block is still consumed when the selector is empty, so its
                        // declarations don't leak into the next rule.
                        if (selectorText.isNotEmpty()) {
                            rules += CssRule(selectorText, declarations, order++)
                        }
                    }
                }
            }
        }
        return Stylesheet(rules)
    }

    /** Parses declarations until the closing `}` (consumed) or end of input; returns the next index. */
    private fun parseDeclarations(tokens: List<CssToken>, start: Int, out: MutableList<Declaration>): Int {
        var i = start
        while (i < tokens.size) {
            val tok = tokens[i]
            when {
                tok.isIgnorable() -> i++
                tok.isDelim('}') -> return i + 1
                // An empty declaration such as `;;` is skipped.
                tok.isDelim(';') -> i++
                else -> i = parseOneDeclaration(tokens, i, out)
            }
        }
        // If the block is unterminated, the declarations read before end of input are kept.
        return i
    }

    /**
     * Parses one `name: value` declaration starting at [start], appending to [out] if both name
     * and value are non-empty. Consumes through the terminating `;` (a `}` is left in place) or to
     * end of input; returns the next index. On a malformed declaration (no `:` before `;`) consumes
     * just to `;` and emits nothing.
     */
    private fun parseOneDeclaration(tokens: List<CssToken>, start: Int, out: MutableList<Declaration>): Int {
        val nameRaw = StringBuilder()
        var i = start
        var colonFound = false
        while (i < tokens.size) {
            val t = tokens[i]
            when {
                t.isDelim(':') -> {
                    colonFound = true; i++; break
                }
                t.isDelim(';') -> {
                    i++; break // malformed: declaration ended before any ':'
                }
                // With no colon found, the returned index still points at `}`, which
                // parseDeclarations then uses to close the block.
                t.isDelim('}') -> break // malformed: leave the end brace for the rule loop
            }
            nameRaw.appendRaw(t)
            i++
        }
        if (!colonFound) return i

        val valueRaw = StringBuilder()
        // Colons are not checked here, so a value such as `url(a:b)` keeps its `:` characters.
        while (i < tokens.size) {
            val t = tokens[i]
            when {
                t.isDelim(';') -> {
                    i++; break
                }
                t.isDelim('}') -> break // leave the end brace for the rule loop
            }
            valueRaw.appendRaw(t)
            i++
        }

        val name = nameRaw.toString().trim()
        val value = valueRaw.toString().trim()
        if (name.isNotEmpty() && value.isNotEmpty()) {
            out += Declaration(name, value)
        }
        return i
    }

    /** Skips an at-rule whose keyword token is at [start]: to `;` (declarative) or past `{...}` block. */
    private fun skipAtRule(tokens: List<CssToken>, start: Int): Int {
        var i = start + 1
        while (i < tokens.size) {
            val t = tokens[i]
            when {
                t.isDelim(';') -> return i + 1
                // Block at-rules such as `@media` are skipped whole, including any nested rules.
                t.isDelim('{') -> return skipBlock(tokens, i)
            }
            i++
        }
        return i
    }

    /** [start] is at a `{`; returns the index just past the matching `}` (or end of input). */
    private fun skipBlock(tokens: List<CssToken>, start: Int): Int {
        var i = start
        // Depth starts at 0 because [start] is the `{` itself, which raises it to 1. For example,
        // `{ a { } }` returns just past the last `}`.
        var depth = 0
        while (i < tokens.size) {
            val t = tokens[i]
            when {
                t.isDelim('{') -> depth++
                t.isDelim('}') -> {
                    depth--
                    if (depth == 0) return i + 1
                }
            }
            i++
        }
        return i
    }
}

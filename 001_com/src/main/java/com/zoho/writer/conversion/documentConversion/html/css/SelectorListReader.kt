/*
 * Turns a token list into selectors using a single cursor, pos, which every helper reads and
 * advances, so the call order decides what each reader sees. readSelectorList reads complex
 * selectors separated by commas, and readComplexSelector chains a compound with combinator steps.
 * readCompound dispatches on the token at pos to the class, attribute and pseudo readers.
 * Functional pseudo-class arguments are cut out as a token slice and handed to parseAnPlusB or to
 * a fresh reader, which recurses. pos is never reset, so a second readSelectorList call on the
 * same instance returns an empty list.
 */
package com.zoho.writer.conversion.documentConversion.html.css

/**
 * Reads a single selector list from a token stream.
 *
 * The inner list of a `:not()` / `:is()` / `:where()` argument is read by a separate reader over
 * the argument tokens; token positions are indices into [tokens]. Each complex selector is a
 * compound head followed by combinator steps. Compounds are read as sequences of simple selectors,
 * and malformed parts are skipped while the rest of the list is kept.
 */
class SelectorListReader(private val tokens: List<CssToken>) {

    /**
     * Only ever moves forward; it indexes into tokens and may equal tokens.size once all input is
     * consumed.
     */
    private var pos = 0

    fun readSelectorList(): List<Selector> {
        val selectors = mutableListOf<Selector>()
        while (pos < tokens.size) {
            skipWhitespace()
            if (pos >= tokens.size) break
            if (isDelim(',')) {
                pos++
                continue
            }
            // The progress check below relies on this snapshot: a token such as ')' or a string
            // cannot start a compound, so readComplexSelector returns null without moving pos, and
            // the loop would spin forever without the skip.
            val before = pos
            readComplexSelector()?.let(selectors::add)
            if (pos == before) pos++ // never fail to make progress on an unparseable token
        }
        return selectors
    }

    private fun readComplexSelector(): Selector? {
        val head = readCompound() ?: return null
        val rest = mutableListOf<CombinatorStep>()
        while (true) {
            // If a combinator is read but no compound follows, as in "a >" at the end, the loop
            // breaks with the combinator already consumed and keeps the steps read so far.
            val combinator = readCombinator() ?: break
            val compound = readCompound() ?: break
            rest.add(CombinatorStep(combinator, compound))
        }
        return Selector(head, rest)
    }

    /**
     * Reads the combinator before the next compound: whitespace around an explicit combinator is
     * skipped, and plain whitespace followed by the start of a compound is a descendant combinator.
     * Returns null at list end, at a comma, or when nothing combinator-like follows.
     */
    private fun readCombinator(): Combinator? {
        // Whitespace is consumed either way; the flag is what makes "a .x" a descendant step while
        // "a" followed by a comma ends the selector.
        val sawWhitespace = skipWhitespace()
        if (pos >= tokens.size || isDelim(',')) return null
        when {
            isDelim('>') -> { pos++; skipWhitespace(); return Combinator.CHILD }
            isDelim('+') -> { pos++; skipWhitespace(); return Combinator.NEXT_SIBLING }
            isDelim('~') -> { pos++; skipWhitespace(); return Combinator.SUBSEQUENT_SIBLING }
        }
        // For "a )" the whitespace is skipped, but ')' cannot start a compound, so null is
        // returned and the selector ends before ')'.
        return if (sawWhitespace && startsCompound()) Combinator.DESCENDANT else null
    }

    private fun readCompound(): CompoundSelector? {
        val simples = mutableListOf<SimpleSelector>()
        // Whitespace and any unrecognised token end the compound, so "a.b" gives one compound with
        // two simple selectors, while "a .b" gives two compounds.
        loop@ while (pos < tokens.size) {
            val token = tokens[pos]
            when {
                token.type == CssTokenType.IDENT -> { simples.add(TypeSelector(token.lexeme)); pos++ }
                // drop(1) removes the first character of the hash lexeme, so "#main" becomes the
                // id "main".
                token.type == CssTokenType.HASH -> { simples.add(IdSelector(token.lexeme.drop(1))); pos++ }
                isDelim('*') -> { simples.add(UniversalSelector); pos++ }
                isDelim('.') -> readClass(simples)
                isDelim('[') -> readAttribute(simples)
                isDelim(':') -> readPseudo(simples)
                else -> break@loop
            }
        }
        return if (simples.isEmpty()) null else CompoundSelector(simples)
    }

    private fun readClass(simples: MutableList<SimpleSelector>) {
        // The dot is consumed even when no identifier follows, so ". x" adds nothing but still
        // moves pos forward.
        pos++ // '.'
        readIdent()?.let { simples.add(ClassSelector(it)) }
    }

    private fun readAttribute(simples: MutableList<SimpleSelector>) {
        pos++ // '['
        skipWhitespace()
        val name = readIdent()
        if (name == null) {
            skipToAttributeEnd()
            return
        }
        skipWhitespace()
        // "[href]" takes this path and becomes a PRESENT test with no value and case-sensitive
        // matching.
        if (isDelim(']')) {
            pos++
            simples.add(AttributeSelector(name, AttributeOperator.PRESENT, null, false))
            return
        }
        val operator = readAttributeOperator()
        if (operator == null) {
            skipToAttributeEnd()
            return
        }
        skipWhitespace()
        val value = readAttributeValue()
        if (value == null) {
            skipToAttributeEnd()
            return
        }
        skipWhitespace()
        val caseInsensitive = readCaseFlag()
        skipWhitespace()
        // The closing bracket is consumed only if it is present, and the selector is added either
        // way.
        if (isDelim(']')) pos++
        simples.add(AttributeSelector(name, operator, value, caseInsensitive))
    }

    private fun readAttributeOperator(): AttributeOperator? {
        if (isDelim('=')) {
            pos++
            return AttributeOperator.EQUALS
        }
        // Two-character operators arrive as two single-character DELIM tokens, so "^=" is '^' at
        // pos and '=' at pos+1, and both are consumed together.
        val operator = when (currentDelimChar()) {
            '~' -> AttributeOperator.INCLUDES
            '|' -> AttributeOperator.DASH_MATCH
            '^' -> AttributeOperator.PREFIX
            '$' -> AttributeOperator.SUFFIX
            '*' -> AttributeOperator.SUBSTRING
            else -> return null
        }
        // Two-character operators must be followed by '='
        if (delimCharAt(1) != '=') return null
        pos += 2
        return operator
    }

    private fun readAttributeValue(): String? {
        val token = tokens.getOrNull(pos) ?: return null
        return when (token.type) {
            CssTokenType.STRING -> { pos++; unquote(token.lexeme) }
            // Unquoted values keep their raw lexeme, so [data-n=10] compares against "10".
            CssTokenType.IDENT, CssTokenType.NUMBER, CssTokenType.DIMENSION, CssTokenType.PERCENTAGE -> { pos++; token.lexeme }
            else -> null
        }
    }

    private fun readCaseFlag(): Boolean {
        val token = tokens.getOrNull(pos) ?: return false
        if (token.type != CssTokenType.IDENT) return false
        // "s" is consumed and gives case-sensitive matching; any other identifier is left in place
        // at pos.
        return when (token.lexeme.lowercase()) {
            "i" -> { pos++; true }
            "s" -> { pos++; false }
            else -> false
        }
    }

    private fun skipToAttributeEnd() {
        // Skips through the next ']', or to the end of input if there is none.
        while (pos < tokens.size && !isDelim(']')) pos++
        if (pos < tokens.size) pos++
    }

    private fun readPseudo(simples: MutableList<SimpleSelector>) {
        pos++ // first ':'
        if (isDelim(':')) {
            pos++
            readIdent()?.let { simples.add(PseudoElementSelector(it.lowercase())) }
            return
        }
        // If no identifier follows the colon, only the colon is consumed and nothing is added.
        val name = readIdent()?.lowercase() ?: return
        if (isDelim('(')) {
            val args = readFunctionalArgs()
            // The third argument is true for state-dependent classes, for example true for "hover"
            // and false for "nth-child".
            simples.add(PseudoClassSelector(name, pseudoArgument(name, args), name !in STRUCTURAL_PSEUDO_CLASSES))
            return
        }
        // Legacy pseudo-elements written with a single colon
        if (name in LEGACY_PSEUDO_ELEMENTS) {
            simples.add(PseudoElementSelector(name))
        } else {
            simples.add(PseudoClassSelector(name, null, name !in STRUCTURAL_PSEUDO_CLASSES))
        }
    }

    /** Raw tokens between the pseudo-class parentheses; nested parentheses don't close early. */
    private fun readFunctionalArgs(): List<CssToken> {
        pos++ // '('
        val start = pos
        var depth = 1
        // Depth counting keeps ":not(:is(a))" intact: the inner '(' raises depth to 2, so the
        // first ')' does not end the argument. If the parentheses are unbalanced, the slice runs
        // to the end of input.
        while (pos < tokens.size) {
            val ch = currentDelimChar()
            when (ch) {
                '(' -> depth++
                ')' -> if (--depth == 0) break
            }
            pos++
        }
        val args = tokens.subList(start, pos).toList()
        if (pos < tokens.size) pos++ // ')'
        return args
    }

    /**
     * For "nth-child(2n+1)", rawText gives "2n+1" and parseAnPlusB returns a=2, b=1. Logical
     * classes get their own reader with its own pos over just the argument tokens.
     */
    private fun pseudoArgument(name: String, args: List<CssToken>): PseudoArgument? = when (name) {
        in NTH_PSEUDO_CLASSES -> parseAnPlusB(rawText(args))
        in LOGICAL_PSEUDO_CLASSES -> SelectorListArgument(SelectorListReader(args).readSelectorList())
        // Other functional pseudo-classes carry no parsed argument.
        else -> null
    }

    private fun startsCompound(): Boolean {
        val token = tokens.getOrNull(pos) ?: return false
        return when (token.type) {
            CssTokenType.IDENT, CssTokenType.HASH -> true
            // Mirrors the delimiter branches in readCompound, so a descendant combinator is
            // reported only where readCompound can make progress.
            CssTokenType.DELIM -> token.lexeme.length == 1 && token.lexeme[0] in COMPOUND_START_DELIMS
            else -> false
        }
    }

    private fun readIdent(): String? =
        if (pos < tokens.size && tokens[pos].type == CssTokenType.IDENT) tokens[pos++].lexeme else null

    /**
     * The return value tells readCombinator whether any whitespace separated the two compounds.
     */
    private fun skipWhitespace(): Boolean {
        var skipped = false
        while (pos < tokens.size && tokens[pos].type == CssTokenType.WHITESPACE) {
            pos++
            skipped = true
        }
        return skipped
    }

    private fun isDelim(ch: Char): Boolean = currentDelimChar() == ch

    private fun currentDelimChar(): Char? = delimCharAt(0)

    /**
     * Looks ahead without moving pos. Multi-character DELIM lexemes and other token types give
     * null, so they never match a delimiter check.
     */
    private fun delimCharAt(offset: Int): Char? {
        val token = tokens.getOrNull(pos + offset) ?: return null
        return if (token.type == CssTokenType.DELIM && token.lexeme.length == 1) token.lexeme[0] else null
    }
}

package com.zoho.writer.conversion.documentConversion.html.css

/**
 * Parses a selector list into [Selector] objects.
 *
 * Lenient: unparseable selectors are skipped and the rest of the list is kept. Input with no valid
 * selector simply yields no selectors and therefore never matches.
 */
class SelectorParser {

    fun parse(selectorList: String): List<Selector> {
        // Comments and CDO/CDC tokens never reach the reader; whitespace tokens around them are
        // kept.
        val tokens = CssTokenizer(selectorList).tokenize().filterNot { it.isComment() }
        return SelectorListReader(tokens).readSelectorList()
    }
}

/**
 * Pseudo-classes that are a function of the element and its DOM context alone. Every other
 * pseudo-class is marked as state-dependent.
 */
internal val STRUCTURAL_PSEUDO_CLASSES = setOf(
    "root", "empty",
    "first-child", "last-child", "only-child",
    "first-of-type", "last-of-type", "only-of-type",
    "nth-child", "nth-last-child", "nth-of-type", "nth-last-of-type",
    "not", "is", "where",
)

/** Pseudo-classes whose single argument is an `<an+b>` expression. */
internal val NTH_PSEUDO_CLASSES = setOf("nth-child", "nth-last-child", "nth-of-type", "nth-last-of-type")

/** Pseudo-classes whose single argument is a nested selector list. */
internal val LOGICAL_PSEUDO_CLASSES = setOf("not", "is", "where")

/** Pseudo-elements that are also accepted after a single colon. */
internal val LEGACY_PSEUDO_ELEMENTS = setOf("before", "after", "first-line", "first-letter")

/** Delimiters that can begin a compound selector. */
internal val COMPOUND_START_DELIMS = setOf('*', '.', '[', ':')

/** Re-serializes pseudo-class argument tokens; each whitespace token becomes a single space. */
internal fun rawText(tokens: List<CssToken>): String = tokens.joinToString("") {
    if (it.type == CssTokenType.WHITESPACE) " " else it.lexeme
}

/**
 * Parses an `<an+b>` expression: `odd`/`even`, a bare integer, or an `an` term (with `+`/`-`
 * coefficients) optionally followed by a signed integer offset.
 */
internal fun parseAnPlusB(raw: String): NthArgument? {
    // "2N + 1" becomes "2n+1", so spacing and case do not matter.
    val text = raw.filterNot { it.isWhitespace() }.lowercase()
    if (text.isEmpty()) return null
    // Must come before the 'n' search because "even" contains an 'n'.
    when (text) {
        "odd" -> return NthArgument(a = 2, b = 1)
        "even" -> return NthArgument(a = 2, b = 0)
    }
    val nIndex = text.indexOf('n')
    // Without an 'n' the whole text must be an integer: "5" gives a=0, b=5; "abc" gives null.
    if (nIndex < 0) return text.toIntOrNull()?.let { NthArgument(a = 0, b = it) }
    // Split at the first 'n': "-n+3" gives coefficient "-" (a=-1) and offset "+3" (b=3).
    val a = when (val coefficient = text.substring(0, nIndex)) {
        "" -> 1
        "+" -> 1
        "-" -> -1
        else -> coefficient.toIntOrNull() ?: return null
    }
    val offsetText = text.substring(nIndex + 1)
    // A dangling sign ("3n-"), a second 'n', or an out-of-range integer makes the whole expression
    // null.
    val b = if (offsetText.isEmpty()) 0 else offsetText.toIntOrNull() ?: return null
    return NthArgument(a = a, b = b)
}

internal fun CssToken.isComment(): Boolean =
    type == CssTokenType.COMMENT || type == CssTokenType.CDO || type == CssTokenType.CDC

/*
 * Computes a selector's specificity by summing the simple selectors in every compound. An id adds
 * (1,0,0), a class, attribute or plain pseudo-class adds (0,1,0), and a type or pseudo-element
 * adds (0,0,1).
 */
package com.zoho.writer.conversion.documentConversion.html.css

data class Selector(val head: CompoundSelector, val rest: List<CombinatorStep>) {
    /**
     * Computed once, when the selector is constructed.
     */
    val specificity: Specificity = specificityOf(this)
}

/**
 * For example, "div.a > #b" sums to (0,0,1)+(0,1,0)+(1,0,0) = (1,1,1).
 */
fun specificityOf(selector: Selector): Specificity {
    var result = selector.head.specificity()
    selector.rest.forEach { result += it.compound.specificity() }
    return result
}

private fun CompoundSelector.specificity(): Specificity {
    var result = Specificity.ZERO
    simpleSelectors.forEach { result += it.specificity() }
    return result
}

private fun SimpleSelector.specificity(): Specificity = when (this) {
    is IdSelector -> Specificity(1, 0, 0)
    is ClassSelector, is AttributeSelector -> Specificity(0, 1, 0)
    is TypeSelector, is PseudoElementSelector -> Specificity(0, 0, 1)
    UniversalSelector -> Specificity.ZERO
    is PseudoClassSelector -> specificity()
}

/** `:is()`/`:not()` take the highest specificity of their list; `:where()` contributes none; others count as a class. */
private fun PseudoClassSelector.specificity(): Specificity = when (name) {
    "is", "not" -> {
        // A missing or non-list argument falls back to ZERO; ":is(#a, .b)" yields (1,0,0).
        val list = argument as? SelectorListArgument
        list?.selectors?.maxOfOrNull { it.specificity } ?: Specificity.ZERO
    }
    "where" -> Specificity.ZERO
    else -> Specificity(0, 1, 0)
}

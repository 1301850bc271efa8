/*
 * Pairs each shape fill rule with the string kept in value.
 */
package com.zoho.writer.docTree.styles

enum class ZWShapeFillRule(val value: String) {
    NoRule("NO_RULE"),
    NonZero("NON_ZERO"),
    EvenOdd("EVEN_ODD")
}

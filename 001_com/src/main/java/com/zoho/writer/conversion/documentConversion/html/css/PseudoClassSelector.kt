/*
 * Pseudo-class with an optional argument; the specificity rules read only name and argument.
 */
package com.zoho.writer.conversion.documentConversion.html.css

data class PseudoClassSelector(
    val name: String,
    val argument: PseudoArgument?,
    val inert: Boolean,
) : SimpleSelector

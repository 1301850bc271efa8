/*
 * Holds a declaration with its origin; the other fields default to zero, false and 0.
 */
package com.zoho.writer.conversion.documentConversion.html.css

data class DeclaredValue(
    val declaration: Declaration,
    val origin: Origin,
    val specificity: Specificity = Specificity.ZERO,
    val inline: Boolean = false,
    val order: Int = 0,
)

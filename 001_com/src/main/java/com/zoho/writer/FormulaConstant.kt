/*
 * Holds a named constant with its numeric value, as an immutable data class.
 */
package com.zoho.writer

data class FormulaConstant(
    val name: String,
    val value: Double,
)

/*
 * Immutable shading value with optional fill and pattern colors; the pattern defaults to CLEAR.
 */
package com.zoho.writer.conversion.documentConversion.model.value

data class DCShading(
    val fill: DCColor? = null,
    val pattern: DCShadingPattern = DCShadingPattern.CLEAR,
    val patternColor: DCColor? = null,
)

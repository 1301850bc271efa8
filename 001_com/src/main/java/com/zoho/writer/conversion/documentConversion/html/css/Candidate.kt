/*
 * Holds one value competing for a property; the cascade ranks candidates by origin with
 * importance, then inline, specificity and order.
 */
package com.zoho.writer.conversion.documentConversion.html.css

internal class Candidate(
    val property: String,
    val value: CssValue,
    val important: Boolean,
    val origin: Origin,
    val specificity: Specificity,
    val inline: Boolean,
    val order: Int,
)

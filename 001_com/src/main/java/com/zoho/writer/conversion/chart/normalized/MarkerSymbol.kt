/*
 * Serializable symbol choices for MarkerModel, including NONE, AUTO and PICTURE entries.
 */
package com.zoho.writer.conversion.chart.normalized

import kotlinx.serialization.Serializable

@Serializable
enum class MarkerSymbol {
    CIRCLE, DIAMOND, SQUARE, TRIANGLE,
    STAR, DASH, DOT, PLUS, X,
    NONE,
    AUTO,
    PICTURE
}

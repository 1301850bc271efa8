/*
 * Shape fill value tagged by a DCShapeFillType, with an optional color, gradient stops, a pattern
 * reference and an image media id.
 */
package com.zoho.writer.conversion.documentConversion.model.value

data class DCShapeFill(
    val type: DCShapeFillType,
    val color: DCColor? = null,
    val gradientStops: List<DCGradientStop> = emptyList(),
    val patternRef: String? = null,
    val imageMediaId: String? = null,
) {
    companion object {
        /**
         * Shared fill whose other fields all stay at their defaults.
         */
        val NONE = DCShapeFill(type = DCShapeFillType.NONE)

        /**
         * Sets only type and color, so the gradient stops stay empty and both references stay
         * null.
         */
        fun solid(color: DCColor) = DCShapeFill(
            type = DCShapeFillType.SOLID,
            color = color,
        )
    }
}

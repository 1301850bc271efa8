/*
 * Wraps a fallback fill kind in an inline value class that serializes as the bare string, with
 * named constants for the known kinds.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable

@JvmInline
@Serializable
value class MSShapeFallBackFillValueClass(val value: String) {
    /**
     * Any other string can still be wrapped, and equality compares the wrapped text exactly.
     */
    companion object {
        val Solid = MSShapeFallBackFillValueClass("solid")
        val None = MSShapeFallBackFillValueClass("none")
        val Gradient = MSShapeFallBackFillValueClass("gradient")
        val GradientRadial = MSShapeFallBackFillValueClass("gradientRadial")
        val Tile = MSShapeFallBackFillValueClass("tile")
        val Pattern = MSShapeFallBackFillValueClass("pattern")
        val Frame = MSShapeFallBackFillValueClass("frame")
    }
}

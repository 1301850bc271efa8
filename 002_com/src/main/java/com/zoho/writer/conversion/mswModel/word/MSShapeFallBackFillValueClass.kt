/*
 * Wraps a fallback fill string in a serializable inline class, so it serializes as the bare string
 * and can carry strings beyond the named constants.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import kotlin.jvm.JvmInline

@Serializable
@JvmInline
value class MSShapeFallBackFillValueClass(val value: String) {
    companion object {
        val Solid = MSShapeFallBackFillValueClass("solid")
        /**
         * Only this constant has no matching entry in MSShapeFallBackFillType; the others use the
         * same strings.
         */
        val None = MSShapeFallBackFillValueClass("none")
        val Gradient = MSShapeFallBackFillValueClass("gradient")
        val GradientRadial = MSShapeFallBackFillValueClass("gradientRadial")
        val Tile = MSShapeFallBackFillValueClass("tile")
        val Pattern = MSShapeFallBackFillValueClass("pattern")
        val Frame = MSShapeFallBackFillValueClass("frame")
    }
}

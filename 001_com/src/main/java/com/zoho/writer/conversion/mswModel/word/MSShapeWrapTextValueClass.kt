/*
 * Holds a text-wrap side as an inline string wrapper that serializes as the plain string.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable

@JvmInline
@Serializable
value class MSShapeWrapTextValueClass(val value: String) {
    /**
     * The constants cover four known sides, but unknown strings can still be wrapped.
     */
    companion object {
        val BothSides = MSShapeWrapTextValueClass("bothSides")
        val Left = MSShapeWrapTextValueClass("left")
        val Right = MSShapeWrapTextValueClass("right")
        val Largest = MSShapeWrapTextValueClass("largest")
    }
}

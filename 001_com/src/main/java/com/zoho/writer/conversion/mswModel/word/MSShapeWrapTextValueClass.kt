package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable

/**
 * Holds any string, not only listed names, and serializes as that plain string.
 */
@JvmInline
@Serializable
value class MSShapeWrapTextValueClass(val value: String) {
    companion object {
        val BothSides = MSFallBackShapeWrapTypeValueClass("bothSides")
        val Left = MSFallBackShapeWrapTypeValueClass("left")
        val Right = MSFallBackShapeWrapTypeValueClass("right")
        val Largest = MSFallBackShapeWrapTypeValueClass("largest")
    }
}

package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import kotlin.jvm.JvmInline

/**
 * Serialized as the bare wrapped string. Any string is accepted, not only the listed wrap values.
 */
@Serializable
@JvmInline
value class MSShapeWrapTextValueClass(val value: String) {
    companion object {
        val BothSides = MSFallBackShapeWrapTypeValueClass("bothSides")
        val Left = MSFallBackShapeWrapTypeValueClass("left")
        val Right = MSFallBackShapeWrapTypeValueClass("right")
        val Largest = MSFallBackShapeWrapTypeValueClass("largest")
    }
}

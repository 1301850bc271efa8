/*
 * Names text-wrap side settings as constants of a serializable inline string wrapper; other
 * strings can still be wrapped and are serialized unchanged.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import kotlin.jvm.JvmInline

@Serializable
@JvmInline
value class MSShapeWrapTextValueClass(val value: String) {
    companion object {
        val BothSides = MSShapeWrapTextValueClass("bothSides")
        val Left = MSShapeWrapTextValueClass("left")
        val Right = MSShapeWrapTextValueClass("right")
        val Largest = MSShapeWrapTextValueClass("largest")
    }
}

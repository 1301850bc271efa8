/*
 * Wraps a shape wrap type string in a serializable inline value class, which kotlinx.serialization
 * writes and reads as the bare string.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import kotlin.jvm.JvmInline

@Serializable
@JvmInline
value class MSFallBackShapeWrapTypeValueClass(val value: String) {
    /**
     * Decoding accepts any string, so values outside these five can still appear; equality
     * compares the exact text, casing included.
     */
    companion object {
        val TopAndBottom: MSFallBackShapeWrapTypeValueClass = MSFallBackShapeWrapTypeValueClass("topAndBottom")
        val Square: MSFallBackShapeWrapTypeValueClass = MSFallBackShapeWrapTypeValueClass("square")
        val None: MSFallBackShapeWrapTypeValueClass = MSFallBackShapeWrapTypeValueClass("none")
        val Tight: MSFallBackShapeWrapTypeValueClass = MSFallBackShapeWrapTypeValueClass("tight")
        val Through: MSFallBackShapeWrapTypeValueClass = MSFallBackShapeWrapTypeValueClass("through")
    }
}

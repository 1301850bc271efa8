/*
 * Wraps a wrap-type string in an inline value class that kotlinx.serialization encodes as the bare
 * string, with named constants for five wrap modes.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.Serializable
import kotlin.jvm.JvmInline

@Serializable
@JvmInline
value class MSFallBackShapeWrapTypeValueClass(val value: String) {
    /**
     * The constructor stays public, so strings outside these five can still be wrapped.
     */
    companion object {
        val TopAndBottom = MSFallBackShapeWrapTypeValueClass("topAndBottom")
        val Square = MSFallBackShapeWrapTypeValueClass("square")
        val None = MSFallBackShapeWrapTypeValueClass("none")
        val Tight = MSFallBackShapeWrapTypeValueClass("tight")
        val Through = MSFallBackShapeWrapTypeValueClass("through")
    }
}

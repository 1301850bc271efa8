/*
 * Wraps a start-arrow length string in an inline class that serializes as the bare string.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlin.jvm.JvmInline
import kotlinx.serialization.Serializable

@Serializable
@JvmInline
value class StrokeStartArrowLength(val value: String) {
    /**
     * The constructor does not check its input, so other strings pass too.
     */
    companion object {
        val Short = StrokeStartArrowLength("short")
        val Medium = StrokeStartArrowLength("medium")
        val Long = StrokeStartArrowLength("long")
    }
}

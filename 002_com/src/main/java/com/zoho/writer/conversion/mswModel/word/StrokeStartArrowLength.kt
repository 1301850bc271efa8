/*
 * Wraps a start-arrow length as a plain string that serializes as the bare string.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlin.jvm.JvmInline
import kotlinx.serialization.Serializable

@Serializable
@JvmInline
value class StrokeStartArrowLength(val value: String) {
    companion object {
        val Short = StrokeStartArrowLength("short")
        val Medium = StrokeStartArrowLength("medium")
        val Long = StrokeStartArrowLength("long")
    }
}

/*
 * Wraps a start-arrow width string in an inline class that serializes as the bare string.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlin.jvm.JvmInline
import kotlinx.serialization.Serializable

@Serializable
@JvmInline
value class StrokeStartArrowWidth(val value: String) {
    /**
     * These presets are not exhaustive, since construction accepts any string.
     */
    companion object {
        val Narrow = StrokeStartArrowWidth("narrow")
        val Medium = StrokeStartArrowWidth("medium")
        val Wide = StrokeStartArrowWidth("wide")
    }
}

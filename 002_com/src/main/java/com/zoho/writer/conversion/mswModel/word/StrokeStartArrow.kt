/*
 * Wraps a stroke's start-arrow kind as a string that serializes as the bare string itself. The
 * companion names the known kinds.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlin.jvm.JvmInline
import kotlinx.serialization.Serializable

@Serializable
@JvmInline
value class StrokeStartArrow(val value: String) {
    companion object {
        val None = StrokeStartArrow("none")
        val Block = StrokeStartArrow("block")
        val Classic = StrokeStartArrow("classic")
        val Oval = StrokeStartArrow("oval")
        val Diamond = StrokeStartArrow("diamond")
        val Open = StrokeStartArrow("open")
    }
}

/*
 * Wraps a start-arrow width as a serializable string, with three named widths.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlin.jvm.JvmInline
import kotlinx.serialization.Serializable

@Serializable
@JvmInline
value class StrokeStartArrowWidth(val value: String) {
    companion object {
        val Narrow = StrokeStartArrowWidth("narrow")
        val Medium = StrokeStartArrowWidth("medium")
        val Wide = StrokeStartArrowWidth("wide")
    }
}

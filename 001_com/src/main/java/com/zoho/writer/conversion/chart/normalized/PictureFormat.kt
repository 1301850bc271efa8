/*
 * Serializable enum whose two hand-written when blocks must be edited together to keep the token
 * round trip intact.
 */
package com.zoho.writer.conversion.chart.normalized

import kotlinx.serialization.Serializable

// Picture fill format, mapped to and from its OOXML token
@Serializable
enum class PictureFormat {
    STRETCH, STACK, STACK_SCALE;

    fun toOoxmlValue(): String = when (this) {
        STRETCH -> "stretch"
        STACK -> "stack"
        STACK_SCALE -> "stackScale"
    }

    companion object {
        /**
         * Unrecognised or null tokens give null; for example, "stackscale" returns null.
         */
        fun fromOoxml(value: String?): PictureFormat? = when (value) {
            "stretch" -> STRETCH; "stack" -> STACK; "stackScale" -> STACK_SCALE; else -> null
        }
    }
}

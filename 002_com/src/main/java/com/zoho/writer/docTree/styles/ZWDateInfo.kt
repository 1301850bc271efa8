/*
 * Serializable date settings that pair an input and an output value with an optional adjustment.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.Serializable

@Serializable
data class ZWDateInfo(
    val input: ZWDateInputOutputValue,
    val output: ZWDateInputOutputValue,
    val adjustment: ZWAdjustment? = null,
) {
    companion object {
        /**
         * A getter rather than a stored value, so each access builds a new instance with both
         * values at their defaults and adjustment left null.
         */
        val default: ZWDateInfo
            get() = ZWDateInfo(
                ZWDateInputOutputValue.default,
                ZWDateInputOutputValue.default
            )
    }
}

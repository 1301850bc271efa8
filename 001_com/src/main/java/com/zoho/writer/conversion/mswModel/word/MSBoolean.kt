/*
 * Wraps an on/off value as its raw string, so "true" and "1" stay distinct values rather than
 * being merged.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlin.jvm.JvmInline

@kotlinx.serialization.Serializable
@JvmInline
value class MSBoolean(val value: String) {
    companion object {
        val TRUE = MSBoolean("true")
        val FALSE = MSBoolean("false")
        val ONE = MSBoolean("1")
        val ZERO = MSBoolean("0")
    }
}

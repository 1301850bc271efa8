/*
 * Wraps a math style string in an inline serializable value class; p is the only predefined
 * constant.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import kotlin.jvm.JvmInline

@Serializable
@JvmInline
value class MSOMathStyValues(val value: String) {
    companion object {
        val p: MSOMathStyValues = MSOMathStyValues("p")
    }
}

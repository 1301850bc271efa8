/*
 * Wraps the attribute's raw string as an inline value class, so any text deserializes, not only
 * the four constants below.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlin.jvm.JvmInline
import kotlinx.serialization.Serializable

@JvmInline
@Serializable
value class MSOMathFPropTypeValues(val value: String) {
    companion object {
        val bar = MSOMathFPropTypeValues("bar")
        /**
         * skew and line hold the shortened text skw and lin, not their constant names.
         */
        val skew = MSOMathFPropTypeValues("skw")
        val line = MSOMathFPropTypeValues("lin")
        val noBar = MSOMathFPropTypeValues("noBar")
    }
}

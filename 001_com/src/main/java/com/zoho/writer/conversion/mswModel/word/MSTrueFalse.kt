package com.zoho.writer.conversion.mswModel.word

import kotlin.jvm.JvmInline
import kotlinx.serialization.Serializable

@JvmInline
@Serializable
value class MSTrueFalse(val value: String) {
    /**
     * The inner string is written unchanged, so long and single-letter spellings stay distinct.
     */
    companion object {
        val True = MSTrueFalse("true")
        val False = MSTrueFalse("false")
        val t = MSTrueFalse("t")
        val f = MSTrueFalse("f")
        /** The single-letter spellings under the names the callers use. */
        @get:JvmName("getCapitalT") val T get() = t
        @get:JvmName("getCapitalF") val F get() = f
        /** The capitalised spellings some writers use. */
        val true_c = MSTrueFalse("True")
        val t_c = MSTrueFalse("T")
    }
}

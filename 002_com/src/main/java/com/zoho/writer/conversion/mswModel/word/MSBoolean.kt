/*
 * Wraps a raw on/off attribute string without parsing it.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable

@JvmInline
@Serializable
value class MSBoolean(val value: String){

    /**
     * ONE never equals TRUE, because equality compares the wrapped string.
     */
    companion object{
        val TRUE = MSBoolean("true")
        val FALSE = MSBoolean("false")
        val ONE = MSBoolean("1")
        val ZERO = MSBoolean("0")
    }

}

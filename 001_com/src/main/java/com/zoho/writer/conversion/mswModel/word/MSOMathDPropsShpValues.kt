/*
 * Inline wrapper serialized as its bare string; the companion holds two ready values, though any
 * string fits.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable

@JvmInline
@Serializable
value class MSOMathDPropsShpValues(val value: String) {
    companion object {
        val centered = MSOMathDPropsShpValues("centered")
        val match = MSOMathDPropsShpValues("match")
    }
}

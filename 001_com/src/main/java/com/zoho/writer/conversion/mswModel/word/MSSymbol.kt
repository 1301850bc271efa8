/*
 * Serializable pair of optional font and character strings, both defaulting to null.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable

@Serializable
data class MSSymbol(
    var font: String? = null,
    var char: String? = null
)

/*
 * Holds an optional font and character string for kotlinx.serialization, and both default to null.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable

@Serializable
data class MSSymbol(
    val font: String? = null,
    val char: String? = null
)

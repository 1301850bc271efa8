/*
 * Serializable pair of a style string and a text string.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable

@Suppress("ConstructorParameterNaming", "PropertyName")
@Serializable
data class MSTextPath(
    val style: String,
    val string: String
)

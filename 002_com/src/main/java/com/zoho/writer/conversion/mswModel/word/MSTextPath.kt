/*
 * Serializable value holder pairing a style string with a text string.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable

@Serializable
data class MSTextPath(
    val style : String,
    val string : String
)

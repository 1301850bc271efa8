/*
 * Serializable alternate-font entry whose fallback names a web font in the font list.
 */
package com.zoho.writer.conversion.fontModel

import kotlinx.serialization.Serializable

@Serializable
data class AlternateFont(
    val fallback: String,
    val name: String,
    val type: String,
    val value: String,
)

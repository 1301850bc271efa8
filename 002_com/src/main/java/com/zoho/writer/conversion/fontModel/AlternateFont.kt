/*
 * Serializable entry whose fallback value names a web font, alongside its name, type and value.
 */
package com.zoho.writer.conversion.fontModel

import kotlinx.serialization.Serializable

@Serializable
data class AlternateFont(
    val fallback: String,
    val name: String,
    val type: String,
    val value: String
)

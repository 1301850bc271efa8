/*
 * Serializable record of four strings: name, type, value and a fallback.
 */
package com.zoho.writer.utils

import kotlinx.serialization.Serializable

@Serializable
class AlternateFont(
    val fallback: String,
    val name: String,
    val type: String,
    val value: String
)

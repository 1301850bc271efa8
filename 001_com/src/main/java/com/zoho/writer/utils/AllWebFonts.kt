/*
 * Serializable pairing of a font name with a string map of directory names.
 */
package com.zoho.writer.utils

import kotlinx.serialization.Serializable

@Serializable
class AllWebFonts(
    val directory_name: Map<String, String>,
    val font_name: String
)

/*
 * Serializable holder for a custom font's preview name, nested variant maps and source type.
 */
package com.zoho.writer.utils

import kotlinx.serialization.Serializable

@Serializable
class CustomFontDetails(
    val previewName: String,
    val variants: Map<String, Map<String, Map<String, String>>>,
    val srcType: String
)

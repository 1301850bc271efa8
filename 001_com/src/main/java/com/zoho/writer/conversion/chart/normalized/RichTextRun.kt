package com.zoho.writer.conversion.chart.normalized

import kotlinx.serialization.Serializable

/**
 * A run of text with optional styling within rich text.
 */
@Serializable
data class RichTextRun(
    val text: String,
    val style: TextPropertiesModel?
)

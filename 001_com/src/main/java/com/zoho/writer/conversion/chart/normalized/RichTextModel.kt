/*
 * Serializable rich text body holding a non-null, possibly empty list of RichTextParagraph
 * entries.
 */
package com.zoho.writer.conversion.chart.normalized

import kotlinx.serialization.Serializable

@Serializable
data class RichTextModel(
    val paragraphs: List<RichTextParagraph>
)

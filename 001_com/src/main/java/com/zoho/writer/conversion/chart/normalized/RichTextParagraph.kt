package com.zoho.writer.conversion.chart.normalized

import kotlinx.serialization.Serializable

/**
 * A series of runs that form a single logical paragraph.
 */
@Serializable
data class RichTextParagraph(
    val runs: List<RichTextRun>,
    val alignment: TextAlignment?
)

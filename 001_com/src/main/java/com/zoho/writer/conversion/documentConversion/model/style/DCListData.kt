package com.zoho.writer.conversion.documentConversion.model.style

/**
 * DCListData — list membership context for paragraphs inside a
 * numbered/bulleted list.
 */
data class DCListData(
    /** Reference to the list definition. */
    val numberingId: String,
    /** Nesting level within the list. */
    val ilvl: Int = 0,
)

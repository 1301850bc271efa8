package com.zoho.writer.conversion.docImport.model

/**
 * A paragraph within the header or footer, with its plain text and the CP offset
 * at which it starts.
 */
data class DocHfParagraph(
    val text: String,
    val startCP: Int
)

/*
 * Holds an annotation's author, anchor position, text, optional range bounds and a creation time
 * defaulting to 0.
 */
package com.zoho.writer.conversion.docImport.model

data class DocAnnotation(
    val authorName: String,
    val anchorCP: Int,
    val text: String,
    val rangeStartCP: Int? = null,
    val rangeEndCP: Int? = null,
    val createdAtMillis: Long = 0L
)

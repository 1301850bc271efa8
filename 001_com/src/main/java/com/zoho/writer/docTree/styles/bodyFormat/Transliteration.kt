/*
 * Serializable data class carrying one nullable language string, so equality compares only that
 * string.
 */
package com.zoho.writer.docTree.styles.bodyFormat

import kotlinx.serialization.Serializable

@Serializable
data class Transliteration(
    val language: String?
)

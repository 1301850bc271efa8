package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable

/**
 * [MSFootnoteReference] class represents a footnote reference by its id
 */

@Serializable
data class MSFootnoteReference(
    val id: String
)

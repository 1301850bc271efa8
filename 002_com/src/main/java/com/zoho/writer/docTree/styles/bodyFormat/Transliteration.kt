package com.zoho.writer.docTree.styles.bodyFormat

import kotlinx.serialization.Serializable

/**
 * A null language is kept as null; no default is supplied.
 */
@Serializable
data class Transliteration(
    /**
     *   This specifies the language for which the transliteration is serviced.
     */
    val language: String?,
)

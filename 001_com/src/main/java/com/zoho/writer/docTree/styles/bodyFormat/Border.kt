/*
 * Holds one border's optional settings as an immutable value that kotlinx.serialization can encode
 * and decode.
 */
package com.zoho.writer.docTree.styles.bodyFormat

import kotlinx.serialization.Serializable

/**
 * All fields default to null; only width goes through TypeSerializer instead of the default
 * serializer.
 */
@Serializable
data class Border @JvmOverloads constructor(
    val color: String? = null,
    @Serializable(TypeSerializer::class) val width: Double? = null,
    val type: String? = null,
    val space: String? = null,
    val key: String? = null
)

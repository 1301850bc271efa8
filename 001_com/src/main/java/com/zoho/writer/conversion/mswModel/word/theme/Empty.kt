/*
 * Serializable model carrying one optional string property, empty.
 */
package com.zoho.writer.conversion.mswModel.word.theme

import kotlinx.serialization.Serializable

/**
 * The null default lets decoding accept input without the empty key.
 */
@Serializable
    data class Empty(
        val empty: String? = null
    )

/*
 * Serializable country record in which every field defaults to null.
 */
package com.zoho.writer.conversion

import kotlinx.serialization.Serializable

@Serializable

data class Country(
    val name: String? = null,
    val alpha2: String? = null,
    val alpha3: String? = null
)

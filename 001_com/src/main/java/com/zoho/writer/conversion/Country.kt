/*
 * Serializable holder for a country name with alpha2 and alpha3 codes, all nullable and null by
 * default.
 */
package com.zoho.writer.conversion

import kotlinx.serialization.Serializable

@Serializable
data class Country(
    val name: String? = null,
    val alpha2: String? = null,
    val alpha3: String? = null
)

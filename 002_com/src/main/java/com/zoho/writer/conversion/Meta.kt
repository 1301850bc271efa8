/*
 * A serializable wrapper for a country table read from the "countryCodeMapping" key.
 */
package com.zoho.writer.conversion

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Meta(
    @SerialName("countryCodeMapping")
    val mapping : Map<String, Country>
)

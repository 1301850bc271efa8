/*
 * Serializable pair of optional strings named w and type; each stays null when missing.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Suppress("PropertyName")
data class MSNumVal(
    @SerialName("w") val msW: String? = null,
    @SerialName("type") val msType: String? = null
)

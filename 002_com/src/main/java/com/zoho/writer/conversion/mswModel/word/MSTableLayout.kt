/*
 * Holds a table layout's type attribute as text, null by default.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MSTableLayout (

    @SerialName("type")
    val msType: String? = null
)

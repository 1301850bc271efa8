/*
 * Keeps noChangeAspect as unparsed text rather than a boolean, and null when the serialized data
 * omits it.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MSPicLocks(
    @SerialName("noChangeAspect")
    val msNoChangeAspect: String? = null
)

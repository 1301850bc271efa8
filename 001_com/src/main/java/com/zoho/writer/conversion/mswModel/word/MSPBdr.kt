/*
 * Serializable holder of one optional Prefix, stored under the name "__prefix".
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MSPBdr(
    @SerialName("__prefix")
    var prefix: Prefix? = null
)

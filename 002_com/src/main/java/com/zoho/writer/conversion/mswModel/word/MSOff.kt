/*
 * Serializable pair of nullable strings, serialized under the names x and y.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
data class MSOff(
    @SerialName("x")
    val msX: String?,
    @SerialName("y")
    val msY: String?
)

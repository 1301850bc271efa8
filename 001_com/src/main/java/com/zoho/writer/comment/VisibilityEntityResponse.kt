/*
 * Serializable pair of type and value strings, one entry in VisibilityResponse's entity list.
 */
package com.zoho.writer.comment

import kotlinx.serialization.Serializable

@Serializable
data class VisibilityEntityResponse(
    val type: String,
    val value: String,
)

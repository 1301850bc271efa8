/*
 * Holds an org-wide flag and an entity list, each falling back to false or empty when absent.
 */
package com.zoho.writer.comment

import kotlinx.serialization.Serializable

@Serializable
data class VisibilityResponse(
    val withinOrg: Boolean = false,
    val entities: List<VisibilityEntityResponse> = emptyList(),
)

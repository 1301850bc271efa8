/*
 * Serializable record of one activity-log item, where comment id, prior text, prior time and actor
 * default to null when absent.
 */
package com.zoho.writer.comment

import kotlinx.serialization.Serializable

@Serializable
data class ActivityLogResponse(
    val activityId: String,
    val action: String,
    val time: Long,
    val commentId: String? = null,
    val oldText: String? = null,
    val oldTime: Long? = null,
    val actedBy: String? = null
)

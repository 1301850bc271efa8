package com.zoho.writer.comment

import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Wire shape for one entry in the comment-activity log.
 *
 * `commentSequenceNumber` and `version` are always written, even when they
 * hold their default values.
 */
@OptIn(ExperimentalSerializationApi::class)
@Serializable
class ActivityLogEntry(
    val activityId: String,
    val action: Int,
    val time: Long,
    val commentId: String? = null,
    val oldText: String? = null,
    val oldTime: Long? = null,
    val zuid: String? = null,
    @EncodeDefault @SerialName("comment_sequence_number") val commentSequenceNumber: Int = 0,
    @EncodeDefault val version: String = "1.0",
)

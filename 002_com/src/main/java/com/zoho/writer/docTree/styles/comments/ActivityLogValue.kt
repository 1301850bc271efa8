/*
 * Serializable record of one comment activity, holding its activity and comment ids, time,
 * sequence number and zuid.
 */
package com.zoho.writer.docTree.styles.comments

import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The action field is always encoded, even at its default of 1, while version "1.0" is left out
 * unless the format encodes defaults.
 */
@Serializable
data class ActivityLogValue(
    val activityId: String,
    val commentId: String,
    val time: Long,
    @SerialName("comment_sequence_number")
    val commentSequenceNumber: Int,
    val version: String = "1.0",
    @EncodeDefault
    val action: Int = 1,
    val zuid: String

)

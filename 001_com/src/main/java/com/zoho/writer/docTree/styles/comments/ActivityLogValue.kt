/*
 * Serializable activity-log entry for a comment; only activityId and time must be given.
 */
package com.zoho.writer.docTree.styles.comments

import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class ActivityLogValue(
    val activityId : String,
    val commentId : String? = null,
    val time : Long,
    @SerialName("comment_sequence_number") val commentSequenceNumber : Int = 0,
    val version : String = "1.0",
    @EncodeDefault val action  : Int = 1,
    val zuid : String? = null
) {

}

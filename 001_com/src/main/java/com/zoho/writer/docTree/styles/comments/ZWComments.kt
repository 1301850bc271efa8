package com.zoho.writer.docTree.styles.comments

import com.zoho.writer.ds.ZWMap
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Holds the comments and the comment sequence number
 */
@Serializable
data class ZWComments(
    val comments: ZWMap<String, ZWComment> = ZWMap(),
    @EncodeDefault @SerialName("comment_sequence_number") var commentSequenceNumber: Int = 0,
)

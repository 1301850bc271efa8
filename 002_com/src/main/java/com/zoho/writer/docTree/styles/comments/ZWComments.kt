/*
 * Serializable container that stores comments by String key under "comments", with a
 * comment_sequence_number that is always encoded, even at its default of 0.
 */
package com.zoho.writer.docTree.styles.comments

import com.zoho.writer.ds.ZWMap
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ZWComments(
    @SerialName("comments") val zwCommentsStyle: ZWMap<String, ZWComment>,
    @EncodeDefault @SerialName("comment_sequence_number") val commentSequenceNumber: Int = 0
)

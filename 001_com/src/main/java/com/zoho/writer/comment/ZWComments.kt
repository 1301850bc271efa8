/*
 * Serializable container that maps string keys to parent comments and carries a sequence number.
 */
package com.zoho.writer.comment

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal class ZWComments(

    val comments: MutableMap<String, ZWParentComment>,

    @SerialName("comment_sequence_number")
    val commentSequenceNumber: Int = 0,


    )

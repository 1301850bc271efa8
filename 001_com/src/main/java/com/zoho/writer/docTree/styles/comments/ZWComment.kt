/*
 * Models one serializable comment with its text, author id, timestamps and optional rich text.
 * Replies nest as ZWComment values in the children map, each able to name its parent through
 * parentId, the only reassignable field. The defaults describe a comment with no replies,
 * followers, likes or reads that is not resolved or deleted, with contentUpdatedAt at -1.
 */
package com.zoho.writer.docTree.styles.comments

import com.zoho.writer.comment.VisibilitySetting
import com.zoho.writer.ds.ZWMap
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@OptIn(ExperimentalSerializationApi::class)
@Serializable
class ZWComment(
    val id: String,
    val text: String,
    val zuid: String,
    val createdAt: Long,
    val fname: String? = null,
    @EncodeDefault
    val children: ZWMap<String, ZWComment> = ZWMap(),
    @SerialName("richtext")
    val richText: ZWRichText? = null,
    @EncodeDefault
    var parentId: String = "",
    @EncodeDefault
    val followers: List<String> = listOf(),
    @EncodeDefault
    val likes: List<String> = listOf(),
    @EncodeDefault
    val activityLog: MutableList<JsonObject> = mutableListOf(),
    @EncodeDefault
    val doctext: String = "",
    @EncodeDefault
    val isResolved: Boolean = false,
    @EncodeDefault
    val contentUpdatedAt: Long = -1,
    @EncodeDefault
    val deleted: Boolean = false,
    @EncodeDefault
    val reads: List<String> = listOf(),
    @EncodeDefault
    val visibility: VisibilitySetting = VisibilitySetting(),
    @EncodeDefault
    @SerialName("comment_sequence_number")
    val commentSequenceNumber: Int = 0
)

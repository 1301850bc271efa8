/*
 * Keeps one reply to a parent comment; each method changes this object's fields first, then
 * returns a CommentOp carrying id, parentId and the activity ID so the change can be replayed
 * elsewhere.
 */
package com.zoho.writer.comment

import com.zoho.writer.docTree.styles.comments.ZWRichText
import com.zoho.writer.utils.Utils
import kotlinx.serialization.Serializable

/**
 * updatedAt defaults to createdAt, so an unedited reply reports its creation time as its last
 * update.
 */
@Serializable
class ZWReplyComment(
    override val id: String = "zw" + Utils.getRandomNumberAsString(8),
    val parentId: String,
    override val createdAt: Long,
    var updatedAt: Long = createdAt,
    override val zuid: String,
    override var text: String?,
    override var richtext: ZWRichText? = null,
    override val likes: MutableList<String> = mutableListOf(),
    override val reads: MutableList<String> = mutableListOf(),
    override val activityLog: MutableList<ActivityLogEntry> = mutableListOf(),
    override var unread: Boolean = false,
    override var syncing: Boolean = false,
    override var hasOfflineOps: Boolean = false,
    override val failedOps: MutableList<String> = mutableListOf()
) : Comment {
    fun editReply(
        newText: String,
        newRichtext: ZWRichText? = null,
        time: Long,
        activityId: String = newActivityId()
    ): CommentOp {
        val op: CommentOp.UpdateReplyComment
        // Read before the assignments below so the log entry records the text and time being
        // replaced.
        val oldText = text
        val oldTime = updatedAt
        text = newText
        richtext = newRichtext
        updatedAt = time
        addToActivityLog(
            ActivityLogEntry(
                activityId = activityId,
                action = 6,
                time = time,
                oldText = oldText,
                oldTime = oldTime
            )
        )
        // The op carries the new text and richtext but not the edit time or old values, which are
        // kept in the activity log.
        op = CommentOp.UpdateReplyComment(
            CommentOp.UpdateReplyCommentData(
                id,
                parentId,
                newText,
                newRichtext,
                activityId
            )
        )
        return op
    }

    fun likeReply(zuid: String, activityId: String = newActivityId()): CommentOp {
        val op: CommentOp.LikeReplyComment
        // The check keeps each zuid in likes at most once; a repeat like still returns an op.
        if (!this.likes.contains(zuid)) this.likes.add(zuid)
        op = CommentOp.LikeReplyComment(
            CommentOp.LikeReplyCommentData(id, parentId, activityId)
        )
        return op
    }

    fun unlikeReply(zuid: String, activityId: String = newActivityId()): CommentOp {
        val op: CommentOp.UnlikeReplyComment
        // An absent zuid leaves likes unchanged, yet an unlike op is still returned.
        this.likes.remove(zuid)
        op = CommentOp.UnlikeReplyComment(
            CommentOp.UnlikeReplyCommentData(id, parentId, activityId)
        )
        return op
    }
}

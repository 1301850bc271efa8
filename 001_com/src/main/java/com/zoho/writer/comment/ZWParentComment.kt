package com.zoho.writer.comment

import com.zoho.writer.docTree.styles.comments.ZWRichText
import com.zoho.writer.utils.Utils
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A top-level comment (thread) on the document. Contains a map of replies.
 * Business logic methods mutate state and return `CommentOp` intent objects.
 */
@OptIn(ExperimentalSerializationApi::class)
@Serializable
class ZWParentComment(
    override val id: String = "zw" + Utils.getRandomNumberAsString(12),
    override val createdAt: Long,
    override val zuid: String,
    override var text: String?,
    @EncodeDefault
    val doctext: String? = null,
    override var richtext: ZWRichText? = null,
    /** Reply comments keyed by their id. Insertion-ordered (LinkedHashMap). */
    @EncodeDefault
    val children: MutableMap<String, ZWReplyComment> = mutableMapOf(),
    @EncodeDefault
    var isResolved: Boolean = false,
    /** Last time the comment's text was edited. */
    @EncodeDefault
    var contentUpdatedAt: Long = createdAt,
    val version: String? = null,
    @EncodeDefault
    override val likes: MutableList<String> = mutableListOf(),
    @EncodeDefault
    val followers: MutableList<String> = mutableListOf(),
    override val reads: MutableList<String> = mutableListOf(),
    @EncodeDefault
    var visibility: VisibilitySetting = VisibilitySetting(),
    @EncodeDefault
    override val activityLog: MutableList<ActivityLogEntry> = mutableListOf(),
    /** Origin of the comment. */
    val source: DocumentSource = DocumentSource.ORIGINAL,
    override var unread: Boolean = false,
    /** Whether a sync op for this comment is in progress. */
    override var syncing: Boolean = false,
    /** Whether this comment has mutations that have not yet been synced. */
    override var hasOfflineOps: Boolean = false,
    /** Ops that failed to sync. */
    override val failedOps: MutableList<String> = mutableListOf(),

    @EncodeDefault
    @SerialName("comment_sequence_number")
    val commentSequenceNumber: Int = 0,
) : Comment {

    fun edit(
        newText: String,
        newRichtext: ZWRichText? = null,
        time: Long,
        activityId: String = newActivityId(),
    ): CommentOp {
        // Old values are captured before the fields are overwritten so the activity-log entry
        // records the previous text and edit time; reordering would log the new values instead.
        val oldText = text
        val oldTime = contentUpdatedAt
        text = newText
        // Richtext is always replaced, so calling edit with only newText clears any existing
        // richtext.
        richtext = newRichtext
        contentUpdatedAt = time
        addToActivityLog(
            ActivityLogEntry(
                activityId = activityId,
                action = 6,
                time = time,
                oldText = oldText,
                oldTime = oldTime,
            )
        )
        return CommentOp.UpdateComment(data = CommentOp.UpdateCommentData(id, newText, newRichtext, activityId))
    }

    /**
     * There is no check for an already resolved comment, so each call appends another log entry
     * and returns another op.
     */
    fun resolve(
        zuid: String,
        time: Long,
        activityId: String = newActivityId(),
    ): CommentOp {
        isResolved = true
        addToActivityLog(ActivityLogEntry(activityId = activityId, action = 2, time = time, zuid = zuid))
        return CommentOp.ResolveComment(data = CommentOp.ResolveCommentData(id, activityId))
    }

    fun reopen(
        zuid: String,
        time: Long,
        activityId: String = newActivityId(),
    ): CommentOp {
        isResolved = false
        addToActivityLog(ActivityLogEntry(activityId = activityId, action = 3, time = time, zuid = zuid))
        return CommentOp.ReopenComment(data = CommentOp.ReopenCommentData(id, activityId))
    }

    /**
     * The contains check keeps likes free of duplicate zuids, so repeated likes still return an op
     * but leave the list unchanged.
     */
    fun like(zuid: String, activityId: String = newActivityId()): CommentOp {
        // ! TODO: Figure out if we need a version here
        if (!likes.contains(zuid)) likes.add(zuid)
        return CommentOp.LikeComment(data = CommentOp.LikeCommentData(id, activityId))
    }

    /**
     * Removes a single occurrence and is a no-op if the zuid is absent; an op is returned either
     * way.
     */
    fun unlike(zuid: String, activityId: String = newActivityId()): CommentOp {
        // ! TODO: Figure out if we need a version here
        likes.remove(zuid)
        return CommentOp.UnlikeComment(data = CommentOp.UnlikeCommentData(id, activityId))
    }

    fun follow(zuid: String, activityId: String = newActivityId()): CommentOp {
        // ! TODO: Figure out if we need a version here
        if (!followers.contains(zuid)) followers.add(zuid)
        return CommentOp.FollowComment(data = CommentOp.FollowCommentData(listOf(id), activityId))
    }

    fun unfollow(zuid: String, activityId: String = newActivityId()): CommentOp {
        // ! TODO: Figure out if we need a version here
        followers.remove(zuid)
        return CommentOp.UnfollowComment(data = CommentOp.UnfollowCommentData(listOf(id), activityId))
    }

    fun setVisibility(setting: VisibilitySetting, activityId: String = newActivityId()): CommentOp {
        // ! TODO: Figure out if we need a version here
        visibility = setting
        return CommentOp.SetVisibility(data = CommentOp.SetVisibilityData(id, setting, activityId))
    }

    /**
     * The first call marks only the parent as read. Replies are marked only on a later call, once
     * the parent is already read.
     */
    fun read(zuid: String, activityId: String = newActivityId()): CommentOp {
        // ! TODO: Figure out if we need a version here
        if (!reads.contains(zuid)) {
            reads.add(zuid)
        } else {
            // Already read: mark any replies not yet read by this zuid as read too.
            children.values
                .filter { !it.reads.contains(zuid) }
                .forEach { it.reads.add(zuid) }
        }
        return CommentOp.MarkRead(data = CommentOp.MarkReadData(listOf(id), activityId))
    }

    /**
     * Only the parent's read entry is removed; replies keep theirs.
     */
    fun unread(zuid: String, activityId: String = newActivityId()): CommentOp {
        // ! TODO: Figure out if we need a version here
        reads.remove(zuid)
        return CommentOp.MarkUnread(data = CommentOp.MarkUnreadData(listOf(id), activityId))
    }

    fun addReplyComment(reply: ZWReplyComment, activityId: String = newActivityId()): CommentOp {
        // A reply with an existing id replaces the old one and keeps its original position in the
        // insertion-ordered map.
        children[reply.id] = reply
        addToActivityLog(ActivityLogEntry(activityId = activityId, action = 1, time = reply.createdAt, commentId = reply.id))
        return CommentOp.AddReplyComment(
            data = CommentOp.AddReplyCommentData(
                id = reply.id,
                parentId = reply.parentId, createdAt = reply.createdAt, updatedAt = reply.updatedAt,
                zuid = reply.zuid,
                text = reply.text, richtext = reply.richtext,
                activityId = activityId,
                replyActivityLog = reply.activityLog.toList(),
            ),
        )
    }

    fun removeReplyComment(replyId: String, activityId: String = newActivityId()): CommentOp {
        // This lookup throws NoSuchElementException for an unknown id before anything is removed
        // or logged, leaving state unchanged.
        val reply = findReply(replyId)
        children.remove(replyId)
        // The entry is timestamped with the reply's updatedAt, not the time of deletion.
        addToActivityLog(ActivityLogEntry(activityId = activityId, action = 5, time = reply.updatedAt, commentId = replyId))
        return CommentOp.DeleteReplyComment(data = CommentOp.DeleteReplyCommentData(replyId, id, activityId))
    }

    private fun findReply(replyId: String): ZWReplyComment =
        children[replyId] ?: throw NoSuchElementException("Reply not found: $replyId in parent: $id")
}

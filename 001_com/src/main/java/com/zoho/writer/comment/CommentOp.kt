/*
 * Models each comment action as one of nineteen subclasses of a sealed class, and each subclass
 * pairs a fixed action name with exactly one serializable data class. Ops on whole comments name
 * their target by cmtid or by a cmtids list. Reply ops name the reply by id and its comment by
 * parentId. Most ops carry an activityId, but addComment, deleteComment and deleteAllComments do
 * not, and resolveAllComments carries a batchid instead.
 */
package com.zoho.writer.comment

import com.zoho.writer.docTree.styles.comments.ZWRichText
import kotlinx.serialization.Serializable

/**
 * One comment operation: its action name and the data sent with it. CommentOpSerializer writes it
 * as {"action": ..., "commentData": ...} and reads it back by the action name.
 */
@Serializable(with = CommentOpSerializer::class)
sealed class CommentOp(val action: String) {
    /** The resource and session the op was made in, stamped before the ops are sent. */
    var rid: String? = null
    var sid: String? = null

    /**
     * Each subclass passes a literal action name to the parent and keeps its data in a plain body
     * property. Ops are read back by that name, so changing a literal breaks reading ops written
     * with the old one.
     */
    class AddComment(data: AddCommentData) : CommentOp("addComment") { val commentData = data }
    class DeleteComment(data: DeleteCommentData) : CommentOp("deleteComment") { val commentData = data }
    class UpdateComment(data: UpdateCommentData) : CommentOp("updateComment") { val commentData = data }
    class ResolveComment(data: ResolveCommentData) : CommentOp("resolveComment") { val commentData = data }
    class ReopenComment(data: ReopenCommentData) : CommentOp("reopenComment") { val commentData = data }
    class LikeComment(data: LikeCommentData) : CommentOp("likeComment") { val commentData = data }
    class UnlikeComment(data: UnlikeCommentData) : CommentOp("unlikeComment") { val commentData = data }
    class FollowComment(data: FollowCommentData) : CommentOp("followComment") { val commentData = data }
    class UnfollowComment(data: UnfollowCommentData) : CommentOp("unfollowComment") { val commentData = data }
    class SetVisibility(data: SetVisibilityData) : CommentOp("setVisibility") { val commentData = data }
    class MarkRead(data: MarkReadData) : CommentOp("markRead") { val commentData = data }
    class MarkUnread(data: MarkUnreadData) : CommentOp("markUnread") { val commentData = data }
    class DeleteAllComments(data: DeleteAllCommentsData) : CommentOp("deleteAllComments") { val commentData = data }
    class ResolveAllComments(data: ResolveAllCommentsData) : CommentOp("resolveAllComments") { val commentData = data }
    class AddReplyComment(data: AddReplyCommentData) : CommentOp("addReplyComment") { val commentData = data }
    class DeleteReplyComment(data: DeleteReplyCommentData) : CommentOp("deleteReplyComment") { val commentData = data }
    class UpdateReplyComment(data: UpdateReplyCommentData) : CommentOp("updateReplyComment") { val commentData = data }
    class LikeReplyComment(data: LikeReplyCommentData) : CommentOp("likeReplyComment") { val commentData = data }
    class UnlikeReplyComment(data: UnlikeReplyCommentData) : CommentOp("unlikeReplyComment") { val commentData = data }

    /**
     * Only cmtid, creat, modt, zuid and cmt have no default, so these five must be present when
     * the data is read, though cmt may be null. Every other field falls back to null, false or an
     * empty list.
     */
    @Serializable
    data class AddCommentData(
        val cmtid: String,
        val creat: Long,
        val modt: Long,
        val zuid: String,
        val cmt: String?,
        val doctext: String? = null,
        val rtext: ZWRichText? = null,
        val activitylog: List<ActivityLogEntry> = emptyList(),
        val editedtime: Long? = null,
        val visi: VisibilitySetting? = null,
        val isResolved: Boolean = false,
    ) {
        /**
         * id has no backing field, so kotlinx.serialization neither writes nor expects it. It
         * exposes cmtid under the same name that the reply data classes use.
         */
        val id: String get() = cmtid
    }

    @Serializable
    data class DeleteCommentData(val cmtid: String)

    @Serializable
    data class UpdateCommentData(val cmtid: String, val cmt: String?, val rtext: ZWRichText?, val activityId: String)

    @Serializable
    data class ResolveCommentData(val cmtid: String, val activityId: String)

    @Serializable
    data class ReopenCommentData(val cmtid: String, val activityId: String)

    @Serializable
    data class LikeCommentData(val cmtid: String, val activityId: String)

    @Serializable
    data class UnlikeCommentData(val cmtid: String, val activityId: String)

    /**
     * Following and unfollowing act on a whole list of comment ids under a single activityId.
     */
    @Serializable
    data class FollowCommentData(val cmtids: List<String>, val activityId: String)

    @Serializable
    data class UnfollowCommentData(val cmtids: List<String>, val activityId: String)

    @Serializable
    data class SetVisibilityData(val cmtid: String, val visi: VisibilitySetting, val activityId: String)

    /**
     * activityId defaults to null, so read and unread marks can be sent and read back without one.
     */
    @Serializable
    data class MarkReadData(val cmtids: List<String>, val activityId: String? = null)

    @Serializable
    data class MarkUnreadData(val cmtids: List<String>, val activityId: String? = null)

    @Serializable
    data class DeleteAllCommentsData(val cmtids: List<String>)

    /**
     * Takes a batchid in place of an activityId for all the listed comments.
     */
    @Serializable
    data class ResolveAllCommentsData(val cmtids: List<String>, val batchid: String)

    /**
     * Reply data uses createdAt, updatedAt, text and richtext where comment data uses creat, modt,
     * cmt and rtext. replyActivityLog defaults to an empty list.
     */
    @Serializable
    data class AddReplyCommentData(
        val id: String,
        val parentId: String,
        val createdAt: Long,
        val updatedAt: Long,
        val zuid: String,
        val text: String?,
        val richtext: ZWRichText? = null,
        val activityId: String,
        val replyActivityLog: List<ActivityLogEntry> = emptyList(),
    )

    /**
     * Reply ops address a reply by the pair id and parentId, never by cmtid.
     */
    @Serializable
    data class DeleteReplyCommentData(val id: String, val parentId: String, val activityId: String)

    @Serializable
    data class UpdateReplyCommentData(val id: String, val parentId: String, val text: String?, val richtext: ZWRichText?, val activityId: String)

    @Serializable
    data class LikeReplyCommentData(val id: String, val parentId: String, val activityId: String)

    @Serializable
    data class UnlikeReplyCommentData(val id: String, val parentId: String, val activityId: String)
}

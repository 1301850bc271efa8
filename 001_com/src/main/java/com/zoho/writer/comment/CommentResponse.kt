/*
 * Converts a document's comments into serializable CommentResponse trees. toCommentResponseList
 * reads the comment model of ZWComments and maps each parent comment, and each parent nests its
 * replies as children. Replies always get an empty children list, so a tree is at most two levels
 * deep. Activity entries are converted along the way, with their numeric actions turned into
 * names.
 */
package com.zoho.writer.comment

import kotlinx.serialization.Serializable

import com.zoho.writer.docTree.styles.comments.ZWComments


@Serializable
data class CommentResponse(
    val id: String,
    val parentId: String? = null,
    val createdAt: Long,
    val updatedAt: Long,
    val createdBy: String,
    val text: String? = null,
    val likes: List<String> = emptyList(),
    val reads: List<String> = emptyList(),
    val isResolved: Boolean = false,
    val activityLog: List<ActivityLogResponse> = emptyList(),
    val children: List<CommentResponse> = emptyList(),
)

/**
 * Codes outside 1 to 16 are not rejected but pass through as their decimal text, so code 17
 * becomes "17".
 */
private fun mapActivityAction(action: Int): String {
    return when (action) {
        1  -> "REPLY_ADDED"
        2  -> "COMMENT_RESOLVED"
        3  -> "COMMENT_REOPENED"
        4  -> "COMMENT_DELETED"
        5  -> "REPLY_DELETED"
        6  -> "COMMENT_EDITED"
        7  -> "REPLY_EDITED"
        8  -> "COMMENT_LIKED"
        9  -> "REPLY_LIKED"
        10 -> "COMMENT_UNLIKED"
        11 -> "REPLY_UNLIKED"
        12 -> "COMMENT_FOLLOWED"
        13 -> "COMMENT_UNFOLLOWED"
        14 -> "COMMENT_READ"
        15 -> "COMMENT_UNREAD"
        16 -> "VISIBILITY_CHANGED"
        else -> action.toString()
    }
}

/**
 * The entry's zuid becomes actedBy.
 */
private fun ActivityLogEntry.toResponse() = ActivityLogResponse(
    activityId = activityId,
    action     = mapActivityAction(action),
    time       = time,
    commentId  = commentId,
    oldText    = oldText,
    oldTime    = oldTime,
    actedBy    = zuid
)

private fun VisibilitySetting.toResponse() = VisibilityResponse(
    withinOrg = withinOrg,
    entities  = entities.map { VisibilityEntityResponse(it.type, it.value) }
)

/**
 * The fifth positional argument, zuid, fills createdBy, and replies keep the default isResolved of
 * false.
 */
fun ZWReplyComment.toCommentResponse(): CommentResponse = CommentResponse(
    id, parentId, createdAt, updatedAt, zuid,
    text         = text,
    likes        = likes.toList(),
    reads        = reads.toList(),
    activityLog  = activityLog.map { it.toResponse() },
    children     = emptyList()
)

/**
 * A parent's updatedAt comes from contentUpdatedAt, and parentId is fixed to null, so parents are
 * the roots of the tree.
 */
fun ZWParentComment.toCommentResponse(): CommentResponse = CommentResponse(
    id, null, createdAt, contentUpdatedAt, zuid,
    text         = text,
    likes        = likes.toList(),
    reads        = reads.toList(),
    isResolved   = isResolved,
    activityLog  = activityLog.map { it.toResponse() },
    children     = children.values.map { it.toCommentResponse() }
)

fun ZWComments.toCommentResponseList(): List<CommentResponse> =
    toCommentModel().comments.values.map { it.toCommentResponse() }

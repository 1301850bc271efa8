/*
 * Keeps an in-memory CommentCollection of top-level comments and their replies in step with one
 * user's actions, identified by currentZuid. Each action first changes the collection or the
 * matching comment model, then gets a CommentOp that describes the change, passes it through
 * storeOp and returns it. Top-level actions look up their target with getComment. Reply actions
 * first find the owning parent through getParent and then the reply in that parent's children map.
 * Bulk actions collect their target ids from getAll before changing anything, and syncToDocument
 * writes the whole collection back into the SDK document.
 */
package com.zoho.writer.comment

import com.zoho.writer.docTree.styles.comments.ZWRichText
import com.zoho.writer.opGen.ZWDocSDK
import com.zoho.writer.utils.Utils

/**
 * zwDocSDK is optional: without it every operation still changes the collection and returns its
 * op, but nothing is recorded and syncToDocument does nothing.
 */
class CommentAPI(
    private val collection: CommentCollection,
    private val currentZuid: String,
    private val zwDocSDK: ZWDocSDK? = null
) {

    /**
     * Builds the collection from the comments already in the SDK document; when the document has
     * no comments, null is passed on to CommentCollection.
     */
    constructor(currentZuid: String, zwDocSDK: ZWDocSDK) : this(
        CommentCollection(zwDocSDK.document.comments?.toCommentModel()?.comments),
        currentZuid,
        zwDocSDK
    )

    companion object {
        // Matches U+2028 LINE SEPARATOR and U+2029 PARAGRAPH SEPARATOR, which every text-taking
        // method strips before storing.
        private val INVALID_CHARS_REGEX = Regex("[\u2028\u2029]")
    }

    /**
     * Records the op with the SDK when one is present and returns the same instance, so each
     * public method can end with return storeOp(op).
     */
    private fun storeOp(op: CommentOp): CommentOp {
        zwDocSDK?.addCommentOp(op)
        return op
    }

    // ── Top-level comment operations ────────────────────────────────────────

    /**
     * Add a comment to the document. Returns the [CommentOp.AddComment] operation.
     */
    fun add(text: String, doctext: String?, time: Long, richtext: ZWRichText? = null, id: String? = null): CommentOp {
        // Cleaning happens once, so the stored comment and the op carry identical text.
        val cleanText = removeInvalidChars(text)
        // A caller-supplied id is used as is; otherwise a "zw" prefix plus 12 random characters is
        // generated.
        val commentId = id ?: generateCommentId()
        // createdAt and contentUpdatedAt both start at time, and the author is already in reads,
        // so a new comment never counts as unread for its own creator.
        val comment = ZWParentComment(
            id = commentId,
            createdAt = time,
            contentUpdatedAt = time,
            zuid = currentZuid,
            text = cleanText,
            doctext = doctext,
            richtext = richtext,
            reads = mutableListOf(currentZuid)
        )
        // The op is built after the comment is stored and reads its fields back from the model, so
        // defaults such as visibility, isResolved and the activity log come from ZWParentComment;
        // toList gives the op its own copy of the log.
        collection.addComment(comment)
        val op = CommentOp.AddComment(
            CommentOp.AddCommentData(
                cmtid = comment.id,
                creat = comment.createdAt,
                modt = comment.contentUpdatedAt,
                zuid = comment.zuid,
                cmt = cleanText,
                doctext = doctext,
                rtext = richtext,
                activitylog = comment.activityLog.toList(),
                editedtime = comment.contentUpdatedAt,
                visi = comment.visibility,
                isResolved = comment.isResolved
            )
        )
        return storeOp(op)
    }

    /**
     * Remove a top-level comment. Returns the [CommentOp.DeleteComment] operation.
     */
    fun remove(id: String): CommentOp {
        collection.removeComment(id)
        val op = CommentOp.DeleteComment(CommentOp.DeleteCommentData(cmtid = id))
        return storeOp(op)
    }

    /**
     * Edit a top-level comment's text and rich text.
     */
    fun edit(id: String, text: String, time: Long, richtext: ZWRichText? = null): CommentOp {
        val cleanText = removeInvalidChars(text)
        val comment = collection.getComment(id)
        val op = comment.edit(cleanText, richtext, time)
        return storeOp(op)
    }

    /**
     * Like a top-level comment.
     */
    fun like(id: String): CommentOp {
        val comment = collection.getComment(id)
        val op = comment.like(currentZuid)
        return storeOp(op)
    }

    /**
     * Unlike a top-level comment.
     */
    fun unlike(id: String): CommentOp {
        val comment = collection.getComment(id)
        val op = comment.unlike(currentZuid)
        return storeOp(op)
    }

    /**
     * Follow a top-level comment thread.
     */
    fun follow(id: String): CommentOp {
        val comment = collection.getComment(id)
        val op = comment.follow(currentZuid)
        return storeOp(op)
    }

    /**
     * Unfollow a top-level comment thread.
     */
    fun unfollow(id: String): CommentOp {
        val comment = collection.getComment(id)
        val op = comment.unfollow(currentZuid)
        return storeOp(op)
    }

    /**
     * Resolve a top-level comment.
     */
    fun resolve(id: String, time: Long): CommentOp {
        val comment = collection.getComment(id)
        val op = comment.resolve(currentZuid, time)
        return storeOp(op)
    }

    /**
     * Reopen a resolved comment.
     */
    fun reopen(id: String, time: Long): CommentOp {
        val comment = collection.getComment(id)
        val op = comment.reopen(currentZuid, time)
        return storeOp(op)
    }

    /**
     * Mark a top-level comment as read by the current user.
     */
    fun read(id: String): CommentOp {
        val comment = collection.getComment(id)
        val op = comment.read(currentZuid)
        // The unread count is recomputed only after the comment's reads list has changed, because
        // the count is derived from those lists.
        collection.recomputeUnreadCount(currentZuid)
        return storeOp(op)
    }

    /**
     * Mark a top-level comment as unread by the current user.
     */
    fun unread(id: String): CommentOp {
        val comment = collection.getComment(id)
        val op = comment.unread(currentZuid)
        // Same order as read: change reads first, then recompute the count for currentZuid.
        collection.recomputeUnreadCount(currentZuid)
        return storeOp(op)
    }

    // ── Bulk operations ─────────────────────────────────────────────────────

    /**
     * Resolve all unresolved top-level comments. Returns the [CommentOp.ResolveAllComments] operation.
     */
    fun resolveAllUnresolved(time: Long): CommentOp {
        // Ids are taken before the collection changes, and comments that are already resolved are
        // left out. For example, with three comments of which one is resolved, cmtids holds two
        // ids.
        val unresolvedIds = getAll().filter { !it.isResolved }.map { it.id }
        // One batchid is shared by the collection update and the op, so every resolution in this
        // call carries the same batch id.
        val batchid = "zw${Utils.getRandomString(12)}"
        collection.resolveAllComments(unresolvedIds, currentZuid, time, batchid)
        val op = CommentOp.ResolveAllComments(
            CommentOp.ResolveAllCommentsData(
                cmtids = unresolvedIds,
                batchid = batchid
            )
        )
        return storeOp(op)
    }

    /**
     * Delete all unresolved top-level comments. Returns the [CommentOp.DeleteAllComments] operation.
     */
    fun deleteAllUnresolved(): CommentOp {
        // Only unresolved comments are picked, so resolved ones survive; an empty list still
        // produces an op.
        val unresolvedIds = getAll().filter { !it.isResolved }.map { it.id }
        collection.removeAllComments(unresolvedIds)
        val op = CommentOp.DeleteAllComments(
            CommentOp.DeleteAllCommentsData(cmtids = unresolvedIds)
        )
        return storeOp(op)
    }

    /**
     * Delete all resolved top-level comments. Returns the [CommentOp.DeleteAllComments] operation.
     */
    fun deleteAllResolved(): CommentOp {
        // The mirror of deleteAllUnresolved: only comments with isResolved true are removed.
        val resolvedIds = getAll().filter { it.isResolved }.map { it.id }
        collection.removeAllComments(resolvedIds)
        val op = CommentOp.DeleteAllComments(
            CommentOp.DeleteAllCommentsData(cmtids = resolvedIds)
        )
        return storeOp(op)
    }

    /**
     * Mark all top-level comments as read. Returns the [CommentOp.MarkRead] operation.
     */
    fun markAllAsRead(): CommentOp {
        // Only comments the user has not read yet are listed, so the op names just the comments
        // that change. If everything is already read, cmtids is empty.
        val allIds = getAll().filter { !it.reads.contains(currentZuid) }.map { it.id }
        collection.read(allIds, currentZuid)
        val op = CommentOp.MarkRead(
            CommentOp.MarkReadData(cmtids = allIds)
        )
        return storeOp(op)
    }

    /**
     * Mark all top-level comments as unread. Returns the [CommentOp.MarkUnread] operation.
     */
    fun markAllAsUnread(): CommentOp {
        // Only comments the user has read are listed, which is the opposite filter to
        // markAllAsRead.
        val allIds = getAll().filter { it.reads.contains(currentZuid) }.map { it.id }
        collection.unread(allIds, currentZuid)
        val op = CommentOp.MarkUnread(
            CommentOp.MarkUnreadData(cmtids = allIds)
        )
        return storeOp(op)
    }

    // ── Reply operations ────────────────────────────────────────────────────

    /**
     * Resolves the parent comment for a reply by finding which parent contains it.
     */
    private fun resolveParent(replyId: String): ZWParentComment {
        // getParent searches the parents for one that owns replyId; a miss becomes a
        // NoSuchElementException naming the reply id.
        return collection.getParent(replyId)
            ?: throw NoSuchElementException("Parent not found for reply id: $replyId")
    }

    /**
     * Resolves a reply comment through its parent.
     */
    private fun resolveReply(replyId: String): ZWReplyComment {
        val comment = resolveParent(replyId)
        // The parent was found, but the reply must also be present in its children map keyed by
        // reply id.
        return comment.children[replyId]
            ?: throw NoSuchElementException("Reply not found: $replyId")
    }

    /**
     * Add a reply to a top-level comment.
     */
    fun addReply(parentId: String, text: String, time: Long, richtext: ZWRichText? = null): CommentOp {
        // The parent is looked up before an id is generated, so no reply id is made for a parent
        // that cannot be found.
        val comment = collection.getComment(parentId)
        val cleanText = removeInvalidChars(text)
        val replyId = generateCommentId()
        // A reply records its parentId and starts with the author in reads, mirroring how add
        // builds a top-level comment.
        val reply = ZWReplyComment(
            id = replyId,
            parentId = parentId,
            createdAt = time,
            updatedAt = time,
            zuid = currentZuid,
            text = cleanText,
            richtext = richtext,
            reads = mutableListOf(currentZuid)
        )
        // The parent's addReplyComment both attaches the reply and builds the op.
        val op = comment.addReplyComment(reply)
        return storeOp(op)
    }

    /**
     * Edit a reply's text and rich text.
     */
    fun editReply(replyId: String, text: String, time: Long, richtext: ZWRichText? = null): CommentOp {
        val cleanText = removeInvalidChars(text)
        val reply = resolveReply(replyId)
        val op = reply.editReply(cleanText, richtext, time)
        return storeOp(op)
    }

    /**
     * Remove a reply.
     */
    fun removeReply(replyId: String): CommentOp {
        // Removal goes through the owning parent, because replies live only inside their parent's
        // children.
        val comment = resolveParent(replyId)
        val op = comment.removeReplyComment(replyId)
        return storeOp(op)
    }

    /**
     * Like a reply.
     */
    fun likeReply(replyId: String): CommentOp {
        val reply = resolveReply(replyId)
        val op = reply.likeReply(currentZuid)
        return storeOp(op)
    }

    /**
     * Unlike a reply.
     */
    fun unlikeReply(replyId: String): CommentOp {
        val reply = resolveReply(replyId)
        val op = reply.unlikeReply(currentZuid)
        return storeOp(op)
    }

    // ── Queries ─────────────────────────────────────────────────────────────

    fun get(id: String): ZWParentComment = collection.getComment(id)

    /**
     * Returns the collection's own list without copying it here.
     */
    fun getAll(): List<ZWParentComment> = collection.allComments

    fun filter(
        view: CommentView,
        author: String? = null,
        linkedIds: Set<String> = emptySet(),
        taggedIds: Set<String> = emptySet()
    ): List<ZWParentComment> {
        // The view filter runs first and the author filter runs on its result. linkedIds and
        // taggedIds are handed only to the view filter.
        var result = collection.allComments
        result = collection.applyViewFilter(result, view, linkedIds, taggedIds)
        result = collection.applyAuthorFilter(result, author)
        return result
    }

    /**
     * Get a map of all comments keyed by id.
     */
    fun getCommentFile(): Map<String, ZWParentComment> {
        // associateBy keeps the last comment for a repeated id, so each id maps to exactly one
        // comment.
        return collection.allComments.associateBy { it.id }
    }

    // ── Helpers ─────────────────────────────────────────────────────────────

    private fun generateCommentId(): String = "zw${Utils.getRandomString(12)}"

    /**
     * Deletes every U+2028 or U+2029 wherever it appears; other characters are kept.
     */
    private fun removeInvalidChars(str: String): String = str.replace(INVALID_CHARS_REGEX, "")

    /**
     * Does nothing when there is no SDK or the SDK has no document.
     */
    fun syncToDocument() {
        val sdk = zwDocSDK
        if (sdk != null) {
            val doc = sdk.document
            if (doc != null) {
                // Keeps the document's current comment sequence number, or 0 when the document has
                // no comments yet.
                val seqNum = doc.comments?.commentSequenceNumber ?: 0
                // Replaces the document's comments with a tree built from the collection.
                doc.comments = collection.syncToDocTree(seqNum)
            }
        }
    }

    // Property and getter forms of the members above, as the callers name them.
    @get:JvmName("all_") val all get() = getAll()
}

package com.zoho.writer.comment

class CommentCollection(commentsMap: MutableMap<String, ZWParentComment>? = null) {
    
    /**
     * The given map is kept as is, not copied, so changes made through this collection show in the
     * caller's map and the other way round.
     */
    private val store: MutableMap<String, ZWParentComment> = commentsMap ?: mutableMapOf()
    
    /**
     * Gets the number of comments in the collection.
     */
    val size: Int
        get() = store.size
    
    /**
     * Checks if a comment exists in the collection.
     * 
     * @param id The identifier of the comment
     * @return true if the comment exists, false otherwise
     */
    fun contains(id: String): Boolean {
        return store.containsKey(id)
    }
    
    /**
     * Gets a comment by its ID.
     * 
     * @param id The identifier of the comment
     * @return The ZWParentComment object
     * @throws NoSuchElementException if the comment is not found
     */
    fun getComment(id: String): ZWParentComment {
        return store[id] ?: throw NoSuchElementException("Comment not found for id: $id")
    }
    
    /**
     * Gets a reply comment from a parent comment.
     * 
     * @param id The identifier of the parent comment
     * @param replyId The identifier of the reply comment
     * @return The ZWReplyComment object
     * @throws NoSuchElementException if the parent comment or reply is not found
     */
    fun getReplyComment(id: String, replyId: String): ZWReplyComment {
        val parent = getComment(id)
        // Only the direct children of the named parent are searched. A missing parent throws from
        // getComment before the reply is looked up.
        return parent.children[replyId] ?: throw NoSuchElementException("Reply comment not found for id: $replyId in parent: $id")
    }
    
    /**
     * Gets any comment (parent or reply) by its ID.
     * 
     * @param id The identifier of the comment
     * @return The Comment object if found, null otherwise
     */
    fun getAnyComment(id: String): Comment? {
        // First check if it's a parent comment
        store[id]?.let { return it }
        
        // If not, search in replies
        return store.values.firstOrNull { parent ->
            parent.children.containsKey(id)
        }?.children?.get(id)
    }
    
    /**
     * Gets a parent comment by ID.
     * If the ID is a reply, returns its parent comment.
     * 
     * @param id The identifier of the comment
     * @return The ZWParentComment object if found, null otherwise
     */
    fun getParent(id: String): ZWParentComment? {
        // First check if it's a parent comment
        store[id]?.let { return it }
        
        // If not, search in replies
        return store.values.find { parent ->
            parent.children.containsKey(id)
        }
    }
    
    /**
     * Gets all comments in the collection.
     * 
     * @return List of all ZWParentComment objects
     */
    fun getAllComments(): List<ZWParentComment> {
        // A snapshot: comments added or removed later do not change this list, though the comment
        // objects themselves are shared.
        return store.values.toList()
    }

    fun getUnresolvedComments(): List<ZWParentComment> {
        return store.values.filter { !it.isResolved }
    }
    
    /**
     * Adds a comment to the collection.
     * If a comment with the same ID already exists, it is left unchanged.
     * 
     * @param comment The ZWParentComment object to add
     */
    fun addComment(comment: ZWParentComment) {
        // A duplicate id leaves the stored comment and all unread flags untouched.
        if (!store.containsKey(comment.id)) {
            store[comment.id] = comment
            recomputeUnreadCount(comment.zuid)
        }
    }
    
    /**
     * Removes a comment from the collection.
     * 
     * @param id The identifier of the comment to remove
     */
    fun removeComment(id: String) {
        // An unknown id is ignored, and the unread flags of the remaining comments are not
        // recomputed.
        store.remove(id)
    }
    
    /**
     * Removes multiple comments from the collection.
     * 
     * @param idList List of comment IDs to remove
     */
    fun removeAllComments(idList: List<String>) {
        idList.forEach { id ->
            store.remove(id)
        }
    }

    /**
     * Resolves multiple comments and returns the resulting operations.
     *
     * @param idList List of comment IDs to resolve.
     * @param Zuid Zuid of the user performing the action.
     * @param time Timestamp of the resolution.
     * @param activityId Activity ID of the resolution.
     * @return List of CommentOp resolution operations.
     */
    fun resolveAllComments(
        idList: List<String>,
        Zuid: String,
        time: Long,
        activityId: String
    ): List<CommentOp> {
        // Ids missing from the store, and any resolve call that yields null, are dropped. The
        // result can therefore be shorter than idList and does not line up with it by index.
        return idList.mapNotNull { id ->
            store[id]?.resolve(Zuid, time, activityId)
        }
    }
    
    /**
     * Resets the collection, removing all comments.
     */
    fun reset() {
        store.clear()
    }
    
    /**
     * Marks multiple comments as read by a specific user.
     * 
     * @param idList List of comment IDs to mark as read
     * @param Zuid Zuid of the user marking as read
     */
    fun read(idList: List<String>, Zuid: String) {
        idList.forEach { id ->
            store[id]?.let { comment ->
                if (!comment.reads.contains(Zuid)) {
                    comment.reads.add(Zuid)
                }
            }
        }
        // Runs once after the loop and resets the flag on every stored comment, not only those in
        // idList. Ids not in the store are skipped.
        recomputeUnreadCount(Zuid)
    }

    /**
     * Marks multiple comments as unread by a specific user.
     *
     * @param idList List of comment IDs to mark as unread
     * @param Zuid Zuid of the user marking as unread
     */
    fun unread(idList: List<String>, Zuid: String) {
        idList.forEach { id ->
            store[id]?.let { comment ->
                comment.reads.remove(Zuid)
            }
        }
        // As in read, every stored comment's flag is reset, not only the ones listed.
        recomputeUnreadCount(Zuid)
    }

    /**
     * Marks all comments as followed by a specific user.
     *
     * @param Zuid Zuid of the user following all comments.
     */
    fun followAllComments(Zuid: String) {
        store.values.forEach { comment ->
            if (!comment.followers.contains(Zuid)) {
                comment.followers.add(Zuid)
            }
        }
    }

    /**
     * Removes all comment follows for a specific user.
     *
     * @param Zuid Zuid of the user being unfollowed.
     */
    fun unfollowAllComments(Zuid: String) {
        store.values.forEach { comment ->
            comment.followers.remove(Zuid)
        }
    }

    /**
     * Marks the provided comments as followed by a specific user.
     *
     * @param Zuid Zuid of the user following comments.
     * @param ids List of comment IDs to follow.
     * @return List of comment IDs that were updated.
     */
    fun followComments(Zuid: String, ids: List<String>): List<String> {
        // An id is kept whenever its comment exists, even if the user already followed it.
        // Repeated ids stay repeated in the result.
        return ids.filter { id ->
            val comment = store[id]
            if (comment != null) {
                if (!comment.followers.contains(Zuid)) {
                    comment.followers.add(Zuid)
                }
                true
            } else {
                false
            }
        }
    }

    /**
     * Removes a follower from the provided comments.
     *
     * @param Zuid Zuid of the user being unfollowed.
     * @param ids List of comment IDs to unfollow.
     * @return List of comment IDs that were updated.
     */
    fun unfollowComments(Zuid: String, ids: List<String>): List<String> {
        // Kept for every existing comment, whether or not the user was a follower.
        return ids.filter { id ->
            val comment = store[id]
            if (comment != null) {
                comment.followers.remove(Zuid)
                true
            } else {
                false
            }
        }
    }

    /**
     * Applies a view filter to a list of comments.
     *
     * @param comments Full list of comments.
     * @param view Active comment view.
     * @param linkedIds Set of comment IDs linked to content (for unlinked view).
     * @param taggedIds Set of comment IDs tagged by current user.
     * @return Filtered list of comments.
     */
    fun applyViewFilter(
        comments: List<ZWParentComment>,
        view: CommentView,
        linkedIds: Set<String> = emptySet(),
        taggedIds: Set<String> = emptySet()
    ): List<ZWParentComment> {
        return when (view) {
            CommentView.ALL -> comments
            CommentView.UNREAD -> comments.filter { it.unread }
            CommentView.RESOLVED -> comments.filter { it.isResolved }
            CommentView.UNRESOLVED -> comments.filter { !it.isResolved }
            CommentView.UNLINKED -> {
                // With no linked ids, the unlinked view shows every comment.
                if (linkedIds.isEmpty()) {
                    comments
                } else {
                    comments.filter { !linkedIds.contains(it.id) }
                }
            }
            CommentView.TAGGED -> comments.filter { taggedIds.contains(it.id) }
        }
    }

    /**
     * Applies a single-author filter to a list of comments.
     *
     * @param comments Full list of comments.
     * @param author Author Zuid to filter by. Null or blank returns all.
     * @return Filtered list of comments.
     */
    fun applyAuthorFilter(comments: List<ZWParentComment>, author: String?): List<ZWParentComment> {
        // A null or blank author returns the same list that was passed in, not a copy.
        if (author.isNullOrBlank()) return comments
        return comments.filter { it.zuid == author }
    }

    /**
     * Recomputes unread flags and returns the total unread count.
     *
     * @param currentZuid Zuid of the current user.
     * @return Total unread count.
     */
    fun recomputeUnreadCount(currentZuid: String): Int {
        var unreadCount = 0
        store.values.forEach { comment ->
            val isUnread = !comment.reads.contains(currentZuid) && comment.zuid != currentZuid
            comment.unread = isUnread
            if (isUnread) unreadCount++
        }
        return unreadCount
    }

    /**
     * Computes comment counts for all views and authors.
     *
     * @param linkedIds Set of comment IDs linked to content.
     * @param taggedIds Set of comment IDs tagged by current user.
     * @return CommentCountResult with overall and per-author counts.
     */
    fun getCount(
        linkedIds: Set<String> = emptySet(),
        taggedIds: Set<String> = emptySet()
    ): CommentCountResult {
        val total = CommentCount()
        val byAuthor = mutableMapOf<String, CommentCount>()

        store.values.forEach { comment ->
            val authorCount = byAuthor.getOrPut(comment.zuid) { CommentCount() }

            // The all count always equals resolved plus unresolved, overall and per author.
            total.all += 1
            authorCount.all += 1

            if (comment.isResolved) {
                total.resolved += 1
                authorCount.resolved += 1
            } else {
                total.unresolved += 1
                authorCount.unresolved += 1
            }

            // The unread flag is not recomputed here; it holds whatever the last
            // recomputeUnreadCount call set for its user.
            if (comment.unread) {
                total.unread += 1
                authorCount.unread += 1
            }

            // An unlinked comment is counted only when linkedIds is non-empty, so with an empty
            // set the unlinked count stays zero overall and for every author.
            if (linkedIds.isNotEmpty() && !linkedIds.contains(comment.id)) {
                total.unlinked += 1
                authorCount.unlinked += 1
            }

            if (taggedIds.contains(comment.id)) {
                total.tagged += 1
                authorCount.tagged += 1
            }
        }

        return CommentCountResult(total, byAuthor)
    }

    // Property and getter forms of the members above, as the callers name them.
    @get:JvmName("allComments_") val allComments get() = getAllComments()
}

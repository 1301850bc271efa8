package com.zoho.writer.comment

/**
 * Data class representing the comment count.
 *
 * @property all - Count of all comments.
 * @property resolved - Count of resolved comments.
 * @property unresolved - Count of unresolved comments.
 * @property unread - Count of unread comments.
 * @property unlinked - Count of unlinked comments.
 * @property tagged - Count of tagged comments.
 *
 */
data class CommentCount(
    var all: Int = 0,
    var resolved: Int = 0,
    var unresolved: Int = 0,
    var unread: Int = 0,
    var unlinked: Int = 0,
    var tagged: Int = 0
)

package com.zoho.writer.comment

/**
 * Data class representing the comment count result.
 *
 * @property total - Total count of all comments.
 * @property byAuthor - Mapping of ZUID to comment count by author.
 *
 */

data class CommentCountResult(
    val total: CommentCount,
    val byAuthor: Map<String, CommentCount>
)

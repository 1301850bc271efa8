/*
 * Stores comments keyed by commentId and lists them in the order their ids were first added.
 */
package com.zoho.writer.conversion.documentConversion.model.comment

class DCComments {

    private val commentsById = linkedMapOf<String, DCComment>()

    fun add(comment: DCComment): DCComments {
        // A repeated id replaces the stored comment but keeps its first slot in the order.
        commentsById[comment.commentId] = comment
        return this
    }

    fun get(id: String): DCComment? = commentsById[id]

    val all: List<DCComment> get() = commentsById.values.toList()
}

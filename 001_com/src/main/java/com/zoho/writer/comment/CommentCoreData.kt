/*
 * Flattens either a parent comment or a reply into one record with the same thirteen fields, so
 * both kinds can be handled alike and then turned into a string-keyed map. The two factory
 * functions fill every field, using fixed values where a reply has no matching data. toMap exposes
 * each field under a key equal to its property name.
 */
package com.zoho.writer.comment

import com.zoho.writer.docTree.styles.comments.ZWRichText

/**
 * Internal class representing the core data of a comment.
 * Built from either a ZWParentComment or a ZWReplyComment.
 */
internal class CommentCoreData(
    val id: String,
    val createdAt: Long,
    val updatedAt: Long,
    val zuid: String,
    val activityLog: List<ActivityLogEntry>,
    val text: String?,
    val doctext: String?,
    val children: Map<String, ZWReplyComment>,
    val parentId: String?,
    val isResolved: Boolean,
    val contentUpdatedAt: Long,
    val visibility: VisibilitySetting?,
    val richtext: ZWRichText?
) {
    companion object {
        /**
         * For a parent, updatedAt is filled from contentUpdatedAt, so the two timestamps are
         * always equal here. parentId is null, which marks a top-level comment.
         */
        fun fromParentComment(comment: ZWParentComment): CommentCoreData {
            // activityLog and children are copied with toList and toMap, so later changes to the
            // source collections do not show up in this record.
            return CommentCoreData(
                id = comment.id,
                createdAt = comment.createdAt,
                updatedAt = comment.contentUpdatedAt,
                zuid = comment.zuid,
                activityLog = comment.activityLog.toList(),
                text = comment.text,
                doctext = comment.doctext,
                children = comment.children.toMap(),
                parentId = null,
                isResolved = comment.isResolved,
                contentUpdatedAt = comment.contentUpdatedAt,
                visibility = comment.visibility,
                richtext = comment.richtext
            )
        }

        /**
         * A reply has no doctext or visibility of its own, so both are set to null. Callers must
         * therefore handle null for these fields.
         */
        fun fromReplyComment(reply: ZWReplyComment): CommentCoreData {
            return CommentCoreData(
                id = reply.id,
                createdAt = reply.createdAt,
                updatedAt = reply.updatedAt,
                zuid = reply.zuid,
                activityLog = reply.activityLog.toList(),
                text = reply.text,
                doctext = null,
                children = emptyMap(), // Replies have no children
                parentId = reply.parentId,
                isResolved = false, // Default for replies
                contentUpdatedAt = reply.createdAt, // Fallback for contentUpdatedAt
                visibility = null,
                richtext = reply.richtext
            )
        }
    }

    /**
     * Maps the core data fields to a read-only Map.
     */
    fun toMap(): Map<String, Any?> {
        return mapOf(
            "id" to id,
            "createdAt" to createdAt,
            "updatedAt" to updatedAt,
            "zuid" to zuid,
            "activityLog" to activityLog,
            "text" to text,
            "doctext" to doctext,
            "children" to children,
            "parentId" to parentId,
            "isResolved" to isResolved,
            "contentUpdatedAt" to contentUpdatedAt,
            "visibility" to visibility,
            "richtext" to richtext
        )
    }

    /**
     * Helper to map core data fields to a MutableMap.
     */
    fun toMutableMap(): MutableMap<String, Any?> {
        // Builds a new copy on every call, so editing the returned map never changes this object
        // or maps returned earlier.
        return toMap().toMutableMap()
    }
}

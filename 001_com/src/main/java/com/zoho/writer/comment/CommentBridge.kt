package com.zoho.writer.comment

import com.zoho.writer.docTree.styles.comments.ZWComment
import com.zoho.writer.docTree.styles.comments.ZWComments as DocTreeComments
import com.zoho.writer.ds.ZWMap
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.decodeFromJsonElement
import kotlinx.serialization.json.encodeToJsonElement
import kotlinx.serialization.json.jsonObject

/**
 * Decoder for stored activity log entries; unknown keys are ignored.
 */
private val bridgeJson = Json { ignoreUnknownKeys = true }

/**
 * Converts [DocTreeComments] (docTree representation) to [ZWComments] (comment engine model).
 *
 * Mapping:
 * - Every top-level comment becomes a [ZWParentComment] keyed by its ID.
 * - The entries of each comment's children map become [ZWReplyComment] entries
 *   of that parent, keyed by the same IDs.
 */
internal fun DocTreeComments.toCommentModel(): ZWComments {
    val parents = mutableMapOf<String, ZWParentComment>()
    // An entry that its parent also holds in its children map is a reply and is skipped here;
    // replies come only from each entry's children map.
    comments.forEach { (id, docComment) ->
        if (comments[docComment.parentId]?.children?.containsKey(id) == true) return@forEach
        val replies = docComment.children.mapValues { (_, replyComment) ->
            replyComment.toReplyComment(id)
        }.toMutableMap()
        parents[id] = docComment.toParentComment(replies)
    }

    return ZWComments(parents, commentSequenceNumber)
}

/**
 * Converts a [ZWComment] to a [ZWParentComment] holding the given replies.
 */
private fun ZWComment.toParentComment(replies: MutableMap<String, ZWReplyComment>): ZWParentComment {
    // A contentUpdatedAt of -1 falls back to createdAt, and an empty doctext becomes null, so
    // syncing back writes createdAt and "" instead of the stored values.
    return ZWParentComment(
        id = id,
        createdAt = createdAt,
        zuid = zuid,
        text = text,
        doctext = doctext.takeIf { it.isNotEmpty() },
        richtext = richText,
        children = replies,
        isResolved = isResolved,
        contentUpdatedAt = if (contentUpdatedAt == -1L) createdAt else contentUpdatedAt,
        likes = likes.toMutableList(),
        followers = followers.toMutableList(),
        activityLog = activityLog.toActivityLogEntries(),
        commentSequenceNumber = commentSequenceNumber,
    )
}

/**
 * Converts a [ZWComment] to a [ZWReplyComment].
 */
private fun ZWComment.toReplyComment(parentId: String): ZWReplyComment {
    return ZWReplyComment(
        id = id,
        parentId = parentId,
        createdAt = createdAt,
        updatedAt = if (contentUpdatedAt == -1L) createdAt else contentUpdatedAt,
        zuid = zuid,
        text = text,
        richtext = richText,
        likes = likes.toMutableList(),
        activityLog = activityLog.toActivityLogEntries(),
    )
}

/**
 * Converts list of JsonObject to list of ActivityLogEntry.
 * Entries that fail to deserialize are silently dropped.
 */
private fun List<JsonObject>.toActivityLogEntries(): MutableList<ActivityLogEntry> {
    return mapNotNull { jsonObject ->
        try {
            // bridgeJson ignores unknown keys, so extra stored fields do not make an entry fail.
            bridgeJson.decodeFromJsonElement<ActivityLogEntry>(jsonObject)
        } catch (_: Exception) {
            // A malformed entry is dropped, and the remaining entries keep their order.
            null
        }
    }.toMutableList()
}

/**
 * Converts a [CommentCollection] (comment engine model) back to [DocTreeComments] (docTree representation).
 *
 * Flattens the hierarchical parent/child structure into a flat map
 * in which parents and replies are all keyed by their IDs.
 */
fun CommentCollection.syncToDocTree(sequenceNumber: Int = 0): DocTreeComments {
    // Parents and replies share one key space.
    val map = ZWMap<String, ZWComment>()

    for (parent in getAllComments()) {
        // Add the parent as a flat comment.
        map[parent.id] = parent.toDocTreeComment()

        // Add all replies as flat comments with parentId.
        for ((replyId, reply) in parent.children) {
            // Each reply is stored twice: here in the flat map and again in its parent's childMap.
            // A reply ID equal to an earlier key overwrites that entry.
            map[replyId] = reply.toDocTreeComment(parentId = parent.id)
        }
    }

    // The sequence number comes from the caller, not from the comments; the default is 0.
    return DocTreeComments(map, sequenceNumber)
}

/**
 * Converts a [ZWParentComment] to a flat [ZWComment] (empty parentId).
 */
private fun ZWParentComment.toDocTreeComment(): ZWComment {
    // Replies are also kept in the parent's own children map.
    val childMap = ZWMap<String, ZWComment>()
    for ((replyId, reply) in children) {
        childMap[replyId] = reply.toDocTreeComment(parentId = id)
    }

    // A null text or doctext is written as "".
    return ZWComment(
        id = id,
        text = text ?: "",
        zuid = zuid,
        createdAt = createdAt,
        children = childMap,
        richText = richtext,
        parentId = "",
        followers = followers.toList(),
        likes = likes.toList(),
        activityLog = activityLog.toJsonObjects(),
        doctext = doctext ?: "",
        isResolved = isResolved,
        contentUpdatedAt = contentUpdatedAt,
        reads = reads.toList(),
        visibility = visibility,
        commentSequenceNumber = commentSequenceNumber,
    )
}

/**
 * Converts a [ZWReplyComment] to a flat [ZWComment] with parentId.
 */
private fun ZWReplyComment.toDocTreeComment(parentId: String): ZWComment {
    // Fields not passed here, such as followers, doctext and isResolved, take ZWComment's
    // defaults.
    return ZWComment(
        id = id,
        text = text ?: "",
        zuid = zuid,
        createdAt = createdAt,
        richText = richtext,
        parentId = parentId,
        likes = likes.toList(),
        activityLog = activityLog.toJsonObjects(),
        contentUpdatedAt = updatedAt,
        reads = reads.toList(),
    )
}

/**
 * Converts list of ActivityLogEntry to list of JsonObject.
 * Entries that fail to serialize are silently dropped.
 */
private fun List<ActivityLogEntry>.toJsonObjects(): MutableList<JsonObject> {
    return mapNotNull { entry ->
        try {
            // The default Json is used here, so encoding follows its settings, not bridgeJson's.
            Json.encodeToJsonElement(entry).jsonObject
        } catch (_: Exception) {
            null
        }
    }.toMutableList()
}

/*
 * Builds comment JSON from MS comment models. getComments gives the top-level header: a migration
 * version, and a sequence number equal to the size of the extended comment list.
 * buildCommentJsonObject fills one comment into a builder that the caller passes in.
 * addJsonElement nests a finished object under a key.
 */
package com.zoho.writer.conversion

import com.zoho.writer.conversion.mswModel.MSComments
import com.zoho.writer.conversion.mswModel.MSCommentsEx

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

fun getComments(
    MSCommentsEx: MSCommentsEx,
    MSComments: MSComments,
    commentZwids: Map<String, String>
): JsonObject {
    val commentsJson = buildJsonObject {
        put("mig_ver", 2)
        put("comment_sequence_number", MSCommentsEx.msCommentEx.size)
    }
    return commentsJson
}

fun addJsonElement(
    json: JsonObjectBuilder, keys: String, jsonObject: JsonObject
) {
    json.put(keys, jsonObject)
}

fun buildCommentJsonObject(
    MSComments: MSComments, json: JsonObjectBuilder, keys: String,
    commentid: MSCommentsEx, commentZwids: Map<String, String>,
    ischildComment: Boolean = false, parentId: String? = null,
    childId: String? = null
) {
    json.put("comment_sequence_number", 0)
    json.put(
        "likes", buildJsonArray {},
    )
    json.put(
        "isResolved", false
    )
    if (parentId != null) {
        json.put("parentId", parentId)
    }
    // A top-level comment takes its id from commentZwids by key, so a missing key stores JSON
    // null. A child comment uses childId.
    if (!ischildComment) {
        json.put("id", commentZwids[keys])
    } else {
        json.put("id", childId)
    }
    // Only top-level comments get a children object, which starts empty.
    if (!ischildComment) {
        val childCommentsAll = buildJsonObject {}
        json.put("children", childCommentsAll)
    }
}

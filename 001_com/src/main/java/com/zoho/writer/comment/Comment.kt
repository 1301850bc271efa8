/*
 * Describes a comment's content, likes, reads, activity log and sync state, with default helpers
 * that make activity ids and append log entries.
 */
package com.zoho.writer.comment

import com.zoho.writer.docTree.styles.comments.ZWRichText
import kotlin.random.Random

interface Comment {
    val id: String
    val createdAt: Long
    val zuid: String
    var text: String?
    var richtext: ZWRichText?
    val likes: MutableList<String>
    val reads: MutableList<String>
    val activityLog: MutableList<ActivityLogEntry>

    var unread: Boolean
    var syncing: Boolean
    var hasOfflineOps: Boolean
    val failedOps: MutableList<String>

    // "zw" followed by the last 9 base-36 digits of a random long
    fun newActivityId(): String {
        // A short value keeps any minus sign and leaves fewer than nine characters after the
        // prefix.
        return "zw" + Random.nextLong().toString(36).takeLast(9)
    }

    fun addToActivityLog(entry: ActivityLogEntry) {
        activityLog.add(entry)
    }
}

/*
 * Two string constants holding slash-separated keys for queue additions and removals.
 */
package com.zoho.writer.docTree

object QUEUE {
    const val QUEUE_ADDED = "queue/added"
    const val QUEUE_REMOVED = "queue/removed"
}

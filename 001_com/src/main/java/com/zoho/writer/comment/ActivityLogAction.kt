package com.zoho.writer.comment

/**
 * Activity log action type constants. Action values are serialized as `Int`
 * in the `action` field of [ActivityLogEntry].
 */
object ActivityLogAction {
    /**
     * These numbers are what the action field stores, so renumbering one makes existing entries
     * read back as a different action.
     */
    const val REPLY_ADD: Int = 1
    const val RESOLVE: Int = 2
    const val REOPEN: Int = 3
    const val DELETE: Int = 4
    const val REPLY_DELETE: Int = 5
    const val EDIT: Int = 6
    const val REPLY_EDIT: Int = 7
    const val LIKE: Int = 8
    const val REPLY_LIKE: Int = 9
    const val UNLIKE: Int = 10
    const val REPLY_UNLIKE: Int = 11
    const val FOLLOW: Int = 12
    const val UNFOLLOW: Int = 13
    const val READ: Int = 14
    const val UNREAD: Int = 15
    const val VISIBILITY_CHANGE: Int = 16
}

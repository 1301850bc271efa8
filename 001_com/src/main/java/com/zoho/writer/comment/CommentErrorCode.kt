package com.zoho.writer.comment

/**
 * Each code must stay unique so callers can tell failure kinds apart.
 */
internal object CommentErrorCode {

    const val REQUEST_FAILURE = "CCE_101"

    const val SERVER_DATA_MISSING = "CCE_102"

    const val COLLABORATION_HANDLING = "CCE_103"

    /**
     * Raised when comment sync fails.
     */
    const val SYNC_ERROR = "CCE_104"

    const val SYNC_OP_MISSING = "CCE_105"

    const val CLIENT_DATA_MISSING = "CCE_106"

    /**
     * Raised when Rich JSON deserialization fails.
     */
    const val RICH_COMMENT_INVALID_JSON = "CCE_107"


}

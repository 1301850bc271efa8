package com.zoho.writer.constants

/**
 * Holds keys that tell list entries apart from normal ones; the id 0 marks a non-list entry.
 */
object LIST_KEYS {
    const val LIST = "list"
    const val NON_LIST = "normal"
    const val NON_LIST_ID = 0
}

package com.zoho.writer.constants

/**
 * Holds string names for operation kinds: create, modify, update and remove, plus list, style and
 * border updates.
 */
object OP_TYPE {
    const val CREATE = "create"
    const val MODIFY = "modify"
    const val UPDATE = "update"
    const val REMOVE = "remove"
    const val UPDATE_LIST = "updatelist"
    const val STYLE_UPDATE = "styleUpdate"
    const val ADJUST_BORDER = "adjustBorder"
}

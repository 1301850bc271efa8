package com.zoho.writer.constants

/**
 * Holds page-scoped, slash-separated mouse event names for move, down and up.
 */
object PAGE_VIEW_MOUSE_ACTIONS {
    const val PAGE_MOUSE_MOVE = "Page/MouseMove"
    const val PAGE_MOUSE_DOWN = "Page/MouseDown"
    const val PAGE_MOUSE_UP = "Page/MouseUp"
}

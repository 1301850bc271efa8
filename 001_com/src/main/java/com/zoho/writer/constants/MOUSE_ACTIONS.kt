/*
 * Holds lowercase names for mouse actions: click, double and triple click, and button up, down and
 * move.
 */
package com.zoho.writer.constants

object MOUSE_ACTIONS {
    const val CLICK = "click"
    const val DBL_CLICK = "dblclick"
    const val TRI_CLICK = "triclick"
    const val MOUSE_UP = "mouseup"
    const val MOUSE_DOWN = "mousedown"
    const val MOUSE_MOVE = "mousemove"
}

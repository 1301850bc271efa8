/*
 * Names pointer events as strings with a docevents/ prefix, covering single, double and triple
 * clicks plus mouse up, down and move.
 */
package com.zoho.writer.constants

object DOCEVENTS {
    const val CLICK: String = "docevents/click"
    const val DBL_CLICK: String = "docevents/dblclick"
    const val TRI_CLICK: String = "docevents/triclick"
    const val MOUSE_UP: String = "docevents/mouseup"
    const val MOUSE_DOWN: String = "docevents/mousedown"
    const val MOUSE_MOVE: String = "docevents/mousemove"
}

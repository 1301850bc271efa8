/*
 * Holds the border side keys and a list of the keys to iterate over.
 */
package com.zoho.writer.constants

object ATTR_BORDER {
    const val BORDER_TOP = "borderTop"
    const val BORDER_RIGHT = "borderRight"
    const val BORDER_BOTTOM = "borderBottom"
    const val BORDER_LEFT = "borderLeft"
    const val BORDER_BETWEEN= "borderBetween"
    const val BORDER_RADIUS = "borderRadius"

    /**
     * The list holds five of the six constants and leaves out BORDER_BETWEEN.
     */
    val BORDER_KEYS = listOf(
        BORDER_TOP,
        BORDER_RIGHT,
        BORDER_BOTTOM,
        BORDER_LEFT,
        BORDER_RADIUS
    )

}

/*
 * Keys for a borders object, one per side, plus a color key and a default color in rgb() form.
 */
package com.zoho.writer.constants

object BORDERS {
    const val VALUE: String = "borders"
    const val COLOR: String = "color"
    const val BORDER_LEFT = "border-left"
    const val BORDER_RIGHT = "border-right"
    const val BORDER_TOP = "border-top"
    const val BORDER_BOTTOM = "border-bottom"
    const val DEFAULT_COLOR = "rgb(0,0,0)"
}

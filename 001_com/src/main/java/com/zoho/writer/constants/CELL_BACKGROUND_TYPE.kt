/*
 * Values naming what fills a cell background: a color, an image or none.
 */
package com.zoho.writer.constants

object CELL_BACKGROUND_TYPE {
    const val COLOR = "color"
    const val IMAGE = "image"
    const val NONE = "none"
}

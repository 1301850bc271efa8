/*
 * Holds the string keys for image attributes: rotation, position, size, wrap type, margins, crop
 * rectangle, render type and source.
 */
package com.zoho.writer.constants

object IMAGE {
    val ROTATION = "rotation"
    val POSITION_H = "positionH"
    val POSITION_V = "positionV"
    val WIDTH = "width"
    val HEIGHT = "height"
    val WRAPTYPE = "wrapType"
    val MARGIN_LEFT = "ml"
    val MARGIN_RIGHT = "mr"
    val MARGIN_TOP = "mt"
    val MARGIN_BOTTOM = "mb"
    val CROP = "cropRect"
    val RENDER_TYPE = "render_type"
    val SRC = "src"
}

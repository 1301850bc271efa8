/*
 * Holds a serializable clip rectangle and converts it to a Skia Rect.
 */
package com.zoho.writer.canvas.model

import kotlinx.serialization.Serializable
import org.jetbrains.skia.Rect

@Serializable
data class CanvasClipRect(
    var left: Float,
    var top: Float,
    var width: Float,
    var height: Float,
) {
    /**
     * Width and height are sizes, not right or bottom edges.
     */
    fun toSkikoRect() = Rect.makeXYWH(left, top, width, height)
}

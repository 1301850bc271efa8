/*
 * Serializable crop settings, stored as percentages per edge, converted into a pixel rectangle for
 * a given image size.
 */
package com.zoho.writer.canvas.model

import kotlinx.serialization.Serializable
import org.jetbrains.skia.Rect

@Serializable
class CanvasCropRect {
    var cropTop: Float? = null
    var cropBottom: Float? = null
    var cropLeft: Float? = null
    var cropRight: Float? = null
    /**
     * Returns null unless all four edges are set; left/right insets scale the width and top/bottom
     * the height, e.g. width 200, cropLeft 10, cropRight 20 gives left 20 and right 160.
     */
    fun toSkiaRect(imageWidth: Int, imageHeight: Int): Rect? {
        val ct = cropTop ?: return null
        val cb = cropBottom ?: return null
        val cl = cropLeft ?: return null
        val cr = cropRight ?: return null
        val left = imageWidth * (cl / 100)
        val top = imageHeight * (ct / 100)
        val right = imageWidth - (imageWidth * (cr / 100))
        val bottom = imageHeight - (imageHeight * (cb /100))
        return Rect(left, top, right, bottom)

    }
}

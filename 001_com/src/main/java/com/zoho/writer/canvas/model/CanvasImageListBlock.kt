/*
 * Draws a list-item image at the block's position, decoding it from the drawing context on the
 * first draw and caching it in a field kept out of serialization. The canvas is translated, the
 * image drawn at the origin, and the translation undone.
 */
package com.zoho.writer.canvas.model

import com.zoho.writer.canvas.Middleware
import com.zoho.writer.canvas.ZWCanvas
import com.zoho.writer.canvas.ZWCanvasPaint
import com.zoho.writer.canvas.ZWDrawingContextApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import org.jetbrains.skia.Image
import org.jetbrains.skia.Rect

@Serializable
class CanvasImageListBlock(
    var src: String? = "",
    override var left: Float,
    override var top: Float,
    override var width: Float,
    override var height: Float,
    var lineHeight: Float,
    override var style: CanvasBlockStyle,
    @Transient
    var image: Image? = null
) : CanvasBlock() {

    override fun draw(
        canvas: ZWCanvas,
        paint: ZWCanvasPaint,
        drawingContext: ZWDrawingContextApi,
        middleware: Middleware?
    ) {
        src?.let { imgSrc ->
            if (image == null && imgSrc.isBlank().not()) {
                // A missing lookup falls back to brokenImage, so a placeholder is still drawn.
                val imageByteArray = drawingContext.getImage(imgSrc)
                    ?: (drawingContext.getImage(imgSrc) ?: drawingContext.brokenImage)
                image = SkikoImageUtil.getImageFromBytes(imageByteArray)
            }
        }
        // Shift the image down by a third of the line height
        val imageTop = top + (lineHeight / 3)
        // For example, width 40 and height 20 give the rect (0, 0, 40, 20) at the translated
        // origin.
        val imageRect = Rect(0F, 0F, width, height)
        canvas.translate(left, imageTop)
        paint.resetPaint()
        image?.let {
            canvas.content.drawImageRect(it, imageRect, paint.toSkikoPaint())
        }
        // Reversing the shift lets later blocks draw in their own coordinates.
        canvas.translate(-left, -imageTop)
    }
}

/*
 * Paints a paragraph node on a canvas. It fills an optional background, draws the first border
 * rect with the border styles, and then draws the paragraph's lines. Every canvas translation is
 * undone afterwards, so the canvas ends at the offset it started from. An optional clipRect is
 * applied inside a save/restore pair.
 */
package com.zoho.writer.canvas.model

import com.zoho.writer.ZWColor
import com.zoho.writer.canvas.Middleware
import com.zoho.writer.canvas.ZWCanvas
import com.zoho.writer.canvas.ZWCanvasPaint
import com.zoho.writer.canvas.ZWDrawingContextApi
import com.zoho.writer.utils.ZWConcurrentMap
import kotlinx.serialization.Serializable
import org.jetbrains.skia.Rect

@Serializable
class CanvasPara(
    override var left: Float,
    override var top: Float,
    override var width: Float,
    override var height: Float,
) : CanvasNode() {
    var lines = HashMap<String, CanvasLine>()
    var borders: CanvasContainerBorders? = null
    var backgroundStyles: CanvasColorBackgroundStyle? = null
    var textBoxes: ZWConcurrentMap<String, CanvasTextBoxSection> = ZWConcurrentMap()
    override fun draw(
        canvas: ZWCanvas,
        paint: ZWCanvasPaint,
        drawingContext: ZWDrawingContextApi,
        middleware: Middleware?,
    ) {
        // Shifting back by left/top puts the canvas in the same space as the background and border
        // coordinates, which fall back to this node's left/top.
        canvas.translate(-left, -top)
        clipRect?.let {
            canvas.save()
            canvas.clipRect(it.toSkikoRect())
        }
        var borderTopWidth = 0f
        backgroundStyles?.let { bgc ->
            val bgLeft = bgc.left?.toFloat() ?: left
            val bgTop = bgc.top?.toFloat() ?: top
            val bgWidth = bgc.width?.toFloat() ?: width
            val bgHeight = bgc.height?.toFloat() ?: height
            canvas.translate(bgLeft, bgTop)
            // The shared paint gets anti-aliasing and dithering, then is cloned so the fill color
            // stays off the shared paint; the clone is closed after use.
            val bgPaint = paint.apply { isAntiAlias = true; isDither = true }.clone().apply {
                setZWColor(if (drawingContext.darkMode) ZWColor.TRANSPARENT else bgc.color)
            }
            val bgRect = org.jetbrains.skia.Rect(0f, 0f, bgWidth, bgHeight)
            // This fills the canvas's background layer rather than its content.
            canvas.background.drawRect(bgRect, bgPaint.toSkikoPaint())
            canvas.translate(-bgLeft, -bgTop)
            bgPaint.close()
        }
        borders?.rects?.get(0)?.let { borderRect ->
            canvas.translate(borderRect.left, borderRect.top)
            borders?.styles?.let { border ->
                val radius = border.radius?.topLeft?.takeIf { it != 0 }?.toFloat()
                drawingContext.getZWCanvasBorder().drawBorder(
                    canvas, 0f, 0f, borderRect.width, borderRect.height, border, radius,
                    border.borderPosition ?: ZWBorderPosition.outer, drawingContext = drawingContext,
                )
            }
            canvas.translate(-borderRect.left, -borderRect.top)
        }
        canvas.translate(left, top)
        canvas.translate(0f, borderTopWidth)
        // The middleware runs on the content layer with this node's ID before any line is drawn.
        middleware?.execute(canvas.content, nodeID)

        if (middleware != null) {
            // With middleware, lines are drawn in ascending start order; without it, they follow
            // HashMap iteration order, which is unspecified.
            lines.values.sortedBy { it.start }.forEach { line ->
                line.draw(canvas, paint, drawingContext, middleware)
            }
        } else {
            lines.forEach { line ->
                line.value.draw(canvas, paint, drawingContext)
            }
        }
        canvas.translate(0f, -borderTopWidth)

        clipRect?.let {
            // restore returns to the state saved after the initial -left/-top shift, so the
            // following +left/+top brings the canvas back to its entry offset.
            canvas.translate(-left, -top)
            canvas.restore()
            canvas.translate(left, top)
        }
    }
}

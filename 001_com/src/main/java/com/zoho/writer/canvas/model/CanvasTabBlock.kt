/*
 * Draws a tab's leader line. The canvas origin is first moved down to the block's baseline, at top
 * plus lineHeight. Leader codes 1 to 3 give a one-unit black stroke, running from left across the
 * tab style's width and dashed by CanvasBorderUtil. Any other code draws nothing. The origin is
 * moved back at the end.
 */
package com.zoho.writer.canvas.model

import com.zoho.writer.canvas.Middleware
import com.zoho.writer.canvas.ZWCanvas
import com.zoho.writer.canvas.ZWCanvasPaint
import com.zoho.writer.canvas.ZWDrawingContextApi
import kotlinx.serialization.Serializable
import org.jetbrains.skia.Paint
import org.jetbrains.skia.PaintMode

@Serializable
class CanvasTabBlock(
    override var left: Float,
    override var top: Float,
    override var width: Float,
    override var height: Float,
    var lineHeight: Float,
    override var style: CanvasBlockStyle
) : CanvasBlock() {

    override fun draw(
        canvas: ZWCanvas,
        paint: ZWCanvasPaint,
        drawingContext: ZWDrawingContextApi,
        middleware: Middleware?
    ) {
        canvas.translate(0f, top + lineHeight)
        // The cast throws ClassCastException unless the style is a CanvasTabStyle.
        val canvasTabStyle = style as CanvasTabStyle
        // Leader codes: 1 dotted, 2 dashed, 3 solid
        val lineStyle = when (canvasTabStyle.leader) {
            1 -> "dotted"
            2 -> "dashed"
            3 -> "solid"
            else -> "none"
        }

        if (!"none".equals(lineStyle)) {
            var width = 1f
            // The line is raised by half the stroke: with width 1, y is -0.5, so the stroke covers
            // -1 to 0, just above the baseline.
            var x = -(width / 2)
            val tabPaint = Paint().apply {
                // Initialize border configs
                color = 0xFF000000.toInt()
                mode = PaintMode.STROKE
                strokeWidth = width
                pathEffect = CanvasBorderUtil.getPathEffect(
                    lineStyle, width, canvasTabStyle.width, null, false
                )
            }
            canvas.content.drawLine(
                left,
                x,
                left+ canvasTabStyle.width,
                x,
                tabPaint,

                )
            // Frees the native Skia paint right after its only use.
            tabPaint.close()
        }
        canvas.translate(0f, -(top + lineHeight))
    }

}

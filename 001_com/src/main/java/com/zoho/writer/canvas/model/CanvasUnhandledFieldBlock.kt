/*
 * Defines a serializable canvas block that fills its own rectangle with one fixed hex color when
 * drawn. The block does not read its style, drawing context or middleware.
 */
package com.zoho.writer.canvas.model

import com.zoho.writer.ZWColor
import com.zoho.writer.canvas.Middleware
import com.zoho.writer.canvas.ZWCanvas
import com.zoho.writer.canvas.ZWCanvasPaint
import com.zoho.writer.canvas.ZWDrawingContextApi
import kotlinx.serialization.Serializable

@Serializable
class CanvasUnhandledFieldBlock(
    override var left: Float,
    override var top: Float,
    override var width: Float,
    override var height: Float,
    @Serializable(with = CanvasBlockStyleSerializer::class)
    override var style: CanvasBlockStyle
) : CanvasBlock() {
    override fun draw(
        canvas: ZWCanvas,
        paint: ZWCanvasPaint,
        drawingContext: ZWDrawingContextApi,
        middleware: Middleware?
    ) {
        // Clears the paint before setting the color, so earlier settings on the shared paint do
        // not carry into this fill.
        paint.resetPaint()
        paint.setZWColor(ZWColor.parse("#FF69B4"))
        // Fills the rectangle returned by the inherited getRect() on the Skiko canvas.
        canvas.content.drawRect(getRect(), paint.toSkikoPaint())
    }
}

/*
 * Serializable canvas block with position, size and style, drawn through the CanvasBlock draw hook
 * with a canvas, paint, drawing context and optional middleware.
 */
package com.zoho.writer.canvas.model

import com.zoho.writer.canvas.Middleware
import com.zoho.writer.canvas.ZWCanvas
import com.zoho.writer.canvas.ZWCanvasPaint
import com.zoho.writer.canvas.ZWDrawingContextApi
import kotlinx.serialization.Serializable

@Serializable
class CanvasShapeBlock(
    override var left: Float,
    override var top: Float,
    override var width: Float,
    override var height: Float,
    override var style: CanvasBlockStyle
) : CanvasBlock() {

    override fun draw(
        canvas: ZWCanvas,
        paint: ZWCanvasPaint,
        drawingContext: ZWDrawingContextApi,
        middleware: Middleware?
    ) {
        TODO("Not yet implemented")
    }

}

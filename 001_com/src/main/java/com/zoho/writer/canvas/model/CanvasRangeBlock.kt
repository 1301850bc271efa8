/*
 * Serializable canvas block that keeps a mutable position, size and style, and whose draw override
 * renders nothing.
 */
package com.zoho.writer.canvas.model

import com.zoho.writer.canvas.Middleware
import com.zoho.writer.canvas.ZWCanvas
import com.zoho.writer.canvas.ZWCanvasPaint
import com.zoho.writer.canvas.ZWDrawingContextApi
import kotlinx.serialization.Serializable

/**
 * Style is serialized through CanvasBlockStyleSerializer, while the four floats use default
 * serialization.
 */
@Serializable
class CanvasRangeBlock(
        override var left: Float,
        override var top: Float,
        override var width: Float,
        override var height: Float,
        @Serializable(with = CanvasBlockStyleSerializer::class)
        override var style: CanvasBlockStyle
) : CanvasBlock() {

    override fun draw(canvas: ZWCanvas, paint: ZWCanvasPaint, drawingContext: ZWDrawingContextApi, middleware: Middleware?) {
    }

}

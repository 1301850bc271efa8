/*
 * Declares a serializable list block placed by left, top, width and height, whose style field is
 * encoded by CanvasBlockStyleSerializer instead of a generated serializer.
 */
package com.zoho.writer.canvas.model

import com.zoho.writer.canvas.Middleware
import com.zoho.writer.canvas.ZWCanvas
import com.zoho.writer.canvas.ZWCanvasPaint
import com.zoho.writer.canvas.ZWDrawingContextApi

import kotlinx.serialization.Serializable

/**
 * The geometry and style properties override CanvasBlock's members, so code holding a CanvasBlock
 * reads this block's bounds and style through them.
 */
@Serializable
class CanvasListBlock(
    override var left: Float,
    override var top: Float,
    override var width: Float,
    override var height: Float,
    @Serializable(with = CanvasBlockStyleSerializer::class)
    override var style: CanvasBlockStyle
) : CanvasBlock() {
    override fun draw(canvas: ZWCanvas, paint: ZWCanvasPaint, drawingContext: ZWDrawingContextApi, middleware: Middleware?) {
        TODO("Not yet implemented")
    }
}

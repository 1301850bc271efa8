/*
 * Serializable canvas node with a position and size given by left, top, width and height, and a
 * map from string keys to child canvas nodes that starts empty.
 */
package com.zoho.writer.canvas.model

import com.zoho.writer.canvas.Middleware
import com.zoho.writer.canvas.ZWCanvas
import com.zoho.writer.canvas.ZWCanvasPaint
import com.zoho.writer.canvas.ZWDrawingContextApi
import kotlinx.serialization.Serializable

@Serializable
class CanvasTOC(
    override var left: Float,
    override var top: Float,
    override var width: Float,
    override var height: Float
) : CanvasNode() {
    val views: HashMap<String, out CanvasNode> = HashMap()
    override fun draw(canvas: ZWCanvas, paint: ZWCanvasPaint, drawingContext: ZWDrawingContextApi, middleware: Middleware?) {
        TODO("Not yet implemented")
    }

}

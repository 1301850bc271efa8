/*
 * Placeholder canvas node carrying a view rect, node id and section type, with zeroed geometry and
 * an empty view map.
 */
package com.zoho.writer.canvas.model

import com.zoho.writer.canvas.Middleware
import com.zoho.writer.canvas.ZWCanvas
import com.zoho.writer.canvas.ZWCanvasPaint
import com.zoho.writer.canvas.ZWDrawingContextApi
import org.jetbrains.skia.Rect

class CanvasDummyNode(
    val viewRect: Rect,
    val nodeId: String,
    val sectionType: ZWSectionType
) : CanvasNode() {
    override var left: Float = 0f
    override var top: Float = 0f
    override var width: Float = 0f
    override var height: Float = 0f
    val views: HashMap<String, out CanvasNode> = HashMap()
    /**
     * Drawing is a no-op, so this node contributes nothing visible when rendered.
     */
    override fun draw(canvas: ZWCanvas, paint: ZWCanvasPaint, drawingContext: ZWDrawingContextApi, middleware: Middleware?) {}
}

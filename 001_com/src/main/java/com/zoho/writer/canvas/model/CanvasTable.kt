/*
 * Serializable table node that holds rows keyed by string and a background colour that starts
 * transparent. Drawing passes the canvas content and this node's ID to the optional middleware,
 * then calls each row's draw with the same arguments.
 */
package com.zoho.writer.canvas.model

import com.zoho.writer.ZWColor
import com.zoho.writer.canvas.Middleware
import com.zoho.writer.canvas.ZWCanvas
import com.zoho.writer.canvas.ZWCanvasPaint
import com.zoho.writer.canvas.ZWDrawingContextApi
import kotlinx.serialization.Serializable

@Serializable
class CanvasTable(
    override var left: Float,
    override var top: Float,
    override var width: Float,
    override var height: Float,
): CanvasNode() {

    var rows: HashMap<String, CanvasRow> = hashMapOf()

    var bgc: ZWColor = ZWColor.TRANSPARENT

    override fun draw(
        canvas: ZWCanvas,
        paint: ZWCanvasPaint,
        drawingContext: ZWDrawingContextApi,
        middleware: Middleware?
    ) {
        middleware?.execute(arrayOf(canvas.content, this.nodeID))
        // With a middleware, rows are drawn in document order
        if (middleware != null) {
            rows.values.sortedBy { it.start }.forEach { row ->
                row.draw(canvas, paint, drawingContext, middleware)
            }
        } else {
            // Without a middleware, rows follow HashMap iteration order, which need not match
            // their start values.
            rows.forEach { (rid, row) ->
                row.draw(canvas, paint, drawingContext, middleware)
            }
        }
    }
}

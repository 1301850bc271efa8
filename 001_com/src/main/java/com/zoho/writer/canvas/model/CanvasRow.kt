/*
 * Serializable table-row node that keeps its position, its size and a string-keyed map of cells.
 * When drawn, it passes the canvas content to an optional middleware under three ids built from
 * its node id.
 */
package com.zoho.writer.canvas.model

import com.zoho.writer.canvas.Middleware
import com.zoho.writer.canvas.ZWCanvas
import com.zoho.writer.canvas.ZWCanvasPaint
import com.zoho.writer.canvas.ZWDrawingContextApi
import java.util.HashMap
import kotlinx.serialization.Serializable

@Serializable
class CanvasRow(
        override var left: Float,
        override var top: Float,
        override var width: Float,
        override var height: Float
) : CanvasNode() {

    /**
     * Starts empty, and draw does not read it.
     */
    var views: HashMap<String, CanvasCell> = HashMap<String, CanvasCell>()

    override fun draw(canvas: ZWCanvas, paint: ZWCanvasPaint, drawingContext: ZWDrawingContextApi, middleware: Middleware?) {
        // The ids go header, then body, then the bare id. For nodeID "r1" the calls receive
        // "r1_theader", "r1_tbody" and "r1", and a null middleware skips all three.
        middleware?.execute(canvas.content, nodeID + "_theader")
        middleware?.execute(canvas.content, nodeID + "_tbody")
        middleware?.execute(canvas.content, nodeID)

        // The lambda is only built, never invoked
        middleware?.let {
            {
                it.run {
                    execute(canvas.content, nodeID + "_theader")
                    execute(canvas.content, nodeID + "_tbody")
                    execute(canvas.content, nodeID)
                }
            }
        }
    }
}

/*
 * Draws a line segment's blocks in coordinates local to the segment. draw shifts the canvas by
 * left and top, lets each block draw itself, then shifts back.
 */
package com.zoho.writer.canvas.model

import com.zoho.writer.canvas.Middleware
import com.zoho.writer.canvas.ZWCanvas
import com.zoho.writer.canvas.ZWCanvasPaint
import com.zoho.writer.canvas.ZWDrawingContextApi
import com.zoho.writer.ds.ZWArrayList
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class CanvasSubLine(
    override var left: Float,
    override var top: Float,
    override var width: Float,
    override var height: Float,
) : CanvasNode() {

    /**
     * In serialized form the list sits under "subBlocks", and each element is encoded through
     * CanvasBlockSerializer.
     */
    @SerialName("subBlocks")
    var blocks = ZWArrayList<@Serializable(with = CanvasBlockSerializer::class) CanvasBlock>()

    override fun draw(
        canvas: ZWCanvas,
        paint: ZWCanvasPaint,
        drawingContext: ZWDrawingContextApi,
        middleware: Middleware?
    ) {

        canvas.translate(left, top)

        blocks.forEach { canvasBlock ->
            canvasBlock.draw(canvas, paint, drawingContext, middleware)
        }

        // Undoing the shift restores the parent's coordinate space for whatever is drawn next.
        canvas.translate(-left, -top)
    }

}

/*
 * Draws a horizontal rule as a canvas node. The border width, converted to pixels, becomes the
 * line thickness, and the border type chooses between one stroked line with a path effect and, for
 * "double", two thinner lines. Drawing happens in the node's local coordinates. An optional clip
 * is applied in the parent's frame and undone by restoreClip, so each save is paired with a
 * restore.
 */
package com.zoho.writer.canvas.model

import com.zoho.writer.ZWColor
import com.zoho.writer.canvas.Middleware
import com.zoho.writer.canvas.ZWCanvas
import com.zoho.writer.canvas.ZWCanvasPaint
import com.zoho.writer.canvas.ZWDrawingContextApi
import com.zoho.writer.utils.ConvertUtil
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import org.jetbrains.skia.PaintStrokeCap
import org.jetbrains.skia.PaintStrokeJoin

@Serializable
class  CanvasHR(override var left: Float, override var top: Float, override var width: Float, override var height: Float)
    : CanvasNode() {
    var border: CanvasBorderValue = CanvasBorderValue.getDefaultBorder()
    @Transient var paddingBottom: Float = 0f
    var color = ZWColor.BLACK
    override fun draw(
        canvas: ZWCanvas,
        paint: ZWCanvasPaint,
        drawingContext: ZWDrawingContextApi,
        middleware: Middleware?
    ) {
        val bWidth = border?.width?.let { ConvertUtil.anyToPx(it).toFloat() } ?: 0f;
        // A missing or zero width returns before any clip or paint change, so nothing needs
        // undoing.
        if (bWidth == 0f) {
            return
        }
        // The clip rectangle is applied with the node's left/top offset removed, then the offset
        // is put back.
        canvas.translate(-left, -top)
        clipRect?.let {
            canvas.save()
            canvas.clipRect(it.toSkikoRect())
        }
        canvas.translate(left, top);
        var defaultColor = paint.color;
        paint.setZWColor(color)
        if (border.type == "dotted") {
            paint.strokeCap = PaintStrokeCap.ROUND
            paint.strokeJoin = PaintStrokeJoin.ROUND
        } else if (border.type == "double") {
            // The width is split into thirds: 6px gives two 2px strokes centred at y=1 and y=5,
            // leaving a 2px gap between them.
            val eachWidth = bWidth / 3;
            canvas.translate(0f, eachWidth/2)
            paint.strokeWidth = eachWidth
            paint.pathEffect = null
            canvas.content.drawLine(0f, 0f, width, 0f, paint.toSkikoPaint());
            canvas.content.drawLine(0f, 0f + eachWidth * 2, width, 0f + eachWidth * 2, paint.toSkikoPaint());
            paint.color = defaultColor;
            canvas.translate(0f, -eachWidth/2)
            restoreClip(canvas)
            return;
        }
        // A stroke is centred on its line, so shifting down by half its width puts the top edge at
        // y=0.
        canvas.translate(0f, bWidth/2)
        paint.pathEffect = getPathEffect(this.border?.type ?: "solid", bWidth)
        paint.strokeWidth = bWidth
        canvas.content.drawLine(0f, 0f, width, 0f, paint.toSkikoPaint());
        // Resets the paint's effect, colour, cap and join after drawing, so later uses of this
        // paint start from fixed values.
        paint.pathEffect = null
        paint.color = defaultColor;
        paint.strokeCap = PaintStrokeCap.SQUARE
        paint.strokeJoin = PaintStrokeJoin.BEVEL
        canvas.translate(0f, -bWidth/2)
        restoreClip(canvas)
    }

    /**
     * Restores only when clipRect is non-null, which matches the save made in draw.
     */
    private fun restoreClip(canvas: ZWCanvas) {
        canvas.translate(-left, -top)
        clipRect?.let {
            canvas.restore()
        }
        canvas.translate(left, top);
    }
}

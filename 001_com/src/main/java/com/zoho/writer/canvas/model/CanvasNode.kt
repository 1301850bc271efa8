/*
 * Base for positioned, serializable canvas elements: subclasses supply the box and the draw step,
 * and this class derives edges and rectangles from it. Borders are stroked with Skia: drawBorder
 * picks a style on a fresh paint and hands each stroke to drawBorderLine. drawBorderLine draws
 * relative to the current canvas origin. Dash patterns come from getPathEffect.
 */
package com.zoho.writer.canvas.model

import com.zoho.writer.canvas.Middleware
import com.zoho.writer.canvas.ZWCanvas
import com.zoho.writer.canvas.ZWCanvasPaint
import com.zoho.writer.canvas.ZWDrawingContextApi
import kotlinx.serialization.Serializable
import org.jetbrains.skia.Canvas
import org.jetbrains.skia.Paint
import org.jetbrains.skia.PaintStrokeCap
import org.jetbrains.skia.PaintStrokeJoin
import org.jetbrains.skia.PathEffect
import org.jetbrains.skia.Rect

@Serializable
abstract class CanvasNode {
    open var clipRect: CanvasClipRect? = null
    open var start = 0

    abstract var left: Float
    abstract var top: Float
    abstract var width: Float
    abstract var height: Float
    open var nodeID = ""
    var pageId = ""
    var parentSectionType = ""
    var parentSectionId = ""

    val right: Float
        get() = left + width

    val bottom: Float
        get() = top + height

    /**
     * Rect from (left, top) - (right, bottom)
     */
    fun getRectF(): Rect {
        return Rect(left, top, right, bottom)
    }

    fun getRect(): Rect {
        // Same rectangle as getRectF, built from size instead of the far corner.
        return Rect.makeXYWH(left, top, width, height)
    }

    fun getBoundRect(): Rect {
        // Same size anchored at the origin, for node-local drawing.
        return Rect.makeWH(width, height)
    }

    fun getPathEffect(type: String, strokeWidth: Float, width: Float = 640F): PathEffect? {
        var pathEffect: PathEffect? = null
        when (type) {
            "dashed" -> {
                // Dashes are four stroke widths long with two-width gaps; strokeWidth 2 gives an
                // 8/4 pattern.
                val dash = 4 * strokeWidth
                val space = 2 * strokeWidth
                val dashPhaseSpace = calculateAdjustedDashSpace(width, dash, space)
                pathEffect = PathEffect.makeDash(floatArrayOf(dash, space), if(dashPhaseSpace != 0f) dashPhaseSpace else 0f)
            }
            "dotted" -> {
                // A near-zero dash drawn with drawBorder's round caps renders as dots two stroke
                // widths apart.
                pathEffect = PathEffect.makeDash(floatArrayOf(0.5f, 2 * strokeWidth), 0f)
            }
        }
        return pathEffect
    }
    fun calculateAdjustedDashSpace(width: Float, dashLength: Float, spaceLength: Float): Float {
        val totalCycleLength = dashLength + spaceLength
        // Phase is what remains of width after whole cycles, or 0 when that equals one dash; width
        // 640, dash 8, space 4 gives 640 % 12 = 4.
        return if (width % totalCycleLength == dashLength) 0f else width % totalCycleLength
    }

    //region --------------------------------------------Methods--------------------------------------------
    abstract fun draw(canvas: ZWCanvas, paint: ZWCanvasPaint, drawingContext: ZWDrawingContextApi, middleware: Middleware? = null)

    fun drawBorder(
        canvas: Canvas,
        borderType: String,
        borderWidth: Float,
        height: Float,
        width: Float,
        side: String? = null,
        color: Int = 0xFF000000.toInt()
    ) {

        val paint = Paint().apply {
            isAntiAlias = true
            isDither = true
            this.color = color
        }

        when (borderType) {
            "solid" -> {
                drawBorderLine(canvas, paint, height, width, borderWidth, false, side)
            }

            "dashed" -> {
                // Phase is computed over the full outer length, the box width plus one stroke on
                // each side.
                paint.pathEffect = getPathEffect(borderType, borderWidth, width + (borderWidth * 2))
                drawBorderLine(canvas, paint, height, width, borderWidth, false, side)
                paint.pathEffect = null
            }

            "dotted" -> {
                paint.strokeCap = PaintStrokeCap.ROUND
                paint.strokeJoin = PaintStrokeJoin.ROUND
                paint.pathEffect = getPathEffect(borderType, borderWidth)
                drawBorderLine(canvas, paint, height, width, borderWidth, true, side)
            }

            "double" -> {
                // Two lines each a third of borderWidth with a third-width gap; borderWidth 3
                // fills bands -1..0 and -3..-2 outside the box.
                val eachWidth = borderWidth / 3
                drawBorderLine(canvas, paint, height, width, eachWidth, false, side)
                // Moving out two thirds and growing the box by four thirds places the second
                // outline outside the first; the next translate restores the origin.
                canvas.translate(-eachWidth * 2, -eachWidth * 2)
                drawBorderLine(canvas, paint, height + eachWidth * 4, width + eachWidth * 4, eachWidth, true, side)
                canvas.translate(eachWidth * 2, eachWidth * 2)
            }
        }
    }

    /**
     * Each line sits half a stroke outward, so the stroke lies just outside the 0..width by
     * 0..height box; side null draws all four edges, otherwise only the named one.
     */
    fun drawBorderLine( canvas: Canvas, paint: Paint, height: Float, width: Float, strokeWidth: Float, isDotted: Boolean = false, side: String? = null) {

        paint.strokeWidth = strokeWidth
        val w = width
        val h = height
        val hl = paint.strokeWidth / 2
        // Lines overhang each corner by a full stroke, or half when isDotted; strokeWidth 2 draws
        // the top line from (-2,-1) to (w+2,-1).
        val l = if(isDotted) hl else paint.strokeWidth


        if (side == null || side == "top") {
            canvas.drawLine(-l ,-hl, w + l, -hl, paint)
        }
        if (side == null || side == "left") {
            canvas.drawLine(-hl, -l, -hl, h + l, paint)
        }

        if (side == null || side == "right") {
            canvas.drawLine(w  + hl, -l, w + hl, h + l, paint)
        }
        if (side == null || side == "bottom") {
            canvas.drawLine(-l ,h + hl, w + l, h + hl, paint)
        }
    }



    //endregion
}

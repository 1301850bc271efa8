/*
 * Draws border pieces onto the Skia canvas held by a ZWCanvas: straight edges, rounded corner
 * arcs, and the small slanted or half-round caps where two edges meet. Each style is named by a
 * type string; "dotted" and "double" get special handling, and any other value is left to the path
 * effect from CanvasBorderUtil. Every draw method sets the fields it needs on the one shared
 * Paint, applies the colour, then the optional borderAlpha, issues its draw calls on
 * canvas.content and ends with paint.reset(). The eight corner-piece methods compute a shifted
 * origin and a five-point outline, then hand off to drawSemiVertex. That method draws an arc when
 * a border radius is given, a half-disc for dotted, and drawVertex's polygon otherwise.
 */
package com.zoho.writer.canvas.model

import com.zoho.writer.canvas.ZWCanvas
import org.jetbrains.skia.Paint
import org.jetbrains.skia.PaintMode
import org.jetbrains.skia.PaintStrokeCap
import org.jetbrains.skia.PaintStrokeJoin
import org.jetbrains.skia.Path
import org.jetbrains.skia.Point
import kotlin.math.PI
import kotlin.math.pow

/**
 * The single Paint is changed by each draw call and reset at its end, so any setting a caller puts
 * on it beforehand is cleared after the first draw.
 */
open class CanvasBorderElements(val paint: Paint) {

    /**
     * Dash phase that drawLine passes to the path effect when fromStart is false; null by default.
     * drawArc takes its own phaseVal parameter and never reads this field.
     */
    protected open var phaseVal: Float? = null
    /**
     * When set, replaces the alpha of every colour drawn; null keeps each colour's own alpha.
     */
    var borderAlpha: Int? = null

    /**
     * Must run after paint.color is assigned, because assigning a colour also replaces the alpha
     * and would undo this.
     */
    private fun applyBorderAlpha() {
        borderAlpha?.let {
            paint.alpha = it
        }
    }

    fun drawLine(
        canvas : ZWCanvas,
        x1: Float,
        y1: Float,
        x2: Float,
        y2: Float,
        type: String,
        strokeWidth: Float,
        color: Int,
        isVertical : Boolean,
        fromStart : Boolean = false
    ) {
        // A zero-width stroke draws nothing; returning before any paint setup means no reset is
        // needed.
        if (strokeWidth == 0f) return

        paint.color = color
        applyBorderAlpha()
        // Length of the segment along its axis, used as the span the path effect is laid out over;
        // it is negative when the end lies before the start.
        val width = if (isVertical) y2 - y1 else x2 - x1
        // With fromStart the phase is forced to 0 and the flag is passed along; otherwise the
        // phaseVal field, normally null, is used.
        paint.pathEffect = CanvasBorderUtil
            .getPathEffect(type, strokeWidth, width, if (fromStart) 0f else phaseVal,fromStart)
        paint.strokeWidth = strokeWidth
        // Round caps and joins make each dot of a dotted pattern round rather than square.
        if (type == "dotted") {
            paint.strokeCap = PaintStrokeCap.ROUND
            paint.strokeJoin = PaintStrokeJoin.ROUND
        }
        else if (type == "double") {
            var widthX = 0f

            var widthY = 0f
            // Double becomes two strokes a third as wide, shifted that third either side of the
            // centre line; e.g. strokeWidth 6 on a horizontal line gives 2-wide lines centred at
            // y1-2 and y1+2, covering y1-3..y1-1 and y1+1..y1+3, so the total still spans 6.
            var strokeWidth1 = strokeWidth/3
            paint.strokeWidth = strokeWidth1
            if (isVertical) widthX = strokeWidth1
            else widthY = strokeWidth1
            canvas.content.drawLine(x1 - widthX, y1 - widthY, x2 - widthX, y2 - widthY, paint)
            canvas.content.drawLine(x1 + widthX, y1 + widthY, x2 + widthX, y2 + widthY, paint)
            // Reset before the early return so the double branch leaves the paint cleared like the
            // single-line path.
            paint.reset()
            return
        }
        canvas.content.drawLine(x1, y1, x2, y2, paint)
        paint.reset()
    }

    /**
     * Takes an origin and a length: vertical lines run down from (left, top), horizontal ones run
     * right; fromStart is always false here.
     */
    fun drawLine(
        canvas: ZWCanvas,
        left: Float,
        top: Float,
        width: Float,
        type: String,
        strokeWidth: Float,
        color: Int,
        isVertical: Boolean
    ) = drawLine(canvas, left, top, if (isVertical) left else left + width, if (isVertical) top + width else top, type, strokeWidth, color,isVertical,false)

    fun drawDashedLine(canvas : ZWCanvas, left: Float, top: Float, width: Float, strokeWidth: Float, color: Int,isVertical: Boolean) {
        // The phase field is 0 only for this call, so the dash pattern starts at the line's
        // origin; restoring null afterwards keeps later drawLine calls unaffected.
        phaseVal = 0f
        drawLine(canvas,left, top, if (isVertical) left else left + width, if (isVertical) top + width else top, "dashed", strokeWidth, color,isVertical)
        phaseVal = null
    }

    /**
     * In the four corner helpers the oval is a 2*borderRadius square whose centre has x = x1. Here
     * (x1, y1) is the circle's top point, and the default arc sweeps 90° clockwise from the
     * leftmost point (180°) up to it.
     */
    fun drawArcTopLeft(
        canvas: ZWCanvas,
        x1: Float,
        y1: Float,
        borderRadius: Float,
        type: String,
        strokeWidth: Float,
        color: Int,
        fromAngle: Float? = null,
        toAngle: Float? = null,
        phaseVal: Float? = null,
    ) = drawArc(
        canvas,
        x1 - borderRadius,
        y1,
        borderRadius,
        fromAngle ?: 180F,
        toAngle ?: 90F,
        type,
        strokeWidth,
        color,
        phaseVal
    )

    /**
     * Same oval as top-left; the default sweep of -90° runs counterclockwise from the rightmost
     * point (0°) up to the top point (x1, y1).
     */
    fun drawArcTopRight(
        canvas: ZWCanvas,
        x1: Float,
        y1: Float,
        borderRadius: Float,
        type: String,
        strokeWidth: Float,
        color: Int,
        fromAngle: Float? = null,
        toAngle: Float? = null,
        phaseVal: Float? = null,
    ) = drawArc(
        canvas,
        x1 - borderRadius,
        y1,
        borderRadius,
        fromAngle ?: 0F,
        toAngle ?: -90F,
        type,
        strokeWidth,
        color,
        phaseVal
    )

    /**
     * The oval is raised by 2*borderRadius so (x1, y1) is the circle's bottom point; the default
     * arc runs -90° from the leftmost point down to it.
     */
    fun drawArcBottomLeft(
        canvas: ZWCanvas,
        x1: Float,
        y1: Float,
        borderRadius: Float,
        type: String,
        strokeWidth: Float,
        color: Int,
        fromAngle: Float? = null,
        toAngle: Float? = null,
        phaseVal: Float? = null,
    ) = drawArc(
        canvas,
        x1 - borderRadius,
        y1 - (2 * borderRadius),
        borderRadius,
        fromAngle ?: 180F,
        toAngle ?: -90F,
        type,
        strokeWidth,
        color,
        phaseVal
    )

    /**
     * Same oval as bottom-left; the default arc sweeps 90° clockwise from the rightmost point down
     * to the bottom point (x1, y1).
     */
    fun drawArcBottomRight(
        canvas: ZWCanvas,
        x1: Float,
        y1: Float,
        borderRadius: Float,
        type: String,
        strokeWidth: Float,
        color: Int,
        fromAngle: Float? = null,
        toAngle: Float? = null,
        phaseVal: Float? = null,
    ) = drawArc(
        canvas,
        x1 - borderRadius,
        y1 - (2 * borderRadius),
        borderRadius,
        fromAngle ?: 0F,
        toAngle ?: 90F,
        type,
        strokeWidth,
        color,
        phaseVal
    )

    /**
     *
     * @param x1 Starting position of x
     * @param y1 Starting position of y
     * @param borderRadius Radius of arc
     * @param type Border type
     * @param strokeWidth Width of stroke
     * @param color Color to be filled
     * @param fromAngle starting angle of the arc
     * @param angleDirection sweep angle of the arc; its sign gives the direction
     */
    fun drawArc(
        canvas : ZWCanvas,
        x1: Float,
        y1: Float,
        borderRadius: Float,
        fromAngle: Float,
        angleDirection: Float,
        type: String,
        strokeWidth: Float,
        color: Int,
        phaseVal: Float? = null
    ) {
        // (x1, y1) is the top-left of the oval's bounding square, with side 2*borderRadius.
        val x2 = x1 + 2 * borderRadius
        val y2 = y1 + 2 * borderRadius
        // Diagonal of that square, 2*borderRadius*√2 (radius 10 gives about 28.28), passed to the
        // path effect as the length to lay the pattern over.
        val width =
            Math.sqrt(((x2 - x1).toDouble().pow(2.0).toFloat() + (y2 - y1).toDouble().pow(2.0).toFloat()).toDouble()).toFloat()
        if (strokeWidth == 0f) return
        paint.mode = PaintMode.STROKE
        paint.color = color
        applyBorderAlpha()
        paint.strokeWidth = strokeWidth
        paint.pathEffect = CanvasBorderUtil.getPathEffect(type, strokeWidth, width, phaseVal)
        paint.isAntiAlias = true
        when (type) {
            "dotted" -> {
                paint.strokeCap = PaintStrokeCap.ROUND
                paint.strokeJoin = PaintStrokeJoin.ROUND
            }

            "double" -> {
                // The outer arc's box grows by a third of the stroke on each side and the inner
                // one shrinks by the same, giving concentric strokes at radius ± strokeWidth/3;
                // e.g. radius 10 with strokeWidth 6 draws 2-wide arcs at radii 12 and 8.
                val strokeWidth1 = strokeWidth / 3
                paint.strokeWidth = strokeWidth1
                canvas.content.drawArc(
                    x1 - strokeWidth1,
                    y1 - strokeWidth1,
                    x2 + strokeWidth1,
                    y2 + strokeWidth1,
                    fromAngle,
                    angleDirection,
                    false,
                    paint
                )
                canvas.content.drawArc(
                    x1 + strokeWidth1,
                    y1 + strokeWidth1,
                    x2 - strokeWidth1,
                    y2 - strokeWidth1,
                    fromAngle,
                    angleDirection,
                    false,
                    paint
                )
                paint.reset()
                return
            }
        }
        // useCenter is false, so only the curve is stroked, not a pie slice.
        canvas.content.drawArc(x1, y1, x2, y2, fromAngle, angleDirection, false, paint)
        paint.reset()
    }

    /**
     *
     * @param isDouble if true the shape is stroked as two offset lines instead of being filled as a triangle
     * @param color to apply color for triangle
     * @param strokeWidth width of border. For double it will be divided by 3
     * @param vertices vertexes used to draw triangular shape, connected in the given order
     */
    fun drawVertex(
        canvas : ZWCanvas,
        vertices: Array<Point>,
        color: Int,
        strokeWidth : Float,
        isDouble: Boolean = false,
        isVertical: Boolean
    ) {
        // Double pieces are stroked as open segments; every other type is filled as a solid
        // polygon with sharp miter corners.
        if (isDouble) {
            paint.mode = PaintMode.STROKE
            paint.strokeWidth = strokeWidth / 3
            paint.isDither = true
        } else {
            paint.mode = PaintMode.FILL
            paint.strokeJoin = PaintStrokeJoin.MITER
            paint.strokeCap = PaintStrokeCap.BUTT
        }

        paint.color = color
        applyBorderAlpha()
        paint.isAntiAlias = true

        val path = Path()
        var widthX = 0f
        var widthY = 0f
        // For double, each segment is moved strokeWidth/6 across the border, along x for vertical
        // borders and y for horizontal; e.g. strokeWidth 6 gives a 1-unit shift with 2-wide
        // strokes.
        if (isDouble) {
            if (isVertical) widthX = strokeWidth/6
            else widthY = strokeWidth/6
        }
        // vertices must hold at least one point; the corner helpers always pass five, the last
        // repeating the first.
        path.moveTo(vertices[0].x + widthX, vertices[0].y+widthY)
        for (i in 1 until vertices.size) {
            // Without double every vertex is joined in order. With double, each even index flips
            // the offset and starts a new contour, so five points give two separate strokes: v0→v1
            // on one side and v2→v3 on the other, with v4 only moved to.
            if (isDouble && i % 2 == 0) {
                widthX *= -1
                widthY *= -1
                path.moveTo(vertices[i].x+widthX, vertices[i].y+widthY)
            }
            else path.lineTo(vertices[i].x+widthX, vertices[i].y+widthY)
        }
        path.closePath()
        canvas.content.drawPath(path, paint)
        paint.reset()
    }

    /**
     *
     * @param left value of x
     * @param top value of y
     * @param strokeWidth width of border
     * @param color to draw triangle
     * @param type to draw triangle
     * @param fromAngle start angle of the dot or arc
     * @param toAngle angle to move for the dot or arc
     * @param vertices array of points to draw triangle
     * @param borderRadius if border-radius is not null, we can draw border for arc,
     *                     we can ignore vertices
     * @param phaseVal dash phase passed on to the arc's path effect
     */
    fun drawSemiVertex(
        canvas : ZWCanvas,
        left: Float,
        top: Float,
        strokeWidth: Float,
        color: Int,
        type: String,
        fromAngle : Float,
        toAngle : Float,
        vertices: Array<Point>,
        borderSide: String,
        isVertical : Boolean,
        borderRadius : Float? = null,
        phaseVal: Float? = null
    ) {
        // With a radius the piece is drawn as part of the rounded arc and the vertices are
        // ignored; fromAngle and toAngle become the arc's start and sweep. A borderSide not listed
        // draws nothing.
        if (borderRadius != null) {
            // Top and bottom sides reuse the corner helpers, where (left, top) is the circle's top
            // or bottom point. Left sides place the oval so (left, top) is its leftmost point;
            // right sides shift it 2*borderRadius left so it is the rightmost. E.g. topLeft's
            // 225°/45° draws the arc from the upper-left diagonal to the top, and leftTop's
            // 225°/-45° the arc from that diagonal to the left point.
            when (borderSide) {
                "topLeft" -> drawArcTopLeft(canvas, left, top, borderRadius, type, strokeWidth, color,fromAngle,toAngle,phaseVal)
                "bottomLeft" -> drawArcBottomLeft(canvas, left, top, borderRadius, type, strokeWidth, color,fromAngle,toAngle, phaseVal)
                "topRight" -> drawArcTopRight(canvas, left, top, borderRadius, type, strokeWidth, color,fromAngle,toAngle,phaseVal)
                "bottomRight" -> drawArcBottomRight(canvas, left, top, borderRadius, type, strokeWidth, color,fromAngle,toAngle,phaseVal)
                "leftTop" -> this.drawArc(canvas, left, top - borderRadius, borderRadius, fromAngle, toAngle, type, strokeWidth, color,phaseVal)
                "leftBottom" -> this.drawArc(canvas, left, top - borderRadius, borderRadius, fromAngle, toAngle, type, strokeWidth, color, phaseVal)
                "rightTop" -> this.drawArc(canvas, left - 2 * borderRadius, top - borderRadius, borderRadius, fromAngle, toAngle, type, strokeWidth, color, phaseVal)
                "rightBottom" -> this.drawArc(canvas, left - 2 * borderRadius, top - borderRadius, borderRadius, fromAngle, toAngle, type, strokeWidth, color, phaseVal)
            }
            // No reset is needed here because each arc method resets the paint itself.
            return
        }

        when (type) {
            "dotted" -> {
                paint.mode = PaintMode.FILL
                paint.color = color
                applyBorderAlpha()
                paint.isAntiAlias = true
                // A filled wedge in a strokeWidth square at (left, top). The sweep is widened by
                // 135° in the direction of toAngle's sign, so ±45 becomes ±180, a half-disc; a
                // toAngle of 0 counts as positive and gives 135.
                canvas.content.drawArc(left, top, left + strokeWidth, top + strokeWidth, fromAngle, if(toAngle<0) toAngle + -135 else toAngle + 135, true, paint)
            }
            else -> drawVertex(canvas, vertices, color, strokeWidth, type == "double",isVertical)
        }
        paint.reset()
    }


    fun drawTopLeftVertex(canvas : ZWCanvas, left: Float, top: Float, strokeWidth: Float, color: Int, type: String, borderRadius : Float? = null, phaseVal: Float? = null) {
        // Non-dotted moves the origin 2*strokeWidth left and half a stroke up, so the piece ends
        // at left and is centred on top. E.g. left 100, top 50, strokeWidth 4 gives
        // (92,48),(100,48),(100,52),(96,52),(92,48): 8 long on top, 4 on the bottom, slanted at
        // the left. Dotted moves only one stroke, the size of its half-disc.
        var tempLeft = left - if (type == "dotted") strokeWidth else 2 * strokeWidth
        var tempTop = top - strokeWidth / 2
        var fromAngle = 225f
        var toAngle = 45f
        // With a radius the given point is used as is, since the arc helpers position the oval
        // from it.
        if (borderRadius != null) {
            tempLeft = left
            tempTop = top
        }
        val vertices = arrayOf(
            Point(tempLeft,tempTop),
            Point(tempLeft + 2 * strokeWidth,tempTop),
            Point(tempLeft + 2 * strokeWidth,tempTop + strokeWidth),
            Point(tempLeft + strokeWidth,tempTop + strokeWidth),
            Point(tempLeft,tempTop)
        )
        drawSemiVertex(canvas, tempLeft, tempTop, strokeWidth, color, type, fromAngle, toAngle, vertices, "topLeft",false,borderRadius, phaseVal)
    }


    /**
     * Mirror of the top-left piece: it starts at left and runs right, 2*strokeWidth along the top
     * and strokeWidth along the bottom, slanted on the right; left is never shifted, even for
     * dotted.
     */
    fun drawTopRightVertex(canvas : ZWCanvas, left: Float, top: Float, strokeWidth: Float, color: Int, type: String, borderRadius : Float? = null, phaseVal: Float? = null) {
        var tempTop = top - strokeWidth / 2
        var fromAngle = -45f
        var toAngle = -45f
        if (borderRadius != null) {
            tempTop = top
        }
        val vertices = arrayOf(
            Point(left,tempTop),
            Point(left + 2 * strokeWidth,tempTop),
            Point(left + strokeWidth,tempTop + strokeWidth),
            Point(left,tempTop + strokeWidth),
            Point(left,tempTop)
        )
        drawSemiVertex(canvas, left, tempTop, strokeWidth, color, type, fromAngle,toAngle, vertices, "topRight",false,borderRadius,phaseVal)
    }

    /**
     * Vertical counterpart of top-left: a strokeWidth-wide band centred on left that ends at top,
     * 2*strokeWidth on its left edge and strokeWidth on its right, slanted at the top; isVertical
     * true makes double offsets run along x.
     */
    fun drawLeftTopVertex(canvas : ZWCanvas, left: Float, top: Float, strokeWidth: Float, color: Int, type: String, borderRadius : Float? = null, phaseVal: Float? = null) {
        var tempLeft = left - strokeWidth / 2
        var tempTop = top - if (type == "dotted") strokeWidth else 2 * strokeWidth
        var fromAngle = 225f
        var toAngle = -45f
        if (borderRadius != null) {
            tempLeft = left
            tempTop = top
        }
        val vertices = arrayOf(
            Point(tempLeft,tempTop),
            Point(tempLeft,tempTop + 2 * strokeWidth),
            Point(tempLeft + strokeWidth,tempTop + 2 * strokeWidth),
            Point(tempLeft + strokeWidth,tempTop + strokeWidth),
            Point(tempLeft,tempTop)
        )
        drawSemiVertex(canvas, tempLeft, tempTop, strokeWidth, color, type, fromAngle, toAngle, vertices, "leftTop",true,borderRadius,phaseVal)
    }

    /**
     * Runs down from top, 2*strokeWidth on the left edge and strokeWidth on the right, slanted at
     * the bottom; top is never shifted, so a radius only cancels the left shift.
     */
    fun drawLeftBottomVertex(canvas : ZWCanvas, left: Float, top: Float, strokeWidth: Float, color: Int, type: String, borderRadius : Float? = null, phaseVal: Float? = null) {
        var tempLeft = left - strokeWidth / 2
        var fromAngle = 135f
        var toAngle = 45f
        if (borderRadius != null) {
            tempLeft = left
        }
        val vertices = arrayOf(
            Point(tempLeft,top),
            Point(tempLeft,top + 2 * strokeWidth),
            Point(tempLeft + strokeWidth,top + strokeWidth),
            Point(tempLeft + strokeWidth,top),
            Point(tempLeft,top)
        )
        drawSemiVertex(canvas, tempLeft, top, strokeWidth, color, type, fromAngle, toAngle, vertices, "leftBottom",true,borderRadius,phaseVal)
    }

    /**
     * Like left-top, but the long edge is on the right, so the outline starts at tempTop +
     * strokeWidth; a dotted half-disc sweeps 180° from -45°.
     */
    fun drawRightTopVertex(canvas : ZWCanvas, left: Float, top: Float, strokeWidth: Float, color: Int, type: String, borderRadius : Float? = null, phaseVal: Float? = null) {
        var tempLeft = left - strokeWidth / 2
        var tempTop = top - if (type == "dotted") strokeWidth else 2 * strokeWidth
        var fromAngle = -45f
        var toAngle = 45f
        if (borderRadius != null) {
            tempLeft = left
            tempTop = top
        }
        val vertices = arrayOf(
            Point(tempLeft,tempTop + strokeWidth),
            Point(tempLeft,tempTop + 2 * strokeWidth),
            Point(tempLeft + strokeWidth,tempTop + 2 * strokeWidth),
            Point(tempLeft + strokeWidth,tempTop),
            Point(tempLeft,tempTop + strokeWidth)
        )
        drawSemiVertex(canvas, tempLeft, tempTop, strokeWidth, color, type, fromAngle,toAngle, vertices, "rightTop",true,borderRadius,phaseVal)
    }

    /**
     * Runs down from top with strokeWidth on the left edge and 2*strokeWidth on the right.
     */
    fun drawRightBottomVertex(canvas : ZWCanvas, left: Float, top: Float, strokeWidth: Float, color: Int, type: String, borderRadius : Float? = null, phaseVal: Float? = null) {
        var tempLeft = left - strokeWidth / 2
        var fromAngle = 45f
        var toAngle = -45f
        if (borderRadius != null) {
            tempLeft = left
        }
        val vertices = arrayOf(
            Point(tempLeft,top),
            Point(tempLeft,top + strokeWidth),
            Point(tempLeft + strokeWidth,top + 2 * strokeWidth),
            Point(tempLeft + strokeWidth,top),
            Point(tempLeft,top)
        )
        drawSemiVertex(canvas, tempLeft, top, strokeWidth, color, type,fromAngle,toAngle, vertices, "rightBottom",true,borderRadius,phaseVal)
    }


    /**
     * Horizontal piece that ends at left like top-left, but the long edge is the bottom one, so
     * the outline starts at tempLeft + strokeWidth.
     */
    fun drawBottomLeftVertex(canvas : ZWCanvas, left: Float, top: Float, strokeWidth: Float, color: Int, type: String, borderRadius : Float? = null, phaseVal: Float? = null) {
        var tempLeft = left - if (type == "dotted") strokeWidth else 2 * strokeWidth
        var tempTop = top - strokeWidth / 2
        var fromAngle = 135f
        var toAngle = -45f
        if (borderRadius != null) {
            tempLeft = left
            tempTop = top
        }
        val vertices = arrayOf(
            Point(tempLeft + strokeWidth,tempTop),
            Point(tempLeft + 2 * strokeWidth,tempTop),
            Point(tempLeft + 2 * strokeWidth,tempTop + strokeWidth),
            Point(tempLeft,tempTop + strokeWidth),
            Point(tempLeft + strokeWidth,tempTop)
        )
        drawSemiVertex(canvas, tempLeft, tempTop, strokeWidth, color, type, fromAngle, toAngle, vertices, "bottomLeft",false,borderRadius,phaseVal)
    }


    /**
     * Starts at left, strokeWidth along the top and 2*strokeWidth along the bottom, slanted on the
     * right.
     */
    fun drawBottomRightVertex(canvas : ZWCanvas, left: Float, top: Float, strokeWidth: Float, color: Int, type: String, borderRadius : Float? = null, phaseVal: Float? = null) {
        var tempTop = top - strokeWidth / 2
        var fromAngle = 45f
        var toAngle = 45f
        if (borderRadius != null) {
            tempTop = top
        }
        val vertices = arrayOf(
            Point(left,tempTop),
            Point(left + strokeWidth,tempTop),
            Point(left + 2 * strokeWidth,tempTop + strokeWidth),
            Point(left,tempTop + strokeWidth),
            Point(left,tempTop)
        )
        drawSemiVertex(canvas, left, tempTop, strokeWidth, color, type, fromAngle,toAngle, vertices, "bottomRight",false,borderRadius,phaseVal)
    }

    /**
     * Returns a Double; e.g. 90 gives π/2, about 1.5708.
     */
    fun toRadians(value: Float) = value / 180 * PI
}

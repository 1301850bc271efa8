/*
 * Draws one straight edge of a box border at a time (top, left, right or bottom) onto a ZWCanvas,
 * and can cap each end with a corner vertex drawn by inherited helpers. Each coordinate-based
 * method first moves both ends of its segment outward by half the stroke, or inward by the corner
 * radius when one is given. Where a vertex is drawn, it then pulls the straight part further in so
 * the line starts beside the corner. Dotted borders set the inherited phaseVal before the vertex
 * and line calls and clear it afterwards. The left/top/width-or-height overloads only turn a box
 * position into endpoints and delegate.
 */
package com.zoho.writer.canvas.model

import com.zoho.writer.canvas.ZWCanvas
import com.zoho.writer.canvas.ZWDrawingContextApi
import org.jetbrains.skia.Paint
import org.jetbrains.skia.Point

/**
 * Relies on CanvasBorderElements for drawLine, the eight vertex helpers and the mutable phaseVal
 * field shared by every method here.
 */
open class CanvasBaseBorders(paint: Paint) : CanvasBorderElements(paint) {

    /**
     * Horizontal edge from (x1, y1) to (x2, y2); only the x ends are adjusted, and leftVertex and
     * rightVertex have no defaults in this overload.
     */
    fun drawBorderTop(
        canvas: ZWCanvas,
        x1: Float, y1: Float, x2: Float, y2: Float,
        type: String,
        strokeWidth: Float,
        color: Int,
        borderRadius: Float? = null,
        leftVertex: Boolean,
        rightVertex: Boolean,
        drawingContext: ZWDrawingContextApi,
    ) {
        // Half the stroke width: without a radius each end moves outward by this much, so the
        // segment reaches the outer side of a perpendicular edge of the same width centred on x1
        // or x2.
        val xOffset = strokeWidth / 2
        var x1Connector = x1 - xOffset
        var x2Connector = x2 + xOffset
        // In dark mode the colour is forced to -1, which as a packed ARGB int is opaque white,
        // whatever color was passed.
        val drawColor = if (drawingContext.darkMode) -1 else color
        var radius: Float? = null
        // A radius replaces the outward half-stroke offset with an inward shift, so the straight
        // part stops where a rounded corner of that radius begins.
        if (borderRadius != null) {
            x1Connector = x1 + borderRadius
            x2Connector = x2 - borderRadius
            radius = borderRadius
        }
        // How far the line start moves in when a vertex is drawn: stroke 2 with no radius gives 4
        // (2 when dotted), so x1 = 10 yields x1Connector 9 and a start at 13; with a radius it is
        // always 0.
        val lineExtend = (if (borderRadius == null) (strokeWidth * 2) else 0f).let {
            if (type == "dotted") it / 2 else it
        }
        // Dotted borders get a phase of 0.5, stored in phaseVal so that both the vertex helpers
        // and drawLine see it.
        val dotWidth = if (type == "dotted") 0.5f else null
        var coords = Point(x1Connector + lineExtend, y1)
        var endCoords = Point(x2Connector - lineExtend, y2)
        if (dotWidth != null) {
            phaseVal = dotWidth
        }
        // With a vertex, the corner is drawn at the shortened start point and the line begins
        // there; otherwise the line starts at the plain connector, reaching x1 - strokeWidth / 2
        // or x1 + radius.
        if (leftVertex) {
            drawTopLeftVertex(
                canvas,
                coords.x,
                coords.y,
                strokeWidth,
                drawColor,
                type,
                radius,
                radius
            )
        } else {
            coords = Point(x1Connector, y1)
        }
        if (rightVertex) {
            // The same rule applies at the right end, where the shortened point is x2Connector
            // minus lineExtend.
            drawTopRightVertex(
                canvas,
                endCoords.x,
                endCoords.y,
                strokeWidth,
                drawColor,
                type,
                radius,
                radius
            )
        } else {
            endCoords = Point(x2Connector, y2)
        }
        // The last argument is false for the two horizontal edges and true for the left and right
        // edges.
        drawLine(
            canvas,
            coords.x,
            coords.y,
            endCoords.x,
            endCoords.y,
            type,
            strokeWidth,
            drawColor,
            false
        )
        // Clears the phase so later draws through the same object do not inherit the dotted
        // offset.
        if (dotWidth != null) {
            phaseVal = null
        }
    }

    /**
     * Box form: draws at height top from left to left + width, so y1 and y2 are both top.
     */
    fun drawBorderTop(
        canvas: ZWCanvas,
        left: Float,
        top: Float,
        width: Float,
        type: String,
        strokeWidth: Float,
        color: Int,
        borderRadius: Float? = null,
        leftVertex: Boolean = true,
        rightVertex: Boolean = true,
        drawingContext: ZWDrawingContextApi
    ) {
        drawBorderTop(
            canvas,
            left,
            top,
            left + width,
            top,
            type,
            strokeWidth,
            color,
            borderRadius,
            leftVertex,
            rightVertex, drawingContext
        )
    }

    /**
     * Vertical edge from (x1, y1) to (x2, y2): leftVertex controls the top end and rightVertex the
     * bottom end, and only the y ends are adjusted.
     */
    fun drawBorderLeft(
        canvas: ZWCanvas,
        x1: Float, y1: Float, x2: Float, y2: Float,
        type: String,
        strokeWidth: Float,
        color: Int,
        borderRadius: Float? = null,
        leftVertex: Boolean = true,
        rightVertex: Boolean = true,
        drawingContext: ZWDrawingContextApi
    ) {
        val yOffset = strokeWidth / 2
        var y1Connector = y1 - yOffset
        var y2Connector = y2 + yOffset
        val drawColor = if (drawingContext.darkMode) -1 else color
        var radius: Float? = null
        // Example: y1 = 0, y2 = 100, radius 5 gives connectors 5 and 95, lineExtend 0, and a line
        // from 5 to 95.
        if (borderRadius != null) {
            y1Connector = y1 + borderRadius
            y2Connector = y2 - borderRadius
            radius = borderRadius
        }
        val lineExtend = (if (borderRadius == null) (strokeWidth * 2) else 0f).let {
            if (type == "dotted") it / 2 else it
        }
        val dotWidth = if(type == "dotted") 0.5f else null
        // Here the phase is set before the points are computed; the order does not matter, since
        // only the vertex and line calls read it.
        if (dotWidth != null) phaseVal = dotWidth
        var coords = Point(x1, y1Connector + lineExtend)
        var endCoords = Point(x2, y2Connector - lineExtend)
        // The top end is shortened by lineExtend only when its corner vertex is drawn; otherwise
        // the line reaches y1Connector.
        if (leftVertex) {
            drawLeftTopVertex(
                canvas, coords.x, coords.y, strokeWidth,
                drawColor, type, radius, radius
            )
        } else {
            coords = Point(x1, y1Connector)
        }
        if (rightVertex) {
            drawLeftBottomVertex(
                canvas, endCoords.x, endCoords.y, strokeWidth,
                drawColor, type, radius, radius
            )
        } else {
            endCoords = Point(x2, y2Connector)
        }
        // True marks this as a vertical edge for drawLine.
        drawLine(
            canvas,
            coords.x,
            coords.y,
            endCoords.x,
            endCoords.y,
            type,
            strokeWidth,
            drawColor,
            true
        )
        if (dotWidth != null) phaseVal = null
    }

    /**
     * Box form: draws the vertical line x = left from top to top + height.
     */
    fun drawBorderLeft(
        canvas: ZWCanvas,
        left: Float,
        top: Float,
        height: Float,
        type: String,
        strokeWidth: Float,
        color: Int,
        borderRadius: Float? = null,
        leftVertex: Boolean = true,
        rightVertex: Boolean = true,
        drawingContext: ZWDrawingContextApi
    ) {
        drawBorderLeft(
            canvas,
            left,
            top,
            left,
            top + height,
            type,
            strokeWidth,
            color,
            borderRadius,
            leftVertex,
            rightVertex,
            drawingContext
        )
    }

    /**
     * Same geometry as drawBorderLeft, but the ends are capped with the right-side vertex helpers.
     */
    fun drawBorderRight(
        canvas: ZWCanvas,
        x1: Float, y1: Float, x2: Float, y2: Float,
        type: String,
        strokeWidth: Float,
        color: Int,
        borderRadius: Float? = null,
        leftVertex: Boolean = true,
        rightVertex: Boolean = true,
        drawingContext: ZWDrawingContextApi
    ) {
        val yOffset = strokeWidth / 2
        var y1Connector = y1 - yOffset
        var y2Connector = y2 + yOffset
        val drawColor = if (drawingContext.darkMode) -1 else color
        var radius: Float? = null
        if (borderRadius != null) {
            y1Connector = y1 + borderRadius
            y2Connector = y2 - borderRadius
            radius = borderRadius
        }
        val lineExtend = (if (borderRadius == null) (strokeWidth * 2) else 0f).let {
            if (type == "dotted") it / 2 else it
        }
        var coords = Point(x1, y1Connector + lineExtend)
        var endCoords = Point(x2, y2Connector - lineExtend)
        // The phase is set after the points are built and before any drawing, and is cleared again
        // once the line is drawn.
        val dotWidth = if(type == "dotted") 0.5f else null
        if (dotWidth != null) phaseVal = dotWidth
        if (leftVertex) {
            drawRightTopVertex(
                canvas, coords.x, coords.y, strokeWidth,
                drawColor, type, radius, radius
            )
        } else {
            coords = Point(x1, y1Connector)
        }
        if (rightVertex) {
            drawRightBottomVertex(
                canvas, endCoords.x, endCoords.y, strokeWidth,
                drawColor, type, radius, radius
            )
        } else {
            endCoords = Point(x2, y2Connector)
        }
        drawLine(
            canvas,
            coords.x,
            coords.y,
            endCoords.x,
            endCoords.y,
            type,
            strokeWidth,
            drawColor,
            true
        )
        if (dotWidth != null) phaseVal = null
    }

    /**
     * Box form for the right edge: x = left, from top down to top + height.
     */
    fun drawBorderRight(
        canvas: ZWCanvas,
        left: Float,
        top: Float,
        height: Float,
        type: String,
        strokeWidth: Float,
        color: Int,
        borderRadius: Float? = null,
        leftVertex: Boolean = true,
        rightVertex: Boolean = true,
        drawingContext: ZWDrawingContextApi
    ) {
        drawBorderRight(
            canvas,
            left,
            top,
            left,
            top + height,
            type,
            strokeWidth,
            color,
            borderRadius,
            leftVertex,
            rightVertex,
            drawingContext
        )
    }

    /**
     * Horizontal bottom edge. Unlike the other coordinate overloads, both vertex flags default to
     * false here, so callers that rely on the defaults get a plain line with no corners.
     */
    fun drawBorderBottom(
        canvas: ZWCanvas,
        x1: Float, y1: Float, x2: Float, y2: Float,
        type: String,
        strokeWidth: Float,
        color: Int,
        borderRadius: Float? = null,
        leftVertex: Boolean = false,
        rightVertex: Boolean = false,
        drawingContext: ZWDrawingContextApi
    ) {
        val xOffset = strokeWidth / 2
        var x1Connector = x1 - xOffset
        var x2Connector = x2 + xOffset
        val drawColor = if (drawingContext.darkMode) -1 else color
        var radius: Float? = null
        if (borderRadius != null) {
            x1Connector = x1 + borderRadius
            x2Connector = x2 - borderRadius
            radius = borderRadius
        }
        val lineExtend = (if (borderRadius == null) (strokeWidth * 2) else 0f).let {
            if (type == "dotted") it / 2 else it
        }
        // The points start shortened by lineExtend; a missing vertex resets its end to the bare
        // connector.
        var coords = Point(x1Connector + lineExtend, y1)
        var endCoords = Point(x2Connector - lineExtend, y2)
        val dotWidth = if(type == "dotted") 0.5f else null
        if (dotWidth != null) phaseVal = dotWidth
        if (leftVertex) {
            drawBottomLeftVertex(
                canvas, coords.x, coords.y, strokeWidth,
                drawColor, type, radius, radius
            )
        } else {
            coords = Point(x1Connector, y1)
        }
        if (rightVertex) {
            drawBottomRightVertex(
                canvas, endCoords.x, endCoords.y, strokeWidth,
                drawColor, type, radius, radius
            )
        } else {
            endCoords = Point(x2Connector, y2)
        }
        // False here too, matching the other horizontal edge.
        drawLine(
            canvas,
            coords.x,
            coords.y,
            endCoords.x,
            endCoords.y,
            type,
            strokeWidth,
            drawColor,
            false
        )
        // Resets phaseVal only when this call set it for a dotted border.
        if (dotWidth != null) phaseVal = null
    }

    /**
     * Box form for the bottom edge, at height top from left to left + width; its vertex flags
     * default to true, not false as in the coordinate overload it calls.
     */
    fun drawBorderBottom(
        canvas: ZWCanvas,
        left: Float,
        top: Float,
        width: Float,
        type: String,
        strokeWidth: Float,
        color: Int,
        borderRadius: Float? = null,
        leftVertex: Boolean = true,
        rightVertex: Boolean = true,
        drawingContext: ZWDrawingContextApi
    ) {
        drawBorderBottom(
            canvas,
            left,
            top,
            left + width,
            top,
            type,
            strokeWidth,
            color,
            borderRadius,
            leftVertex,
            rightVertex,
            drawingContext
        )
    }

}

/*
 * Draws the four sides of a box's border onto a ZWCanvas, passing each stroked line to
 * CanvasBaseBorders. drawBorder is the entry point: it may dim the alpha, decides for each corner
 * whether the vertex is angled, and calls the side methods in top, bottom, left, right order. Each
 * side method builds a ZWBorderDrawPosition and lets getBorderPosition shift and resize it in
 * place for inner, outer or other placement. It then draws one line, or for "double" two thinner
 * solid lines. The only state kept between calls is the alpha held in baseBorders and the value
 * saved in prevAlpha.
 */
package com.zoho.writer.canvas.model

import com.zoho.writer.canvas.ZWCanvas
import com.zoho.writer.canvas.ZWDrawingContextApi
import com.zoho.writer.utils.toInt
import org.jetbrains.skia.Paint
import kotlin.math.roundToInt

/**
 * Holds one CanvasBaseBorders built from the given Paint, so every side drawn through this
 * instance shares that object's borderAlpha.
 */
class ZWCanvasBorder(paint: Paint) {
    val baseBorders = CanvasBaseBorders(paint)
    /**
     * Alpha that was active before the last setAlpha; it is null before any setAlpha and again
     * after resetAlpha.
     */
    private var prevAlpha: Int? = null

    /**
     * Saves the current alpha and applies a new one. Calls are meant to pair with resetAlpha: a
     * second setAlpha before the reset overwrites the saved value, so only the most recent prior
     * alpha can be restored.
     */
    fun setAlpha(alpha: Int) {
        prevAlpha = baseBorders.borderAlpha
        baseBorders.borderAlpha = alpha
    }

    /**
     * Writes back whatever setAlpha saved; if setAlpha was never called, this writes null into
     * baseBorders.borderAlpha.
     */
    fun resetAlpha() {
        baseBorders.borderAlpha = prevAlpha
        prevAlpha = null
    }

    /**
     * Draws each non-null side of borders around the rectangle whose top-left corner is (left,
     * top). borderRadius and borderPosition reach every side unchanged, and endToEndBorder
     * controls the corner flags chosen below.
     */
    fun drawBorder(
        canvas: ZWCanvas,
        left: Float,
        top: Float,
        width: Float,
        height: Float,
        borders: CanvasBorders,
        borderRadius: Float? = null,
        borderPosition: ZWBorderPosition,
        endToEndBorder: Boolean? = null,
        drawingContext: ZWDrawingContextApi
    ) {

        // While isHFActive, borders are drawn at 30% of the current alpha, or of 255 if none is
        // set. Double.toInt truncates, so 255 gives 76 and 200 gives 60. All four sides are drawn
        // before the matching resetAlpha, so they share the dimmed value.
        if(drawingContext.isHFActive){
            setAlpha((0.3 * (baseBorders.borderAlpha ?: 255)).toInt())
        }
        // null means the vertex depends on whether the adjacent border is drawn
        var leftAngled: Boolean?
        var rightAngled: Boolean?
        var topAngled: Boolean?
        var bottomAngled: Boolean?
        if(endToEndBorder==true){
            // With endToEndBorder true, every vertex flag is forced false, so no side's ends
            // depend on its neighbours.
            topAngled = false
            leftAngled = false
            bottomAngled = false
            rightAngled = false
        }else{
            topAngled = null
            leftAngled = null
            bottomAngled = null
            rightAngled = null
        }
        // Sides are drawn in the fixed order top, bottom, left, right, each only when that side
        // object is non-null. A corner flag is true only if endToEndBorder is not true and the
        // neighbouring side exists and reports needsDraw; a missing neighbour counts as false.
        borders.top?.let {
            drawBorderTop(
                canvas,
                left,
                top,
                width,
                it.type,
                it.width,
                it.color.toInt(),
                borderRadius,
                borderPosition,
                borders,
                leftAngledVertex = leftAngled ?: (borders.left?.needsDraw() ?: false),
                rightAngledVertex = rightAngled ?: (borders.right?.needsDraw() ?: false),
                drawingContext = drawingContext
            )
        }



        borders.bottom?.let {
            // The bottom edge is passed as top + height (top 10 and height 50 give 60), and
            // getBorderPosition then offsets from that line.
            drawBorderBottom(
                canvas,
                left,
                top + height,
                width,
                it.type,
                it.width,
                it.color.toInt(),
                borderRadius,
                borderPosition,
                borders,
                leftAngledVertex = leftAngled ?: (borders.left?.needsDraw() ?: false),
                rightAngledVertex = rightAngled ?: (borders.right?.needsDraw() ?: false),
                drawingContext = drawingContext
            )
        }
        borders.left?.let {
            drawBorderLeft(
                canvas,
                left,
                top,
                height,
                it.type,
                it.width,
                it.color.toInt(),
                borderRadius,
                borderPosition,
                borders,
                topAngledVertex = topAngled ?: (borders.top?.needsDraw() ?: false),
                bottomAngledVertex = bottomAngled ?: (borders.bottom?.needsDraw() ?: false),
                drawingContext = drawingContext
            )
        }
        borders.right?.let {
            // The right edge is at left + width; its vertex flags come from the top and bottom
            // sides, as in the left side's call.
            drawBorderRight(
                canvas,
                left + width,
                top,
                height,
                it.type,
                it.width,
                it.color.toInt(),
                borderRadius,
                borderPosition,
                borders,
                topAngledVertex = topAngled ?: (borders.top?.needsDraw() ?: false),
                bottomAngledVertex = bottomAngled ?: (borders.bottom?.needsDraw() ?: false),
                drawingContext = drawingContext

            )
        }
        // Restores the alpha saved by setAlpha (null, the color's own alpha, if none was set) and
        // clears prevAlpha.
        if(drawingContext.isHFActive){
            // Runs only when isHFActive, so that flag must read the same at both checks for
            // setAlpha and resetAlpha to pair up.
            resetAlpha()
        }
    }


    /**
     * Draws the top side from the edge line at y = top. For "double" it draws two solid lines, the
     * second offset toward the box interior; any other type goes straight to baseBorders with the
     * adjusted position.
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
        borderPosition: ZWBorderPosition = ZWBorderPosition.inner,
        borders: CanvasBorders,
        leftAngledVertex: Boolean = true,
        rightAngledVertex: Boolean = true,
        drawingContext: ZWDrawingContextApi
    ) {
        // A zero stroke or type "none" draws nothing and leaves the alpha untouched.
        if (strokeWidth == 0f || type == "none") return

        // Top and bottom sides carry a width and a null height. getBorderPosition mutates this
        // object in place, so its return value is not needed here.
        val posToDrawBorderOpt =
            ZWBorderDrawPosition(left, top, null, width, strokeWidth, "top")
        getBorderPosition(posToDrawBorderOpt, borderPosition, borders)

        when (type) {
            "double" -> {

                // double border width is divided into three parts:
                // two solid lines of 1/3 each with a 1/3 gap between them

                val strokeWidthForOneSection = (strokeWidth / 3).roundToInt().toFloat()
                // Each third is rounded to a whole unit. strokeWidth 9 gives sections of 3 and a
                // second-line offset of 6; strokeWidth 5 gives 5/3 ≈ 1.67, rounded to 2, and an
                // offset of 4.
                val topPositionOfSecondLine = strokeWidthForOneSection * 2
                // The second line is shortened by the offset at both ends. With strokeWidth 9,
                // inner position, left 0, top 0 and width 100, the first adjustment gives left
                // 4.5, top 4.5 and width 91, so this line is 91 - 12 = 79 wide.
                val widthOfSecondLine = (posToDrawBorderOpt.width
                    ?: width) - (topPositionOfSecondLine.times(2))

                baseBorders.drawBorderTop(
                    canvas,
                    posToDrawBorderOpt.left,
                    posToDrawBorderOpt.top,
                    posToDrawBorderOpt.width ?: width,
                    "solid",
                    strokeWidthForOneSection,
                    color,
                    borderRadius,
                    leftAngledVertex,
                    rightAngledVertex,
                    drawingContext
                )
                // Moving down and right by the offset puts the second line inside the first; in
                // the example it starts at left 10.5, top 10.5 before the second adjustment.
                posToDrawBorderOpt.width = widthOfSecondLine
                posToDrawBorderOpt.left += topPositionOfSecondLine
                posToDrawBorderOpt.top += topPositionOfSecondLine
                // The second adjustment runs on the already shifted position, with all widths
                // divided by three. In the inner example mid becomes 1.5, giving left 12, top 12
                // and width 76.
                getBorderPosition(posToDrawBorderOpt, borderPosition, borders, true)
                baseBorders.drawBorderTop(
                    canvas,
                    posToDrawBorderOpt.left,
                    posToDrawBorderOpt.top,
                    posToDrawBorderOpt.width ?: width,
                    "solid",
                    strokeWidthForOneSection,
                    color,
                    borderRadius,
                    leftAngledVertex,
                    rightAngledVertex,
                    drawingContext
                )
            }

            else -> {

                // Types other than "double", including "solid" and any other string, reach
                // baseBorders unchanged with the full stroke width.
                baseBorders.drawBorderTop(
                    canvas,
                    posToDrawBorderOpt.left,
                    posToDrawBorderOpt.top,
                    posToDrawBorderOpt.width ?: width,
                    type,
                    strokeWidth,
                    color,
                    borderRadius,
                    leftAngledVertex,
                    rightAngledVertex,
                    drawingContext
                )
            }
        }

    }

    /**
     * Follows the same flow as drawBorderTop, with top being the bottom edge line of the box.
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
        borderPosition: ZWBorderPosition = ZWBorderPosition.inner,
        borders: CanvasBorders,
        leftAngledVertex: Boolean = true,
        rightAngledVertex: Boolean = true,
        drawingContext: ZWDrawingContextApi
    ) {
        if (strokeWidth == 0f || type == "none") return
        val posToDrawBorderOpt =
            ZWBorderDrawPosition(left, top, null, width, strokeWidth, "bottom")
        // For a bottom side, inner placement moves the line up by half the stroke and outer
        // placement moves it down.
        getBorderPosition(posToDrawBorderOpt, borderPosition, borders)

        when (type) {
            "double" -> {

                // double border width is divided into three parts:
                // two solid lines of 1/3 each with a 1/3 gap between them

                val strokeWidthForOneSection = (strokeWidth / 3).roundToInt().toFloat()
                val topPositionOfSecondLine = strokeWidthForOneSection * 2
                val widthOfSecondLine = (posToDrawBorderOpt.width
                    ?: width) - (topPositionOfSecondLine.times(2))

                baseBorders.drawBorderBottom(
                    canvas,
                    posToDrawBorderOpt.left,
                    posToDrawBorderOpt.top,
                    posToDrawBorderOpt.width ?: width,
                    "solid",
                    strokeWidthForOneSection,
                    color,
                    borderRadius,
                    leftAngledVertex,
                    rightAngledVertex,
                    drawingContext
                )
                posToDrawBorderOpt.width = widthOfSecondLine
                posToDrawBorderOpt.left += topPositionOfSecondLine
                // On the bottom side the second line moves up, toward the interior, while still
                // moving right by the same offset.
                posToDrawBorderOpt.top -= topPositionOfSecondLine
                getBorderPosition(posToDrawBorderOpt, borderPosition, borders, true)
                baseBorders.drawBorderBottom(
                    canvas,
                    posToDrawBorderOpt.left,
                    posToDrawBorderOpt.top,
                    posToDrawBorderOpt.width ?: width,
                    "solid",
                    strokeWidthForOneSection,
                    color,
                    borderRadius,
                    leftAngledVertex,
                    rightAngledVertex,
                    drawingContext
                )
            }

            else -> {
                baseBorders.drawBorderBottom(
                    canvas,
                    posToDrawBorderOpt.left,
                    posToDrawBorderOpt.top,
                    posToDrawBorderOpt.width ?: width,
                    type,
                    strokeWidth,
                    color,
                    borderRadius,
                    leftAngledVertex,
                    rightAngledVertex,
                    drawingContext
                )
            }
        }

    }

    /**
     * Mirrors drawBorderTop for the vertical left side: the position carries a height instead of a
     * width, and the vertex flags refer to the top and bottom corners.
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
        borderPosition: ZWBorderPosition = ZWBorderPosition.inner,
        borders: CanvasBorders,
        topAngledVertex: Boolean = true,
        bottomAngledVertex: Boolean = true,
        drawingContext: ZWDrawingContextApi
    ) {
        if (strokeWidth == 0f || type == "none") return

        // For vertical sides the width is null, so the width adjustments in getBorderPosition
        // leave it null through the safe calls.
        val posToDrawBorderOpt =
            ZWBorderDrawPosition(left, top, height, null, strokeWidth, "left")
        getBorderPosition(posToDrawBorderOpt, borderPosition, borders)
        when (type) {
            "double" -> {

                // double border width is divided into three parts:
                // two solid lines of 1/3 each with a 1/3 gap between them

                val strokeWidthForOneSection = (strokeWidth / 3).roundToInt().toFloat()
                val topPositionOfSecondLine = strokeWidthForOneSection * 2
                // The second line's height shrinks by twice the offset. strokeWidth 6 gives
                // sections of 2, an offset of 4, and a height 8 shorter than the adjusted first
                // line.
                val heightOfSecondLine = (posToDrawBorderOpt.height
                    ?: height) - (topPositionOfSecondLine.times(2))
                baseBorders.drawBorderLeft(
                    canvas,
                    posToDrawBorderOpt.left,
                    posToDrawBorderOpt.top,
                    posToDrawBorderOpt.height ?: height,
                    "solid",
                    strokeWidthForOneSection,
                    color,
                    borderRadius,
                    topAngledVertex,
                    bottomAngledVertex,
                    drawingContext
                )
                posToDrawBorderOpt.height = heightOfSecondLine
                // The left side moves right and down by the offset, which keeps the second line
                // inside the first and centred along it.
                posToDrawBorderOpt.left += topPositionOfSecondLine
                posToDrawBorderOpt.top += topPositionOfSecondLine
                getBorderPosition(posToDrawBorderOpt, borderPosition, borders, true)
                baseBorders.drawBorderLeft(
                    canvas,
                    posToDrawBorderOpt.left,
                    posToDrawBorderOpt.top,
                    posToDrawBorderOpt.height ?: height,
                    "solid",
                    strokeWidthForOneSection,
                    color,
                    borderRadius,
                    topAngledVertex,
                    bottomAngledVertex,
                    drawingContext
                )
            }

            else -> {

                baseBorders.drawBorderLeft(
                    canvas,
                    posToDrawBorderOpt.left,
                    posToDrawBorderOpt.top,
                    posToDrawBorderOpt.height ?: height,
                    type,
                    strokeWidth,
                    color,
                    borderRadius,
                    topAngledVertex,
                    bottomAngledVertex,
                    drawingContext
                )
            }
        }

    }

    /**
     * Mirrors drawBorderLeft for the right side, with left being the right edge line of the box.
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
        borderPosition: ZWBorderPosition = ZWBorderPosition.inner,
        borders: CanvasBorders,
        topAngledVertex: Boolean = true,
        bottomAngledVertex: Boolean = true,
        drawingContext: ZWDrawingContextApi
    ) {
        if (strokeWidth == 0f || type == "none") return

        val posToDrawBorderOpt =
            ZWBorderDrawPosition(left, top, height, null, strokeWidth, "right")
        getBorderPosition(posToDrawBorderOpt, borderPosition, borders)

        when (type) {
            "double" -> {

                // double border width is divided into three parts:
                // two solid lines of 1/3 each with a 1/3 gap between them

                val strokeWidthForOneSection = (strokeWidth / 3).roundToInt().toFloat()
                val topPositionOfSecondLine = strokeWidthForOneSection * 2
                val heightOfSecondLine = (posToDrawBorderOpt.height
                    ?: height) - (topPositionOfSecondLine.times(2))
                baseBorders.drawBorderRight(
                    canvas,
                    posToDrawBorderOpt.left,
                    posToDrawBorderOpt.top,
                    posToDrawBorderOpt.height ?: height,
                    "solid",
                    strokeWidthForOneSection,
                    color,
                    borderRadius,
                    topAngledVertex,
                    bottomAngledVertex,
                    drawingContext
                )
                posToDrawBorderOpt.height = heightOfSecondLine
                // On the right side the second line moves left, toward the interior.
                posToDrawBorderOpt.left -= topPositionOfSecondLine
                posToDrawBorderOpt.top += topPositionOfSecondLine
                getBorderPosition(posToDrawBorderOpt, borderPosition, borders, true)
                baseBorders.drawBorderRight(
                    canvas,
                    posToDrawBorderOpt.left,
                    posToDrawBorderOpt.top,
                    posToDrawBorderOpt.height ?: height,
                    "solid",
                    strokeWidthForOneSection,
                    color,
                    borderRadius,
                    topAngledVertex,
                    bottomAngledVertex,
                    drawingContext
                )
            }

            else -> {

                baseBorders.drawBorderRight(
                    canvas,
                    posToDrawBorderOpt.left,
                    posToDrawBorderOpt.top,
                    posToDrawBorderOpt.height ?: height,
                    type,
                    strokeWidth,
                    color,
                    borderRadius,
                    topAngledVertex,
                    bottomAngledVertex,
                    drawingContext
                )
            }
        }

    }


    /**
     * Shifts and resizes borderDrawPosition in place for the side it names and returns the same
     * object. inner moves the line half a stroke inward and shortens it by a full stroke. outer
     * moves it half a stroke outward and lengthens it using the neighbouring widths. Any other
     * value keeps the line on the edge and only balances its ends. A side string other than the
     * four handled leaves the position unchanged.
     */
    private fun getBorderPosition(
        borderDrawPosition: ZWBorderDrawPosition,
        borderPosition: ZWBorderPosition,
        borders: CanvasBorders,
        isDoubleBorder: Boolean = false
    ): ZWBorderDrawPosition {

        // here calculate the position of the border based on the border position and border drawPosition
        // calculate correct position for each side of the border



        var strokeWidth = borderDrawPosition.strokeWidth
        // mid, half the stroke width, is the distance by which inner and outer placement move the
        // line off the given edge.
        var mid = strokeWidth / 2

        // A missing neighbouring side counts as width 0, so each difference below then compares
        // one side's width with zero.
        var topWidth = borders.top?.width ?: 0f
        var leftWidth = borders.left?.width ?: 0f
        var rightWidth = borders.right?.width ?: 0f

        var bottomWidth = borders.bottom?.width ?: 0f

        // For the second line of a double border, every width, including this side's stroke, is
        // measured in thirds: a 9-wide stroke becomes 3, with mid 1.5. Here the division is exact,
        // while the drawn section width was rounded.
        if (isDoubleBorder) {
            topWidth /= 3
            leftWidth /= 3
            rightWidth /= 3
            bottomWidth /= 3

            strokeWidth /= 3
            mid = strokeWidth / 2
        }


        // A positive difference means the vertical side is wider than the horizontal one at that
        // corner; left 4 and top 2 give leftTopDiff 2.
        val leftTopDiff = leftWidth - topWidth
        val rightTopDiff = rightWidth - topWidth

        val leftBottomDiff = leftWidth - bottomWidth
        val rightBottomDiff = rightWidth - bottomWidth

        when (borderPosition) {
            ZWBorderPosition.inner -> {

                // The perpendicular length is null, and the safe-call minus keeps it null, so only
                // the length along the side changes.
                when (borderDrawPosition.side) {
                    "top" -> {
                        // Example: top 0, left 0, width 100 and strokeWidth 4 give top 2, left 2
                        // and width 96.
                        borderDrawPosition.top = borderDrawPosition.top + mid
                        borderDrawPosition.left = borderDrawPosition.left + mid
                        borderDrawPosition.width = borderDrawPosition.width?.minus(strokeWidth)

                    }

                    "bottom" -> {
                        borderDrawPosition.top = borderDrawPosition.top - mid
                        borderDrawPosition.left = borderDrawPosition.left + mid
                        borderDrawPosition.width = borderDrawPosition.width?.minus(strokeWidth)
                    }

                    "left" -> {
                        borderDrawPosition.top = borderDrawPosition.top + mid
                        borderDrawPosition.left = borderDrawPosition.left + mid
                        borderDrawPosition.height = borderDrawPosition.height?.minus(strokeWidth)
                    }

                    "right" -> {
                        borderDrawPosition.top = borderDrawPosition.top + mid
                        borderDrawPosition.left = borderDrawPosition.left - mid
                        borderDrawPosition.height = borderDrawPosition.height?.minus(strokeWidth)
                    }
                }
            }

            ZWBorderPosition.outer -> {

                when (borderDrawPosition.side) {
                    "top" -> {

                        // Example with top width 2 (mid 1), left 4 and right 6: leftTopDiff is 2
                        // and rightTopDiff is 4, so top moves up 1, left moves out 3 and width
                        // grows by 4 + 4 = 8.
                        borderDrawPosition.top = borderDrawPosition.top - mid
                        borderDrawPosition.left = borderDrawPosition.left - (mid + (leftTopDiff))
                        borderDrawPosition.width =
                            borderDrawPosition.width?.plus(leftWidth + rightTopDiff)
                    }

                    "bottom" -> {
                        // As in the top case, but the line moves down below the edge and the
                        // differences are taken against the bottom width.
                        borderDrawPosition.top = borderDrawPosition.top + mid
                        borderDrawPosition.left =
                            borderDrawPosition.left - (mid + (leftBottomDiff))
                        borderDrawPosition.width =
                            borderDrawPosition.width?.plus(leftWidth + rightBottomDiff)
                    }

                    "left" -> {
                        // Subtracting (mid - leftTopDiff) raises the start by half the stroke and
                        // lowers it by how much wider the left side is than the top. With left 4
                        // (mid 2), top 2 and bottom 2, top changes by 0, and the height changes by
                        // topWidth - leftBottomDiff = 0.
                        borderDrawPosition.top = borderDrawPosition.top - (mid - (leftTopDiff))
                        borderDrawPosition.left = borderDrawPosition.left - mid
                        borderDrawPosition.height =
                            borderDrawPosition.height?.plus(topWidth - leftBottomDiff)
                    }

                    "right" -> {
                        borderDrawPosition.top = borderDrawPosition.top - (mid - (rightTopDiff))
                        borderDrawPosition.left = borderDrawPosition.left + mid
                        borderDrawPosition.height =
                            borderDrawPosition.height?.plus(topWidth - rightBottomDiff)
                    }
                }


            }

            else -> {
                // Only the length along each side changes here: the line stays on the given edge,
                // and its ends move by half the difference between the corner widths.
                when (borderDrawPosition.side) {
                    "top" -> {

                        // Example with left 4, top 2 and right 6: left moves back 1, and width
                        // grows by 1 + 2 = 3.
                        borderDrawPosition.left = borderDrawPosition.left - (leftTopDiff / 2)
                        borderDrawPosition.width =
                            borderDrawPosition.width?.plus((leftTopDiff / 2) + (rightTopDiff / 2))
                    }

                    "bottom" -> {
                        borderDrawPosition.left =
                            borderDrawPosition.left - (leftBottomDiff / 2)
                        borderDrawPosition.width =
                            borderDrawPosition.width?.plus((leftBottomDiff / 2) + (rightBottomDiff / 2))
                    }

                    "left" -> {
                        // Subtracting a negated half difference adds leftTopDiff / 2; with left 4
                        // and top 2 the start moves down 1.
                        borderDrawPosition.top = borderDrawPosition.top - (-(leftTopDiff) / 2)
                        // With left 4, top 2 and bottom 2, both differences are 2, so the height
                        // changes by -1 - 1 = -2.
                        borderDrawPosition.height =
                            borderDrawPosition.height?.plus((-(leftBottomDiff) / 2) -(leftTopDiff / 2))
                    }

                    "right" -> {
                        // The right side uses the same form with rightTopDiff and rightBottomDiff
                        // in place of the left-side differences.
                        borderDrawPosition.top = borderDrawPosition.top - (-(rightTopDiff) / 2)
                        borderDrawPosition.height =
                            borderDrawPosition.height?.plus((-(rightTopDiff) / 2) -(rightBottomDiff / 2))
                    }
                }
            }
        }
        // Returns the same instance that was passed in; the side methods rely only on the in-place
        // changes.
        return borderDrawPosition
    }
}

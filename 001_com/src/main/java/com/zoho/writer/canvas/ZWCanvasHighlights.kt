/*
 * Draws a list of rectangles onto a Skia canvas in one of three highlight shapes chosen by
 * style.type: filled rectangles, filled rectangles with 2-unit rounded corners, or a stroked wavy
 * underline along each rectangle's bottom edge. In every branch the drawing color comes from
 * style.color. isInViewPort is a plain intersection test that callers can use to skip rectangles
 * outside the visible area.
 */
package com.zoho.writer.canvas

import com.zoho.writer.ds.ZWArrayList
import com.zoho.writer.utils.toInt

import org.jetbrains.skia.Canvas
import org.jetbrains.skia.Paint
import org.jetbrains.skia.PaintMode
import org.jetbrains.skia.Path
import org.jetbrains.skia.RRect
import org.jetbrains.skia.Rect

class ZWCanvasHighlights(
    val rects: ZWArrayList<Rect>,
    val style: ZWHighlightsStyle,
    val onFocusStyle: ZWHighlightsStyle = style,
) {

    fun isInViewPort(rect: Rect, viewPortRect: Rect): Boolean {
        return rect.intersects(viewPortRect)
    }

    fun drawHighLights(canvas: Canvas, paint: Paint){
        // Any type string other than the three below draws nothing.
        when(style.type) {
            "rect" -> {
                for (rect in rects){
                    val highlighterPaint = Paint()
                    // The color copied from paint is overwritten on the next line, so only
                    // style.color reaches the canvas.
                    highlighterPaint.color = paint.color
                    highlighterPaint.color = style.color.toInt()
                    canvas.drawRect(rect, highlighterPaint)
                }
            }

            "rounded_rect" -> {
                for (rect in rects) {
                    val highlighterPaint = Paint()
                    highlighterPaint.color = paint.color
                    highlighterPaint.color = style.color.toInt()

                    val rRect = RRect.makeXYWH(rect.left, rect.top, rect.width, rect.height, 2f)
                    canvas.drawRRect(rRect, highlighterPaint)
                }
            }

            "wavy_line" -> {
                for (rect in rects){
                    val strokeThickness = 1.2f
                    val waveAmplitude = 2f
                    val waveSegmentWidth = 4f
                    val verticalOffset = 0f

                    val underLinePaint = Paint()
                    underLinePaint.color = style.color.toInt()
                    underLinePaint.mode = PaintMode.STROKE
                    underLinePaint.strokeWidth = strokeThickness

                    val path = Path()
                    val startX = rect.left
                    val endX = rect.right
                    val baseY = rect.bottom + verticalOffset

                    path.moveTo(startX, baseY)

                    var currentX = startX
                    var waveGoesUp = true

                    // Each pass adds one quadratic curve from baseline to baseline, with its
                    // control point alternating 2 above and 2 below. For example, left 0 and right
                    // 10 give curves ending at 4 and 8, then a shorter last curve ending at 10
                    // with its control point at x 9.
                    while (currentX < endX) {
                        val segmentEndXOnBaseline = (currentX + waveSegmentWidth).coerceAtMost(endX)
                        val actualCurrentSegmentWidth = segmentEndXOnBaseline - currentX

                        // Stops on a leftover sliver narrower than 0.1, so float rounding cannot
                        // add a near-zero-width curve.
                        if (actualCurrentSegmentWidth < 0.1f) break

                        val controlX = currentX + actualCurrentSegmentWidth / 2f
                        val controlY = if (waveGoesUp) baseY - waveAmplitude else baseY + waveAmplitude

                        path.quadTo(controlX, controlY, segmentEndXOnBaseline, baseY)

                        currentX = segmentEndXOnBaseline
                        waveGoesUp = !waveGoesUp
                    }

                    if (!path.isEmpty) {
                        canvas.drawPath(path, underLinePaint)
                    }
                }
            }
        }
    }


}

/*
 * Draws a text box section onto a canvas. It moves the origin to the box's left/top and, for a
 * positive rotation, turns the canvas about the centre of the rotated bounds. It then fills the
 * background, grown by the border widths, and paints the borders through the drawing context's
 * border painter. Last, it draws each child clipped to the margins and undoes every translate and
 * save in reverse order.
 */
package com.zoho.writer.canvas.model

import com.zoho.writer.ZWColor
import com.zoho.writer.canvas.Middleware
import com.zoho.writer.canvas.ZWCanvas
import com.zoho.writer.canvas.ZWCanvasPaint
import com.zoho.writer.canvas.ZWDrawingContextApi
import com.zoho.writer.utils.ZWConcurrentMap
import com.zoho.writer.utils.toInt
import kotlinx.serialization.Serializable
import org.jetbrains.skia.Rect

@Serializable
class CanvasTextBoxSection(
    override var left: Float,
    override var top: Float,
    override var width: Float,
    override var height: Float
) : CanvasSection() {
    lateinit var type: String
    override var sectionType: String = "textbox"
    override var children: ZWConcurrentMap<String, CanvasNode> = ZWConcurrentMap()

    var borders: CanvasContainerBorders? = null
    var bgInfo: CanvasBgInfo? = CanvasBgInfo(type = "color", color = ZWColor.WHITE)
    var margin: CanvasMargin = CanvasMargin()

    var rotation: Float = 0f
    /**
     * Taken from the constructor height and width, so they match the box until reassigned; they
     * set the rotation pivot.
     */
    var rotHeight: Float = height
    var rotWidth: Float = width
    var wrapType: String = "front"
    var opacity: Int = 255

    override fun draw(canvas: ZWCanvas, paint: ZWCanvasPaint, drawingContext: ZWDrawingContextApi, middleware: Middleware?) {
        var paddingLeft = 0f
        var paddingTop = 0f
        val rect = Rect(0f, 0f, width, height)
        canvas.translate(left, top)
        // Only positive angles rotate. For example, rotWidth 200, rotHeight 100, width 160 and
        // height 80 pivot at (100,50), and shifting by (-80,-40) centres the box on that pivot.
        if (rotation > 0) {
            val cx = rotWidth / 2
            val cy = rotHeight / 2
            canvas.save()
            canvas.translate(cx, cy)
            canvas.rotate(rotation)
            paddingLeft = -(this.width / 2)
            paddingTop = -(this.height / 2)
            canvas.translate(paddingLeft, paddingTop)
        }

        paint.setAndUseNodeAlpha(opacity)

        if (drawingContext.isHFActive) {
            // Overrides the opacity alpha with 30% of it while isHFActive is set. For example, 255
            // gives 76.
            paint.setAndUseNodeAlpha((0.30 * opacity).toInt())
        }

        // background
        bgInfo?.let {
            // Border widths push the fill outward so it reaches under the borders. For example,
            // left 2 and top 1 on a 100x50 box start the rect at (-2,-1).
            val addonLeft = borders?.styles?.left?.width ?: 0f
            val addonRight = borders?.styles?.right?.width ?: 0f
            val addonTop = borders?.styles?.top?.width ?: 0f
            val addonBottom = borders?.styles?.bottom?.width ?: 0f
            if (it.type == "color"){
                // A transparent fill skips drawRect; in dark mode the paint is made transparent
                // but the rect is still drawn.
                if(it.color?.toInt() != ZWColor.TRANSPARENT.toInt()){
                    it.color?.let { color ->
                        paint.setZWColor(if(drawingContext.darkMode == true) ZWColor.TRANSPARENT else color)
                    }
                    canvas.content.drawRect(
                        Rect(
                            -addonLeft,-addonTop,width+addonRight,height+addonBottom
                        ), paint.toSkikoPaint()
                    )
                }
            }
        }
        // The first border rect, when present, replaces the box bounds field by field below.
        val borderRect = borders?.rects?.get(0)

        // paint borders
        borders?.apply {
            val top = borderRect?.top ?: rect.top
            val left = borderRect?.left ?: rect.left
            val width = borderRect?.width ?: rect.width
            val height = borderRect?.height ?: rect.height
            val bStyle = this.styles
            drawingContext.getZWCanvasBorder().apply {
                setAlpha(this@CanvasTextBoxSection.opacity)
                drawBorder(canvas, left, top, width, height, bStyle, null, bStyle.borderPosition ?: ZWBorderPosition.outer, drawingContext = drawingContext)
                // Restores the painter's alpha to the paint's previous alpha after drawing with
                // the box opacity.
                setAlpha(paint.prevAlpha)
            }
        }

        // paint child nodes
        val clipRect = Rect(margin.left, margin.top, this.width - margin.right, this.height - margin.bottom)
        canvas.save()
        canvas.clipRect(clipRect)
        children.forEach { node ->
            canvas.translate(-left, -top)
            canvas.translate(node.value.left, node.value.top)
            node.value.draw(canvas, paint, drawingContext)
            canvas.translate(-node.value.left, -node.value.top)
            canvas.translate(left, top)
        }
        paint.resetNodeAlpha()
        canvas.restore()

        if (rotation > 0) {
            canvas.translate(-paddingLeft, -paddingTop)
            canvas.restore()
        }
        canvas.translate(-left, -top)
    }
}

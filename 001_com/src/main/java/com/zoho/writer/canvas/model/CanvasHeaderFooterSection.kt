/*
 * Draws a header or footer section onto a canvas and keeps its geometry in step with another
 * instance. When the header/footer is not active, draw dims everything through the paint's node
 * alpha and restores it at the end. Floats with the behind wrap are drawn at once; the others are
 * held back so that the children, then the inline text boxes, then square images, front images,
 * square text boxes and front text boxes paint over them in that order.
 */
package com.zoho.writer.canvas.model

import com.zoho.writer.ZWWrapType
import com.zoho.writer.canvas.Middleware
import com.zoho.writer.canvas.ZWCanvas
import com.zoho.writer.canvas.ZWCanvasPaint
import com.zoho.writer.canvas.ZWDrawingContextApi
import com.zoho.writer.ds.ZWArrayList
import com.zoho.writer.utils.ZWConcurrentMap
import kotlinx.serialization.Serializable

@Serializable
class CanvasHeaderFooterSection(
    override var left: Float,
    override var top: Float,
    override var width: Float,
    override var height: Float,
) : CanvasSection(), CanvasFloatContainer {

    override var nodeID: String = ""

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    override lateinit var sectionType: String

    override var children: ZWConcurrentMap<String, CanvasNode> = ZWConcurrentMap()

    override var floatObjects = ZWCanvasFloatObjects()

    override var inlineTextBoxes: ZWConcurrentMap<String, CanvasTextBoxSection> = ZWConcurrentMap()

    override fun draw(
        canvas: ZWCanvas, paint: ZWCanvasPaint, drawingContext: ZWDrawingContextApi, middleware: Middleware?
    ) {
        // dim the header/footer while it is not active
        if(!drawingContext.isHFActive) {
            paint.setAndUseNodeAlpha(77)
        }
        // behind-wrapped floats are drawn first, the others after the content
        val frontImages = ZWArrayList<CanvasFloatImage>()
        val squareImages = ZWArrayList<CanvasFloatImage>()
        for ((_, image) in floatObjects.images) {
            // Every wrap type other than behind or front lands in the square list.
            when (image.wrapType) {
                ZWWrapType.behind -> image.draw(canvas, paint, drawingContext)
                ZWWrapType.front -> frontImages.add(image)
                else -> squareImages.add(image)
            }
        }

        val frontTextBoxes = ZWArrayList<CanvasTextBoxSection>()
        val sqaureTextBoxes = ZWArrayList<CanvasTextBoxSection>()
        for ((_, image) in floatObjects.textboxes) {
            // Text boxes compare wrap types as strings, unlike images, so any other spelling falls
            // into the square list.
            when (image.wrapType) {
                "behind" -> image.draw(canvas, paint, drawingContext)
                "front" -> frontTextBoxes.add(image)
                else -> sqaureTextBoxes.add(image)
            }
        }

        for ((_, child) in children) {
            // Translating back after each child keeps the next child's offset relative to the
            // section origin.
            canvas.translate(child.left, child.top)
            child.draw(canvas, paint, drawingContext)
            canvas.translate(-child.left, -child.top)
        }
        // drawing inline textboxes

        for ((_, textbox) in inlineTextBoxes) {
            textbox.draw(canvas, paint, drawingContext)
        }

        for (image in squareImages) {
            image.draw(canvas, paint, drawingContext)
        }

        // Front images come after square images so they sit above them, yet all text boxes are
        // drawn later still and cover any image.
        for (image in frontImages) {
            image.draw(canvas, paint, drawingContext)
        }
        for (textBox in sqaureTextBoxes) {
            textBox.draw(canvas, paint, drawingContext)
        }
        for (textBox in frontTextBoxes) {
            textBox.draw(canvas, paint, drawingContext)
        }
        // restoring paint alpha value that was changed for the inactive header/footer.
        if (!drawingContext.isHFActive) {
            // This must see the same isHFActive value as the earlier check, or the alpha stays
            // altered.
            paint.resetNodeAlpha()
        }
    }

    /**
     * Only position and size are copied; nodeID, children and floats are left as they are.
     */
    fun update(headerFooterSection: CanvasHeaderFooterSection) {
        this.left = headerFooterSection.left
        this.top = headerFooterSection.top
        this.width = headerFooterSection.width
        this.height = headerFooterSection.height
    }
}

/*
 * Paints one table cell on a ZWCanvas, first its background and then its border. An image
 * background is drawn in place of the colour fill. The border comes from the first rect in
 * borders, falling back to the cell's own bounds. The shared border styles are changed for the
 * duration of the border call and then restored.
 */
package com.zoho.writer.canvas.model

import com.zoho.writer.ZWColor
import com.zoho.writer.canvas.Middleware
import com.zoho.writer.canvas.ZWCanvas
import com.zoho.writer.canvas.ZWCanvasPaint
import com.zoho.writer.canvas.ZWDrawingContextApi
import com.zoho.writer.utils.toInt

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

import org.jetbrains.skia.Image
import org.jetbrains.skia.Rect

@Serializable
class CanvasCell(
    override var left: Float,
    override var top: Float,
    override var width: Float,
    override var height: Float,
    val cellMatrixData: CellMatrixData
) : CanvasContainer() {
    var children: HashMap<String, CanvasNode> = HashMap()
    override var bgc: ZWColor = ZWColor.TRANSPARENT
    @Transient
    var background: Image? = null
    override var borders: CanvasContainerBorders? = null
    override fun draw(
        canvas: ZWCanvas,
        paint: ZWCanvasPaint,
        drawingContext: ZWDrawingContextApi,
        middleware: Middleware?
    ) {
        // rect starts at the origin and is used for the fill, while absRect uses the cell's
        // position in the table and fills in any missing border geometry.
        val rect = Rect.makeWH(width, height)
        val absRect = Rect.makeXYWH(left, top, width, height)
        // The colour fill is skipped when bgc converts to 0 or dark mode is on, and it goes to a
        // different canvas layer than the image.
        if (background != null) {
            canvas.content.drawImageRect(background!!, rect)
        } else if (bgc.toInt() != 0 && !drawingContext.darkMode) {

            paint.setZWColor(bgc)
            canvas.background.drawRect(rect, paint.toSkikoPaint())
        }
        // The border coordinates below are absolute, so this shift puts them into the cell's local
        // space.
        canvas.translate(-left, -top)
        val borderRect = borders?.rects?.get(0)
        if (borders != null) {
            val borders = borders!!
            val top = borderRect?.top ?: absRect.top
            val left = borderRect?.left ?: absRect.left
            val width = borderRect?.width  ?: absRect.width
            val height = borderRect?.height ?: absRect.height
            val border = borders.styles
            val radius: Float? = null
            val col = cellMatrixData.cellPositionMatrix.col
            val row = cellMatrixData.cellPositionMatrix.row
            // Kept so the changes to the shared styles object can be undone after drawing.
            val savedRight = borders.styles.right
            val savedBottom = borders.styles.bottom
            // Only the last column and last row keep their right and bottom borders
            if (col != cellMatrixData.tableMatrix.cols - 1) {
                borders.styles.right = null
            }
            if (row != cellMatrixData.tableMatrix.rows - 1) {
                borders.styles.bottom = null
            }
            drawingContext.getZWCanvasBorder().drawBorder(
                canvas,
                left,
                top,
                width,
                height,
                border,
                radius,
                border.borderPosition ?: ZWBorderPosition.outer,
                border.endToEndBorder
                    ?: true,
                drawingContext
            )
            borders.styles.right = savedRight
            borders.styles.bottom = savedBottom
        }
        // Here left and top are the cell's properties again, so this reverses the earlier shift.
        canvas.translate(left, top)
    }
}

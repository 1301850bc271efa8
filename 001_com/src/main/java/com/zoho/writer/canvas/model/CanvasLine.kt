/*
 * Holds a laid-out line's box, content metrics and optional styles, and draws it through its
 * sub-lines. draw shifts the canvas origin to the line, lets each sub-line draw relative to it,
 * then reverses every shift.
 */
package com.zoho.writer.canvas.model

import com.zoho.writer.canvas.Middleware
import com.zoho.writer.canvas.ZWCanvas
import com.zoho.writer.canvas.ZWCanvasPaint
import com.zoho.writer.canvas.ZWDrawingContextApi
import com.zoho.writer.ds.ZWArrayList
import korlibs.io.lang.parseInt
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * The borders field is transient, so it is not serialized and decodes as null.
 */
@Serializable
class CanvasLine(override var left: Float,
                 override var top: Float,
                 override var width: Float,
                 override var height: Float,
                 val contentLeft: Float,
                 val contentTop: Float,
                 val baseLine: Float,
                 val backgroundStyles: ZWLineBgStyles? = null,
                 val paddingStyles: CanvasLinePaddingStyles? = null,
                 @Transient
                 val borders: BorderProps? = null,
                 var spacingBefore: Float? = null) : CanvasNode() {

    /**
     * Sub-lines draw in list order, so later ones paint over earlier ones.
     */
    var subLines: ZWArrayList<CanvasSubLine> = ZWArrayList()

    override fun draw(canvas: ZWCanvas, paint: ZWCanvasPaint, drawingContext : ZWDrawingContextApi, middleware: Middleware?) {
        val sb = spacingBefore
        val sbv = sb ?: 0f
        // A null spacingBefore counts as zero; top 20 with spacingBefore 5 draws at 25.
        val lineTop = top + sbv
        canvas.translate(left, lineTop)
        val paddingLeft = paddingStyles?.paddingLeft ?: 0f
        canvas.translate(-paddingLeft, 0F)

        // This shift cancels the -paddingLeft one, so only paddingTop moves sub-lines: left 10,
        // paddingLeft 4, paddingTop 2 puts the origin at (10, lineTop + 2).
        if (paddingStyles != null) {
            canvas.translate(paddingStyles.paddingLeft, paddingStyles.paddingTop)
        }
        subLines.forEach { subline ->
            subline.draw(canvas, paint, drawingContext, middleware)
        }

        if (paddingStyles != null) {
            canvas.translate(-paddingStyles.paddingLeft, -paddingStyles.paddingTop)
        }

        canvas.translate(paddingLeft, 0F)

        canvas.translate(-left, -lineTop)
    }

    // Falls back to opaque black when the colour is missing or cannot be parsed.
    fun getColor(color: String?): Int {
        return try {
            if (color == null) {
                -16777216
            } else {
                color.parseInt()
            }
        } catch (e: Exception) {
            -16777216
        }
    }
}

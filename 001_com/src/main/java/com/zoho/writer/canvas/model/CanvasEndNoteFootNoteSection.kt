/*
 * Draws a separator rule for an end-note or foot-note section, but only when it is marked as the
 * first note view; the children map is kept here but this draw method never renders it.
 */
package com.zoho.writer.canvas.model

import com.zoho.writer.ZWColor
import com.zoho.writer.canvas.Middleware
import com.zoho.writer.canvas.ZWCanvas
import com.zoho.writer.canvas.ZWCanvasPaint
import com.zoho.writer.canvas.ZWDrawingContextApi
import com.zoho.writer.utils.ZWConcurrentMap
import kotlinx.serialization.Serializable

@Serializable
class CanvasEndNoteFootNoteSection(override var left:Float, override var top:Float, override var width:Float, override var height:Float): CanvasSection() {
    override var nodeID: String = ""
    override lateinit var sectionType:String;
    override var children: ZWConcurrentMap<String, CanvasNode>  = ZWConcurrentMap()
    var isFirstNoteView = false

    override fun draw(
        canvas: ZWCanvas,
        paint: ZWCanvasPaint,
        drawingContext: ZWDrawingContextApi,
        middleware: Middleware?
    ) {
        if(this.isFirstNoteView){
            canvas.translate(left,top);
            val endNoteFootNoteLineHRPaddingBottom = 5f
            // The rule starts 5 units above the section top and spans half its width, so a
            // 200-wide section gets a 100-wide, 1-high line.
            val noteViewLine = CanvasHR(0f,-endNoteFootNoteLineHRPaddingBottom, width/2,1f)
            noteViewLine.color = ZWColor(80,80,80)
            canvas.translate(noteViewLine.left,noteViewLine.top)
            noteViewLine.draw(canvas, paint, drawingContext)
            // Translations are undone in reverse order so that later drawing on the canvas keeps
            // the caller's origin.
            canvas.translate(-noteViewLine.left,-noteViewLine.top)
            canvas.translate(-left,-top)
        }
    }
}

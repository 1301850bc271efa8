/*
 * Paints one styled run of text onto a Skia canvas and can strip range marker characters from its
 * content. draw lowers the canvas origin by lineHeight, calls drawText, then raises it back, so
 * drawText works in that shifted space. drawText resolves a Font from the block's style through
 * the drawing context and adjusts it for bold, italic and super/subscript. It then paints the
 * background, underline, strikethrough and text in that order, all sharing one paint.
 * removeRangeChars changes content in place and plays no part in drawing.
 */
package com.zoho.writer.canvas.model

import com.zoho.writer.ZWColor
import com.zoho.writer.canvas.Middleware
import com.zoho.writer.canvas.ZWCanvas
import com.zoho.writer.canvas.ZWCanvasPaint
import com.zoho.writer.canvas.ZWDrawingContextApi
import com.zoho.writer.utils.ptIntToPx
import korlibs.memory.toIntCeil
import java.util.Locale
import kotlinx.serialization.Serializable
import org.jetbrains.skia.Canvas
import org.jetbrains.skia.Font
import org.jetbrains.skia.FontWeight
import org.jetbrains.skia.TextLine

@Serializable
class CanvasTextBlock(
    override var left: Float,
    override var top: Float,
    override var width: Float,
    override var height: Float,
    var lineHeight: Float,
    var baseLine: Float,
    var content: String,
    @Serializable(with = CanvasBlockStyleSerializer::class)
    override var style: CanvasBlockStyle = CanvasTextBlockStyle(),
) : CanvasBlock() {

    override fun draw(canvas: ZWCanvas, paint: ZWCanvasPaint, drawingContext: ZWDrawingContextApi, middleware: Middleware?) {
        // Both translations must cancel, or every block drawn afterwards on this canvas would be
        // offset.
        canvas.translate(0f, lineHeight)
        drawText(paint, canvas.content, drawingContext, middleware)
        canvas.translate(0f, -lineHeight)
    }

    private fun drawText(paint: ZWCanvasPaint, canvas: Canvas, drawingContext: ZWDrawingContextApi, middleware: Middleware?) {
        // Throws ClassCastException if style is any other CanvasBlockStyle subtype.
        val canvasStyle = style as CanvasTextStyle
        val font = Font()
        font.setTypeface(
                drawingContext.getTypeFace(
                        canvasStyle.ff,
                        canvasStyle.fw_i,
                        if (canvasStyle.isItalics) "italic" else "regular"
                )
        )
        var baseLineTopPosPt = baseLine
        val pxSize = canvasStyle.size.ptIntToPx()
        font.size = pxSize

        var lineSpacingTop = font.metrics.ascent
        // Emboldening is synthetic and applies only when the resolved typeface is normal weight,
        // meaning no real bold face came back.
        if(canvasStyle.isBold && font.typeface?.fontStyle?.weight == FontWeight.NORMAL){
            font.isEmboldened = true
        }

        if (canvasStyle.isItalics && font.typeface?.isItalic == false) {
            font.skewX = -0.25f // Synthetic italic when the typeface has no italic variant
        }
        // Example: size 18px becomes 12px, then the baseline moves by the descent and by the
        // strikeout position, doubled for superscript. The ascent is the fallback when the
        // position is null.
        if (canvasStyle.isSuperScript || canvasStyle.isSubScript) {
            font.size = pxSize * (2f / 3f)
            lineSpacingTop = font.metrics.ascent
            baseLineTopPosPt -= font.metrics.descent

            val st = font.metrics.strikeoutPosition ?: lineSpacingTop
            val shift = if (canvasStyle.isSuperScript) st * 2 else st
            baseLineTopPosPt -= (shift)
        }
        if (canvasStyle.charSpace != 0f)
        {
        }
        canvasStyle.bgc?.let {
            if (it != ZWColor.TRANSPARENT) {
                paint.setZWColor(it)
                // The translation is undone around the rectangle so getRect is drawn in the
                // untranslated space.
                canvas.translate(0f, -lineHeight)
                canvas.drawRect(getRect(), paint.toSkikoPaint())
                canvas.translate(0f, lineHeight)
            }
        }
        // Dark mode ignores fgc. The colour is set before the decorations so the lines match the
        // text.
        paint.setZWColor(if (drawingContext.darkMode) ZWColor.WHITE else canvasStyle.fgc)
        if (canvasStyle.isUnderline) {
            val thickness = font.metrics.underlineThickness?.toIntCeil() ?: 1
            val him = baseLineTopPosPt - (thickness * 3 / 2f)
            paint.strokeWidth = thickness.toFloat()
            canvas.drawLine(left, -him,right, -him, paint.toSkikoPaint())
        }

        if (canvasStyle.isStrikeThrough) {
            val thickness = font.metrics.strikeoutThickness?.toIntCeil() ?: 1
            // A missing strikeout position falls back to 1 after negation.
            val strikeoutPosition = -(font.metrics.strikeoutPosition ?: -1f)
            val step = baseLineTopPosPt + strikeoutPosition + thickness
            paint.strokeWidth = thickness.toFloat()
            canvas.drawLine(left, -step, right, -step, paint.toSkikoPaint())
        }

        if (canvasStyle.isSmallCaps) {
            val smallCapsScaleFactor = 0.75f
            // This new Font takes only the typeface and size, so the emboldening and skew set on
            // font are not carried over.
            val smallCapFont = Font(font.typeface, pxSize * smallCapsScaleFactor)
            var currentX = left
            val currentY = -baseLineTopPosPt
            content.uppercase(Locale.ROOT).forEach { char ->
                val line = TextLine.make(char.toString(), smallCapFont)
                canvas.drawTextLine(line, currentX, currentY, paint.toSkikoPaint())
                // Each uppercased character is measured and placed on its own, with no kerning
                // between characters.
                currentX += line.width
                line.close() // Dispose the Line after drawing the character
            }
            smallCapFont.close()
        } else {
            // Closes the font here because the early return skips the final close.
            if(content.isEmpty()) { font.close(); return }
            val baseTopPosPx = top - baseLineTopPosPt

            // The middleware runs only on this path, before the text is drawn.
            middleware?.execute(arrayOf(canvas, nodeID))
            // The synthetic-bold flag repeats the test above so that cached blobs keep emboldened
            // and plain fonts apart.
            val textBlob = drawingContext.getTextBlobFromCache(
                    content,
                    font,
                    canvasStyle.ff,
                    font.size,
                    canvasStyle.fw_i,
                    canvasStyle.isItalics,
                    canvasStyle.isBold && font.typeface?.fontStyle?.weight == FontWeight.NORMAL,
                    canvasStyle.isSuperScript,
                    canvasStyle.isSubScript
            )
            // A null blob draws nothing, and no error is reported.
            if (textBlob != null) {
                canvas.drawTextBlob(textBlob, left, baseTopPosPx, paint.toSkikoPaint())
            }
        }
        font.close()
    }

    // Strips the range marker control characters U+000E and U+000F
    fun removeRangeChars() {
        // filter builds a new string, which replaces content.
        content = content.filter { it != '\u000e' && it != '\u000f' }
    }
}

package com.zoho.writer.canvas

import org.jetbrains.skia.Canvas
import org.jetbrains.skia.Rect

/**
 * A composite canvas that applies every transform and clip to both of its canvases.
 * Draws content to the content canvas and cell highlights to the background canvas.
 * @param content The content canvas (for drawing text, shapes, etc.)
 * @param background The background highlight canvas
 */
class ZWCanvas(
    val content: Canvas,
    val background: Canvas
) {
    /**
     * Every operation is applied to both canvases in the same order, so their matrices and clips
     * stay identical. Drawing setup done on one canvas directly puts them out of step.
     */
    fun translate(x: Float, y: Float) {
        content.translate(x, y)
        background.translate(x, y)
    }

    fun rotate(angle: Float) {
        content.rotate(angle)
        background.rotate(angle)
    }

    fun rotate(angle: Float, x: Float, y: Float) {
        content.rotate(angle, x, y)
        background.rotate(angle, x, y)
    }

    fun clipRect(rect: Rect) {
        content.clipRect(rect)
        background.clipRect(rect)
    }

    fun clipRect(left: Float, top: Float, right: Float, bottom: Float) {
        clipRect(Rect(left, top, right, bottom))
    }

    fun scale(scaleX: Float, scaleY: Float) {
        content.scale(scaleX, scaleY)
        background.scale(scaleX, scaleY)
    }

    /**
     * Each save must be paired with restore, which pops both canvases together.
     */
    fun save() {
        content.save()
        background.save()
    }

    fun restore() {
        content.restore()
        background.restore()
    }
}

/*
 * Wraps one Skia Paint, passes the stroke, dither and anti-alias settings straight through, and
 * adds an optional per-node alpha that can override the alpha of colors set on the paint. The
 * override is switched on by setAndUseNodeAlpha or shouldUseNodeAlpha. While it is on, colors set
 * through color or setZWColor have their alpha replaced by nodeAlpha. Both switches first store
 * the paint's current alpha in prevAlpha, and resetNodeAlpha writes that value back. Drawing code
 * reads the wrapped paint through toSkikoPaint.
 */
package com.zoho.writer.canvas

import com.zoho.writer.ZWColor
import com.zoho.writer.utils.toInt
import org.jetbrains.skia.Paint
import org.jetbrains.skia.PaintStrokeCap
import org.jetbrains.skia.PaintStrokeJoin
import org.jetbrains.skia.PathEffect

class ZWCanvasPaint {
    private var paint: Paint
    /**
     * Alpha (0 to 255) written over a color's own alpha while shouldUseNodeAlpha is true.
     */
    private var nodeAlpha = 255
    private var shouldUseNodeAlpha = false
    /**
     * Paint alpha captured when node alpha was last switched, so resetNodeAlpha can put it back.
     */
    var prevAlpha = 255
        private set

    val alpha: Int
        get() = paint.alpha

    init {
        paint = Paint()
    }

    var isAntiAlias: Boolean
        get() = paint.isAntiAlias
        set(value) {
            paint.isAntiAlias = value
        }

    var isDither: Boolean
        get() = paint.isDither
        set(value) {
            paint.isDither = value
        }

    var strokeCap: PaintStrokeCap
        get() = paint.strokeCap
        set(value) {
            paint.strokeCap = value
        }

    var strokeJoin: PaintStrokeJoin
        get() = paint.strokeJoin
        set(value) {
            paint.strokeJoin = value
        }

    var strokeWidth: Float
        get() = paint.strokeWidth
        set(value) {
            paint.strokeWidth = value
        }

    var pathEffect: PathEffect?
        get() = paint.pathEffect
        set(value) {
            paint.pathEffect = value
        }

    var color: Int
        get() = paint.color
        set(value) {
            // Assigning an ARGB color also replaces the paint's alpha, so the node alpha must be
            // applied again afterwards: color 0x80FF0000 with nodeAlpha 64 ends with alpha 64, not
            // 128.
            paint.color = value
            if(shouldUseNodeAlpha){
                paint.alpha = nodeAlpha
            }
        }

    fun shouldUseNodeAlpha(useNodeAlpha: Boolean){
        shouldUseNodeAlpha = useNodeAlpha
        prevAlpha = paint.alpha
    }

    fun setAndUseNodeAlpha(nodeAlpha: Int) {
        this.nodeAlpha = nodeAlpha
        shouldUseNodeAlpha = true
        prevAlpha = paint.alpha
        // The override also takes effect on the color already set, not only on later ones.
        paint.alpha = this.nodeAlpha
    }

    fun setZWColor(color: ZWColor) {
        val alpha = color.alpha
        paint.color = color.toInt()
        // a fully transparent color keeps its own alpha
        if(shouldUseNodeAlpha && alpha != 0){
            paint.alpha = nodeAlpha
        }
    }

    fun toSkikoPaint(): Paint {
        return paint
    }

    fun resetNodeAlpha() {
        // The flag is not cleared here, so if it is still on, later color sets apply nodeAlpha,
        // which is now 255.
        paint.alpha = prevAlpha
        nodeAlpha = 255
    }

    fun clone(): ZWCanvasPaint {
        val cloned = ZWCanvasPaint()
        // The copied value is the paint's current ARGB, so it already includes any node alpha
        // applied to it.
        cloned.color = color
        cloned.nodeAlpha = nodeAlpha
        cloned.shouldUseNodeAlpha = shouldUseNodeAlpha
        cloned.prevAlpha = prevAlpha
        cloned.pathEffect = pathEffect
        cloned.strokeWidth = strokeWidth
        cloned.strokeJoin = strokeJoin
        cloned.strokeCap = strokeCap
        cloned.isDither = isDither
        cloned.isAntiAlias = isAntiAlias
        return cloned
    }

    fun resetPaint() {
        // Only the Skia paint returns to its defaults; nodeAlpha, the flag and prevAlpha stay as
        // they are.
        paint.reset()
    }

    fun close() {
        // Frees the native paint; the wrapper must not be used after this.
        paint.close()
    }
}

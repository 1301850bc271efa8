/*
 * Builds Skia dash path effects for dotted and dashed border strokes, stretching dashed gaps so
 * whole dash cycles fill the given width.
 */
package com.zoho.writer.canvas.model

import org.jetbrains.skia.PathEffect

object CanvasBorderUtil {

    fun getPathEffect(
        type: String,
        strokeWidth: Float,
        width: Float = 640f,
        phaseVal: Float? = null,
        fromStart: Boolean = false
    ): PathEffect? {
        // A zero stroke width, or any type besides dotted and dashed, yields no effect.
        if (strokeWidth == 0f) {
            return null
        }
        val pathEffect = when (type) {
            "dotted" -> {
                val dash = 0.5f
                val space = 1.75f * strokeWidth
                val phase = phaseVal ?: 0f
                PathEffect.makeDash(floatArrayOf(dash, space), phase)
            }
            "dashed" -> {
                var dash = 2f * strokeWidth
                var space = strokeWidth
                space = getDashAndSpace(width, dash, space, fromStart)
                // Without phaseVal the pattern is offset by one dash length.
                val phase = phaseVal ?: dash
                PathEffect.makeDash(floatArrayOf(dash, space), phase)
            }
            else -> null
        }
        return pathEffect
    }

    private fun getDashAndSpace(width: Float, dashLength: Float, spaceLength: Float, fromStart: Boolean): Float {
        val dashGapLength = dashLength + spaceLength
        val numFullDashGapCycles = kotlin.math.floor(width / dashGapLength)
        var numOfSpace = numFullDashGapCycles
        val numOfDashes = numFullDashGapCycles
        val totalSpaceWidth = width - numOfDashes * dashLength
        numOfSpace += if (fromStart) -1 else 1
        // Leftover length is split over one gap more than the dash count, or one fewer when
        // fromStart; e.g. width 640, dash 4, space 2 gives 106 cycles, 216 left, 216/107 ≈ 2.02.
        val singleSpaceWidth = totalSpaceWidth / numOfSpace
        return singleSpaceWidth
    }
}

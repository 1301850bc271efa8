package com.zoho.writer.conversion.chart.normalized

import kotlin.math.roundToInt
import kotlinx.serialization.Serializable

/**
 * A luminance variation given as a lumMod / lumOff pair.
 * 100000 = 100%, 0 = no change.
 *
 *  - (100000, 0): identity, no variation. NONE sentinel below.
 */
@Serializable
data class ColorVariation(
    val lumMod: Int,
    val lumOff: Int
) {
    /**
     * Apply the lumMod/lumOff to a hex color string (with or without
     * leading #). Returns the resulting hex color (without #).
     *
     * Algorithm: convert sRGB -> HSL, apply luminance transform,
     * convert back to sRGB.
     *
     * If the variation is the identity or hexColor isn't a valid
     * 6-digit hex, returns it unchanged.
     */
    fun apply(hexColor: String): String {
        // Identity returns the input untouched, so a leading # and the original case survive here,
        // unlike the computed result.
        if (lumMod == 100000 && lumOff == 0) return hexColor

        val clean = hexColor.removePrefix("#").uppercase()
        // Any other length, such as a 3-digit shorthand, also comes back unchanged.
        if (clean.length != 6) return hexColor

        val r = clean.substring(0, 2).toIntOrNull(16)?.toDouble() ?: return hexColor
        val g = clean.substring(2, 4).toIntOrNull(16)?.toDouble() ?: return hexColor
        val b = clean.substring(4, 6).toIntOrNull(16)?.toDouble() ?: return hexColor

        // sRGB -> HSL
        val rN = r / 255.0
        val gN = g / 255.0
        val bN = b / 255.0
        val max = maxOf(rN, gN, bN)
        val min = minOf(rN, gN, bN)
        val delta = max - min
        var l = (max + min) / 2.0
        val s: Double
        val h: Double
        // Grey has no hue; h and s are set to 0 so the grey branch below is taken.
        if (delta == 0.0) {
            s = 0.0
            h = 0.0
        } else {
            s = if (l < 0.5) delta / (max + min) else delta / (2.0 - max - min)
            h = when (max) {
                // Adding 6 when g < b keeps the hue in [0, 1) instead of negative.
                rN -> ((gN - bN) / delta + (if (gN < bN) 6 else 0)) / 6.0
                gN -> ((bN - rN) / delta + 2) / 6.0
                else -> ((rN - gN) / delta + 4) / 6.0
            }
        }

        // Apply lumMod / lumOff in HSL space.
        l = (l * lumMod / 100000.0 + lumOff / 100000.0).coerceIn(0.0, 1.0)

        // HSL -> sRGB
        val (rOut, gOut, bOut) = if (s == 0.0) {
            // Grey stays grey and only its lightness moves, e.g. 808080 with lumMod 50000 gives l
            // ≈ 0.251, so 404040.
            Triple(l, l, l)
        } else {
            val q = if (l < 0.5) l * (1 + s) else l + s - l * s
            val p = 2 * l - q
            Triple(
                hueToRgb(p, q, h + 1.0 / 3.0),
                hueToRgb(p, q, h),
                hueToRgb(p, q, h - 1.0 / 3.0)
            )
        }

        // Clamp to 0..255 to absorb floating-point overshoot.
        val rI = (rOut * 255).roundToInt().coerceIn(0, 255)
        val gI = (gOut * 255).roundToInt().coerceIn(0, 255)
        val bI = (bOut * 255).roundToInt().coerceIn(0, 255)
        return buildString {
            // Two uppercase hex digits per channel, never a leading #.
            append("%02X".format(rI))
            append("%02X".format(gI))
            append("%02X".format(bI))
        }
    }

    private fun hueToRgb(p: Double, q: Double, t: Double): Double {
        var tt = t
        // Wraps h ± 1/3 back into [0, 1].
        if (tt < 0) tt += 1
        if (tt > 1) tt -= 1
        return when {
            tt < 1.0 / 6.0 -> p + (q - p) * 6 * tt
            tt < 1.0 / 2.0 -> q
            tt < 2.0 / 3.0 -> p + (q - p) * (2.0 / 3.0 - tt) * 6
            else -> p
        }
    }

    companion object {
        /** No variation: identity transform. */
        val NONE = ColorVariation(lumMod = 100000, lumOff = 0)
    }
}

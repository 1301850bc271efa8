/*
 * Converts rgb(r,g,b) and hex color strings, and extracts names from custom style strings. Shade
 * and tint parse the rgb text, convert it to hue, saturation and lightness, rewrite only the
 * lightness, then rebuild rounded integer channels through hslToRgb and hue2rgb. The regex
 * compiles lazily on first use.
 */
package com.zoho.writer.utils

import com.github.ajalt.colormath.model.RGB
import kotlin.math.max
import kotlin.math.min
import kotlin.math.round

object ColorUtil {
    /**
     * Group 2 is the run of word characters, '*' and '/' after a zw or # prefix, so zwheading1
     * yields heading1.
     */
    private val zwCustomStylePattern by lazy { Regex("(zw|#)((\\w|\\*|/)+)") }
    const val rgbBlack = "rgb(0,0,0)"
    const val rgbWhite = "rgb(255,255,255)"

    fun matchCustomStylePattern(styleString: String): String {
        val matchResult = zwCustomStylePattern.find(styleString)
        // Only the first match counts; without one the input is returned unchanged.
        return matchResult?.groupValues?.get(2) ?: styleString
    }

    private fun getColorAfterShade(rgb: String, shade: Int): String {
        val rgbColor = rgb.substring(rgb.indexOf('(') + 1, rgb.lastIndexOf(')'))
        val rgbValues: List<String> = rgbColor.split(",\\s*".toRegex())
        val hslValue = rgbToHsl(rgbValues[0].toFloat(), rgbValues[1].toFloat(), rgbValues[2].toFloat())
        // Shade 50 halves lightness, darkening the color toward black.
        hslValue[2] = hslValue[2] * (shade / 100f)
        val rgbValue = hslToRgb(hslValue[0], hslValue[1], hslValue[2])
        return "rgb(" + rgbValue[0] + "," + rgbValue[1] + "," + rgbValue[2] + ")"
    }

    private fun getColorAfterTint(rgb: String, tint: Int?): String {
        var newRgbColor:String = ""
        // A null tint returns an empty string.
        tint?.let {
            val newTint = tint/100f
            val rgbColor = rgb.substring(rgb.indexOf('(') + 1, rgb.lastIndexOf(')'))
            val rgbValues: List<String> = rgbColor.split(",\\s*".toRegex())
            val hslValue = rgbToHsl(rgbValues[0].toFloat(), rgbValues[1].toFloat(), rgbValues[2].toFloat())
            // Pulls lightness toward white: 0.5 with tint 40 becomes 0.5*0.4+0.6 = 0.8.
            hslValue[2] = hslValue[2] * newTint + (1 - newTint)
            val rgbValue = hslToRgb(hslValue[0], hslValue[1], hslValue[2])
            newRgbColor = "rgb(" + rgbValue[0] + "," + rgbValue[1] + "," + rgbValue[2] + ")"
        }
        return newRgbColor
    }

    /**
     * Returns a mutable list so callers can overwrite lightness in place; pure red gives h 0, s 1,
     * l 0.5.
     */
    private fun rgbToHsl(r: Float, g: Float, b: Float): MutableList<Float> {
        val r1 = r / 255
        val g1 = g / 255
        val b1 = b / 255
        val max = max(r1, max(g1, b1))
        val min = min(r1, min(g1, b1))
        var h = 0f
        var s = 0f
        val l = (max + min) / 2

        if (max == min) { // achromatic
            s = 0F
            h = s
        }else {
            val d = max - min
            s = if (l > 0.5) d / (2 - max - min) else d / (max + min)
            when (max) {
                r1 -> h = (g1 - b1) / d + (if (g1 < b1) 6 else 0)
                g1 -> h = (b1 - r1) / d + 2
                b1 -> h = (r1 - g1) / d + 4
                else -> h = 1f
            }
            h /= 6f
        }

        return mutableListOf(h, s, l)
    }

    private fun hslToRgb(h: Float, s: Float, l: Float): List<Int> {
        var r = 0f
        var g = 0f
        var b = 0f
        if (s == 0f) {
            r = l
            g = l
            b = l
        } else {
            // q and p are the upper and lower channel bounds; red and blue read the hue shifted by
            // one third either way.
            val q = if (l < 0.5) l * (1 + s) else l + s - l * s
            val p = 2 * l - q
            r = hue2rgb(p, q, h + 1f / 3f)
            g = hue2rgb(p, q, h)
            b = hue2rgb(p, q, h - 1f / 3f)
        }
        return listOf(round(r * 255).toInt(), round(g * 255).toInt(), round(b * 255).toInt())
    }

    private fun hue2rgb(p: Float, q: Float, t: Float): Float {
        // wrap the hue offset into [0, 1]
        var t = t
        if (t < 0) t += 1f
        if (t > 1) t -= 1f
        // Rises from p to q over the first sixth, holds q to one half, and falls to p by two
        // thirds.
        if (t < 1f / 6f) return p + (q - p) * 6 * t
        if (t < 1f / 2f) return q
        if (t < 2f / 3f) return p + (q - p) * (2f / 3f - t) * 6f
        return p
    }

    fun hexToRgb(hexColor: String): String {
        var rgbColor = "rgb(0,0,0)"
        try {
            // Any parse failure leaves the default, which equals rgbBlack.
            val rgbObject = RGB(hexColor)
            rgbColor = rgbObject.toRgbString()
        } catch (e: Exception) {
        }
        return rgbColor
    }
}

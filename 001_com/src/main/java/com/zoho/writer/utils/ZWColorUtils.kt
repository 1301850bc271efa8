package com.zoho.writer.utils

import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

object ZWColorUtils {

    /**
     * Get result color after applying Shade over given color
     * @param rgb Color code in RGB format
     * @param shade shade value in percent
     * @return Result color in RGB format
     * */
    fun getColorAfterShade(rgb: String, shade: Int): String {
        // Keeps the text between the first '(' and the last ')' and splits on commas with optional
        // spaces, so "rgb(10, 20, 30)" gives ["10", "20", "30"].
        val color = rgb.substring(rgb.indexOf('(') + 1, rgb.lastIndexOf(')')).split(",\\s*".toRegex())
        val data = rgbToHsl(color[0].toDouble(), color[1].toDouble(), color[2].toDouble())
        // Only lightness is scaled. A shade of 50 on lightness 0.8 gives 0.4, so 100 keeps the
        // color and 0 gives black.
        data[2] *= (shade.toDouble() / 100.0)
        val result = hslToRgb(data[0], data[1], data[2])
        return "rgb(${result[0]},${result[1]},${result[2]})"
    }

    /**
     * Get result color after applying Tint over given color
     * @param rgb Color code in RGB format
     * @param tint tint value in percent
     * @return Result color in RGB format, or an empty string when no tint is given
     * */
    fun getColorAfterTint(rgb: String, tint: Int?): String {
        var result: Any = ""
        tint?.let {
            val newTint = it.toFloat() / 100
            val color = rgb.substring(rgb.indexOf('(') + 1, rgb.lastIndexOf(')')).split(",\\s*".toRegex())
            val hsl = rgbToHsl(color[0].toDouble(), color[1].toDouble(), color[2].toDouble())
            // Moves lightness toward 1 by the untinted fraction. Tint 40 on lightness 0.5 gives
            // 0.5*0.4 + 0.6 = 0.8, so 100 keeps the color and 0 gives white.
            hsl[2] = hsl[2] * newTint + (1 - newTint)
            val rgb = hslToRgb(hsl[0], hsl[1], hsl[2])
            result = "rgb(${rgb[0]},${rgb[1]},${rgb[2]})"
        }
        // Holds either the empty string or the formatted color, so the cast always succeeds.
        return result as String
    }

    /**
     * Convert RGB to HSL formatted color
     * */
    private fun rgbToHsl(red: Double, green: Double, blue: Double): MutableList<Double> {
        // Channels are expected in 0..255. The returned h, s and l all fall in 0..1, with h being
        // the hue angle divided by 360.
        val r = red / 255
        val g = green / 255
        val b = blue / 255
        val max = max(r, max(g, b))
        val min = min(r, min(g, b))
        var h = 0.0
        var s: Double
        val l = (max + min) / 2
        // Gray input has no hue, so hue and saturation are both zero.
        if (max == min) {
            h = 0.0
            s = h
        } else {
            val d = max - min
            s = if (l > 0.5) d / (2 - max - min) else d / (max + min)
            when (max) {
                // Adding 6 when g < b keeps the red-sector hue non-negative before the division by
                // 6.
                r -> h = (g - b) / d + (if (g < b) 6 else 0)
                g -> h = (b - r) / d + 2
                b -> h = (r - g) / d + 4
                else -> h = 1.0
            }
            h /= 6.0
        }
        return mutableListOf(h, s, l)
    }

    /**
     * Convert HSL to RGB formatted color
     * */
    private fun hslToRgb(h: Double, s: Double, l: Double): List<Int> {
        val r: Double
        val g: Double
        val b: Double
        if (s == 0.0) {
            b = l
            g = b
            r = g
        } else {
            val q = if (l < 0.5) l * (1 + s) else l + s - l * s;
            val p = 2 * l - q;
            r = hue2rgb(p, q, h + 1.0 / 3.0);
            g = hue2rgb(p, q, h);
            b = hue2rgb(p, q, h - 1.0 / 3.0);
        }
        return listOf((r * 255).roundToInt(), (g * 255).roundToInt(), (b * 255).roundToInt())
    }

    /**
     * Wraps t into 0..1 once, which is enough for h ± 1/3 when h is in 0..1. It then takes the
     * matching segment of the hue ramp between p and q.
     */
    private fun hue2rgb(p: Double, q: Double, t: Double): Double {
        var tt = t
        if (tt < 0) tt += 1.0
        if (tt > 1) tt -= 1.0
        if (tt < 1.0 / 6.0) return p + (q - p) * 6 * tt;
        if (tt < 1.0 / 2.0) return q;
        if (tt < 2.0 / 3.0) return p + (q - p) * (2.0 / 3.0 - tt) * 6.0;
        return p;
    }

    /**
     * Round a floating value up to given decimal places
     *
     * For example, round the value 10.345 to two decimal places
     * <p>10.345 -> 10.35</p>
     *
     * @param value The floating number to be rounded up
     * @param decimals The number of decimal places upto which the value should be rounded
     *
     * @return Rounded value of actual
     * */
    fun roundToDecimals(value: Float, decimals: Int): Float {
        var dotAt = 1
        // dotAt becomes 10^decimals, which exceeds the Int range above 9 decimals.
        repeat(decimals) { dotAt *= 10 }
        val roundedValue = (value * dotAt).roundToInt()
        // Integer part plus the remainder as a fraction. For 3.14159 with 2 decimals, 314 gives 3
        // + 14/100 = 3.14.
        return ((roundedValue / dotAt) + (roundedValue % dotAt).toFloat() / dotAt)
    }

    fun rgbToHex(rgb: String): String {
        // Strings already starting with '#' are returned unchanged.
        if (rgb.indexOf('#') == 0) return rgb
        // Splits on bare commas, and toInt does not trim, so components must have no spaces around
        // them.
        val color = rgb.substring(rgb.indexOf('(') + 1, rgb.lastIndexOf(')')).split(",")
        return "#${componentToHex(color[0].toInt())}${componentToHex(color[1].toInt())}${componentToHex(color[2].toInt())}"
    }

    fun componentToHex(c: Int): String {
        val hex = c.toString(16)
        // Pads to two digits per channel, so 10 becomes "0a".
        return if (hex.length == 1) "0$hex" else hex
    }

    fun rgbToInt(rgb: String): List<Int> {
        val regex = Regex("rgb\\((\\d+),\\s*(\\d+),\\s*(\\d+)\\)")
        val matchResult = regex.find(rgb)
        if (matchResult != null) {
            val (red, green, blue) = matchResult.destructured
            return listOf(red.toInt(), green.toInt(), blue.toInt())
        }
        // Thrown when no "rgb(r, g, b)" with integer components is found.
        throw Error("RGB decode failure at rgbToInt function")
    }

    fun rgbaToRgb(colorCssString: String): String {
        val isRGBA = Regex("rgba", RegexOption.IGNORE_CASE).containsMatchIn(colorCssString)
        if (!isRGBA) return colorCssString
        // Collects every number in order, so "rgba(255,0,0,0.5)" gives ["255", "0", "0", "0.5"].
        // The first four are read as r, g, b and alpha.
        val colorArray = Regex("\\d+\\.?\\d*").findAll(colorCssString).map { it.value }.toMutableList()
        val sourceR = colorArray.removeAt(0).toDouble() / 255
        val sourceG = colorArray.removeAt(0).toDouble() / 255
        val sourceB = colorArray.removeAt(0).toDouble() / 255
        val sourceA = colorArray.removeAt(0).toDouble()

        // Assuming the background color (destination pixel) is white (RGB: 255, 255, 255)
        val bgR = 1
        val bgG = 1
        val bgB = 1

        // Calculate the destination RGB values using the alpha blending formula
        val targetR = ((1 - sourceA) * bgR + sourceA * sourceR) * 255
        val targetG = ((1 - sourceA) * bgG + sourceA * sourceG) * 255
        val targetB = ((1 - sourceA) * bgB + sourceA * sourceB) * 255

        // toInt truncates, so 127.5 becomes 127.
        val rInt = targetR.toInt()
        val gInt = targetG.toInt()
        val bInt = targetB.toInt()

        return "rgb($rInt,$gInt,$bInt)"
    }

}

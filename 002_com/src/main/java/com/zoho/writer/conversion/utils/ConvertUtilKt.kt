/*
 * Converts document values into display values: hexadecimal symbol codes into characters, shape
 * positions and page sizes into names, points into pixels, and theme color references into rgb
 * strings. A theme color reference is resolved through getRGBThemeColor. A shade or tint is then
 * applied by round-tripping the color through rgbToHsl, changing lightness, and rebuilding it with
 * hslToRgb and hue2rgb. The color helpers pass colors around as "rgb(r,g,b)" strings, and the
 * failure paths fall back to black or to the unmodified color.
 */
package com.zoho.writer.conversion.utils

import com.zoho.writer.docTree.styles.bodyFormat.ZWTheme
import kotlin.math.roundToInt

/**
 * Holds 256 entries and is indexed only by getCharFromUnicode, with a character code already
 * masked to 0..4095.
 */
var symbol_unicodemap = intArrayOf(63, 63, 63, 63, 63, 63, 63, 63, 63, 63, 63, 63, 63, 63, 63, 63,
        63, 63, 63, 63, 63, 63, 63, 63, 63, 63, 63, 63, 63, 63, 63, 63,
        32, 33, 8704, 35, 8707, 37, 38, 8717, 40, 41, 8727, 43, 44, 8722, 46, 47,
        48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 58, 59, 60, 61, 62, 63,
        8773, 913, 914, 935, 916, 917, 934, 915, 919, 921, 977, 922, 923, 924, 925, 927,
        928, 920, 929, 931, 932, 933, 962, 937, 926, 936, 918, 91, 8756, 93, 8869, 95,
        63, 945, 946, 967, 948, 949, 966, 947, 951, 953, 981, 954, 955, 956, 957, 959,
        960, 952, 961, 963, 964, 965, 982, 969, 958, 968, 950, 123, 124, 125, 126, 63,
        63, 63, 63, 63, 63, 63, 63, 63, 63, 63, 63, 63, 63, 63, 63, 63,
        63, 63, 63, 63, 63, 63, 63, 63, 63, 63, 63, 63, 63, 63, 63, 63,
        63, 978, 8242, 8804, 8260, 8734, 402, 9827, 9830, 9829, 9824, 8596, 8592, 8593, 8594, 8595,
        63, 177, 8243, 8805, 215, 8733, 8706, 8729, 247, 8800, 8801, 8776, 8230, 63, 63, 8629,
        8501, 8465, 8476, 8472, 8855, 8853, 8709, 8745, 8746, 8835, 8839, 8836, 8834, 8838, 8712, 8713,
        8736, 8711, 174, 169, 8482, 8719, 8730, 8901, 172, 8743, 8744, 8660, 8656, 8657, 8658, 8659,
        9674, 9001, 174, 169, 8482, 8721, 63, 63, 63, 63, 63, 63, 63, 63, 63, 63,
        63, 9002, 8747, 8992, 63, 8993, 63, 63, 63, 63, 63, 63, 63, 63, 63, 63)

/**
 * Converts at 96 pixels per 72 points, so 12.0 becomes 16.0.
 */
fun Double.pointToPixel(): Float{
    return (this / 72 * 96).toFloat()
}

/**
 * Parses sym as hexadecimal, so "F041" becomes char 0xF041; a non-hex sym throws
 * NumberFormatException to the caller. Only the exact font name "Symbol" remaps the character, and
 * any other font returns it unchanged.
 */
fun visitSymbol(sym: String, font: String): String {
    var symFont = font
    var txt = sym.toInt(16).toChar().toString();
    txt = if (symFont != "" && symFont == "Symbol") getCharFromUnicode(txt) else txt;
    return txt;
}

fun getCharFromUnicode(symbolText: String): String {
    var listTextLen: Int = symbolText.length;
    var text: String = "";
    for (i: Int in 0..(listTextLen - 1)) {
        // Masking keeps the low 12 bits, so 0xF041 becomes 0x041, which is index 65.
        val ch: Int = symbolText.get(i).code.and(0xfff);
        val symbol: Int
        // codes outside the map become a ballot box
        symbol = if (ch < symbol_unicodemap.size) symbol_unicodemap[ch] else 9744;
        // Each input character yields exactly one output character, so the result has the same
        // length as the input.
        text += symbol.toChar();

    }
    return text;
}

val ZWSHAPE_POSITIONH_FROM_MAP = mapOf("inner-margin-area" to "insidemargin", "outer-margin-area" to "outsidemargin", "left-margin-area" to "leftmargin", "right-margin-area" to "rightmargin", "char" to "character", "margin" to "margin", "text" to "column", "page" to "page");

/**
 * Unknown or empty positions fall back to the value for "text", which is "column".
 */
fun getZWShapeHorizontalPosition(hPosition: String): String {
    if (ZWSHAPE_POSITIONH_FROM_MAP.containsKey(hPosition)) {
        return ZWSHAPE_POSITIONH_FROM_MAP.get(hPosition)!!;
    } else {
        return ZWSHAPE_POSITIONH_FROM_MAP.get("text")!!;
    }
}

fun getPageStyle(pgWidth: Double, pgHeight: Double): String {

    // Sizes are compared by exact Double equality, so 8.5 x 11.0 is "Letter" but 8.50001 x 11.0 is
    // "Custom".
    if (pgWidth == 8.5 && pgHeight == 11.0) {
        return "Letter";
    } else if (pgWidth == 8.5 && pgHeight == 14.0) {
        return "Legal";
    } else if (pgWidth == 5.5 && pgHeight == 8.5) {
        return "Statement";
    } else if (pgWidth == 7.25 && pgHeight == 10.5) {
        return "Executive";
    } else if (pgWidth == 11.69 && pgHeight == 16.54) {
        return "A3";
    } else if ((pgWidth == 8.27 || pgWidth == 8.26) && pgHeight == 11.69) {
        return "A4";
    } else if (pgWidth == 5.83 && pgHeight == 8.27) {
        return "A5";
    } else if (pgWidth == 10.12 && pgHeight == 14.33) {
        return "B4";
    } else if (pgWidth == 7.17 && pgHeight == 10.12) {
        return "B5";
    } else if (pgWidth == 4.13 && pgHeight == 9.5) {
        // Only the tall orientation matches. 9.5 x 4.13 gives "Custom".
        return "Envelope #10";
    } else {
        return "Custom";
    }
}
/**
 * Reads each byte as unsigned and writes it as two lowercase hex digits, so byte -1 gives "ff" and
 * byte 10 gives "0a".
 */
@ExperimentalUnsignedTypes
fun ByteArray.toHexString() : String {
    return asUByteArray().joinToString("") { it.toString(16).padStart(2, '0') }
}

/**
 * Strips "zw", "#" and "*100/100", then handles "name*shade" as a shade, "name/tint" as a tint,
 * and a bare name as is. For example "zwaccent1*75" becomes accent1 with shade "75". Any exception
 * leaves rgb at its value from before the exception, which is "rgb(0,0,0)" when the failure
 * happens before any assignment.
 */
fun convertZWThemeToRGBColor(colorVal: String, theme: ZWTheme): String? {
    var colorVal = colorVal
    var rgb: String? = "rgb(0,0,0)"
    colorVal = colorVal.replace("zw", "")
    colorVal = colorVal.replace("#", "")
    colorVal = colorVal.replace("*100/100", "")
    try {
        if (colorVal.indexOf("*") > -1) {
            // The "*" check comes before the "/" check, so a value containing both is treated as a
            // shade.
            val colorArray = colorVal.split("\\*".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            colorVal = colorArray[0]
            colorVal = getRGBThemeColor(colorVal, theme)
            rgb = getShadeAppliedColor(colorVal, colorArray[1].trim { it <= ' ' })
        }else if(colorVal.indexOf("/") > -1){ //when tint applied color
                val colorArray = colorVal.split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                colorVal = colorArray[0]
                colorVal = getRGBThemeColor(colorVal, theme)
                rgb = getTintAppliedColor(colorVal, colorArray[1].trim { it <= ' ' })
        }else {
            rgb = getRGBThemeColor(colorVal, theme)
        }
    } catch (e: Exception) {
    }
    return rgb
}

fun convertRGBToHex(rgb: String): String {
    var hexa: String? = null
    // The text left after removing rgbOnlyPattern matches must hold at least three comma-separated
    // integers; otherwise toInt or the indexing throws.
    val rgbValue: String = ConvertUtil.rgbOnlyPattern.replace(rgb, "")
    val rgbArray = rgbValue.split(",").toTypedArray()
    // Masking with 0xff wraps out-of-range values, so 256 becomes "00". A remainder of 255,0,16
    // gives "FF0010".
    val hexaRed = (rgbArray[0].toInt() and 0xff).toString(16).padStart(2, '0')
    val hexaGreen = (rgbArray[1].toInt() and 0xff).toString(16).padStart(2, '0')
    val hexaBlue = (rgbArray[2].toInt() and 0xff).toString(16).padStart(2, '0')
    hexa = hexaRed + hexaGreen + hexaBlue
    hexa = hexa.uppercase()
    return hexa!!
}

/**
 * Any name outside the ten theme keys, including one left with stray text, returns black.
 */
fun getRGBThemeColor(themeName: String, zwTheme: ZWTheme): String {
    var rgb = "rgb(0,0,0)"
    rgb = when (themeName) {
        "accent1" -> zwTheme.color.accent1
        "accent2" -> zwTheme.color.accent2
        "accent3" -> zwTheme.color.accent3
        "accent4" -> zwTheme.color.accent4
        "accent5" -> zwTheme.color.accent5
        "accent6" -> zwTheme.color.accent6
        "dk1" -> zwTheme.color.dark1
        "dk2" -> zwTheme.color.dark2
        "lt1" -> zwTheme.color.light1
        "lt2" -> zwTheme.color.light2
        else -> "rgb(0,0,0)"
    }
    return rgb
}

fun getShadeAppliedColor(rgb: String, shade: String): String? {
    var hsl: DoubleArray
    var shd = 0.0
    var color: String? = null
    try {
        shd = shade.toDouble()
        hsl = rgbToHsl(rgb)
        // Scales lightness by the percentage: shade 50 turns lightness 0.6 into 0.3. A non-numeric
        // shade returns the input color unchanged.
        hsl[2] = hsl[2] * (shd / 100)
        color = hslToRgb(hsl[0], hsl[1], hsl[2])
    } catch (e: Exception) {
        color = rgb
    }
    return color
}

fun getTintAppliedColor(rgb: String, tintVal: String): String? {
    var tint = 0.0
    var color: String? = null
    var hsl: DoubleArray
    try {
        tint = tintVal.toDouble()
        tint /= 100.0
        hsl = rgbToHsl(rgb)
        // Moves lightness toward white. Tint 40 gives 0.5 * 0.4 + 0.6 = 0.8, and tint 100 leaves
        // lightness unchanged.
        hsl[2] = hsl[2] * tint + (1 - tint)
        color = hslToRgb(hsl[0], hsl[1], hsl[2])
    } catch (e: Exception) {
        color = rgb
    }
    return color
}

/**
 * Takes h, s and l as fractions in 0..1. Gray example: s 0 and l 0.5 give 127.5 per channel, which
 * roundToInt turns into rgb(128,128,128).
 */
fun hslToRgb(h: Double, s: Double, l: Double): String? {
    var r: Double
    var g: Double
    var b: Double
    var color = "rgb(0,0,0)"
    if (s == 0.0) {
        r = l
        g = r
        b = g
        // achromatic
    } else {
        val q = if (l < 0.5) l * (1 + s) else l + s - l * s
        val p = 2 * l - q
        // Red, green and blue read the hue one third of a turn ahead, at h, and one third behind;
        // hue2rgb wraps any offset outside 0..1.
        r = hue2rgb(p, q, h + 1 / 3.0)
        g = hue2rgb(p, q, h)
        b = hue2rgb(p, q, h - 1 / 3.0)
    }
    r = (r * 255).roundToInt().toDouble()
    g = (g * 255).roundToInt().toDouble()
    b = (b * 255).roundToInt().toDouble()
    color = "rgb(" + r.toInt() + "," + g.toInt() + "," + b.toInt() + ")"
    return color
}

/**
 * Shifts t by one turn at most once, which covers the offsets of plus or minus one third that
 * hslToRgb passes. It then ramps from p to q below 1/6, holds q up to 1/2, and ramps back down to
 * p at 2/3.
 */
fun hue2rgb(p: Double, q: Double, t: Double): Double {
    var t = t
    if (t < 0) t += 1.0
    if (t > 1) t -= 1.0
    if (t < 1 / 6.0) return p + (q - p) * 6 * t
    if (t < 1 / 2.0) return q
    return if (t < 2 / 3.0) p + (q - p) * (2 / 3.0 - t) * 6 else p
}

fun rgbToHsl(rgb: String): DoubleArray {
    // Reads only the text between the first "(" and the last ")", so the string must contain both
    // and hold three numeric parts.
    val rgbValues = rgb.substring(rgb.indexOf('(') + 1, rgb.lastIndexOf(')'))
    val colorsOnly = rgbValues.split(",".toRegex()).dropLastWhile { it.isEmpty() }
        .toTypedArray()
    var r = colorsOnly[0].toDouble()
    var g = colorsOnly[1].toDouble()
    var b = colorsOnly[2].toDouble()
    r /= 255.0
    g /= 255.0
    b /= 255.0
    var h = 0.0
    var s = 0.0
    var l = 0.0
    val max = r.coerceAtLeast(g.coerceAtLeast(b))
    val min = r.coerceAtMost(g.coerceAtMost(b))
    l = (max + min) / 2
    s = (max + min) / 2
    h = (max + min) / 2
    if (max == min) {
        h = 0.0
        s = h
        // achromatic
    } else {
        val d = max - min
        // For rgb(255,0,0), max is 1 and min is 0, so l is 0.5, d is 1 and s is 1; the red branch
        // gives h = 0. The result is [0, 1, 0.5].
        s = if (l > 0.5) d / (2 - max - min) else d / (max + min)
        // When channels tie for the maximum, the first matching branch wins, so red is checked
        // before green and green before blue.
        when (max) {
            r -> {
                // Adding 6 when g < b keeps the hue positive before the division by 6.
                h = (g - b) / d + (if (g < b) 6 else 0)
            }

            g -> {
                h = (b - r) / d + 2
            }

            b -> {
                h = (r - g) / d + 4
            }
        }
        h /= 6.0
    }
    val hsl = doubleArrayOf(h, s, l)
    return hsl
}

/**
 * Turns "rgb(1, 2, 3)" into [1, 2, 3]. Any part that is not an integer after trimming throws
 * NumberFormatException.
 */
fun String.convertRGBStringToArray(): List<Int> {
    val rgbColor = this.replace("rgb(", "[").replace(")", "]")
    val intArray =
        rgbColor.trim('[', ']').split(",").map { it.trim().toInt() }
    return intArray
}

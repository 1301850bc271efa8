package com.zoho.writer.conversion.documentConversion.html.css

import kotlin.math.PI
import kotlin.math.roundToInt

/**
 * A CSS value — the right-hand side of a declaration.
 */
sealed interface CssValue

/**
 * Helpers for interpreting parsed CSS values: colors, lengths, and assembling
 * parsed value lists.
 */

/** Collapses a parsed value list back to a single value. */
internal fun collapse(values: List<CssValue>, separator: CssValueSeparator): CssValue =
    when (values.size) {
        // An empty list becomes a keyword with an empty name, so callers always get a value back
        // and never null.
        0 -> CssKeyword("")
        1 -> values[0]
        else -> CssList(values, separator)
    }

/** Negates a numeric value; other values are returned unchanged. */
internal fun negate(value: CssValue): CssValue = when (value) {
    is CssNumber -> CssNumber(-value.value)
    is CssDimension -> CssDimension(-value.value, value.unit)
    is CssPercentage -> CssPercentage(-value.value)
    else -> value
}

/** Builds a [CssDimension] from a DIMENSION token's raw lexeme, e.g. "10.5px". */
internal fun dimensionOf(lexeme: String): CssDimension {
    // Only digits and '.' count toward the number, and the rest becomes the unit, lowercased. For
    // example, "10.5PX" gives 10.5 with unit "px".
    var i = 0
    while (i < lexeme.length && (lexeme[i] in '0'..'9' || lexeme[i] == '.')) i++
    return CssDimension(parseNumber(lexeme.substring(0, i)), lexeme.substring(i).lowercase())
}

/**
 * An unparsable or empty lexeme yields 0.0 instead of throwing.
 */
internal fun parseNumber(lexeme: String): Double =
    lexeme.toDoubleOrNull() ?: 0.0

/** Strips surrounding quotes from a string lexeme; returns it unchanged if not quoted. */
internal fun unquote(lexeme: String): String {
    // At least two characters are required so that a lone quote is not taken as both the opening
    // and the closing quote.
    if (lexeme.length >= 2) {
        val quote = lexeme.first()
        // Both ends must carry the same quote character. A string opening with ' and closing with
        // " is returned unchanged.
        if ((quote == '"' || quote == '\'') && lexeme.last() == quote) {
            return lexeme.substring(1, lexeme.length - 1)
        }
    }
    return lexeme
}

/**
 * Pulls the URL out of a URL token's lexeme such as `url(...)`, quoted or not.
 * A lexeme without `(` is returned unchanged.
 */
internal fun extractUrl(lexeme: String): String {
    val open = lexeme.indexOf('(')
    if (open < 0) return lexeme
    // Everything after the first '(' is kept. The closing ')' is dropped only if present, and the
    // trim runs before unquoting, so `url( 'a b.png' )` gives "a b.png".
    var inner = lexeme.substring(open + 1)
    if (inner.endsWith(")")) inner = inner.dropLast(1)
    return unquote(inner.trim())
}

/** True if this token is the DELIM with the given single character. */
internal fun CssToken.isDelim(ch: Char): Boolean =
    type == CssTokenType.DELIM && lexeme.length == 1 && lexeme[0] == ch

/** True if this token is a comment, CDO or CDC token. */
internal fun CssToken.isInsignificant(): Boolean = when (type) {
    CssTokenType.COMMENT, CssTokenType.CDO, CssTokenType.CDC -> true
    else -> false
}

// ----- length / color constants -----

private val ABSOLUTE_LENGTH_TO_POINTS: Map<String, Double> = mapOf(
    "pt" to 1.0,
    "pc" to 12.0,
    "in" to 72.0,
    "px" to 0.75,        // 1px == 0.75pt (96 CSS px per inch)
    "cm" to 28.346456692913385,
    "mm" to 2.834645669291339,
)

/**
 * These units have no fixed size in points, so absoluteLengthToPoints returns null for them.
 */
private val RELATIVE_LENGTH_UNITS = setOf("em", "rem", "ex", "ch", "vw", "vh")

/** True if [unit] is an absolute (print) CSS length unit. */
fun isAbsoluteLengthUnit(unit: String): Boolean =
    ABSOLUTE_LENGTH_TO_POINTS.containsKey(unit.lowercase())

/** True if [unit] is a font/viewport-relative CSS length unit (em, rem, …). */
fun isRelativeLengthUnit(unit: String): Boolean =
    unit.lowercase() in RELATIVE_LENGTH_UNITS

/** True if [unit] is any CSS length unit. */
@get:JvmName("isLengthUnitOf")
internal val String.isLengthUnit: Boolean
    get() = isLengthUnit(this)

fun isLengthUnit(unit: String): Boolean =
    isAbsoluteLengthUnit(unit) || isRelativeLengthUnit(unit)

/**
 * Converts an absolute length to points, or null if the unit isn't an
 * absolute length unit.
 */
fun absoluteLengthToPoints(value: Double, unit: String): Double? =
    ABSOLUTE_LENGTH_TO_POINTS[unit.lowercase()]?.let { value * it }

/** Converts this length to points, or null for non-absolute units. */
fun CssDimension.toPoints(): Double? = absoluteLengthToPoints(value, unit)

/** Parses a color from a standalone string. */
fun parseColor(text: String): CssColor? = when (val v = CssValueParser().parse(text)) {
    is CssColor -> v
    is CssKeyword -> namedColor(v.name)
    else -> null
}

/** Looks up a named color ("red", "transparent", …), or null if unknown. */
fun namedColor(name: String): CssColor? {
    val key = name.lowercase()
    // "transparent" is absent from the table and maps to fully transparent black.
    if (key == "transparent") return CssColor(0, 0, 0, 0.0)
    val rgb = NAMED_COLORS[key] ?: return null
    // The packed value is split into bytes. For example, 0xFFA500 gives (255, 165, 0).
    return CssColor((rgb shr 16) and 0xFF, (rgb shr 8) and 0xFF, rgb and 0xFF, 1.0)
}

/** Parses a hex color digits string ("#rgb", "#rgba", "#rrggbb", "#rrggbbaa"). */
fun parseHexColor(hash: String): CssColor? {
    // The leading '#' is optional. Lengths other than 3, 4, 6 or 8 give null.
    val hex = hash.removePrefix("#")
    if (hex.isEmpty() || !hex.all { isHexDigit(it) }) return null
    return when (hex.length) {
        3 -> CssColor(expand(hex[0]), expand(hex[1]), expand(hex[2]), 1.0)
        // The alpha digit is expanded and scaled to 0..1. For example, "#0008" gives an alpha of
        // 136/255 ≈ 0.53.
        4 -> CssColor(expand(hex[0]), expand(hex[1]), expand(hex[2]), expand(hex[3]) / 255.0)
        6 -> CssColor(byteAt(hex, 0), byteAt(hex, 2), byteAt(hex, 4), 1.0)
        8 -> CssColor(byteAt(hex, 0), byteAt(hex, 2), byteAt(hex, 4), byteAt(hex, 6) / 255.0)
        else -> null
    }
}

/**
 * Interprets a parsed rgb/rgba/hsl/hsla color function, splitting off an optional
 * `/ alpha`; legacy comma-separated forms like `hsla(210, 40%, 96%, 1)` also resolve.
 */
fun colorFromFunction(fn: CssFunction): CssColor? {
    // Function names are compared exactly, so an uppercase `RGB(...)` is not recognized.
    return when (fn.name) {
        "rgb", "rgba" -> rgbColor(channelsOf(fn.arguments))
        "hsl", "hsla" -> hslColor(channelsOf(fn.arguments))
        else -> null
    }
}

/** Unwraps a single list argument into its values; otherwise returns the arguments as-is. */
private fun channelsOf(arguments: List<CssValue>): List<CssValue> =
    if (arguments.size == 1 && arguments[0] is CssList) (arguments[0] as CssList).values else arguments

/** rgb()/rgba() via the modern space-separated syntax or legacy comma lists. */
private fun rgbColor(parts: List<CssValue>): CssColor? {
    val (channels, alpha) = splitAlpha(parts)
    // Exactly three channels must remain after the alpha is split off. Any other count rejects the
    // whole color.
    if (channels.size != 3) return null
    val r = rgbChannel(channels[0]) ?: return null
    val g = rgbChannel(channels[1]) ?: return null
    val b = rgbChannel(channels[2]) ?: return null
    // A missing alpha, including a trailing `/` with nothing after it, gives full opacity.
    val a = alpha?.let(::alphaValue) ?: 1.0
    return CssColor(r, g, b, a)
}

/** hsl()/hsla() via the modern or legacy syntax. */
private fun hslColor(parts: List<CssValue>): CssColor? {
    val (channels, alpha) = splitAlpha(parts)
    if (channels.size != 3) return null
    val hue = hueDegrees(channels[0]) ?: return null
    // Saturation and lightness must be percentages. A bare number here makes the color null, while
    // the hue accepts either form.
    val sat = percentFraction(channels[1]) ?: return null
    val light = percentFraction(channels[2]) ?: return null
    val (r, g, b) = hslToRgb(hue, sat, light)
    val a = alpha?.let(::alphaValue) ?: 1.0
    return CssColor(r, g, b, a)
}

/**
 * Splits a color function's arguments at an optional `/ alpha` separator.
 * Legacy comma syntax arrives as 4 flat values with no `/`.
 */
private fun splitAlpha(parts: List<CssValue>): Pair<List<CssValue>, CssValue?> {
    // The `/` separator is matched as a keyword named "/". Only the single value after it is taken
    // as alpha, and anything further is ignored.
    val slash = parts.indexOfFirst { it is CssKeyword && it.name == "/" }
    return when {
        slash >= 0 -> parts.subList(0, slash) to parts.getOrNull(slash + 1)
        // Without a slash, exactly four values are read as the legacy comma form, and the fourth
        // value is the alpha.
        parts.size == 4 -> parts.subList(0, 3) to parts[3] // legacy `rgba(r, g, b, a)`
        else -> parts to null
    }
}

/** An RGB color channel: a number (0–255) or a percentage of 255. */
private fun rgbChannel(v: CssValue): Int? = when (v) {
    is CssNumber -> clampByte(v.value)
    is CssPercentage -> clampByte(v.value / 100.0 * 255.0)
    else -> null
}

/** An alpha channel: a number (0–1) or a percentage, clamped to 0..1. */
private fun alphaValue(v: CssValue): Double = when (v) {
    is CssNumber -> v.value.coerceIn(0.0, 1.0)
    is CssPercentage -> (v.value / 100.0).coerceIn(0.0, 1.0)
    else -> 1.0
}

/** A hue: a bare number (degrees) or an angle dimension, normalized to degrees. */
private fun hueDegrees(v: CssValue): Double? = when (v) {
    is CssNumber -> v.value
    is CssDimension -> when (v.unit) {
        "deg" -> v.value
        "rad" -> v.value * 180.0 / PI
        "grad" -> v.value * 360.0 / 400.0
        "turn" -> v.value * 360.0
        else -> null
    }
    else -> null
}

/** A saturation/lightness value: a percentage → 0..1. */
private fun percentFraction(v: CssValue): Double? =
    (v as? CssPercentage)?.let { (it.value / 100.0).coerceIn(0.0, 1.0) }

/** Converts HSL (hue in degrees, sat/light in 0..1) to 0..255 RGB components. */
private fun hslToRgb(hueDeg: Double, sat: Double, light: Double): Triple<Int, Int, Int> {
    // With zero saturation every channel equals the lightness, so the hue is skipped. For example,
    // 50% lightness gives 127.5, which rounds to 128 for r, g and b.
    if (sat == 0.0) {
        val v = clampByte(light * 255.0)
        return Triple(v, v, v)
    }
    // Kotlin's % keeps the sign of the dividend, so 360 is added and the remainder taken again.
    // For example, -30° becomes 330°, which is h ≈ 0.9167.
    val h = ((hueDeg % 360.0) + 360.0) % 360.0 / 360.0
    // This is the standard HSL-to-RGB setup. For hsl(0, 100%, 50%), q = 0.5 + 1 − 0.5 = 1.0 and p
    // = 0, which yields (255, 0, 0).
    val q = if (light < 0.5) light * (1 + sat) else light + sat - light * sat
    val p = 2 * light - q
    val r = clampByte(hueToChannel(p, q, h + 1.0 / 3) * 255.0)
    val g = clampByte(hueToChannel(p, q, h) * 255.0)
    val b = clampByte(hueToChannel(p, q, h - 1.0 / 3) * 255.0)
    return Triple(r, g, b)
}

/** One HSL channel in 0..1; [t0] is wrapped into 0..1 first. */
private fun hueToChannel(p: Double, q: Double, t0: Double): Double {
    // Callers pass h ± 1/3, which can fall outside 0..1. For example, −1/3 wraps to 2/3 and lands
    // in the final branch, returning p.
    val t = ((t0 % 1.0) + 1.0) % 1.0
    return when {
        t < 1.0 / 6 -> p + (q - p) * 6.0 * t
        t < 1.0 / 2 -> q
        t < 2.0 / 3 -> p + (q - p) * (2.0 / 3 - t) * 6.0
        else -> p
    }
}

/**
 * The value is rounded before clamping, so 127.5 becomes 128, 300 becomes 255 and −4 becomes 0.
 */
private fun clampByte(v: Double): Int = v.roundToInt().coerceIn(0, 255)

private fun isHexDigit(c: Char): Boolean = c in '0'..'9' || c in 'a'..'f' || c in 'A'..'F'
/**
 * This expects a character already accepted by isHexDigit. Any character that is not a digit or
 * a–f is read as an uppercase letter.
 */
private fun hexDigit(c: Char): Int = when (c) {
    in '0'..'9' -> c - '0'
    in 'a'..'f' -> c - 'a' + 10
    else -> c - 'A' + 10
}
/**
 * A short-form digit is doubled, so 'a' gives 0xAA = 170 and 'f' gives 255.
 */
private fun expand(c: Char): Int = hexDigit(c) * 17
/**
 * This reads the two digits at i and i+1 as one byte. For example, "ff" gives 255.
 */
private fun byteAt(hex: String, i: Int): Int = hexDigit(hex[i]) * 16 + hexDigit(hex[i + 1])

/** The CSS named-color table (all 148 CSS colors), 0xRRGGBB. */
private val NAMED_COLORS: Map<String, Int> = mapOf(
    "aliceblue" to 0xF0F8FF, "antiquewhite" to 0xFAEBD7, "aqua" to 0x00FFFF, "aquamarine" to 0x7FFFD4,
    "azure" to 0xF0FFFF, "beige" to 0xF5F5DC, "bisque" to 0xFFE4C4, "black" to 0x000000,
    "blanchedalmond" to 0xFFEBCD, "blue" to 0x0000FF, "blueviolet" to 0x8A2BE2, "brown" to 0xA52A2A,
    "burlywood" to 0xDEB887, "cadetblue" to 0x5F9EA0, "chartreuse" to 0x7FFF00, "chocolate" to 0xD2691E,
    "coral" to 0xFF7F50, "cornflowerblue" to 0x6495ED, "cornsilk" to 0xFFF8DC, "crimson" to 0xDC143C,
    "cyan" to 0x00FFFF, "darkblue" to 0x00008B, "darkcyan" to 0x008B8B, "darkgoldenrod" to 0xB8860B,
    "darkgray" to 0xA9A9A9, "darkgreen" to 0x006400, "darkgrey" to 0xA9A9A9, "darkkhaki" to 0xBDB76B,
    "darkmagenta" to 0x8B008B, "darkolivegreen" to 0x556B2F, "darkorange" to 0xFF8C00, "darkorchid" to 0x9932CC,
    "darkred" to 0x8B0000, "darksalmon" to 0xE9967A, "darkseagreen" to 0x8FBC8F, "darkslateblue" to 0x483D8B,
    "darkslategray" to 0x2F4F4F, "darkslategrey" to 0x2F4F4F, "darkturquoise" to 0x00CED1, "darkviolet" to 0x9400D3,
    "deeppink" to 0xFF1493, "deepskyblue" to 0x00BFFF, "dimgray" to 0x696969, "dimgrey" to 0x696969,
    "dodgerblue" to 0x1E90FF, "firebrick" to 0xB22222, "floralwhite" to 0xFFFAF0, "forestgreen" to 0x228B22,
    "fuchsia" to 0xFF00FF, "gainsboro" to 0xDCDCDC, "ghostwhite" to 0xF8F8FF, "gold" to 0xFFD700,
    "goldenrod" to 0xDAA520, "gray" to 0x808080, "green" to 0x008000, "greenyellow" to 0xADFF2F,
    "grey" to 0x808080, "honeydew" to 0xF0FFF0, "hotpink" to 0xFF69B4, "indianred" to 0xCD5C5C,
    "indigo" to 0x4B0082, "ivory" to 0xFFFFF0, "khaki" to 0xF0E68C, "lavender" to 0xE6E6FA,
    "lavenderblush" to 0xFFF0F5, "lawngreen" to 0x7CFC00, "lemonchiffon" to 0xFFFACD, "lightblue" to 0xADD8E6,
    "lightcoral" to 0xF08080, "lightcyan" to 0xE0FFFF, "lightgoldenrodyellow" to 0xFAFAD2, "lightgray" to 0xD3D3D3,
    "lightgreen" to 0x90EE90, "lightgrey" to 0xD3D3D3, "lightpink" to 0xFFB6C1, "lightsalmon" to 0xFFA07A,
    "lightseagreen" to 0x20B2AA, "lightskyblue" to 0x87CEFA, "lightslategray" to 0x778899, "lightslategrey" to 0x778899,
    "lightsteelblue" to 0xB0C4DE, "lightyellow" to 0xFFFFE0, "lime" to 0x00FF00, "limegreen" to 0x32CD32,
    "linen" to 0xFAF0E6, "magenta" to 0xFF00FF, "maroon" to 0x800000, "mediumaquamarine" to 0x66CDAA,
    "mediumblue" to 0x0000CD, "mediumorchid" to 0xBA55D3, "mediumpurple" to 0x9370DB, "mediumseagreen" to 0x3CB371,
    "mediumslateblue" to 0x7B68EE, "mediumspringgreen" to 0x00FA9A, "mediumturquoise" to 0x48D1CC, "mediumvioletred" to 0xC71585,
    "midnightblue" to 0x191970, "mintcream" to 0xF5FFFA, "mistyrose" to 0xFFE4E1, "moccasin" to 0xFFE4B5,
    "navajowhite" to 0xFFDEAD, "navy" to 0x000080, "oldlace" to 0xFDF5E6, "olive" to 0x808000,
    "olivedrab" to 0x6B8E23, "orange" to 0xFFA500, "orangered" to 0xFF4500, "orchid" to 0xDA70D6,
    "palegoldenrod" to 0xEEE8AA, "palegreen" to 0x98FB98, "paleturquoise" to 0xAFEEEE, "palevioletred" to 0xDB7093,
    "papayawhip" to 0xFFEFD5, "peachpuff" to 0xFFDAB9, "peru" to 0xCD853F, "pink" to 0xFFC0CB,
    "plum" to 0xDDA0DD, "powderblue" to 0xB0E0E6, "purple" to 0x800080, "rebeccapurple" to 0x663399,
    "red" to 0xFF0000, "rosybrown" to 0xBC8F8F, "royalblue" to 0x4169E1, "saddlebrown" to 0x8B4513,
    "salmon" to 0xFA8072, "sandybrown" to 0xF4A460, "seagreen" to 0x2E8B57, "seashell" to 0xFFF5EE,
    "sienna" to 0xA0522D, "silver" to 0xC0C0C0, "skyblue" to 0x87CEEB, "slateblue" to 0x6A5ACD,
    "slategray" to 0x708090, "slategrey" to 0x708090, "snow" to 0xFFFAFA, "springgreen" to 0x00FF7F,
    "steelblue" to 0x4682B4, "tan" to 0xD2B48C, "teal" to 0x008080, "thistle" to 0xD8BFD8,
    "tomato" to 0xFF6347, "turquoise" to 0x40E0D0, "violet" to 0xEE82EE, "wheat" to 0xF5DEB3,
    "white" to 0xFFFFFF, "whitesmoke" to 0xF5F5F5, "yellow" to 0xFFFF00, "yellowgreen" to 0x9ACD32,
)

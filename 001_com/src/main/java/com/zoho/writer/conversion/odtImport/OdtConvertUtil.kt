/*
 * Turns OpenDocument style attribute strings (lengths, font sizes, line heights, borders, colours,
 * alignment, text and list properties, page sizes) into the values and types of the ZW document
 * tree. Length handling funnels through odtLengthToInches, and the point, pixel and string helpers
 * scale and round its result, so its unit rules and its 0.0 fallback carry through all of them.
 * parseOdtBorder combines that length path with the colour and border-style mappers. The object
 * keeps no mutable state, so calls can come in any order. Malformed numbers are caught and turned
 * into null, 0.0 or a fixed default such as black, Portrait or "solid".
 */
package com.zoho.writer.conversion.odtImport

import com.zoho.writer.docTree.styles.ZWAlignmentType
import com.zoho.writer.docTree.styles.ZWBorderValue
import com.zoho.writer.docTree.styles.ZWLineRule
import com.zoho.writer.docTree.styles.ZWPageOrientation
import java.util.Locale
import kotlin.math.roundToInt

/**
 * Utility object for ODT unit conversions and value mappings to ZW document tree.
 * 
 * Unit conversion constants:
 * - 1 inch = 96 pixels
 * - 1 inch = 72 points
 * - 1 inch = 1440 twips
 * - 1 inch = 2.54 cm
 * - 1 inch = 25.4 mm
 */
object OdtConvertUtil {
    
    /**
     * Lengths go through inches: a value is divided by its unit's per-inch count on the way in and
     * multiplied on the way out, so pt to px is a factor of 96/72.
     */
    private const val PX_PER_INCH = 96.0
    private const val PT_PER_INCH = 72.0
    private const val TWIP_PER_INCH = 1440.0
    private const val CM_PER_INCH = 2.54
    private const val MM_PER_INCH = 25.4
    
    // ==================== DIMENSION CONVERSIONS ====================
     
    fun odtLengthToInches(value: String?): Double {
        if (value.isNullOrBlank()) return 0.0
        
        val cleaned = value.trim()
        // Strips a known unit suffix and divides by that unit's per-inch count, e.g. "2.54cm"
        // gives 1.0 and "72pt" gives 1.0; a bare number is taken as inches already, and the catch
        // turns the NumberFormatException from text such as "abcpt" into 0.0.
        return try {
            when {
                cleaned.endsWith("cm") -> {
                    val num = cleaned.removeSuffix("cm").toDouble()
                    num / CM_PER_INCH
                }
                cleaned.endsWith("mm") -> {
                    val num = cleaned.removeSuffix("mm").toDouble()
                    num / MM_PER_INCH
                }
                cleaned.endsWith("in") -> {
                    cleaned.removeSuffix("in").toDouble()
                }
                cleaned.endsWith("pt") -> {
                    val num = cleaned.removeSuffix("pt").toDouble()
                    num / PT_PER_INCH
                }
                cleaned.endsWith("px") -> {
                    val num = cleaned.removeSuffix("px").toDouble()
                    num / PX_PER_INCH
                }
                cleaned.endsWith("em") -> {
                    // 1em = 12pt = 1/6 inch (approximation)
                    val num = cleaned.removeSuffix("em").toDouble()
                    num * 12.0 / PT_PER_INCH
                }
                cleaned.endsWith("%") -> {
                    // Percentage - cannot convert without parent context
                    0.0
                }
                else -> cleaned.toDoubleOrNull() ?: 0.0
            }
        } catch (e: Exception) {
            0.0
        }
    }
    
    fun odtLengthToInchesString(value: String?): String {
        // Rounds to two places and relies on Double.toString, so "1in" becomes "1.0in" and "0.5cm"
        // (0.19685) becomes "0.2in".
        val inches = odtLengthToInches(value)
        return "${roundToTwoDecimals(inches)}in"
    }

    fun formatInchesClean(value: Double): String {
        val rounded = roundToThreeDecimals(value)
        val s = rounded.toString()
        // Trailing zeros go first and then a bare dot, so 1.0 gives "1in", 2.5 gives "2.5in" and
        // 0.19685 gives "0.197in".
        val clean = if (s.contains('.')) s.trimEnd('0').trimEnd('.') else s
        return "${clean}in"
    }

    fun formatInchesFixed3(value: Double): String {
        val rounded = roundToThreeDecimals(value)
        // Ensure exactly 3 decimals, no scientific notation
        val sign = if (rounded < 0) "-" else ""
        val magnitude = kotlin.math.abs(rounded)
        val intPart = magnitude.toLong()
        // toLong truncates, so adding 0.5 first makes this a rounding of the fraction, e.g. 0.05
        // gives 50 and then "050".
        val fracPart = ((magnitude - intPart) * 1000 + 0.5).toLong() // round to 3 dp
        val fracStr = fracPart.toString().padStart(3, '0')
        return "$sign$intPart.$fracStr" + "in"
    }
    
    fun odtLengthToPoints(value: String?): Double {
        return odtLengthToInches(value) * PT_PER_INCH
    }
    
    fun odtLengthToPointsString(value: String?): String {
        // "1in" gives 72.0 and then "72.0pt".
        val points = odtLengthToPoints(value)
        return "${roundToOneDecimal(points)}pt"
    }
    
    fun odtLengthToPixels(value: String?): Float {
        return (odtLengthToInches(value) * PX_PER_INCH).toFloat()
    }
    
    fun odtLengthToPixelsString(value: String?): String {
        val rawPx = odtLengthToPixels(value)
        // Any positive width below one pixel still renders as 1px
        val safePx = when {
            rawPx <= 0f -> 0
            rawPx < 1f -> 1
            else -> rawPx.roundToInt()
        }
        return "${safePx}px"
    }

    fun odtLengthToPixelsStringOneDecimal(value: String?): String {
        val px = odtLengthToInches(value) * PX_PER_INCH
        // "1cm" gives 37.795px, rounded to 37.8 and written as "37.8px".
        val px1 = roundToOneDecimal(px)
        val s = px1.toString()
        return if (s.contains('.')) "${s}px" else "${s}.0px"
    }

    fun odtLengthToPixelsStringDecimal(value: String?): String {
        val inches = odtLengthToInches(value)
        // Snaps to whole points before scaling to pixels: "1cm" is 28.35pt, becomes 28, then
        // 37.333px and "37.33px"; with ties to even, 0.5pt becomes 0 and 1.5pt becomes 2.
        val points = inches * PT_PER_INCH
        // Use round-half-even (rint) to avoid .xx5 bias
        val roundedPt = kotlin.math.round(points)
        val px = roundedPt * PX_PER_INCH / PT_PER_INCH // scale
        return formatTwoDecimalPlaces(px) + "px"
    }
    
    fun odtFontSizeToZW(value: String?): String? {
        if (value.isNullOrBlank()) return null
        
        val cleaned = value.trim()
        return try {
            // A unitless value is taken as points, there is no branch for em, and the result is a
            // bare number string: "12pt" gives "12.0", "16px" gives "12.0", "1cm" gives "28.35";
            // percentages, em and unparseable text give null.
            val points = when {
                cleaned.endsWith("pt") -> cleaned.removeSuffix("pt").toDouble()
                cleaned.endsWith("px") -> {
                    val px = cleaned.removeSuffix("px").toDouble()
                    px * PT_PER_INCH / PX_PER_INCH  // Convert px to pt
                }
                cleaned.endsWith("cm") -> {
                    val cm = cleaned.removeSuffix("cm").toDouble()
                    cm / CM_PER_INCH * PT_PER_INCH
                }
                cleaned.endsWith("mm") -> {
                    val mm = cleaned.removeSuffix("mm").toDouble()
                    mm / MM_PER_INCH * PT_PER_INCH
                }
                cleaned.endsWith("in") -> {
                    val inches = cleaned.removeSuffix("in").toDouble()
                    inches * PT_PER_INCH
                }
                cleaned.endsWith("%") -> null
                else -> cleaned.toDoubleOrNull()
            }
            points?.let { roundToTwoDecimals(it).toString() }
        } catch (e: Exception) {
            null
        }
    }
    
        fun odtPercentageToDouble(value: String?): Double? {
        if (value.isNullOrBlank()) return null
        
        val cleaned = value.trim()
        return try {
            if (cleaned.endsWith("%")) {
                val percent = cleaned.removeSuffix("%").toDouble()
                percent / 100.0
            } else {
                cleaned.toDoubleOrNull()
            }
        } catch (e: Exception) {
            null
        }
    }
    
    fun parseLineHeight(value: String?): Pair<Float, ZWLineRule>? {
        // "normal" is compared before trimming.
        if (value.isNullOrBlank() || value == "normal") return null
        
        val cleaned = value.trim()
        return try {
            when {
                // A percentage becomes a multiple with Auto, e.g. "150%" gives 1.5f; anything else
                // becomes points with Exact, e.g. "0.5cm" gives about 14.17f, and an unparseable
                // length gives 0f with Exact rather than null because odtLengthToPoints returns
                // 0.0.
                cleaned.endsWith("%") -> {
                    val percent = cleaned.removeSuffix("%").toDouble()
                    val lineHeightValue = (percent / 100.0).toFloat()
                    lineHeightValue to ZWLineRule.Auto
                }
                else -> {
                    val points = odtLengthToPoints(cleaned)
                    points.toFloat() to ZWLineRule.Exact
                }
            }
        } catch (e: Exception) {
            null
        }
    }
    
    // ==================== BORDER CONVERSIONS ====================
    

    fun parseOdtBorder(borderValue: String?): ZWBorderValue? {
        if (borderValue.isNullOrBlank() || borderValue == "none") return null
        
        val parts = borderValue.trim().split("\\s+".toRegex())
        // Fewer than three tokens, e.g. "1pt solid", gives null.
        if (parts.size < 3) return null
        
        // Context-aware parsing: separate width, style, and color
        // These are Stringed definition of the border properties
        var widthStr: String? = null   // e.g., "0.028in" or "2px" (a length value)
        var styleStr: String? = null   // e.g., "solid" or "double" (a style keyword)
        var colorStr: String? = null
        
        // The loop classifies each part of the border value (e.g., "1px solid red") into its correct category
        // - Colors start with # or rgb, so we store them as colorStr.
        // - Known style keywords (like "solid", "dashed", "double") are stored as styleStr.
        // - Anything that isn't a color or style is assumed to be the width measurement (widthStr).
        val knownStyles = setOf("solid", "double", "dotted", "dashed", "groove", "ridge", "inset", "outset", "none", "hidden")
        
        // A later token of the same kind overwrites an earlier one; only tokens starting with # or
        // rgb count as colours, so every other token outside knownStyles, named colours included,
        // becomes widthStr.
        for (part in parts) {
            when {
                part.startsWith("#") || part.startsWith("rgb") -> {
                    colorStr = part
                }
                part.lowercase() in knownStyles -> {
                    styleStr = part
                }
                else -> {
                    widthStr = part  // anything else is a length/width value
                }
            }
        }
        
        // A colour may be absent; odtColorToZW then supplies "#000000".
        if (widthStr == null || styleStr == null) return null
    
        // "hidden" passes this check and is mapped to type "none" by odtBorderStyleToZW.
        if (styleStr.lowercase() == "none") return null
    
        // Width is converted from an ODT length to pixels:
        //   1. Convert width → pixels,
        //   2. Use Math.rint() for "round-half-to-even" behavior that avoids .xx5 bias,
        //   3. Ensure a minimum of 1px so the border never renders invisible.
        val pxRaw = odtLengthToInches(widthStr) * PX_PER_INCH
        // E.g. "0.06pt" is 0.08px, rounds to 0 and is raised to 1; "1pt" is 1.33px and gives 1; a
        // tie such as 2.5px goes to 2.
        val px = kotlin.math.max(1.0, kotlin.math.round(pxRaw))
        // Whole pixel widths are written with one decimal place, e.g. "1.0px"
        val widthPx = "${px.toInt()}.0px"
        val colorValue = odtColorToZW(colorStr)
        return ZWBorderValue(
            color = colorValue,
            width = widthPx,
            type = odtBorderStyleToZW(styleStr)
        )
    }
    

    fun odtBorderStyleToZW(style: String): String {
        // Matching ignores case; groove becomes ridge, hidden becomes none, and any unknown style
        // falls back to solid.
        return when (style.lowercase()) {
            "solid" -> "solid"
            "dashed" -> "dashed"
            "dotted" -> "dotted"
            "double" -> "double"
            "groove" -> "ridge"
            "ridge" -> "ridge"
            "inset" -> "inset"
            "outset" -> "outset"
            "none" -> "none"
            "hidden" -> "none"
            else -> "solid"
        }
    }
    

    fun odtColorToZW(color: String?): String {
        if (color.isNullOrBlank()) return "#000000"
        
        val trimmed = color.trim()
        return try {
            when {
                // Only the seven-character "#rrggbb" form is uppercased, e.g. "#ff0000" gives
                // "#FF0000"; "#f00" fails the length test, goes to the named-colour lookup and
                // ends as "#000000", while "rgb(" values pass through as written.
                trimmed.startsWith("#") && trimmed.length == 7 -> {
                    trimmed.uppercase()
                }
                trimmed.startsWith("rgb(") -> {
                    trimmed
                }
                trimmed == "transparent" -> {
                    "rgba(0,0,0,0)"
                }
                else -> {
                    odtNamedColorToHex(trimmed)
                }
            }
        } catch (e: Exception) {
            "#000000"
        }
    }
    

    private fun odtNamedColorToHex(name: String): String {
        // Case-insensitive; any name not listed gives black.
        return when (name.lowercase()) {
            "black" -> "#000000"
            "white" -> "#FFFFFF"
            "red" -> "#FF0000"
            "green" -> "#008000"
            "blue" -> "#0000FF"
            "yellow" -> "#FFFF00"
            "cyan" -> "#00FFFF"
            "magenta" -> "#FF00FF"
            "gray", "grey" -> "#808080"
            "silver" -> "#C0C0C0"
            "maroon" -> "#800000"
            "olive" -> "#808000"
            "teal" -> "#008080"
            "navy" -> "#000080"
            "purple" -> "#800080"
            "orange" -> "#FFA500"
            else -> "#000000"
        }
    }
    

    fun odtAlignToZW(align: String?): ZWAlignmentType? {
        if (align.isNullOrBlank()) return null
        
        // start and end map to left and right without regard to writing direction; unknown values
        // give null so nothing is set.
        return when (align.lowercase()) {
            "left", "start" -> ZWAlignmentType.left
            "right", "end" -> ZWAlignmentType.right
            "center" -> ZWAlignmentType.center
            "justify" -> ZWAlignmentType.justify
            else -> null
        }
    }


    fun odtVerticalAlignToZW(value: String?): String? {
        if (value.isNullOrBlank()) return null
        
        // ODF "middle" becomes "center"; "automatic" and unknown values give null so the caller
        // emits nothing.
        return when (value.lowercase()) {
            "top" -> "top"
            "middle" -> "center"
            "bottom" -> "bottom"
            "automatic" -> null  // Default alignment - don't emit
            else -> null  // Unknown value - don't emit
        }
    }

    fun odtTextPositionToZW(value: String?): String? {
        if (value.isNullOrBlank()) return null
        
        val trimmed = value.trim().lowercase()
        
        // Order matters: keyword prefixes are tested before the sign, so "super 58%" gives super
        // and "-33% 58%" gives sub; otherwise the first token decides, e.g. "33% 58%" gives super,
        // and a non-numeric first token gives null.
        return when {
            // Keyword values
            trimmed.startsWith("super") -> "super"
            trimmed.startsWith("sub") -> "sub"
            
            // Numeric values - check first part before any space
            trimmed.startsWith("-") -> "sub"  // Negative = subscript
            trimmed.startsWith("0") -> "baseline"  // Zero = baseline
            
            // Extract first number from value like "10% 100%"
            else -> {
                val parts = trimmed.split("\\s+".toRegex())
                if (parts.isNotEmpty()) {
                    // The percent sign is removed so "33%" parses as 33.0.
                    val firstPart = parts[0].replace("%", "")
                    val numValue = firstPart.toDoubleOrNull()
                    when {
                        numValue != null && numValue > 0 -> "super"
                        numValue != null && numValue < 0 -> "sub"
                        numValue != null -> "baseline"
                        else -> null
                    }
                } else {
                    null
                }
            }
        }
    }
    

    fun odtListTypeToZW(numFormat: String?, bulletChar: String? = null): String {
        // A bullet character wins over any numFormat; an empty numFormat gives "symbol", while
        // null or an unknown format gives "number".
        if (bulletChar != null) return "symbol"
        
        return when (numFormat) {
            "1" -> "number"
            "a" -> "lower-alpha"
            "A" -> "upper-alpha"
            "i" -> "lower-roman"
            "I" -> "upper-roman"
            "" -> "symbol"
            else -> "number"
        }
    }
    
    // ==================== PAGE CONVERSIONS ====================
    
    /**
     * Convert ODT page orientation to ZWPageOrientation.
     */
    fun odtOrientationToZW(orientation: String?): ZWPageOrientation {
        // Null or unrecognised orientation defaults to Portrait.
        return when (orientation?.lowercase()) {
            "landscape" -> ZWPageOrientation.Landscape
            "portrait" -> ZWPageOrientation.Portrait
            else -> ZWPageOrientation.Portrait
        }
    }
    
    /**
     * Determine pageStyle from width and height measurements.
     * Returns standard paper sizes when dimensions are close.
     */
    fun getPageStyle(width: Double, height: Double): String {
        // Sizes are in inches and only portrait pairs are listed, so an 11 x 8.5 page gives
        // "Custom"; A4 at 210 x 297 mm is 8.268 x 11.693 and matches the A4 row.
        return when {
            isClose(width, 8.5) && isClose(height, 11.0) -> "Letter"
            isClose(width, 8.27) && isClose(height, 11.69) -> "A4"
            isClose(width, 8.5) && isClose(height, 14.0) -> "Legal"
            isClose(width, 11.69) && isClose(height, 16.54) -> "A3"
            isClose(width, 5.83) && isClose(height, 8.27) -> "A5"
            isClose(width, 6.93) && isClose(height, 9.84) -> "JIS-B5"
            isClose(width, 7.25) && isClose(height, 10.5) -> "Executive"
            else -> "Custom"
        }
    }
    
    private fun isClose(a: Double, b: Double, tolerance: Double = 0.1): Boolean {
        // The comparison is strict, so a difference of exactly the tolerance does not match.
        return kotlin.math.abs(a - b) < tolerance
    }
    
    // ==================== UTILITY FUNCTIONS ====================
    
    /**
     * Round double to 2 decimal places.
     */
    fun roundToTwoDecimals(value: Double): Double {
        // roundToInt rounds ties toward positive infinity, so 0.125 gives 0.13 but -0.125 gives
        // -0.12; it throws on NaN and clamps to the Int range.
        return (value * 100).roundToInt() / 100.0
    }
    
    /**
     * Round double to 3 decimal places.
     */
    fun roundToThreeDecimals(value: Double): Double {
        // With the Int range of roundToInt, magnitudes up to about 2.1 million round correctly
        // here.
        return (value * 1000).roundToInt() / 1000.0
    }
    
    /**
     * Round double to 1 decimal place.
     */
    private fun roundToOneDecimal(value: Double): Double {
        return (value * 10).roundToInt() / 10.0
    }

    /**
     * Format a number to a string with exactly two decimal places, without scientific notation.
     */
    private fun formatTwoDecimalPlaces(value: Double): String {
        // Round using round-half-even to two decimals
        val rounded = kotlin.math.round(value * 100.0) / 100.0
        // Pads or cuts the decimal string to two digits: 2.0 becomes "2.00", and cutting at dot +
        // 3 drops binary tails such as "0.30000000000000004", giving "0.30".
        val s = rounded.toString()
        val dot = s.indexOf('.')
        return if (dot < 0) {
            "$s.00"
        } else {
            val decimals = s.length - dot - 1
            when {
                decimals >= 2 -> s.substring(0, dot + 3)
                decimals == 1 -> s + "0"
                else -> s + "00"
            }
        }
    }
    
    // ==================== ADDITIONAL CONVERSIONS ====================
    

    fun odtDirectionToZW(writingMode: String?): String? {
        // Maps ODF writing-mode codes; vertical modes such as "tb-rl" and null give null.
        return when (writingMode?.lowercase()) {
            "lr-tb", "lr" -> "ltr"
            "rl-tb", "rl" -> "rtl"
            else -> null
        }
    }
    

    fun extractNumericValue(value: String?): Double? {
        if (value.isNullOrBlank()) return null
        
        // Only a trailing run of letters or % is removed: "12.5pt" gives 12.5, "50%" gives 50.0
        // without scaling, unlike odtPercentageToDouble, and "pt12" gives null.
        val numericPart = value.trim().replace("[a-zA-Z%]+$".toRegex(), "")
        return numericPart.toDoubleOrNull()
    }
    
    /**
     * Check if value is a percentage.
     */
    fun isPercentage(value: String?): Boolean {
        // Null gives false.
        return value?.trim()?.endsWith("%") == true
    }

    fun odtFontStyleToZW(style: String?): String? {
        // Oblique becomes italic; any other value, null included, gives null.
        return when (style?.lowercase()) {
            "normal" -> "normal"
            "italic" -> "italic"
            "oblique" -> "italic"  // oblique is treated as italic
            else -> null
        }
    }
    

    fun odtFontWeightToZW(weight: String?): String? {
        if (weight.isNullOrBlank()) return null
        
        // "normal" maps to "none"; numeric weights split at 600, so "600" gives bold and "500"
        // gives none, and other keywords such as "bolder" give null.
        return when {
            weight.lowercase() == "normal" -> "none"
            weight.lowercase() == "bold" -> "bold"
            weight.toIntOrNull()?.let { it >= 600 } == true -> "bold"
            weight.toIntOrNull() != null -> "none"  // numeric < 600
            else -> null
        }
    }
    

    fun odtFontWeightToFwi(weight: String?): Int? {
        if (weight.isNullOrBlank()) return null
        // Only numeric weights come through; a keyword such as "bold" gives null.
        return weight.toIntOrNull()
    }

    fun odtTextTransformToZW(transform: String?): String? {
        // Only the three case transforms map; "none" and any other value give null.
        return when (transform?.lowercase()) {
            "capitalize" -> "capitalize"
            "uppercase" -> "uppercase"
            "lowercase" -> "lowercase"
            "none" -> null  // Default - don't set
            else -> null
        }
    }
}

package com.zoho.writer.conversion.odtExport

import com.zoho.writer.ZWWrapType
import com.zoho.writer.conversion.odtImport.OdtConvertUtil
import com.zoho.writer.conversion.odtImport.model.OdtColumnElement
import com.zoho.writer.conversion.odtImport.model.OdtColumns
import com.zoho.writer.conversion.odtImport.model.OdtGraphicProperties
import com.zoho.writer.conversion.odtImport.model.OdtParagraphProperties
import com.zoho.writer.conversion.odtImport.model.OdtTabStopElement
import com.zoho.writer.conversion.odtImport.model.OdtTabStops
import com.zoho.writer.conversion.odtImport.model.OdtTableCellProperties
import com.zoho.writer.conversion.odtImport.model.OdtTextProperties
import com.zoho.writer.conversion.utils.convertRGBToHex
import com.zoho.writer.conversion.utils.convertZWThemeToRGBColor
import com.zoho.writer.docTree.styles.PStyle
import com.zoho.writer.docTree.styles.ZWAlignmentType
import com.zoho.writer.docTree.styles.ZWBorderValue
import com.zoho.writer.docTree.styles.ZWBorders
import com.zoho.writer.docTree.styles.ZWDefaultTextStyle
import com.zoho.writer.docTree.styles.ZWDirection
import com.zoho.writer.docTree.styles.ZWImageStyle
import com.zoho.writer.docTree.styles.ZWLeader
import com.zoho.writer.docTree.styles.ZWTextBoxStyle
import com.zoho.writer.docTree.styles.bodyFormat.ZWCols
import com.zoho.writer.docTree.styles.bodyFormat.ZWTheme

// -- Named style mappings for ODT linked styles --

val ZW_ID_TO_ODT_STYLE_NAME: Map<String, String> = mapOf(
    "h0" to "Normal",
    "h1" to "Heading_20_1",
    "h2" to "Heading_20_2",
    "h3" to "Heading_20_3",
    "h4" to "Heading_20_4",
    "h5" to "Heading_20_5",
    "h6" to "Heading_20_6",
    "h7" to "Heading_20_7",
    "h8" to "Heading_20_8",
    "h9" to "Heading_20_9",
    "h101" to "Title",
    "h102" to "Subtitle",
    "h103" to "Quote",
    "h104" to "Intense_20_Quote",
    "h105" to "List_20_Paragraph",
    "h106" to "No_20_Spacing"
)

/**
 * Holds only ids whose style name contains "_20_", which stands for a space; h0 and h101 to h103
 * have no entry.
 */
val ZW_ID_TO_ODT_DISPLAY_NAME: Map<String, String> = mapOf(
    "h1" to "Heading 1",
    "h2" to "Heading 2",
    "h3" to "Heading 3",
    "h4" to "Heading 4",
    "h5" to "Heading 5",
    "h6" to "Heading 6",
    "h7" to "Heading 7",
    "h8" to "Heading 8",
    "h9" to "Heading 9",
    "h104" to "Intense Quote",
    "h105" to "List Paragraph",
    "h106" to "No Spacing"
)

/**
 * Keyed by the number after "h" in ZW_ID_TO_ODT_STYLE_NAME; both maps must stay in step.
 */
val HD_TO_ODT_STYLE_NAME: Map<Int, String> = mapOf(
    0 to "Normal",
    1 to "Heading_20_1",
    2 to "Heading_20_2",
    3 to "Heading_20_3",
    4 to "Heading_20_4",
    5 to "Heading_20_5",
    6 to "Heading_20_6",
    7 to "Heading_20_7",
    8 to "Heading_20_8",
    9 to "Heading_20_9",
    101 to "Title",
    102 to "Subtitle",
    103 to "Quote",
    104 to "Intense_20_Quote",
    105 to "List_20_Paragraph",
    106 to "No_20_Spacing"
)

// -- Unit conversion --

private const val CM_PER_INCH = 2.54
/**
 * 1pt is 1/72in and 1px is 1/96in, so 12pt = 0.4233cm, shown as "0.423cm", and 1px = 0.0265cm,
 * shown as "0.026cm".
 */
private const val CM_PER_PT = 2.54 / 72.0
private const val CM_PER_PX = 2.54 / 96.0

/**
 * Convert ZW inches value to ODT cm string.
 * e.g. 1.0 → "2.54cm", 0.5 → "1.27cm"
 */
fun inchesToOdtCm(inches: Double): String {
    val cm = inches * CM_PER_INCH
    return formatOdtLength(cm)
}

/**
 * Parse ZW inch string to ODT cm string.
 * e.g. "1in" → "2.54cm", "0.25in" → "0.635cm"
 */
fun inchesStringToOdtCm(value: String?): String? {
    if (value.isNullOrBlank()) return null
    val numStr = value.trim()
    // Only a bare number or an "in" suffix is accepted; other units such as "2cm" or "12pt" make
    // this return null.
    val inches = if (numStr.endsWith("in")) {
        numStr.removeSuffix("in").toDoubleOrNull()
    } else {
        numStr.toDoubleOrNull()
    } ?: return null
    return inchesToOdtCm(inches)
}

/**
 * Convert ZW point value to ODT cm string.
 * e.g. 12.0 → "0.423cm"
 */
fun pointsToOdtCm(points: Double): String {
    val cm = points * CM_PER_PT
    return formatOdtLength(cm)
}

/**
 * Parse ZW point string to ODT pt string.
 * e.g. "12pt" → "12pt", "12" → "12.0pt"
 */
fun pointsToOdtPt(value: String?): String? {
    if (value.isNullOrBlank()) return null
    val numStr = value.trim()
    // A value already ending in "pt" is passed through unchecked; a bare number goes through
    // Double, so "12" becomes "12.0pt".
    if (numStr.endsWith("pt")) return numStr
    val pts = numStr.toDoubleOrNull() ?: return null
    return "${pts}pt"
}

/**
 * Convert ZW pixel value to ODT cm string.
 * e.g. 96 → "2.54cm", 72 → "1.905cm"
 */
fun pixelsToOdtCm(pixels: Number): String {
    val cm = pixels.toDouble() * CM_PER_PX
    return formatOdtLength(cm)
}

/**
 * Parse ZW pixel string to ODT cm string.
 * e.g. "96px" → "2.54cm"
 */
fun pixelStringToOdtCm(value: String?): String? {
    if (value.isNullOrBlank()) return null
    val numStr = value.trim()
    // Only a bare number or a "px" suffix is accepted; any other unit gives null.
    val px = if (numStr.endsWith("px")) {
        numStr.removeSuffix("px").toDoubleOrNull()
    } else {
        numStr.toDoubleOrNull()
    } ?: return null
    return pixelsToOdtCm(px)
}

/**
 * Format a cm value — round to 3 decimal places, strip trailing zeros,
 * and always append "cm".
 */
private fun formatOdtLength(cm: Double): String {
    // 3 decimal places gives 0.001cm precision.
    val rounded = OdtConvertUtil.roundToThreeDecimals(cm)
    val str = rounded.toString()
    // Strip trailing zeros after a decimal point (but keep the number valid)
    val trimmed = if ('.' in str) {
        // "2.540" becomes "2.54" and "3.0" becomes "3", so whole centimetres carry no decimal
        // point.
        str.trimEnd('0').trimEnd('.')
    } else {
        str
    }
    return "${trimmed}cm"
}

/**
 * Format a Double to exactly [decimals] decimal places.
 *
 * Uses half-even rounding via [Math.rint].
 *
 * Examples:
 *  - `formatDecimal(1.0001, 3)` → `"1.000"`
 *  - `formatDecimal(1.5, 4)` → `"1.5000"`
 *  - `formatDecimal(9.99999, 4)` → `"10.0000"`  (rounds up, adds a digit)
 */
fun formatDecimal(value: Double, decimals: Int): String {
    val factor = pow10(decimals)
    // Math.rint rounds halves to even: formatDecimal(0.0625, 3) scales to 62.5, which rounds to 62
    // and gives "0.062".
    val rounded = Math.rint(value * factor) / factor
    val str = rounded.toString()
    val dot = str.indexOf('.')
    if (dot < 0) return str + "." + "0".repeat(decimals)
    val existingDecimals = str.length - dot - 1
    return when {
        existingDecimals == decimals -> str
        existingDecimals < decimals -> str + "0".repeat(decimals - existingDecimals)
        else -> str.substring(0, dot + 1 + decimals)
    }
}

/** Computes 10^n by repeated multiplication. */
private fun pow10(n: Int): Double {
    var result = 1.0
    // A zero or negative n leaves the result at 1.0.
    repeat(n) { result *= 10.0 }
    return result
}

// -- Color conversion --

/**
 * Convert ZW color string to ODT hex color (#rrggbb).
 * Handles "rgb(r, g, b)", "rgba(r, g, b, a)", "#..." hex, and "zw" theme colors.
 * Returns null for blank or fully transparent values; other values are returned as-is.
 */
fun zwColorToOdt(color: String?, theme: ZWTheme? = null): String? {
    if (color.isNullOrBlank()) return null
    // Hex is lowercased, but its length and digits are not checked.
    if (color.startsWith("#")) {
        // Already hex - just lowercase it
        return color.lowercase()
    }
    if (color.startsWith("rgb")) {
        // Skip fully transparent rgba colors (e.g. "rgba(255, 255, 255, 0)")
        if (isTransparentRgba(color)) return null
        val hex = convertRGBToHex(color)
        // An empty conversion result gives null instead of a bare "#".
        return if (hex.isNotEmpty()) "#${hex.lowercase()}" else null
    }
    // Theme references resolve only when a theme is given. Without one, or when resolution fails,
    // the zw string falls through and is returned unchanged.
    if (color.startsWith("zw", ignoreCase = true) && theme != null) {
        val rgb = convertZWThemeToRGBColor(color.lowercase(), theme)
        if (rgb != null) {
            val hex = convertRGBToHex(rgb).lowercase()
            return "#$hex"
        }
    }
    // Return as-is for named or unresolved colors
    return color
}

/**
 * Resolve ZW font name - replace theme font references with actual theme font names.
 */
fun resolveZwFont(fontName: String, theme: ZWTheme? = null): String {
    if (theme != null && fontName.startsWith("zw", ignoreCase = true)) {
        return when {
            // "minor" is tested before "major". If the theme has no latin font for the slot, the
            // reference name itself is kept.
            fontName.lowercase().contains("minor") -> theme.font?.minor?.latin ?: fontName
            fontName.lowercase().contains("major") -> theme.font?.major?.latin ?: fontName
            else -> fontName
        }
    }
    return fontName
}

// -- Border conversion --

/**
 * Convert ZW border value to ODT border spec string.
 * e.g. ZWBorderValue(color="rgb(0,0,0)", width="1px", type="solid")
 * → "#000000 0.026cm solid"
 */
fun zwBorderToOdt(border: ZWBorderValue?, theme: ZWTheme? = null): String? {
    if (border == null) return null
    // A border with no width yields null before its type is looked at, so even type "none" gives
    // null without a width.
    val widthStr = border.width ?: return null
    // A null or empty colour defaults to black.
    val color = border.color.takeIf { !it.isNullOrEmpty() } ?: "#000000"
    val type = border.type ?: "solid"

    // An unparsable width falls back to 0.018cm.
    val widthCm = pixelStringToOdtCm(widthStr) ?: "0.018cm"
    val odtStyle = when (type) {
        "solid" -> "solid"
        "dashed" -> "dashed"
        "dotted" -> "dotted"
        "double" -> "double"
        "none" -> return "none"
        else -> "solid"
    }

    val odtColor = when {
        // rgb values go straight to convertRGBToHex here, so an rgba with alpha 0 still produces a
        // colour rather than null.
        color.startsWith("rgb") -> "#${convertRGBToHex(color).lowercase()}"
        color.startsWith("#") -> color.lowercase()
        else -> zwColorToOdt(color, theme) ?: color
    }

    return "$odtColor $widthCm $odtStyle"
}

/**
 * Extract border padding from ZWBorderValue space attribute.
 */
fun zwBorderSpaceToOdt(border: ZWBorderValue?): String? {
    val space = border?.space ?: return null
    return pixelStringToOdtCm(space)
}

// -- Alignment conversion --

/**
 * Convert ZW alignment to ODT text-align value.
 */
fun zwAlignToOdt(align: Int?): String? = when (align) {
    // left and right map to the direction-relative start and end; any code not listed gives null.
    ZWAlignmentType.left.value -> "start"
    ZWAlignmentType.center.value -> "center"
    ZWAlignmentType.right.value -> "end"
    ZWAlignmentType.justify.value -> "justify"
    else -> null
}

// -- Line height conversion --

/**
 * Convert ZW line height to ODT fo:line-height value.
 * ZW stores line height as a multiplier (e.g. 1.15) with lineRule="auto".
 */
fun zwLineHeightToOdt(value: Float?, lineRule: String?): String? {
    if (value == null) return null
    // exact and atLeast read the value as points (12 → "0.423cm"). Every other rule, including
    // null, treats it as a multiplier written as a truncated percentage, e.g. 1.5 → "150%".
    return when (lineRule) {
        "exact" -> pointsToOdtCm(value.toDouble())
        "atLeast" -> pointsToOdtCm(value.toDouble())
        "auto" -> "${(value * 100).toInt()}%"
        else -> "${(value * 100).toInt()}%"
    }
}

// -- Full style converters --

/**
 * Convert ZWDefaultTextStyle to ODT text properties (style:text-properties).
 */
fun ZWDefaultTextStyle.toOdtTextProperties(theme: ZWTheme? = null): OdtTextProperties? {
    val prop = OdtTextProperties()
    var hasAny = false

    ff?.let {
        val resolved = resolveZwFont(it, theme)
        prop.fontName = resolved
        prop.fontFamily = resolved
        hasAny = true
    }
    size?.let {
        prop.fontSize = "${it}pt"
        hasAny = true
    }
    fgc?.let {
        // hasAny is set even when the colour resolves to null, e.g. a fully transparent rgba.
        prop.color = zwColorToOdt(it, theme)
        hasAny = true
    }
    bgc?.let {
        prop.backgroundColor = zwColorToOdt(it, theme)
        hasAny = true
    }
    // fw_i wins over fw, and fw only sets the weight when it is exactly "bold".
    fw_i?.let {
        // Numeric font-weight (100-900) written as-is
        prop.fontWeight = it.toString()
        hasAny = true
    } ?: run {
        if (fw == "bold") {
            prop.fontWeight = "bold"
            hasAny = true
        }
    }
    if (fs == "italic") {
        prop.fontStyle = "italic"
        hasAny = true
    }
    td?.let {
        // td is matched by substring, so a value holding both "underline" and "line-through" sets
        // both.
        if (it.contains("underline")) {
            prop.textUnderlineStyle = "solid"
            prop.textUnderlineWidth = "auto"
            prop.textUnderlineColor = "font-color"
            hasAny = true
        }
        if (it.contains("line-through")) {
            prop.textLineThroughStyle = "solid"
            prop.textLineThroughType = "single"
            hasAny = true
        }
    }
    va?.let {
        if (it == "super") {
            // 58% is the font height of the raised or lowered text.
            prop.textPosition = "super 58%"
            hasAny = true
        } else if (it == "sub") {
            prop.textPosition = "sub 58%"
            hasAny = true
        }
    }
    fv?.let {
        if (it == "small-caps") {
            prop.fontVariant = "small-caps"
            hasAny = true
        } else if (it == "all-caps") {
            prop.textTransform = "uppercase"
            hasAny = true
        }
    }
    cs?.let {
        if (it != "none" && it != "normal") {
            // Strip any unit and treat the number as points
            val num = it.replace(Regex("[^-0-9.]+"), "").toDoubleOrNull()
            if (num != null) {
                prop.letterSpacing = pointsToOdtCm(num)
                hasAny = true
            }
        }
    }

    if (hideText == true) {
        prop.display = "none"
        hasAny = true
    }

    // Null means no recognised attribute was set, so callers can leave the element out.
    return if (hasAny) prop else null
}

/**
 * Convert PStyle to ODT paragraph properties (style:paragraph-properties).
 */
fun PStyle.toOdtParagraphProperties(theme: ZWTheme? = null): OdtParagraphProperties? {
    val prop = OdtParagraphProperties()
    var hasAny = false

    al?.let {
        prop.textAlign = zwAlignToOdt(it)
        // hasAny is set even when zwAlignToOdt returns null for an unknown code, so al alone
        // always produces a properties object.
        hasAny = true
        // Justified text: also set justify-single-word="false"
        if (it == ZWAlignmentType.justify.value) {
            prop.justifySingleWord = "false"
        }
    }
    sa?.let {
        // sa is already in pt (e.g. "8pt")
        val pt = it.removeSuffix("pt").toDoubleOrNull()
        if (pt != null) {
            prop.marginBottom = pointsToOdtCm(pt)
            hasAny = true
        }
    }
    sb?.let {
        val pt = it.removeSuffix("pt").toDoubleOrNull()
        if (pt != null) {
            prop.marginTop = pointsToOdtCm(pt)
            hasAny = true
        }
    }

    // ti (text indent) - ZW stores as inches string; convert to cm
    ti?.let {
        val cm = inchesStringToOdtCm(it)
        if (cm != null) {
            prop.textIndent = cm
            hasAny = true
        }
    }

    // ml (margin-left) - combined with pl when ti is negative (hanging indent)
    val tiIn = ti?.removeSuffix("in")?.toDoubleOrNull()
    val plIn = pl?.removeSuffix("in")?.toDoubleOrNull()
    val mlIn = ml?.removeSuffix("in")?.toDoubleOrNull()

    // A hanging indent needs ti negative and both pl and ml parseable. Margin-left is then ml +
    // pl, e.g. 0.5in + 0.25in = 0.75in → "1.905cm", while ti is still written above as a negative
    // text indent. In every other case pl is not exported.
    if (tiIn != null && tiIn < 0 && plIn != null && mlIn != null) {
        // Hanging indent detected: ODT margin-left = ml + pl
        prop.marginLeft = inchesToOdtCm(mlIn + plIn)
        hasAny = true
    } else {
        // Otherwise export ml directly
        ml?.let {
            val cm = inchesStringToOdtCm(it)
            if (cm != null) {
                prop.marginLeft = cm
                hasAny = true
            }
        }
    }
    mr?.let {
        val cm = inchesStringToOdtCm(it)
        if (cm != null) {
            prop.marginRight = cm
            hasAny = true
        }
    }
    bgc?.let {
        prop.backgroundColor = zwColorToOdt(it, theme)
        hasAny = true
    }
    ls?.let {
        val lineHeight = zwLineHeightToOdt(it, lineRule)
        if (lineHeight != null) {
            // Use fo:line-height-at-least for atLeast rule, fo:line-height for others
            if (lineRule == "atLeast") {
                prop.lineHeightAtLeast = lineHeight
            } else {
                prop.lineHeight = lineHeight
            }
            hasAny = true
        }
    }

    // Paragraph borders
    borders?.let { b ->
        b.borderTop?.let {
            prop.borderTop = zwBorderToOdt(it, theme)
            // Padding is null when the border has no space value.
            prop.paddingTop = zwBorderSpaceToOdt(it)
            hasAny = true
        }
        b.borderBottom?.let {
            prop.borderBottom = zwBorderToOdt(it, theme)
            prop.paddingBottom = zwBorderSpaceToOdt(it)
            hasAny = true
        }
        b.borderLeft?.let {
            prop.borderLeft = zwBorderToOdt(it, theme)
            prop.paddingLeft = zwBorderSpaceToOdt(it)
            hasAny = true
        }
        b.borderRight?.let {
            prop.borderRight = zwBorderToOdt(it, theme)
            prop.paddingRight = zwBorderSpaceToOdt(it)
            hasAny = true
        }
    }

    // Tab stops
    tps?.let { points ->
        if (points.isNotEmpty()) {
            val odtTabs = points.mapNotNull { tp ->
                val pos = inchesStringToOdtCm(tp.point) ?: return@mapNotNull null
                val type = when (tp.align) {
                    ZWAlignmentType.center.value -> "center"
                    ZWAlignmentType.right.value -> "right"
                    else -> null // left is default
                }
                // An underscore leader is drawn as a solid line; unknown leaders give no leader
                // style.
                val leaderStyle = when (tp.leader) {
                    ZWLeader.dot.value -> "dotted"
                    ZWLeader.dash.value -> "dash"
                    ZWLeader.underscore.value -> "solid"
                    else -> null
                }
                OdtTabStopElement(pos, type, leaderStyle)
            }
            if (odtTabs.isNotEmpty()) {
                prop.tabStops = OdtTabStops(odtTabs)
                hasAny = true
            }
        }
    }

    // Paragraph formatting flags
    if (en_pb == true) {
        prop.breakBefore = "page"
        hasAny = true
    }
    if (en_kn == true) {
        prop.keepWithNext = "always"
        hasAny = true
    }
    if (en_bl == true) {
        prop.keepTogether = "always"
        hasAny = true
    }
    if (en_wo == true) {
        // Widow/orphan control maps to fo:widows and fo:orphans
        prop.widows = "2"
        // A fixed minimum of two lines; en_wo false or null writes nothing.
        prop.orphans = "2"
        hasAny = true
    }
    dir?.let {
        // This when has no else, so it compiles only while it covers every ZWDirection value.
        val wm = when (it) {
            ZWDirection.rtl -> "rl-tb"
            ZWDirection.ltr -> "lr-tb"
        }
        prop.writingMode = wm
        hasAny = true
    }

    return if (hasAny) prop else null
}


// -- Cell style converters --

/**
 * Convert ZW cell properties to ODT table-cell-properties.
 */
fun zwCellToOdtProperties(
    backgroundColor: String?,
    verticalAlign: String?,
    borders: ZWBorders?,
    paddingTop: String? = null,
    paddingBottom: String? = null,
    paddingLeft: String? = null,
    paddingRight: String? = null,
    wrapOption: String? = null,
    theme: ZWTheme? = null
): OdtTableCellProperties? {
    val prop = OdtTableCellProperties()
    var hasAny = false

    backgroundColor?.let {
        prop.backgroundColor = zwColorToOdt(it, theme)
        hasAny = true
    }
    verticalAlign?.let {
        // "center" and "middle" both map to middle; an unrecognised value leaves verticalAlign
        // null and does not count toward hasAny.
        prop.verticalAlign = when (it) {
            "top" -> "top"
            "center", "middle" -> "middle"
            "bottom" -> "bottom"
            else -> null
        }
        if (prop.verticalAlign != null) hasAny = true
    }
    borders?.let { b ->
        b.borderTop?.let {
            prop.borderTop = zwBorderToOdt(it, theme)
            hasAny = true
        }
        b.borderBottom?.let {
            prop.borderBottom = zwBorderToOdt(it, theme)
            hasAny = true
        }
        b.borderLeft?.let {
            prop.borderLeft = zwBorderToOdt(it, theme)
            hasAny = true
        }
        b.borderRight?.let {
            prop.borderRight = zwBorderToOdt(it, theme)
            hasAny = true
        }
    }

    inchesStringToOdtCm(paddingTop)?.let { prop.paddingTop = it; hasAny = true }
    inchesStringToOdtCm(paddingBottom)?.let { prop.paddingBottom = it; hasAny = true }
    inchesStringToOdtCm(paddingLeft)?.let { prop.paddingLeft = it; hasAny = true }
    inchesStringToOdtCm(paddingRight)?.let { prop.paddingRight = it; hasAny = true }

    // wrapOption is copied verbatim.
    wrapOption?.let { prop.wrapOption = it; hasAny = true }

    return if (hasAny) prop else null
}

/**
 * Convert a ZWImageStyle to ODT graphic-properties for use within frame:frame elements.
 */
fun zwImageToGraphicProperties(style: ZWImageStyle): OdtGraphicProperties? {
    val prop = OdtGraphicProperties()
    var hasAny = false

    // Wrap type
    style.wrapType?.let { wrap ->
        prop.wrap = when (wrap) {
            // behind and front both let text run through the frame; runThrough below then picks
            // the layer.
            ZWWrapType.square -> "parallel"
            ZWWrapType.behind -> "run-through"
            ZWWrapType.front -> "run-through"
            else -> "none"
        }
        // run-through="background" for behind, "foreground" for front
        if (wrap == ZWWrapType.behind) {
            prop.runThrough = "background"
        } else if (wrap == ZWWrapType.front) {
            prop.runThrough = "foreground"
        }
        hasAny = true
    }

    // Margins (ZW stores as pixel strings, convert to cm)
    style.ml?.let { prop.marginLeft = pixelStringToOdtCm(it); hasAny = true }
    style.mr?.let { prop.marginRight = pixelStringToOdtCm(it); hasAny = true }
    style.mt?.let { prop.marginTop = pixelStringToOdtCm(it); hasAny = true }
    style.mb?.let { prop.marginBottom = pixelStringToOdtCm(it); hasAny = true }

    // Opacity
    style.op?.let { if (it < 100f) { prop.opacity = "${it}%"; hasAny = true } }

    // Positioning
    style.positionH?.let { posH ->
        when (posH.type) {
            "absolute" -> {
                prop.horizontalPos = "from-left"
                prop.horizontalRel = zwFromToOdtHorizontalRel(posH.from)
            }
            "align" -> {
                // A missing or blank alignment defaults to center.
                val align = posH.alignVal?.takeIf { it.isNotBlank() } ?: "center"
                prop.horizontalPos = align
                prop.horizontalRel = zwFromToOdtHorizontalRel(posH.from)
            }
        }
        // hasAny is set for any positionH, even a type other than absolute or align that writes no
        // field.
        hasAny = true
    }
    style.positionV?.let { posV ->
        when (posV.type) {
            "absolute" -> {
                prop.verticalPos = "from-top"
                prop.verticalRel = zwFromToOdtVerticalRel(posV.from)
            }
            "align" -> {
                prop.verticalPos = zwAlignToOdtVerticalPos(posV.alignVal)
                prop.verticalRel = zwFromToOdtVerticalRel(posV.from)
            }
        }
        hasAny = true
    }

    return if (hasAny) prop else null
}

/**
 * Map ZW horizontal position "from" value to ODT svg:rel.
 */
fun zwFromToOdtHorizontalRel(from: String?): String = when (from?.lowercase()) {
    "page" -> "page"
    "margin" -> "page-content"
    "column" -> "paragraph"
    "character" -> "char"
    else -> "paragraph"
}

/**
 * Map a ZW vertical alignment to ODT style:vertical-pos: "center" becomes "middle", blank or null
 * becomes "top", and other values pass through unchanged.
 */
private fun zwAlignToOdtVerticalPos(align: String?): String = when {
    align?.lowercase() == "center" -> "middle"
    align.isNullOrBlank() -> "top"
    else -> align
}

/**
 * Map ZW vertical position "from" value to ODT style:vertical-rel.
 */
fun zwFromToOdtVerticalRel(from: String?): String = when (from?.lowercase()) {
    "page" -> "page"
    "margin" -> "page-content"
    "paragraph" -> "paragraph"
    "line" -> "line"
    else -> "paragraph"
}

/**
 * Convert a ZWTextBoxStyle to ODT graphic-properties for frame:text-box frames.
 * Handles fill (bgc or image), stroke (borders), padding, margins, wrap, and positioning.
 */
fun zwTextBoxToGraphicProperties(
    style: ZWTextBoxStyle,
    fillImageName: String? = null,
    theme: ZWTheme? = null
): OdtGraphicProperties {
    // Unlike the image variant, this always returns an object, with fill, stroke and wrap set to
    // "none" when absent.
    val prop = OdtGraphicProperties()

    // Fill — a fill image takes precedence over the background color
    if (fillImageName != null) {
        prop.fill = "bitmap"
        prop.fillImageName = fillImageName
    } else if (style.bgc != null && !isTransparentRgba(style.bgc!!)) {
        val color = zwColorToOdt(style.bgc, theme)
        if (color != null) {
            prop.fill = "solid"
            prop.fillColor = color
        } else {
            prop.fill = "none"
        }
    } else {
        prop.fill = "none"
    }

    // Stroke (from borders)
    style.borders?.let { borders ->
        val border = borders.borderTop ?: borders.borderBottom ?: borders.borderLeft ?: borders.borderRight
        // Only one stroke is possible, so the first border present, in the order top, bottom,
        // left, right, decides it.
        if (border != null) {
            val strokeColor = zwColorToOdt(border.color, theme) ?: "#000000"
            // The default 0.026cm equals 1px.
            val strokeWidth = border.width?.let { pixelStringToOdtCm(it) } ?: "0.026cm"
            // A double border becomes a single solid stroke.
            val (stroke, dashName) = zwBorderTypeToOdtStroke(border.type)
            prop.stroke = stroke
            prop.strokeColor = strokeColor
            prop.strokeWidth = strokeWidth
            prop.strokeDashName = dashName
        } else {
            prop.stroke = "none"
        }
    } ?: run {
        prop.stroke = "none"
    }

    // Opacity
    style.op?.let { if (it < 100f) prop.opacity = "${it}%" }

    // Padding
    inchesStringToOdtCm(style.paddingTop)?.let { prop.paddingTop = it }
    inchesStringToOdtCm(style.paddingBottom)?.let { prop.paddingBottom = it }
    inchesStringToOdtCm(style.paddingLeft)?.let { prop.paddingLeft = it }
    inchesStringToOdtCm(style.paddingRight)?.let { prop.paddingRight = it }

    // Wrap
    style.wrapType?.let { wrap ->
        prop.wrap = when (wrap) {
            ZWWrapType.square -> "parallel"
            ZWWrapType.behind -> "run-through"
            ZWWrapType.front -> "run-through"
            else -> "none"
        }
        if (wrap == ZWWrapType.behind) {
            prop.runThrough = "background"
        } else if (wrap == ZWWrapType.front) {
            prop.runThrough = "foreground"
        }
    } ?: run { prop.wrap = "none" }

    // Margins
    inchesStringToOdtCm(style.ml)?.let { prop.marginLeft = it }
    inchesStringToOdtCm(style.mr)?.let { prop.marginRight = it }
    inchesStringToOdtCm(style.mt)?.let { prop.marginTop = it }
    inchesStringToOdtCm(style.mb)?.let { prop.marginBottom = it }

    // Horizontal positioning
    style.positionH?.let { posH ->
        val hpos = if (posH.type == "absolute") "from-left"
            else posH.alignVal?.takeIf { it.isNotBlank() } ?: "center"
        // Any type other than "absolute" is treated as an alignment, defaulting to center when
        // blank.
        prop.horizontalPos = hpos
        prop.horizontalRel = zwFromToOdtHorizontalRel(posH.from)
    }

    // Vertical positioning
    style.positionV?.let { posV ->
        val vpos = if (posV.type == "absolute") "from-top"
            else zwAlignToOdtVerticalPos(posV.alignVal)
        // Any type other than "absolute" is treated as an alignment, defaulting to top when blank.
        prop.verticalPos = vpos
        prop.verticalRel = zwFromToOdtVerticalRel(posV.from)
    }

    // Vertical text alignment (draw:textarea-vertical-align)
    style.verticalAlign?.let { prop.textareaVerticalAlign = it.name.lowercase() }

    return prop
}

/**
 * Map ZW border type to ODT drawing stroke name + dash name.
 * Returns (stroke, dashName) where dashName is only set for dashed and dotted borders.
 */
private fun zwBorderTypeToOdtStroke(type: String?): Pair<String, String?> = when (type) {
    "solid" -> "solid" to null
    "dashed" -> "dash" to "Fine Dashed"
    "dotted" -> "dash" to "Fine Dotted"
    "double" -> "solid" to null
    "none" -> "none" to null
    else -> "solid" to null
}

/**
 * Check if an rgba() string has an alpha of 0 (fully transparent).
 * Returns true for "rgba(255, 255, 255, 0)" but false for "rgba(0, 0, 0, 0.5)".
 */
private fun isTransparentRgba(color: String): Boolean {
    // Alpha is the fourth comma-separated value. A missing or unparsable alpha gives false, and
    // any value at or below zero counts as transparent.
    if (!color.startsWith("rgba", ignoreCase = true)) return false
    val inner = color.substringAfter("(").substringBefore(")")
    val parts = inner.split(",")
    val alpha = parts.getOrNull(3)?.trim()?.toDoubleOrNull() ?: return false
    return alpha <= 0.0
}

/**
 * Convert ZWCols to OdtColumns for section-properties.
 * Returns null if not a multi-column layout (count <= 1).
 *
 * Handles both modes:
 * - iseqwidth=true: equal-width columns with defaultspace between them
 * - iseqwidth=false: variable-width columns from the width array
 */
fun zwColsToOdtColumns(cols: ZWCols): OdtColumns? {
    val count = cols.count
    // A count of zero or below also returns null.
    if (count <= 1) return null // Single column needs no columns element

    // Null when defaultspace is missing or is not an inch value.
    val columnGap = inchesStringToOdtCm(cols.defaultspace)

    // Equal-width mode: just count + gap, no individual column elements needed
    if (cols.iseqwidth) {
        return OdtColumns(count, columnGap)
    }

    // Variable-width mode: build OdtColumnElement per column from width array
    val widths = cols.width
    if (widths.isEmpty()) {
        // Fallback: treat as equal-width if no widths defined
        return OdtColumns(count, columnGap)
    }

    // Convert ZW inch-string widths into proportional relative widths
    // in trailing-star form (e.g. "5000*"); unparsable widths count as 1in.
    val parsed = widths.map { w -> w.removeSuffix("in").toDoubleOrNull() ?: 1.0 }
    // One element is built per width entry, whether or not the list length matches count;
    // unparsable widths count as 1in.
    val total = parsed.sum()
    val columnElements = parsed.map { w ->
        // Relative widths scaled by count * 10000
        val relWidth = if (total > 0) ((w / total) * count * 10000).toInt() else 10000
        OdtColumnElement("${relWidth}*")
    }
    return OdtColumns(count, columnGap, columnElements)
}

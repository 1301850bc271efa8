package com.zoho.writer.conversion.documentConversion.html.htmlToDcModel

import com.zoho.writer.conversion.documentConversion.html.css.ComputedStyle
import com.zoho.writer.conversion.documentConversion.html.css.CssColor
import com.zoho.writer.conversion.documentConversion.html.css.CssDimension
import com.zoho.writer.conversion.documentConversion.html.css.CssKeyword
import com.zoho.writer.conversion.documentConversion.html.css.CssList
import com.zoho.writer.conversion.documentConversion.html.css.CssNumber
import com.zoho.writer.conversion.documentConversion.html.css.CssString
import com.zoho.writer.conversion.documentConversion.html.css.CssValue
import com.zoho.writer.conversion.documentConversion.html.css.CssValueSeparator
import com.zoho.writer.conversion.documentConversion.html.css.toPoints
import com.zoho.writer.conversion.documentConversion.model.style.DCAlignment
import com.zoho.writer.conversion.documentConversion.model.style.DCParagraphStyle
import com.zoho.writer.conversion.documentConversion.model.style.DCTextStyle
import com.zoho.writer.conversion.documentConversion.model.style.DCVerticalAlign
import com.zoho.writer.conversion.documentConversion.model.value.DCColor
import com.zoho.writer.conversion.documentConversion.model.value.DCLength
import com.zoho.writer.conversion.documentConversion.model.value.DCLineSpacing
import com.zoho.writer.conversion.documentConversion.model.value.DCLineSpacingRule
import com.zoho.writer.conversion.documentConversion.model.value.DCShading

import kotlin.math.max
import kotlin.math.roundToInt

/**
 * Maps a resolved [ComputedStyle] to DC model text and paragraph styles: fonts, sizes, colors,
 * highlight, spacing and alignment. Pure style → DC values; the caller decides which
 * run/paragraph each applies to.
 */
class StyleMapper {

    /** An inline [ComputedStyle] → [DCTextStyle]. Flags are only set when present; color,
     *  font size and font family are always written. */
    fun mapText(style: ComputedStyle): DCTextStyle {
        val dc = DCTextStyle()
        // Bold is a flag set at weight 700 or above, so a weight of 600 stays non-bold but is
        // still kept as a numeric weight by the next line.
        if (style.fontWeight >= BOLD_THRESHOLD) dc.isBold(true)
        // Any weight other than 400 is stored as a number, so 700 sets both the bold flag and
        // fontWeight(700). A run at 400 writes neither.
        if (style.fontWeight != NORMAL_FONT_WEIGHT) dc.fontWeight(style.fontWeight)
        if (isItalic(style.get("font-style"))) dc.isItalic(true)
        // Underline and line-through are read from one value, so a list such as `underline
        // line-through` sets both flags.
        val deco = style.get("text-decoration-line")
        if (hasDecorationLine(deco, "underline")) dc.isUnderline(true)
        if (hasDecorationLine(deco, "line-through")) dc.isStrikethrough(true)
        // Unlike the flags, color, size and family are written unconditionally, so every mapped
        // run carries all three.
        dc.color(toDcColor(style.color))
        dc.fontSize(DCLength(style.fontSizePoints))
        // A missing or blank family falls back to DEFAULT_FONT_FAMILY; the family is never left
        // unset.
        dc.fontFamily(fontFamilyString(style.get("font-family")) ?: DEFAULT_FONT_FAMILY)
        // text-transform: uppercase → the "all caps" flag.
        if (isUppercase(style.get("text-transform"))) dc.allCaps(true)
        // <sup>/<sub> → the vertical-align run enum.
        verticalAlign(style.get("vertical-align"))?.let { dc.verticalAlign(it) }
        // A run's background-color (e.g. <mark>) → highlight.
        highlightColor(style.get("background-color"))?.let { dc.highlight(it) }
        // letter-spacing → character spacing.
        pointsOf(style.get("letter-spacing"))?.let { dc.characterSpacing(DCLength(it)) }
        return dc
    }

    /** A block [ComputedStyle] → [DCParagraphStyle]. */
    fun mapParagraph(style: ComputedStyle): DCParagraphStyle {
        val dc = DCParagraphStyle()
        // Alignment is always written and is START when text-align is absent or unrecognised.
        dc.alignment(alignment(style.get("text-align")))

        // Top and bottom spacing (margin, else padding) collapse into a single space-after
        // holding the larger positive value.
        val mt = pointsOf(style.get("margin-top")) ?: pointsOf(style.get("padding-top"))
        // Padding is consulted only when the margin is null. A margin-top of 0 with a padding-top
        // of 10pt gives 0, and the padding is ignored.
        val mb = pointsOf(style.get("margin-bottom")) ?: pointsOf(style.get("padding-bottom"))
        // Missing or non-positive sides count as 0. For example, margin-top 12pt and margin-bottom
        // 6pt give a space-after of 12pt, and -5pt on both sides writes nothing.
        val spaceAfter = max(mt?.takeIf { it > 0 } ?: 0.0, mb?.takeIf { it > 0 } ?: 0.0)
        if (spaceAfter > 0) dc.spaceAfter(DCLength(spaceAfter))
        // Left/right margin, else padding, becomes the paragraph indent when positive.
        (pointsOf(style.get("margin-left")) ?: pointsOf(style.get("padding-left")))
            ?.takeIf { it > 0 }?.let { dc.indentLeft(DCLength(it)) }
        (pointsOf(style.get("margin-right")) ?: pointsOf(style.get("padding-right")))
            ?.takeIf { it > 0 }?.let { dc.indentRight(DCLength(it)) }
        // Always set: a missing or unusable line-height yields NORMAL_SPACING, never null.
        dc.lineSpacing(lineHeightValue(style.get("line-height")))
        // Block background-color → paragraph shading.
        paragraphBackgroundColor(style.get("background-color"))?.let { dc.shading(it) }
        return dc
    }

    /** `text-transform: uppercase`. */
    private fun isUppercase(value: CssValue?) =
        value is CssKeyword && value.name.equals("uppercase", ignoreCase = true)

    /** `font-style` italic or oblique. */
    private fun isItalic(value: CssValue?): Boolean =
        value is CssKeyword && (value.name.equals("italic", ignoreCase = true) ||
            value.name.equals("oblique", ignoreCase = true))

    /** Whether the `text-decoration-line` value (a keyword or a list of them) contains [line]. */
    private fun hasDecorationLine(value: CssValue?, line: String): Boolean = when (value) {
        is CssKeyword -> value.name.equals(line, ignoreCase = true)
        is CssList -> value.values.any { hasDecorationLine(it, line) }
        else -> false
    }

    /** `vertical-align: sub|super` → the run enum; anything else → null. */
    private fun verticalAlign(value: CssValue?): DCVerticalAlign? =
        when ((value as? CssKeyword)?.name?.lowercase()) {
            "sub" -> DCVerticalAlign.SUB
            "super" -> DCVerticalAlign.SUPER
            else -> null
        }

    /** A `background-color` → highlight. null when transparent (alpha 0) or not a color. */
    private fun highlightColor(value: CssValue?): DCColor? {
        val c = value as? CssColor ?: return null
        // Only fully transparent colors are dropped. A half-transparent color is kept, with alpha
        // 0.5 becoming 128 (127.5 rounded).
        if (c.alpha <= 0.0) return null
        return toDcColor(c)
    }

    /** CSS color → DC color, with alpha scaled to 0..255. */
    private fun toDcColor(c: CssColor): DCColor =
        DCColor(c.r, c.g, c.b, (c.alpha * 255).roundToInt().coerceIn(0, 255))

    /** A dimension in points, or null when the value is not a convertible dimension. */
    private fun pointsOf(value: CssValue?): Double? =
        (value as? CssDimension)?.toPoints()

    /** `line-height` as a DCLineSpacing. A plain number is a multiple (AUTO rule); a length is an
     *  exact height in points; anything else, or a non-positive value, → normal spacing. */
    private fun lineHeightValue(value: CssValue?): DCLineSpacing = when (value) {
        is CssNumber -> if (value.value > 0) DCLineSpacing(DCLineSpacingRule.AUTO, value.value) else NORMAL_SPACING
        is CssDimension -> value.toPoints()?.takeIf { it > 0 }
            ?.let { DCLineSpacing(DCLineSpacingRule.EXACT, it) } ?: NORMAL_SPACING
        else -> NORMAL_SPACING
    }

    /** `text-align` → DCAlignment (start by default; right and end map to the end alignment). */
    private fun alignment(value: CssValue?): DCAlignment =
        when ((value as? CssKeyword)?.name?.lowercase()) {
            "right", "end" -> DCAlignment.END
            "center" -> DCAlignment.CENTER
            "justify" -> DCAlignment.JUSTIFY
            else -> DCAlignment.START
        }

    /** A block `background-color` → paragraph shading; null when transparent or not a color. */
    private fun paragraphBackgroundColor(value: CssValue?): DCShading? {
        // Same test as highlightColor. Both mappers read background-color, so one value can give
        // run highlight and paragraph shading.
        val c = value as? CssColor ?: return null
        if (c.alpha <= 0.0) return null
        return DCShading(toDcColor(c))
    }

    /** `font-family` → family string; null when missing or blank. A comma-separated list is
     *  joined with ", ". */
    private fun fontFamilyString(value: CssValue?): String? {
        if (value == null) return null
        // Only a comma-separated list is treated as several families. A space-separated list such
        // as unquoted Times New Roman is one name, space-joined by familyName. For example,
        // `"Arial", Times New Roman` gives "Arial, Times New Roman".
        if (value is CssList &&
            value.separator == CssValueSeparator.COMMA) {
            return value.values.joinToString(", ") { familyName(it) }.ifBlank { null }
        }
        // A single value that yields an empty name returns null, so mapText uses the default
        // family.
        return familyName(value).ifBlank { null }
    }

    /** One font family: quoted → raw name; keyword → its name; whitespace list → space-joined
     *  names; anything else → empty. */
    private fun familyName(value: CssValue): String = when (value) {
        is CssString -> value.value
        is CssKeyword -> value.name
        is CssList -> value.values.joinToString(" ") { familyName(it) }
        else -> ""
    }

    companion object {
        /** Font family used when the style names none. */
        const val DEFAULT_FONT_FAMILY = "Liberation Serif, serif"
        /**
         * Weights at or above this set the bold flag.
         */
        const val BOLD_THRESHOLD = 700
        /**
         * Weight treated as normal; a run at exactly this weight stores no explicit fontWeight.
         */
        const val NORMAL_FONT_WEIGHT = 400

        /** Line-height multiple used for normal line spacing. */
        const val NORMAL_LINE_HEIGHT = 1.0
        /**
         * One shared instance, returned for every missing, non-positive or unrecognised
         * line-height.
         */
        val NORMAL_SPACING: DCLineSpacing = DCLineSpacing(DCLineSpacingRule.AUTO, NORMAL_LINE_HEIGHT)
    }
}

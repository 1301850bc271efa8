/*
 * Measures a string, usually one character, in a text style with a Skia Font and the FontManager,
 * and returns width, line height, descent and ascent as a ZWDimension. A style that isn't a
 * ZWTextStyle gets an empty ZWDimension. Point sizes become pixels by multiplying by 96/72.
 * updateOnDemandFontFamilyFormats separately resolves a comma-separated family list to the first
 * typeface the FontManager returns and writes its family name back into the style.
 */
package com.zoho.writer.utils

import com.zoho.writer.FontManager
import com.zoho.writer.docTree.nodes.ZWDimension
import com.zoho.writer.docTree.styles.ZWStyle
import com.zoho.writer.docTree.styles.ZWTextStyle
import kotlin.math.max
import org.jetbrains.skia.Font
import org.jetbrains.skia.FontHinting
import org.jetbrains.skia.Paint
import org.jetbrains.skia.Typeface

object TextMeasurer {
    val font: Font = Font()
    val paint: Paint = Paint()

    fun measure(char: String, style: ZWStyle, fontString: String?, fontManager: FontManager): ZWDimension {
        if (style !is ZWTextStyle) return ZWDimension()
        var textContent = char
        var fontSize = 0f

        // A fresh Font is made on each call and shadows the shared font field, so settings from
        // one call never reach the next.
        val font = Font()

        // Points become pixels, with a 12pt default: 12pt gives 16px.
        fontSize = (style.size ?: 12f) * 96f / 72f
        font.size = fontSize

        val fontWeight = style.getFontWeight()
        style.ff?.let {
            val fontStyle = style.fs ?: "regular"
            val typeface = fontManager.let { fM -> fM.getTypeface(it, fontWeight, fontStyle) }
            font.setTypeface(typeface as? Typeface)
        }

        val cs = style.cs
        if (cs != null) {
        }

        val va = style.va
        if (va != null) {
            // Only fontSize shrinks to two thirds, and that value feeds getWidth and the returned
            // height while font.size keeps the full size: 16px becomes about 10.67, giving a
            // height of about 12.8.
            if (va == "super" || va == "sub") fontSize *= 0.66666666666f
        }

        val fv = style.fv
        if (fv != null) {
            if (fv == "small-caps" && char != " ") {
                val scaleSize = 0.75f
                // Only the drawing font shrinks; fontSize keeps the unscaled value
                font.size = (style.size ?: 12f) * 96f * scaleSize / 72f
                textContent = "$textContent".uppercase()
            }
        }

        font.isSubpixel = true
        font.hinting = FontHinting.NONE

        // Without a typeface the family passed is an empty string; bold is inferred from a weight
        // of 700 or more.
        val width = fontManager.let {
            it.getWidth(
                "$textContent",
                font,
                font.typeface?.familyName?:"",
                fontSize,
                fontWeight,
                style.fs == "italic",
                fontWeight >= 700,
                style.va == "super",
                style.va == "sub"
            )
        }

        val currCharWidth = width ?: 0f
        val baseHeight = font.metrics.descent
        // Skia reports ascent as a negative offset above the baseline, so it is negated into a
        // positive height; a null width from getWidth counts as zero.
        val ascent = font.metrics.ascent * -1f
        // Line height is 1.2 times fontSize: 16px gives 19.2.
        return ZWDimension(currCharWidth, fontSize * 1.2f, baseHeight, ascent)
    }

    fun updateOnDemandFontFamilyFormats(style: ZWTextStyle, fontManager: FontManager) {
        val ff = style.ff ?: return

        val typeface = getFont(getFallbackFontArray(ff),
            getCanvasFontWeight(fw = style.fw, fwI = style.fw_i),
            style.fs ?: "regular",
            fontManager)

        if (typeface != null)
            replaceFormatValues(style, typeface)
    }

    private fun getFont(fallbackFontArray: List<String>, fw: Int, fs: String, fontManager: FontManager): Typeface? {
        // Families are looked up in order; the first that resolves is used
        for (fontFamily in fallbackFontArray) {
            val typeface = fontManager.getTypeface(fontFamily, fw, fs) as? Typeface
            if (typeface != null) return typeface
        }
        return null
    }

    private fun getFallbackFontArray(ff: String): List<String> {
        val fontArray = mutableListOf<String>()

        if (ff.contains(",")) {
            // Parts are not trimmed, so "Arial, Roboto" yields "Arial" and " Roboto" with its
            // leading space.
            val fallbackFonts = ff.split(",")
            fontArray.addAll(fallbackFonts)
        } else fontArray.add(ff)

        return fontArray
    }

    private fun getCanvasFontWeight(fw: String? = null, fwI: Int? = null): Int {
        // Otherwise the result is the larger of 700 (only for fw "bold", else 0) and fwI, which
        // defaults to 400: "bold" with null fwI gives 700, fwI 300 alone gives 300, and "bold"
        // with 900 gives 900.
        if (fw == null && fwI == null) return 400
        val fontWeight = if (fw == "bold") 700 else 0
        return max(fontWeight, fwI ?: 400)
    }

    private fun replaceFormatValues(style: ZWTextStyle, typeface: Typeface) {
        // The family list is replaced by the single resolved name, so later lookups see only that
        // family.
        style.ff = typeface.familyName
    }
}

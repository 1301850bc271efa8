package com.zoho.writer.conversion.documentConversion.zexport.dcModelToRtf.propertyFillers

import com.zoho.writer.conversion.documentConversion.model.style.DCTextStyle
import com.zoho.writer.conversion.documentConversion.model.style.DCVerticalAlign
import com.zoho.writer.conversion.documentConversion.model.value.DCColor
import com.zoho.writer.conversion.documentConversion.model.value.DCLength

import kotlin.math.roundToInt

/**
 * Builds RTF character control words for one text style. Only properties that are set or true are
 * written, and none are switched off explicitly.
 */
class RtfRunPropertyFiller {

    /**
     * Fill run properties directly from a DCTextStyle.
     */
    fun fillRunProperties(
        style: DCTextStyle,
        fontIndex: (String) -> Int?,
        colorIndex: (DCColor) -> Int?,
    ): String {
        val sb = StringBuilder()

        // Font family
        style.fontFamily?.let { fontName ->
            ctrl(sb, "f", fontIndex(fontName), true)
        }
        // Font size — DCLength is in points, RTF \fs is in half-points
        style.fontSize?.let { fs ->
            ctrl(sb, "fs", halfPoints(fs), true)
        }
        // Foreground color
        style.color?.let { c ->
            ctrl(sb, "cf", colorIndex(c), true)
        }
        // Bold
        if (style.isBold()) ctrl(sb, "b", space = true)
        // Italic
        if (style.isItalic()) ctrl(sb, "i", space = true)
        // Underline
        if (style.isUnderline()) ctrl(sb, "ul", space = true)
        // Strikethrough
        if (style.isStrikethrough()) ctrl(sb, "strike", space = true)
        // Vertical alignment
        when (style.verticalAlign) {
            DCVerticalAlign.SUPER -> ctrl(sb, "super", space = true)
            DCVerticalAlign.SUB -> ctrl(sb, "sub", space = true)
            // Baseline writes nothing, so any super or sub already in effect is not cancelled
            // here.
            null -> {} // baseline = default
        }
        // Text effects
        if (style.smallCaps) ctrl(sb, "scaps", space = true)
        if (style.allCaps) ctrl(sb, "caps", space = true)
        // Character spacing (expand/condense)
        style.characterSpacing?.let { spacing ->
            ctrl(sb, "expnd", (spacing.points * 4).roundToInt(), true)  // quarter-points
            // Both units are written for the same spacing. For example, 1.5pt becomes \expnd6
            // \expndtw30.
            ctrl(sb, "expndtw", (spacing.points * 20).roundToInt(), true)  // twips
        }
        // Highlight (character shading)
        style.highlight?.let { c ->
            ctrl(sb, "chcbpat", colorIndex(c), true)
        }

        return sb.toString()
    }

    /**
     * A null param, such as an unknown font or color index, writes the bare word with no number.
     */
    private fun ctrl(sb: StringBuilder, name: String, param: Int? = null, space: Boolean = false) {
        sb.append('\\').append(name)
        if (param != null) sb.append(param)
        if (space) sb.append(' ')
    }

    /** DCLength is in points; RTF \fs is in half-points. */
    private fun halfPoints(length: DCLength): Int = (length.points * 2).roundToInt()
}

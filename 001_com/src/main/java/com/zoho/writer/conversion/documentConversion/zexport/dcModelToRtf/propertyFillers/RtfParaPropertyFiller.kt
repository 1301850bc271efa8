/*
 * Builds the RTF paragraph-formatting control words for one paragraph style as a single string.
 * The public fill method walks the style's groups in a fixed order and appends them to one builder
 * through private helpers: list, direction, alignment, spacing, indents, line spacing, pagination,
 * borders, shading and tab stops. The caller passes lookup functions that turn colours and list
 * numbering ids into the indexes of its RTF tables. Lengths are converted from points to twips,
 * and every control word ends with a space so the words can be joined to whatever follows.
 */
package com.zoho.writer.conversion.documentConversion.zexport.dcModelToRtf.propertyFillers

import com.zoho.writer.conversion.documentConversion.model.style.DCAlignment
import com.zoho.writer.conversion.documentConversion.model.style.DCParagraphStyle
import com.zoho.writer.conversion.documentConversion.model.value.DCBorder
import com.zoho.writer.conversion.documentConversion.model.value.DCBorderStyle
import com.zoho.writer.conversion.documentConversion.model.value.DCBorders
import com.zoho.writer.conversion.documentConversion.model.value.DCColor
import com.zoho.writer.conversion.documentConversion.model.value.DCLength
import com.zoho.writer.conversion.documentConversion.model.value.DCLineSpacing
import com.zoho.writer.conversion.documentConversion.model.value.DCLineSpacingRule
import com.zoho.writer.conversion.documentConversion.model.value.DCShading
import com.zoho.writer.conversion.documentConversion.model.value.DCShadingPattern
import com.zoho.writer.conversion.documentConversion.model.value.DCTabAlignment
import com.zoho.writer.conversion.documentConversion.model.value.DCTabLeader
import com.zoho.writer.conversion.documentConversion.model.value.DCTabStop

import kotlin.math.roundToInt

/**
 * Holds no state, so one instance can serve any number of paragraphs; each call builds and returns
 * its own string.
 */
class RtfParaPropertyFiller {

    /**
     * Fill paragraph properties directly from a DCParagraphStyle.
     */
    fun fillParagraphProperties(
        style: DCParagraphStyle,
        colorIndex: (DCColor) -> Int?,
        listOverrideIndex: (String) -> Int? = { null },
    ): String {
        // The result is a run of words such as "\qc \sb240 \li720 ", and an empty style gives an
        // empty string.
        val sb = StringBuilder()

        // List override
        style.listData?.let { list ->
            val ndx = listOverrideIndex(list.numberingId)
            // The default lookup always returns null, so \ls and \ilvl are written only when the
            // caller supplies a lookup that knows this numbering id.
            if (ndx != null) {
                ctrl(sb, "ls", ndx, true)
                ctrl(sb, "ilvl", list.ilvl, true)
            }
        }

        // Bidirectional
        if (style.bidi) {
            // \rtlpar comes before the alignment words because alignment below is read relative to
            // the paragraph direction.
            ctrl(sb, "rtlpar", space = true)
        }

        // Alignment
        when (style.alignment) {
            DCAlignment.CENTER -> ctrl(sb, "qc", space = true)
            // In a right-to-left paragraph the end side is the left, so END maps to \ql there and
            // to \qr otherwise.
            DCAlignment.END -> {
                if (style.bidi) ctrl(sb, "ql", space = true)
                else ctrl(sb, "qr", space = true)
            }
            DCAlignment.JUSTIFY -> ctrl(sb, "qj", space = true)
            // START in a right-to-left paragraph means the right edge, so it becomes \qr; a
            // left-to-right START writes nothing.
            DCAlignment.START -> {
                if (style.bidi) ctrl(sb, "qr", space = true)
                // ql is default, no need to write
            }
        }

        // Spacing
        style.spaceBefore?.let { ctrl(sb, "sb", twips(it), true) }
        style.spaceAfter?.let { ctrl(sb, "sa", twips(it), true) }

        // Indentation — first-line and hanging are mutually exclusive
        val hanging = style.indentHanging
        val firstLine = style.indentFirstLine
        if (hanging != null) {
            // A hanging indent wins when both are set and is written as a negative first-line
            // indent, so 18pt hanging gives \fi-360.
            ctrl(sb, "fi", -twips(hanging), true)
        } else if (firstLine != null) {
            ctrl(sb, "fi", twips(firstLine), true)
        }

        style.indentLeft?.let { ctrl(sb, "li", twips(it), true) }
        style.indentRight?.let { ctrl(sb, "ri", twips(it), true) }

        // Line spacing
        style.lineSpacing?.let { ls -> fillLineSpacing(sb, ls) }

        // Pagination
        fillPagination(sb, style)

        // Borders
        style.borders?.let { fillBorders(sb, it, colorIndex) }

        // Shading
        style.shading?.let { fillShading(sb, it, colorIndex) }

        // Tab stops
        fillTabStops(sb, style.tabStops)

        return sb.toString()
    }

    private fun fillLineSpacing(sb: StringBuilder, ls: DCLineSpacing) {
        when (ls.rule) {
            // AUTO treats the value as a multiple of single spacing: 1.5 gives \sl360 \slmult1.
            DCLineSpacingRule.AUTO -> {
                // 240 twips = 12pt (single spacing)
                ctrl(sb, "sl", (ls.value * 240).roundToInt(), true)
                ctrl(sb, "slmult", 1, true)
            }
            // EXACT takes the value in points and negates it: 12pt gives \sl-240 \slmult0.
            DCLineSpacingRule.EXACT -> {
                // Negative sl with slmult0 = exact
                ctrl(sb, "sl", (-ls.value * 20).roundToInt(), true)
                ctrl(sb, "slmult", 0, true)
            }
            // AT_LEAST keeps the twips value positive: 12pt gives \sl240 \slmult0.
            DCLineSpacingRule.AT_LEAST -> {
                ctrl(sb, "sl", (ls.value * 20).roundToInt(), true)
                ctrl(sb, "slmult", 0, true)
            }
        }
    }

    private fun fillPagination(sb: StringBuilder, style: DCParagraphStyle) {
        if (style.pageBreakBefore) ctrl(sb, "pagebb", space = true)
        if (style.keepLines) ctrl(sb, "keep", space = true)
        if (style.keepWithNext) ctrl(sb, "keepn", space = true)
        if (style.widowControl) ctrl(sb, "widctlpar", space = true)
        // Writes \hyphpar0, which turns automatic hyphenation off for this paragraph.
        if (style.suppressAutoHyphens) ctrl(sb, "hyphpar", 0, true)
        style.outlineLevel?.let { ctrl(sb, "outlinelevel", it, true) }
    }

    private fun fillBorders(
        sb: StringBuilder,
        borders: DCBorders,
        colorIndex: (DCColor) -> Int?,
    ) {
        // A side with no width is still written; only a width of exactly 0.0 points is skipped.
        // Sides go out in the order top, bottom, left, right.
        borders.top?.takeIf { !it.isZeroWidth() }
            ?.let { fillBorderSide(sb, "brdrt", it, colorIndex) }
        borders.bottom?.takeIf { !it.isZeroWidth() }
            ?.let { fillBorderSide(sb, "brdrb", it, colorIndex) }
        borders.left?.takeIf { !it.isZeroWidth() }
            ?.let { fillBorderSide(sb, "brdrl", it, colorIndex) }
        borders.right?.takeIf { !it.isZeroWidth() }
            ?.let { fillBorderSide(sb, "brdrr", it, colorIndex) }
    }

    /** Skip any border whose declared width is zero — there's nothing to paint. */
    private fun DCBorder.isZeroWidth(): Boolean = width?.points == 0.0

    private fun fillBorderSide(
        sb: StringBuilder,
        side: String,
        border: DCBorder,
        colorIndex: (DCColor) -> Int?,
    ) {
        // The side word must come first, because the style, width, colour and spacing words that
        // follow apply to the most recent side.
        ctrl(sb, side, space = true)
        ctrl(sb, borderStyleWord(border.style), space = true)
        border.width?.let { ctrl(sb, "brdrw", twips(it), true) }
        // If the colour has no table index, \brdrcf is written with no number.
        border.color?.let { ctrl(sb, "brdrcf", colorIndex(it), true) }
        border.spacing?.let { ctrl(sb, "brsp", twips(it), true) }
    }

    /**
     * Maps every border style to its RTF word; NONE gives \brdrnone, so an explicit no-border side
     * still produces output.
     */
    private fun borderStyleWord(style: DCBorderStyle): String = when (style) {
        DCBorderStyle.SINGLE -> "brdrs"
        DCBorderStyle.THICK -> "brdrth"
        DCBorderStyle.DOUBLE -> "brdrdb"
        DCBorderStyle.DOTTED -> "brdrdot"
        DCBorderStyle.DASHED -> "brdrdashsm"
        DCBorderStyle.DOT_DASH -> "brdrdashd"
        DCBorderStyle.DOT_DOT_DASH -> "brdrdashdd"
        DCBorderStyle.TRIPLE -> "brdrtriple"
        DCBorderStyle.WAVE -> "brdrwavy"
        DCBorderStyle.DOUBLE_WAVE -> "brdrwavydb"
        DCBorderStyle.OUTSET -> "brdroutset"
        DCBorderStyle.INSET -> "brdrinset"
        DCBorderStyle.THREE_D_EMBOSS -> "brdremboss"
        DCBorderStyle.THREE_D_ENGRAVE -> "brdrengrave"
        DCBorderStyle.NONE -> "brdrnone"
    }

    private fun fillShading(
        sb: StringBuilder,
        shading: DCShading,
        colorIndex: (DCColor) -> Int?,
    ) {
        // \cbpat sets the background fill and \cfpat the pattern colour, both as colour-table
        // indexes.
        shading.fill?.let { ctrl(sb, "cbpat", colorIndex(it), true) }
        shading.patternColor?.let { ctrl(sb, "cfpat", colorIndex(it), true) }
        if (shading.pattern == DCShadingPattern.SOLID) {
            // \shading is given in hundredths of a percent, so 10000 means a full solid pattern.
            ctrl(sb, "shading", 10000, true)
        }
    }

    private fun fillTabStops(sb: StringBuilder, tabStops: List<DCTabStop>) {
        // Each stop is written as its alignment, then its leader, then its position, which closes
        // the stop. A CLEAR stop is skipped entirely, and a BAR stop uses \tb in place of \tx.
        for (stop in tabStops) {
            // Alignment
            when (stop.alignment) {
                DCTabAlignment.LEFT -> { /* default */ }
                DCTabAlignment.CENTER -> ctrl(sb, "tqc", space = true)
                DCTabAlignment.RIGHT -> ctrl(sb, "tqr", space = true)
                DCTabAlignment.DECIMAL -> ctrl(sb, "tqdec", space = true)
                DCTabAlignment.BAR -> { /* written with its position */ }
                DCTabAlignment.CLEAR -> continue
            }
            // Leader
            when (stop.leader) {
                DCTabLeader.NONE -> { /* default */ }
                DCTabLeader.DOT -> ctrl(sb, "tldot", space = true)
                DCTabLeader.HYPHEN -> ctrl(sb, "tlhyph", space = true)
                DCTabLeader.UNDERSCORE -> ctrl(sb, "tlul", space = true)
                DCTabLeader.HEAVY -> ctrl(sb, "tlth", space = true)
                DCTabLeader.MIDDLE_DOT -> ctrl(sb, "tlmdot", space = true)
            }
            // Position (always written last)
            if (stop.alignment == DCTabAlignment.BAR) ctrl(sb, "tb", twips(stop.position), true)
            else ctrl(sb, "tx", twips(stop.position), true)
        }
    }

    // ---- Helpers ----

    private fun ctrl(sb: StringBuilder, name: String, param: Int? = null, space: Boolean = false) {
        // ctrl(sb, "sb", 240, true) appends "\sb240 ", and a null param leaves only the bare word,
        // as in "\keep ".
        sb.append('\\').append(name)
        if (param != null) sb.append(param)
        if (space) sb.append(' ')
    }

    /** DCLength is in points; RTF paragraph properties use twips (1/20 pt). */
    private fun twips(length: DCLength): Int = (length.points * 20).roundToInt()
}

/*
 * Builds the RTF section-property text for one section style by appending control words to a
 * single StringBuilder in a fixed order: page size and orientation, margins, header and footer
 * distances, gutter, break type, columns, page borders, vertical alignment, page numbering, title
 * page and facing pages. Every control goes through ctrl, which writes a backslash, the word, an
 * optional integer and an optional trailing space. Lengths pass through twips before they are
 * written. Border colours are not numbered here: the caller's colorIndex closure supplies the
 * number written after brdrcf.
 */
package com.zoho.writer.conversion.documentConversion.zexport.dcModelToRtf.propertyFillers

import com.zoho.writer.conversion.documentConversion.model.style.DCNumberFormat
import com.zoho.writer.conversion.documentConversion.model.style.DCOrientation
import com.zoho.writer.conversion.documentConversion.model.style.DCSectionBreakType
import com.zoho.writer.conversion.documentConversion.model.style.DCSectionStyle
import com.zoho.writer.conversion.documentConversion.model.value.DCBorder
import com.zoho.writer.conversion.documentConversion.model.value.DCBorderStyle
import com.zoho.writer.conversion.documentConversion.model.value.DCBorders
import com.zoho.writer.conversion.documentConversion.model.value.DCColor
import com.zoho.writer.conversion.documentConversion.model.value.DCLength

import kotlin.math.roundToInt

/**
 * Renders a [DCSectionStyle] as RTF section control words. Gutter and
 * column controls are always written; the others only when present.
 */
class RtfSectionPropertyFiller {

    fun fillSectionProperties(
        style: DCSectionStyle,
        colorIndex: (DCColor) -> Int,
    ): String {
        // One builder is shared with fillBorders and fillBorderSide, so their output lands inline,
        // after the column controls and before vertical alignment.
        val sb = StringBuilder()

        style.pageSize()?.let {
            // Width and height are written together or not at all; e.g. a 612 pt width becomes 612
            // × 20 = 12240, giving "\pgwsxn12240 ".
            ctrl(sb, "pgwsxn", twips(it.width), true)
            ctrl(sb, "pghsxn", twips(it.height), true)
        }
        // Only LANDSCAPE writes a flag; any other orientation, or null, writes nothing.
        if (style.orientation() == DCOrientation.LANDSCAPE) ctrl(sb, "lndscpsxn", space = true)

        style.margins()?.let {
            // Each side is optional on its own, so a margins object with only left set writes just
            // marglsxn.
            it.left?.let { v -> ctrl(sb, "marglsxn", twips(v), true) }
            it.right?.let { v -> ctrl(sb, "margrsxn", twips(v), true) }
            it.top?.let { v -> ctrl(sb, "margtsxn", twips(v), true) }
            it.bottom?.let { v -> ctrl(sb, "margbsxn", twips(v), true) }
        }

        style.headerDistance()?.let { ctrl(sb, "headery", twips(it), true) }
        style.footerDistance()?.let { ctrl(sb, "footery", twips(it), true) }

        // A missing gutter falls back to zero, so "\guttersxn0 " is still written.
        val gutter = style.gutter() ?: DCLength(0.0)
        ctrl(sb, "guttersxn", twips(gutter), true)
        if (style.rtlGutter()) ctrl(sb, "rtlgutter", space = true)

        // Null writes no break control.
        when (style.breakType()) {
            DCSectionBreakType.NEXT_PAGE -> ctrl(sb, "sbkpage", space = true)
            DCSectionBreakType.EVEN_PAGE -> ctrl(sb, "sbkeven", space = true)
            DCSectionBreakType.ODD_PAGE -> ctrl(sb, "sbkodd", space = true)
            DCSectionBreakType.CONTINUOUS -> ctrl(sb, "sbknone", space = true)
            DCSectionBreakType.NEXT_COLUMN -> ctrl(sb, "sbkcol", space = true)
            null -> {}
        }

        val cols = style.columns()
        // Without a columns object the defaults are one column and 720 twips (36 pt) of spacing.
        // With columns but no spacing, 720 is used as well; a spacing of 18 pt gives 360.
        ctrl(sb, "cols", cols?.count ?: 1, true)
        ctrl(sb, "colsx", cols?.spacing?.let(::twips) ?: 720, true)
        // A null columns object or a null separator both make this false, so linebetcol is
        // skipped.
        if (cols?.separator == true) ctrl(sb, "linebetcol", space = true)

        style.borders()?.let { fillBorders(sb, it, colorIndex) }

        // The match is exact, so values in any other case or spelling write no vertical-alignment
        // control.
        when (style.verticalAlignment()) {
            "center" -> ctrl(sb, "vertalc", space = true)
            "bottom" -> ctrl(sb, "vertalb", space = true)
            "top" -> ctrl(sb, "vertalt", space = true)
            "both" -> ctrl(sb, "vertalj", space = true)
            else -> {}
        }

        // The start number is written as given, with no twips conversion.
        style.pageNumberStart()?.let { ctrl(sb, "pgnstarts", it, true) }
        // Formats without a branch, and null, write no page-number format control.
        when (style.pageNumberFormat()) {
            DCNumberFormat.DECIMAL -> ctrl(sb, "pgndec", space = true)
            DCNumberFormat.UPPER_ROMAN -> ctrl(sb, "pgnucrm", space = true)
            DCNumberFormat.LOWER_ROMAN -> ctrl(sb, "pgnlcrm", space = true)
            DCNumberFormat.UPPER_LETTER -> ctrl(sb, "pgnucltr", space = true)
            DCNumberFormat.LOWER_LETTER -> ctrl(sb, "pgnlcltr", space = true)
            else -> {}
        }

        if (style.titlePage()) ctrl(sb, "titlepg", space = true)
        // Either an even-page header or an even-page footer reference is enough to write facingp
        // once.
        if (style.headerRefEven() != null || style.footerRefEven() != null) {
            ctrl(sb, "facingp", space = true)
        }

        return sb.toString()
    }

    /**
     * Sides are written in the order top, bottom, left, right, and a null side is skipped
     * entirely.
     */
    private fun fillBorders(sb: StringBuilder, borders: DCBorders, colorIndex: (DCColor) -> Int) {
        borders.top?.let { fillBorderSide(sb, "pgbrdrt", it, colorIndex) }
        borders.bottom?.let { fillBorderSide(sb, "pgbrdrb", it, colorIndex) }
        borders.left?.let { fillBorderSide(sb, "pgbrdrl", it, colorIndex) }
        borders.right?.let { fillBorderSide(sb, "pgbrdrr", it, colorIndex) }
    }

    private fun fillBorderSide(
        sb: StringBuilder,
        sideWord: String,
        border: DCBorder,
        colorIndex: (DCColor) -> Int,
    ) {
        // The side word and the style word are always written; width, colour and spacing follow
        // only when present, e.g. a 0.5 pt width gives "\brdrw10 ".
        ctrl(sb, sideWord, space = true)
        ctrl(sb, borderStyleWord(border.style), space = true)
        border.width?.let { ctrl(sb, "brdrw", twips(it), true) }
        border.color?.let { ctrl(sb, "brdrcf", colorIndex(it), true) }
        border.spacing?.let { ctrl(sb, "brsp", twips(it), true) }
    }

    /**
     * A when expression over the enum must be exhaustive, so a new DCBorderStyle value will not
     * compile until it gets a word here.
     */
    private fun borderStyleWord(style: DCBorderStyle): String = when (style) {
        DCBorderStyle.NONE -> "brdrnone"
        DCBorderStyle.SINGLE -> "brdrs"
        DCBorderStyle.THICK -> "brdrth"
        DCBorderStyle.DOUBLE -> "brdrdb"
        DCBorderStyle.DOTTED -> "brdrdot"
        DCBorderStyle.DASHED -> "brdrdash"
        DCBorderStyle.DOT_DASH -> "brdrdashd"
        DCBorderStyle.DOT_DOT_DASH -> "brdrdashdd"
        DCBorderStyle.TRIPLE -> "brdrtriple"
        DCBorderStyle.WAVE -> "brdrwavy"
        DCBorderStyle.DOUBLE_WAVE -> "brdrwavydb"
        DCBorderStyle.OUTSET -> "brdroutset"
        DCBorderStyle.INSET -> "brdrinset"
        DCBorderStyle.THREE_D_EMBOSS -> "brdremboss"
        DCBorderStyle.THREE_D_ENGRAVE -> "brdrengrave"
    }

    /**
     * The integer follows the name directly, e.g. ctrl(sb, "cols", 2, true) appends "\cols2 "; the
     * trailing space ends the word before the next text.
     */
    private fun ctrl(sb: StringBuilder, name: String, param: Int? = null, space: Boolean = false) {
        sb.append('\\').append(name)
        if (param != null) sb.append(param)
        if (space) sb.append(' ')
    }

    // Points to twips (1 pt = 20 twips).
    private fun twips(length: DCLength): Int = (length.points * 20.0).roundToInt()
}

/*
 * Turns table, row and cell style models into RTF control-word text for a table row's properties
 * and for each cell definition. Each public method builds its own StringBuilder, appends words
 * through ctrl, and returns the finished string, so the caller can join the row text and the cell
 * texts together. Colors are never written as values: the caller passes colorIndex, which maps a
 * DCColor to a number, and that number is emitted. Lengths are converted to twips by the toTwips
 * extension, which is points times 20, rounded.
 */
package com.zoho.writer.conversion.documentConversion.zexport.dcModelToRtf.propertyFillers

import com.zoho.writer.conversion.documentConversion.model.style.DCAlignment
import com.zoho.writer.conversion.documentConversion.model.style.DCCellStyle
import com.zoho.writer.conversion.documentConversion.model.style.DCCellVerticalAlign
import com.zoho.writer.conversion.documentConversion.model.style.DCRowHeightRule
import com.zoho.writer.conversion.documentConversion.model.style.DCRowStyle
import com.zoho.writer.conversion.documentConversion.model.style.DCTableLayout
import com.zoho.writer.conversion.documentConversion.model.style.DCTableStyle
import com.zoho.writer.conversion.documentConversion.model.style.DCVMerge
import com.zoho.writer.conversion.documentConversion.model.value.DCBorder
import com.zoho.writer.conversion.documentConversion.model.value.DCBorderStyle
import com.zoho.writer.conversion.documentConversion.model.value.DCBorders
import com.zoho.writer.conversion.documentConversion.model.value.DCColor
import com.zoho.writer.conversion.documentConversion.model.value.DCLength

import kotlin.math.roundToInt

/**
 * Has no fields, so every method depends only on its arguments and a local builder.
 */
class RtfTablePropertyFiller {

    /**
     * Emits words in a fixed sequence: header and keep flags, height, alignment, indent,
     * direction, gap, autofit, width, default padding, then borders. Table-level values come from
     * the table argument, so they are repeated in the output for every row they are passed with.
     */
    fun fillTableRowProperties(
        table: DCTableStyle,
        row: DCRowStyle,
        colorIndex: (DCColor) -> Int,
    ): String {
        val sb = StringBuilder()

        if (row.isHeader()) ctrl(sb, "trhdr", space = true)
        if (row.cantSplit()) ctrl(sb, "trkeep", space = true)

        // Row height — \trrh is signed (negative = exact).
        val heightTwips = row.height()?.let { h ->
            val mag = h.toTwips()
            if (row.heightRule() == DCRowHeightRule.EXACT) -mag else mag
        } ?: 0
        ctrl(sb, "trrh", heightTwips, space = true)

        // Row alignment (falls back to the table alignment).
        when (row.alignment() ?: table.alignment()) {
            DCAlignment.CENTER -> ctrl(sb, "trqc", space = true)
            DCAlignment.END -> ctrl(sb, "trqr", space = true)
            DCAlignment.START, DCAlignment.JUSTIFY, null -> Unit
        }

        // Table indent (trleft).
        table.indent()?.let { ctrl(sb, "trleft", it.toTwips(), space = true) }

        // RTL table.
        if (table.bidiVisual()) ctrl(sb, "taprtl", space = true)

        // Gap between cells (\trgaphN = half the gap, in twips).
        val halfGapTwips = (table.cellSpacing() ?: row.cellSpacing())?.let {
            (it.points * 10f).roundToInt() // half of (points * 20)
        } ?: 108 // 5.4pt
        ctrl(sb, "trgaph", halfGapTwips, space = true)

        // Autofit.
        ctrl(sb, "trautofit", if (table.layout() == DCTableLayout.AUTO) 1 else 0, space = true)

        // Table width — \trftsWidth: 3 = twips, 2 = percent.
        table.width()?.let { w ->
            if (table.widthIsPercent()) {
                ctrl(sb, "trftsWidth", 2, space = true)
                ctrl(sb, "trwWidth", (w.points * 50f).roundToInt(), space = true) // % in fiftieths
            } else {
                ctrl(sb, "trftsWidth", 3, space = true)
                ctrl(sb, "trwWidth", w.toTwips(), space = true)
            }
        }

        // Default cell margins — mapped to \trpadd*; \trpadd*f = 3 (twips).
        val dm = table.defaultCellMargins()
        val pl = dm?.top?.toTwips() ?: 108
        val pt = dm?.left?.toTwips() ?: 0
        val pb = dm?.bottom?.toTwips() ?: 0
        val pr = dm?.right?.toTwips() ?: 108
        ctrl(sb, "trpaddl", pl, space = true)
        ctrl(sb, "trpaddfl", 3, space = true)
        ctrl(sb, "trpaddt", pt, space = true)
        ctrl(sb, "trpaddft", 3, space = true)
        ctrl(sb, "trpaddb", pb, space = true)
        ctrl(sb, "trpaddfb", 3, space = true)
        ctrl(sb, "trpaddr", pr, space = true)
        ctrl(sb, "trpaddfr", 3, space = true)

        // Borders come last, so they follow all row and padding words in the returned string.
        table.borders()?.let { fillTableBorders(sb, it, colorIndex) }

        return sb.toString()
    }

    /**
     * Sides are written in the order top, bottom, left, right, inside horizontal, inside vertical.
     * A null side writes nothing.
     */
    private fun fillTableBorders(sb: StringBuilder, b: DCBorders, colorIndex: (DCColor) -> Int) {
        b.top?.let { fillBorderSide(sb, "trbrdrt", it, colorIndex) }
        b.bottom?.let { fillBorderSide(sb, "trbrdrb", it, colorIndex) }
        b.left?.let { fillBorderSide(sb, "trbrdrl", it, colorIndex) }
        b.right?.let { fillBorderSide(sb, "trbrdrr", it, colorIndex) }
        b.insideH?.let { fillBorderSide(sb, "trbrdrh", it, colorIndex) }
        b.insideV?.let { fillBorderSide(sb, "trbrdrv", it, colorIndex) }
    }

    /**
     * The cell-definition portion of a row.
     */
    fun fillCellDefinition(
        cell: DCCellStyle,
        resolvedWidthTwips: Int,
        colorIndex: (DCColor) -> Int,
    ): String {
        val sb = StringBuilder()

        when (cell.vMerge()) {
            DCVMerge.RESTART -> ctrl(sb, "clvmgf", space = true)
            DCVMerge.CONTINUE -> ctrl(sb, "clvmrg", space = true)
            null -> Unit
        }

        val explicitWidth = cell.width()
        // With no explicit width and resolvedWidthTwips 2000, the output is \clftsWidth3
        // \clwWidth2000. An explicit 72pt width gives \clwWidth1440.
        when {
            explicitWidth != null && cell.widthIsPercent() -> {
                ctrl(sb, "clftsWidth", 2, space = true)
                ctrl(sb, "clwWidth", (explicitWidth.points * 50f).roundToInt(), space = true)
            }
            else -> {
                ctrl(sb, "clftsWidth", 3, space = true)
                ctrl(sb, "clwWidth", (explicitWidth?.toTwips() ?: resolvedWidthTwips), space = true)
            }
        }

        when (cell.verticalAlignment()) {
            DCCellVerticalAlign.TOP -> ctrl(sb, "clvertalt", space = true)
            DCCellVerticalAlign.CENTER -> ctrl(sb, "clvertalc", space = true)
            DCCellVerticalAlign.BOTTOM -> ctrl(sb, "clvertalb", space = true)
            null -> Unit
        }

        // Shading is written only when it has a fill color, and the color is emitted as the
        // caller's index for it.
        cell.shading()?.fill?.let { ctrl(sb, "clcbpat", colorIndex(it), space = true) }

        // Only the sides that are set are written, and each one pairs its value with a unit word
        // of 3.
        cell.margins()?.let { m ->
            m.top?.let { ctrl(sb, "clpadl", it.toTwips(), space = true); ctrl(sb, "clpadfl", 3, space = true) }
            m.left?.let { ctrl(sb, "clpadt", it.toTwips(), space = true); ctrl(sb, "clpadft", 3, space = true) }
            m.bottom?.let { ctrl(sb, "clpadb", it.toTwips(), space = true); ctrl(sb, "clpadfb", 3, space = true) }
            m.right?.let { ctrl(sb, "clpadr", it.toTwips(), space = true); ctrl(sb, "clpadfr", 3, space = true) }
        }

        // textDirection is matched as an exact string. Any other value, including null, writes
        // nothing.
        when (cell.textDirection()) {
            "btLr" -> ctrl(sb, "cltxbtlr", space = true)
            "tbRl" -> ctrl(sb, "cltxtbrl", space = true)
            "lrTb" -> ctrl(sb, "cltxlrtb", space = true)
            else -> Unit
        }

        if (cell.noWrap()) ctrl(sb, "clNoWrap", space = true)
        if (cell.fitText()) ctrl(sb, "clFitText", space = true)

        cell.borders()?.let { fillCellBorders(sb, it, colorIndex) }

        return sb.toString()
    }

    /**
     * Unlike table borders, cells get no inside-horizontal or inside-vertical words.
     */
    private fun fillCellBorders(sb: StringBuilder, b: DCBorders, colorIndex: (DCColor) -> Int) {
        b.top?.let { fillBorderSide(sb, "clbrdrt", it, colorIndex) }
        b.bottom?.let { fillBorderSide(sb, "clbrdrb", it, colorIndex) }
        b.left?.let { fillBorderSide(sb, "clbrdrl", it, colorIndex) }
        b.right?.let { fillBorderSide(sb, "clbrdrr", it, colorIndex) }
    }

    /**
     * The side word and the style word are always written, while width, color and spacing appear
     * only when set. For example, a 0.5pt width gives \brdrw10.
     */
    private fun fillBorderSide(sb: StringBuilder, word: String, border: DCBorder, colorIndex: (DCColor) -> Int) {
        ctrl(sb, word, space = true)
        ctrl(sb, borderStyleWord(border.style), space = true)
        border.width?.let { ctrl(sb, "brdrw", it.toTwips(), space = true) }
        border.color?.let { ctrl(sb, "brdrcf", colorIndex(it), space = true) }
        border.spacing?.let { ctrl(sb, "brsp", it.toTwips(), space = true) }
    }

    /**
     * This is a when expression over an enum, so it must be exhaustive: adding a DCBorderStyle
     * constant stops compilation until it gets a word here.
     */
    private fun borderStyleWord(style: DCBorderStyle): String = when (style) {
        DCBorderStyle.NONE -> "brdrnone"
        DCBorderStyle.DOT_DASH -> "brdrdashd"
        DCBorderStyle.DOT_DOT_DASH -> "brdrdashdd"
        DCBorderStyle.WAVE -> "brdrwavy"
        DCBorderStyle.DOUBLE_WAVE -> "brdrwavydb"
        DCBorderStyle.OUTSET -> "brdroutset"
        DCBorderStyle.INSET -> "brdrinset"
        DCBorderStyle.THICK -> "brdrth"
        DCBorderStyle.DOUBLE -> "brdrdb"
        DCBorderStyle.THREE_D_EMBOSS -> "brdremboss"
        DCBorderStyle.THREE_D_ENGRAVE -> "brdrengrave"
        DCBorderStyle.DASHED -> "brdrdashsm"
        DCBorderStyle.DOTTED -> "brdrdot"
        DCBorderStyle.TRIPLE -> "brdrtriple"
        DCBorderStyle.SINGLE -> "brdrs"
    }

    /**
     * The parameter is appended directly after the name, so a negative value gives a form like
     * \trrh-240. The trailing space ends the control word, and every call in this class passes
     * space = true.
     */
    private fun ctrl(sb: StringBuilder, name: String, param: Int? = null, space: Boolean = false) {
        sb.append('\\').append(name)
        if (param != null) sb.append(param)
        if (space) sb.append(' ')
    }

    /**
     * Rounds to the nearest twip. For example, 0.3pt gives 6.
     */
    private fun DCLength.toTwips(): Int = (points * 20f).roundToInt()
}

package com.zoho.writer.conversion.documentConversion.zexport.zwModelToDcModel.converters

import com.zoho.writer.conversion.documentConversion.model.block.DCCell
import com.zoho.writer.conversion.documentConversion.model.block.DCRow
import com.zoho.writer.conversion.documentConversion.model.block.DCTable
import com.zoho.writer.conversion.documentConversion.model.style.DCAlignment
import com.zoho.writer.conversion.documentConversion.model.style.DCCellStyle
import com.zoho.writer.conversion.documentConversion.model.style.DCCellVerticalAlign
import com.zoho.writer.conversion.documentConversion.model.style.DCRowHeightRule
import com.zoho.writer.conversion.documentConversion.model.style.DCStyle
import com.zoho.writer.conversion.documentConversion.model.style.DCStyleType
import com.zoho.writer.conversion.documentConversion.model.style.DCTableConditionalFormat
import com.zoho.writer.conversion.documentConversion.model.style.DCTableLayout
import com.zoho.writer.conversion.documentConversion.model.style.DCTableStyle
import com.zoho.writer.conversion.documentConversion.model.style.DCTableStyleArea
import com.zoho.writer.conversion.documentConversion.model.style.DCVMerge
import com.zoho.writer.conversion.documentConversion.model.value.DCBorder
import com.zoho.writer.conversion.documentConversion.model.value.DCBorderStyle
import com.zoho.writer.conversion.documentConversion.model.value.DCBorders
import com.zoho.writer.conversion.documentConversion.model.value.DCColor
import com.zoho.writer.conversion.documentConversion.model.value.DCLength
import com.zoho.writer.conversion.documentConversion.model.value.DCMargins
import com.zoho.writer.conversion.documentConversion.model.value.DCShading
import com.zoho.writer.conversion.documentConversion.zexport.zwModelToDcModel.DcEmitContext
import com.zoho.writer.docTree.nodes.ZWCell
import com.zoho.writer.docTree.nodes.ZWRow
import com.zoho.writer.docTree.nodes.ZWTable
import com.zoho.writer.docTree.styles.VerticalAlign
import com.zoho.writer.docTree.styles.ZWBorderValue
import com.zoho.writer.docTree.styles.ZWBorders
import com.zoho.writer.docTree.styles.ZWCellStyle
import com.zoho.writer.docTree.styles.ZWCommonCellStyle
import com.zoho.writer.docTree.styles.ZWTableAlign
import com.zoho.writer.docTree.styles.ZWTableMerge
import com.zoho.writer.docTree.styles.ZWTableTheme
import com.zoho.writer.docTree.styles.ZWThemeTableStyle
import kotlin.text.Regex

/**
 * Converts ZW [ZWTable] / [ZWRow] / [ZWCell] subtrees into DC tables.
 *
 * ## Column count convention
 *
 * [DCTable.columnCount] is set from `ZWTable.cols.size` (the table grid).
 * Cells with merge state `hmp` are skipped, so a row may hold fewer cells than
 * grid columns; the span is carried by `gridSpan` on the starting cell.
 *
 * ## Property precedence (ZW → DC)
 *
 * | ZW property | Target DC read-only value | Target DC style property |
 * |---|---|---|
 * | `style.wid` (table) | — | `DCTableStyle.width/widthIsPercent` |
 * | `col.wt` | `DCTable.columnWidths` | — |
 * | `style.al` (table) | — | `DCTableStyle.alignment` |
 * | `style.tbls_autofit` (present) | — | `DCTableStyle.layout(FIXED)` — DC assigns no value; presence alone means fixed layout |
 * | `style.dir` = "rtl" (table) | — | `DCTableStyle.bidiVisual(true)` |
 * | `style.ml` (table) | — | `DCTableStyle.indent` |
 * | `style.borders` (table) | — | `DCTableStyle.borders` |
 * | `style.theme` (table) | — | `DCTableStyle.tableStyleId` + conditional formats |
 * | `style.ht` / `style.htRule` / `style.cantsplit` (row) | — | `DCRowStyle.height/heightRule/cantSplit` |
 * | `style.al` (row) | — | `DCRowStyle.alignment` |
 * | `style.wid` (cell) | — | `DCCellStyle.width/widthIsPercent` |
 * | `style.bgc` / `style.z_td_bgc` (cell) | — | `DCCellStyle.shading` |
 * | `style.va` (cell) | — | `DCCellStyle.verticalAlignment` |
 * | `style.borders` (cell) | — | `DCCellStyle.borders` |
 * | `style.pt/pb/pl/pr` (cell padding) | — | `DCCellStyle.margins` |
 * | `style.cspan` (cell) | — | `DCCellStyle.gridSpan` |
 * | `style.rspan` / `merge=fc/vmp` (cell) | — | `DCCellStyle.vMerge` |
 *
 * Notes:
 * - `tbls_autofit` carries no value that is read here. Only its presence drives the
 *   [DCTableLayout.FIXED] chosen.
 * - [ZWTableMerge.fc] may set both vMerge and the grid-span on the same cell.
 */
internal class DcTableConverter(private val ctx: DcEmitContext) {

    // ── Public API ────────────────────────────────────────────────────────────

    fun convertTable(zwTable: ZWTable): DCTable {
        val dcTable = DCTable()
        applyColumnGrid(zwTable, dcTable)
        applyTableStyle(zwTable, dcTable)

        // Rows are emitted in natural order. theader = 0 or absent is the default (no header rows).
        val headerRowCount = zwTable.style.theader ?: 0
        for ((rowIndex, zwRow) in zwTable.children.withIndex()) {
            // No filtering is done.
            val dcRow = DCRow()
            applyRowStyle(zwRow, dcRow)
            // theader counts leading rows, so theader = 2 marks rows 0 and 1 as headers. A zero or
            // negative value marks none.
            if (rowIndex < headerRowCount) dcRow.style.isHeader(true)

            for (zwCell in zwRow.children) {
                // hmp cells are the continuation slots of a horizontal span; DC
                // encodes the span on the starting cell via gridSpan instead.
                if (zwCell.style.merge == ZWTableMerge.hmp) continue
                val dcCell = DCCell()
                applyCellStyle(zwCell, dcCell)
                // Cell content is converted after the style is applied, into the same DCCell that
                // is then added to the row.
                ctx.block.convertContainer(zwCell.children, dcCell)
                dcRow.add(dcCell)
            }
            dcTable.add(dcRow)
        }
        return dcTable
    }

    // ── Column grid ───────────────────────────────────────────────────────────

    private fun applyColumnGrid(zwTable: ZWTable, dcTable: DCTable) {
        val cols = zwTable.cols
        dcTable.columnCount = cols.size
        val widths = ArrayList<DCLength>(cols.size)
        for (zwCol in cols) {
            val ptRaw = zwLengthToPoints(zwCol.wt)
            // Any column whose width cannot be read stops the loop and leaves columnWidths unset
            // for the whole table, so widths are all-or-nothing. For example, cols "1in", "auto"
            // give columnCount 2 but no widths. columnCount is already set before this point.
            if (ptRaw != null) widths.add(DCLength(ptRaw)) else return
        }
        // widths is empty here only when the grid has no columns.
        if (widths.isNotEmpty()) dcTable.columnWidths = widths
    }

    // ── Table-level style ─────────────────────────────────────────────────────

    private fun applyTableStyle(zwTable: ZWTable, dcTable: DCTable) {
        val zw = zwTable.style
        val dc = dcTable.style

        // Table width: can be pt, px (→ pt), or percentage.
        zw.wid.takeIf { it.isNotEmpty() }?.let { raw -> applyWidth(raw, dc::width, dc::widthIsPercent) }

        // Alignment.
        zw.al?.let { dc.alignment(toDcAlignment(it)) }

        // Layout: presence of tbls_autofit means the writer requested fixed layout.
        if (zw.tbls_autofit != null) dc.layout(DCTableLayout.FIXED)

        // Bidirectional layout: "rtl" dir maps to bidi visual mode.
        zw.dir?.let { if (it.equals("rtl", ignoreCase = true)) dc.bidiVisual(true) }

        // Indent / left margin.
        zw.ml?.let { ml -> zwLengthToPoints(ml)?.let { dc.indent(DCLength(it)) } }

        // Explicit table borders.
        zw.borders?.let { bv -> toDcBorders(bv)?.let(dc::borders) }

        // Table theme: write a DCStyle definition + reference in table style.
        zw.theme?.let { theme -> applyTableTheme(theme, dc) }
    }

    private fun applyTableTheme(theme: ZWTableTheme, dc: DCTableStyle) {
        val th = theme.themeObj
        val styleId = uniqueTableStyleId(theme.themeName)
        val style = DCStyle(styleId, DCStyleType.TABLE)

        val name = theme.themeName
        if (!name.isNullOrEmpty()) style.name(name)

        // Base cell style from the theme's tableProperty.
        readThemeCellStyle(th.tableProperty)?.let(style::cellStyle)

        // Base paragraph and text style from tableProperty's inner p-block.
        th.tableProperty.para?.let { para ->
            style.paragraphStyle(ctx.style.readParagraphStyle(para))
            // The text style is read only when the paragraph carries a textFormat. Otherwise only
            // the paragraph style is set.
            para.textFormat?.let { style.textStyle(ctx.style.readTextStyle(it)) }
        }

        // Conditional format slots — every non-null slot is emitted.
        addConditionalFormat(style, DCTableStyleArea.FIRST_ROW, th.firstRow)
        addConditionalFormat(style, DCTableStyleArea.LAST_ROW, th.lastRow)
        addConditionalFormat(style, DCTableStyleArea.FIRST_COLUMN, th.firstColumn)
        addConditionalFormat(style, DCTableStyleArea.LAST_COLUMN, th.lastColumn)
        addConditionalFormat(style, DCTableStyleArea.BAND1_HORIZONTAL, th.band1Horz)
        addConditionalFormat(style, DCTableStyleArea.BAND2_HORIZONTAL, th.band2Horz)
        addConditionalFormat(style, DCTableStyleArea.BAND1_VERTICAL, th.band1Vert)
        addConditionalFormat(style, DCTableStyleArea.BAND2_VERTICAL, th.band2Vert)

        // Register the style, then reference its ID from the table style.
        ctx.document.styles.add(style)
        dc.tableStyleId(style.id())

        // Activation flags: a non-null theme slot turns on the matching formatting.
        dc.firstRowFormatting(th.firstRow != null)
        dc.lastRowFormatting(th.lastRow != null)
        dc.firstColumnFormatting(th.firstColumn != null)
        dc.lastColumnFormatting(th.lastColumn != null)
        // Either banding slot turns banding on, with a band size of one row.
        if (th.band1Horz != null || th.band2Horz != null) {
            dc.bandedRows(true); dc.rowBandSize(1)
        }
        // Either vertical banding slot turns column banding on, with a band size of one column.
        if (th.band1Vert != null || th.band2Vert != null) {
            dc.bandedColumns(true); dc.colBandSize(1)
        }
    }

    private fun addConditionalFormat(style: DCStyle, area: DCTableStyleArea, slot: ZWThemeTableStyle?) {
        slot ?: return
        val entry = DCTableConditionalFormat(area)
        readThemeCellStyle(slot)?.let(entry::cellStyle)
        slot.para?.let { para ->
            entry.paragraphStyle(ctx.style.readParagraphStyle(para))
            para.textFormat?.let { entry.textStyle(ctx.style.readTextStyle(it)) }
        }
        style.addConditionalFormat(entry)
    }

    /** Builds a [DCCellStyle] from the [ZWCommonCellStyle] part of a [ZWThemeTableStyle]. */
    private fun readThemeCellStyle(slot: ZWThemeTableStyle): DCCellStyle? {
        val commonStyle = slot.cell ?: return null
        return DCCellStyle().also { applyCommonCellStyle(commonStyle, it) }
    }

    /**
     * Returns [themeName] (or [DEFAULT_TABLE_STYLE_ID] when it is null or empty) if it is free
     * in the document's style map; otherwise appends a counter (`_2`, `_3`, …) until a free
     * slot is found.
     */
    private fun uniqueTableStyleId(themeName: String?): String {
        val base = if (!themeName.isNullOrEmpty()) themeName else DEFAULT_TABLE_STYLE_ID
        // For example, if "Grid" and "Grid_2" are both taken, the id becomes "Grid_3". Only the id
        // gets the suffix; the name set below keeps the plain theme name, so two styles can share
        // a name.
        if (ctx.document.styles.get(base) == null) return base
        var n = 2
        while (ctx.document.styles.get("${base}_$n") != null) n++
        return "${base}_$n"
    }

    // ── Row style ─────────────────────────────────────────────────────────────

    private fun applyRowStyle(zwRow: ZWRow, dcRow: DCRow) {
        val zw = zwRow.style
        val dc = dcRow.style

        zw.ht?.let { ht ->
            if (ht != "auto") zwLengthToPoints(ht)?.let { dc.height(DCLength(it)) }
        }
        zw.htRule?.let { rule -> toDcHeightRule(rule)?.let(dc::heightRule) }
        // A cantsplit value of false writes nothing rather than an explicit false.
        zw.cantsplit?.let { if (it) dc.cantSplit(true) }
        zw.al?.let { dc.alignment(toDcAlignment(it)) }
    }

    // ── Cell style ────────────────────────────────────────────────────────────

    private fun applyCellStyle(zwCell: ZWCell, dcCell: DCCell) {
        val zw = zwCell.style

        // Common properties shared with ZWThemeTableStyle.cell (width, bgc, va, borders,
        // padding). See applyCommonCellStyle for the single mapping.
        val dc = dcCell.style
        // This must run before the z_td_bgc step below, so that z_td_bgc overwrites any shading
        // taken from bgc.
        applyCommonCellStyle(zw, dc)

        // Cell-level shading (z_td_bgc): when present and not "none", it replaces any
        // shading set from bgc.
        val zTdBgc = zw.z_td_bgc?.takeIf { it.isNotEmpty() && it != "none" }
        rgbToColor(zTdBgc)?.let { dc.shading(DCShading(it)) }

        // Cell merge: combine cspan and the merge state.
        applyCellMerge(zwCell, dcCell)
    }

    /**
     * Writes every cell-style property shared between [ZWCellStyle] and
     * [ZWThemeTableStyle.cell] onto [dc]. Does NOT handle `z_td_bgc` (cell-only
     * path) or merge state (cell-only path).
     *
     * "Common" properties: width, bgc, va, borders, padding (top/bottom/left/right).
     */
    private fun applyCommonCellStyle(zw: ZWCommonCellStyle, dc: DCCellStyle) {
        // Width.
        zw.wid?.let { raw -> applyWidth(raw, dc::width, dc::widthIsPercent) }
        // Cell shading (bgc): "none" suppresses any background.
        val bgc = zw.bgc?.takeIf { it != "none" }
        rgbToColor(bgc)?.let { dc.shading(DCShading(it)) }
        // Vertical alignment.
        zw.va?.let { dc.verticalAlignment(toDcCellVerticalAlign(it)) }
        // Explicit cell borders.
        zw.borders?.let { bv -> toDcBorders(bv)?.let(dc::borders) }
        // Cell padding: only include when at least one component exists.
        val pad = DCMargins(
            top = zwLengthToPoints(zw.pt)?.let { DCLength(it) },
            bottom = zwLengthToPoints(zw.pb)?.let { DCLength(it) },
            left = zwLengthToPoints(zw.pl)?.let { DCLength(it) },
            right = zwLengthToPoints(zw.pr)?.let { DCLength(it) },
        )
        // Padding is compared with a DCMargins built with no arguments, so margins are set only
        // when at least one side parsed.
        if (pad != DCMargins()) dc.margins(pad)
    }

    private fun applyCellMerge(zwCell: ZWCell, dcCell: DCCell) {
        val zw = zwCell.style
        // A missing cspan or rspan counts as 1, and spans of 1 or less are never written.
        val gridSpan = zw.cspan ?: 1
        val rspan = zw.rspan ?: 1

        when (zw.merge) {
            ZWTableMerge.vmp -> {
                // Vertical continuation: DC uses vMerge=CONTINUE.
                // The gridSpan on this cell is emitted as well.
                dcCell.style.vMerge(DCVMerge.CONTINUE)
                // A vertical continuation can also span columns, so gridSpan is written here as
                // well as vMerge.
                if (gridSpan > 1) dcCell.style.gridSpan(gridSpan)
            }
            ZWTableMerge.fc -> {
                // Merge start point: horizontal span and vertical merge restart.
                if (gridSpan > 1) dcCell.style.gridSpan(gridSpan)
                // With fc and no rspan above 1, no vMerge is written and only the horizontal span
                // is kept.
                if (rspan > 1) dcCell.style.vMerge(DCVMerge.RESTART)
            }
            else -> {
                // Any other or absent merge state: normal cell.
                if (gridSpan > 1) dcCell.style.gridSpan(gridSpan)
            }
        }
    }

    // ── Shared helpers ────────────────────────────────────────────────────────

    /** Sets width on [setWidth] / [setIsPercent] based on whether [raw] ends with `%`. */
    private fun applyWidth(raw: String, setWidth: (DCLength) -> Unit, setIsPercent: (Boolean) -> Unit) {
        val trimmed = raw.trim()
        if (trimmed.endsWith("%")) {
            // For example, "45%" gives width 45.0 with isPercent true. An unparsable percentage
            // such as "x%" sets neither value.
            percentValue(trimmed)?.let { pct ->
                setWidth(DCLength(pct))
                setIsPercent(true)
            }
        } else {
            // A non-percent width that cannot be parsed, or is "auto", leaves width unset.
            zwLengthToPoints(trimmed)?.let { setWidth(DCLength(it)) }
        }
    }

    /** Extracts the numeric part of a percentage string like `"45%"` → `45.0`. */
    private fun percentValue(raw: String): Double? =
        raw.trim().removeSuffix("%").trim().toDoubleOrNull()

    /**
     * Converts a length string to points.
     * Returns `null` for absent, empty, `auto`, percentage, or unparsable values.
     *
     * Units: pt, in, cm, mm, px (96 dpi → 72/96 pt).
     */
    private fun zwLengthToPoints(raw: String?): Double? {
        raw ?: return null
        val trimmed = raw.trim()
        if (trimmed.isEmpty() || trimmed == "auto" || trimmed.endsWith("%")) return null
        val numeric = trimmed.replace(NON_NUMERIC, "").toDoubleOrNull() ?: return null
        return when {
            trimmed.endsWith("in") -> numeric * 72.0
            // Pixels are taken at 96 per inch, so "96px" gives 72 pt.
            trimmed.endsWith("px") -> numeric * 72.0 / 96.0
            trimmed.endsWith("pt") -> numeric
            // For example, "2.54cm" gives 72 pt, the same as 1 in.
            trimmed.endsWith("cm") -> numeric * 72.0 / 2.54
            trimmed.endsWith("mm") -> numeric * 72.0 / 25.4
            else -> numeric * 72.0   // bare number: treat as inches
        }
    }

    private fun rgbToColor(raw: String?): DCColor? = ctx.toDcColor(raw)

    // ── Enum mappings ─────────────────────────────────────────────────────────

    private fun toDcAlignment(align: ZWTableAlign): DCAlignment = when (align) {
        ZWTableAlign.left   -> DCAlignment.START
        ZWTableAlign.center -> DCAlignment.CENTER
        ZWTableAlign.right  -> DCAlignment.END
        else                -> DCAlignment.START
    }

    private fun toDcCellVerticalAlign(align: VerticalAlign): DCCellVerticalAlign = when (align) {
        VerticalAlign.top    -> DCCellVerticalAlign.TOP
        VerticalAlign.bottom -> DCCellVerticalAlign.BOTTOM
        else                 -> DCCellVerticalAlign.CENTER   // any other value
    }

    /**
     * The match is case-sensitive. An unknown rule returns null, so the heightRule is left unset.
     */
    private fun toDcHeightRule(raw: String): DCRowHeightRule? = when (raw) {
        "auto"     -> DCRowHeightRule.AUTO
        "atLeast"  -> DCRowHeightRule.AT_LEAST
        "exact"    -> DCRowHeightRule.EXACT
        else       -> null
    }

    // ── Border conversion ─────────────────────────────────────────────────────

    private fun toDcBorders(zw: ZWBorders): DCBorders? {
        val top = toDcBorder(zw.borderTop)
        val bottom = toDcBorder(zw.borderBottom)
        val left = toDcBorder(zw.borderLeft)
        val right = toDcBorder(zw.borderRight)
        val insideH = toDcBorder(zw.insideH)
        val insideV = toDcBorder(zw.insideV)
        // null is returned only when all six sides are absent. A side that is present but has only
        // null fields still produces a DCBorders.
        if (top == null && bottom == null && left == null && right == null && insideH == null && insideV == null) {
            return null
        }
        return DCBorders(
            top    = top,
            bottom = bottom,
            left   = left,
            right  = right,
            insideH = insideH,
            insideV = insideV,
        )
    }

    private fun toDcBorder(bv: ZWBorderValue?): DCBorder? {
        bv ?: return null
        // A present border value always produces a DCBorder, even when width, color and space are
        // all unreadable. Its style falls back to SINGLE.
        return DCBorder(
            width = zwLengthToPoints(bv.width)?.let { DCLength(it) },
            style = toDcBorderStyle(bv.type),
            color = rgbToColor(bv.color),
            spacing = zwLengthToPoints(bv.space)?.let { DCLength(it) },
        )
    }

    /**
     * A null or unrecognised type maps to SINGLE, so a border never lacks a style.
     */
    private fun toDcBorderStyle(type: String?): DCBorderStyle = when (type) {
        "none"   -> DCBorderStyle.NONE
        "double" -> DCBorderStyle.DOUBLE
        "dashed" -> DCBorderStyle.DASHED
        "dotted" -> DCBorderStyle.DOTTED
        "inset"  -> DCBorderStyle.INSET
        "outset" -> DCBorderStyle.OUTSET
        else     -> DCBorderStyle.SINGLE   // absent or unrecognised
    }

    private companion object {
        /** Table style id used when the theme has no name. */
        const val DEFAULT_TABLE_STYLE_ID = "TableGrid"

        /** Strips non-numeric characters from a raw length string before parsing. */
        val NON_NUMERIC = Regex("[^0-9.\\-]")
    }
}

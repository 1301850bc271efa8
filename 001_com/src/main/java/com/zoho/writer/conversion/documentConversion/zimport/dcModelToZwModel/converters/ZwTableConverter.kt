package com.zoho.writer.conversion.documentConversion.zimport.dcModelToZwModel.converters

import com.zoho.writer.conversion.documentConversion.model.block.DCCell
import com.zoho.writer.conversion.documentConversion.model.block.DCRow
import com.zoho.writer.conversion.documentConversion.model.block.DCTable
import com.zoho.writer.conversion.documentConversion.model.style.DCAlignment
import com.zoho.writer.conversion.documentConversion.model.style.DCCellVerticalAlign
import com.zoho.writer.conversion.documentConversion.model.style.DCRowHeightRule
import com.zoho.writer.conversion.documentConversion.model.style.DCTableLayout
import com.zoho.writer.conversion.documentConversion.model.style.DCVMerge
import com.zoho.writer.conversion.documentConversion.model.value.DCBorder
import com.zoho.writer.conversion.documentConversion.model.value.DCBorderStyle
import com.zoho.writer.conversion.documentConversion.model.value.DCBorders
import com.zoho.writer.conversion.documentConversion.model.value.DCLength
import com.zoho.writer.conversion.documentConversion.zimport.dcModelToZwModel.ZwEmitContext
import com.zoho.writer.docTree.nodes.ZWCell
import com.zoho.writer.docTree.nodes.ZWParagraph
import com.zoho.writer.docTree.nodes.ZWRoot
import com.zoho.writer.docTree.styles.VerticalAlign
import com.zoho.writer.docTree.styles.ZWBorderValue
import com.zoho.writer.docTree.styles.ZWBorders
import com.zoho.writer.docTree.styles.ZWTableAlign
import com.zoho.writer.docTree.styles.ZWTableCol
import com.zoho.writer.docTree.styles.ZWTableMerge
import com.zoho.writer.docTree.styles.ZWTableRowHeightRuleType
import com.zoho.writer.ds.ZWArrayList

/**
 * Converts DCTable ([startTable]/[endTable]), DCRow ([startRow]/[endRow]),
 * and DCCell ([startCell]/[endCell]) to their ZW equivalents.
 */
internal class ZwTableConverter(private val ctx: ZwEmitContext) {

  // ── Saved editor state stacks (per cell) ────────────────────────────────
  // The block parent and paragraph active before each cell, restored in [endCell].
  private val savedBlockParents = ArrayDeque<ZWRoot?>()
  private val savedParagraphs = ArrayDeque<ZWParagraph?>()

  // ── Table ────────────────────────────────────────────────────────────────

  fun startTable(table: DCTable): Boolean {
    // The table starts empty, and rows and cells are appended by startRow and startCell.
    val zwTable = ctx.blockParent.createTable(0, 0)
    ctx.pushTable(zwTable)
    applyTableStyle(table)
    return true
  }

  fun endTable(table: DCTable) {
    // Column widths in points -- prefer explicit widths;
    // otherwise derive from first row cells.
    val explicit = table.columnWidths
    // Explicit widths are used only when there is exactly one per column. Otherwise they fall
    // through to first-row derivation.
    val colWidths: List<Double>? = if (explicit.isNotEmpty() && explicit.size == table.columnCount) {
      explicit.map { it.points }
    } else {
      columnWidthsPoints(table)
    }
    // Every column must exist in style.cols.  Without known widths, columns get an even
    // share of the default 6.5in text width (468 pt).
    val cols = ZWArrayList<ZWTableCol>()
    if (colWidths != null) {
      for (points in colWidths) cols.add(ZWTableCol(inches(points)))
      // This is only a fallback when the source gave no table width. For example, 144pt + 216pt =
      // 360pt gives "5.0in".
      if (table.style.width() == null) ctx.table.style.wid = inches(colWidths.sum())
    } else {
      // The floor of 1 avoids dividing by zero when columnCount is 0. For example, 3 columns get
      // 156pt each, written as "2.167in".
      val colCount = maxOf(1, table.columnCount)
      val defaultTablePoints = 9360.0 / 20.0  // 6.5in text width
      if (table.style.width() == null) ctx.table.style.wid = "6.5in"
      for (i in 0 until colCount) cols.add(ZWTableCol(inches(defaultTablePoints / colCount)))
    }
    ctx.table.style.cols = cols

    // Second pass: for each cell with merge=fc, count how many subsequent rows
    // have a vmp cell at the same column position and store it as rspan.
    computeVerticalMergeSpans()

    // Pop only after the merge pass, because that pass reads ctx.table.
    ctx.popTable()
  }

  private fun computeVerticalMergeSpans() {
    val rows = ctx.table.children
    rows.forEachIndexed { rowIndex, row ->
      row.children.forEachIndexed { colIndex, cell ->
        // This skips only this cell and continues with the rest of the row.
        if (cell.style.merge != ZWTableMerge.fc) return@forEachIndexed
        var rSpan = 1
        for (r in rowIndex + 1 until rows.size) {
          val nextRow = rows[r]
          val nextCells = nextRow.children
          // Column positions include the hmp puppets, so a row with fewer cells ends the run
          // instead of indexing past its end.
          if (colIndex >= nextCells.size) break
          val nextCell = nextCells[colIndex]
          // The run stops at the first non-puppet cell. For example, fc in row 0, vmp in rows 1
          // and 2, and fc in row 3 gives rspan 3.
          if (nextCell.style.merge != ZWTableMerge.vmp) break
          rSpan++
        }
        // rspan is left unset for a restart that no vmp follows.
        if (rSpan > 1) cell.style.rspan = rSpan
      }
    }
  }

  private fun columnWidthsPoints(table: DCTable): List<Double>? {
    val firstRow = table.rows.firstOrNull() ?: return null
    val widths = ArrayList<Double>()
    for (cell in firstRow.cells) {
      // A single first-row cell without a width, or with a percent width, abandons derivation.
      // Percent widths cannot be summed as points.
      val w = cell.style.width() ?: return null
      if (cell.style.widthIsPercent()) return null
      val span = cell.style.gridSpan() ?: 1
      // Distribute cell width evenly across its spanned columns.
      for (i in 0 until span) widths.add(w.points / span)
    }
    return if (widths.isEmpty()) null else widths
  }

  private fun applyTableStyle(table: DCTable) {
    val s = table.style
    val theirs = ctx.table.style
    s.width()?.let {
      if (s.widthIsPercent()) {
        // Percent widths are written as strings like "72%"
        theirs.wid = "${it.points.toInt()}%"
      } else {
        theirs.wid = inches(it.points)
      }
    }
    s.alignment()?.let { theirs.al = it.toZw() }
    s.indent()?.let { theirs.ml = inches(it.points) }
    s.borders()?.let { theirs.borders = it.toZw() }
    if (s.layout() == DCTableLayout.FIXED) theirs.tbls_autofit = "fixed"
    if (s.bidiVisual()) theirs.dir = "rtl"
    s.defaultCellMargins()?.let { m ->
      m.top?.let { theirs.pt = inches(it.points) }
      m.bottom?.let { theirs.pb = inches(it.points) }
      m.left?.let { theirs.pl = inches(it.points) }
      m.right?.let { theirs.pr = inches(it.points) }
    }
  }

  // ── Row ──────────────────────────────────────────────────────────────────

  fun startRow(row: DCRow): Boolean {
    ctx.pushRow(ctx.table.createRow())
    // This must follow pushRow, because applyRowStyle writes to ctx.row.
    applyRowStyle(row)
    return true
  }

  fun endRow(row: DCRow) {
    ctx.popRow()
  }

  private fun applyRowStyle(row: DCRow) {
    val s = row.style
    val theirs = ctx.row
    s.height()?.let { theirs.style.ht = inches(it.points) }
      ?: run {
        // No explicit height: default to "auto".
        theirs.style.ht = "auto"
      }
    s.heightRule()?.let {
      theirs.style.htRule = when (it) {
        DCRowHeightRule.EXACT -> ZWTableRowHeightRuleType.Exact
        DCRowHeightRule.AT_LEAST -> ZWTableRowHeightRuleType.Atleast
        DCRowHeightRule.AUTO -> ZWTableRowHeightRuleType.Auto
      }.value
    }
    // theader counts header rows, starting at 1 for the first.
    if (s.isHeader) ctx.table.style.theader = ctx.table.style.theader?.plus(1) ?: 1
    if (s.cantSplit()) theirs.style.cantsplit = true
  }

  // ── Cell ─────────────────────────────────────────────────────────────────

  fun startCell(cell: DCCell): Boolean {
    // The real cell is created before its puppets so that it comes first in the row.
    val zwCell = ctx.row.createCell()

    applyCellStyle(cell, zwCell)

    // A cell spanning N grid columns is followed by N-1 horizontal merge
    // puppet cells (hmp).
    val gridSpan = cell.style.gridSpan() ?: 1
    // For example, gridSpan 3 adds 2 puppets. A span of 1 or less adds none.
    repeat(gridSpan - 1) {
      ctx.row.createCell().style.apply {
        merge  = ZWTableMerge.hmp   // horizontal merge puppet
        cspan  = 0                  // puppets have a logical span of 0
        va     = VerticalAlign.middle
        wid    = "0in"
        // Carry the row height onto the puppet unless it is "auto".
        val rowHt = ctx.row.style.ht
        if (rowHt != null && rowHt != "auto") ht = rowHt
      }
    }

    // Make the cell the block parent, saving the outer state for [endCell].
    savedBlockParents.addLast(ctx.currentBlockParent)
    // These are pushed in pairs and popped in reverse order by endCell, so a table nested inside a
    // cell restores correctly.
    savedParagraphs.addLast(ctx.currentParagraph)
    ctx.currentBlockParent = zwCell
    ctx.currentParagraph   = null
    return true
  }

  fun endCell(cell: DCCell) {
    // Ensure every cell has at least one paragraph.
    if (ctx.currentParagraph == null) {
      // This runs before the restore below. After the restore, the outer state would be current
      // again.
      ctx.blockParent.createParagraph()
    }
    // Restore the blockParent and paragraph that were active before this cell.
    ctx.currentBlockParent = savedBlockParents.removeLast()
    ctx.currentParagraph   = savedParagraphs.removeLast()
  }

  private fun applyCellStyle(cell: DCCell, zwCell: ZWCell) {
    val s = cell.style
    s.width()?.let {
      // Percent cell widths are truncated the same way as table widths.
      zwCell.style.wid = if (s.widthIsPercent()) "${it.points.toInt()}%" else inches(it.points)
    }
    // Copy the row-level height written by applyRowStyle to the cell,
    // unless it is "auto".
    val rowHt = ctx.row.style.ht
    if (rowHt != null && rowHt != "auto") {
      zwCell.style.ht = rowHt
    }
    s.shading()?.let { sh -> sh.fill?.let { zwCell.style.bgc = ctx.toRgb(it) } }
    s.verticalAlignment()?.let {
      zwCell.style.va = when (it) {
        DCCellVerticalAlign.TOP -> VerticalAlign.top
        DCCellVerticalAlign.CENTER -> VerticalAlign.middle
        DCCellVerticalAlign.BOTTOM -> VerticalAlign.bottom
      }
    }
    s.borders()?.let { zwCell.style.borders = it.toZw() }
    s.margins()?.let { m ->
      m.top?.let { zwCell.style.pt = inches(it.points) }
      m.bottom?.let { zwCell.style.pb = inches(it.points) }
      m.left?.let { zwCell.style.pl = inches(it.points) }
      m.right?.let { zwCell.style.pr = inches(it.points) }
    }
    applyCellMerge(cell, zwCell)
  }

  private fun applyCellMerge(cell: DCCell, zwCell: ZWCell) {
    val s = cell.style
    val span = s.gridSpan() ?: 1
    when (s.vMerge()) {
      // Without vMerge, only a column span makes the cell a merge owner (fc).
      null -> if (span > 1) { zwCell.style.merge = ZWTableMerge.fc; zwCell.style.cspan = span }
      DCVMerge.CONTINUE -> { zwCell.style.merge = ZWTableMerge.vmp; if (span > 1) zwCell.style.cspan = span }
      // This is counted into rspan later by computeVerticalMergeSpans.
      DCVMerge.RESTART -> { zwCell.style.merge = ZWTableMerge.fc; if (span > 1) zwCell.style.cspan = span }
    }
  }

  // ── Helpers ──────────────────────────────────────────────────────────────

  private fun inches(points: Double): String =
    "${(points / 72.0).toStringDecimal3().let { if (it.contains('.')) it.trimEnd('0').let { s -> if (s.endsWith('.')) "${s}0" else s } else it }}in"

  private fun DCAlignment.toZw(): ZWTableAlign = when (this) {
    DCAlignment.START -> ZWTableAlign.left
    DCAlignment.CENTER -> ZWTableAlign.center
    // There is no justified table alignment here, so justify is treated like end.
    DCAlignment.END, DCAlignment.JUSTIFY -> ZWTableAlign.right
  }

  // ── Border conversion ────────────────────────────────────────────────────

  /** Converts a border width in points to pixels (pt -> px at 96 dpi: px = pt * 4/3),
   *  at least 1px, with one decimal place. */
  private fun borderWidthPx(length: DCLength?): String {
    // A missing or non-positive width means no border, so it returns "0px".
    val pt = length?.points ?: 0.0
    if (pt <= 0.0) return "0px"
    // Thin borders are raised to 1px so they stay visible. For example, 0.5pt gives 0.667px, which
    // is raised to "1.0px", and 1.5pt gives "2.0px".
    val px = kotlin.math.max(pt * 4.0 / 3.0, 1.0)
    return "${(kotlin.math.round(px * 10.0) / 10.0).toStringDecimal1()}px"
  }

  private fun DCBorder.toZw(): ZWBorderValue = ZWBorderValue().also { v ->
    color?.let { v.color = ctx.toRgb(it) }
    v.width = borderWidthPx(width)
    v.type = style.toZwBorderType()
    spacing?.let { v.space = borderWidthPx(it) }
  }

  private fun DCBorders.toZw(): ZWBorders = ZWBorders().also {
    top?.let { b -> it.top = b.toZw() }
    bottom?.let { b -> it.bottom = b.toZw() }
    left?.let { b -> it.left = b.toZw() }
    right?.let { b -> it.right = b.toZw() }
    insideH?.let { b -> it.insideH = b.toZw() }
    insideV?.let { b -> it.insideV = b.toZw() }
  }

  private fun DCBorderStyle.toZwBorderType(): String = when (this) {
    // Several source styles collapse into one target style, so this mapping cannot be reversed.
    DCBorderStyle.DOUBLE, DCBorderStyle.DOUBLE_WAVE, DCBorderStyle.TRIPLE -> "double"
    DCBorderStyle.DOTTED, DCBorderStyle.DOT_DOT_DASH -> "dotted"
    DCBorderStyle.DASHED, DCBorderStyle.DOT_DASH -> "dashed"
    DCBorderStyle.OUTSET -> "outset"
    DCBorderStyle.INSET -> "inset"
    DCBorderStyle.NONE -> "none"
    // Other styles fall back to plain solid.
    else -> "solid"
  }

  private fun Double.toStringDecimal3(): String = formatDecimal(3)

  private fun Double.toStringDecimal1(): String = formatDecimal(1)

  /** Fixed-point decimal without scientific notation, with exactly
   *  [maxDecimals] digits after the point. */
  private fun Double.formatDecimal(maxDecimals: Int): String {
    var factor = 1.0
    repeat(maxDecimals) { factor *= 10.0 }
    // Scale to a whole number first so rounding happens once. For example, 2.16667 with 3 digits
    // becomes 2167, which splits into 2 and 167 and gives "2.167".
    val scaled = kotlin.math.round(this * factor).toLong()
    val intPart = scaled / factor.toLong()
    val fracPart = scaled % factor.toLong()
    val fracStr = kotlin.math.abs(fracPart).toString().padStart(maxDecimals, '0')
    // Values between -1 and 0 have an integer part of 0, which carries no sign.
    val sign = if (scaled < 0L && intPart == 0L) "-" else ""
    return "$sign$intPart.$fracStr"
  }
}

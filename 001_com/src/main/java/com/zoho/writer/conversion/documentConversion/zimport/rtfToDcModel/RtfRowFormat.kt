package com.zoho.writer.conversion.documentConversion.zimport.rtfToDcModel

import com.zoho.writer.conversion.documentConversion.model.style.DCAlignment
import com.zoho.writer.conversion.documentConversion.model.style.DCRowHeightRule
import com.zoho.writer.conversion.documentConversion.model.style.DCRowStyle
import com.zoho.writer.conversion.documentConversion.model.style.DCTableLayout
import com.zoho.writer.conversion.documentConversion.model.style.DCTableStyle
import com.zoho.writer.conversion.documentConversion.model.value.DCBorder
import com.zoho.writer.conversion.documentConversion.model.value.DCBorderStyle
import com.zoho.writer.conversion.documentConversion.model.value.DCBorders
import com.zoho.writer.conversion.documentConversion.model.value.DCColor
import com.zoho.writer.conversion.documentConversion.model.value.DCLength
import com.zoho.writer.conversion.documentConversion.model.value.DCMargins

/**
 * Accumulator for row-level formatting and row-level table defaults.
 * Row-scoped border controls (`\trbrdr*`) are collected into this bucket
 * rather than into cell state.
 *
 * Each slot is a typed field; null stands for "not emitted in this row".
 */
class RtfRowFormat {

  // ── Table-scoped defaults ─────────────────────────────────────────────
  var tableIndentTwips: Int? = null
  var tblindTwips: Int? = null
  var tableAlignment: DCAlignment? = null
  var tableBidiVisual: Boolean = false
  var tableCellSpacingHalfTwips: Int? = null
  var tableAutofit: Boolean? = null

  /** Width unit from `\trwWidthU` — 3 = twips (absolute), 2 = percent (fiftieths). */
  var tableWidthUnits: Int? = null

  /**
   * Regardless of [tableWidthUnits], holds the last-seen `\trwWidth` value.
   * Decoded according to [tableWidthUnits] when the table style is built.
   */
  var tableWidthValue: Int? = null

  var tableDefaultPadLeftTwips: Int? = null
  var tableDefaultPadRightTwips: Int? = null
  var tableDefaultPadTopTwips: Int? = null
  var tableDefaultPadBottomTwips: Int? = null

  /** Row outer borders, applied to the table style. */
  var tableBorderTop: DCBorder? = null
  var tableBorderBottom: DCBorder? = null
  var tableBorderLeft: DCBorder? = null
  var tableBorderRight: DCBorder? = null

  /** `\trbrdrh` / `\trbrdrv` — applied as insideH / insideV on the table style. */
  var tableBorderInsideH: DCBorder? = null
  var tableBorderInsideV: DCBorder? = null

  // ── Row-scoped ────────────────────────────────────────────────────────
  /** Raw `\trrh` value in twips — sign encodes height rule (negative = EXACT). */
  var rowHeightRawTwips: Int? = null
  var rowIsHeader: Boolean = false
  var rowCantSplit: Boolean = false

  /**
   * In-progress `\trbrdr*` entry — set by the side marker (`\trbrdrt` etc.)
   * and finished by subsequent width/style/color/space controls. This is how
   * the RTF token stream models multi-control border declarations (each
   * control is its own parser callback).
   */
  var activeBorderSide: String? = null
  var activeBorderStyle: DCBorderStyle? = null
  var activeBorderWidthTwips: Int? = null
  var activeBorderColorIndex: Int? = null
  var activeBorderSpaceTwips: Int? = null

  /**
   * Clears the pending border state as well, so a half-finished trbrdr entry never carries into
   * the next row.
   */
  fun reset() {
    tableIndentTwips = null
    tblindTwips = null
    tableAlignment = null
    tableBidiVisual = false
    tableCellSpacingHalfTwips = null
    tableAutofit = null
    tableWidthUnits = null
    tableWidthValue = null
    tableDefaultPadLeftTwips = null
    tableDefaultPadRightTwips = null
    tableDefaultPadTopTwips = null
    tableDefaultPadBottomTwips = null
    tableBorderTop = null
    tableBorderBottom = null
    tableBorderLeft = null
    tableBorderRight = null
    tableBorderInsideH = null
    tableBorderInsideV = null
    rowHeightRawTwips = null
    rowIsHeader = false
    rowCantSplit = false
    activeBorderSide = null
    activeBorderStyle = null
    activeBorderWidthTwips = null
    activeBorderColorIndex = null
    activeBorderSpaceTwips = null
  }

  /**
   * Flush any in-progress `\trbrdr*` entry into the bucket for its side.
   * The side marker itself is kept; only the style/width/color/space
   * attributes are cleared.
   */
  fun commitActiveBorder(colorResolver: (Int) -> DCColor?) {
    // With no side marker pending there is nothing to flush; the attribute fields are left
    // untouched until a side marker arrives.
    val side = activeBorderSide ?: return
    // Defaults apply only when a control was not emitted: SINGLE style, black, and 10 twips (0.5
    // after dividing by 20). A NONE border gets no color or width.
    val style = activeBorderStyle ?: DCBorderStyle.SINGLE
    val color = activeBorderColorIndex?.let(colorResolver)
      ?: (if (style == DCBorderStyle.NONE) null else DEFAULT_BORDER_COLOR)
    val width = activeBorderWidthTwips
      ?: if (style == DCBorderStyle.NONE) null else DEFAULT_BORDER_WIDTH_TWIPS
    val border = DCBorder(
      width = width?.let { DCLength(it / 20.0) },
      style = style,
      color = color,
      spacing = activeBorderSpaceTwips?.let { DCLength(it / 20.0) },
    )
    // An unrecognised side string builds the border but stores it nowhere.
    when (side) {
      "top" -> tableBorderTop = border
      "bottom" -> tableBorderBottom = border
      "left" -> tableBorderLeft = border
      "right" -> tableBorderRight = border
      "insideH" -> tableBorderInsideH = border
      "insideV" -> tableBorderInsideV = border
    }
    // The side is not cleared, so a later width/style/color/space control still belongs to it
    // until a new side marker replaces it.
    activeBorderStyle = null
    activeBorderWidthTwips = null
    activeBorderColorIndex = null
    activeBorderSpaceTwips = null
  }

  /**
   * Emit the accumulated table defaults as a [DCTableStyle].
   *
   * Border handling: if outer sides are absent but `insideH`/`insideV` are
   * present, we fold insideH into top/bottom and insideV into left/right so
   * every outer edge still draws the border. Sides that remain absent get an
   * explicit NONE border.
   */
  fun toTableStyle(colorResolver: (Int) -> DCColor? = { null }): DCTableStyle {
    // Flushes any pending border first so it reaches the style. This mutates the accumulator, so
    // toTableStyle is not side-effect free.
    commitActiveBorder(colorResolver)
    val table = DCTableStyle()
    (tblindTwips ?: tableIndentTwips)?.let {
      table.indent(DCLength(it / 20.0))
    }
    tableAlignment?.let { table.alignment(it) }
    if (tableBidiVisual) table.bidiVisual(true)
    tableCellSpacingHalfTwips?.let {
      // Half-twips are divided by 10, e.g. 100 becomes 10.0. The same divisor is used in
      // toRowStyle.
      table.cellSpacing(DCLength(it / 10.0))
    }
    tableAutofit?.let {
      table.layout(if (it) DCTableLayout.AUTO else DCTableLayout.FIXED)
    }
    tableWidthValue?.let { value ->
      when (tableWidthUnits) {
        // Twips: 1440 becomes 72.0. Zero or negative values, and any other unit, leave the width
        // unset.
        3 -> if (value > 0) {
          table.width(DCLength(value / 20.0))
        }
        2 -> if (value > 0) {
          // Percent is in fiftieths: 5000 becomes 100.0 percent.
          table.width(DCLength(value / 50.0))
          table.widthIsPercent(true)
        }
        else -> {}
      }
    }
    // Margins are emitted only if at least one side was given; the absent sides stay null.
    if (tableDefaultPadLeftTwips != null
      || tableDefaultPadRightTwips != null
      || tableDefaultPadTopTwips != null
      || tableDefaultPadBottomTwips != null
    ) {
      table.defaultCellMargins(
        DCMargins(
          top = tableDefaultPadTopTwips?.let { DCLength(it / 20.0) },
          bottom = tableDefaultPadBottomTwips?.let { DCLength(it / 20.0) },
          left = tableDefaultPadLeftTwips?.let { DCLength(it / 20.0) },
          right = tableDefaultPadRightTwips?.let { DCLength(it / 20.0) },
        ),
      )
    }
    // With only insideH=B and insideV=C declared, top and bottom become B and left and right
    // become C, while insideH and insideV stay B and C.
    val top = tableBorderTop ?: tableBorderInsideH
    val bottom = tableBorderBottom ?: tableBorderInsideH
    val left = tableBorderLeft ?: tableBorderInsideV
    val right = tableBorderRight ?: tableBorderInsideV
    // Outer sides always end up non-null, while inside borders may stay null.
    val none = DCBorder(style = DCBorderStyle.NONE)
    table.borders(
      DCBorders(
        top = top ?: none,
        bottom = bottom ?: none,
        left = left ?: none,
        right = right ?: none,
        insideH = tableBorderInsideH,
        insideV = tableBorderInsideV,
      ),
    )
    return table
  }

  /** True when a positive table width in twips (3) or percent (2) units has been set. */
  fun hasExplicitTableWidth(): Boolean =
    tableWidthValue?.let { value ->
      (tableWidthUnits == 3 || tableWidthUnits == 2) && value > 0
    } ?: false

  fun toRowStyle(): DCRowStyle {
    val row = DCRowStyle()
    // `\trrh` sign convention: negative = EXACT, positive = AT_LEAST,
    // 0 = auto.
    rowHeightRawTwips?.let { raw ->
      when {
        raw == 0 -> { /* AUTO — no height declared */ }
        raw > 0 -> {
          row.height(DCLength(raw / 20.0))
          row.heightRule(DCRowHeightRule.AT_LEAST)
        }
        else -> {
          row.height(DCLength((-raw) / 20.0))
          row.heightRule(DCRowHeightRule.EXACT)
        }
      }
    }
    if (rowIsHeader) row.isHeader(true)
    if (rowCantSplit) row.cantSplit(true)
    // Alignment and cell spacing are copied from the table defaults onto every row.
    tableAlignment?.let { row.alignment(it) }
    tableCellSpacingHalfTwips?.let {
      row.cellSpacing(DCLength(it / 10.0))
    }
    return row
  }

  companion object {
    private val DEFAULT_BORDER_COLOR = DCColor(0, 0, 0)
    private const val DEFAULT_BORDER_WIDTH_TWIPS = 10
  }
}

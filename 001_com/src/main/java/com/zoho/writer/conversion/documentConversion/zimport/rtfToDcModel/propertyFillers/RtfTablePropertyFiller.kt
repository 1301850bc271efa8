/*
 * Turns RTF table control words into changes on the current row format and the pending cell
 * format, or into calls back to the caller for structural events such as a row definition, a cell
 * right edge, a cell end or a row end. Border handling works as a small state machine. A side
 * selector first commits whatever border was active, through commitActiveBorder with the color
 * resolver, and then names the new side. Later width, spacing, color and style words attach to
 * whichever format has an active side, checking the row first. The caller must therefore send a
 * border selector before its values, and uses the Boolean result to tell whether the word was
 * consumed.
 */
package com.zoho.writer.conversion.documentConversion.zimport.rtfToDcModel.propertyFillers

import com.zoho.writer.conversion.documentConversion.model.style.DCAlignment
import com.zoho.writer.conversion.documentConversion.model.style.DCCellVerticalAlign
import com.zoho.writer.conversion.documentConversion.model.style.DCVMerge
import com.zoho.writer.conversion.documentConversion.model.value.DCBorderStyle
import com.zoho.writer.conversion.documentConversion.model.value.DCColor
import com.zoho.writer.conversion.documentConversion.zimport.rtfToDcModel.RtfCellFormat
import com.zoho.writer.conversion.documentConversion.zimport.rtfToDcModel.RtfRowFormat

/**
 * Fills table/row/cell formatting properties from RTF control words.
 *
 * Handles control words covering:
 * - Cell properties: widths, merge, padding, borders, shading, vertical alignment
 * - Row properties: indent, height, alignment, column definitions, borders, padding, header
 *
 * Unrecognized tokens return false.
 */
internal object RtfTablePropertyFiller {

    /**
     * Apply a table/cell/row control word to the appropriate format state.
     *
     * @return true if the control word was handled, false if unrecognized
     */
    fun applyControlWord(
        name: String, param: Int?,
        onTableRowDef: () -> Unit, onCellRightEdge: (Int) -> Unit,
        onTableCellEnd: () -> Unit, onTableRowEnd: () -> Unit,
        rowFormat: RtfRowFormat? = null,
        pendingCellFormat: RtfCellFormat? = null,
        colorResolver: (Int) -> DCColor? = { null }
    ): Boolean {
        // Most branches change state and fall through to the shared true result; border value and
        // style branches return their own result, which can be false. A missing parameter usually
        // becomes 0, so \clpadt with no number sets padTopTwips to 0, while \clwWidth2880 sets
        // widthTwips to 2880. trautofit defaults to 1, so a bare \trautofit gives true and
        // \trautofit0 gives false. Because the formats are accessed with null-conditional calls, a
        // null rowFormat or pendingCellFormat simply leaves the value unset while the word still
        // counts as handled. A bare \cellx likewise calls nothing yet still returns true.
        when (name) {
            // ---- Cell properties ----
            "cellx" -> { param?.let { onCellRightEdge(it) } }
            "clmgf" -> { pendingCellFormat?.hMergeFirst = true }
            "clmrg" -> { pendingCellFormat?.hMergeContinue = true }
            "clvmgf" -> { pendingCellFormat?.vMerge = DCVMerge.RESTART }
            "clvmrg" -> { pendingCellFormat?.vMerge = DCVMerge.CONTINUE }
            "clNoWrap" -> { pendingCellFormat?.noWrap = true }
            "cltxlrtb" -> { pendingCellFormat?.textDirection = "lrTb" }
            "cltxtbrl" -> { pendingCellFormat?.textDirection = "tbRl" }
            "cltxbtlr" -> { pendingCellFormat?.textDirection = "btLr" }
            "clwWidth" -> { pendingCellFormat?.widthTwips = param ?: 0 }
            "clftsWidth" -> { pendingCellFormat?.widthUnits = param ?: 0 }
            "clpadt" -> { pendingCellFormat?.padTopTwips = param ?: 0 }
            "clpadl" -> { pendingCellFormat?.padLeftTwips = param ?: 0 }
            "clpadb" -> { pendingCellFormat?.padBottomTwips = param ?: 0 }
            "clpadr" -> { pendingCellFormat?.padRightTwips = param ?: 0 }
            "clcbpat", "clcbpatraw" -> { pendingCellFormat?.bgColorIndex = param ?: 0 }

            // ---- Per-row default cell padding ----
            "trpaddl" -> { rowFormat?.tableDefaultPadLeftTwips = param ?: 0 }
            "trpaddr" -> { rowFormat?.tableDefaultPadRightTwips = param ?: 0 }
            "trpaddt" -> { rowFormat?.tableDefaultPadTopTwips = param ?: 0 }
            "trpaddb" -> { rowFormat?.tableDefaultPadBottomTwips = param ?: 0 }
            // Padding unit selectors are accepted but ignored
            "trpaddfl", "trpaddfr", "trpaddft", "trpaddfb" -> { }

            // Row formatting
            "trgaph" -> { rowFormat?.tableCellSpacingHalfTwips = param ?: 0 }
            "tblindtype" -> { /* accepted but ignored */ }
            "taprtl" -> { rowFormat?.tableBidiVisual = true }
            "trhdr" -> { rowFormat?.rowIsHeader = true }
            "trowd" -> { onTableRowDef() }
            "row" -> { onTableRowEnd() }
            "trqc" -> { rowFormat?.tableAlignment = DCAlignment.CENTER }
            "trql" -> { rowFormat?.tableAlignment = DCAlignment.START }
            "trqr" -> { rowFormat?.tableAlignment = DCAlignment.END }
            "tblind" -> { rowFormat?.tblindTwips = param ?: 0 }
            "trleft" -> { rowFormat?.tableIndentTwips = param ?: 0 }
            "trrh" -> { rowFormat?.rowHeightRawTwips = param ?: 0 }
            "trkeep" -> { rowFormat?.rowCantSplit = true }
            "trautofit" -> { rowFormat?.tableAutofit = (param ?: 1) != 0 }
            "trftsWidth" -> { rowFormat?.tableWidthUnits = param ?: 0 }
            "trwWidth" -> { rowFormat?.tableWidthValue = param ?: 0 }

            // Border selector / value — commit previous active border first, then start new one
            "trbrdrt" -> { rowFormat?.commitActiveBorder(colorResolver); rowFormat?.activeBorderSide = "top" }
            "trbrdrb" -> { rowFormat?.commitActiveBorder(colorResolver); rowFormat?.activeBorderSide = "bottom" }
            "trbrdrl" -> { rowFormat?.commitActiveBorder(colorResolver); rowFormat?.activeBorderSide = "left" }
            "trbrdrr" -> { rowFormat?.commitActiveBorder(colorResolver); rowFormat?.activeBorderSide = "right" }
            "trbrdrh" -> { rowFormat?.commitActiveBorder(colorResolver); rowFormat?.activeBorderSide = "insideH" }
            "trbrdrv" -> { rowFormat?.commitActiveBorder(colorResolver); rowFormat?.activeBorderSide = "insideV" }
            // Border values apply to the row's active border, else the cell's; false when neither is active
            "brdrw" -> { if (rowFormat?.activeBorderSide != null) { param?.let { rowFormat.activeBorderWidthTwips = it }; return true }; if (pendingCellFormat?.activeBorderSide != null) { param?.let { pendingCellFormat.activeBorderWidthTwips = it }; return true }; return false }
            "brsp" -> { if (rowFormat?.activeBorderSide != null) { param?.let { rowFormat.activeBorderSpaceTwips = it }; return true }; if (pendingCellFormat?.activeBorderSide != null) { param?.let { pendingCellFormat.activeBorderSpaceTwips = it }; return true }; return false }
            // brdrcf: border color index from the color table
            "brdrcf" -> { if (rowFormat?.activeBorderSide != null) { param?.let { rowFormat.activeBorderColorIndex = it }; return true }; if (pendingCellFormat?.activeBorderSide != null) { param?.let { pendingCellFormat.activeBorderColorIndex = it }; return true }; return false }

            // Border line styles — set active border style on row or cell
            "brdrs" -> return applyBorderStyle(rowFormat, pendingCellFormat, DCBorderStyle.SINGLE)
            "brdrth" -> return applyBorderStyle(rowFormat, pendingCellFormat, DCBorderStyle.THICK)
            "brdrdb" -> return applyBorderStyle(rowFormat, pendingCellFormat, DCBorderStyle.DOUBLE)
            "brdrdot" -> return applyBorderStyle(rowFormat, pendingCellFormat, DCBorderStyle.DOTTED)
            "brdrdash" -> return applyBorderStyle(rowFormat, pendingCellFormat, DCBorderStyle.DASHED)
            "brdrnone" -> return applyBorderStyle(rowFormat, pendingCellFormat, DCBorderStyle.NONE)
            "brdrtbl" -> return applyBorderStyle(rowFormat, pendingCellFormat, DCBorderStyle.NONE)
            "brdrwave" -> return applyBorderStyle(rowFormat, pendingCellFormat, DCBorderStyle.WAVE)
            "brdrwavy" -> return applyBorderStyle(rowFormat, pendingCellFormat, DCBorderStyle.WAVE)
            "brdrwavydb" -> return applyBorderStyle(rowFormat, pendingCellFormat, DCBorderStyle.DOUBLE_WAVE)
            "brdremboss" -> return applyBorderStyle(rowFormat, pendingCellFormat, DCBorderStyle.THREE_D_EMBOSS)
            "brdrengrave" -> return applyBorderStyle(rowFormat, pendingCellFormat, DCBorderStyle.THREE_D_ENGRAVE)
            "brdrdashd" -> return applyBorderStyle(rowFormat, pendingCellFormat, DCBorderStyle.DOT_DASH)
            "brdrdashdd" -> return applyBorderStyle(rowFormat, pendingCellFormat, DCBorderStyle.DOT_DOT_DASH)
            "brdrdashdotstr" -> return applyBorderStyle(rowFormat, pendingCellFormat, DCBorderStyle.DASHED)
            "brdroutset" -> return applyBorderStyle(rowFormat, pendingCellFormat, DCBorderStyle.OUTSET)
            "brdrinset" -> return applyBorderStyle(rowFormat, pendingCellFormat, DCBorderStyle.INSET)
            "brdrdashsm" -> return applyBorderStyle(rowFormat, pendingCellFormat, DCBorderStyle.DASHED)  // small dash = dashed
            "brdrtriple" -> return applyBorderStyle(rowFormat, pendingCellFormat, DCBorderStyle.TRIPLE)

            // Cell vertical text alignment
            "clvertalt" -> { pendingCellFormat?.verticalAlignment = DCCellVerticalAlign.TOP }
            "clvertalc" -> { pendingCellFormat?.verticalAlignment = DCCellVerticalAlign.CENTER }
            "clvertalb" -> { pendingCellFormat?.verticalAlignment = DCCellVerticalAlign.BOTTOM }

            // Per-cell padding unit selectors are accepted but ignored
            "clpadfl" -> { }
            "clpadft" -> { }
            "clpadfr" -> { }
            "clpadfb" -> { }

            "clFitText" -> { pendingCellFormat?.fitText = true }

            // ---- Nested table ----
            "nestcell" -> { onTableCellEnd() }
            "nestrow" -> { onTableRowEnd() }

            // ---- Cell border selectors ----
            "clbrdrt" -> { rowFormat?.commitActiveBorder(colorResolver); rowFormat?.activeBorderSide = null; pendingCellFormat?.commitActiveBorder(colorResolver); pendingCellFormat?.activeBorderSide = "top" }
            "clbrdrb" -> { rowFormat?.commitActiveBorder(colorResolver); rowFormat?.activeBorderSide = null; pendingCellFormat?.commitActiveBorder(colorResolver); pendingCellFormat?.activeBorderSide = "bottom" }
            "clbrdrl" -> { rowFormat?.commitActiveBorder(colorResolver); rowFormat?.activeBorderSide = null; pendingCellFormat?.commitActiveBorder(colorResolver); pendingCellFormat?.activeBorderSide = "left" }
            "clbrdrr" -> { rowFormat?.commitActiveBorder(colorResolver); rowFormat?.activeBorderSide = null; pendingCellFormat?.commitActiveBorder(colorResolver); pendingCellFormat?.activeBorderSide = "right" }

            // ---- Cell end ----
            "cell" -> { onTableCellEnd() }

            else -> return false // unrecognized table/cell property
        }
        // Every branch that does not return on its own ends here. That includes the empty branches
        // for ignored unit selectors and tblindtype, so the caller sees those words as handled
        // rather than unknown. The same holds for nestcell and nestrow, which reuse the ordinary
        // cell-end and row-end callbacks. It also covers any assignment that did nothing because
        // its target format was null.
        return true
    }

    /**
     * Helper: apply a border style to the row or cell format.
     */
    private fun applyBorderStyle(rowFormat: RtfRowFormat?, cellFormat: RtfCellFormat?, style: DCBorderStyle): Boolean {
        // The row's active border wins whenever one is set, even if the pending cell also has an
        // active side, because trbrdr selectors never clear the cell's side. Only clbrdr selectors
        // clear the row's side, which hands later values to the cell. For example, \trbrdrt\brdrs
        // sets the row's top border to SINGLE. A following \clbrdrl\brdrdb commits that row
        // border, clears the row side, and sets the cell's left border to DOUBLE.
        if (rowFormat?.activeBorderSide != null) { rowFormat.activeBorderStyle = style; return true }
        // The cell receives the style only when no row side is active, for instance after a clbrdr
        // selector has cleared it. This mirrors the row-then-cell order used by the brdrw, brsp
        // and brdrcf branches, so that a style and its width, spacing and color always land on the
        // same format.
        if (cellFormat?.activeBorderSide != null) { cellFormat.activeBorderStyle = style; return true }
        // When neither format has an active side, the style word has no border to attach to. In
        // that case nothing is stored and false is returned, so the caller treats the word as
        // unrecognized. This also happens when both formats are null, or when each has no border
        // side selected yet.
        return false
    }
}

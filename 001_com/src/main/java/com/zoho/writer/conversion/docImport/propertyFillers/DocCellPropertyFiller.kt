/*
 * Converts the cell formatting of Word binary (.doc) tables into ZWCell style values. It has two
 * entry points: applyTc80Borders copies the border fields stored on the cell descriptor, and
 * applyCellProperties walks the row's sprm records and sends each known opcode to a handler. Each
 * handler decodes little-endian operand bytes for one cell. Some handlers locate the cell's data
 * by a per-cell stride; others first check an itcFirst/itcLim range in the first two bytes.
 * Shading colors go through readShdColor, borders through parseBrc or parseBrc80 and then
 * toZwBorderValue.
 */
package com.zoho.writer.conversion.docImport.propertyFillers

import com.zoho.writer.conversion.docImport.model.DocBorder
import com.zoho.writer.conversion.docImport.model.DocTableCell
import com.zoho.writer.conversion.docImport.model.DocTableRow
import com.zoho.writer.conversion.docImport.model.Sprm
import com.zoho.writer.conversion.docImport.utils.DocIcoColors
import com.zoho.writer.conversion.docImport.utils.DocUnits
import com.zoho.writer.docTree.nodes.ZWCell
import com.zoho.writer.docTree.styles.VerticalAlign
import com.zoho.writer.docTree.styles.ZWBorderValue
import com.zoho.writer.docTree.styles.ZWBorders

/**
 * Keeps no state between calls; each function writes only to the style of the zwCell it is given.
 */
object DocCellPropertyFiller {

    /**
     * Applies the cell descriptor's own border fields (brcTop/brcLeft/brcBottom/brcRight)
     * to the cell style. Absent borders leave the style untouched.
     */
    fun applyTc80Borders(cell: DocTableCell, zwCell: ZWCell) {
        cell.brcTop?.let { zwCell.style.borderTop = it.toZwBorderValue() }
        cell.brcLeft?.let { zwCell.style.borderLeft = it.toZwBorderValue() }
        cell.brcBottom?.let { zwCell.style.borderBottom = it.toZwBorderValue() }
        cell.brcRight?.let { zwCell.style.borderRight = it.toZwBorderValue() }
    }

    /**
     * Sprms are applied in row order, so a later sprm for the same property overwrites an earlier
     * one. Opcodes not listed are ignored, and the Boolean results of the shading handlers are
     * discarded here.
     */
    fun applyCellProperties(row: DocTableRow, cellIdx: Int, zwCell: ZWCell) {
        for (sprm in row.rowSprms) {
            when (sprm.opcode) {
                0xD609 -> applyCellShading(sprm, cellIdx, zwCell)
                0xD60A -> applyCellWidth(sprm, cellIdx, zwCell)
                0xD60D -> applyCellShadingNew(sprm, cellIdx, zwCell)
                0xD612 -> applyDefTableShdToCell(sprm, cellIdx, zwCell)
                0xD670 -> applyCellShdRaw(sprm, cellIdx, zwCell)
                // The operand length picks the form. 50 bytes or more is read as the ranged
                // four-side border record; anything shorter is read as a top border alone, for
                // example a 4-byte operand shared by all cells.
                0xD61A -> if (sprm.operand.size >= 50) applyCellBorders(sprm, cellIdx, zwCell) else applyCellBorderSide(sprm, cellIdx, zwCell, Side.TOP)
                0xD61B -> applyCellBorderSide(sprm, cellIdx, zwCell, Side.LEFT)
                0xD61C -> applyCellBorderSide(sprm, cellIdx, zwCell, Side.BOTTOM)
                0xD61D -> applyCellBorderSide(sprm, cellIdx, zwCell, Side.RIGHT)
                0xD62F -> applyCellVertAlign(sprm, cellIdx, zwCell)
                0xD632 -> applyCellPadding(sprm, cellIdx, zwCell)
            }
        }
    }

    /**
     * Reads one 16-bit ICO shading word per cell: bits 0-4 foreground ICO, bits 5-9 background
     * ICO, bits 10-15 pattern. The foreground color is used unless the pattern is clear or the
     * foreground is automatic.
     */
    private fun applyCellShading(sprm: Sprm, cellIdx: Int, zwCell: ZWCell): Boolean {
        // Each cell owns 2 bytes. For cellIdx 3 the word is bytes 6 and 7, so an operand shorter
        // than 8 bytes returns false.
        val inputBase = cellIdx * 2
        if (sprm.operand.size < inputBase + 2) return false
        val shd = (sprm.operand[inputBase].toInt() and 0xFF) or ((sprm.operand[inputBase + 1].toInt() and 0xFF) shl 8)
        val icoFore = shd and 0x1F
        val icoBack = (shd shr 5) and 0x1F
        val ipat = (shd shr 10) and 0x3F
        // Example: shd 0x0422 gives icoFore 2, icoBack 1 and ipat 1, so ICO 2 is used. A
        // foreground of 0 falls back to the background.
        val colorIco = when (ipat) {
            0 -> icoBack
            1 -> if (icoFore != 0) icoFore else icoBack
            else -> if (icoFore != 0) icoFore else icoBack
        }
        // An ICO with no fill color returns false and leaves the cell background unchanged.
        val (r, g, b) = DocIcoColors.toRgbForFillOrNull(colorIco) ?: return false
        zwCell.style.setCellBackground("rgb($r,$g,$b)")
        return true
    }

    private fun applyCellShadingNew(sprm: Sprm, cellIdx: Int, zwCell: ZWCell): Boolean {
        // 12 bytes are the two range bytes plus one 10-byte shading entry at offset 2, which every
        // cell in the range shares.
        if (sprm.operand.size < 12) return false
        val cellStart = sprm.operand[0].toInt() and 0xFF
        val cellEnd = sprm.operand[1].toInt() and 0xFF
        // The range excludes cellEnd. With start 1 and end 3, only cells 1 and 2 are shaded.
        if (cellIdx !in cellStart until cellEnd) return false
        val shdColor = readShdColor(sprm.operand, 2) ?: return false
        zwCell.style.setCellBackground(shdColor)
        return true
    }

    private fun applyDefTableShdToCell(sprm: Sprm, cellIdx: Int, zwCell: ZWCell): Boolean {
        // Entries are 10 bytes per cell. For cellIdx 2 the entry is bytes 20 to 29, so the operand
        // needs at least 30 bytes.
        val start = cellIdx * 10
        if (sprm.operand.size < start + 10) return false
        val shdColor = readShdColor(sprm.operand, start) ?: return false
        zwCell.style.setCellBackground(shdColor)
        return true
    }

    /**
     * Reads one 10-byte shading entry per cell. Reports the entry as handled even when its
     * color is automatic.
     */
    private fun applyCellShdRaw(sprm: Sprm, cellIdx: Int, zwCell: ZWCell): Boolean {
        val start = cellIdx * 10
        if (sprm.operand.size < start + 10) return false
        // An automatic color still returns true, whereas applyDefTableShdToCell returns false in
        // the same case.
        val shdColor = readShdColor(sprm.operand, start) ?: return true
        zwCell.style.setCellBackground(shdColor)
        return true
    }

    private fun applyCellBorders(sprm: Sprm, cellIdx: Int, zwCell: ZWCell) {
        // Operand: itcFirst, itcLim, then 8-byte borders at offsets 2, 10, 18, 26
        // for top, left, bottom and right.
        if (sprm.operand.size < 50) return
        val cellStart = sprm.operand[0].toInt() and 0xFF
        val cellEnd = sprm.operand[1].toInt() and 0xFF
        // The range check uses the same half-open itcFirst/itcLim rule as the shading and
        // alignment handlers.
        if (cellIdx !in cellStart until cellEnd) return
        val zwBorders = ZWBorders()
        // setBorder is called only when at least one of the four sides decoded to a border.
        var anySet = false
        parseBrc(sprm.operand, 2)?.let { zwBorders.top = it.toZwBorderValue(); anySet = true }
        parseBrc(sprm.operand, 10)?.let { zwBorders.left = it.toZwBorderValue(); anySet = true }
        parseBrc(sprm.operand, 18)?.let { zwBorders.bottom = it.toZwBorderValue(); anySet = true }
        parseBrc(sprm.operand, 26)?.let { zwBorders.right = it.toZwBorderValue(); anySet = true }
        if (anySet) zwCell.style.setBorder(zwBorders)
    }

    private enum class Side { TOP, LEFT, BOTTOM, RIGHT }

    private fun applyCellBorderSide(sprm: Sprm, cellIdx: Int, zwCell: ZWCell, side: Side) {
        // An operand of exactly 4 bytes is a single border for every cell. Otherwise each cell has
        // 4 bytes, so cellIdx 2 reads offset 8 and needs 12 bytes.
        val offset = if (sprm.operand.size == 4) 0 else cellIdx * 4
        if (sprm.operand.size < offset + 4) return
        val border = parseBrc80(sprm.operand, offset) ?: return
        val zwBv = border.toZwBorderValue()
        when (side) {
            Side.TOP -> zwCell.style.borderTop = zwBv
            Side.LEFT -> zwCell.style.borderLeft = zwBv
            Side.BOTTOM -> zwCell.style.borderBottom = zwBv
            Side.RIGHT -> zwCell.style.borderRight = zwBv
        }
    }

    private fun parseBrc80(data: ByteArray, offset: Int): DocBorder? {
        if (data.size < offset + 4) return null
        val dptLineWidth = data[offset].toInt() and 0xFF
        val brcType = data[offset + 1].toInt() and 0xFF
        // Zero width with zero type means no border. A width above 32 or a type above 27 is
        // rejected, and the side is left unchanged.
        if (brcType == 0 && dptLineWidth == 0) return null
        if (dptLineWidth > 32 || brcType > 27) return null
        // Only the width and type bytes are kept; the other DocBorder fields are passed as zero.
        return DocBorder(0, 0, 0, dptLineWidth, brcType, 0)
    }

    private fun parseBrc(data: ByteArray, offset: Int): DocBorder? {
        if (data.size < offset + 8) return null
        // The 8 bytes are copied into their own array before DocBorder.fromOperand decodes them.
        return DocBorder.fromOperand(data.copyOfRange(offset, offset + 8))
    }

    private fun applyCellVertAlign(sprm: Sprm, cellIdx: Int, zwCell: ZWCell) {
        if (sprm.operand.size < 3) return
        val cellStart = sprm.operand[0].toInt() and 0xFF
        val cellEnd = sprm.operand[1].toInt() and 0xFF
        if (cellIdx !in cellStart until cellEnd) return
        // Values above 2 return early, so the existing vertical alignment is kept.
        zwCell.style.va = when (sprm.operand[2].toInt() and 0xFF) {
            0 -> VerticalAlign.top
            1 -> VerticalAlign.middle
            2 -> VerticalAlign.bottom
            else -> return
        }
    }

    private fun applyCellPadding(sprm: Sprm, cellIdx: Int, zwCell: ZWCell) {
        if (sprm.operand.size < 6) return
        val cellStart = sprm.operand[0].toInt() and 0xFF
        val cellEnd = sprm.operand[1].toInt() and 0xFF
        if (cellIdx !in cellStart until cellEnd) return
        // Sides is a bitmask. 0x05, for example, sets top and bottom padding to the same width.
        val sides = sprm.operand[2].toInt() and 0xFF
        val widthType = sprm.operand[3].toInt() and 0xFF
        val width = (sprm.operand[4].toInt() and 0xFF) or ((sprm.operand[5].toInt() and 0xFF) shl 8)
        // Only width type 3 (twips) is applied. 720 twips divided by 1440 gives 0.5 inches.
        if (widthType != 3) return
        val widthStr = DocUnits.formatInches(width / 1440.0)
        if (sides and 0x01 != 0) zwCell.style.setTopPadding(widthStr)
        if (sides and 0x02 != 0) zwCell.style.setLeftPadding(widthStr)
        if (sides and 0x04 != 0) zwCell.style.setBottomPadding(widthStr)
        if (sides and 0x08 != 0) zwCell.style.setRightPadding(widthStr)
    }

    private fun applyCellWidth(sprm: Sprm, cellIdx: Int, zwCell: ZWCell) {
        if (sprm.operand.size < 5) return
        val cellStart = sprm.operand[0].toInt() and 0xFF
        val cellEnd = sprm.operand[1].toInt() and 0xFF
        if (cellIdx !in cellStart until cellEnd) return
        val widthType = sprm.operand[2].toInt() and 0xFF
        val width = (sprm.operand[3].toInt() and 0xFF) or ((sprm.operand[4].toInt() and 0xFF) shl 8)
        // Width types other than 2 and 3 leave the width unchanged.
        when (widthType) {
            2 -> {
                // Type 2 is in fiftieths of a percent, so 5000 becomes 100%. Values below 50 round
                // down to 0 and are skipped.
                val pct = width / 50
                if (pct > 0) zwCell.style.wid = "$pct%"
            }
            3 -> {
                // Type 3 is in twips, so 2880 becomes 2 inches. A zero width is not written.
                if (width > 0) zwCell.style.wid = DocUnits.formatInches(width / 1440.0)
            }
        }
    }

    /**
     * Copies the border's color, width, type and spacing as DocBorder has already computed them;
     * no conversion happens here.
     */
    private fun DocBorder.toZwBorderValue(): ZWBorderValue {
        val bv = ZWBorderValue()
        bv.color = colorRgb
        bv.width = widthPx
        bv.type = typeString
        bv.space = spacePx
        return bv
    }

    // ── Shared color reader ─────────────────────────────────────────────

    /**
     * Reads a 10-byte shading entry starting at [offset] in [data] and returns a CSS rgb()
     * string, or null if the pattern is 0xFFFF or the chosen color is automatic.
     *
     * Layout:
     *   Bytes 0-3 : foreground color (R, G, B, flag)
     *   Bytes 4-7 : background color (R, G, B, flag)
     *   Bytes 8-9 : ipat (LE16)
     *
     * A flag byte of 0xFF marks an automatic color. Pattern 0 uses the background color;
     * any other pattern uses the foreground color unless it is automatic.
     */
    private fun readShdColor(data: ByteArray, offset: Int): String? {
        if (data.size < offset + 10) return null
        val ipat = (data[offset + 8].toInt() and 0xFF) or ((data[offset + 9].toInt() and 0xFF) shl 8)
        // A pattern of 0xFFFF yields null, so callers leave the background unchanged.
        if (ipat == 0xFFFF) return null
        val nan = 0xFF
        // This is the flag byte of the foreground color, checked before any color is chosen.
        val cv2Alpha = data[offset + 3].toInt() and 0xFF
        // Choose color pointer based on ipat
        val cvPtr = when (ipat) {
            0 -> offset + 4                                   // clear pattern: background
            1 -> if (cv2Alpha != nan) offset else offset + 4  // foreground unless automatic
            else -> if (cv2Alpha != nan) offset else offset + 4
        }
        // Skip an automatic color
        val alpha = data[cvPtr + 3].toInt() and 0xFF
        // Falling back to the background does not ensure a color: if the background flag is also
        // 0xFF, the result is null.
        if (alpha == 0xFF) return null
        val r = data[cvPtr].toInt() and 0xFF
        val g = data[cvPtr + 1].toInt() and 0xFF
        val b = data[cvPtr + 2].toInt() and 0xFF
        return "rgb($r,$g,$b)"
    }
}

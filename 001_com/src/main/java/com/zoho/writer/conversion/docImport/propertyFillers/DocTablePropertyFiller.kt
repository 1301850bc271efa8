/*
 * Translates the table properties of a DOC table into the style of a ZWTable by reading the
 * property records (Sprm) of its first row only. If a stylesheet is given and the row names a
 * table style, that style is turned into a theme first. The row's own records are then applied in
 * list order, so a later record overwrites an earlier one for the same property. After that, three
 * cleanup steps run in order: a margin that only mirrors the padding is dropped, an alignment that
 * matches the direction's start side is dropped, and a default theme is set when none was chosen.
 */
package com.zoho.writer.conversion.docImport.propertyFillers

import com.zoho.writer.conversion.docImport.model.DocBorder
import com.zoho.writer.conversion.docImport.model.DocStyleSheet
import com.zoho.writer.conversion.docImport.model.DocTable
import com.zoho.writer.conversion.docImport.model.Sprm
import com.zoho.writer.conversion.docImport.utils.DocIcoColors
import com.zoho.writer.conversion.docImport.utils.DocUnits
import com.zoho.writer.docTree.nodes.ZWTable
import com.zoho.writer.docTree.styles.VerticalAlign
import com.zoho.writer.docTree.styles.ZWBorderValue
import com.zoho.writer.docTree.styles.ZWBorders
import com.zoho.writer.docTree.styles.ZWCommonCellStyle
import com.zoho.writer.docTree.styles.ZWTableAlign
import com.zoho.writer.docTree.styles.ZWTableTheme
import com.zoho.writer.docTree.styles.ZWTableThemeObj
import com.zoho.writer.docTree.styles.ZWThemeTableStyle

/**
 * Applies DOC table-level SPRMs to a ZWTable's style.
 */
object DocTablePropertyFiller {

    /**
     * Returns without touching zwTable when the table has no rows. Opcodes not listed in the
     * dispatch below are ignored.
     */
    fun applyTableProperties(table: DocTable, zwTable: ZWTable, styleSheet: DocStyleSheet? = null) {
        val firstRow = table.rows.firstOrNull() ?: return
        val sprms = firstRow.rowSprms

        if (styleSheet != null) {
            // Only the first 0x563E record is used. Its unsigned operand is the style index passed
            // to applyTableStyleAsTheme.
            val istdSprm = sprms.firstOrNull { it.opcode == 0x563E }
            if (istdSprm != null) {
                val istd = istdSprm.operandUShort
                // Runs before the row loop, so row-level values written to zwTable.style (margin,
                // alignment, background) take effect after the theme is set.
                applyTableStyleAsTheme(istd, zwTable, styleSheet)
            }
        }

        for (sprm in sprms) {
            when (sprm.opcode) {
                0x3615 -> applyTableAutofit(sprm, zwTable)
                0x5400, 0x548A -> applyTableAlignment(sprm, zwTable)
                0x5401 -> applyTableCellSpacing(sprm, zwTable)
                0x560B, 0x5664 -> applyTableDirection(sprm, zwTable)
                0x9601, 0x9602 -> applyTableIndent(sprm, zwTable)
                0xD605 -> applyTableBorders80(sprm, zwTable)
                0xD612 -> applyDefTableShading(sprm, zwTable)
                0xD613 -> applyTableBorders(sprm, zwTable)
                0xD634 -> applyDefaultCellPadding(sprm, zwTable)
                0xD660 -> applyTableShading(sprm, zwTable)
                0xF614 -> applyTableWidth(sprm, zwTable)
                0xF661 -> applyTableWidthIndent(sprm, zwTable)
            }
        }

        // A left margin that only mirrors the left cell padding is dropped.
        val pl = zwTable.style.pl
        // Example: pl "0.075in" with ml "0.075in" or "-0.075in" clears ml. This compares strings,
        // so it relies on both values being produced by the same formatting.
        val ml = zwTable.style.ml
        if (pl != null && ml != null) {
            if (ml == pl || ml == "-$pl") {
                zwTable.style.ml = null
            }
        }

        val dir = zwTable.style.dir
        val al = zwTable.style.al
        if (al != null) {
            // Left alignment in a non-RTL table and right alignment in an RTL table are the start
            // side, so they are cleared. A null dir counts as non-RTL.
            if ((dir == "rtl" && al == ZWTableAlign.right) || (dir != "rtl" && al == ZWTableAlign.left)) {
                zwTable.style.al = null
            }
        }

        // A theme named by a table style other than "theme1" is kept. This includes "TableNormal"
        // set by applyTableStyleAsTheme. When the style's resolved record list was empty, no theme
        // was set there, so this default applies.
        if (zwTable.style.theme.themeName == null || zwTable.style.theme.themeName == "theme1") {
            val obj = ZWThemeTableStyle().also {
                it.setCellTopPadding("0in")
                it.setCellBottomPadding("0in")
                it.setCellLeftPadding("0.075in")
                it.setCellRightPadding("0.075in")
                // Reads ml after the cleanup above, so a margin that mirrored the padding falls
                // back to "0in".
                it.setLeftMargin(zwTable.style.ml ?: "0in")
            }
            zwTable.style.theme = ZWTableTheme("TableNormal", ZWTableThemeObj(obj))
        }
    }

    private fun applyTableAlignment(sprm: Sprm, zwTable: ZWTable) {
        // Operand values other than 0, 1 and 2 leave the alignment unchanged.
        when (sprm.operandUShort) {
            0 -> zwTable.style.setAlign(ZWTableAlign.left)
            1 -> zwTable.style.setAlign(ZWTableAlign.center)
            2 -> zwTable.style.setAlign(ZWTableAlign.right)
        }
    }

    private fun applyTableIndent(sprm: Sprm, zwTable: ZWTable) {
        // The operand is signed, so negative indents give a negative left margin. Example: 720
        // becomes 0.5 inches. Zero leaves any earlier margin untouched.
        val indent = sprm.operandShort
        if (indent != 0) {
            val indentInches = indent / 1440.0
            zwTable.style.setLeftMargin(DocUnits.formatInches(indentInches))
        }
    }

    private fun applyTableWidthIndent(sprm: Sprm, zwTable: ZWTable) {
        // The operand is a one-byte unit code followed by a little-endian 16-bit value. Shorter
        // operands are ignored.
        if (sprm.operand.size < 3) return
        val ftsWidth = sprm.operand[0].toInt() and 0xFF
        val wWidth = (sprm.operand[1].toInt() and 0xFF) or ((sprm.operand[2].toInt() and 0xFF) shl 8)
        // The value is reinterpreted as signed 16-bit. Example: bytes 03 F6 FF give 0xFFF6, which
        // is -10, giving -10/1440 inch. Only unit code 3 is applied.
        val wWidthSigned = wWidth.toShort().toInt()

        if (ftsWidth == 3 && wWidthSigned != 0) {
            val indentInches = wWidthSigned / 1440.0
            zwTable.style.setLeftMargin(DocUnits.formatInches(indentInches))
        }
    }

    /**
     * Uses the same layout as applyTableWidthIndent, but the value stays unsigned.
     */
    private fun applyTableWidth(sprm: Sprm, zwTable: ZWTable) {
        if (sprm.operand.size < 3) return
        val ftsWidth = sprm.operand[0].toInt() and 0xFF
        val wWidth = (sprm.operand[1].toInt() and 0xFF) or ((sprm.operand[2].toInt() and 0xFF) shl 8)

        when (ftsWidth) {
            2 -> {
                // Unit code 2 counts in fiftieths of a percent, and integer division truncates.
                // Example: 5000 becomes "100%". Values below 50 give 0 and are skipped.
                val widthPct = wWidth / 50
                if (widthPct > 0) {
                    zwTable.style.setTableWidth("$widthPct%")
                }
            }
            3 -> {
                if (wWidth > 0) {
                    // Unit code 3 is in 1/1440 inch. Example: 2880 becomes 2.0 inches. Other unit
                    // codes set no width.
                    zwTable.style.setTableWidth(DocUnits.formatInches(wWidth / 1440.0))
                }
            }
        }
    }

    private fun applyTableAutofit(sprm: Sprm, zwTable: ZWTable) {
        // Only a false operand changes the style. A true operand leaves tbls_autofit as it was.
        if (!sprm.operandBool) {
            zwTable.style.tbls_autofit = "fixed"
        }
    }

    private fun applyTableDirection(sprm: Sprm, zwTable: ZWTable) {
        val dir = if (sprm.operandBool) "rtl" else "ltr"
        zwTable.style.dir = dir
    }

    private fun applyTableCellSpacing(sprm: Sprm, zwTable: ZWTable) {
        // Spacing is written as left and right cell padding. A later 0xD634 record in the same
        // list can overwrite these values. Zero is ignored.
        val spacing = sprm.operandUShort
        if (spacing > 0) {
            val spacingInches = spacing / 1440.0
            val spacingFormatted = DocUnits.formatInches(spacingInches)
            zwTable.style.setCellLeftPadding(spacingFormatted)
            zwTable.style.setCellRightPadding(spacingFormatted)
        }
    }

    private fun applyTableBorders(sprm: Sprm, zwTable: ZWTable) {
        val operand = sprm.operand
        // Expects six 8-byte border entries, 48 bytes in all, read in this order: top, left,
        // bottom, right, inside horizontal, inside vertical. Shorter operands are ignored
        // entirely.
        if (operand.size < 48) return

        val borders = ZWBorders()
        var hasAny = false

        parseBrc(operand, 0)?.let { borders.setTop(toZwBorderValue(it)); hasAny = true }
        parseBrc(operand, 8)?.let { borders.setLeft(toZwBorderValue(it)); hasAny = true }
        parseBrc(operand, 16)?.let { borders.setBottom(toZwBorderValue(it)); hasAny = true }
        parseBrc(operand, 24)?.let { borders.setRight(toZwBorderValue(it)); hasAny = true }
        parseBrc(operand, 32)?.let { borders.insideH = toZwBorderValue(it); hasAny = true }
        parseBrc(operand, 40)?.let { borders.insideV = toZwBorderValue(it); hasAny = true }

        // Existing borders are replaced only when at least one entry parsed. A record with no
        // parsed borders leaves earlier borders in place.
        if (hasAny) {
            fillMissingInsideBordersWithPlaceholder(borders)
            zwTable.style.borders = borders
        }
    }

    private fun applyTableBorders80(sprm: Sprm, zwTable: ZWTable) {
        val operand = sprm.operand
        // Same order as applyTableBorders, but with six 4-byte entries, 24 bytes in all, decoded
        // by parseBrc80.
        if (operand.size < 24) return

        val borders = ZWBorders()
        var hasAny = false

        parseBrc80(operand, 0)?.let { borders.setTop(toZwBorderValue(it)); hasAny = true }
        parseBrc80(operand, 4)?.let { borders.setLeft(toZwBorderValue(it)); hasAny = true }
        parseBrc80(operand, 8)?.let { borders.setBottom(toZwBorderValue(it)); hasAny = true }
        parseBrc80(operand, 12)?.let { borders.setRight(toZwBorderValue(it)); hasAny = true }
        parseBrc80(operand, 16)?.let { borders.insideH = toZwBorderValue(it); hasAny = true }
        parseBrc80(operand, 20)?.let { borders.insideV = toZwBorderValue(it); hasAny = true }

        if (hasAny) {
            fillMissingInsideBordersWithPlaceholder(borders)
            zwTable.style.borders = borders
        }
    }

    // Inside borders that are not given get a transparent placeholder.
    private fun fillMissingInsideBordersWithPlaceholder(borders: ZWBorders) {
        // Only null inside borders are filled. Outer sides that did not parse stay unset. Each
        // fill takes its own clone of transparentBorder.
        if (borders.insideH == null) {
            borders.insideH = ZWBorderValue.transparentBorder.clone()
        }
        if (borders.insideV == null) {
            borders.insideV = ZWBorderValue.transparentBorder.clone()
        }
    }

    private fun applyTableShading(sprm: Sprm, zwTable: ZWTable) {
        // The shading structure starts at offset 0. readShdColor returns null for short data or an
        // alpha byte of 0xFF, and the background is then left unchanged.
        val color = readShdColor(sprm.operand, 0)
        if (color != null) {
            zwTable.style.setBackgroundColor(color)
        }
    }

    private fun applyDefTableShading(sprm: Sprm, zwTable: ZWTable) {
        // Not applied.
    }

    private fun applyDefaultCellPadding(sprm: Sprm, zwTable: ZWTable) {
        val operand = sprm.operand
        // Bytes 2 to 5 hold a side mask, a unit code and a little-endian 16-bit width. Bytes 0 and
        // 1 are not read.
        if (operand.size < 6) return

        val grfbrc = operand[2].toInt() and 0xFF
        val ftsWidth = operand[3].toInt() and 0xFF
        val wWidth = (operand[4].toInt() and 0xFF) or ((operand[5].toInt() and 0xFF) shl 8)

        // Only unit code 3 (1/1440 inch) is applied. Other unit codes leave the padding unchanged.
        if (ftsWidth != 3) return

        val paddingInches = wWidth / 1440.0
        val paddingStr = DocUnits.formatInches(paddingInches)

        // The mask bits select the sides: 0x01 top, 0x02 left, 0x04 bottom, 0x08 right. Example:
        // mask 0x0A with width 108 sets left and right to 0.075 inches.
        if ((grfbrc and 0x01) != 0) zwTable.style.setCellTopPadding(paddingStr)
        if ((grfbrc and 0x02) != 0) zwTable.style.setCellLeftPadding(paddingStr)
        if ((grfbrc and 0x04) != 0) zwTable.style.setCellBottomPadding(paddingStr)
        if ((grfbrc and 0x08) != 0) zwTable.style.setCellRightPadding(paddingStr)
    }

    private fun applyTableStyleAsTheme(istd: Int, zwTable: ZWTable, styleSheet: DocStyleSheet) {
        // Unknown indexes and styles that are not table styles leave the table's theme unchanged.
        val style = styleSheet.getStyle(istd) ?: return
        if (!style.isTableStyle) return

        val themeName = when {
            style.sti == 105 -> "TableNormal"
            // Other names have their spaces removed. Example: "Table Grid" becomes theme
            // "TableGrid".
            style.name.isBlank() -> "TableNormal"
            else -> style.name.replace(" ", "")
        }
        val theme = ZWTableTheme(themeName, ZWTableThemeObj())

        val tapxSprms = styleSheet.getResolvedTableSprms(istd)
        // An empty resolved list returns before the theme is assigned, so the table keeps whatever
        // theme it had.
        if (tapxSprms.isEmpty()) return

        val tableStyle = ZWThemeTableStyle()

        // Mirrors the row-level handlers, but writes into tableStyle. Borders parsed here get no
        // transparent inside placeholders.
        for (sprm in tapxSprms) {
            when (sprm.opcode) {
                0x5400, 0x548A -> {
                    when (sprm.operandUShort) {
                        0 -> tableStyle.setAlign(ZWTableAlign.left)
                        1 -> tableStyle.setAlign(ZWTableAlign.center)
                        2 -> tableStyle.setAlign(ZWTableAlign.right)
                    }
                }
                0x560B, 0x5664 -> {
                    tableStyle.dir = if (sprm.operandBool) "rtl" else "ltr"
                }
                0x9601, 0x9602 -> {
                    val indent = sprm.operandShort
                    if (indent != 0) {
                        tableStyle.setLeftMargin(DocUnits.formatInches(indent / 1440.0))
                    }
                }
                0xD605 -> {
                    val operand = sprm.operand
                    if (operand.size >= 24) {
                        val borders = ZWBorders()
                        var hasBorders = false
                        parseBrc80(operand, 0)?.let { borders.setTop(toZwBorderValue(it)); hasBorders = true }
                        parseBrc80(operand, 4)?.let { borders.setLeft(toZwBorderValue(it)); hasBorders = true }
                        parseBrc80(operand, 8)?.let { borders.setBottom(toZwBorderValue(it)); hasBorders = true }
                        parseBrc80(operand, 12)?.let { borders.setRight(toZwBorderValue(it)); hasBorders = true }
                        parseBrc80(operand, 16)?.let { borders.insideH = toZwBorderValue(it); hasBorders = true }
                        parseBrc80(operand, 20)?.let { borders.insideV = toZwBorderValue(it); hasBorders = true }
                        if (hasBorders) {
                            tableStyle.borders = borders
                        }
                    }
                }
                // Unlike the row-level shading, this shading structure starts at offset 2 and goes
                // to the cell style. The cell style is created only when a color is found.
                0xD60D -> {
                    if (sprm.operand.size >= 12) {
                        val color = readShdColor(sprm.operand, 2)
                        if (color != null) {
                            if (tableStyle.cell == null) tableStyle.cell = ZWCommonCellStyle()
                            tableStyle.cell?.setBackgroundColor(color)
                        }
                    }
                }
                0xD613 -> {
                    val operand = sprm.operand
                    if (operand.size >= 48) {
                        val borders = ZWBorders()
                        var hasBorders = false
                        parseBrc(operand, 0)?.let { borders.setTop(toZwBorderValue(it)); hasBorders = true }
                        parseBrc(operand, 8)?.let { borders.setLeft(toZwBorderValue(it)); hasBorders = true }
                        parseBrc(operand, 16)?.let { borders.setBottom(toZwBorderValue(it)); hasBorders = true }
                        parseBrc(operand, 24)?.let { borders.setRight(toZwBorderValue(it)); hasBorders = true }
                        parseBrc(operand, 32)?.let { borders.insideH = toZwBorderValue(it); hasBorders = true }
                        parseBrc(operand, 40)?.let { borders.insideV = toZwBorderValue(it); hasBorders = true }
                        if (hasBorders) {
                            tableStyle.borders = borders
                        }
                    }
                }
                0xD61A -> {
                    val operand = sprm.operand
                    // Reads four 8-byte entries starting at offset 2, for top, left, bottom and
                    // right only, and applies them as cell borders.
                    if (operand.size >= 50) {
                        val borders = ZWBorders()
                        var hasBorders = false
                        parseBrc(operand, 2)?.let { borders.setTop(toZwBorderValue(it)); hasBorders = true }
                        parseBrc(operand, 10)?.let { borders.setLeft(toZwBorderValue(it)); hasBorders = true }
                        parseBrc(operand, 18)?.let { borders.setBottom(toZwBorderValue(it)); hasBorders = true }
                        parseBrc(operand, 26)?.let { borders.setRight(toZwBorderValue(it)); hasBorders = true }
                        if (hasBorders) {
                            if (tableStyle.cell == null) tableStyle.cell = ZWCommonCellStyle()
                            tableStyle.cell?.setBorder(borders)
                        }
                    }
                }
                0xD62F -> {
                    if (sprm.operand.size >= 3) {
                        val va = sprm.operand[2].toInt() and 0xFF
                        // The cell style is created even when the alignment byte is not 0, 1 or 2,
                        // in which case no alignment is set.
                        if (tableStyle.cell == null) tableStyle.cell = ZWCommonCellStyle()
                        when (va) {
                            0 -> tableStyle.cell?.setVerticalAlign(VerticalAlign.top)
                            1 -> tableStyle.cell?.setVerticalAlign(VerticalAlign.middle)
                            2 -> tableStyle.cell?.setVerticalAlign(VerticalAlign.bottom)
                        }
                    }
                }
                0xD634 -> {
                    val operand = sprm.operand
                    if (operand.size >= 6) {
                        val grfbrc = operand[2].toInt() and 0xFF
                        val ftsWidth = operand[3].toInt() and 0xFF
                        val wWidth = (operand[4].toInt() and 0xFF) or ((operand[5].toInt() and 0xFF) shl 8)
                        if (ftsWidth == 3) {
                            val paddingStr = DocUnits.formatInches(wWidth / 1440.0)
                            if ((grfbrc and 0x01) != 0) tableStyle.setCellTopPadding(paddingStr)
                            if ((grfbrc and 0x02) != 0) tableStyle.setCellLeftPadding(paddingStr)
                            if ((grfbrc and 0x04) != 0) tableStyle.setCellBottomPadding(paddingStr)
                            if ((grfbrc and 0x08) != 0) tableStyle.setCellRightPadding(paddingStr)
                        }
                    }
                }
                // This writes straight to zwTable.style rather than to tableStyle. A later
                // row-level 0xD660 record can therefore overwrite it.
                0xD660 -> {
                    readShdColor(sprm.operand, 0)?.let {
                        zwTable.style.setBackgroundColor(it)
                    }
                }
            }
        }

        // The theme object gets the accumulated properties even if none of the records matched an
        // opcode above.
        theme.themeObj.tableProperty = tableStyle
        zwTable.style.theme = theme
    }

    private fun parseBrc(data: ByteArray, offset: Int): DocBorder? {
        // Copies exactly 8 bytes from the offset. It returns null when fewer remain, and otherwise
        // returns whatever DocBorder.fromOperand produces.
        if (data.size < offset + 8) return null
        return DocBorder.fromOperand(data.copyOfRange(offset, offset + 8))
    }

    private fun parseBrc80(data: ByteArray, offset: Int): DocBorder? {
        if (data.size < offset + 4) return null
        // The four bytes are read little-endian: width in bits 0-7, type in bits 8-15, ico in bits
        // 16-23 and space in bits 24-28. Higher bits are ignored.
        val dword = (data[offset].toInt() and 0xFF) or
                ((data[offset + 1].toInt() and 0xFF) shl 8) or
                ((data[offset + 2].toInt() and 0xFF) shl 16) or
                ((data[offset + 3].toInt() and 0xFF) shl 24)

        val dptLineWidth = dword and 0xFF
        val brcType = (dword ushr 8) and 0xFF
        val ico = (dword ushr 16) and 0xFF
        val dptSpace = (dword ushr 24) and 0x1F
        // A zero type with zero width yields no border, so that side stays unset and does not
        // count toward hasAny.
        if (brcType == 0 && dptLineWidth == 0) return null

        // The color comes from the ico value in bits 16 to 23 via DocIcoColors.toRgbOrBlack.
        val (r, g, b) = DocIcoColors.toRgbOrBlack(ico)
        return DocBorder(r, g, b, dptLineWidth, brcType, dptSpace)
    }

    private fun toZwBorderValue(border: DocBorder): ZWBorderValue {
        val bv = ZWBorderValue()
        // Copies the color, width, type and spacing values exactly as DocBorder exposes them. No
        // unit conversion happens here.
        bv.color = border.colorRgb
        bv.width = border.widthPx
        bv.type = border.typeString
        bv.space = border.spacePx
        return bv
    }

    private fun readShdColor(data: ByteArray, offset: Int): String? {
        // Needs 10 bytes from the offset. The 16-bit little-endian value at offset+8 selects which
        // 4-byte color is used.
        if (data.size < offset + 10) return null
        val ipat = (data[offset + 8].toInt() and 0xFF) or
                ((data[offset + 9].toInt() and 0xFF) shl 8)
        // Example: a value of 1 reads the color from bytes 0 to 3 after the offset. Any other
        // value reads bytes 4 to 7.
        val colorOffset = if (ipat == 1) offset else offset + 4
        val r = data[colorOffset].toInt() and 0xFF
        val g = data[colorOffset + 1].toInt() and 0xFF
        val b = data[colorOffset + 2].toInt() and 0xFF
        val a = data[colorOffset + 3].toInt() and 0xFF
        // An alpha byte of 0xFF gives no color. Otherwise the alpha is dropped and only red, green
        // and blue appear in the string.
        if (a == 0xFF) return null
        return "rgb($r,$g,$b)"
    }
}

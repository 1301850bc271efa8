package com.zoho.writer.conversion.docImport.propertyFillers

import com.zoho.writer.conversion.docImport.model.DocBorder
import com.zoho.writer.conversion.docImport.model.Sprm
import com.zoho.writer.conversion.docImport.utils.DocIcoColors
import com.zoho.writer.conversion.docImport.utils.DocUnits
import com.zoho.writer.conversion.utils.wordShadingToRgb
import com.zoho.writer.docTree.styles.PStyle
import com.zoho.writer.docTree.styles.ZWAlignmentType
import com.zoho.writer.docTree.styles.ZWBorderValue
import com.zoho.writer.docTree.styles.ZWBorders
import com.zoho.writer.docTree.styles.ZWDirection
import com.zoho.writer.docTree.styles.ZWLeader
import com.zoho.writer.docTree.styles.ZWLineRule
import com.zoho.writer.docTree.styles.ZWTabPoints
import com.zoho.writer.ds.ZWArrayList
import kotlin.math.abs

/**
 * Applies DOC SPRMs to paragraph (PStyle) properties.
 *
 * Units are converted from twips to inches/points: twips / 1440 = inches,
 * twips / 20 = pt.
 */
object DocParaPropertyFiller {

    /**
     * Opcodes outside the collapsed groups are applied in list order, so a later one overwrites an
     * earlier one. Tab-stop sprms instead keep editing style.tps. isBidi is true if any 0x2441
     * operand is true, even when a later one in the list is false.
     */
    fun applyParagraphSprms(sprms: List<Sprm>, style: PStyle) {
        // Pre-scan the same SPRM list for the paragraph bidi flag; alignment
        // values are interpreted differently for bidi paragraphs.
        val isBidi = sprms.any { it.opcode == 0x2441 && it.operandBool }

        // Within a logical group only the last sprm of the list is applied.
        for (sprm in collapseToLast(sprms)) {
            when (sprm.opcode) {
                0x2403 -> applyAlignment(sprm, style, isBidi)
                0x2461 -> applyAlignment(sprm, style, isBidi)
                0x840F -> applyLeftIndent(sprm, style)
                0x845E -> applyLeftIndent(sprm, style)
                0x8411 -> applyFirstLineIndent(sprm, style)
                0x8460 -> applyFirstLineIndent(sprm, style)
                0x840E -> applyRightIndent(sprm, style)
                0x845D -> applyRightIndent(sprm, style)
                0xA413 -> applySpaceBefore(sprm, style)
                0xA414 -> applySpaceAfter(sprm, style)
                0x6412 -> applyLineSpacing(sprm, style)
                0x2640 -> applyOutlineLevel(sprm, style)
                0x2405 -> applyKeepLinesTogether(sprm, style)
                0x2406 -> applyKeepWithNext(sprm, style)
                0x2407 -> applyPageBreakBefore(sprm, style)
                0x2431 -> applyWidowOrphanControl(sprm, style)
                0x246D -> applyContextualSpacing(sprm, style)
                0x2441 -> applyBidi(sprm, style)
                0xC60D, 0xC615 -> applyTabStops(sprm, style)
                0x6424 -> applyParaBorder(sprm, style, BorderSide.TOP)
                0x6425 -> applyParaBorder(sprm, style, BorderSide.LEFT)
                0x6426 -> applyParaBorder(sprm, style, BorderSide.BOTTOM)
                0x6427 -> applyParaBorder(sprm, style, BorderSide.RIGHT)
                0x6428 -> applyParaBorder(sprm, style, BorderSide.BETWEEN)
                0xC64D -> applyShading(sprm, style)
                0x442D -> applyShading80(sprm, style)
            }
        }
    }

    // Sprms that describe the same logical property share a group key. The first
    // occurrence keeps its position in the list, later ones replace it in place;
    // sprms outside any group are passed through unchanged.
    private fun collapseToLast(sprms: List<Sprm>): List<Sprm> {
        val groupIndex = LinkedHashMap<String, Int>()
        val out = ArrayList<Sprm>()
        for (sprm in sprms) {
            val key = logicalGroup(sprm.opcode)
            if (key == null) {
                out.add(sprm)
                continue
            }
            val idx = groupIndex[key]
            if (idx != null) {
                // Example: [0x2403 a, 0x840F, 0x2461 b] becomes [0x2461 b, 0x840F]. The group
                // keeps its first slot but takes the last value.
                out[idx] = sprm
            } else {
                groupIndex[key] = out.size
                out.add(sprm)
            }
        }
        return out.filterNotNull()
    }

    /**
     * Opcodes paired here are two encodings of one property. Only pairs listed here collapse
     * together.
     */
    private fun logicalGroup(opcode: Int): String? = when (opcode) {
        0x2403, 0x2461 -> "PJc"
        0x840F, 0x845E -> "PDxaLeft"
        0x8411, 0x8460 -> "PDxaLeft1"
        0x840E, 0x845D -> "PDxaRight"
        else -> null
    }

    private fun applyAlignment(sprm: Sprm, style: PStyle, isBidi: Boolean) {
        val raw = sprm.operandByte
        // For bidi paragraphs the values 0 and 2 are swapped before mapping.
        val jc = if (isBidi && (raw == 0 || raw == 2)) 2 - raw else raw
        // With bidi, raw 0 becomes 2 and 2 becomes 0, while 1 and 3 pass through. Values above 3
        // leave the alignment unchanged.
        when (jc) {
            0 -> style.paragraphAlignment = ZWAlignmentType.left
            1 -> style.paragraphAlignment = ZWAlignmentType.center
            2 -> style.paragraphAlignment = ZWAlignmentType.right
            3 -> style.paragraphAlignment = ZWAlignmentType.justify
        }
    }

    private fun applyLeftIndent(sprm: Sprm, style: PStyle) {
        // The operand is signed twips, so a negative indent stays negative: -720 gives -0.5in.
        val dxaInches = sprm.operandShort / 1440.0
        style.ml = DocUnits.formatInches(dxaInches)
    }

    private fun applyRightIndent(sprm: Sprm, style: PStyle) {
        val dxaInches = sprm.operandShort / 1440.0
        style.setRightMargin(DocUnits.formatInches(dxaInches))
    }

    private fun applyFirstLineIndent(sprm: Sprm, style: PStyle) {
        val dxaVal = sprm.operandShort
        val dxaInches = dxaVal / 1440.0
        if (dxaVal >= 0) {
            // Positive dxaLeft1: normal first-line indent, rendered as
            // textIndent + pl:0in.
            style.setTextIndent(DocUnits.formatInches(dxaInches))
            style.pl = "0in"
        } else {
            // A negative dxaLeft1 is a hanging indent. For example, -360 twips gives X = 0.25in.
            setHangingIndent(abs(dxaInches), style)
        }
    }

    // Render a hanging indent as CSS text-indent=-X + pl=X, and reduce an
    // existing ml (in inches) by X.
    private fun setHangingIndent(absInches: Double, style: PStyle) {
        val formatted = DocUnits.formatInches(absInches)
        style.setTextIndent("-$formatted")
        style.pl = formatted
        // This only adjusts ml if it was already set. The collapsed order keeps each group at its
        // first position, so a left indent listed before the first-line indent is applied first.
        // Example: an ml of 1.0 inch with X 0.25 gives 0.75 before formatting. An ml that does not
        // parse after removing "in" is left unchanged.
        style.ml?.let { ml ->
            val d = ml.removeSuffix("in").toDoubleOrNull()
            if (d != null) {
                val newMl = d - absInches
                style.ml = DocUnits.formatInches(newMl)
            }
        }
    }

    private fun applySpaceBefore(sprm: Sprm, style: PStyle) {
        // Operand is in twips; 20 twips = 1pt.
        val dxaVal = sprm.operandUShort
        // The operand is unsigned, so the range is 0..65535 twips. For example, 240 gives
        // "12.0pt", because Double formatting keeps the decimal.
        val pt = dxaVal / 20.0
        style.setSpaceBeforeParagraph("${pt}pt")
    }

    private fun applySpaceAfter(sprm: Sprm, style: PStyle) {
        val dxaVal = sprm.operandUShort
        val pt = dxaVal / 20.0
        style.setSpaceAfterParagraph("${pt}pt")
    }

    private fun applyLineSpacing(sprm: Sprm, style: PStyle) {
        // dyaLine is in bytes 0..1 and the flag in bytes 2..3. Shorter operands change nothing.
        if (sprm.operand.size < 4) return
        val dyaLine = sprm.operandShort
        val fMultiLineSpace = (sprm.operand[2].toInt() and 0xFF) or ((sprm.operand[3].toInt() and 0xFF) shl 8)

        // Only a flag of exactly 1 means a multiple; any other value is read as a height.
        if (fMultiLineSpace == 1) {
            // Multiple-line: dyaLine=240 means single spacing
            val spacing = dyaLine / 240.0f
            // Example: 360 gives 1.5. Ratios below 1 (dyaLine under 240) are dropped and leave
            // lineSpace as it was.
            if (spacing >= 1) {
                style.setLineSpace(spacing)
                style.setZWLineRule(ZWLineRule.Auto)
            }
        } else {
            // Height in twips (1/20 pt): positive = at least, negative = exact
            val points = abs(dyaLine) / 20.0f
            // Example: -280 gives 14pt exact and 280 gives 14pt at least. Zero gives 0pt with
            // Exact.
            style.setLineSpace(points)
            style.setZWLineRule(if (dyaLine > 0) ZWLineRule.AtLeast else ZWLineRule.Exact)
        }
    }

    private fun applyOutlineLevel(sprm: Sprm, style: PStyle) {
        val levelPlusOne = sprm.operandByte
        // Values outside 0..8 leave outline untouched.
        if (levelPlusOne in 0..8) {
            style.setOutline(levelPlusOne)
        }
    }

    private fun applyKeepLinesTogether(sprm: Sprm, style: PStyle) {
        style.isKeepLinesTogether(sprm.operandBool)
    }

    private fun applyKeepWithNext(sprm: Sprm, style: PStyle) {
        style.isKeepWithNext(sprm.operandBool)
    }

    private fun applyPageBreakBefore(sprm: Sprm, style: PStyle) {
        style.isPageBreakBefore(sprm.operandBool)
    }

    private fun applyWidowOrphanControl(sprm: Sprm, style: PStyle) {
        style.isWindowOrphan(sprm.operandBool)
    }

    private fun applyContextualSpacing(sprm: Sprm, style: PStyle) {
        style.isContextualSpacing = sprm.operandBool
    }

    private fun applyBidi(sprm: Sprm, style: PStyle) {
        // Paragraph-level BiDi: set the paragraph direction from the DOC.
        val direction = if (sprm.operandBool) ZWDirection.rtl else ZWDirection.ltr
        style.setDirection(direction)
    }

    private enum class BorderSide { TOP, BOTTOM, LEFT, RIGHT, BETWEEN }

    private fun applyParaBorder(sprm: Sprm, style: PStyle, side: BorderSide) {
        // Operands of 8 or more bytes are decoded by DocBorder.fromOperand,
        // 4-byte operands as BRC80.
        val border = parseBorderFromOperand(sprm.operand) ?: return
        val color = border.colorRgb
        val width = border.widthPx
        val typeStr = border.typeString
        val space = border.spacePx

        val bv = ZWBorderValue().apply {
            this.color = color
            this.width = width
            this.type = typeStr
            this.space = space
        }
        // The borders container is created once and reused, so sides not named by this sprm keep
        // their earlier values.
        val borders = style.borders ?: ZWBorders().also { style.setBorder(it) }
        when (side) {
            BorderSide.TOP -> borders.top = bv
            BorderSide.BOTTOM -> borders.bottom = bv
            BorderSide.LEFT -> borders.left = bv
            BorderSide.RIGHT -> borders.right = bv
            BorderSide.BETWEEN -> borders.borderBetween = bv
        }
    }

    // BRC80 — 4 bytes [dxpLineWidth, brcType, ico, dxpSpace].
    private fun parseBorderFromOperand(data: ByteArray): DocBorder? {
        return when {
            // Operands of 4 to 7 bytes take the BRC80 path. Under 4 bytes yields null, and the
            // side is left as it was.
            data.size >= 8 -> DocBorder.fromOperand(data)
            data.size >= 4 -> parseBrc80(data)
            else -> null
        }
    }

    private fun parseBrc80(data: ByteArray): DocBorder? {
        val line = data[0].toInt() and 0xFF
        val type = data[1].toInt() and 0xFF
        val ico = data[2].toInt() and 0xFF
        // Only the low 5 bits are kept, so space is in 0..31.
        val space = data[3].toInt() and 0x1F
        // brcType=0 together with lineWidth=0 means no border.
        if (type == 0 && line == 0) return null
        val (r, g, b) = DocIcoColors.toRgbOrBlack(ico)
        return DocBorder(r, g, b, line, type, space)
    }

    private fun applyShading80(sprm: Sprm, style: PStyle) {
        val shd = sprm.operandUShort
        // Bits 0-4 hold the fore ico, bits 5-9 the back ico and bits 10-15 the pattern. For
        // example, 0x0400 gives ipat 1 with both icos 0.
        val icoFore = shd and 0x1F
        val icoBack = (shd shr 5) and 0x1F
        val ipat = (shd shr 10) and 0x3F
        applyShadingValues(style, ipat, icoToHexOrAuto(icoFore), icoToHexOrAuto(icoBack))
    }

    private fun applyShading(sprm: Sprm, style: PStyle) {
        // The operand needs both 4-byte colours plus the 2-byte ipat; a shorter operand changes
        // nothing.
        if (sprm.operand.size < 10) return
        val ipat = (sprm.operand[8].toInt() and 0xFF) or ((sprm.operand[9].toInt() and 0xFF) shl 8)
        // cvFore COLORREF at offset 0, cvBack COLORREF at offset 4, ipat at offset 8.
        applyShadingValues(style, ipat,
            colorRefToHexOrAuto(sprm.operand, 0), colorRefToHexOrAuto(sprm.operand, 4))
    }

    private fun applyShadingValues(style: PStyle, ipat: Int, cvFore: String, cvBack: String) {
        // A non-zero pattern percentage blends fore and back colours; otherwise
        // cvBack is used as a flat fill when defined.
        val pctPlot = ipatToPercent(ipat)
        // ipat 0 and unknown ipats both fall through to the flat fill. An "auto" back colour with
        // no pattern leaves backgroundColor unchanged.
        if (pctPlot != null && pctPlot != 0) {
            style.setBackgroundColor(wordShadingToRgb(pctPlot, cvFore, cvBack))
            return
        }
        if (cvBack != "auto") {
            // This expects six hex digits; for example, "0a14ff" gives rgb(10,20,255).
            style.setBackgroundColor(hexToRgb(cvBack))
        }
    }

    /** Maps a DOC ipat (0..13, 35..61) to its percent value, or null when not a pattern we synthesize. */
    private fun ipatToPercent(ipat: Int): Int? = when (ipat) {
        0 -> 0
        1 -> 100
        2 -> 5;  3 -> 10;  4 -> 20;  5 -> 25;  6 -> 30;  7 -> 40
        8 -> 50; 9 -> 60; 10 -> 70; 11 -> 75; 12 -> 80; 13 -> 90
        35 -> 2;  36 -> 7;  37 -> 12; 38 -> 15; 39 -> 17
        40 -> 22; 41 -> 27; 42 -> 32; 43 -> 35; 44 -> 37
        45 -> 42; 46 -> 45; 47 -> 47; 48 -> 52; 49 -> 55
        50 -> 57; 51 -> 62; 52 -> 65; 53 -> 67; 54 -> 72
        55 -> 77; 56 -> 82; 57 -> 85; 58 -> 87; 59 -> 92
        60 -> 95; 61 -> 97
        else -> null
    }

    /** SHD/cvForeBack encoding: 4-byte RGBA at [offset..offset+3]; a=0xFF means "auto". */
    private fun colorRefToHexOrAuto(data: ByteArray, offset: Int): String {
        if (data.size < offset + 4) return "auto"
        val a = data[offset + 3].toInt() and 0xFF
        // The bytes are r, g, b, then the auto marker. For example, 10,20,255,0 gives "0a14ff".
        if (a == 0xFF) return "auto"
        val r = data[offset].toInt() and 0xFF
        val g = data[offset + 1].toInt() and 0xFF
        val b = data[offset + 2].toInt() and 0xFF
        return toHex2(r) + toHex2(g) + toHex2(b)
    }

    // Adapt ico → hex without the leading '#'. Returns "auto" for
    // unrecognised indices.
    private fun icoToHexOrAuto(ico: Int): String =
        DocIcoColors.toHexForFillOrNull(ico)?.removePrefix("#") ?: "auto"

    private fun toHex2(v: Int): String {
        val s = (v and 0xFF).toString(16)
        // Output is lowercase and zero-padded so every channel is two characters, as hexToRgb
        // expects.
        return if (s.length < 2) "0$s" else s
    }

    private fun hexToRgb(hex: String): String {
        val r = hex.substring(0, 2).toInt(16)
        val g = hex.substring(2, 4).toInt(16)
        val b = hex.substring(4, 6).toInt(16)
        return "rgb($r,$g,$b)"
    }

    private fun applyTabStops(sprm: Sprm, style: PStyle) {
        val data = sprm.operand
        if (data.isEmpty()) return

        var pos = 0

        // Read itbdDelMax (1 byte)
        val itbdDelMax = data[pos].toInt() and 0xFF
        pos++

        // 0xC615 follows the deletion positions with a tolerance array of the same length.
        val itbdDelEnd = pos + itbdDelMax * (if (sprm.opcode == 0xC615) 4 else 2)
        // Example: for 0xC60D an itbdDelMax of 2 uses bytes 1..4 for deletions, so itbdMax sits at index 5.
        if (itbdDelEnd > data.size) return  // Truncated

        // Phase 1: Process deletions (remove tabs of style.tps whose point matches)
        if (itbdDelMax > 0 && style.tps != null) {
            for (i in 0 until itbdDelMax) {
                val dxaDel = readInt16LE(data, pos + i * 2)
                val delPoint = DocUnits.formatInches(dxaDel / 1440.0)
                // Matching is by formatted string, so a tab is removed only when its point formats
                // identically. Every matching tab is removed, not just the first.
                style.tps?.removeAll { it.point == delPoint }
            }
        }
        pos = itbdDelEnd

        // Phase 2: Process additions
        if (pos >= data.size) return

        val itbdMax = data[pos].toInt() and 0xFF
        pos++

        if (itbdMax == 0) return  // No new tabs to add

        val rgBtlpSize = itbdMax * 2
        val rgBtlpEnd = pos + rgBtlpSize

        // Positions take 2 bytes and descriptors 1 byte per tab, so this check covers every read
        // in the loop below.
        if (rgBtlpEnd + itbdMax > data.size) return  // Truncated descriptor array

        if (style.tps == null) {
            style.tps = ZWArrayList()
        }

        // New tabs are numbered after the ones already present.
        val startIndex = style.tps?.size ?: 0

        for (i in 0 until itbdMax) {
            val dxaTab = readInt16LE(data, pos + i * 2)

            // One descriptor byte per tab follows the positions array
            val tlcIndex = rgBtlpEnd + i
            val tlc = data[tlcIndex].toInt() and 0xFF

            val alignType = tlc and 0x07
            val tabType = when (alignType) {
                0 -> ZWAlignmentType.left.value
                1 -> ZWAlignmentType.center.value
                2 -> ZWAlignmentType.right.value
                3 -> ZWAlignmentType.right.value
                // The skipped tab still uses its index. With startIndex 0, skipping the second tab
                // gives the numbers "00" and "02".
                4 -> continue  // alignType=4 is skipped
                else -> ZWAlignmentType.left.value
            }

            val tabLeader = when ((tlc shr 3) and 0x07) {
                0 -> ZWLeader.none.value
                1 -> ZWLeader.dot.value
                2 -> ZWLeader.dash.value
                3 -> ZWLeader.underscore.value
                4 -> ZWLeader.underscore.value
                5 -> ZWLeader.dot.value
                else -> ZWLeader.none.value
            }

            // The number is padded to two digits; indexes from 100 up give three digits.
            val fillNum = (startIndex + i).toString().padStart(2, '0')
            val pointValue = DocUnits.formatInches(dxaTab / 1440.0)

            style.tps?.add(
                ZWTabPoints(fillNum, pointValue, tabType, tabLeader)
            )
        }
    }

    private fun readInt16LE(data: ByteArray, offset: Int): Int {
        // The low byte is masked but the high byte is not, so the result is sign-extended: 0x60,
        // 0xFA gives -1440, which is -1in.
        return (data[offset].toInt() and 0xFF) or (data[offset + 1].toInt() shl 8)
    }
}

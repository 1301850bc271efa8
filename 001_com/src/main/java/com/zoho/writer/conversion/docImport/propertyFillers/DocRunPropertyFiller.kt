package com.zoho.writer.conversion.docImport.propertyFillers

import com.zoho.writer.conversion.docImport.model.Sprm
import com.zoho.writer.conversion.docImport.utils.DocIcoColors
import com.zoho.writer.conversion.docImport.utils.DocUnits
import com.zoho.writer.conversion.utils.ConvertUtil
import com.zoho.writer.utils.MSColor
import com.zoho.writer.docTree.styles.ZWDefaultTextStyle

/**
 * Fills ZWDefaultTextStyle from character-level SPRMs.
 *
 * Toggle properties (bold, italic, strike, small caps, caps, hidden) are resolved
 * across the whole SPRM list first and written only when the final value differs
 * from the inherited one.
 */
object DocRunPropertyFiller {

    // Opcodes of the toggle properties: bold, italic, strike, double strike, small caps, caps, hidden
    private val toggleOpcodes = setOf(2101, 2102, 2103, 10835, 2106, 2107, 2108)

    /**
     * Applies character SPRMs to the text style.
     * Toggle SPRMs (bold, italic, etc.) are resolved to the last value in the list.
     *
     * @param sprms The SPRM list built with style chain + direct formatting
     * @param style The ZWDefaultTextStyle to modify
     * @param fontResolver Resolves font table index to font name
     */
    fun applyCharacterSprms(
        sprms: List<Sprm>,
        style: ZWDefaultTextStyle,
        fontResolver: (Int) -> String?,
        /** Returns whether this toggle is currently TRUE from the inherited parent
         *  (without direct formatting). Toggles whose final value differs from
         *  this parent state are written to the style. */
        parentBoolFor: (opcode: Int) -> Boolean = { _ -> false }
    ) {
        // Toggle properties track the last-seen value across the sprm list so a
        // later toggle or cancel correctly reverts an earlier one. Non-toggle SPRMs
        // are applied directly (last one in the list wins).
        val lastSeen = mutableMapOf<Int, Boolean>()

        // Sprms are applied in list order, so a later non-toggle sprm overwrites a style field set
        // by an earlier one. Toggle values are only collected here and written after the loop.
        for (sprm in sprms) {
            when (sprm.opcode) {
                in toggleOpcodes -> {
                    // Start from the value set by an earlier sprm in this list,
                    // else from the inherited parent value.
                    val previous = lastSeen[sprm.opcode] ?: parentBoolFor(sprm.opcode)
                    // The result is stored so the next sprm with the same opcode starts from it
                    // instead of from the parent value.
                    val current = sprm.operandToggle(previous)
                    lastSeen[sprm.opcode] = current
                }

                10814 -> applyUnderline(sprm, style)
                19011 -> applyFontSize(sprm, style)
                19023 -> applyAsciiFont(sprm, style, fontResolver)
                19024 -> applyEastAsianFont(sprm, style, fontResolver)
                19025 -> applyComplexScriptFont(sprm, style, fontResolver)

                10818 -> applyIndexedColor(sprm, style)
                26736 -> applyRgbColor(sprm, style)
                10764 -> applyHighlight(sprm, style)
                18534 -> applyCharShading80(sprm, style)
                51825 -> applyCharShading(sprm, style)
                10824 -> applySuperSubScript(sprm, style)
                18501 -> applyPositionSuperSub(sprm, style)

                34880 -> applyCharacterSpacing(sprm, style)
            }
        }

        // Second pass: only write toggle values that DIFFER from inherited.
        for ((opcode, lastValue) in lastSeen) {
            // If the final value equals the inherited one, nothing is written, so the style keeps
            // inheriting that toggle.
            val inherited = parentBoolFor(opcode)
            if (lastValue == inherited) continue
            when (opcode) {
                2101 -> style.setBold(lastValue)
                2102 -> style.setItalics(lastValue)
                // Single and double strike both become the same line-through decoration.
                2103, 10835 -> {
                    // Strike is stored as a text decoration; a false value
                    // does not remove an existing one.
                    if (lastValue) appendTextDecoration(style, "line-through")
                }
                2106 -> style.setSmallCaps(lastValue)
                2107 -> style.setAllCaps(lastValue)
                2108 -> style.hideText = lastValue
            }
        }
    }

    private fun applyUnderline(sprm: Sprm, style: ZWDefaultTextStyle) {
        val kul = sprm.operandByte
        // Any non-zero underline type maps to a plain underline
        if (kul != 0) {
            // Underline is only ever added; an underline type of zero leaves an existing
            // decoration in place.
            appendTextDecoration(style, "underline")
        }
    }

    private fun applyFontSize(sprm: Sprm, style: ZWDefaultTextStyle) {
        val halfPoints = sprm.operandUShort
        // A size of zero is ignored and keeps any earlier size.
        if (halfPoints > 0) {
            style.setFontSize(DocUnits.halfPointsToPoints(halfPoints))
        }
    }

    private fun applyAsciiFont(sprm: Sprm, style: ZWDefaultTextStyle, fontResolver: (Int) -> String?) {
        val fontIndex = sprm.operandUShort
        val fontName = fontResolver(fontIndex)
        if (!fontName.isNullOrEmpty()) {
            // A null or empty resolved name leaves fontFamily unchanged. Unlike the two fonts
            // below, this one always overwrites regardless of ff.
            style.setFontFamily(ConvertUtil.getAlternativeFont(fontName))
        }
    }

    private fun applyEastAsianFont(sprm: Sprm, style: ZWDefaultTextStyle, fontResolver: (Int) -> String?) {
        // Only set if fontFamily hasn't been set yet
        val fontIndex = sprm.operandUShort
        val fontName = fontResolver(fontIndex)
        // Skipped once ff holds a value, so where this sprm sits relative to the ASCII font sprm
        // decides which font ends up set.
        if (!fontName.isNullOrEmpty() && style.ff.isNullOrEmpty()) {
            style.setFontFamily(ConvertUtil.getAlternativeFont(fontName))
        }
    }

    private fun applyComplexScriptFont(sprm: Sprm, style: ZWDefaultTextStyle, fontResolver: (Int) -> String?) {
        // Only set if fontFamily hasn't been set yet
        val fontIndex = sprm.operandUShort
        val fontName = fontResolver(fontIndex)
        if (!fontName.isNullOrEmpty() && style.ff.isNullOrEmpty()) {
            style.setFontFamily(ConvertUtil.getAlternativeFont(fontName))
        }
    }

    /**
     * 1 byte colour index. See DocIcoColors.
     */
    private fun applyIndexedColor(sprm: Sprm, style: ZWDefaultTextStyle) {
        val colorHex = DocIcoColors.toHexOrNull(sprm.operandByte)
        // An index with no mapped colour keeps the previous text colour.
        if (colorHex != null) {
            style.setTextColor(MSColor(colorHex).toZWColor())
        }
    }

    /**
     * COLORREF: blue<<16 | green<<8 | red (0x00BBGGRR)
     */
    private fun applyRgbColor(sprm: Sprm, style: ZWDefaultTextStyle) {
        val colorRef = sprm.operandInt
        // Example: 0x00336699 gives r=0x99, g=0x66, b=0x33.
        val r = colorRef and 0xFF
        val g = (colorRef shr 8) and 0xFF
        val b = (colorRef shr 16) and 0xFF
        // This sprm and the indexed-colour sprm both write textColor, so whichever comes later in
        // the list wins.
        style.setTextColor(MSColor(DocUnits.rgbToHex(r, g, b)).toZWColor())
    }

    /**
     * 1 byte highlight colour index (see DocIcoColors.toHexForFillOrNull).
     */
    private fun applyHighlight(sprm: Sprm, style: ZWDefaultTextStyle) {
        val hlColor = DocIcoColors.toHexForFillOrNull(sprm.operandByte)
        if (hlColor != null) {
            // Converted to the same "rgb(r,g,b)" form that applyCharShading writes.
            style.setBackgroundColor(hexToRgbColor(hlColor))
        }
    }

    /**
     * Packed shading: bits [0..4] icoFore, bits [5..9] icoBack, bits [10..15] ipat.
     */
    private fun applyCharShading80(sprm: Sprm, style: ZWDefaultTextStyle) {
        val shd = sprm.operandUShort
        // Example: 0x0425 gives icoFore=5, icoBack=1, ipat=1, so the foreground index 5 is used.
        val icoFore = shd and 0x1F
        val icoBack = (shd shr 5) and 0x1F
        val ipat = (shd shr 10) and 0x3F
        // For pattern index 1, the foreground is opaque. For others, treat background as fill.
        val colorIco = if (ipat == 1) icoFore else icoBack
        val colorHex = DocIcoColors.toHexForFillOrNull(colorIco)
        if (colorHex != null) {
            style.setBackgroundColor(hexToRgbColor(colorHex))
        }
    }

    /**
     * Shading operand: bytes 0..2 / 4..6 = foreground / background red, green, blue; bytes 3 / 7 = flag; bytes 8..9 = ipat.
     * Apply backgroundColor for clear shading (ipat 0, background colour) and solid shading (ipat 1,
     * foreground colour).
     */
    private fun applyCharShading(sprm: Sprm, style: ZWDefaultTextStyle) {
        val operand = sprm.operand
        // A shorter operand is ignored entirely, leaving any earlier background.
        if (operand.size < 10) return

        // Solid pattern (ipat 1) shows the foreground colour; otherwise the background colour is used.
        val off = if (((operand[3 + 5].toInt() and 0xFF) or ((operand[3 + 6].toInt() and 0xFF) shl 8)) == 1) 0 else 3 + 1
        // "and 0xFF" maps signed bytes to 0..255.
        val red = operand[off].toInt() and 0xFF
        val green = operand[off + 1].toInt() and 0xFF
        val blue = operand[off + 2].toInt() and 0xFF

        val validForColorREF = operand[off + 3].toInt() and 0xFF
        if (validForColorREF == 0xFF) return // 0xFF: no colour to apply

        // ipat is little-endian: byte 8 is the low byte and byte 9 the high byte, so bytes 01 00
        // give 1.
        when (val ipat = ((operand[3 + 5].toInt() and 0xFF)) or ((operand[3 + 6].toInt() and 0xFF) shl 8)) {
            0, 1 -> {
                // Clear or solid shading — apply the chosen colour as background
                style.setBackgroundColor("rgb($red,$green,$blue)")
            }
            // Pattern shadings are not applied
            else -> {}
        }
    }

    /**
     * Operand 1 = superscript, operand 2 = subscript
     */
    private fun applySuperSubScript(sprm: Sprm, style: ZWDefaultTextStyle) {
        // Any other operand leaves vertical alignment unchanged.
        when (sprm.operandByte) {
            1 -> style.setSuperScript()
            2 -> style.setSubScript()
        }
    }

    /**
     * Signed vertical position value.
     * Positive = superscript, negative = subscript, 0 = default
     */
    private fun applyPositionSuperSub(sprm: Sprm, style: ZWDefaultTextStyle) {
        val pos = sprm.operandShort
        when {
            // Only the sign matters; the size of the offset is not kept.
            pos > 0 -> style.setSuperScript()
            pos < 0 -> style.setSubScript()
            // pos == 0 → no style change needed
        }
    }

    /**
     * Character spacing in twips (signed 16-bit).
     * Negative values condense text, positive values expand.
     */
    private fun applyCharacterSpacing(sprm: Sprm, style: ZWDefaultTextStyle) {
        val twips = sprm.operandShort  // signed: can be negative
        if (twips != 0) {
            // Example: -30 twips gives "-1.5pt" and 40 twips gives "2.0pt". Zero leaves any
            // earlier spacing in place.
            val points = twips / 20.0  // twips → points (1pt = 20 twips)
            style.setCharacterSpace("${points}pt")
        }
    }

    /**
     * Appends a text decoration value to the existing TextDecoration property,
     * avoiding duplicates.
     */
    private fun appendTextDecoration(style: ZWDefaultTextStyle, decoration: String) {
        val currentTd = style.td.orEmpty()
        // This is a substring check, so a decoration already present anywhere in td is not
        // appended again.
        if (!currentTd.contains(decoration)) {
            style.td = if (currentTd.isEmpty()) decoration else "$currentTd $decoration"
        }
    }

    private fun hexToRgbColor(hex: String): String {
        val cleanHex = hex
        // Only "#RRGGBB" is converted, e.g. "#FF8000" gives "rgb(255,128,0)". Any other length, or
        // non-hex digits, returns the input unchanged.
        if (cleanHex.length == 7 && cleanHex.startsWith("#")) {
            val r = cleanHex.substring(1, 3).toIntOrNull(16) ?: return hex
            val g = cleanHex.substring(3, 5).toIntOrNull(16) ?: return hex
            val b = cleanHex.substring(5, 7).toIntOrNull(16) ?: return hex
            return "rgb($r,$g,$b)"
        }
        return hex
    }
}

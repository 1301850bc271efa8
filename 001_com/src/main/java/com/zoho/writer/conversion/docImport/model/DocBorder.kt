/*
 * Builds a border from an operand of at least 8 bytes and renders its color, width, padding and
 * style as CSS strings. fromOperand reads the color from bytes 0 to 2, the width from byte 4, the
 * type from byte 5 and the space from byte 6. The getters then convert points to px at 4/3 px per
 * point. Types 0x00 and 0xFF count as no border and give "0px".
 */
package com.zoho.writer.conversion.docImport.model

data class DocBorder(
    val colorR: Int,
    val colorG: Int,
    val colorB: Int,
    val lineWidthEighthPt: Int,
    val brcType: Int,
    val spacePt: Int,
) {
    /** CSS color string (e.g. "rgb(0,0,0)"). */
    val colorRgb: String get() = "rgb($colorR,$colorG,$colorB)"

    /** CSS width string in px (e.g. "1.5px"). brcType 3 (dbl) always returns "3px". */
    val widthPx: String
        get() {
            if (isNoBorder) return "0px"
            if (brcType == 3) return "3px"
            val widthPt = lineWidthEighthPt / 8.0
            // Nonzero widths are raised to at least 1px; for example, 4 eighths is 0.5pt or
            // 0.67px, which becomes "1.0px".
            val widthPx = if (widthPt > 0) (widthPt * 4.0 / 3.0).coerceAtLeast(1.0) else 0.0
            val rounded = Math.rint(widthPx * 10) / 10.0
            return "${rounded}px"
        }

    /** CSS padding string in px (e.g. "1.33px"). Returns "0px" for noBorder. */
    val spacePx: String
        get() {
            if (isNoBorder) return "0px"
            val px = spacePt * 4.0 / 3.0
            // Rounds to hundredths and formats by hand, so spacePt 1 gives 133, printed as
            // "1.33px".
            val raw = Math.rint(px * 100).toLong()
            val intPart = (raw / 100)
            val frac = raw % 100
            val fracStr = frac.let { if (it < 0) -it else it }.let { if (it < 10) "0$it" else "$it" }
            return "$intPart.${fracStr}px"
        }

    /**
     * CSS border-style for [brcType]; types without a closer match fall back to "solid".
     */
    val typeString: String
        get() = when (brcType) {
            0x00 -> "solid" 
            0x02 -> "solid"
            0x03 -> "double"
            0x05 -> "solid"
            0x06 -> "dotted"
            0x07, 0x16 -> "dashed"
            0x08 -> "dashed" 
            0x09 -> "dashed"
            0x14 -> "solid"
            0x17 -> "dashed"
            0x18 -> "solid"  
            0x19 -> "solid"
            0xFF -> "solid"
            else -> "solid"  
        }

    private val isNoBorder: Boolean get() = brcType == 0x00 || brcType == 0xFF

    companion object {
        fun fromOperand(data: ByteArray): DocBorder? {
            if (data.size < 8) return null
            val colorR = data[0].toInt() and 0xFF
            val colorG = data[1].toInt() and 0xFF
            val colorB = data[2].toInt() and 0xFF
            val lineWidthEighthPt = data[4].toInt() and 0xFF
            val brcType = data[5].toInt() and 0xFF
            // Only the low five bits carry the space, so it ranges from 0 to 31.
            val spacePt = data[6].toInt() and 0x1F
            // A zero type with zero width is treated as absent, so no DocBorder is built.
            if (brcType == 0x00 && lineWidthEighthPt == 0) return null
            return DocBorder(colorR, colorG, colorB, lineWidthEighthPt, brcType, spacePt)
        }
    }
}

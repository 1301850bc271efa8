package com.zoho.writer.conversion.docImport.model

import com.zoho.writer.ZWWrapType

/**
 * A shape/image anchored in the document.
 * Dimensions are in twips (1/1440 inch). Use widthPx/heightPx for pixel values.
 */
data class DocFspa(
    val spid: Int,
    val xaLeft: Int,
    val yaTop: Int,
    val xaRight: Int,
    val yaBottom: Int,
    val flags: Int,
    val cp: Int
) {
    // Horizontal anchor (bits 1-2)
    val bx: Int get() = (flags shr 1) and 0x03
    // Vertical anchor (bits 3-4)
    val by: Int get() = (flags shr 3) and 0x03
    // Text wrap type (bits 5-8); 3 maps to in front of text
    val wr: Int get() = (flags shr 5) and 0x0F
    // fBelowText: shape goes behind text
    val fBelowText: Boolean get() = ((flags shr 14) and 0x01) == 1
    // Lock anchor (bit 15)
    val fAnchorLock: Boolean get() = ((flags shr 15) and 0x01) == 1

    val widthTwips: Int get() = xaRight - xaLeft
    val heightTwips: Int get() = yaBottom - yaTop
    /**
     * 1440 twips make one inch and the output assumes 96 px per inch, so 2880 twips give 192 px. A
     * span where right is less than left gives a negative size.
     */
    val widthPx: Float get() = widthTwips * 96f / 1440f
    val heightPx: Float get() = heightTwips * 96f / 1440f
    val leftPx: Float get() = xaLeft * 96f / 1440f
    val topPx: Float get() = yaTop * 96f / 1440f

    /**
     * fBelowText is tested first, so a shape with wr 3 that also has fBelowText set maps to
     * behind, not front.
     */
    val wrapType: ZWWrapType
        get() = when {
            fBelowText -> ZWWrapType.behind
            wr == 3    -> ZWWrapType.front
            else       -> ZWWrapType.square
        }

    /**
     * bx values 2 and 3 both fall through to column.
     */
    val relativeFromH: String get() = when(bx) {
        0 -> "margin"
        1 -> "page"
        else -> "column"
    }
    /**
     * by 0 gives margin and 1 gives page; 2 and 3 map to paragraph.
     */
    val relativeFromV: String get() = when (by) { 0 -> "margin"; 1 -> "page"; else -> "paragraph" }

    /**
     * Builders that prefer the FOPT posrelh/posrelv value of the shape, when given,
     * over the relativeTo value derived from bx/by.
     */
    fun buildPositionH(shape: DocShapeData? = null): com.zoho.writer.docTree.styles.ZWPositionH {
        val foptH = shape?.posrelhString()
        // Square wrap always positions relative to the column; otherwise use foptH, then
        // "page" when the anchor is locked, else relativeFromH.
        val relFrom = when {
            wrapType == ZWWrapType.square -> "column"
            foptH != null                 -> foptH
            fAnchorLock                   -> "page"
            else                          -> relativeFromH
        }
        return com.zoho.writer.docTree.styles.ZWPositionH(
            from = relFrom,
            type = "absolute",
            left = leftPx
        )
    }
    fun buildPositionV(shape: DocShapeData? = null): com.zoho.writer.docTree.styles.ZWPositionV {
        val foptV = shape?.posrelvString()
        val relFrom = when {
            // As in buildPositionH, square wrap ignores both foptV and fAnchorLock.
            wrapType == ZWWrapType.square -> "paragraph"
            foptV != null                 -> foptV
            fAnchorLock                   -> "page"
            else                          -> relativeFromV
        }
        return com.zoho.writer.docTree.styles.ZWPositionV(
            from = relFrom,
            type = "absolute",
            top = topPx
        )
    }
}

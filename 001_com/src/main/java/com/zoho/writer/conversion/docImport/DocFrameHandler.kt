package com.zoho.writer.conversion.docImport

import com.zoho.writer.ZWWrapType
import com.zoho.writer.conversion.docImport.model.Sprm
import com.zoho.writer.conversion.docImport.parser.DocParser
import com.zoho.writer.conversion.docImport.parser.FormattingRun
import com.zoho.writer.conversion.docImport.utils.DocUnits
import com.zoho.writer.docTree.nodes.ZWParagraph
import com.zoho.writer.docTree.nodes.ZWTextBox
import com.zoho.writer.docTree.styles.ZWPositionH
import com.zoho.writer.docTree.styles.ZWPositionV
import com.zoho.writer.docTree.styles.ZWTextBoxStyle
import kotlin.math.min

/**
 * Handles DOC text-box frame detection and text box creation.
 *
 * Frame geometry is described by paragraph SPRMs collected in the paragraph's
 * FormattingRun (and possibly inherited from its style).
 *
 * Detection: check for opcode 9755 in the paragraph's effective SPRMs (style SPRMs
 * followed by the run's own SPRMs). If present, this paragraph belongs to a frame.
 */
class DocFrameHandler(private val parser: DocParser) {

    companion object {
        private const val LINE_HEIGHT_FACTOR = 1.4f
        private const val AVG_CHAR_WIDTH_FACTOR = 0.55f
        private const val DEFAULT_FONT_HALF_POINTS = 24
        private const val WRAP_NONE = 1
    }

    /**
     * Check if the paragraph at the given CP belongs to a frame.
     * Returns frame parameters if it does, null otherwise.
     */
    fun detectFrame(paraCP: Int): FrameParams? {
        // cpEnd is exclusive. A CP with no run is not a frame.
        val run = parser.paragraphRuns.firstOrNull { paraCP >= it.cpStart && paraCP < it.cpEnd }
            ?: return null

        // Style SPRMs first so that the run's own SPRMs win in the last-match lookups
        val styleSprms = parser.styleSheet.getResolvedParagraphSprms(run.styleIndex)
        val effectiveSprms = styleSprms + run.sprms
        val hasFPara = effectiveSprms.any { it.opcode == 9755 }
        if (!hasFPara) return null

        // Missing SPRMs default to 0, so width and height fall back to estimates.
        return FrameParams(
            pc = (lastByte(effectiveSprms, 9755)) ?: 0,
            xAbsTwips = (lastShort(effectiveSprms, 33816)) ?: 0,
            yAbsTwips = (lastShort(effectiveSprms, 33817)) ?: 0,
            widthTwips = (lastUShort(effectiveSprms, 33818)) ?: 0,
            heightTwips = (lastShort(effectiveSprms, 17451)) ?: 0,
            wrap = (lastByte(effectiveSprms, 9251)) ?: 0,
            xFromTextTwips = (lastUShort(effectiveSprms, 33839)) ?: 0,
            yFromTextTwips = (lastUShort(effectiveSprms, 33840)) ?: 0,
            fontSizePx = resolveFrameFontSizePx(paraCP)
        )
    }

    private fun resolveFrameFontSizePx(paraCP: Int): Float {
        val halfPointsRaw = parser.resolveFontSizeHalfPoints(paraCP) ?: DEFAULT_FONT_HALF_POINTS
        val fontSizePt = DocUnits.halfPointsToPoints(halfPointsRaw)
        // 96/72 converts points to px, so the default of 24 half-points (12 pt) gives 16 px.
        return fontSizePt * 96f / 72f
    }

    /**
     * 1440 twips per inch at 96 px per inch, so 720 twips is 48 px.
     */
    private fun twipsToPx(twips: Int): Float = twips * 96f / 1440f

    /**
     * Create a text-box node for a frame anchored on the given paragraph.
     *
     * @param anchorPara paragraph node that will host the text-box
     * @param params extracted frame geometry and fallback styling source values
     * @param innerText concatenated text content collected for the full frame
     * @param sectionContentWidthTwips maximum width used when the frame width has to be estimated
     */
    fun createFrameTextBox(
        anchorPara: ZWParagraph,
        params: FrameParams,
        innerText: String,
        sectionContentWidthTwips: Int
    ): ZWTextBox {
        // Only wrap 1 counts as non-floating, so an absent wrap (0) is floating. A non-floating
        // frame always gets an estimated width, even when a width is set.
        val isFloating = params.wrap != WRAP_NONE
        val maxWidthPx = twipsToPx(sectionContentWidthTwips.coerceAtLeast(1))

        val widthPx = when {
            isFloating && params.widthTwips > 0 -> twipsToPx(params.widthTwips)
            else -> estimateWidth(innerText, params.fontSizePx, maxWidthPx)
        }

        // Only the low 15 bits of the height are kept, dropping the minimum-height flag bit, so
        // 720 with or without the flag gives 720 twips (48 px). A result of 0 falls back to an
        // estimated height.
        val rawHeight = params.heightTwips and 0x7FFF
        val heightPx = when {
            rawHeight > 0 -> twipsToPx(rawHeight)
            else -> estimateHeight(innerText, widthPx, params.fontSizePx)
        }

        val textBox = anchorPara.createTextBox(widthPx, heightPx)
        val s: ZWTextBoxStyle = textBox.style
        s.wid = widthPx
        s.ht = heightPx
        s.wid_un = "px"
        s.ht_un = "px"

        // The wrap type is square for every frame, whatever the wrap value is.
        s.wrapType = ZWWrapType.square

        val xPx = twipsToPx(params.xAbsTwips)
        val yPx = twipsToPx(params.yAbsTwips)
        s.positionH = ZWPositionH(xPx, "column", "absolute").apply {
            alignVal = ""
        }
        s.positionV = ZWPositionV(null, "paragraph", "absolute", yPx).apply {
            alignVal = ""
        }
        // The x distance pads left and right, and the y distance pads top and bottom.
        val xFromTextInches = DocUnits.twipsToInches(params.xFromTextTwips, 4)
        val yFromTextInches = DocUnits.twipsToInches(params.yFromTextTwips, 4)
        s.ml = xFromTextInches
        s.mr = xFromTextInches
        s.mt = yFromTextInches
        s.mb = yFromTextInches

        s.bgc = null

        return textBox
    }

    private fun estimateWidth(text: String, fontSizePx: Float, maxWidthPx: Float): Float {
        val avgCharW = fontSizePx * AVG_CHAR_WIDTH_FACTOR
        val padding = avgCharW
        // One extra char width acts as padding. At 16 px, 10 chars give 10 × 8.8 + 8.8 = 96.8 px,
        // capped at the section width and never below one char.
        val textWidth = text.length * avgCharW + padding
        return min(textWidth, maxWidthPx).coerceAtLeast(avgCharW)
    }

    private fun estimateHeight(text: String, widthPx: Float, fontSizePx: Float): Float {
        val lineH = fontSizePx * LINE_HEIGHT_FACTOR
        // This guard prevents a zero chars-per-line result and returns two line heights.
        if (widthPx <= 0f) return lineH + lineH
        val avgCharW = fontSizePx * AVG_CHAR_WIDTH_FACTOR
        val charsPerLine = (widthPx / avgCharW).toInt().coerceAtLeast(1)
        // This is ceiling division with at least one line, plus one extra line of slack. At 16 px,
        // a width of 96.8 gives 11 chars per line, so 10 chars make 1 line and a height of 2 ×
        // 22.4 = 44.8 px.
        val lines = ((text.length + charsPerLine - 1) / charsPerLine).coerceAtLeast(1)
        return lines * lineH + lineH
    }

    private fun lastByte(list: List<Sprm>, opcode: Int): Int? =
        list.lastOrNull { it.opcode == opcode }?.operandByte

    private fun lastShort(list: List<Sprm>, opcode: Int): Int? =
        list.lastOrNull { it.opcode == opcode }?.operandShort

    private fun lastUShort(list: List<Sprm>, opcode: Int): Int? =
        list.lastOrNull { it.opcode == opcode }?.operandUShort

    data class FrameParams(
        val pc: Int,
        val xAbsTwips: Int,
        val yAbsTwips: Int,
        val widthTwips: Int,
        val heightTwips: Int,
        val wrap: Int,
        val xFromTextTwips: Int,
        val yFromTextTwips: Int,
        val fontSizePx: Float
    )
}

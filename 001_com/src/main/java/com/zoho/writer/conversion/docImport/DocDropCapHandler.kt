package com.zoho.writer.conversion.docImport

import com.zoho.writer.conversion.docImport.parser.DocParser
import com.zoho.writer.conversion.docImport.utils.DocUnits
import com.zoho.writer.docTree.nodes.ZWParagraph
import com.zoho.writer.docTree.nodes.ZWShape
import com.zoho.writer.docTree.nodes.ZWText
import com.zoho.writer.docTree.styles.ZWDropCapData
import com.zoho.writer.docTree.styles.ZWDropCapShapeData

/**
 * Detects and applies drop-cap formatting from DOC paragraphs.
 *
 * When a DOC paragraph has the drop-cap SPRM (0x442C), the paragraph is a drop-cap.
 * The first character of the frame text is placed in a drop-cap shape at the start
 * of the host paragraph.
 */
class DocDropCapHandler(
    private val parser: DocParser
) {

    companion object {
        private const val FDCT_MARGIN = 2
        private const val DEFAULT_LINES_TO_DROP = 3
        private const val DEFAULT_FONT_SIZE_PT = 53f
        private const val DEFAULT_MARGIN_RIGHT = "0.0625in"

        // Default margin position (used when dcs value not available)
        private const val MARGIN_POSITION_LEFT = -64f
        private const val MARGIN_POSITION_TOP = 7f
    }

    /**
     * Detected drop-cap parameters from the drop-cap SPRM and related properties.
     */
    data class DropCapParams(
        val fdct: Int,               // 2=margin, otherwise dropped
        val lines: Int,              // number of lines to drop
        val fontSizePt: Float,       // font size of drop-cap text in points
        val marginRightInches: String? // distance from text (inches), null = default
    )

    /**
     * A drop-cap waiting to be applied to its host paragraph, with the text of its frame.
     */
    data class PendingDropCap(
        val params: DropCapParams,
        val frameText: String
    )

    /**
     * Detect drop-cap configuration from the paragraph at the given CP.
     * Returns null if this paragraph is not a drop-cap.
     */
    fun detectDropCap(paraCP: Int): DropCapParams? {
        /**
         * Runs are half-open: a run covering 10 until 20 matches CP 10 but not CP 20. A CP outside
         * every run is treated as no drop-cap.
         */
        val run = parser.paragraphRuns.firstOrNull { paraCP in it.cpStart until it.cpEnd }
            ?: return null

        // Merge style-resolved PAPX SPRMs with the direct PAPX SPRMs.
        // Direct PAPX last so explicit attributes override style defaults.
        val effectiveSprms = parser.styleSheet.getResolvedParagraphSprms(run.styleIndex) + run.sprms

        // Check for the drop-cap SPRM (0x442C) in merged effective SPRMs (style-resolved + direct).
        val dropCapSprm = effectiveSprms.lastOrNull { it.opcode == 0x442C }
            ?: return null

        // Parse the 2-byte operand: fdct in the low 3 bits of the first byte, line count in its upper 5 bits
        if (dropCapSprm.operand.size < 2) return null
        /**
         * Masking turns a signed byte into 0..255, so a byte of -1 reads as 255 rather than a
         * negative number.
         */
        val operandByte0 = dropCapSprm.operand[0].toInt() and 0xFF
        val operandByte1 = dropCapSprm.operand[1].toInt() and 0xFF

        /**
         * Only the low 3 bits hold fdct. For example, 0x0A gives 2, the margin type, and 0x08
         * gives 0, which means no drop-cap.
         */
        val fdct = operandByte0 and 0x07
        if (fdct == 0) return null // No drop-cap (fdctNone)

        val lines = (operandByte0 shr 3) and 0x1F
        /**
         * A line count of 0 falls back to dropping 3 lines.
         */
        val effectiveLines = if (lines == 0) DEFAULT_LINES_TO_DROP else lines

        // Read the horizontal distance from text (0x842F) in merged SPRMs
        val hSpaceSprm = effectiveSprms.lastOrNull { it.opcode == 0x842F }
        val marginRightTwips = hSpaceSprm?.operandUShort
        /**
         * A zero distance counts as absent, so applyDropCap later uses the 0.0625in default. 1440
         * twips make one inch.
         */
        val marginRightInches = marginRightTwips?.takeIf { it > 0 }
            ?.let { DocUnits.twipsToInches(it, 4) }

        // Resolve the font size of the drop-cap text, falling back to a default size.
        val fontSizePt = resolveFrameFontSizePt(paraCP)

        return DropCapParams(
            fdct = fdct,
            lines = effectiveLines,
            fontSizePt = fontSizePt,
            marginRightInches = marginRightInches
        )
    }

    /**
     * Resolve the font size at the given CP in points.
     * Defaults to DEFAULT_FONT_SIZE_PT when no size is found.
     */
    private fun resolveFrameFontSizePt(paraCP: Int): Float {
        return parser.resolveFontSizeHalfPoints(paraCP)?.let { DocUnits.halfPointsToPoints(it) }
            ?: DEFAULT_FONT_SIZE_PT
    }

    /**
     * Apply drop-cap formatting to a ZWParagraph.
     * The first letter of the frame text goes into the drop-cap shape; the rest of the
     * frame text is placed at the start of the paragraph.
     */
    fun applyDropCap(hostPara: ZWParagraph, pending: PendingDropCap) {
        val frameText = pending.frameText
        // An empty frame text leaves the paragraph untouched and adds no shape.
        if (frameText.isEmpty()) return

        // Only the first character goes into the shape. For "once", the shape holds "O" and "nce"
        // stays as text.
        val dropLetter = frameText.first().toString().uppercase()

        // Keep the remaining frame text in the paragraph
        if (frameText.length > 1) {
            // This is inserted before the shape, so the shape that goes in next ends up ahead of
            // the remaining text.
            hostPara.children.insertAsFirst(ZWText(0, 0, frameText.drop(1)))
        }

        // Add a placeholder text node, insert the drop-cap shape as first child,
        // then remove the last child again.
        hostPara.createText("")
        hostPara.insertDropCap(style = "normal", text = dropLetter)
        // This removes the placeholder only while it is still the last child. Nothing may be
        // appended between createText and this call.
        hostPara.children.removeLast()

        // Configure the drop-cap shape using the public API, then set remaining fields
        val firstChild = hostPara.children.first
        // This fails loudly if insertDropCap did not put a ZWShape first, rather than formatting
        // the wrong node.
        val shapeRun = firstChild as? ZWShape ?: error(
            "Drop-cap host's first child is ${firstChild?.let { it::class.simpleName }}, expected ZWShape"
        )
        val dropCapShape = shapeRun
        val dropCapShapeDataObj = dropCapShape.style.shapeData
        if (dropCapShapeDataObj !is ZWDropCapShapeData) error(
            "Drop-cap shape's shapeData is ${dropCapShapeDataObj::class.simpleName}, expected ZWDropCapShapeData"
        )
        val dropCapShapeData: ZWDropCapShapeData = dropCapShapeDataObj
        val dc = ZWDropCapData(
            style = "normal"
        )
        dc.linestodrop = pending.params.lines
        // Only fdct 2 gives MARGIN. Every other non-zero value, such as 1, gives DROP.
        dc.type = if (pending.params.fdct == FDCT_MARGIN) "MARGIN" else "DROP"
        // The drop-cap data always gets a margin. The shape itself gets mr only when the value was
        // explicit.
        dc.mr = pending.params.marginRightInches ?: DEFAULT_MARGIN_RIGHT

        dropCapShapeData.dropcapData = dc

        // Set shape position for margin-type drop caps
        if (pending.params.fdct == FDCT_MARGIN) {
            // Safe calls skip missing position objects silently instead of creating them.
            dropCapShape.style.positionH?.left = MARGIN_POSITION_LEFT
            dropCapShape.style.positionV?.top = MARGIN_POSITION_TOP
            dropCapShapeData.properties?.transformProperties?.position?.left = MARGIN_POSITION_LEFT
            dropCapShapeData.properties?.transformProperties?.position?.top = MARGIN_POSITION_TOP
        }

        // Size the shape from the drop-cap font size
        val sizePt = pending.params.fontSizePt
        // The shape is a square sized by the font size, so the 53 pt default gives a 53 x 53 box.
        dropCapShape.style.wid = sizePt
        dropCapShape.style.ht = sizePt
        dropCapShapeData.properties?.transformProperties?.dimension?.width = sizePt
        dropCapShapeData.properties?.transformProperties?.dimension?.height = sizePt

        // Set margin-right space from DOC frame definition
        pending.params.marginRightInches?.let { mr ->
            dropCapShape.style.mr = mr
            dropCapShapeData.mr = mr
        }

        // Set font size on the drop-cap text portion
        dropCapShapeData.textBody
            ?.shapeTextParas?.getOrNull(0)
            ?.portions?.getOrNull(0)
            ?.props?.size = sizePt
    }
}

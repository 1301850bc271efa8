/*
 * Copies a drawing style's properties into a floating-object style. Opacity is always copied when
 * present. The wrap kind, horizontal and vertical placement, and text distances are copied only
 * for a non-null, non-INLINE wrap. Each placement axis prefers alignment over an absolute offset.
 * Offsets become pixels at 96 dpi, and distances become inch strings.
 */
package com.zoho.writer.conversion.documentConversion.zimport.dcModelToZwModel.converters

import com.zoho.writer.ZWWrapType
import com.zoho.writer.conversion.documentConversion.model.style.DCDrawingStyle
import com.zoho.writer.conversion.documentConversion.model.style.DCWrapType
import com.zoho.writer.conversion.documentConversion.model.value.DCLength
import com.zoho.writer.docTree.styles.ZWFloatObjStyle
import com.zoho.writer.docTree.styles.ZWPositionH
import com.zoho.writer.docTree.styles.ZWPositionV

/**
 * Applies a [DCDrawingStyle] onto a [ZWFloatObjStyle].
 *
 * Only applied for floating (non-INLINE, non-null) wraps.
 */
object ZwFloatObjApplier {

    fun apply(zwStyle: ZWFloatObjStyle, style: DCDrawingStyle<*>) {
        // Opacity is set before the wrap checks, so inline or wrapless drawings still keep it.
        style.opacity()?.let { zwStyle.op = it.toFloat() }

        val wrap = style.wrapType() ?: return
        // Returning here leaves the wrap, position and margins of zwStyle untouched.
        if (wrap == DCWrapType.INLINE) return

        zwStyle.wrapType = wrap.toZwWrapType()

        // Horizontal position: align (center/right/...) or absolute offset.
        style.alignH()?.let { align ->
            zwStyle.positionH = ZWPositionH(
                alignVal = align.lowercase(),
                from = (style.relativeFromH() ?: "column").lowercase(),
                type = "align"
            )
        } ?: run {
            // Without an alignment, an absolute position is written only if an anchor or offset
            // exists, otherwise positionH keeps its prior value. For example, relativeFromH "Page"
            // with no offset gives left 0f and from "page".
            if (style.relativeFromH() != null || style.offsetX() != null) {
                // For example, an offset of 72 points becomes 96f pixels.
                zwStyle.positionH = ZWPositionH(
                    left = style.offsetX()?.toPx() ?: 0f,
                    from = (style.relativeFromH() ?: "column").lowercase(),
                    type = "absolute"
                )
            }
        }

        // Vertical position: align (top/center/...) or absolute offset.
        style.alignV()?.let { align ->
            zwStyle.positionV = ZWPositionV(
                alignVal = align.lowercase(),
                from = (style.relativeFromV() ?: "paragraph").lowercase(),
                type = "align"
            )
        } ?: run {
            // The same rule as the horizontal axis applies here, but the anchor defaults to
            // "paragraph".
            if (style.relativeFromV() != null || style.offsetY() != null) {
                zwStyle.positionV = ZWPositionV(
                    top = style.offsetY()?.toPx() ?: 0f,
                    from = (style.relativeFromV() ?: "paragraph").lowercase(),
                    type = "absolute"
                )
            }
        }

        // Distances from surrounding text (all four sides when present).
        style.distTop()?.let { zwStyle.mt = it.inches() }
        style.distBottom()?.let { zwStyle.mb = it.inches() }
        style.distLeft()?.let { zwStyle.ml = it.inches() }
        style.distRight()?.let { zwStyle.mr = it.inches() }
    }

    /**
     * Only IN_FRONT and BEHIND keep a distinct kind, so every other non-inline wrap collapses to
     * square.
     */
    private fun DCWrapType.toZwWrapType(): ZWWrapType = when (this) {
        DCWrapType.IN_FRONT -> ZWWrapType.front
        DCWrapType.BEHIND -> ZWWrapType.behind
        else -> ZWWrapType.square   // any other wrap -> square
    }

    // Points to pixels at 96 dpi.
    private fun DCLength.toPx(): Float =
        (points * 96.0 / 72.0).toFloat()

    /**
     * For example, 36 points gives "0.5in" and 72 points gives "1.0in".
     */
    private fun DCLength.inches(): String =
        "${points / 72.0}in"
}

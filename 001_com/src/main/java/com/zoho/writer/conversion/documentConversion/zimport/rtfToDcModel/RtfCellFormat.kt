/*
 * Collects one table cell's formatting in mutable fields and turns it into a DCCellStyle on
 * request. Border properties arrive in the active* staging fields and become a side border only
 * once commitActiveBorder runs. toCellStyle runs it first, so a border still being staged is kept.
 * Twip lengths become points by dividing by 20, and a percent width is kept apart from a point
 * width. reset puts every field back to its initial value so one instance can serve cell after
 * cell.
 */
package com.zoho.writer.conversion.documentConversion.zimport.rtfToDcModel

import com.zoho.writer.conversion.documentConversion.model.style.DCCellStyle
import com.zoho.writer.conversion.documentConversion.model.style.DCCellVerticalAlign
import com.zoho.writer.conversion.documentConversion.model.style.DCVMerge
import com.zoho.writer.conversion.documentConversion.model.value.DCBorder
import com.zoho.writer.conversion.documentConversion.model.value.DCBorderStyle
import com.zoho.writer.conversion.documentConversion.model.value.DCBorders
import com.zoho.writer.conversion.documentConversion.model.value.DCColor
import com.zoho.writer.conversion.documentConversion.model.value.DCLength
import com.zoho.writer.conversion.documentConversion.model.value.DCMargins
import com.zoho.writer.conversion.documentConversion.model.value.DCShading
import com.zoho.writer.conversion.documentConversion.model.value.DCShadingPattern

/**
 * Mutable cell-level formatting collected while parsing an RTF table row.
 */
internal class RtfCellFormat {
    var hMergeFirst = false
    var hMergeContinue = false
    var vMerge: DCVMerge? = null

    /**
     * Holds twips, or 50ths of a percent when widthUnits is 2. When it is null, toCellStyle falls
     * back to the gap between the column edges.
     */
    var widthTwips: Int? = null
    /**
     * \clwWidthUnits: 2 = percent (value in 50ths of a percent).
     * Null when not specified.
     */
    var widthUnits: Int? = null
    var verticalAlignment: DCCellVerticalAlign? = null
    /**
     * A color table index passed to the resolver; the value 0 produces no shading.
     */
    var bgColorIndex: Int? = null
    var textDirection: String? = null
    var noWrap: Boolean = false
    var fitText: Boolean = false

    /**
     * Cell padding in twips; a null side is left out of the margins rather than set to zero.
     */
    var padLeftTwips: Int? = null
    var padRightTwips: Int? = null
    var padTopTwips: Int? = null
    var padBottomTwips: Int? = null

    var borderTop: DCBorder? = null
    var borderBottom: DCBorder? = null
    var borderLeft: DCBorder? = null
    var borderRight: DCBorder? = null

    /**
     * Staging area for the border currently being described; commitActiveBorder moves these values
     * into one of the four sides and then clears them.
     */
    var activeBorderSide: String? = null
    var activeBorderStyle: DCBorderStyle? = null
    var activeBorderWidthTwips: Int? = null
    var activeBorderColorIndex: Int? = null
    var activeBorderSpaceTwips: Int? = null

    /**
     * Must cover every field, including the staging ones, or values from one cell would carry into
     * the next.
     */
    fun reset() {
        hMergeFirst = false
        hMergeContinue = false
        vMerge = null
        widthTwips = null
        widthUnits = null
        verticalAlignment = null
        bgColorIndex = null
        textDirection = null
        noWrap = false
        fitText = false
        padLeftTwips = null
        padRightTwips = null
        padTopTwips = null
        padBottomTwips = null
        borderTop = null
        borderBottom = null
        borderLeft = null
        borderRight = null
        activeBorderSide = null
        activeBorderStyle = null
        activeBorderWidthTwips = null
        activeBorderColorIndex = null
        activeBorderSpaceTwips = null
    }

    fun commitActiveBorder(colorResolver: (Int) -> DCColor?) {
        // Without a side, nothing is committed and the staged values are left as they are.
        val side = activeBorderSide ?: return
        val style = activeBorderStyle ?: DCBorderStyle.SINGLE
        // A visible border without an explicit color or width falls back
        // to black and 10 twips (0.5pt).
        val explicitColor = activeBorderColorIndex?.let { colorResolver(it) }
        // For a NONE style with no explicit color or width, both stay null. For any other style, a
        // missing width of 10 twips becomes 0.5pt.
        val color = explicitColor ?: if (style != DCBorderStyle.NONE) DEFAULT_BORDER_COLOR else null
        val widthTwips = activeBorderWidthTwips
            ?: if (style != DCBorderStyle.NONE) DEFAULT_BORDER_WIDTH_TWIPS else null
        val widthPt = widthTwips?.let { DCLength(it / 20.0) }
        val spacePt = activeBorderSpaceTwips?.let { DCLength(it / 20.0) }
        val border = DCBorder(width = widthPt, style = style, color = color, spacing = spacePt)
        // A side other than these four stores nothing, yet the staged values are still cleared
        // below.
        when (side) {
            "top" -> borderTop = border
            "bottom" -> borderBottom = border
            "left" -> borderLeft = border
            "right" -> borderRight = border
        }
        activeBorderSide = null
        activeBorderStyle = null
        activeBorderWidthTwips = null
        activeBorderColorIndex = null
        activeBorderSpaceTwips = null
    }

    /**
     * @param prevRightTwips right edge of the cell immediately to the left
     *   of this one in the current row. When there is no explicit width,
     *   the cell's width is derived as `rightEdgeTwips - prevRightTwips`.
     */
    fun toCellStyle(
        colorResolver: (Int) -> DCColor? = { null },
        rightEdgeTwips: Int = 0,
        prevRightTwips: Int = 0,
    ): DCCellStyle {
        // Commits any border still staged so that it appears in the returned borders.
        commitActiveBorder(colorResolver)
        val cellStyle = DCCellStyle()
        // \clwWidthUnits=2 means "percent" — the value is in 1/50ths of a
        // percent, kept as a percent length.
        if (widthUnits == 2 && widthTwips != null && widthTwips!! > 0) {
            cellStyle.width(DCLength(widthTwips!! / 50.0))  // 50ths-of-percent -> percent
            cellStyle.widthIsPercent(true)
        } else {
            // For example, a right edge of 4320 and a previous right edge of 2160 give 2160 twips,
            // a width of 108pt. With no explicit width and both edges left at their default of 0,
            // no width is set.
            val effectiveTwips = widthTwips ?: (rightEdgeTwips - prevRightTwips)
            if (effectiveTwips > 0) {
                cellStyle.width(DCLength(effectiveTwips / 20.0))
            }
        }
        verticalAlignment?.let { cellStyle.verticalAlignment(it) }
        // An index the resolver cannot map to a color also leaves the shading unset.
        bgColorIndex?.takeIf { it != 0 }?.let { idx ->
            colorResolver(idx)?.let { resolved ->
                cellStyle.shading(DCShading(fill = resolved, pattern = DCShadingPattern.CLEAR))
            }
        }

        // Borders are always emitted; sides that aren't set get an explicit
        // NONE border.
        val noBorder = DCBorder(style = DCBorderStyle.NONE)
        cellStyle.borders(
            DCBorders(
                borderTop ?: noBorder,
                borderBottom ?: noBorder,
                borderLeft ?: noBorder,
                borderRight ?: noBorder,
            )
        )

        // Margins are set only when at least one padding side was given.
        val anyPadding = padLeftTwips != null || padRightTwips != null ||
            padTopTwips != null || padBottomTwips != null
        if (anyPadding) {
            val margins = DCMargins(
                top = padTopTwips?.let { DCLength(it / 20.0) },
                bottom = padBottomTwips?.let { DCLength(it / 20.0) },
                left = padLeftTwips?.let { DCLength(it / 20.0) },
                right = padRightTwips?.let { DCLength(it / 20.0) },
            )
            cellStyle.margins(margins)
        }
        vMerge?.let { cellStyle.vMerge(it) }
        textDirection?.let { cellStyle.textDirection(it) }
        if (noWrap) cellStyle.noWrap(true)
        if (fitText) cellStyle.fitText(true)
        return cellStyle
    }

    /**
     * Black and 10 twips back a visible border that lacks an explicit color or width.
     */
    companion object {
        private val DEFAULT_BORDER_COLOR = DCColor(0, 0, 0)
        private const val DEFAULT_BORDER_WIDTH_TWIPS = 10  // 0.5pt
    }
}

package com.zoho.writer.conversion.documentConversion.zimport.rtfToDcModel

import com.zoho.writer.conversion.documentConversion.model.style.DCNumberFormat
import com.zoho.writer.conversion.documentConversion.model.style.DCOrientation
import com.zoho.writer.conversion.documentConversion.model.style.DCSectionBreakType
import com.zoho.writer.conversion.documentConversion.model.style.DCSectionStyle
import com.zoho.writer.conversion.documentConversion.model.value.DCBorder
import com.zoho.writer.conversion.documentConversion.model.value.DCBorderStyle
import com.zoho.writer.conversion.documentConversion.model.value.DCBorders
import com.zoho.writer.conversion.documentConversion.model.value.DCColor
import com.zoho.writer.conversion.documentConversion.model.value.DCColumns
import com.zoho.writer.conversion.documentConversion.model.value.DCLength
import com.zoho.writer.conversion.documentConversion.model.value.DCMargins
import com.zoho.writer.conversion.documentConversion.model.value.DCSize

/**
 * Holds section-level formatting properties collected during RTF parsing.
 *
 * RTF section formatting can come from:
 * - Document defaults (before any section break): \paperw, \paperh, \margl, etc.
 * - Per-section overrides (after a section break): same properties override
 *
 * This class captures those properties and can later be converted to a [DCSectionStyle].
 */
class RtfSectionFormat {
    // Page properties
    var pageWidthTwips: Int? = null        // \paperw
    var pageHeightTwips: Int? = null       // \paperh
    var marginLeftTwips: Int? = null       // \margl
    var marginRightTwips: Int? = null      // \margr
    var marginTopTwips: Int? = null        // \margt
    var marginBottomTwips: Int? = null     // \margb
    var orientation: DCOrientation? = null // \landscape
    var headerDistanceTwips: Int? = null   // \headery
    var footerDistanceTwips: Int? = null   // \footery
    var gutterTwips: Int? = null           // \gutter
    var rtlGutter: Boolean = false         // \rtlgutter

    // Section break type
    var breakType: DCSectionBreakType? = null

    // Columns
    var columnCount: Int? = null           // \cols
    var columnSpacingTwips: Int? = null    // \colsx
    var columnSeparator: Boolean = false   // \linebetcol

    // Vertical alignment
    var verticalAlignment: String? = null  // "top", "center", "bottom", "justified"

    // Page numbering
    var pageNumberStart: Int? = null       // \pgnstart
    var pageNumberFormat: DCNumberFormat? = null

    // Line numbering
    var lineNumbering: Boolean = false     // \linemod (enabled)

    // Form protection
    var formProtection: Boolean = false

    // Page borders (per-side, DCBorders has top/bottom/left/right)
    var borderTop: DCBorder? = null
    var borderBottom: DCBorder? = null
    var borderLeft: DCBorder? = null
    var borderRight: DCBorder? = null

    // Active border side being built during parsing (\pgbrdrt, \pgbrdrb, \pgbrdrl, \pgbrdrr)
    var activeBorderSide: String? = null   // "top", "bottom", "left", "right"
    var activeBorderStyle: DCBorderStyle? = null
    var activeBorderWidthTwips: Int? = null
    var activeBorderColorIndex: Int? = null  // Index into \colortbl
    var activeBorderSpaceTwips: Int? = null  // \brdrsp

    /**
     * Resets all fields to allow starting fresh for a new per-section format.
     * Copies document-level defaults for page dimensions and margins to carry them
     * forward — if the next section doesn't override them, they should inherit.
     */
    fun reset(docDefaults: RtfSectionFormat) {
        // Only page geometry carries over from the document defaults. Break type, columns,
        // numbering, protection and borders start empty for each section.
        pageWidthTwips = docDefaults.pageWidthTwips
        pageHeightTwips = docDefaults.pageHeightTwips
        marginLeftTwips = docDefaults.marginLeftTwips
        marginRightTwips = docDefaults.marginRightTwips
        marginTopTwips = docDefaults.marginTopTwips
        marginBottomTwips = docDefaults.marginBottomTwips
        orientation = docDefaults.orientation
        headerDistanceTwips = docDefaults.headerDistanceTwips
        footerDistanceTwips = docDefaults.footerDistanceTwips
        gutterTwips = docDefaults.gutterTwips
        rtlGutter = docDefaults.rtlGutter
        breakType = null
        columnCount = null
        columnSpacingTwips = null
        columnSeparator = false
        verticalAlignment = null
        pageNumberStart = null
        pageNumberFormat = null
        lineNumbering = false
        formProtection = false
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

    /**
     * Commits the active border being built (if any) to the appropriate border field.
     */
    fun commitActiveBorder(colorResolver: (Int) -> DCColor?) {
        val side = activeBorderSide ?: return
        // A side keyword with no style keyword still yields a visible single border.
        val style = activeBorderStyle ?: DCBorderStyle.SINGLE
        // A color index the resolver cannot map falls back the same way as a missing index: black
        // for visible borders, and no color when the style is NONE.
        val color = activeBorderColorIndex?.let { colorResolver(it) }
            ?: if (style != DCBorderStyle.NONE) DEFAULT_BORDER_COLOR else null
        // The 10-twip default becomes 10 / 20.0 = 0.5 pt once converted.
        val width = activeBorderWidthTwips
            ?: if (style != DCBorderStyle.NONE) DEFAULT_BORDER_WIDTH_TWIPS else null
        val border = DCBorder(
            width = width?.let { DCLength(it / 20.0) },
            style = style,
            color = color,
            spacing = activeBorderSpaceTwips?.let { DCLength(it / 20.0) }
        )
        when (side) {
            "top" -> borderTop = border
            "bottom" -> borderBottom = border
            "left" -> borderLeft = border
            "right" -> borderRight = border
        }
        // Clearing the builder state makes a second commit return early instead of rewriting the
        // same side. The state is cleared even when the side string matched no branch, so an
        // unknown side is dropped.
        activeBorderSide = null
        activeBorderStyle = null
        activeBorderWidthTwips = null
        activeBorderColorIndex = null
        activeBorderSpaceTwips = null
    }

    /**
     * Converts these RTF formatting properties into a [DCSectionStyle].
     */
    fun toDCSectionStyle(colorResolver: (Int) -> DCColor? = { null }): DCSectionStyle {
        // With the default resolver, every indexed border color falls back to black.
        return DCSectionStyle().also { applyToStyle(it, colorResolver) }
    }

    /**
     * Applies these properties onto an existing [DCSectionStyle].
     */
    fun applyToStyle(style: DCSectionStyle, colorResolver: (Int) -> DCColor? = { null }) {
        // Page size
        if (pageWidthTwips != null && pageHeightTwips != null) {
            // Size is set only when both dimensions are known. For example, 12240 x 15840 twips
            // gives 612 x 792 pt. A lone width or height is ignored.
            style.pageSize(DCSize(
                width = DCLength(pageWidthTwips!! / 20.0),
                height = DCLength(pageHeightTwips!! / 20.0)
            ))
        }
        orientation?.let { style.orientation(it) }
        // Any one margin triggers the whole DCMargins. Sides that are not set stay null rather
        // than zero.
        if (marginLeftTwips != null || marginRightTwips != null
            || marginTopTwips != null || marginBottomTwips != null
        ) {
            style.margins(DCMargins(
                top = marginTopTwips?.let { DCLength(it / 20.0) },
                bottom = marginBottomTwips?.let { DCLength(it / 20.0) },
                left = marginLeftTwips?.let { DCLength(it / 20.0) },
                right = marginRightTwips?.let { DCLength(it / 20.0) }
            ))
        }
        headerDistanceTwips?.let { style.headerDistance(DCLength(it / 20.0)) }
        footerDistanceTwips?.let { style.footerDistance(DCLength(it / 20.0)) }
        gutterTwips?.let { style.gutter(DCLength(it / 20.0)) }
        // Boolean flags are only ever pushed as true. When applying onto an existing style, false
        // leaves whatever that style already had, just as null fields do.
        if (rtlGutter) {
            style.rtlGutter(true)
        }
        breakType?.let { style.breakType(it) }
        if (columnCount != null || columnSpacingTwips != null) {
            // Spacing without \cols yields one column. Columns are always of equal width here.
            style.columns(DCColumns(
                count = columnCount ?: 1,
                spacing = columnSpacingTwips?.let { DCLength(it / 20.0) },
                equalWidth = true,
                separator = columnSeparator
            ))
        }
        verticalAlignment?.let { style.verticalAlignment(it) }
        pageNumberStart?.let { style.pageNumberStart(it) }
        pageNumberFormat?.let { style.pageNumberFormat(it) }
        if (lineNumbering) {
            style.lineNumbering(true)
        }
        if (formProtection) {
            style.formProtection(true)
        }
        // This flushes any border still being built, so applying a style also mutates this object
        // and clears its active border fields. Without it, a final \pgbrdr group that was never
        // committed would be lost.
        commitActiveBorder(colorResolver)
        if (borderTop != null || borderBottom != null || borderLeft != null || borderRight != null) {
            style.borders(DCBorders(
                top = borderTop,
                bottom = borderBottom,
                left = borderLeft,
                right = borderRight
            ))
        }
    }

    companion object {
        /**
         * This is used only for borders whose style is not NONE and that have no resolvable color.
         */
        private val DEFAULT_BORDER_COLOR = DCColor(0, 0, 0)  // Black
        private const val DEFAULT_BORDER_WIDTH_TWIPS = 10    // Thin (0.5pt)
    }
}

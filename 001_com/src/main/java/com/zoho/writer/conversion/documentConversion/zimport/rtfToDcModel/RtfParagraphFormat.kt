package com.zoho.writer.conversion.documentConversion.zimport.rtfToDcModel

import com.zoho.writer.conversion.documentConversion.model.style.DCAlignment
import com.zoho.writer.conversion.documentConversion.model.style.DCParagraphStyle
import com.zoho.writer.conversion.documentConversion.model.style.DCStyle
import com.zoho.writer.conversion.documentConversion.model.value.DCBorder
import com.zoho.writer.conversion.documentConversion.model.value.DCBorderStyle
import com.zoho.writer.conversion.documentConversion.model.value.DCBorders
import com.zoho.writer.conversion.documentConversion.model.value.DCColor
import com.zoho.writer.conversion.documentConversion.model.value.DCLength
import com.zoho.writer.conversion.documentConversion.model.value.DCLineSpacing
import com.zoho.writer.conversion.documentConversion.model.value.DCLineSpacingRule
import com.zoho.writer.conversion.documentConversion.model.value.DCShading
import com.zoho.writer.conversion.documentConversion.model.value.DCShadingPattern
import com.zoho.writer.conversion.documentConversion.model.value.DCTabAlignment
import com.zoho.writer.conversion.documentConversion.model.value.DCTabLeader
import com.zoho.writer.conversion.documentConversion.model.value.DCTabStop

/**
 * Tracks the current paragraph formatting during RTF parsing.
 */
class RtfParagraphFormat {

    var alignment: DCAlignment = DCAlignment.START

    // Spacing
    var spaceBefore: DCLength? = null
    var spaceAfter: DCLength? = null

    // Indentation
    var indentFirstLine: DCLength? = null
    var indentLeft: DCLength? = null
    var indentRight: DCLength? = null

    // Line spacing (in twips, negative = exactly, positive = at-least or multiple)
    var lineSpaceValue: Int? = null
    /**
     * For example, \sl360 with \slmult1 becomes AUTO 1.5 (360 / 240). With \slmult0 it becomes
     * AT_LEAST 18pt (360 / 20). \sl-360 becomes EXACT 18pt.
     */
    var lineSpaceMult: Boolean = false // \slmult1 = multiple, \slmult0 = at-least

    // Paragraph style reference (from \s control word)
    var styleIndex: Int? = null

    // Table style reference (from \ts control word, used within table cells)
    var tableStyleIndex: Int? = null

    // List override reference (from \ls control word)
    var listOverrideIndex: Int? = null

    // List nesting level (from \ilvl control word, 0-8)
    var listLevel: Int = 0

    // Table/list context flags
    var inTableCell: Boolean = false

    // Keep flags
    var keepLines: Boolean = false
    var keepWithNext: Boolean = false

    // Additional properties
    var widowControl: Boolean = false
    var suppressAutoHyphens: Boolean = false
    var outlineLevel: Int? = null
    var dropCapLines: Int? = null
    var dropCapType: Int? = null

    // Border state
    var activeBorderSide: String? = null // "top", "bottom", "left", "right", "box", or null
    var activeBorderStyle: DCBorderStyle? = null
    var activeBorderWidth: DCLength? = null
    var activeBorderColor: Int? = null
    var activeBorderSpace: DCLength? = null

    // Committed borders
    var borderTop: DCBorder? = null
    var borderBottom: DCBorder? = null
    var borderLeft: DCBorder? = null
    var borderRight: DCBorder? = null

    // Shading/background
    var shadingBgColorIndex: Int? = null
    var shadingFgColorIndex: Int? = null
    var shadingValue: Int? = null

    // Tab stops
    val tabStops = mutableListOf<DCTabStop>()
    var pendingTabAlign: DCTabAlignment = DCTabAlignment.LEFT
    var pendingTabLeader: DCTabLeader = DCTabLeader.NONE

    /**
     * Reset all paragraph formatting to defaults.
     */
    fun reset() {
        alignment = DCAlignment.START
        spaceBefore = null
        spaceAfter = null
        indentFirstLine = null
        indentLeft = null
        indentRight = null
        lineSpaceValue = null
        lineSpaceMult = false
        styleIndex = null
        tableStyleIndex = null
        listOverrideIndex = null
        listLevel = 0
        inTableCell = false
        keepLines = false
        keepWithNext = false
        widowControl = false
        suppressAutoHyphens = false
        outlineLevel = null
        dropCapLines = null
        dropCapType = null
        activeBorderSide = null
        activeBorderStyle = null
        activeBorderWidth = null
        activeBorderColor = null
        activeBorderSpace = null
        borderTop = null
        borderBottom = null
        borderLeft = null
        borderRight = null
        shadingBgColorIndex = null
        shadingFgColorIndex = null
        shadingValue = null
        tabStops.clear()
        pendingTabAlign = DCTabAlignment.LEFT
        pendingTabLeader = DCTabLeader.NONE
    }

    /**
     * Copy formatting from another RtfParagraphFormat (for group save/restore).
     */
    fun copyFrom(other: RtfParagraphFormat) {
        // Fields not assigned here keep this object's own values. Besides the three noted below,
        // that includes dropCapLines and dropCapType.
        alignment = other.alignment
        spaceBefore = other.spaceBefore
        spaceAfter = other.spaceAfter
        indentFirstLine = other.indentFirstLine
        indentLeft = other.indentLeft
        indentRight = other.indentRight
        lineSpaceValue = other.lineSpaceValue
        lineSpaceMult = other.lineSpaceMult
        styleIndex = other.styleIndex
        tableStyleIndex = other.tableStyleIndex
        // listOverrideIndex, listLevel, inTableCell are not copied here
        keepLines = other.keepLines
        keepWithNext = other.keepWithNext
        widowControl = other.widowControl
        suppressAutoHyphens = other.suppressAutoHyphens
        outlineLevel = other.outlineLevel
        activeBorderSide = other.activeBorderSide
        activeBorderStyle = other.activeBorderStyle
        activeBorderWidth = other.activeBorderWidth
        activeBorderColor = other.activeBorderColor
        activeBorderSpace = other.activeBorderSpace
        borderTop = other.borderTop
        borderBottom = other.borderBottom
        borderLeft = other.borderLeft
        borderRight = other.borderRight
        shadingBgColorIndex = other.shadingBgColorIndex
        shadingFgColorIndex = other.shadingFgColorIndex
        shadingValue = other.shadingValue
        // tabStops is a val, so its contents are replaced rather than the reference, and the two
        // formats never share one list.
        tabStops.clear()
        tabStops.addAll(other.tabStops)
        pendingTabAlign = other.pendingTabAlign
        pendingTabLeader = other.pendingTabLeader
    }

    /**
     * Commit the currently active border side into the appropriate border slot
     * and clear the active state.
     *
     * @param colorResolver Function to resolve a color table index to a DCColor.
     */
    fun commitActiveBorder(colorResolver: (Int) -> DCColor?) {
        // With no active side this is a no-op: the border slots and the other active fields are
        // left untouched.
        val side = activeBorderSide ?: return
        // A border control word without an explicit style still commits as a single line.
        val style = activeBorderStyle ?: DCBorderStyle.SINGLE
        val width = activeBorderWidth
        val color = activeBorderColor?.let { colorResolver(it) }
        val border = DCBorder(
            width = width,
            style = style,
            color = color,
            spacing = activeBorderSpace
        )
        // "box" overwrites all four slots, including sides set earlier. An unrecognised side
        // changes no slot, but the active state is still cleared below.
        when (side) {
            "top" -> borderTop = border
            "bottom" -> borderBottom = border
            "left" -> borderLeft = border
            "right" -> borderRight = border
            "box" -> {
                borderTop = border
                borderBottom = border
                borderLeft = border
                borderRight = border
            }
        }
        // Clear active state
        activeBorderSide = null
        activeBorderStyle = null
        activeBorderWidth = null
        activeBorderColor = null
        activeBorderSpace = null
    }

    /**
     * Convert accumulated paragraph formatting into a DCParagraphStyle.
     *
     * @param styleResolver Optional function that resolves a style table index
     *   (from \s) to its DCStyle, so we can propagate heading levels from
     *   named styles like "Heading 1".
     * @param colorResolver Optional function that resolves a color table index
     *   to a DCColor, for resolving border and shading colors.
     */
    fun toParagraphStyle(
        styleResolver: (Int) -> DCStyle? = { null },
        colorResolver: (Int) -> DCColor? = { null }
    ): DCParagraphStyle {
        // Style-derived values are applied first and direct paragraph values later, so for the
        // same property the later call wins.
        val style = DCParagraphStyle()
        // Set paragraph style ID from style index (\s)
        styleIndex?.let { idx ->
            styleResolver(idx)?.let { dcStyle ->
                // Extract heading level from the DCStyle.
                // Primary: read headingLevel from the DCStyle's paragraphStyle.
                // Fallback: infer from the style name (e.g. "heading 1" → 1).
                val level = dcStyle.paragraphStyle()?.headingLevel()
                    ?.takeIf { it > 0 }
                    ?: inferHeadingLevel(dcStyle.name())
                // The level is null only when headingLevel is absent or not positive and the name
                // is not "heading N" with N in 1..9.
                if (level != null) {
                    style.headingLevel(level)
                }

                // Keep the style ID of the named style
                style.paragraphStyleId(dcStyle.id())
            }
        }
        // Apply table style formatting (from \ts).
        // We resolve via the basedOn chain and convert to paragraph-level formatting.
        tableStyleIndex?.let { idx ->
            // Walk the style chain to collect paragraph-level formatting.
            // The closest style that defines a value wins.
            var resolvedSpaceBefore: DCLength? = null
            var resolvedSpaceAfter: DCLength? = null
            var resolvedLineSpacing: DCLineSpacing? = null

            // The nearest style that defines a field supplies it. Each field is resolved
            // independently, so spaceBefore and lineSpacing may come from different ancestors.
            var current: DCStyle? = styleResolver(idx)
            var depth = 0
            // The depth cap of 10 ends the walk even if basedOn ids form a cycle.
            while (current != null && depth < 10) {
                val ps = current.paragraphStyle()
                // Capture the layout values from this ancestor, as long as they aren't null
                if (resolvedSpaceBefore == null) resolvedSpaceBefore = ps?.spaceBefore()
                if (resolvedSpaceAfter == null) resolvedSpaceAfter = ps?.spaceAfter()
                if (resolvedLineSpacing == null) resolvedLineSpacing = ps?.lineSpacing()
                
                // Walk up the ladder (parent style)
                val basedOnId = current.basedOn()
                // A basedOn id that is not an integer, or that the resolver cannot find, ends the
                // walk.
                current = basedOnId?.let { id ->
                    id.toIntOrNull()?.let { intId -> styleResolver(intId) }
                }
                depth++
            }
            // Apply the resolved values
            resolvedSpaceBefore?.let { style.spaceBefore(it) }
            resolvedSpaceAfter?.let { style.spaceAfter(it) }
            resolvedLineSpacing?.let { style.lineSpacing(it) }
        }
        // Alignment — skip START (it's the default).
        if (alignment != DCAlignment.START) {
            style.alignment(alignment)
        }
        // Direct \sb, \sa and \sl values are applied after the table-style values and override
        // them. \sl0 sets nothing, so a table-style line spacing survives it.
        spaceBefore?.let { style.spaceBefore(it) }
        spaceAfter?.let { style.spaceAfter(it) }
        indentFirstLine?.let { style.indentFirstLine(it) }
        indentLeft?.let { style.indentLeft(it) }
        indentRight?.let { style.indentRight(it) }
        // Line spacing
        lineSpaceValue?.let { sl ->
            if (sl == 0) {
                // \sl0 means automatic (single)
            } else if (lineSpaceMult) {
                // Multiple of line height (240 twips = 12pt = exactly single spacing)
                style.lineSpacing(DCLineSpacing(DCLineSpacingRule.AUTO, sl.toDouble() / 240.0))
            } else if (sl < 0) {
                // Negative = exactly this many twips
                style.lineSpacing(DCLineSpacing(DCLineSpacingRule.EXACT, -sl.toDouble() / 20.0))
            } else {
                // Positive = at least this many twips
                style.lineSpacing(DCLineSpacing(DCLineSpacingRule.AT_LEAST, sl.toDouble() / 20.0))
            }
        }
        // Keep flags
        if (keepLines) style.keepLines(true)
        if (keepWithNext) style.keepWithNext(true)
        // Widow/orphan control
        if (widowControl) style.widowControl(true)
        // Suppress auto-hyphens
        if (suppressAutoHyphens) style.suppressAutoHyphens(true)
        // Outline level
        outlineLevel?.let { style.outlineLevel(it) }
        // Commit any pending active border
        commitActiveBorder(colorResolver)
        // Paragraph borders — apply all four sides individually
        if (borderTop != null || borderBottom != null || borderLeft != null || borderRight != null) {
            // commitActiveBorder just ran, so any pending border is already in its slot.
            // Conversion therefore mutates this object and clears its active border fields.
            // Borders are emitted only when at least one side is set.
            style.borders(DCBorders(
                top = borderTop,
                bottom = borderBottom,
                left = borderLeft,
                right = borderRight
            ))
        }
        // Paragraph shading (background)
        val bgColor = shadingBgColorIndex?.let { colorResolver(it) }
        // An index the resolver cannot map yields a null colour. Shading is still emitted if the
        // other colour or shadingValue is present.
        val fgColor = shadingFgColorIndex?.let { colorResolver(it) }
        if (bgColor != null || fgColor != null || shadingValue != null) {
            // 10000 and above = solid, anything else = clear
            val pattern = when {
                shadingValue == null -> DCShadingPattern.CLEAR  // No pattern specified → clear
                // The null case is matched first, so this `!!` cannot throw; a mutable property is
                // not smart-cast. For example, 10000 gives SOLID and 5000 gives CLEAR.
                shadingValue!! >= 10000 -> DCShadingPattern.SOLID
                else -> DCShadingPattern.CLEAR  // Percentages are not directly supported
            }
            style.shading(DCShading(bgColor, pattern, fgColor))
        }
        // Tab stops
        if (tabStops.isNotEmpty()) {
            // toList() takes a snapshot, so a later reset() or copyFrom() does not change the
            // emitted style.
            style.tabStops(tabStops.toList())
        }
        return style
    }

    /**
     * Infer a heading level from the style name.
     * Matches names like "Heading 1", "heading 2" (case-insensitive).
     * Returns null if the name is not a heading, or if the level
     * is outside the valid range (1-9).
     */
    private fun inferHeadingLevel(name: String?): Int? {
        // For example, "Heading 1" gives 1, and "heading  2" gives 2 because the remainder is
        // trimmed. "Heading1", "heading 0" and "heading 10" give null.
        if (name == null) return null
        val normalized = name.lowercase().trim()
        if (!normalized.startsWith("heading ")) return null
        val level = normalized.removePrefix("heading ").trim().toIntOrNull()
        return if (level != null && level in 1..9) level else null
    }
}

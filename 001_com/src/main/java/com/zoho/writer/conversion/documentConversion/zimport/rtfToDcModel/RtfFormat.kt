/*
 * Holds the character formatting accumulated while reading RTF and turns it into a DCTextStyle.
 * copy() gives a separate snapshot of every field, so a saved state is not changed by later edits
 * to the current one. toTextStyle() maps stored table indices (fonts, colours, highlights,
 * revision authors) through caller-supplied resolvers. Any resolver that is left out returns null.
 */
package com.zoho.writer.conversion.documentConversion.zimport.rtfToDcModel

import com.zoho.writer.conversion.documentConversion.model.style.DCTextStyle
import com.zoho.writer.conversion.documentConversion.model.style.DCUnderlineStyle
import com.zoho.writer.conversion.documentConversion.model.style.DCVerticalAlign
import com.zoho.writer.conversion.documentConversion.model.value.DCColor
import com.zoho.writer.conversion.documentConversion.model.value.DCLength
import com.zoho.writer.conversion.documentConversion.model.value.DCRevision
import com.zoho.writer.conversion.documentConversion.model.value.DCRevisionType

/**
 * Formatting state currently applied to produced content.
 */
class RtfFormat(
    var unicodeSkipCount: Int = 1,
    var bold: Boolean = false,
    var italic: Boolean = false,
    var underline: Boolean = false,
    var strikethrough: Boolean = false,
    var verticalAlign: DCVerticalAlign? = null,
    var doubleStrikethrough: Boolean = false,
    var smallCaps: Boolean = false,
    var allCaps: Boolean = false,
    var hidden: Boolean = false,
    var emboss: Boolean = false,
    var engrave: Boolean = false,
    var outline: Boolean = false,
    var shadow: Boolean = false,
    var underlineStyle: DCUnderlineStyle? = null,
    var underlineColorIndex: Int? = null,
    var fontIndex: Int? = null,
    var fontSize: DCLength? = null,
    var fontIndexEastAsia: Int? = null,
    var fontIndexComplexScript: Int? = null,
    var boldComplexScript: Boolean = false,
    var italicComplexScript: Boolean = false,
    var fontSizeComplexScript: DCLength? = null,
    var colorIndex: Int? = null,
    var highlightIndex: Int? = null,
    /** \cb character background colour index; only used when \chshdng is absent/0. */
    var charBgColorIndex: Int? = null,
    /** \chshdng: shading pattern value. */
    var charShading: Int? = null,
    var characterSpacingTwips: Int? = null,
    var kerningHalfPts: Int? = null,
    var positionHalfPts: Int? = null,
    var scaleWidth: Int? = null,
    var rtl: Boolean = false,
    var revised: Boolean = false,
    var deleted: Boolean = false,
    var revAuthorIndex: Int? = null,
    var revDttm: Int? = null,
    var revAuthorDelIndex: Int? = null,
    var revDttmDel: Int? = null
) {
    /**
     * Arguments are passed by position in declaration order, so a new constructor field must be
     * added here in the same slot, or copies fall back to its default. DCLength and enum values
     * are shared by reference, not cloned.
     */
    fun copy(): RtfFormat = RtfFormat(
        unicodeSkipCount, bold, italic, underline, strikethrough, verticalAlign,
        doubleStrikethrough, smallCaps, allCaps, hidden, emboss, engrave, outline, shadow, underlineStyle,
        underlineColorIndex, fontIndex, fontSize, fontIndexEastAsia, fontIndexComplexScript, boldComplexScript,
        italicComplexScript, fontSizeComplexScript, colorIndex, highlightIndex, charBgColorIndex, charShading,
        characterSpacingTwips, kerningHalfPts, positionHalfPts, scaleWidth, rtl, revised, deleted,
        revAuthorIndex, revDttm, revAuthorDelIndex, revDttmDel
    )

    fun toTextStyle(
        fontResolver: (Int) -> String? = { null },
        colorResolver: (Int) -> DCColor? = { null },
        highlightResolver: (Int) -> DCColor? = { null },
        revAuthorResolver: (Int) -> String? = { null }
    ): DCTextStyle {
        // Text colour falls back to black, DCColor(0, 0, 0), when colorIndex is null or the
        // resolver returns null.
        val style = DCTextStyle()
            .isBold(bold)
            .isItalic(italic)
            .isUnderline(underline)
            .isStrikethrough(strikethrough)
            .verticalAlign(verticalAlign)
            .fontSize(fontSize)
            .fontFamily(fontIndex?.let { fontResolver(it) })
            .color(colorIndex?.let { colorResolver(it) } ?: DCColor(0, 0, 0))
            .doubleStrikethrough(doubleStrikethrough)
            .smallCaps(smallCaps)
            .allCaps(allCaps)
            .hidden(hidden)
            .emboss(emboss)
            .engrave(engrave)
            .outline(outline)
            .shadow(shadow)
            .rtl(rtl)

        // An underline style is kept only while underline is on; a style stored while it is off is
        // dropped.
        if (underline) underlineStyle?.let { style.underlineStyle(it) }
        // The underline colour is set only when the index resolves to a non-null colour.
        underlineColorIndex?.let { colorResolver(it) }?.let(style::underlineColor)
        // The resolver result is passed even when it is null, once an index is present.
        fontIndexEastAsia?.let { style.fontFamilyEastAsia(fontResolver(it)) }
        fontIndexComplexScript?.let { style.fontFamilyComplexScript(fontResolver(it)) }
        // Complex-script bold and italic are only ever set to true; false leaves the style's
        // default untouched.
        if (boldComplexScript) style.boldComplexScript(true)
        if (italicComplexScript) style.italicComplexScript(true)
        fontSizeComplexScript?.let(style::fontSizeComplexScript)
        // \cb background colour; ignored when a non-zero \chshdng value is set.
        val chBg = when {
            // For example, charShading 5 with charBgColorIndex 3 gives no background; charShading
            // null or 0 with index 3 gives colour 3; index 0 or null gives none.
            charShading != null && charShading != 0 -> null
            (charBgColorIndex ?: 0) != 0 -> charBgColorIndex?.let { colorResolver(it) }
            else -> null
        }
        chBg?.let(style::highlight)
        // This runs after the \cb background, so any highlightIndex overrides it; index 0 sets
        // highlight to null and clears that background.
        highlightIndex?.let { idx ->
            val hlColor = if (idx != 0) highlightResolver(idx) else null
            style.highlight(hlColor)
        }
        // Twips are twentieths of a point, so 40 becomes 2.0.
        characterSpacingTwips?.let { style.characterSpacing(DCLength(it / 20.0)) }
        // Kerning is in half-points, so 24 becomes 12.0; zero or negative values are skipped.
        kerningHalfPts?.let { if (it > 0) style.kerning(DCLength(it / 2.0)) }
        // Position keeps its sign, so -6 half-points becomes -3.0.
        positionHalfPts?.let { style.position(DCLength(it / 2.0)) }
        scaleWidth?.let(style::scaleWidth)

        // Revisions (\revised inserted text, \deleted deleted text).
        val revisions = buildList {
            // The author becomes "" when there is no index or it does not resolve; a missing time
            // gives a null timestamp.
            if (revised) add(DCRevision(DCRevisionType.INSERT, revAuthorIndex?.let(revAuthorResolver) ?: "", revDttm?.let(RtfDttm::toEpochMillis)))
            if (deleted) add(DCRevision(DCRevisionType.DELETE, revAuthorDelIndex?.let(revAuthorResolver) ?: "", revDttmDel?.let(RtfDttm::toEpochMillis)))
        }
        // Text can carry both an insert and a delete revision; the insert is listed first.
        if (revisions.isNotEmpty()) style.revisions(revisions)

        return style
    }
}

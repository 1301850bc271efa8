/*
 * Converts ODT paragraph formatting attributes into a paragraph style of the requested style type,
 * covering alignment, margins, indents, line spacing, paragraph spacing, pagination flags,
 * borders, background, direction and tab stops. processParagraphProps is the entry point and
 * writes every value into one style instance, which it returns. For negative text indents it calls
 * setHangingIndent, for border attributes it calls applyBorders, and for each tab stop it calls
 * the toZWTabPoints extension. Each attribute is applied only when present, so anything missing
 * from the ODT keeps the style's existing value.
 */
package com.zoho.writer.conversion.odtImport.propertyFillers

import com.zoho.writer.conversion.odtImport.OdtConvertUtil
import com.zoho.writer.conversion.odtImport.OdtImportLogger
import com.zoho.writer.conversion.odtImport.OdtToZdocConversion
import com.zoho.writer.conversion.odtImport.model.OdtParagraphProperties
import com.zoho.writer.conversion.odtImport.model.OdtStyleStore
import com.zoho.writer.conversion.odtImport.model.OdtTabStopElement
import com.zoho.writer.docTree.styles.PStyle
import com.zoho.writer.docTree.styles.ZWAlignmentType
import com.zoho.writer.docTree.styles.ZWBorderValue
import com.zoho.writer.docTree.styles.ZWBorders
import com.zoho.writer.docTree.styles.ZWDefaultParaStyle
import com.zoho.writer.docTree.styles.ZWDirection
import com.zoho.writer.docTree.styles.ZWLeader
import com.zoho.writer.docTree.styles.ZWLineRule
import com.zoho.writer.docTree.styles.ZWListParaStyle
import com.zoho.writer.docTree.styles.ZWListStyleData
import com.zoho.writer.docTree.styles.ZWParaStyle
import com.zoho.writer.docTree.styles.ZWStyleInsideParaStyle
import com.zoho.writer.docTree.styles.ZWTabPoints
import com.zoho.writer.docTree.styles.bodyFormat.Info

/**
 * Populates paragraph styles from ODT paragraph properties (style:paragraph-properties).
 */
class OdtParagraphPropertyFiller(private val conversionObj: OdtToZdocConversion) {

    @PublishedApi
    internal val logger: OdtImportLogger = conversionObj.logger
    private val styleStore: OdtStyleStore = conversionObj.styleStore
    private val textPropertyFiller = OdtTextPropertyFiller(conversionObj)

    /**
     * Apply paragraph properties to a ZW paragraph style.
     */
    inline fun <reified T : PStyle> processParagraphProps(
        paragraphProperties: OdtParagraphProperties?,
        info: Info = Info(),
        pStyle: T = when (T::class) {
            // When no style is passed, the reified T picks a fresh instance of that type, and any
            // other PStyle subtype falls back to a ZWDefaultParaStyle built with info.
            ZWParaStyle::class -> ZWParaStyle() as T
            ZWStyleInsideParaStyle::class -> ZWStyleInsideParaStyle() as T
            ZWListParaStyle::class -> ZWListParaStyle(ZWListStyleData(1, 0)) as T
            else -> ZWDefaultParaStyle(info = info) as T
        }
    ): T {
        // With no properties, the default or caller-supplied style comes back untouched.
        if (paragraphProperties == null) return pStyle

        try {
            paragraphProperties.textAlign?.let { align ->
                val align = OdtConvertUtil.odtAlignToZW(align)
                // Alignment values the converter cannot map leave the existing alignment in place.
                if (align != null) pStyle.paragraphAlignment = align
            }

            paragraphProperties.marginLeft?.let { ml ->
                pStyle.ml = OdtConvertUtil.odtLengthToInchesString(ml)
            }

            paragraphProperties.marginRight?.let { mr ->
                pStyle.rightMargin = OdtConvertUtil.odtLengthToInchesString(mr)
            }

            // Text indent / hanging indent
            paragraphProperties.textIndent?.let { ti ->
                val tiValue = OdtConvertUtil.odtLengthToInches(ti)
                // A negative ODT indent pulls the first line left, so -0.25in becomes
                // setHangingIndent(0.25). Zero or positive values are stored as a plain first-line
                // indent with an "in" suffix.
                if (tiValue < 0) {
                    setHangingIndent(Math.abs(tiValue), pStyle)
                } else {
                    pStyle.textIndent = "${tiValue}in"
                }
            }

            paragraphProperties.lineHeight?.let { lh ->
                val parsed = OdtConvertUtil.parseLineHeight(lh)
                if (parsed != null) {
                    var lineSpace = parsed.first
                    // Whatever rule parseLineHeight returns, values below 1.0 are raised, so 0.8
                    // becomes 1.0.
                    if (lineSpace < 1.0f) lineSpace = 1.0f
                    pStyle.lineSpace = lineSpace
                    pStyle.zwLineRule = parsed.second
                }
            }

            // fo:line-height-at-least maps to AtLeast in the ZW lineRule enum.
            paragraphProperties.lineHeightAtLeast?.let { h ->
                val value = OdtConvertUtil.odtLengthToPoints(h)
                // This runs after line-height, and line-spacing runs after this, so when several
                // are present the last positive one wins. For example, line-height plus
                // line-spacing ends as Exact. Zero or negative lengths change nothing.
                if (value > 0) {
                    pStyle.lineSpace = value.toFloat()
                    pStyle.zwLineRule = ZWLineRule.AtLeast
                }
            }

            // style:line-spacing maps to Exact in the ZW lineRule enum.
            paragraphProperties.lineSpacing?.let { s ->
                val value = OdtConvertUtil.odtLengthToPoints(s)
                if (value > 0) {
                    pStyle.lineSpace = value.toFloat()
                    pStyle.zwLineRule = ZWLineRule.Exact
                }
            }

            paragraphProperties.marginTop?.let { mt ->
                pStyle.spaceBeforeParagraph = OdtConvertUtil.odtLengthToPointsString(mt)
            }

            paragraphProperties.marginBottom?.let { mb ->
                pStyle.spaceAfterParagraph = OdtConvertUtil.odtLengthToPointsString(mb)
            }

            // Only "always" and "auto" are recognised: "auto" turns the flag off, and any other
            // value leaves it as it was.
            paragraphProperties.keepTogether?.let { kt ->
                if (kt == "always" || kt == "auto") {
                    pStyle.isKeepLinesTogether(kt == "always")
                }
            }

            paragraphProperties.keepWithNext?.let { kwn ->
                if (kwn == "always" || kwn == "auto") {
                    pStyle.isKeepWithNext(kwn == "always")
                }
            }

            // Only "page" is acted on, and the flag is never cleared here.
            paragraphProperties.breakBefore?.let { bb ->
                if (bb == "page") {
                    pStyle.isPageBreakBefore(true)
                }
            }

            // Missing or non-numeric counts read as 0, so widows "2" with no orphans enables
            // control while "1" and "1" do not. The flag is never turned off here.
            val widows = paragraphProperties.widows?.toIntOrNull() ?: 0
            val orphans = paragraphProperties.orphans?.toIntOrNull() ?: 0
            if (widows > 1 || orphans > 1) {
                pStyle.isWindowOrphan(true)
            }

            // Borders
            applyBorders(paragraphProperties, pStyle)

            // Background color
            paragraphProperties.backgroundColor?.let { bgColor ->
                if (bgColor != "transparent") {
                    // "transparent" is skipped so an inherited background survives.
                    pStyle.backgroundColor = OdtConvertUtil.odtColorToZW(bgColor)
                }
            }

            // style:writing-mode mapped to ZWDirection.
            when (paragraphProperties.writingMode) {
                "lr" -> pStyle.direction = ZWDirection.ltr
                "rl" -> pStyle.direction = ZWDirection.rtl
                "lr-tb" -> pStyle.direction = ZWDirection.ltr
                "rl-tb" -> pStyle.direction = ZWDirection.rtl
                else -> {
                    // other modes or null leave the direction unchanged
                }
            }

            // Tab stops
            paragraphProperties.tabStops?.tabStops?.forEachIndexed { index, tabStop ->
                val tabPoints = tabStop.toZWTabPoints(index.toString())
                // Stops without a position are skipped, so the ids, which are zero-based list
                // indices, can have gaps.
                if (tabPoints != null) {
                    pStyle.addTabs(tabPoints)
                }
            }
        } catch (e: Exception) {
            // Attributes applied before the failure remain on the returned style.
            logger.printError("Exception while processing paragraph properties", e)
        }
        return pStyle
    }

    /**
     * Set hanging indent on paragraph style.
     */
    fun setHangingIndent(hangingIndent: Double, paraStyle: PStyle) {
        try {
            // Existing padding is first folded into the margin so the old text edge is known. With
            // ml 1in and pl 0.5in, ml becomes 1.5in.
            if (paraStyle.ml != null && paraStyle.pl != null) {
                val ml = paraStyle.ml!!.removeSuffix("in").toDoubleOrNull() ?: 0.0
                val pl = paraStyle.pl!!.removeSuffix("in").toDoubleOrNull() ?: 0.0
                paraStyle.ml = "${ml + pl}in"
            }
            // The hanging amount becomes the padding and its negation the first-line indent, so
            // the first line starts at the margin.
            paraStyle.pl = "${hangingIndent}in"
            paraStyle.ti = "${-1 * hangingIndent}in"
            // pl is non-null here, so this depends only on ml. Continuing the example with a
            // 0.25in hang: ml becomes 1.25in, pl 0.25in and ti -0.25in. Wrapped lines stay at
            // 1.5in. If ml was null, it stays null, and unparsable values count as 0.
            if (paraStyle.ml != null && paraStyle.pl != null) {
                val ml = paraStyle.ml!!.removeSuffix("in").toDoubleOrNull() ?: 0.0
                val pl = paraStyle.pl!!.removeSuffix("in").toDoubleOrNull() ?: 0.0
                paraStyle.ml = "${ml - pl}in"
            }
        } catch (e: Exception) {
            logger.printError("Exception in setHangingIndent", e)
        }
    }

    /**
     * Apply border properties to paraStyle:
     * - fo:border sets all sides
     * - fo:border-top/bottom/left/right override specific sides
     */
    @PublishedApi
    internal fun applyBorders(properties: OdtParagraphProperties, pStyle: PStyle) {
        // Built lazily so the style's border is replaced only when at least one side parses.
        var zwBorders: ZWBorders? = null

        // Creates the borders lazily and applies the setter when the side has a parsable border
        fun applyBorderSide(borderStr: String?, setter: ZWBorders.(ZWBorderValue) -> Unit) {
            // "none" and unparsable strings leave the side as set so far rather than clearing it.
            if (borderStr != null && borderStr != "none") {
                val border = OdtConvertUtil.parseOdtBorder(borderStr)
                if (border != null) {
                    if (zwBorders == null) {
                        zwBorders = ZWBorders()
                    }
                    zwBorders!!.setter(border)
                }
            }
        }

        // Set all sides if fo:border is present
        applyBorderSide(properties.border) { b ->
            top = b
            bottom = b
            left = b
            right = b
        }

        // Override individual sides
        applyBorderSide(properties.borderTop) { top = it }

        applyBorderSide(properties.borderBottom) { bottom = it }

        // Because "none" is skipped, fo:border plus border-left "none" still leaves the left side
        // with the all-sides value.
        applyBorderSide(properties.borderLeft) { left = it }

        applyBorderSide(properties.borderRight) { right = it }

        // Without any parsed side, the style's existing border is kept.
        zwBorders?.let { pStyle.border = it }
    }

    /**
     * Exposes the member extension as an ordinary function taking the element explicitly.
     */
    internal fun toZWTabPoints(tabStop: OdtTabStopElement, id: String): ZWTabPoints? = tabStop.toZWTabPoints(id)

    @PublishedApi
    internal fun OdtTabStopElement.toZWTabPoints(id: String): ZWTabPoints? {
        // A tab stop without a position cannot be placed, so it yields null and the caller drops
        // it.
        val pos = position ?: return null
        val point = OdtConvertUtil.odtLengthToInchesString(pos)
        // Any type other than "center" or "right", including null, maps to left.
        val align = when (type) {
            "center" -> ZWAlignmentType.center.value
            "right" -> ZWAlignmentType.right.value
            else -> ZWAlignmentType.left.value
        }
        // "dotted" and "dot" share the dot leader, "solid" maps to underscore, and anything else
        // gives no leader.
        val leader = when (leaderStyle) {
            "dotted", "dot" -> ZWLeader.dot.value
            "dash" -> ZWLeader.dash.value
            "solid" -> ZWLeader.underscore.value
            else -> ZWLeader.none.value
        }
        return ZWTabPoints(id, point, align, leader)
    }

    /**
     * Process outline level property.
     * Sets pStyle.outline.
     */
    fun processOutlineLevel(outlineLevel: String?, pStyle: PStyle) {
        // Null or non-integer levels leave the current outline value unchanged.
        val level = outlineLevel?.toIntOrNull()
        if (level != null) {
            pStyle.outline = level
        }
    }
}

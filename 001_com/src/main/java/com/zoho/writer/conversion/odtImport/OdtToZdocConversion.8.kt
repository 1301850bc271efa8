package com.zoho.writer.conversion.odtImport

import com.zoho.writer.conversion.DocumentImport
import com.zoho.writer.conversion.odtImport.model.OdtHeading
import com.zoho.writer.conversion.odtImport.model.OdtListItem
import com.zoho.writer.conversion.odtImport.model.OdtParagraph
import com.zoho.writer.conversion.odtImport.model.OdtSerialList
import com.zoho.writer.conversion.odtImport.model.OdtSerialTable
import com.zoho.writer.conversion.odtImport.model.OdtStyleStore
import com.zoho.writer.conversion.odtImport.propertyFillers.OdtTablePropertyFiller
import com.zoho.writer.docTree.nodes.ZWRoot
import com.zoho.writer.docTree.styles.PStyle
import com.zoho.writer.docTree.styles.ZWDirection
import com.zoho.writer.docTree.styles.ZWLineRule
import com.zoho.writer.docTree.styles.ZWListParaStyle
import com.zoho.writer.docTree.styles.ZWParaStyle
import kotlin.math.abs

/**
 * ODT → ZDoc conversion producing model nodes directly.
 */
class OdtToZdocConversion : DocumentImport {

    // ── Core state ──
    private val styleStore: OdtStyleStore = OdtStyleStore()                         // Stores resolved ODT styles used for style lookups.

    /**
     * processListItemFromModel only reads the top entry; it never pushes or pops here.
     */
    private val listStack: MutableList<ListContext> = mutableListOf()      // Stack of active list contexts; the top entry represents the current nesting level.

    // ── Property fillers ──
    lateinit var tablePropertyFiller: OdtTablePropertyFiller       // Converts tables for the converter.

    /**
     * Null whenever no paragraph's inline content is being processed.
     */
    private var currentParagraphStyleName: String? = null

    /**
     * Process a single list item from the parsed ODT model.
     * Uses pre-parsed child models to create paragraphs with proper list styles.
     */
    private suspend fun processListItemFromModel(
        item: OdtListItem,
        section: ZWRoot,
        headerFooterFileName: String?,
        listStyleName: String?,
        level: Int,
        isFirstItem: Boolean
    ) {
        // Passed to the resolver only for the item's first paragraph or heading.
        val itemStartValue = item.startValue
        var isFirstParagraph = true
        // Read once, before any child is processed, so every paragraph in this item uses the same
        // resolvedNumId even if a nested list below changes listStack. An empty stack gives null.
        val currentParentCtx = listStack.lastOrNull()
        val resolvedNumId = currentParentCtx?.resolvedNumId

        for (child in item.children) {
            when (child) {
                is OdtParagraph -> {
                    val styleName = child.styleName
                    val zwParagraph = section.createParagraph()

                    // Apply direct properties
                    applyParagraphStyle(zwParagraph, styleName)

                    // For the first paragraph, apply list formatting
                    if (isFirstParagraph) {
                        // Only the first paragraph or heading of an item gets list formatting;
                        // later ones are continuation paragraphs with just their own style. A null
                        // result leaves the paragraph unlisted.
                        val resolved = resolveListDataForItem(
                            resolvedNumId = resolvedNumId,
                            listStyleName = listStyleName,
                            level = level,
                            itemStartValue = itemStartValue,
                            isFirstItem = isFirstItem
                        )

                        if (resolved != null) {
                            // Read before the style object is replaced on the next line, because
                            // the new list style does not carry over the hd value that
                            // applyParagraphStyle set; it comes back as styleId below.
                            val savedHd = zwParagraph.style.hd
                            zwParagraph.style = ZWListParaStyle(resolved)
                            if (styleName != null) {
                                val odtStyle = styleStore.getStyle(styleName)
                                val paragraphProperties = odtStyle?.paragraphProperties
                                if (paragraphProperties != null) {
                                    // Apply the style's paragraph properties on top of the list style
                                    val filler = paragraphPropertyFiller
                                    // This cast is outside the try, so a list style that is not a
                                    // PStyle throws out of this method instead of being logged.
                                    val pStyle = zwParagraph.style as PStyle
                                    // Any failure stops the remaining properties. Those already
                                    // set stay on pStyle, and the text properties below are still
                                    // applied.
                                    try {
                                        paragraphProperties.textAlign?.let { align ->
                                            OdtConvertUtil.odtAlignToZW(align)?.let { pStyle.setParagraphAlignment(it) }
                                        }
                                        paragraphProperties.marginLeft?.let {
                                            pStyle.setMl(OdtConvertUtil.odtLengthToInchesString(it))
                                        }
                                        paragraphProperties.marginRight?.let {
                                            pStyle.setRightMargin(OdtConvertUtil.odtLengthToInchesString(it))
                                        }
                                        paragraphProperties.textIndent?.let { textIndent ->
                                            val indentInches = OdtConvertUtil.odtLengthToInches(textIndent)
                                            // A negative ODT indent becomes a hanging indent of
                                            // the same size; -0.25in gives a 0.25 hanging indent,
                                            // while 0.5 is written as "0.5in".
                                            if (indentInches < 0.0) {
                                                filler.setHangingIndent(abs(indentInches), pStyle)
                                            } else {
                                                pStyle.setTextIndent("${indentInches}in")
                                            }
                                        }
                                        // Parsed values below 1.0 are raised to 1.0; 0.8 becomes
                                        // 1.0.
                                        paragraphProperties.lineHeight?.let { lineHeight ->
                                            OdtConvertUtil.parseLineHeight(lineHeight)?.let { (value, rule) ->
                                                pStyle.setLineSpace(if (value < 1.0f) 1.0f else value)
                                                pStyle.setZWLineRule(rule)
                                            }
                                        }
                                        // The three spacing blocks run in this order, so when
                                        // several are present the later one wins: lineSpacing
                                        // (Exact) over lineHeightAtLeast (AtLeast) over
                                        // lineHeight.
                                        paragraphProperties.lineHeightAtLeast?.let { minHeight ->
                                            val points = OdtConvertUtil.odtLengthToPoints(minHeight)
                                            // A zero or negative minimum is ignored, so any
                                            // spacing set above stays.
                                            if (points > 0.0) {
                                                pStyle.setLineSpace(points.toFloat())
                                                pStyle.setZWLineRule(ZWLineRule.AtLeast)
                                            }
                                        }
                                        // A zero or negative spacing is ignored, so any earlier
                                        // line rule stays.
                                        paragraphProperties.lineSpacing?.let { spacing ->
                                            val points = OdtConvertUtil.odtLengthToPoints(spacing)
                                            if (points > 0.0) {
                                                pStyle.setLineSpace(points.toFloat())
                                                pStyle.setZWLineRule(ZWLineRule.Exact)
                                            }
                                        }
                                        paragraphProperties.marginTop?.let {
                                            pStyle.setSpaceBeforeParagraph(OdtConvertUtil.odtLengthToPointsString(it))
                                        }
                                        paragraphProperties.marginBottom?.let {
                                            pStyle.setSpaceAfterParagraph(OdtConvertUtil.odtLengthToPointsString(it))
                                        }
                                        // Only "always" and "auto" are mapped ("auto" turns the
                                        // flag off); any other value leaves it as it was.
                                        paragraphProperties.keepTogether?.let { keepTogether ->
                                            if (keepTogether == "always" || keepTogether == "auto") {
                                                pStyle.isKeepLinesTogether(keepTogether == "always")
                                            }
                                        }
                                        paragraphProperties.keepWithNext?.let { keepWithNext ->
                                            if (keepWithNext == "always" || keepWithNext == "auto") {
                                                pStyle.isKeepWithNext(keepWithNext == "always")
                                            }
                                        }
                                        // Only "page" sets the flag; nothing here ever clears it.
                                        paragraphProperties.breakBefore?.let { breakBefore ->
                                            if (breakBefore == "page") {
                                                pStyle.isPageBreakBefore(true)
                                            }
                                        }
                                        // Enabled if either count is above 1; a missing or
                                        // non-numeric value counts as 0. widows="2" turns it on,
                                        // widows="1" with no orphans does not.
                                        val widowOrphanEnabled = (paragraphProperties.widows?.toIntOrNull() ?: 0) > 1 ||
                                            (paragraphProperties.orphans?.toIntOrNull() ?: 0) > 1
                                        if (widowOrphanEnabled) {
                                            pStyle.isWindowOrphan(true)
                                        }
                                        filler.applyBorders(paragraphProperties, pStyle)
                                        // "transparent" is skipped, so no background is set at
                                        // all.
                                        paragraphProperties.backgroundColor?.let { bgColor ->
                                            if (bgColor != "transparent") {
                                                pStyle.setBackgroundColor(OdtConvertUtil.odtColorToZW(bgColor))
                                            }
                                        }
                                        // Writing modes other than these four leave the direction
                                        // unchanged.
                                        paragraphProperties.writingMode?.let { writingMode ->
                                            when (writingMode) {
                                                "lr", "lr-tb" -> pStyle.setDirection(ZWDirection.ltr)
                                                "rl", "rl-tb" -> pStyle.setDirection(ZWDirection.rtl)
                                            }
                                        }
                                        // Tab stops are named by their position ("0", "1", ...). A
                                        // stop that toZWTabPoints cannot convert is dropped
                                        // without shifting the names of the rest.
                                        paragraphProperties.tabStops?.tabStops?.forEachIndexed { index, tabStop ->
                                            filler.toZWTabPoints(tabStop, index.toString())?.let { pStyle.addTabs(it) }
                                        }
                                    } catch (e: Exception) {
                                        filler.logger.printError("Exception while processing paragraph properties", e)
                                    }
                                    zwParagraph.style = pStyle as ZWParaStyle
                                }
                                // Resolved whether or not the style had paragraph properties, and
                                // it replaces ts entirely.
                                val resolvedTextProps = styleStore.resolveTextProperties(styleName)
                                if (resolvedTextProps != null) {
                                    zwParagraph.style.ts = textPropertyFiller.getTextStyle(resolvedTextProps)
                                }
                            }
                            // Clear the indents and keep the saved hd value as the style id
                            zwParagraph.style.ml = null
                            zwParagraph.style.ti = null
                            zwParagraph.style.pl = null
                            // With no saved value, the styleId that came with the list style is
                            // kept.
                            if (savedHd != null) {
                                zwParagraph.style.styleId = savedHd
                            }
                        }
                        isFirstParagraph = false
                    }

                    // Set only while this paragraph's inline children are processed, so inline
                    // handling can see the enclosing paragraph's style; it is null again
                    // afterwards.
                    currentParagraphStyleName = styleName
                    processInlineChildrenFromModel(child.children, zwParagraph, section, headerFooterFileName)
                    currentParagraphStyleName = null
                }

                is OdtHeading -> {
                    val styleName = child.styleName
                    val zwParagraph = section.createParagraph()
                    applyParagraphStyle(zwParagraph, styleName)

                    // Same list handling as the paragraph branch above; a change to one should be
                    // made to both.
                    if (isFirstParagraph) {
                        val resolved = resolveListDataForItem(
                            resolvedNumId = resolvedNumId,
                            listStyleName = listStyleName,
                            level = level,
                            itemStartValue = itemStartValue,
                            isFirstItem = isFirstItem
                        )

                        if (resolved != null) {
                            val savedHd = zwParagraph.style.hd
                            zwParagraph.style = ZWListParaStyle(resolved)
                            if (styleName != null) {
                                val odtStyle = styleStore.getStyle(styleName)
                                val paragraphProperties = odtStyle?.paragraphProperties
                                if (paragraphProperties != null) {
                                    // Apply the style's paragraph properties on top of the list style
                                    val filler = paragraphPropertyFiller
                                    val pStyle = zwParagraph.style as PStyle
                                    try {
                                        paragraphProperties.textAlign?.let { align ->
                                            OdtConvertUtil.odtAlignToZW(align)?.let { pStyle.setParagraphAlignment(it) }
                                        }
                                        paragraphProperties.marginLeft?.let {
                                            pStyle.setMl(OdtConvertUtil.odtLengthToInchesString(it))
                                        }
                                        paragraphProperties.marginRight?.let {
                                            pStyle.setRightMargin(OdtConvertUtil.odtLengthToInchesString(it))
                                        }
                                        paragraphProperties.textIndent?.let { textIndent ->
                                            val indentInches = OdtConvertUtil.odtLengthToInches(textIndent)
                                            if (indentInches < 0.0) {
                                                filler.setHangingIndent(abs(indentInches), pStyle)
                                            } else {
                                                pStyle.setTextIndent("${indentInches}in")
                                            }
                                        }
                                        paragraphProperties.lineHeight?.let { lineHeight ->
                                            OdtConvertUtil.parseLineHeight(lineHeight)?.let { (value, rule) ->
                                                pStyle.setLineSpace(if (value < 1.0f) 1.0f else value)
                                                pStyle.setZWLineRule(rule)
                                            }
                                        }
                                        paragraphProperties.lineHeightAtLeast?.let { minHeight ->
                                            val points = OdtConvertUtil.odtLengthToPoints(minHeight)
                                            if (points > 0.0) {
                                                pStyle.setLineSpace(points.toFloat())
                                                pStyle.setZWLineRule(ZWLineRule.AtLeast)
                                            }
                                        }
                                        paragraphProperties.lineSpacing?.let { spacing ->
                                            val points = OdtConvertUtil.odtLengthToPoints(spacing)
                                            if (points > 0.0) {
                                                pStyle.setLineSpace(points.toFloat())
                                                pStyle.setZWLineRule(ZWLineRule.Exact)
                                            }
                                        }
                                        paragraphProperties.marginTop?.let {
                                            pStyle.setSpaceBeforeParagraph(OdtConvertUtil.odtLengthToPointsString(it))
                                        }
                                        paragraphProperties.marginBottom?.let {
                                            pStyle.setSpaceAfterParagraph(OdtConvertUtil.odtLengthToPointsString(it))
                                        }
                                        paragraphProperties.keepTogether?.let { keepTogether ->
                                            if (keepTogether == "always" || keepTogether == "auto") {
                                                pStyle.isKeepLinesTogether(keepTogether == "always")
                                            }
                                        }
                                        paragraphProperties.keepWithNext?.let { keepWithNext ->
                                            if (keepWithNext == "always" || keepWithNext == "auto") {
                                                pStyle.isKeepWithNext(keepWithNext == "always")
                                            }
                                        }
                                        paragraphProperties.breakBefore?.let { breakBefore ->
                                            if (breakBefore == "page") {
                                                pStyle.isPageBreakBefore(true)
                                            }
                                        }
                                        val widowOrphanEnabled = (paragraphProperties.widows?.toIntOrNull() ?: 0) > 1 ||
                                            (paragraphProperties.orphans?.toIntOrNull() ?: 0) > 1
                                        if (widowOrphanEnabled) {
                                            pStyle.isWindowOrphan(true)
                                        }
                                        filler.applyBorders(paragraphProperties, pStyle)
                                        paragraphProperties.backgroundColor?.let { bgColor ->
                                            if (bgColor != "transparent") {
                                                pStyle.setBackgroundColor(OdtConvertUtil.odtColorToZW(bgColor))
                                            }
                                        }
                                        paragraphProperties.writingMode?.let { writingMode ->
                                            when (writingMode) {
                                                "lr", "lr-tb" -> pStyle.setDirection(ZWDirection.ltr)
                                                "rl", "rl-tb" -> pStyle.setDirection(ZWDirection.rtl)
                                            }
                                        }
                                        paragraphProperties.tabStops?.tabStops?.forEachIndexed { index, tabStop ->
                                            filler.toZWTabPoints(tabStop, index.toString())?.let { pStyle.addTabs(it) }
                                        }
                                    } catch (e: Exception) {
                                        filler.logger.printError("Exception while processing paragraph properties", e)
                                    }
                                    zwParagraph.style = pStyle as ZWParaStyle
                                }
                                val resolvedTextProps = styleStore.resolveTextProperties(styleName)
                                if (resolvedTextProps != null) {
                                    zwParagraph.style.ts = textPropertyFiller.getTextStyle(resolvedTextProps)
                                }
                            }
                            // Clear the indents and keep the saved hd value as the style id
                            zwParagraph.style.ml = null
                            zwParagraph.style.ti = null
                            zwParagraph.style.pl = null
                            if (savedHd != null) {
                                zwParagraph.style.styleId = savedHd
                            }
                        }
                        isFirstParagraph = false
                    }

                    // The outline level is set after the list style replaces the paragraph style,
                    // so it is not lost. A missing or non-numeric level leaves outline untouched.
                    val headingLevel = child.outlineLevel?.toIntOrNull()
                    if (headingLevel != null) {
                        zwParagraph.style.outline = headingLevel
                    }

                    currentParagraphStyleName = styleName
                    processInlineChildrenFromModel(child.children, zwParagraph, section, headerFooterFileName)
                    currentParagraphStyleName = null
                }

                is OdtSerialList -> {
                    // A nested list does not clear isFirstParagraph. If an item starts with a list
                    // or table, the first paragraph after it still takes this item's list
                    // formatting.
                    processListFromModel(child, section, headerFooterFileName)
                }

                is OdtSerialTable -> {
                    // tablePropertyFiller is lateinit and must be assigned before a list
                    // containing a table is converted, or this access throws.
                    tablePropertyFiller.processTableFromModel(child, section, headerFooterFileName)
                }

            }
        }
    }

}

package com.zoho.writer.conversion.odtImport

import com.zoho.writer.conversion.DocumentImport
import com.zoho.writer.conversion.odtImport.model.OdtStyleStore
import com.zoho.writer.docTree.nodes.ZWContentSection
import com.zoho.writer.docTree.nodes.ZWParagraph
import com.zoho.writer.docTree.nodes.ZWRoot
import com.zoho.writer.docTree.styles.ZWDirection
import com.zoho.writer.docTree.styles.ZWLineRule
import nl.adaptivity.xmlutil.XmlReader

class OdtToZdocConversion(private val styleStore: OdtStyleStore) : DocumentImport {
    private lateinit var currentContentSection: ZWContentSection

    /**
     * Process a heading element.
     *
     * Outside headers and footers a page break is checked for based on the
     * heading's style name; the heading's style and outline level are applied
     * before its children are processed.
     */
    private suspend fun processHeading(reader: XmlReader, section: ZWRoot, headerFooterFileName: String) {
        val styleName = getAttributeValue(reader, "style-name")
        val outlineLevel = getAttributeValue(reader, "outline-level")

        // Check for page break
        val effectiveSection = if (headerFooterFileName.isEmpty()) {
            // The page-break check runs before currentContentSection is read, so the paragraph
            // goes into whichever section is current after the check. Header and footer headings
            // skip the check and use the given section.
            checkForPageBreak(styleName)
            currentContentSection
        } else section

        val zwParagraph = effectiveSection.createParagraph()

        // Apply paragraph style (including heading properties)
        applyParagraphStyle(zwParagraph, styleName)

        // Apply outline level from the heading element (overrides style default)
        outlineLevel?.toIntOrNull()?.let { level ->
            zwParagraph.style.outline = level
            // Map outline level to heading StyleId
            val headingStyleId = "h$level"
            // The outline level is stored for any integer, including 0 or values above 6, but
            // styleId changes only for levels 1 to 6.
            if (level in 1..6) {
                zwParagraph.style.styleId = level
            }
        }

        // Process the heading's children
        processParagraphChildren(reader, zwParagraph, effectiveSection, headerFooterFileName)
    }

    /**
     * Apply a named paragraph style's properties to the paragraph.
     */
    private fun applyParagraphStyle(zwParagraph: ZWParagraph, styleName: String?) {
        // With no name or an unknown style, nothing is applied, including text properties, outline
        // level and styleId.
        val name = styleName ?: return
        val odtStyle = styleStore.getStyle(name) ?: return
        // The resolved id is used only at the end. For example, "h2" sets styleId to 2, and an id
        // that does not parse as an integer after stripping a leading "h" leaves styleId
        // unchanged.
        val zwStyleId = resolveZWStyleId(name)

        // Apply ODT attributes as first-class properties on PStyle
        // Failures are logged rather than propagated
        val props = odtStyle.paragraphProperties
        if (props != null) {
            val pStyle = zwParagraph.style
            // A failure on any property skips every property after it in this block, while those
            // already set stay on pStyle.
            try {
                // Text alignment
                props.textAlign?.let { align ->
                    OdtConvertUtil.odtAlignToZW(align)?.let { pStyle.setParagraphAlignment(it) }
                }

                // Margins
                props.marginLeft?.let { pStyle.ml = OdtConvertUtil.odtLengthToInchesString(it) }
                props.marginRight?.let { pStyle.setRightMargin(OdtConvertUtil.odtLengthToInchesString(it)) }

                // First-line indent (hanging indent)
                props.textIndent?.let { textIndent ->
                    val indentInches = OdtConvertUtil.odtLengthToInches(textIndent)
                    // A negative indent becomes a hanging indent of its absolute value, so -0.25
                    // inches hangs by 0.25. Zero and positive values become a first-line indent
                    // such as "0.5in".
                    if (indentInches < 0) {
                        paragraphPropertyFiller.setHangingIndent(kotlin.math.abs(indentInches), pStyle)
                    } else {
                        pStyle.setTextIndent("${indentInches}in")
                    }
                }

                // Line spacing
                props.lineHeight?.let { lh ->
                    OdtConvertUtil.parseLineHeight(lh)?.let { (spacing, rule) ->
                        pStyle.setLineSpace(if (spacing < 1f) 1f else spacing)
                        pStyle.setZWLineRule(rule)
                    }
                }
                // At-least and exact spacing come after lineHeight, so a positive value replaces
                // it. Exact wins over at-least when both are present. The proportional lineHeight
                // above is floored at 1.
                props.lineHeightAtLeast?.let { lha ->
                    val pts = OdtConvertUtil.odtLengthToPoints(lha)
                    if (pts > 0) {
                        pStyle.setLineSpace(pts.toFloat())
                        pStyle.setZWLineRule(ZWLineRule.AtLeast)
                    }
                }
                props.lineSpacing?.let { ls ->
                    val pts = OdtConvertUtil.odtLengthToPoints(ls)
                    if (pts > 0) {
                        pStyle.setLineSpace(pts.toFloat())
                        pStyle.setZWLineRule(ZWLineRule.Exact)
                    }
                }

                // Paragraph spacing (fo:margin-top/margin-bottom → space before/after)
                props.marginTop?.let { pStyle.setSpaceBeforeParagraph(OdtConvertUtil.odtLengthToPointsString(it)) }
                props.marginBottom?.let { pStyle.setSpaceAfterParagraph(OdtConvertUtil.odtLengthToPointsString(it)) }

                // Keep together
                props.keepTogether?.let { keep ->
                    if (keep == "always" || keep == "auto") pStyle.isKeepLinesTogether(keep == "always")
                }
                // Only "always" and "auto" change the flag, for both keep settings. Any other
                // value leaves the existing setting untouched.
                props.keepWithNext?.let { keep ->
                    if (keep == "always" || keep == "auto") pStyle.isKeepWithNext(keep == "always")
                }

                // Page break before
                props.breakBefore?.let { br ->
                    if (br == "page") pStyle.isPageBreakBefore(true)
                }

                // Widow/orphan control
                val widows = props.widows?.toIntOrNull() ?: 0
                // Unparseable counts read as 0. Control is switched on when either count exceeds
                // 1, for example widows 2 and orphans 0, and is never switched off here.
                val orphans = props.orphans?.toIntOrNull() ?: 0
                if (widows > 1 || orphans > 1) pStyle.isWindowOrphan(true)

                // Paragraph borders
                paragraphPropertyFiller.applyBorders(props, pStyle)

                // Background color
                props.backgroundColor?.let { bg ->
                    if (bg != "transparent") pStyle.setBackgroundColor(OdtConvertUtil.odtColorToZW(bg))
                }

                // BiDi (writing mode)
                props.writingMode?.let { wm ->
                    when (wm) {
                        "lr", "lr-tb" -> pStyle.setDirection(ZWDirection.ltr)
                        "rl", "rl-tb" -> pStyle.setDirection(ZWDirection.rtl)
                    }
                }

                // Tab stops
                props.tabStops?.tabStops?.let { tabElements ->
                    tabElements.forEachIndexed { index, tab ->
                        val tabPoint = paragraphPropertyFiller.toZWTabPoints(tab, index.toString())
                        // Tabs that cannot be converted are skipped. Each tab's index in the
                        // original list is passed as a string.
                        if (tabPoint != null) {
                            pStyle.addTabs(tabPoint)
                        }
                    }
                }
            } catch (e: Exception) {
                // Individual property failures must not kill the entire style application
                paragraphPropertyFiller.logger.printError("Exception while processing paragraph properties", e)
            }
            zwParagraph.style = pStyle

            // Margins not set on the style itself are taken from its inheritance chain
            if (props.marginTop == null || props.marginBottom == null
                || props.marginLeft == null || props.marginRight == null
            ) {
                // Inherited margins fill only the sides the style leaves unset. They are applied
                // even if the block above failed, but never when the style has no paragraph
                // properties at all.
                styleStore.resolveParagraphProperties(name)?.let { resolvedProps ->
                    if (props.marginTop == null) {
                        resolvedProps.marginTop?.let {
                            zwParagraph.style.setSpaceBeforeParagraph(OdtConvertUtil.odtLengthToPointsString(it))
                        }
                    }
                    if (props.marginBottom == null) {
                        resolvedProps.marginBottom?.let {
                            zwParagraph.style.setSpaceAfterParagraph(OdtConvertUtil.odtLengthToPointsString(it))
                        }
                    }
                    if (props.marginLeft == null) {
                        resolvedProps.marginLeft?.let {
                            zwParagraph.style.ml = OdtConvertUtil.odtLengthToInchesString(it)
                        }
                    }
                    if (props.marginRight == null) {
                        resolvedProps.marginRight?.let {
                            zwParagraph.style.setRightMargin(OdtConvertUtil.odtLengthToInchesString(it))
                        }
                    }
                }
            }
        }

        // Apply font properties — merge across inheritance chain to get the TRUE effective value
        val resolvedTextProps = styleStore.resolveTextProperties(name)
        // The text style is replaced as a whole by the chain-merged properties.
        resolvedTextProps?.let { zwParagraph.style.ts = textPropertyFiller.getTextStyle(it) }

        // Outline level from default attributes (fallback)
        val outlineLevel = odtStyle.defaultOutlineLevel ?: resolveOutlineLevel(name)
        // The style's own default outline level takes precedence, and ancestors are consulted only
        // when it is absent.
        outlineLevel?.let { paragraphPropertyFiller.processOutlineLevel(it, zwParagraph.style) }


        // Map style name to ZW StyleId
        zwStyleId?.let { styleId ->
            // A heading style id such as "h1" maps to its numeric StyleId
            styleId.removePrefix("h").toIntOrNull()?.let { level ->
                zwParagraph.style.styleId = level
            }
        }

    }

    /**
     * Walks from the style up through its parents and returns the id of the nearest style found in
     * paraStyleIdMap. Blank names, a missing style or a parent cycle give null.
     */
    private fun resolveZWStyleId(styleName: String?): String? {
        val name = styleName ?: return null
        if (name.isBlank()) return null

        val visited = mutableSetOf<String>()
        var current: String? = name
        // The visited set stops the walk on a parent cycle instead of looping forever.
        while (current != null && current !in visited) {
            visited.add(current)
            val uuid = stylesFiller.paraStyleIdMap[current]
            if (uuid != null) return uuid
            current = styleStore.getStyle(current)?.parentStyleName
        }
        return null
    }

    /**
     * Resolve outline level through the style inheritance chain.
     */
    private fun resolveOutlineLevel(styleName: String?): String? {
        // The nearest style with a default outline level wins. A name missing from the store ends
        // the walk with null.
        val visited = mutableSetOf<String>()
        var currentName: String? = styleName
        while (currentName != null && currentName !in visited) {
            visited.add(currentName)
            val odtStyle = styleStore.getStyle(currentName)
            odtStyle?.defaultOutlineLevel?.let { return it }
            currentName = odtStyle?.parentStyleName
        }
        return null
    }

    /**
     * Resolve master page name by walking the style inheritance chain.
     */
    private fun resolveMasterPageName(styleName: String?): String? {
        val visited = mutableSetOf<String>()
        var currentName: String? = styleName
        while (currentName != null && currentName !in visited) {
            visited.add(currentName)
            val odtStyle = styleStore.getStyle(currentName)
            val mp = odtStyle?.masterPageName
            // An empty master page name counts as unset, so the walk continues to the parent.
            if (!mp.isNullOrEmpty()) return mp
            currentName = odtStyle?.parentStyleName
        }
        return null
    }

    /**
     * Resolve break-before through the style inheritance chain.
     */
    private fun resolveBreakBefore(styleName: String?): String? {
        val visited = mutableSetOf<String>()
        var currentName: String? = styleName
        while (currentName != null && currentName !in visited) {
            visited.add(currentName)
            val odtStyle = styleStore.getStyle(currentName)
            val bb = odtStyle?.paragraphProperties?.breakBefore
            // Any non-null value, not only "page", ends the walk. A nearer non-page break-before
            // therefore hides a page break set on an ancestor.
            if (bb != null) return bb
            currentName = odtStyle?.parentStyleName
        }
        return null
    }
}

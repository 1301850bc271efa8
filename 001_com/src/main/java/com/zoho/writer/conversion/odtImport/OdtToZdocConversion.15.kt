package com.zoho.writer.conversion.odtImport

import com.zoho.writer.conversion.DocumentImport
import com.zoho.writer.conversion.odtImport.model.OdtStyleStore
import com.zoho.writer.conversion.odtImport.propertyFillers.OdtTablePropertyFiller
import com.zoho.writer.docTree.nodes.ZWRoot
import com.zoho.writer.docTree.styles.PStyle
import com.zoho.writer.docTree.styles.ZWDirection
import com.zoho.writer.docTree.styles.ZWLineRule
import com.zoho.writer.docTree.styles.ZWListParaStyle
import com.zoho.writer.docTree.styles.ZWParaStyle

import nl.adaptivity.xmlutil.EventType
import nl.adaptivity.xmlutil.XmlReader

class OdtToZdocConversion(private val styleStore: OdtStyleStore) : DocumentImport {

    lateinit var tablePropertyFiller: OdtTablePropertyFiller

    private suspend fun processListItem(
        reader: XmlReader,
        section: ZWRoot,
        headerFooterFileName: String?,
        listStyleName: String?,
        level: Int
    ) {
        var insideMismatchElement = false
        var emptyItem = true
        // A start-value that is not a number becomes null, as if the attribute were absent.
        val itemStartValue = getAttributeValue(reader, "start-value")?.toIntOrNull()
        // The reader must be on the list-item start tag here. Every end tag read at this depth or
        // shallower ends the item.
        val listItemDepth = reader.depth
        var event: EventType? = null
        while (true) {
            // The event variable holds only what this loop itself last read, not what child
            // handlers read. After a child element it is still START_ELEMENT, so this check fails
            // and reading resumes with the next sibling. Only an END_ELEMENT read here can end the
            // item.
            if (insideMismatchElement) {
                // Stop at the end tag that closes this list item
                if (event == EventType.END_ELEMENT && reader.depth <= listItemDepth) break
                insideMismatchElement = false
            } else {
                if (!reader.hasNext()) break
                event = reader.next()
                when (event) {
                    EventType.START_ELEMENT -> {
                        val eventLocalName = reader.localName
                        when (eventLocalName) {
                            "p", "h" -> {
                                val styleRef = getAttributeValue(reader, "style-name")
                                val zwParagraph = section.createParagraph()
                                applyParagraphStyle(zwParagraph, styleRef)

                                // Apply list styling to the item's first paragraph
                                if (emptyItem) {
                                    val listStyleData = listPropertyFiller.getListStyleData(
                                        listStyleName, level, itemStartValue
                                    )
                                    if (listStyleData != null) {
                                        // Read before the style is replaced, because the new list
                                        // style drops it. It is restored as the style id at the
                                        // end.
                                        val savedHd = zwParagraph.style.hd
                                        zwParagraph.style.ts
                                        // This replaces everything applyParagraphStyle set, which
                                        // is why the paragraph style's own properties are applied
                                        // again below.
                                        zwParagraph.style = ZWListParaStyle(listStyleData)

                                        // Re-apply the paragraph style's own properties over the list style
                                        if (styleRef != null) {
                                            val paraStyle = styleStore.getStyle(styleRef)
                                            if (paraStyle?.paragraphProperties != null) {
                                                val filler = paragraphPropertyFiller
                                                val props = paraStyle.paragraphProperties
                                                // The list style must be a PStyle. This cast sits
                                                // outside the try, so a failure here is not caught.
                                                val ps = zwParagraph.style as PStyle
                                                if (props != null) {
                                                    // An exception stops the remaining properties but is
                                                    // only logged. The partly filled style is still
                                                    // stored afterwards.
                                                    try {
                                                        // Apply alignment
                                                        if (props.textAlign != null) {
                                                            OdtConvertUtil.odtAlignToZW(props.textAlign)?.let {
                                                                ps.paragraphAlignment = it
                                                            }
                                                        }
                                                        if (props.marginLeft != null) {
                                                            ps.ml = OdtConvertUtil.odtLengthToInchesString(props.marginLeft)
                                                        }
                                                        if (props.marginRight != null) {
                                                            ps.rightMargin = OdtConvertUtil.odtLengthToInchesString(props.marginRight)
                                                        }
                                                        // A negative text indent becomes a hanging indent
                                                        if (props.textIndent != null) {
                                                            // Example: -0.25in gives a 0.25in hanging indent,
                                                            // and 0.5in gives a textIndent of "0.5in".
                                                            val indentInches = OdtConvertUtil.odtLengthToInches(props.textIndent)
                                                            if (indentInches < 0.0) {
                                                                filler.setHangingIndent(Math.abs(indentInches), ps)
                                                            } else {
                                                                ps.textIndent = "${indentInches}in"
                                                            }
                                                        }
                                                        // Apply line spacing from the paragraph's own style
                                                        if (props.lineHeight != null) {
                                                            OdtConvertUtil.parseLineHeight(props.lineHeight)?.let { (m, rule) ->
                                                                ps.lineSpace = if (m < 1f) 1f else m
                                                                ps.zwLineRule = rule
                                                            }
                                                        }
                                                        // The order matters: a positive at-least height
                                                        // overrides the proportional one, and a positive
                                                        // exact spacing overrides both.
                                                        if (props.lineHeightAtLeast != null) {
                                                            val min = OdtConvertUtil.odtLengthToPoints(props.lineHeightAtLeast)
                                                            if (min > 0) {
                                                                ps.lineSpace = min.toFloat()
                                                                ps.zwLineRule = ZWLineRule.AtLeast
                                                            }
                                                        }
                                                        if (props.lineSpacing != null) {
                                                            val spacing = OdtConvertUtil.odtLengthToPoints(props.lineSpacing)
                                                            if (spacing > 0) {
                                                                ps.lineSpace = spacing.toFloat()
                                                                ps.zwLineRule = ZWLineRule.Exact
                                                            }
                                                        }
                                                        if (props.marginTop != null) {
                                                            ps.spaceBeforeParagraph = OdtConvertUtil.odtLengthToPointsString(props.marginTop)
                                                        }
                                                        if (props.marginBottom != null) {
                                                            ps.spaceAfterParagraph = OdtConvertUtil.odtLengthToPointsString(props.marginBottom)
                                                        }
                                                        val keepTogether = props.keepTogether
                                                        // Only "always" and "auto" are mapped, with "auto"
                                                        // turning the flag off. Any other value keeps the
                                                        // list style's setting.
                                                        if (keepTogether == "always" || keepTogether == "auto") {
                                                            ps.isKeepLinesTogether(keepTogether == "always")
                                                        }
                                                        val keepWithNext = props.keepWithNext
                                                        if (keepWithNext == "always" || keepWithNext == "auto") {
                                                            ps.isKeepWithNext(keepWithNext == "always")
                                                        }
                                                        if (props.breakBefore == "page") {
                                                            ps.isPageBreakBefore(true)
                                                        }
                                                        // A missing or non-numeric count counts as 0. For
                                                        // example widows="2" enables the control and
                                                        // widows="1" does not.
                                                        val widowOrphanEnabled = (props.widows?.toIntOrNull() ?: 0) > 1 ||
                                                            (props.orphans?.toIntOrNull() ?: 0) > 1
                                                        if (widowOrphanEnabled) {
                                                            ps.isWindowOrphan(true)
                                                        }
                                                        filler.applyBorders(props, ps)
                                                        val bgColor = props.backgroundColor
                                                        // Transparent leaves the list style's background in
                                                        // place.
                                                        if (bgColor != null && bgColor != "transparent") {
                                                            ps.backgroundColor = OdtConvertUtil.odtColorToZW(bgColor)
                                                        }
                                                        // Writing modes other than these leave the direction
                                                        // unchanged.
                                                        when (props.writingMode) {
                                                            "lr", "lr-tb" -> ps.direction = ZWDirection.ltr
                                                            "rl", "rl-tb" -> ps.direction = ZWDirection.rtl
                                                        }
                                                        // The tab's position in the list is used as its id.
                                                        props.tabStops?.tabStops?.forEachIndexed { index, tabStop ->
                                                            filler.toZWTabPoints(tabStop, index.toString())?.let {
                                                                ps.addTabs(it)
                                                            }
                                                        }
                                                    } catch (e: Exception) {
                                                        filler.logger.printError("Exception while processing paragraph properties", e)
                                                    }
                                                }
                                                zwParagraph.style = ps as ZWParaStyle
                                            }
                                            // Apply paragraph style's text properties
                                            val textProps = styleStore.resolveTextProperties(styleRef)
                                            if (textProps != null) {
                                                zwParagraph.style.ts = textPropertyFiller.getTextStyle(textProps)
                                            }
                                        }
                                        // Clear left margin, text indent and padding-left
                                        zwParagraph.style.ml = null
                                        zwParagraph.style.ti = null
                                        zwParagraph.style.pl = null
                                        if (savedHd != null) zwParagraph.style.styleId = savedHd
                                    }
                                    // Set even when no list style data was found, so later
                                    // paragraphs of this item never get list styling.
                                    emptyItem = false
                                }

                                // Apply outline-level for headings
                                if (reader.localName == "h") {
                                    val outlineLevel = getAttributeValue(reader, "outline-level")
                                    if (outlineLevel != null) {
                                        // An outline level that is not a number is ignored.
                                        outlineLevel.toIntOrNull()?.let { zwParagraph.style.outline = it }
                                    }
                                }

                                // This consumes the paragraph's content, so the loop continues
                                // after it.
                                processParagraphChildren(reader, zwParagraph, section, headerFooterFileName)
                                insideMismatchElement = true
                            }
                            "list" -> {
                                processList(reader, section, headerFooterFileName)
                                insideMismatchElement = true
                            }
                            "table" -> {
                                tablePropertyFiller.processTable(reader, section, headerFooterFileName)
                                insideMismatchElement = true
                            }
                            else -> {
                                // Unknown elements are skipped as a whole, content included.
                                skipElement(reader)
                                insideMismatchElement = true
                            }
                        }
                    }
                    else -> {
                        // Text and end tags go through the end-of-item check above before reading
                        // continues.
                        insideMismatchElement = true
                    }
                }
            }
        }
    }

}

package com.zoho.writer.conversion.odtImport

import com.zoho.writer.conversion.DocumentImport
import com.zoho.writer.conversion.getRandomNumber
import com.zoho.writer.conversion.odtImport.propertyFillers.OdtImagePropertyFiller
import com.zoho.writer.docTree.nodes.ZWParagraph
import com.zoho.writer.docTree.nodes.ZWRoot
import com.zoho.writer.docTree.styles.ZWFieldType
import com.zoho.writer.docTree.styles.ZWLinkTextStyle
import com.zoho.writer.docTree.styles.ZWLinkType
import com.zoho.writer.docTree.styles.ZWTextStyle
import nl.adaptivity.xmlutil.EventType
import nl.adaptivity.xmlutil.XmlReader

/**
 * Converts ODT (ODF Text) documents to ZDoc format.
 */
class OdtToZdocConversion : DocumentImport {

    lateinit var imagePropertyFiller: OdtImagePropertyFiller

    private val listStack = mutableListOf<ListContext>()
    // Set while the importer is inside a text:table-of-content
    private var isInsideToc = false

    private suspend fun processHyperlink(
        reader: XmlReader,
        zwParagraph: ZWParagraph,
        section: ZWRoot,
        headerFooterFileName: String
    ) {
        val href = getAttributeValue(reader, "href")?.takeUnless { hasScriptScheme(it) }
        val randomId = getRandomNumber(6)

        // Determine link type based on href and TOC context
        val linkType = when {
            isInsideToc -> ZWLinkType.bookmark
            href?.startsWith("mailto:") == true -> ZWLinkType.email
            href?.startsWith("#") == true -> ZWLinkType.bookmark
            else -> ZWLinkType.url
        }

        // Format URL based on link type
        val formattedUrl = if (isInsideToc || linkType == ZWLinkType.bookmark) {
            href?.removePrefix("#") ?: ""
        } else {
            // Other hrefs are passed through as-is
            href ?: ""
        }

        val zwHyperLink = zwParagraph.createHyperLinkStart(randomId, formattedUrl, linkType)
        zwHyperLink.style.setUrl(formattedUrl)
        if (isInsideToc) {
            zwHyperLink.style.setTooltip("")
            zwHyperLink.style.setTarget("_blank")
        } else {
            zwHyperLink.style.setTooltip(formattedUrl)
        }

        val depth = reader.depth
        while (reader.hasNext()) {
            val eventType = reader.next()
           when(eventType){
                EventType.TEXT, EventType.CDSECT -> {
                    val text = reader.text
                    if (text.isNotEmpty()) {
                        val zwText = zwParagraph.createText(text)
                        val style = ZWLinkTextStyle(urlType = linkType.value)
                        style.setUrl(formattedUrl)
                        // Empty string for TOC link tooltips
                        style.setTooltip(if (isInsideToc) "" else formattedUrl)
                        zwText.style = style
                    }
                }

                EventType.START_ELEMENT -> {
                    val localName = reader.localName
                    when (localName) {
                        "span" -> {
                            // Hyperlinks may wrap text in text:span with its own style;
                            // that span style is merged into the link text style.
                            val spanStyleName = getAttributeValue(reader, "style-name")
                            processHyperlinkSpan(reader, zwParagraph, spanStyleName, linkType.value, formattedUrl)
                        }
                        "line-break" -> {
                            zwParagraph.createLineBreak()
                        }
                        "tab" -> {
                            zwParagraph.createTab()
                        }
                        "frame" -> {
                            imagePropertyFiller.processFrame(reader, zwParagraph, headerFooterFileName)
                        }
                        else -> {
                            val style = ZWLinkTextStyle(urlType = linkType.value)
                            style.setUrl(formattedUrl)
                            extractTextContent(reader, zwParagraph, style as ZWTextStyle)
                        }
                    }
                }

                EventType.END_ELEMENT -> {
                    if (reader.depth <= depth) break
                }
                else -> {}
            }
        }
        zwParagraph.createFieldEnd(ZWFieldType.link,randomId)
    }

    private fun hasScriptScheme(href: String): Boolean {
        val normalized = href.filterNot { it.isWhitespace() || it.isISOControl() }.lowercase()
        return normalized.startsWith("javascript:") ||
            normalized.startsWith("vbscript:") ||
            normalized.startsWith("data:")
    }

    /**
     * Processes a text:span inside a text:a (hyperlink). The span's text style
     * properties are merged into the link text style.
     */
    private fun processHyperlinkSpan(
        reader: XmlReader,
        zwParagraph: ZWParagraph,
        spanStyleName: String?,
        linkType: Int,
        formattedUrl: String
    ) {
        val spanTextStyle = resolveHyperlinkSpanTextStyle(spanStyleName)
        val linkTextStyle = ZWLinkTextStyle(urlType = linkType).apply {
            setUrl(formattedUrl)
            setTooltip(if (isInsideToc) "" else formattedUrl)
        }
        // Merge font style props from the span onto the link text style
        spanTextStyle?.let { s ->
            s.char_sty?.let { linkTextStyle.setCharStyle(it) }
            s.ff?.let { linkTextStyle.setFontFamily(it) }
            s.size?.let { linkTextStyle.setFontSize(it) }
            s.fw?.let { linkTextStyle.fw = it }
            s.fs?.let { linkTextStyle.fs = it }
            s.fgc?.let { linkTextStyle.fgc = it }
            s.td?.let { linkTextStyle.td = it }
            s.bgc?.let { linkTextStyle.bgc = it }
        }

        val spanDepth = reader.depth
        while (reader.hasNext()) {
            val eventType = reader.next()
            when (eventType) {
                EventType.TEXT, EventType.CDSECT -> {
                    val text = reader.text
                    if (text.isNotEmpty()) {
                        val zwText = zwParagraph.createText(text)
                        zwText.style = linkTextStyle as ZWTextStyle
                    }
                }
                EventType.START_ELEMENT -> {
                    val localName = reader.localName
                    when (localName) {
                        "s" -> {
                            val count = getAttributeValue(reader, "c")?.toIntOrNull() ?: 1
                            val zwText = zwParagraph.createText(" ".repeat(count))
                            zwText.style = linkTextStyle as ZWTextStyle
                        }
                        "tab" -> zwParagraph.createTab()
                        "line-break" -> zwParagraph.createLineBreak()
                        else -> skipElement(reader)
                    }
                }
                EventType.END_ELEMENT -> {
                    if (reader.depth <= spanDepth) return
                }
                else -> {}
            }
        }
    }



    private suspend fun processList(
        reader: XmlReader,
        section: ZWRoot,
        headerFooterFileName: String
    ) {
        val listStyleName = getAttributeValue(reader, "style-name")
        val continueNumbering = getAttributeValue(reader, "continue-numbering") == "true"

        // Use the explicit style-name if present, otherwise inherit the parent list's style.
        val effectiveListStyleName = listStyleName ?: listStack.lastOrNull()?.listStyleName

        // Compute the nesting level for this list.
        // Level = 1-based depth (1 = top-level, 2 = nested, etc.)
        val currentLevel = listStack.size + 1
        listStack.add(ListContext(effectiveListStyleName, currentLevel, continueNumbering))

        val listDepth = reader.depth
        while (reader.hasNext()) {
            val eventType = reader.next()

            if (eventType == EventType.START_ELEMENT) {
                when (reader.localName) {
                    "list-item" -> {
                        // Pass currentLevel so nested list items are created at the correct level
                        processListItem(reader, section, headerFooterFileName, effectiveListStyleName, currentLevel)
                    }
                    "list-header" -> {
                        processListHeader(reader, section,headerFooterFileName)
                    }
                }
            }

            if (eventType == EventType.END_ELEMENT && reader.depth <= listDepth) {
                break
            }
        }



        if (listStack.isNotEmpty()) {
            listStack.removeAt(listStack.lastIndex)
        }
    }

}

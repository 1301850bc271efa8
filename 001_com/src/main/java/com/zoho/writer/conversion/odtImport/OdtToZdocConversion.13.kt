package com.zoho.writer.conversion.odtImport

import com.zoho.writer.conversion.DocumentImport
import com.zoho.writer.conversion.getRandomString
import com.zoho.writer.docTree.nodes.ZWParagraph
import com.zoho.writer.docTree.nodes.ZWRoot
import com.zoho.writer.docTree.styles.ZWFontVariant
import com.zoho.writer.docTree.styles.ZWTextStyle
import nl.adaptivity.xmlutil.EventType
import nl.adaptivity.xmlutil.XmlReader

class OdtToZdocConversion : DocumentImport {

    private suspend fun processSpan(reader: XmlReader, zwParagraph: ZWParagraph, section: ZWRoot, headerFooterFileName: String?) {
        val styleName = getAttributeValue(reader, "style-name")
        val textStyle = resolveSpanTextStyle(styleName)

        if (styleName != null) {
            val style = styleStore.getStyle(styleName)
            if (textPropertyFiller.isHiddenText(style?.textProperties)) {
                skipElement(reader)
                return
            }
        }

        val spanDepth = reader.depth

        while (reader.hasNext()) {
            when (reader.next()) {
                EventType.END_ELEMENT -> {
                    // Stop once the closing tag of this span is reached
                    if (reader.depth <= spanDepth) return
                }
                EventType.TEXT, EventType.CDSECT -> {
                    val text = reader.text.trimEnd(' ', '\t', '\n', '\r')
                    if (text.isNotEmpty()) {
                        val tempText = zwParagraph.createText(text)

                        if (textStyle != null) {
                            tempText.style = textStyle
                        }

                        if (tempText.style.fv == ZWFontVariant.allCaps.value) {
                            tempText.setCaps()
                        }
                    }
                }
                EventType.START_ELEMENT -> {
                    when (reader.localName) {
                        "annotation" -> {
                            annotationPropertyFiller.processAnnotation(reader, zwParagraph)
                        }
                        "annotation-end" -> {
                            annotationPropertyFiller.processAnnotationEnd(reader, zwParagraph)
                        }
                        "database-display" -> autoFieldFiller.processFieldElement(reader, zwParagraph)
                        "date" -> autoFieldFiller.processFieldElement(reader, zwParagraph)
                        "time" -> autoFieldFiller.processFieldElement(reader, zwParagraph)
                        "a" -> processHyperlink(reader, zwParagraph, section, headerFooterFileName)
                        "s" -> {
                            val countStr = getAttributeValue(reader, "c")
                            val count = countStr?.toIntOrNull() ?: 1
                            val tempLetterSpace = zwParagraph.createText(" ".repeat(count))
                            if (textStyle != null) {
                                tempLetterSpace.style = textStyle
                            }
                        }
                        "span" -> processSpan(reader, zwParagraph, section, headerFooterFileName)
                        "tab" -> {
                            zwParagraph.createTab()
                        }
                        "line-break" -> {
                            zwParagraph.createLineBreak()
                        }
                        "frame" -> {
                            imagePropertyFiller.processFrame(reader, zwParagraph, headerFooterFileName)
                        }
                        "connector" -> {
                            imagePropertyFiller.processConnector(reader, zwParagraph)
                        }
                        "note" -> {
                            notesPropertyFiller.processNote(reader, zwParagraph)
                        }
                        "bookmark-start" -> {
                            val bookmarkName = getAttributeValue(reader, "name")
                            if (bookmarkName != null && !bookmarkName.startsWith("_GoBack")) {
                                val uniqueId = getRandomString(6)
                                val id = if (bookmarkName.startsWith("_Toc")) "toc_$uniqueId" else uniqueId
                                bookmarkIds[bookmarkName] = id
                                zwParagraph.createBookmarkStart(id = id, name = bookmarkName)
                            }
                        }
                        "bookmark-end" -> {
                            val bookmarkName = getAttributeValue(reader, "name")
                            if (bookmarkName != null) {
                                val id = bookmarkIds[bookmarkName]
                                if (id != null) {
                                    zwParagraph.createBookmarkEnd(id = id, name = bookmarkName)
                                }
                            }
                        }
                        "creation-date", "creation-time", "modification-date",
                        "modification-time", "author-name", "initial-creator",
                        "creator", "page-number", "page-count", "file-name" -> {
                            autoFieldFiller.processFieldElement(reader, zwParagraph)
                        }
                        else -> {
                            extractTextContent(reader, zwParagraph, textStyle)
                        }
                    }
                }
                else -> {}
            }
        }
    }

    private fun resolveSpanTextStyle(styleName: String?): ZWTextStyle? {
        if (styleName == null) return null

        val charStyleId = stylesFiller.charStyleIdMap[styleName]
        if (charStyleId != null) {
            val style = ZWTextStyle()
            style.charStyle = charStyleId
            return style
        }

        val styleElement = styleStore.getStyle(styleName) ?: return null
        val finalTextProperties = styleStore.resolveTextPropertiesInParagraphContext(styleName, currentParagraphStyleName)
        return if (finalTextProperties != null)
            textPropertyFiller.getTextStyle(finalTextProperties) else null
    }

    private fun resolveHyperlinkSpanTextStyle(styleName: String?): ZWTextStyle? {
        if (styleName == null) return null
        val charStyleId = stylesFiller.charStyleIdMap[styleName]
        if (charStyleId != null) {
            val finalTextProperties = styleStore.resolveTextProperties(styleName)
            return if (finalTextProperties != null)
                textPropertyFiller.getTextStyle(finalTextProperties) else null
        }
        val styleElement = styleStore.getStyle(styleName) ?: return null
        val finalTextProperties = styleStore.resolveTextPropertiesInParagraphContext(styleName, currentParagraphStyleName)
        return if (finalTextProperties != null)
            textPropertyFiller.getTextStyle(finalTextProperties) else null
    }

    private fun isHyperlinkCharStyleName(styleName: String): Boolean {
        val normalized = styleName.replace("_20_", " ")
        return normalized.equals("Internet Link", ignoreCase = true) ||
                normalized.equals("Visited Internet Link", ignoreCase = true) ||
                normalized.equals("Hyperlink", ignoreCase = true)
    }

}

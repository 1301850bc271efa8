package com.zoho.writer.conversion.odtImport

import com.zoho.writer.conversion.DocumentImport
import com.zoho.writer.conversion.getRandomString
import com.zoho.writer.conversion.odtImport.model.OdtAnnotation
import com.zoho.writer.conversion.odtImport.model.OdtAnnotationEnd
import com.zoho.writer.conversion.odtImport.model.OdtBookmark
import com.zoho.writer.conversion.odtImport.model.OdtBookmarkEnd
import com.zoho.writer.conversion.odtImport.model.OdtBookmarkStart
import com.zoho.writer.conversion.odtImport.model.OdtChangeEnd
import com.zoho.writer.conversion.odtImport.model.OdtChangeMarker
import com.zoho.writer.conversion.odtImport.model.OdtChangeStart
import com.zoho.writer.conversion.odtImport.model.OdtConnector
import com.zoho.writer.conversion.odtImport.model.OdtCustomShape
import com.zoho.writer.conversion.odtImport.model.OdtFieldNode
import com.zoho.writer.conversion.odtImport.model.OdtFrame
import com.zoho.writer.conversion.odtImport.model.OdtHeading
import com.zoho.writer.conversion.odtImport.model.OdtHyperlink
import com.zoho.writer.conversion.odtImport.model.OdtInlineNode
import com.zoho.writer.conversion.odtImport.model.OdtLineBreak
import com.zoho.writer.conversion.odtImport.model.OdtNote
import com.zoho.writer.conversion.odtImport.model.OdtParagraph
import com.zoho.writer.conversion.odtImport.model.OdtSoftPageBreak
import com.zoho.writer.conversion.odtImport.model.OdtSpace
import com.zoho.writer.conversion.odtImport.model.OdtSpan
import com.zoho.writer.conversion.odtImport.model.OdtTab
import com.zoho.writer.conversion.odtImport.model.OdtTableFormula
import com.zoho.writer.conversion.odtImport.model.OdtTextContent
import com.zoho.writer.docTree.nodes.ZWContentSection
import com.zoho.writer.docTree.nodes.ZWParagraph
import com.zoho.writer.docTree.nodes.ZWRoot
import com.zoho.writer.docTree.styles.TCStyle
import com.zoho.writer.docTree.styles.ZWTextStyle
import com.zoho.writer.ds.ZWArrayList

/*
 * Converts ODT paragraphs, headings and inline nodes into ZWDoc paragraphs, text and
 * tracked-change styling.
 */
class OdtToZdocConversion : DocumentImport {

    private var currentParagraphStyleName: String? = null

    private var bookmarkIds: MutableMap<String, String> = mutableMapOf()

    private val trackChangeMap = mutableMapOf<String, TrackChangeData>()

    private val activeInsertionTcActions = mutableMapOf<String, ZWArrayList<TCStyle>>() // changeId → tc styles

    private lateinit var currentContentSection: ZWContentSection

    private suspend fun processParagraphFromModel(para: OdtParagraph, section: ZWRoot, headerFooterFileName: String) {
        val styleName = para.styleName
        val effectiveSection = if (headerFooterFileName.isEmpty()) {
            checkForPageBreak(styleName)
            currentContentSection
        } else section
        val zwParagraph = effectiveSection.createParagraph()

        applyParagraphStyle(zwParagraph, styleName)

        currentParagraphStyleName = styleName
        processInlineChildrenFromModel(para.children, zwParagraph, effectiveSection, headerFooterFileName)
        currentParagraphStyleName = null
    }

    private suspend fun processHeadingFromModel(heading: OdtHeading, section: ZWRoot, headerFooterFileName: String) {
        val styleName = heading.styleName
        val effectiveSection = if (headerFooterFileName.isEmpty()) {
            checkForPageBreak(styleName)
            currentContentSection
        } else section
        val zwParagraph = effectiveSection.createParagraph()

        applyParagraphStyle(zwParagraph, styleName)

        val outlineLevel = heading.outlineLevel?.toIntOrNull()
        if (outlineLevel != null) {
            zwParagraph.style.setOutline(outlineLevel)
            if (outlineLevel in 1..6) {
                zwParagraph.style.setStyleId(outlineLevel)
            }
        }

        currentParagraphStyleName = styleName
        processInlineChildrenFromModel(heading.children, zwParagraph, effectiveSection, headerFooterFileName)
        currentParagraphStyleName = null
    }

    private suspend fun processInlineChildrenFromModel(
        children: List<OdtInlineNode>,
        zwParagraph: ZWParagraph,
        section: ZWRoot,
        headerFooterFileName: String
    ) {
        for (child in children) {
            processInlineNodeFromModel(child, zwParagraph, section, headerFooterFileName)
        }
    }

    private suspend fun processInlineNodeFromModel(
        node: OdtInlineNode,
        zwParagraph: ZWParagraph,
        section: ZWRoot,
        headerFooterFileName: String,
        inheritedStyle: ZWTextStyle? = null
    ) {
        when (node) {
            is OdtTextContent -> {
                val text = node.text
                if (text.isNotEmpty()) {
                    val zwText = zwParagraph.createText(text)
                    if (inheritedStyle != null) {
                        zwText.style = inheritedStyle
                    } else {
                        val paragraphTs = zwParagraph.style.ts
                        if (paragraphTs != null) {
                            zwText.style = paragraphTs
                        }
                    }
                    val tcActions = getCurrentTcActions()
                    if (tcActions != null) {
                        zwText.style.tc = tcActions
                    }
                }
            }

            is OdtSpan -> {
                processSpanFromModel(node, zwParagraph, section, headerFooterFileName)
            }

            is OdtTab -> {
                zwParagraph.createTab()
            }

            is OdtLineBreak -> {
                zwParagraph.createLineBreak()
            }

            is OdtSpace -> {
                val count = (node.count ?: 1).coerceAtLeast(0)
                val spaces = " ".repeat(count)
                val zwText = zwParagraph.createText(spaces)
                if (inheritedStyle != null) zwText.style = inheritedStyle
                val tcActions = getCurrentTcActions()
                if (tcActions != null) zwText.style.tc = tcActions
            }

            is OdtHyperlink -> {
                processHyperlinkFromModel(node, zwParagraph, section, headerFooterFileName)
            }

            is OdtNote -> {
                notesPropertyFiller.processNoteFromModel(node, zwParagraph)
            }

            is OdtAnnotation -> {
                annotationPropertyFiller.processAnnotationFromModel(node, zwParagraph)
            }

            is OdtAnnotationEnd -> {
                annotationPropertyFiller.processAnnotationEndFromModel(node, zwParagraph)
            }

            is OdtBookmark -> {
                val name = node.name
                if (name != null && !name.startsWith("_GoBack")) {
                    val id = getRandomString(6)
                    val prefixedId = if (name.startsWith("_Toc")) "toc_$id" else id
                    bookmarkIds[name] = prefixedId
                    zwParagraph.createBookmarkStart(id = prefixedId, name = name)
                    zwParagraph.createBookmarkEnd(id = prefixedId, name = name)
                }
            }

            is OdtBookmarkStart -> {
                val name = node.name
                if (name != null && !name.startsWith("_GoBack")) {
                    val id = getRandomString(6)
                    val prefixedId = if (name.startsWith("_Toc")) "toc_$id" else id
                    bookmarkIds[name] = prefixedId
                    zwParagraph.createBookmarkStart(id = prefixedId, name = name)
                }
            }

            is OdtBookmarkEnd -> {
                val name = node.name
                if (name != null) {
                    val id = bookmarkIds[name]
                    if (id != null) {
                        zwParagraph.createBookmarkEnd(id = id, name = name)
                    }
                }
            }

            is OdtFrame -> {
                imagePropertyFiller.processFrameFromModel(node, zwParagraph, headerFooterFileName)
            }

            is OdtConnector -> {
                imagePropertyFiller.processConnectorFromModel(node, zwParagraph)
            }

            is OdtCustomShape -> {
                imagePropertyFiller.processCustomShapeFromModel(node, zwParagraph)
            }

            is OdtSoftPageBreak -> {
                // Skipped
            }

            is OdtChangeStart -> {
                val changeId = node.changeId
                if (changeId != null) {
                    val info = trackChangeMap[changeId]
                    if (info != null) {
                        val tcActions = createTcActions(info)
                        if (tcActions != null) {
                            activeInsertionTcActions[changeId] = tcActions
                        }
                    }
                }
            }

            is OdtChangeEnd -> {
                val changeId = node.changeId
                if (changeId != null) {
                    activeInsertionTcActions.remove(changeId)
                }
            }

            is OdtChangeMarker -> {
                val changeId = node.changeId
                if (changeId != null) {
                    processDeletionMarker(changeId, zwParagraph)
                }
            }

            is OdtFieldNode -> {
                autoFieldFiller.processFieldFromModel(node, zwParagraph)
            }

            is OdtTableFormula -> {
                val displayText = node.displayText.trim()
                if (displayText.isNotEmpty()) {
                    zwParagraph.createText(displayText)
                }
            }
        }
    }
}

package com.zoho.writer.conversion.odtImport

import com.zoho.writer.conversion.DocumentImport
import com.zoho.writer.conversion.MultiplatformOptions
import com.zoho.writer.conversion.getRandomNumber
import com.zoho.writer.conversion.odtImport.model.OdtBodyChildNode
import com.zoho.writer.conversion.odtImport.model.OdtCustomShape
import com.zoho.writer.conversion.odtImport.model.OdtFrame
import com.zoho.writer.conversion.odtImport.model.OdtHeading
import com.zoho.writer.conversion.odtImport.model.OdtHyperlink
import com.zoho.writer.conversion.odtImport.model.OdtInlineNode
import com.zoho.writer.conversion.odtImport.model.OdtLineBreak
import com.zoho.writer.conversion.odtImport.model.OdtParagraph
import com.zoho.writer.conversion.odtImport.model.OdtSpace
import com.zoho.writer.conversion.odtImport.model.OdtSpan
import com.zoho.writer.conversion.odtImport.model.OdtTab
import com.zoho.writer.conversion.odtImport.model.OdtTableFormula
import com.zoho.writer.conversion.odtImport.model.OdtTextContent
import com.zoho.writer.conversion.odtImport.model.OdtTrackedChanges
import com.zoho.writer.conversion.odtImport.propertyFillers.OdtImagePropertyFiller
import com.zoho.writer.conversion.utils.msDateToZWDate
import com.zoho.writer.docTree.nodes.ZWDocument
import com.zoho.writer.docTree.nodes.ZWParagraph
import com.zoho.writer.docTree.nodes.ZWRoot
import com.zoho.writer.docTree.styles.TCStyle
import com.zoho.writer.docTree.styles.TCType
import com.zoho.writer.docTree.styles.ZWFieldType
import com.zoho.writer.docTree.styles.ZWLinkTextStyle
import com.zoho.writer.docTree.styles.ZWLinkType
import com.zoho.writer.docTree.styles.ZWTCStyle
import com.zoho.writer.ds.ZWArrayList

class OdtToZdocConversion(
    private val option: MultiplatformOptions,
    private val logger: OdtImportLogger
) : DocumentImport {
    private lateinit var zwDocument: ZWDocument

    lateinit var imagePropertyFiller: OdtImagePropertyFiller

    private var isInsideToc = false

    // --- Tracked changes support ---
    private val trackChangeMap = mutableMapOf<String, TrackChangeData>()

    // Active tracked-change actions during insertion processing
    private val activeInsertionTcActions = mutableMapOf<String, ZWArrayList<TCStyle>>()

    data class TrackChangeData(
        val type: String,           // "insertion" or "deletion"
        val author: String? = null,
        val date: String? = null,
        val deletedContent: List<OdtBodyChildNode>? = null
    )

    // =========================================================================
    // Tracked changes
    // =========================================================================

    /**
     * Parse all changed-region elements to build trackChangeMap.
     */
    private fun parseTrackedChanges(trackedChanges: OdtTrackedChanges) {
        for (cr in trackedChanges.changedRegions) {
            val id = cr.xmlId ?: cr.textId ?: continue
            val insertion = cr.insertion
            val deletion = cr.deletion
            when {
                insertion != null -> {
                    val ci = insertion.changeInfo
                    trackChangeMap[id] = TrackChangeData(
                        type = "insertion",
                        author = ci?.creator?.text,
                        date = ci?.date?.text
                    )
                }
                deletion != null -> {
                    val d = deletion
                    val ci = d.changeInfo
                    trackChangeMap[id] = TrackChangeData(
                        type = "deletion",
                        author = ci?.creator?.text,
                        date = ci?.date?.text,
                        deletedContent = if (d.children.isNotEmpty()) d.children else null
                    )
                }
            }
        }
        logger.printInfo("Parsed ${trackChangeMap.size} tracked changes")
    }

    /**
     * Create tracked change actions list from a TrackChangeData entry.
     */
    private fun createTcActions(info: TrackChangeData): ZWArrayList<TCStyle>? {
        val type = if (info.type == "insertion") TCType.ins else TCType.del
        val date = info.date?.let { msDateToZWDate(it, option.userTimeZone) } ?: 0L
        val author = info.author ?: return null
        val zuid = zwDocument.getUserId(author) ?: return null
        val list = ZWArrayList<TCStyle>()
        list.add(ZWTCStyle(type, date, zuid))
        return list
    }

    /**
     * Get current tracked change actions, merged from all active insertions.
     */
    private fun getCurrentTcActions(): ZWArrayList<TCStyle>? {
        if (activeInsertionTcActions.isEmpty()) return null
        val tcActions = ZWArrayList<TCStyle>()
        activeInsertionTcActions.values.forEach { tcActions.addAll(it) }
        return tcActions
    }

    /**
     * Process a deletion marker - insert deleted content with tracked change properties.
     */
    private fun processDeletionMarker(changeId: String, zwParagraph: ZWParagraph) {
        val changeInfo = trackChangeMap[changeId] ?: return
        if (changeInfo.type != "deletion") return
        val tcActions = createTcActions(changeInfo) ?: return
        val deletedContent = changeInfo.deletedContent ?: return

        for (node in deletedContent) {
            when (node) {
                is OdtParagraph -> {
                    insertDeletedParagraphText(node.children, tcActions, zwParagraph)
                }
                is OdtHeading -> {
                    insertDeletedParagraphText(node.children, tcActions, zwParagraph)
                }
                else -> {}
            }
        }
    }

    /**
     * Insert deleted paragraph text with tracked change actions.
     */
    private fun insertDeletedParagraphText(children: List<OdtInlineNode>,
                                           tcActions: ZWArrayList<TCStyle>,
                                           zwParagraph: ZWParagraph) {
        for (child in children) {
            when (child) {
                is OdtTextContent -> {
                    // Simple text - set tc on text style
                    if (child.text.isNotEmpty()) {
                        val zwText = zwParagraph.createText(child.text)
                        zwText.style.tc = tcActions
                    }
                }
                is OdtSpan -> {
                    insertDeletedParagraphText(child.children, tcActions, zwParagraph)
                }
                is OdtSpace -> {
                    val count = child.count ?: 1
                    // Create text for spaces with tc
                    val zwText = zwParagraph.createText(" ".repeat(count))
                    zwText.style.tc = tcActions
                }
                is OdtTab -> {
                    zwParagraph.createTab()
                }
                is OdtLineBreak -> {
                    zwParagraph.createLineBreak()
                }
                else -> {}
            }
        }
    }

    // =========================================================================
    // Hyperlink Processing
    // =========================================================================

    private suspend fun processHyperlinkFromModel(hyperlink: OdtHyperlink, zwParagraph: ZWParagraph, section: ZWRoot, headerFooterFileName: String?) {
        val href = hyperlink.href
        val zlinkId = getRandomNumber(6)
        val linkType: ZWLinkType = when {
            isInsideToc -> ZWLinkType.bookmark
            else -> when {
                href?.startsWith("mailto:") == true -> ZWLinkType.email
                href?.startsWith("#") == true -> ZWLinkType.bookmark
                else -> ZWLinkType.url
            }
        }
        val linkUrl: String = when {
            isInsideToc -> href?.removePrefix("#") ?: ""
            else -> when (linkType) {
                ZWLinkType.bookmark -> href?.removePrefix("#") ?: ""
                else -> href ?: ""
            }
        }
        val zwHyperLink = zwParagraph.createHyperLinkStart(zlinkId, linkUrl, linkType)
        zwHyperLink.style.url = linkUrl
        if (isInsideToc) {
            zwHyperLink.style.tooltip = ""
            zwHyperLink.style.target = "_blank"
        } else {
            zwHyperLink.style.tooltip = linkUrl
        }

        for (child in hyperlink.children) {
            when (child) {
                is OdtTextContent -> {
                    if (child.text.isNotEmpty()) {
                        val zwText = zwParagraph.createText(child.text)
                        zwText.style = ZWLinkTextStyle(linkType = linkType.value).also {
                            it.url = linkUrl
                            it.tooltip = if (isInsideToc) "" else linkUrl
                        }
                    }
                }
                is OdtSpan -> {
                    val baseStyle = resolveHyperlinkSpanTextStyle(child.styleName)
                    processHyperlinkSpanFromModel(child, zwParagraph, baseStyle, linkType.value, linkUrl)
                }
                is OdtFrame -> {
                    imagePropertyFiller.processFrameFromModel(child, zwParagraph, headerFooterFileName)
                }
                is OdtCustomShape -> {
                    imagePropertyFiller.processCustomShapeFromModel(child, zwParagraph)
                }
                is OdtTab -> {
                    zwParagraph.createTab()
                }
                is OdtLineBreak -> {
                    zwParagraph.createLineBreak()
                }
                is OdtTableFormula -> {
                    val text = child.displayText.trim()
                    if (text.isNotEmpty()) {
                        val zwText = zwParagraph.createText(text)
                        zwText.style = ZWLinkTextStyle(linkType = linkType.value).also {
                            it.url = linkUrl
                        }
                    }
                }
                is OdtTextContent -> {
                    val text = child.text
                    if (text.isNotEmpty()) {
                        val zwText = zwParagraph.createText(text)
                        zwText.style = ZWLinkTextStyle(linkType = linkType.value).also {
                            it.url = linkUrl
                        }
                    }
                }
            }
        }
        zwParagraph.createFieldEnd(ZWFieldType.link, zlinkId)
    }

}

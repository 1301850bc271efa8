package com.zoho.writer.conversion.odtImport

import co.touchlab.kermit.Logger
import com.zoho.writer.conversion.DocumentImport
import com.zoho.writer.conversion.getRandomString
import com.zoho.writer.conversion.odtImport.model.OdtStyleStore
import com.zoho.writer.docTree.nodes.ZWContentSection
import com.zoho.writer.docTree.nodes.ZWDocument
import com.zoho.writer.docTree.nodes.ZWParagraph
import com.zoho.writer.docTree.nodes.ZWRoot
import com.zoho.writer.docTree.nodes.ZWSection
import com.zoho.writer.docTree.styles.ZWBreakType
import nl.adaptivity.xmlutil.EventType
import nl.adaptivity.xmlutil.XmlReader

class OdtToZdocConversion : DocumentImport {
    
    private val logger = OdtImportLogger(isDebugMode = DebugConfig.IS_DEBUG)
    
    private lateinit var zwDocument: ZWDocument
    
    private val styleStore: OdtStyleStore = OdtStyleStore()
    
    private var bookmarkIds: MutableMap<String, String> = mutableMapOf()

    private lateinit var currentContentSection: ZWContentSection
    
    private lateinit var firstContentSection: ZWContentSection
    
    private var currentMasterPageName: String? = null

    private fun checkForPageBreak(styleName: String?) {
        if (styleName == null) return
        
        val breakBefore = resolveBreakBefore(styleName)
        val masterPageName = resolveMasterPageName(styleName)
        if (masterPageName != null && masterPageName != currentMasterPageName) {
            currentMasterPageName = masterPageName
            
            val isFirstContentSection = currentContentSection === firstContentSection
            val hasNoParagraphs = currentContentSection.children.isEmpty()
            
            if (isFirstContentSection && hasNoParagraphs) {
                try {
                    sectionPropertyFiller.applySectionProperty(currentContentSection, masterPageName)
                } catch (e: Exception) {
                    Logger.e("KMP_Import_ODT Exception updating first section properties on page break: ${e.message}")
                }
                logger.printInfo("Updated first content section with first paragraph's master page (masterPage: $masterPageName)")
            } else {
                val newSection = zwDocument.createContentSection()
                newSection.style.sectionId = getRandomString(6)
                
                try {
                    sectionPropertyFiller.applySectionProperty(newSection, masterPageName)
                } catch (e: Exception) {
                    Logger.e("KMP_Import_ODT Exception applying section properties on page break: ${e.message}")
                }
                
                newSection.style.breakTypeValue = when (breakBefore) {
                    "odd-page" -> 3
                    "even-page" -> 4
                    else -> 2
                }
                
                currentContentSection = newSection
                logger.printInfo("Created new content section for master page change (masterPage: $masterPageName)")
            }
            
            val masterPage = styleStore.getMasterPage(masterPageName)
            if (masterPage != null) {
                val nextMasterPageName = masterPage.nextStyleName
                val nextMasterPage = nextMasterPageName?.let { styleStore.getMasterPage(it) }
                val hasNextPage = nextMasterPageName != null
                val nextHasFirstPage = masterPage.hasHeaderFirst || masterPage.hasFooterFirst
                val useDefaultForFirstPage = hasNextPage && !nextHasFirstPage
                
                currentContentSection.style.headerIds?.clear()
                currentContentSection.style.footerIds?.clear()
                
                if (hasNextPage && nextMasterPage != null) {
                    val nextMasterPageNameStr = nextMasterPageName!!
                    val nextPageUseDefaultForFirst = nextMasterPage.let { 
                        it.nextStyleName != null && !it.hasHeaderFirst && !it.hasFooterFirst
                    }
                    
                    if (nextMasterPage.hasHeader) {
                        val headerId = if (nextPageUseDefaultForFirst) "${nextMasterPageNameStr}_header_first" else "${nextMasterPageNameStr}_header_default"
                        currentContentSection.style.headerIds?.add(headerId)
                    }
                    if (nextMasterPage.hasHeaderLeft) {
                        currentContentSection.style.headerIds?.add("${nextMasterPageNameStr}_header_even")
                    }
                    
                    if (nextMasterPage.hasFooter) {
                        val footerId = if (nextPageUseDefaultForFirst) "${nextMasterPageNameStr}_footer_first" else "${nextMasterPageNameStr}_footer_default"
                        currentContentSection.style.footerIds?.add(footerId)
                    }
                    if (nextMasterPage.hasFooterLeft) {
                        currentContentSection.style.footerIds?.add("${nextMasterPageNameStr}_footer_even")
                    }
                    
                    if (masterPage.hasHeader && useDefaultForFirstPage) {
                        currentContentSection.style.headerIds?.add("${masterPageName}_header_first")
                    }
                    if (masterPage.hasHeaderFirst && !useDefaultForFirstPage) {
                        currentContentSection.style.headerIds?.add("${masterPageName}_header_first")
                    }
                    if (masterPage.hasFooter && useDefaultForFirstPage) {
                        currentContentSection.style.footerIds?.add("${masterPageName}_footer_first")
                    }
                    if (masterPage.hasFooterFirst && !useDefaultForFirstPage) {
                        currentContentSection.style.footerIds?.add("${masterPageName}_footer_first")
                    }
                } else {
                    if (masterPage.hasHeader) {
                        val headerId = if (useDefaultForFirstPage) "${masterPageName}_header_first" else "${masterPageName}_header_default"
                        currentContentSection.style.headerIds?.add(headerId)
                    }
                    if (masterPage.hasHeaderLeft) {
                        currentContentSection.style.headerIds?.add("${masterPageName}_header_even")
                    }
                    if (masterPage.hasHeaderFirst && !useDefaultForFirstPage) {
                        currentContentSection.style.headerIds?.add("${masterPageName}_header_first")
                    }
                    
                    if (masterPage.hasFooter) {
                        val footerId = if (useDefaultForFirstPage) "${masterPageName}_footer_first" else "${masterPageName}_footer_default"
                        currentContentSection.style.footerIds?.add(footerId)
                    }
                    if (masterPage.hasFooterLeft) {
                        currentContentSection.style.footerIds?.add("${masterPageName}_footer_even")
                    }
                    if (masterPage.hasFooterFirst && !useDefaultForFirstPage) {
                        currentContentSection.style.footerIds?.add("${masterPageName}_footer_first")
                    }
                }
            }
        } else if (masterPageName == null && breakBefore == "column") {
            (currentContentSection as? ZWSection)?.createBreak(breakType = ZWBreakType.column)
        }
    }

    private suspend fun processParagraphChildren(
        reader: XmlReader,
        zwParagraph: ZWParagraph,
        section: ZWRoot,
        headerFooterFileName: String? = null
    ) {
        val depth = reader.depth
        
        while (reader.hasNext()) {
            val eventType = reader.next()
            
            when (eventType) {
                EventType.START_ELEMENT -> {
                    processInlineElement(reader, zwParagraph, section, headerFooterFileName)
                }
                
                EventType.TEXT, EventType.CDSECT -> {
                    val text = reader.text
                    val cleanedText = text.trimEnd(' ', '\t', '\n', '\r')
                    if (cleanedText.isNotEmpty()) {
                        val zwText = zwParagraph.createText(cleanedText)
                        // Apply the paragraph's text style to the new text
                        zwParagraph.style.ts?.let { ts -> zwText.setStyle(ts) }
                    }
                }
                
                EventType.END_ELEMENT -> {
                    if (reader.depth <= depth) {
                        break
                    }
                }
            }
        }
    }
    
    private suspend fun processInlineElement(
        reader: XmlReader,
        zwParagraph: ZWParagraph,
        section: ZWRoot,
        headerFooterFileName: String? = null
    ) {
        when (reader.localName) {
            "span" -> {
                processSpan(reader, zwParagraph, section, headerFooterFileName)
            }
            
            "s" -> {
                val countStr = getAttributeValue(reader, "c")
                val spaceCount = countStr?.toIntOrNull() ?: 1
                zwParagraph.createText(" ".repeat(spaceCount))
            }
            
            "line-break" -> {
                zwParagraph.createLineBreak()
            }
            
            "tab" -> {
                zwParagraph.createTab()
            }
            
            "a" -> {
                processHyperlink(reader, zwParagraph, section, headerFooterFileName)
            }
            
            "bookmark" -> {
                val bookmarkName = getAttributeValue(reader, "name")
                if (bookmarkName != null && !bookmarkName.startsWith("_GoBack")) {
                    val bookmarkId = getRandomString(6)
                    val finalBookmarkId = if (bookmarkName.startsWith("_Toc")) "toc_$bookmarkId" else bookmarkId
                    bookmarkIds[bookmarkName] = finalBookmarkId
                    
                    zwParagraph.createBookmarkStart(
                        bookmarkId = finalBookmarkId,
                        name = bookmarkName
                    )
                    zwParagraph.createBookmarkEnd(
                        bookmarkId = finalBookmarkId,
                        name = bookmarkName
                    )
                }
            }
            
            "bookmark-start" -> {
                val bookmarkName = getAttributeValue(reader, "name")
                if (bookmarkName != null && !bookmarkName.startsWith("_GoBack")) {
                    val bookmarkId = getRandomString(6)
                    val finalBookmarkId = if (bookmarkName.startsWith("_Toc")) "toc_$bookmarkId" else bookmarkId
                    bookmarkIds[bookmarkName] = finalBookmarkId
                    
                    zwParagraph.createBookmarkStart(
                        bookmarkId = finalBookmarkId,
                        name = bookmarkName
                    )
                }
            }
            
            "bookmark-end" -> {
                val bookmarkName = getAttributeValue(reader, "name")
                if (bookmarkName != null) {
                    val bookmarkId = bookmarkIds[bookmarkName]
                    if (bookmarkId != null) {
                        zwParagraph.createBookmarkEnd(
                            bookmarkId = bookmarkId,
                            name = bookmarkName
                        )
                    }
                }
            }
            
            "frame" -> {
                imagePropertyFiller.processFrame(reader, zwParagraph, headerFooterFileName)
            }
            
            "annotation" -> {
                annotationPropertyFiller.processAnnotation(reader, zwParagraph)
            }
            
            "annotation-end" -> {
                annotationPropertyFiller.processAnnotationEnd(reader, zwParagraph)
            }
            
            "page-number", "page-count", "date", "time", "author-name",
            "file-name", "modification-date", "modification-time", "initial-creator",
            "database-display", "creator", "creation-date", "creation-time" -> {
                autoFieldFiller.processFieldElement(reader, zwParagraph)
            }
            
            "note" -> {
                notesPropertyFiller.processNote(reader, zwParagraph)
            }
            
            "connector" -> {
                imagePropertyFiller.processConnector(reader, zwParagraph)
            }
            
            "soft-page-break" -> {
            }
            
            "change-start", "change-end", "change" -> {
            }
            
            else -> {
                extractTextContent(reader, zwParagraph)
            }
        }
    }

}

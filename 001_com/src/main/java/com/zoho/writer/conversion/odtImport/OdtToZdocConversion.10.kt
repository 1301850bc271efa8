package com.zoho.writer.conversion.odtImport

import com.zoho.writer.conversion.DocumentImport
import com.zoho.writer.conversion.odtImport.model.OdtBibliography
import com.zoho.writer.conversion.odtImport.model.OdtTableOfContent
import com.zoho.writer.conversion.odtImport.propertyFillers.OdtTablePropertyFiller
import com.zoho.writer.docTree.nodes.ZWContentSection
import com.zoho.writer.docTree.nodes.ZWRoot
import com.zoho.writer.docTree.nodes.ZWTocEnd
import com.zoho.writer.docTree.nodes.ZWTocStart
import com.zoho.writer.docTree.styles.ZWTocEndStyle
import com.zoho.writer.docTree.styles.ZWTocStartStyle
import nl.adaptivity.xmlutil.EventType
import nl.adaptivity.xmlutil.XmlReader
import nl.adaptivity.xmlutil.xmlStreaming

// Converts ODT content into document tree nodes: table-of-contents and bibliography models,
// content body parsing, and dispatching of body elements such as headings, paragraphs, lists,
// tables and sections.
class OdtToZdocConversion : DocumentImport {
    private val logger: OdtImportLogger
    lateinit var tablePropertyFiller: OdtTablePropertyFiller

    private var isInsideToc = false

    /**
     * This is lateinit, so it must be assigned before any main-document content is processed, or
     * access throws UninitializedPropertyAccessException.
     */
    private lateinit var currentContentSection: ZWContentSection

    /**
     * Processes a table-of-contents from the parsed model.
     */
    private suspend fun processTableOfContentFromModel(
        toc: OdtTableOfContent,
        section: ZWRoot,
        headerFooterFileName: String
    ) {
        // An empty header/footer file name marks the main document, whose content goes to
        // currentContentSection; header and footer content goes to the section passed in.
        val targetSection = if (headerFooterFileName == "") currentContentSection else section
        val tocStartIndex = targetSection.children.size
        // The start marker's style id is passed to the end marker below, so the two markers of one
        // table of contents share an id.
        val zwTocStart = ZWTocStart(0, 0, ZWTocStartStyle())
        val tocID = zwTocStart.style.id
        targetSection.children.insertAt(tocStartIndex, zwTocStart)

        // This flag is true only while this table of contents' index body is processed, then
        // reset.
        isInsideToc = true
        toc.indexBody?.let { indexBody ->
            indexBody.children?.forEach { child ->
                processBodyChildNode(child, targetSection, "toc")
            }
        }
        isInsideToc = false

        // The end marker is appended after everything the index body added, so that content sits
        // between the start and end markers.
        val tocEndIndex = targetSection.children.size
        targetSection.children.insertAt(tocEndIndex, ZWTocEnd(0, 0, ZWTocEndStyle(tocID)))
    }

    /**
     * Processes a bibliography from the parsed model.
     */
    private suspend fun processBibliographyFromModel(
        bib: OdtBibliography,
        section: ZWRoot,
        headerFooterFileName: String
    ) {
        // Bibliography entries get no markers; they go straight into the given section under the
        // caller's file name.
        bib.indexBody?.children?.forEach { child ->
            processBodyChildNode(child, section, headerFooterFileName)
        }
    }

    private suspend fun parseContentBody(contentXml: String, section: ZWRoot) {
        val reader = xmlStreaming.newReader(contentXml)
        var inText = false
        while (reader.hasNext()) {
            when (reader.next()) {
                EventType.START_ELEMENT -> {
                    // Only elements nested inside the "text" element are dispatched; everything
                    // before or after it is ignored. Names are matched without namespace.
                    if (reader.localName == "text") {
                        inText = true
                        continue
                    }
                    if (!inText) continue
                    // Body content is always routed to currentContentSection as main-document
                    // content.
                    processBodyElement(reader, currentContentSection, "")
                    continue
                }
                EventType.END_ELEMENT -> {
                    if (reader.localName == "text") inText = false
                    continue
                }
                else -> continue
            }
        }
        reader.close()
    }

    suspend fun processBodyElement(reader: XmlReader, section: ZWRoot, headerFooterFileName: String) {
        when (reader.localName) {
            "change-end" -> return
            "tracked-changes" -> {
                // Tracked changes are dropped together with all their descendants.
                skipElement(reader)
                return
            }
            "change" -> return
            "change-start" -> return
            "h" -> {
                processHeading(reader, section, headerFooterFileName)
                return
            }
            "p" -> {
                processParagraph(reader, section, headerFooterFileName)
                return
            }
            "list" -> {
                processList(reader, section, headerFooterFileName)
                return
            }
            "table" -> {
                tablePropertyFiller.processTable(reader, section, headerFooterFileName)
                logger.printInfo("Table successfully processed")
                return
            }
            "table-of-content" -> {
                processTableOfContent(reader, section, headerFooterFileName)
                return
            }
            "soft-page-break" -> return
            "section" -> {
                processSection(reader, section, headerFooterFileName)
                return
            }
        }
        // Unrecognized elements are skipped together with their subtree.
        skipElement(reader)
    }

    private suspend fun processParagraph(reader: XmlReader, section: ZWRoot, headerFooterFileName: String) {
        val styleName = getAttributeValue(reader, "style-name")

        // Page breaks are only checked in the main document
        val isMainDocument = headerFooterFileName == ""
        if (isMainDocument) {
            checkForPageBreak(styleName)
        }

        // In headers/footers, always use the provided section
        // In main document, use currentContentSection
        val targetSection = if (headerFooterFileName == "") currentContentSection else section

        val zwParagraph = targetSection.createParagraph()
        // The style is applied before the children are processed.
        applyParagraphStyle(zwParagraph, styleName)
        processParagraphChildren(reader, zwParagraph, targetSection, headerFooterFileName)
    }
}

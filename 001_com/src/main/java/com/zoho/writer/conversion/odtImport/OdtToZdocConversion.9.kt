package com.zoho.writer.conversion.odtImport

import com.zoho.writer.conversion.DocumentImport
import com.zoho.writer.conversion.getRandomString
import com.zoho.writer.conversion.odtImport.model.OdtHeading
import com.zoho.writer.conversion.odtImport.model.OdtListHeader
import com.zoho.writer.conversion.odtImport.model.OdtParagraph
import com.zoho.writer.conversion.odtImport.model.OdtSection
import com.zoho.writer.conversion.odtImport.model.OdtStyleStore
import com.zoho.writer.docTree.nodes.ZWContentSection
import com.zoho.writer.docTree.nodes.ZWDocument
import com.zoho.writer.docTree.nodes.ZWRoot
import com.zoho.writer.docTree.styles.ZWListStyleData

class OdtToZdocConversion(styleStore: OdtStyleStore) : DocumentImport {
    private lateinit var zwDocument: ZWDocument
    private lateinit var currentContentSection: ZWContentSection
    private var currentParagraphStyleName: String? = null
    private var currentMasterPageName: String? = null
    private val styleStore = styleStore

    private fun resolveListDataForItem(resolvedNumId: Int?, listStyleName: String?, level: Int, itemStartValue: Int?, isFirstItem: Boolean = true): ZWListStyleData {
        val listData = when {
            // An explicit start value on an item that is not the first forces a fresh restart,
            // which takes precedence over an already resolved numId.
            itemStartValue != null && !isFirstItem -> listPropertyFiller.getListStyleDataWithFreshRestart(listStyleName, level, itemStartValue)
            resolvedNumId != null -> {
                // Adjust level for ZDoc (ODT is 1-based, ZDoc is 0-based)
                val zdocLevel = level - 1
                // For example, ODT level 1 maps to ZDoc level 0.
                ZWListStyleData(resolvedNumId, zdocLevel)
            }
            else -> listPropertyFiller.getListStyleData(listStyleName, level, itemStartValue)
        }
        return listData
    }

    private suspend fun processListHeaderFromModel(header: OdtListHeader, section: ZWRoot, headerFooterFileName: String) {
        // Children other than paragraphs and headings are skipped, and headings are emitted as
        // plain styled paragraphs.
        for (child in header.children) {
            when (child) {
                is OdtParagraph -> {
                    val zwParagraph = section.createParagraph()
                    applyParagraphStyle(zwParagraph, child.styleName)
                    // The style name is held only while inline children are processed, then
                    // cleared so it does not carry over to the next paragraph.
                    currentParagraphStyleName = child.styleName
                    processInlineChildrenFromModel(child.children, zwParagraph, section, headerFooterFileName)
                    currentParagraphStyleName = null
                }
                is OdtHeading -> {
                    val zwParagraph = section.createParagraph()
                    applyParagraphStyle(zwParagraph, child.styleName)
                    currentParagraphStyleName = child.styleName
                    processInlineChildrenFromModel(child.children, zwParagraph, section, headerFooterFileName)
                    currentParagraphStyleName = null
                }
            }
        }
    }

    private suspend fun processSectionFromModel(sectionNode: OdtSection, section: ZWRoot, headerFooterFileName: String) {
        if (headerFooterFileName.isNotEmpty()) {
            // For header/footer sections, don't apply a new section property
            iterateBodyChildren(sectionNode.children, section, headerFooterFileName)
            return
        }

        // With no style, section properties or columns, the children go into the current content
        // section unchanged.
        val styleDTO = styleStore.getStyle(sectionNode.styleName)
        val sectionProps = styleDTO?.sectionProperties
        val columns = sectionProps?.columns
        
        // A new layout section is only created for multi-column sections
        val shouldCreateNewSection = columns != null && (
            (columns.columnCount ?: 1) > 1 || columns.columns.isNotEmpty()
        )

        if (shouldCreateNewSection) {
            // Get current document layout to determine column widths
            val currentParagraphStyle = currentContentSection.getStyle()
            // Only an "in" suffix is stripped, so values in other units fail to parse and fall
            // back to the default. With all defaults the content width is 8.5 - 0.75 - 0.75 = 7.0
            // inches.
            val pageWidth = currentParagraphStyle.pw?.removeSuffix("in")?.toDoubleOrNull() ?: 8.5
            val marginLeft = currentParagraphStyle.ml?.removeSuffix("in")?.toDoubleOrNull() ?: 0.75
            val marginRight = currentParagraphStyle.mr?.removeSuffix("in")?.toDoubleOrNull() ?: 0.75
            val contentWidth = pageWidth - marginLeft - marginRight

            // Create a new content section (a zone where multi-column layout applies)
            val newContentSection = zwDocument.createContentSection()
            newContentSection.getStyle().sectionId = getRandomString(6)
            sectionPropertyFiller.applySectionProperty(newContentSection, currentMasterPageName, false)
            newContentSection.getStyle().breakTypeValue = 1
            
            // Apply multi-column properties
            sectionPropertyFiller.applySectionColumns(newContentSection, columns, contentWidth)

            // Update currentContentSection to the new section for child processing
            currentContentSection = newContentSection

            // Iterate children of the section
            iterateBodyChildren(sectionNode.children, section, headerFooterFileName)

            // Start a fresh content section after the column section
            val revertSection = zwDocument.createContentSection()
            revertSection.getStyle().sectionId = getRandomString(6)
            // This uses the same master page as the column section, so later content keeps the
            // page layout without the columns.
            sectionPropertyFiller.applySectionProperty(revertSection, currentMasterPageName, false)
            revertSection.getStyle().breakTypeValue = 1
            currentContentSection = revertSection
        } else {
            iterateBodyChildren(sectionNode.children, section, headerFooterFileName)
        }
    }

}

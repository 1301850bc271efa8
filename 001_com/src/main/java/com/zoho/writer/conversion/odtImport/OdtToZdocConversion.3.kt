package com.zoho.writer.conversion.odtImport

import com.zoho.writer.conversion.DocumentImport
import com.zoho.writer.conversion.odtImport.model.OdtBibliography
import com.zoho.writer.conversion.odtImport.model.OdtBodyChildNode
import com.zoho.writer.conversion.odtImport.model.OdtChangeEnd
import com.zoho.writer.conversion.odtImport.model.OdtChangeMarker
import com.zoho.writer.conversion.odtImport.model.OdtChangeStart
import com.zoho.writer.conversion.odtImport.model.OdtHeading
import com.zoho.writer.conversion.odtImport.model.OdtIndexTitle
import com.zoho.writer.conversion.odtImport.model.OdtParagraph
import com.zoho.writer.conversion.odtImport.model.OdtSection
import com.zoho.writer.conversion.odtImport.model.OdtSerialList
import com.zoho.writer.conversion.odtImport.model.OdtSerialTable
import com.zoho.writer.conversion.odtImport.model.OdtSoftPageBreak
import com.zoho.writer.conversion.odtImport.model.OdtTableOfContent
import com.zoho.writer.conversion.odtImport.model.OdtText
import com.zoho.writer.conversion.odtImport.model.OdtTrackedChanges
import com.zoho.writer.conversion.odtImport.propertyFillers.OdtAnnotationPropertyFiller
import com.zoho.writer.conversion.odtImport.propertyFillers.OdtAutoFieldFiller
import com.zoho.writer.conversion.odtImport.propertyFillers.OdtHeaderFooterFiller
import com.zoho.writer.conversion.odtImport.propertyFillers.OdtImagePropertyFiller
import com.zoho.writer.conversion.odtImport.propertyFillers.OdtListPropertyFiller
import com.zoho.writer.conversion.odtImport.propertyFillers.OdtNotesPropertyFiller
import com.zoho.writer.conversion.odtImport.propertyFillers.OdtParagraphPropertyFiller
import com.zoho.writer.conversion.odtImport.propertyFillers.OdtSectionPropertyFiller
import com.zoho.writer.conversion.odtImport.propertyFillers.OdtStylesFiller
import com.zoho.writer.conversion.odtImport.propertyFillers.OdtTablePropertyFiller
import com.zoho.writer.conversion.odtImport.propertyFillers.OdtTextPropertyFiller
import com.zoho.writer.docTree.nodes.ZWContentSection
import com.zoho.writer.docTree.nodes.ZWRoot

class OdtToZdocConversion : DocumentImport {

    // ── Property fillers ──
    lateinit var tablePropertyFiller: OdtTablePropertyFiller

    // ── State ──
    // Target for body content that is not part of a header or footer file.
    private lateinit var currentContentSection: ZWContentSection

    /**
     * Every filler gets this converter and calls back into it. tablePropertyFiller is lateinit, so
     * processing a table before this runs throws.
     */
    private fun initializeFillers() {
        textPropertyFiller = OdtTextPropertyFiller(this)
        paragraphPropertyFiller = OdtParagraphPropertyFiller(this)
        tablePropertyFiller = OdtTablePropertyFiller(this)
        sectionPropertyFiller = OdtSectionPropertyFiller(this)
        imagePropertyFiller = OdtImagePropertyFiller(this)
        listPropertyFiller = OdtListPropertyFiller(this)
        stylesFiller = OdtStylesFiller(this)
        headerFooterFiller = OdtHeaderFooterFiller(this)
        notesPropertyFiller = OdtNotesPropertyFiller(this)
        annotationPropertyFiller = OdtAnnotationPropertyFiller(this)
        autoFieldFiller = OdtAutoFieldFiller(this)
    }

    // ── Section header/footer IDs ──
    private fun resetSectionHeaderFooterIds(section: ZWContentSection, headerIds: List<String>, footerIds: List<String>) {
        // Clearing first makes the given ids replace the stored ones, in list order, instead of
        // adding to them. When headerIds or footerIds is null, that side is left null and the
        // given ids are not stored.
        section.style_2.headerIds?.clear()
        headerIds.forEach { section.style_2.headerIds?.add(it) }
        section.style_2.footerIds?.clear()
        footerIds.forEach { section.style_2.footerIds?.add(it) }
    }


    // ── Body processing ──

    /**
     * Walk all child nodes of `<office:text>`.
     */
    private suspend fun processBodyFromModel(textBody: OdtText, section: ZWRoot) {
        // The empty file name sends every top-level node of the text body into
        // currentContentSection.
        iterateBodyChildren(textBody.children, section, "")
    }

    /**
     * Nested index-title children recurse with the same file name, so inside the body they still
     * resolve to currentContentSection. Soft page breaks and change markers are dropped here and
     * leave no block.
     */
    suspend fun processBodyChildNode(node: OdtBodyChildNode, section: ZWRoot, headerFooterFileName: String) {
        // An empty file name marks body content, which always goes to currentContentSection and
        // ignores the passed section. Any other name keeps the passed header or footer root.
        // currentContentSection is lateinit, so body nodes reached before it is assigned throw.
        val effectiveSection = if (headerFooterFileName.isEmpty()) currentContentSection else section
        when (node) {
            is OdtParagraph -> processParagraphFromModel(node, effectiveSection, headerFooterFileName)
            is OdtHeading -> processHeadingFromModel(node, effectiveSection, headerFooterFileName)
            is OdtSerialTable -> tablePropertyFiller.processTableFromModel(node, effectiveSection, headerFooterFileName)
            is OdtSerialList -> processListFromModel(node, effectiveSection, headerFooterFileName)
            is OdtSection -> processSectionFromModel(node, effectiveSection, headerFooterFileName)
            is OdtTableOfContent -> processTableOfContentFromModel(node, effectiveSection, headerFooterFileName)
            is OdtBibliography -> processBibliographyFromModel(node, effectiveSection, headerFooterFileName)
            is OdtIndexTitle -> node.children.forEach { processBodyChildNode(it, effectiveSection, headerFooterFileName) }
            is OdtSoftPageBreak -> { /* no block-level effect */ }
            is OdtTrackedChanges -> parseTrackedChanges(node)
            is OdtChangeMarker, is OdtChangeStart, is OdtChangeEnd -> { /* no block-level effect */ }
            else -> { /* no block-level effect in body */ }
        }
    }

    /**
     * Children are handled in document order, and an empty list adds nothing.
     */
    suspend fun iterateBodyChildren(children: List<OdtBodyChildNode>, section: ZWRoot, contextFileName: String) {
        for (node in children) {
            processBodyChildNode(node, section, contextFileName)
        }
    }
}

/*
 * Builds the header and footer sections of the converted document from the Word package's
 * relationship entries, and can pad a content section so that header and footer types match.
 * addHeaderFooter reads the document relationships once, then handles each header reference and
 * then each footer reference. For each one it maps the relationship id to a type through the
 * conversion's rid-to-type maps, creates the section and passes the referenced part's body nodes
 * to parseMSChildrenNode with the part's file name. equalizeHeaderFooter works separately, on one
 * content section's header and footer reference lists.
 */
package com.zoho.writer.conversion.docxImport.fileCreation

import com.zoho.writer.conversion.DocxToZdocConversion
import com.zoho.writer.conversion.mswModel.word.MSReference
import com.zoho.writer.conversion.mswModel.word.contains
import com.zoho.writer.conversion.mswModel.word._rels.getFileName
import com.zoho.writer.conversion.utils.msFooterTypeToZWFooterType
import com.zoho.writer.conversion.utils.msHeaderTypeToZWHeaderType
import com.zoho.writer.docTree.nodes.ZWContentSection
import com.zoho.writer.docTree.nodes.ZWDocument
import com.zoho.writer.docTree.nodes.ZWRoot
import com.zoho.writer.docTree.styles.ZWFooterType
import com.zoho.writer.docTree.styles.ZWHeaderType

class HeaderFooterCreation {
    /**
     * Parse header and footer MS reference nodes to ZW header and footer sections with its contents in it
     */
    suspend fun addHeaderFooter(docxToZdocConversion: DocxToZdocConversion) {
        val fileHandler = docxToZdocConversion.unzipper
        val logger = docxToZdocConversion.conversionLogger
        val zwDocument = docxToZdocConversion.zwDocument
        // Without document relationships the method returns before any header or footer is
        // created.
        val msRels = fileHandler.getDocumentRels() ?: return

        val headerRefs = fileHandler.getHeaders(msRels)
        for (headerRef in headerRefs) {
            val headerId = headerRef.msId
            // A reference with no id, or with an id absent from headerRidToTypeMap, falls back to
            // ZWHeaderType.Default.
            val type = headerId?.let { docxToZdocConversion.headerRidToTypeMap[it] }?.let { it.msHeaderTypeToZWHeaderType() }
                ?: ZWHeaderType.Default
            // The section is created before parsing and is keyed by the relationship id, so a
            // reference with a null id gets no section and is only logged.
            val header = headerId?.let { zwDocument.createHeaderSection(type, it) }
            if (headerId != null) {
                val headerChildren = fileHandler.getHeaderByRid(headerId)?.msBodyChildNodes
                val fileName = headerRef.msTarget?.getFileName()
                // Content is parsed only when the part has body nodes and its target yields a file
                // name; otherwise the created header stays empty.
                if (headerChildren != null && fileName != null && header != null)
                    docxToZdocConversion.parseMSChildrenNode(DocxToZdocConversion.Wrapper<ZWRoot>(header), headerChildren, fileName)
            }
            // This is logged for every reference, including those skipped above.
            logger.printInfo("Header file at path ${headerRef.msTarget} is successfully processed")
        }

        val footerRefs = fileHandler.getFooters(msRels)
        for (footerRef in footerRefs) {
            val footerId = footerRef.msId
            val type = footerId?.let { docxToZdocConversion.footerRidToTypeMap[it] }?.let { it.msFooterTypeToZWFooterType() }
                ?: ZWFooterType.Default
            val footer = footerId?.let { zwDocument.createFooterSection(type, it) }
            if (footerId != null) {
                val footerChildren = fileHandler.getFooterByRid(footerId)?.msBodyChildNodes
                val target = footerRef.msTarget
                if (footerChildren != null && target != null) {
                    footer?.let { DocxToZdocConversion.Wrapper<ZWRoot>(it) }
                        ?.let { docxToZdocConversion.parseMSChildrenNode(it, footerChildren, target.getFileName()) }
                }
            }
            logger.printInfo("Footer file at path ${footerRef.msTarget} is successfully processed")
        }
    }

    /**
     * If header/footer is not present on cases like only header is available,
     * dummy footer is created to equalize it
     */
    fun equalizeHeaderFooter(zwDocument: ZWDocument, headers:MutableList<MSReference>?, footers:MutableList<MSReference>?, zwContentSection: ZWContentSection) {
        headers?.let {
            for (header in it) {
                val type = header.msType
                // For each header type with no footer of the same type, an unkeyed footer section
                // is created and its sid is appended to footerIds; when footerIds is null, the
                // footer is created but not linked.
                if (!footers.contains(type)) {
                    // A null type is mapped as the empty string.
                    val footerType = (type ?: "").msFooterTypeToZWFooterType()
                    val dummyFooter = zwDocument.createFooterSection(footerType)
                    zwContentSection.style.footerIds?.add(dummyFooter.style.sid)
                }
            }
        }

        footers?.let {
            for (footer in it) {
                val type = footer.msType
                // This mirrors the header loop, adding an unkeyed header for each footer type with
                // no matching header.
                if (!headers.contains(type)) {
                    val headerType = (type ?: "").msHeaderTypeToZWHeaderType()
                    val dummyHeader = zwDocument.createHeaderSection(headerType)
                    zwContentSection.style.headerIds?.add(dummyHeader.style.sid)
                }
            }
        }
    }
}

/*
 * Converts ODT master-page headers and footers into header and footer sections of the ZWDocument,
 * working either from already-parsed model objects or by streaming raw styles.xml. Both entry
 * points reset two variant flags, walk each named master page, create one section per header or
 * footer element, fill it through the conversion object's shared body processing, and register its
 * id on the body style. Whether a plain header or footer counts as "first" is decided per master
 * page from the style store's flags and next-style-name. Once all master pages are done, the
 * accumulated flags set the body's first-page and even/odd switches and its visibility type.
 */
package com.zoho.writer.conversion.odtImport.propertyFillers

import com.zoho.writer.conversion.odtImport.OdtToZdocConversion
import com.zoho.writer.conversion.odtImport.model.OdtDocumentStyles
import com.zoho.writer.conversion.odtImport.model.OdtHeaderFooterElement
import com.zoho.writer.conversion.odtImport.model.OdtMasterPageElement
import com.zoho.writer.docTree.nodes.ZWDocument
import com.zoho.writer.docTree.nodes.ZWRoot
import com.zoho.writer.docTree.styles.ZWFooterType
import com.zoho.writer.docTree.styles.ZWHeaderFooterVisibilityType
import com.zoho.writer.docTree.styles.ZWHeaderType

import nl.adaptivity.xmlutil.EventType
import nl.adaptivity.xmlutil.XmlReader
import nl.adaptivity.xmlutil.xmlStreaming

/**
 * Handles ODT header/footer processing from master-page elements in styles.xml.
 * Supports: default header/footer, first-page variants, and even/odd variants.
 */
class OdtHeaderFooterFiller(private val conversionObj: OdtToZdocConversion) {

    private val logger = conversionObj.logger
    /**
     * Master-page lookups here return null for names the store does not know, and the code treats
     * that the same as both has-first flags being false.
     */
    private val styleStore = conversionObj.styleStore

    /** Track which variants were used, for applying visibility at the end */
    private var hasFirstVariant = false
    /**
     * These flags accumulate across every master page within one call and are only ever set to
     * true while pages are processed. Each public entry point resets both of them first, so the
     * result reflects only the master pages seen by that call.
     */
    private var hasEvenOddVariant = false

    /**
     * Process headers/footers from model (DTO) objects.
     */
    suspend fun processHeadersFootersFromModel(documentStyles: OdtDocumentStyles) {
        val zwDocument = conversionObj.zwDocument
        // The flags are reset before the try block, so a failed earlier run cannot leak "true"
        // values into this one.
        hasFirstVariant = false
        hasEvenOddVariant = false

        try {
            val masterPages = documentStyles.masterStyles?.masterPages ?: emptyList()
            for (masterPageModel in masterPages) {
                // Master pages without a name are skipped, because every section id is built from
                // the name.
                val masterPageName = masterPageModel.name ?: continue
                val nextStyleName = masterPageModel.nextStyleName
                processMasterPageFromModel(masterPageModel, masterPageName, nextStyleName, zwDocument)
            }

            // Visibility is applied once, after every page has been processed. If an exception
            // escapes the loop, this step is skipped, but sections created before the failure stay
            // in the document.
            applyHeaderFooterVisibility(zwDocument, hasFirstVariant, hasEvenOddVariant)
            logger.printInfo("Headers and footers (model) successfully processed")
        } catch (e: Exception) {
            logger.printError("Exception processing headers/footers (model)", e)
        }
    }

    /**
     * Process a master-page model element: extract header/footer content.
     */
    private suspend fun processMasterPageFromModel(masterPageModel: OdtMasterPageElement, masterPageName: String, nextStyleName: String?, zwDocument: ZWDocument) {
        val masterPage = styleStore.getMasterPage(masterPageName)
        val hasFirst = masterPage?.hasHeaderFirst == true
        val hasFooterFirst = masterPage?.hasFooterFirst == true
        // This local shadows the field of the same name. Example: nextStyleName "Standard" with
        // neither has-first flag set gives true, so the plain header becomes type first with id
        // "<name>_header_first". If either has-first flag is true, the result is false.
        val hasFirstVariant = nextStyleName != null && !hasFirst && !hasFooterFirst

        // Header
        masterPageModel.header?.let { header ->
            val headerType = if (hasFirstVariant) ZWHeaderType.first else ZWHeaderType.Default
            // Ids follow "<masterPageName>_<header|footer>_<variant>". The same string is passed
            // to createHeaderSection and recorded on the body style, which links the two.
            val headerId = if (hasFirstVariant) "${masterPageName}_header_first" else "${masterPageName}_header_default"
            val headerSection = zwDocument.createHeaderSection(headerType, headerId)
            headerSection.style.setHeaderType(headerType)
            processHeaderFooterContentFromModel(header, headerSection)
            addHeaderToSection(zwDocument, headerId)
            // Writes go through this. so they reach the accumulating field rather than the local
            // decision flag.
            if (headerType == ZWHeaderType.first) this.hasFirstVariant = true
        }

        // Header-left (even pages)
        masterPageModel.headerLeft?.let { headerLeft ->
            val headerId = "${masterPageName}_header_even"
            val headerSection = zwDocument.createHeaderSection(ZWHeaderType.even, headerId)
            headerSection.style.setHeaderType(ZWHeaderType.even)
            processHeaderFooterContentFromModel(headerLeft, headerSection)
            addHeaderToSection(zwDocument, headerId)
            this.hasEvenOddVariant = true
        }

        // Header-first
        if (hasFirst) {
            // A header-first element in the model is ignored unless the style store reports
            // has-header-first for this page.
            masterPageModel.headerFirst?.let { headerFirst ->
                val headerId = "${masterPageName}_header_first"
                val headerSection = zwDocument.createHeaderSection(ZWHeaderType.first, headerId)
                headerSection.style.setHeaderType(ZWHeaderType.first)
                processHeaderFooterContentFromModel(headerFirst, headerSection)
                addHeaderToSection(zwDocument, headerId)
                this.hasFirstVariant = true
            }
        }

        // Footer
        masterPageModel.footer?.let { footer ->
            val footerType = if (hasFirstVariant) ZWFooterType.first else ZWFooterType.Default
            val footerId = if (hasFirstVariant) "${masterPageName}_footer_first" else "${masterPageName}_footer_default"
            val footerSection = zwDocument.createFooterSection(footerType, footerId)
            footerSection.style.setFooterType(footerType)
            processHeaderFooterContentFromModel(footer, footerSection)
            addFooterToSection(zwDocument, footerId)
            if (footerType == ZWFooterType.first) this.hasFirstVariant = true
        }

        // Footer-left (even pages)
        masterPageModel.footerLeft?.let { footerLeft ->
            val footerId = "${masterPageName}_footer_even"
            val footerSection = zwDocument.createFooterSection(ZWFooterType.even, footerId)
            footerSection.style.setFooterType(ZWFooterType.even)
            processHeaderFooterContentFromModel(footerLeft, footerSection)
            addFooterToSection(zwDocument, footerId)
            this.hasEvenOddVariant = true
        }

        // Footer-first
        if (hasFooterFirst) {
            // A footer-first element is likewise used only when the style store reports
            // has-footer-first.
            masterPageModel.footerFirst?.let { footerFirst ->
                val footerId = "${masterPageName}_footer_first"
                val footerSection = zwDocument.createFooterSection(ZWFooterType.first, footerId)
                footerSection.style.setFooterType(ZWFooterType.first)
                processHeaderFooterContentFromModel(footerFirst, footerSection)
                addFooterToSection(zwDocument, footerId)
                this.hasFirstVariant = true
            }
        }
    }

    /**
     * Process header/footer model children via shared iteration.
     */
    private suspend fun processHeaderFooterContentFromModel(element: OdtHeaderFooterElement, section: ZWRoot) {
        // Uses the same "hf" section id that the streaming path passes by default, so content from
        // both paths is processed alike.
        conversionObj.iterateBodyChildren(element.children, section, "hf")
    }

    /**
     * Process all header and footer elements from styles.xml (XML string)
     */
    suspend fun processHeadersFooters(stylesXml: String) {
        val zwDocument = conversionObj.zwDocument
        hasFirstVariant = false
        hasEvenOddVariant = false

        try {
            // Streams styles.xml rather than building a tree. Only master-page start tags are
            // acted on here; their children are consumed by processMasterPageContent.
            val parser = xmlStreaming.newReader(stylesXml)

            while (parser.hasNext()) {
                val event = parser.next()
                when (event) {
                    EventType.START_ELEMENT -> {
                        when (parser.localName) {
                            "master-page" -> {
                                // The continue skips an unnamed master page. Its children are then
                                // read by this outer loop, where nothing but master-page matches,
                                // so they are passed over.
                                val masterPageName = getAttributeValue(parser, "name") ?: continue
                                val nextStyleName = getAttributeValue(parser, "next-style-name")
                                processMasterPageContent(parser, masterPageName, nextStyleName, zwDocument)
                            }
                            else -> {}
                        }
                    }
                    else -> {}
                }
            }
            // Closing happens only on the success path, before visibility is applied.
            parser.close()

            applyHeaderFooterVisibility(zwDocument, hasFirstVariant, hasEvenOddVariant)
            logger.printInfo("Headers and footers successfully processed")
        } catch (e: Exception) {
            logger.printError("Exception processing headers/footers", e)
        }
    }

    /**
     * Process master-page content
     */
    private suspend fun processMasterPageContent(parser: XmlReader, masterPageName: String, nextStyleName: String?, zwDocument: ZWDocument) {
        // The depth of the master-page start tag marks where this element ends. Reading stops at
        // the first END_ELEMENT at or above that depth, so the outer loop resumes after this
        // master page.
        val startDepth = parser.depth
        val masterPage = styleStore.getMasterPage(masterPageName)
        val hasFirst = masterPage?.hasHeaderFirst == true
        val hasFooterFirst = masterPage?.hasFooterFirst == true
        // This uses the same rule as the model path: a next-style-name with no explicit first
        // variants turns the plain header and footer into first-page ones.
        val hasFirstVariant = nextStyleName != null && !hasFirst && !hasFooterFirst

        while (parser.hasNext()) {
            val event = parser.next()
            when (event) {
                EventType.START_ELEMENT -> {
                    when (parser.localName) {
                        "header" -> {
                            // Determine type: first or default
                            val headerType = if (hasFirstVariant) ZWHeaderType.first else ZWHeaderType.Default
                            val headerId = if (hasFirstVariant) {
                                "${masterPageName}_header_first"
                            } else {
                                "${masterPageName}_header_default"
                            }
                            
                            val headerSection = zwDocument.createHeaderSection(headerType, headerId)
                            headerSection.style.setHeaderType(headerType)
                            // The nested reader consumes the header's whole subtree, so any inner
                            // start tags are never seen by the when-branches of this loop.
                            processHeaderFooterContent(parser, headerSection)
                            addHeaderToSection(zwDocument, headerId)
                            
                            // Track which variant was used
                            if (headerType == ZWHeaderType.first) {
                                this.hasFirstVariant = true
                            }
                        }
                        "footer" -> {
                            // Determine type: first or default
                            val footerType = if (hasFirstVariant) ZWFooterType.first else ZWFooterType.Default
                            val footerId = if (hasFirstVariant) {
                                "${masterPageName}_footer_first"
                            } else {
                                "${masterPageName}_footer_default"
                            }
                            
                            val footerSection = zwDocument.createFooterSection(footerType, footerId)
                            footerSection.style.setFooterType(footerType)
                            processHeaderFooterContent(parser, footerSection)
                            addFooterToSection(zwDocument, footerId)
                            
                            // Track which variant was used
                            if (footerType == ZWFooterType.first) {
                                this.hasFirstVariant = true
                            }
                        }
                        "footer-first" -> {
                            // Only process footer-first if has-footer-first="true"
                            if (hasFooterFirst) {
                                val footerId = "${masterPageName}_footer_first"
                                val footerSection = zwDocument.createFooterSection(ZWFooterType.first, footerId)
                                footerSection.style.setFooterType(ZWFooterType.first)
                                processHeaderFooterContent(parser, footerSection)
                                addFooterToSection(zwDocument, footerId)
                                
                                // Track that we have a first variant
                                this.hasFirstVariant = true
                            } else {
                                // Skipping consumes the entire unused subtree. Otherwise its
                                // content would be read by this loop and could match header or
                                // footer names.
                                skipElement(parser)
                            }
                        }
                        "header-first" -> {
                            // Only process header-first if has-header-first="true"
                            if (hasFirst) {
                                val headerId = "${masterPageName}_header_first"
                                val headerSection = zwDocument.createHeaderSection(ZWHeaderType.first, headerId)
                                headerSection.style.setHeaderType(ZWHeaderType.first)
                                processHeaderFooterContent(parser, headerSection)
                                addHeaderToSection(zwDocument, headerId)

                                // Track that we have a first variant
                                this.hasFirstVariant = true
                            } else {
                                skipElement(parser)
                            }
                        }
                        "header-left" -> {
                            // Even header
                            val headerId = "${masterPageName}_header_even"
                            val headerSection = zwDocument.createHeaderSection(ZWHeaderType.even, headerId)
                            headerSection.style.setHeaderType(ZWHeaderType.even)
                            processHeaderFooterContent(parser, headerSection)
                            addHeaderToSection(zwDocument, headerId)
                            
                            // Track that we have an even/odd variant
                            this.hasEvenOddVariant = true
                        }
                        "footer-left" -> {
                            // Even footer
                            val footerId = "${masterPageName}_footer_even"
                            val footerSection = zwDocument.createFooterSection(ZWFooterType.even, footerId)
                            footerSection.style.setFooterType(ZWFooterType.even)
                            processHeaderFooterContent(parser, footerSection)
                            addFooterToSection(zwDocument, footerId)
                            
                            // Track that we have an even/odd variant
                            this.hasEvenOddVariant = true
                        }
                        else -> skipElement(parser)
                    }
                }
                EventType.END_ELEMENT -> {
                    // Depth is checked here only on END_ELEMENT events. Start tags are already
                    // handled through the branches above.
                    if (parser.depth <= startDepth) return
                }
                else -> {}
            }
        }
    }

    /**
     * Process header/footer content within a section, delegating each element to the body element processor.
     */
    private suspend fun processHeaderFooterContent(parser: XmlReader, section: ZWRoot, sectionId: String = "hf") {
        // Content ends at the first END_ELEMENT at or above the depth where this element started.
        // Each child start tag is handed to conversionObj.processBodyElement with the parser
        // positioned on it.
        val startDepth = parser.depth

        while (parser.hasNext()) {
            val event = parser.next()
            when (event) {
                EventType.START_ELEMENT -> {
                    conversionObj.processBodyElement(parser, section, sectionId)
                }
                EventType.END_ELEMENT -> {
                    if (parser.depth <= startDepth) return
                }
                else -> {}
            }
        }
    }

    /**
     * Add header to section
     */
    private fun addHeaderToSection(zwDocument: ZWDocument, headerId: String) {
        val bodySection = zwDocument.body
        val currentHeaders = bodySection.style.headerIds
        // If the body style has no header id list, the call does nothing and the header section
        // stays unlinked. A repeated id is simply added again.
        currentHeaders?.add(headerId)
    }

    /**
     * Add footer to section
     */
    private fun addFooterToSection(zwDocument: ZWDocument, footerId: String) {
        val bodySection = zwDocument.body
        val currentFooters = bodySection.style.footerIds
        // This follows the same rule for footers: a null footer id list means nothing is recorded.
        currentFooters?.add(footerId)
    }
    
    /**
     * Apply header/footer visibility flags based on detected variants
     */
    private fun applyHeaderFooterVisibility(zwDocument: ZWDocument, hasFirstVariant: Boolean, hasEvenOddVariant: Boolean) {
        // These setters only ever turn flags on. A body style that already has them enabled keeps
        // them even when no variants are found.
        val style = zwDocument.body.style
        
        // Set first and even/odd flags
        if (hasFirstVariant) {
            style.setFirstHeaderFooter(true)
        }
        if (hasEvenOddVariant) {
            style.setEvenOddHeaderFooter(true)
        }
        
        // Set header/footer visibility type
        val visibilityType = when {
            hasFirstVariant && hasEvenOddVariant -> {
                ZWHeaderFooterVisibilityType.firstAndEvenOdd
            }
            hasFirstVariant -> {
                ZWHeaderFooterVisibilityType.first
            }
            hasEvenOddVariant -> {
                ZWHeaderFooterVisibilityType.evenOdd
            }
            else -> {
                ZWHeaderFooterVisibilityType.Default
            }
        }
        
        style.setHeaderFooter(visibilityType)
    }

    /**
     * Helper functions
     */
    private fun getAttributeValue(parser: XmlReader, localName: String): String? {
        // The match is on the local name only, so an attribute with that name under any namespace
        // prefix qualifies. The first match is returned, or null if there is none.
        for (i in 0 until parser.attributeCount) {
            if (parser.getAttributeLocalName(i) == localName) {
                return parser.getAttributeValue(i)
            }
        }
        return null
    }

    private fun skipElement(parser: XmlReader) {
        // The start depth is taken while the reader sits on the element's start tag. The loop ends
        // on the matching END_ELEMENT, or at the end of input if the document is truncated.
        val startDepth = parser.depth
        while (parser.hasNext()) {
            val event = parser.next()
            when (event) {
                EventType.END_ELEMENT -> {
                    if (parser.depth <= startDepth) return
                }
                else -> {}
            }
        }
    }
}

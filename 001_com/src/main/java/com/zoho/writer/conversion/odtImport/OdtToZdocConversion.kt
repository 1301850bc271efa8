/*
 * Converts an ODT package given as bytes into a ZWDocument tree. getAbsTree unzips it and loads
 * styles, list styles, page layouts, master pages and date formats into one OdtStyleStore,
 * styles.xml first and content.xml second; buildZWDocument then walks the parsed body model. Each
 * property filler is constructed with this converter and reaches the shared state through it. The
 * walk keeps cursor state in fields: the current content section and master page, the list stack,
 * the TOC flag, the paragraph style name and the open tracked insertions. Nodes must therefore be
 * visited in document order. A parallel set of methods reads the same elements from an XmlReader
 * and bounds each element by reader depth.
 */
package com.zoho.writer.conversion.odtImport

import com.zoho.writer.conversion.ConversionConfig
import com.zoho.writer.conversion.DocumentImport
import com.zoho.writer.conversion.ImportConstants
import com.zoho.writer.conversion.MultiplatformOptions
import com.zoho.writer.conversion.exceptions.ConversionException
import com.zoho.writer.conversion.odtImport.model.OdtDocumentContent
import com.zoho.writer.conversion.odtImport.model.OdtDocumentSettings
import com.zoho.writer.conversion.odtImport.model.OdtDocumentStyles
import com.zoho.writer.conversion.odtImport.model.OdtStyleStore
import com.zoho.writer.conversion.odtImport.model.odtSkipUnSupportedFeatures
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
import com.zoho.writer.conversion.utils.isSupportedFileSize
import com.zoho.writer.docTree.nodes.ZWContentSection
import com.zoho.writer.docTree.nodes.ZWDocument
import com.zoho.writer.docTree.styles.TCStyle
import com.zoho.writer.ds.ZWArrayList
import co.touchlab.kermit.Logger
import com.zoho.writer.conversion.getRandomString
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
import com.zoho.writer.docTree.nodes.ZWRoot
import com.zoho.writer.conversion.odtImport.model.OdtAnnotation
import com.zoho.writer.conversion.odtImport.model.OdtAnnotationEnd
import com.zoho.writer.conversion.odtImport.model.OdtBookmark
import com.zoho.writer.conversion.odtImport.model.OdtBookmarkEnd
import com.zoho.writer.conversion.odtImport.model.OdtBookmarkStart
import com.zoho.writer.conversion.odtImport.model.OdtConnector
import com.zoho.writer.conversion.odtImport.model.OdtCustomShape
import com.zoho.writer.conversion.odtImport.model.OdtFieldNode
import com.zoho.writer.conversion.odtImport.model.OdtFrame
import com.zoho.writer.conversion.odtImport.model.OdtHyperlink
import com.zoho.writer.conversion.odtImport.model.OdtInlineNode
import com.zoho.writer.conversion.odtImport.model.OdtLineBreak
import com.zoho.writer.conversion.odtImport.model.OdtNote
import com.zoho.writer.conversion.odtImport.model.OdtSpace
import com.zoho.writer.conversion.odtImport.model.OdtSpan
import com.zoho.writer.conversion.odtImport.model.OdtTab
import com.zoho.writer.conversion.odtImport.model.OdtTableFormula
import com.zoho.writer.conversion.odtImport.model.OdtTextContent
import com.zoho.writer.docTree.nodes.ZWParagraph
import com.zoho.writer.docTree.styles.ZWTextStyle
import com.zoho.writer.docTree.styles.ZWFontVariant
import com.zoho.writer.conversion.getRandomNumber
import com.zoho.writer.conversion.utils.msDateToZWDate
import com.zoho.writer.docTree.styles.TCType
import com.zoho.writer.docTree.styles.ZWFieldType
import com.zoho.writer.docTree.styles.ZWLinkTextStyle
import com.zoho.writer.docTree.styles.ZWLinkType
import com.zoho.writer.docTree.styles.ZWTCStyle
import com.zoho.writer.conversion.odtImport.model.OdtListItem
import com.zoho.writer.docTree.styles.PStyle
import com.zoho.writer.docTree.styles.ZWDirection
import com.zoho.writer.docTree.styles.ZWLineRule
import com.zoho.writer.docTree.styles.ZWListParaStyle
import com.zoho.writer.docTree.styles.ZWParaStyle
import kotlin.math.abs
import com.zoho.writer.conversion.odtImport.model.OdtListHeader
import com.zoho.writer.docTree.styles.ZWListStyleData
import com.zoho.writer.docTree.nodes.ZWTocEnd
import com.zoho.writer.docTree.nodes.ZWTocStart
import com.zoho.writer.docTree.styles.ZWTocEndStyle
import com.zoho.writer.docTree.styles.ZWTocStartStyle
import nl.adaptivity.xmlutil.EventType
import nl.adaptivity.xmlutil.XmlReader
import nl.adaptivity.xmlutil.xmlStreaming
import com.zoho.writer.docTree.nodes.ZWSection
import com.zoho.writer.docTree.styles.ZWBreakType
import com.zoho.writer.conversion.odtImport.model.OdtDateStyleElement
import com.zoho.writer.conversion.odtImport.model.OdtListLevelDef
import com.zoho.writer.conversion.odtImport.model.OdtListLevelType
import com.zoho.writer.conversion.odtImport.model.OdtListStyle
import com.zoho.writer.conversion.odtImport.model.OdtMasterPage
import com.zoho.writer.conversion.odtImport.model.OdtColumnDef
import com.zoho.writer.conversion.odtImport.model.OdtHeaderFooterElement
import com.zoho.writer.conversion.odtImport.model.OdtListStyleElement
import com.zoho.writer.conversion.odtImport.model.OdtPageLayout
import com.zoho.writer.conversion.odtImport.model.OdtPageLayoutElement
import com.zoho.writer.conversion.odtImport.model.OdtStyle
import com.zoho.writer.conversion.odtImport.model.OdtStyleElement
import com.zoho.writer.conversion.odtImport.model.OdtTimeStyleElement

/**
 * One instance converts one document. Fields such as trackChangeMap, bookmarkIds, listStack and
 * the maps inside styleStore are filled during getAbsTree, and nothing in it clears them first.
 * zwDocument and the fillers are lateinit, so reading zWDocument or any filler before getAbsTree
 * has run throws UninitializedPropertyAccessException.
 */
class OdtToZdocConversion(
    private val odtByteArray: ByteArray,
    private val option: MultiplatformOptions = MultiplatformOptions(),
    private val conversionConfig: ConversionConfig = ConversionConfig()
) : DocumentImport {

    // ── Shared state for property fillers ───────────────────────────────────

    val logger = OdtImportLogger(conversionConfig.uuid)

    /**
     * Built from the same bytes that validate checks. getAbsTree calls extract() on it before
     * reading any part, and its part getters are called nowhere else in this class.
     */
    val unzipper = OdtUnzipper(odtByteArray)

    /**
     * Shared style registry, filled first by populateStyleStoreFromStyles and then by
     * populateStyleStoreFromContent, so same-named entries from content.xml win. The resolve
     * helpers and the apply methods below look styles, master pages and layouts up here by name.
     */
    val styleStore = OdtStyleStore()

    val importConstants = ImportConstants()

    /**
     * Assigned only at the start of buildZWDocument. Outside code reads it through zWDocument, and
     * a read before getAbsTree throws because the property is lateinit.
     */
    internal lateinit var zwDocument: ZWDocument
        private set

    // Property fillers
    lateinit var paragraphPropertyFiller: OdtParagraphPropertyFiller
    /**
     * Together with paragraphPropertyFiller above, these filler fields are assigned in one go by
     * initializeFillers at the start of each build. The handlers here call into them for text
     * styles, tables, sections, images, lists, headers and footers, notes, annotations and
     * automatic fields.
     */
    lateinit var textPropertyFiller: OdtTextPropertyFiller
    lateinit var tablePropertyFiller: OdtTablePropertyFiller
    lateinit var sectionPropertyFiller: OdtSectionPropertyFiller
    lateinit var imagePropertyFiller: OdtImagePropertyFiller
    lateinit var listPropertyFiller: OdtListPropertyFiller
    lateinit var stylesFiller: OdtStylesFiller
    lateinit var headerFooterFiller: OdtHeaderFooterFiller
    lateinit var notesPropertyFiller: OdtNotesPropertyFiller
    lateinit var annotationPropertyFiller: OdtAnnotationPropertyFiller
    lateinit var autoFieldFiller: OdtAutoFieldFiller

    // ── Unsupported / removed feature tracking ──────────────────────────────
    val unSupportedFeatures: MutableList<String> = mutableListOf()
    val removedFeatures: MutableList<String> = mutableListOf()

    // ── Image cache ─────────────────────────────────────────────────────────
    val imageCache: MutableMap<String, String> = mutableMapOf()

    // ── List context tracking ───────────────────────────────────────────────

    // Stack for nesting levels
    private val listStack: MutableList<ListContext> = mutableListOf()

    // Bookmark ids
    internal var bookmarkIds: MutableMap<String, String> = mutableMapOf()

    // ── TOC tracking ─────────────────────────────────────────────────────────
    /** True while processing text:table-of-content */
    private var isInsideToc: Boolean = false

    /** Style name of the current paragraph */
    private var currentParagraphStyleName: String? = null

    // ── Track changes ───────────────────────────────────────────────────────
    /** Maps ODT change-id → TrackChangeData */
    private val trackChangeMap: MutableMap<String, TrackChangeData> = mutableMapOf()

    /**
     * Tracks active insertion-type TCStyles per track-change ID.
     */
    private val activeInsertionTcActions: MutableMap<String, ZWArrayList<TCStyle>> = mutableMapOf()

    // ── Content section tracking ────────────────────────────────────────────
    /** Currently active ZWContentSection. */
    private lateinit var currentContentSection: ZWContentSection

    /** First ZWContentSection. */
    private lateinit var firstContentSection: ZWContentSection

    // ── Master page name tracking ───────────────────────────────────────────
    /** Current master page name */
    private var currentMasterPageName: String? = null

    // ── Extracted file contents ─────────────────────────────────────────────

    private var stylesXml: String? = null
    /**
     * Raw content.xml text kept beside its deserialized form. The body walk in buildZWDocument
     * reads documentContent rather than this string.
     */
    private var contentXml: String? = null
    /**
     * Deserialized content.xml. Its fonts, automatic styles, list styles, page layouts and date
     * styles feed the style store, and its body text is the tree that buildZWDocument walks. When
     * it is null, both of those stages are skipped.
     */
    private var documentContent: OdtDocumentContent? = null
    /**
     * Deserialized styles.xml, readable from outside but set only in getAbsTree. It supplies the
     * shared and automatic styles, master pages and date formats, and it is the input to the
     * header/footer filler.
     */
    var documentStyles: OdtDocumentStyles? = null
        private set
    /**
     * Deserialized settings.xml. Only the ShowRedlineChanges item under ooo:view-settings is read
     * from it.
     */
    private var documentSettings: OdtDocumentSettings? = null

    // ── Accessors ───────────────────────────────────────────────────────────

    val zWDocument: ZWDocument
        get() = zwDocument

    // ── DocumentImport interface ─────────────────────────────────────────────

    override suspend fun validate() {
        // Size gate run before any conversion work. isSupportedFileSize judges the byte array
        // against the limit passed here. A false result is raised as a ConversionException with
        // MORE_THAN_MAX_SIZE rather than logged.
        if (!isSupportedFileSize(odtByteArray, 100.0)) {
            throw ConversionException(ConversionException.ErrorCode.MORE_THAN_MAX_SIZE)
        }
    }

    // ── Main pipeline ─────────────────────────────────────────────────────────

    override suspend fun getAbsTree(): ZWDocument {
        // Set unsupported feature tracking
        odtSkipUnSupportedFeatures = conversionConfig.skipUnSupportedFeatures

        // Step 1: Extract ZIP
        unzipper.extract()
        // The skip-unsupported flag is written just above to a package-level property, not to this
        // instance. The extract() call must come before every getter below.
        logger.printInfo("ODT ZIP extracted successfully")

        // Step 2: Read all XML files, then deserialize
        contentXml = unzipper.getContentXml()
        // Each part is read into a nullable field, and every later use goes through ?. so a
        // missing part leaves its stage empty instead of failing the import.
        documentContent = unzipper.getDocumentContent()
        documentStyles = unzipper.getDocumentStyles()
        stylesXml = unzipper.getStylesXml()
        documentSettings = unzipper.getDocumentSettings()
        logger.printInfo("XML read and deserialized successfully")

        // Step 3: Populate OdtStyleStore from parsed model sources
        // styles.xml first, then content.xml
        documentStyles?.let { populateStyleStoreFromStyles(it) }
        // populateStyleStoreFromStyles catches and logs its own exceptions, so this line is
        // printed even when populating stopped part-way.
        logger.printInfo("styles.xml model populated into OdtStyleStore")

        // Populate from content.xml styles
        documentContent?.let { populateStyleStoreFromContent(it) }
        // Runs after the styles.xml pass, and both passes write into the same name-keyed maps. An
        // automatic style, list style or page layout in content.xml therefore replaces a
        // styles.xml entry with the same name.
        logger.printInfo("content.xml model styles populated into OdtStyleStore")

        // Populate date format types from parsed model
        populateDateFormatsFromModel()
        // Date and time formats are read once both models are loaded. Entries are keyed by data
        // style name, and content.xml formats overwrite styles.xml formats of the same name.
        logger.printInfo("Date/time format styles populated: ${styleStore.dateFormats.size} formats")

        // Build the document
        return buildZWDocument()
    }


    /**
     * Builds the tree in a fixed order: fillers, list styles, document styles, default language,
     * headers and footers, default section, page background, note settings, the body, then the
     * track-changes flag. Each stage after setup sits in its own try/catch. A failing stage is
     * logged, the next stage still runs on a partly filled document, and that document is still
     * returned.
     */
    private suspend fun buildZWDocument(): ZWDocument {
        // A new document replaces any earlier one. The fillers are created after this assignment
        // and can read it through the converter they receive.
        zwDocument = ZWDocument()

        initializeFillers()

        // The body starts as both firstContentSection and currentContentSection; checkForPageBreak
        // later compares against the first by identity. The header and footer id lists and
        // hfSections are emptied so that only ids added by the header/footer stage below remain.
        val zwSection = zwDocument.body
        zwSection.style.headerIds?.clear()
        zwSection.style.footerIds?.clear()
        zwDocument.hfSections.clear()
        val zwDefaultBody = zwDocument.style
        currentContentSection = zwSection
        firstContentSection = zwSection

        // The walk starts on the default master page. A paragraph whose style chain names that
        // same master page opens no new section. One naming a different page either re-styles the
        // still-empty first section or opens a new one.
        val defaultMasterPage = styleStore.getDefaultMasterPage()
        currentMasterPageName = defaultMasterPage?.name

        try {
            // List styles become the document-level list format before anything else. A failure is
            // logged and leaves listFormat as it was.
            val documentList = listPropertyFiller.processListStyles()
            zwDefaultBody.listFormat = documentList
            logger.printInfo("List styles processed successfully")
        } catch (e: Exception) {
            Logger.e { "KMP_Import_ODT Exception in processing list styles: ${e.message}" }
        }

        try {
            // Document styles are applied before any body content is read. resolveZWStyleId,
            // resolveSpanTextStyle and resolveHyperlinkSpanTextStyle read
            // stylesFiller.paraStyleIdMap and charStyleIdMap during the walk.
            stylesFiller.applyStyles(zwDefaultBody)
            logger.printInfo("Document styles processed successfully")
        } catch (e: Exception) {
            Logger.e { "KMP_Import_ODT Exception in processing styles: ${e.message}" }
        }

        // The document language comes from the default paragraph style's text properties. Language
        // en with country GB gives en-GB, language en alone gives en, and a country without a
        // language sets nothing.
        val defaultParaStyle = styleStore.getDefaultStyle("paragraph")
        val lang = defaultParaStyle?.textProperties?.language
        if (lang != null) {
            val country = defaultParaStyle?.textProperties?.country
            zwDefaultBody.language =
                if (country != null) {
                    "$lang-$country"
                } else {
                    lang
                }
        }

        try {
            // Headers and footers are built from the styles.xml model and are skipped entirely
            // when that model is missing.
            documentStyles?.let { headerFooterFiller.processHeadersFootersFromModel(it) }
            logger.printInfo("Headers/footers processed successfully")
        } catch (e: Exception) {
            Logger.e { "KMP_Import_ODT Exception in processing headers/footers: ${e.message}" }
        }

        // Copies of the header and footer ids that the previous stage put on the body. The
        // following section setup can change the live lists without losing these.
        val importedHeaderIds = zwSection.style.headerIds?.toList() ?: emptyList()
        val importedFooterIds = zwSection.style.footerIds?.toList() ?: emptyList()

        try {
            // The body gets its section properties with no master page name. The snapshot is
            // written back right after, so whatever applySectionProperty leaves in the id lists is
            // replaced by the imported ids. A new section id and break type 1 follow.
            sectionPropertyFiller.applySectionProperty(zwSection, null)
            resetSectionHeaderFooterIds(zwSection, importedHeaderIds, importedFooterIds)
            zwSection.style.setSectionId(getRandomString(6))
            zwSection.style.setBreakTypeValue(1)
            logger.printInfo("Default section properties applied")
        } catch (e: Exception) {
            Logger.e { "KMP_Import_ODT Exception in processing section properties: ${e.message}" }
        }

        try {
            // The page colour comes from the page layout named by the default master page. A
            // missing layout, a blank value or transparent leaves the document background
            // untouched.
            val defaultPageLayout = styleStore.getDefaultMasterPage()?.pageLayoutName?.let { styleStore.getPageLayout(it) }
            val pageBgColor = defaultPageLayout?.backgroundColor
            if (!pageBgColor.isNullOrBlank() && pageBgColor != "transparent") {
                zwDocument.setBackgroundColor(OdtConvertUtil.odtColorToZW(pageBgColor))
                logger.printInfo("Document background color set: $pageBgColor")
            }
        } catch (e: Exception) {
            Logger.e { "KMP_Import_ODT Exception in processing page background color: ${e.message}" }
        }

        try {
            // Note properties are applied before the body walk reaches any note nodes.
            notesPropertyFiller.applyNoteProperties()
        } catch (e: Exception) {
            Logger.e { "KMP_Import_ODT Exception in processing note properties: ${e.message}" }
        }

        try {
            // The main body walk. An exception thrown mid-body stops the walk but keeps every node
            // already added, so the returned document can hold a truncated body.
            documentContent?.body?.text?.let { textBody ->
                processBodyFromModel(textBody, currentContentSection)
            }
            logger.printInfo("Content body parsed successfully")
        } catch (e: Exception) {
            Logger.e { "KMP_Import_ODT Exception in parsing content body: ${e.message}" }
        }

        try {
            // Redline display is turned on only when the ooo:view-settings set holds a
            // ShowRedlineChanges item whose value is exactly true. Any other value, or a missing
            // item, leaves tcIsEnabled unchanged.
            val showRedlineChanges =
                documentSettings?.settings?.configItemSets
                    ?.find { it.name == "ooo:view-settings" }
                    ?.items?.find { it.name == "ShowRedlineChanges" }
            if (showRedlineChanges?.value == "true") {
                zwDefaultBody.tcIsEnabled = "true"
            }
        } catch (e: Exception) {
            Logger.e { "KMP_Import_ODT Exception in processing track changes setting: ${e.message}" }
        }

        // Set after every stage, including failed ones, so each returned document carries this
        // conversion value.
        zwDocument.style.conversion = "4000"
        return zwDocument
    }


    /**
     * Each filler is given this converter. All eleven are reassigned together at the start of
     * every build, so the fillers in use belong to the current build.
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
        // Replaces, rather than appends to, the section's header and footer id lists with the
        // given ones. If a list on the style is null, the adds do nothing and it stays null.
        section.style.headerIds?.clear()
        headerIds.forEach { section.style.headerIds?.add(it) }
        section.style.footerIds?.clear()
        footerIds.forEach { section.style.footerIds?.add(it) }
    }


    // ── Body processing ──

    /**
     * Walk all child nodes of `<office:text>`.
     */
    private suspend fun processBodyFromModel(textBody: OdtText, section: ZWRoot) {
        // An empty file name marks the main document. processBodyChildNode then routes blocks into
        // currentContentSection, and paragraphs and headings check for page breaks.
        iterateBodyChildren(textBody.children, section, "")
    }

    suspend fun processBodyChildNode(node: OdtBodyChildNode, section: ZWRoot, headerFooterFileName: String) {
        // With an empty name the passed section is ignored in favour of currentContentSection,
        // because page breaks and multi-column sections switch that field during the walk. Inside
        // headers, footers and a TOC (name toc), blocks go into the section the caller passed.
        val effectiveSection = if (headerFooterFileName.isEmpty()) currentContentSection else section
        // Tracked-changes metadata is parsed only when its node is reached. Change markers met
        // earlier in the body find no entry in trackChangeMap and add no styling. Soft page breaks
        // and block-level change markers add nothing.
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

    suspend fun iterateBodyChildren(children: List<OdtBodyChildNode>, section: ZWRoot, contextFileName: String) {
        // Visits siblings strictly in order, since each node can move currentContentSection,
        // currentMasterPageName or the list stack for the nodes that follow it.
        for (node in children) {
            processBodyChildNode(node, section, contextFileName)
        }
    }

    /*
     * Converts ODT paragraphs, headings and inline nodes into ZWDoc paragraphs, text and
     * tracked-change styling.
     */

    private suspend fun processParagraphFromModel(para: OdtParagraph, section: ZWRoot, headerFooterFileName: String) {
        val styleName = para.styleName
        val effectiveSection = if (headerFooterFileName.isEmpty()) {
            // The page-break check runs before the paragraph is created. A master page change
            // therefore opens the new content section first, and this paragraph becomes its first
            // child.
            checkForPageBreak(styleName)
            currentContentSection
        } else section
        val zwParagraph = effectiveSection.createParagraph()

        applyParagraphStyle(zwParagraph, styleName)

        // Span styles are resolved against this paragraph's style name while its inline children
        // are converted. The name is cleared afterwards, so later style resolution does not pick
        // up a stale paragraph context.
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

        // A numeric outline level sets outline, and levels 1 to 6 also become the numeric style
        // id. For example, 3 gives outline 3 and style id 3, 8 gives outline 8 only, and a
        // non-numeric value changes nothing.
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

    /**
     * Converts a paragraph's inline nodes in order. No inherited style is passed, so text runs
     * take their style from the paragraph.
     */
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

    /**
     * Turns one inline model node into paragraph content. Text style precedence is: an
     * inheritedStyle argument wins. Otherwise, while any tracked insertion is open, the style is
     * rebuilt from the resolved text properties of currentParagraphStyleName. Otherwise the
     * paragraph's own ts is used. Open tracked changes are then attached as tc.
     */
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
                        // With an insertion open, the run's style comes from resolving the
                        // paragraph style name again rather than from zwParagraph.style.ts. If no
                        // paragraph style name is set, the run keeps whatever style createText
                        // gave it.
                        val paragraphTs = if (activeInsertionTcActions.isNotEmpty()) {
                            currentParagraphStyleName?.let { styleStore.resolveTextProperties(it) }
                                ?.let { textPropertyFiller.getTextStyle(it) }
                        } else zwParagraph.style.ts
                        if (paragraphTs != null) {
                            zwText.style = paragraphTs
                        }
                    }
                    // tc is set after the style is chosen, so it lands on whichever style object
                    // the run now holds. With several insertions open, all their actions are
                    // merged into it.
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
                // A missing count means one space. Negative counts are clamped to zero, so a count
                // of -2 yields an empty text run instead of letting repeat throw.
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
                // A point bookmark becomes a start and end pair sharing one id. Names starting
                // _GoBack are dropped, and names starting _Toc get the prefix toc_ in front of the
                // random id. The name-to-id entry is stored so a later bookmark end with the same
                // name resolves to it.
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
                // Only the start is emitted here; the matching end is found later by name in
                // bookmarkIds. A second start with the same name replaces the stored id, so later
                // ends pair with the newest one.
                val name = node.name
                if (name != null && !name.startsWith("_GoBack")) {
                    val id = getRandomString(6)
                    val prefixedId = if (name.startsWith("_Toc")) "toc_$id" else id
                    bookmarkIds[name] = prefixedId
                    zwParagraph.createBookmarkStart(id = prefixedId, name = name)
                }
            }

            is OdtBookmarkEnd -> {
                // An end whose name was never started, or was started as _GoBack, finds no id and
                // is dropped. The entry stays in the map, so a repeated end with that name reuses
                // the same id.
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
                // A change-start opens a tracked change only when its region was already parsed
                // and createTcActions succeeded, that is, the region has an author the document
                // can map. The region's type is kept, so a start pointing at a deletion region
                // marks the following runs as deleted.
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
                // Closing removes only this id; other open changes stay merged into later runs. An
                // end for an id that was never opened does nothing.
                val changeId = node.changeId
                if (changeId != null) {
                    activeInsertionTcActions.remove(changeId)
                }
            }

            is OdtChangeMarker -> {
                // A point marker stands where deleted text was. The text kept in the deletion
                // region is re-inserted here with deletion styling.
                val changeId = node.changeId
                if (changeId != null) {
                    processDeletionMarker(changeId, zwParagraph)
                }
            }

            is OdtFieldNode -> {
                autoFieldFiller.processFieldFromModel(node, zwParagraph)
            }

            is OdtTableFormula -> {
                // Only the formula's cached display text is kept, trimmed. It gets no span or
                // paragraph style, and a blank result adds nothing.
                val displayText = node.displayText.trim()
                if (displayText.isNotEmpty()) {
                    zwParagraph.createText(displayText)
                }
            }
        }
    }


  // === Model-level dispatcher ===

  // Converts the inline children of a span into paragraph content; hidden spans are skipped.
  private suspend fun processSpanFromModel(span: OdtSpan, zwParagraph: ZWParagraph, section: ZWRoot, headerFooterFileName: String) {
    // Span content is converted with the span's resolved style, and hidden text makes the whole
    // span disappear. The style is resolved once up front and again for each text and space child.
    val spanStyleName = span.styleName
    val resolvedSpanStyle = resolveSpanTextStyle(spanStyleName)
    if (spanStyleName != null) {
      val spanStyle = styleStore.getStyle(spanStyleName)
      // A hidden span also drops the notes, frames and bookmarks inside it, since the return skips
      // the whole child loop.
      if (textPropertyFiller.isHiddenText(spanStyle?.textProperties)) {
        return
      }
    }

    for (child in span.children) {
      when (child) {
        is OdtTextContent -> {
          if (child.text.isNotEmpty()) {
            val textObj = zwParagraph.createText(child.text)
            resolveSpanTextStyle(spanStyleName)?.let { textObj.style = it }
            getCurrentTcActions()?.let { textObj.style.tc = it }
            // setCaps is called when the style now on the run has fv equal to the allCaps value.
            // The check happens after the span style and any tracked-change actions are applied.
            if (textObj.style.fv == ZWFontVariant.allCaps.value) textObj.setCaps()
          }
        }
        is OdtTab -> {
          zwParagraph.createTab()
        }
        is OdtLineBreak -> {
          zwParagraph.createLineBreak()
        }
        is OdtSpace -> {
          // A missing count means one space.
          val count = child.count ?: 1
          val spaceText = " ".repeat(count)
          val textObj = zwParagraph.createText(spaceText)
          resolveSpanTextStyle(spanStyleName)?.let { textObj.style = it }
          getCurrentTcActions()?.let { textObj.style.tc = it }
        }
        is OdtChangeStart -> {
          // continue moves on to the next child of this span when the change id or its parsed
          // region is missing, matching the paragraph-level handling.
          val changeId = child.changeId ?: continue
          val changeData = trackChangeMap[changeId] ?: continue
          val tcActions = createTcActions(changeData)
          if (tcActions != null) activeInsertionTcActions[changeId] = tcActions
        }
        is OdtChangeEnd -> {
          val changeId = child.changeId ?: continue
          activeInsertionTcActions.remove(changeId)
        }
        is OdtChangeMarker -> {
          val changeId = child.changeId ?: continue
          processDeletionMarker(changeId, zwParagraph)
        }
        is OdtNote -> {
          notesPropertyFiller.processNoteFromModel(child, zwParagraph)
        }
        is OdtHyperlink -> {
          processHyperlinkFromModel(child, zwParagraph, section, headerFooterFileName)
        }
        is OdtAnnotation -> {
          annotationPropertyFiller.processAnnotationFromModel(child, zwParagraph)
        }
        is OdtAnnotationEnd -> {
          annotationPropertyFiller.processAnnotationEndFromModel(child, zwParagraph)
        }
        is OdtFrame -> {
          imagePropertyFiller.processFrameFromModel(child, zwParagraph, headerFooterFileName)
        }
        is OdtConnector -> {
          imagePropertyFiller.processConnectorFromModel(child, zwParagraph)
        }
        is OdtCustomShape -> {
          imagePropertyFiller.processCustomShapeFromModel(child, zwParagraph)
        }
        is OdtBookmarkStart -> {
          val bookmarkName = child.name
          if (bookmarkName != null && !bookmarkName.startsWith("_GoBack")) {
            val randomId = getRandomString(6)
            val bookmarkId = if (bookmarkName.startsWith("_Toc")) "toc_$randomId" else randomId
            bookmarkIds[bookmarkName] = bookmarkId
            zwParagraph.createBookmarkStart(id = bookmarkId, name = bookmarkName)
          }
        }
        is OdtBookmarkEnd -> {
          val bookmarkName = child.name ?: continue
          val bookmarkId = bookmarkIds[bookmarkName] ?: continue
          zwParagraph.createBookmarkEnd(id = bookmarkId, name = bookmarkName)
        }
        is OdtSpan -> {
          // A nested span recurses and resolves its own style in paragraph context. The outer
          // span's style is not merged in, so nested runs carry only the inner span's resolved
          // properties.
          processSpanFromModel(child, zwParagraph, section, headerFooterFileName)
        }
        is OdtFieldNode -> {
          autoFieldFiller.processFieldFromModel(child, zwParagraph)
        }
        is OdtTableFormula -> {
          val text = child.displayText.trim()
          if (text.isNotEmpty()) {
            val formulaText = zwParagraph.createText(text)
            // Formula text here takes the span style resolved up front; tracked-change actions are
            // not attached to it.
            if (resolvedSpanStyle != null) formulaText.style = resolvedSpanStyle
          }
        }
        else -> {
          if (child is OdtTextContent && child.text.isNotEmpty()) {
            val textObj = zwParagraph.createText(child.text)
            if (resolvedSpanStyle != null) textObj.style = resolvedSpanStyle
          }
        }
      }
    }
  }


    /**
     * Per-region tracked-change record, stored in trackChangeMap under its change id. type holds
     * insertion or deletion, and author and date are the raw change-info texts. deletedContent
     * keeps the removed block nodes so they can be re-inserted at the matching marker.
     */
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
        /**
         * Fills trackChangeMap from every changed region. The key is the region's xmlId, falling
         * back to textId. Regions with neither id, or with neither an insertion nor a deletion
         * child, are skipped, and a region with both children counts as an insertion.
         */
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
        // Any type other than insertion becomes a deletion, and a missing date becomes 0. A
        // missing author, or one that zwDocument.getUserId cannot map, makes the whole change
        // yield null, so no tracked styling is applied. Otherwise the result is a one-element
        // list.
        val type = if (info.type == "insertion") TCType.ins else TCType.del
        val date = info.date?.msDateToZWDate(option.userTimeZone) ?: 0L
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
        // Builds a new list on every call, so the returned list is never one of the stored
        // per-change lists. With change A opened before B, a run gets A's action then B's, because
        // mutableMapOf keeps insertion order.
        if (activeInsertionTcActions.isEmpty()) return null
        val tcActions = ZWArrayList<TCStyle>()
        activeInsertionTcActions.values.forEach { tcActions.addAll(it) }
        return tcActions
    }

    /**
     * Process a deletion marker - insert deleted content with tracked change properties.
     */
    private fun processDeletionMarker(changeId: String, zwParagraph: ZWParagraph) {
        // Inserts the text of a deleted region at the marker. Nothing happens when the id is
        // unknown, the region is an insertion, its author cannot be mapped, or it holds no
        // content.
        val changeInfo = trackChangeMap[changeId] ?: return
        if (changeInfo.type != "deletion") return
        val tcActions = createTcActions(changeInfo) ?: return
        val deletedContent = changeInfo.deletedContent ?: return

        // Only paragraph and heading text is re-inserted; deleted tables, lists and other blocks
        // add nothing. The text of several deleted paragraphs lands in this one paragraph, one
        // after the other, with no break between them.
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
        // Walks the inline children of deleted text, recursing into spans but ignoring their
        // styles. Text and spaces carry the deletion actions, tabs and line breaks are added
        // without them, and other inline kinds are dropped.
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

    private suspend fun processHyperlinkFromModel(hyperlink: OdtHyperlink, zwParagraph: ZWParagraph, section: ZWRoot, headerFooterFileName: String) {
        // Builds a link field: a hyperlink start, link-styled runs, then a field end with the same
        // numeric id. Script-scheme hrefs are discarded first and end up as an empty url-type
        // link. Inside a TOC every link is a bookmark link. Otherwise mailto: gives an email link,
        // a leading # gives a bookmark link with the # removed, and anything else gives a url
        // link. For example, #_Toc12 becomes bookmark _Toc12.
        val href = hyperlink.href?.takeUnless { hasScriptScheme(it) }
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
        // TOC links get an empty tooltip and target _blank; all other links use the URL itself as
        // their tooltip.
        if (isInsideToc) {
            zwHyperLink.style.tooltip = ""
            zwHyperLink.style.target = "_blank"
        } else {
            zwHyperLink.style.tooltip = linkUrl
        }

        // Plain text directly in the link gets a fresh ZWLinkTextStyle carrying the URL and
        // tooltip. The paragraph's text style is not applied to these runs.
        for (child in hyperlink.children) {
            when (child) {
                is OdtTextContent -> {
                    if (child.text.isNotEmpty()) {
                        val zwText = zwParagraph.createText(child.text)
                        zwText.style = ZWLinkTextStyle(lnktype = linkType.value).also {
                            it.url = linkUrl
                            it.tooltip = if (isInsideToc) "" else linkUrl
                        }
                    }
                }
                is OdtSpan -> {
                    // Spans inside a link keep their own styling. It is resolved through
                    // resolveHyperlinkSpanTextStyle and then copied field by field onto the link
                    // style.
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
                        zwText.style = ZWLinkTextStyle(lnktype = linkType.value).also {
                            it.url = linkUrl
                        }
                    }
                }
                is OdtTextContent -> {
                    val text = child.text
                    if (text.isNotEmpty()) {
                        val zwText = zwParagraph.createText(text)
                        zwText.style = ZWLinkTextStyle(lnktype = linkType.value).also {
                            it.url = linkUrl
                        }
                    }
                }
            }
        }
        // The field end closes the link opened by createHyperLinkStart. It is created even when
        // the link has no children, so empty links still produce a start and end pair.
        zwParagraph.createFieldEnd(ZWFieldType.link, zlinkId)
    }


    /**
     * Helper function to process hyperlink span and create link-styled text.
     */
    private fun processHyperlinkSpanFromModel(
        span: OdtSpan,
        zwParagraph: ZWParagraph,
        baseStyle: ZWTextStyle?,
        linkType: Int,
        url: String?
    ) {
        // Create ZWLinkTextStyle with base styling
        val linkStyle = ZWLinkTextStyle(lnktype = linkType).apply {
            // Set URL
            this.url = url
            // Set tooltip: empty for TOC links, URL for other links
            this.tooltip = if (this@OdtToZdocConversion.isInsideToc) "" else url

            // Apply base styling
            baseStyle?.let { base ->
                base.char_sty?.let { setCharStyle(it) }
                // Only char_sty, ff, size, fw, fs, fgc, td and bgc are copied from the span's
                // resolved style. Any other text property it resolved is not carried onto the link
                // text.
                base.ff?.let { setFontFamily(it) }
                base.size?.let { setFontSize(it) }
                base.fw?.let { fw = it }
                base.fs?.let { fs = it }
                base.fgc?.let { fgc = it }
                base.td?.let { td = it }
                base.bgc?.let { bgc = it }
            }
        }

        // Extract text from span and create text nodes
        span.children.forEach { child ->
            when (child) {
                is OdtTextContent -> {
                    // Every text and space child shares this one link style object. Other inline
                    // kinds inside the span, including nested spans and frames, are dropped.
                    val text = child.text
                    if (text.isNotEmpty()) {
                        zwParagraph.createText(text).apply {
                            style = linkStyle
                        }
                    }
                }
                is OdtTab -> {
                    zwParagraph.createTab()
                }
                is OdtLineBreak -> {
                    zwParagraph.createLineBreak()
                }
                is OdtSpace -> {
                    val count = child.count ?: 1
                    zwParagraph.createText(" ".repeat(count)).apply {
                        style = linkStyle
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Process OdtSerialList and create appropriate structure.
     */
    private suspend fun processListFromModel(list: OdtSerialList, section: ZWRoot, headerFooterFileName: String) {
        // Converts one list: pushes a ListContext, converts the header and the items, then pops
        // it. A list without a style-name inherits the enclosing list's style. level is the stack
        // depth plus one, so a top-level list is 1 and a list inside one of its items is 2.
        val styleName = list.styleName
        val xmlId = list.xmlId
        
        // Check if this list continues numbering from a previous list
        val shouldContinueNumbering = list.continueNumbering == "true"
        
        // Determine the effective list style
        val effectiveStyleName = styleName ?: listStack.lastOrNull()?.listStyleName
        
        // Determine level from the list stack depth
        val level = listStack.size + 1
        
        // Get startValue from first list item if available
        val firstItemStartValue = list.listItems.firstOrNull()?.startValue
        
        // Resolve numId using the property filler
        // Only resolve numId for top-level lists (when listStack is empty)
        val resolvedNumId = if (listStack.isEmpty()) {
            // Only top-level lists resolve a numId, from the xml id, continue-list,
            // continue-numbering, level and first item's start value. Nested lists store null, so
            // their items fall back to style-based list data.
            listPropertyFiller.resolveNumIdForListInstance(
                xmlId, 
                effectiveStyleName, 
                list.continueList, 
                shouldContinueNumbering,
                level,
                firstItemStartValue
            )
        } else {
            null
        }
        
        // Push list context
        listStack.add(
            ListContext(
                effectiveStyleName,
                level,
                shouldContinueNumbering,
                resolvedNumId
            )
        )
        
        // Process list header if present
        list.listHeader?.let { header ->
            processListHeaderFromModel(header, section, headerFooterFileName)
        }
        
        // Process list items
        list.listItems.forEachIndexed { index, item ->
            processListItemFromModel(item, section, headerFooterFileName, effectiveStyleName, level, isFirstItem = index == 0)
        }
        
        // Pop list context
        if (listStack.isNotEmpty()) {
            // Pops the context pushed above, so siblings after this list see the enclosing level
            // again.
            listStack.removeAt(listStack.lastIndex)
        }
    }

    /**
     * ODT → ZDoc conversion producing model nodes directly.
     */

    /**
     * Process a single list item from the parsed ODT model.
     * Uses pre-parsed child models to create paragraphs with proper list styles.
     */
    private suspend fun processListItemFromModel(
        item: OdtListItem,
        section: ZWRoot,
        headerFooterFileName: String,
        listStyleName: String?,
        level: Int,
        isFirstItem: Boolean
    ) {
        // Converts the children of one list item at this item's level. Only the first paragraph or
        // heading gets list numbering; later ones in the same item stay plain paragraphs. Nested
        // lists and tables go through their own handlers.
        val itemStartValue = item.startValue
        var isFirstParagraph = true
        val currentParentCtx = listStack.lastOrNull()
        // The top of the stack is this item's own list, pushed by processListFromModel, so its
        // resolvedNumId is non-null only for top-level lists.
        val resolvedNumId = currentParentCtx?.resolvedNumId

        for (child in item.children) {
            when (child) {
                is OdtParagraph -> {
                    val styleName = child.styleName
                    val zwParagraph = section.createParagraph()

                    // Apply direct properties
                    applyParagraphStyle(zwParagraph, styleName)

                    // For the first paragraph, apply list formatting
                    if (isFirstParagraph) {
                        val resolved = resolveListDataForItem(
                            resolvedNumId = resolvedNumId,
                            listStyleName = listStyleName,
                            level = level,
                            itemStartValue = itemStartValue,
                            isFirstItem = isFirstItem
                        )

                        if (resolved != null) {
                            // hd is read before the paragraph style object is replaced on the next
                            // line, and it is written back as styleId at the end.
                            val savedHd = zwParagraph.style.hd
                            // From here on the paragraph's style is the list style. Everything
                            // applyParagraphStyle set above is gone unless the block below replays
                            // it.
                            zwParagraph.style = ZWListParaStyle(resolved)
                            if (styleName != null) {
                                val odtStyle = styleStore.getStyle(styleName)
                                val paragraphProperties = odtStyle?.paragraphProperties
                                if (paragraphProperties != null) {
                                    // Apply the style's paragraph properties on top of the list style
                                    val filler = paragraphPropertyFiller
                                    // Replays the same property mapping as applyParagraphStyle
                                    // onto the list style. Only the style's own paragraph
                                    // properties are used; the inherited-margin fallback of
                                    // applyParagraphStyle is not repeated.
                                    val pStyle = zwParagraph.style as PStyle
                                    try {
                                        paragraphProperties.textAlign?.let { align ->
                                            OdtConvertUtil.odtAlignToZW(align)?.let { pStyle.setParagraphAlignment(it) }
                                        }
                                        paragraphProperties.marginLeft?.let {
                                            pStyle.ml = OdtConvertUtil.odtLengthToInchesString(it)
                                        }
                                        paragraphProperties.marginRight?.let {
                                            pStyle.setRightMargin(OdtConvertUtil.odtLengthToInchesString(it))
                                        }
                                        paragraphProperties.textIndent?.let { textIndent ->
                                            val indentInches = OdtConvertUtil.odtLengthToInches(textIndent)
                                            if (indentInches < 0.0) {
                                                filler.setHangingIndent(abs(indentInches), pStyle)
                                            } else {
                                                pStyle.setTextIndent("${indentInches}in")
                                            }
                                        }
                                        paragraphProperties.lineHeight?.let { lineHeight ->
                                            OdtConvertUtil.parseLineHeight(lineHeight)?.let { (value, rule) ->
                                                pStyle.setLineSpace(if (value < 1.0f) 1.0f else value)
                                                pStyle.setZWLineRule(rule)
                                            }
                                        }
                                        paragraphProperties.lineHeightAtLeast?.let { minHeight ->
                                            val points = OdtConvertUtil.odtLengthToPoints(minHeight)
                                            if (points > 0.0) {
                                                pStyle.setLineSpace(points.toFloat())
                                                pStyle.setZWLineRule(ZWLineRule.AtLeast)
                                            }
                                        }
                                        paragraphProperties.lineSpacing?.let { spacing ->
                                            val points = OdtConvertUtil.odtLengthToPoints(spacing)
                                            if (points > 0.0) {
                                                pStyle.setLineSpace(points.toFloat())
                                                pStyle.setZWLineRule(ZWLineRule.Exact)
                                            }
                                        }
                                        paragraphProperties.marginTop?.let {
                                            pStyle.setSpaceBeforeParagraph(OdtConvertUtil.odtLengthToPointsString(it))
                                        }
                                        paragraphProperties.marginBottom?.let {
                                            pStyle.setSpaceAfterParagraph(OdtConvertUtil.odtLengthToPointsString(it))
                                        }
                                        paragraphProperties.keepTogether?.let { keepTogether ->
                                            if (keepTogether == "always" || keepTogether == "auto") {
                                                pStyle.isKeepLinesTogether(keepTogether == "always")
                                            }
                                        }
                                        paragraphProperties.keepWithNext?.let { keepWithNext ->
                                            if (keepWithNext == "always" || keepWithNext == "auto") {
                                                pStyle.isKeepWithNext(keepWithNext == "always")
                                            }
                                        }
                                        paragraphProperties.breakBefore?.let { breakBefore ->
                                            if (breakBefore == "page") {
                                                pStyle.isPageBreakBefore(true)
                                            }
                                        }
                                        // Widow/orphan control turns on when either count exceeds
                                        // one. widows 2 enables it, widows 1 with no orphans does
                                        // not, and non-numeric values count as 0.
                                        val widowOrphanEnabled = (paragraphProperties.widows?.toIntOrNull() ?: 0) > 1 ||
                                            (paragraphProperties.orphans?.toIntOrNull() ?: 0) > 1
                                        if (widowOrphanEnabled) {
                                            pStyle.isWindowOrphan(true)
                                        }
                                        filler.applyBorders(paragraphProperties, pStyle)
                                        paragraphProperties.backgroundColor?.let { bgColor ->
                                            if (bgColor != "transparent") {
                                                pStyle.setBackgroundColor(OdtConvertUtil.odtColorToZW(bgColor))
                                            }
                                        }
                                        paragraphProperties.writingMode?.let { writingMode ->
                                            when (writingMode) {
                                                "lr", "lr-tb" -> pStyle.setDirection(ZWDirection.ltr)
                                                "rl", "rl-tb" -> pStyle.setDirection(ZWDirection.rtl)
                                            }
                                        }
                                        paragraphProperties.tabStops?.tabStops?.forEachIndexed { index, tabStop ->
                                            filler.toZWTabPoints(tabStop, index.toString())?.let { pStyle.addTabs(it) }
                                        }
                                    } catch (e: Exception) {
                                        // A failure in one property stops the remaining properties
                                        // in this block but keeps those already set. The error
                                        // goes to the paragraph filler's logger.
                                        filler.logger.printError("Exception while processing paragraph properties", e)
                                    }
                                    zwParagraph.style = pStyle as ZWParaStyle
                                }
                                // Text properties are merged along the style's parent chain, so a
                                // font set only on a parent style still reaches the list
                                // paragraph's ts.
                                val resolvedTextProps = styleStore.resolveTextProperties(styleName)
                                if (resolvedTextProps != null) {
                                    zwParagraph.style.ts = textPropertyFiller.getTextStyle(resolvedTextProps)
                                }
                            }
                            // Clear the indents and keep the saved hd value as the style id
                            zwParagraph.style.ml = null
                            // Left margin, text indent and left padding are cleared after the
                            // paragraph properties were copied, so these indents from the ODT
                            // style do not stay on list paragraphs.
                            zwParagraph.style.ti = null
                            zwParagraph.style.pl = null
                            if (savedHd != null) {
                                zwParagraph.style.styleId = savedHd
                            }
                        }
                        // Set even when no list data resolved, so a paragraph later in the same
                        // item never receives list formatting.
                        isFirstParagraph = false
                    }

                    currentParagraphStyleName = styleName
                    processInlineChildrenFromModel(child.children, zwParagraph, section, headerFooterFileName)
                    currentParagraphStyleName = null
                }

                is OdtHeading -> {
                    val styleName = child.styleName
                    val zwParagraph = section.createParagraph()
                    applyParagraphStyle(zwParagraph, styleName)

                    // Headings in a list item get the same first-paragraph list treatment as
                    // paragraphs.
                    if (isFirstParagraph) {
                        val resolved = resolveListDataForItem(
                            resolvedNumId = resolvedNumId,
                            listStyleName = listStyleName,
                            level = level,
                            itemStartValue = itemStartValue,
                            isFirstItem = isFirstItem
                        )

                        if (resolved != null) {
                            val savedHd = zwParagraph.style.hd
                            zwParagraph.style = ZWListParaStyle(resolved)
                            if (styleName != null) {
                                val odtStyle = styleStore.getStyle(styleName)
                                val paragraphProperties = odtStyle?.paragraphProperties
                                if (paragraphProperties != null) {
                                    // Apply the style's paragraph properties on top of the list style
                                    val filler = paragraphPropertyFiller
                                    val pStyle = zwParagraph.style as PStyle
                                    try {
                                        paragraphProperties.textAlign?.let { align ->
                                            OdtConvertUtil.odtAlignToZW(align)?.let { pStyle.setParagraphAlignment(it) }
                                        }
                                        paragraphProperties.marginLeft?.let {
                                            pStyle.ml = OdtConvertUtil.odtLengthToInchesString(it)
                                        }
                                        paragraphProperties.marginRight?.let {
                                            pStyle.setRightMargin(OdtConvertUtil.odtLengthToInchesString(it))
                                        }
                                        paragraphProperties.textIndent?.let { textIndent ->
                                            val indentInches = OdtConvertUtil.odtLengthToInches(textIndent)
                                            if (indentInches < 0.0) {
                                                filler.setHangingIndent(abs(indentInches), pStyle)
                                            } else {
                                                pStyle.setTextIndent("${indentInches}in")
                                            }
                                        }
                                        paragraphProperties.lineHeight?.let { lineHeight ->
                                            OdtConvertUtil.parseLineHeight(lineHeight)?.let { (value, rule) ->
                                                pStyle.setLineSpace(if (value < 1.0f) 1.0f else value)
                                                pStyle.setZWLineRule(rule)
                                            }
                                        }
                                        paragraphProperties.lineHeightAtLeast?.let { minHeight ->
                                            val points = OdtConvertUtil.odtLengthToPoints(minHeight)
                                            if (points > 0.0) {
                                                pStyle.setLineSpace(points.toFloat())
                                                pStyle.setZWLineRule(ZWLineRule.AtLeast)
                                            }
                                        }
                                        paragraphProperties.lineSpacing?.let { spacing ->
                                            val points = OdtConvertUtil.odtLengthToPoints(spacing)
                                            if (points > 0.0) {
                                                pStyle.setLineSpace(points.toFloat())
                                                pStyle.setZWLineRule(ZWLineRule.Exact)
                                            }
                                        }
                                        paragraphProperties.marginTop?.let {
                                            pStyle.setSpaceBeforeParagraph(OdtConvertUtil.odtLengthToPointsString(it))
                                        }
                                        paragraphProperties.marginBottom?.let {
                                            pStyle.setSpaceAfterParagraph(OdtConvertUtil.odtLengthToPointsString(it))
                                        }
                                        paragraphProperties.keepTogether?.let { keepTogether ->
                                            if (keepTogether == "always" || keepTogether == "auto") {
                                                pStyle.isKeepLinesTogether(keepTogether == "always")
                                            }
                                        }
                                        paragraphProperties.keepWithNext?.let { keepWithNext ->
                                            if (keepWithNext == "always" || keepWithNext == "auto") {
                                                pStyle.isKeepWithNext(keepWithNext == "always")
                                            }
                                        }
                                        paragraphProperties.breakBefore?.let { breakBefore ->
                                            if (breakBefore == "page") {
                                                pStyle.isPageBreakBefore(true)
                                            }
                                        }
                                        val widowOrphanEnabled = (paragraphProperties.widows?.toIntOrNull() ?: 0) > 1 ||
                                            (paragraphProperties.orphans?.toIntOrNull() ?: 0) > 1
                                        if (widowOrphanEnabled) {
                                            pStyle.isWindowOrphan(true)
                                        }
                                        filler.applyBorders(paragraphProperties, pStyle)
                                        paragraphProperties.backgroundColor?.let { bgColor ->
                                            if (bgColor != "transparent") {
                                                pStyle.setBackgroundColor(OdtConvertUtil.odtColorToZW(bgColor))
                                            }
                                        }
                                        paragraphProperties.writingMode?.let { writingMode ->
                                            when (writingMode) {
                                                "lr", "lr-tb" -> pStyle.setDirection(ZWDirection.ltr)
                                                "rl", "rl-tb" -> pStyle.setDirection(ZWDirection.rtl)
                                            }
                                        }
                                        paragraphProperties.tabStops?.tabStops?.forEachIndexed { index, tabStop ->
                                            filler.toZWTabPoints(tabStop, index.toString())?.let { pStyle.addTabs(it) }
                                        }
                                    } catch (e: Exception) {
                                        filler.logger.printError("Exception while processing paragraph properties", e)
                                    }
                                    zwParagraph.style = pStyle as ZWParaStyle
                                }
                                val resolvedTextProps = styleStore.resolveTextProperties(styleName)
                                if (resolvedTextProps != null) {
                                    zwParagraph.style.ts = textPropertyFiller.getTextStyle(resolvedTextProps)
                                }
                            }
                            // Clear the indents and keep the saved hd value as the style id
                            zwParagraph.style.ml = null
                            zwParagraph.style.ti = null
                            zwParagraph.style.pl = null
                            if (savedHd != null) {
                                zwParagraph.style.styleId = savedHd
                            }
                        }
                        isFirstParagraph = false
                    }

                    // Unlike a heading outside a list, the outline level here sets only outline,
                    // not the numeric style id.
                    val headingLevel = child.outlineLevel?.toIntOrNull()
                    if (headingLevel != null) {
                        zwParagraph.style.outline = headingLevel
                    }

                    currentParagraphStyleName = styleName
                    processInlineChildrenFromModel(child.children, zwParagraph, section, headerFooterFileName)
                    currentParagraphStyleName = null
                }

                is OdtSerialList -> {
                    // A nested list pushes its own context, so its items get the next level and no
                    // numId.
                    processListFromModel(child, section, headerFooterFileName)
                }

                is OdtSerialTable -> {
                    tablePropertyFiller.processTableFromModel(child, section, headerFooterFileName)
                }

            }
        }
    }


    /**
     * Chooses list data for a first paragraph. A start-value on any item except the first forces a
     * fresh restart. Otherwise a resolved numId is used with the level made zero-based, so level 2
     * becomes 1. Otherwise the list filler derives the data from the style name, level and start
     * value. A first item's start-value reaches numId resolution through processListFromModel.
     */
    private fun resolveListDataForItem(resolvedNumId: Int?, listStyleName: String?, level: Int, itemStartValue: Int?, isFirstItem: Boolean = true): ZWListStyleData? {
        val listData = when {
            itemStartValue != null && !isFirstItem -> listPropertyFiller.getListStyleDataWithFreshRestart(listStyleName, level, itemStartValue)
            resolvedNumId != null -> {
                // Adjust level for ZDoc (ODT is 1-based, ZDoc is 0-based)
                val zdocLevel = level - 1
                ZWListStyleData(resolvedNumId, zdocLevel)
            }
            else -> listPropertyFiller.getListStyleData(listStyleName, level, itemStartValue)
        }
        return listData
    }

    /**
     * List headers hold unnumbered content. Their paragraphs and headings get the paragraph style
     * only, never list data, and other child kinds are ignored.
     */
    private suspend fun processListHeaderFromModel(header: OdtListHeader, section: ZWRoot, headerFooterFileName: String) {
        for (child in header.children) {
            when (child) {
                is OdtParagraph -> {
                    val zwParagraph = section.createParagraph()
                    applyParagraphStyle(zwParagraph, child.styleName)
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

    /**
     * Only sections with more than one column, or with explicit column definitions, open a new
     * content section; other sections just pass their children through. Inside headers and footers
     * no section is ever created.
     */
    private suspend fun processSectionFromModel(sectionNode: OdtSection, section: ZWRoot, headerFooterFileName: String) {
        if (headerFooterFileName.isNotEmpty()) {
            // For header/footer sections, don't apply a new section property
            iterateBodyChildren(sectionNode.children, section, headerFooterFileName)
            return
        }

        val styleDTO = styleStore.getStyle(sectionNode.styleName)
        val sectionProps = styleDTO?.sectionProperties
        val columns = sectionProps?.columns
        
        // A new layout section is only created for multi-column sections
        val shouldCreateNewSection = columns != null && (
            (columns.columnCount ?: 1) > 1 || columns.columns.isNotEmpty()
        )

        if (shouldCreateNewSection) {
            // Get current document layout to determine column widths
            val currentParagraphStyle = currentContentSection.style
            // Column widths are based on the current section's page width and margins in inches.
            // Missing or unparsable values fall back to 8.5, 0.75 and 0.75. For example, pw 8.27in
            // with no margins gives 8.27 - 0.75 - 0.75 = 6.77.
            val pageWidth = currentParagraphStyle.pw?.removeSuffix("in")?.toDoubleOrNull() ?: 8.5
            val marginLeft = currentParagraphStyle.ml?.removeSuffix("in")?.toDoubleOrNull() ?: 0.75
            val marginRight = currentParagraphStyle.mr?.removeSuffix("in")?.toDoubleOrNull() ?: 0.75
            val contentWidth = pageWidth - marginLeft - marginRight

            // Create a new content section (a zone where multi-column layout applies)
            val newContentSection = zwDocument.createContentSection()
            newContentSection.style.setSectionId(getRandomString(6))
            // The new section takes the current master page's properties, the columns are then
            // applied on top, and the section becomes the target for this section's children.
            sectionPropertyFiller.applySectionProperty(newContentSection, currentMasterPageName, false)
            newContentSection.style.setBreakTypeValue(1)
            
            // Apply multi-column properties
            sectionPropertyFiller.applySectionColumns(newContentSection, columns, contentWidth)

            // Update currentContentSection to the new section for child processing
            currentContentSection = newContentSection

            // Iterate children of the section
            iterateBodyChildren(sectionNode.children, section, headerFooterFileName)

            // Start a fresh content section after the column section
            val revertSection = zwDocument.createContentSection()
            revertSection.style.setSectionId(getRandomString(6))
            sectionPropertyFiller.applySectionProperty(revertSection, currentMasterPageName, false)
            revertSection.style.setBreakTypeValue(1)
            currentContentSection = revertSection
        } else {
            iterateBodyChildren(sectionNode.children, section, headerFooterFileName)
        }
    }

    // Converts ODT content into document tree nodes: table-of-contents and bibliography models,
    // content body parsing, and dispatching of body elements such as headings, paragraphs, lists,
    // tables and sections.

    /**
     * Processes a table-of-contents from the parsed model.
     */
    private suspend fun processTableOfContentFromModel(
        toc: OdtTableOfContent,
        section: ZWRoot,
        headerFooterFileName: String
    ) {
        // Brackets the TOC's index body with ZWTocStart and ZWTocEnd nodes that share the start
        // style's id.
        val targetSection = if (headerFooterFileName == "") currentContentSection else section
        // The start index equals the child count, so insertAt appends. The end index is read after
        // the entries, so the end marker lands after them.
        val tocStartIndex = targetSection.children.size
        val zwTocStart = ZWTocStart(0, 0, ZWTocStartStyle())
        val tocID = zwTocStart.style.id
        targetSection.children.insertAt(tocStartIndex, zwTocStart)

        // While the flag is set, every hyperlink becomes a bookmark link with target _blank. The
        // children are passed with the name toc, so entries land in targetSection directly and
        // skip page-break checks.
        isInsideToc = true
        toc.indexBody?.let { indexBody ->
            indexBody.children?.forEach { child ->
                processBodyChildNode(child, targetSection, "toc")
            }
        }
        isInsideToc = false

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
        // A bibliography is flattened: its index body entries are converted as ordinary blocks,
        // with no TOC markers and no link re-typing.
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
                    if (reader.localName == "text") {
                        inText = true
                        continue
                    }
                    if (!inText) continue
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

    /**
     * Dispatches one element while the reader is on its start tag. Paragraph, heading, list,
     * table, TOC and section handlers consume their element to its end tag. tracked-changes and
     * unknown elements are skipped whole. change, change-start, change-end and soft-page-break
     * return without reading, so the caller's loop reads their end tags next.
     */
    suspend fun processBodyElement(reader: XmlReader, section: ZWRoot, headerFooterFileName: String) {
        when (reader.localName) {
            "change-end" -> return
            "tracked-changes" -> {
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
        skipElement(reader)
    }

    /**
     * Reader-based counterpart of processParagraphFromModel. Page breaks are checked only in the
     * main document, where the paragraph goes into currentContentSection. The paragraph's children
     * are then converted until its end tag.
     */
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
        applyParagraphStyle(zwParagraph, styleName)
        processParagraphChildren(reader, zwParagraph, targetSection, headerFooterFileName)
    }


    /**
     * Process a heading element.
     *
     * Outside headers and footers a page break is checked for based on the
     * heading's style name; the heading's style and outline level are applied
     * before its children are processed.
     */
    private suspend fun processHeading(reader: XmlReader, section: ZWRoot, headerFooterFileName: String) {
        val styleName = getAttributeValue(reader, "style-name")
        val outlineLevel = getAttributeValue(reader, "outline-level")

        // Check for page break
        val effectiveSection = if (headerFooterFileName.isEmpty()) {
            checkForPageBreak(styleName)
            currentContentSection
        } else section

        val zwParagraph = effectiveSection.createParagraph()

        // Apply paragraph style (including heading properties)
        applyParagraphStyle(zwParagraph, styleName)

        // Apply outline level from the heading element (overrides style default)
        outlineLevel?.toIntOrNull()?.let { level ->
            zwParagraph.style.outline = level
            // Map outline level to heading StyleId
            val headingStyleId = "h$level"
            // outline-level 2 gives outline 2 and style id 2; levels outside 1 to 6 set only
            // outline.
            if (level in 1..6) {
                zwParagraph.style.styleId = level
            }
        }

        // Process the heading's children
        processParagraphChildren(reader, zwParagraph, effectiveSection, headerFooterFileName)
    }

    /**
     * Apply a named paragraph style's properties to the paragraph.
     */
    private fun applyParagraphStyle(zwParagraph: ZWParagraph, styleName: String?) {
        // Maps one named paragraph style onto the paragraph in place. A null name, or a name
        // missing from the store, leaves the paragraph untouched.
        val name = styleName ?: return
        val odtStyle = styleStore.getStyle(name) ?: return
        // The style id is resolved up front from the style and its parents. At the end a value
        // like h2 becomes numeric style id 2, and an id not of that form sets nothing.
        val zwStyleId = resolveZWStyleId(name)

        // Apply ODT attributes as first-class properties on PStyle
        // Failures are logged rather than propagated
        val props = odtStyle.paragraphProperties
        if (props != null) {
            // Properties are written onto the paragraph's existing style object, which is then
            // assigned back.
            val pStyle = zwParagraph.style
            try {
                // Text alignment
                props.textAlign?.let { align ->
                    OdtConvertUtil.odtAlignToZW(align)?.let { pStyle.setParagraphAlignment(it) }
                }

                // Margins
                props.marginLeft?.let { pStyle.ml = OdtConvertUtil.odtLengthToInchesString(it) }
                props.marginRight?.let { pStyle.setRightMargin(OdtConvertUtil.odtLengthToInchesString(it)) }

                // First-line indent (hanging indent)
                props.textIndent?.let { textIndent ->
                    val indentInches = OdtConvertUtil.odtLengthToInches(textIndent)
                    // A negative first-line indent becomes a hanging indent of the same size, so
                    // -0.25 inches gives setHangingIndent(0.25). Zero or positive values become a
                    // text indent such as 0.5in.
                    if (indentInches < 0) {
                        paragraphPropertyFiller.setHangingIndent(kotlin.math.abs(indentInches), pStyle)
                    } else {
                        pStyle.setTextIndent("${indentInches}in")
                    }
                }

                // Line spacing
                props.lineHeight?.let { lh ->
                    OdtConvertUtil.parseLineHeight(lh)?.let { (spacing, rule) ->
                        pStyle.setLineSpace(if (spacing < 1f) 1f else spacing)
                        pStyle.setZWLineRule(rule)
                    }
                }
                props.lineHeightAtLeast?.let { lha ->
                    val pts = OdtConvertUtil.odtLengthToPoints(lha)
                    // Line height, minimum height and fixed spacing are applied in that order, so
                    // the last one present wins. A parsed line height below 1, such as 0.8, is
                    // raised to 1. A style with both line-height and a positive line-spacing ends
                    // with the Exact rule.
                    if (pts > 0) {
                        pStyle.setLineSpace(pts.toFloat())
                        pStyle.setZWLineRule(ZWLineRule.AtLeast)
                    }
                }
                props.lineSpacing?.let { ls ->
                    val pts = OdtConvertUtil.odtLengthToPoints(ls)
                    if (pts > 0) {
                        pStyle.setLineSpace(pts.toFloat())
                        pStyle.setZWLineRule(ZWLineRule.Exact)
                    }
                }

                // Paragraph spacing (fo:margin-top/margin-bottom → space before/after)
                props.marginTop?.let { pStyle.setSpaceBeforeParagraph(OdtConvertUtil.odtLengthToPointsString(it)) }
                props.marginBottom?.let { pStyle.setSpaceAfterParagraph(OdtConvertUtil.odtLengthToPointsString(it)) }

                // Keep together
                props.keepTogether?.let { keep ->
                    if (keep == "always" || keep == "auto") pStyle.isKeepLinesTogether(keep == "always")
                }
                // keep-together and keep-with-next map always to true and auto to false; any other
                // value leaves the current setting alone.
                props.keepWithNext?.let { keep ->
                    if (keep == "always" || keep == "auto") pStyle.isKeepWithNext(keep == "always")
                }

                // Page break before
                props.breakBefore?.let { br ->
                    if (br == "page") pStyle.isPageBreakBefore(true)
                }

                // Widow/orphan control
                val widows = props.widows?.toIntOrNull() ?: 0
                val orphans = props.orphans?.toIntOrNull() ?: 0
                // Widows or orphans above 1 turn widow/orphan control on; nothing here ever turns
                // it off.
                if (widows > 1 || orphans > 1) pStyle.isWindowOrphan(true)

                // Paragraph borders
                paragraphPropertyFiller.applyBorders(props, pStyle)

                // Background color
                props.backgroundColor?.let { bg ->
                    if (bg != "transparent") pStyle.setBackgroundColor(OdtConvertUtil.odtColorToZW(bg))
                }

                // BiDi (writing mode)
                props.writingMode?.let { wm ->
                    when (wm) {
                        "lr", "lr-tb" -> pStyle.setDirection(ZWDirection.ltr)
                        "rl", "rl-tb" -> pStyle.setDirection(ZWDirection.rtl)
                    }
                }

                // Tab stops
                props.tabStops?.tabStops?.let { tabElements ->
                    tabElements.forEachIndexed { index, tab ->
                        val tabPoint = paragraphPropertyFiller.toZWTabPoints(tab, index.toString())
                        if (tabPoint != null) {
                            pStyle.addTabs(tabPoint)
                        }
                    }
                }
            } catch (e: Exception) {
                // Individual property failures must not kill the entire style application
                paragraphPropertyFiller.logger.printError("Exception while processing paragraph properties", e)
            }
            zwParagraph.style = pStyle

            // Margins not set on the style itself are taken from its inheritance chain
            if (props.marginTop == null || props.marginBottom == null
                || props.marginLeft == null || props.marginRight == null
            ) {
                // The fallback runs only for margins the style itself leaves unset, so a style's
                // own margin beats an inherited one. For example, own margin-top 0.1in with no
                // margin-bottom keeps 0.1in before and takes the spacing after from the resolved
                // chain.
                styleStore.resolveParagraphProperties(name)?.let { resolvedProps ->
                    if (props.marginTop == null) {
                        resolvedProps.marginTop?.let {
                            zwParagraph.style.setSpaceBeforeParagraph(OdtConvertUtil.odtLengthToPointsString(it))
                        }
                    }
                    if (props.marginBottom == null) {
                        resolvedProps.marginBottom?.let {
                            zwParagraph.style.setSpaceAfterParagraph(OdtConvertUtil.odtLengthToPointsString(it))
                        }
                    }
                    if (props.marginLeft == null) {
                        resolvedProps.marginLeft?.let {
                            zwParagraph.style.ml = OdtConvertUtil.odtLengthToInchesString(it)
                        }
                    }
                    if (props.marginRight == null) {
                        resolvedProps.marginRight?.let {
                            zwParagraph.style.setRightMargin(OdtConvertUtil.odtLengthToInchesString(it))
                        }
                    }
                }
            }
        }

        // Apply font properties — merge across inheritance chain to get the TRUE effective value
        val resolvedTextProps = styleStore.resolveTextProperties(name)
        // Font properties are merged across the whole parent chain, so a value set only on a
        // parent style still reaches ts.
        resolvedTextProps?.let { zwParagraph.style.ts = textPropertyFiller.getTextStyle(it) }

        // Outline level from default attributes (fallback)
        val outlineLevel = odtStyle.defaultOutlineLevel ?: resolveOutlineLevel(name)
        // The style's own default outline level wins; otherwise the first one found up the parent
        // chain is used.
        outlineLevel?.let { paragraphPropertyFiller.processOutlineLevel(it, zwParagraph.style) }


        // Map style name to ZW StyleId
        zwStyleId?.let { styleId ->
            // A heading style id such as "h1" maps to its numeric StyleId
            styleId.removePrefix("h").toIntOrNull()?.let { level ->
                zwParagraph.style.styleId = level
            }
        }

    }

    /**
     * Walks the style and its parents until one has an entry in stylesFiller.paraStyleIdMap, and
     * returns that entry. The visited set ends the walk on a cycle, such as A with parent B with
     * parent A, and returns null.
     */
    private fun resolveZWStyleId(styleName: String?): String? {
        val name = styleName ?: return null
        if (name.isBlank()) return null

        val visited = mutableSetOf<String>()
        var current: String? = name
        while (current != null && current !in visited) {
            visited.add(current)
            val uuid = stylesFiller.paraStyleIdMap[current]
            if (uuid != null) return uuid
            current = styleStore.getStyle(current)?.parentStyleName
        }
        return null
    }

    /**
     * Resolve outline level through the style inheritance chain.
     */
    private fun resolveOutlineLevel(styleName: String?): String? {
        // Returns the first defaultOutlineLevel found on the style or an ancestor; a cycle stops
        // the walk with null.
        val visited = mutableSetOf<String>()
        var currentName: String? = styleName
        while (currentName != null && currentName !in visited) {
            visited.add(currentName)
            val odtStyle = styleStore.getStyle(currentName)
            odtStyle?.defaultOutlineLevel?.let { return it }
            currentName = odtStyle?.parentStyleName
        }
        return null
    }

    /**
     * Resolve master page name by walking the style inheritance chain.
     */
    private fun resolveMasterPageName(styleName: String?): String? {
        // Returns the first non-empty master page name on the style or an ancestor, so a style
        // with an empty master page name defers to its parent.
        val visited = mutableSetOf<String>()
        var currentName: String? = styleName
        while (currentName != null && currentName !in visited) {
            visited.add(currentName)
            val odtStyle = styleStore.getStyle(currentName)
            val mp = odtStyle?.masterPageName
            if (!mp.isNullOrEmpty()) return mp
            currentName = odtStyle?.parentStyleName
        }
        return null
    }

    /**
     * Resolve break-before through the style inheritance chain.
     */
    private fun resolveBreakBefore(styleName: String?): String? {
        // Returns the first break-before value in the paragraph properties of the style or an
        // ancestor. Unlike the master page lookup, an empty value is returned as is.
        val visited = mutableSetOf<String>()
        var currentName: String? = styleName
        while (currentName != null && currentName !in visited) {
            visited.add(currentName)
            val odtStyle = styleStore.getStyle(currentName)
            val breakBefore = odtStyle?.paragraphProperties?.breakBefore
            if (breakBefore != null) return breakBefore
            currentName = odtStyle?.parentStyleName
        }
        return null
    }


    /**
     * Decides whether a main-document paragraph starts a new page layout. If the style chain names
     * a master page different from currentMasterPageName, the code either re-styles the
     * still-empty first section or opens a new one, then rebuilds the header and footer ids. With
     * no master page and break-before column, a column break is added when the current section is
     * a ZWSection. A plain page break is left to applyParagraphStyle.
     */
    private fun checkForPageBreak(styleName: String?) {
        if (styleName == null) return
        
        val breakBefore = resolveBreakBefore(styleName)
        val masterPageName = resolveMasterPageName(styleName)
        if (masterPageName != null && masterPageName != currentMasterPageName) {
            currentMasterPageName = masterPageName
            
            // The first content section is reused only while it is the active one and still has no
            // children. A document that starts on a non-default master page therefore gets no
            // empty leading section.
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
                newSection.style.setSectionId(getRandomString(6))
                
                try {
                    sectionPropertyFiller.applySectionProperty(newSection, masterPageName)
                } catch (e: Exception) {
                    Logger.e("KMP_Import_ODT Exception applying section properties on page break: ${e.message}")
                }
                
                // The break type follows the resolved break-before: odd-page gives 3, even-page
                // gives 4, and anything else, including none, gives 2.
                newSection.style.setBreakTypeValue(when (breakBefore) {
                    "odd-page" -> 3
                    "even-page" -> 4
                    else -> 2
                })
                
                currentContentSection = newSection
                logger.printInfo("Created new content section for master page change (masterPage: $masterPageName)")
            }
            
            // A master page missing from the store leaves the section's header and footer ids as
            // applySectionProperty set them.
            val masterPage = styleStore.getMasterPage(masterPageName)
            if (masterPage != null) {
                val nextMasterPageName = masterPage.nextStyleName
                val nextMasterPage = nextMasterPageName?.let { styleStore.getMasterPage(it) }
                val hasNextPage = nextMasterPageName != null
                val nextHasFirstPage = masterPage.hasHeaderFirst || masterPage.hasFooterFirst
                // useDefaultForFirstPage is true when this master page names a next page and has
                // no first-page header or footer. Its default header or footer is then filed under
                // the first-page id.
                val useDefaultForFirstPage = hasNextPage && !nextHasFirstPage
                
                currentContentSection.style.headerIds?.clear()
                currentContentSection.style.footerIds?.clear()
                
                // With a next page in the store, the section takes the next page's default and
                // even headers and footers, plus this page's header or footer as first-page ones.
                // For example, page A with a header and next page B, where B has a header and no
                // next page, gives the ids B_header_default and then A_header_first.
                if (hasNextPage && nextMasterPage != null) {
                    val nextMasterPageNameStr = nextMasterPageName!!
                    // The next page's default header is filed under its first-page id only when
                    // that page also names a next page and has no first-page header or footer of
                    // its own.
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
                    // When the next page is absent from the store, only this page's ids are used:
                    // the default one (or first, when useDefaultForFirstPage holds), plus the even
                    // and real first-page variants. With no next name at all,
                    // useDefaultForFirstPage is false, so page A with a header and a first header
                    // yields A_header_default and A_header_first.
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
            (currentContentSection as? ZWSection)?.createBreak(type = ZWBreakType.column)
        }
    }

    /**
     * Reads events until the paragraph's end tag. Child elements go to processInlineElement, and
     * text becomes runs styled with the paragraph's ts. Trailing tabs and newlines are cut but
     * trailing spaces are kept, so text ending in a space and a newline keeps its space.
     */
    private suspend fun processParagraphChildren(
        reader: XmlReader,
        zwParagraph: ZWParagraph,
        section: ZWRoot,
        headerFooterFileName: String = ""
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
                    val cleanedText = text.trimEnd('\t', '\n', '\r')
                    if (cleanedText.isNotEmpty()) {
                        val zwText = zwParagraph.createText(cleanedText)
                        // Apply the paragraph's text style to the new text
                        zwParagraph.style.ts?.let { ts -> zwText.style = ts }
                    }
                }
                
                EventType.END_ELEMENT -> {
                    // Inline handlers consume their own end tags, so the first end tag seen here
                    // at or above the start depth is the paragraph's own.
                    if (reader.depth <= depth) {
                        break
                    }
                }
                else -> {}
            }
        }
    }
    
    /**
     * Handles one inline child while the reader is on its start tag. Spaces, tabs and line breaks
     * get no text style, and bookmarks follow the same _GoBack and _Toc rules as the model path.
     */
    private suspend fun processInlineElement(
        reader: XmlReader,
        zwParagraph: ZWParagraph,
        section: ZWRoot,
        headerFooterFileName: String = ""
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
                        id = finalBookmarkId,
                        name = bookmarkName
                    )
                    zwParagraph.createBookmarkEnd(
                        id = finalBookmarkId,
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
                        id = finalBookmarkId,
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
                            id = bookmarkId,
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
                // The listed field elements are handed to the auto-field filler while the reader
                // still sits on their start tag.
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
                // Any other element contributes its descendant text as unstyled runs.
                extractTextContent(reader, zwParagraph)
            }
        }
    }



    /**
     * Reader-based span handler. Hidden spans are skipped to their end tag. Otherwise text and
     * spaces take the span's resolved style, nested spans recurse, and unlisted child elements
     * have their text extracted with that style.
     */
    private suspend fun processSpan(reader: XmlReader, zwParagraph: ZWParagraph, section: ZWRoot, headerFooterFileName: String) {
        val styleName = getAttributeValue(reader, "style-name")
        val textStyle = resolveSpanTextStyle(styleName)

        if (styleName != null) {
            val style = styleStore.getStyle(styleName)
            // The hidden span is consumed through its end tag, so the caller's loop continues
            // after it.
            if (textPropertyFiller.isHiddenText(style?.textProperties)) {
                skipElement(reader)
                return
            }
        }

        // Child handlers and recursion consume nested end tags, so the first end tag at or above
        // this depth closes the span.
        val spanDepth = reader.depth

        while (reader.hasNext()) {
            when (reader.next()) {
                EventType.END_ELEMENT -> {
                    // Stop once the closing tag of this span is reached
                    if (reader.depth <= spanDepth) return
                }
                EventType.TEXT, EventType.CDSECT -> {
                    // Span text is trimmed of trailing spaces as well as tabs and newlines, so a
                    // span holding word plus a space yields word. Spaces written as text:s
                    // children are still added.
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
                            // Unlike text:s placed directly in a paragraph, spaces inside a span
                            // take the span's style.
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
                            // Any other child element contributes its text with the span's style.
                            extractTextContent(reader, zwParagraph, textStyle)
                        }
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Resolves a span style name. A style mapped to a character style gives a style holding only
     * that character style id. Otherwise the span's text properties are resolved in the context of
     * currentParagraphStyleName. An unknown name gives null.
     */
    private fun resolveSpanTextStyle(styleName: String?): ZWTextStyle? {
        if (styleName == null) return null

        val charStyleId = stylesFiller.charStyleIdMap[styleName]
        if (charStyleId != null) {
            val style = ZWTextStyle()
            style.setCharStyle(charStyleId)
            return style
        }

        val styleElement = styleStore.getStyle(styleName) ?: return null
        val finalTextProperties = styleStore.resolveTextPropertiesInParagraphContext(styleName, currentParagraphStyleName)
        return if (finalTextProperties != null)
            textPropertyFiller.getTextStyle(finalTextProperties) else null
    }

    /**
     * Like resolveSpanTextStyle, except that a style mapped to a character style is resolved to
     * its full text properties rather than to the id alone. processHyperlinkSpan and
     * processHyperlinkSpanFromModel then copy selected fields from the result onto the link style.
     */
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

    /**
     * Converts ODT (ODF Text) documents to ZDoc format.
     */

    private suspend fun processHyperlink(
        reader: XmlReader,
        zwParagraph: ZWParagraph,
        section: ZWRoot,
        headerFooterFileName: String
    ) {
        // Reader-based link handler with the same type and URL rules as processHyperlinkFromModel.
        // Text directly inside the link is not trimmed. Spans merge their style into the link
        // style, and other elements' text gets a link style with a URL but no tooltip.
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
        zwHyperLink.style.url = formattedUrl
        if (isInsideToc) {
            zwHyperLink.style.tooltip = ""
            zwHyperLink.style.target = "_blank"
        } else {
            zwHyperLink.style.tooltip = formattedUrl
        }

        val depth = reader.depth
        while (reader.hasNext()) {
            val eventType = reader.next()
           when(eventType){
                EventType.TEXT, EventType.CDSECT -> {
                    val text = reader.text
                    if (text.isNotEmpty()) {
                        val zwText = zwParagraph.createText(text)
                        val style = ZWLinkTextStyle(lnktype = linkType.value)
                        style.url = formattedUrl
                        // Empty string for TOC link tooltips
                        style.tooltip = if (isInsideToc) "" else formattedUrl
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
                            // The span's style name is read while the reader is still on the span
                            // start tag, before processHyperlinkSpan moves it.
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
                            val style = ZWLinkTextStyle(lnktype = linkType.value)
                            style.url = formattedUrl
                            extractTextContent(reader, zwParagraph, style as ZWTextStyle)
                        }
                    }
                }

                EventType.END_ELEMENT -> {
                    // Stops at the link's own end tag. The field end below is written after the
                    // loop, including when input runs out first.
                    if (reader.depth <= depth) break
                }
                else -> {}
            }
        }
        zwParagraph.createFieldEnd(ZWFieldType.link,randomId)
    }

    /**
     * Checks the href after removing whitespace and control characters and lowercasing it, so a
     * value such as " Java Script:x" still counts. Values starting with javascript:, vbscript: or
     * data: are rejected.
     */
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
        // Merges the span's resolved style onto one link style object used by every text and space
        // run in the span. Elements other than s, tab and line-break are skipped together with
        // their content.
        val spanTextStyle = resolveHyperlinkSpanTextStyle(spanStyleName)
        val linkTextStyle = ZWLinkTextStyle(lnktype = linkType).apply {
            url = formattedUrl
            tooltip = if (isInsideToc) "" else formattedUrl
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
                            // text:s inside a linked span repeats a space c times, one by default,
                            // styled as link text.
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



    /**
     * Reader-based list handler. It pushes a ListContext without a numId, converts list-item and
     * list-header children at this level, and pops on the list's end tag. Items here take their
     * list data from the style name through getListStyleData.
     */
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
        // The level is the stack depth before the push plus one, so a list inside a top-level item
        // gets level 2.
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

            // Items and headers consume their own end tags, so the first end tag at or above the
            // list's depth seen here is the list's own.
            if (eventType == EventType.END_ELEMENT && reader.depth <= listDepth) {
                break
            }
        }



        if (listStack.isNotEmpty()) {
            listStack.removeAt(listStack.lastIndex)
        }
    }


    /**
     * Reader-based list item. Only the first p or h gets list data; later paragraphs, nested
     * lists, tables and skipped elements are handled in turn until the item's end tag.
     */
    private suspend fun processListItem(
        reader: XmlReader,
        section: ZWRoot,
        headerFooterFileName: String,
        listStyleName: String?,
        level: Int
    ) {
        var insideMismatchElement = false
        var emptyItem = true
        val itemStartValue = getAttributeValue(reader, "start-value")?.toIntOrNull()
        val listItemDepth = reader.depth
        var event: EventType? = null
        while (true) {
            // insideMismatchElement defers the end check by one pass. After a child handler
            // consumed a subtree, event still holds that child's START_ELEMENT, so the check fails
            // and reading resumes. After a non-start event read here, the check breaks only on the
            // item's own end tag.
            if (insideMismatchElement) {
                // Stop at the end tag that closes this list item
                if (event == EventType.END_ELEMENT && reader.depth <= listItemDepth) break
                insideMismatchElement = false
            } else {
                if (!reader.hasNext()) break
                event = reader.next()
                when (event) {
                    EventType.START_ELEMENT -> {
                        val eventLocalName = reader.localName
                        when (eventLocalName) {
                            "p", "h" -> {
                                val styleRef = getAttributeValue(reader, "style-name")
                                val zwParagraph = section.createParagraph()
                                applyParagraphStyle(zwParagraph, styleRef)

                                // Apply list styling to the item's first paragraph
                                if (emptyItem) {
                                    // No numId resolution happens here, unlike the model path. The
                                    // list style name, the 1-based level and the item's
                                    // start-value decide the data.
                                    val listStyleData = listPropertyFiller.getListStyleData(
                                        listStyleName, level, itemStartValue
                                    )
                                    if (listStyleData != null) {
                                        // hd is saved before the list style replaces the paragraph
                                        // style and is restored as styleId below. In between, the
                                        // paragraph properties and merged text properties of
                                        // styleRef are replayed onto the list style.
                                        val savedHd = zwParagraph.style.hd
                                        zwParagraph.style.ts
                                        zwParagraph.style = ZWListParaStyle(listStyleData)

                                        // Re-apply the paragraph style's own properties over the list style
                                        if (styleRef != null) {
                                            val paraStyle = styleStore.getStyle(styleRef)
                                            if (paraStyle?.paragraphProperties != null) {
                                                val filler = paragraphPropertyFiller
                                                val props = paraStyle.paragraphProperties
                                                val ps = zwParagraph.style as PStyle
                                                if (props != null) {
                                                    try {
                                                        // Apply alignment
                                                        if (props.textAlign != null) {
                                                            OdtConvertUtil.odtAlignToZW(props.textAlign)?.let {
                                                                ps.paragraphAlignment = it
                                                            }
                                                        }
                                                        if (props.marginLeft != null) {
                                                            ps.ml = OdtConvertUtil.odtLengthToInchesString(props.marginLeft)
                                                        }
                                                        if (props.marginRight != null) {
                                                            ps.rightMargin = OdtConvertUtil.odtLengthToInchesString(props.marginRight)
                                                        }
                                                        // A negative text indent becomes a hanging indent
                                                        if (props.textIndent != null) {
                                                            val indentInches = OdtConvertUtil.odtLengthToInches(props.textIndent)
                                                            if (indentInches < 0.0) {
                                                                filler.setHangingIndent(Math.abs(indentInches), ps)
                                                            } else {
                                                                ps.textIndent = "${indentInches}in"
                                                            }
                                                        }
                                                        // Apply line spacing from the paragraph's own style
                                                        if (props.lineHeight != null) {
                                                            OdtConvertUtil.parseLineHeight(props.lineHeight)?.let { (m, rule) ->
                                                                ps.lineSpace = if (m < 1f) 1f else m
                                                                ps.zwLineRule = rule
                                                            }
                                                        }
                                                        if (props.lineHeightAtLeast != null) {
                                                            val min = OdtConvertUtil.odtLengthToPoints(props.lineHeightAtLeast)
                                                            if (min > 0) {
                                                                ps.lineSpace = min.toFloat()
                                                                ps.zwLineRule = ZWLineRule.AtLeast
                                                            }
                                                        }
                                                        if (props.lineSpacing != null) {
                                                            val spacing = OdtConvertUtil.odtLengthToPoints(props.lineSpacing)
                                                            if (spacing > 0) {
                                                                ps.lineSpace = spacing.toFloat()
                                                                ps.zwLineRule = ZWLineRule.Exact
                                                            }
                                                        }
                                                        if (props.marginTop != null) {
                                                            ps.spaceBeforeParagraph = OdtConvertUtil.odtLengthToPointsString(props.marginTop)
                                                        }
                                                        if (props.marginBottom != null) {
                                                            ps.spaceAfterParagraph = OdtConvertUtil.odtLengthToPointsString(props.marginBottom)
                                                        }
                                                        val keepTogether = props.keepTogether
                                                        if (keepTogether == "always" || keepTogether == "auto") {
                                                            ps.isKeepLinesTogether(keepTogether == "always")
                                                        }
                                                        val keepWithNext = props.keepWithNext
                                                        if (keepWithNext == "always" || keepWithNext == "auto") {
                                                            ps.isKeepWithNext(keepWithNext == "always")
                                                        }
                                                        if (props.breakBefore == "page") {
                                                            ps.isPageBreakBefore(true)
                                                        }
                                                        val widowOrphanEnabled = (props.widows?.toIntOrNull() ?: 0) > 1 ||
                                                            (props.orphans?.toIntOrNull() ?: 0) > 1
                                                        if (widowOrphanEnabled) {
                                                            ps.isWindowOrphan(true)
                                                        }
                                                        filler.applyBorders(props, ps)
                                                        val bgColor = props.backgroundColor
                                                        if (bgColor != null && bgColor != "transparent") {
                                                            ps.backgroundColor = OdtConvertUtil.odtColorToZW(bgColor)
                                                        }
                                                        when (props.writingMode) {
                                                            "lr", "lr-tb" -> ps.direction = ZWDirection.ltr
                                                            "rl", "rl-tb" -> ps.direction = ZWDirection.rtl
                                                        }
                                                        props.tabStops?.tabStops?.forEachIndexed { index, tabStop ->
                                                            filler.toZWTabPoints(tabStop, index.toString())?.let {
                                                                ps.addTabs(it)
                                                            }
                                                        }
                                                    } catch (e: Exception) {
                                                        filler.logger.printError("Exception while processing paragraph properties", e)
                                                    }
                                                }
                                                zwParagraph.style = ps as ZWParaStyle
                                            }
                                            // Apply paragraph style's text properties
                                            val textProps = styleStore.resolveTextProperties(styleRef)
                                            if (textProps != null) {
                                                zwParagraph.style.ts = textPropertyFiller.getTextStyle(textProps)
                                            }
                                        }
                                        // Clear left margin, text indent and padding-left
                                        zwParagraph.style.ml = null
                                        zwParagraph.style.ti = null
                                        zwParagraph.style.pl = null
                                        if (savedHd != null) zwParagraph.style.styleId = savedHd
                                    }
                                    emptyItem = false
                                }

                                // Apply outline-level for headings
                                if (reader.localName == "h") {
                                    // The reader is still on the p or h start tag, because
                                    // processParagraphChildren has not run yet. localName and
                                    // outline-level therefore still refer to this element. Only
                                    // outline is set here, not the style id.
                                    val outlineLevel = getAttributeValue(reader, "outline-level")
                                    if (outlineLevel != null) {
                                        outlineLevel.toIntOrNull()?.let { zwParagraph.style.outline = it }
                                    }
                                }

                                processParagraphChildren(reader, zwParagraph, section, headerFooterFileName)
                                // The child was consumed to its end tag, so the next pass just
                                // resumes reading.
                                insideMismatchElement = true
                            }
                            "list" -> {
                                processList(reader, section, headerFooterFileName)
                                insideMismatchElement = true
                            }
                            "table" -> {
                                tablePropertyFiller.processTable(reader, section, headerFooterFileName)
                                insideMismatchElement = true
                            }
                            else -> {
                                skipElement(reader)
                                insideMismatchElement = true
                            }
                        }
                    }
                    else -> {
                        // Text, whitespace and end tags read directly at item level set the flag,
                        // so the next pass can test whether this was the item's end tag.
                        insideMismatchElement = true
                    }
                }
            }
        }
    }

    // This file shows part of the class OdtToZdocConversion. This part converts ODT list headers,
    // sections and tables of contents, and reads element text, into the document tree.
    // Members used here and declared elsewhere in the class:
    //   suspend fun processBodyElement(reader: XmlReader, section: ZWRoot, headerFooterFileName: String)
    //   fun applyParagraphStyle(zwParagraph: ZWParagraph, styleName: String?)
    //   suspend fun processParagraphChildren(reader: XmlReader, zwParagraph: ZWParagraph, section: ZWRoot, headerFooterFileName: String)
    //   fun skipElement(reader: XmlReader)

    private suspend fun processListHeader(reader: XmlReader, section: ZWRoot, headerFooterFileName: String) {
        // Converts the paragraphs and headings of a list header without list data. Other children
        // are skipped whole, and the method returns on the header's end tag.
        val depth = reader.depth
        while (reader.hasNext()) {

            val event = reader.next()
            if (event == EventType.START_ELEMENT) {
                when (reader.localName) {
                    "p", "h" -> {
                        val styleName = getAttributeValue(reader, "style-name")
                        val zwParagraph = section.createParagraph()
                        applyParagraphStyle(zwParagraph, styleName)
                        processParagraphChildren(reader, zwParagraph, section, headerFooterFileName)
                    }
                    else -> skipElement(reader)
                }
            }

            if (event == EventType.END_ELEMENT && reader.depth <= depth) return
        }
    }

    /**
     * 3. SECTION PROCESSING
     */
    private suspend fun processSection(reader: XmlReader, section: ZWRoot, headerFooterFileName: String) {
        // Reader-based sections only pass their children to processBodyElement in the caller's
        // section. Unlike processSectionFromModel, they never open a column section.
        val sectionName = getAttributeValue(reader, "name")
        val styleName = getAttributeValue(reader, "style-name")
        val depth = reader.depth
        while (reader.hasNext()) {
            val event = reader.next()
             if (event == EventType.START_ELEMENT) {

                 processBodyElement(reader,section,headerFooterFileName);

            }

            if (event == EventType.END_ELEMENT && reader.depth <= depth) {
                break
            }
        }
    }


    /**
     * 4. TABLE OF CONTENT
     */
    private suspend fun processTableOfContent(reader: XmlReader, section: ZWRoot, headerFooterFileName: String) {
        // TOC reader driven by phase. Phase 0 reads events at TOC level, skips the source and
        // other children, and opens the body on index-body. Phase 2 reads index-body children, and
        // phase 1 reads index-title children. Opening index-body inserts ZWTocStart and sets
        // isInsideToc. The body's end tag inserts ZWTocEnd with the same id and clears the flag.
        // The loop ends on the TOC's end tag, or when input runs out in phase 0.
        val depth = reader.depth
        var tocIndex = 0
        var phase = 0
        var parseEvent: EventType? = null
        var tocID : String? = null;
        // readBody: read the next event inside index-body
        // readTitle: read the next event inside index-title
        // closeToc: index-body has ended, so the TOC end node is added
        var readBody = false
        var readTitle = false
        var closeToc = false
        var tocdepth = 0
        var tocEvent :EventType? = null
        var indextitledepth = 0
        var indexTitleEvent: EventType? = null
        while (true) {
            readBody = false
            readTitle = false
            closeToc = false
            when (phase) {
                0 -> {
                    if(reader.hasNext()) { //table-of-content-source start
                        parseEvent = reader.next()
                        if (parseEvent == EventType.START_ELEMENT) {
                            when (reader.localName) {
                                "table-of-content-source" -> skipElement(reader)
                                "index-body" -> {
                                    // The start marker is appended at the current end of the
                                    // section's children, before any entry.
                                    tocIndex = section.children.size
                                    val zwTocStart = ZWTocStart(0, 0, ZWTocStartStyle())
                                    tocID = zwTocStart.style.id
                                    section.children.insertAt(tocIndex,zwTocStart)
                                    isInsideToc = true
                                    tocdepth = reader.depth
                                    //index-body start
                                    readBody = true
                                }

                                else -> skipElement(reader)
                            }
                        }
                    }
                    else return
                }

                // Title children are read one event per pass until the index-title end tag;
                // control then returns to the body loop.
                1 -> {
                    //index-title start
                    if(indexTitleEvent == EventType.END_ELEMENT && reader.depth <= indextitledepth) {
                        phase=2
                        continue
                    }else readTitle = true
                }

                //index-body path
                else ->{
                    // The body is finished when the last body event was an end tag at or above
                    // index-body's depth.
                    if(tocEvent == EventType.END_ELEMENT && reader.depth <= tocdepth){
                        closeToc = true
                    }else readBody = true
                }
            }
            if(readBody){
                if(!reader.hasNext()) closeToc = true
                else{
                    tocEvent = reader.next()
                    if(tocEvent != EventType.START_ELEMENT) {
                        phase = 2
                        continue
                    }
                    // Body children other than index-title are dispatched and consumed whole by
                    // processBodyElement. The title instead switches to phase 1, so its own
                    // children are dispatched one by one.
                    if (reader.localName != "index-title") {
                        processBodyElement(reader, section,headerFooterFileName)
                        phase = 2
                        continue
                    } else {
                        indextitledepth = reader.depth
                        readTitle = true
                    }
                }
            }
            if(readTitle) {
                if(reader.hasNext()) {
                    indexTitleEvent = reader.next()
                    phase = 1
                    if (indexTitleEvent == EventType.START_ELEMENT) {
                        processBodyElement(reader, section, headerFooterFileName)
                    }
                }
                else phase =2
                continue
            }
            if(closeToc) {
                isInsideToc = false;
                val tocEndIndex = section.children.size
                section.children.insertAt(tocEndIndex, ZWTocEnd(0, 0, tocID?.let { ZWTocEndStyle(it) } ?: ZWTocEndStyle()));
            }
            // After a body closes, parseEvent still holds the index-body start event, so reading
            // resumes at TOC level until the TOC's own end tag.
            if(parseEvent == EventType.END_ELEMENT && reader.depth <= depth)break
            else phase =0
        }
    }


    private fun readElementText(reader: XmlReader): String {
        val depth = reader.depth
        val sb = StringBuilder()
        while (reader.hasNext()) {
            when (reader.next()) {
                EventType.TEXT, EventType.CDSECT -> sb.append(reader.text)
                EventType.END_ELEMENT -> if (reader.depth <= depth) return sb.toString().trim()
                else -> {}
            }
        }
        return sb.toString().trim()
    }



    /**
     * Adds every descendant text event of the current element as a separate untrimmed run,
     * optionally styled. Child element boundaries are ignored, and the method stops at the
     * element's own end tag.
     */
    private fun extractTextContent(reader: XmlReader,zwParagraph: ZWParagraph,textStyle: ZWTextStyle? = null){
        val depth = reader.depth
        while (reader.hasNext()) {
            when (reader.next()) {

                EventType.TEXT, EventType.CDSECT ->{
                    val text = reader.text
                    if (text.isNotEmpty()) {
                        val zwText = zwParagraph.createText(text)
                        if(textStyle != null ) zwText.style = textStyle
                    }
                }
                EventType.END_ELEMENT -> if (reader.depth <= depth)return
                else -> {}
            }
        }

    }

    /**
     * Matches on local name only, ignoring the namespace, and returns the first match in attribute
     * order.
     */
    private fun getAttributeValue(reader: XmlReader, localName: String): String? {
        for (i in 0 until reader.attributeCount) {
            if (reader.getAttributeLocalName(i) == localName) return reader.getAttributeValue(i)
        }
        return null
    }


    /**
     * Loads styles.xml into the store. All sections run in order inside one try, so an exception
     * stops the remaining sections but keeps what was already stored. Automatic styles and list
     * styles come after the shared ones and overwrite same-named entries.
     */
    private fun populateStyleStoreFromStyles(docStyles: OdtDocumentStyles) {
        try {
            // Font faces
            docStyles.fontFaceDecls?.fontFaces?.forEach { ff ->
                val name = ff.name ?: return@forEach
                // Quotes are stripped from the family, so 'My Font' becomes My Font. Without a
                // family the generic family is used, and a face with neither is not stored.
                val family = ff.fontFamily?.replace("'", "")?.replace("\"", "")
                    ?: ff.fontFamilyGeneric ?: return@forEach
                styleStore.fontFaces[name] = family
            }

            // Default styles from office:styles
            docStyles.styles?.defaultStyles?.forEach { styleEl ->
                val family = styleEl.family ?: return@forEach
                // Default styles are keyed by family, such as paragraph, which is what
                // getDefaultStyle("paragraph") looks up in buildZWDocument.
                styleStore.defaultStyles[family] = styleElementToOdtStyle(styleEl, isDefault = true, isFromStylesXml = true)
            }

            // Named styles from office:styles
            docStyles.styles?.styles?.forEach { styleEl ->
                val name = styleEl.name ?: return@forEach
                styleStore.styles[name] = styleElementToOdtStyle(styleEl, isFromStylesXml = true)
            }

            // List styles from office:styles
            docStyles.styles?.listStyles?.forEach { ls ->
                val name = ls.name ?: return@forEach
                styleStore.listStyles[name] = listStyleElementToOdtListStyle(ls)
            }

            // Outline style
            docStyles.styles?.outlineStyle?.let { outline ->
                val listStyle = OdtListStyle("__outline__")
                // The outline style is stored as a pseudo list style named __outline__, with every
                // level numbered. Start value and display levels default to 1, and levels without
                // a level number are skipped.
                outline.outlineLevelStyles.forEach { ols ->
                    val level = ols.level ?: return@forEach
                    listStyle.levels[level] = OdtListLevelDef(
                        level = level,
                        type = OdtListLevelType.NUMBER,
                        numFormat = ols.numFormat,
                        numSuffix = ols.numSuffix,
                        numPrefix = ols.numPrefix,
                        startValue = ols.startValue ?: 1,
                        displayLevels = ols.displayLevels ?: 1
                    )
                }
                styleStore.outlineStyle = listStyle
            }

            // Page layouts from automatic-styles
            docStyles.automaticStyles?.pageLayouts?.forEach { pl ->
                val name = pl.name ?: return@forEach
                styleStore.pageLayouts[name] = pageLayoutElementToOdtPageLayout(pl)
            }

            // Automatic styles
            docStyles.automaticStyles?.styles?.forEach { styleEl ->
                val name = styleEl.name ?: return@forEach
                styleStore.styles[name] = styleElementToOdtStyle(styleEl)
            }

            // List styles from automatic-styles (override shared list styles)
            docStyles.automaticStyles?.listStyles?.forEach { ls ->
                val name = ls.name ?: return@forEach
                styleStore.listStyles[name] = listStyleElementToOdtListStyle(ls)
            }

            // Master pages
            docStyles.masterStyles?.masterPages?.forEach { mp ->
                val name = mp.name ?: return@forEach
                // Header and footer flags test only presence, except the first-page variants,
                // which also need real content per headerFooterElementHasContent.
                // checkForPageBreak builds header and footer ids from these flags.
                styleStore.masterPages[name] = OdtMasterPage(
                    name = name,
                    pageLayoutName = mp.pageLayoutName,
                    nextStyleName = mp.nextStyleName,
                    hasHeader = mp.header != null,
                    hasFooter = mp.footer != null,
                    hasHeaderLeft = mp.headerLeft != null,
                    hasFooterLeft = mp.footerLeft != null,
                    hasHeaderFirst = headerFooterElementHasContent(mp.headerFirst),
                    hasFooterFirst = headerFooterElementHasContent(mp.footerFirst)
                )
            }

            logger.printInfo("styles.xml model successfully populated into OdtStyleStore")
        } catch (e: Exception) {
            logger.printError("Error populating styles from model: ${e.message}", e)
        }
    }

    /**
     * Loads content.xml's font faces, automatic styles, list styles and page layouts after
     * styles.xml, overwriting same-named entries. As in the styles pass, one exception stops the
     * rest and is logged.
     */
    private fun populateStyleStoreFromContent(docContent: OdtDocumentContent) {
        try {
            // Font faces
            docContent.fontFaceDecls?.fontFaces?.forEach { ff ->
                val name = ff.name ?: return@forEach
                val family = ff.fontFamily?.replace("'", "")?.replace("\"", "")
                    ?: ff.fontFamilyGeneric ?: return@forEach
                styleStore.fontFaces[name] = family
            }

            // Automatic styles from content.xml
            docContent.automaticStyles?.styles?.forEach { styleEl ->
                val name = styleEl.name ?: return@forEach
                styleStore.styles[name] = styleElementToOdtStyle(styleEl)
            }

            // List styles from content.xml
            docContent.automaticStyles?.listStyles?.forEach { ls ->
                val name = ls.name ?: return@forEach
                styleStore.listStyles[name] = listStyleElementToOdtListStyle(ls)
            }

            // Page layouts from content.xml
            docContent.automaticStyles?.pageLayouts?.forEach { pl ->
                val name = pl.name ?: return@forEach
                styleStore.pageLayouts[name] = pageLayoutElementToOdtPageLayout(pl)
            }

            logger.printInfo("content.xml styles successfully populated into OdtStyleStore")
        } catch (e: Exception) {
            logger.printError("Error populating content styles from model: ${e.message}", e)
        }
    }

    /**
     * Collects date and time data styles by name from three places, in order. A later source
     * replaces an earlier one with the same name, so content.xml automatic styles win.
     */
    private fun populateDateFormatsFromModel() {
        // Date/time styles from styles.xml (office:styles)
        documentStyles?.styles?.dateStyles?.forEach { ds ->
            val name = ds.name ?: return@forEach
            styleStore.dateFormats[name] = dateStyleElementToZwFormat(ds)
        }
        documentStyles?.styles?.timeStyles?.forEach { ts ->
            val name = ts.name ?: return@forEach
            styleStore.dateFormats[name] = timeStyleElementToZwFormat(ts)
        }

        // Date/time styles from styles.xml (automatic-styles)
        documentStyles?.automaticStyles?.dateStyles?.forEach { ds ->
            val name = ds.name ?: return@forEach
            styleStore.dateFormats[name] = dateStyleElementToZwFormat(ds)
        }
        documentStyles?.automaticStyles?.timeStyles?.forEach { ts ->
            val name = ts.name ?: return@forEach
            styleStore.dateFormats[name] = timeStyleElementToZwFormat(ts)
        }

        // Date/time styles from content.xml (automatic-styles)
        documentContent?.automaticStyles?.dateStyles?.forEach { ds ->
            val name = ds.name ?: return@forEach
            styleStore.dateFormats[name] = dateStyleElementToZwFormat(ds)
        }
        documentContent?.automaticStyles?.timeStyles?.forEach { ts ->
            val name = ts.name ?: return@forEach
            styleStore.dateFormats[name] = timeStyleElementToZwFormat(ts)
        }
    }

    /**
     * Builds a space-separated pattern from the date style's parts in a fixed order (weekday,
     * month, day, year, hours, minutes, seconds, am/pm), not in the element's own order. For
     * example, long weekday, short textual month, long day and long year give EEEE MMM DD YYYY. No
     * parts gives DD/MM/YYYY.
     */
    private fun dateStyleElementToZwFormat(ds: OdtDateStyleElement): String {
        val parts = mutableListOf<String>()
        ds.dayOfWeek?.let { dow ->
            parts.add(if (dow.style == "long") "EEEE" else "EEE")
        }
        ds.month?.let { m ->
            parts.add(
                when {
                    // Textual months give names, MMMM when long and MMM when short. Numeric months
                    // give MM when long and M otherwise.
                    m.textual == "true" -> if (m.style == "long") "MMMM" else "MMM"
                    m.style == "long" -> "MM"
                    else -> "M"
                }
            )
        }
        ds.day?.let { d ->
            parts.add(if (d.style == "long") "DD" else "D")
        }
        ds.year?.let { y ->
            parts.add(if (y.style == "long") "YYYY" else "YY")
        }
        ds.hours?.let { h ->
            parts.add(if (h.style == "long") "HH" else "HH")
        }
        ds.minutes?.let { _ -> parts.add("mm") }
        ds.seconds?.let { _ -> parts.add("ss") }
        ds.amPm?.let { _ -> parts.add("am") }
        return if (parts.isNotEmpty()) parts.joinToString(" ") else "DD/MM/YYYY"
    }



    // ── Data classes ──

    data class ListContext(
        val listStyleName: String?,
        val level: Int,
        var continueNumbering: Boolean = false,
        val resolvedNumId: Int? = null
    )

    /**
     * Same approach for time styles, joined with colons. Hours, minutes and am/pm give HH:mm:am,
     * and no parts gives HH:mm.
     */
    private fun timeStyleElementToZwFormat(ts: OdtTimeStyleElement): String {
        val parts = mutableListOf<String>()

        ts.hours?.let { hours ->
            parts.add(if (hours.style == "long") "HH" else "HH")
        }
        ts.minutes?.let {
            parts.add("mm")
        }
        ts.seconds?.let {
            parts.add("ss")
        }
        ts.amPm?.let {
            parts.add("am")
        }

        return if (parts.isNotEmpty()) parts.joinToString(":") else "HH:mm"
    }

    /**
     * A header or footer has content if any paragraph or heading in it has inline children, or if
     * it holds any other kind of child. One empty paragraph gives false, a table gives true, and a
     * null element gives false.
     */
    private fun headerFooterElementHasContent(element: OdtHeaderFooterElement?): Boolean {
        if (element == null) return false
        for (child in element.children) {
            when (child) {
                is OdtParagraph -> if (child.children.isNotEmpty()) return true
                is OdtHeading -> if (child.children.isNotEmpty()) return true
                else -> return true // assume non-paragraph children are content
            }
        }
        return false
    }

    // ── Style element → model conversion ──

    private fun styleElementToOdtStyle(styleEl: OdtStyleElement, isDefault: Boolean = false, isFromStylesXml: Boolean = false): OdtStyle {
        // Copies a parsed style element into the store model. A nameless element, such as a
        // default style, gets __default_<family>__, for example __default_paragraph__, and a
        // missing family becomes an empty string.
        return OdtStyle(
            name = styleEl.name ?: "__default_${styleEl.family}__",
            family = styleEl.family ?: "",
            parentStyleName = styleEl.parentStyleName,
            nextStyleName = styleEl.nextStyleName,
            displayName = styleEl.displayName,
            isDefault = isDefault,
            defaultOutlineLevel = styleEl.defaultOutlineLevel,
            masterPageName = styleEl.masterPageName,
            isFromStylesXml = isFromStylesXml,
            textProperties = styleEl.textProperties,
            paragraphProperties = styleEl.paragraphProperties,
            tableProperties = styleEl.tableProperties,
            tableRowProperties = styleEl.tableRowProperties,
            tableColumnProperties = styleEl.tableColumnProperties,
            tableCellProperties = styleEl.tableCellProperties,
            sectionProperties = styleEl.sectionProperties,
            graphicProperties = styleEl.graphicProperties
        )
    }

    /**
     * Levels are filled number first, then bullet, then image, keyed by level number, so when one
     * level appears in more than one kind the later kind wins. Number levels default to format 1,
     * start 1 and one displayed level. Entries without a level are skipped.
     */
    private fun listStyleElementToOdtListStyle(lsEl: OdtListStyleElement): OdtListStyle {
        val listStyle = OdtListStyle(name = lsEl.name ?: "")
        for (nl in lsEl.numberLevels) {
            val lvl = nl.level ?: continue
            listStyle.levels[lvl] = OdtListLevelDef(
                level = lvl, type = OdtListLevelType.NUMBER,
                numFormat = nl.numFormat ?: "1", numSuffix = nl.numSuffix, numPrefix = nl.numPrefix,
                startValue = nl.startValue ?: 1,
                displayLevels = nl.displayLevels ?: 1,
                textProperties = nl.textProperties,
                listLevelProperties = nl.listLevelProperties
            )
        }
        for (bl in lsEl.bulletLevels) {
            val lvl = bl.level ?: continue
            listStyle.levels[lvl] = OdtListLevelDef(
                level = lvl, type = OdtListLevelType.BULLET,
                bulletChar = bl.bulletChar,
                textProperties = bl.textProperties,
                listLevelProperties = bl.listLevelProperties
            )
        }
        for (il in lsEl.imageLevels) {
            val lvl = il.level ?: continue
            listStyle.levels[lvl] = OdtListLevelDef(
                level = lvl, type = OdtListLevelType.IMAGE,
                imageHref = il.href,
                listLevelProperties = il.listLevelProperties
            )
        }
        return listStyle
    }

    /**
     * Flattens the page layout properties, plus the header and footer minimum heights and spacing,
     * into one OdtPageLayout. Values are copied as given.
     */
    private fun pageLayoutElementToOdtPageLayout(plEl: OdtPageLayoutElement): OdtPageLayout {
        val pageProps = plEl.pageLayoutProperties
        val columnDefs = mutableListOf<OdtColumnDef>()
        // Column definitions are copied in order; the column count defaults to 1 when the layout
        // has no columns element.
        pageProps?.columns?.columns?.forEach { col ->
            columnDefs.add(OdtColumnDef(col.relWidth, col.startIndent, col.endIndent))
        }
        return OdtPageLayout(
            name = plEl.name ?: "",
            pageWidth = pageProps?.pageWidth,
            pageHeight = pageProps?.pageHeight,
            marginTop = pageProps?.marginTop,
            marginBottom = pageProps?.marginBottom,
            marginLeft = pageProps?.marginLeft,
            marginRight = pageProps?.marginRight,
            printOrientation = pageProps?.printOrientation,
            headerHeight = plEl.headerStyle?.properties?.minHeight,
            headerMarginBottom = plEl.headerStyle?.properties?.marginBottom,
            footerHeight = plEl.footerStyle?.properties?.minHeight,
            footerMarginTop = plEl.footerStyle?.properties?.marginTop,
            columnCount = pageProps?.columns?.columnCount ?: 1,
            columnGap = pageProps?.columns?.columnGap,
            columns = columnDefs,
            backgroundColor = pageProps?.backgroundColor,
            border = pageProps?.border,
            borderTop = pageProps?.borderTop,
            borderBottom = pageProps?.borderBottom,
            borderLeft = pageProps?.borderLeft,
            borderRight = pageProps?.borderRight,
            padding = pageProps?.padding,
            paddingTop = pageProps?.paddingTop,
            paddingBottom = pageProps?.paddingBottom,
            paddingLeft = pageProps?.paddingLeft,
            paddingRight = pageProps?.paddingRight,
            numFormat = pageProps?.numFormat
        )
    }

    /**
     * Consumes events until the end tag that matches the current start element, nested elements
     * included, leaving the reader on that end tag.
     */
    private fun skipElement(reader: XmlReader) {
        val depth = reader.depth
        while (reader.hasNext()) {
            val event = reader.next()
            if (event == EventType.END_ELEMENT && reader.depth <= depth) break
        }
    }
}

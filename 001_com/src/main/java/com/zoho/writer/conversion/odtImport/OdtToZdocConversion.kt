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
import com.zoho.writer.conversion.odtImport.model.setOdtSkipUnSupportedFeatures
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

/**
 * Converts one ODT byte array into a ZWDocument. Run validate before getAbsTree, because
 * getAbsTree does not check the file size itself.
 */
class OdtToZdocConversion(
    private val odtByteArray: ByteArray,
    private val option: MultiplatformOptions = MultiplatformOptions(),
    private val conversionConfig: ConversionConfig = ConversionConfig()
) : DocumentImport {

    // ── Shared state for property fillers ───────────────────────────────────

    val logger = OdtImportLogger(conversionConfig.uuid)

    /**
     * Building the unzipper does not unpack anything. getAbsTree calls extract() before it reads
     * any XML from it.
     */
    val unzipper = OdtUnzipper(odtByteArray)

    val styleStore = OdtStyleStore()

    val importConstants = ImportConstants()

    /**
     * Reading zWDocument before this is assigned throws UninitializedPropertyAccessException.
     */
    private lateinit var zwDocument: ZWDocument

    // Property fillers
    lateinit var paragraphPropertyFiller: OdtParagraphPropertyFiller
    /**
     * Like paragraphPropertyFiller, these fillers are lateinit. Reading any of them before it is
     * assigned throws UninitializedPropertyAccessException.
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
    internal var bookmarkIds: Map<String, String> = mutableMapOf()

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
    private var contentXml: String? = null
    /**
     * Stays null until getAbsTree runs. If it is still null after that, content.xml styles are
     * skipped and no error is raised.
     */
    private var documentContent: OdtDocumentContent? = null
    /**
     * Others can read this, but only this class can set it, and only getAbsTree does. It is null
     * before getAbsTree runs.
     */
    var documentStyles: OdtDocumentStyles? = null
        private set
    private var documentSettings: OdtDocumentSettings? = null

    // ── Accessors ───────────────────────────────────────────────────────────

    val zWDocument: ZWDocument
        get() = zwDocument

    // ── DocumentImport interface ─────────────────────────────────────────────

    override suspend fun validate() {
        // Files over the size limit are rejected here, before any unzipping or parsing happens.
        if (!isSupportedFileSize(odtByteArray, 100.0)) {
            throw ConversionException(ConversionException.ErrorCode.MORE_THAN_MAX_SIZE)
        }
    }

    // ── Main pipeline ─────────────────────────────────────────────────────────

    override suspend fun getAbsTree(): ZWDocument {
        // Set unsupported feature tracking
        setOdtSkipUnSupportedFeatures(conversionConfig.skipUnSupportedFeatures)

        // Step 1: Extract ZIP
        unzipper.extract()
        logger.printInfo("ODT ZIP extracted successfully")

        // Step 2: Read all XML files, then deserialize
        contentXml = unzipper.getContentXml()
        // All five reads happen right after extract(), so each one works on the same unpacked
        // archive.
        documentContent = unzipper.getDocumentContent()
        documentStyles = unzipper.getDocumentStyles()
        stylesXml = unzipper.getStylesXml()
        documentSettings = unzipper.getDocumentSettings()
        logger.printInfo("XML read and deserialized successfully")

        // Step 3: Populate OdtStyleStore from parsed model sources
        // styles.xml first, then content.xml
        documentStyles?.let { populateStyleStoreFromStyles(it) }
        // This log line is printed even when documentStyles is null and nothing was added to the
        // store.
        logger.printInfo("styles.xml model populated into OdtStyleStore")

        // Populate from content.xml styles
        documentContent?.let { populateStyleStoreFromContent(it) }
        // Same as above: this prints even if documentContent was null and no styles were added.
        logger.printInfo("content.xml model styles populated into OdtStyleStore")

        // Populate date format types from parsed model
        populateDateFormatsFromModel()
        // The count covers every date format in the store at this point, including any added from
        // both style sources.
        logger.printInfo("Date/time format styles populated: ${styleStore.dateFormats.size} formats")

        // Build the document
        return buildZWDocument()
    }
}

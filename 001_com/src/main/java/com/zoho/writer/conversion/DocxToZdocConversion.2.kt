package com.zoho.writer.conversion

import com.zoho.writer.conversion.Unzipper.DocxUnzipper
import com.zoho.writer.conversion.docxImport.propertyFillers.CommentsPropertyFiller
import com.zoho.writer.conversion.docxImport.propertyFillers.ParagraphPropertyFiller
import com.zoho.writer.conversion.exceptions.ConversionException
import com.zoho.writer.conversion.mswModel.docProps.MSCustomProperties
import com.zoho.writer.conversion.mswModel.word.MSDocument
import com.zoho.writer.conversion.mswModel.word.MSNumbering
import com.zoho.writer.conversion.mswModel.word.MSReference
import com.zoho.writer.conversion.mswModel.word.MSSettings
import com.zoho.writer.conversion.mswModel.word.MSStyles
import com.zoho.writer.conversion.mswModel.word.setSkipUnSupportedFeatures
import com.zoho.writer.conversion.mswModel.word._rels.MSRelationships
import com.zoho.writer.conversion.mswModel.word.theme.MSTheme
import com.zoho.writer.conversion.utils.ConversionLogger
import com.zoho.writer.conversion.utils.isSupportedFileSize
import com.zoho.writer.docTree.nodes.ZWDocument
import com.zoho.writer.docTree.nodes.ZWParagraph
import com.zoho.writer.docTree.styles.ZWStackElement

import korlibs.datastructure.TGenStack

class DocxToZdocConversion(
    private val docxByteArray: ByteArray,
    option: MultiplatformOptions = MultiplatformOptions(),
    private val conversionConfig: ConversionConfig = ConversionConfig()
) : DocumentImport {


    private val uuid: String = conversionConfig.uuid
    lateinit var zwDocument: ZWDocument
    var msDocumentRelationships: MSRelationships? = null

    /**
     * Starts as an empty MSSettings rather than null, so it is usable before getAbsTree() replaces
     * it.
     */
    private var msSettings: MSSettings = MSSettings()
    var msNumbering: MSNumbering? = null
    var msStyles: MSStyles? = null
    var msTheme: MSTheme? = null
    var zwThemeFonts: Pair<String, String>? = null
    /**
     * Pairs each paragraph with its stack element, last pushed on top.
     */
    var fieldStack = TGenStack<Pair<ZWParagraph, ZWStackElement>>()
    val unSupportedFeatures : MutableList<String> = mutableListOf()
    val removedFeatures : MutableList<String> = mutableListOf()
    var isTocCreated = false
    private var msCustomProperties: MSCustomProperties? = null
    private var timeZone: String? = option.userTimeZone
    var spellCheck: String? = null
    val conversionLogger = ConversionLogger(uuid = uuid)

    lateinit var paraPropertyFiller: ParagraphPropertyFiller
    lateinit var commentsPropertyFiller: CommentsPropertyFiller

    lateinit var msDocument: MSDocument
    val unzipper = DocxUnzipper(docxByteArray)
    private var importConstants: ImportConstants? = null


    /**
     * LinkedHashMap keeps entries in insertion order.
     */
    var imageCache: MutableMap<String, String> = LinkedHashMap()
    val headerRidToTypeMap: MutableMap<String, String> = mutableMapOf()
    val footerRidToTypeMap: MutableMap<String, String> = mutableMapOf()
    var pendingEqualizeHeaderRefs: MutableList<MSReference>? = null
    var pendingEqualizeFooterRefs: MutableList<MSReference>? = null

    override suspend fun validate() {
        // The size check runs before extract(), so an oversized input is rejected before it is
        // unzipped.
        if (docxByteArray.isSupportedFileSize(100.0)) {
            unzipper.extract()
        } else {
            throw ConversionException(
                ConversionException.ErrorCode.MORE_THAN_MAX_SIZE,
                "Document size more than maximum allowed"
            )
        }
    }

    // Created on first access
    fun getImportConstants(): ImportConstants {
        return importConstants ?: run {
            importConstants = ImportConstants()
            importConstants!!
        }
    }

    /**
     * Throws UninitializedPropertyAccessException if called before zwDocument has been assigned.
     */
    fun getZWDocument(): ZWDocument = zwDocument

    fun getUUID() = uuid

    fun getUserTimeZone() = timeZone

    /**
     * Reads every part from unzipper, and only validate() calls extract() in this class, so
     * validate() is expected to have run first.
     */
    override suspend fun getAbsTree(): ZWDocument {
        // Set before any part is read, so the flag is already in effect while the parts below are
        // parsed.
        setSkipUnSupportedFeatures(conversionConfig.skipUnSupportedFeatures)
        msDocumentRelationships = unzipper.documentRels
        msSettings = unzipper.getSettings()
        msNumbering = unzipper.getNumbering()
        msCustomProperties = unzipper.getCustomProperties()
        msDocument = unzipper.getDocument()
        msTheme = unzipper.getTheme()
        msStyles = unzipper.getStyles()
        return mswModelToZWDocument()
    }

}

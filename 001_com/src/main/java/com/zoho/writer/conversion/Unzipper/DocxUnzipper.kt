/*
 * Wraps a DOCX byte array as an in-memory zip archive, finds where its parts live, and decodes
 * those parts into model objects on request. extract() must run first: it opens the archive,
 * rejects packages with too many media entries, reads [Content_Types].xml to record part paths,
 * reads word/_rels for the document, numbering and header/footer relationships, and maps header
 * and footer rIds to absolute paths. The getters then read and decode single parts from the open
 * archive using those recorded paths. Most getters log and return null on failure; getDocument and
 * getSettings let parse errors reach the caller.
 */
package com.zoho.writer.conversion.Unzipper

import com.zoho.writer.conversion.exceptions.ConversionException
import com.zoho.writer.conversion.mswModel.word._rels.MSRelationships
import com.zoho.writer.conversion.utils.ImportUtils
import korlibs.io.file.VfsFile
import korlibs.io.file.std.VfsFileFromData
import korlibs.io.file.std.openAsZip
import nl.adaptivity.xmlutil.serialization.XML
import co.touchlab.kermit.Logger
import com.zoho.writer.conversion.mswModel.FileNameConstants
import com.zoho.writer.conversion.mswModel.MSTypes
import com.zoho.writer.conversion.utils.toXmlString
import com.zoho.writer.conversion.mswModel.docProps.MSCustomProperties
import com.zoho.writer.conversion.mswModel.word.MSDocument
import com.zoho.writer.conversion.mswModel.word.MSNumbering
import com.zoho.writer.conversion.mswModel.word.MSSettings
import com.zoho.writer.conversion.mswModel.word.MSStyles
import com.zoho.writer.conversion.mswModel.word.theme.MSTheme
import com.zoho.writer.conversion.mswModel.MSCommentsEx
import com.zoho.writer.conversion.mswModel.word.MSEndNotes
import com.zoho.writer.conversion.mswModel.word.MSFootNotes
import com.zoho.writer.conversion.mswModel.word.MSWComments
import kotlinx.serialization.decodeFromString
import com.zoho.writer.conversion.mswModel.word.MSFooter
import com.zoho.writer.conversion.mswModel.word.MSHeader
import com.zoho.writer.conversion.mswModel.word.smartArts.MSDataModel
import com.zoho.writer.conversion.mswModel.word.smartArts.MSLayoutDef
import com.zoho.writer.conversion.mswModel.word._rels.MSRelationship
import com.zoho.writer.conversion.mswModel.word.smartArts.MSColorsDef
import com.zoho.writer.conversion.mswModel.word.smartArts.MSDiagramDrawing
import com.zoho.writer.conversion.mswModel.word.smartArts.MSStyleDef
import com.zoho.writer.conversion.mswModel.word.chart.MSChartSpace
import com.zoho.writer.conversion.mswModel.FileRegex

/**
 * Holds the state of one DOCX package. The constructor only normalizes path separators in the raw
 * bytes and wraps them as a virtual file; nothing is parsed until extract() is called.
 */
class DocxUnzipper(byteArray: ByteArray) {

    /**
     * Public and mutable: getDocxZip opens whatever file this holds at the time of the call, not
     * necessarily the bytes passed to the constructor.
     */
    var docxFile: VfsFile = VfsFileFromData(ImportUtils.normalizeZipPathSeparators(byteArray))

    /**
     * Set only by extract(). Calling any part getter before extract() throws Kotlin's
     * UninitializedPropertyAccessException.
     */
    private lateinit var docxZipFile: VfsFile
    /**
     * These nullable fields hold archive paths, not XML content. Null means [Content_Types].xml
     * had no matching override, and the getter for that part returns null or a default.
     */
    private var msSettings: String? = null
    private var msStyles: String? = null
    private var msCustom: String? = null
    private var msTheme: String? = null
    private var msEndNotes: String? = null
    private var msFootNotes: String? = null
    private var msComments: String? = null
    private var msCommentsEx: String? = null
    /**
     * Holds the path of the numbering rels file found in word/_rels; getNumberingRels reads and
     * decodes it later.
     */
    private var msNumberingRels: String? = null
    /**
     * Maps a relationship id to the absolute path of a header part; processHeaderFooterXML fills
     * it. LinkedHashMap keeps the order of the document relationships.
     */
    private var msHeaderMap: MutableMap<String, String> = LinkedHashMap()
    private var msFooterMap: MutableMap<String, String> = LinkedHashMap()
    /**
     * Default value, replaced by the content-types override or by the hidden-rels fallback.
     * extractFiles also derives the expected document rels file name from it.
     */
    private var documentXMLPath: String = "/word/document.xml"
    private var numberingXMLPath: String = "/word/numbering.xml"
    /**
     * Keyed by the bare header or footer file name, for example "header1.xml", not by relationship
     * id.
     */
    private var headerFooterRelsMap: MutableMap<String, MSRelationships> = LinkedHashMap()
    private val xmlConfig: XML = com.zoho.writer.conversion.utils.xmlConfig
    /**
     * Stays null unless word/_rels contains the rels file whose name matches documentXMLPath.
     */
    private var msDocumentRelationships: MSRelationships? = null

    /**
     * Converts the archive library's "Not a zip file" message into the NOT_A_ZIP_FILE error code;
     * every other failure propagates unchanged.
     */
    suspend fun getDocxZip(): VfsFile {
        return try {
            docxFile.openAsZip()
        } catch (e: Exception) {
            if (e.message?.contains("Not a zip file") == true) {
                throw ConversionException(ConversionException.ErrorCode.NOT_A_ZIP_FILE, "Not a zip file")
            } else {
                throw e
            }
        }
    }

    /**
     * Opens the archive, enforces the media limit, then parses metadata. The order matters because
     * the limit check needs the opened archive.
     */
    suspend fun extract() {
        docxZipFile = getDocxZip()
        // The folder count can serve as an image count. For example, 0 names in word/media/ and 12
        // in media/ gives imagesSize 12.
        val wordMediaSize = docxZipFile.get("word/media/").listNames().size
        // Fall back to a top-level media folder when word/media/ is empty
        val imagesSize = if (wordMediaSize > 0) wordMediaSize else docxZipFile.get("media/").listNames().size
        // More than 300 entries aborts the import; exactly 300 passes.
        if (imagesSize > 300) {
            throw ConversionException(ConversionException.ErrorCode.MORE_THAN_MAX_IMAGES, "Docx file contains $imagesSize images ")
        }
        extractFiles(docxZipFile)
    }


    /**
     * Reads the content types, builds the serialized model, then parses the document,
     * numbering and header/footer relationship files found in /word/_rels.
     * Failures while reading the relationship files are logged unless Aspose conversion is required.
     */
    suspend fun extractFiles(docxZipFile: VfsFile) {
        // Parsed outside the try below, so a missing or malformed [Content_Types].xml escapes
        // extractFiles.
        val msTypes = xmlConfig.decodeFromString(MSTypes.serializer(), (docxZipFile.get("/[Content_Types].xml").readString()).toXmlString())
        // Must run before the rels loop, because it sets documentXMLPath and numberingXMLPath,
        // from which the expected rels names are built.
        createSerializedObject(msTypes, docxZipFile)
        try {
            val relsFolder = docxZipFile.get("//word/_rels")
            // Example: documentXMLPath "/word/document2.xml" gives
            // "/word/_rels/document2.xml.rels".
            val documentXMLRels = "/word/_rels/" + documentXMLPath.substringAfterLast("/") + ".rels"
            val numberingXMLRels = "/word/_rels/" + numberingXMLPath.substringAfterLast("/") + ".rels"
            // These patterns pull the bare file name out of a rels path to use as the
            // headerFooterRelsMap key.
            val headerRegex = Regex("header\\d+\\.xml")
            val footerRegex = Regex("footer\\d+\\.xml")
            // Each entry is read as XML before it is matched; a file that fails to read or parse is
            // logged and skipped.
            for(relsFiles in relsFolder.listSimple()) {
              try {
                val relPath = relsFiles.path
                val rels = (docxZipFile.get(relPath).readString()).toXmlString()
                // Compares whole path strings, so the listed path must match exactly, including
                // the leading slash.
                if(relPath == documentXMLRels){
                    msDocumentRelationships = xmlConfig.decodeFromString(MSRelationships.serializer(), rels)
                }
                else if (relPath == numberingXMLRels){
                    msNumberingRels = relPath
                }
                else if(FileNameConstants.HEADER_RELS.matches(relPath)) {
                    // A path that matches HEADER_RELS but holds no "headerN.xml" name is skipped
                    // by continue.
                    val headerName = headerRegex.find(relPath)?.value ?: continue
                    xmlConfig.decodeFromString(MSRelationships.serializer(), rels).also {
                        headerFooterRelsMap[headerName] = it
                    }
                }
                else if(FileNameConstants.FOOTER_RELS.matches(relPath)) {
                    val footerName = footerRegex.find(relPath)?.value ?: continue
                    xmlConfig.decodeFromString(MSRelationships.serializer(), rels).also {
                        headerFooterRelsMap[footerName] = it
                    }
                }
              } catch (e: Exception) {
                  // ASPOSE_CONVERSION_REQUIRED, carried directly or as the cause, aborts
                  // extraction. Any other failure is logged, and the loop moves on to the next
                  // rels file.
                  if ((e as? ConversionException ?: e.cause as? ConversionException)?.errorCode == ConversionException.ErrorCode.ASPOSE_CONVERSION_REQUIRED) {
                      throw e
                  }
                  Logger.i { "KMP_Import_Docx:: Exception reading relationships ${relsFiles.path} : $e" }
              }
            }
            // Runs even when no document rels were found; a null argument leaves both header and
            // footer maps empty.
            processHeaderFooterXML(msDocumentRelationships)


        }  catch (cE: ConversionException) {
            if(cE.errorCode == ConversionException.ErrorCode.ASPOSE_CONVERSION_REQUIRED) {
                throw cE
            } else {
                Logger.i("KMP_Import_Docx:: " + "Exception in serializing : " + cE.printStackTrace())
            }
        }catch (e: Exception) {
            // A generic exception is rethrown only when its cause is a ConversionException with
            // ASPOSE_CONVERSION_REQUIRED.
            if(e.cause is ConversionException) {
                if((e.cause as ConversionException).errorCode == ConversionException.ErrorCode.ASPOSE_CONVERSION_REQUIRED) {
                    throw e
                }
                Logger.i("KMP_Import_Docx:: " + "Exception in serializing : " + e.printStackTrace())
            }
            Logger.i("KMP_Import_Docx:: " + "Exception in serializing : " + e.printStackTrace())
        }
    }




    /**
     * Fills msHeaderMap and msFooterMap from the same document relationships. Each relationship
     * type is matched by a case-insensitive substring test against the header or footer type URI.
     */
    fun processHeaderFooterXML(msDocumentRelationships: MSRelationships?) {
        processHeaderFooterXML(msDocumentRelationships, "http://schemas.openxmlformats.org/officeDocument/2006/relationships/header", msHeaderMap)
        processHeaderFooterXML(msDocumentRelationships, "http://schemas.openxmlformats.org/officeDocument/2006/relationships/footer", msFooterMap)
    }




    private fun processHeaderFooterXML(
        msDocumentRelationships: MSRelationships?,
        relationType: String,
        targetMap: MutableMap<String, String>
    ) {
        // Null relationships do nothing. Example: Id "rId8" with Target "header1.xml" stores
        // msHeaderMap["rId8"] = "/word/header1.xml". A repeated Id overwrites the earlier entry.
        msDocumentRelationships?.msRelationship
            ?.filter { it.msType?.contains(relationType, true) == true }
            ?.forEach { page ->
                try {
                    // Entries without an Id or without a Target are skipped silently.
                    val id = page.msId ?: return@forEach
                    page.msTarget?.let {
                        targetMap[id] = constructAbsolutePath(it)
                    }
                } catch (e: ConversionException) {
                    // Uses the same propagation rule as extractFiles: only
                    // ASPOSE_CONVERSION_REQUIRED leaves this loop, and other errors skip just this
                    // relationship.
                    if (e.errorCode != ConversionException.ErrorCode.ASPOSE_CONVERSION_REQUIRED) {
                        e.printStackTrace()
                        Logger.i { "KMP_Import_Docx:: Exception in serializing : $e" }
                    } else {
                        throw  e
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    Logger.i { "KMP_Import_Docx:: Exception in serializing : $e" }
                }

            }
    }

    /**
     * Relationship targets are treated as relative to /word/. Example: "media/image1.png" becomes
     * "/word/media/image1.png", while "/word/media/image1.png" is returned unchanged.
     */
    fun constructAbsolutePath(path: String): String {
        return if (path.startsWith("/")) {
            path // Already an absolute path
        } else {
            "/word/$path" // Convert to absolute by prefixing "/word/"
        }
    }

    /**
     * Unlike most getters, this one throws on failure, because the main document is required. The
     * content length is validated before any parsing.
     */
    suspend fun getDocument(): MSDocument {
        val msDocumentString = docxZipFile[documentXMLPath].readString().toXmlString()
        ImportUtils.validateContentLenght(msDocumentString)
        try {
            return xmlConfig.decodeFromString<MSDocument>(MSDocument.serializer(), msDocumentString)
        } catch (e: Exception) {
            // Retries only when the message contains both substrings, after ImportUtils rewrites
            // tags inside text elements. A second failure propagates uncaught.
            if (e.message?.contains("Unexpected tag depth") == true &&
                e.message?.contains("Invalid XML value at position") == true
            ) {
                val fixedXml = ImportUtils.fixTagsInsideTextElement(msDocumentString)
                return xmlConfig.decodeFromString<MSDocument>(MSDocument.serializer(), fixedXml)
            } else {
                Logger.e(e) { "KMP_Import_Docx:: Error getting document: ${e.message}" }
                throw e
            }
        }
    }

    /**
     * Returns null when the numbering part is absent or malformed. The path defaults to
     * /word/numbering.xml unless content types named another.
     */
    suspend fun getNumbering(): MSNumbering? {
        return try {
            val msNumberingString = docxZipFile[numberingXMLPath].readString().toXmlString()
            xmlConfig.decodeFromString(MSNumbering.serializer(), msNumberingString)
        } catch (e: Exception) {
            Logger.e(e) { "KMP_Import_Docx:: Error getting numbering: ${e.message}" }
            null
        }
    }

    /**
     * With no settings path this returns a default MSSettings(); read or parse errors are not
     * caught and reach the caller.
     */
    suspend fun getSettings(): MSSettings {
        val msSettingsString = msSettings?.let { docxZipFile[it]?.readString()?.toXmlString() }
        return msSettingsString?.let {
            xmlConfig.decodeFromString(
                MSSettings.serializer(),
                it
            )
        } ?: MSSettings()
    }

    /**
     * Stays null until extractFiles has decoded the document rels file.
     */
    fun getDocumentRels(): MSRelationships? {
        return msDocumentRelationships
    }

    /**
     * Returns null both when content types listed no custom properties part and when reading or
     * decoding fails.
     */
    suspend fun getCustomProperties(): MSCustomProperties? {
        return try {
            msCustom?.let {
                val msCustomString = docxZipFile[it].readString().toXmlString()
                xmlConfig.decodeFromString(MSCustomProperties.serializer(), msCustomString)
            }
        } catch (e: Exception) {
            Logger.e(e) { "KMP_Import_Docx:: Error getting custom properties: ${e.message}" }
            null
        }
    }


    /**
     * Get theme data from DOCX file
     * @return MSTheme object if theme exists, null otherwise
     */
    suspend fun getTheme(): MSTheme? {
        return try {
            // This early return sits inside the try, so a missing theme path yields null without
            // logging.
            val themePath = msTheme ?: return null
            val file = docxZipFile[themePath]

            val msThemeString = (file.readString()).toXmlString()
            xmlConfig.decodeFromString(MSTheme.serializer(), msThemeString)
        } catch (e: Exception) {
            Logger.e("KMP_Import_Docx:: Error getting theme: ${e.message}", e)
            null
        }
    }

    /**
     * Get theme accent colors from MSTheme object
     * @return List of accent colors (6 colors: accent1-accent6) or null if not found
     */
    suspend fun getThemeAccentColors(): List<String>? {
        return try {
            // getTheme reads and decodes the theme part again on every call; nothing is cached.
            val theme = getTheme() ?: return null

            val clrScheme = theme.msThemeElement?.msClrScheme ?: return null

            val clrs = listOf(
                clrScheme.msAccent1, clrScheme.msAccent2, clrScheme.msAccent3, clrScheme.msAccent4,
                clrScheme.msAccent5, clrScheme.msAccent6
            )

            // Missing accents drop out here. If accent3 has no color, only five remain and the
            // method returns null. A value "ffaa00" becomes "#FFAA00".
            val colors = clrs.mapNotNull { clr -> clr?.color?.uppercase() }
            return if (colors.size == 6) colors.map { "#$it" } else null
        } catch (e: Exception) {
            Logger.e("KMP_Import_Docx:: Error getting theme accent colors: ${e.message}", e)
            null
        }
    }

    /**
     * Get numbering relationships from DOCX file
     * @return MSRelationships object if numbering rels exists, null otherwise
     */
    suspend fun getNumberingRels(): MSRelationships? {
        return try {
            // Uses the path recorded by the rels loop in extractFiles; null if no numbering rels
            // file matched.
            val numberingRelsPath = msNumberingRels ?: return null
            val file = docxZipFile[numberingRelsPath]

            val numberingRelsString = (file.readString()).toXmlString()
            xmlConfig.decodeFromString(MSRelationships.serializer(), numberingRelsString)
        } catch (e: Exception) {
            Logger.e("KMP_Import_Docx:: Error getting numbering rels: ${e.message}", e)
            null
        }
    }

    /**
     * Get styles from DOCX file
     * @return MSStyles object if styles exists, null otherwise
     */
    suspend fun getStyles(): MSStyles? {
        return try {
            // Uses the path recorded from the content-types override; null when no styles part was
            // listed.
            val stylesPath = msStyles ?: return null
            val file = docxZipFile[stylesPath]

            val msStylesString = (file.readString()).toXmlString()
            xmlConfig.decodeFromString(MSStyles.serializer(), msStylesString)
        } catch (e: Exception) {
            Logger.e("KMP_Import_Docx:: Error getting styles: ${e.message}", e)
            null
        }
    }



    private var msWorkDocPath: String? = null
    private var msWorkDocWithBasePath: String? = null
    private var msBaseDirectory: String = ""
    private var msDocumentDefaults: String? = null
    private var msNumbering: String? = null
    private var settings: String? = null
    private var headerName: String? = null
    private var FooterName: String? = null
    private var currentFileName:String = ""

    /**
     * Returns null when no endnotes part was listed or when reading or decoding fails; failures
     * are logged.
     */
    suspend fun getEndnotes(): MSEndNotes? {
        try {
            val fileName = msEndNotes ?: return null

            val file = docxZipFile[fileName]
            val docNotesString = file.readString().toXmlString()

            val endnotes = xmlConfig.decodeFromString<MSEndNotes>(docNotesString)

            return endnotes
        } catch (e: Exception) {
            Logger.e("KMP_Import_Docx:: Error getting endnotes: ${e.message}", e)
        }
        return null
    }

    suspend fun getFootnotes(): MSFootNotes? {
        try {
            val fileName = msFootNotes ?: return null

            val file = docxZipFile[fileName]
            val docNotesString = file.readString().toXmlString()

            val footnotes = xmlConfig.decodeFromString<MSFootNotes>(docNotesString)

            return footnotes
        } catch (e: Exception) {
            Logger.e("KMP_Import_Docx:: Error getting footnotes: ${e.message}", e)
        }
        return null
    }

    suspend fun getComments(): MSWComments? {
        try {
            val fileName = msComments ?: return null

            val file = docxZipFile[fileName]
            val docCommentsString = file.readString().toXmlString()

            val comments = xmlConfig.decodeFromString<MSWComments>(docCommentsString)

            return comments
        } catch (e: Exception) {
            Logger.e("KMP_Import_Docx:: Error getting comments: ${e.message}", e)
        }
        return null
    }

    suspend fun getCommentsExtended(): MSCommentsEx? {
        try {
            val fileName = msCommentsEx ?: return null

            val file = docxZipFile[fileName]
            val docCommentsExString = file.readString().toXmlString()

            val commentsEx = xmlConfig.decodeFromString<MSCommentsEx>(docCommentsExString)

            return commentsEx
        } catch (e: Exception) {
            Logger.e("KMP_Import_Docx:: Error getting comments extended: ${e.message}", e)
        }
        return null
    }

    // Looks up header, footer and diagram parts by relationship id, reads them from the docx
    // archive and decodes them. Failures are logged and yield null.

    suspend fun getHeaderByRid(rId: String): MSHeader? {
        // Uses msHeaderMap, so extract() must have run. An unknown rId returns null without
        // logging.
        try{
            val path = msHeaderMap[rId] ?:return null
            val file = docxZipFile[path]
            val headerXml = file.readString().toXmlString()
            return xmlConfig.decodeFromString<MSHeader>(headerXml)
        }catch (e: Exception){
            Logger.e("KMP_Import_Docx:: Error getting header by rid $rId: ${e.message}", e)
            return null
        }
    }

    suspend fun getFooterByRid(rId: String): MSFooter? {
        try{
            val path = msFooterMap[rId] ?:return null
            val file = docxZipFile[path]
            val footerXml = file.readString().toXmlString()
            return xmlConfig.decodeFromString<MSFooter>(footerXml)
        }catch (e: Exception){
            Logger.e("KMP_Import_Docx:: Error getting footer by rid $rId: ${e.message}", e)
            return null
        }
    }

    /**
     * The caller passes the relationships of the part that holds the diagram reference. The first
     * relationship with a matching Id wins, and its target is resolved under /word/.
     */
    suspend fun getDiagramDataByRid(rId: String, msRelationships: MSRelationships): MSDataModel? {
        try{
            val diagramRelation = msRelationships.msRelationship.firstOrNull { it.msId == rId }
            val path = diagramRelation?.msTarget?.let { constructAbsolutePath(it) } ?: return null
            val file = docxZipFile[path]
            val diagramDataXml = file.readString().toXmlString()
            return xmlConfig.decodeFromString<MSDataModel>(diagramDataXml)
        }catch (e: Exception){
            Logger.e("KMP_Import_Docx:: Error getting diagram data by rid $rId: ${e.message}", e)
            return null
        }
    }

    /**
     * Follows the same lookup as getDiagramDataByRid but decodes a layout definition.
     */
    suspend fun getDiagramLayoutByRid(rId: String, msRelationships: MSRelationships): MSLayoutDef? {
        try{
            val diagramRelation = msRelationships.msRelationship.firstOrNull { it.msId == rId }
            val path = diagramRelation?.msTarget?.let { constructAbsolutePath(it) } ?: return null
            val file = docxZipFile[path]
            val diagramLayoutXml = file.readString().toXmlString()
            return xmlConfig.decodeFromString<MSLayoutDef>(diagramLayoutXml)
        }catch (e: Exception){
            Logger.e("KMP_Import_Docx:: Error getting diagram layout by rid $rId: ${e.message}", e)
            return null
        }
    }



    //region DRAWING & DIAGRAM

    // Resolves the relationship id to its part in the archive and decodes it; null if the id is unknown or decoding fails.
    suspend fun getDiagramColorsByRid(rId: String, msRelationships: MSRelationships): MSColorsDef? {
        try {
            val msRelationship: MSRelationship? = msRelationships.msRelationship.firstOrNull { it.msId == rId }
            val drawingPath: String? = msRelationship?.msTarget?.let { constructAbsolutePath(it) }
            val file: VfsFile = drawingPath?.let { docxZipFile.get(it) } ?: return null
            val xmlStr = file.readString().toXmlString()
            return xmlConfig.decodeFromString(MSColorsDef.serializer(), xmlStr)
        } catch (e: Exception) {
            Logger.e(throwable = e) { "KMP_Import_Docx:: Error getting diagram colors by rid $rId: ${e.message}" }
            return null
        }
    }


    suspend fun getDiagramStyleByRid(rId: String, msRelationships: MSRelationships): MSStyleDef? {
        try {
            val msRelationship: MSRelationship? = msRelationships.msRelationship.firstOrNull { it.msId == rId }
            val drawingPath: String? = msRelationship?.msTarget?.let { constructAbsolutePath(it) }
            val file: VfsFile = drawingPath?.let { docxZipFile.get(it) } ?: return null
            val xmlStr = file.readString().toXmlString()
            return xmlConfig.decodeFromString(MSStyleDef.serializer(), xmlStr)
        } catch (e: Exception) {
            Logger.e(throwable = e) { "KMP_Import_Docx:: Error getting diagram style by rid $rId: ${e.message}" }
            return null
        }
    }

    suspend fun getDiagramDrawingByRid(rId: String, msRelationships: MSRelationships): MSDiagramDrawing? {
        try {
            val msRelationship: MSRelationship? = msRelationships.msRelationship.firstOrNull { it.msId == rId }
            val drawingPath: String? = msRelationship?.msTarget?.let { constructAbsolutePath(it) }
            val file: VfsFile = drawingPath?.let { docxZipFile.get(it) } ?: return null
            val xmlStr = file.readString().toXmlString()
            return xmlConfig.decodeFromString(MSDiagramDrawing.serializer(), xmlStr)
        } catch (e: Exception) {
            Logger.e(throwable = e) { "KMP_Import_Docx:: Error getting diagram drawing by rid $rId: ${e.message}" }
            return null
        }
    }

    //endregion


    suspend fun getChartSpaceByRid(rId: String, msRelationships: MSRelationships): MSChartSpace? {
        // Returns null when the Id or its Target is missing; read or decode errors are logged and
        // also give null.
        return try {
            val relation = msRelationships.msRelationship.firstOrNull { it.msId == rId }
            val targetPath = relation?.msTarget?.let { constructAbsolutePath(it) }
            targetPath?.let { path ->
                val chartXml = (docxZipFile[path].readString()).toXmlString()
                xmlConfig.decodeFromString<MSChartSpace>(chartXml)
            }
        } catch (e: Exception) {
            Logger.e("KMP_Import_Docx:: Error getting chart by rid $rId: ${e.message}", e)
            null
        }
    }

    /**
     * Resolves a chart's colour-style part through the chart's own rels, then maps its accent
     * references to theme colours. Example: target "charts/chart1.xml" gives rels
     * "/word/charts/_rels/chart1.xml.rels", and colour-style target "colors1.xml" gives
     * "/word/charts/colors1.xml".
     */
    suspend fun getChartCycleColors(rId: String, msRelationships: MSRelationships, themeColors: List<String>?): List<String>? {
        // A null or empty theme list returns null before the archive is touched.
        if (themeColors.isNullOrEmpty()) return null
        return try {
            val relation = msRelationships.msRelationship.firstOrNull { it.msId == rId } ?: return null
            val chartPath = relation.msTarget?.let { constructAbsolutePath(it) } ?: return null
            val chartFileName = chartPath.substringAfterLast("/")
            val chartDir = chartPath.substringBeforeLast("/")
            // The chart's own relationships live next to it in a _rels folder
            val chartRelsPath = "$chartDir/_rels/$chartFileName.rels"
            val chartRelsXml = (docxZipFile[chartRelsPath].readString()).toXmlString()
            val chartRels = xmlConfig.decodeFromString<MSRelationships>(chartRelsXml)
            val colorStyleRel = chartRels.msRelationship.firstOrNull {
                it.msType?.contains("chartColorStyle", ignoreCase = true) == true
            } ?: return null
            val colorsTarget = colorStyleRel.msTarget ?: return null
            val colorsPath = "$chartDir/$colorsTarget"
            // Read as raw text and scanned with a regex rather than decoded with xmlConfig.
            val colorsXml = docxZipFile[colorsPath].readString()
            // Only the base colour list counts; variations follow it
            val basePart = colorsXml.substringBefore("<cs:variation")
            // Matches accent names with a single digit, in document order, and keeps duplicates.
            // Example: accent2, accent1 with six theme colours gives themeColors[1],
            // themeColors[0].
            val accentNames = Regex("val=\"(accent\\d)\"").findAll(basePart).map { it.groupValues[1] }.toList()
            val accentIndexMap = mapOf(
                "accent1" to 0,
                "accent2" to 1,
                "accent3" to 2,
                "accent4" to 3,
                "accent5" to 4,
                "accent6" to 5
            )
            // Names outside accent1 to accent6, and indexes beyond the end of themeColors, are
            // dropped.
            val resolved = accentNames.mapNotNull { name ->
                accentIndexMap[name]?.let { idx -> themeColors.getOrNull(idx) }
            }
            // An empty result becomes null, so callers see the same value as for a missing colour
            // style.
            if (resolved.isEmpty()) null else resolved
        } catch (e: Exception) {
            Logger.e("KMP_Import_Docx:: Error getting chart cycle colors for rId $rId: ${e.message}", e)
            null
        }
    }

    /**
     * Finds the chart's rels file next to it, takes the first relationship whose type contains
     * "relationships/image", and returns that file's raw bytes. The image target is joined to the
     * chart's folder.
     */
    suspend fun getChartImage(rId: String, msRelationships: MSRelationships): ByteArray?{
        return try {
            val chartRelation = msRelationships.msRelationship.find { it.msId == rId } ?: return null
            val chartPathRaw = chartRelation.msTarget ?: return null
            val fullPath = constructAbsolutePath(chartPathRaw) ?: return null

            val fileName = fullPath.substringAfterLast("/")
            val folderPath = fullPath.substringBeforeLast("/")
            val relsPath = "$folderPath/_rels/$fileName.rels"

            // Read the chart's relationships file
            val relsFile = docxZipFile.get(relsPath)
            val relsXmlStr = relsFile.readString().toXmlString()
            val chartRel = xmlConfig.decodeFromString(MSRelationships.serializer(), relsXmlStr)

            // Find the image relation
            val imagePathRaw = chartRel.msRelationship.find {
                it.msType?.contains("relationships/image", true) == true
            }?.msTarget ?: return null
            val imagePath = "$folderPath/$imagePathRaw"

            // Read actual image bytes
            val imageFile = docxZipFile.get(imagePath)
            imageFile.readBytes()
        } catch (e: Exception) {
            Logger.e("KMP_Import_Docx:: Error getting chart image for rId $rId: ${e.message}", e)
            null
        }
    }

    /**
     * Key is the bare file name, such as "footer2.xml", matching what extractFiles stored.
     */
    fun getHeaderFooterRelsByName(headerFooter: String): MSRelationships? {
        return headerFooterRelsMap[headerFooter]
    }
    /**
     * Returns the bytes of the first relationship whose Id matches. No match gives null; read
     * failures print a stack trace and also give null.
     */
    suspend fun getImageByRid(rId: String, msRelationships: MSRelationships): ByteArray? {
        return try {
            for (msRel in msRelationships.msRelationship) {
                if (msRel.msId == rId) {
                    msRel.msTarget?.let { targetRaw ->
                        val fullImagePath = constructAbsolutePath(targetRaw)
                        fullImagePath?.let {
                            return docxZipFile.get(it).readBytes()
                        }
                    }
                }
            }
            null
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
    /**
     * Only filters relationships by type substring, keeping their order; no parts are read.
     */
    fun getHeaders(msRelationships: MSRelationships): List<MSRelationship> {
        val headerList = mutableListOf<MSRelationship>()
        for (msRel in msRelationships.msRelationship) {
            if (msRel.msType?.contains("http://schemas.openxmlformats.org/officeDocument/2006/relationships/header", true) == true) {
                headerList.add(msRel)
            }
        }
        return headerList
    }

    /**
     * Mirrors getHeaders for the footer relationship type.
     */
    fun getFooters(msRelationships: MSRelationships): List<MSRelationship> {
        val footerList = mutableListOf<MSRelationship>()
        for (msRel in msRelationships.msRelationship) {
            if (msRel.msType?.contains("http://schemas.openxmlformats.org/officeDocument/2006/relationships/footer", true) == true) {
                footerList.add(msRel)
            }
        }
        return footerList
    }


    /**
     * Records part paths from the content-types overrides and falls back to the package rels for
     * the main document path.
     */
    suspend fun createSerializedObject(msTypes : MSTypes,docxZipFile : VfsFile){

        Logger.i { "KMP_Import_Docx:: msTypes : $msTypes" }

        // Track if main document was found
        var documentFound = false

        // A null override list assigns nothing and leaves documentFound false, which triggers the
        // fallback below.
        msTypes.msOverride?.let { msParts ->
            msParts.forEach { overrideType ->
                try {
                    val currentXMLPath: String = overrideType.msPartName
                    // when takes the first pattern that matches each part name. A later override
                    // that matches the same pattern overwrites the earlier path.
                    when {
                        FileRegex.documentXMLPattern.matches(currentXMLPath) -> {
                            documentXMLPath = currentXMLPath
                            documentFound = true
                        }

                        FileRegex.numberingXMLPattern.matches(currentXMLPath) -> numberingXMLPath =
                            currentXMLPath

                        FileRegex.settingsXMLPattern.matches(currentXMLPath) -> msSettings =
                            currentXMLPath

                        FileRegex.stylesXMLPattern.matches(currentXMLPath) -> msStyles =
                            currentXMLPath

                        FileRegex.themeXMLPattern.matches(currentXMLPath) -> msTheme =
                            currentXMLPath

                        FileRegex.endnotesXMLPattern.matches(currentXMLPath) -> msEndNotes =
                            currentXMLPath

                        FileRegex.footnotesXMLPattern.matches(currentXMLPath) -> msFootNotes =
                            currentXMLPath

                        FileRegex.commentsXMLPattern.matches(currentXMLPath) -> msComments =
                            currentXMLPath

                        FileRegex.commentsExtendedXMLPattern.matches(currentXMLPath) -> msCommentsEx =
                            currentXMLPath

                        // Part names that match no pattern are ignored.
                        FileRegex.customXMLPattern.matches(currentXMLPath) -> msCustom = currentXMLPath
                    }
                } catch (e: Exception) {
                    Logger.e("KMP_Import_Docx::${e.message}", e)
                }

            }
        }

        // If document path was not found, try to load from hidden relationships
        if (!documentFound) {
            try {
                // Read failures of the hidden rels are swallowed here and become null, so the
                // default path is used instead of failing.
                val msDocumentHiddenRelationships = try {
                    val msDocumentHiddenRelationshipsString =  (docxZipFile[FileNameConstants.HIDDEN_RELS].readString()).toXmlString()
                    xmlConfig.decodeFromString<MSRelationships>(
                        MSRelationships.serializer(),
                        msDocumentHiddenRelationshipsString
                    )
                } catch (e: Exception) {
                    Logger.i { "KMP_Import_Docx:: Unable to read document path from hidden rels" }
                    null
                }

                val documentXmlPath = msDocumentHiddenRelationships?.getDocumentXmlPath()
                // A null or empty path from the hidden rels falls back to "/word/document.xml".
                if (documentXmlPath.isNullOrEmpty()){
                    documentXMLPath = "/word/document.xml"
                    Logger.i { "KMP_Import_Docx:: Loaded default document.xml as msDocument was not initialized" }
                } else {
                    documentXMLPath = documentXmlPath
                }
            } catch (e: Exception) {
                Logger.e { "Failed to load default document.xml: ${e.message}" }
                // Any other failure in the fallback is converted to CORRUPTED_DOCUMENT.
                throw ConversionException(ConversionException.ErrorCode.CORRUPTED_DOCUMENT, "Unable to load document.xml")
            }
        }

    }
}

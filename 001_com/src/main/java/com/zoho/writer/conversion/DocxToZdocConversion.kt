/*
 * Converts the bytes of a DOCX package into a ZWDocument tree. validate checks the byte size and
 * has the DocxUnzipper extract the package. getAbsTree then loads settings, numbering, custom
 * properties, the main document, theme and styles, and hands off to mswModelToZWDocument, which
 * fills the tree in stages: theme, lists, styles, comments, body, notes, headers and footers,
 * settings, and a conversion marker. Each stage has its own try block, so a failure is logged and
 * later stages still run. The fillers receive this object, and the run and list code reads shared
 * fields such as msStyles, zwThemeFonts and spellCheck.
 */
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
import com.zoho.writer.conversion.mswModel.word.skipUnSupportedFeatures
import com.zoho.writer.conversion.mswModel.word._rels.MSRelationships
import com.zoho.writer.conversion.mswModel.word.theme.MSTheme
import com.zoho.writer.conversion.utils.ConversionLogger
import com.zoho.writer.conversion.utils.isSupportedFileSize
import com.zoho.writer.docTree.nodes.ZWDocument
import com.zoho.writer.docTree.nodes.ZWParagraph
import com.zoho.writer.docTree.styles.ZWStackElement

import korlibs.datastructure.TGenStack
import com.zoho.writer.docTree.styles.bodyFormat.ListObject
import com.zoho.writer.docTree.styles.bodyFormat.ZWListType
import co.touchlab.kermit.Logger
import com.zoho.writer.conversion.docxImport.fileCreation.HeaderFooterCreation
import com.zoho.writer.conversion.docxImport.propertyFillers.DropCapPropertyFiller
import com.zoho.writer.conversion.docxImport.propertyFillers.NotesPropertyFiller
import com.zoho.writer.conversion.docxImport.propertyFillers.SectionPropertyFiller
import com.zoho.writer.conversion.docxImport.propertyFillers.StylesFiller
import com.zoho.writer.conversion.docxImport.propertyFillers.TablePropertyFiller
import com.zoho.writer.conversion.docxImport.propertyFillers.ZWThemePropertyFiller
import com.zoho.writer.conversion.mswModel.word.MSParagraph
import com.zoho.writer.conversion.mswModel.word.MSSdt
import com.zoho.writer.conversion.mswModel.word.MSSectPR
import com.zoho.writer.conversion.mswModel.word.MSTable
import com.zoho.writer.conversion.mswModel.word.MSImage
import com.zoho.writer.conversion.mswModel.word.smartArts.MSColors
import com.zoho.writer.conversion.utils.ConvertUtil
import com.zoho.writer.utils.MSColor
import com.zoho.writer.conversion.utils.msValueCheck
import com.zoho.writer.docTree.nodes.ZWContentSection
import com.zoho.writer.docTree.nodes.ZWRoot
import com.zoho.writer.docTree.styles.ZWContentSectionStyle
import com.zoho.writer.docTree.styles.ZWNoteFormat
import korlibs.datastructure.TGenQueue
import com.zoho.writer.conversion.mswModel.word.MSBodyChildNode
import com.zoho.writer.conversion.mswModel.word.MSBookmarkEnd
import com.zoho.writer.conversion.mswModel.word.MSBookmarkStart
import com.zoho.writer.conversion.mswModel.word.MSDel
import com.zoho.writer.conversion.mswModel.word.MSHyperLink
import com.zoho.writer.conversion.mswModel.word.MSIns
import com.zoho.writer.conversion.mswModel.word.MSRun
import com.zoho.writer.docTree.nodes.ZWShape
import com.zoho.writer.conversion.mswModel.word.MSBorderValue
import com.zoho.writer.conversion.mswModel.word.MSBorders
import com.zoho.writer.conversion.mswModel.word.MSParagraphProperty
import com.zoho.writer.conversion.mswModel.word.MSStyle
import com.zoho.writer.conversion.mswModel.word.MSValue
import com.zoho.writer.conversion.utils.msBorderTypeToZWBorderType
import com.zoho.writer.conversion.utils.msDateToZWDate
import com.zoho.writer.docTree.styles.TCStyle
import com.zoho.writer.docTree.styles.TCType
import com.zoho.writer.docTree.styles.ZWBorderStringType
import com.zoho.writer.docTree.styles.ZWBorderValue
import com.zoho.writer.docTree.styles.ZWBorders
import com.zoho.writer.docTree.styles.ZWTCStyle
import com.zoho.writer.ds.ZWArrayList
import com.zoho.writer.conversion.docxExport.MSConstant.STYLE
import com.zoho.writer.conversion.docxImport.propertyFillers.RunPropertyFiller
import com.zoho.writer.docTree.styles.ZWFieldType
import com.zoho.writer.docTree.styles.ZWLinkTextStyle
import com.zoho.writer.docTree.styles.ZWLinkType
import com.zoho.writer.docTree.styles.bodyFormat.ListObj
import com.zoho.writer.docTree.styles.bodyFormat.ZWListNumsObj
import com.zoho.writer.ds.ZWMap
import com.zoho.writer.conversion.mswModel.word.MSNum
import com.zoho.writer.conversion.utils.getZWListLevelOverride
import com.zoho.writer.conversion.utils.getZWStartOverride
import com.zoho.writer.docTree.styles.bodyFormat.ZWStartOverrideValue
import com.zoho.writer.conversion.mswModel.word.MSAbstractNum
import com.zoho.writer.conversion.mswModel.word.MSFallBackShapeImageData
import com.zoho.writer.conversion.mswModel.word.MSLvl
import com.zoho.writer.conversion.mswModel.word.MSShape
import com.zoho.writer.conversion.utils.convertMSShadeToZWColor
import com.zoho.writer.conversion.utils.getCharFromUnicode
import com.zoho.writer.conversion.utils.getFileExtenisonName
import com.zoho.writer.conversion.utils.msHighlightColorToZWColor
import com.zoho.writer.conversion.utils.msListTypeToZWListType
import com.zoho.writer.conversion.utils.msLvlTextToZWLvlText
import com.zoho.writer.conversion.utils.msParaAlignToZWParaAlign
import com.zoho.writer.conversion.utils.toZWBulletImageStyle
import com.zoho.writer.conversion.utils.toZWUnderline
import com.zoho.writer.docTree.nodes.ZWImage
import com.zoho.writer.docTree.styles.PStyle
import com.zoho.writer.docTree.styles.ZWDefaultParaStyle
import com.zoho.writer.docTree.styles.ZWDefaultTextStyle
import com.zoho.writer.docTree.styles.ZWDirection
import com.zoho.writer.docTree.styles.bodyFormat.Info
import com.zoho.writer.docTree.styles.bodyFormat.ZWListLevel
import com.zoho.writer.docTree.styles.bodyFormat.ZWNumPicBulletStyle
import kotlin.math.abs
import com.zoho.writer.conversion.mswModel.word.MSTextNode
import com.zoho.writer.docTree.nodes.ZWText
import com.zoho.writer.conversion.mswModel.word.MSRunProperty
import com.zoho.writer.conversion.mswModel.word.MST

class DocxToZdocConversion(
    private val docxByteArray: ByteArray,
    option: MultiplatformOptions = MultiplatformOptions(),
    private val conversionConfig: ConversionConfig = ConversionConfig()
) : DocumentImport {


    /**
     * Copied from the config once; the same id names the ConversionLogger below and is returned by
     * getUUID.
     */
    private val uuid: String = conversionConfig.uuid
    /**
     * Assigned only when mswModelToZWDocument starts, so getZWDocument, getInsAction, getDelAction
     * and the picture-bullet step of getZWListLevel throw UninitializedPropertyAccessException if
     * they are called before getAbsTree.
     */
    lateinit var zwDocument: ZWDocument
    var msDocumentRelationships: MSRelationships? = null

    /**
     * Holds an empty MSSettings until getAbsTree replaces it with the parsed settings part; the
     * section fillers and the settings stage read it.
     */
    private var msSettings: MSSettings = MSSettings()
    var msNumbering: MSNumbering? = null
    var msStyles: MSStyles? = null
    var msTheme: MSTheme? = null
    /**
     * Read as a (major, minor) pair: run and list-level fonts whose theme name contains "major"
     * take first, and those containing "minor" take second. While it is null, fonts given only as
     * a theme name are left unset.
     */
    var zwThemeFonts: Pair<String, String>? = null
    var fieldStack = TGenStack<Pair<ZWParagraph, ZWStackElement>>()
    val unSupportedFeatures : MutableList<String> = mutableListOf()
    val removedFeatures : MutableList<String> = mutableListOf()
    var isTocCreated = false
    private var msCustomProperties: MSCustomProperties? = null
    /**
     * User time zone, passed to msDateToZWDate when tracked insertions and deletions get their
     * timestamps.
     */
    private var timeZone: String? = option.userTimeZone
    /**
     * Overwritten by the lang value of every run or list level whose properties are processed, so
     * the last one processed wins. The settings stage later lets it replace the document language.
     */
    var spellCheck: String? = null
    val conversionLogger = ConversionLogger(id = uuid)

    /**
     * Both fillers are created at the start of mswModelToZWDocument. parseMSChildrenNode and
     * getZWListLevel dereference paraPropertyFiller, so they work only after that point;
     * getZWListStyle meets this because the numbering stage runs after the assignment.
     */
    lateinit var paraPropertyFiller: ParagraphPropertyFiller
    lateinit var commentsPropertyFiller: CommentsPropertyFiller

    lateinit var msDocument: MSDocument
    /**
     * Built eagerly from the constructor bytes. validate calls its extract, and every later part
     * read, rels lookup and image read goes through this same instance.
     */
    val unzipper = DocxUnzipper(docxByteArray)
    private var importConstants: ImportConstants? = null


    /**
     * A LinkedHashMap, so iteration follows insertion order.
     */
    var imageCache: MutableMap<String, String> = LinkedHashMap()
    val headerRidToTypeMap: MutableMap<String, String?> = mutableMapOf()
    val footerRidToTypeMap: MutableMap<String, String?> = mutableMapOf()
    var pendingEqualizeHeaderRefs: MutableList<MSReference>? = null
    var pendingEqualizeFooterRefs: MutableList<MSReference>? = null

    /**
     * The size check comes before any unzipping. Rejected input throws ConversionException with
     * MORE_THAN_MAX_SIZE, and the package is never extracted.
     */
    override suspend fun validate() {
        if (isSupportedFileSize(docxByteArray, 100.0)) {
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
        // Later calls return the same cached instance. The last step of getZWListLevel reads the
        // field directly instead, so it sees null if nothing has called this method yet.
        return importConstants ?: run {
            importConstants = ImportConstants()
            importConstants!!
        }
    }

    fun getZWDocument(): ZWDocument = zwDocument

    fun getUUID() = uuid

    fun getUserTimeZone() = timeZone

    /**
     * Loads the parts from the unzipper in a fixed order and then converts them; validate is the
     * method that calls extract on that unzipper. skipUnSupportedFeatures is a shared top-level
     * value, so setting it here also affects any other code that reads it.
     */
    override suspend fun getAbsTree(): ZWDocument {
        skipUnSupportedFeatures = conversionConfig.skipUnSupportedFeatures
        msDocumentRelationships = unzipper.getDocumentRels()
        msSettings = unzipper.getSettings()
        msNumbering = unzipper.getNumbering()
        msCustomProperties = unzipper.getCustomProperties()
        msDocument = unzipper.getDocument()
        msTheme = unzipper.getTheme()
        msStyles = unzipper.getStyles()
        return mswModelToZWDocument()
    }



    private var msColors = MSColors()

    var imageRelationMap: MutableMap<String, MSImage> = mutableMapOf()

    var headerAndFooterRelations: Pair<List<MSReference>?, List<MSReference>?>? = null

    /**
     * Builds a fresh ZWDocument from the loaded Word model. A bad numbering part, for example,
     * leaves listFormat unset, but styles, body and notes are still converted. Body sections are
     * tracked in a queue: an open section waits there until a section-properties element closes
     * it. This follows the WordprocessingML rule that a section's properties come at its end.
     */
    private suspend fun mswModelToZWDocument(): ZWDocument {
        zwDocument = ZWDocument()
        // zwSection is the section that new body content goes into. It starts as the document body
        // and is replaced each time a section ends.
        var zwSection = zwDocument.body

        var zwParagraph: ZWParagraph

        paraPropertyFiller = ParagraphPropertyFiller(this)
        commentsPropertyFiller = CommentsPropertyFiller(this)

        var zwContentSection: ZWContentSection? = null
        val zwSectionQueue = TGenQueue<ZWContentSection>()
        zwSection.style.headerIds?.clear()
        zwSection.style.footerIds?.clear()
        // The body is queued as the first open section, so the first sectPr met is applied to it.
        zwSectionQueue.enqueue(zwSection)
        zwDocument.hfSections.clear()

        // The document-wide default style collects the list format, styles, language, tab stop,
        // view and track-changes flag.
        var zwDefaultBody = zwDocument.style

        // The page background colour is built through MSColor from the plain colour and the theme
        // colour, shade and tint.
        msDocument.msBackground?.let {
            zwDocument.setBackgroundColor(MSColor(
                it.msColor,
                it.msThemeColor,
                it.msThemeShade,
                it.msThemeTint
            ).toZWColor())
        }




        // Theme conversion runs before numbering, styles and the body. Any exception is logged and
        // the import continues without it.
        try {
            var themePropertyFiller = ZWThemePropertyFiller(this)

            msTheme?.let {
                themePropertyFiller.convertToZWTheme(it)
                conversionLogger.printInfo("theme.xml file is successfully read")
            }
        } catch (e: Exception) {
            Logger.e("KMP_Import_Docx Exception in processing msTheme filler: ${e.message}")
        }

        try {
            // The numbering rels are fetched even when there is no numbering part; picture bullets
            // use them to find their image files. An exception from level conversion, such as a
            // non-numeric start override, ends up here and leaves listFormat unset.
            val relationships = unzipper.getNumberingRels()
            conversionLogger.printInfo("numbering.xml.rels is successfully read")
            msNumbering?.let {
                zwDefaultBody.listFormat = getZWListStyle(it, relationships)
            }
        } catch (e: Exception) {
            Logger.e("KMP_Import_Docx Exception in processing numbering: ${e.message}")
        }

        try {
            msStyles?.let {
                // Styles are applied after the list format is set, onto the same default style
                // object.
                StylesFiller(this).applyStyles(it, zwDefaultBody)
            }
            conversionLogger.printInfo("styles.xml is successfully processed")
        } catch (e: Exception) {
            Logger.e("KMP_Import_Docx Exception in processing styles proceeor: ${e.message}")
        }
        try {
            // Comments and their extended data are read and converted before the body is walked.
            val msComments = unzipper.getComments()
            val msCommentExtended = unzipper.getCommentsExtended()
            msComments?.let {
                commentsPropertyFiller.processComments(it, msCommentExtended)
            }
            conversionLogger.printInfo("endnotes is successfully processed")
        } catch (e: Exception) {
            Logger.e("KMP_Import_Docx Exception in processing comments: ${e.message}")
        }

        // Top-level body children are handled by type. A child that fails is logged and skipped,
        // and the loop goes on with the next one.
        var msBodyChildNodeList = msDocument.msBody.msBodyChildNodes
        msBodyChildNodeList.forEachIndexed { index, msBodyChild ->
            try {
                when (msBodyChild) {
                    is MSParagraph -> {
                        // One MSParagraph may yield several paragraph nodes. Each of them gets the
                        // neighbouring body children of the original paragraph, not each other.
                        msBodyChild.getParaNode().forEach {
                            try {
                                it.setPrevious(msBodyChildNodeList.get(index - 1))
                            } catch (e: Exception) {
                                // the first body node has no previous node
                            }
                            try {
                                it.setNext(msBodyChildNodeList.get(index + 1))
                            } catch (e: Exception) {
                                // the last body node has no next node
                            }
                            // A paragraph framed as a drop cap produces no paragraph of its own.
                            // When the next paragraph is converted, its previous node is checked;
                            // if that node is the drop cap, the drop cap is built inside the new
                            // paragraph. Example: body [dropCapPara, textPara] gives one ZW
                            // paragraph that carries the drop cap.
                            if (msBodyChild.msParagraphProperty?.msFrameProperty?.dropCap == null) {
                                zwParagraph = zwSection.createParagraph()
                                paraPropertyFiller!!.processMSParagraph(zwParagraph, it, zwSection)
                                (it.getPrevious() as? MSParagraph)?.let { prevMsParagraph ->
                                    if (prevMsParagraph.msParagraphProperty?.msFrameProperty?.dropCap != null) {
                                        val frameProperty =
                                            prevMsParagraph.msParagraphProperty?.msFrameProperty
                                        val dropCap = DropCapPropertyFiller(this)
                                        val zwDropCap = dropCap.createDropCap(
                                            prevMsParagraph, zwParagraph, null
                                        )
                                        paraPropertyFiller.processDropCap(
                                            frameProperty, zwDropCap, dropCap
                                        )
                                    }
                                }
                            }
                        }
                        // A sectPr inside a paragraph closes the current section. The section at
                        // the head of the queue receives those properties and is removed, and a
                        // new section with an id from getRandomString(6) is opened for what
                        // follows.
                        msBodyChild.msParagraphProperty?.msSectPR?.let {
                            zwContentSection = zwSectionQueue.peek()?.let { section ->
                                section.style.footerIds?.clear()
                                section.style.headerIds?.clear()
                                var sectionFiller = SectionPropertyFiller(this)
                                sectionFiller.applySectionProperty(section, it, msSettings)
                                val dq = zwSectionQueue.dequeue()
                                dq
                            }
                            zwSection = zwDocument.createContentSection()
                            zwSection.style.setSectionId(getRandomString(6))
                            // The new section inherits content_type "coverpage" only when the
                            // queue is empty after the dequeue and the closed section was a cover
                            // page.
                            if (zwSectionQueue.isEmpty()) {
                                if (zwContentSection?.style?.content_type == "coverpage") {
                                    zwSection.style.content_type = "coverpage"
                                }
                            }
                            // Sections still queued, such as the one opened after a cover-page
                            // content control, get a clone of the closed section's style.
                            // content_type and the header and footer ids are cleared, a new id is
                            // set, and each one is dequeued.
                            if (!zwSectionQueue.isEmpty()) {
                                zwSectionQueue.forEach { section ->
                                    val style = zwContentSection!!.style.clone() as ZWContentSectionStyle
                                    section.style = style
                                    if (section.style.content_type != null)
                                        section.style.content_type = null
                                    section.style.footerIds?.clear()
                                    section.style.headerIds?.clear()
                                    section.style.setSectionId(getRandomString(6))
                                    zwSectionQueue.dequeue()
                                }
                            }
                            // The new section waits in the queue for the next sectPr.
                            zwSectionQueue.enqueue(zwSection)
                        }
                    }
                    is MSTable -> {
                        // The table starts at 0 by 0, and TablePropertyFiller fills it from the
                        // Word table.
                        val zwTable = zwSection.createTable(0, 0)
                        val tableFiller = TablePropertyFiller(this)
                        tableFiller.applyTableProperty(msBodyChild, zwTable)
                    }
                    is MSSdt -> {
                        // Only a content control at body index 0 whose docPartObject gallery is
                        // "Cover Pages" marks the current section as a cover page.
                        msBodyChild.msSdtProperty?.docPartObject?.gallery?.let { val_ ->
                            if (index == 0 && val_.msVal == "Cover Pages") {
                                zwSection.style.content_type = "coverpage"
                            }
                        }
                        // Its content is parsed into the current section with the shared queue, so
                        // a sectPr inside it closes sections just as one in the body does.
                        msBodyChild.msSdtContent?.msBodyChildNodes?.let {
                            parseMSChildrenNode(Wrapper<ZWRoot>(zwSection), it, zwSectionQueue = zwSectionQueue)
                        }
                        // After a cover page at index 0, a new section is opened and queued, so
                        // the rest of the body lands outside the cover page.
                        if (index == 0 && zwSection.style.content_type == "coverpage") {
                            removeLastPageBreakInCoverPage()
                            zwSection = zwDocument.createContentSection()
                            zwSection.style.setSectionId(getRandomString(6))
                            zwSectionQueue.enqueue(zwSection)
                        }
                    }
                    is MSSectPR -> {
                        // The body's closing sectPr holds the last section's properties. They are
                        // applied to the section at the head of the queue, which is then removed.
                        zwContentSection = zwSectionQueue.peek()?.let {
                            it.style.footerIds?.clear()
                            it.style.headerIds?.clear()
                            var sectionFiller = SectionPropertyFiller(this)
                            sectionFiller.applySectionProperty(it, msBodyChild, msSettings)
                            zwSectionQueue.dequeue()

                        }
                        // Any sections left in the queue take a clone of that style with
                        // content_type and the header and footer ids cleared. Unlike the paragraph
                        // case, no new id is assigned here.
                        if (!zwSectionQueue.isEmpty()) {
                            zwSectionQueue.forEach { section ->
                                val style = zwContentSection?.style?.clone() as ZWContentSectionStyle
                                section.style = style
                                if (section.style?.content_type != null)
                                    section.style?.content_type = null
                                section.style?.footerIds?.clear()
                                section.style?.headerIds?.clear()
                                zwSectionQueue.dequeue()
                            }
                        }

                    }

                    else -> {}
                }
            } catch (e: Exception) {
                Logger.e("KMP_Import_Docx Exception in processing msbody child node: ${e.message}")

            }

        }

        // Each endnote gets its own section named "endnote_" plus its id; for example, id 3 gives
        // "endnote_3". Its children are parsed without a section queue.
        try {
            val msEndNotes = unzipper.getEndnotes()
            msEndNotes?.let {
                it.endNotes?.let {
                    for (msEndNote in it) {
                        val endNotesSection = zwDocument.createEndNoteSection("endnote_" + msEndNote.id)
                        parseMSChildrenNode(Wrapper<ZWRoot>(endNotesSection), msEndNote.msBodyChildNodes)
                    }
                }
            }
            conversionLogger.printInfo("endnotes is successfully processed")
        } catch (e: Exception) {
            Logger.e("KMP_Import_Docx Exception in processing end notes: ${e.message}")
        }

        // Footnotes follow the same pattern with the "footnote_" prefix, so id 1 gives
        // "footnote_1".
        try {
            val footNotes = unzipper.getFootnotes()
            footNotes?.let {
                it.footNotes?.let {
                    for (footNote in it) {
                        val fsection = zwDocument.createFootNoteSection("footnote_"+footNote.id)
                        parseMSChildrenNode(Wrapper<ZWRoot>(fsection), footNote.msBodyChildNodes)
                    }
                }
            }
            conversionLogger.printInfo("footnotes is successfully processed")
        } catch (e: Exception) {
            Logger.e("KMP_Import_Docx Exception in processing foot notes: ${e.message}")
        }
        try {
            // Headers and footers are built after the body. They are then equalized against the
            // body section using the pending reference lists as they stand at this point.
            val hfCreate = HeaderFooterCreation()
            hfCreate.addHeaderFooter(this)
            hfCreate.equalizeHeaderFooter(
                zwDocument,
                pendingEqualizeHeaderRefs,
                pendingEqualizeFooterRefs,
                zwDocument.body
            )

        } catch (e: Exception) {
            Logger.e("KMP_Import_Docx Exception in processing header footer: ${e.message}")
        }
        try {
            // Settings are applied after all content. The inner catch logs through
            // conversionLogger and the outer one through Logger.
            msSettings?.let {
                try {
                    // The language comes from themeFontLang, and spellCheck replaces it if any run
                    // or level set one. If themeFontLang is absent, spellCheck is not used either.
                    // Example: themeFontLang "en-US" and a last run lang of "fr-FR" give "fr-FR".
                    it.msThemeFontLang?.msVal?.let {
                        zwDefaultBody.language = it
                        spellCheck?.let {
                            zwDefaultBody.language = it
                        }
                    }
                    // The default tab stop is converted to inches before it is stored.
                    it.msDefaultTabStop?.msVal?.let {
                        zwDefaultBody.setDefaultTabSpace(ConvertUtil.anyToInches(it))
                    }
                    // evenAndOddHeader goes on the body section style, not on the default style.
                    it.evenAndOddHeader?.let {
                        zwDocument.body.style.setEvenOddHeaderFooter(it.msValueCheck())
                    }
                    // Endnote and footnote properties each go through a new NotesPropertyFiller.
                    // Endnotes pass ZWNoteFormat.romansml and footnotes pass ZWNoteFormat.num.
                    it.endNoteProps?.let { endNoteProps ->
                        val notesPropertyFiller = NotesPropertyFiller(this)
                        zwDocument.setEndNoteProps(
                            notesPropertyFiller.getZWNoteProps(endNoteProps, ZWNoteFormat.romansml))
                    }
                    it.footNoteProps?.let { endNoteProps ->
                        val notesPropertyFiller = NotesPropertyFiller(this)
                        zwDocument.setFootNoteProps(
                            notesPropertyFiller.getZWNoteProps(endNoteProps, ZWNoteFormat.num))
                    }
                    // Only the value "web" changes the view; any other value leaves it as it is.
                    it.msView?.let {
                        if (it.msVal == "web") {
                            zwDefaultBody?.view = "Web View"
                        }
                    }
                    // Track revisions is stored as the string "true", and only when the setting
                    // checks true. It is never set to "false" here.
                    it.msTrackRevisions?.let {
                        if (it.msValueCheck()) {
                            zwDefaultBody?.tcIsEnabled = "true"
                        }
                    }
                    conversionLogger.printInfo("settings.xml is successfully processed")
                } catch (e: Exception) {
                    conversionLogger.printInfo("SETTINGS: Exception while processing settings", e)
                }

            }
        }catch (e:Exception){
            Logger.e("KMP_Import_Docx Exception in processing msSettings: ${e.message}")
        }


        try {
            // the last two digits of the key mark the conversion origin
            var value = "2000"
            // Example: with no matching property the marker stays "2000". ZWConversion with value
            // "1" gives "2010", value "2" gives "2020", and KotlinConversion gives "2030". Each
            // match replaces the last two digits, so the last matching property in the list
            // decides.
            msCustomProperties?.msCustomProperty?.let {
                for (property in it) {
                    property.name?.let { propertyName ->
                        when (propertyName) {
                            "ZWConversion" -> {
                                property.custom?.value?.let { value_ ->
                                    when (value_) {
                                        "1" -> {
                                            value = value.dropLast(2) + "10"
                                        }

                                        "2" -> {
                                            value = value.dropLast(2) + "20"
                                        }
                                    }
                                }
                            }

                            "KotlinConversion" -> {
                                value = value.dropLast(2) + "30"
                            }
                        }
                    }
                }
            }
            zwDocument.style.conversion = value
        }catch (e:Exception){
            Logger.e("KMP_Import_Docx Exception in processing msCustomProperties: ${e.message}")
        }

        return zwDocument
    }

    private fun removeLastPageBreakInCoverPage() {
        zwDocument.contentSections?.reversed()?.forEach { section ->
            section.children?.reversed()?.forEach {
                // children are traversed without being changed
            }
        }
    }



    /**
     * Parses a list of Word body children into the root held by section; here it serves
     * content-control and note content. headerFooterFileName is passed through to the fillers.
     * zwSectionQueue is given only by the body pass; when it is null, no queued section gets
     * properties and nothing is enqueued.
     */
    suspend fun parseMSChildrenNode(
        section: Wrapper<ZWRoot>, msChildren: List<MSBodyChildNode>,
        headerFooterFileName: String = "", zwSectionQueue: TGenQueue<ZWContentSection>? = null
    ) {
        for (child in msChildren) {
            when (child) {
                is MSParagraph -> {
                    child.getParaNode().forEach {
                        // Each paragraph node becomes a new paragraph in the current target root.
                        val para = section.value.createParagraph()
                        paraPropertyFiller.processMSParagraph(para, it, section.value, headerFooterFileName)
                        // A sectPr closes the section at the head of the queue the same way as in
                        // the body pass.
                        child.msParagraphProperty?.msSectPR?.let { msSectPR ->
                            var zwContentSection: ZWContentSection? = null
                            zwSectionQueue?.peek()?.let { queuedSection ->
                                queuedSection.sectionStyle.footerIds?.clear()
                                queuedSection.sectionStyle.headerIds?.clear()
                                SectionPropertyFiller(this).applySectionProperty(
                                    queuedSection, msSectPR, msSettings
                                )
                                zwContentSection = zwSectionQueue?.dequeue()
                            }
                            // Only a content-section target is replaced, by a fresh section with
                            // an id from getRandomString(6); any other root keeps receiving
                            // content. The cover-page type carries over only when the queue is
                            // empty and the closed section was a cover page.
                            section.value = if (section.value is ZWContentSection) {
                                zwDocument.createContentSection().also { newContentSection ->
                                    newContentSection.sectionStyle.setSectionId(getRandomString(6))
                                    if (zwSectionQueue?.isEmpty() == true) {
                                        if (zwContentSection?.sectionStyle?.content_type == "coverpage") {
                                            newContentSection.sectionStyle.content_type = "coverpage"
                                        }
                                    }
                                }
                            } else {
                                section.value
                            }
                            // Sections still queued take over the applied section's style under a fresh id
                            if (zwSectionQueue != null) {
                                for (zwDummyCoverPageSection in zwSectionQueue) {
                                    zwDummyCoverPageSection.style =
                                        zwContentSection!!.sectionStyle.clone() as ZWContentSectionStyle
                                    zwDummyCoverPageSection.sectionStyle.footerIds?.clear()
                                    zwDummyCoverPageSection.sectionStyle.headerIds?.clear()
                                    zwDummyCoverPageSection.sectionStyle.content_type = null
                                    zwDummyCoverPageSection.sectionStyle.setSectionId(
                                        getRandomString(6))
                                    zwSectionQueue.dequeue()
                                }
                            }
                            // The new target waits in the queue for the next sectPr. The cast
                            // needs the target to be a ZWContentSection.
                            zwSectionQueue?.enqueue(section.value as ZWContentSection)
                        }
                    }
                }

                is MSTable -> {
                    // Inside a shape whose style type is "image", the table is created in the
                    // shape's own section rather than on the shape.
                    val table = if (section.value.style.type == "image"
                        && section.value is ZWShape
                    ) {
                        (section.value as ZWShape).section!!.createTable(0, 0)
                    } else {
                        section.value.createTable(0, 0)
                    }
                    TablePropertyFiller(this).applyTableProperty(
                        child, table, headerFooterFileName
                    )
                    conversionLogger.printInfo("Table successfully processed")
                }

                is MSSdt -> {
                    // The nested call passes no queue, so a sectPr one content control deeper
                    // applies no section properties to a queued section.
                    child.msSdtContent?.msBodyChildNodes?.let {
                        parseMSChildrenNode(section, it, headerFooterFileName)
                    }
                }

                is MSRun, is MSBookmarkStart, is MSBookmarkEnd, is MSIns, is MSDel, is MSHyperLink -> {
                    // Inline items found directly in the child list are each wrapped in a
                    // synthetic paragraph with no properties. Each one then becomes its own
                    // paragraph through processMSParagraph.
                    val paragraph = MSParagraph(null, arrayListOf())
                    paragraph.paraChildren?.add(child)
                    val para = section.value.createParagraph()
                    paraPropertyFiller.processMSParagraph(para, paragraph, section.value, headerFooterFileName)
                }

                else -> {}
            }
        }
    }



    /**
     * Returns true only when the paragraph's numPr carries both numId and ilvl.
     */
    private fun isListDataPresent(msParagraphPr : MSParagraphProperty) : Boolean {
        val msNumPr = msParagraphPr.msNumPr
        if(msNumPr != null && (msNumPr.numId != null && msNumPr.ilvl != null)) {
            return true
        }
        return false
    }

    /**
     * Fills a paragraph's missing list data by walking its style and then the basedOn chain. The
     * walk stops once numId and ilvl are both present, when the style is null, or when a style id
     * repeats, so a basedOn cycle ends. Without its own numPr, the paragraph takes the style's
     * numPr object itself. Otherwise a style numId replaces the paragraph's, or else a style ilvl
     * other than MSValue("0") is copied. Exceptions are printed and end the walk.
     */
    fun getListInfoFromParaStyles(msStyle: MSStyle?, msParagraphPr : MSParagraphProperty, processedStylesList: ZWArrayList<String>) {
        try {
            if(isListDataPresent(msParagraphPr)) {
                return
            }
            if(msStyle != null && !processedStylesList.contains(msStyle.styleId)) {
                //processing the numPr (list info) property
                msStyle.msParagraphProperty?.let { parPr ->
                    parPr.msNumPr?.let { numPr ->
                        if(msParagraphPr.msNumPr == null) {
                            msParagraphPr.msNumPr = numPr
                        } else {
                            if(numPr.numId != null) {
                                msParagraphPr.msNumPr?.numId = numPr.numId
                            } else if(numPr.ilvl != MSValue("0")) {
                                msParagraphPr.msNumPr?.ilvl = numPr.ilvl
                            }
                        }
                    }
                }
                //to make sure the same style is not processed again
                processedStylesList.add(msStyle.styleId)
                //to check the basedOn style
                getListInfoFromParaStyles(msStyle.msBasedOn?.msVal?.let{ msStyles?.getStyle(it)}, msParagraphPr, processedStylesList)
            }
        } catch (e : Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Appends a Word text node to a segment and applies run formatting to it. The formatting
     * source is the run's own rPr, or the paragraph-level rPr when the run has none. Track-change
     * actions, when given, are applied last.
     */
    fun parseTextRun(
        mst: MSTextNode, msRun: MSRun, msParaRunPr: MSRunProperty?,
        zwSegment: ZWText, tcActions: ZWArrayList<TCStyle>?
    ) {
        mst.msText?.let { msText ->
            val prevText = zwSegment.text
            // Text is appended, so several runs can share one segment. prevText lets the Symbol
            // branch redo only this run's part.
            zwSegment.text += msText

            // Checking for symbol font
            val font = msRun.msRunProperty?.msRFonts?.get(0)
            val fontFamily = font?.msASCII
            if (fontFamily == "Symbol") {
                // For the Symbol font getCharFromUnicode of this run's text is appended in place of
                // the raw text. Only the run's own first rFonts entry is
                // checked, never the paragraph's.
                zwSegment.text = prevText + getCharFromUnicode(msText)
            }
        }

        // Applies the given run properties onto the segment's text style
        fun applyRunProperty(rPr: MSRunProperty) {
            // Edits the segment's existing style object in place. Only properties present in rPr
            // are touched, so earlier values survive. An exception skips the remaining properties
            // of that call and is logged together with the rPr dump.
            val textStyle = zwSegment.style
            try {
                // Italics
                rPr.msItalics?.let {
                    textStyle.italics = it.msValueCheck()
                }

                // Bold
                rPr.msBold?.let {
                    textStyle.bold = it.msValueCheck()
                }

                // Underline
                rPr.msUnderline?.let {
                    val value = it.toZWUnderline()
                    textStyle.setUnderline(value)
                }

                // StrikeThrough
                rPr.msStrike?.let {
                    textStyle.setStrikethrough(it.msValueCheck())
                }

                // Font Name
                rPr.msRFonts?.get(0)?.let {
                    // An explicit ascii font wins over a theme font. For a theme font the
                    // zwThemeFonts pair is used: asciiTheme "majorHAnsi" takes first. A theme name
                    // with neither word, or a null pair, leaves value null.
                    var value: String? = null
                    val theme = it.msASCIITheme
                    val themeFonts = zwThemeFonts
                    if (it.msASCII != null) {
                        value = it.msASCII
                    } else if(theme != null && themeFonts != null) {
                        value = when {
                            theme.contains("major") -> themeFonts.first
                            theme.contains("minor") -> themeFonts.second
                            else -> null
                        }
                    }
                    // getAlternativeFont maps the name before it is stored. getFontVarience gets
                    // the same value to derive fw_i, and a null result leaves fw_i unchanged.
                    value?.let { ConvertUtil.getAlternativeFont(it) }?.let {
                        textStyle.fontFamily = it
                    }
                    val fontWeight = ConvertUtil.getFontVarience(value)
                    fontWeight?.let {
                        textStyle.fw_i = fontWeight
                    }
                }

                // Vertical Align
                rPr.msVertAlign?.let {
                    when (it.msVal) {
                        "subscript" -> {
                            textStyle.setSubScript()
                        }
                        "superscript" -> {
                            textStyle.setSuperScript()
                        }
                    }
                }

                // Text Color
                rPr.msColor?.let {
                    val color = MSColor(
                        it.msVal, it.msThemeColor, it.msThemeShade, it.msThemeTint
                    )

                    textStyle.textColor = color.toZWColor()
                }

                // Hide Text
                rPr.vanish?.let {
                    textStyle.hideText = it.msValueCheck()
                }

                //Text Size
                rPr.msSize?.let {
                    // Example: msVal "24" with an empty unit sets 12.0. A value with a unit goes
                    // through anyToPoints. A null msVal gives a null unit and sets nothing.
                    val unit = it.msVal?.let { ConvertUtil.getUnit(it) }
                    if (unit != null && unit.isEmpty()) {
                            // Unitless sizes are in half-points
                            textStyle.setTextSize((it.msVal!!.toDouble() * 0.5).toFloat())
                    } else {
                        it.msVal?.let {
                                textStyle.setTextSize(ConvertUtil.anyToPoints(it))
                        }
                    }
                }

                //Background
                rPr.msShd?.let {
                    // A shading fill of "auto" is skipped. Any other fill, including a null fill
                    // with theme data, is converted through MSColor.
                    if (it.msFill != "auto") {
                        textStyle.setBackgroundColor(MSColor(
                            it.msFill,
                            it.msThemeFill,
                            it.msThemeFillShade,
                            it.msThemeFillTint
                        ).toZWColor())
                    }
                }

                // Highlight is applied after shading, so when both are present the highlight
                // colour ends up as the background.
                rPr.msHighlight?.msVal?.let {
                    textStyle.backgroundColor = it.msHighlightColorToZWColor()
                }

                // Text Transform
                rPr.msCaps?.let {
                    textStyle.allCaps = it.msValueCheck()
                }

                // Text Small Caps
                rPr.msSmallCaps?.let {
                    textStyle.smallCaps = it.msValueCheck()
                }

                // Character spacing is stored in points with a "pt" suffix after anyToPoints.
                rPr.msSpacing?.let {
                    it.msVal?.let {
                        val msVal = ConvertUtil.anyToPoints(it)
                        textStyle.characterSpace = "${msVal}pt"
                    }
                }

                // Only character styles listed in the CHARSTYLEIDs map of the import constants are
                // carried over; unknown ids are dropped.
                rPr.msRStyle?.let { rStyle ->
                    rStyle.msVal?.let { it ->
                        getImportConstants().CHARSTYLEIDs[it]?.let {
                            textStyle.charStyle = it
                        }
                    }
                }

                // The run language is not stored on the text. It only updates spellCheck, which
                // feeds the document language in the settings stage.
                rPr.msLang?.let { msLang ->
                    msLang.msVal?.let { spellCheckVal ->
                        spellCheck = spellCheckVal
                    }
                }

            } catch (e: Exception) {
                conversionLogger.apply {
                    printError("RUN: Exception while processing run property", e)
                    printError(rPr.toString())
                }
            }
            zwSegment.style = textStyle
        }

        // The run's own rPr fully replaces the paragraph-level one; the two are not merged.
        val runPpr = msRun.msRunProperty ?: msParaRunPr
        runPpr?.let { msRunPr ->
            // The referenced character style is applied first, the run's own properties override it
            msRunPr.msRStyle?.msVal?.let { rStyle ->
                msStyles?.getStyle(rStyle)?.msRunProperty?.let {
                    applyRunProperty(it)
                }
            }
            applyRunProperty(msRunPr)
        }

        // The segment's tc is replaced, not added to.
        tcActions?.let {
            zwSegment.style.tc = it
        }
    }

    /**
     * Returns at most one insertion action, stamped with the converted date. The list is empty
     * when the author is missing or zwDocument.getUserId finds no id for it.
     */
    fun getInsAction(msIns: MSIns): ZWArrayList<TCStyle> {
        val actions = ZWArrayList<TCStyle>()
        val time = msIns.date.msDateToZWDate(timeZone)
        msIns.author?.let { author ->
            zwDocument.getUserId(author)?.let { userId ->
                actions.add(ZWTCStyle(TCType.ins, time, userId))
            }
        }
        return actions
    }

    /**
     * Same as getInsAction, but the action uses TCType.del.
     */
    fun getDelAction(msDel: MSDel): ZWArrayList<TCStyle> {
        val actions = ZWArrayList<TCStyle>()
        val time = msDel.date.msDateToZWDate(timeZone)
        msDel.author?.let { author ->
            zwDocument.getUserId(author)?.let { userId ->
                actions.add(ZWTCStyle(TCType.del, time, userId))
            }
        }
        return actions
    }

    /**
     * Converts Word borders one side at a time. When exceptionBorders is given, the sides are
     * written onto that object in place; otherwise a ZWBorders is created at the first side
     * present. Returns null when there is no base object and no side. If a side throws, the sides
     * set before it are kept and the partial result is returned.
     */
    fun MSBorders.toZWBorder(exceptionBorders: ZWBorders? = null): ZWBorders? {
        var zwBorder: ZWBorders? = exceptionBorders
        try {
            msLeft?.let { msLeftBorder ->
                zwBorder = getZWBorderObj(zwBorder)
                zwBorder?.left = msLeftBorder.toZWBoarderValue()
            }
            msRight?.let { msRightBorder ->
                zwBorder = getZWBorderObj(zwBorder)
                zwBorder?.right = msRightBorder.toZWBoarderValue()
            }
            msTop?.let { msTopBorder ->
                zwBorder = getZWBorderObj(zwBorder)
                zwBorder?.top = msTopBorder.toZWBoarderValue()
            }
            msBottom?.let { msBottomBorder ->
                zwBorder = getZWBorderObj(zwBorder)
                zwBorder?.bottom = msBottomBorder.toZWBoarderValue()
            }

            insideH?.let { insideH ->
                zwBorder = getZWBorderObj(zwBorder)
                zwBorder?.insideH = insideH.toZWBoarderValue()
            }

            between?.let { between ->
                zwBorder = getZWBorderObj(zwBorder)
                zwBorder?.borderBetween = between.toZWBoarderValue()
            }

            insideV?.let { insideV ->
                zwBorder = getZWBorderObj(zwBorder)
                zwBorder?.insideV = insideV.toZWBoarderValue()
            }
        } catch (exception: Exception) {
            conversionLogger.printError("BORDERS: Exception while processing borders : $this", exception)
        }
        return zwBorder
    }

    /**
     * Returns the given object unchanged or a fresh ZWBorders, so all sides of one call share a
     * single object.
     */
    private fun getZWBorderObj(zwBorder: ZWBorders? = null): ZWBorders {
        return if(zwBorder != null) {
            zwBorder
        } else {
            ZWBorders()
        }
    }

    /**
     * The values "nil" and "none", or a null or empty colour, give the shared transparentBorder.
     * Otherwise the width comes from sz ("0px" when sz is missing), the type from the Word border
     * type, and the space from toPx.
     */
    fun MSBorderValue.toZWBoarderValue(): ZWBorderValue {
        return if (msVal == "nil" || msVal == "none" || msColor.isNullOrEmpty()) {
            ZWBorderValue.transparentBorder
        } else {
            // Example: a double border with no sz starts at "0px" and is widened to "3px". A
            // double border at "4px" or a single one at "1px" keeps its width.
            val width = adjustWidthForDoubleBorder(
                    msSz?.let { ConvertUtil.toZWBorderWidth(it) } ?: "0px",
                    msVal?.msBorderTypeToZWBorderType()?.value
            )
            val type = msVal?.msBorderTypeToZWBorderType()?.value
            try {
                val color = MSColor(msColor, msThemeColor, msThemeShade, msThemeTint).toZWColor()
                createZWBorderValue(color, width, msSpace?.let { ConvertUtil.toPx(it) }, type)
            } catch (exception : Exception) {
                conversionLogger.printError("BORDERS: Exception while processing border value: $this", exception)
                // If colour conversion throws, the border is still kept, in black.
                createZWBorderValue("rgb(0,0,0)", width, msSpace?.let { ConvertUtil.toPx(it) }, type)
            }
        }
    }

    private fun adjustWidthForDoubleBorder(width: String, type: String?): String {
        // double borders thinner than 3px are widened to 3px
        return if (ZWBorderStringType.double.value == type && ConvertUtil.removeUnit(width) < 3) {
            "3px"
        } else {
            width
        }
    }

    private fun createZWBorderValue(color: String?, width: String?, space: String?, type: String?): ZWBorderValue {
        return ZWBorderValue(color, width, space, type)
    }


    // Turns a DOCX hyperlink into a ZDOC hyperlink, sets its style from the anchor and
    // relationship target, and applies run styles to each run inside the link.
    suspend fun applyHyperLink(
        zwParagraph: ZWParagraph,
        msHyperLink: MSHyperLink,
        section: ZWRoot,
        headerFooterFileName: String = "",
        msReferences: MSRelationships? = msDocumentRelationships
    ) {
        // url starts empty and is set from the anchor, then from the relationship target when both
        // exist, so the target wins.
        var url: String? = ""
        var lnktype = ZWLinkType.url
        // The same id opens the hyperlink start and closes the field end, which pairs the two.
        val id = getRandomNumber(6)
        val zwHyperLink = zwParagraph.createHyperLinkStart(id, "", lnktype)
        try {
            // An anchor makes a bookmark link. Tab-target text and quotes are stripped first: X\t
            // "_blank" becomes X. Anchors containing "Toc" also get target "_blank"; those and
            // anchors containing \l lose their tooltip.
            msHyperLink.anchor?.let {
                url = it.replace("\\t \"_blank", "").replace("\"", "").trim()
                zwHyperLink?.style?.url = url
                zwHyperLink?.style?.tooltip = url
                zwHyperLink?.style?.setType(ZWLinkType.bookmark)

                if (url?.contains("Toc") == true) {
                    zwHyperLink?.style?.tooltip = ""
                    zwHyperLink?.style?.target = "_blank"
                } else if (url?.contains("\\l") == true) {
                    zwHyperLink?.style?.tooltip = ""
                }
                lnktype = ZWLinkType.bookmark
            }

            // A relationship id looks up its target in msReferences, which defaults to the
            // document rels. "mailto" targets become email links with no tooltip, and "http" or
            // "www" targets become url links. Other targets keep the type set so far, and a null
            // target leaves url null.
            msHyperLink.msRID?.let { msRID ->
                val target = msReferences?.getMSRelationship(msRID)?.msTarget
                url = target?.replace("\\t \"_blank", "")?.replace("\"", "")?.trim()
                zwHyperLink?.style?.url = url
                zwHyperLink?.style?.tooltip = url
                when {
                    url?.contains("mailto") == true -> {
                        zwHyperLink?.style?.setType(ZWLinkType.email)
                        zwHyperLink?.style?.tooltip = ""
                    }
                    url?.contains("http") == true || url?.contains("www") == true -> {
                        zwHyperLink?.style?.setType(ZWLinkType.url)
                    }
                }
            }

            // Each run inside the link is converted with a link text style that carries the link
            // type, url and tooltip of the hyperlink start.
            msHyperLink.msRun?.forEach { run ->
                if (msHyperLink.anchor?.startsWith("_Toc") == true) {
                    // For anchors starting with "_Toc", a run whose character style equals
                    // STYLE.HYPERLINK_STYLE has that style removed from the Word model before
                    // conversion.
                    if (run.msRunProperty?.msRStyle?.msVal.equals(STYLE.HYPERLINK_STYLE)) {
                        run.msRunProperty?.msRStyle = null
                    }
                }
                RunPropertyFiller(this).applyRunStyles(
                    run,
                    zwParagraph,
                    section,
                    headerFooterFileName,
                    zwTextStyle = zwHyperLink?.style?.let {
                        ZWLinkTextStyle(lnktype = it.lnktype).also { linkTextStyle ->
                            linkTextStyle.url = url
                            linkTextStyle.tooltip = it.tooltip
                        }
                    }
                )
            }
        }catch (ex:Exception){
            conversionLogger.printError("PARAGRAPH: Exception while processing hyper link", ex)
        }

        // The field end is written even when the try block failed, so every start has its matching
        // end.
        zwParagraph.createFieldEnd(ZWFieldType.link, id)
    }

    // This file shows part 7 of 10 of the class DocxToZdocConversion. This part builds the
    // list style for a numbering definition: it walks the numbering instances, resolves their
    // abstract numbers, and fills in the list levels and number entries.
    // Members of the class used here, declared in other parts:
    //   private suspend fun processListLevelOverride(msNum: MSNum, msNumbering: MSNumbering,
    //           msNumberingRelationships: MSRelationships?, listObj: ListObj)
    //   processListAbstract (by name only)

    suspend fun getZWListStyle(msNumbering: MSNumbering, msNumberingRelationships: MSRelationships?): ListObj {
        // Builds the ListObj for the whole numbering part. nums maps each numId to its abstract
        // id, and abstractNums holds each abstract definition, converted once. Example: numIds "1"
        // and "2" that both use abstract "0" give two nums entries and a single abstractNums
        // entry.
        val listObj = ListObj()
        var msAbsNumId: String? = null

        for (msNum in msNumbering.msNums) {
            val zwNumsMap = listObj.nums ?: ZWMap<String, ZWListNumsObj>().also { listObj.nums = it }
            var msAbstractNum = msNum.msNumID?.let { msNumbering.getAbstractNum(it) }

            // A repeated numId keeps its first entry and also skips its overrides.
            if (zwNumsMap.containsKey(msNum.msNumID)) {
                continue
            }

            // Check abstractnum link
            val msStyleLinkId = msAbstractNum?.numStyleLink?.msVal
            // When the abstract definition links to a numbering style, it is swapped for the one
            // found by passing that style's numPr numId value to getAbstractNum.
            if (msStyleLinkId != null) {
                val listAbsStyle = msStyles?.getStyle(msStyleLinkId)
                val lauchedType = listAbsStyle?.msParagraphProperty?.msNumPr?.numId?.msVal
                if (lauchedType != null) {
                    msAbstractNum = msNumbering.getAbstractNum(lauchedType)
                }
            }

            val msAbsNumID = msAbstractNum?.msAbstractNumID
            // Without an abstract definition that resolves, no nums entry is made, but the
            // overrides are still processed.
            if (msAbstractNum != null && msAbsNumID != null) {
                msAbsNumId = msAbsNumID

                val abstractNums = listObj.abstractNums
                    ?: ZWMap<String, ListObject>().also { listObj.abstractNums = it }

                if (!abstractNums.contains(msAbsNumId)) {
                    val listObject: ListObject =
                        processListAbstract(msAbstractNum, msNumbering, msNumberingRelationships, listObj)
                    abstractNums.put(msAbsNumId, listObject)
                }
                val numListsObj = ZWListNumsObj(msAbsNumId)
                msNum.msNumID?.let { zwNumsMap.put(it, numListsObj) }
            }

            // Level overrides run after the nums entry exists, because they look that entry up.
            processListLevelOverride(msNum, msNumbering, msNumberingRelationships, listObj)
        }
        return listObj
    }


    private var sectionTracks: List<String>? = null

    private var attachmentRels: ZWMap<String, String> = ZWMap()


    var headerSectionStyleIds: MutableList<String> = mutableListOf()
    var footerSectionStyleIds: MutableList<String> = mutableListOf()


    private lateinit var relationships: MSRelationships

    /**
     * Creates a ZWOL and assigns it to a ZWListObj based on the MsNum information
     */
    private suspend fun processListLevelOverride(
        msNum: MSNum,
        msNumbering: MSNumbering,
        msNumberingRelationships: MSRelationships?,
        listObj: ListObj
    ) {


        // Applies one num's lvlOverride entries to its nums entry, returning early when there is
        // no numId or no override. An override with ilvl "0" to "8" may set a start override and a
        // replacement level for that slot; other ilvl values are ignored. Example: ilvl "2" with
        // startOverride "5" sets level2.startsWith to 5. A non-numeric start value throws, and
        // nothing here catches it.
        val numId = msNum.msNumID ?: return
        val msLvlOverrides = msNumbering.getLvlOverride(numId) ?: return
        // A missing nums entry gives null rather than an exception.
        val zwNumListRef = listObj.nums?.get(msNum.msNumID)
        // Picture bullets found while converting override levels are added to the existing map, or
        // to a new one that is stored back only if it ends up non-empty.
        val picBullets = listObj.numPicBullets ?: ZWMap()
        msLvlOverrides.forEach {
            val lvlOverrideId = it.ilvl
            // The start value is parsed for every override, whatever its level
            val zwStartOverride = it.startOverride?.msVal?.toInt()
            when (it.ilvl) {
                "0" -> {
                    if (zwStartOverride != null) {
                        val zwStartOverrideValue = ZWStartOverrideValue()
                        zwStartOverrideValue.startsWith = zwStartOverride
                        getZWStartOverride(zwNumListRef).level0 = zwStartOverrideValue
                    }
                    it.lvl?.let { it1 ->
                        getZWListLevelOverride(zwNumListRef).level0 =
                            getZWListLevel(it1, msNumbering, msNumberingRelationships, picBullets)
                    }

                }
                "1" -> {
                    if (zwStartOverride != null) {
                        val zwStartOverrideValue = ZWStartOverrideValue()
                        zwStartOverrideValue.startsWith = zwStartOverride
                        getZWStartOverride(zwNumListRef).level1 = zwStartOverrideValue
                    }
                    it.lvl?.let { it1 ->
                        getZWListLevelOverride(zwNumListRef).level1 =
                            getZWListLevel(it1, msNumbering, msNumberingRelationships, picBullets)
                    }
                }
                "2" -> {
                    if (zwStartOverride != null) {
                        val zwStartOverrideValue = ZWStartOverrideValue()
                        zwStartOverrideValue.startsWith = zwStartOverride
                        getZWStartOverride(zwNumListRef).level2 = zwStartOverrideValue
                    }
                    it.lvl?.let { it1 ->
                        getZWListLevelOverride(zwNumListRef).level2 =
                            getZWListLevel(it1, msNumbering, msNumberingRelationships, picBullets)
                    }
                }
                "3" -> {
                    if (zwStartOverride != null) {
                        val zwStartOverrideValue = ZWStartOverrideValue()
                        zwStartOverrideValue.startsWith = zwStartOverride
                        getZWStartOverride(zwNumListRef).level3 = zwStartOverrideValue
                    }
                    it.lvl?.let { it1 ->
                        getZWListLevelOverride(zwNumListRef).level3 =
                            getZWListLevel(it1, msNumbering, msNumberingRelationships, picBullets)
                    }
                }
                "4" -> {
                    if (zwStartOverride != null) {
                        val zwStartOverrideValue = ZWStartOverrideValue()
                        zwStartOverrideValue.startsWith = zwStartOverride
                        getZWStartOverride(zwNumListRef).level4 = zwStartOverrideValue
                    }
                    it.lvl?.let { it1 ->
                        getZWListLevelOverride(zwNumListRef).level4 =
                            getZWListLevel(it1, msNumbering, msNumberingRelationships, picBullets)
                    }
                }
                "5" -> {
                    if (zwStartOverride != null) {
                        val zwStartOverrideValue = ZWStartOverrideValue()
                        zwStartOverrideValue.startsWith = zwStartOverride
                        getZWStartOverride(zwNumListRef).level5 = zwStartOverrideValue
                    }
                    it.lvl?.let { it1 ->
                        getZWListLevelOverride(zwNumListRef).level5 =
                            getZWListLevel(it1, msNumbering, msNumberingRelationships, picBullets)
                    }
                }
                "6" -> {
                    if (zwStartOverride != null) {
                        val zwStartOverrideValue = ZWStartOverrideValue()
                        zwStartOverrideValue.startsWith = zwStartOverride
                        getZWStartOverride(zwNumListRef).level6 = zwStartOverrideValue
                    }
                    it.lvl?.let { it1 ->
                        getZWListLevelOverride(zwNumListRef).level6 =
                            getZWListLevel(it1, msNumbering, msNumberingRelationships, picBullets)
                    }
                }
                "7" -> {
                    if (zwStartOverride != null) {
                        val zwStartOverrideValue = ZWStartOverrideValue()
                        zwStartOverrideValue.startsWith = zwStartOverride
                        getZWStartOverride(zwNumListRef).level7 = zwStartOverrideValue
                    }
                    it.lvl?.let { it1 ->
                        getZWListLevelOverride(zwNumListRef).level7 =
                            getZWListLevel(it1, msNumbering, msNumberingRelationships, picBullets)
                    }
                }
                "8" -> {
                    if (zwStartOverride != null) {
                        val zwStartOverrideValue = ZWStartOverrideValue()
                        zwStartOverrideValue.startsWith = zwStartOverride
                        getZWStartOverride(zwNumListRef).level8 = zwStartOverrideValue
                    }
                    it.lvl?.let { it1 ->
                        getZWListLevelOverride(zwNumListRef).level8 =
                            getZWListLevel(it1, msNumbering, msNumberingRelationships, picBullets)
                    }

                }
            }
        }
        if (!picBullets.isEmpty()) {
            listObj.numPicBullets = picBullets
        }
    }

    // Converts the list abstract of a DOCX numbering definition into a ListObject, building each level
    // from its MSLvl entries and keeping picture bullets on the list object.


    suspend fun processListAbstract(msAbstractNum: MSAbstractNum?, msNumbering: MSNumbering,
                                    msNumberingRelationships: MSRelationships?, listObj: ListObj) : ListObject {
        // Converts one abstract definition into a ListObject keyed "level" plus the ilvl, so ilvl
        // "0" gives "level0". A null definition gives an empty ListObject. A singleLevel
        // definition starts from nine placeholder levels, which its real levels then overwrite.
        var listLevels = ListObject()
        if (msAbstractNum == null) {
            return listLevels
        }

        // Shares picture bullets with listObj the same way processListLevelOverride does.
        val numPicBullets = listObj.numPicBullets ?: ZWMap()

        val abstractId = msAbstractNum.msAbstractNumID
        val multiLevelType = msAbstractNum.msMultiLevelType

        val singleLevel = multiLevelType?.msVal == "singleLevel"
        if (singleLevel) {
            listLevels = appendDummyListLevel()
        }

        val msLvlList = msAbstractNum.msLvl
        if (msLvlList != null) {
            for (msLvl in msLvlList) {
                val zwLevelId = "level${msLvl.msILvl}"
                val zwListLevel = getZWListLevel(msLvl, msNumbering, msNumberingRelationships, numPicBullets)
                listLevels[zwLevelId] = zwListLevel
            }
        }

        if(!numPicBullets.isEmpty()){
            listObj.numPicBullets = numPicBullets
        }

        return listLevels
    }


    /**
     * Fills one list level from a Word lvl. By default a new level is created, typed from numFmt
     * with the same value for both constructor arguments; the callers shown use that default.
     * Start, level text, picture bullet, paragraph format and run format go onto it in turn. Any
     * exception is logged, and the partly filled level is still returned.
     */
    suspend fun getZWListLevel(
        msLvl: MSLvl,
        msNumbering: MSNumbering,
        msNumberingRelationships: MSRelationships?,
        zwBulletStyle: ZWMap<String, ZWNumPicBulletStyle>,
        zwListLevel: ZWListLevel = ZWListLevel(
            msLvl.numFmt?.msVal.msListTypeToZWListType().value,
            msLvl.numFmt?.msVal.msListTypeToZWListType().value
        )
    ): ZWListLevel {
        try {
            // A missing start sets 0, and "3" sets 3. A non-numeric start throws into the catch
            // below, which skips the rest of the block.
            msLvl.msStart?.msVal?.let { zwListLevel.startsWith = it.toInt() } ?: run { zwListLevel.startsWith = 0 }
            msLvl.msLvlText?.msVal?.let { levelText ->
                val bulletId = getRandomNumber(6)
                // For symbol levels in the Symbol font, the text is converted with
                // getCharFromUnicode and the font is renamed "Arimo" in the Word model itself. A
                // font containing "Noto Sans Symbols" is renamed the same way. The run formatting
                // later in this method then reads "Arimo".
                if (zwListLevel.type == ZWListType.symbol.value) {
                    var msString = levelText
                    val font = msLvl.msRunProperty?.msRFonts?.get(0)?.msASCII
                    if (font == "Symbol") {
                        msString = getCharFromUnicode(levelText)
                        msLvl.msRunProperty?.msRFonts?.get(0)?.msASCII = "Arimo"
                    } else if (font?.contains("Noto Sans Symbols") == true) {
                        msLvl.msRunProperty?.msRFonts?.get(0)?.msASCII = "Arimo"
                    }
                    zwListLevel.c = msString
                } else if (zwListLevel.type != ZWListType.image.value) {
                    zwListLevel.c = levelText.msLvlTextToZWLvlText()
                }

                // Picture bullets need the numbering rels. Each fallback image in the bullet's
                // shapes is read through the unzipper and added to the document's images. Once its
                // style converts, it is stored under bulletId and the level becomes an image
                // level. Several images in one bullet reuse the same id, so the last one wins.
                msLvl.msLvlPicBulletId?.msVal?.let { lvlPicBulletValue ->
                    msNumbering.getNumPicBullet(lvlPicBulletValue)?.let { msNumPicBullet ->
                        msNumberingRelationships?.let { msRelationShips ->
                            msNumPicBullet.msPict?.msPictChildNode?.forEach { node ->
                                (node as? MSShape)?.children?.forEach { shapeNode ->
                                    (shapeNode as? MSFallBackShapeImageData)?.relid?.let { rID ->
                                        val resID = rID
                                        val imageRes = msRelationShips.getMSRelationship(resID)
                                        val filePath = imageRes.msTarget
                                        val gitHubFile = unzipper.getImageByRid(resID, msRelationShips)
                                        val image =
                                            gitHubFile?.let { file -> filePath?.let { name -> ZWImage(file, 0.0f, 0.0f, name.getFileExtenisonName()) } }
                                        image?.let {
                                            zwDocument.apply {
                                                images.add(it)
                                            }
                                        }
                                        val zwBulletImageStyle = image?.style?.src?.let {
                                            msNumPicBullet.toZWBulletImageStyle(it)
                                        }
                                        zwBulletImageStyle?.let {
                                            zwBulletStyle[bulletId] = ZWNumPicBulletStyle(it)
                                            zwListLevel.apply {
                                                type =
                                                    ZWListType.image.value
                                                bullet_id = bulletId.toInt()
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // paraFormat is first reset to an empty default style, so a level without pPr still
            // has a paragraph format for the run formatting below.
            zwListLevel.paraFormat = ZWDefaultParaStyle()
            msLvl.msPPR?.let { ppr ->
                var pStyle: PStyle = ZWDefaultParaStyle(info = Info())
                try {
                    ppr.msCnfStyle?.let {
                        pStyle.ps_cnfStyl = ""
                    }

                    // List numbering inside a level's pPr is applied only when the numbering part
                    // has that numId and ilvl.
                    ppr.msNumPr?.let { numPr ->
                        val iLevel = numPr.ilvl.msVal
                        val numID = numPr.numId?.msVal
                        if (numID != null && iLevel != null) {
                            if (paraPropertyFiller.docxToZDocConvObj.msNumbering?.getMSLvl(numID, iLevel) != null) {
                                pStyle = paraPropertyFiller.setNumberingProperty(numPr, pStyle)
                            }
                        }
                    }

                    // xAlign is used only when the style already has an alignment, and jc, applied
                    // next, overrides it.
                    ppr.msFrameProperty?.let { mSFrameProperty ->
                        mSFrameProperty.xAlign?.let {
                            if (pStyle.al != null) {
                                pStyle.paragraphAlignment = it.msParaAlignToZWParaAlign()
                            }
                        }
                    }

                    ppr.msJc?.msVal?.let {
                        pStyle.paragraphAlignment = it.msParaAlignToZWParaAlign()
                    }

                    ppr.msPBdr?.let {
                        val border = with(paraPropertyFiller.docxToZDocConvObj) { it.toZWBorder() }
                        border?.let { pStyle.setBorder(it) }
                    }
                    ppr.msShd?.let { convertMSShadeToZWColor(it) }?.let {
                        pStyle.setBackgroundColor(it)
                    }
                    ppr.msSpacing?.let { styleSpacing ->
                        paraPropertyFiller.setParaSpacing(styleSpacing, pStyle)
                    }
                    // Contextual spacing, keep-lines, keep-next, page-break-before and widow
                    // control each copy their checked value only when the element is present.
                    ppr.msContextualSpacing?.msValueCheck()?.let {
                        pStyle.isContextualSpacing = it
                    }
                    ppr.msKeepLines?.msValueCheck()?.let {
                        pStyle.isKeepLinesTogether(it)
                    }
                    ppr.msKeepNext?.msValueCheck()?.let {
                        pStyle.isKeepWithNext(it)
                    }
                    ppr.msPageBreakBefore?.msValueCheck()?.let {
                        pStyle.isPageBreakBefore(it)
                    }
                    ppr.msWidowControl?.msValueCheck()?.let {
                        pStyle.isWindowOrphan(it)
                    }
                    ppr.msInd?.let { msInd ->
                        msInd.msRight?.let {
                            pStyle.setRightMargin(ConvertUtil.anyToInches(it))
                        }
                        msInd.msFirstLine?.let { effect ->
                            paraPropertyFiller.setFirstLineIndent(effect, pStyle)
                        }
                        // Hanging is handled before left. With no left indent from either the
                        // level or the style, hanging becomes a negative text indent, so 0.25
                        // inches gives "-0.25in". Otherwise setHangingIndent gets the absolute
                        // value.
                        msInd.msHanging?.let { msHanging ->
                            val hangingIndent = ConvertUtil.removeUnit(ConvertUtil.anyToInches(msHanging))
                            if (msInd.msLeft == null && pStyle.ml == null && pStyle.pl == null) {
                                pStyle.setTextIndent("${-1.0 * abs(hangingIndent)}in")
                            } else {
                                paraPropertyFiller.setHangingIndent(abs(hangingIndent), pStyle)
                            }
                        }
                        msInd.msLeft?.let {
                            paraPropertyFiller.setLeftMargin(msInd, pStyle)
                        }
                    }

                    ppr.msTextAlignment?.let { msTextAlignment ->
                        msTextAlignment.msVal?.let {
                            pStyle.ts_al = it
                        }
                    }

                    ppr.suppressAutoHyphens?.let { suppressAutoHyphens ->
                        pStyle.supressAutoHyphens = suppressAutoHyphens.msValueCheck()
                    }

                    // A "clear" tab resets the tab list and drops the tabs added earlier in the
                    // same list. Other tabs get their index formatted by formatOutputWithPadding.
                    ppr.msTabs?.let { tabList ->
                        tabList.msTab?.forEachIndexed { index, msTab ->
                            if (msTab.msVal != "clear") {
                                with(paraPropertyFiller) { msTab.toZWTabPoints(
                                    ConvertUtil.formatOutputWithPadding(index.toString())
                                ) }?.let {
                                    pStyle.addTabs(it)
                                }
                            } else if (msTab.msVal == "clear") {
                                pStyle.tps = ZWArrayList()
                            }
                        }
                    }

                    ppr.msBidi?.let { msValue ->
                        pStyle.direction =
                            if (msValue.msValueCheck()) ZWDirection.rtl else ZWDirection.ltr
                    }

                    // The outline level is parsed as an integer. A non-numeric value throws into
                    // the catch below, and the later pPr properties are dropped.
                    ppr.msOutlineLvl?.msVal?.let {
                        pStyle.setOutline(it.toInt())
                    }

                    // Only mapped paragraph styles are kept. The mapped id loses a leading "h" and
                    // is parsed, so "h2" gives 2.
                    ppr.msPStyle?.msVal?.let { styleId ->
                        paraPropertyFiller.docxToZDocConvObj.getImportConstants().PARASTYLEIDs[styleId]
                            ?.let {
                                pStyle.setStyleId(it.removePrefix("h").toInt())
                            }
                    }
                } catch (ex: Exception) {
                    paraPropertyFiller.conversionLogger.printError("PARAGRAPH Exception while processing paraProps: ", ex)
                }
                zwListLevel.paraFormat = pStyle as ZWDefaultParaStyle
            }
            // The level's run formatting is stored as the text format of the paragraph format. A
            // new RunPropertyFiller gives access to this object's theme fonts and constants.
            msLvl.msRunProperty?.let { msRunProperty ->
                zwListLevel.paraFormat?.let { pStyle ->
                    val runPropertyFiller = RunPropertyFiller(this)
                    val tStyle = ZWDefaultTextStyle()
                    try {
                        msRunProperty.msItalics?.msValueCheck()?.let {
                            tStyle.setItalics(it)
                        }
                        msRunProperty.msBold?.msValueCheck()?.let {
                            tStyle.setBold(it)
                        }
                        msRunProperty.msUnderline?.let { msunderline ->
                            tStyle.setUnderline(msunderline.toZWUnderline())
                        }
                        msRunProperty.msStrike?.msValueCheck()?.let {
                            tStyle.setStrikethrough(it)
                        }
                        // Unlike parseTextRun, an explicit ascii font sets no weight variant here.
                        // The variant comes only from the theme's major or minor Latin typeface.
                        msRunProperty.msRFonts?.let { msFonts ->
                            msFonts[0]?.let { fonts ->
                                var fontFamily: String? = null
                                var fontWithVarience: String? = null
                                when {
                                    fonts.msASCII != null -> {
                                        fontFamily = fonts.msASCII
                                    }
                                    fonts.msASCIITheme != null && runPropertyFiller.docxToZdocObj.zwThemeFonts != null -> {
                                        val msTheme = runPropertyFiller.docxToZdocObj.msTheme
                                        when {
                                            fonts.msASCIITheme?.contains("major") == true -> {
                                                fontFamily = runPropertyFiller.docxToZdocObj.zwThemeFonts!!.first
                                                fontWithVarience =
                                                    msTheme?.msThemeElement?.msFontScheme?.msMajorFont?.msLatin?.msTypeface
                                            }
                                            fonts.msASCIITheme?.contains("minor") == true -> {
                                                fontFamily = runPropertyFiller.docxToZdocObj.zwThemeFonts!!.second
                                                fontWithVarience =
                                                    msTheme?.msThemeElement?.msFontScheme?.msMinorFont?.msLatin?.msTypeface
                                            }
                                        }
                                    }
                                }
                                // The text after the first comma is used, and a name without a
                                // comma is kept whole; for example, "A,B" gives "B".
                                val zwfontFamily = fontFamily?.substringAfter(",")?.let { ConvertUtil.getAlternativeFont(it) }
                                zwfontFamily?.let {
                                    tStyle.setFontFamily(it)
                                }
                                val fontVarience = ConvertUtil.getFontVarience(fontWithVarience)
                                fontVarience?.let {
                                    tStyle.fw_i = it
                                }
                            }
                        }

                        msRunProperty.msVertAlign?.let { vertAlignTag ->
                            vertAlignTag.msVal?.let { value ->
                                when (value) {
                                    "subscript" -> tStyle.setSubScript()
                                    "superscript" -> tStyle.setSuperScript()
                                }
                            }
                        }
                        msRunProperty.msColor?.let {
                            tStyle.setTextColor(MSColor(
                                it.msVal,
                                it.msThemeColor,
                                it.msThemeShade,
                                it.msThemeTint
                            ).toZWColor())
                        }
                        // Same half-point rule as parseTextRun: msVal "22" with an empty unit
                        // gives 11.0.
                        msRunProperty.msSize?.let { msSize ->
                            val inNegativeSize = msSize.msVal?.let { ConvertUtil.getUnit(it) }
                            if ((inNegativeSize?.isEmpty() == true)) {
                                val getSize = msSize.msVal?.toDouble()?.times(0.5)
                                if (getSize != null) {
                                    tStyle.setTextSize(
                                        getSize.toFloat())
                                }
                            } else msSize.msVal?.let {
                                tStyle.setTextSize(
                                    ConvertUtil.anyToPoints(it))
                            }
                        }
                        msRunProperty.msShd?.let { convertMSShadeToZWColor(it) }
                            ?.let {
                                tStyle.backgroundColor =
                                    it
                            }

                        // Highlight is applied after shading and wins when both are present.
                        msRunProperty.msHighlight?.let { tag ->
                            tag.msVal?.let {
                                tStyle.setBackgroundColor(it.msHighlightColorToZWColor())
                            }
                        }
                        msRunProperty.msCaps?.msValueCheck()?.let {
                            tStyle.setAllCaps(it)
                        }
                        msRunProperty.msSmallCaps?.msValueCheck()?.let {
                            tStyle.setSmallCaps(it)
                        }
                        msRunProperty.msSpacing?.let { msSpacing ->
                            msSpacing.msVal?.let {
                                tStyle.setCharacterSpace("${ConvertUtil.anyToPoints(it)}pt")
                            }
                        }
                        msRunProperty.msRStyle?.msVal?.let { charStylestyleID ->
                            val charStyleID =
                                runPropertyFiller.docxToZdocObj.getImportConstants().CHARSTYLEIDs[charStylestyleID]
                            charStyleID?.let {
                                tStyle.setCharStyle(it)
                            }
                        }
                        // The level language also feeds spellCheck.
                        msRunProperty.msLang?.msVal?.let {
                            runPropertyFiller.docxToZdocObj.spellCheck = it
                        }
                    } catch (ex: Exception) {
                        runPropertyFiller.docxToZdocObj.conversionLogger
                            .printError("RUN: Exception while processing run property", ex)
                        runPropertyFiller.docxToZdocObj.conversionLogger.printError(msRunProperty.toString())
                    }
                    pStyle.textFormat = tStyle
                }
            }
        } catch (ex: Exception) {
            conversionLogger.printError("LIST: Exception while processing list levels", ex)
        }

        // The level justification is read but not applied.
        msLvl.msLvlJc?.msVal?.let { }

        // Reads the importConstants field directly, so pStyle stays unset when getImportConstants
        // has never been called.
        msLvl.msPStyle?.msVal?.let {
            importConstants?.PARASTYLEIDs?.get(it)?.let { strVal ->
                zwListLevel.pStyle = strVal
            }
        }
        return zwListLevel
    }

    /**
     * Mutable holder for the target root. It lets parseMSChildrenNode move to a new section
     * partway through a list, and nested calls given the same wrapper see the change.
     */
    data class Wrapper<T>(var value: ZWRoot)
}

/**
 * Builds nine placeholder levels, level0 to level8, each a default unordered list starting at 1.
 * Each level object returned by the indexer is set through apply.
 */
private fun appendDummyListLevel(): ListObject {
    val listObject = ListObject(
    )

    for (i in 0..8) {
        listObject["level$i"].apply {
            type = ZWListType.defaultUnorderedList.value
            startsWith = 1
            ltype = ZWListType.defaultUnorderedList.value
        }
    }

    return listObject
}

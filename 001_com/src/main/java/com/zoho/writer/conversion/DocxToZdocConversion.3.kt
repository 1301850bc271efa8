package com.zoho.writer.conversion

import co.touchlab.kermit.Logger
import com.zoho.writer.conversion.Unzipper.DocxUnzipper
import com.zoho.writer.conversion.docxImport.fileCreation.HeaderFooterCreation
import com.zoho.writer.conversion.docxImport.propertyFillers.CommentsPropertyFiller
import com.zoho.writer.conversion.docxImport.propertyFillers.DropCapPropertyFiller
import com.zoho.writer.conversion.docxImport.propertyFillers.NotesPropertyFiller
import com.zoho.writer.conversion.docxImport.propertyFillers.ParagraphPropertyFiller
import com.zoho.writer.conversion.docxImport.propertyFillers.SectionPropertyFiller
import com.zoho.writer.conversion.docxImport.propertyFillers.StylesFiller
import com.zoho.writer.conversion.docxImport.propertyFillers.TablePropertyFiller
import com.zoho.writer.conversion.docxImport.propertyFillers.ZWThemePropertyFiller
import com.zoho.writer.conversion.mswModel.docProps.MSCustomProperties
import com.zoho.writer.conversion.mswModel.word.MSParagraph
import com.zoho.writer.conversion.mswModel.word.MSSdt
import com.zoho.writer.conversion.mswModel.word.MSSectPR
import com.zoho.writer.conversion.mswModel.word.MSSettings
import com.zoho.writer.conversion.mswModel.word.MSStyles
import com.zoho.writer.conversion.mswModel.word.MSTable
import com.zoho.writer.conversion.mswModel.word.MSNumbering
import com.zoho.writer.conversion.mswModel.word.MSReference
import com.zoho.writer.conversion.mswModel.word.theme.MSTheme
import com.zoho.writer.conversion.utils.ConversionLogger
import com.zoho.writer.conversion.utils.ConvertUtil
import com.zoho.writer.conversion.utils.MSColor
import com.zoho.writer.conversion.utils.msValueCheck
import com.zoho.writer.docTree.nodes.ZWContentSection
import com.zoho.writer.docTree.nodes.ZWDocument
import com.zoho.writer.docTree.nodes.ZWParagraph
import com.zoho.writer.docTree.nodes.ZWRoot
import com.zoho.writer.docTree.styles.ZWContentSectionStyle
import com.zoho.writer.docTree.styles.ZWNoteFormat
import korlibs.datastructure.TGenQueue

class DocxToZdocConversion : DocumentImport {

    private var msColors = MSColors()

    /**
     * msSettings must be assigned before conversion. Reading it unset throws, which the per-child
     * catch and the settings catch turn into log lines.
     */
    private lateinit var msSettings: MSSettings

    private var msNumbering: MSNumbering? = null

    private var msStyles: MSStyles? = null

    private var msTheme: MSTheme? = null

    private var msCustomProperties: MSCustomProperties? = null

    private var spellCheck: String? = null

    var imageRelationMap: MutableMap<String, MSImage> = mutableMapOf()

    var headerAndFooterRelations: Pair<List<MSReference>?, List<MSReference>?>? = null

    lateinit var zwDocument: ZWDocument


    private lateinit var conversionLogger: ConversionLogger

    lateinit var paraPropertyFiller: ParagraphPropertyFiller

    lateinit var commentsPropertyFiller: CommentsPropertyFiller

    private lateinit var unzipper: DocxUnzipper

    private var pendingEqualizeHeaderRefs: List<MSReference>? = null
    private var pendingEqualizeFooterRefs: List<MSReference>? = null

    private suspend fun mswModelToZWDocument(): ZWDocument {
        zwDocument = ZWDocument()
        var zwSection = zwDocument.body

        var zwParagraph: ZWParagraph

        paraPropertyFiller = ParagraphPropertyFiller(this)
        commentsPropertyFiller = CommentsPropertyFiller(this)

        var zwContentSection: ZWContentSection? = null
        val zwSectionQueue = TGenQueue<ZWContentSection>()
        // The body is the first section waiting for its section properties. It starts with no
        // header or footer ids, and hfSections is emptied so header and footer creation starts
        // from nothing.
        zwSection.style.headerIds?.clear()
        zwSection.style.footerIds?.clear()
        zwSectionQueue.enqueue(zwSection)
        zwDocument.hfSections.clear()

        var zwDefaultBody = zwDocument.style

        msDocument.msBackground?.let {
            zwDocument.backgroundColor = MSColor(
                it.msColor,
                it.msThemeColor,
                it.msThemeShade,
                it.msThemeTint
            ).toZWColor()
        }




        // Each stage has its own try, so a failure in theme, numbering, styles or comments is
        // logged and the rest of the document still converts.
        try {
            var themePropertyFiller = ZWThemePropertyFiller(this)

            msTheme?.let {
                themePropertyFiller.convertToZWTheme(it)
                conversionLogger.printInfo("theme.xml file is successfully read")
            }
        } catch (e: Exception) {
            Logger.e("KMP_Import_Docx Exception in processing msTheme filler: ${e.message}")
        }

        // List format and styles are put on the default body before any body paragraph is filled.
        try {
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
                StylesFiller(this).applyStyles(it, zwDefaultBody)
            }
            conversionLogger.printInfo("styles.xml is successfully processed")
        } catch (e: Exception) {
            Logger.e("KMP_Import_Docx Exception in processing styles proceeor: ${e.message}")
        }
        try {
            val msComments = unzipper.getComments()
            val msCommentExtended = unzipper.getCommentsExtended()
            msComments?.let {
                commentsPropertyFiller.processComments(it, msCommentExtended)
            }
            conversionLogger.printInfo("endnotes is successfully processed")
        } catch (e: Exception) {
            Logger.e("KMP_Import_Docx Exception in processing comments: ${e.message}")
        }

        var msBodyChildNodeList = msDocument.msBody.msBodyChildNodes
        msBodyChildNodeList.forEachIndexed { index, msBodyChild ->
            try {
                when (msBodyChild) {
                    is MSParagraph -> {
                        // Every node in paraNode gets the same neighbours. These are the adjacent
                        // body children, not the adjacent paragraph nodes, so previous can also be
                        // a table or an SDT.
                        msBodyChild.paraNode.forEach {
                            try {
                                it.previous = msBodyChildNodeList.get(index - 1)
                            } catch (e: Exception) {
                                // the first body node has no previous node
                            }
                            try {
                                it.next = msBodyChildNodeList.get(index + 1)
                            } catch (e: Exception) {
                                // the last body node has no next node
                            }
                            // A paragraph with a drop-cap frame is not emitted itself. The next
                            // paragraph finds it through previous and attaches the drop cap to its
                            // own output, so previous must be set before this check.
                            if (msBodyChild.msParagraphProperty?.msFrameProperty?.dropCap == null) {
                                zwParagraph = zwSection.createParagraph()
                                paraPropertyFiller!!.processMSParagraph(zwParagraph, it, zwSection)
                                (it.previous as? MSParagraph)?.let { prevMsParagraph ->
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
                        // A section break in paragraph properties closes the section at the head
                        // of the queue. It gets these properties and is dequeued, and a fresh
                        // section is started for the content that follows.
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
                            // Every new content section gets a six-character random id.
                            zwSection.style.sectionId = getRandomString(6)
                            // The new section stays a cover page only when the section just closed
                            // was one and nothing else is pending.
                            if (zwSectionQueue.isEmpty()) {
                                if (zwContentSection?.style?.content_type == "coverpage") {
                                    zwSection.style.content_type = "coverpage"
                                }
                            }
                            // Sections still queued here, for example one enqueued after a cover
                            // page, get a clone of the just-filled style. Their content_type,
                            // header and footer ids are cleared, and each gets its own new id.
                            if (!zwSectionQueue.isEmpty()) {
                                zwSectionQueue.forEach { section ->
                                    val style = zwContentSection!!.style.clone() as ZWContentSectionStyle
                                    section.style = style
                                    if (section.style.content_type != null)
                                        section.style.content_type = null
                                    section.style.footerIds?.clear()
                                    section.style.headerIds?.clear()
                                    section.style.sectionId = getRandomString(6)
                                    zwSectionQueue.dequeue()
                                }
                            }
                            zwSectionQueue.enqueue(zwSection)
                        }
                    }
                    is MSTable -> {
                        // The table is created empty with zero rows and columns, and everything
                        // about it comes from applyTableProperty.
                        val zwTable = zwSection.createTable(0, 0)
                        val tableFiller = TablePropertyFiller(this)
                        tableFiller.applyTableProperty(msBodyChild, zwTable)
                    }
                    is MSSdt -> {
                        msBodyChild.msSdtProperty?.docPartObject?.gallery?.let { val_ ->
                            if (index == 0 && val_.msVal == "Cover Pages") {
                                zwSection.style.content_type = "coverpage"
                            }
                        }
                        msBodyChild.msSdtContent?.msBodyChildNodes?.let {
                            parseMSChildrenNode(Wrapper<ZWRoot>(zwSection), it, queue = zwSectionQueue)
                        }
                        // After a leading cover page, a fresh section is queued so the rest of the
                        // body does not inherit the cover-page type.
                        if (index == 0 && zwSection.style.content_type == "coverpage") {
                            removeLastPageBreakInCoverPage()
                            zwSection = zwDocument.createContentSection()
                            zwSection.style.sectionId = getRandomString(6)
                            zwSectionQueue.enqueue(zwSection)
                        }
                    }
                    is MSSectPR -> {
                        // A bare section-properties element describes the section still open at
                        // the end of the body.
                        zwContentSection = zwSectionQueue.peek()?.let {
                            it.style.footerIds?.clear()
                            it.style.headerIds?.clear()
                            var sectionFiller = SectionPropertyFiller(this)
                            sectionFiller.applySectionProperty(zwSection, msBodyChild, msSettings)
                            val deq = zwSectionQueue.dequeue()
                            deq

                        }
                        // This branch only runs after a section was dequeued above, so
                        // zwContentSection is set when the clone is taken.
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

        try {
            val msEndNotes = unzipper.getEndnotes()
            msEndNotes?.let {
                it.endNotes?.let {
                    for (msEndNote in it) {
                        // Endnote sections are named from the note id, for example id 3 gives
                        // "endnote_3". Footnotes follow the same pattern with "footnote_".
                        val endNotesSection = zwDocument.createEndNoteSection("endnote_" + msEndNote.id)
                        parseMSChildrenNode(Wrapper<ZWRoot>(endNotesSection), msEndNote.msBodyChildNodes)
                    }
                }
            }
            conversionLogger.printInfo("endnotes is successfully processed")
        } catch (e: Exception) {
            Logger.e("KMP_Import_Docx Exception in processing end notes: ${e.message}")
        }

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
        // Header and footer creation runs after the body loop, so every content section exists by
        // then. Equalizing uses the body as its reference section.
        try {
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
            msSettings?.let {
                try {
                    // A stored spellCheck value overrides the theme font language. It is applied
                    // only when a theme font language is present.
                    it.msThemeFontLang?.msVal?.let {
                        zwDefaultBody.language = it
                        spellCheck?.let {
                            zwDefaultBody.language = it
                        }
                    }
                    it.msDefaultTabStop?.msVal?.let {
                        zwDefaultBody.defaultTabSpace = ConvertUtil.anyToInches(it)
                    }
                    it.evenAndOddHeader?.let {
                        zwDocument.body.style.evenOddHeaderFooter = msValueCheck(it)
                    }
                    // Endnotes pass romansml and footnotes pass num as the format argument to
                    // getZWNoteProps.
                    it.endNoteProps?.let { endNoteProps ->
                        val notesPropertyFiller = NotesPropertyFiller(this)
                        zwDocument.endNoteProps =
                            notesPropertyFiller.getZWNoteProps(endNoteProps, ZWNoteFormat.romansml)
                    }
                    it.footNoteProps?.let { endNoteProps ->
                        val notesPropertyFiller = NotesPropertyFiller(this)
                        zwDocument.footNoteProps =
                            notesPropertyFiller.getZWNoteProps(endNoteProps, ZWNoteFormat.num)
                    }
                    it.msView?.let {
                        if (it.msVal == "web") {
                            zwDefaultBody?.view = "Web View"
                        }
                    }
                    it.msTrackRevisions?.let {
                        if (msValueCheck(it)) {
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
}

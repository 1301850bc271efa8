package com.zoho.writer.conversion.docxExport

import co.touchlab.kermit.Logger
import com.zoho.writer.conversion.docxExport.MSConstant.ConversionConstants
import com.zoho.writer.conversion.docxExport.MSDocxConstruction.MSWDocumentDocxFile
import com.zoho.writer.conversion.docxExport.MSNodesBuilder.MSEndNoteBuilder
import com.zoho.writer.conversion.docxExport.MSNodesBuilder.MSFontBuilder
import com.zoho.writer.conversion.docxExport.MSNodesBuilder.MSFontRelsBuilder
import com.zoho.writer.conversion.docxExport.MSNodesBuilder.MSFootNoteBuilder
import com.zoho.writer.conversion.docxExport.MSNodesBuilder.MSParaBuilder
import com.zoho.writer.conversion.docxExport.MSNodesBuilder.MSRunBuilder
import com.zoho.writer.conversion.docxExport.MSNodesBuilder.MSSdtBuilder
import com.zoho.writer.conversion.docxExport.MSNodesBuilder.MSStyleBuilder
import com.zoho.writer.conversion.docxExport.MSNodesBuilder.MSThemeBuilder
import com.zoho.writer.conversion.docxExport.PropertyFiller.MSSectionPropertyFiller
import com.zoho.writer.conversion.docxExport.util.ExportUtil
import com.zoho.writer.conversion.docxExport.util.ZDocBeanUtil
import com.zoho.writer.conversion.docxExport.util.ZWColorUtil
import com.zoho.writer.conversion.export.MSNodesBuilder.MSListBuilder
import com.zoho.writer.conversion.mswModel.MSCommentsEx
import com.zoho.writer.conversion.mswModel.MSOverride
import com.zoho.writer.conversion.mswModel.MSTypes
import com.zoho.writer.conversion.mswModel.word.MSDocument
import com.zoho.writer.conversion.mswModel.word.MSEndNotes
import com.zoho.writer.conversion.mswModel.word.MSFonts
import com.zoho.writer.conversion.mswModel.word.MSFootNotes
import com.zoho.writer.conversion.mswModel.word.MSNumbering
import com.zoho.writer.conversion.mswModel.word.MSParagraph
import com.zoho.writer.conversion.mswModel.word.MSParagraphProperty
import com.zoho.writer.conversion.mswModel.word.MSSectPR
import com.zoho.writer.conversion.mswModel.word.MSSettings
import com.zoho.writer.conversion.mswModel.word.MSStyles
import com.zoho.writer.conversion.mswModel.word.MSValue
import com.zoho.writer.conversion.mswModel.word.MSWComments
import com.zoho.writer.conversion.mswModel.word._rels.MSRelationships
import com.zoho.writer.docTree.nodes.ZWContentSection
import com.zoho.writer.docTree.nodes.ZWDocument
import com.zoho.writer.docTree.nodes.ZWEndNoteSection
import com.zoho.writer.docTree.nodes.ZWFootNoteSection
import com.zoho.writer.docTree.nodes.ZWMetaSection
import com.zoho.writer.docTree.nodes.ZWSection
import com.zoho.writer.docTree.styles.bodyFormat.ListObj
import com.zoho.writer.docTree.styles.bodyFormat.ZWDefaults
import com.zoho.writer.docTree.styles.comments.ZWComments
import com.zoho.writer.ds.ZWDoublyLinkedList
import com.zoho.writer.utils.toTitleCase
import korlibs.io.file.baseNameWithoutExtension

class DocxExport {
    private lateinit var zDocBeanUtil : ZDocBeanUtil
    private lateinit var zwDoc: ZWDocument
    private var zwListFormat: ListObj? = null
    private var zwCommentJSON: ZWComments? = null
    private lateinit var msWordDocument: MSWDocumentDocxFile
    private lateinit var msRelationships: MSRelationships
    private lateinit var zwDefaultBodyFormat: ZWDefaults
    private lateinit var msDocument: MSDocument
    private lateinit var msNumbering: MSNumbering
    private lateinit var msFootNotes: MSFootNotes
    private lateinit var msEndNotes: MSEndNotes
    private lateinit var msComments: MSWComments
    private lateinit var msCommentsExtended: MSCommentsEx
    lateinit var msStyles: MSStyles
    private lateinit var msTypes: MSTypes
    private lateinit var msSettings: MSSettings
    private lateinit var msFonts: MSFonts
    private lateinit var msHeaderRelsList: MutableList<MSRelationships>
    private lateinit var msWatermarkHeaderList: MSRelationships
    private lateinit var msNumberingRels: MSRelationships
    private lateinit var msFontRels: MSRelationships
    private lateinit var msCommentRels: MSRelationships
    private lateinit var msFootNotesRels: MSRelationships
    private lateinit var msEndNotesRels: MSRelationships
    private lateinit var endNoteAndFootNoteReferenceList: MutableMap<String, String>
    lateinit var fontMap: MutableMap<String, ByteArray>
    private var currentSection: ZWMetaSection? = null
    private lateinit var headerSectionMap: Map<String,MSSectPR>
    private lateinit var footerSectionMap: Map<String,MSSectPR>
    private var latestSection: ZWContentSection? = null
    private val isCommentsIncluded: Boolean
    private var indice : Int = 0

    suspend fun toDocx(): ByteArray {
        // When comments are excluded, clearing them on the document drops them from all later
        // processing.
        if (!isCommentsIncluded)
            zwDoc.comments = null
        msWordDocument = MSWDocumentDocxFile()
        fontMap = msWordDocument.fontMap
        val exportUtil = ExportUtil()
        val listFont = zDocBeanUtil.getAllFonts()
        listFont.forEach {
            try {
                // File names look like "Family_Name_<weight>"; the numeric suffix is optional
                val fontName = it.baseNameWithoutExtension
                // For "Open_Sans_700" this gives weight 700 and family "Open Sans". The key gets
                // the mapped weight name appended only if WRITER_FONT_WEIGHT_MAP has 700. For
                // "Open_Sans" the suffix is not a number, so the weight stays 0 and the whole name
                // is the family.
                val lastDotIndex = fontName.lastIndexOf('_')
                var fontWeight = 0
                var fontFamilyRaw = fontName
                if (lastDotIndex != -1) {
                    val possibleWeight = fontName.substring(lastDotIndex + 1).toIntOrNull()
                    if (possibleWeight != null) {
                        fontWeight = possibleWeight
                        fontFamilyRaw = fontName.substring(0, lastDotIndex)
                    }
                }
                val fontFamily = fontFamilyRaw.replace("_", " ").toTitleCase()
                val fontWeightName = ConversionConstants.WRITER_FONT_WEIGHT_MAP[fontWeight]
                val finalFontName = fontWeightName?.let { "$fontFamily $it" } ?: fontFamily
                fontMap[exportUtil.capitalizeWord(finalFontName)] = it.readBytes()
            } catch (e: java.lang.Exception) {
                Logger.e("Exception in processing font", e)
            }
        }

        msStyles = msWordDocument.msStyles
        msTypes = msWordDocument.msTypes
        val builder = MSStyleBuilder(fontMap)
        // The builder's result replaces the styles taken from msWordDocument, so the builder's
        // output is what gets exported.
        msStyles = builder.convertToMSStyles(zwDefaultBodyFormat)
        val msThemeBuilder = MSThemeBuilder()
        var msTheme = msWordDocument.msTheme
        msTheme = msThemeBuilder.convertToMSTheme(zwDefaultBodyFormat, msTheme)
        msWordDocument.appendThemes(msTheme)
        // Only the exact value "Web View" switches the document's saved view to web.
        if(zwDefaultBodyFormat.view == "Web View")
            msSettings.msView = MSValue("web")
        // The flag is compared as a string, so only the exact text "true" turns on revision
        // tracking.
        if(zwDefaultBodyFormat.tcIsEnabled == "true")
        msSettings.msTrackRevisions = MSValue("1")
        msRelationships = msWordDocument.msDocumentRelationship
        zwDefaultBodyFormat = zwDoc.style
        zwCommentJSON = zwDoc.comments
        zwListFormat = zwDefaultBodyFormat.listFormat
        val contentListJSONArray: ZWDoublyLinkedList = zwDoc.contentSections
        val builder2 = MSListBuilder(fontMap, this)
        builder2.processListFormat(zwListFormat, zwDefaultBodyFormat, msNumbering)

        // latestSection always points at the content section currently being converted.
        contentListJSONArray.forEachIndexed { index, iterator ->
            latestSection = iterator
            val zwContentSection = iterator.style
            val msRelationships: MSRelationships = msRelationships
            // The background comes from the default body format and applies to the whole document.
            // It is set only when a colour is present.
            if(zwDefaultBodyFormat.bgc != null){
                val bgc = zwDefaultBodyFormat.bgc
                val msBackgroundClass = ZWColorUtil(zwDefaultBodyFormat).convertToMSBackground(bgc!!)
                msDocument.msBackground = msBackgroundClass
            }
            when (iterator.style.content_type) {
                ConversionConstants.COVERPAGE.WRITER_VALUE -> {
                    // A cover page is wrapped in a content control, and its children are placed
                    // inside it rather than directly in the body.
                    val msSDT = MSSdtBuilder().createDefault(msDocument.msBody)
                    processSectionChildren(msSDT, iterator as ZWSection, msRelationships)
                    // A page break after the cover page
                    val msParagraph = MSParaBuilder(fontMap).createParagraph()
                    val msrun = MSRunBuilder().convertToMSRun()
                    msrun.msLastRenderedPageBreak = MSValue()
                    msParagraph.paraChildren = arrayListOf()
                    msParagraph.paraChildren?.add(msrun)
                    msDocument.msBody.msBodyChildNodes.add(msParagraph)
                }
                else ->
                {
                    processSectionChildren((msDocument.msBody), iterator as ZWSection, msRelationships)
                }
            }

            // This follows the WordprocessingML section layout. The final section's properties go
            // at the end of the body, and every earlier section's properties go on the paragraph
            // properties of its last paragraph.
            if ((index + 1) == contentListJSONArray.size) {
                val msSectionPropertiesElement = MSSectionPropertyFiller().convertToMSSectionProperty(zwContentSection, msSettings,zwDefaultBodyFormat)
                msDocument.msBody.msBodyChildNodes.add(msSectionPropertiesElement)

            } else {
                val paraElement: MSParagraph = getLastParaInSection((msDocument.msBody))
                val msSectionPropertiesElement = MSSectionPropertyFiller().convertToMSSectionProperty(zwContentSection, msSettings,zwDefaultBodyFormat)
                val paraProp = paraElement.msParagraphProperty ?: MSParagraphProperty()
                paraProp.msSectPR = msSectionPropertiesElement
                mapSectionHeaderAndFooterIds(iterator,msSectionPropertiesElement)
                if (!zwContentSection.headerIds.isNullOrEmpty()) {
                    addHeaderInPara(paraProp, zwContentSection.headerIds!!)
                }
                if (!zwContentSection.footerIds.isNullOrEmpty()) {
                    addFooterInPara(paraProp, zwContentSection.footerIds!!)
                }
            }
        }
        /**
         * HEADER PROCESSING
         */
        zwDoc.allHeaderSections.forEachIndexed { index, zwHeader ->
            if(zwHeader.style.sid !in headerSectionMap.keys){
            // The counter is shared by headers and footers, so part names never collide. For
            // example, two headers and one footer give header1.xml, header2.xml and footer3.xml.
            indice ++
            val msRelationships = MSRelationships()
            // Every header gets the body's last MSSectPR. last() throws if the body holds none, so
            // at least one content section must exist.
            val processElements = com.zoho.writer.conversion.docxExport.ProcessElements.Process(this).processHeader(zwHeader, msDocument.msBody.msBodyChildNodes.filterIsInstance<MSSectPR>().last(), indice, this.msRelationships, msTypes)
            val headerFileName = "header$indice.xml"
            if (processElements != null) {
                processSectionChildren(processElements, zwHeader, msRelationships)
            }
                msWordDocument.appendHeader(processElements!!, headerFileName)
                if (msRelationships.msRelationship.isNotEmpty()) {
                    msWordDocument.appendRelationships(msRelationships, headerFileName)
                }
            }
        }


        /**
         * FOOTER PROCESSING
         */
        zwDoc.allFooterSections.forEachIndexed { index, zwFooter ->
            if(zwFooter.style.sid !in footerSectionMap.keys){
            indice ++
            val msRelationships = MSRelationships()
            val processElements = com.zoho.writer.conversion.docxExport.ProcessElements.Process(this).processFooter(zwFooter, msDocument.msBody.msBodyChildNodes.filterIsInstance<MSSectPR>().last(), indice, this.msRelationships, msTypes)

            val footerFileName = "footer$indice.xml"
                if (processElements != null) {
                    processSectionChildren(processElements, zwFooter, msRelationships)
                }
                msWordDocument.appendFooter(processElements!!, footerFileName)
                if (msRelationships.msRelationship.isNotEmpty()) {
                    msWordDocument.appendRelationships(msRelationships, footerFileName)
                }
            }
        }


        /**
         * ENDNOTES & FOOTNOTES SECTION PROCESSING
         */
        for (msEndNoteSection in zwDoc.metaSections) {
            if (msEndNoteSection is ZWFootNoteSection) {
                // currentSection marks which note section is being converted while its children
                // are processed.
                this.currentSection = msEndNoteSection
                val footNoteId = msEndNoteSection.style.sid

                // The footnotes part is set up once, before the first footnote that has a
                // reference. A footnote section with no entry in endNoteAndFootNoteReferenceList
                // is never exported.
                if (msFootNotes.footNotes.isEmpty() && endNoteAndFootNoteReferenceList.containsKey(footNoteId)) {
                    com.zoho.writer.conversion.docxExport.ProcessElements.Process(this).processFootNoteSection(this.msRelationships, msStyles)
                }
                val footNoteKey = endNoteAndFootNoteReferenceList[footNoteId]
                footNoteKey?.let {
                    val msFootNoteBuilder = MSFootNoteBuilder()
                    // The mapped reference value, not the section sid, becomes the footnote's key.
                    val footNote = msFootNoteBuilder.createMSFootNote(it)
                    msFootNotes.footNotes.add(footNote)

                    // Links found inside footnote content go to msFootNotesRels. These are written
                    // as footnotes.xml relationships only if any exist.
                    processSectionChildren(footNote, msEndNoteSection as ZWSection, msFootNotesRels)
                }
            } else if (msEndNoteSection is ZWEndNoteSection) {
                this.currentSection = msEndNoteSection
                val endNoteid = msEndNoteSection.style.sid
                // This follows the same rule as footnotes: set up once, only for referenced
                // endnotes.
                if (msEndNotes.endNotes.isEmpty() && endNoteAndFootNoteReferenceList.containsKey(endNoteid)) {
                    com.zoho.writer.conversion.docxExport.ProcessElements.Process(this).processEndNoteSection(this.msRelationships,msStyles)
                }
                val endNoteKey = endNoteAndFootNoteReferenceList[endNoteid]
                endNoteKey?.let {
                    val msEndNoteBuilder = MSEndNoteBuilder()
                    val endNote = msEndNoteBuilder.createMSEndNote(it)
                    msEndNotes.endNotes.add(endNote)
                    processSectionChildren(endNote, msEndNoteSection as ZWSection, msEndNotesRels)
                }
            }
        }
        msWordDocument.appendDocProps()
        // The custom properties part is always declared in the content types, matching the
        // document properties appended just before.
        msTypes.msOverride?.add(MSOverride("application/vnd.openxmlformats-officedocument.custom-properties+xml", "/docProps/custom.xml"))
        // The font table and its relationships are built only when at least one font file was
        // loaded.
        if (fontMap.isNotEmpty()) {
            val builder = MSFontBuilder(fontMap)
            msFonts = builder.create(msFonts)
            MSFontRelsBuilder().create(msFontRels,msFonts)
        }
        addCommentsType()
        addEndFootNotesType()
        addCommentsInRels()
        // Several parts were replaced by builder results after being read from msWordDocument.
        // They must be assigned back, or the output would use the originals.
        msWordDocument.msDocument = msDocument
        msWordDocument.msNumbering = msNumbering
        msWordDocument.msEndNotes = msEndNotes
        msWordDocument.msFootNotes = msFootNotes
        msWordDocument.msStyles = msStyles
        msWordDocument.fontMap = fontMap
        msWordDocument.msComments = msComments
        msWordDocument.msCommentsEx = msCommentsExtended
        msWordDocument.msSettings = msSettings
        msWordDocument.headerWMList = msWatermarkHeaderList
        msWordDocument.msTypes = msTypes
        msWordDocument.msFontTable = msFonts
        msWordDocument.msFontRels = msFontRels
        msWordDocument.msHeaderRelsList = msHeaderRelsList
        // A relationships part is added only when it has entries. This avoids writing empty .rels
        // files.
        if (msNumberingRels.msRelationship.isNotEmpty()) {
            msWordDocument.appendRelationships(msNumberingRels, "numbering.xml")
        }
        if (msCommentRels.msRelationship.isNotEmpty()) {
            msWordDocument.appendRelationships(msCommentRels, "comments.xml")
        }
        if (msFootNotesRels.msRelationship.isNotEmpty()) {
            msWordDocument.appendRelationships(msFootNotesRels, "footnotes.xml")
        }
        if (msEndNotesRels.msRelationship.isNotEmpty()) {
            msWordDocument.appendRelationships(msEndNotesRels, "endnotes.xml")
        }
        return msWordDocument.toDocx()
    }
}

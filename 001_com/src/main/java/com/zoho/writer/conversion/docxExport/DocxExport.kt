package com.zoho.writer.conversion.docxExport

import com.zoho.writer.conversion.MultiplatformOptions
import com.zoho.writer.conversion.docxExport.MSDocxConstruction.MSWDocumentDocxFile
import com.zoho.writer.conversion.docxExport.util.ZDocBeanUtil
import com.zoho.writer.conversion.mswModel.MSCommentsEx
import com.zoho.writer.conversion.mswModel.MSTypes
import com.zoho.writer.conversion.mswModel.word.MSBr
import com.zoho.writer.conversion.mswModel.word.MSDocument
import com.zoho.writer.conversion.mswModel.word.MSEndNotes
import com.zoho.writer.conversion.mswModel.word.MSFonts
import com.zoho.writer.conversion.mswModel.word.MSFootNotes
import com.zoho.writer.conversion.mswModel.word.MSNumbering
import com.zoho.writer.conversion.mswModel.word.MSSectPR
import com.zoho.writer.conversion.mswModel.word.MSSettings
import com.zoho.writer.conversion.mswModel.word.MSStyles
import com.zoho.writer.conversion.mswModel.word.MSWComments
import com.zoho.writer.conversion.mswModel.word._rels.MSRelationships
import com.zoho.writer.docTree.nodes.ZWContentSection
import com.zoho.writer.docTree.nodes.ZWDocument
import com.zoho.writer.docTree.nodes.ZWMetaSection
import com.zoho.writer.docTree.styles.bodyFormat.ListObj
import com.zoho.writer.docTree.styles.bodyFormat.ZWDefaults
import com.zoho.writer.docTree.styles.comments.ZWComments
import com.zoho.writer.ds.ZWDoublyLinkedList
import korlibs.datastructure.TGenStack
import korlibs.io.file.std.VfsFileFromData
import co.touchlab.kermit.Logger
import com.zoho.writer.conversion.docxExport.MSConstant.ConversionConstants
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
import com.zoho.writer.conversion.docxExport.util.ZWColorUtil
import com.zoho.writer.conversion.export.MSNodesBuilder.MSListBuilder
import com.zoho.writer.conversion.mswModel.MSOverride
import com.zoho.writer.conversion.mswModel.word.MSParagraph
import com.zoho.writer.conversion.mswModel.word.MSParagraphProperty
import com.zoho.writer.conversion.mswModel.word.MSValue
import com.zoho.writer.docTree.nodes.ZWEndNoteSection
import com.zoho.writer.docTree.nodes.ZWFootNoteSection
import com.zoho.writer.docTree.nodes.ZWSection
import com.zoho.writer.utils.toTitleCase
import korlibs.io.file.baseNameWithoutExtension
import com.zoho.writer.conversion.mswModel.word.MSRootElement
import com.zoho.writer.docTree.nodes.ZWLeafNode
import com.zoho.writer.conversion.docxExport.MSNodesBuilder.MSAutoFieldBuilder
import com.zoho.writer.conversion.docxExport.MSNodesBuilder.MSCommentBuilder
import com.zoho.writer.conversion.docxExport.MSNodesBuilder.MSDropCapBuilder
import com.zoho.writer.conversion.docxExport.MSNodesBuilder.MSFillableFieldBuilder
import com.zoho.writer.conversion.docxExport.MSNodesBuilder.MSLinkBuilder
import com.zoho.writer.conversion.docxExport.MSNodesBuilder.MSMergeFieldBuilder
import com.zoho.writer.conversion.docxExport.MSNodesBuilder.MSPictBuilder
import com.zoho.writer.conversion.docxExport.MSNodesBuilder.MSShapeBuilder
import com.zoho.writer.conversion.docxExport.MSNodesBuilder.MSTableBuilder
import com.zoho.writer.conversion.docxExport.MSNodesBuilder.MSTableThemeBuilder
import com.zoho.writer.conversion.docxExport.MSNodesBuilder.MSTocBuilder
import com.zoho.writer.conversion.docxExport.MSNodesBuilder.MSTocInstrBuilder
import com.zoho.writer.conversion.docxExport.MSNodesBuilder.MSTofInstrBuilder
import com.zoho.writer.conversion.docxExport.MSNodesBuilder.MSWaterMarkBuilder
import com.zoho.writer.conversion.docxExport.ProcessElements.Process
import com.zoho.writer.conversion.docxExport.PropertyFiller.MSFloatObjectFiller
import com.zoho.writer.conversion.docxExport.PropertyFiller.MSHorizontalRuleFiller
import com.zoho.writer.conversion.docxExport.PropertyFiller.MSTextBoxPropertyFiller
import com.zoho.writer.conversion.mswModel.word.MSEndNote
import com.zoho.writer.conversion.mswModel.word.MSFootNote
import com.zoho.writer.conversion.mswModel.word.MSRun
import com.zoho.writer.docTree.nodes.ZWBreak
import com.zoho.writer.docTree.nodes.ZWFieldChar
import com.zoho.writer.docTree.nodes.ZWFieldCharacter
import com.zoho.writer.docTree.nodes.ZWFloatObj
import com.zoho.writer.docTree.nodes.ZWGroupShape
import com.zoho.writer.docTree.nodes.ZWHorizontalRule
import com.zoho.writer.docTree.nodes.ZWImage
import com.zoho.writer.docTree.nodes.ZWLineBreak
import com.zoho.writer.docTree.nodes.ZWParagraph
import com.zoho.writer.docTree.nodes.ZWRun
import com.zoho.writer.docTree.nodes.ZWShape
import com.zoho.writer.docTree.nodes.ZWTab
import com.zoho.writer.docTree.nodes.ZWTable
import com.zoho.writer.docTree.nodes.ZWText
import com.zoho.writer.docTree.nodes.ZWToc
import com.zoho.writer.docTree.nodes.ZWTof
import com.zoho.writer.docTree.nodes.ZWUrlImage
import com.zoho.writer.docTree.styles.WatermarkInfo
import com.zoho.writer.docTree.styles.ZWTextBoxStyle
import com.zoho.writer.ds.DLLNode
import com.zoho.writer.conversion.mswModel.word.MSBody
import com.zoho.writer.docTree.nodes.ZWHeaderSection
import com.zoho.writer.ds.ZWArrayList
import com.zoho.writer.conversion.docxExport.MSConstant.STYLE
import com.zoho.writer.conversion.docxExport.PropertyFiller.MSRunPropertyFiller
import com.zoho.writer.conversion.mswModel.DocumentRels
import com.zoho.writer.conversion.mswModel.word.MST
import com.zoho.writer.conversion.mswModel.word.MSTabVal
import com.zoho.writer.conversion.mswModel.word._rels.MSRelationship
import com.zoho.writer.conversion.utils.getLatestRID
import com.zoho.writer.docTree.nodes.ZWFooterSection

open class DocxExport(zwDocument: ZWDocument, inputBytes: ByteArray, options: MultiplatformOptions) {

    var input : ByteArray = inputBytes
    /**
     * Source of the font files listed by getAllFonts and of images looked up by getImageByName,
     * reading from the input bytes as an in-memory file.
     */
    var zDocBeanUtil = ZDocBeanUtil(VfsFileFromData(inputBytes))
    var zwDoc: ZWDocument = zwDocument
    var zwListFormat: ListObj? = null
    var zwCommentJSON: ZWComments? = null
    var zwMetaSection: ZWDoublyLinkedList<ZWMetaSection> = zwDoc.metaSections
    var msWordDocument = MSWDocumentDocxFile()
    var msRelationships: MSRelationships = msWordDocument.msDocumentRelationship
    var zwDefaultBodyFormat: ZWDefaults = zwDoc.style
    var msDocument: MSDocument = MSDocument()
    var msNumbering: MSNumbering = MSNumbering()
    var msFootNotes = MSFootNotes()
    var msEndNotes = MSEndNotes()
    var msComments = MSWComments()
    var msCommentsExtended = MSCommentsEx()
    var msStyles: MSStyles = MSStyles()
    var msTypes = MSTypes()
    var msSettings: MSSettings = msWordDocument.msSettings
    var msFonts = MSFonts()
    var msHeaderRelsList: MutableList<MSRelationships> = arrayListOf()
    var msFooterRelsList: MutableList<MSRelationships> = arrayListOf()
    /**
     * Refreshed from msWordDocument.headerRels after every image export, and handed to the
     * container as headerWMList at the end.
     */
    var msWatermarkHeaderList = MSRelationships()
    var msNumberingRels = MSRelationships()
    var msFontRels = MSRelationships()
    var msCommentRels = MSRelationships()
    var msFootNotesRels = MSRelationships()
    var msEndNotesRels = MSRelationships()
    /**
     * Filled while the body and headers are walked, by processFootNote and processEndNote. It is
     * looked up by a note section's sid, and the value is the id passed to createMSFootNote or
     * createMSEndNote. Note sections with no entry here are never exported.
     */
    var endNoteAndFootNoteReferenceList = mutableMapOf<String, String>()
    var fontMap: MutableMap<String, ByteArray> = mutableMapOf()
    /**
     * Shared by comment start, comment end, reply and extended-comment processing so that all of
     * them resolve the same comment ids.
     */
    var msCommentIdMap: MutableMap<String, String> = mutableMapOf()
    /**
     * Set only in the note pass, to the footnote or endnote section being written.
     */
    var currentSection: ZWMetaSection? = null
    var headerSectionMap: MutableMap<String, MSSectPR> = mutableMapOf()
    var footerSectionMap: MutableMap<String, MSSectPR> = mutableMapOf()
    var latestSection: ZWContentSection? = null
    val isCommentsIncluded: Boolean = options.isCommentsIncluded
    val tracksIncluded: String = options.changesIncluded
    /**
     * One counter is shared by headers and footers, so part names are numbered across both, for
     * example header1.xml, header2.xml, footer3.xml. The text watermark builder also reads it.
     */
    var indice = 0
    /**
     * Page and column breaks wait here until the next paragraph is built. Because it is a stack,
     * several pending breaks come out in reverse order. A break still pending at the end of a
     * section goes into the next paragraph exported by this object, whatever section that
     * paragraph is in.
     */
    private val breakStack = TGenStack<MSBr>()


    /**
     * The order of steps matters. Styles, theme and numbering come first, then the body, then the
     * header and footer passes, then the notes pass, which reads references the earlier passes
     * recorded. Content types and relationships are added last, because each is added only if its
     * part ended up non-empty.
     */
    suspend fun toDocx(): ByteArray {
        // With the comment tree dropped, zwCommentJSON is null for the whole walk, so comment
        // lookups find nothing and addCommentsInRels adds no comments.xml relationship.
        if (!isCommentsIncluded)
            zwDoc.comments = null
        msWordDocument = MSWDocumentDocxFile()
        fontMap = msWordDocument.fontMap
        val exportUtil = ExportUtil()
        // Each entry is a font file from the input. A failure while naming or reading one font is
        // logged, and only that font is left out of fontMap.
        val listFont = zDocBeanUtil.getAllFonts()
        listFont.forEach {
            try {
                // File names look like "Family_Name_<weight>"; the numeric suffix is optional
                val fontName = it.baseNameWithoutExtension
                // Example: "Open_Sans_700" splits at its last underscore into the tail "700",
                // which parses, giving weight 700 and family "Open_Sans". "Roboto" has no
                // underscore, and "Noto_Sans" has a non-numeric tail, so both keep weight 0 and
                // the whole name as the family.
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
                // "Open_Sans" becomes a title-cased "Open Sans". The weight's name from
                // WRITER_FONT_WEIGHT_MAP is appended after a space when the map has an entry,
                // weight 0 included; otherwise the family name is used alone.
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
        // Replaces the container's styles with styles built from the document defaults, using the
        // fonts just loaded.
        msStyles = builder.convertToMSStyles(zwDefaultBodyFormat)
        val msThemeBuilder = MSThemeBuilder()
        var msTheme = msWordDocument.msTheme
        msTheme = msThemeBuilder.convertToMSTheme(zwDefaultBodyFormat, msTheme)
        msWordDocument.appendThemes(msTheme)
        // Web view and change tracking are copied into settings only when the defaults hold
        // exactly these string values.
        if(zwDefaultBodyFormat.view == "Web View")
            msSettings.msView = MSValue("web")
        if(zwDefaultBodyFormat.tcIsEnabled == "true")
        msSettings.msTrackRevisions = MSValue("1")
        msRelationships = msWordDocument.msDocumentRelationship
        zwDefaultBodyFormat = zwDoc.style
        zwCommentJSON = zwDoc.comments
        zwListFormat = zwDefaultBodyFormat.listFormat
        val contentListJSONArray: ZWDoublyLinkedList<ZWContentSection> = zwDoc.contentSections
        // List formats become numbering definitions in msNumbering before any paragraph is walked.
        // The builder is given this object as well.
        val builder2 = MSListBuilder(fontMap, this)
        builder2.processListFormat(zwListFormat, zwDefaultBodyFormat, msNumbering)

        contentListJSONArray.forEachIndexed { index, iterator ->
            latestSection = iterator
            val zwContentSection = iterator.style
            val msRelationships: MSRelationships = msRelationships
            // The page background comes from the document defaults, so every section sets the same
            // value again.
            if(zwDefaultBodyFormat.bgc != null){
                val bgc = zwDefaultBodyFormat.bgc
                val msBackgroundClass = ZWColorUtil(zwDefaultBodyFormat).convertToMSBackground(bgc!!)
                msDocument.msBackground = msBackgroundClass
            }
            when (iterator.style.content_type) {
                // A cover page is wrapped in a content control created on the body. It is followed
                // by a paragraph holding one run marked with a last rendered page break.
                ConversionConstants.COVERPAGE.WRITER_VALUE -> {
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

            // The final section's properties become the last child of the body. Every earlier
            // section's properties are attached to the paragraph properties of the body's last
            // paragraph, and the property object is created there if missing. With three sections,
            // sections one and two each end in a paragraph carrying a sectPr, and section three's
            // sectPr closes the body.
            if ((index + 1) == contentListJSONArray.size) {
                val msSectionPropertiesElement = MSSectionPropertyFiller().convertToMSSectionProperty(zwContentSection, msSettings,zwDefaultBodyFormat)
                msDocument.msBody.msBodyChildNodes.add(msSectionPropertiesElement)

            } else {
                // If the section ended with something other than a paragraph, such as a table,
                // getLastParaInSection appends an empty paragraph to carry the properties.
                val paraElement: MSParagraph = getLastParaInSection((msDocument.msBody))
                val msSectionPropertiesElement = MSSectionPropertyFiller().convertToMSSectionProperty(zwContentSection, msSettings,zwDefaultBodyFormat)
                val paraProp = paraElement.msParagraphProperty ?: MSParagraphProperty().also { paraElement.msParagraphProperty = it }
                paraProp.msSectPR = msSectionPropertiesElement
                // Only non-final sections have their header and footer ids mapped and their parts
                // written here. The final section's headers and footers are written by the passes
                // below.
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
            indice ++
            val msRelationships = MSRelationships()
            val processElements = Process(this).processHeader(zwHeader, msDocument.msBody.msBodyChildNodes.filterIsInstance<MSSectPR>().last(), indice, this.msRelationships, msTypes)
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
            val processElements = Process(this).processFooter(zwFooter, msDocument.msBody.msBodyChildNodes.filterIsInstance<MSSectPR>().last(), indice, this.msRelationships, msTypes)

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
                this.currentSection = msEndNoteSection
                val footNoteId = msEndNoteSection.style.sid

                if (msFootNotes.footNotes.isEmpty() && endNoteAndFootNoteReferenceList.containsKey(footNoteId)) {
                    Process(this).processFootNoteSection(this.msRelationships, msStyles)
                }
                val footNoteKey = endNoteAndFootNoteReferenceList[footNoteId]
                footNoteKey?.let {
                    val msFootNoteBuilder = MSFootNoteBuilder()
                    val footNote = msFootNoteBuilder.createMSFootNote(it)
                    msFootNotes.footNotes.add(footNote)

                    // Relationships found in footnote content collect in msFootNotesRels, which is
                    // written as the footnotes.xml rels file at the end when non-empty.
                    processSectionChildren(footNote, msEndNoteSection as ZWSection, msFootNotesRels)
                }
            } else if (msEndNoteSection is ZWEndNoteSection) {
                this.currentSection = msEndNoteSection
                val endNoteid = msEndNoteSection.style.sid
                if (msEndNotes.endNotes.isEmpty() && endNoteAndFootNoteReferenceList.containsKey(endNoteid)) {
                    Process(this).processEndNoteSection(this.msRelationships,msStyles)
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
        // Doc props and the custom properties override are always added. The override goes in only
        // if msOverride is not null. The font table and its relationships are built only when at
        // least one font was loaded.
        msWordDocument.appendDocProps()
        msTypes.msOverride?.add(MSOverride("application/vnd.openxmlformats-officedocument.custom-properties+xml", "/docProps/custom.xml"))
        if (fontMap.isNotEmpty()) {
            val builder = MSFontBuilder(fontMap)
            msFonts = builder.create(msFonts)
            MSFontRelsBuilder().create(msFontRels,msFonts)
        }
        // These checks must run after every part is walked, because each adds an entry only when
        // the matching comments or notes list ended up non-empty.
        addCommentsType()
        addEndFootNotesType()
        addCommentsInRels()
        // Hands every part built above to the container. Parts replaced during the run, such as
        // msStyles after table themes, are taken in their final form.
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
        // A part's relationship file is written only if that part collected at least one
        // relationship.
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



    // Walks the section's children and passes each one, as a leaf node, on for export.
    suspend fun processSectionChildren(parentObj: MSRootElement, zwSection: ZWSection, msRelationships: MSRelationships){
        zwSection.children.forEachIndexed { index, sectionChild ->
            iterateZWNodes(parentObj, sectionChild as ZWLeafNode, msRelationships)
        }
    }

    /*
     * Turns ZW document nodes into MS document nodes, handling paragraphs, tables,
     * tables of contents, fields, comments and shapes.
     */

    suspend fun iterateZWNodes(parentObj: MSRootElement, zwLeaf: ZWLeafNode, msRelationships: MSRelationships){

        // Dispatches on the node type; node kinds not listed here produce nothing. A break is not
        // written where it occurs but deferred onto breakStack: class "colbrk" gives a column
        // break, and any other class gives a page break.
        when(zwLeaf){
            is ZWBreak -> {breakStack.push(MSBr(if(zwLeaf.style.cls == "colbrk") "column" else "page"))
                return
            }
            is ZWParagraph ->{
                val parafBuilder = MSParaBuilder(fontMap)
                val paraf = parafBuilder.createParagraph()
                // Paragraph properties are filled from the source paragraph and the document
                // defaults before any child content is added.
                parafBuilder.convertToMsParagraphProperty(paraf,zwLeaf,zwDefaultBodyFormat)

                // Each pending break opens the paragraph as a run of its own, ahead of all
                // content, so a break that came before a paragraph in the source appears at that
                // paragraph's start.
                while(!breakStack.isEmpty()){
                    val msColBreakRun =  MSRun()
                    msColBreakRun.msRunChildNodes.add(breakStack.pop())
                    paraf.paraChildren?.add(msColBreakRun)
                }
                // Paragraphs inside a footnote or endnote first get that note type's default
                // content added by its builder.
                when(parentObj) {
                    is MSFootNote ->
                        MSFootNoteBuilder().addFootnoteDefault(paraf)
                    is MSEndNote ->
                        MSEndNoteBuilder().addEndNoteDefault(paraf)
                }
                msWordDocument.msHeaderRelsList = msHeaderRelsList
                val paraChildren = zwLeaf.children
                // A manual index is used instead of a for-each so that the link and autofield
                // branches can move it past children they consume.
                var index = 0
                while(index < paraChildren.size){
                    val zwChild = paraChildren[index]
                    if(zwChild is ZWText){
                        Process(this).processText(zwChild,paraf,zwDefaultBodyFormat,fontMap,zDocBeanUtil)
                    }
                    else if(zwChild is ZWLineBreak){
                        val msChildRunBreak = MSRunBuilder().convertToMSRun()
                        msChildRunBreak.msRunChildNodes.add(MSBr())
                        paraf.paraChildren?.add(msChildRunBreak)
                    }
                    else if(zwChild is ZWFloatObj) {
                        val msRunFloat = MSPictBuilder().create()
                        // A float object with text watermark info becomes a watermark shape built
                        // with the current header counter. One without watermark info becomes a
                        // text box shape or, failing that, an image exported through processImage.
                        // Float objects with any other watermark info add nothing.
                        if (zwChild.style.wm_info == WatermarkInfo("text")) {
                            val msShape = MSWaterMarkBuilder().createTextWaterMark(zwChild,zwMetaSection,indice,zwDefaultBodyFormat)
                            msRunFloat.msPict?.msPictChildNode = arrayListOf(msShape)
                            paraf.paraChildren?.add(msRunFloat)
                        } else if (zwChild.style.wm_info == null) {
                            val msShape = MSShapeBuilder().createMSShape()
                            if(zwChild.style is ZWTextBoxStyle){
                                val msTextBoxPropertyFiller = MSTextBoxPropertyFiller(zwDefaultBodyFormat)
                                // The text box filler receives this object, the relationship list
                                // of the part being written and the container, so any media it
                                // adds is registered on that part.
                                msTextBoxPropertyFiller.fillProps(zwChild.style as ZWTextBoxStyle,msShape,this,zDocBeanUtil,msRelationships,msWordDocument)
                            } else {
                                msRunFloat.msPict = null
                                val process = Process(this)
                                // The float object is converted to an image read through
                                // zDocBeanUtil. A null result exports nothing for the image.
                                val zwImage = MSFloatObjectFiller(zwLeaf).convertToImage(zwChild, zDocBeanUtil)
                                if (zwImage != null) {
                                    process.processImage(zwImage, zwImage.bytes, paraf, msRelationships, zwDefaultBodyFormat, msWordDocument)
                                    // Keeps the watermark header list in step with the container
                                    // after each image export.
                                    msWatermarkHeaderList = msWordDocument.headerRels
                                }
                            }
                            msRunFloat.msPict?.msPictChildNode = arrayListOf(msShape)
                            paraf.paraChildren?.add(msRunFloat)
                        }
                    }
                    else if(zwChild is ZWTab){
                        Process(this).processTab(zwChild,paraf)
                    }
                    else if(zwChild is ZWImage){

                        // Inline images carry their own bytes, and processImage adds the image run
                        // to the paragraph.
                        Process(this).processImage(zwChild, zwChild.bytes, paraf, msRelationships, zwDefaultBodyFormat, msWordDocument)
                        msWatermarkHeaderList = msWordDocument.headerRels

                    }
                    else if(zwChild is ZWUrlImage){

                        // URL images are looked up by their src name among files in the input.
                        // When no file matches, the image is left out without an error.
                        val imageByte = zDocBeanUtil.getImageByName(zwChild.style.src)

                        if(imageByte != null) {
                            Process(this).processImage(zwChild, imageByte, paraf, msRelationships, zwDefaultBodyFormat, msWordDocument)
                            msWatermarkHeaderList = msWordDocument.headerRels
                        }
                    }
                    else if(zwChild is ZWFieldCharacter){
                        when {
                            // A comment start marks the range start in the paragraph, builds the
                            // comment entry and adds it when one is returned. A resolved comment
                            // also gets an extended entry, and replies are processed against the
                            // same paragraph and id map.
                            zwChild.style.type == "comment" && zwChild.char == ZWFieldChar.start.unicode.toString() -> {
                                val process = Process(this@DocxExport)
                                val commentBuilder = MSCommentBuilder(this@DocxExport.fontMap)
                                val zwCommentData = zwCommentJSON?.comments?.get(zwChild.style.id)
                                process.processCommentStart(zwChild, paraf, msCommentIdMap,commentBuilder,zwCommentData)
                                val comment = commentBuilder.createCommentData(zwCommentData,paraf, msCommentIdMap, this@DocxExport, zDocBeanUtil)
                                comment?.let { it1 -> msComments.comments.add(it1) }
                                zwCommentData?.let {
                                    if(zwCommentData.isResolved) {
                                        val resolvedComment = commentBuilder.createCommentExtended(comment, zwCommentData, paraf, msCommentIdMap,this@DocxExport)
                                        resolvedComment?.let { it1 -> msCommentsExtended.msCommentEx.add(it1) }
                                    }
                                    if(zwCommentData.children.isNotEmpty())
                                        commentBuilder.processReplyComments(comment,zwCommentData,paraf, msCommentIdMap,this@DocxExport,zDocBeanUtil)
                                }
                            }
                            // A comment end closes the parent comment and then each reply not
                            // marked deleted, all with the same end helper, so the reply range
                            // ends fall in the same paragraph as the parent's.
                            zwChild.style.type == "comment" && zwChild.char == ZWFieldChar.end.unicode.toString() -> {
                                val process = Process(this@DocxExport)
                                val commentBuilder = MSCommentBuilder(this@DocxExport.fontMap)
                                val zwCommentData = zwCommentJSON?.comments?.get(zwChild.style.id)
                                process.processCommentEnd(zwChild.style.id,paraf, msCommentIdMap,commentBuilder,zwCommentData)
                                zwCommentData?.let {
                                    zwCommentData.children.forEach { id, comment ->
                                        if(!comment.deleted)
                                            process.processCommentEnd(id,paraf, msCommentIdMap,commentBuilder,zwCommentData)
                                    }
                                }
                            }
                            zwChild.style.type == "footnote" && zwChild.char == ZWFieldChar.start.unicode.toString() -> {
                                Process(this@DocxExport).processFootNote(zwChild,paraf,endNoteAndFootNoteReferenceList)
                            }
                            zwChild.style.type == "endnote" && zwChild.type == "fieldstart" -> {
                                Process(this@DocxExport).processEndNote(zwChild,paraf,endNoteAndFootNoteReferenceList)
                            }
                            zwChild.style.type == "link" && zwChild.type == "fieldstart" -> {
                                val msLinkBuilder = MSLinkBuilder()
                                val msLink = msLinkBuilder.convertToMSLink(zwChild, msRelationships)
                                var nextNode: DLLNode? = zwChild.next
                                // Runs up to the next field character form the link text and are consumed here
                                while (nextNode != null && nextNode !is ZWFieldCharacter) {
                                    val msRun =  MSRunBuilder().convertToMSRun()
                                    processHyperlinkRun(msRun, nextNode as ZWRun)
                                    msLink.msRun?.add(msRun)
                                    nextNode = nextNode.next
                                    // Advancing the outer index keeps these runs from being
                                    // exported a second time. With children fieldstart, text A,
                                    // text B and fieldend, the start sits at index 0. The loop
                                    // consumes A and B and leaves index at 2, and the outer
                                    // increment then moves to the field end.
                                    index++
                                }
                                paraf.paraChildren?.add(msLink) }
                            zwChild.style.type == "bookmark" && zwChild.type == "fieldstart" -> {
                                val bookmarkStart = parafBuilder.convertToMsBookmarkStart(zwChild)
                                paraf.paraChildren?.add(bookmarkStart)
                            }
                            zwChild.style.type == "bookmark" && zwChild.type == "fieldend" -> {
                                val bookmarkEnd = parafBuilder.convertToMsBookmarkEnd(zwChild)
                                paraf.paraChildren?.add(bookmarkEnd)
                            }
                            zwChild.style.type == "autofield" && zwChild.type == "fieldstart" ->{
                                val autoFieldBuilder = MSAutoFieldBuilder(zwDefaultBodyFormat,fontMap)
                                val autoFields = autoFieldBuilder.processAutoFields(zwChild)
                                paraf.paraChildren?.add(autoFields)
                                // The child right after an autofield start is skipped by this
                                // loop, because the auto-field builder produced the field's output
                                // from the start node.
                                index++
                            }
                            zwChild.style.type == "mergeField" && zwChild.type == "fieldstart" ->{
                                val msMergeFieldBuilder = MSMergeFieldBuilder()
                                val msMergeFieldStartRun = msMergeFieldBuilder.convertToMSMergeFieldStart(zwChild)
                                paraf.paraChildren?.add(msMergeFieldStartRun)
                            }
                            zwChild.style.type == "mergeField" && zwChild.type == "fieldend" ->{
                                val msMergeFieldBuilder = MSMergeFieldBuilder()
                                val msMergeFieldEndRun = msMergeFieldBuilder.convertToMSMergeFieldEnd()
                                paraf.paraChildren?.add(msMergeFieldEndRun)
                            }
                            zwChild.style.type == "fillablefield" && zwChild.type == "fieldstart" ->{
                                val msFillableFieldBuilder = MSFillableFieldBuilder()
                                val msFillableFieldCreationStart = msFillableFieldBuilder.convertToMSFillableFieldCreationStart(zwChild)
                                paraf.paraChildren?.add(msFillableFieldCreationStart)
                            }
                            zwChild.style.type == "fillablefield" && zwChild.type == "fieldend" ->{
                                val msFillableFieldBuilder = MSFillableFieldBuilder()
                                val msFillableFieldCreationEnd = msFillableFieldBuilder.convertToMSFillableFieldCreationEnd(zwChild)
                                paraf.paraChildren?.add(msFillableFieldCreationEnd)
                            }
                        }
                    }
                    else if(zwChild is ZWShape){
                        // A drop cap becomes a separate paragraph appended straight to the parent.
                        // The current paragraph is appended only after all its children are
                        // handled, so the drop-cap paragraph comes before it.
                        val isDropCapStyle = ExportUtil().isDropCap(zwChild)
                        if(!isDropCapStyle){
                            val msShape = Process(this).processShape(zwChild,zwDefaultBodyFormat,zDocBeanUtil,msRelationships,msWordDocument,fontMap)
                            val msRun= MSPictBuilder().create()
                            msRun.msPict?.msPictChildNode = arrayListOf(msShape)
                            paraf.paraChildren?.add(msRun)
                        }else{
                            val createParagraph = parafBuilder.createParagraph()
                            MSDropCapBuilder(fontMap).create(createParagraph,zwChild,zwDefaultBodyFormat)
                            parentObj.msBodyChildNodes.add(createParagraph)
                        }
                    }
                    else if(zwChild is ZWGroupShape){
                        val msGroup = Process(this).processGroupShape(zwChild,zwDefaultBodyFormat,zDocBeanUtil,msRelationships,msWordDocument,fontMap)
                        val msRun= MSPictBuilder().create()
                        msRun.msPict?.msPictChildNode = arrayListOf(msGroup)
                        paraf.paraChildren?.add(msRun)
                    }
                    index++
                }
                // The paragraph joins its parent only after every child is processed, which places
                // any drop-cap paragraphs it produced ahead of it.
                parentObj.msBodyChildNodes.add(paraf)
            }
            is ZWHorizontalRule -> {
                // A horizontal rule is exported as a paragraph of its own holding a single picture
                // run.
                val paraBuilder = MSParaBuilder(fontMap)
                val paraf = paraBuilder.createParagraph()
            val msHrRun = MSPictBuilder().create()
            MSHorizontalRuleFiller(zwDefaultBodyFormat).convert(zwLeaf, msHrRun)
            paraf.paraChildren?.add(msHrRun)
            parentObj.msBodyChildNodes.add(paraf)
            }
            is ZWTable ->{
                // The table is built first, then its theme is merged into the styles. msStyles is
                // reassigned because the theme builder returns the styles to use from then on.
                val tableBuilder = MSTableBuilder(msStyles,this)
                val table = tableBuilder.createTable(zwLeaf, parentObj, zwDefaultBodyFormat, msRelationships)
                val tblTheme = MSTableThemeBuilder(fontMap)
                val tableTheme = zwLeaf.style.theme
                msStyles = tblTheme.convertToMSTableTheme(msStyles, tableTheme, zwDefaultBodyFormat, table)
                parentObj.msBodyChildNodes.add(table)
            }
            is ZWTof -> {
                // Table Of figures Field Building Start
                val msTocBuilder = MSTocBuilder(fontMap)
                val msTofInstrBuilder = MSTofInstrBuilder()
                msTocBuilder.convertToMSTOF(zwLeaf,parentObj,msTofInstrBuilder)
                // Turns on the settings flag that tells a word processor to update fields when the
                // file is opened. The entries between field start and end are written by the
                // recursive calls below, into the same parent.
                msSettings.updateFields = MSValue("on")

                // For a node with no children, size is -1 and the range 0..-1 is empty, so only
                // the field start and end are written.
                val size = zwLeaf.children.size - 1
                for (index in 0..size) {
                    val zwChild = zwLeaf.children[index]
                    iterateZWNodes(parentObj, zwChild, msRelationships)
                }
                // Table Of figures Field Building End
                msTocBuilder.convertToMSTOCEnd(parentObj)

            }
            is ZWToc -> {
                // Table Of content Field Building Start
                val msTocBuilder = MSTocBuilder(fontMap)
                val msTocInstrBuilder = MSTocInstrBuilder()
                msTocBuilder.convertToMSTOC(zwLeaf,parentObj,msTocInstrBuilder)
                // As with the table of figures, the entries go into the same parent between the
                // field start and the end written after the loop.
                msSettings.updateFields = MSValue("on")

                val size = zwLeaf.children.size - 1
                for (index in 0..size) {
                    val zwChild = zwLeaf.children[index]
                    iterateZWNodes(parentObj, zwChild, msRelationships)
                }
                // Table Of content Field Building End
                msTocBuilder.convertToMSTOCEnd(parentObj)

            }
        }
    }

    /**
     * Returns the body's last child when it is a paragraph; otherwise it appends and returns a new
     * empty paragraph. The body must have at least one child, because last() throws on an empty
     * list.
     */
    fun getLastParaInSection(msBody: MSBody): MSParagraph {
        val lastChildren = msBody.msBodyChildNodes.last()
        if (lastChildren is MSParagraph) {
            return lastChildren
        }
        val msParaBuilder = MSParaBuilder(fontMap)
        val msParagraph = msParaBuilder.createParagraph()
        msBody.msBodyChildNodes.add(msParagraph)
        return msParagraph
    }

    // Links every header and footer id of the section to its section properties.
    private fun mapSectionHeaderAndFooterIds(
        contentSection: ZWContentSection,
        msSectPr: MSSectPR
    ) {
        // A null header or footer id list maps nothing. An id already present is pointed to the
        // newer section's properties.
        contentSection.style.headerIds?.forEach {
            headerSectionMap[it] = msSectPr
        }

        contentSection.style.footerIds?.forEach {
            footerSectionMap[it] = msSectPr
        }
    }

    /**
     * Writes the headers of a non-final section. Each listed id is matched against all header
     * sections by iterateHeaderSection, which needs msSectPR to be set already.
     */
    suspend fun addHeaderInPara(
        msParagraphProperty: MSParagraphProperty,
        headerList: List<String>
    ) {
        for (i in 0 until headerList.size) {
            iterateHeaderSection(
                zwDoc.getAllHeaderSections(),
                headerList[i],
                msParagraphProperty
            )
        }
    }

    /**
     * Footer counterpart of addHeaderInPara, matching each listed id against all footer sections.
     */
    suspend fun addFooterInPara(
        msParagraphProperty: MSParagraphProperty,
        footerList: List<String>
    ) {
        for (i in 0 until footerList.size) {
            iterateFooterSection(
                zwDoc.getAllFooterSections(),
                footerList[i],
                msParagraphProperty
            )
        }
    }

    // Writes every header section whose sid matches rId as its own numbered header part.
    suspend fun iterateHeaderSection(
        headerSectionList: ZWArrayList<ZWHeaderSection>,
        rId: String,
        msParagraphProperty: MSParagraphProperty
    ) {
        headerSectionList.forEach { zwHeaderSection ->
            if (zwHeaderSection.style.sid == rId) {
                indice++
                val msHeaderRels = MSRelationships()
                val msHeader = Process(this)
                    .processHeader(zwHeaderSection, msParagraphProperty.msSectPR!!, indice, msRelationships, msTypes)
                val fileName = "header$indice.xml"
                msHeader?.let {
                    processSectionChildren(it, zwHeaderSection, msHeaderRels)
                }
                msWordDocument.appendHeader(msHeader!!, fileName)

                if (!msHeaderRels.msRelationship.isEmpty()) {
                    msWordDocument.appendRelationships(
                        msHeaderRels,
                        fileName
                    )
                }
            }
        }

    }


    /**
     * Footer counterpart of iterateHeaderSection. Each match increments the shared counter and
     * becomes footerN.xml, and its relationships are written as that footer's rels file only when
     * non-empty.
     */
    suspend fun iterateFooterSection(footerSectionList: ZWArrayList<ZWFooterSection>, rId: String, msParagraphProperty: MSParagraphProperty){
        for (zwFooterSection in footerSectionList) {
            if (zwFooterSection.style.sid == rId) {
                indice++
                val msHeaderRelationships = MSRelationships()
                val msFooter = Process(this).processFooter(zwFooterSection, msParagraphProperty.msSectPR!!, indice, msRelationships, msTypes)
                val fileName = "footer$indice.xml"
                if (msFooter != null) {
                    processSectionChildren(msFooter, zwFooterSection, msHeaderRelationships)
                }
                // generate footer file
                msWordDocument.appendFooter(msFooter!!, fileName)
                if(msHeaderRelationships.msRelationship.isNotEmpty()) {
                    msWordDocument.appendRelationships(msHeaderRelationships, fileName)
                }
            }
        }
    }

    /**
     * Adds content type overrides only for comment parts that received at least one entry; when
     * msOverride is null nothing is added.
     */
    fun addCommentsType() {
        if (msComments.comments.isNotEmpty()) {
            msTypes.msOverride?.add(MSOverride("application/vnd.openxmlformats-officedocument.wordprocessingml.comments+xml", "/word/comments.xml"))
        }
        if (msCommentsExtended.msCommentEx.isNotEmpty()) {
            msTypes.msOverride?.add(MSOverride("application/vnd.openxmlformats-officedocument.wordprocessingml.commentsExtended+xml", "/word/commentsExtended.xml"))
        }
    }

    /**
     * Adds endnote and footnote content types only when at least one note of that kind was created
     * by the notes pass.
     */
    fun addEndFootNotesType() {
        if (msEndNotes.endNotes.isNotEmpty()) {
            msTypes.msOverride?.add(MSOverride("application/vnd.openxmlformats-officedocument.wordprocessingml.endnotes+xml", "/word/endnotes.xml"))
        }
        if (msFootNotes.footNotes.isNotEmpty()) {
            msTypes.msOverride?.add(MSOverride("application/vnd.openxmlformats-officedocument.wordprocessingml.footnotes+xml", "/word/footnotes.xml"))
        }
    }

    /**
     * Each relationship id comes from getLatestRID on the document's list, called right before
     * each add so the second entry is computed after the first is in place. The comments.xml entry
     * depends on the source comment map, while the extended entry depends on extended entries
     * actually built.
     */
    fun addCommentsInRels() {
        if (zwCommentJSON?.comments?.isNotEmpty() == true) {
            val commentRId = getLatestRID(msRelationships)
            msRelationships.msRelationship.add(MSRelationship(commentRId, "comments.xml", DocumentRels.comments))
        }
        if (msCommentsExtended.msCommentEx.isNotEmpty()) {
            val commentExtRId = getLatestRID(msRelationships)
            msRelationships.msRelationship.add(MSRelationship(commentExtRId, "commentsExtended.xml", DocumentRels.commentsExtended))
        }
    }

    /**
     * Converts one run of link text. Text gets run properties and its string, and the default
     * hyperlink style is added to the styles only if no style with its styleId is present. A tab
     * replaces the run's children with one tab. Any other run kind leaves the run empty.
     */
    fun processHyperlinkRun(msRun: MSRun, zwRun: ZWRun) {
        if (zwRun is ZWText) {
            msRun.msRunProperty = MSRunPropertyFiller().convertToMSRunProperty(zwRun.style, zwDefaultBodyFormat, fontMap)
            msRun.msRunChildNodes.add(MST(zwRun.text))
            if (msStyles.msStyleList.none { it.styleId == STYLE.DEFAULT_HYPERLINK_STYLE.styleId}) msStyles.msStyleList.add(STYLE.DEFAULT_HYPERLINK_STYLE)
        } else if (zwRun is ZWTab) {
            msRun.msRunChildNodes = mutableListOf(MSTabVal())
        }
    }
}

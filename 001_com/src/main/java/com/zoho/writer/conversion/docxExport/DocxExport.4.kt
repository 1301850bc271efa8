package com.zoho.writer.conversion.docxExport

import com.zoho.writer.conversion.docxExport.MSDocxConstruction.MSWDocumentDocxFile
import com.zoho.writer.conversion.docxExport.MSNodesBuilder.MSAutoFieldBuilder
import com.zoho.writer.conversion.docxExport.MSNodesBuilder.MSCommentBuilder
import com.zoho.writer.conversion.docxExport.MSNodesBuilder.MSDropCapBuilder
import com.zoho.writer.conversion.docxExport.MSNodesBuilder.MSEndNoteBuilder
import com.zoho.writer.conversion.docxExport.MSNodesBuilder.MSFillableFieldBuilder
import com.zoho.writer.conversion.docxExport.MSNodesBuilder.MSFootNoteBuilder
import com.zoho.writer.conversion.docxExport.MSNodesBuilder.MSLinkBuilder
import com.zoho.writer.conversion.docxExport.MSNodesBuilder.MSMergeFieldBuilder
import com.zoho.writer.conversion.docxExport.MSNodesBuilder.MSParaBuilder
import com.zoho.writer.conversion.docxExport.MSNodesBuilder.MSPictBuilder
import com.zoho.writer.conversion.docxExport.MSNodesBuilder.MSRunBuilder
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
import com.zoho.writer.conversion.docxExport.util.ExportUtil
import com.zoho.writer.conversion.docxExport.util.ZDocBeanUtil
import com.zoho.writer.conversion.mswModel.MSCommentsEx
import com.zoho.writer.conversion.mswModel.word.MSBr
import com.zoho.writer.conversion.mswModel.word.MSEndNote
import com.zoho.writer.conversion.mswModel.word.MSFootNote
import com.zoho.writer.conversion.mswModel.word.MSRootElement
import com.zoho.writer.conversion.mswModel.word.MSRun
import com.zoho.writer.conversion.mswModel.word.MSSettings
import com.zoho.writer.conversion.mswModel.word.MSStyles
import com.zoho.writer.conversion.mswModel.word.MSValue
import com.zoho.writer.conversion.mswModel.word.MSWComments
import com.zoho.writer.conversion.mswModel.word._rels.MSRelationships
import com.zoho.writer.docTree.nodes.ZWBreak
import com.zoho.writer.docTree.nodes.ZWFieldChar
import com.zoho.writer.docTree.nodes.ZWFieldCharacter
import com.zoho.writer.docTree.nodes.ZWFloatObj
import com.zoho.writer.docTree.nodes.ZWGroupShape
import com.zoho.writer.docTree.nodes.ZWHorizontalRule
import com.zoho.writer.docTree.nodes.ZWImage
import com.zoho.writer.docTree.nodes.ZWLeafNode
import com.zoho.writer.docTree.nodes.ZWLineBreak
import com.zoho.writer.docTree.nodes.ZWMetaSection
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
import com.zoho.writer.docTree.styles.bodyFormat.ZWDefaults
import com.zoho.writer.docTree.styles.comments.ZWComments
import com.zoho.writer.ds.DLLNode
import com.zoho.writer.ds.ZWDoublyLinkedList

import korlibs.datastructure.TGenStack

/*
 * Turns ZW document nodes into MS document nodes, handling paragraphs, tables,
 * tables of contents, fields, comments and shapes.
 */
open class DocxExport() {
    private lateinit var zDocBeanUtil: ZDocBeanUtil
    private var zwCommentJSON: ZWComments? = null
    private lateinit var zwMetaSection: ZWDoublyLinkedList<ZWMetaSection>
    private lateinit var fontMap: Map<String,ByteArray>
    private lateinit var msWordDocument: MSWDocumentDocxFile
    private lateinit var zwDefaultBodyFormat: ZWDefaults
    private lateinit var msComments: MSWComments
    private lateinit var msCommentsExtended: MSCommentsEx
    private lateinit var msStyles: MSStyles
    private lateinit var msSettings: MSSettings
    private lateinit var msCommentIdMap: Map<String,String>
    private lateinit var msHeaderRelsList: List<MSRelationships>
    private lateinit var msWatermarkHeaderList: MSRelationships
    private lateinit var endNoteAndFootNoteReferenceList: Map<String,String>
    private var indice: Int = 0
    /**
     * This holds breaks waiting for the next paragraph. Popping returns them in reverse order of
     * arrival.
     */
    private val breakStack = TGenStack<MSBr>()

    /**
     * This converts one node and appends the result to parentObj's body. It recurses for table of
     * contents and table of figures children. All lateinit fields must be set before the call, or
     * it throws UninitializedPropertyAccessException.
     */
    suspend fun iterateZWNodes(parentObj: MSRootElement, zwLeaf: ZWLeafNode, msRelationships: MSRelationships){

        when(zwLeaf){
            is ZWBreak -> {breakStack.push(MSBr(if(zwLeaf.style.cls == "colbrk") "column" else "page"))
                return
            }
            is ZWParagraph ->{
                val parafBuilder = MSParaBuilder(fontMap)
                val paraf = parafBuilder.createParagraph()
                parafBuilder.convertToMsParagraphProperty(paraf,zwLeaf,zwDefaultBodyFormat)

                // Page and column breaks queued before this paragraph are emitted as its first
                // runs, ahead of any converted children. Breaks that come before a table or other
                // non-paragraph node stay queued until the next paragraph.
                while(!breakStack.isEmpty()){
                    val msColBreakRun =  MSRun()
                    msColBreakRun.msRunChildNodes.add(breakStack.pop())
                    paraf.paraChildren?.add(msColBreakRun)
                }
                // The footnote or endnote defaults are applied before any children are added to
                // the paragraph.
                when(parentObj) {
                    is MSFootNote ->
                        MSFootNoteBuilder().addFootnoteDefault(paraf)
                    is MSEndNote ->
                        MSEndNoteBuilder().addEndNoteDefault(paraf)
                }
                msWordDocument.setMsHeaderRelsList(msHeaderRelsList)
                val paraChildren = zwLeaf.children
                // This is a var because the link and autofield branches advance it to skip
                // children they have already consumed.
                var index = 0
                while(index < paraChildren.size){
                    val zwChild = paraChildren[index]
                    if(zwChild is ZWText){
                        Process(this).processText(zwChild as ZWText,paraf,zwDefaultBodyFormat,fontMap,zDocBeanUtil)
                    }
                    else if(zwChild is ZWLineBreak){
                        // A line break inside a paragraph becomes a run with a plain break, unlike
                        // page and column breaks, which are queued.
                        val msChildRunBreak = MSRunBuilder().convertToMSRun()
                        msChildRunBreak.msRunChildNodes.add(MSBr())
                        paraf.paraChildren?.add(msChildRunBreak)
                    }
                    else if(zwChild is ZWFloatObj) {
                        val msRunFloat = MSPictBuilder().create()
                        // Only a text watermark or no watermark produces output. A float object
                        // with any other watermark value is dropped.
                        if (zwChild.style.wm_info == WatermarkInfo("text")) {
                            val msShape = MSWaterMarkBuilder().createTextWaterMark(zwChild,zwMetaSection,indice,zwDefaultBodyFormat)
                            msRunFloat.msPict?.setMsPictChildNode(arrayListOf(msShape))
                            paraf.paraChildren?.add(msRunFloat)
                        } else if (zwChild.style.wm_info == null) {
                            val msShape = MSShapeBuilder().createMSShape()
                            if(zwChild.style is ZWTextBoxStyle){
                                val msTextBoxPropertyFiller = MSTextBoxPropertyFiller(zwDefaultBodyFormat)
                                msTextBoxPropertyFiller.fillProps(zwChild.style as ZWTextBoxStyle,msShape,this,zDocBeanUtil,msRelationships,msWordDocument)
                            } else {
                                // For a float object that is an image, msPict is cleared so the
                                // shape below is never attached. The image itself goes into the
                                // paragraph through processImage, and the empty run is still
                                // appended.
                                msRunFloat.msPict = null
                                val process = Process(this)
                                val zwImage = MSFloatObjectFiller(zwLeaf).convertToImage(zwChild, zDocBeanUtil)
                                if (zwImage != null) {
                                    process.processImage(zwImage, zwImage.bytes, paraf, msRelationships, zwDefaultBodyFormat, msWordDocument)
                                    // This picks up the header relationships again after each
                                    // image is written.
                                    msWatermarkHeaderList = msWordDocument.headerRels
                                }
                            }
                            msRunFloat.msPict?.setMsPictChildNode(arrayListOf(msShape))
                            paraf.paraChildren?.add(msRunFloat)
                        }
                    }
                    else if(zwChild is ZWTab){
                        Process(this).processTab(zwChild,paraf)
                    }
                    else if(zwChild is ZWImage){

                        Process(this).processImage(zwChild, zwChild.bytes, paraf, msRelationships, zwDefaultBodyFormat, msWordDocument)
                        msWatermarkHeaderList = msWordDocument.headerRels

                    }
                    else if(zwChild is ZWUrlImage){

                        // A URL image is looked up by its src name. If no bytes are found, the
                        // image is left out without any output.
                        val imageByte = zDocBeanUtil.getImageByName(zwChild.style.src)

                        if(imageByte != null) {
                            Process(this).processImage(zwChild, imageByte, paraf, msRelationships, zwDefaultBodyFormat, msWordDocument)
                            msWatermarkHeaderList = msWordDocument.headerRels
                        }
                    }
                    else if(zwChild is ZWFieldCharacter){
                        when {
                            // Comments and footnotes detect their start by the char value.
                            // Endnotes, links, bookmarks and fields use the "fieldstart" or
                            // "fieldend" type instead.
                            zwChild.style.type == "comment" && zwChild.char == ZWFieldChar.start.value.toString() -> {
                                val process = Process(this@DocxExport)
                                val commentBuilder = MSCommentBuilder(this@DocxExport.fontMap)
                                // This is null when the id has no entry in the comment data. The
                                // start marker and comment builder still receive that null.
                                val zwCommentData = zwCommentJSON?.comments?.get(zwChild.style.id)
                                process.processCommentStart(zwChild, paraf, msCommentIdMap,commentBuilder,zwCommentData)
                                val comment = commentBuilder.createCommentData(zwCommentData,paraf, msCommentIdMap, this@DocxExport, zDocBeanUtil)
                                comment?.let { it1 -> msComments.comments.add(it1) }
                                zwCommentData?.let {
                                    // Only resolved comments get an extended entry.
                                    if(zwCommentData.isResolved) {
                                        val resolvedComment = commentBuilder.createCommentExtended(comment, zwCommentData, paraf, msCommentIdMap,this@DocxExport)
                                        resolvedComment?.let { it1 -> msCommentsExtended.msCommentEx.add(it1) }
                                    }
                                    if(zwCommentData.children.isNotEmpty())
                                        commentBuilder.processReplyComments(comment,zwCommentData,paraf, msCommentIdMap,this@DocxExport,zDocBeanUtil)
                                }
                            }
                            zwChild.style.type == "comment" && zwChild.char == ZWFieldChar.end.value.toString() -> {
                                val process = Process(this@DocxExport)
                                val commentBuilder = MSCommentBuilder(this@DocxExport.fontMap)
                                val zwCommentData = zwCommentJSON?.comments?.get(zwChild.style.id)
                                process.processCommentEnd(zwChild.style.id,paraf, msCommentIdMap,commentBuilder,zwCommentData)
                                zwCommentData?.let {
                                    // The end marker is written for the parent id and for every
                                    // reply not marked deleted. All of them close in this
                                    // paragraph, and each call is passed the parent's data.
                                    zwCommentData.children.forEach { id, comment ->
                                        if(!comment.deleted)
                                            process.processCommentEnd(id,paraf, msCommentIdMap,commentBuilder,zwCommentData)
                                    }
                                }
                            }
                            zwChild.style.type == "footnote" && zwChild.char == ZWFieldChar.start.value.toString() -> {
                                Process(this@DocxExport).processFootNote(zwChild,paraf,endNoteAndFootNoteReferenceList)
                            }
                            zwChild.style.type == "endnote" && zwChild.type == "fieldstart" -> {
                                Process(this@DocxExport).processEndNote(zwChild,paraf,endNoteAndFootNoteReferenceList)
                            }
                            zwChild.style.type == "link" && zwChild.type == "fieldstart" -> {
                                val msLinkBuilder = MSLinkBuilder()
                                val msLink = msLinkBuilder.convertToMSLink(zwChild, msRelationships)
                                // The runs between a link start and the next field character
                                // become the link text. The index advances with them so the outer
                                // loop skips them. For children [start, r1, r2, end] at index 0,
                                // this loop runs twice and leaves index at 2. The increment at the
                                // bottom then moves it to 3, the end marker. Every node in between
                                // is cast to ZWRun, so any other node type there throws.
                                var nextNode: DLLNode? = zwChild.next
                                // Runs up to the next field character form the link text and are consumed here
                                while (nextNode != null && nextNode !is ZWFieldCharacter) {
                                    val msRun =  MSRunBuilder().convertToMSRun()
                                    processHyperlinkRun(msRun, nextNode as ZWRun)
                                    msLink.msRun?.add(msRun)
                                    nextNode = (nextNode as ZWRun).next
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
                                // The child right after an autofield start is skipped along with
                                // it, so the outer loop never converts it.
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
                        val isDropCapStyle = ExportUtil().isDropCap(zwChild)
                        if(!isDropCapStyle){
                            val msShape = Process(this).processShape(zwChild,zwDefaultBodyFormat,zDocBeanUtil,msRelationships,msWordDocument,fontMap)
                            val msRun= MSPictBuilder().create()
                            msRun.msPict?.setMsPictChildNode(arrayListOf(msShape))
                            paraf.paraChildren?.add(msRun)
                        }else{
                            // A drop cap gets its own paragraph and is added to the parent at
                            // once. The current paragraph is added only after all its children, so
                            // the drop cap paragraph comes before it.
                            val createParagraph = parafBuilder.createParagraph()
                            MSDropCapBuilder(fontMap).create(createParagraph,zwChild,zwDefaultBodyFormat)
                            parentObj.msBodyChildNodes.add(createParagraph)
                        }
                    }
                    else if(zwChild is ZWGroupShape){
                        val msGroup = Process(this).processGroupShape(zwChild,zwDefaultBodyFormat,zDocBeanUtil,msRelationships,msWordDocument,fontMap)
                        val msRun= MSPictBuilder().create()
                        msRun.msPict?.setMsPictChildNode(arrayListOf(msGroup))
                        paraf.paraChildren?.add(msRun)
                    }
                    index++
                }
                // This is added after every child is converted, so paragraphs added directly to
                // parentObj above, such as drop caps, precede it.
                parentObj.msBodyChildNodes.add(paraf)
            }
            is ZWHorizontalRule -> {
                val paraBuilder = MSParaBuilder(fontMap)
                val paraf = paraBuilder.createParagraph()
            val msHrRun = MSPictBuilder().create()
            MSHorizontalRuleFiller(zwDefaultBodyFormat).convert(zwLeaf, msHrRun)
            paraf.paraChildren?.add(msHrRun)
            parentObj.msBodyChildNodes.add(paraf)
            }
            is ZWTable ->{
                val tableBuilder = MSTableBuilder(msStyles,this)
                // The table is built first because the theme conversion needs it. The returned
                // styles replace msStyles, so themes accumulate across tables.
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
                // Setting updateFields asks Word to refresh fields when the file opens, so the
                // table of figures gets filled in.
                msSettings.setUpdateFields(MSValue("on"))

                // With no children this is -1, and 0..-1 is an empty range.
                val size = zwLeaf.children.size - 1
                for (index in 0..size) {
                    val zwChild = zwLeaf.children[index]
                    // Entries are converted into the same parent, so they sit flat between the
                    // field start and the field end.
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
                // Setting updateFields asks Word to refresh fields when the file opens, so the
                // table of contents gets filled in.
                msSettings.setUpdateFields(MSValue("on"))

                val size = zwLeaf.children.size - 1
                for (index in 0..size) {
                    val zwChild = zwLeaf.children[index]
                    // Entries are converted into the same parent, between the field start and the
                    // field end. An empty list gives an empty range.
                    iterateZWNodes(parentObj, zwChild, msRelationships)
                }
                // Table Of content Field Building End
                msTocBuilder.convertToMSTOCEnd(parentObj)

            }
        }
    }
}

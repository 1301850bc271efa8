/*
 * Converts single nodes of the writer document tree into the Word model objects that a DOCX export
 * writes out. It covers text, tabs, shapes, group shapes, images, comment ranges, footnote and
 * endnote references, hyperlink field markers, header and footer sections, note parts, list
 * numbering and list-level text. Most methods build a run through a fresh builder and append it to
 * the given MSParagraph's children. The others fill section properties, or register a new entry in
 * the shared MSRelationships, under an id taken from getLatestRID before the entry is added. The
 * caller owns the mutable state: the paragraph, the relationships, the comment-id map and the
 * note-reference map. The caller also sets the call order, for example link start before link end
 * and comment start before comment end.
 */
package com.zoho.writer.conversion.docxExport.ProcessElements

import com.zoho.writer.conversion.docxExport.DocxExport
import com.zoho.writer.conversion.docxExport.MSConstant.LIST
import com.zoho.writer.conversion.docxExport.MSDocxConstruction.MSWDocumentDocxFile
import com.zoho.writer.conversion.docxExport.MSNodesBuilder.MSCommentBuilder
import com.zoho.writer.conversion.docxExport.MSNodesBuilder.MSDrawingBuilder
import com.zoho.writer.conversion.docxExport.MSNodesBuilder.MSEndNoteBuilder
import com.zoho.writer.conversion.docxExport.MSNodesBuilder.MSFootNoteBuilder
import com.zoho.writer.conversion.docxExport.MSNodesBuilder.MSGroupShapeBuilder
import com.zoho.writer.conversion.docxExport.MSNodesBuilder.MSHeaderFooterBuilder
import com.zoho.writer.conversion.docxExport.MSNodesBuilder.MSPictBuilder
import com.zoho.writer.conversion.docxExport.MSNodesBuilder.MSRunBuilder
import com.zoho.writer.conversion.docxExport.MSNodesBuilder.MSShapeBuilder
import com.zoho.writer.conversion.docxExport.MSNodesBuilder.MSTextBuilder
import com.zoho.writer.conversion.docxExport.MSNodesBuilder.MSWaterMarkBuilder
import com.zoho.writer.conversion.docxExport.PropertyFiller.MSEndFootNoteFiller
import com.zoho.writer.conversion.docxExport.PropertyFiller.MSFooterSectionFiller
import com.zoho.writer.conversion.docxExport.PropertyFiller.MSGroupShapeFiller
import com.zoho.writer.conversion.docxExport.PropertyFiller.MSHeaderSectionFiller
import com.zoho.writer.conversion.docxExport.PropertyFiller.MSShapePropertyFiller
import com.zoho.writer.conversion.docxExport.util.ZDocBeanUtil
import com.zoho.writer.conversion.mswModel.DocumentRels
import com.zoho.writer.conversion.mswModel.MSTypes
import com.zoho.writer.conversion.mswModel.word.MSCommentReference
import com.zoho.writer.conversion.mswModel.word.MSFooter
import com.zoho.writer.conversion.mswModel.word.MSGroup
import com.zoho.writer.conversion.mswModel.word.MSHeader
import com.zoho.writer.conversion.mswModel.word.MSLvl
import com.zoho.writer.conversion.mswModel.word.MSNumbering
import com.zoho.writer.conversion.mswModel.word.MSParagraph
import com.zoho.writer.conversion.mswModel.word.MSReference
import com.zoho.writer.conversion.mswModel.word.MSRunProperty
import com.zoho.writer.conversion.mswModel.word.MSSectPR
import com.zoho.writer.conversion.mswModel.word.MSShape
import com.zoho.writer.conversion.mswModel.word.MSStyles
import com.zoho.writer.conversion.mswModel.word.MSValue
import com.zoho.writer.conversion.mswModel.word._rels.MSRelationship
import com.zoho.writer.conversion.mswModel.word._rels.MSRelationships
import com.zoho.writer.conversion.utils.exportXmlConfig
import com.zoho.writer.conversion.utils.getLatestRID
import com.zoho.writer.conversion.utils.ImportUtils
import com.zoho.writer.docTree.nodes.Image
import com.zoho.writer.docTree.nodes.ZWFieldCharacter
import com.zoho.writer.docTree.nodes.ZWFooterSection
import com.zoho.writer.docTree.nodes.ZWGroupShape
import com.zoho.writer.docTree.nodes.ZWHeaderSection
import com.zoho.writer.docTree.nodes.ZWShape
import com.zoho.writer.docTree.nodes.ZWTab
import com.zoho.writer.docTree.nodes.ZWText
import com.zoho.writer.docTree.styles.WatermarkInfo
import com.zoho.writer.docTree.styles.bodyFormat.ZWDefaults
import com.zoho.writer.docTree.styles.comments.ZWComment
import kotlinx.serialization.decodeFromString

/**
 * Holds no per-call state; every method creates its builders and fillers anew, so calls depend
 * only on their arguments and on the shared objects passed in.
 */
class Process(docx: DocxExport) {
    /**
     * Read once from the export at construction and passed to every MSTextBuilder this class
     * creates.
     */
    val tracksIncluded = docx.tracksIncluded
    val msStyles = docx.msStyles

    /**
     * Delegates to MSTextBuilder, which writes into msPara and may add font data to fontMap, keyed
     * by name.
     */
    suspend fun processText(zwText: ZWText, msPara: MSParagraph, zwDefaultBodyFormat: ZWDefaults, fontMap: MutableMap<String, ByteArray>, zDocBeanUtil: ZDocBeanUtil) {
        val msTextBuilder = MSTextBuilder(tracksIncluded)
        msTextBuilder.convertToMSText(zwText, msPara, zwDefaultBodyFormat, fontMap, zDocBeanUtil)
    }

    fun processTab(zwTab: ZWTab, msPara: MSParagraph) {
        val msTextBuilder = MSTextBuilder(tracksIncluded)
        msTextBuilder.convertToMSTab(zwTab, msPara)
    }

    /**
     * Creates an empty MSShape and lets MSShapePropertyFiller fill it from the shape's shapeData,
     * passing false as the fourth argument. The filler also receives msRelationships and the docx
     * file, so filling may register parts or relationships.
     */
    suspend fun processShape(zwShape: ZWShape, zwDefaultBodyFormat: ZWDefaults, zDocBeanUtil: ZDocBeanUtil, msRelationships: MSRelationships, msWordDocxFile: MSWDocumentDocxFile, fontMap: MutableMap<String, ByteArray>): MSShape {
        val msShapeBuilder = MSShapeBuilder()
        val msShape = msShapeBuilder.createMSShape()
        val msShapePropertyFiller = MSShapePropertyFiller(zwDefaultBodyFormat, zDocBeanUtil, msRelationships, msWordDocxFile)
        msShapePropertyFiller.fillProps(msShape, zwShape.style.shapeData, false, zwShape, fontMap = fontMap)
        return msShape
    }

    /**
     * Works like processShape but builds an MSGroup; the filler gets the group node itself along
     * with its shapeData.
     */
    suspend fun processGroupShape(zwGroupShape: ZWGroupShape, zwDefaultBodyFormat: ZWDefaults, zDocBeanUtil: ZDocBeanUtil, msRelationships: MSRelationships, msWordDocxFile: MSWDocumentDocxFile, fontMap: MutableMap<String, ByteArray>): MSGroup {
        val msGroupShapeBuilder = MSGroupShapeBuilder()
        val msGroup = msGroupShapeBuilder.create()
        val msGroupFiller = MSGroupShapeFiller(zwDefaultBodyFormat, zDocBeanUtil, msRelationships, msWordDocxFile)
        msGroupFiller.fillProps(msGroup, zwGroupShape, zwGroupShape.style.shapeData, fontMap, false)
        return msGroup
    }

    /**
     * Appends a run to msPara right away, stores the image bytes, and then either links the image
     * as a picture watermark or puts a drawing in that run.
     */
    fun processImage(zwImage: Image, imageBytes: ByteArray,msPara: MSParagraph, msRelationships: MSRelationships, zwBody: ZWDefaults, msWordDocxFile: MSWDocumentDocxFile) {
        val msRunBuilder = MSRunBuilder()
        var msRun = msRunBuilder.convertToMSRun()
        val msWaterMarkBuilder = MSWaterMarkBuilder()
        val msDocument = MSWDocumentDocxFile()
        msPara.paraChildren?.add(msRun)

        // Read before any relationship is added here, so the drawing in the else branch refers to
        // the relationship added below under this same id.
        var latestMSRelationShipId = getLatestRID(msRelationships)
        var target = ImportUtils.getNormalizedImageName(zwImage.style.src)
        // The stored file name is the last path segment of the normalized target, e.g.
        // "media/a.png" gives "a.png".
        val imageName = target.substringAfterLast("/")
        var type = "http://schemas.openxmlformats.org/officeDocument/2006/relationships/image"
        // Empty bytes skip storing the file, but the relationship to the target is still created.
        if(imageBytes.isNotEmpty()) {
            msWordDocxFile.appendImage(imageName, imageBytes)
        }
        val imageRelationShip = MSRelationship(latestMSRelationShipId, target, type)
        // A picture watermark does not use this id; it gets its relationship below under the id
        // that the watermark builder returns.
        if(zwImage.style.wm_info != WatermarkInfo("picture")){
            msRelationships.msRelationship.add(imageRelationShip)
        }

        // For a picture watermark a separate pict run is built and appended after the run added
        // above; the watermark shape is written into its msPict.
        if(zwImage.style.wm_info == WatermarkInfo("picture")) {
            val msPictBuilder = MSPictBuilder()
            msRun = msPictBuilder.create()
            val relID = msWaterMarkBuilder.createImageWaterMark(zwImage, msRun.msPict!!, msRelationships)
            type = "http://schemas.openxmlformats.org/officeDocument/2006/relationships/image"
            val imageRelationship = MSRelationship(relID, target, type)
            msRelationships.msRelationship.add(imageRelationship)
            msPara.paraChildren?.add(msRun)
        } else {
            val msDrawingBuilder = MSDrawingBuilder()
            val msDrawing = msDrawingBuilder.createMSDrawing(zwImage,msPara, latestMSRelationShipId, zwBody)
            msRun.msDrawing = msDrawing
        }
    }

    /**
     * Adds a comment range start only when the comment exists; msCommentIdMap lets the end marker
     * resolve to the same Word id.
     */
    fun processCommentStart(zwFieldCharacter: ZWFieldCharacter, msPara: MSParagraph, msCommentIdMap: MutableMap<String, String>, msCommentBuilder: MSCommentBuilder,zwComment: ZWComment?) {
        if (zwComment != null) {
            // Creates the child list when it is missing, so the marker is never lost on a
            // paragraph without children.
            val paraChildren = msPara.paraChildren ?: mutableListOf()
            msPara.paraChildren = paraChildren
            val msCommentRangeStart = msCommentBuilder.createCommentRangeStart(zwFieldCharacter.style.id, msCommentIdMap)
            paraChildren.add(msCommentRangeStart)
        }
    }

    /**
     * Writes the range end, then a run styled "CommentReference" that carries the comment
     * reference mark. Nothing is written when zwComment is null.
     */
    fun processCommentEnd(zwCommentID: String, msPara: MSParagraph, msCommentIdMap: MutableMap<String, String>, msCommentBuilder: MSCommentBuilder,zwComment: ZWComment?) {
        if (zwComment != null) {
            val paraChildren = msPara.paraChildren ?: mutableListOf()
            msPara.paraChildren = paraChildren
            val msCommentRangeEnd = msCommentBuilder.createCommentRangeEnd(zwCommentID, msCommentIdMap)
            paraChildren.add(msCommentRangeEnd)
            val msRunBuilder = MSRunBuilder()
            val msRun = msRunBuilder.convertToMSRun()
            msRun.msRunProperty = MSRunProperty()
            var msRunProperty = msRun.msRunProperty!!
            msRunProperty.msRStyle = MSValue("CommentReference")
            msPara.paraChildren?.add(msRun)
            // Reuses the range end's id, so the reference mark and the range point to the same
            // comment.
            val msCommentReference = MSCommentReference(msCommentRangeEnd.msId)
            msRun.commentRef = msCommentReference
        }
    }

    /**
     * The run gets the "FootnoteReference" character style; the builder fills the reference from
     * the field character and records it in endNoteAndFootNoteReferenceList.
     */
    fun processFootNote(zwFieldCharacter: ZWFieldCharacter, msPara: MSParagraph, endNoteAndFootNoteReferenceList: MutableMap<String, String>){
        val msRunBuilder = MSRunBuilder()
        val msRun = msRunBuilder.convertToMSRun()
        val msRstyle = MSValue("FootnoteReference")
        msRun.msRunProperty = MSRunProperty(msRStyle = msRstyle)

        val msFootNoteBuilder = MSFootNoteBuilder()
        val msFootnoteReference = msFootNoteBuilder.createMSFootNoteRef(msRun,zwFieldCharacter, endNoteAndFootNoteReferenceList)
        msRun.footNoteRef = msFootnoteReference
        // Uses a safe call, so when paraChildren is null the run is not appended.
        msPara.paraChildren?.add(msRun)
    }

    /**
     * Mirrors processFootNote with the "EndnoteReference" style and an endnote reference.
     */
    fun processEndNote(zwFieldCharacter: ZWFieldCharacter, msPara: MSParagraph, endNoteAndFootNoteReferenceList: MutableMap<String, String>) {
        val msRunBuilder = MSRunBuilder()
        val msRun = msRunBuilder.convertToMSRun()
        val msRstyle = MSValue("EndnoteReference")
        msRun.msRunProperty = MSRunProperty(msRStyle = msRstyle)

        val msEndNoteBuilder = MSEndNoteBuilder()
        val msEndnoteReference = msEndNoteBuilder.createMSEndNoteRef(msRun,zwFieldCharacter, endNoteAndFootNoteReferenceList)
        msRun.endNoteRef = msEndnoteReference
        msPara.paraChildren?.add(msRun)
    }

    /**
     * Opens a complex field: one run holding a "begin" and then a "separate" field character. Runs
     * appended after this form the field's shown result, until processLinkEnd closes it.
     */
    fun processLinkStart(msPara: MSParagraph) {
        val msRunBuilder = MSRunBuilder()
        val msRun = msRunBuilder.convertToMSRun()
        var msFieldChar = msRunBuilder.convertToMSFieldChar("begin")
        msRun.msRunChildNodes = mutableListOf()
        msRun.msRunChildNodes?.add(msFieldChar)

        // "separate" must follow "begin" in the same child list; the order of the two adds sets
        // their order in the output.
        msFieldChar = msRunBuilder.convertToMSFieldChar("separate")
        msRun.msRunChildNodes?.add(msFieldChar)

        msPara.paraChildren?.add(msRun)
    }

    /**
     * Closes the field opened by processLinkStart with a run holding a single "end" field
     * character.
     */
    fun processLinkEnd(msPara: MSParagraph) {
        val msRunBuilder = MSRunBuilder()
        val msRun = msRunBuilder.convertToMSRun()
        val msFieldChar = msRunBuilder.convertToMSFieldChar("end")
        msRun.msRunChildNodes = mutableListOf()
        msRun.msRunChildNodes?.add(msFieldChar)
        msPara.paraChildren?.add(msRun)
    }

    /**
     * Adds a header reference to the section and builds the header part; both use the same
     * relationship id, so the reference resolves to that part.
     */
    fun processHeader(zwHeaderSection: ZWHeaderSection, msSectPR: MSSectPR, index: Int, msRelationships: MSRelationships,msTypes: MSTypes): MSHeader? {
        val msHeaderSectionFiller = MSHeaderSectionFiller()

        val msReference = msHeaderSectionFiller.convertToMSHeaderSectionProperty(zwHeaderSection.style)
        val latestMSRelationShipId = getLatestRID(msRelationships)
        val msRef = MSReference(latestMSRelationShipId , msReference.msType)
        // Creates the section's header-reference list if it is null, so each call adds one more
        // reference.
        val msHeaderRefList = msSectPR.msHeaderReference ?: mutableListOf()
        msHeaderRefList.add(msRef)
        msSectPR.msHeaderReference = msHeaderRefList

        val msHeaderFooterBuilder = MSHeaderFooterBuilder()
        val msHeader = msHeaderFooterBuilder.createMSHeader(latestMSRelationShipId, index,msRelationships,msTypes)

        return msHeader
    }

    /**
     * Mirrors processHeader for footers, filling msFooterReference and calling createMSFooter.
     */
    fun processFooter(zwFooterSection: ZWFooterSection, msSectPR: MSSectPR, index: Int, msRelationships: MSRelationships,msTypes: MSTypes): MSFooter? {
        val msFooterSectionFiller = MSFooterSectionFiller()

        val msReference = msFooterSectionFiller.convertToMSFooterSectionProperty(zwFooterSection.style)
        var latestMSRelationShipId = getLatestRID(msRelationships)
        val msRef = MSReference(latestMSRelationShipId , msReference.msType)
        val msFooterRefList = msSectPR.msFooterReference ?: mutableListOf()
        msFooterRefList.add(msRef)
        msSectPR.msFooterReference = msFooterRefList

        val msHeaderFooterBuilder = MSHeaderFooterBuilder()
        val msFooter = msHeaderFooterBuilder.createMSFooter(latestMSRelationShipId, index,msRelationships,msTypes)

        return msFooter
    }

    /**
     * Registers "footnotes.xml" as a footnotes relationship under the next id, then adds the
     * default footnote style properties to the given msStyles. The msStyles parameter shadows the
     * class field.
     */
    fun processFootNoteSection(msRelationships: MSRelationships, msStyles: MSStyles) {
        val latestMSRelationShipId = getLatestRID(msRelationships)
        val targetName = "footnotes.xml"
        val relation = DocumentRels.footNotes
        val msRelation = MSRelationship(latestMSRelationShipId, targetName, relation)
        val msRelationList = msRelationships.msRelationship
        msRelationList.add(msRelation)
        msRelationships.msRelationship = msRelationList
        val msEndFootNoteFiller = MSEndFootNoteFiller()
        msEndFootNoteFiller.addDefaultFootnoteProps(msStyles)
    }

    /**
     * Same as processFootNoteSection, but registers "endnotes.xml" with the endnotes relation type
     * and adds the endnote defaults.
     */
    fun processEndNoteSection(msRelationships: MSRelationships, msStyles: MSStyles) {
        val latestMSRelationShipId = getLatestRID(msRelationships)
        val targetName = "endnotes.xml"
        val relation = DocumentRels.endNotes
        val msRelation = MSRelationship(latestMSRelationShipId, targetName, relation)
        val msRelationList = msRelationships.msRelationship
        msRelationList.add(msRelation)
        msRelationships.msRelationship = msRelationList
        val msEndFootNoteFiller = MSEndFootNoteFiller()
        msEndFootNoteFiller.addDefaultEndnoteProps(msStyles)
    }

    /**
     * Looks up a stored numbering XML string by index and decodes it into MSNumbering with
     * exportXmlConfig. A null lookup result makes the !! throw.
     */
    fun processListType(i: Int): MSNumbering {
       val numXml = LIST.listType[i]
       return exportXmlConfig.decodeFromString<MSNumbering>(numXml!!)
    }

    /**
     * Replaces each control character U+0000 through U+0008 in curText with its mapped text from
     * LIST.listUnicode, always returning a non-null string.
     */
    fun processUnicode(curText: String, msLvl: MSLvl): String? {
        var res = curText
        val pattern1 = Regex("\u0000")
        val pattern2 = Regex("\u0001")
        val pattern3 = Regex("\u0002")
        val pattern4 = Regex("\u0003")
        val pattern5 = Regex("\u0004")
        val pattern6 = Regex("\u0005")
        val pattern7 = Regex("\u0006")
        val pattern8 = Regex("\u0007")
        // In a Kotlin string "\b" is the backspace character U+0008, so this pattern matches that
        // character, not a regex word boundary.
        val pattern9 = Regex("\b")

        // Each pattern's source string is the key into listUnicode. A missing key makes the !!
        // throw. Replacements run in order, so later patterns also see text that earlier ones
        // inserted.
        res = pattern1.replace(res, LIST.listUnicode[pattern1.pattern]!!)
        res = pattern2.replace(res, LIST.listUnicode[pattern2.pattern]!!)
        res = pattern3.replace(res, LIST.listUnicode[pattern3.pattern]!!)
        res = pattern4.replace(res, LIST.listUnicode[pattern4.pattern]!!)
        res = pattern5.replace(res, LIST.listUnicode[pattern5.pattern]!!)
        res = pattern6.replace(res, LIST.listUnicode[pattern6.pattern]!!)
        res = pattern7.replace(res, LIST.listUnicode[pattern7.pattern]!!)
        res = pattern8.replace(res, LIST.listUnicode[pattern8.pattern]!!)
        res = pattern9.replace(res, LIST.listUnicode[pattern9.pattern]!!)

        return res
    }


}

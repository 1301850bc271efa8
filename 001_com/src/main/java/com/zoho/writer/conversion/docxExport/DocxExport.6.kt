package com.zoho.writer.conversion.docxExport

import com.zoho.writer.conversion.docxExport.MSConstant.STYLE
import com.zoho.writer.conversion.docxExport.MSDocxConstruction.MSWDocumentDocxFile
import com.zoho.writer.conversion.docxExport.PropertyFiller.MSRunPropertyFiller
import com.zoho.writer.conversion.docxExport.ProcessElements.Process
import com.zoho.writer.conversion.mswModel.DocumentRels
import com.zoho.writer.conversion.mswModel.MSCommentsEx
import com.zoho.writer.conversion.mswModel.MSOverride
import com.zoho.writer.conversion.mswModel.MSTypes
import com.zoho.writer.conversion.mswModel.word.MSEndNotes
import com.zoho.writer.conversion.mswModel.word.MSFootNotes
import com.zoho.writer.conversion.mswModel.word.MSParagraphProperty
import com.zoho.writer.conversion.mswModel.word.MSRun
import com.zoho.writer.conversion.mswModel.word.MSStyles
import com.zoho.writer.conversion.mswModel.word.MST
import com.zoho.writer.conversion.mswModel.word.MSTabVal
import com.zoho.writer.conversion.mswModel.word.MSWComments
import com.zoho.writer.conversion.mswModel.word._rels.MSRelationship
import com.zoho.writer.conversion.mswModel.word._rels.MSRelationships
import com.zoho.writer.conversion.utils.getLatestRID
import com.zoho.writer.docTree.nodes.ZWFooterSection
import com.zoho.writer.docTree.nodes.ZWRun
import com.zoho.writer.docTree.nodes.ZWTab
import com.zoho.writer.docTree.nodes.ZWText
import com.zoho.writer.docTree.styles.bodyFormat.ZWDefaults
import com.zoho.writer.docTree.styles.comments.ZWComments
import com.zoho.writer.ds.ZWArrayList

/**
 * Parts, relationships and the footer counter accumulate across calls, so one instance serves one
 * document.
 */
class DocxExport {
    private var indice: Int = 1

    private var msWordDocument = MSWDocumentDocxFile()
    private var msRelationships = MSRelationships()

    private var zwDefaultBodyFormat = ZWDefaults()

    private var msFootNotes = MSFootNotes()
    private var msEndNotes = MSEndNotes()
    private var msComments = MSWComments()
    private var msCommentsExtended = MSCommentsEx()
    private var msStyles = MSStyles()
    private val msTypes = MSTypes()
    private var zwCommentJSON: ZWComments? = null
    private val fontMap: Map<String, ByteArray> = linkedMapOf()

    suspend fun iterateFooterSection(footerSectionList: ZWArrayList<ZWFooterSection>, rId: String, msParagraphProperty: MSParagraphProperty){
        for (zwFooterSection in footerSectionList) {
            if (zwFooterSection.style_2.sid == rId) {
                // Bumped before use so each matching footer gets its own number. Since the counter
                // starts at 1, the first footer is written as footer2.xml.
                indice++
                val msHeaderRelationships = MSRelationships()
                // The document-level relationships are passed in, while msHeaderRelationships
                // collects only this footer's own links. Requires msSectPR to be set on the
                // paragraph property.
                val msFooter = Process(this).processFooter(zwFooterSection, msParagraphProperty.msSectPR!!, indice, msRelationships, msTypes)
                val fileName = "footer$indice.xml"
                if (msFooter != null) {
                    processSectionChildren(msFooter, zwFooterSection, msHeaderRelationships)
                }
                // generate footer file
                msWordDocument.appendFooter(msFooter!!, fileName)
                // A relationships part is written for the footer only when it references
                // something, so no empty rels file is emitted.
                if(msHeaderRelationships.msRelationship.isNotEmpty()) {
                    msWordDocument.appendRelationships(msHeaderRelationships, fileName)
                }
            }
        }
    }

    fun addCommentsType() {
        if (msComments.comments.isNotEmpty()) {
            // Overrides are declared only for parts that have content, so the package never lists
            // a part type with no entries. If msOverride is null, nothing is added.
            msTypes.msOverride?.add(MSOverride("application/vnd.openxmlformats-officedocument.wordprocessingml.comments+xml", "/word/comments.xml"))
        }
        if (msCommentsExtended.msCommentEx.isNotEmpty()) {
            msTypes.msOverride?.add(MSOverride("application/vnd.openxmlformats-officedocument.wordprocessingml.commentsExtended+xml", "/word/commentsExtended.xml"))
        }
    }

    fun addEndFootNotesType() {
        if (msEndNotes.endNotes.isNotEmpty()) {
            msTypes.msOverride?.add(MSOverride("application/vnd.openxmlformats-officedocument.wordprocessingml.endnotes+xml", "/word/endnotes.xml"))
        }
        if (msFootNotes.footNotes.isNotEmpty()) {
            msTypes.msOverride?.add(MSOverride("application/vnd.openxmlformats-officedocument.wordprocessingml.footnotes+xml", "/word/footnotes.xml"))
        }
    }

    fun addCommentsInRels() {
        if (zwCommentJSON?.comments?.isNotEmpty() == true) {
            // The latest id is read again before each add, so comments and commentsExtended each
            // get their own relationship id.
            val commentRId = getLatestRID(msRelationships)
            msRelationships.msRelationship.add(MSRelationship(commentRId, "comments.xml", DocumentRels.comments))
        }
        if (msCommentsExtended.msCommentEx.isNotEmpty()) {
            val commentExtRId = getLatestRID(msRelationships)
            msRelationships.msRelationship.add(MSRelationship(commentExtRId, "commentsExtended.xml", DocumentRels.commentsExtended))
        }
    }

    fun processHyperlinkRun(msRun: MSRun, zwRun: ZWRun) {
        if (zwRun is ZWText) {
            msRun.msRunProperty = MSRunPropertyFiller().convertToMSRunProperty(zwRun.style, zwDefaultBodyFormat, fontMap)
            msRun.msRunChildNodes.add(MST(zwRun.text))
            // Looked up by styleId so the default hyperlink style is added once, however many
            // hyperlink runs there are.
            if (msStyles.msStyleList.none { it.styleId == STYLE.DEFAULT_HYPERLINK_STYLE.styleId}) msStyles.msStyleList.add(STYLE.DEFAULT_HYPERLINK_STYLE)
        } else if (zwRun is ZWTab) {
            // A tab replaces the run's children and leaves its run properties unset.
            msRun.msRunChildNodes = mutableListOf(MSTabVal())
        }
    }
}

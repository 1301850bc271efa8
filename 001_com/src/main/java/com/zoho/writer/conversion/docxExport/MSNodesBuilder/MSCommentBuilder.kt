/*
 * Turns document comments into Word comment model objects: comment range start and end markers,
 * comment bodies with formatted runs and hyperlinks, reference runs, replies and comment-extended
 * entries. The shared msCommentIdMap links all of these. createCommentData gives each comment the
 * next sequential id and records it. The range markers look up that id, or fall back to the id the
 * next registration would give. Replies are linked to their parent through the paraId of the
 * parent body's last paragraph, so a parent's data must be built before its replies or its
 * extended entry.
 */
package com.zoho.writer.conversion.docxExport.MSNodesBuilder

import com.zoho.writer.conversion.docxExport.DocxExport
import com.zoho.writer.conversion.docxExport.MSConstant.STYLE
import com.zoho.writer.conversion.docxExport.util.ExportUtil
import com.zoho.writer.conversion.docxExport.util.ZDocBeanUtil
import com.zoho.writer.conversion.mswModel.MSCommentEx
import com.zoho.writer.conversion.mswModel.word.MSCommentRangeEnd
import com.zoho.writer.conversion.mswModel.word.MSCommentRangeStart
import com.zoho.writer.conversion.mswModel.word.MSHyperLink
import com.zoho.writer.conversion.mswModel.word.MSParagraph
import com.zoho.writer.conversion.mswModel.word.MSParagraphProperty
import com.zoho.writer.conversion.mswModel.word.MSRunProperty
import com.zoho.writer.conversion.mswModel.word.MST
import com.zoho.writer.conversion.mswModel.word.MSUnderline
import com.zoho.writer.conversion.mswModel.word.MSValue
import com.zoho.writer.conversion.mswModel.word.MSWCommentData
import com.zoho.writer.conversion.mswModel.word.lastParaId
import com.zoho.writer.conversion.mswModel.word._rels.MSRelationship
import com.zoho.writer.conversion.utils.getLatestRID
import com.zoho.writer.docTree.styles.comments.ZWComment

class MSCommentBuilder(
    fonts: MutableMap<String, ByteArray>
) {
    /**
     * Passed to MSParaBuilder each time a comment body paragraph is created.
     */
    var fontMap: MutableMap<String, ByteArray> = fonts

    // Create comment range start for a comment ID with its corresponding MS comment ID
    fun createCommentRangeStart(zwCommentId: String, msCommentIdMap: Map<String, String>): MSCommentRangeStart {
        // The fallback is the id createCommentData would give next: with three ids already mapped,
        // an unmapped comment gets "4".
        val msCommentId = msCommentIdMap[zwCommentId] ?: (msCommentIdMap.size + 1).toString()
        return MSCommentRangeStart(id = msCommentId)
    }

    // Create comment range end for a comment ID with its corresponding MS comment ID
    fun createCommentRangeEnd(zwCommentId: String, msCommentIdMap: Map<String, String>): MSCommentRangeEnd {
        val msCommentId = msCommentIdMap[zwCommentId] ?: (msCommentIdMap.size + 1).toString()
        return MSCommentRangeEnd(msId = msCommentId)
    }

    // Create comment data object for a ZW comment with tracking the comment ID mapping
    suspend fun createCommentData(zwComment: ZWComment?, msParagraph: MSParagraph, msCommentIdMap: MutableMap<String, String>, docx: DocxExport, zDocBeanUtil: ZDocBeanUtil): MSWCommentData? {
        var msComment: MSWCommentData? = null
        // A missing comment produces no data and leaves the id map unchanged.
        if (zwComment == null) {
            return msComment
        }
        val zwCommentId = zwComment.id
        val zuid = zwComment.zuid
        val createdAt = zwComment.createdAt
        val exportUtil = ExportUtil()
        // Ids count up from the map size: with two entries this comment becomes "3". Storing the
        // id lets later range start and end lookups for the same comment find it.
        val msCommentId = (msCommentIdMap.size + 1).toString()
        msCommentIdMap[zwCommentId] = msCommentId
        var date:String?=null
        if (createdAt.toString().isNotEmpty()) {
            // Milliseconds are turned into a calendar string in the Asia/Kolkata time zone.
            date = exportUtil.milliSecondsToCalendar(createdAt, "Asia/Kolkata", null)
        }
        val authorName = zDocBeanUtil.getAuthorName(zuid)
        // Strips any double quotes around the name returned by getAuthorName.
        val author = authorName.trim('"')
        msComment = MSWCommentData(author = author, date = date!!, id = msCommentId)

        val msParaBuilder = MSParaBuilder(fontMap)
        // Every comment body is a single paragraph. Runs from all rich-text paragraphs below are
        // added to this one msPara.
        val msPara = msParaBuilder.createParagraph()
        // The random paraId is what lastParaId later reads to link replies and extended entries
        // to this comment.
        msPara.msParaId = exportUtil.createRandomHexaString()
        val msParaProp = MSParagraphProperty()
        // Gives the body Word's CommentText paragraph style.
        msParaProp.msPStyle = MSValue("CommentText")
        msPara.msParagraphProperty = msParaProp
        msComment?.nodes?.add(msPara)
        var msRunBuilder = MSRunBuilder()
        zwComment.richText?.paragraphs?.forEachIndexed { _, zwRichTextParagraph ->
            zwRichTextParagraph.textContents?.forEach { zwRichTextContent ->
                val msRun = msRunBuilder.convertToMSRun()
                val msText = MST()
                msText.msText = zwRichTextContent.text
                msRun.msRunChildNodes = mutableListOf()
                msRun.msRunChildNodes.add(msText)
                // If several link marks carry an href, the last one wins.
                var linkHref: String? = null
                zwRichTextContent.zwRichTextMark?.let { zwRichTextMarks ->
                    if(zwRichTextMarks.isNotEmpty()) {
                        // One property object collects every mark on the run. Unrecognised mark
                        // types are ignored, and an empty mark list leaves the run without
                        // properties.
                        val msRunProp = MSRunProperty()
                        zwRichTextMarks.forEach {
                            when (it.type) {
                                "underline" -> msRunProp.msUnderline =
                                    MSUnderline("single", null)

                                "strong" -> msRunProp.msBold = MSValue()
                                "highlight" -> msRunProp.msHighlight = MSValue("yellow");
                                "em" -> msRunProp.msItalics = MSValue()
                                "link" -> {
                                    val href = it.attrs?.href
                                    if(href != null) {
                                        linkHref = href
                                    }
                                    // The hyperlink character style is set even when the link mark
                                    // has no href. Such a run is then added as a plain run that
                                    // only looks like a link.
                                    msRunProp.msRStyle = MSValue(STYLE.HYPERLINK_STYLE)
                                }
                                "strikeThrough" -> msRunProp.msStrike = MSValue()
                            }
                        }
                        msRun.msRunProperty = msRunProp
                    }
                }
                if(linkHref != null) {
                    // The relationship goes into the comments part's own relationships, because
                    // the hyperlink lives inside a comment.
                    val rId = getLatestRID(docx.msCommentRels)
                    // TargetMode External marks the href as a URL outside the package rather than
                    // a part inside it.
                    docx.msCommentRels.msRelationship.add(MSRelationship(msId = rId, msTarget = linkHref, msType = "http://schemas.openxmlformats.org/officeDocument/2006/relationships/hyperlink", msTargetMap = "External"))
                    // The styled run is wrapped in a hyperlink element that points at the new
                    // relationship id.
                    val msHyperLink = MSHyperLink(msRID = rId, msRun = mutableListOf(msRun))
                    msPara.paraChildren?.add(msHyperLink)
                    // The default hyperlink style is added at most once, only when no style with
                    // that id is present yet.
                    if(docx.msStyles.msStyleList.none { it.styleId == STYLE.HYPERLINK_STYLE }) {
                        docx.msStyles.msStyleList.add(STYLE.DEFAULT_HYPERLINK_STYLE)
                    }
                }else{

                    msPara.paraChildren?.add(msRun)

                }
            }
        }
        return msComment
    }

    // Create a comment reference and add it to the given MSParagraph
    fun createCommentReference(msPara: MSParagraph) {
        val msRunBuilder = MSRunBuilder()
        val msRun = msRunBuilder.convertToMSRun()
        msPara.paraChildren!!.add(msRun)
        val msRunProp = MSRunProperty()
        msRun.msRunProperty = msRunProp
        msRunProp.msRStyle = MSValue("CommentReference")
    }

    // Add a comment range start for a reply and build the reply's comment data
    private suspend fun createReplyComment(childCommentId: String, zwComment: ZWComment, msParagraph: MSParagraph, msCommentIdMap: MutableMap<String, String>, docx: DocxExport, zDocBeanUtil: ZDocBeanUtil): MSWCommentData? {
        // For a reply not yet mapped, the fallback id matches the one createCommentData gives just
        // after: with five mapped ids both are "6".
        val msCommentRangeStart = createCommentRangeStart(childCommentId, msCommentIdMap)
       // Creates the child list when it is missing so the range start always has somewhere to go.
       var paraChildren = msParagraph.paraChildren ?: run { mutableListOf() }
       msParagraph.paraChildren = paraChildren
       paraChildren.add(msCommentRangeStart)
        return createCommentData(
            zwComment = zwComment,
            msParagraph = msParagraph,
            msCommentIdMap = msCommentIdMap,
            docx = docx,
            zDocBeanUtil = zDocBeanUtil
        )

    }

    // Add the non-deleted replies of a comment and link them to the parent comment's last paragraph
    suspend fun processReplyComments(msCommentData: MSWCommentData?, zwComment: ZWComment?, msParagraph: MSParagraph, msCommentIdMap: MutableMap<String, String>, docx: DocxExport, zDocBeanUtil: ZDocBeanUtil) {
        // Read once from the parent. If it is null, replies are still added but no parent link is
        // written.
        val commentParaId = msCommentData?.nodes?.lastParaId()
        if (zwComment != null) {
            zwComment.children?.forEach { (childCommentId, zwComment) ->
                if (!zwComment.deleted) {
                    val msChildComment = createReplyComment(childCommentId, zwComment, msParagraph, msCommentIdMap, docx, zDocBeanUtil)
                    if (msChildComment != null) {
                        val childCommentParaId = msChildComment.nodes.lastParaId()
                        // Each reply is added to the document's comment list as a separate
                        // comment.
                        docx.msComments.comments.add(msChildComment)
                        if (commentParaId != null  && childCommentParaId != null) {
                            // The reply's extended entry is marked not done and points at the
                            // parent's paragraph through paraIdParent.
                            val msCommentExtended = MSCommentEx(done = "0", paraId = childCommentParaId, paraIdParent = commentParaId)
                            docx.msCommentsExtended.msCommentEx.add(msCommentExtended)
                        }
                    }
                }
            }
        }
    }


    /**
     * Builds the extended entry for a top-level comment, keyed by the last paraId of its body. Its
     * done flag is "on" when the comment is resolved and "off" otherwise. When zwComment is null
     * the flag is not set. When the body has no paraId, the method returns null.
     */
    fun createCommentExtended(msCommentData: MSWCommentData?, zwComment: ZWComment?, msParagraph: MSParagraph,  msCommentIdMap: Map<String, String>, docx: DocxExport) : MSCommentEx? {
        val commentParaId = msCommentData?.nodes?.lastParaId()
        if (commentParaId != null) {
            val msCommentExtended = MSCommentEx(paraId = commentParaId)
            if(zwComment != null) {
                if (zwComment.isResolved) {
                    msCommentExtended.done = "on"
                } else {
                    msCommentExtended.done = "off"
                }
            }
            return msCommentExtended
        }
        return null
    }
}

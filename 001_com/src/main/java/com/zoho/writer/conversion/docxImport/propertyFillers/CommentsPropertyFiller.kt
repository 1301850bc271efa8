/*
 * Converts Word comments into the document's comment model and stores the result on
 * zwDocument.comments. processComments sends each Word comment through getCommentData, which
 * parses the comment body, joins its plain text and links it to a parent through the extended
 * comment data. getCommentsRichText turns that parsed body into styled rich text. Top-level
 * comments are keyed by id, and replies are attached to them only after every comment has been
 * read, so a reply that appears before its parent is still placed. zwDocument.commentIdMap is
 * shared state: getCommentData removes reply ids from it, and processComments uses it to find each
 * reply's base comment.
 */
package com.zoho.writer.conversion.docxImport.propertyFillers

import com.zoho.writer.conversion.DocxToZdocConversion
import com.zoho.writer.conversion.getRandomString
import com.zoho.writer.conversion.mswModel.MSCommentEx
import com.zoho.writer.conversion.mswModel.MSCommentsEx
import com.zoho.writer.conversion.mswModel.word.MSWCommentData
import com.zoho.writer.conversion.mswModel.word.MSWComments
import com.zoho.writer.conversion.mswModel.word.lastParaId
import com.zoho.writer.conversion.utils.msBooleanCheck
import com.zoho.writer.conversion.utils.msDateToZWDate
import com.zoho.writer.docTree.nodes.ZWDocument
import com.zoho.writer.docTree.nodes.ZWRoot
import com.zoho.writer.docTree.nodes.ZWText
import com.zoho.writer.docTree.styles.comments.ZWComment
import com.zoho.writer.docTree.styles.comments.ZWCommentRoot
import com.zoho.writer.docTree.styles.comments.ZWComments
import com.zoho.writer.docTree.styles.comments.ZWRichText
import com.zoho.writer.docTree.styles.comments.ZWRichTextContent
import com.zoho.writer.docTree.styles.comments.ZWRichTextMark
import com.zoho.writer.docTree.styles.comments.ZWRichTextParagraph
import com.zoho.writer.ds.ZWMap
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

class CommentsPropertyFiller(val docxToZDocConvObj:DocxToZdocConversion) {
    val zwDocument: ZWDocument = docxToZDocConvObj.getZWDocument()

    suspend fun processComments(
        msComments: MSWComments,
        msCommentsEx: MSCommentsEx?
    ) {
        val parentComments = ZWMap<String, ZWComment>()
        val replyComment = mutableListOf<ZWComment>()
        for (msComment in msComments.comments) {
            // The extended record is found by the last paragraph id of the comment body, and an
            // empty body looks it up with null.
            val msCommentEx =
                msCommentsEx?.getCommentExtended(if (msComment.nodes.isEmpty()) null else msComment.nodes.lastParaId())
            val zwComment = getCommentData(msComment, msCommentEx, msComments)
            zwComment?.let {
                // An empty parentId marks a top-level comment; any other value means a reply whose
                // base comment is resolved in the second loop.
                if (it.parentId.isEmpty()) {
                    parentComments.put(it.id, it)
                } else {
                    replyComment.add(it)
                }
            }
        }
        for (comment in replyComment) {
            // If the reply's parentId has no entry in commentIdMap, or maps to an id that is not a
            // top-level key, the reply is attached nowhere.
            val baseComment = parentComments[zwDocument.commentIdMap[comment.parentId]]
            if (baseComment != null) {
                // Each attached reply adds an action-1 entry with a new 10-character activity id
                // to its base comment's activity log.
                val activityLogJsonObject = buildJsonObject {
                    put("commentId", comment.id)
                    put("activityId", getRandomString(10))
                    put("time", comment.createdAt)
                    put("zuid", comment.zuid)
                    put("comment_sequence_number", comment.commentSequenceNumber)
                    put("action", 1)
                }
                baseComment.activityLog.add(activityLogJsonObject)
                // the reply's parent id is rewritten to the mapped paragraph id, if one exists
                baseComment.children[comment.id] =
                    comment.also { reply ->
                        zwDocument.commentIdMap[comment.parentId]?.let { paraId -> reply.parentId = paraId }
                    }

            }
        }
        // The count covers top-level comments only; replies live inside their base comment's
        // children.
        zwDocument.comments = ZWComments(parentComments, parentComments.size)
    }

    suspend fun getCommentData(
        msComment: MSWCommentData,
        msCommentEx: MSCommentEx?,
        mswComments: MSWComments
    ): ZWComment? {
        val zwCommentRoot = ZWCommentRoot()
        val commentWrapper = DocxToZdocConversion.Wrapper<ZWRoot>(zwCommentRoot)
        // The body nodes are parsed into zwCommentRoot through the wrapper, so both the text
        // gathering and getCommentsRichText read the same paragraphs.
        docxToZDocConvObj.parseMSChildrenNode(commentWrapper, msComment.nodes)

        var zuid: String
        // A missing or empty author is written back as "Guest", so fname below also gets "Guest".
        if (!msComment.author.isNullOrEmpty()) {
            zuid = zwDocument.getUserId(msComment.author!!)
        } else {
            msComment.author = "Guest"
            zuid = zwDocument.getUserId(msComment.author!!)

        }
        // Only ZWText children are joined, with no separator, so paragraphs "Hi" and "there" give
        // "Hithere".
        var commentText = ""
        zwCommentRoot.getAllParagraphs().forEach { zwRichTextParagraph ->
            zwRichTextParagraph.children.forEach { child ->
                when(child){
                    is ZWText -> {
                        commentText += child.text
                    }
                }
            }
        }
        val isResolved = msCommentEx?.done?.msBooleanCheck() ?: false
        // A comment with no text yields null, and processComments skips it.
        if (commentText.isEmpty()) return null
        val commentId = zwDocument.getCommentId(msComment.id)
        val lastParaId = msComment.nodes.lastParaId()
        val createdAt = msComment.date.msDateToZWDate(docxToZDocConvObj.getUserTimeZone())
        // commentSequenceNumber takes the Word id as an Int, so a non-numeric id throws
        // NumberFormatException here.
        val zwComment = ZWComment(
            id = commentId,
            text = commentText,
            zuid = zuid,
            createdAt = createdAt,
            fname = msComment.author,
            isResolved = isResolved,
            contentUpdatedAt = createdAt,
            commentSequenceNumber = msComment.id.toInt(),
            richText = getCommentsRichText(zwCommentRoot)
        )

        msCommentEx?.let {
            // The comment counts as a reply only when the extended record's paraId equals this
            // comment's last paragraph id and that record names a parent paragraph that resolves
            // to a comment id.
            if(lastParaId != null && lastParaId == it.paraId){
                it.paraIdParent?.let { parentParaId ->
                    mswComments.getCommentId(parentParaId)?.let { parentId ->
                        zwComment.parentId = parentId
                        // For a reply, the entry for its own Word id is dropped from commentIdMap.
                        zwDocument.commentIdMap.remove(msComment.id)
                    }
                }
            }
        }

        return zwComment
    }

    /**
     * Builds one rich paragraph per paragraph and one content item per text node, with marks taken
     * from the run style. A run with fw "bold" and td "underline line-through" gets bold,
     * underLine and strikeThrough.
     */
    fun getCommentsRichText(zwRoot: ZWRoot): ZWRichText{
        val paraList = zwRoot.getAllParagraphs()
        val paragraphs: MutableList<ZWRichTextParagraph> = mutableListOf()
            paraList.forEach { para  ->
                val contents: MutableList<ZWRichTextContent> = mutableListOf()
            para.zwTextNodes.forEach {text ->
                val marks: MutableList<ZWRichTextMark> = mutableListOf()
                if(text.style.bgc != null){
                    marks.add(ZWRichTextMark.highlight)
                }
                if(text.style.fw == "bold"){
                    marks.add(ZWRichTextMark.bold)
                }
                if(text.style.fs == "italic"){
                    marks.add(ZWRichTextMark.italic)
                }
                // The checks match substrings, so a combined decoration value can add both marks.
                text.style.td?.let {
                    if(it.contains("underline")){
                        marks.add(ZWRichTextMark.underLine)
                    }
                    if(it.contains("line-through")){
                        marks.add(ZWRichTextMark.strikeThrough)
                    }
                }
                val mark = ZWRichTextContent(marks, text.text)
                contents.add(mark)
            }
            paragraphs.add(ZWRichTextParagraph(contents))
        }
        return ZWRichText(paragraphs)
    }
}

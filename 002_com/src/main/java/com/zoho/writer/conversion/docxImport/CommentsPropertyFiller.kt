/*
 * Converts a Word document's comments into the editor's comment model and stores that model on the
 * conversion's document. processComments passes each source comment to getCommentData.
 * getCommentData parses the comment body into its own tree and resolves the author and ids. It
 * then flattens the plain text and builds rich text through getCommentsRichText. It also marks the
 * comment as a reply when the extended comment data links its last paragraph to a parent
 * paragraph. Top-level comments are then collected in a map and replies are attached under their
 * parents, both steps relying on the document's shared commentIdMap.
 */
package com.zoho.writer.conversion.docxImport

import com.zoho.writer.conversion.DocxToZdocConversion
import com.zoho.writer.conversion.getRandomString
import com.zoho.writer.conversion.msDateToZWDate
import com.zoho.writer.conversion.mswModel.MSCommentsEx
import com.zoho.writer.conversion.mswModel.word.MSWCommentData
import com.zoho.writer.conversion.mswModel.word.MSWComments
import com.zoho.writer.conversion.mswModel.word.getLastParaId
import com.zoho.writer.docTree.nodes.ZWDocument
import com.zoho.writer.docTree.nodes.ZWRoot
import com.zoho.writer.docTree.nodes.ZWText
import com.zoho.writer.docTree.styles.comments.ActivityLogValue
import com.zoho.writer.docTree.styles.comments.ZWComment
import com.zoho.writer.docTree.styles.comments.ZWCommentRoot
import com.zoho.writer.docTree.styles.comments.ZWComments
import com.zoho.writer.docTree.styles.comments.ZWRichText
import com.zoho.writer.docTree.styles.comments.ZWRichTextContent
import com.zoho.writer.docTree.styles.comments.ZWRichTextMark
import com.zoho.writer.docTree.styles.comments.ZWRichTextParagraph
import com.zoho.writer.ds.ZWMap

class CommentsPropertyFiller(val docxToZDocConvObj: DocxToZdocConversion) {

    /**
     * Fetched once at construction; getCommentData and processComments read and change its user
     * ids, comment ids and commentIdMap.
     */
    val zwDocument: ZWDocument = docxToZDocConvObj.getZWDocument()

    /**
     * Uses two passes so that a reply listed before its parent can still find it. A reply is
     * silently dropped when commentIdMap has no entry for its parentId or when the mapped id is
     * not a top-level comment.
     */
    suspend fun processComments(msComments: MSWComments, msCommentsEx: MSCommentsEx?) {
        val parentComments = ZWMap<String, ZWComment>()
        val replyComment = ArrayList<ZWComment>()

        msComments.comments.forEach {
            val comment = getCommentData(it, msCommentsEx, msComments)
            if (comment.parentId.isEmpty())
                parentComments[comment.id] = comment
            else
                replyComment.add(comment)
        }
        // The reply's parentId is a key of commentIdMap, the same map getCommentData removes
        // source ids from, and the mapped value is the parent's key in parentComments.
        replyComment.forEach { zwReplyComment ->
            parentComments[zwDocument.commentIdMap[zwReplyComment.parentId]]?.let { zwParentComment ->
                val activityLogValue = ActivityLogValue(
                    id = getRandomString(10),
                    commentId = zwReplyComment.id,
                    createdAt = zwReplyComment.createdAt,
                    commentSequenceNumber = zwReplyComment.commentSequenceNumber,
                    zuid = zwReplyComment.zuid
                )
                // Each attached reply adds one activity-log entry to its parent, with a fresh
                // random 10-character id plus the reply's id, time, sequence number and user.
                zwParentComment.activityLog.add(activityLogValue)
                // The reply is keyed by its own id. Its parentId is rewritten in place to the
                // mapped parent id when commentIdMap has one, and is otherwise left unchanged.
                zwParentComment.children.set(
                    zwReplyComment.id,
                    zwReplyComment.apply {
                        zwDocument.commentIdMap[parentId]?.let {
                            parentId = it
                        }
                    }
                )
            }
        }

        // size counts only top-level comments; replies are reachable only through their parents'
        // children.
        zwDocument.zwCommentJsonModel = ZWComments(
            map = parentComments,
            size = parentComments.size,
        )
    }

    suspend fun getCommentData(
        msComment: MSWCommentData,
        msCommentsEx: MSCommentsEx?,
        mswComments: MSWComments
    ): ZWComment {
        val commentRoot = ZWCommentRoot()
        // Parsing into a separate comment root lets text and formatting be read back as ZW nodes.
        docxToZDocConvObj.parseMSChildrenNode(commentRoot, msComment.nodes)

        val zuid: String
        // A null or empty author becomes "Guest". That name is written back to msComment so the
        // result's author matches the zuid.
        if (msComment.author.isNullOrEmpty().not()) {
            zuid = zwDocument.getUserId(msComment.author!!)
        } else {
            val name = "Guest"
            zuid = zwDocument.getUserId(name)
            msComment.author = name
        }

        val commentId = zwDocument.getCommentId(msComment.id)
        val lastParaId = getLastParaId(msComment.nodes)

        // The same time is reused as lastModifiedAt, since the source gives only one date.
        val createdAt = msDateToZWDate(msComment.date, docxToZDocConvObj.userTimeZone)

        // Paragraphs are joined with no separator, so "Hi" and "there" give "Hithere". Only direct
        // ZWText children of each paragraph count.
        var text = ""
        commentRoot.getAllParagraphs().forEach { paragraph ->
            paragraph.children.forEach { zwNode ->
                if (zwNode is ZWText) {
                    text += zwNode.text
                }
            }
        }

        // commentSequenceNumber parses the source id with toInt, so a non-numeric id throws
        // NumberFormatException here.
        val result = ZWComment(
            id = commentId,
            text = text,
            zuid = zuid,
            createdAt = createdAt,
            richText = getCommentsRichText(commentRoot),
            author = msComment.author,
            commentSequenceNumber = msComment.id.toInt(),
            lastModifiedAt = createdAt
        )
        // Only the extended entry whose paraId equals this comment's last paragraph id is used.
        // With no last paragraph id, every entry is skipped and the comment stays top-level. If
        // the entry's parent paragraph maps to a comment, the result becomes a reply and this
        // source id leaves commentIdMap.
        msCommentsEx?.msCommentEx?.forEach lit@{ msCommentEx ->
            if (lastParaId == null) {
                return@lit
            }
            if (lastParaId != msCommentEx.paraId) {
                return@lit
            }
            msCommentEx.paraIdParent?.let { paraIdParent ->
                mswComments.getCommentId(paraIdParent)?.let {
                    result.parentId = it
                    zwDocument.commentIdMap.remove(msComment.id)
                }
            }
        }

        return result
    }

    /**
     * Builds one rich-text paragraph per paragraph and one content per text node. Marks are added
     * in the fixed order highlight, bold, italic, underline, strike-through. For example, a node
     * with a background colour and decoration "underline line-through" gets [highlight, underLine,
     * strikeThrough].
     */
    fun getCommentsRichText(zwRoot: ZWRoot): ZWRichText {
        val allParagraphs = zwRoot.getAllParagraphs()
        val richTextParagraphs = ArrayList<ZWRichTextParagraph>()

        for (paragraph in allParagraphs) {
            val contents = ArrayList<ZWRichTextContent>()
            val textNodes = paragraph.getZWTextNodes()
            for (textNode in textNodes) {
                val marks = ArrayList<ZWRichTextMark>()
                // Any non-null background colour counts as a highlight.
                if (textNode.style.bgc != null) {
                    marks.add(ZWRichTextMark.highlight)
                }
                if (textNode.style.fw == "bold") {
                    marks.add(ZWRichTextMark.bold)
                }
                if (textNode.style.fs == "italic") {
                    marks.add(ZWRichTextMark.italic)
                }
                // Matching is by substring, so one decoration value can add both marks.
                textNode.style.td?.let {
                    if (it.contains("underline")) {
                        marks.add(ZWRichTextMark.underLine)
                    }
                    if (it.contains("line-through")) {
                        marks.add(ZWRichTextMark.strikeThrough)
                    }
                }
                contents.add(ZWRichTextContent(marks, textNode.text))
            }
            richTextParagraphs.add(ZWRichTextParagraph(contents))
        }
        return ZWRichText(richTextParagraphs)
    }
}

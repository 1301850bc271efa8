package com.zoho.writer.execCommand

import com.zoho.writer.docTree.ZRange
import com.zoho.writer.docTree.nodes.ZWDocument
import com.zoho.writer.docTree.nodes.ZWFieldCharacter
import com.zoho.writer.docTree.nodes.ZWParagraph
import com.zoho.writer.docTree.styles.ListLevel
import com.zoho.writer.docTree.styles.ListType
import com.zoho.writer.docTree.styles.comments.ZWComment
import com.zoho.writer.docTree.styles.comments.ZWComments
import com.zoho.writer.docTree.styles.comments.ZWRichText
import com.zoho.writer.ds.ZWArrayList
import com.zoho.writer.ds.ZWMap
import com.zoho.writer.ds.zwArrayListOf
import com.zoho.writer.opGen.ZWDocSDK
import com.zoho.writer.ops.zwDocOp.ZWDocOpCollection
import java.util.Locale

/**
 * Reads are answered from document, while every edit goes through sdkDoc and returns the changes
 * sdkDoc reports afterwards.
 */
class DocExecCommand(private val document: ZWDocument, private val sdkDoc: ZWDocSDK) : ExecCommand {

    override fun addReplyComment(
        parentId: String,
        text: String,
        time: Long,
        zuid: String,
        richtext: ZWRichText?
    ): ZWArrayList<com.zoho.writer.comment.CommentOp> {
        // A new CommentAPI is made for each call, bound to the acting zuid. Only the comment
        // changes are returned, not document ops.
        val commentsAPI = com.zoho.writer.comment.CommentAPI(zuid, sdkDoc)
        commentsAPI.addReply(parentId, text, time, richtext)
        return sdkDoc.getCommentChanges()
    }

    override fun editReplyComment(
        parentId: String,
        replyId: String,
        text: String,
        time: Long,
        zuid: String,
        richtext: ZWRichText?
    ): ZWArrayList<com.zoho.writer.comment.CommentOp> {
        val commentsAPI = com.zoho.writer.comment.CommentAPI(zuid, sdkDoc)
        commentsAPI.editReply(replyId, text, time, richtext)
        return sdkDoc.getCommentChanges()
    }

    override fun removeReplyComment(
        parentId: String,
        replyId: String,
        zuid: String
    ): ZWArrayList<com.zoho.writer.comment.CommentOp> {
        val commentsAPI = com.zoho.writer.comment.CommentAPI(zuid, sdkDoc)
        commentsAPI.removeReply(replyId)
        return sdkDoc.getCommentChanges()
    }

    override fun likeReplyComment(
        parentId: String,
        replyId: String,
        zuid: String
    ): ZWArrayList<com.zoho.writer.comment.CommentOp> {
        val commentsAPI = com.zoho.writer.comment.CommentAPI(zuid, sdkDoc)
        commentsAPI.likeReply(replyId)
        return sdkDoc.getCommentChanges()
    }

    override fun unlikeReplyComment(
        parentId: String,
        replyId: String,
        zuid: String
    ): ZWArrayList<com.zoho.writer.comment.CommentOp> {
        val commentsAPI = com.zoho.writer.comment.CommentAPI(zuid, sdkDoc)
        commentsAPI.unlikeReply(replyId)
        return sdkDoc.getCommentChanges()
    }

    override fun getComment(id: String): ZWComment? {
        return document.comments?.comments?.get(id)
    }

    override fun getAllComments(): ZWComments? {
        return document.comments
    }

    override fun filterComments(zuid: String, view: String?, author: String?): ZWComments? {
        // A null view means ALL.
        val viewStr = view ?: com.zoho.writer.comment.CommentView.ALL.toString()
        // With no comments at all, this returns null before the filter runs.
        val allComments = document.comments ?: return null

        // The match ignores case and uses Locale.ROOT, so "all" matches ALL under any default
        // locale. An unknown view name falls back to ALL instead of failing.
        val commentView = com.zoho.writer.comment.CommentView.entries.find {
            it.name == viewStr.uppercase(Locale.ROOT)
        } ?: com.zoho.writer.comment.CommentView.ALL

        val commentsAPI = com.zoho.writer.comment.CommentAPI(zuid, sdkDoc)
        val filteredCommentRanges = commentsAPI.filter(commentView, author)
        // The ids go into a set so each membership check below is a hash lookup.
        val filteredIds = filteredCommentRanges.map { it.id }.toSet()

        val filteredMap = ZWMap<String, ZWComment>()
        // This walks the document's own map, so only ids that exist there survive. Any id the
        // filter returns that is absent from the map is dropped.
        allComments.comments.forEach { (id, comment) ->
            if (filteredIds.contains(id)) {
                filteredMap.put(id, comment)
            }
        }

        // The filtered result keeps the document's sequence number rather than one based on the
        // smaller map.
        return ZWComments(filteredMap, allComments.commentSequenceNumber)
    }

    override fun applyDefaultList(paragraph: ZWParagraph, type: ListType): ZWDocOpCollection {
        // Finds the paragraph at the same absolute start in sdkDoc's tree, so the list edit lands
        // on the tree whose changes getChanges returns. If that node is missing or not a
        // paragraph, the caller's paragraph is used as is.
        val sdkParagraph = sdkDoc.document.getSDKNodeAtIndex(paragraph.absStart) as? ZWParagraph ?: paragraph
        ListOperation.applyDefaultList(sdkDoc.document, zwArrayListOf(sdkParagraph), type)
        return sdkDoc.getChanges()
    }

    /**
     * Collects paragraphs between range.start and range.end from sdkDoc's tree and applies the
     * list to all of them in one call.
     */
    override fun applyDefaultList(range: ZRange, type: ListType): ZWDocOpCollection {
        val paragraphs = ZWArrayList<ZWParagraph>()
        // Only nodes that really are ZWParagraph are kept. An empty range gives an empty list,
        // which is still passed on.
        sdkDoc.document.getNodesBetweenIndex("para", range.start, range.end).forEach {
            if (it is ZWParagraph) paragraphs.add(it)
        }
        ListOperation.applyDefaultList(sdkDoc.document, paragraphs, type)
        return sdkDoc.getChanges()
    }

    override fun applyDefaultOrderedList(paragraph: ZWParagraph): ZWDocOpCollection {
        return applyDefaultList(paragraph, ListType.orderedList)
    }

    override fun applyDefaultOrderedList(range: ZRange): ZWDocOpCollection {
        return applyDefaultList(range, ListType.orderedList)
    }

    override fun applyDefaultUnorderedList(paragraph: ZWParagraph): ZWDocOpCollection {
        return applyDefaultList(paragraph, ListType.unorderedList)
    }

    override fun applyDefaultUnorderedList(range: ZRange): ZWDocOpCollection {
        return applyDefaultList(range, ListType.unorderedList)
    }

    override fun applySymbolList(paragraph: ZWParagraph, symbol: String, level: ListLevel): ZWDocOpCollection {
        val sdkParagraph = sdkDoc.document.getSDKNodeAtIndex(paragraph.absStart) as? ZWParagraph ?: paragraph
        ListOperation.applySymbolList(sdkDoc.document, zwArrayListOf(sdkParagraph), symbol, level)
        return sdkDoc.getChanges()
    }

    override fun applySymbolList(range: ZRange, symbol: String, level: ListLevel): ZWDocOpCollection {
        val paragraphs = ZWArrayList<ZWParagraph>()
        sdkDoc.document.getNodesBetweenIndex("para", range.start, range.end).forEach {
            if (it is ZWParagraph) paragraphs.add(it)
        }
        ListOperation.applySymbolList(sdkDoc.document, paragraphs, symbol, level)
        return sdkDoc.getChanges()
    }

    override fun removeList(paragraph: ZWParagraph): ZWDocOpCollection {
        val sdkParagraph = sdkDoc.document.getSDKNodeAtIndex(paragraph.absStart) as? ZWParagraph ?: paragraph
        ListOperation.removeListProperties(sdkDoc.document, zwArrayListOf(sdkParagraph))
        return sdkDoc.getChanges()
    }

    override fun removeList(range: ZRange): ZWDocOpCollection {
        val paragraphs = ZWArrayList<ZWParagraph>()
        sdkDoc.document.getNodesBetweenIndex("para", range.start, range.end).forEach {
            if (it is ZWParagraph) paragraphs.add(it)
        }
        ListOperation.removeListProperties(sdkDoc.document, paragraphs)
        return sdkDoc.getChanges()
    }

    override fun changeListType(paragraph: ZWParagraph, type: ListType, startsWith: Int?, symbol: String?): ZWDocOpCollection {
        val sdkParagraph = sdkDoc.document.getSDKNodeAtIndex(paragraph.absStart) as? ZWParagraph ?: paragraph
        ListOperation.changeListType(sdkDoc.document, sdkParagraph, type, startsWith, symbol)
        return sdkDoc.getChanges()
    }

    override fun applyHeadingList(listType: Int): ZWDocOpCollection {
        ListOperation.applyHeadingList(sdkDoc.document, listType)
        return sdkDoc.getChanges()
    }

    override fun removeHeadingList(): ZWDocOpCollection {
        ListOperation.removeHeadingList(sdkDoc.document)
        return sdkDoc.getChanges()
    }

    private data class CaptionInfo(
        val paragraph: ZWParagraph,
        val captionField: ZWFieldCharacter,
        val captionLabel: String,
        val captionNumber: String,
        val captionText: String
    )
}

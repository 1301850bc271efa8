package com.zoho.writer.execCommand

import com.zoho.writer.comment.CommentAPI
import com.zoho.writer.comment.CommentOp
import com.zoho.writer.comment.CommentUtils
import com.zoho.writer.docTree.ZRange
import com.zoho.writer.docTree.nodes.ZWDocument
import com.zoho.writer.docTree.nodes.ZWFieldCharacter
import com.zoho.writer.docTree.nodes.ZWParagraph
import com.zoho.writer.docTree.nodes.ZWText
import com.zoho.writer.docTree.styles.ZWFieldStyle
import com.zoho.writer.docTree.styles.comments.ZWRichText
import com.zoho.writer.ds.ZWArrayList
import com.zoho.writer.find.ApiFindEngine
import com.zoho.writer.find.FindObjectType
import com.zoho.writer.find.TextMatchCriteria
import com.zoho.writer.opGen.ZWDocSDK
import com.zoho.writer.ops.zwDocOp.ZWDocOpCollection

class DocExecCommand(private val document: ZWDocument, private val sdkDoc: ZWDocSDK) : ExecCommand {
    override fun replaceAllParaChar(
        searchValue: String,
        replaceValue: String,
        textCriteria: TextMatchCriteria
    ): ZWDocOpCollection {
        // replaceValue is passed through as given, so it may itself carry "^p".
        return ApiFindEngine.replaceAllInDocument(sdkDoc, FindObjectType.TEXT, searchValue, replaceValue, textCriteria)
    }

    override fun replaceWithParaChar(searchValue: String, textCriteria: TextMatchCriteria): ZWDocOpCollection {
        // Only the first match is replaced. "^p" is passed as the replacement so the match becomes
        // the paragraph character.
        return ApiFindEngine.replaceFirstInDocument(sdkDoc, FindObjectType.TEXT, searchValue, "^p", textCriteria)
    }

    override fun replaceAllWithParaChar(searchValue: String, textCriteria: TextMatchCriteria): ZWDocOpCollection {
        return ApiFindEngine.replaceAllInDocument(sdkDoc, FindObjectType.TEXT, searchValue, "^p", textCriteria)
    }

    override fun createComment(
        docText: String,
        commentText: String,
        zuid: String,
        createdAt: Long,
        richtext: ZWRichText?
    ): CommentDocResult {

        // Only matches in paragraphs that belong to a content section are considered
        var findMatch = ApiFindEngine.findInDocument(sdkDoc.document, FindObjectType.TEXT, docText).filter {
            CommentUtils.isParaInContentSection(sdkDoc.document, it.key)
        }
        // Only the first paragraph that passes the filter is used, and only its first match, so
        // later occurrences of docText are never commented.
        findMatch.entries.firstOrNull()?.let { (paraId, matches) ->

            val dtPara = document.getTreeNodeById(paraId) ?: throw Error("Failed to find the text range for comment creation")

            val paraStart = dtPara.index

            val firstMatch = matches.firstOrNull() ?: throw Error("Failed to find the text range for comment creation")


            // Match offsets are relative to the paragraph, so they are shifted by the paragraph's
            // document index. For example, a paragraph at 120 with a match at 4..9 gives the range
            // 124..129.
            val range = ZRange(start = paraStart + firstMatch.start, end = paraStart + (firstMatch.end ?: 0), document = document)

            // The cast throws if add returns any op other than AddComment.
            val commentField = CommentAPI(zuid, sdkDoc).add(commentText, docText,createdAt,richtext) as CommentOp.AddComment

            val commentId = commentField.commentData.id

            val fieldStyle = ZWFieldStyle(id = commentId, fieldType = "comment")

            // The end marker is inserted before the start marker, so range.end is used before any
            // insertion at range.start could shift later offsets.
            createRangeEndChar(range, fieldStyle)
            createRangeStartChar(range, fieldStyle)

            val docOps = sdkDoc.changes
            val commentOps = sdkDoc.commentChanges
            return CommentDocResult(docOps, commentOps)

        } ?: throw Error("Failed to find the text range for comment creation")
    }

    override fun createComment(range: ZRange, text: String, zuid: String, createdAt: Long,richtext: ZWRichText?,resourceId:String,sessionId:String): CommentDocResult {


        val startNode = document.getSDKNodeAtIndex(range.start)

        val endNode = document.getSDKNodeAtIndex(range.end)

        // Both ends of the range must resolve to paragraph nodes. Any other position is rejected
        // before a comment record is created.
        if (startNode is ZWParagraph && endNode is ZWParagraph) {

            // Needs 0 <= start <= end <= contentString length, otherwise substring throws.
            val docText = document.contentString.substring(range.start, range.end)

            val commentField = CommentAPI(zuid, sdkDoc).add(text, docText,createdAt,richtext) as CommentOp.AddComment

            val commentId = commentField.commentData.id

            val fieldStyle = ZWFieldStyle(id = commentId, fieldType = "comment")

            createRangeEndChar(range, fieldStyle)
            createRangeStartChar(range, fieldStyle)

            val docOps = sdkDoc.changes
            val commentOps = sdkDoc.commentChanges
            // The resource and session ids are stamped on every op in commentChanges before they
            // are returned.
            commentOps.forEach { op ->
                op.setRid(resourceId)
                op.setSid(sessionId)
            }
            return CommentDocResult(docOps, commentOps)

        } else{
            throw Error("Cannot create comment at this position")
        }

    }

    override fun createComment(
        textNode: ZWText,
        text: String,
        zuid: String,
        createdAt: Long,
        richtext: ZWRichText?
    ): CommentDocResult {
        // Start and end are equal, so the comment is anchored at a single point at the text node's
        // start, not across its text.
        val range = ZRange(start = textNode.absStart, end = textNode.absStart, document = document)

        val docText = document.getContentBtwIndex(range.start,range.end)

        val commentField = CommentAPI(zuid, sdkDoc).add(text, docText,createdAt,richtext) as CommentOp.AddComment

        val commentId = commentField.commentData.id

        val fieldStyle = ZWFieldStyle(id = commentId, fieldType = "comment")

        // Same order as the other variants: end marker first, then start marker.
        createRangeEndChar(range, fieldStyle)
        createRangeStartChar(range, fieldStyle)

        // These doc ops are read and cleared here, unlike the other createComment variants, which
        // read changes without clearing.
        val docOps = sdkDoc.getAndClearChanges()
        val commentOps = sdkDoc.commentChanges
        return CommentDocResult(docOps, commentOps)
    }

    override fun removeComment(commentId: String, userZuid: String) : CommentDocResult {

        // Markers are collected first and removed afterwards, so the sections are not changed
        // while collectCommentMarkers walks them.
        val fieldNodesToRemove = mutableListOf<ZWFieldCharacter>()

        document.contentSections.forEach { section ->
            collectCommentMarkers(section, commentId, fieldNodesToRemove)
        }

        for (node in fieldNodesToRemove) {
            val parent = node.parent
            // Markers whose parent is not a paragraph are left in the tree.
            if (parent is ZWParagraph) {
                parent.remove(node)
            }
        }

        // The comment record is removed only after its markers are gone from the document.
        val commentApi = CommentAPI(userZuid, sdkDoc)
        commentApi.remove(commentId)

        sdkDoc.changes

        val docOps = sdkDoc.getAndClearChanges()
        val commentOps = sdkDoc.commentChanges
        return CommentDocResult(docOps, commentOps)
    }

    override fun editComment(id: String, text: String, time: Long, zuid: String, richtext: ZWRichText?) : ZWArrayList<CommentOp>{

        val commentApi = CommentAPI(zuid, sdkDoc)
        commentApi.edit(id, text, time, richtext)

        // Editing touches only the comment record, so only comment ops are returned and no doc
        // ops.
        return sdkDoc.commentChanges
    }

    override fun likeComment(id: String, zuid: String) : ZWArrayList<CommentOp>{
        val commentApi = CommentAPI(zuid, sdkDoc)
        commentApi.like(id)

        return sdkDoc.commentChanges
    }

    override fun unlikeComment(id: String, zuid: String) : ZWArrayList<CommentOp>{
        val commentApi = CommentAPI(zuid, sdkDoc)
        commentApi.unlike(id)

        return sdkDoc.commentChanges
    }

    override fun followComment(id: String, zuid: String) : ZWArrayList<CommentOp>{
        val commentApi = CommentAPI(zuid, sdkDoc)
        commentApi.follow(id)

        return sdkDoc.commentChanges
    }

    override fun unfollowComment(id: String, zuid: String) : ZWArrayList<CommentOp>{
        val commentApi = CommentAPI(zuid, sdkDoc)
        commentApi.unfollow(id)

        return sdkDoc.commentChanges
    }

    override fun resolveComment(id: String, time: Long, zuid: String): ZWArrayList<CommentOp> {
        val commentApi = CommentAPI(zuid, sdkDoc)
        commentApi.resolve(id,time)

        return sdkDoc.commentChanges
    }

    override fun reopenComment(id: String, time: Long, zuid: String) : ZWArrayList<CommentOp> {
        val commentApi = CommentAPI(zuid, sdkDoc)
        commentApi.reopen(id,time)

        return sdkDoc.commentChanges
    }

    override fun readComment(id: String, zuid: String) : ZWArrayList<CommentOp>{
        val commentApi = CommentAPI(zuid, sdkDoc)
        commentApi.read(id)

        return sdkDoc.commentChanges
    }

    override fun unreadComment(id: String, zuid: String): ZWArrayList<CommentOp> {
        val commentApi = CommentAPI(zuid, sdkDoc)
        commentApi.unread(id)

        return sdkDoc.commentChanges
    }

    override fun resolveAllUnresolvedComments(time: Long, zuid: String): ZWArrayList<CommentOp> {
        val commentApi = CommentAPI(zuid, sdkDoc)
        commentApi.resolveAllUnresolved(time)

        return sdkDoc.commentChanges
    }

    override fun deleteAllUnresolvedComments(userZuid: String): CommentDocResult {
        val commentAPI = CommentAPI(userZuid, sdkDoc)

        // The unresolved set is taken before deleteAllUnresolved, so each comment's id is still
        // available to find its markers.
        val commentsToDelete = commentAPI.all.filter { !it.isResolved }

        commentsToDelete.forEach { comment ->
            val fieldNodesToRemove = mutableListOf<ZWFieldCharacter>()
            document.contentSections.forEach { section ->
                collectCommentMarkers(section, comment.id, fieldNodesToRemove)
            }
            fieldNodesToRemove.forEach { node ->
                val parent = node.parent
                if (parent is ZWParagraph) {
                    parent.remove(node)
                }
            }
        }

        // Called after all markers of the selected comments are removed, so no marker is left
        // pointing at a deleted comment.
        commentAPI.deleteAllUnresolved()

        val docOps = sdkDoc.getAndClearChanges()
        val commentOps = sdkDoc.commentChanges
        return CommentDocResult(docOps, commentOps)
    }

    override fun deleteAllResolvedComments(userZuid: String): CommentDocResult {
        val commentAPI = CommentAPI(userZuid, sdkDoc)

        // Same steps as the unresolved case, with the resolved filter.
        val commentsToDelete = commentAPI.all.filter { it.isResolved }

        commentsToDelete.forEach { comment ->
            val fieldNodesToRemove = mutableListOf<ZWFieldCharacter>()
            document.contentSections.forEach { section ->
                collectCommentMarkers(section, comment.id, fieldNodesToRemove)
            }
            fieldNodesToRemove.forEach { node ->
                val parent = node.parent
                if (parent is ZWParagraph) {
                    parent.remove(node)
                }
            }
        }

        commentAPI.deleteAllResolved()

        val docOps = sdkDoc.getAndClearChanges()
        val commentOps = sdkDoc.commentChanges
        return CommentDocResult(docOps, commentOps)
    }

    override fun markAllCommentsAsRead(zuid: String): ZWArrayList<CommentOp> {
        val commentApi = CommentAPI(zuid, sdkDoc)
        commentApi.markAllAsRead()

        return sdkDoc.commentChanges
    }

    override fun markAllCommentsAsUnread(zuid: String): ZWArrayList<CommentOp> {
        val commentApi = CommentAPI(zuid, sdkDoc)
        commentApi.markAllAsUnread()

        return sdkDoc.commentChanges
    }

}

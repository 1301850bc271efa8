package com.zoho.writer.conversion.docImport

import com.zoho.writer.conversion.docImport.model.DocAnnotation
import com.zoho.writer.conversion.docImport.model.DocAnnotationData
import com.zoho.writer.conversion.docImport.parser.DocParser
import com.zoho.writer.docTree.nodes.ZWDocument
import com.zoho.writer.docTree.styles.comments.ZWComment
import com.zoho.writer.docTree.styles.comments.ZWComments
import com.zoho.writer.docTree.styles.comments.ZWRichText
import com.zoho.writer.docTree.styles.comments.ZWRichTextContent
import com.zoho.writer.docTree.styles.comments.ZWRichTextParagraph
import com.zoho.writer.ds.ZWMap

/**
 * Handles annotation (comment) building for DOC import.
 *
 * Reads the annotation data from the parser and creates ZWComment objects
 * with metadata (author, timestamp, text content).
 *
 * @property parser     The DocParser instance for annotation data.
 * @property zwDocument The ZWDocument for comment/user creation.
 * @property conversion The shared conversion state.
 */
class DocCommentHandler(
    private val parser: DocParser,
    private val zwDocument: ZWDocument,
    private val conversion: DocToZdocConversion
) {

    /**
     * Parses annotation data and builds ZWComment objects with metadata
     * (author, timestamp, text). The anchor positions and the range
     * start/end positions of each comment are recorded in the conversion state.
     */
    fun buildComments() {
        val data = parser.annotationData
        // With no annotations, the document's comments are left unchanged.
        if (data.annotations.isEmpty()) return

        val comments = ZWMap<String, ZWComment>()
        var seqCount = 0
        for (annotation in data.annotations) {
            seqCount++
            val authorName = annotation.authorName.ifEmpty { "Unknown" }
            val userId = zwDocument.getUserId(authorName)
            // The ID comes from the 1-based sequence number, so the third annotation requests the
            // comment ID for "3".
            val commentId = zwDocument.getCommentId(seqCount.toString())

            val rtc = ZWRichTextContent(text = annotation.text)
            val rtp = ZWRichTextParagraph(textContents = mutableListOf(rtc))
            val richText = ZWRichText(paragraphs = mutableListOf(rtp))

            val comment = ZWComment(
                id = commentId,
                text = annotation.text,
                zuid = userId,
                createdAt = annotation.createdAtMillis,
                fname = authorName,
                richText = richText,
                commentSequenceNumber = seqCount,
                contentUpdatedAt = annotation.createdAtMillis
            )
            comments[commentId] = comment

            conversion.annotationAnchorCPs.add(annotation.anchorCP)

            // Without an explicit range, the comment collapses onto its anchor: an anchor of 40
            // gives start 40 and end 40.
            val startCP = annotation.rangeStartCP ?: annotation.anchorCP
            val endCP = annotation.rangeEndCP ?: annotation.anchorCP
            // Several comments may share a start or end position; their IDs stay in annotation
            // order.
            conversion.commentRangeStartToIds.getOrPut(startCP) { mutableListOf() }.add(commentId)
            conversion.commentRangeEndToIds.getOrPut(endCP) { mutableListOf() }.add(commentId)
        }

        zwDocument.comments = ZWComments(comments, comments.size)
    }
}

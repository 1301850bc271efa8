package com.zoho.writer.conversion.documentConversion.zimport.dcModelToZwModel.converters

import com.zoho.writer.ZWDateTime
import com.zoho.writer.conversion.documentConversion.model.comment.DCComment
import com.zoho.writer.conversion.documentConversion.model.inline.DCCommentRangeEnd
import com.zoho.writer.conversion.documentConversion.model.inline.DCCommentRangeStart
import com.zoho.writer.conversion.documentConversion.model.inline.DCCommentReference
import com.zoho.writer.conversion.documentConversion.zimport.dcModelToZwModel.ZwEmitContext
import com.zoho.writer.docTree.nodes.ZWContentSection
import com.zoho.writer.docTree.nodes.ZWParagraph
import com.zoho.writer.docTree.nodes.ZWRoot
import com.zoho.writer.docTree.styles.ZWFieldType
import com.zoho.writer.docTree.styles.comments.ZWComment
import com.zoho.writer.docTree.styles.comments.ZWComments
import com.zoho.writer.docTree.styles.comments.ZWRichText
import com.zoho.writer.docTree.styles.comments.ZWRichTextContent
import com.zoho.writer.docTree.styles.comments.ZWRichTextMark
import com.zoho.writer.docTree.styles.comments.ZWRichTextParagraph
import kotlin.time.Instant

/**
 * Emits ZW comments ([com.zoho.writer.docTree.styles.comments.ZWComment] /
 * `ZWComments`) from the DC comment model. Plain and rich text are collected
 * from the comment body's parsed paragraphs.
 */
internal class ZwCommentConverter(private val ctx: ZwEmitContext) {

    private var savedSection: ZWContentSection? = null
    private var savedBlockParent: ZWRoot? = null
    private var savedParagraph: ZWParagraph? = null
    private var scratchSection: ZWContentSection? = null
    private var sequence: Int = 0

    /**
     * Borrows the emitter's parse cursor: saves it and points the section,
     * block parent and paragraph at a scratch section that collects the
     * comment body's paragraphs, which [end] gathers into the comment's
     * plain/rich text.
     */
    fun start(comment: DCComment): Boolean {
        savedSection = ctx.currentSection
        savedBlockParent = ctx.currentBlockParent
        savedParagraph = ctx.currentParagraph
        val scratch = ZWContentSection()
        scratchSection = scratch
        ctx.currentSection = scratch
        ctx.currentBlockParent = scratch
        // Cleared so the body's first paragraph is created inside the scratch section rather than
        // added to the paragraph being built in the document.
        ctx.currentParagraph = null
        return true
    }

    /**
     * Registers the comment in the document's comment store, keyed by the
     * registered comment id, holding the plain text, collected rich text,
     * author / date / done state, and the sequence number. Restores the
     * emitter's parse cursor.
     */
    fun end(comment: DCComment) {
        val scratch = scratchSection
        val store = ctx.zwDocument
        // Counts end calls on this converter, so the first comment gets sequence 1. A repeated id
        // still advances it.
        sequence++
        val id = store.getCommentId(comment.commentId)
        // A null or empty author becomes "Unknown" before the user id lookup, so the id and author
        // fields agree.
        val author = comment.author.takeUnless { it.isNullOrEmpty() } ?: "Unknown"
        val zuid = store.getUserId(author)
        val ts = parseIsoToEpochMillis(comment.date)
        // Without a matching start, scratch is null and the comment gets empty plain and rich
        // text.
        val plainText = scratch?.let { collectPlainText(it) } ?: ""
        val richText = scratch?.let { buildRichText(it) } ?: ZWRichText()
        // The comment model keeps no resolve time of its own, so a done comment carries only its
        // flag.
        val zcomment = ZWComment(
            id = id,
            text = plainText,
            zuid = zuid,
            createdAt = ts,
            fname = author,
            richText = richText,
            parentId = comment.parentId?.let { store.getCommentId(it) } ?: "",
            isResolved = comment.done,
            commentSequenceNumber = sequence
        )
        val existing = store.comments
        if (existing == null) {
            val record = ZWComments()
            record.comments[id] = zcomment
            record.commentSequenceNumber = record.comments.size
            store.comments = record
        } else {
            existing.comments[id] = zcomment
            // Overwriting an existing id does not grow the map, so this stays at the number of
            // distinct ids.
            existing.commentSequenceNumber = existing.comments.size
        }
        // Restore only after the scratch section has been read above. The saved fields hold one
        // level, so a start inside an open comment would overwrite the outer cursor.
        ctx.currentSection = savedSection
        ctx.currentBlockParent = savedBlockParent
        ctx.currentParagraph = savedParagraph
        scratchSection = null
        savedSection = null
        savedBlockParent = null
        savedParagraph = null
    }

    /** Body anchor: a comment field start. */
    fun rangeStart(marker: DCCommentRangeStart) {
        // Uses the same getCommentId mapping that end uses to key the comment store.
        ctx.paragraph.createFieldStart(ZWFieldType.comment, ctx.zwDocument.getCommentId(marker.commentId))
    }

    /** Body anchor: the matching comment field end. */
    fun rangeEnd(marker: DCCommentRangeEnd) {
        ctx.paragraph.createFieldEnd(ZWFieldType.comment, ctx.zwDocument.getCommentId(marker.commentId))
    }

    /**
     * Body anchor for point-comments (no start/end): a zero-width
     * field start-then-end pair pinning the comment to the
     * reference position.
     */
    fun reference(reference: DCCommentReference) {
        val id = ctx.zwDocument.getCommentId(reference.commentId)
        // Start before end gives an empty field at the reference point.
        ctx.paragraph.createFieldStart(ZWFieldType.comment, id)
        ctx.paragraph.createFieldEnd(ZWFieldType.comment, id)
    }

    /**
     * ISO-8601 → epoch milliseconds, falling back to the current time when
     * the value is absent or unparseable.
     */
    private fun parseIsoToEpochMillis(iso: String?): Long {
        // Both let and runCatching are inline, so this return exits the function with the parsed
        // value. A null or unparseable date falls through to the current time.
        iso?.let { raw -> runCatching { return Instant.parse(raw).toEpochMilliseconds() } }
        return ZWDateTime().getOriginalUTC().toLong()
    }

    /**
     * Concatenates the text of the comment body's parsed paragraphs.
     */
    private fun collectPlainText(section: ZWContentSection): String = buildString {
        section.allParagraphs.forEach { paragraph ->
            paragraph.zwTextNodes.forEach { text -> append(text.text) }
        }
    }

    /**
     * Converts the comment body's parsed paragraphs to the editor's
     * `ZWRichText` shape: per paragraph, per text run, the run's style flags
     * mapped to marks (`highlight` from a background color,
     * `bold` / `italic` from the font weight/style, `underLine` /
     * `strikeThrough` from the text decoration) as a `ZWRichTextContent`.
     */
    private fun buildRichText(section: ZWContentSection): ZWRichText =
        ZWRichText(section.allParagraphs.map { paragraph ->
            ZWRichTextParagraph(paragraph.zwTextNodes.map { zwText ->
                val marks = mutableListOf<ZWRichTextMark>()
                // Any background color, whatever its value, becomes a highlight.
                if (zwText.style.bgc != null) marks.add(ZWRichTextMark.highlight)
                // Only the exact string "bold" counts. Other weight values add no mark.
                if (zwText.style.fw == "bold") marks.add(ZWRichTextMark.bold)
                if (zwText.style.fs == "italic") marks.add(ZWRichTextMark.italic)
                zwText.style.td?.let { textDecoration ->
                    if ("underline" in textDecoration) marks.add(ZWRichTextMark.underLine)
                    if ("line-through" in textDecoration) marks.add(ZWRichTextMark.strikeThrough)
                }
                ZWRichTextContent(marks, zwText.text)
            }.toMutableList())
        }.toMutableList())
}

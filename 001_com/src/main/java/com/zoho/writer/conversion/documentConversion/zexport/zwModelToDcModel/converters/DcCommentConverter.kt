/*
 * Turns the ZW comment tree into DCComment entries on the emit context's document. populate walks
 * the top-level comments, and addComment recurses depth-first, adding each comment before its
 * replies. A shared set of seen ids emits each comment once, at its first visit. Comment text
 * comes from rich-text paragraphs and their marks, or else from the plain text.
 */
package com.zoho.writer.conversion.documentConversion.zexport.zwModelToDcModel.converters

import com.zoho.writer.conversion.documentConversion.model.block.DCParagraph
import com.zoho.writer.conversion.documentConversion.model.comment.DCComment
import com.zoho.writer.conversion.documentConversion.model.inline.DCRun
import com.zoho.writer.conversion.documentConversion.model.style.DCTextStyle
import com.zoho.writer.conversion.documentConversion.zexport.zwModelToDcModel.DcEmitContext
import com.zoho.writer.docTree.styles.comments.ZWComment
import com.zoho.writer.docTree.styles.comments.ZWRichTextContent

import kotlin.time.Instant

/**
 * Populates [DCDocument.comments] from the ZW comment tree.
 */
internal class DcCommentConverter(private val ctx: DcEmitContext) {

    /** Build a DCComment for every comment and reply in the ZW comment tree. */
    fun populate() {
        // A document without a comment tree adds nothing.
        val zw = ctx.zwDoc.comments ?: return
        // Top-level entries + recursively flatten replies.
        val seen = mutableSetOf<String>()
        for (top in zw.comments.values) {
            addComment(top, parentId = null, seen = seen)
        }
    }

    private fun addComment(zw: ZWComment, parentId: String?, seen: MutableSet<String>) {
        // Set.add returns false for an id already seen, so a repeated id is neither added nor
        // recursed into again.
        if (!seen.add(zw.id)) return
        val dc = DCComment(zw.id).apply {
            // A blank first name falls back to the name resolved from the zuid.
            author = zw.fname?.takeIf(String::isNotBlank) ?: ctx.resolveAuthorName(zw.zuid)
            done = zw.isResolved
            date = epochMillisToIso(zw.createdAt)
            // A non-empty stored parent id wins; otherwise the caller's id is used, which is null
            // for top-level comments.
            this.parentId = zw.parentId?.takeIf(String::isNotEmpty) ?: parentId
        }
        for (block in buildBlocks(zw)) dc.add(block)
        ctx.document.comments.add(dc)
        // Recurse into nested replies.
        for (reply in zw.children.values) addComment(reply, zw.id, seen)
    }

    private fun buildBlocks(zw: ZWComment): List<DCParagraph> {
        val rich = zw.richText
        // Null rich text or zero paragraphs falls back to one unstyled paragraph of the plain
        // text.
        if (rich != null && rich.paragraphs.isNotEmpty()) {
            return rich.paragraphs.map { paragraph ->
                DCParagraph().apply {
                    paragraph.textContents?.forEach { tc ->
                        val runStyle = styleFromMarks(tc)
                        // Null text becomes an empty run, and null contents leave the paragraph
                        // empty.
                        add(DCRun(tc.text ?: "", runStyle))
                    }
                }
            }
        }
        // Plain-text fallback.
        return listOf(DCParagraph().apply {
            add(DCRun(zw.text, DCTextStyle()))
        })
    }

    private fun styleFromMarks(content: ZWRichTextContent): DCTextStyle {
        val style = DCTextStyle()
        // Unmatched mark types are ignored.
        content.zwRichTextMark?.forEach { mark ->
            when (mark.type) {
                "underline" -> style.isUnderline(true)
                "strong" -> style.isBold(true)
                "em" -> style.isItalic(true)
                "strikeThrough" -> style.isStrikethrough(true)
            }
        }
        return style
    }

    private fun epochMillisToIso(millis: Long): String? {
        // Gives ISO-8601 text, e.g. 0 becomes 1970-01-01T00:00:00Z; any exception yields a null
        // date.
        return runCatching {
            Instant.fromEpochMilliseconds(millis).toString()
        }.getOrNull()
    }
}

package com.zoho.writer.conversion.documentConversion.zexport.zwModelToDcModel.converters

import com.zoho.writer.conversion.documentConversion.model.base.DCCompositeNode
import com.zoho.writer.conversion.documentConversion.model.base.DCNode
import com.zoho.writer.conversion.documentConversion.model.block.DCParagraph
import com.zoho.writer.conversion.documentConversion.model.inline.DCBookmark
import com.zoho.writer.conversion.documentConversion.model.inline.DCBookmarkMarker
import com.zoho.writer.conversion.documentConversion.model.inline.DCCommentRangeEnd
import com.zoho.writer.conversion.documentConversion.model.inline.DCCommentRangeStart
import com.zoho.writer.conversion.documentConversion.model.inline.DCCommentReference
import com.zoho.writer.conversion.documentConversion.model.inline.DCEndnoteReference
import com.zoho.writer.conversion.documentConversion.model.inline.DCFootnoteReference
import com.zoho.writer.conversion.documentConversion.model.inline.DCHyperlink
import com.zoho.writer.conversion.documentConversion.model.inline.DCImage
import com.zoho.writer.conversion.documentConversion.model.inline.DCLineBreak
import com.zoho.writer.conversion.documentConversion.model.inline.DCLinkType
import com.zoho.writer.conversion.documentConversion.model.inline.DCRun
import com.zoho.writer.conversion.documentConversion.model.inline.DCTab
import com.zoho.writer.conversion.documentConversion.model.style.DCImageType
import com.zoho.writer.conversion.documentConversion.model.value.DCLength
import com.zoho.writer.conversion.documentConversion.model.value.DCRevision
import com.zoho.writer.conversion.documentConversion.model.value.DCRevisionType
import com.zoho.writer.conversion.documentConversion.model.value.DCTabLeader
import com.zoho.writer.conversion.documentConversion.zexport.zwModelToDcModel.DcEmitContext
import com.zoho.writer.docTree.nodes.ZWAutoField
import com.zoho.writer.docTree.nodes.ZWBookmark
import com.zoho.writer.docTree.nodes.ZWCrossReferenceField
import com.zoho.writer.docTree.nodes.ZWEndFootNoteStyle
import com.zoho.writer.docTree.nodes.ZWFieldChar
import com.zoho.writer.docTree.nodes.ZWFieldCharacter
import com.zoho.writer.docTree.nodes.ZWFillableField
import com.zoho.writer.docTree.nodes.ZWFloatObj
import com.zoho.writer.docTree.nodes.ZWHyperLink
import com.zoho.writer.docTree.nodes.ZWImage
import com.zoho.writer.docTree.nodes.ZWLineBreak
import com.zoho.writer.docTree.nodes.ZWMergeField
import com.zoho.writer.docTree.nodes.ZWParagraph
import com.zoho.writer.docTree.nodes.ZWRangeEnd
import com.zoho.writer.docTree.nodes.ZWRangeStart
import com.zoho.writer.docTree.nodes.ZWShape
import com.zoho.writer.docTree.nodes.ZWShapeImage
import com.zoho.writer.docTree.nodes.ZWTab
import com.zoho.writer.docTree.nodes.ZWText
import com.zoho.writer.docTree.nodes.ZWTextBox
import com.zoho.writer.docTree.nodes.ZWUrlImage
import com.zoho.writer.docTree.styles.TCType
import com.zoho.writer.docTree.styles.ZWBookmarkStyle
import com.zoho.writer.docTree.styles.ZWFieldTextStyle
import com.zoho.writer.docTree.styles.ZWLinkTextStyle
import com.zoho.writer.docTree.styles.ZWLinkType
import com.zoho.writer.docTree.styles.ZWTCStyle

/**
 * Inline conversion for the ZW model → DC model export direction: paragraph
 * children, text runs, tabs, images, hyperlinks and comment ranges.
 *
 * Text, line breaks and tabs go into the open hyperlink when there is one,
 * otherwise into the paragraph itself.
 */
internal class DcInlineConverter(
    private val ctx: DcEmitContext,
) {
    // ── paragraph children ────────────────────────────────────────────────────

    fun convertParaChildren(zwPara: ZWParagraph, para: DCParagraph) {
        var openHyperlink: DCHyperlink? = null
        // Evaluated on every call, so runs follow whichever hyperlink is open at that point in the
        // loop.
        fun sink(): DCCompositeNode = openHyperlink ?: para
        /** field node whose value runs are being applied; null while no field is open. */
        var openField: DCNode? = null
        // Counts the tabs seen so far in this paragraph; the n-th ZWTab pairs with tab stop tps[n
        // - 1], e.g. the third tab reads tps[2].
        var tabIdx = 0
        for (node in zwPara.children) {
            when (node) {
                is ZWHyperLink -> when (node.type) {
                    "rangestart" -> openHyperlink = openHyperlink(node, para)
                    "rangeend"   -> openHyperlink = null
                }
                is ZWFieldCharacter -> {
                    val fs = node.style
                    when {
                        // Bookmark styles are matched before the comment type check; a null
                        // bookmark name is written as an empty string.
                        fs is ZWBookmarkStyle -> when (node.type) {
                            "fieldstart" -> para.add(DCBookmark(fs.id, fs.name ?: "", DCBookmarkMarker.START))
                            "fieldend"   -> para.add(DCBookmark(fs.id, fs.name ?: "", DCBookmarkMarker.END))
                        }
                        fs.type == "comment" -> when (node.type) {
                            "fieldstart" -> para.add(DCCommentRangeStart(fs.id))
                            "fieldend"   -> closeCommentRange(para, fs.id)
                        }
                        else -> when (node.type) {
                            "fieldstart" -> {
                                val dc = ctx.field.convertFieldStyle(fs)
                                // openField is set only when convertFieldStyle returns a node;
                                // otherwise text before the fieldend falls through to ordinary
                                // runs. It holds one field, so a later fieldstart replaces it and
                                // any fieldend clears it.
                                if (dc != null) { para.add(dc); openField = dc }
                            }
                            "fieldend" -> openField = null
                        }
                    }
                }
                is ZWBookmark -> para.add(
                    DCBookmark(node.style.id, node.name,
                        if (node.fieldChar == ZWFieldChar.start) DCBookmarkMarker.START else DCBookmarkMarker.END)
                )
                is ZWRangeStart -> if (node.style.type == "comment") para.add(DCCommentRangeStart(node.style.id))
                is ZWRangeEnd   -> if (node.style.type == "comment") closeCommentRange(para, node.style.id)
                is ZWText -> {
                    val ts = node.style
                    if (openField != null && ts !is ZWEndFootNoteStyle) {
                        // Inside an open field the text is applied as the field's
                        // value. Footnote markers still reach the footnote/endnote
                        // branch below.
                        ctx.field.applyFieldValue(openField!!, node)
                    } else if (ts is ZWEndFootNoteStyle) {
                        // Strips the "<cls>_" prefix, e.g. id "endnote_3" with cls "endnote" gives
                        // "3"; an id without that prefix is kept whole.
                        val noteId = ts.id.removePrefix("${ts.cls}_")
                        val anchorStyle = ctx.style.readTextStyle(ts)
                        // Any cls other than "endnote" is emitted as a footnote reference.
                        if (ts.cls == "endnote")
                            para.add(DCEndnoteReference(noteId).also { it.style = anchorStyle })
                        else
                            para.add(DCFootnoteReference(noteId).also { it.style = anchorStyle })
                    } else {
                        sink().add(convertText(node))
                    }
                }
                is ZWCrossReferenceField -> ctx.field.convertCrossReference(node)?.let { para.add(it) }
                is ZWMergeField          -> para.add(ctx.field.convertMergeField(node))
                is ZWFillableField       -> para.add(ctx.field.convertFormField(node))
                is ZWAutoField           -> ctx.field.convertAutoField(node)?.let { para.add(it) }
                is ZWFloatObj      -> ctx.drawing.convertFloatObj(node)?.let { para.add(it) }
                is ZWTextBox       -> para.add(ctx.drawing.convertTextBox(node))
                is ZWShape         -> para.add(ctx.drawing.convertShape(node))
                is ZWShapeImage    -> para.add(ctx.drawing.convertShapeImage(node))
                is ZWLineBreak     -> sink().add(DCLineBreak())
                is ZWTab           -> sink().add(convertTab(node, zwPara, tabIdx++))
                is ZWImage         -> para.add(convertEmbeddedImage(node))
                is ZWUrlImage      -> para.add(convertUrlImage(node))
                else               -> Unit
            }
        }
    }

    /**
     * Embed path: the image's bytes are handed to the document's media under
     * the source name (or a generated `img_<n>` name when the source is empty).
     * Dimensions converted CSS px→pt by [pxToLength].
     */
    private fun convertEmbeddedImage(zw: ZWImage): DCImage {
        val style = zw.style
        val bytes = zw.bytes
        val dc = if (bytes.isNotEmpty()) {
            // The generated name uses the current media count, e.g. 4 stored names gives "img_4";
            // the extension still comes from the empty source and so is "png".
            val name = style.src.ifEmpty { "img_${ctx.document.media.names.size}" }
            DCImage(ctx.document.media, bytes, name, imageExtension(style.src))
        } else {
            // An embedded image with no bytes: emit a source-only placeholder.
            DCImage("")
        }
        // A wid of 200 px becomes 150 pt; a zero or negative size leaves the dimension null.
        dc.width  = pxToLength(style.wid)
        dc.height = pxToLength(style.ht)
        ctx.drawing.readImageStyle(dc, style)
        return dc
    }

    private fun convertUrlImage(zw: ZWUrlImage): DCImage {
        val style = zw.style
        // Resolve the source's bytes; fall back to source only when none are found.
        val bytes = ctx.resolveMediaBytes(style.src)
        val dc = if (bytes != null) {
            DCImage(ctx.document.media, bytes, style.src, imageExtension(style.src))
        } else {
            DCImage(style.src)
        }
        dc.width  = pxToLength(style.wid)
        dc.height = pxToLength(style.ht)
        ctx.drawing.readImageStyle(dc, style)
        return dc
    }

    // ── comment ranges ────────────────────────────────────────────────────────

    /**
     * A range-end whose matching range-start is the previous child of the
     * paragraph is an empty range — emitted as a single
     * [DCCommentReference] marker at that position.
     */
    private fun closeCommentRange(para: DCParagraph, commentId: String) {
        // Only the paragraph's last child is checked, so a range start with anything after it,
        // even another marker, still closes with a DCCommentRangeEnd.
        val last = para.children.lastOrNull()
        if (last is DCCommentRangeStart && last.commentId == commentId) {
            // The start is removed before the reference is added, so the DCCommentReference takes
            // the start's position in the paragraph.
            para.removeChild(last)
            para.add(DCCommentReference(commentId))
        } else {
            para.add(DCCommentRangeEnd(commentId))
        }
    }

    // ── hyperlinks ────────────────────────────────────────────────────────────

    private fun openHyperlink(marker: ZWHyperLink, para: DCParagraph): DCHyperlink {
        val style = marker.style
        // A missing url becomes an empty target rather than null.
        val target = style.url ?: ""
        // DCLinkType decided by the `lnktype` value.
        val linkType = when (style.lnktype) {
            // lnktype is compared with the enum's value, so any unmatched or null lnktype is
            // treated as a plain URL.
            ZWLinkType.bookmark.value -> DCLinkType.BOOKMARK
            ZWLinkType.email.value    -> DCLinkType.EMAIL
            else                      -> DCLinkType.URL
        }
        val link = DCHyperlink(target, linkType)
        // Tooltip and target frame are kept when non-empty.
        style.tooltip?.ifEmpty { null }?.let { link.tooltip     = it }
        style.target?.ifEmpty  { null }?.let { link.targetFrame = it }
        if (linkType == DCLinkType.BOOKMARK)
            // "#intro" gives anchor "intro"; a bare "#" or an empty target leaves the anchor null.
            link.anchor = target.removePrefix("#").ifEmpty { null }
        // The hyperlink is added to the paragraph when its start marker is met; later text, line
        // breaks and tabs are placed inside it through sink() until the rangeend.
        para.add(link)
        return link
    }

    // ── tabs ──────────────────────────────────────────────────────────────────

    /**
     * Tab advance + target point.
     * - `position` from the tab width (when positive); else from the aligned
     *   stop's point.
     * - `leader` from the tab itself first, then the paired stop.
     */
    private fun convertTab(zw: ZWTab, zwPara: ZWParagraph, tabIdx: Int): DCTab {
        val tab = DCTab()
        // With more tabs than stops, getOrNull gives null, so that tab gets no fallback leader or
        // position. A width of 48 px becomes 48 * 72 / 96 = 36 pt.
        val stop = zwPara.style.tps?.getOrNull(tabIdx)
        (zw.style.leader ?: stop?.leader)?.let { tab.leader = toDcTabLeader(it) }
        // A `width` of 0 is treated as absent; fall back to the aligned stop's point.
        tab.position = zw.style.width?.takeIf { it > 0f }
            ?.let { DCLength(it * 72.0 / 96.0) }
            ?: stop?.let { DCLength(ctx.exportUtil.toPoint(it.point)) }
        return tab
    }

    /** Leader ordinal → [DCTabLeader]; unknown values → NONE. */
    private fun toDcTabLeader(leader: Int): DCTabLeader = when (leader) {
        1 -> DCTabLeader.DOT
        2 -> DCTabLeader.HYPHEN
        3 -> DCTabLeader.UNDERSCORE
        else -> DCTabLeader.NONE
    }

    // ── image helpers ─────────────────────────────────────────────────────────

    private fun imageExtension(src: String): String {
        // "photo.JPG" gives "jpg"; a source with no dot, or an extension DCImageType does not
        // know, falls back to "png".
        val ext = src.substringAfterLast('.', "").lowercase()
        return if (DCImageType.fromExtension(ext) != null) ext else "png"
    }

    /** Wire dimension is CSS px → final-IR [DCLength] pt; 0 → null (unset). */
    private fun pxToLength(px: Float): DCLength? =
        if (px > 0f) DCLength(px * 72.0 / 96.0) else null

    // ── text runs ─────────────────────────────────────────────────────────────

    /** Folds the text style, link, heading char level and TC marks onto a [DCRun]. */
    fun convertText(zwText: ZWText): DCRun {
        val s = zwText.style
        val dcRun = DCRun(zwText.text, ctx.style.readTextStyle(s))

        s.url?.let { url ->
            dcRun.style.linkUrl(url)
            // lnktype 2 marks a bookmark link.
            val isBookmarkLink = (s is ZWLinkTextStyle && s.lnktype == 2) ||
                (s is ZWFieldTextStyle && s.lnktype == 2)
            dcRun.style.linkType(if (isBookmarkLink) DCLinkType.BOOKMARK else DCLinkType.URL)
        }
        // Character styles other than Heading1Char to Heading6Char leave the heading level unset.
        s.char_sty?.let { cs ->
            when (cs) {
                "Heading1Char" -> dcRun.style.headingCharLevel(1)
                "Heading2Char" -> dcRun.style.headingCharLevel(2)
                "Heading3Char" -> dcRun.style.headingCharLevel(3)
                "Heading4Char" -> dcRun.style.headingCharLevel(4)
                "Heading5Char" -> dcRun.style.headingCharLevel(5)
                "Heading6Char" -> dcRun.style.headingCharLevel(6)
            }
        }

        // Convert TC (track-changes) marks into revisions; an empty list is not set.
        s.tc?.mapNotNull { tcStyle ->
            if (tcStyle !is ZWTCStyle) return@mapNotNull null
            // Only insert and delete actions become revisions; any other TC action is dropped from
            // the list.
            val type = when (tcStyle.action) {
                TCType.ins -> DCRevisionType.INSERT
                TCType.del -> DCRevisionType.DELETE
                else -> return@mapNotNull null
            }
            // An unresolved author becomes an empty string, and a time of 0 is stored as a null
            // date.
            DCRevision(
                type   = type,
                author = ctx.resolveAuthorName(tcStyle.zuid) ?: "",
                timestampEpochMillis = tcStyle.time.takeIf { it != 0L },
            )
        }?.takeIf { it.isNotEmpty() }?.let { dcRun.style.revisions(it) }

        return dcRun
    }
}

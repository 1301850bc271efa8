/*
 * Converts the writer's document-tree paragraphs, tables of contents, horizontal rules and their
 * inline children into ODT model nodes for export. convert registers a paragraph style through
 * export.styleCollector, taking any pending master page and break from
 * export.headerFooterConverter, then walks the children in convertInlineChildren. That walk sends
 * each child to the text, bookmark, field, comment or note converter, and groups tracked-change
 * runs according to export.tracksIncluded. Note bodies and TOC entries call back into convert, so
 * every paragraph conversion registers styles and takes pending header/footer state. Calls
 * therefore need to follow document order, because pending state goes to whichever paragraph is
 * converted next.
 */
package com.zoho.writer.conversion.odtExport.converters

import com.zoho.writer.conversion.odtExport.OdtExport
import com.zoho.writer.conversion.odtExport.TrackChangeCollector
import com.zoho.writer.conversion.odtExport.HD_TO_ODT_STYLE_NAME
import com.zoho.writer.conversion.odtExport.resolveZwFont
import com.zoho.writer.conversion.odtExport.toOdtParagraphProperties
import com.zoho.writer.conversion.odtExport.toOdtTextProperties
import com.zoho.writer.conversion.odtImport.model.OdtAnnotation
import com.zoho.writer.conversion.odtImport.model.OdtAnnotationEnd
import com.zoho.writer.conversion.odtImport.model.OdtBodyChildNode
import com.zoho.writer.conversion.odtImport.model.OdtBookmarkEnd
import com.zoho.writer.conversion.odtImport.model.OdtBookmarkStart
import com.zoho.writer.conversion.odtImport.model.OdtChangeEnd
import com.zoho.writer.conversion.odtImport.model.OdtChangeMarker
import com.zoho.writer.conversion.odtImport.model.OdtChangeStart
import com.zoho.writer.conversion.odtImport.model.OdtDcText
import com.zoho.writer.conversion.odtImport.model.OdtFileNameField
import com.zoho.writer.conversion.odtImport.model.OdtHeading
import com.zoho.writer.conversion.odtImport.model.OdtHyperlink
import com.zoho.writer.conversion.odtImport.model.OdtIndexBody
import com.zoho.writer.conversion.odtImport.model.OdtIndexEntryChapter
import com.zoho.writer.conversion.odtImport.model.OdtIndexEntryLinkEnd
import com.zoho.writer.conversion.odtImport.model.OdtIndexEntryLinkStart
import com.zoho.writer.conversion.odtImport.model.OdtIndexEntryPageNumber
import com.zoho.writer.conversion.odtImport.model.OdtIndexEntryTabStop
import com.zoho.writer.conversion.odtImport.model.OdtIndexEntryText
import com.zoho.writer.conversion.odtImport.model.OdtIndexTitle
import com.zoho.writer.conversion.odtImport.model.OdtInlineNode
import com.zoho.writer.conversion.odtImport.model.OdtLineBreak
import com.zoho.writer.conversion.odtImport.model.OdtNote
import com.zoho.writer.conversion.odtImport.model.OdtNoteBody
import com.zoho.writer.conversion.odtImport.model.OdtNoteBodyChild
import com.zoho.writer.conversion.odtImport.model.OdtNoteCitation
import com.zoho.writer.conversion.odtImport.model.OdtPageCountField
import com.zoho.writer.conversion.odtImport.model.OdtPageNumberField
import com.zoho.writer.conversion.odtImport.model.OdtParagraph
import com.zoho.writer.conversion.odtImport.model.OdtParagraphProperties
import com.zoho.writer.conversion.odtImport.model.OdtSpan
import com.zoho.writer.conversion.odtImport.model.OdtTab
import com.zoho.writer.conversion.odtImport.model.OdtTableOfContent
import com.zoho.writer.conversion.odtImport.model.OdtTextContent
import com.zoho.writer.conversion.odtImport.model.OdtTextProperties
import com.zoho.writer.conversion.odtImport.model.OdtTocEntryNode
import com.zoho.writer.conversion.odtImport.model.OdtTocEntryTemplate
import com.zoho.writer.conversion.odtImport.model.OdtTocSource
import com.zoho.writer.docTree.nodes.ZWBookmark
import com.zoho.writer.docTree.nodes.ZWFieldChar
import com.zoho.writer.docTree.nodes.ZWFieldCharacter
import com.zoho.writer.docTree.nodes.ZWFloatObj
import com.zoho.writer.docTree.nodes.ZWHyperLink
import com.zoho.writer.docTree.nodes.ZWImage
import com.zoho.writer.docTree.nodes.ZWLineBreak
import com.zoho.writer.docTree.nodes.ZWParagraph
import com.zoho.writer.docTree.nodes.ZWRangeEnd
import com.zoho.writer.docTree.nodes.ZWTab
import com.zoho.writer.docTree.nodes.ZWText
import com.zoho.writer.docTree.nodes.ZWToc
import com.zoho.writer.docTree.nodes.ZWUrlImage
import com.zoho.writer.docTree.styles.TCType
import com.zoho.writer.docTree.styles.ZWAutoDocNameStyle
import com.zoho.writer.docTree.styles.ZWAutoFieldPageNoCountStyle
import com.zoho.writer.docTree.styles.ZWAutoFieldPageNoStyle
import com.zoho.writer.docTree.styles.ZWBookmarkStyle
import com.zoho.writer.docTree.styles.ZWLinkStyle
import com.zoho.writer.docTree.styles.ZWLinkType
import com.zoho.writer.docTree.styles.ZWListParaStyle
import com.zoho.writer.docTree.styles.ZWParaStyle
import com.zoho.writer.docTree.styles.ZWTCStyle
import com.zoho.writer.docTree.styles.bodyFormat.ZWTheme
import com.zoho.writer.docTree.styles.comments.ZWComment
import com.zoho.writer.docTree.styles.comments.ZWRichText
import com.zoho.writer.ds.ZWArrayList

/**
 * Text runs go through one OdtRunConverter built on the same export, so runs and paragraphs
 * register into the same style collector.
 */
class OdtParagraphConverter(private val export: OdtExport) {
    private val runConverter = OdtRunConverter(export)

    /**
     * Read from the document on every access and may be null; it is passed to every property and
     * font resolver so theme-based values can be resolved.
     */
    private val theme: ZWTheme?
        get() = export.zwDocument.style.theme

    /**
     * Convert ZWParagraph + its ZW children into OdtHeading or OdtParagraph.
     */
    fun convert(para: ZWParagraph, listStyleName: String? = null): OdtBodyChildNode {
        val zwStyle  = para.style
        // Only levels 1 to 9 produce a heading; any other hd value leaves hdLevel null and the
        // paragraph is emitted as a plain OdtParagraph.
        val hdLevel  = zwStyle.hd?.takeIf { it in 1..9 }
        // The parent style comes from the hd map even when the level is out of range, and falls
        // back to "Normal" when hd is null or the map has no entry for it.
        val parent   = zwStyle.hd?.let { HD_TO_ODT_STYLE_NAME[it] } ?: "Normal"

        // The property converter may return null, in which case apply is skipped and no properties
        // object exists yet.
        val paraProps = zwStyle.toOdtParagraphProperties(theme)
            ?.apply {
                // List paragraphs drop their own left margin and text indent.
                if (zwStyle is ZWListParaStyle) {
                    marginLeft = null
                    textIndent = null
                }
            }
        val textProps = zwStyle.ts?.toOdtTextProperties(theme)

        // Consume any pending master page and break set for the paragraph that follows.
        val masterPage  = export.headerFooterConverter.consumePendingMasterPage()
        val breakBefore = export.headerFooterConverter.consumePendingBreakBefore()

        // A pending break must survive even when the paragraph has no properties of its own, so an
        // empty properties object is created just to carry it.
        val finalParaProps = if (breakBefore != null) {
            (paraProps ?: OdtParagraphProperties()).also { it.breakBefore = breakBefore }
        } else paraProps

        // Always assign a style name, even when there are no properties.
        val styleName = export.styleCollector.registerParagraphStyle(
            textProps, finalParaProps, parent, masterPage, listStyleName)

        // register fonts used by this paragraph
        registerFonts(zwStyle)

        // Children are converted only after the pending master page and break were taken, so
        // paragraphs reached through footnotes inside this paragraph do not receive them.
        val children = convertInlineChildren(para)

        // The outline level is written as text, so hd 2 becomes an OdtHeading with level "2".
        return if (hdLevel != null) {
            OdtHeading(styleName, hdLevel.toString(), children.toMutableList())
        } else {
            OdtParagraph(styleName, children.toMutableList())
        }
    }

    /**
     * Convert a ZWToc node to OdtTableOfContent.
     * ODT output: <text:table-of-content text:name="Table of Contents1">
     *               <text:table-of-content-source text:outline-level="N">
     *                 <text:table-of-content-entry-template .../> × N
     *               </text:table-of-content-source>
     *               <text:index-body>
     *                 <text:index-title>
     *                   <text:p> title... </text:p>
     *                 </text:index-title>
     *                 entry paragraphs...
     *               </text:index-body>
     *             </text:table-of-content>
     */
    fun convertToc(toc: ZWToc): OdtBodyChildNode {
        val tocStyle = toc.style
        // The TOC depth comes from the style; a level below 1 makes the range below empty, leaving
        // the source with no entry templates.
        val outlineLevel = tocStyle.level

        // Build entry template for each level 1..outlineLevel
        // same for every level: LinkStart + Chapter + Text + TabStop(right) + PageNumber + LinkEnd
        val templates = (1..outlineLevel).map { level ->
            OdtTocEntryTemplate(
                styleName = level.toString(),
                entries = mutableListOf<OdtTocEntryNode>(
                    OdtIndexEntryLinkStart(),
                    OdtIndexEntryChapter(),
                    OdtIndexEntryText(),
                    OdtIndexEntryTabStop(type = "right", leaderChar = "."),
                    OdtIndexEntryPageNumber(),
                    OdtIndexEntryLinkEnd()
                )
            )
        }.toMutableList()

        val source = OdtTocSource(
            outlineLevel = outlineLevel.toString(),
            entryTemplates = templates
        )

        // First paragraph child becomes the index title, rest become entries
        val bodyChildren = mutableListOf<OdtBodyChildNode>()
        // Only ZWParagraph children are used; any other child type is skipped and does not count
        // as the title.
        var isFirst = true
        for (child in toc.children) {
            if (child is ZWParagraph) {
                // Each TOC paragraph goes through the normal paragraph path, so it registers its
                // own style and takes any pending master page or break.
                val converted = convert(child)
                if (isFirst) {
                    bodyChildren.add(OdtIndexTitle(children = mutableListOf(converted)))
                    isFirst = false
                } else {
                    bodyChildren.add(converted)
                }
            }
        }

        // Every TOC produced here carries the same fixed name and a protected flag, whatever the
        // source document called it.
        return OdtTableOfContent(
            tocSource = source,
            // Marks the TOC as protected.
            isProtected = "true",
            name = "Table of Contents1",
            indexBody = OdtIndexBody(children = bodyChildren)
        )
    }

    /**
     * Horizontal rule → an empty paragraph whose style carries a solid border.
     */
    fun convertHorizontalRule(): OdtBodyChildNode {
        // Zero side margins let the border span the full text width of the paragraph.
        val paraProps = OdtParagraphProperties(
            marginLeft          = "0cm",
            marginRight         = "0cm",
            border              = "0.018cm solid #000000"   // ~0.5pt black
        )
        // Only paragraph properties are registered; the resulting paragraph has no children, so
        // the border alone renders the rule.
        val styleName = export.styleCollector.registerParagraphStyle(paragraphProperties = paraProps)
        return OdtParagraph(styleName)
    }

    /** Convert ZWText to OdtInlineNode */
    fun convertText(text: ZWText): OdtInlineNode {
        return runConverter.convertTextRun(text)
    }

    /**
     * Convert a comment ZWFieldCharacter.
     *
     * Region start → OdtAnnotation(name = id) for the comment, unless it is deleted.
     * Region end   → OdtAnnotationEnd(id), followed by one OdtAnnotation(parentName = id)
     *                per non-deleted reply.
     */
    fun convertCommentField(field: ZWFieldCharacter): List<OdtInlineNode> {
        // A comment field without an id produces no nodes at all, at either end of the region.
        val fieldId = field.style.id ?: return emptyList()

        // Any char other than the start marker is treated as the region end.
        if (field.char != ZWFieldChar.start.toString()) {
            // Region end — check if comment/reply was deleted
            val zwComment = export.zwDocument.comments?.comments?.get(fieldId)
            // A deleted comment drops both the end marker and all of its replies, matching the
            // start branch below, which also emits nothing for it.
            if (zwComment?.deleted == true) return emptyList()

            val nodes = mutableListOf<OdtInlineNode>(OdtAnnotationEnd(fieldId))
            // Export non-deleted replies inside the region end
            val authorMap = export.trackChangeCollector.authorMap
            // Replies are unnamed annotations whose parentName is the comment id, placed right
            // after the end marker in map iteration order; a comment missing from the map still
            // yields the lone end marker.
            zwComment?.children?.forEach { (_, replyComment) ->
                if (!replyComment.deleted) {
                    nodes.add(buildAnnotation(null, replyComment, fieldId, authorMap))
                }
            }
            return nodes
        }

        val comment = export.zwDocument.comments?.comments?.get(fieldId)
        // A missing or deleted comment yields an empty list, so the paragraph gets no annotation
        // start.
        return if (comment != null && !comment.deleted) {
            val authorMap = export.trackChangeCollector.authorMap
            listOf(buildAnnotation(fieldId, comment, null, authorMap))
        } else emptyList()
    }

    /** Build an OdtAnnotation for a comment or a reply. */
    private fun buildAnnotation(
        name: String?,
        comment: ZWComment?,
        parentName: String?,
        authorMap: Map<String, String>
    ): OdtAnnotation {
        val body = buildCommentBody(comment)
        // The author is the comment's own fname when present, otherwise the display name mapped
        // from its zuid; if neither exists the annotation has no creator.
        val creator = comment?.fname ?: comment?.zuid?.let { authorMap[it] }
        // The creation time is taken as epoch milliseconds and converted to an ISO 8601 string by
        // the track-change collector.
        val createdDate = comment?.let { TrackChangeCollector.epochMillisToIso8601(it.createdAt) }
        val resolved = comment?.isResolved == true

        // Resolved is written only as "true"; unresolved comments omit the attribute instead of
        // writing "false".
        return OdtAnnotation(
            name = name,
            parentName = parentName,
            resolved = if (resolved) "true" else null,
            creator = creator?.let { OdtDcText(it) },
            date = createdDate?.let { OdtDcText(it) },
            children = body.toMutableList()
        )
    }

    /**
     * Build the annotation body children.
     * Prefers richText paragraphs (with marks) over plain-text fallback.
     */
    private fun buildCommentBody(comment: ZWComment?): List<OdtBodyChildNode> {
        // Replies and comments passed as null get an empty body.
        if (comment == null) return emptyList()

        val richText = comment.richText
        // Once richText exists it is used exclusively, even if it yields no paragraphs; the plain
        // text is then ignored.
        if (richText != null) {
            return buildRichTextParagraphs(richText)
        }

        // Fallback: plain text comment
        val text = comment.text?.takeIf { it.isNotBlank() } ?: return emptyList()
        val styleName = export.styleCollector.registerParagraphStyle()
        return listOf(OdtParagraph(styleName, mutableListOf<OdtInlineNode>(OdtTextContent(text))))
    }

    /** Convert ZWRichText paragraphs with mark support to OdtParagraph nodes. */
    private fun buildRichTextParagraphs(richText: ZWRichText): List<OdtBodyChildNode> {
        val result = mutableListOf<OdtBodyChildNode>()
        // One default paragraph style is registered per comment body and shared by all of its
        // paragraphs.
        val sharedStyleName = export.styleCollector.registerParagraphStyle()

        for (rtPara in richText.paragraphs) {
            val inlineNodes = mutableListOf<OdtInlineNode>()
            // A rich-text paragraph with no text contents is skipped entirely rather than emitted
            // as an empty paragraph.
            val contents = rtPara.textContents ?: continue

            for (tc in contents) {
                // Content entries without text are dropped even if they carry marks.
                val text = tc.text ?: continue
                val marks = tc.zwRichTextMark

                if (marks.isNullOrEmpty()) {
                    inlineNodes.add(OdtTextContent(text))
                    continue
                }

                // Build text properties from marks
                val textProps = OdtTextProperties()
                var hasProps = false
                // A link mark does not set hasProps, so link-only text stays unstyled; if several
                // link marks exist the last href wins, and unknown mark types are ignored.
                var linkUrl: String? = null

                for (mark in marks) {
                    when (mark.type) {
                        "strong" -> { textProps.fontWeight = "bold"; hasProps = true }
                        "em" -> { textProps.fontStyle = "italic"; hasProps = true }
                        "underline" -> {
                            textProps.textUnderlineStyle = "solid"
                            textProps.textUnderlineWidth = "auto"
                            hasProps = true
                        }
                        "highlight" -> {
                            // Highlight is always exported as yellow
                            textProps.backgroundColor = "#FFFF00"
                            hasProps = true
                        }
                        "link" -> {
                            linkUrl = mark.attrs?.href
                        }
                        "strikeThrough" -> {
                            textProps.textLineThroughStyle = "solid"
                            hasProps = true
                        }
                    }
                }

                // Marks combine into one style: a run with strong and em gets a single text style
                // with bold weight and italic style, wrapped in one span.
                val innerNode: OdtInlineNode = if (hasProps) {
                    val textStyleName = export.styleCollector.registerTextStyle(textProps)
                    OdtSpan(textStyleName, mutableListOf(OdtTextContent(text)))
                } else {
                    OdtTextContent(text)
                }

                // The link is the outer node, so a styled linked run becomes a hyperlink
                // containing the span.
                if (linkUrl != null) {
                    inlineNodes.add(OdtHyperlink(linkUrl, "simple", children = mutableListOf(innerNode)))
                } else {
                    inlineNodes.add(innerNode)
                }
            }

            result.add(OdtParagraph(sharedStyleName, inlineNodes.toMutableList()))
        }

        return result
    }

    /**
     * Convert footnote/endnote field.
     *
     * Field start (id=N, type=footnote/endnote):
     *   → OdtNote(id = "{noteClass}N", noteClass, empty citation, body with the note's paragraphs)
     *
     * Anything other than a field start → null.
     */
    fun convertNoteField(field: ZWFieldCharacter, noteClass: String): OdtInlineNode? {
        // Only the start marker produces the note; the matching end marker maps to nothing.
        if (field.char != ZWFieldChar.start.toString()) {
            return null
        }
        val id = field.style.id ?: return null

        // The note id is the class followed by the field id, so noteClass "footnote" with id "3"
        // gives "footnote3".
        val noteXmlId = "${noteClass}${id}"

        // Find the metaSection for this footnote — contains the note body paragraphs
        val metaSections = export.zwDocument.metaSections
        // The note body lives in the metaSection whose sid equals the field id; if none matches,
        // the note is emitted with an empty body.
        val section = metaSections?.firstOrNull { it.style.sid == id }

        val noteBodyChildren = mutableListOf<OdtNoteBodyChild>()
        section?.children?.forEach { child ->
            if (child is ZWParagraph) {
                // Only results that are OdtParagraph are kept, so a note paragraph whose style has
                // hd 1 to 9 (which converts to OdtHeading) does not appear in the note body.
                val converted = convert(child)
                if (converted is OdtParagraph) {
                    noteBodyChildren.add(converted)
                }
            }
        }

        // The citation text is left empty.
        return OdtNote(
            id = noteXmlId,
            noteClass = noteClass,
            noteCitation = OdtNoteCitation(text = ""),
            noteBody = OdtNoteBody(children = noteBodyChildren.toMutableList())
        )
    }

    /**
     * ZWField link → OdtHyperlink
     */
    fun convertLinkField(field: ZWFieldCharacter): OdtInlineNode? {
        // Only the start field yields a hyperlink; it is returned with no children, and end fields
        // give null.
        if (field.type != "fieldstart") return null
        val linkStyle = field.style as? ZWLinkStyle ?: return null
        val url = linkStyle.url ?: return null

        // Bookmark references get a '#' prefix
        val href = if (linkStyle.lnktype == ZWLinkType.bookmark.value) "#$url" else url
        return OdtHyperlink(href, "simple")
    }

    /**
     * ZWFieldCharacter bookmark → OdtBookmarkStart / OdtBookmarkEnd
     * Bookmark style stores `id` and `name`.
     * The name is used as the anchor name, falling back to the id.
     */
    fun convertBookmarkField(field: ZWFieldCharacter): OdtInlineNode? {
        val bmStyle = field.style as? ZWBookmarkStyle ?: return null
        val id = bmStyle.id ?: return null
        // A bookmark without an id is dropped; one with an id but no name uses the id as its
        // anchor name.
        val displayName = bmStyle.name ?: id
        // Any type other than "fieldstart" is treated as the bookmark end.
        return if (field.type == "fieldstart") {
            OdtBookmarkStart(name = displayName)
        } else {
            OdtBookmarkEnd(name = displayName)
        }
    }

    /**
     * ZWBookmark (single-marker) → OdtBookmarkStart / OdtBookmarkEnd.
     * Same logic as convertBookmarkField but for the ZWBookmark docTree type
     * (fieldChar value) rather than ZWFieldCharacter (char/type strings).
     */
    fun convertBookmark(bookmark: ZWBookmark): OdtInlineNode? {
        val bmStyle = bookmark.style ?: return null
        val id          = bmStyle.id ?: return null
        val displayName = bmStyle.name ?: id
        // Any fieldChar other than start is treated as the end marker.
        return if (bookmark.fieldChar == ZWFieldChar.start) {
            OdtBookmarkStart(name = displayName)
        } else {
            OdtBookmarkEnd(name = displayName)
        }
    }

    /**
     * ZWFieldCharacter autofield → OdtPageNumberField / OdtPageCountField / OdtFileNameField
     */
    fun convertAutoField(field: ZWFieldCharacter): OdtInlineNode? {
        // The field passes if either its char is the start marker or its type is "fieldstart"; it
        // is rejected only when both checks fail.
        if (field.char != ZWFieldChar.start.toString() &&
            field.type != "fieldstart") return null
        // Style classes other than the three listed produce null, so the caller adds nothing.
        return when (field.style) {
            is ZWAutoFieldPageNoStyle      -> OdtPageNumberField()
            is ZWAutoFieldPageNoCountStyle -> OdtPageCountField()
            is ZWAutoDocNameStyle          -> OdtFileNameField()
            else                           -> null
        }
    }

    /**
     * Walks the paragraph children once, in order, building the inline list while tracking an open
     * hyperlink and the current tracked-change group.
     */
    private fun convertInlineChildren(para: ZWParagraph): List<OdtInlineNode> {
        val result = mutableListOf<OdtInlineNode>()
        // While a link is open, new nodes go into its children; the link itself is appended to the
        // result only when it closes or the paragraph ends.
        var currentHref: OdtHyperlink? = null

        // Every emitted node goes through here, so link wrapping applies equally to tracked
        // groups, fields and plain runs.
        fun addNode(node: OdtInlineNode) {
            val link = currentHref
            if (link != null) link.children.add(node)
            else result.add(node)
        }

        // ── tc run tracking ──────────────────────────────────────────────────
        // Consecutive ZWText children that share the same (action, time, zuid)
        // in their style.tc array are grouped and wrapped together.
        // Each group is assigned ONE change-id regardless of how many text runs
        // it contains.
        var tcKey: String? = null
        var tcIsInsertion = false
        // These hold the attributes of the first run in the current group; tcKey null means no
        // group is open.
        var tcTime = 0L
        var tcZuid: String? = ""
        val tcNodes = mutableListOf<OdtInlineNode>()

        // Emits the collected group according to the export's track-change setting and then resets
        // the group, so calling it with no open group does nothing.
        fun flushTcGroup() {
            if (tcKey == null) return
            val tracksIncluded = export.tracksIncluded
            // As markup, insertions are bracketed by change start and end nodes sharing one new
            // change id, and the inserted runs stay inline between them.
            if (tracksIncluded == "as_markups") {
                val collector = export.trackChangeCollector
                val changeId = collector.nextChangeId()
                if (tcIsInsertion) {
                    collector.registerInsertion(changeId, tcZuid ?: "", tcTime)
                    addNode(OdtChangeStart(changeId = changeId))
                    tcNodes.forEach { addNode(it) }
                    addNode(OdtChangeEnd(changeId = changeId))
                } else {
                    // Wrap all deleted text in one paragraph.
                    val delParaStyle = export.styleCollector.registerParagraphStyle()
                    val delPara = OdtParagraph(delParaStyle, tcNodes.toMutableList())
                    collector.registerDeletion(changeId, tcZuid ?: "", tcTime, listOf(delPara))
                    addNode(OdtChangeMarker(changeId = changeId))
                    // Deleted inline nodes are kept only in the registered deletion
                }
            } else if (tracksIncluded == "all") {
                // With "all", inserted runs appear as plain text and deleted runs are dropped.
                if (tcIsInsertion) tcNodes.forEach { addNode(it) }
            }
            // Any other setting: nothing emitted
            tcKey = null
            tcNodes.clear()
        }

        for (child in para.children) {
            // Extract tc[0] action key from any ZWText child (or null)
            val childText = child as? ZWText
            val childTc = childText?.let { extractFirstTcAction(it) }
            // The key joins action, time and zuid with hyphens, so two runs are grouped only when
            // all three values are equal.
            val childKey = childTc?.let { "${it.action}-${it.time}-${it.zuid}" }

            // A group is broken when we hit something that ends the run:
            // a non-ZWText child (image, tab, etc.) or a different tc key.
            if (tcKey != null && childKey != tcKey) flushTcGroup()

            if (childTc != null) {
                // Only the first run of a group sets its kind, time and author; later runs with
                // the same key just add their nodes.
                if (tcKey == null) {
                    tcKey = childKey
                    tcIsInsertion = childTc.action == TCType.ins
                    tcTime = childTc.time
                    tcZuid = childTc.zuid
                }
                // Only ZWText children can yield a tc entry.
                tcNodes.add(convertText(child))
                continue
            }

            // Non-tracked child
            when {
                // A url-less hyperlink opens a link with an empty href; opening a link replaces
                // currentHref.
                child is ZWHyperLink -> {
                    val url = child.style.url ?: ""
                    val href = if (child.style.lnktype == ZWLinkType.bookmark.value) "#$url" else url
                    currentHref = OdtHyperlink(href, "simple")
                }
                // Only range ends of type "link" close the open link; other range ends produce no
                // node.
                child is ZWRangeEnd -> {
                    if (child.style.type == "link") {
                        currentHref?.let { result.add(it) }
                        currentHref = null
                    }
                }
                child is ZWBookmark -> {
                    convertBookmark(child)?.let { addNode(it) }
                }
                // Field characters are dispatched by their style type: links open or close
                // currentHref directly, comments may yield several nodes, and everything else goes
                // to the generic field converter.
                child is ZWFieldCharacter -> {
                    when (child.style.type) {
                        "link" -> {
                            if (child.type == "fieldstart") {
                                val linkStyle = child.style as? ZWLinkStyle
                                val url = linkStyle?.url ?: ""
                                val href = if (linkStyle?.lnktype == ZWLinkType.bookmark.value) "#$url" else url
                                currentHref = OdtHyperlink(href, "simple")
                            } else if (child.type == "fieldend") {
                                currentHref?.let { result.add(it) }
                                currentHref = null
                            }
                        }
                        "comment" -> {
                            convertCommentField(child).forEach { addNode(it) }
                        }
                        else -> {
                            convertFieldCharacter(child)?.let { addNode(it) }
                        }
                    }
                }
                else -> {
                    // Remaining children such as untracked text, tabs, breaks and images are
                    // converted here; children with no mapping produce null and are dropped.
                    convertInlineNode(child)?.let { addNode(it) }
                }
            }
        }

        // Flush any remaining tc group at end of paragraph
        flushTcGroup()

        // A link never closed within the paragraph is still emitted with the nodes gathered so
        // far.
        currentHref?.let { result.add(it) }
        return result
    }

    /**
     * Extract the first tc action entry from a ZWText node's style.tc array.
     *
     * The tc array in the JSON looks like:
     *   [ {"action":"ins","time":1234,"zuid":"abc"}, ... ]
     *
     * Deserialised as ZWArrayList. We only need tc[0] — a text node that
     * spans multiple tc entries is treated as a single unit for grouping purposes.
     */
    private fun extractFirstTcAction(text: ZWText): ZWTCStyle? {
        // A missing or empty tc array means the run is not tracked and returns null.
        val tcArray = text.style.tc ?: return null
        val entry = if (tcArray.size > 0) tcArray[0] else return null
        // Only the first entry decides the group; the cast throws ClassCastException if that entry
        // is not a ZWTCStyle.
        return entry as ZWTCStyle
    }

    /**
     * Images and floating objects are delegated to the export visitor; a null visitor or a result
     * that is not an inline node yields null, and the object is left out.
     */
    private fun convertInlineNode(node: Any): OdtInlineNode? {
        return when (node) {
            is ZWText              -> convertText(node)
            is ZWTab               -> OdtTab()
            is ZWLineBreak         -> OdtLineBreak()
            is ZWImage             -> export.exportVisitor?.visitImage(node) as? OdtInlineNode
            is ZWUrlImage          -> export.exportVisitor?.visitUrlImage(node) as? OdtInlineNode
            is ZWFloatObj          -> export.exportVisitor?.visitFloatObj(node) as? OdtInlineNode
            is ZWFieldCharacter    -> convertFieldCharacter(node)
            else                   -> null
        }
    }

    /**
     * Style types not listed here produce null, so the field is dropped from the output.
     */
    private fun convertFieldCharacter(field: ZWFieldCharacter): OdtInlineNode? {
        return when (field.style.type) {
            "endnote"   -> convertNoteField(field, "endnote")
            "link"      -> convertLinkField(field)
            "footnote"  -> convertNoteField(field, "footnote")
            "autofield" -> convertAutoField(field)
            "bookmark"  -> convertBookmarkField(field)
            else        -> null
        }
    }

    /**
     * Only the paragraph-level font family is registered; nothing happens when the style, its text
     * style or its font family is null.
     */
    private fun registerFonts(style: ZWParaStyle?) {
        val ff = style?.ts?.ff ?: return
        export.styleCollector.registerFont(resolveZwFont(ff, theme))
    }
}

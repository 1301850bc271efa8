/*
 * Converts a DCDocument tree into RTF bytes by acting as a visitor: DCWalker is handed this object
 * and calls its visit methods, and each one appends RTF control words and escaped text to the body
 * buffer. Fonts, colours, styles, list ids, comments and revision authors become indices during
 * the walk, and assemble writes their tables only at the end, so the header is built after the
 * body. Header, footer, note and comment contents are captured into separate strings and
 * referenced from the body by sentinel placeholders, which resolveCapturePlaceholders swaps in
 * after the walk. A stack of cell last blocks and a stack of inline shape wraps keep table and
 * shape groups balanced between start and end visits. The lookup maps are only added to and never
 * cleared, so each conversion needs a fresh instance.
 */
package com.zoho.writer.conversion.documentConversion.zexport.dcModelToRtf

import com.zoho.writer.conversion.documentConversion.model.DCDocument
import com.zoho.writer.conversion.documentConversion.model.DCSection
import com.zoho.writer.conversion.documentConversion.model.base.DCCompositeNode
import com.zoho.writer.conversion.documentConversion.model.base.DCNode
import com.zoho.writer.conversion.documentConversion.model.block.DCBlockQuote
import com.zoho.writer.conversion.documentConversion.model.block.DCCell
import com.zoho.writer.conversion.documentConversion.model.block.DCCodeBlock
import com.zoho.writer.conversion.documentConversion.model.block.DCHorizontalRule
import com.zoho.writer.conversion.documentConversion.model.block.DCParagraph
import com.zoho.writer.conversion.documentConversion.model.block.DCRow
import com.zoho.writer.conversion.documentConversion.model.block.DCTable
import com.zoho.writer.conversion.documentConversion.model.block.DCToc
import com.zoho.writer.conversion.documentConversion.model.block.DCTof
import com.zoho.writer.conversion.documentConversion.model.comment.DCComment
import com.zoho.writer.conversion.documentConversion.model.comment.DCComments
import com.zoho.writer.conversion.documentConversion.model.headerfooter.DCFooter
import com.zoho.writer.conversion.documentConversion.model.headerfooter.DCFooters
import com.zoho.writer.conversion.documentConversion.model.headerfooter.DCHeader
import com.zoho.writer.conversion.documentConversion.model.headerfooter.DCHeaders
import com.zoho.writer.conversion.documentConversion.model.inline.DCAutoField
import com.zoho.writer.conversion.documentConversion.model.inline.DCBookmark
import com.zoho.writer.conversion.documentConversion.model.inline.DCBookmarkMarker
import com.zoho.writer.conversion.documentConversion.model.inline.DCBreakType
import com.zoho.writer.conversion.documentConversion.model.inline.DCCommentRangeEnd
import com.zoho.writer.conversion.documentConversion.model.inline.DCCommentRangeStart
import com.zoho.writer.conversion.documentConversion.model.inline.DCEndnoteReference
import com.zoho.writer.conversion.documentConversion.model.inline.DCField
import com.zoho.writer.conversion.documentConversion.model.inline.DCFootnoteReference
import com.zoho.writer.conversion.documentConversion.model.inline.DCFormField
import com.zoho.writer.conversion.documentConversion.model.inline.DCFormFieldType
import com.zoho.writer.conversion.documentConversion.model.inline.DCHyperlink
import com.zoho.writer.conversion.documentConversion.model.inline.DCImage
import com.zoho.writer.conversion.documentConversion.model.inline.DCLineBreak
import com.zoho.writer.conversion.documentConversion.model.inline.DCLinkType
import com.zoho.writer.conversion.documentConversion.model.inline.DCRun
import com.zoho.writer.conversion.documentConversion.model.inline.DCShape
import com.zoho.writer.conversion.documentConversion.model.inline.DCTab
import com.zoho.writer.conversion.documentConversion.model.inline.DCTextBox
import com.zoho.writer.conversion.documentConversion.model.media.DCMediaStore
import com.zoho.writer.conversion.documentConversion.model.note.DCEndnote
import com.zoho.writer.conversion.documentConversion.model.note.DCEndnotes
import com.zoho.writer.conversion.documentConversion.model.note.DCFootnote
import com.zoho.writer.conversion.documentConversion.model.note.DCFootnotes
import com.zoho.writer.conversion.documentConversion.model.numbering.DCListLevel
import com.zoho.writer.conversion.documentConversion.model.numbering.DCNumbering
import com.zoho.writer.conversion.documentConversion.model.style.DCCellStyle
import com.zoho.writer.conversion.documentConversion.model.style.DCDrawingStyle
import com.zoho.writer.conversion.documentConversion.model.style.DCImageStyle
import com.zoho.writer.conversion.documentConversion.model.style.DCListData
import com.zoho.writer.conversion.documentConversion.model.style.DCParagraphStyle
import com.zoho.writer.conversion.documentConversion.model.style.DCSectionStyle
import com.zoho.writer.conversion.documentConversion.model.style.DCStyle
import com.zoho.writer.conversion.documentConversion.model.style.DCTableStyle
import com.zoho.writer.conversion.documentConversion.model.style.DCTableStyleArea
import com.zoho.writer.conversion.documentConversion.model.style.DCTextStyle
import com.zoho.writer.conversion.documentConversion.model.theme.DCTheme
import com.zoho.writer.conversion.documentConversion.model.value.DCColor
import com.zoho.writer.conversion.documentConversion.model.value.DCLength
import com.zoho.writer.conversion.documentConversion.model.value.DCSize
import com.zoho.writer.conversion.documentConversion.model.visitor.DCVisitorAPI
import com.zoho.writer.conversion.documentConversion.model.visitor.DCWalker
import com.zoho.writer.conversion.documentConversion.rtf.RtfSyntax
import com.zoho.writer.conversion.documentConversion.zexport.dcModelToRtf.propertyFillers.RtfFieldPropertyFiller
import com.zoho.writer.conversion.documentConversion.zexport.dcModelToRtf.propertyFillers.RtfImagePropertyFiller
import com.zoho.writer.conversion.documentConversion.zexport.dcModelToRtf.propertyFillers.RtfListPropertyFiller
import com.zoho.writer.conversion.documentConversion.zexport.dcModelToRtf.propertyFillers.RtfParaPropertyFiller
import com.zoho.writer.conversion.documentConversion.zexport.dcModelToRtf.propertyFillers.RtfRunPropertyFiller
import com.zoho.writer.conversion.documentConversion.zexport.dcModelToRtf.propertyFillers.RtfSectionPropertyFiller
import com.zoho.writer.conversion.documentConversion.zexport.dcModelToRtf.propertyFillers.RtfShapePropertyFiller
import com.zoho.writer.conversion.documentConversion.zexport.dcModelToRtf.propertyFillers.RtfStylePropertyFiller
import com.zoho.writer.conversion.documentConversion.zexport.dcModelToRtf.propertyFillers.RtfTablePropertyFiller
import com.zoho.writer.conversion.documentConversion.zexport.dcModelToRtf.propertyFillers.RtfTrackChangePropertyFiller
import kotlin.math.roundToInt

class DcModelToRtf : DCVisitorAPI {

    /**
     * Output buffer for the RTF body. It is a var because startCapture swaps in a fresh builder
     * and endCapture restores the saved one, so appends always go to whichever region is being
     * captured.
     */
    private var body = StringBuilder()
    /**
     * Maps a font family to its 0-based font index in first-use order. The insertion order of this
     * LinkedHashMap is also the order of the font table, so entry n is written as \fn.
     */
    private val fonts = LinkedHashMap<String, Int>()
    /**
     * Maps a colour to its 1-based index. Index 0 is left for the empty first entry, which
     * assemble writes as a lone ';' in the colour table.
     */
    private val colors = LinkedHashMap<DCColor, Int>()
    /**
     * Maps a style id to its 0-based position in styles. It supplies the \s and \cs numbers and is
     * used by the stylesheet writer.
     */
    private val styleIndex = LinkedHashMap<String, Int>()
    private var styles: List<DCStyle> = emptyList()
    /**
     * Holds the text style of the current paragraph's style definition. It is set in
     * visitStartParagraph and used by emitPlainRun for runs that carry no direct formatting.
     */
    private var paraCharStyle: DCTextStyle? = null

    // Property fillers — one per domain.
    private val runPropertyFiller = RtfRunPropertyFiller()
    private val paraPropertyFiller = RtfParaPropertyFiller()
    /**
     * The style and list fillers reuse the paragraph and run fillers, so style, list and body
     * properties are written by the same code.
     */
    private val stylePropertyFiller = RtfStylePropertyFiller(paraPropertyFiller, runPropertyFiller)
    private val listPropertyFiller = RtfListPropertyFiller(paraPropertyFiller, runPropertyFiller)
    private val tablePropertyFiller = RtfTablePropertyFiller()
    private val sectionPropertyFiller = RtfSectionPropertyFiller()
    private val imagePropertyFiller = RtfImagePropertyFiller()
    private val fieldPropertyFiller = RtfFieldPropertyFiller()
    private val shapePropertyFiller = RtfShapePropertyFiller()
    private val trackChangePropertyFiller = RtfTrackChangePropertyFiller()
    /**
     * Replaced by convert with the document's own values. Media feeds every picture writer, and
     * theme resolves the zwminor and zwmajor font names.
     */
    private var media = DCMediaStore()
    private var pageBackgroundColor: DCColor? = null
    private var theme: DCTheme = DCTheme()
    // Stack of last blocks inside cells, used to mark paragraphs \intbl and to suppress \par for the last one
    private val cellLastBlockStack = ArrayDeque<DCNode?>()
    // Row definition fragment from visitStartRow, replayed in visitEndRow to close the row correctly.
    private var lastRowDefinitionFragment = ""

    // Table dimensions for last-row / last-column formatting
    private var currentTableRowCount = 0
    private var currentTableColCount = 0

    /**
     * Document parts copied in by convert. Headers and footers are looked up by id when a section
     * writes its references, and the note collections gate note references.
     */
    private var headers: DCHeaders = DCHeaders()
    private var footers: DCFooters = DCFooters()
    private var footnotes: DCFootnotes = DCFootnotes()
    private var endnotes: DCEndnotes = DCEndnotes()
    private var comments: DCComments = DCComments()
    /**
     * Maps a comment id to its 0-based position in comments.all. That position is the number
     * written in the atrfstart, atrfend and atnref markers.
     */
    private val commentIndex = LinkedHashMap<String, Int>()
    private var numbering: DCNumbering = DCNumbering()
    // Map list abstract id -> \listidN, and list instance id -> \lsN override (both 1-based).
    private val listIdIndex = LinkedHashMap<String, Int>()
    private val listOverrideIndex = LinkedHashMap<String, Int>()
    // Tracked-change authors indexed for the \revtbl table (1-based).
    private val revAuthors = LinkedHashMap<String, Int>()
    // Counters for shape ids, shape z-order and text box ids; one per document.
    private var nextShapeLidValue = 0x400 + 1
    private var nextShapeZValue = 0
    private var nextTextBoxIdValue = 1

    /**
     * Post-increments the counter: the first call returns 0x400 + 1, that is 1025, the next
     * returns 1026, and so on for the whole document.
     */
    private fun nextShapeLid(): Int {
        val v = nextShapeLidValue
        nextShapeLidValue++
        return v
    }

    /**
     * Post-increments from 0, so each shape gets a z value one higher than the shape written
     * before it.
     */
    private fun nextShapeZ(): Int {
        val v = nextShapeZValue
        nextShapeZValue++
        return v
    }

    /**
     * Numbers text boxes from 1 and shifts the count into the upper 16 bits. The first call
     * returns 65536 and the second returns 131072.
     */
    private fun nextTextBoxId(): Int {
        val v = nextTextBoxIdValue
        nextTextBoxIdValue++
        return v shl 16
    }

    // The size to write as the fallback rectangle after an opened text box's {\shptxt...} group.
    private var pendingShapeFallback: DCSize? = null

    // For each opened shape drawing: null when style.floating() is true, otherwise the \shplid
    // and size of the companion picture written when the inline wrap closes. Lets
    // visitEndTextBox/visitShape close whichever form was opened without needing to re-check
    // the style flag.
    private val inlineShapeWraps = ArrayList<InlineShapeWrap?>()

    /**
     * Starts the wrapper for a shape or text box and reserves its \shplid. A non-floating shape
     * has the inline prefix written now and an InlineShapeWrap pushed. A floating shape pushes
     * null, which tells closeInlineShapeWrap there is nothing to close. Each call must be paired
     * with one closeInlineShapeWrap, made after the shape's own groups are closed.
     */
    private fun openInlineShapeWrap(style: DCDrawingStyle<*>, size: DCSize?): Int {
        val shplid = nextShapeLid()
        val picture = !style.floating()
        if (picture) body.append(shapePropertyFiller.fillInlineShapeFieldPrefix())
        inlineShapeWraps.add(if (picture) InlineShapeWrap(shplid, size) else null)
        return shplid
    }

    /**
     * Pops the most recent wrap, so nested shapes close innermost first. A null entry (a floating
     * shape) or an empty list returns without writing. Otherwise the companion picture is written
     * when a size was known, then two braces end the wrap that the prefix began.
     */
    private fun closeInlineShapeWrap() {
        val wrap = inlineShapeWraps.removeLastOrNull() ?: return
        wrap.size?.let { body.append(shapePropertyFiller.fillInlineShapeCompanionPicture(wrap.shplid, it.width, it.height)) }
        body.append('}')
        body.append('}')
    }

    /**
     * Sets up lookups before walking: style and comment indices are 0-based, while list abstract
     * and instance indices are 1-based. The walk fills the body and the font, colour and author
     * maps. The result is encoded with encodeToByteArray, which yields UTF-8.
     */
    suspend fun convert(document: DCDocument): ByteArray {
        this.styles = document.styles.all
        styles.forEachIndexed { i, s -> styleIndex[s.id()] = i }
        this.media = document.media
        this.pageBackgroundColor = document.pageBackgroundColor
        this.theme = document.theme
        this.headers = document.headers
        this.footers = document.footers
        this.footnotes = document.footnotes
        this.endnotes = document.endnotes
        this.comments = document.comments
        comments.all.forEachIndexed { i, c -> commentIndex[c.commentId] = i }
        this.numbering = document.numbering
        numbering.allAbstracts.forEachIndexed { i, a -> listIdIndex[a.id] = i + 1 }
        numbering.allInstances.forEachIndexed { i, inst -> listOverrideIndex[inst.id] = i + 1 }
        DCWalker(this).walk(document)
        // Resolution runs after the walk, so every capture has been recorded, and before assemble,
        // which writes body as it stands at that point.
        resolveCapturePlaceholders()
        return assemble().encodeToByteArray()
    }

    /**
     * Writes a control word; for example ctrl("s", 3, true) gives \s3 followed by a space. The
     * trailing space ends the word when plain text follows, and is left off when a brace or
     * another backslash comes next.
     */
    private fun ctrl(name: String, param: Int? = null, space: Boolean = false) {
        body.append('\\').append(name)
        if (param != null) body.append(param)
        if (space) body.append(' ')
    }

    private fun text(s: String) {
        body.append(escapeText(s))
    }

    fun escapeText(s: String): String {
        val sb = StringBuilder()
        for (c in s) {
            when {
                c == '\t' -> sb.append("\\tab ")
                c == '\\' || c == '{' || c == '}' -> sb.append(RtfSyntax.escape(c.toString()))
                c.code < 0x20 || c.code >= 0x7F -> {
                    // RTF \uN is a signed 16-bit value. Values above 32767 must use
                    // the negative equivalent: N - 65536.
                    val signed = if (c.code <= 0x7FFF) c.code else c.code - 0x10000
                    sb.append("\\u").append(signed).append(' ')
                    sb.append('?')
                }
                else -> sb.append(c)
            }
        }
        return sb.toString()
    }

    /**
     * Returns the 0-based font table index, registering the family on first use. Theme names are
     * resolved first, so zwminor and the theme's minor font name share one entry. A null family
     * returns 0 without registering anything; 0 is also the index of the first font registered and
     * of the \deff default.
     */
    fun fontIndex(family: String?): Int {
        val resolved = resolveThemeFont(family) ?: return 0
        return fonts.getOrPut(resolved) { fonts.size }
    }

    private fun resolveThemeFont(family: String?): String? {
        if (family == null) return null
        // A theme name falls back to itself when the theme font is null or blank, so the literal
        // name then goes into the font table.
        if (family.equals("zwminor", ignoreCase = true)) return theme.minorFont()?.takeIf { it.isNotBlank() } ?: family
        if (family.equals("zwmajor", ignoreCase = true)) return theme.majorFont()?.takeIf { it.isNotBlank() } ?: family
        return family
    }

    /**
     * Indices are 1-based in first-use order: the first colour registered gets 1 and the second
     * gets 2. A null colour maps to 0, the table's empty automatic entry.
     */
    fun colorIndex(c: DCColor?): Int = c?.let { colors.getOrPut(it) { colors.size + 1 } } ?: 0

    /**
     * Indices are 1-based because assemble writes an "Unknown" entry first in \revtbl, and that
     * entry takes index 0.
     */
    fun revAuthorIndex(author: String): Int = revAuthors.getOrPut(author) { revAuthors.size + 1 }

    // Regions of the document whose body-level content is captured separately from the flat body
    // stream: header/footer subdocuments, footnote / endnote / comment annotation contents.
    // Each is keyed by its kind and id (e.g. "header:<id>", "footnote:<id>", "annotation:<commentId>").
    private val capturedContent = LinkedHashMap<String, String>()

    // While a capture is active, the original body is saved here.
    private var savedBody: StringBuilder? = null

    /**
     * Saves body and starts a fresh buffer. Only one saved buffer is kept, so a capture must end
     * before the next one starts.
     */
    private fun startCapture() {
        savedBody = body
        body = StringBuilder()
    }

    /**
     * Stores the buffer under key, replacing any earlier content for that key. It then restores
     * the saved body, or a new empty builder if none was saved.
     */
    private fun endCapture(key: String) {
        capturedContent[key] = body.toString()
        body = savedBody ?: StringBuilder()
        savedBody = null
    }

    // A unique sentinel left in the flat body, replaced by the captured region content at assembly.
    private fun capturePlaceholder(key: String): String = "\u0001$key\u0001"

    // Substitute every captured-region placeholder found in body with its captured content. Run once,
    // after the whole walk, so body-order references can resolve regardless of when they were emitted.
    private fun resolveCapturePlaceholders() {
        // Each key is replaced in the insertion order of capturedContent, and every occurrence is
        // substituted, so a placeholder written twice receives the content twice.
        if (capturedContent.isEmpty()) return
        var resolved = body.toString()
        for ((key, content) in capturedContent) {
            resolved = resolved.replace(capturePlaceholder(key), content)
        }
        body = StringBuilder(resolved)
    }

    /**
     * Builds the final document around the body. The stylesheet and list tables are rendered into
     * strings before the font and colour tables are written, because rendering them calls
     * fontIndex, colorIndex and listPictureBullet and may register new entries that those tables
     * must contain. The output order is fonttbl, colortbl, stylesheet, list table, list overrides,
     * revtbl, background, then the body.
     */
    private fun assemble(): String {
        val stylesheet = if (styles.isEmpty()) "" else buildString {
            append('{').append('\\').append("stylesheet")
            for (s in styles) {
                val idx = styleIndex[s.id()] ?: continue
                append(
                    stylePropertyFiller.fillStyleEntry(
                        s,
                        idx,
                        styleIndex::get,
                        ::fontIndex,
                        ::colorIndex
                    )
                )
            }
            append('}')
        }
        val listTable = listPropertyFiller.fillListTable(
            numbering,
            listIdIndex::get,
            ::fontIndex,
            ::colorIndex,
            ::listPictureBullet
        )
        val listOverride = listPropertyFiller.fillListOverrideTable(numbering, listIdIndex::get, listOverrideIndex::get)
        val out = buildString {
        append('{')
        append('\\').append("rtf1")
        append('\\').append("ansi")
        append('\\').append("deff").append(0)
        append('\\').append("uc").append(1)
        append('{').append('\\').append("fonttbl")
        // Iterates in insertion order, which equals index order because fontIndex hands out
        // fonts.size as each new index.
        for ((family, idx) in fonts) {
            append('{')
            append('\\').append("f").append(idx).append(' ')
            append(RtfSyntax.escape(family))
            append(';')
            append('}')
        }
        append('}')
        append('{').append('\\').append("colortbl")
        // The lone ';' is the empty automatic colour entry at index 0, which is why colorIndex
        // starts at 1.
        append(';')
        for (c in colors.keys) {
            append('\\').append("red").append(c.r)
            append('\\').append("green").append(c.g)
            append('\\').append("blue").append(c.b)
            append(';')
        }
        append('}')
        append(stylesheet)
        append(listTable)
        append(listOverride)
        // The fixed "Unknown" entry occupies index 0, so the authors listed after it line up with
        // revAuthorIndex's 1-based numbers.
        if (revAuthors.isNotEmpty()) {
            append('{').append('\\').append('*').append('\\').append("revtbl")
            append('{').append("Unknown").append(';').append('}')
            for (author in revAuthors.keys) {
                append('{')
                append(RtfSyntax.escape(author))
                append(';')
                append('}')
            }
            append('}')
        }
        pageBackgroundColor?.let { bg ->
            if (!(bg.r == 255 && bg.g == 255 && bg.b == 255 && bg.a == 255)) {
                append('{').append('\\').append('*').append('\\').append("background")
                append('{').append('\\').append("shp")
                append('{').append('\\').append('*').append('\\').append("shpinst")
                // Packs the colour as r + g*256 + b*65536. For example, pure blue (0, 0, 255)
                // gives 16711680 and pure red gives 255.
                appendShapeProp("fillColor", bg.r or (bg.g shl 8) or (bg.b shl 16))
                appendShapeProp("fFilled", 1)
                append('}')
                append('}')
                append('}')
            }
        }
        append(body)
        append('}')
        }
        return out
    }

    /**
     * Writes {\sp{\sn name}{\sv value}} for one shape property.
     */
    private fun StringBuilder.appendShapeProp(name: String, value: Int) {
        append('{').append('\\').append("sp")
        append('{').append('\\').append("sn").append(' ').append(name).append('}')
        append('{').append('\\').append("sv").append(' ').append(value).append('}')
        append('}')
    }

    /**
     * No document-level output is written here; assemble writes the header after the walk.
     */
    override fun visitStartDocument(node: DCDocument): Boolean = true

    override fun visitEndDocument(node: DCDocument) {}

    /**
     * \sectd resets section properties to their defaults before this section's own are written, so
     * nothing carries over from the previous section.
     */
    override fun visitStartSection(node: DCSection): Boolean {
        ctrl("sectd", space = true)
        body.append(sectionPropertyFiller.fillSectionProperties(node.style, ::colorIndex))
        emitHeaderFooterRefs(node.style)
        return true
    }

    /**
     * \sect is written only between sections; the last section of a document gets none, and the
     * body simply ends. The last-section check is by identity, and a section whose parent is not a
     * DCDocument counts as not last.
     */
    override fun visitEndSection(node: DCSection) {
        val doc = node.parent as? DCDocument
        val isLast = (doc?.sections?.lastOrNull() === node)
        if (!isLast) ctrl("sect", space = true)
    }

    /**
     * Only the default header and footer references are written, and only when the part exists in
     * the document and has visible content.
     */
    private fun emitHeaderFooterRefs(style: DCSectionStyle) {
        val headerId = style.headerRefDefault()
        if (headerId != null) {
            val header = headers.get(headerId)
            if (header != null && hasVisibleContent(header)) {
                emitHeaderFooterGroup("header", headerId)
            }
        }
        val footerId = style.footerRefDefault()
        if (footerId != null) {
            val footer = footers.get(footerId)
            if (footer != null && hasVisibleContent(footer)) {
                emitHeaderFooterGroup("footer", footerId)
            }
        }
    }

    /**
     * Any block other than a paragraph counts as visible. A paragraph counts when it holds a
     * non-run inline or a run with non-blank text. A header containing only empty paragraphs, or a
     * single run of spaces, is therefore not written.
     */
    private fun hasVisibleContent(node: DCCompositeNode): Boolean = node.children.any { block ->
        block !is DCParagraph || block.inlines.any { it !is DCRun || it.text.isNotBlank() }
    }

    // Opens a {\header… / {\footer… group and emits a capture placeholder; the region's blocks are
    // captured as they are walked and substituted in at assembly.
    // controlWord is "header" or "footer".
    private fun emitHeaderFooterGroup(controlWord: String, id: String) {
        body.append('{')
        ctrl(controlWord, space = true)
        // The key must match the one visitEndHeader or visitEndFooter uses, such as header:<id>,
        // for the captured content to be substituted here.
        body.append(capturePlaceholder("$controlWord:$id"))
        body.append('}')
    }

    /**
     * \pard resets paragraph properties. \intbl then marks any paragraph inside a cell at any
     * nesting depth, \sN names its paragraph style, and the direct and inherited properties
     * follow.
     */
    override fun visitStartParagraph(node: DCParagraph): Boolean {
        ctrl("pard", space = true)
        if (cellLastBlockStack.isNotEmpty()) ctrl("intbl", space = true)
        node.style.paragraphStyleId()?.let { styleIndex[it] }?.let { ctrl("s", it, true) }
        body.append(
            paraPropertyFiller.fillParagraphProperties(
                effectiveParagraphStyle(node.style),
                ::colorIndex,
                listOverrideIndex::get
            )
        )
        // A paragraph without a style id looks up the style "h0". That style's text style becomes
        // paraCharStyle for the runs that follow, or null when there is no such style or it has no
        // text style.
        val paraStyleDef = styles.firstOrNull { it.id() == (node.style.paragraphStyleId() ?: "h0") }
        paraCharStyle = paraStyleDef?.textStyle()
        return true
    }

    // Folds inherited DCParagraphStyle props (from the paragraph style def and, for list paragraphs,
    // the list-level paragraph style) into the direct style for emission. Direct values still win.
    private fun effectiveParagraphStyle(style: DCParagraphStyle): DCParagraphStyle {
        // Precedence is the direct value, then the list-level value, then the paragraph style
        // definition, because the list level fills gaps first and the style only fills what is
        // still null. For example, with no direct left indent, a list level of 36pt and a style of
        // 18pt, 36pt is written.
        val listLevel = style.listData()?.let { listLevelIndent(it) }
        val styleDef = styles.firstOrNull { it.id() == (style.paragraphStyleId() ?: "h0") }
        val styleDefPara = styleDef?.paragraphStyle()
        // With no style-definition paragraph properties and no list level, the direct style is
        // returned unchanged.
        if (styleDefPara == null && listLevel == null) return style
        val merged = style.copy()
        if (listLevel != null) {
            if (merged.indentLeft() == null) merged.indentLeft(listLevel.indentLeft())
            // First-line and hanging indents are filled as a pair, and only when neither is set
            // directly. This way a value from the paragraph is never mixed with the opposite value
            // from the list level.
            if (merged.indentHanging() == null && merged.indentFirstLine() == null) {
                merged.indentHanging(listLevel.indentHanging())
                merged.indentFirstLine(listLevel.indentFirstLine())
            }
        }
        if (styleDefPara != null) {
            if (merged.spaceBefore() == null) merged.spaceBefore(styleDefPara.spaceBefore())
            if (merged.spaceAfter() == null) merged.spaceAfter(styleDefPara.spaceAfter())
            if (merged.indentLeft() == null) merged.indentLeft(styleDefPara.indentLeft())
            if (merged.indentRight() == null) merged.indentRight(styleDefPara.indentRight())
            if (merged.indentFirstLine() == null && merged.indentHanging() == null) {
                merged.indentFirstLine(styleDefPara.indentFirstLine())
                merged.indentHanging(styleDefPara.indentHanging())
            }
            if (merged.lineSpacing() == null) merged.lineSpacing(styleDefPara.lineSpacing())
            if (merged.outlineLevel() == null) merged.outlineLevel(styleDefPara.outlineLevel())
            if (merged.borders() == null) merged.borders(styleDefPara.borders())
            if (merged.shading() == null) merged.shading(styleDefPara.shading())
        }
        return merged
    }

    /**
     * Follows the list data to its instance, the instance to its abstract, then the abstract to
     * the level at ilvl. Any missing link returns null, and the list level then adds nothing.
     */
    private fun listLevelIndent(data: DCListData): DCParagraphStyle? {
        val instance = numbering.instance(data.numberingId) ?: return null
        val abstract = numbering.abstract_(instance.abstractId) ?: return null
        val level: DCListLevel = abstract.level(data.ilvl) ?: return null
        return level.paragraphStyle()
    }

    /**
     * The last block of the innermost open cell gets no \par, because the \cell written in
     * visitEndCell ends it. Every other paragraph, in or out of tables, ends with \par.
     */
    override fun visitEndParagraph(node: DCParagraph) {
        if (cellLastBlockStack.isNotEmpty() && cellLastBlockStack.last() === node) return
        ctrl("par", space = true)
    }

    /**
     * Stores the counts so effectiveCellStyle can recognise the last row and last column. They
     * hold until the next table starts.
     */
    override fun visitStartTable(node: DCTable, rowCount: Int, colCount: Int): Boolean {
        currentTableRowCount = rowCount
        currentTableColCount = colCount
        return true
    }

    override fun visitEndTable(node: DCTable) {}

    /**
     * Writes \trowd, the row properties and one cell definition per cell before the cells'
     * content, and keeps the same text for visitEndRow. A row whose parent is not a table uses a
     * default DCTableStyle and a null table, so widths come from the defaults in
     * resolveColumnWidthsTwips.
     */
    override fun visitStartRow(node: DCRow, rowIndex: Int): Boolean {
        val table = node.parent as? DCTable
        val tableStyle = table?.style ?: DCTableStyle()
        val rowProps = buildString {
            append('\\').append("trowd").append(' ')
            append(tablePropertyFiller.fillTableRowProperties(tableStyle, node.style, ::colorIndex))
            append(emitCellDefinitions(node, table, rowIndex))
        }
        lastRowDefinitionFragment = rowProps
        body.append(rowProps)
        return true
    }

    /**
     * Repeats the row definition inside a group ahead of \row, so the row's properties are also
     * present where the row ends.
     */
    override fun visitEndRow(node: DCRow, rowIndex: Int, isHeader: Boolean) {
        body.append('{')
        body.append(lastRowDefinitionFragment)
        ctrl("row", space = true)
        body.append('}')
    }

    /**
     * Pushes the cell's last block, or null for an empty cell or a last block that is not a
     * DCNode. The stack depth also tells visitStartParagraph that a paragraph is inside a table.
     */
    override fun visitStartCell(node: DCCell, rowIndex: Int, colIndex: Int): Boolean {
        cellLastBlockStack.addLast(node.blocks.lastOrNull() as? DCNode)
        return true
    }

    /**
     * Pops before writing \cell, which keeps the stack aligned with the cell nesting.
     */
    override fun visitEndCell(node: DCCell) {
        cellLastBlockStack.removeLast()
        ctrl("cell", space = true)
    }

    /**
     * Turns widths into cumulative \cellx right edges: for widths 2000 and 3000 the cells get
     * \cellx2000 and \cellx5000. gridCol advances by each cell's span, so the next cell reads the
     * column after the merged ones. gridCol is also the column index used for banding and for
     * first and last column checks.
     */
    private fun emitCellDefinitions(row: DCRow, table: DCTable?, rowIndex: Int): String {
        val sb = StringBuilder()
        val columnWidths = resolveColumnWidthsTwips(table)
        var gridCol = 0
        var rightEdge = 0
        for (cell in row.cells) {
            // A missing span counts as 1, and zero or negative spans are raised to 1, so gridCol
            // always moves forward.
            val span = (cell.style.gridSpan() ?: 1).coerceAtLeast(1)
            val widthTwips = cellWidthTwips(cell.style, columnWidths, gridCol, span)
            rightEdge += widthTwips
            val effectiveStyle = effectiveCellStyle(table, cell, rowIndex, gridCol)
            sb.append(
                tablePropertyFiller.fillCellDefinition(
                    effectiveStyle,
                    widthTwips,
                    ::colorIndex
                )
            )
            sb.append('\\').append("cellx").append(rightEdge).append(' ')
            gridCol += span
        }
        return sb.toString()
    }

    /**
     * Starts from the table style definition's cell style and applies overlays in this order:
     * horizontal band, vertical band, first column, last column, first row, last row. Each later
     * overlay wins on the fields it sets. The cell's own style is merged last, so direct values
     * win. With no table style id or no matching style, the cell's style is used alone.
     */
    private fun effectiveCellStyle(table: DCTable?, cell: DCCell, rowIndex: Int, colIndex: Int): DCCellStyle {
        val tableStyle = table?.style ?: return cell.style
        val tableStyleId = tableStyle.tableStyleId() ?: return cell.style
        val styleDef = styles.firstOrNull { it.id() == tableStyleId } ?: return cell.style
        var result = styleDef.cellStyle()?.copy() ?: DCCellStyle()
        if (tableStyle.bandedRows()) {
            val bandSize = (tableStyle.rowBandSize() ?: 1).coerceAtLeast(1)
            // Rows are grouped by band size. With size 2, rows 0 and 1 take band 1, rows 2 and 3
            // take band 2, and rows 4 and 5 take band 1 again.
            val area = if ((rowIndex / bandSize) % 2 == 0) DCTableStyleArea.BAND1_HORIZONTAL else DCTableStyleArea.BAND2_HORIZONTAL
            result = effectiveCellStyleOverlay(styleDef, result, area)
        }
        if (tableStyle.bandedColumns()) {
            val bandSize = (tableStyle.colBandSize() ?: 1).coerceAtLeast(1)
            val area = if ((colIndex / bandSize) % 2 == 0) DCTableStyleArea.BAND1_VERTICAL else DCTableStyleArea.BAND2_VERTICAL
            result = effectiveCellStyleOverlay(styleDef, result, area)
        }
        if (tableStyle.firstColumnFormatting() && colIndex == 0)
            result = effectiveCellStyleOverlay(styleDef, result, DCTableStyleArea.FIRST_COLUMN)
        if (tableStyle.lastColumnFormatting() && colIndex == currentTableColCount - 1)
            result = effectiveCellStyleOverlay(styleDef, result, DCTableStyleArea.LAST_COLUMN)
        if (tableStyle.firstRowFormatting() && rowIndex == 0)
            result = effectiveCellStyleOverlay(styleDef, result, DCTableStyleArea.FIRST_ROW)
        if (tableStyle.lastRowFormatting() && rowIndex == currentTableRowCount - 1)
            result = effectiveCellStyleOverlay(styleDef, result, DCTableStyleArea.LAST_ROW)
        return mergeCellStyle(result, cell.style)
    }

    /**
     * Returns base unchanged when the style has no conditional format for the area, or the format
     * has no cell style.
     */
    private fun effectiveCellStyleOverlay(styleDef: DCStyle, base: DCCellStyle, area: DCTableStyleArea): DCCellStyle {
        val fmt = styleDef.conditionalFormat(area) ?: return base
        val overlay = fmt.cellStyle() ?: return base
        return mergeCellStyle(base, overlay)
    }

    /**
     * Copies base and overwrites each field the overlay sets. The noWrap and fitText flags can
     * only be switched on by an overlay, never off.
     */
    private fun mergeCellStyle(base: DCCellStyle, overlay: DCCellStyle): DCCellStyle {
        val r = base.copy()
        overlay.shading()?.let { r.shading(it) }
        overlay.verticalAlignment()?.let { r.verticalAlignment(it) }
        overlay.borders()?.let { r.borders(it) }
        overlay.margins()?.let { r.margins(it) }
        overlay.textDirection()?.let { r.textDirection(it) }
        if (overlay.noWrap()) r.noWrap(true)
        if (overlay.fitText()) r.fitText(true)
        return r
    }

    /**
     * Uses the table's column widths when there is exactly one per column. Otherwise every column
     * gets an equal share of the table's absolute width, or 1440 twips each when the width is
     * missing or a percentage. For example, 3 columns in a 360pt table get 7200 / 3 = 2400 each; a
     * share below 1 is raised to 1.
     */
    private fun resolveColumnWidthsTwips(table: DCTable?): List<Int> {
        val columnCount = (table?.columnCount ?: 1).coerceAtLeast(1)
        val widths = table?.columnWidths ?: emptyList()
        if (widths.size == columnCount) return widths.map { twips(it) }
        val tableStyle = table?.style
        val explicitTableWidthTwips = tableStyle?.let { s ->
            s.width()?.takeIf { !s.widthIsPercent() }?.let { twips(it) }
        }
        val availableTwips = explicitTableWidthTwips ?: (1440 * columnCount)
        val equal = (availableTwips / columnCount).coerceAtLeast(1)
        return List(columnCount) { equal }
    }

    /**
     * An absolute cell width wins. Otherwise the spanned column widths are summed, using 1440 for
     * any column past the end of the list; a cell at gridCol 1 spanning 2 of [2400, 2400, 2400]
     * gets 4800.
     */
    private fun cellWidthTwips(style: DCCellStyle, columnWidths: List<Int>, gridCol: Int, span: Int): Int {
        val w = style.width()
        if (w != null && !style.widthIsPercent()) return twips(w)
        return (0 until span).sumOf { columnWidths.getOrElse(gridCol + it) { 1440 } }
    }

    /**
     * Converts points to twips at 20 per point, rounded; 12.3pt becomes 246.
     */
    private fun twips(length: DCLength): Int = (length.points * 20).roundToInt()

    /**
     * Code blocks, block quotes, tables of contents and figures, and hyperlink nodes get no
     * wrapper and return true, so their content is visited as usual. Links are written from the
     * run's own link URL in visitRun.
     */
    override fun visitStartCodeBlock(node: DCCodeBlock): Boolean = true

    override fun visitEndCodeBlock(node: DCCodeBlock) {}

    override fun visitStartBlockQuote(node: DCBlockQuote): Boolean = true

    override fun visitEndBlockQuote(node: DCBlockQuote) {}

    override fun visitStartToc(node: DCToc): Boolean = true

    override fun visitEndToc(node: DCToc) {}

    override fun visitStartTof(node: DCTof): Boolean = true

    override fun visitEndTof(node: DCTof) {}

    override fun visitStartHyperlink(node: DCHyperlink): Boolean = true

    override fun visitEndHyperlink(node: DCHyperlink) {}

    /**
     * A watermark text box is written whole by emitTextWatermark and returns false, so its content
     * is not walked again; visitEndTextBox skips watermarks to match. Otherwise this method opens
     * the wrap, {\shp, {\*\shpinst and {\shptxt, leaving them open for the box's paragraphs until
     * visitEndTextBox closes them.
     */
    override fun visitStartTextBox(node: DCTextBox): Boolean {
        if (node.style.watermark()) {
            emitTextWatermark(node)
            return false
        }
        val shplid = openInlineShapeWrap(node.style, node.style.size())
        body.append('{')
        ctrl("shp")
        body.append('{')
        body.append('\\').append('*')
        ctrl("shpinst", space = true)
        body.append(
            shapePropertyFiller.fillShapeInstProperties(
                node.style,
                true,
                shplid,
                ::nextShapeZ,
                ::nextTextBoxId,
                node.internalMargins,
                node.autofit
            )
        )
        // The text box's fallback rectangle is written after its {\shptxt} group closes.
        pendingShapeFallback = node.style.size()
        body.append('{')
        ctrl("shptxt", space = true)
        return true
    }

    /**
     * Closes {\shptxt and {\*\shpinst, writes the fallback, closes {\shp, then closes the inline
     * wrap. This is the reverse of the opening order in visitStartTextBox.
     */
    override fun visitEndTextBox(node: DCTextBox) {
        if (node.style.watermark()) return
        body.append('}')
        body.append('}')
        // For non-watermark text boxes the fallback rectangle follows the {\shptxt} group,
        // inside the {\shp} group.
        appendPendingShapeFallback()
        body.append('}')
        closeInlineShapeWrap()
    }

    /**
     * Writes the remembered size once, then clears it; with no size pending, nothing is written.
     */
    private fun appendPendingShapeFallback() {
        val size = pendingShapeFallback ?: return
        body.append(
            shapePropertyFiller.fillShapeFieldFallback(
                size.width,
                size.height
            )
        )
        pendingShapeFallback = null
    }

    override fun visitCommentRangeStart(node: DCCommentRangeStart) {
        emitCommentMarker("atrfstart", node.commentId)
    }

    /**
     * Writes the range end marker. For a known comment it then writes the author, \chatn and an
     * {\*\annotation} group holding the placeholder for the comment's captured content. An unknown
     * id gets only the end marker.
     */
    override fun visitCommentRangeEnd(node: DCCommentRangeEnd) {
        emitCommentMarker("atrfend", node.commentId)
        val comment = comments.get(node.commentId) ?: return
        comment.author?.takeIf { it.isNotEmpty() }?.let { emitStarDestination("atnauthor", it) }
        ctrl("chatn")
        body.append('{')
        body.append('\\').append('*')
        ctrl("annotation", space = true)
        body.append(capturePlaceholder(commentCaptureKey(node.commentId)))
        body.append('}')
    }

    /**
     * The atnref marker is written first inside the capture, so it leads the annotation content
     * that later replaces the placeholder.
     */
    override fun visitStartComment(node: DCComment): Boolean {
        startCapture()
        emitCommentMarker("atnref", node.commentId)
        return true
    }

    override fun visitEndComment(node: DCComment) {
        endCapture(commentCaptureKey(node.commentId))
    }

    /** Single key under which a comment's annotation content is captured (shared by visitEndComment and visitCommentRangeEnd). */
    private fun commentCaptureKey(commentId: String) = "annotation:$commentId"

    // {\*\<word><index>} comment range/reference marker, referencing the comment by its 0-based index.
    private fun emitCommentMarker(word: String, commentId: String) {
        // The index follows the word directly and the closing brace ends it, so no space is
        // needed, as in {\*\atrfstart0}.
        body.append('{')
        body.append('\\').append('*')
        ctrl(word, commentIndexOf(commentId))
        body.append('}')
    }

    /**
     * An id that is missing from the document's comments maps to 0, the same number as the first
     * comment.
     */
    private fun commentIndexOf(commentId: String): Int = commentIndex[commentId] ?: 0

    // {\* \<word> <value>} escaped destination group (atnauthor).
    private fun emitStarDestination(word: String, value: String) {
        body.append('{')
        body.append('\\').append('*')
        ctrl(word, space = true)
        text(value)
        body.append('}')
    }

    /**
     * Header and footer content goes into a capture instead of the body. The placeholders written
     * by the sections pick it up after the walk.
     */
    override fun visitStartHeader(node: DCHeader): Boolean {
        startCapture()
        return true
    }

    override fun visitEndHeader(node: DCHeader) {
        endCapture("header:${node.headerId}")
    }

    override fun visitStartFooter(node: DCFooter): Boolean {
        startCapture()
        return true
    }

    override fun visitEndFooter(node: DCFooter) {
        endCapture("footer:${node.footerId}")
    }

    /**
     * \chftn opens the captured note text with the automatic note number, so the note body begins
     * with its own mark.
     */
    override fun visitStartFootnote(node: DCFootnote): Boolean {
        startCapture()
        ctrl("chftn", space = true)
        return true
    }

    override fun visitEndFootnote(node: DCFootnote) {
        endCapture(noteCaptureKey("footnote", node.noteId))
    }

    override fun visitStartEndnote(node: DCEndnote): Boolean {
        startCapture()
        ctrl("chftn", space = true)
        return true
    }

    override fun visitEndEndnote(node: DCEndnote) {
        // Endnotes are captured under the kind ftnalt and footnotes under footnote, matching the
        // keys that emitNoteReference builds.
        endCapture(noteCaptureKey("ftnalt", node.noteId))
    }

    /**
     * A reference to a note the document does not contain writes nothing.
     */
    override fun visitFootnoteReference(node: DCFootnoteReference) {
        footnotes.get(node.noteId) ?: return
        emitNoteReference(node.noteId, isEndnote = false)
    }

    override fun visitEndnoteReference(node: DCEndnoteReference) {
        endnotes.get(node.noteId) ?: return
        emitNoteReference(node.noteId, isEndnote = true)
    }

    // Emits the in-text note mark ({\super\chftn}) followed by the {\footnote[\ftnalt]{\chftn …}} dest.
    // The dest body is a capture placeholder, resolved from the captured note contents at assembly.
    private fun emitNoteReference(id: String, isEndnote: Boolean) {
        // Writes {\super\chftn } as the in-text number, then {\footnote, with \ftnalt added for
        // endnotes, holding the note's placeholder. For endnote id 7, the placeholder key is
        // ftnalt:7.
        body.append('{')
        ctrl("super")
        ctrl("chftn", space = true)
        body.append('}')
        body.append('{')
        ctrl("footnote", space = true)
        val kind = if (isEndnote) "ftnalt" else "footnote"
        if (isEndnote) ctrl("ftnalt", space = true)
        body.append(capturePlaceholder(noteCaptureKey(kind, id)))
        body.append('}')
    }

    // Single source of truth for a note's capture key, shared by the end* and *Reference handlers.
    private fun noteCaptureKey(kind: String, id: String) = "$kind:$id"

    /**
     * Horizontal rules produce no output.
     */
    override fun visitHorizontalRule(node: DCHorizontalRule) {}

    /**
     * A run with a link URL becomes a field that wraps the run; other runs are written directly.
     */
    override fun visitRun(node: DCRun) {
        val url = node.style.linkUrl()
        if (url != null) {
            emitHyperlinkRun(node, url, node.style.linkType())
        } else {
            emitPlainRun(node)
        }
    }

    /**
     * Each run is its own group, so its properties end with it. A run with no direct formatting
     * takes the paragraph style's text style instead, and \csN is still written when the run names
     * a character style. A hyperlink run without a character style is coloured blue (0, 0, 255)
     * when it has no colour and is always underlined; these changes are applied to a copy of the
     * effective style.
     */
    private fun emitPlainRun(node: DCRun, isHyperlink: Boolean = false) {
        body.append('{')
        node.style.charStyleId()?.let { styleIndex[it] }?.let { ctrl("cs", it, true) }
        val effectiveStyle = when {
            paraCharStyle != null && isRunStyleDefault(node.style) -> paraCharStyle!!
            else -> node.style
        }
        val styleToUse = if (isHyperlink && node.style.charStyleId() == null) {
            effectiveStyle.copy().apply {
                if (color() == null) color(DCColor(0, 0, 255))
                isUnderline(true)
            }
        } else effectiveStyle
        body.append(
            runPropertyFiller.fillRunProperties(
                styleToUse,
                ::fontIndex,
                ::colorIndex
            )
        )
        // Revisions are read from the run's own style, even when paraCharStyle supplied the other
        // properties.
        body.append(trackChangePropertyFiller.fillRevisionProperties(node.style.revisions(), ::revAuthorIndex))
        text(node.text)
        body.append('}')
    }

    /**
     * Only the properties listed here are checked. A run that differs only in some other property
     * still counts as default and takes paraCharStyle.
     */
    private fun isRunStyleDefault(style: DCTextStyle): Boolean =
        style.fontFamily() == null && style.fontSize() == null && style.color() == null &&
            !style.isBold() && !style.isItalic() && !style.isUnderline() && !style.isStrikethrough() &&
            style.verticalAlign() == null && !style.smallCaps() && !style.allCaps() && style.highlight() == null

    /**
     * Builds {\field{\*\fldinst <instruction> }{\fldrslt {run}}}, with the run formatted as a
     * link.
     */
    private fun emitHyperlinkRun(node: DCRun, url: String, linkType: DCLinkType?) {
        beginField()
        appendFldInst(fieldPropertyFiller.hyperlinkInstruction(url, linkType))
        appendFldRslt { emitPlainRun(node, isHyperlink = true) }
        endField()
    }

    /**
     * The name falls back to the bookmark id, and when both are empty nothing is written. Every
     * marker other than START writes \bkmkend.
     */
    override fun visitBookmark(node: DCBookmark) {
        val name = node.name.ifEmpty { node.bookmarkId }
        if (name.isEmpty()) return
        val word = if (node.marker == DCBookmarkMarker.START) "bkmkstart" else "bkmkend"
        body.append('{')
        body.append('\\').append('*')
        ctrl(word, space = true)
        text(name)
        body.append('}')
    }

    /**
     * Auto fields and other fields share one layout, with the cached or result text as the visible
     * result.
     */
    override fun visitAutoField(node: DCAutoField) {
        emitField(fieldPropertyFiller.autoFieldInstruction(node), node.cachedText)
    }

    override fun visitField(node: DCField) {
        emitField(fieldPropertyFiller.fieldInstruction(node), node.resultText)
    }

    /**
     * Unlike emitField, a {\*\formfield} group sits between the instruction group and the result
     * group, as a sibling inside the field.
     */
    override fun visitFormField(node: DCFormField) {
        beginField()
        appendFldInst(fieldPropertyFiller.formFieldKeyword(node.fieldType))
        appendFormFieldMetadata(node)
        appendFldRslt { text(formFieldResultText(node)) }
        endField()
    }

    // Emits the {\*\formfield ...} Word destination after the field keyword: field type, result, name,
    // default text and (for a dropdown) its entry list.
    private fun appendFormFieldMetadata(node: DCFormField) {
        body.append('{')
        body.append('\\').append('*')
        ctrl("formfield", space = true)
        ctrl("fftype", fieldPropertyFiller.formFieldTypeCode(node.fieldType), space = true)
        when (node.fieldType) {
            // A checkbox result is 1 when checked and 0 otherwise, and a dropdown result is the
            // selected entry index. Other types write no \ffres.
            DCFormFieldType.CHECKBOX -> ctrl("ffres", if (node.checked) 1 else 0, space = true)
            DCFormFieldType.DROPDOWN -> ctrl("ffres", node.selectedIndex, space = true)
            else -> {}
        }
        // An empty name is left out, but a default value is written whenever it is non-null, even
        // when empty. Dropdown entries are written in list order.
        node.name?.takeIf { it.isNotEmpty() }?.let { appendFormFieldTextGroup("ffname", it) }
        node.defaultValue?.let { appendFormFieldTextGroup("ffdeftext", it) }
        if (node.fieldType == DCFormFieldType.DROPDOWN) {
            for (entry in node.entries) appendFormFieldTextGroup("ffl", entry)
        }
        body.append('}')
    }

    private fun appendFormFieldTextGroup(word: String, value: String) {
        body.append('{')
        body.append('\\').append('*')
        ctrl(word, space = true)
        text(value)
        body.append('}')
    }

    // The {\fldrslt ...} text: empty for checkboxes and dropdowns, the field's value otherwise.
    private fun formFieldResultText(node: DCFormField): String = when (node.fieldType) {
        DCFormFieldType.CHECKBOX, DCFormFieldType.DROPDOWN -> ""
        else -> node.value
    }

    /**
     * beginField opens the field group and endField closes it; appendFldInst and appendFldRslt
     * must be called between them, in that order.
     */
    private fun beginField() {
        body.append('{')
        ctrl("field")
    }

    private fun appendFldInst(instruction: String) {
        body.append('{')
        body.append('\\').append('*')
        ctrl("fldinst", space = true)
        // The instruction goes through escapeText, so backslashes and braces in it are escaped,
        // and a trailing space ends it.
        text(instruction + " ")
        body.append('}')
    }

    /**
     * Runs content while body is already inside the result group, so anything content appends
     * lands there.
     */
    private fun appendFldRslt(content: () -> Unit) {
        body.append('{')
        ctrl("fldrslt", space = true)
        content()
        body.append('}')
    }

    private fun endField() {
        body.append('}')
    }

    private fun emitField(instruction: String, resultText: String) {
        beginField()
        appendFldInst(instruction)
        appendFldRslt { text(resultText) }
        endField()
    }

    /**
     * Page, column and text-wrapping breaks map to \page, \column and \line.
     */
    override fun visitLineBreak(node: DCLineBreak) {
        val word = when (node.breakType) {
            DCBreakType.PAGE -> "page"
            DCBreakType.COLUMN -> "column"
            DCBreakType.TEXT_WRAPPING -> "line"
        }
        ctrl(word, space = true)
    }

    override fun visitTab(node: DCTab) {
        ctrl("tab", space = true)
    }

    /**
     * A watermark image is written as a watermark only when it has both width and height; without
     * them it is written like any other picture.
     */
    override fun visitImage(node: DCImage) {
        val width = node.width
        val height = node.height
        if (node.style.watermark() && width != null && height != null) {
            emitImageWatermark(node, width, height)
        } else {
            emitPicture(node)
        }
    }

    /**
     * Nothing is written when the media id is missing, the bytes are missing, the data exceeds
     * 50,000,000 bytes, or the property fragment is null. Only a floating image with both
     * dimensions becomes a shape; every other image is written inline.
     */
    private fun emitPicture(node: DCImage) {
        val mediaId = node.mediaId ?: return
        val bytes = media.get(mediaId) ?: return
        if (bytes.size > 50_000_000) return
        val fragment = imagePropertyFiller.fillImageProperties(node, ::colorIndex) ?: return
        val width = node.width
        val height = node.height
        if (node.style.floating() && width != null && height != null) {
            emitFloatingPicture(node, width, height, fragment, bytes)
        } else {
            emitInlinePicture(node, fragment, bytes)
        }
    }

    /**
     * Shape properties, borders or crop values need the richer form: the picture with shape
     * properties inside {\*\shppict}, followed by a {\nonshppict} copy of the picture without
     * them. Otherwise a single {\pict} is written. The hex text is encoded once and reused for
     * both copies.
     */
    private fun emitInlinePicture(node: DCImage, fragment: String, bytes: ByteArray) {
        val shapeProps = imagePropertyFiller.fillShapeProps(node, ::nextShapeLid)
        val hasFallback = shapeProps != null || node.style.borders() != null || hasCrop(node.style)
        val hex = RtfSyntax.encodeHex(bytes)
        if (hasFallback) {
            body.append('{').append('\\').append('*').append('\\').append("shppict")
        }
        body.append('{').append('\\').append("pict").append(' ')
        if (shapeProps != null) body.append(shapeProps)
        body.append(fragment).append(hex)
        body.append('}')
        if (hasFallback) {
            body.append('}')
            body.append('{').append('\\').append("nonshppict")
            body.append('{').append('\\').append("pict").append(' ').append(fragment).append(hex)
            body.append('}')
            body.append('}')
        }
    }

    // A {\*\shppict{\pict ...}} group for a list picture bullet, or null when the image is missing or too large.
    fun listPictureBullet(mediaId: String): String? {
        // Called from the list table filler during assemble, after convert has set media to the
        // document's store.
        val bytes = media.get(mediaId) ?: return null
        if (bytes.size > 50_000_000) return null
        val fragment = imagePropertyFiller.fillPictureBulletProperties(bytes) ?: return null
        return buildString {
            append('{').append('\\').append('*').append('\\').append("shppict")
            append('{').append('\\').append("pict").append(' ')
            append(fragment).append(RtfSyntax.encodeHex(bytes))
            append('}')
            append('}')
        }
    }

    private fun hasCrop(style: DCImageStyle): Boolean =
        style.cropTop() != null || style.cropBottom() != null ||
            style.cropLeft() != null || style.cropRight() != null

    /**
     * Writes {\shp{\*\shpinst ...}} with the picture carried inside the shape properties; no
     * fallback rectangle follows.
     */
    private fun emitFloatingPicture(node: DCImage, width: DCLength, height: DCLength, fragment: String, bytes: ByteArray) {
        body.append('{')
        ctrl("shp")
        body.append('{').append('\\').append('*')
        ctrl("shpinst")
        body.append(
            shapePropertyFiller.fillImageShapeInstProperties(
                node.style,
                width,
                height,
                ::nextShapeLid,
                ::nextShapeZ,
                fragment,
                RtfSyntax.encodeHex(bytes)
            )
        )
        body.append('}')
        body.append('}')
    }

    /**
     * Applies the same guards as emitPicture, then writes a shape, passing the picture and the
     * text escaper to the filler. A fallback rectangle of the image's size follows inside the
     * {\shp} group.
     */
    private fun emitImageWatermark(node: DCImage, width: DCLength, height: DCLength) {
        val mediaId = node.mediaId ?: return
        val bytes = media.get(mediaId) ?: return
        if (bytes.size > 50_000_000) return
        val fragment = imagePropertyFiller.fillImageProperties(node, ::colorIndex) ?: return
        body.append('{')
        ctrl("shp")
        body.append('{').append('\\').append('*')
        ctrl("shpinst")
        body.append(
            shapePropertyFiller.fillImageWatermarkShapeInstProperties(
                node.style,
                width,
                height,
                ::nextShapeLid,
                ::nextShapeZ,
                fragment,
                RtfSyntax.encodeHex(bytes),
                ::escapeText
            )
        )
        body.append('}')
        body.append(shapePropertyFiller.fillShapeFieldFallback(width, height))
        body.append('}')
    }

    /**
     * Uses the same layout as a text box but completes it in one call: the optional inline wrap,
     * {\shp{\*\shpinst ...}}, a fallback rectangle only when the shape has a size, then the
     * closing brace and the wrap.
     */
    override fun visitShape(node: DCShape) {
        val shplid = openInlineShapeWrap(node.style, node.style.size())
        body.append('{')
        ctrl("shp")
        body.append('{').append('\\').append('*')
        ctrl("shpinst", space = true)
        body.append(shapePropertyFiller.fillShapeInstProperties(node.style, false, shplid, ::nextShapeZ, ::nextTextBoxId))
        body.append('}')
        // Fallback rectangle sized to the shape, for readers without shape support.
        val size = node.style.size()
        if (size != null) {
            body.append(shapePropertyFiller.fillShapeFieldFallback(size.width, size.height))
        }
        body.append('}')
        closeInlineShapeWrap()
    }

    /**
     * Flattens the box to plain text by joining, without separators, only the runs directly inside
     * its top-level paragraphs. The font is the first run's family up to its first comma, trimmed,
     * so "Arial, sans-serif" gives Arial and a blank family gives null; bold and italic also come
     * from the first run and default to false. No inline wrap is opened, which matches
     * visitEndTextBox returning early for watermarks.
     */
    private fun emitTextWatermark(node: DCTextBox) {
        val runs = node.blocks
            .filterIsInstance<DCParagraph>()
            .flatMap { it.inlines.filterIsInstance<DCRun>() }
        val text = runs.joinToString("") { it.text }
        val firstRun = runs.firstOrNull()
        val fontName = firstRun?.style?.fontFamily()
            ?.substringBefore(',')
            ?.trim()
            ?.takeIf { it.isNotEmpty() }
        body.append('{')
        ctrl("shp")
        body.append('{').append('\\').append('*')
        ctrl("shpinst", space = true)
        body.append(
            shapePropertyFiller.fillTextWatermarkShapeInstProperties(
                node.style,
                nextShapeLid(),
                ::nextShapeZ,
                text,
                fontName,
                firstRun?.style?.isBold() ?: false,
                firstRun?.style?.isItalic() ?: false,
                ::escapeText
            )
        )
        body.append('}')
        val size = node.style.size()
        if (size != null) {
            body.append(shapePropertyFiller.fillShapeFieldFallback(size.width, size.height, true))
        }
        body.append('}')
    }

    // The \shplid and size of an inline shape's companion picture; size null writes no picture.
    private class InlineShapeWrap(val shplid: Int, val size: DCSize?)
}

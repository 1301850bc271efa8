/*
 * Turns a Markdown byte array into a DCDocument tree. The bytes are decoded and line endings
 * normalised once, and the GFM parse tree is built lazily from that string the first time build()
 * reads it. build() creates the document and one section. parse then dispatches on AST node type
 * names to block builders for headers, lists, tables, code fences, quotes and paragraphs, and all
 * of these send inline content through processTextRuns and processLeafNode. validate() never
 * touches the tree: it scans the normalised string for empty input, the image limit and the
 * character limit.
 */
package com.zoho.writer.conversion.documentConversion.zimport.markdownToDcModel

import co.touchlab.kermit.Logger

import com.zoho.writer.conversion.documentConversion.model.DCDocument
import com.zoho.writer.conversion.documentConversion.model.DCSection
import com.zoho.writer.conversion.documentConversion.model.base.DCCompositeNode
import com.zoho.writer.conversion.documentConversion.model.block.DCBlockQuote
import com.zoho.writer.conversion.documentConversion.model.block.DCCell
import com.zoho.writer.conversion.documentConversion.model.block.DCCodeBlock
import com.zoho.writer.conversion.documentConversion.model.block.DCHorizontalRule
import com.zoho.writer.conversion.documentConversion.model.block.DCParagraph
import com.zoho.writer.conversion.documentConversion.model.block.DCRow
import com.zoho.writer.conversion.documentConversion.model.block.DCTable
import com.zoho.writer.conversion.documentConversion.model.inline.DCBookmark
import com.zoho.writer.conversion.documentConversion.model.inline.DCBookmarkMarker
import com.zoho.writer.conversion.documentConversion.model.inline.DCHyperlink
import com.zoho.writer.conversion.documentConversion.model.inline.DCImage
import com.zoho.writer.conversion.documentConversion.model.inline.DCLineBreak
import com.zoho.writer.conversion.documentConversion.model.inline.DCRun
import com.zoho.writer.conversion.documentConversion.model.numbering.DCAbstractList
import com.zoho.writer.conversion.documentConversion.model.numbering.DCListInstance
import com.zoho.writer.conversion.documentConversion.model.numbering.DCListLevel
import com.zoho.writer.conversion.documentConversion.model.style.DCListData
import com.zoho.writer.conversion.documentConversion.model.style.DCNumberFormat
import com.zoho.writer.conversion.documentConversion.model.style.DCParagraphStyle
import com.zoho.writer.conversion.documentConversion.model.style.DCTextStyle
import com.zoho.writer.conversion.exceptions.ConversionException

import org.intellij.markdown.ast.ASTNode
import org.intellij.markdown.ast.getTextInNode
import org.intellij.markdown.flavours.gfm.GFMFlavourDescriptor
import org.intellij.markdown.parser.MarkdownParser

/**
 * Builds a [DCDocument] from a Markdown source (GFM).
 *
 * All Markdown block content is emitted on a single implicit [DCSection].
 */
class MarkdownToDcModel(private val bytes: ByteArray) {

    /**
     * Rewrites lone CR and CRLF as LF, so "a\r\nb\rc" becomes "a\nb\nc". The parse tree is built
     * from this string, so every getTextInNode lookup must use markdownString, never the raw
     * bytes.
     */
    private val markdownString: String = bytes.decodeToString().let {
        // Fast-path: avoid replace chain when no carriage returns exist
        if (!it.contains('\r')) it
        else {
            val buf = StringBuilder(it.length)
            var i = 0
            while (i < it.length) {
                val c = it[i++]
                if (c == '\r') {
                    buf.append('\n')
                    // Consuming the LF after a CR makes CRLF yield one newline instead of two.
                    if (i < it.length && it[i] == '\n') i++ // skip \n in \r\n
                } else buf.append(c)
            }
            buf.toString()
        }
    }

    private val flavour = GFMFlavourDescriptor()
    /**
     * Parsed on first access, which happens in build(); validate() works on the string alone and
     * never triggers parsing.
     */
    private val astRoot: ASTNode by lazy { MarkdownParser(flavour).buildMarkdownTreeFromString(markdownString) }

    /**
     * Assigned in build(); synthesizeListInstance registers numbering on it, so list building
     * depends on build() having run first.
     */
    private lateinit var document: DCDocument

    // Synthesized numbering state (shared across nested lists)
    private var listInstanceCounter = 0

    /**
     * Each call makes a fresh document, but listInstanceCounter is not reset. A second build on
     * the same instance therefore continues the ids, for example from mdlist3 onwards.
     */
    fun build(): DCDocument {
        document = DCDocument()
        // Single implicit section.
        val section = DCSection()
        document.add(section)
        // Each parse call catches and logs its own exceptions, so a failing node is dropped, along
        // with whatever it had not yet added, while its siblings are still converted.
        parse(astRoot, section)
        return document
    }

    /**
     * Empty-file / image-count / char-count guard.
     * Embedded data-URI images are counted and skipped; every other character
     * counts towards the character limit.
     */
    fun validate() {
        // The emptiness test is on the raw bytes, so a file holding only whitespace passes this
        // check.
        if (bytes.isEmpty()) {
            throw ConversionException(ConversionException.ErrorCode.EMPTY_FILE, "Markdown file is empty")
        }

        val mdString = markdownString
        val length = mdString.length
        var imageCount = 0
        var charCount = 0

        // At each position the loop tries three data-URI image forms. A match counts one image and
        // jumps i forward without counting characters. Any other position counts as exactly one
        // character.
        var i = 0
        while (i < length) {
            // ![alt](data:image/...)
            if (i + 2 < length && mdString[i] == '!' && mdString[i + 1] == '[') {
                // Example: for "![a](data:image/png;…)" at i=0, close=3 and substring(5,16) is the
                // 11 characters "data:image/". i then jumps to the ')', which is itself counted as
                // one character on the next pass. If there is no ')', the scan ends.
                val close = boundedIndexOf("](", i + 2)
                if (close > 0 && close + 13 < length && mdString.substring(close + 2, close + 13) == "data:image/") {
                    imageCount++; checkImageCount(imageCount)
                    i = mdString.indexOf(')', close + 13).let { if (it > 0) it else length }
                    continue
                }
            }
            // <img src="data:image/...">
            if (i + 10 < length && mdString[i] == '<' && mdString.substring(i, minOf(i + 5, length)) == "<img ") {
                val src = boundedIndexOf("src=", i + 5)
                if (src > 0 && src + 15 < length && (mdString[src + 4] == '"' || mdString[src + 4] == '\'') &&
                    mdString.substring(src + 5, minOf(src + 16, length)) == "data:image/"
                ) {
                    imageCount++; checkImageCount(imageCount)
                    i = mdString.indexOf('>', src + 16).let { if (it > 0) it else length }
                    continue
                }
            }
            // [ref]: data:image/...
            if (i + 13 < length && mdString[i] == '[') {
                // Reference definitions allow whitespace, including newlines, between "]:" and the
                // data URI. Once matched, the rest of the line is skipped up to the next line
                // break.
                val closeRef = boundedIndexOf("]:", i + 1)
                if (closeRef > 0 && closeRef + 13 < length) {
                    var p = closeRef + 2
                    while (p < length && mdString[p].isWhitespace()) p++
                    if (p + 11 <= length && mdString.substring(p, p + 11) == "data:image/") {
                        imageCount++; checkImageCount(imageCount)
                        i = mdString.indexOfAny(charArrayOf('\n', '\r'), p).let { if (it > 0) it else length }
                        continue
                    }
                }
            }
            // Markup, spaces and newlines all count here, not just visible text.
            charCount++
            if (charCount > 1_200_000) {
                // Thrown as soon as the count passes 1,200,000, so validation stops at the first
                // overflow.
                throw ConversionException(ConversionException.ErrorCode.MORE_THAN_MAX_CHAR, "Imported file exceeds max content length of 1 million characters")
            }
            i++
        }
    }

    private fun checkImageCount(count: Int) {
        // Reached on the 301st image, because it is called after each increment.
        if (count > 300) {
            throw ConversionException(
                ConversionException.ErrorCode.MORE_THAN_MAX_IMAGES,
                "Markdown file contains more than 300 images"
            )
        }
    }

    private fun boundedIndexOf(needle: String, from: Int): Int {
        // Search window: from `from` up to min(length − needle length, from + 4096). Example:
        // from=10, needle "](", length 5000 gives limit min(4998, 4106) = 4106. If from exceeds
        // the limit, the range is empty and -1 is returned.
        val limit = minOf(markdownString.length - needle.length, from + MAX_IMAGE_MARKER_LOOKAHEAD)
        for (p in from..limit) {
            if (markdownString.regionMatches(p, needle, 0, needle.length)) return p
        }
        return -1
    }

    private companion object {
        val EMPHASIS_MARKERS = setOf("**", "__", "*", "_", "~~")

        val LINK_SYNTAX_CHARS = setOf("[", "]", "(", ")")

        // Bounded forward-lookahead for marker searches — keeps validate() O(n)
        // even on adversarial input with many opening markers that never close.
        const val MAX_IMAGE_MARKER_LOOKAHEAD = 4096
    }

    /**
     * Node kinds with no handler recurse into their children with the same parent, so container
     * nodes such as the document root are flattened into the parent. skipSeparators is passed down
     * from block quotes.
     */
    private fun parse(node: ASTNode, parent: DCCompositeNode, skipSeparators: Boolean = false) {
        try {
            val key = node.type.name
            when (key) {
            "ATX_HEADER", "SETEXT_1", "SETEXT_2",
            "ATX_1", "ATX_2", "ATX_3",
            "ATX_4", "ATX_5", "ATX_6" -> handleHeader(node, key, parent)

            "HORIZONTAL_RULE" -> parent.add(DCHorizontalRule())

            "ORDERED_LIST" -> buildList(node, parent, DCNumberFormat.DECIMAL)

            "UNORDERED_LIST" -> buildList(node, parent, DCNumberFormat.BULLET)

            "BLOCK_QUOTE" ->
                parent.add(buildBlockQuote(node))

            "TABLE",
            "GFM_TABLE" ->
                parent.add(buildTable(node))

            "PARAGRAPH" -> {
                // Paragraph nodes with no source text produce no DCParagraph at all.
                if (node.getTextInNode(markdownString).isNotEmpty()) {
                    val paragraph = DCParagraph()
                    parent.add(paragraph)
                    processTextRuns(node, paragraph, skipSeparators = skipSeparators)
                }
            }

            "CODE_FENCE" ->
                parent.add(buildCodeBlock(node))

            else -> {
                for (child in node.children) {
                    parse(child, parent, skipSeparators)
                }
            }
            }
        } catch (e: Exception) {
            // Logged at info level and not rethrown; only this node's subtree is lost.
            Logger.i("Exception in serializing : ${e.message}")
        }
    }

    // --- Lists ---

    private fun buildList(
        node: ASTNode,
        parent: DCCompositeNode,
        format: DCNumberFormat,
        level: Int = 0,
        numberingId: String? = null,
    ) {
        // Each top-level list (numberingId == null) gets its own synthesized instance.
        val resolvedNumberingId = numberingId ?: synthesizeListInstance(format)
        // Items are added as flat paragraphs on the same parent, not as nested containers; nesting
        // is expressed only through the level value. When numberingId is supplied, format is not
        // consulted, so nested lists reuse the top-level list's instance.
        val items = node.children.filter { it.type.name == "LIST_ITEM" }
        for (item in items) {
            buildListItem(item, parent, resolvedNumberingId, level)
        }
    }

    private fun buildListItem(item: ASTNode, parent: DCCompositeNode, numberingId: String, level: Int) {
        // Nested lists recurse at level + 1 with the same numbering id. TEXT and PARAGRAPH
        // children become list paragraphs, and any other child kind, such as the item marker, is
        // skipped.
        for (child in item.children) {
            when (child.type.name) {
                "UNORDERED_LIST" ->
                    buildList(child, parent, DCNumberFormat.BULLET, level + 1, numberingId)
                "ORDERED_LIST" ->
                    buildList(child, parent, DCNumberFormat.DECIMAL, level + 1, numberingId)
                "TEXT", "PARAGRAPH" -> {
                    val paragraph = DCParagraph(
                        DCParagraphStyle().listData(DCListData(numberingId, level))
                    )
                    parent.add(paragraph)
                    processTextRuns(child, paragraph)
                }
            }
        }
    }

    /**
     * Ids come from the shared counter: the first call yields abstract "mdabs1" and instance
     * "mdlist1", the next yields "mdabs2" and "mdlist2". Only level 0 is given a number format.
     */
    private fun synthesizeListInstance(format: DCNumberFormat): String {
        listInstanceCounter++
        val abstractId = "mdabs$listInstanceCounter"
        val instanceId = "mdlist$listInstanceCounter"
        val abstractList = DCAbstractList(abstractId).apply {
            levels.add(DCListLevel(0).numberFormat(format))
        }
        document.numbering.addAbstract(abstractList).addInstance(DCListInstance(instanceId, abstractId))
        return instanceId
    }

    // --- Tables ---

    private fun buildTable(node: ASTNode): DCTable {
        val dcTable = DCTable()

        // Column count is taken afterwards from the first row's cell count, or 1 when there are no
        // rows. Later rows with more cells than the first row are not counted toward it.
        val rows = node.children.filter { MDTextUtils.isTableRowNode(it.type.name) }
        for (row in rows) {
            buildTableRow(row, dcTable)
        }

        // Derive column count from the first row
        dcTable.columnCount = dcTable.rows.firstOrNull()?.cells?.size ?: 1

        return dcTable
    }

    private fun buildTableRow(node: ASTNode, table: DCTable) {
        val row = DCRow()
        table.add(row)
        for (cellNode in node.children.filter { MDTextUtils.isCellNode(it.type.name) }) {
            buildTableCell(cellNode, row)
        }
    }

    private fun buildTableCell(node: ASTNode, row: DCRow) {
        // Every cell gets exactly one paragraph, and all of the cell's inline content becomes runs
        // in it.
        val cell = DCCell()
        row.add(cell)
        val paragraph = DCParagraph()
        cell.add(paragraph)
        processTextRuns(node, paragraph)
    }

    // --- Code ---

    private fun buildCodeBlock(node: ASTNode): DCCodeBlock {
        val codeBlock = DCCodeBlock()
        val rawText = node.getTextInNode(markdownString).toString()
        // Fence lines are removed by the shared regex and the rest is split on "\n" into one
        // unstyled paragraph per line. Cleaned text that ends in a newline gives an empty final
        // paragraph.
        val cleanedRawText = MDConstants.CODE_FENCE_REGEX.replace(rawText, "")
        val codeLines = cleanedRawText.split("\n")
        for (str in codeLines) {
            val paragraph = DCParagraph()
            codeBlock.add(paragraph)
            paragraph.add(DCRun(str))
        }
        return codeBlock
    }

    // --- Blockquote ---

    private fun buildBlockQuote(node: ASTNode): DCBlockQuote {
        val blockQuote = DCBlockQuote()
        for (child in node.children) {
            // skipSeparators is set so that separator-only text such as "---" inside the quote is
            // dropped rather than emitted.
            parse(child, blockQuote, skipSeparators = true)
        }
        return blockQuote
    }

    // --- Header ---

    private fun handleHeader(node: ASTNode, key: String, parent: DCCompositeNode) {
        // A key missing from the map gives heading level 0.
        val level = MDConstants.HEADER_LEVEL_MAP[key] ?: 0
        val paragraph = DCParagraph(DCParagraphStyle().headingLevel(level))
        parent.add(paragraph)

        // Setext underline markers are delimiters, not content
        val skipUnderline = key == "SETEXT_1" || key == "SETEXT_2"
        if (skipUnderline) {
            // Falls back to the whole node when there is no SETEXT_CONTENT child. The "===" or
            // "---" underline text is then removed by the separator check in processLeafNode.
            val content = node.children.find { it.type.name == "SETEXT_CONTENT" }
                ?: node
            processTextRuns(content, paragraph, skipSeparators = true)
            return
        }

        // ATX headers: a bookmark found in the raw header text wraps the whole heading text.
        val headingText = MDTextUtils.collectNodeText(node, markdownString).trim()
        // The bookmark pattern is matched against the raw header source. Either way the heading
        // becomes a single unstyled run, so inline emphasis inside ATX headings is not kept.
        val headerText = node.getTextInNode(markdownString).toString()
        val bookmarkMatch = MDConstants.BOOKMARK_REGEX.find(headerText)
        if (bookmarkMatch != null) {
            addBookmarkedText(paragraph, bookmarkMatch.groupValues[1], headingText)
        } else {
            paragraph.add(DCRun(headingText))
        }
    }

    // --- Inline text walker ---

    private fun processTextRuns(
        node: ASTNode,
        para: DCParagraph,
        type: Set<String> = emptySet(),
        skipSeparators: Boolean = false,
    ) {
        // Recursive walk. Each call copies the inherited style set, so styles added for one node
        // never reach its siblings. Example: **a *b* c** gives a as BOLD, b as BOLD+ITALIC and c
        // as BOLD.
        val key = node.type.name

        // Link destination (URL) is carried in the hyperlink record; never emit it as a run.
        if (key == "LINK_DESTINATION") return

        val runtype = type.toMutableSet()
        when (key) {
            "STRONG" -> runtype.add("BOLD")
            "DEL" -> runtype.add("STRIKE")
            "EMPH" -> runtype.add("ITALIC")
            "STRIKETHROUGH" -> runtype.add("STRIKE")
        }

        // Mark runs inside <u>...</u> as underlined.
        if (MDTextUtils.isInsideUnderline(node, markdownString)) {
            runtype.add("UNDERLINE")
        }

        // Only leaf nodes emit content; inner nodes just pass their accumulated styles down.
        if (node.children.isEmpty()) {
            val text = node.getTextInNode(markdownString).toString()
            // Defensive: a bare `**` / `__` / `*` / `_` / `~~` delimiter run can
            // still reach processTextRuns if the AST reports an unmatched emphasis
            // without children. Drop it explicitly so the markers never leak into
            // the document text.
            if (text in EMPHASIS_MARKERS) return
            // Drop stray link-syntax chars left behind by the parser when a `[text](url)`
            // inline link is not exposed as a LINK children node. Only suppress the
            // bracket/paren when we're actually nested inside a link structure; a
            // literal `[note]` in prose should still be emitted.
            if (text in LINK_SYNTAX_CHARS && MDTextUtils.isInsideLinkStructure(node)) return
            // An EOL inside a paragraph becomes an explicit line break, while BR leaves add
            // nothing.
            if (key == "EOL") {
                para.add(DCLineBreak())
                return
            }
            if (key == "BR") return
            processLeafNode(node, key, para, runtype, skipSeparators)
        } else {
            for (child in node.children) {
                processTextRuns(child, para, runtype, skipSeparators)
            }
        }
    }

    private fun processLeafNode(
        node: ASTNode,
        key: String,
        para: DCParagraph,
        runtype: Set<String>,
        skipSeparators: Boolean,
    ) {
        // The helper can reclassify a leaf as TEXT, which routes it through the text branch below.
        val effectiveKey = if (MDTextUtils.isTextNode(key, node)) "TEXT" else key

        when (effectiveKey) {
            "GFM_AUTOLINK" -> {
                val url = node.getTextInNode(markdownString).toString().trim()
                if (url.isNotEmpty()) addHyperlink(para, url, url)
            }

            "HTML_INLINE", "HTML_INLINE_TAG" -> {
                // Emit a bookmark when the HTML matches the bookmark pattern.
                // Any other inline HTML is silently dropped.
                val html = node.getTextInNode(markdownString).toString()
                val match = MDConstants.BOOKMARK_REGEX.find(html)
                if (match != null) {
                    addBookmarkedText(para, match.groupValues[1], MDTextUtils.cleanHtmlTags(html))
                }
            }

            "TEXT", "WHITE_SPACE" -> {
                // Backslash escapes are resolved before the checks below, so they test the
                // unescaped text.
                val text = MDTextUtils.processBackslashEscapes(node.getTextInNode(markdownString).toString())
                if (text.isEmpty()) return
                // Drops text of three or more characters made only of '=', '-' or '_' when
                // skipSeparators is set. "===" is dropped, while "--" and "=a=" are kept.
                if (skipSeparators && text.length >= 3 &&
                    text.all { it == '=' || it == '-' || it == '_' }
                ) return
                // TEXT content matching the bookmark pattern becomes a bookmark too.
                val bookmarkMatch = MDConstants.BOOKMARK_REGEX.find(text)
                if (bookmarkMatch != null) {
                    addBookmarkedText(
                        para,
                        bookmarkMatch.groupValues[1],
                        MDTextUtils.cleanHtmlTags(text)
                    )
                    return
                }
                // A resolved URL becomes an image when the node is part of an image link, in which
                // case the text is not emitted. Otherwise it becomes a hyperlink built from the
                // extracted link words. Hyperlink runs do not carry the inherited bold or italic
                // flags.
                val linkUrl = MDTextUtils.extractLinkUrl(node, markdownString)
                when {
                    linkUrl != null && MDTextUtils.isImageLink(node) ->
                        para.add(DCImage(linkUrl))
                    linkUrl != null -> {
                        val words = MDTextUtils.extractLinkText(text)
                        addHyperlink(para, linkUrl, words)
                    }
                    else -> para.add(DCRun(text, textStyle(runtype)))
                }
            }

            "HTML_TAG" -> return

            else -> {
                val text = node.getTextInNode(markdownString).toString()
                // Other leaf kinds are emitted as styled runs unless they hold only line-break
                // characters.
                if (text.isNotEmpty() && text.any { it != '\n' && it != '\r' }) {
                    para.add(DCRun(text, textStyle(runtype)))
                }
            }
        }
    }

    // --- Inline helpers ---

    private fun addBookmarkedText(para: DCParagraph, bookmarkId: String, text: String) {
        // The regex group is used as both bookmark id and name. The START, run, END order makes
        // the bookmark span exactly that text.
        para.add(DCBookmark(bookmarkId, bookmarkId, DCBookmarkMarker.START))
        para.add(DCRun(text))
        para.add(DCBookmark(bookmarkId, bookmarkId, DCBookmarkMarker.END))
    }

    private fun addHyperlink(para: DCParagraph, url: String, text: String) {
        // Only the first component of the parsed link info, the link type, is used.
        val (linkType) = MDTextUtils.parseLinkInfo(url)
        val hyperlink = DCHyperlink(url, linkType)
        hyperlink.add(DCRun(text))
        para.add(hyperlink)
    }

    /**
     * Every flag is set explicitly, so an absent style is written as false rather than left unset.
     */
    private fun textStyle(runtype: Set<String>): DCTextStyle = DCTextStyle()
        .isBold(runtype.contains("BOLD"))
        .isItalic(runtype.contains("ITALIC"))
        .isStrikethrough(runtype.contains("STRIKE"))
        .isUnderline(runtype.contains("UNDERLINE"))
}

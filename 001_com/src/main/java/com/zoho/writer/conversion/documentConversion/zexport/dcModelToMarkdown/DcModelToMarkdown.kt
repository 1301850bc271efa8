/*
 * Turns a DCDocument into Markdown text by acting as the visitor that DCWalker calls as it walks
 * the model, with each start and end callback appending markup to one growing string. A stack of
 * trailers decides what ends each block: a Markdown hard break inside a section, an HTML break
 * inside a table cell, nothing inside a text box, and blank lines inside a table of contents.
 * Flags for code blocks and block quotes, plus a cell depth counter, change how paragraphs open
 * and close. Tables, code blocks, contents tables and rules nested in a cell are skipped. State is
 * never cleared, so a second convert call on the same instance appends to the first result.
 */
package com.zoho.writer.conversion.documentConversion.zexport.dcModelToMarkdown

import com.zoho.writer.conversion.documentConversion.model.DCDocument
import com.zoho.writer.conversion.documentConversion.model.DCSection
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
import com.zoho.writer.conversion.documentConversion.model.headerfooter.DCFooter
import com.zoho.writer.conversion.documentConversion.model.headerfooter.DCHeader
import com.zoho.writer.conversion.documentConversion.model.inline.DCAutoField
import com.zoho.writer.conversion.documentConversion.model.inline.DCBookmark
import com.zoho.writer.conversion.documentConversion.model.inline.DCBookmarkMarker
import com.zoho.writer.conversion.documentConversion.model.inline.DCCommentRangeEnd
import com.zoho.writer.conversion.documentConversion.model.inline.DCCommentRangeStart
import com.zoho.writer.conversion.documentConversion.model.inline.DCCommentReference
import com.zoho.writer.conversion.documentConversion.model.inline.DCEmbeddedObject
import com.zoho.writer.conversion.documentConversion.model.inline.DCEndnoteReference
import com.zoho.writer.conversion.documentConversion.model.inline.DCField
import com.zoho.writer.conversion.documentConversion.model.inline.DCFootnoteReference
import com.zoho.writer.conversion.documentConversion.model.inline.DCFormField
import com.zoho.writer.conversion.documentConversion.model.inline.DCHyperlink
import com.zoho.writer.conversion.documentConversion.model.inline.DCImage
import com.zoho.writer.conversion.documentConversion.model.inline.DCLineBreak
import com.zoho.writer.conversion.documentConversion.model.inline.DCLinkType
import com.zoho.writer.conversion.documentConversion.model.inline.DCRun
import com.zoho.writer.conversion.documentConversion.model.inline.DCShape
import com.zoho.writer.conversion.documentConversion.model.inline.DCTab
import com.zoho.writer.conversion.documentConversion.model.inline.DCTextBox
import com.zoho.writer.conversion.documentConversion.model.note.DCEndnote
import com.zoho.writer.conversion.documentConversion.model.note.DCFootnote
import com.zoho.writer.conversion.documentConversion.model.numbering.DCNumbering
import com.zoho.writer.conversion.documentConversion.model.style.DCListData
import com.zoho.writer.conversion.documentConversion.model.style.DCNumberFormat
import com.zoho.writer.conversion.documentConversion.model.value.DCLength
import com.zoho.writer.conversion.documentConversion.model.visitor.DCVisitorAPI
import com.zoho.writer.conversion.documentConversion.model.visitor.DCWalker

import korlibs.io.file.std.VfsFileFromData

class DcModelToMarkdown : DCVisitorAPI {

    /**
     * The output being built; only this class writes it, and every emit step concatenates onto the
     * end.
     */
    var markdownText = ""
        private set

    /**
     * Copied from the document at start; while set, bookmarks become span anchors that
     * contents-table links can target.
     */
    private var hasTocOrTof = false

    /**
     * Numbering definitions used to choose between a bullet and a number and to find start values;
     * when null, every list item is numbered from 1.
     */
    private var numbering: DCNumbering? = null

    /**
     * Running item count keyed by numbering id, then by list level; counts are never reset, so
     * items at levels 0, 1, 0 of one list get 1, 1 and 2.
     */
    private val listCounts = mutableMapOf<String, MutableMap<Int, Int>>()

    /**
     * Text appended when a block ends; containers push on entry and pop on exit, and only the top
     * entry is used.
     */
    private val trailerStack = ArrayDeque<String>()

    private var inCodeBlock = false

    private var inBlockQuote = false

    /**
     * A counter rather than a flag, so nested cells are tracked; inCell is true while any cell is
     * open.
     */
    private var cellDepth = 0

    /**
     * Empty when no container has pushed, for example before the first section.
     */
    private val trailerTop: String get() = trailerStack.lastOrNull() ?: ""

    private val inCell get() = cellDepth > 0


    /**
     * The walk fills markdownText through the callbacks below, and only then is the finished
     * string turned into bytes.
     */
    suspend fun convert(document: DCDocument): ByteArray {
        DCWalker(this).walk(document)
        return createMarkdown()
    }

    override fun visitStartDocument(node: DCDocument): Boolean {
        hasTocOrTof = node.hasTocOrTof
        numbering = node.numbering
        return true
    }

    override fun visitEndDocument(node: DCDocument) {}

    /**
     * Two trailing spaces before a newline form a Markdown hard line break, which ends every
     * ordinary paragraph in the section.
     */
    override fun visitStartSection(node: DCSection): Boolean {
        trailerStack.addLast("  \n")
        return true
    }

    override fun visitEndSection(node: DCSection) {
        trailerStack.removeLast()
    }

    /**
     * Inside a code block, each paragraph opens its own fence; inside a quote, it gets the quote
     * prefix and no list marker; otherwise a list marker comes before any heading prefix.
     */
    override fun visitStartParagraph(node: DCParagraph): Boolean {
        if (inCodeBlock) {
            markdownText += MDCONSTANTS.CODEBLOCKS
        } else if (inBlockQuote) {
            // 103 selects the quote prefix in setHeadingStyles
            emitParagraphHead(node, 103)
        } else {
            val listData = node.style.listData()
            if (listData != null) emitListMarker(listData)
            // Heading levels outside 1 to 6 add no prefix, so the paragraph stays plain text.
            emitParagraphHead(node, node.style.headingLevel())
        }
        return true
    }

    /**
     * Quote paragraphs add no trailer, so they run together until visitEndBlockQuote adds one;
     * code paragraphs close their fence and end with a newline.
     */
    override fun visitEndParagraph(node: DCParagraph) {
        if (inCodeBlock) {
            markdownText += MDCONSTANTS.CODEBLOCKS
            markdownText += "\n"
        } else if (!inBlockQuote) {
            markdownText += trailerTop
        }
    }

    /**
     * Both spacing amounts are written before any run text, because the paragraph's runs are only
     * appended after this returns.
     */
    private fun emitParagraphHead(para: DCParagraph, headingId: Int) {
        para.style.spaceBefore()?.let { addSpacing(it) }
        setHeadingStyles(headingId)
        para.style.spaceAfter()?.let { addSpacing(it) }
    }

    /**
     * Adds one TAB per indent level. It then resolves the numbering instance to its abstract
     * definition and then to the level, so it can read that level's format and start value.
     */
    private fun emitListMarker(listData: DCListData) {
        repeat(listData.ilvl) { markdownText += MDCONSTANTS.TAB }
        val inst = numbering?.instance(listData.numberingId)
        val level = inst?.let { numbering?.abstract_(it.abstractId)?.level(listData.ilvl) }
        if (level?.numberFormat() == DCNumberFormat.BULLET) {
            markdownText += MDCONSTANTS.BULLETLIST
        } else {
            // Numbered case: with a start value of 3, the third item gives 3 + 3 - 1 = 5, written
            // as "5. ".
            val counts = listCounts.getOrPut(listData.numberingId) { mutableMapOf() }
            val count = (counts[listData.ilvl] ?: 0) + 1
            counts[listData.ilvl] = count
            markdownText += (count + (level?.startAt() ?: 1) - 1).toString() + ". "
        }
    }

    /**
     * A code block inside a cell returns false, so its paragraphs are not visited; the end
     * callback checks inCell again, so it adds nothing either.
     */
    override fun visitStartCodeBlock(node: DCCodeBlock): Boolean {
        if (inCell) return false

        inCodeBlock = true
        return true
    }

    override fun visitEndCodeBlock(node: DCCodeBlock) {
        if (inCell) return

        inCodeBlock = false
        markdownText += trailerTop
    }

    override fun visitStartBlockQuote(node: DCBlockQuote): Boolean {
        inBlockQuote = true
        return true
    }

    override fun visitEndBlockQuote(node: DCBlockQuote) {
        inBlockQuote = false
        markdownText += trailerTop
    }

    /**
     * A top-level table is walked; a table nested in a cell is skipped, and visitEndTable then
     * adds no trailer for it.
     */
    override fun visitStartTable(node: DCTable, rowCount: Int, colCount: Int): Boolean {
        return !inCell
    }

    override fun visitEndTable(node: DCTable) {
        if (inCell) return

        markdownText += trailerTop
    }

    override fun visitStartRow(node: DCRow, rowIndex: Int): Boolean {
        return true
    }

    /**
     * Closes the row and ends the line. After a header row, it writes the separator row with one
     * HEADERROW per column, taking the count from the parent table, or from this row's cells when
     * the parent is not a DCTable.
     */
    override fun visitEndRow(node: DCRow, rowIndex: Int, isHeader: Boolean) {
        markdownText += MDCONSTANTS.TABLEEND
        markdownText += "\n"
        if (isHeader) {
            val colsCount = (node.parent as? DCTable)?.columnCount ?: node.cells.size
            repeat(colsCount) {
                markdownText += MDCONSTANTS.HEADERROW
            }
            markdownText += MDCONSTANTS.TABLEEND
            markdownText += "\n"
        }
    }

    /**
     * Paragraphs in a cell end with "<br>" rather than a newline, so the whole row stays on one
     * Markdown line.
     */
    override fun visitStartCell(node: DCCell, rowIndex: Int, colIndex: Int): Boolean {
        markdownText += MDCONSTANTS.TABLESTART
        cellDepth++
        trailerStack.addLast("<br>")
        return true
    }

    /**
     * Pops in reverse order of visitStartCell, restoring the outer trailer.
     */
    override fun visitEndCell(node: DCCell) {
        trailerStack.removeLast()
        cellDepth--
    }

    /**
     * Each entry paragraph in the contents table ends with a blank line, so it becomes its own
     * block.
     */
    override fun visitStartToc(node: DCToc): Boolean {
        if (inCell) return false

        trailerStack.addLast("\n\n")
        return true
    }

    /**
     * The contents table's own trailer is popped first, so the text appended here is the enclosing
     * container's trailer.
     */
    override fun visitEndToc(node: DCToc) {
        if (inCell) return
        trailerStack.removeLast()
        markdownText += trailerTop
    }

    /**
     * Content of a table of figures is never written; the end callback adds a trailer only when
     * outside a cell.
     */
    override fun visitStartTof(node: DCTof): Boolean {
        return false
    }

    override fun visitEndTof(node: DCTof) {
        if (!inCell) markdownText += trailerTop
    }

    /**
     * Skipped inside a cell, where a rule line would break the row.
     */
    override fun visitHorizontalRule(node: DCHorizontalRule) {
        if (inCell) return

        markdownText += MDCONSTANTS.HORIZONTAL_RULE
        markdownText += trailerTop
    }

    override fun visitStartHyperlink(node: DCHyperlink): Boolean {
        return true
    }

    override fun visitEndHyperlink(node: DCHyperlink) {}

    /**
     * An empty trailer means paragraphs inside a text box add no line ending of their own.
     */
    override fun visitStartTextBox(node: DCTextBox): Boolean {
        trailerStack.addLast("")
        return true
    }

    override fun visitEndTextBox(node: DCTextBox) {
        trailerStack.removeLast()
    }

    /**
     * Every run is followed by a space, so adjacent runs are always separated, even in the middle
     * of a word.
     */
    override fun visitRun(node: DCRun) {
        processMarkdownTextStyle(node)
        markdownText += " "
    }

    override fun visitBookmark(node: DCBookmark) {
        if (hasTocOrTof) {
            when (node.marker) {
                // The bookmark name is written unquoted as the id.
                DCBookmarkMarker.START -> markdownText += "<span id=" + node.name + ">"
                DCBookmarkMarker.END -> markdownText += "</span>"
            }
        }
    }

    override fun visitLineBreak(node: DCLineBreak) {}

    override fun visitImage(node: DCImage) {
        markdownText += "[IMAGE]"
    }

    override fun visitShape(node: DCShape) {
        markdownText += "[SHAPE]"
    }

    /**
     * Escapes the raw text first, then wraps it in this order: link, italics, bold, inline code,
     * strikethrough, underline. Later wrappers sit outside earlier ones, so a bold italic run
     * becomes BOLD + ITALICS + text + ITALICS + BOLD. A character-level heading prefix is added
     * only when the output so far ends with a newline, meaning the run starts a line.
     */
    private fun processMarkdownTextStyle(run: DCRun) {
        var text = escapeMarkdownCharacters(run.text)
        val s = run.style
        s.linkUrl()?.let { url ->
            val finalUrl = if (s.linkType() == DCLinkType.BOOKMARK) "#$url" else url
            text = setURL(text, finalUrl)
        }
        if (s.isItalic()) text = setItalics(text)
        if (s.isBold()) text = setBold(text)
        // Any font family whose name contains "monospace" marks the run as inline code.
        s.fontFamily()?.let { text = if (it.contains("monospace")) setInlineCode(text) else text }
        if (s.isStrikethrough()) text = setStrikeThrough(text)
        if (s.isUnderline()) text = setUnderline(text)
        s.headingCharLevel()?.let {
            if (markdownText.endsWith("\n")) setHeadingStyles(it)
        }

        markdownText += text
    }

    private fun setURL(text: String, url: String): String = "[$text]($url)"

    private fun setItalics(text: String): String {
        return MDCONSTANTS.ITALICS + text + MDCONSTANTS.ITALICS
    }

    private fun setBold(text: String): String {
        return MDCONSTANTS.BOLD + text + MDCONSTANTS.BOLD
    }

    private fun setInlineCode(text: String): String {
        return MDCONSTANTS.INLINE_CODE + text + MDCONSTANTS.INLINE_CODE
    }

    private fun setStrikeThrough(text: String): String {
        return MDCONSTANTS.STRIKETHROUGH + text + MDCONSTANTS.STRIKETHROUGH
    }

    private fun setUnderline(text: String): String {
        return MDCONSTANTS.underlineStart + text + MDCONSTANTS.underlineEnd
    }

    /**
     * Values with no matching branch add nothing.
     */
    private fun setHeadingStyles(heading: Int) {
        when (heading) {
            1 -> markdownText += MDCONSTANTS.HEADING1
            2 -> markdownText += MDCONSTANTS.HEADING2
            3 -> markdownText += MDCONSTANTS.HEADING3
            4 -> markdownText += MDCONSTANTS.HEADING4
            5 -> markdownText += MDCONSTANTS.HEADING5
            6 -> markdownText += MDCONSTANTS.HEADING6
            103 -> markdownText += MDCONSTANTS.QUOTES
        }
    }

    /**
     * Adds one newline for each full 12 points, so 30 points gives 2 newlines; anything under 12
     * points, zero or negative adds none.
     */
    private fun addSpacing(length: DCLength) {
        val spacingValue = length.points.toFloat()
        if (spacingValue > 0) {
            var times = (spacingValue / 12).toInt()
            while (times != 0) {
                markdownText += "\n"
                times--
            }
        }
    }

    /**
     * Only the parts of the text that match one of these patterns are escaped; text such as "a.b"
     * matches none and passes through unchanged.
     */
    private fun escapeMarkdownCharacters(text: String): String {
        val regexs = listOf<Regex>(
            Regex("\\*\\*.*?\\*\\*"), // Matches bold text
            Regex("__.*?__"),         // Matches bold text using underscores
            Regex("\\*.*?\\*"),       // Matches italic text
            Regex("_.*?_"),           // Matches italic text using underscores
            Regex("~~.*?~~"),         // Matches strikethrough text
            Regex("~.*?~"),           // Matches strikethrough text
            Regex("> .*"),            // Matches blockquotes
            Regex("```.*?```"),       // Matches code blocks
            Regex("`.*?`"),           // Matches inline code
            Regex("---"),             // Matches horizontal rules
            Regex("#{1,6} .*"),       // Matches headers
            Regex("\\[.*?\\]\\(.*?\\)"), // Matches links
            Regex("(\\*|-|\\d+\\.|\\d+\\)) .*"), // Matches unordered and ordered lists
            Regex("\\| .*? \\|"),     // Matches tables
            Regex("<.*?>")            // Matches HTML tags
        )

        var escapedText = text
        // Patterns run in order, each on the result of the previous one. "**a**" first becomes
        // "\*\*a\*\*", and the later patterns then see those backslashes.
        regexs.forEach { pattern ->
            escapedText = pattern.replace(escapedText) { matchResult ->
                matchResult.value.replace(Regex("([\\\\`*_{}\\[\\]()#+\\-.!|<>])")) { matchResult ->
                    "\\" + matchResult.value
                }
            }
        }

        return escapedText
    }

    /**
     * Wraps the finished string as an in-memory korlibs file and reads it back as bytes.
     */
    private suspend fun createMarkdown(): ByteArray {
        val vfs = VfsFileFromData(markdownText, "md")
        return vfs.readBytes()
    }
    /**
     * This override and the ones below only call the DCVisitorAPI defaults, so tabs, comments,
     * notes, headers, footers, fields and embedded objects are handled however that interface
     * defines.
     */
    override fun visitTab(node: DCTab) {
        super.visitTab(node)
    }

    override fun visitStartComment(node: DCComment): Boolean {
        return super.visitStartComment(node)
    }

    override fun visitEndComment(node: DCComment) {
        super.visitEndComment(node)
    }

    override fun visitCommentRangeStart(node: DCCommentRangeStart) {
        super.visitCommentRangeStart(node)
    }

    override fun visitCommentRangeEnd(node: DCCommentRangeEnd) {
        super.visitCommentRangeEnd(node)
    }

    override fun visitCommentReference(node: DCCommentReference) {
        super.visitCommentReference(node)
    }

    override fun visitStartFootnote(node: DCFootnote): Boolean {
        return super.visitStartFootnote(node)
    }

    override fun visitEndFootnote(node: DCFootnote) {
        super.visitEndFootnote(node)
    }

    override fun visitFootnoteReference(node: DCFootnoteReference) {
        super.visitFootnoteReference(node)
    }

    override fun visitStartEndnote(node: DCEndnote): Boolean {
        return super.visitStartEndnote(node)
    }

    override fun visitEndEndnote(node: DCEndnote) {
        super.visitEndEndnote(node)
    }

    override fun visitEndnoteReference(node: DCEndnoteReference) {
        super.visitEndnoteReference(node)
    }

    override fun visitStartHeader(node: DCHeader): Boolean {
        return super.visitStartHeader(node)
    }

    override fun visitEndHeader(node: DCHeader) {
        super.visitEndHeader(node)
    }

    override fun visitStartFooter(node: DCFooter): Boolean {
        return super.visitStartFooter(node)
    }

    override fun visitEndFooter(node: DCFooter) {
        super.visitEndFooter(node)
    }

    override fun visitAutoField(node: DCAutoField) {
        super.visitAutoField(node)
    }

    override fun visitField(node: DCField) {
        super.visitField(node)
    }

    override fun visitFormField(node: DCFormField) {
        super.visitFormField(node)
    }

    override fun visitEmbeddedObject(node: DCEmbeddedObject) {
        super.visitEmbeddedObject(node)
    }
}

package com.zoho.writer.conversion.documentConversion.zimport.rtfToDcModel.destinations

import com.zoho.writer.conversion.documentConversion.model.base.DCCompositeNode
import com.zoho.writer.conversion.documentConversion.model.base.DCNode
import com.zoho.writer.conversion.documentConversion.model.block.DCCell
import com.zoho.writer.conversion.documentConversion.model.block.DCParagraph
import com.zoho.writer.conversion.documentConversion.model.block.DCRow
import com.zoho.writer.conversion.documentConversion.model.block.DCTable
import com.zoho.writer.conversion.documentConversion.model.inline.DCBookmark
import com.zoho.writer.conversion.documentConversion.model.inline.DCBookmarkMarker
import com.zoho.writer.conversion.documentConversion.model.inline.DCCommentReference
import com.zoho.writer.conversion.documentConversion.model.inline.DCLineBreak
import com.zoho.writer.conversion.documentConversion.model.inline.DCRun
import com.zoho.writer.conversion.documentConversion.model.inline.DCTab
import com.zoho.writer.conversion.documentConversion.model.interfaces.DCInline
import com.zoho.writer.conversion.documentConversion.model.style.DCCellStyle
import com.zoho.writer.conversion.documentConversion.model.style.DCListData
import com.zoho.writer.conversion.documentConversion.model.style.DCStyle
import com.zoho.writer.conversion.documentConversion.model.style.DCTextStyle
import com.zoho.writer.conversion.documentConversion.model.value.DCColor
import com.zoho.writer.conversion.documentConversion.model.value.DCDropCap
import com.zoho.writer.conversion.documentConversion.model.value.DCLength
import com.zoho.writer.conversion.documentConversion.zimport.rtfToDcModel.RtfCellFormat
import com.zoho.writer.conversion.documentConversion.zimport.rtfToDcModel.RtfParagraphFormat
import com.zoho.writer.conversion.documentConversion.zimport.rtfToDcModel.RtfRowFormat
import com.zoho.writer.conversion.documentConversion.zimport.rtfToDcModel.propertyFillers.RtfParaPropertyFiller
import com.zoho.writer.conversion.documentConversion.zimport.rtfToDcModel.propertyFillers.RtfTablePropertyFiller

/**
 * Главное состояние body: собирает runs, абзацы, таблицы.
 * Управляющие слова применяются через RtfTablePropertyFiller и RtfParaPropertyFiller.
 */
class ContentDestination(
    initialTarget: DCCompositeNode,
    /** Разрешает DCStyle по индексу стиля; null если стиль не найден. */
    private val styleResolver: (Int) -> DCStyle? = { null },
    /** Разрешает listId по \lsN (ls-override index). */
    private val listInfoResolver: (Int) -> String? = { null },
    /** Разрешает цвета по индексу таблицы цветов. */
    private val colorResolver: (Int) -> DCColor? = { null },
    /** Reports an unsupported feature by name. */
    private val rejectUnsupportedFeature: (String) -> Unit = { },
) : RtfDestination {

    /** Текущий контейнер (body или section); меняется в retargetSection. */
    private var target: DCCompositeNode = initialTarget

    /** Текущий абзац. */
    private var paragraph: DCParagraph = DCParagraph().also { target.add(it) }

    /** Буфер текста текущего run; DCRun создаётся в flushRun(). */
    private val runText = StringBuilder()
    private var currentStyle = DCTextStyle()
    private var currentCharStyleIndex: Int? = null  // \csN

    /** Свойства текущего абзаца, накопленные из управляющих слов. */
    private val paragraphFormat = RtfParagraphFormat()

    /**
     * Drop cap taken from a drop-cap frame paragraph; stamped onto the next
     * paragraph that ends.
     */
    private var pendingDropCap: DCDropCap? = null

    /**
     * True once actual text was added to the current paragraph via [text].
     * Reset at every paragraph boundary.
     */
    private var contentAddedToCurrentParagraph = false

    internal fun isDropCapFrameParagraph(): Boolean = paragraphFormat.dropCapType != null

    /**
     * Carries the paragraph-formatting state from another [ContentDestination]
     * into this one.
     */
    internal fun seedParagraphFormatFrom(source: ContentDestination) {
        paragraphFormat.copyFrom(source.paragraphFormat)
    }

    // ─── Таблица ─────────────────────────────────────────────────────────────
    /**
     * Per-table accumulation state. Stacked so that a nested table can be
     * finished and appended to its parent's cell while the outer table is
     * still open: onTableRowDef / pushNestedTableContext push,
     * closeTableIfOpen / finalizeNestedTable pop.
     */
    private val tableStack: ArrayDeque<TableContext> = ArrayDeque()

    private class TableContext(
        val table: DCTable,
        var row: DCRow = DCRow(),
        val cellRightEdges: MutableList<Int> = mutableListOf(),
        var prevCellRight: Int = 0,
        val cellBlocks: MutableList<DCNode> = mutableListOf(),
        val rowFormat: RtfRowFormat = RtfRowFormat(),
        val committedCellFormats: MutableList<RtfCellFormat> = mutableListOf(),
        var pendingCellFormat: RtfCellFormat = RtfCellFormat(),
        var maxRightEdge: Int = 0,
        var gridEdges: List<Int> = mutableListOf(),
        /**
         * Each entry = right edges of the real cells of one committed row, in
         * twips. Used by `assignImplicitGridSpans` to give cells that cover
         * several grid columns a matching gridSpan.
         */
        val rowRealEdges: MutableList<List<Int>> = mutableListOf(),
        val currentRowRealEdges: MutableList<Int> = mutableListOf(),
        var cellsEnded: Int = 0,
    )

    // ─── Bookmarks ────────────────────────────────────────────────────────────

    /**
     * Pending bookmark control word kind (START or END). The name arrives in the
     * next text() call. Null means "no bookmark expected; accumulate text normally".
     */
    private var pendingBookmark: DCBookmarkMarker? = null

    /**
     * Comment id set from outside; the next `\chatn` emits a typed
     * [DCCommentReference] for it and resets it to -1. -1 = no pending comment id.
     */
    internal var lastCommentRefId: Int = -1

    // ─── Text / Run ───────────────────────────────────────────────────────────

    override fun text(s: String) {
        val pending = pendingBookmark
        if (pending != null) {
            pendingBookmark = null
            // Take the text up to the first space as the bookmark name;
            // keep the remainder as paragraph text.
            val s2 = s
            // Example: "mark1 rest" gives the name "mark1" and the leftover "rest". A blank name
            // adds no marker, but the pending marker is still cleared.
            val ws = s2.indexOf(' ')
            val nameToken = if (ws < 0) s2 else s2.substring(0, ws)
            val name = nameToken.trim()
            val leftover = if (ws < 0) "" else s2.substring(ws + 1)

            // Flush existing run text into the paragraph so the marker keeps
            // its document-order position, then drop the marker in.
            if (name.isNotEmpty()) {
                flushRun()
                paragraph.add(DCBookmark(name, name, pending))
            }
            if (leftover.isNotEmpty()) {
                // Leftover text is buffered but does not set contentAddedToCurrentParagraph.
                runText.append(leftover)
            }
            return
        }
        runText.append(s)
        contentAddedToCurrentParagraph = true
    }

    override fun styleChanged(style: DCTextStyle) {
        // Идентичный style → не flushRun, иначе пустые DCRun создаются на каждом
        // control word вне {}.
        if (sameStyle(currentStyle, style)) return
        flushRun()
        currentStyle = style
    }

    /** Field-by-field comparison of the [DCTextStyle] accessors. */
    private fun sameStyle(a: DCTextStyle, b: DCTextStyle): Boolean {
        return a.isBold() == b.isBold() &&
            a.isItalic() == b.isItalic() &&
            a.isUnderline() == b.isUnderline() &&
            a.isStrikethrough() == b.isStrikethrough() &&
            a.verticalAlign() == b.verticalAlign() &&
            a.fontSize() == b.fontSize() &&
            a.fontFamily() == b.fontFamily() &&
            a.color() == b.color() &&
            a.doubleStrikethrough() == b.doubleStrikethrough() &&
            a.smallCaps() == b.smallCaps() &&
            a.allCaps() == b.allCaps() &&
            a.hidden() == b.hidden() &&
            a.emboss() == b.emboss() &&
            a.engrave() == b.engrave() &&
            a.outline() == b.outline() &&
            a.shadow() == b.shadow() &&
            a.underlineStyle() == b.underlineStyle() &&
            a.underlineColor() == b.underlineColor() &&
            a.highlight() == b.highlight() &&
            a.characterSpacing() == b.characterSpacing() &&
            a.kerning() == b.kerning() &&
            a.position() == b.position() &&
            a.scaleWidth() == b.scaleWidth() &&
            a.fontFamilyEastAsia() == b.fontFamilyEastAsia() &&
            a.fontFamilyComplexScript() == b.fontFamilyComplexScript() &&
            a.boldComplexScript() == b.boldComplexScript() &&
            a.italicComplexScript() == b.italicComplexScript() &&
            a.fontSizeComplexScript() == b.fontSizeComplexScript() &&
            a.rtl() == b.rtl() &&
            a.revisions() == b.revisions()
    }

    /**
     * Inserts an already-built inline node. Flushes the pending run first,
     * then appends directly to the current paragraph.
     */
    fun <T> appendInline(node: T) where T : com.zoho.writer.conversion.documentConversion.model.base.DCNode,
                                          T : com.zoho.writer.conversion.documentConversion.model.interfaces.DCInline {
        // Flushing first keeps buffered text ahead of the node in document order.
        flushRun()
        paragraph.add(node)
    }

    /**
     * Appends an already-built block to [target] so it lands in document order
     * before any subsequent paragraphs. The current paragraph is kept (with its
     * style stamped) if it has content, otherwise it is removed; a fresh
     * paragraph is opened after the block.
     */
    fun appendBlock(block: DCNode) {
        flushRun()
        // A paragraph that has content is kept and gets its style now, because a new paragraph
        // follows the block.
        if (contentAddedToCurrentParagraph || paragraph.children.isNotEmpty()) {
            paragraph.style = paragraphFormat.toParagraphStyle(styleResolver, colorResolver)
        } else {
            // Remove the empty paragraph that was opened before the block.
            target.removeChild(paragraph)
        }
        target.add(block)
        paragraph = DCParagraph().also { target.add(it) }
        contentAddedToCurrentParagraph = false
    }

    // ─── Control Word ────────────────────────────────────────────────────────

    override fun controlWord(name: String, param: Int?) {
        // 1. Управляющие слова content-уровня (par, tab, line, cs).
        when (name) {
            "par", "sect" -> {
                // Paragraph-level boundary.
                endParagraph(); return
            }
            "tab" -> { flushRun(); paragraph.add(DCTab()); return }
            "line" -> { flushRun(); paragraph.add(DCLineBreak()); return }
            "bkmkend" -> { pendingBookmark = DCBookmarkMarker.END; return }
            "bkmkstart" -> { pendingBookmark = DCBookmarkMarker.START; return }
            "chatn" -> {
                // Emit a comment reference for the pending comment id, if any.
                if (lastCommentRefId != -1) {
                    appendInline(DCCommentReference(lastCommentRefId.toString()))
                    // Resetting to -1 means each id produces at most one reference.
                    lastCommentRefId = -1
                }
                return
            }
            "cs" -> {
                // \csN — character style for the following runs. Close the
                // current run so \csN applies only to subsequent chars.
                flushRun()
                // `\cs0`, or `\cs` with no parameter, clears the character style. Index 0 is never
                // stored.
                val idx = param ?: 0
                currentCharStyleIndex = if (idx != 0) idx else null
                return
            }
        }

        // 2. Table-property control words (\trowd, \cellxN, \cbpat, \trgaph, …).
        val tableCtx = tableStack.lastOrNull()
        // Content-level words are handled first. A word the table filler consumes never reaches
        // the paragraph filler. Before the first `\trowd` there is no context, so null row and
        // cell formats are passed.
        if (RtfTablePropertyFiller.applyControlWord(
                name,
                param,
                ::onTableRowDef,
                ::onCellRightEdge,
                ::onTableCellEnd,
                ::onTableRowEnd,
                tableCtx?.rowFormat,
                tableCtx?.pendingCellFormat,
                colorResolver,
            )
        ) {
            return
        }

        // 3. Paragraph-property control words.
        RtfParaPropertyFiller.applyControlWord(name, param, paragraphFormat, colorResolver)
    }

    /**
     * Finishes the current paragraph: a table-cell paragraph goes to the open
     * cell, otherwise any open table is emitted and an empty trailing paragraph
     * is dropped.
     */
    override suspend fun close() {
        flushRun()
        // Paragraph properties may have changed via control words
        // (e.g., \rtlpar after \par), so we must re-stamp the style.
        paragraph.style = paragraphFormat.toParagraphStyle(styleResolver, colorResolver)
        if (paragraphFormat.inTableCell && tableStack.isNotEmpty()) {
            clearCellSpaceAfter(); target.removeChild(paragraph); tableStack.last().cellBlocks.add(paragraph)
        } else {
            // List data is bound before the table is inserted ahead of this paragraph.
            tryEmitListItem()
            closeTableIfOpen()
            // Remove pointlessly created empty paragraph.
            if (paragraph.children.isEmpty() && target.children.size > 1) target.removeChild(paragraph)
        }
    }

    /** If the paragraph has no inlines but the run style has font, size or color, add an empty run carrying that formatting. */
    private fun stampEmptyRunIfNeeded() {
        // Keeps a blank paragraph's font, size or colour as an empty DCRun. A style with none of
        // the three adds nothing.
        if (paragraph.inlines.isNotEmpty()) return
        if (currentStyle.fontFamily() == null && currentStyle.fontSize() == null && currentStyle.color() == null) return
        val emptyRun = currentStyle.copy()
        currentCharStyleIndex?.let { emptyRun.charStyleId(it.toString()) }
        paragraph.add(DCRun("", emptyRun))
    }

    /** Clears space-after on a paragraph that goes into a table cell. */
    private fun clearCellSpaceAfter() {
        paragraph.style.spaceAfter(
            com.zoho.writer.conversion.documentConversion.model.value.DCLength(0.0),
        )
    }

    private fun flushRun() {
        // Создаём DCRun из накопленного runText.
        if (runText.isEmpty()) return
        val style = currentStyle.copy()
        currentCharStyleIndex?.let { style.charStyleId(it.toString()) }
        paragraph.add(DCRun(runText.toString(), style))
        runText.clear()
    }

    private fun endParagraph() {
        flushRun()

        // Drop-cap frame paragraph: its text becomes a pending DCDropCap and
        // the paragraph itself is discarded.
        if (paragraphFormat.dropCapType != null && tableStack.isEmpty()) {
            rejectUnsupportedFeature("a drop cap")
            val firstLetter = paragraph.inlines
                .filterIsInstance<DCRun>()
                .joinToString("") { it.text }
                .trim()
            val lines = paragraphFormat.dropCapType ?: 0
            val lineSpan = paragraphFormat.dropCapLines ?: 3
            // paragraphFormat carries over, so the frame fields are cleared before the next
            // paragraph. Otherwise it would be treated as a frame too.
            paragraphFormat.dropCapType = null
            paragraphFormat.dropCapLines = null
            // With no text, the frame paragraph is not discarded and ends as a normal paragraph.
            if (firstLetter.isNotEmpty()) {
                pendingDropCap = DCDropCap(firstLetter, lineSpan, lines == 1)
                target.removeChild(paragraph)
                paragraph = DCParagraph().also { target.add(it) }
                contentAddedToCurrentParagraph = false
                // The next paragraph picks up the drop-cap on its endParagraph().
                return
            }
        }
        // Drop-cap follow-on paragraph: stamp the pending drop-cap and
        // clear the flag.
        pendingDropCap?.let {
            // Applied on the next paragraph end, whether that paragraph is a body or a cell
            // paragraph.
            paragraph.dropCap = it
            pendingDropCap = null
        }

        // Keep the run formatting of an otherwise empty paragraph.
        stampEmptyRunIfNeeded()

        paragraph.style = paragraphFormat.toParagraphStyle(styleResolver, colorResolver)
        if (paragraphFormat.inTableCell && tableStack.isNotEmpty()) {
            // Cell paragraph: stash for onTableCellEnd to wrap.
            // The paragraph is already in target — remove and hand off.
            clearCellSpaceAfter()
            target.removeChild(paragraph)
            tableStack.last().cellBlocks.add(paragraph)
        } else {
            // Body paragraph: tear down any table that was still open and emit it.
            if (paragraphFormat.inTableCell.not() && tableStack.isNotEmpty()) {
                closeTableIfOpen()
            }
            tryEmitListItem()
        }

        // The character style is reset at each `\par`. It is not reset at `\cell`.
        currentCharStyleIndex = null

        // New paragraph; paragraphFormat is kept.
        paragraph = DCParagraph().also { target.add(it) }
        contentAddedToCurrentParagraph = false
    }

    /**
     * Binds list data to the current paragraph from `\lsN` (ls-override) and
     * the list level. Returns false when there is no list, the paragraph is
     * empty, or the override cannot be resolved.
     */
    private fun tryEmitListItem(): Boolean {
        val lsId = paragraphFormat.listOverrideIndex ?: return false
        // A paragraph with neither children nor text gets no list data.
        if (paragraph.children.isEmpty() && !contentAddedToCurrentParagraph) return false
        val listId = listInfoResolver(lsId) ?: return false
        val ilvl = paragraphFormat.listLevel

        paragraph.style.listData(DCListData(listId, ilvl))
        return true
    }

    /** No-op. */
    private fun closeAllLists() {}

    // ─── Table accumulation ───────────────────────────────────────────────────

    /**
     * `\trowd` resets the current row but preserves the accumulated [DCTable].
     * A table is only created on the first `\trowd`.
     *
     * Cell paragraphs are wrapped in [onTableCellEnd]; rows are committed
     * via [onTableRowEnd], and the table itself is appended to [target] when a
     * non-cell paragraph ends or on [close].
     */
    private fun onTableRowDef() {
        // Only the first `\trowd` creates a table. Later ones reset row-level state on the
        // innermost context. The row under construction, cellBlocks, maxRightEdge and gridEdges
        // are kept.
        if (tableStack.isEmpty()) {
            tableStack.addLast(TableContext(DCTable()))
        } else {
            // Continuation row in an ongoing table: reset row-level working state
            // but keep the DCTable.
            val ctx = tableStack.last()
            ctx.cellRightEdges.clear()
            ctx.prevCellRight = 0
            ctx.rowFormat.reset()
            ctx.committedCellFormats.clear()
            ctx.pendingCellFormat.reset()
        }
    }

    private fun onCellRightEdge(edge: Int) {
        val ctx = tableStack.lastOrNull() ?: return
        ctx.cellRightEdges.add(edge)
        // maxRightEdge is the widest edge over all rows of the table.
        if (edge > ctx.maxRightEdge) ctx.maxRightEdge = edge
        // Commit the cell format collected so far for this cell and start a
        // fresh one for the next cell.
        ctx.committedCellFormats.add(ctx.pendingCellFormat)
        ctx.pendingCellFormat = RtfCellFormat()
    }

    /** Called by [RtfTablePropertyFiller.applyControlWord] when `\cell` fires. */
    private fun onTableCellEnd() {
        // A `\cell` with no open table is ignored.
        val ctx = tableStack.lastOrNull() ?: return
        flushRun()
        stampEmptyRunIfNeeded()
        paragraph.style = paragraphFormat.toParagraphStyle(styleResolver, colorResolver)
        clearCellSpaceAfter()
        // Every open paragraph was added to target when it was created. It is moved out so it ends
        // up only inside the cell.
        target.removeChild(paragraph)
        ctx.cellBlocks.add(paragraph)

        // Pair this `\cell` with its cell format by position, horizontal-merge
        // continuation formats included.
        var fmtIdx = -1
        var realSeen = 0
        for (i in ctx.committedCellFormats.indices) {
            // The Nth `\cell` of a row takes the Nth format, where N counts every `\cell` already
            // ended in the row, merge continuations included. With formats [A, B(continue), C]
            // and two cells ended, `fmtIdx` lands on C (index 2).
            if (realSeen == ctx.cellsEnded) { fmtIdx = i; break }
            realSeen++
        }
        ctx.cellsEnded++
        val fmt = ctx.committedCellFormats.getOrNull(fmtIdx)

        // Horizontal-merge continuation: discard this cell's content (it was
        // already removed from `target` and parked in cellBlocks).
        if (fmt?.hMergeContinue == true) {
            // The continuation cell never becomes a DCCell. Clearing cellBlocks drops every block
            // parked since the last `\cell`, and a fresh paragraph is opened in its place.
            ctx.cellBlocks.clear()
            paragraph = DCParagraph().also { target.add(it) }
            contentAddedToCurrentParagraph = false
            return
        }

        // If no format was found, `fmtIdx` is -1 and is clamped to 0. If that index has no
        // `\cellx` edge, the cell is given 1440 twips (1 inch) past the previous right edge.
        val cellRight = ctx.cellRightEdges.getOrElse(fmtIdx.coerceAtLeast(0)) {
            ctx.prevCellRight + 1440   // missing edge → assume 1"
        }
        val cellStyle = fmt?.toCellStyle(colorResolver, cellRight, ctx.prevCellRight)
            ?: DCCellStyle().also {
                val fallbackWidth = cellRight - ctx.prevCellRight
                // Twips to points is /20. For edges 1440 → 2880 the width is 1440 / 20 = 72pt. A
                // zero or negative difference leaves the width unset.
                if (fallbackWidth > 0) it.width(com.zoho.writer.conversion.documentConversion.model.value.DCLength(fallbackWidth / 20.0))
            }

        // Horizontal-merge anchor: the span is this cell plus the
        // continuation formats that directly follow it.
        if (fmt?.hMergeFirst == true && fmtIdx >= 0) {
            // Span = the anchor plus each continuation format directly after it. For [A(first),
            // B(cont), C(cont), D] the span is 3. The scan stops at D.
            var span = 1
            var i = fmtIdx + 1
            while (i < ctx.committedCellFormats.size && ctx.committedCellFormats[i].hMergeContinue) {
                span++
                i++
            }
            if (span > 1) cellStyle.gridSpan(span)
        }

        val cell = DCCell()
        cell.style = cellStyle
        ctx.prevCellRight = cellRight
        // One entry per real cell, in row order. Merge continuations are skipped.
        ctx.currentRowRealEdges.add(cellRight)

        ctx.cellBlocks.forEach { cell.add(it) }
        ctx.cellBlocks.clear()
        ctx.row.add(cell)

        paragraph = DCParagraph().also { target.add(it) }
        contentAddedToCurrentParagraph = false
    }

    private fun onTableRowEnd() {
        val ctx = tableStack.lastOrNull() ?: return

        // Re-stamp every cell of the row from its final cell format, since
        // cell properties may have changed after the cell was first built.
        if (ctx.row.cells.isNotEmpty() && ctx.committedCellFormats.isNotEmpty()) {
            // Walk `row.cells` (horizontal-merge continuation cells are absent),
            // indexing into `committedCellFormats` while skipping continuation
            // formats so each row cell gets its own format.
            var realCellOrdinal = 0
            // `prevRight` restarts at 0 each row and only moves forward for cells that have a
            // format. Each fresh width is therefore right minus the previous formatted cell's
            // right edge.
            var prevRight = 0
            for (cell in ctx.row.cells) {
                var fmtIdx = -1
                var seen = 0
                for (i in ctx.committedCellFormats.indices) {
                    val f = ctx.committedCellFormats[i]
                    if (!f.hMergeContinue) {
                        if (seen == realCellOrdinal) { fmtIdx = i; break }
                        seen++
                    }
                }
                val fmt = ctx.committedCellFormats.getOrNull(fmtIdx)
                if (fmt != null) {
                    val right = ctx.cellRightEdges.getOrElse(fmtIdx.coerceAtLeast(0)) { prevRight + 1440 }
                    // Replace the cell style with a fresh one, keeping the
                    // gridSpan/vMerge of the existing style.
                    val prevStyle = cell.style
                    // Restamping builds a new style from the format. The span and vMerge set when
                    // the cell was built would be lost without copying them over. A vMerge already
                    // set by the format wins.
                    val keepSpan = prevStyle?.gridSpan()
                    val keepVMerge = prevStyle?.vMerge()
                    val fresh = fmt.toCellStyle(colorResolver, right, prevRight)
                    if (keepSpan != null && keepSpan > 1) fresh.gridSpan(keepSpan)
                    if (keepVMerge != null && fresh.vMerge() == null) fresh.vMerge(keepVMerge)
                    cell.style = fresh
                    prevRight = right
                    // Refresh the recorded real edge.
                    if (realCellOrdinal in ctx.currentRowRealEdges.indices)
                        ctx.currentRowRealEdges[realCellOrdinal] = right
                }
                realCellOrdinal++
            }
        }

        if (ctx.row.cells.isNotEmpty()) {
            ctx.row.style = ctx.rowFormat.toRowStyle()
            ctx.table.add(ctx.row)
            // One edge list is added per committed row, and only when the row has cells. So
            // `rowRealEdges[i]` matches `table.rows[i]` in assignImplicitGridSpans.
            ctx.rowRealEdges.add(ctx.currentRowRealEdges.toList())
        }
        // The grid follows the row with the most `\cellx` edges seen so far. A row with fewer
        // edges never replaces it.
        if (ctx.cellRightEdges.size > ctx.gridEdges.size) {
            ctx.gridEdges = ctx.cellRightEdges.toMutableList()
        }
        if (ctx.table.columnCount < ctx.gridEdges.size) {
            ctx.table.columnCount = ctx.gridEdges.size
        }
        // Table style; without an explicit width the width is taken from the
        // widest right edge minus the table indent (twips → points).
        val tableStyle = ctx.rowFormat.toTableStyle(colorResolver)
        // `tblindTwips` takes precedence over `tableIndentTwips`. With neither present the indent
        // is 0.
        val indentTwips = ctx.rowFormat.tblindTwips ?: ctx.rowFormat.tableIndentTwips ?: 0
        if (ctx.maxRightEdge > 0 && !ctx.rowFormat.hasExplicitTableWidth()) {
            // Example: maxRightEdge 9000 and indent 360 give 8640 twips, which is 432pt. If the
            // indent reaches or passes the widest edge, no width is set.
            val tableWidthTwips = ctx.maxRightEdge - indentTwips
            if (tableWidthTwips > 0) tableStyle.width(DCLength(tableWidthTwips / 20.0))
        }
        ctx.table.style = tableStyle
        // Column widths from the grid edges; only set when every column has a positive width.
        if (ctx.gridEdges.isNotEmpty()) {
            val widths = mutableListOf<DCLength>()
            // Column widths are measured from the table indent. Indent 0 with edges [2000, 5000]
            // gives 100pt and 150pt. Any non-positive gap makes the list shorter than the grid,
            // and then no widths are set at all.
            var prev = indentTwips
            for (edge in ctx.gridEdges) {
                val w = edge - prev
                if (w > 0) widths.add(DCLength(w / 20.0))
                prev = edge
            }
            if (widths.size == ctx.gridEdges.size) ctx.table.columnWidths = widths
        }

        ctx.row = DCRow()
        ctx.currentRowRealEdges.clear()
        // maxRightEdge/gridEdges are kept across rows so they capture the widest row.
        ctx.cellRightEdges.clear()
        ctx.prevCellRight = 0
        ctx.cellBlocks.clear()
        ctx.committedCellFormats.clear()
        ctx.cellsEnded = 0
        // paragraphFormat carries over between paragraphs. Clearing the cell flag here means the
        // next `\par` counts as a body paragraph and closes the table, unless the cell flag is set
        // again.
        paragraphFormat.inTableCell = false
    }

    /**
     * Pops any open table(s) off [tableStack]. Each popped table is committed
     * to its enclosing context: appended as a `cellBlocks` entry of the
     * parent table (so it nests inside the parent's `DCCell`), or — when no
     * table remains on the stack — inserted before the current paragraph
     * (so it lands in document order BEFORE the next body paragraph).
     */
    private fun closeTableIfOpen() {
        // Pops innermost first. A nested table is therefore put into its parent's cellBlocks
        // before the parent itself is popped.
        while (tableStack.isNotEmpty()) {
            val ctx = tableStack.removeLast()
            val t = ctx.table
            if (t.rows.isNotEmpty()) {
                // Nested table closing → append to parent's cellBlocks; outer →
                // insert before the current paragraph so document order holds.
                assignImplicitGridSpans(ctx)
                val parent = tableStack.lastOrNull()
                if (parent != null) {
                    parent.cellBlocks.add(t)
                } else if (target.children.contains(paragraph)) {
                    // The current paragraph was opened after the table's last content. Inserting
                    // before it keeps the table ahead of the text that follows.
                    target.insertBefore(paragraph, t)
                } else {
                    target.add(t)
                }
            }
        }
    }

    /**
     * Assigns `gridSpan = N` to any cell whose right edge covers N columns of
     * the table grid (`gridEdges`), using the real-cell edges stored per row.
     *
     * The match is edge-tolerant so slightly different cellx values do not
     * count as an extra column.
     */
    private fun assignImplicitGridSpans(ctx: TableContext) {
        val grid = ctx.gridEdges
        // With one grid column or fewer, no cell can span more than one column.
        if (grid.size <= 1) return
        for (rowIdx in ctx.table.rows.indices) {
            val edges = ctx.rowRealEdges.getOrNull(rowIdx) ?: continue
            val rowCells = ctx.table.rows[rowIdx].cells
            var prevEdge = 0
            for (cIdx in rowCells.indices) {
                val edge = edges.getOrNull(cIdx) ?: break
                val tolerance = 15                           // 0.75pt
                // Span = number of grid edges that fall within this cell.
                val span = grid.count { it > prevEdge + tolerance && it <= edge + tolerance }
                if (span > 1) {
                    val cell = rowCells[cIdx]
                    val existing = cell.style.gridSpan() ?: 1
                    // Only ever widens a span. A larger span from an explicit horizontal merge is
                    // never reduced here.
                    if (span > existing) cell.style.gridSpan(span)
                }
                prevEdge = edge
            }
        }
    }

    /** Pushes a fresh [TableContext] for a nested table. @see onTableRowDef. */
    internal fun pushNestedTableContext() {
        tableStack.addLast(TableContext(DCTable()))
    }

    /**
     * Ends the current section: stamps the paragraph style, emits any open
     * table and drops an empty trailing paragraph.
     */
    internal fun flushSectionBoundary() {
        flushRun()
        paragraph.style = paragraphFormat.toParagraphStyle(styleResolver, colorResolver)
        closeTableIfOpen()
        closeAllLists()
        if (paragraph.children.isEmpty() && target.children.size > 1) target.removeChild(paragraph)
    }

    /** Switches output to [newSection], opening a fresh paragraph there. */
    internal fun retargetSection(newSection: DCCompositeNode) {
        target = newSection
        paragraph = DCParagraph().also { newSection.add(it) }
        // Paragraph properties do not cross sections. Open tables on the stack are not touched.
        paragraphFormat.reset()
    }

    /** Pops the innermost nested table and adds it to the parent table's open cell. */
    internal fun finalizeNestedTable() {
        // Needs a parent table on the stack. The outermost table is left for closeTableIfOpen.
        if (tableStack.size < 2) return
        val nestedCtx = tableStack.removeLast()
        val nestedTable = nestedCtx.table
        if (nestedTable.rows.isNotEmpty()) {
            assignImplicitGridSpans(nestedCtx)
            // The nested table waits in the parent's cellBlocks. It becomes part of a DCCell at
            // the parent's next `\cell`.
            tableStack.last().cellBlocks.add(nestedTable)
        }
    }

}

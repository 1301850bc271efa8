package com.zoho.writer.conversion.docImport.parser

import com.zoho.writer.conversion.docImport.binary.BinaryReader
import com.zoho.writer.conversion.docImport.cfb.CfbReader
import com.zoho.writer.conversion.docImport.model.DocAnnotationData
import com.zoho.writer.conversion.docImport.model.DocBlipData
import com.zoho.writer.conversion.docImport.model.DocBodyChild
import com.zoho.writer.conversion.docImport.model.DocBookmark
import com.zoho.writer.conversion.docImport.model.DocBorder
import com.zoho.writer.conversion.docImport.model.DocFormFieldData
import com.zoho.writer.conversion.docImport.model.DocFspa
import com.zoho.writer.conversion.docImport.model.DocHfParagraph
import com.zoho.writer.conversion.docImport.model.DocListDef
import com.zoho.writer.conversion.docImport.model.DocListLevel
import com.zoho.writer.conversion.docImport.model.DocListOverride
import com.zoho.writer.conversion.docImport.model.DocListOverrideLevel
import com.zoho.writer.conversion.docImport.model.DocNoteData
import com.zoho.writer.conversion.docImport.model.DocNoteSettings
import com.zoho.writer.conversion.docImport.model.DocParaListMembership
import com.zoho.writer.conversion.docImport.model.DocParagraphChild
import com.zoho.writer.conversion.docImport.model.DocParagraphResolved
import com.zoho.writer.conversion.docImport.model.DocSection
import com.zoho.writer.conversion.docImport.model.DocSectionProps
import com.zoho.writer.conversion.docImport.model.DocShapeData
import com.zoho.writer.conversion.docImport.model.DocStyleSheet
import com.zoho.writer.conversion.docImport.model.DocTable
import com.zoho.writer.conversion.docImport.model.DocTableCell
import com.zoho.writer.conversion.docImport.model.DocTableChild
import com.zoho.writer.conversion.docImport.model.DocTableRow
import com.zoho.writer.conversion.docImport.model.DocWatermarks
import com.zoho.writer.conversion.docImport.model.FcLcbPair
import com.zoho.writer.conversion.docImport.model.Fib
import com.zoho.writer.conversion.docImport.model.HdrFtrSlot
import com.zoho.writer.conversion.docImport.model.PictureBulletData
import com.zoho.writer.conversion.docImport.model.PieceTable
import com.zoho.writer.conversion.docImport.model.Sprm
import com.zoho.writer.conversion.docImport.model.TrackChangeData
import com.zoho.writer.conversion.docImport.model.TrackChangeKind
import com.zoho.writer.conversion.docImport.utils.DocUnits
import com.zoho.writer.conversion.exceptions.ConversionException

/**
 * Top-level coordinator for binary `.doc` file parsing.
 *
 * Opens the OLE2 compound file, reads required streams, and provides
 * structured access to all document content.
 */
class DocParser(
    docBytes: ByteArray,
    private val userTimeZone: String? = null
) {

    val cfb: CfbReader

    val fib: Fib
    val pieceTable: PieceTable
    val textExtractor: TextExtractor
    val styleSheet: DocStyleSheet
    val fontTable: List<String>
    val wordDocStream: ByteArray
    val tableStream: ByteArray
    val dataStream: ByteArray?
    val imageExtractor: DocImageExtractor?

    // Pre-parsed text content
    val fullText: String
    val bodyText: String

    // Pre-parsed formatting runs
    val paragraphRuns: List<FormattingRun>
    val characterRuns: List<FormattingRun>

    // Tree-shaped body content. Top-level walk pairs each paragraph run
    // with its depth via run.itap and builds nested tables recursively.
    val bodyChildren: List<DocBodyChild>

    // Flattened list of every table reachable from the body tree, in
    // document order (parent before children).
    val tables: List<DocTable>

    // List definitions and overrides
    val listDefinitions: Map<Long, DocListDef>
    val listOverrides: List<DocListOverride>
    // Paragraph style istd → resolved ilfo/ilvl for headings with LSTD
    val headingStyleToList: Map<Int, Pair<Int, Int>>

    // Section properties
    val sections: List<DocSection>
    val pageBackgroundColor: String?

    // Document-level DOP (document properties) fields
    val hasFacingPages: Boolean
    val hasTopGutter: Boolean
    val defaultTabStopTwips: Int

    /** Document-wide note settings from the DOP; null when the DOP is missing or too short. */
    val noteSettings: DocNoteSettings?

    // Annotations via DocAnnotationParser
    val annotationData: DocAnnotationData

    // Footnotes and endnotes
    val noteData: DocNoteData

    // Bookmarks
    val bookmarks: List<DocBookmark>

    // Watermarks
    val watermarks: DocWatermarks

    // OfficeArt drawing objects (keyed by SPID)
    val officeArtShapes: Map<Int, DocShapeData>
    val officeArtBlips: List<DocBlipData?>

    // Floating shape anchor positions from PlcfSpa
    val mainBodyFspas: List<DocFspa>
    val headerFspas: List<DocFspa>
    private val allFspas: List<DocFspa>

    // Text box subdocument ranges (for mapping FSPA cp to text box index)
    val textBoxSubdocStart: Int
    val textBoxRanges: List<IntRange>
    val headerTextBoxSubdocStart: Int
    val headerTextBoxRanges: List<IntRange>

    /**
     * Per-(startCp, endCp) memoization for [childrenForRange].
     */
    private val childrenCache = mutableMapOf<Pair<Int, Int>, List<DocBodyChild>>()

    init {
        cfb = CfbReader(docBytes)
        wordDocStream = checkNotNull(cfb.readStream("WordDocument")) {
            "WordDocument stream not found in DOC file"
        }
        fib = Fib(wordDocStream)
        require(!fib.fEncrypted) { "Encrypted DOC files are not supported" }
        tableStream = checkNotNull(cfb.readStream(fib.getTableStreamName())) {
            "${fib.getTableStreamName()} stream not found in DOC file"
        }
        dataStream = cfb.readStream("Data")
        imageExtractor = dataStream?.let { DocImageExtractor(it) }

        val clxEntry = checkNotNull(fib.getFcLcb(33)) { "CLX not found in FIB" }
        require(!clxEntry.isEmpty) { "CLX is empty" }
        pieceTable = PieceTable(tableStream, clxEntry.fc, clxEntry.lcb)
        textExtractor = TextExtractor(wordDocStream, pieceTable)
        fullText = textExtractor.extractFullText()
        bodyText = textExtractor.extractTextRange(0, fib.ccpText)

        val stshEntry = checkNotNull(fib.getFcLcb(1)) { "STSH not found in FIB" }
        require(!stshEntry.isEmpty) { "STSH is empty" }
        styleSheet = DocStyleSheet(tableStream, stshEntry.fc, stshEntry.lcb)
        fontTable = parseFontTable()
        paragraphRuns = parsePapxRuns()
        characterRuns = parseChpxRuns()
        bodyChildren = childrenForRange(0, fib.ccpText)
        tables = collectTablesFromTree(bodyChildren)
        listDefinitions = parseListDefinitions()
        listOverrides = parseListOverrides()
        headingStyleToList = buildHeadingStyleToListMap()
        sections = parseSections()
        pageBackgroundColor = parseDopBackgroundColor()
        hasFacingPages = parseDopFacingPages()
        hasTopGutter = parseDopGutterAtTop()
        defaultTabStopTwips = parseDopDefaultTabStop()
        noteSettings = parseDopNoteSettings()
        annotationData = DocAnnotationParser(tableStream, fib, textExtractor, userTimeZone).parse()
        noteData = DocNoteParser(tableStream, fib).parse()
        bookmarks = DocBookmarkParser.parse(fib, tableStream)

        val dggEntry = fib.getFcLcb(50)
        val drawingParser = if (dggEntry != null && !dggEntry.isEmpty) {
            DocDrawingParser(tableStream.copyOfRange(dggEntry.fc.toInt(), (dggEntry.fc + dggEntry.lcb).toInt()))
        } else null
        officeArtShapes = drawingParser?.parseShapes() ?: emptyMap()
        officeArtBlips = drawingParser?.parseBlips(dataStream, wordDocStream) ?: emptyList()
        mainBodyFspas = parseMainBodyFspas()
        headerFspas = parseHeaderFspas()
        allFspas = (mainBodyFspas + headerFspas).sortedBy { it.cp }
        watermarks = DocWatermarkExtractor(tableStream, fib, officeArtShapes, officeArtBlips).extract()

        textBoxSubdocStart = fib.ccpText + fib.ccpFtn + fib.ccpHdd + fib.ccpMcr + fib.ccpAtn + fib.ccpEdn
        textBoxRanges = parseTextBoxRanges(56)
        headerTextBoxSubdocStart = textBoxSubdocStart + fib.ccpTxbx
        headerTextBoxRanges = parseTextBoxRanges(58)
    }

    /** Picture-bullet data offsets taken from character runs, computed once (lazy) */
    val pictureBulletOffsets: List<Int> by lazy {
        characterRuns.asSequence()
            .filter { run ->
                val pic = run.sprms.firstOrNull { it.opcode == 0x6A03 }
                val isFormField = run.sprms.any { it.opcode == 0x0806 && it.operandBool }
                pic != null && pic.operandInt != 0 && !isFormField
            }
            .sortedBy { it.cpStart }
            .mapNotNull { run -> run.sprms.firstOrNull { it.opcode == 0x6A03 }?.operandInt }
            .toList()
    }

    /** Scans all FFData records in the Data stream once (lazy) */
    val formFieldRecords: List<DocFormFieldData> by lazy {
        dataStream?.let { DocFormFieldParser.scanFFDataRecords(it) } ?: emptyList()
    }

    /** Text box CP ranges from the text box PLC at the given FIB index */
    private fun parseTextBoxRanges(fcLcbIndex: Int): List<IntRange> {
        val entry = fib.getFcLcb(fcLcbIndex) ?: return emptyList()
        if (entry.isEmpty) return emptyList()
        val data = tableStream.copyOfRange(entry.fc.toInt(), (entry.fc + entry.lcb).toInt())
        val cps = DocDrawingParser.parsePlcfTxbxTxt(data)
        if (cps.size < 2) return emptyList()
        return (0 until cps.size - 1).map { i -> cps[i] until cps[i + 1] }
    }

    /** true ise CP header subdocument'a ait (footnote sonrası, header/footer aralığı) */
    fun isHeaderSubdocCp(cp: Int): Boolean {
        val headerEnd = fib.ccpText + fib.ccpFtn + fib.ccpHdd
        return cp >= fib.ccpText + fib.ccpFtn && cp < headerEnd
    }

    /** Returns the text content of a text box by its 0-based index (HDR=false) */
    fun getTextBoxText(index: Int): String {
        val range = textBoxRanges.getOrNull(index) ?: return ""
        if (range.isEmpty()) return ""
        val absStart = textBoxSubdocStart + range.first
        val absEnd = textBoxSubdocStart + range.last + 1
        return textExtractor.extractTextRange(absStart, absEnd)
    }

    /** Text box absolute start CP for image anchor assignment */
    fun textBoxAbsoluteStart(index: Int): Int {
        return textBoxSubdocStart + (textBoxRanges.getOrNull(index)?.first ?: 0)
    }

    /** Footnote subdocument start CP (always fib.ccpText) */
    fun footNoteSubdocStart(): Int = fib.ccpText

    /** End Note subdocument start CP = ccpText + ccpFtn + ccpHdd + ccpMcr + ccpAtn */
    fun endNoteSubdocStart(): Int =
        fib.ccpText + fib.ccpFtn + fib.ccpHdd + fib.ccpMcr + fib.ccpAtn

    private fun parseMainBodyFspas(): List<DocFspa> {
        val entry = fib.getFcLcb(40) ?: return emptyList()
        if (entry.isEmpty) return emptyList()
        val data = tableStream.copyOfRange(entry.fc.toInt(), (entry.fc + entry.lcb).toInt())
        return DocDrawingParser.parsePlcfSpa(data).sortedBy { it.cp }
    }

    private fun parseHeaderFspas(): List<DocFspa> {
        val entry = fib.getFcLcb(41) ?: return emptyList()
        if (entry.isEmpty) return emptyList()
        val data = tableStream.copyOfRange(entry.fc.toInt(), (entry.fc + entry.lcb).toInt())
        // Header subdocument CP starts at ccpText + ccpFtn
        val hdrCpBase = fib.ccpText + fib.ccpFtn
        return DocDrawingParser.parsePlcfSpa(data).map { it.copy(cp = hdrCpBase + it.cp) }
    }

    /** Returns floating shape anchors that fall within the given CP range */
    fun getFspasInRange(startCP: Int, endCP: Int): List<DocFspa> =
        allFspas.filter { it.cp >= startCP && it.cp < endCP }

    /**
     * Resolves the string at the given font table index.
     */
    fun getFontName(index: Int): String? = fontTable.getOrNull(index)

    /** Resolves font size in half-points at a CP: first character run of the paragraph, then the style chain. */
    fun resolveFontSizeHalfPoints(cp: Int): Int? {
        val papxRun = paragraphRuns.firstOrNull { cp < it.cpEnd && it.cpStart <= cp } ?: return null
        val firstRunSize = characterRuns
            .firstOrNull { it.cpEnd > papxRun.cpStart && it.cpStart < papxRun.cpEnd }
            ?.sprms
            ?.lastOrNull { it.opcode == 0x4A43 }
            ?.operandUShort
        if (firstRunSize != null) return firstRunSize
        val styleChpx = styleSheet.getResolvedCharacterSprms(papxRun.styleIndex)
        if (styleChpx.any { it.opcode == 0x4A43 }) {
            return styleChpx.lastOrNull { it.opcode == 0x4A43 }?.operandUShort
        }
        return null
    }

    /** Collects tracked-change (revision mark) data from a run's character SPRMs */
    fun resolveTrackChanges(sprms: List<Sprm>): List<TrackChangeData> {
        val hasIns = sprms.any { it.opcode == 0x0801 && it.operandBool }
        val hasDel = sprms.any { it.opcode == 0x0800 && it.operandBool }
        if (!hasIns && !hasDel) return emptyList()

        val authors = annotationData.revisionAuthors
        val items = mutableListOf<TrackChangeData>()

        if (hasIns) {
            val ibst = sprms.firstOrNull { it.opcode == 0x4804 }?.operandUShort ?: 0
            val dttmRaw = sprms.firstOrNull { it.opcode == 0x6805 }?.operandInt ?: 0
            val authorName = if (ibst in authors.indices) authors[ibst] else "Unknown"
            val ts = parseDttmToEpochMillis(dttmRaw, userTimeZone)
            items.add(TrackChangeData(TrackChangeKind.Insert, ibst, authorName, ts))
        }

        if (hasDel) {
            val ibst = sprms.firstOrNull { it.opcode == 0x4863 }?.operandUShort ?: 0
            val dttmRaw = sprms.firstOrNull { it.opcode == 0x6864 }?.operandInt ?: 0
            val authorName = if (ibst in authors.indices) authors[ibst] else "Unknown"
            val ts = parseDttmToEpochMillis(dttmRaw, userTimeZone)
            items.add(TrackChangeData(TrackChangeKind.Delete, ibst, authorName, ts))
        }

        return items
    }

    /** Returns the first DocTable whose CP range contains the given CP, or null */
    fun getTableAtCP(cp: Int): DocTable? = tables.firstOrNull { cp < it.endCP && it.startCP <= cp }

    /**
     * Subdocument-scoped children list - cache-aware accessor.
     *
     * Walks paragraphRuns scoped to [startCp, endCp) and returns the
     * top-level [DocBodyChild] sequence: DocParagraphChild entries for
     * flat (itap == 0) paragraphs and DocTableChild entries for nested
     * tables. Results are memoized per (startCp, endCp); [bodyChildren]
     * is this list for (0, ccpText).
     */
    fun childrenForRange(startCp: Int, endCp: Int): List<DocBodyChild> =
        childrenCache.getOrPut(startCp to endCp) { buildChildrenForRange(startCp, endCp) }

    /**
     * Internal builder - walks paragraphRuns scoped to [startCp, endCp)
     * and returns the depth-scoped tree, keeping one [TableBuilder] per
     * active nest level on a stack.
     *
     * Flat (itap == 0) runs push a `DocParagraphChild` directly into
     * the top-level children list. Nested (itap > 0) runs flow through
     * the builder stack.
     */
    private fun buildChildrenForRange(startCp: Int, endCp: Int): List<DocBodyChild> {
        val topChildren = mutableListOf<DocBodyChild>()
        val tableBuilders = mutableListOf<TableBuilder>()
        // Pre-extract the slice's full text once; each paragraph reads its
        // content via a substring against this local value.
        val sliceText = if (endCp > startCp) textExtractor.extractTextRange(startCp, endCp) else ""
        // Cross-run paragraph-accumulation state: a flat run whose text does not
        // end with 0x0D / U+000C leaves a partial paragraph that a later run's
        // terminator completes.
        var pendingParagraphCp = -1
        var pendingParagraphText: StringBuilder? = null
        var pendingParagraphRun: FormattingRun? = null

        fun flushPendingParagraph() {
            if (pendingParagraphText != null) {
                topChildren += DocParagraphChild(
                    cp = pendingParagraphCp,
                    text = pendingParagraphText.toString(),
                    papxRun = pendingParagraphRun!!
                )
                pendingParagraphCp = -1
                pendingParagraphText = null
                pendingParagraphRun = null
            }
        }

        // Where a child node lands given current stack state: top-level
        // children when the stack is empty, else the top builder's open cell.
        fun currentContainer(): MutableList<DocBodyChild> =
            if (tableBuilders.isEmpty()) topChildren
            else tableBuilders.last().currentCellChildren

        for (run in paragraphRuns) {
            if (run.cpStart < startCp || run.cpStart >= endCp) continue
            val runRelLevel = run.itap  // 0 = top scope, ≥1 = nested in an enclosing table cell
            if (runRelLevel > MAX_TABLE_NESTING_DEPTH) throw ConversionException(
                ConversionException.ErrorCode.CORRUPTED_DOCUMENT,
                "DOC table nesting depth ($runRelLevel) exceeds limit ($MAX_TABLE_NESTING_DEPTH)"
            )
            // Full format run text (terminator included), clamped to the slice end
            val runText = sliceText.substring(
                run.cpStart - startCp,
                minOf(run.cpEnd, endCp) - startCp
            )

            // Pop closed levels first: the popped TableBuilder.build() returns a
            // final DocTable, which is wrapped as DocTableChild and pushed into the
            // new top-of-stack's currentCellChildren (or topChildren when empty).
            while (tableBuilders.size > runRelLevel) {
                val closed = tableBuilders.removeAt(tableBuilders.size - 1)
                currentContainer() += DocTableChild(closed.build(run.cpStart))
            }
            // Push new builders for freshly-opened nest levels.
            while (tableBuilders.size < runRelLevel) {
                flushPendingParagraph()
                if (tableBuilders.isNotEmpty() &&
                    tableBuilders.last().currentCellStartCP < 0
                ) tableBuilders.last().openNewCellAt(run.cpStart)
                val nested = TableBuilder(
                    startCP = run.cpStart,
                    depth = tableBuilders.size + 1
                )
                tableBuilders += nested
                nested.openNewCellAt(run.cpStart)
            }

            // Non-table run: each 0x0D (CR) / U+000C (page break) terminates a
            // DocParagraphChild carrying the text since the previous terminator.
            if (runRelLevel == 0) {
                var segStart = 0
                for (i in runText.indices) {
                    val c = runText[i]
                    if (c == '\u000C' || c == '\r') {
                        val segText = runText.substring(segStart, i)
                        // Cross-run accumulation: a prior run ended without a
                        // terminator, so this segment completes that paragraph.
                        if (pendingParagraphText != null) {
                            pendingParagraphText!!.append(segText)
                            topChildren += DocParagraphChild(
                                cp = pendingParagraphCp,
                                text = pendingParagraphText.toString(),
                                papxRun = pendingParagraphRun!!
                            )
                            pendingParagraphCp = -1
                            pendingParagraphText = null
                            pendingParagraphRun = null
                        } else {
                            topChildren += DocParagraphChild(
                                cp = run.cpStart + segStart,
                                text = segText,
                                papxRun = run
                            )
                        }
                        segStart = i + 1
                    }
                }
                if (segStart < runText.length) {
                    // Trailing tail without terminator: start or extend the
                    // pending paragraph state.
                    val tailText = runText.substring(segStart)
                    if (pendingParagraphText != null) {
                        pendingParagraphText!!.append(tailText)
                    } else {
                        pendingParagraphCp = run.cpStart + segStart
                        pendingParagraphText = StringBuilder(tailText)
                        pendingParagraphRun = run
                    }
                }
                continue
            }

            // runRelLevel >= 1 - we are inside an open table at depth runRelLevel.
            val table = tableBuilders.last()  // top of stack at depth runRelLevel

            if (run.isRowTerminator()) {
                // Close the current cell, then finalize the row from its TDEF
                // structural arrays and the closed cells.
                table.closeCurrentCellAt(run.cpStart)
                table.finalizeRow(run.sprms)
                continue
            }

            if (runRelLevel >= 2) {
                val isCellMark = run.isInnerCellMark()
                var segStart = 0
                for (i in runText.indices) {
                    val c = runText[i]
                    if (c == '\u000C' || c == '\r') {
                        if (table.currentCellStartCP < 0) {
                            table.openNewCellAt(run.cpStart + segStart)
                        }
                        table.currentCellChildren += DocParagraphChild(
                            cp = run.cpStart + segStart,
                            text = runText.substring(segStart, i),
                            papxRun = run
                        )
                        if (isCellMark) {
                            table.closeCurrentCellAt(run.cpStart + i + 1)
                        }
                        segStart = i + 1
                    }
                }
                if (segStart < runText.length) {
                    if (table.currentCellStartCP < 0) {
                        table.openNewCellAt(run.cpStart + segStart)
                    }
                    table.currentCellChildren += DocParagraphChild(
                        cp = run.cpStart + segStart,
                        text = runText.substring(segStart),
                        papxRun = run
                    )
                    if (isCellMark) {
                        table.closeCurrentCellAt(run.cpStart + runText.length)
                    }
                }
                continue
            }

            // Non-row-terminator run at the first table level: the run may
            // contain several 0x07 cell marks, so split on them and close one
            // cell per mark. A trailing empty piece stands for text whose mark
            // lies in a later run.
            var offset = 0
            val segments = runText.split(CELL_MARKER)
            for ((segIdx, segment) in segments.withIndex()) {
                val isLast = segIdx == segments.size - 1
                if (segment.isNotEmpty()) {
                    if (table.currentCellStartCP < 0) {
                        table.openNewCellAt(run.cpStart + offset)
                    }
                    // Split the cell text into paragraphs at 0x0D / U+000C,
                    // each keeping its own cpStart.
                    val parts = segment.split('\r', '\u000C')
                    var localOffset = 0
                    parts.forEachIndexed { partIdx, part ->
                        val partIsLast = partIdx == parts.lastIndex
                        if (partIsLast && part.isEmpty()) {
                            localOffset += part.length
                            return@forEachIndexed
                        }
                        table.currentCellChildren += DocParagraphChild(
                            cp = run.cpStart + offset + localOffset,
                            text = part,
                            papxRun = run
                        )
                        localOffset += part.length + if (partIsLast) 0 else 1
                    }
                    table.openCellEndedWithParaTerm = segment.last() == '\r' ||
                        segment.last() == '\u000C'
                }
                offset += segment.length
                if (!isLast) {
                    // A cell whose content ended with a paragraph terminator
                    // gets an empty trailing paragraph before it is closed.
                    val closingCp = run.cpStart + offset + 1
                    if (table.currentCellStartCP < 0 && segment.isEmpty()) {
                        table.openNewCellAt(run.cpStart + offset)
                    } else if (table.currentCellStartCP >= 0 &&
                        table.openCellEndedWithParaTerm &&
                        table.currentCellChildren.isNotEmpty()
                    ) {
                        table.currentCellChildren += DocParagraphChild(
                            cp = run.cpStart + offset,
                            text = "",
                            papxRun = run
                        )
                    }
                    table.closeCurrentCellAt(closingCp)
                    offset += 1
                }
            }
        }

        // Slice end: flush any cross-run paragraph accumulation, then drain the
        // stack - each open builder corresponds to an unfinished table. Each
        // flushed DocTableChild goes into the deepest remaining open cell.
        flushPendingParagraph()
        while (tableBuilders.isNotEmpty()) {
            val partial = tableBuilders.removeAt(tableBuilders.size - 1)
            currentContainer() += DocTableChild(partial.build(endCp))
        }

        return topChildren
    }

    /**
     * Trims one trailing 0x07 or 0x0D terminator.
     */
    private fun stripTerminator(text: String): String {
        if (text.isEmpty()) return text
        return when (text[text.length - 1]) {
            CELL_MARKER, '\r'
                -> text.substring(0, text.length - 1)
            else -> text
        }
    }

    /**
     * Per-nesting-level state accumulated during [buildChildrenForRange]'s walk.
     * One instance per active table nesting level; pushed on itap increase,
     * popped on itap decrease.
     */
    private inner class TableBuilder(
        val startCP: Int,
        val depth: Int
    ) {
        val rows = mutableListOf<DocTableRow>()
        private val cellsInCurrentRow = mutableListOf<DocTableCell>()
        var currentCellStartCP: Int = -1
            private set
        var currentCellChildren: MutableList<DocBodyChild> = mutableListOf()
            private set
        var openCellEndedWithParaTerm: Boolean = true

        fun openNewCellAt(cp: Int) {
            currentCellStartCP = cp
            currentCellChildren = mutableListOf()
            openCellEndedWithParaTerm = true
        }

        fun closeCurrentCellAt(endCp: Int) {
            if (currentCellStartCP < 0) return  // no cell in progress
            cellsInCurrentRow += DocTableCell(
                children = currentCellChildren,
                startCP = currentCellStartCP,
                endCP = endCp,
                widthTwips = 0,
                tcFlags = 0
            )
            currentCellStartCP = -1
            currentCellChildren = mutableListOf()
            // openCellEndedWithParaTerm is left unchanged.
        }

        fun finalizeRow(rowSprms: List<Sprm>) {
            // Parse the TDEF SPRM operand: cellBoundaries + cell widths.
            val tdef = rowSprms.firstOrNull { it.opcode == 0xD608 }
            val operand = tdef?.operand ?: ByteArray(0)
            var cellWidths: List<Int> = emptyList()
            var cellBoundaries: List<Int> = emptyList()
            var cellFlags: List<Int> = emptyList()

            var tc80Borders: List<Tc80Borders> = emptyList()
            if (operand.isNotEmpty()) {
                val cells = operand[0].toInt() and 0xFF
                val reader = BinaryReader(operand)
                reader.skip(1)  // cells count byte
                cellBoundaries = (0..cells).map {
                    if (reader.remaining >= 2) reader.readInt16LE() else 0
                }
                cellWidths = (0 until cells).map {
                    cellBoundaries[it + 1] - cellBoundaries[it]
                }
                // TDEF operand layout: 1 count byte + (cells + 1) 2-byte boundaries,
                // then cells × 20-byte TC80s.
                val tc80Offset = 1 + (cells + 1) * 2
                cellFlags = (0 until cells).map { i ->
                    val o = tc80Offset + i * 20
                    if (o + 2 <= operand.size) {
                        (operand[o].toInt() and 0xFF) or
                            ((operand[o + 1].toInt() and 0xFF) shl 8)
                    } else 0
                }
                tc80Borders = (0 until cells).map { i ->
                    val o = tc80Offset + i * 20
                    parseTc80Borders(operand, o)
                }
            }

            // Enrich each cell with its width, flags and TC80 borders.
            cellsInCurrentRow.forEachIndexed { i, cell ->
                val tc = tc80Borders.getOrElse(i) { Tc80Borders.EMPTY }
                cellsInCurrentRow[i] = cell.copy(
                    widthTwips = cellWidths.getOrElse(i) { 0 },
                    tcFlags = cellFlags.getOrElse(i) { 0 },
                    brcTop = tc.top,
                    brcLeft = tc.left,
                    brcBottom = tc.bottom,
                    brcRight = tc.right
                )
            }

            rows += DocTableRow(
                cells = cellsInCurrentRow.toMutableList(),
                cellBoundaries = cellBoundaries,
                cellWidths = cellWidths,
                tcFlags = cellFlags,
                rowSprms = rowSprms
            )
            cellsInCurrentRow.clear()
        }

        fun build(endCP: Int): DocTable {
            // Cells of a row that never saw its row terminator are dropped.
            cellsInCurrentRow.clear()
            return DocTable(
                rows = rows,
                startCP = startCP,
                endCP = endCP
            )
        }
    }

    /**
     * Walks a depth-scoped body tree (or any list of [DocBodyChild])
     * and collects every [DocTable] reachable from it - tables at the
     * list's own level plus all nested tables descended through every
     * cell's children. Parent-before-children document order.
     */
    private fun collectTablesFromTree(children: List<DocBodyChild>): List<DocTable> {
        val out = mutableListOf<DocTable>()
        fun walk(nodes: List<DocBodyChild>) {
            for (node in nodes) {
                when (node) {
                    is DocTableChild -> {
                        out += node.table
                        node.table.rows.forEach { row ->
                            row.cells.forEach { cell -> walk(cell.children) }
                        }
                    }
                    else -> {
                        // Paragraph children hold no nested tables.
                    }
                }
            }
        }
        walk(children)
        return out
    }

    /**
     * Parse TC80 border descriptors from the 20-byte block at `tcOff`.
     * TC80: 4 header bytes (tcgrf first), then four BRC80s (top, left, bottom, right).
     * Each BRC80 = 4 bytes: dptLineWidth, brcType, color, dptSpace.
     * An edge with brcType == 0 and dptLineWidth == 0 yields null.
     */
    private fun parseTc80Borders(data: ByteArray, tcOff: Int): Tc80Borders {
        if (tcOff + 20 > data.size) return Tc80Borders.EMPTY
        return Tc80Borders(
            top = parseBrc80FromTc(data, tcOff + 4),
            left = parseBrc80FromTc(data, tcOff + 8),
            bottom = parseBrc80FromTc(data, tcOff + 12),
            right = parseBrc80FromTc(data, tcOff + 16)
        )
    }

    private fun parseBrc80FromTc(data: ByteArray, off: Int): DocBorder? {
        if (off + 4 > data.size) return null
        val lineWidth = data[off].toInt() and 0xFF
        val brcType = data[off + 1].toInt() and 0xFF
        val space = data[off + 3].toInt() and 0x1F
        if (brcType == 0 && lineWidth == 0) return null
        return DocBorder(0, 0, 0, lineWidth, brcType, space)
    }

    private data class Tc80Borders(
        val top: DocBorder? = null,
        val left: DocBorder? = null,
        val bottom: DocBorder? = null,
        val right: DocBorder? = null
    ) {
        companion object { val EMPTY = Tc80Borders() }
    }

    /**
     * Extracts picture bullet image data for the given LVLF.ibstPicBullet index.
     * Uses pictureBulletOffsets with ibstPicBullet as 1-based index.
     */
    fun resolvePictureBullet(picBulletIndex: Int): PictureBulletData? {
        val extractor = imageExtractor ?: return null

        pictureBulletOffsets.getOrNull(picBulletIndex - 1)?.let { fcPic ->
            extractor.extractImageAt(fcPic)?.let { result ->
                return PictureBulletData(
                    dataStreamOffset = fcPic,
                    imageBytes = result.imageBytes,
                    imageType = result.imageType,
                    widthPx = result.widthPx,
                    heightPx = result.heightPx
                )
            }
        }

        // Fall back: try all offsets in order
        for (offset in pictureBulletOffsets) {
            extractor.extractImageAt(offset)?.let { result ->
                return PictureBulletData(
                    dataStreamOffset = offset,
                    imageBytes = result.imageBytes,
                    imageType = result.imageType,
                    widthPx = result.widthPx,
                    heightPx = result.heightPx
                )
            }
        }
        return null
    }

    // --- FFData consumption tracking - separate counters for text/checkbox/dropdown records (iType 0/1/2) ---
    private var formFieldTextConsumed = 0
    private var formFieldCheckConsumed = 0
    private var formFieldDropConsumed = 0

    /**
     * Returns the next unconsumed FFData record and marks it consumed.
     * With [requiredIType], returns the earliest unconsumed record of that type,
     * or null if none is left or the type is unknown. null means no type filter.
     */
    fun nextFormFieldRecord(requiredIType: Int? = null): DocFormFieldData? {
        if (requiredIType == null) {
            val totalConsumed = formFieldTextConsumed + formFieldCheckConsumed + formFieldDropConsumed
            if (totalConsumed >= formFieldRecords.size) return null
            val r = formFieldRecords[totalConsumed]
            when (r.iType) {
                0 -> formFieldTextConsumed++
                1 -> formFieldCheckConsumed++
                2 -> formFieldDropConsumed++
            }
            return r
        }
        // Type-aware consumption: earliest-unconsumed-with-matching-type
        var seenOfType = 0
        val targetConsumed = when (requiredIType) {
            0 -> formFieldTextConsumed
            1 -> formFieldCheckConsumed
            2 -> formFieldDropConsumed
            else -> return null // invalid iType → no record
        }
        for (r in formFieldRecords) {
            if (r.iType != requiredIType) continue
            if (seenOfType == targetConsumed) {
                when (requiredIType) {
                    0 -> formFieldTextConsumed++
                    1 -> formFieldCheckConsumed++
                    2 -> formFieldDropConsumed++
                }
                return r
            }
            seenOfType++
        }
        return null
    }

    fun resolveFormFieldData(beginCp: Int, requiredIType: Int? = null): DocFormFieldData? =
        nextFormFieldRecord(requiredIType = requiredIType)

    /**
     * Resolves a list reference (ilfo + ilvl) into a DocListLevel.
     *
     * - ilfo=0: No list
     * - ilfo=1+: Index into ListOverrides (1-based)
     * - ilvl: Level index within the list
     */
    fun resolveList(ilfo: Int, ilvl: Int): DocListLevel? {
        if (ilfo <= 0 || ilfo > listOverrides.size) return null

        val override = listOverrides[ilfo - 1]
        val overrideLevel = override.overrideLevels[ilvl]

        if (overrideLevel?.overrideFormat != null) {
            return overrideLevel.overrideFormat
        }

        val listDef = listDefinitions[override.listId] ?: return null
        val baseLevel = listDef.levels.getOrNull(ilvl) ?: return null

        return if (overrideLevel?.startAt != null) {
            baseLevel.copy(startAt = overrideLevel.startAt)
        } else {
            baseLevel
        }
    }

    /** Builds heading style → (ilfo, ilvl) map from LSTD rgistdPara mappings. */
    private fun buildHeadingStyleToListMap(): Map<Int, Pair<Int, Int>> {
        val map = mutableMapOf<Int, Pair<Int, Int>>()
        for ((idx, override) in listOverrides.withIndex()) {
            val listDef = listDefinitions[override.listId] ?: continue
            val ilfo = idx + 1
            for ((ilvl, istd) in listDef.rgistdPara.withIndex()) {
                if (istd == 0xFFF) continue
                val style = styleSheet.getStyle(istd) ?: continue
                if (style.isHeading && !map.containsKey(istd)) {
                    map[istd] = ilfo to ilvl
                }
            }
        }
        return map
    }

    fun resolveParagraph(paraCP: Int, paraTextLength: Int): DocParagraphResolved? {
        val run = paragraphRuns.firstOrNull { paraCP < it.cpEnd && it.cpStart <= paraCP }
            ?: return null

        val styleIndex = run.styleIndex
        val docStyle = styleSheet.getStyle(styleIndex)

        val directIlfo = run.sprms
            .firstOrNull { it.opcode == 0x460B }
            ?.operandUShort
        val ilfo = directIlfo
            ?: styleSheet.getResolvedParagraphSprms(styleIndex)
                .firstOrNull { it.opcode == 0x460B }?.operandUShort

        val paraTerminatorCP = paraCP + paraTextLength
        val paraTerminatorRun = characterRuns.firstOrNull {
            paraTerminatorCP < it.cpEnd && it.cpStart <= paraTerminatorCP
        }

        val directIlvl = run.sprms
            .firstOrNull { it.opcode == 0x260A }
        val ilvl = directIlvl?.operandByte
            ?: styleSheet.getResolvedParagraphSprms(styleIndex)
                .firstOrNull { it.opcode == 0x260A }?.operandByte
            ?: 0

        val effectiveIlfo: Int?
        val effectiveIlvl: Int
        if (ilfo == null) {
            val mapped = headingStyleToList[styleIndex]
            if (mapped != null) {
                effectiveIlfo = mapped.first
                effectiveIlvl = mapped.second
            } else {
                effectiveIlfo = ilfo
                effectiveIlvl = ilvl
            }
        } else {
            effectiveIlfo = ilfo
            effectiveIlvl = ilvl
        }

        val listMembership = if (effectiveIlfo != null && effectiveIlfo > 0) {
            val hasExplicitLeftIndentSprm = run.sprms.any {
                it.opcode == 0x845E || it.opcode == 0x840F
            }
            val hasExplicitFirstLineIndentSprm = run.sprms.any {
                it.opcode == 0x8460 || it.opcode == 0x8411
            }
            DocParaListMembership(
                ilfo = effectiveIlfo,
                ilvl = effectiveIlvl,
                listLevel = resolveList(effectiveIlfo, effectiveIlvl),
                hasDirectIndent = hasExplicitLeftIndentSprm,
                hasDirectFirstLine = hasExplicitFirstLineIndentSprm
            )
        } else null

        return DocParagraphResolved(
            styleIndex = styleIndex,
            directParaSprms = run.sprms,
            isHeading = docStyle?.isHeading ?: false,
            headingLevel = if (docStyle?.isHeading == true) docStyle.headingLevel else -1,
            listMembership = listMembership,
            terminatorChpxSprms = paraTerminatorRun?.sprms
        )
    }

    // ---- Parsing methods ----

    private fun parseListDefinitions(): Map<Long, DocListDef> {
        val entry = fib.getFcLcb(73) ?: return emptyMap()
        if (entry.isEmpty) return emptyMap()

        // Read from fc to the end of the table stream
        val data = tableStream.copyOfRange(entry.fc.toInt(), tableStream.size)
        val reader = BinaryReader(data)
        val result = mutableMapOf<Long, DocListDef>()

        val clst = reader.readUInt16LE()

        data class LstfHeader(
            val lsid: Long,
            val isSimple: Boolean,
            val levelCount: Int,
            val rgistdPara: List<Int>
        )

        val headers = mutableListOf<LstfHeader>()
        for (i in 0 until clst) {
            if (reader.remaining < 28) break
            val lsid = reader.readUInt32LE()
            reader.skip(4)  // tplc
            val rgistdPara = (0 until 9).map { reader.readUInt16LE() }
            val flags = reader.readUInt8()  // bit 0 = fSimpleList
            reader.skip(1)
            val isSimple = (flags and 0x01) == 1
            val levelCount = if (isSimple) 1 else 9
            headers += LstfHeader(lsid, isSimple, levelCount, rgistdPara)
        }

        // Read LVL structures
        for (header in headers) {
            val levels = mutableListOf<DocListLevel>()
            for (lvl in 0 until header.levelCount) {
                val level = parseLvlf(reader) ?: break
                levels += level
            }

            // Fill remaining levels for simple lists
            if (header.isSimple && levels.size == 1) {
                val base = levels[0]
                for (j in 1 until 9) {
                    levels += base.copy()
                }
            }

            result[header.lsid] = DocListDef(
                listId = header.lsid,
                isSimple = header.isSimple,
                levels = levels,
                rgistdPara = header.rgistdPara
            )
        }

        return result
    }

    /**
     * Parses a single LVL structure.
     *
     * Structure as read here:
     * - iStartAt (4 bytes)
     * - nfc (1 byte)
     * - jc/flags (1 byte): jc in the low 2 bits
     * - rgbxchNums (9 bytes)
     * - ixchFollow (1 byte)
     * - dxaIndentSav (4 bytes) + dxaSpaceSav (4 bytes)
     * - cbGrpprlChpx (1 byte)
     * - cbGrpprlPapx (1 byte)
     * - Unused (2 bytes)
     * - grpprlPapx (variable)
     * - grpprlChpx (variable) - contains bullet font (0x4A4F)
     * - xst: cch (UInt16) + UTF-16LE numberText
     */
    private fun parseLvlf(reader: BinaryReader): DocListLevel? {
        if (reader.remaining < 28) return null

        val iStartAt = reader.readInt32LE()
        val nfc = reader.readUInt8()
        val jcAndFlags = reader.readUInt8()
        val jc = jcAndFlags and 0x03
        reader.skip(9)  // rgbxchNums
        reader.skip(1)  // ixchFollow
        reader.skip(4)  // dxaIndentSav (legacy)
        reader.skip(4)  // dxaSpaceSav (legacy)

        val cbGrpprlChpx = reader.readUInt8()
        val cbGrpprlPapx = reader.readUInt8()
        reader.skip(1)  // reserved
        reader.skip(1)  // reserved

        var indent = 0
        var firstLine = 0
        var bulletFontIndex = -1
        var picBulletIndex: Int? = null
        var picBulletFlags = 0
        var picBulletIbst = 0
        var bulletBold: Boolean? = null
        var bulletItalic: Boolean? = null
        var bulletSizeFs: Int? = null
        var bulletColor: String? = null

        // Read grpprlPapx (paragraph properties in list level)
        if (cbGrpprlPapx > 0 && reader.remaining >= cbGrpprlPapx) {
            val papxBytes = reader.readBytes(cbGrpprlPapx)
            val sprms = Sprm.parseGrpprl(papxBytes)
            for (sprm in sprms) {
                when (sprm.opcode) {
                    0x845E -> indent = sprm.operandShort
                    0x8460 -> firstLine = sprm.operandShort
                }
            }
        }

        // Read grpprlChpx (character properties in list level)
        if (cbGrpprlChpx > 0 && reader.remaining >= cbGrpprlChpx) {
            val chpxBytes = reader.readBytes(cbGrpprlChpx)
            val sprms = Sprm.parseGrpprl(chpxBytes)
            for (sprm in sprms) {
                when (sprm.opcode) {
                    0x4A4F -> bulletFontIndex = sprm.operandUShort
                    0x4888 -> picBulletFlags = sprm.operandUShort
                    0x6887 -> picBulletIbst = sprm.operandInt
                    0x0835 -> bulletBold = sprm.operandBool
                    0x0836 -> bulletItalic = sprm.operandBool
                    0x4A43 -> bulletSizeFs = sprm.operandUShort
                    0x6870 -> {
                        // A 0xFF fourth byte marks an automatic color, which is skipped.
                        val op = sprm.operand
                        if (op.size >= 4 && (op[3].toInt() and 0xFF) != 0xFF) {
                            val r = op[0].toInt() and 0xFF
                            val g = op[1].toInt() and 0xFF
                            val b = op[2].toInt() and 0xFF
                            bulletColor = "rgb($r,$g,$b)"
                        }
                    }
                }
            }
        }
        // fPicBullet (bit 0 of sprmCPbiGrf) marks a picture bullet; sprmCPbiIBullet is its
        // 0-based index, kept 1-based into pictureBulletOffsets
        if ((picBulletFlags and 1) != 0 && picBulletIbst >= 0) picBulletIndex = picBulletIbst + 1

        // Read xst (numbering format string)
        if (reader.remaining < 2) return null
        val cch = reader.readUInt16LE()
        var numberText: String? = null
        var bulletChar: String? = null

        if (cch > 0 && reader.remaining >= cch * 2) {
            val sttbBytes = reader.readBytes(cch * 2)
            val sb = StringBuilder(cch)
            for (i in 0 until cch) {
                val lo = sttbBytes[i * 2].toInt() and 0xFF
                val hi = sttbBytes[i * 2 + 1].toInt() and 0xFF
                sb.append(((hi shl 8) or lo).toChar())
            }
            numberText = sb.toString()

            // Bullet char only for bullet lists (nfc 0x17)
            if (nfc == 0x17 && cch > 0) {
                // First character above 0x08 (includes PUA chars such as Wingdings bullets)
                bulletChar = numberText.firstOrNull { it.code > 0x08 }?.toString() ?: numberText
            }
        } else if (cch > 0) {
            reader.skip(minOf(cch * 2, reader.remaining))
            numberText = ""
        } else {
            numberText = ""
        }

        return DocListLevel(
            startAt = iStartAt,
            numberFormat = nfc,
            alignment = jc,
            numberText = numberText,
            indentLeft = indent,
            firstLineIndent = firstLine,
            bulletChar = bulletChar,
            fontIndex = bulletFontIndex,
            picBulletIndex = picBulletIndex,
            isBold = bulletBold,
            isItalic = bulletItalic,
            fontSizeHalfPoints = bulletSizeFs,
            colorRgb = bulletColor
        )
    }

    private fun parseListOverrides(): List<DocListOverride> {
        val entry = fib.getFcLcb(74) ?: return emptyList()
        if (entry.isEmpty) return emptyList()

        val data = tableStream.copyOfRange(entry.fc.toInt(), (entry.fc + entry.lcb).toInt())
        val reader = BinaryReader(data)
        val result = mutableListOf<DocListOverride>()

        if (reader.remaining < 4) return emptyList()

        val clfo = reader.readInt32LE()

        data class LfoHeader(val lsid: Long, val clfolvl: Int)

        val headers = mutableListOf<LfoHeader>()
        for (i in 0 until clfo) {
            if (reader.remaining < 16) break
            val lsid = reader.readUInt32LE()       // 0-3: listId
            reader.skip(8)                         // 4-11: unused (8 bytes)
            val clfolvl = reader.readUInt8()       // 12: count of overrides
            reader.skip(3)                         // 13-15: ibstFltAutoNum, grfhic, unused

            headers += LfoHeader(lsid, clfolvl)
        }

        for (header in headers) {
            val overrideLevels = mutableMapOf<Int, DocListOverrideLevel>()
            if (reader.remaining >= 4) reader.skip(4)  // LFOData cp

            for (i in 0 until header.clfolvl) {
                if (reader.remaining < 8) break

                val iStartAt = reader.readInt32LE()
                val flags = reader.readInt32LE()
                val ilvl = flags and 0x0F
                val fStartAt = (flags shr 4) and 0x01
                val fFormatting = (flags shr 5) and 0x01

                var overrideFormat: DocListLevel? = null

                // Read full LVL if fFormatting is set
                if (fFormatting == 1) {
                    overrideFormat = parseLvlf(reader)
                }

                overrideLevels[ilvl] = DocListOverrideLevel(
                    startAt = if (fStartAt == 1) iStartAt else null,
                    overrideFormat = overrideFormat
                )
            }

            result += DocListOverride(
                listId = header.lsid,
                overrideCount = header.clfolvl,
                overrideLevels = overrideLevels
            )
        }

        return result
    }

    // ---- FIB-based parsers ----

    private fun parseFontTable(): List<String> {
        val ffnEntry = fib.getFcLcb(15) ?: return emptyList()
        if (ffnEntry.isEmpty) return emptyList()

        val sttbData = tableStream.copyOfRange(
            ffnEntry.fc.toInt(), (ffnEntry.fc + ffnEntry.lcb).toInt()
        )
        // STTBF: UInt16 cData (0xFFFF marks the extended form, followed by the count) | UInt16 cbExtra | entries
        // Each entry: UInt8 (non-extended) or UInt16 (extended) cb | FFN structure
        val reader = BinaryReader(sttbData)

        val fonts = mutableListOf<String>()
        val cData = reader.readUInt16LE()
        // Compare as UInt16 (0xFFFF), not signed Int16 (-1)
        val isExtended = cData == 0xFFFF
        val actualCount: Int
        val cbExtra: Int
        if (isExtended) {
            actualCount = reader.readUInt16LE()
            cbExtra = reader.readUInt16LE()
        } else {
            actualCount = cData
            cbExtra = reader.readUInt16LE()
        }

        for (i in 0 until actualCount) {
            if (reader.remaining < 1) break

            val cb: Int
            if (isExtended) {
                if (reader.remaining < 2) break
                cb = reader.readUInt16LE()
            } else {
                cb = reader.readUInt8()
            }

            if (cb == 0 || reader.remaining < cb) {
                // Empty entry or insufficient data
                if (cb > 0 && reader.remaining >= cb) reader.skip(cb)
                fonts += ""
                continue
            }

            val ffnBytes = reader.readBytes(cb)

            // Font name is read as UTF-16LE from offset 0x27 of the entry bytes
            val name = if (ffnBytes.size >= 0x28) {
                val szReader = BinaryReader(ffnBytes)
                szReader.seek(0x27)
                if (szReader.remaining >= 2) {
                    szReader.readUtf16LeString(szReader.remaining - (szReader.remaining % 2))
                } else ""
            } else ""

            fonts += name

            // Skip cbExtra bytes between FFN entries
            if (cbExtra > 0 && reader.remaining >= cbExtra) {
                reader.skip(cbExtra)
            }
        }

        return fonts
    }

    private fun parsePapxRuns(): List<FormattingRun> {
        val papxEntry = fib.getFcLcb(13) ?: return emptyList()
        if (papxEntry.isEmpty) return emptyList()
        return parseFkpRuns(papxEntry, isPapx = true)
    }

    private fun parseChpxRuns(): List<FormattingRun> {
        val chpxEntry = fib.getFcLcb(12) ?: return emptyList()
        if (chpxEntry.isEmpty) return emptyList()
        return parseFkpRuns(chpxEntry, isPapx = false)
    }

    /**
     * Parses PAPX or CHPX FKP runs.
     *
     * PlcfBtePapx/Chpx structure:
     * - aFC[]: (n+1) FCs as UInt32LE
     * - aPN[]: n page numbers (UInt32LE)
     * Each page (512 bytes):
     *   - rgfc[]: (crun+1) FCs (UInt32LE)
     *   - PAPX FKP: rgbx[] (BX array) + grpprl data (packed PAPXs)
     *   - CHPX FKP: rgb[] (offset array) + grpprl data
     *   - crun at last byte (offset 511)
     */
    private fun parseFkpRuns(plcEntry: FcLcbPair, isPapx: Boolean): List<FormattingRun> {
        val plcData = tableStream.copyOfRange(
            plcEntry.fc.toInt(), (plcEntry.fc + plcEntry.lcb).toInt()
        )
        val reader = BinaryReader(plcData)

        // Calculate number of pages from PLC size
        // PLC format: (n+1) FCs (4 bytes each) + n page numbers (4 bytes each)
        // lcb = 4*(n+1) + 4*n = 8*n + 4 → n = (lcb - 4) / 8
        val n = (plcEntry.lcb.toInt() - 4) / 8
        if (n <= 0) return emptyList()

        // Read (n+1) FCs
        val plcFcs = LongArray(n + 1) { reader.readUInt32LE() }

        // Read n page numbers
        val pageNumbers = LongArray(n) { reader.readUInt32LE() }

        val allRuns = mutableListOf<FormattingRun>()

        for (i in 0 until n) {
            val pageNum = pageNumbers[i]
            val pageOffset = pageNum.toInt() * 512

            if (pageOffset + 512 > wordDocStream.size) continue

            val page = wordDocStream.copyOfRange(
                pageOffset, pageOffset + 512
            )

            // crun is at the last byte of the page
            val crun = page[511].toInt() and 0xFF
            if (crun == 0) continue

            // Read rgfc[]: (crun+1) FCs at the start of page
            val fkpReader = BinaryReader(page)
            val rgfc = LongArray(crun + 1) { fkpReader.readUInt32LE() }

            // Process each run in this FKP
            for (j in 0 until crun) {
                val fcStart = rgfc[j]
                val fcEnd = rgfc[j + 1]

                if (fcEnd <= fcStart) continue

                var istd = 0
                var sprms = emptyList<Sprm>()

                if (isPapx) {
                    // PAPX FKP: 13-byte BX entries after rgfc; the first byte of
                    // each is a word offset (x2) of the PAPX within the page
                    val bxOffset = (crun + 1) * 4 + j * 13
                    if (bxOffset >= 512) continue

                    val paoByteOffset = page[bxOffset].toInt() and 0xFF
                    val papxOffset = paoByteOffset * 2

                    if (papxOffset == 0 || papxOffset >= 512) continue
                    val (parsedIstd, parsedSprms) = parsePapxAtOffset(page, papxOffset)
                    istd = parsedIstd
                    sprms = parsedSprms
                } else {
                    // CHPX FKP: 1-byte word offsets (x2) after rgfc
                    val chpxOffset = (crun + 1) * 4 + j
                    if (chpxOffset >= 512) continue

                    val choByteOffset = page[chpxOffset].toInt() and 0xFF
                    val chpxAbsOffset = choByteOffset * 2

                    if (chpxAbsOffset == 0 || chpxAbsOffset >= 512) continue
                    istd = -1 // CHPX doesn't have istd
                    sprms = parseChpxAtOffset(page, chpxAbsOffset)
                }

                // Map FC range to CP range(s) via the overlapping pieces
                for (piece in pieceTable.pieces) {
                    val pieceLenBytes = if (piece.isCompressed) piece.charCount else piece.charCount * 2
                    val pieceFcStart = piece.fileOffset
                    val pieceFcEnd = pieceFcStart + pieceLenBytes
                    val ovStart = maxOf(fcStart, pieceFcStart)
                    val ovEnd = minOf(fcEnd, pieceFcEnd)
                    if (ovStart < ovEnd) {
                        val bytesPerChar = if (piece.isCompressed) 1 else 2
                        val cpStart = piece.cpStart + ((ovStart - pieceFcStart) / bytesPerChar).toInt()
                        val cpEnd = piece.cpStart + ((ovEnd - pieceFcStart) / bytesPerChar).toInt()
                        if (cpStart < cpEnd) {
                            allRuns += FormattingRun(
                                cpStart = cpStart,
                                cpEnd = cpEnd,
                                styleIndex = istd,
                                sprms = sprms
                            )
                        }
                    }
                }
            }
        }

        return allRuns
    }

    private fun parsePapxAtOffset(page: ByteArray, offset: Int): Pair<Int, List<Sprm>> {
        if (offset >= page.size) return Pair(0, emptyList())

        val cb = page[offset].toInt() and 0xFF
        val papxStart: Int
        val papxLen: Int

        if (cb == 0 && offset + 1 < page.size) {
            // Extended PAPX: length stored in the next byte, in words
            val cbExt = page[offset + 1].toInt() and 0xFF
            papxLen = cbExt * 2
            papxStart = offset + 2
        } else {
            // Length byte counts words; 2 * cb - 1 bytes follow
            papxLen = cb * 2 - 1
            papxStart = offset + 1
        }

        if (papxLen <= 2 || papxStart + 2 > page.size) {
            // Only istd portion (or truncated) - no SPRMs
            val istd = if (papxStart + 2 <= page.size) {
                (page[papxStart].toInt() and 0xFF) or
                    ((page[papxStart + 1].toInt() and 0xFF) shl 8)
            } else 0
            return Pair(istd, emptyList())
        }

        // istd is the first 2 bytes of PAPX data
        val istd = (page[papxStart].toInt() and 0xFF) or
            ((page[papxStart + 1].toInt() and 0xFF) shl 8)

        // Remaining bytes are the grpprl (SPRMs)
        val grpprlLen = minOf(papxLen - 2, page.size - papxStart - 2)
        if (grpprlLen <= 0) return Pair(istd, emptyList())

        val grpprl = Sprm.parseGrpprl(page, papxStart + 2, grpprlLen)
        return Pair(istd, resolveHugePapx(grpprl))
    }

    // Huge PAPX (sprmPHugePapx = 0x6646) points to a grpprl stored in the Data
    // stream. The resolved SPRMs replace it and are appended after the rest.
    private fun resolveHugePapx(grpprl: List<Sprm>): List<Sprm> {
        val hugePapx = grpprl.firstOrNull { it.opcode == 0x6646 } ?: return grpprl
        val dataStream = this.dataStream ?: return grpprl
        val operand = hugePapx.operand
        if (operand.size < 4) return grpprl
        val fcGrpprl = (operand[0].toInt() and 0xFF) or
            ((operand[1].toInt() and 0xFF) shl 8) or
            ((operand[2].toInt() and 0xFF) shl 16) or
            ((operand[3].toInt() and 0xFF) shl 24)
        if (fcGrpprl < 0 || fcGrpprl + 2 > dataStream.size) return grpprl
        val grpprlLen = (dataStream[fcGrpprl].toInt() and 0xFF) or
            ((dataStream[fcGrpprl + 1].toInt() and 0xFF) shl 8)
        if (grpprlLen <= 0 || fcGrpprl + 2 + grpprlLen > dataStream.size) return grpprl
        val resolved = Sprm.parseGrpprl(dataStream, fcGrpprl + 2, grpprlLen)
        return grpprl.filter { it.opcode != 0x6646 } + resolved
    }

    private fun parseChpxAtOffset(page: ByteArray, offset: Int): List<Sprm> {
        if (offset >= page.size) return emptyList()

        val cb = page[offset].toInt() and 0xFF
        if (cb == 0 || offset + 1 + cb > page.size) return emptyList()

        return Sprm.parseGrpprl(page, offset + 1, cb)
    }

    /**
     * Converts a file byte offset (FC) to a character position (CP)
     * using the piece table.
     */
    private fun fcToCP(fc: Long): Int {
        for (piece in pieceTable.pieces) {
            val pieceFcStart = piece.fileOffset
            val pieceFcEnd = if (piece.isCompressed) {
                pieceFcStart + piece.charCount
            } else {
                pieceFcStart + piece.charCount * 2
            }
            if (fc >= pieceFcStart && fc < pieceFcEnd) {
                val offsetInPiece = if (piece.isCompressed) {
                    (fc - pieceFcStart).toInt()
                } else {
                    ((fc - pieceFcStart) / 2).toInt()
                }
                return piece.cpStart + offsetInPiece
            }
        }
        // FC not inside any piece: the end of the last piece maps to its cpEnd
        val lastPiece = pieceTable.pieces.lastOrNull() ?: return -1
        val lastFcEnd = if (lastPiece.isCompressed) {
            lastPiece.fileOffset + lastPiece.charCount
        } else {
            lastPiece.fileOffset + lastPiece.charCount * 2
        }
        return if (fc == lastFcEnd) lastPiece.cpEnd else -1
    }

    private fun parseSections(): List<DocSection> {
        val plcSed = parsePlcfSed()
        if (plcSed.isEmpty()) {
            // Default section covering all text
            return listOf(DocSection(DocSectionProps(), 0, fib.ccpText))
        }

        val headerSlots = parsePlcfHdd()

        val sectionResults = mutableListOf<DocSection>()
        var prevCP = 0

        for ((i, entry) in plcSed.withIndex()) {
            val startCP = prevCP
            val endCP = minOf(entry.first, fib.ccpText)  // Clamp to text only
            val props = entry.second

            // Extract headers/footers from PlcfHdd (best-effort)
            val hdrText = LinkedHashMap<HdrFtrSlot, List<DocHfParagraph>>()
            val ftrText = LinkedHashMap<HdrFtrSlot, List<DocHfParagraph>>()
            val hdrFtrCpRanges = LinkedHashMap<HdrFtrSlot, IntRange>()
            val ftrCpRanges = LinkedHashMap<HdrFtrSlot, IntRange>()

            for ((s, slot) in HdrFtrSlot.ORDERED.withIndex()) {
                val hddIdx = 6 + i * 6 + s
                if (hddIdx < headerSlots.size) {
                    val slotData = headerSlots[hddIdx]
                    if (slotData.text.isNotEmpty()) {
                        // Pre-split at 0D - each paragraph carries its own
                        // absolute CP start.
                        val paragraphs = splitSlotIntoParagraphs(slotData)
                        if (paragraphs.isNotEmpty()) {
                            val slotCpRange = slotData.absoluteStartCP until
                                (slotData.absoluteStartCP + slotData.text.length)
                            if (slot.isHeader()) {
                                hdrText[slot] = paragraphs
                                hdrFtrCpRanges[slot] = slotCpRange
                            } else {
                                ftrText[slot] = paragraphs
                                ftrCpRanges[slot] = slotCpRange
                            }
                        }
                    }
                }
            }

            sectionResults += DocSection(
                props = props,
                startCP = startCP,
                endCP = endCP,
                headers = hdrText,
                footers = ftrText,
                headerSlotRanges = hdrFtrCpRanges,
                footerSlotRanges = ftrCpRanges
            )

            prevCP = entry.first
        }

        return sectionResults
    }

    /**
     * Parses PlcfSed: aCp[] boundaries + rgsed[] SED entries.
     * SED: 12 bytes - fn (2), fcSepx (4), fnMpr (2), fcMpr (4).
     */
    private fun parsePlcfSed(): List<Pair<Int, DocSectionProps>> {
        val entry = fib.getFcLcb(6) ?: return emptyList()
        if (entry.isEmpty) return emptyList()

        val data = tableStream.copyOfRange(
            entry.fc.toInt(), (entry.fc + entry.lcb).toInt()
        )
        val reader = BinaryReader(data)

        val sedSize = 12
        // n = (lcb - 4) / (4 + sedSize)
        val n = (data.size - 4) / (4 + sedSize)
        if (n <= 0) return emptyList()

        // Read (n+1) CPs
        val cps = IntArray(n + 1) { reader.readInt32LE() }

        val result = mutableListOf<Pair<Int, DocSectionProps>>()

        for (i in 0 until n) {
            reader.skip(2) // fn
            val fcSepx = reader.readInt32LE()
            reader.skip(2) // fnMpr
            reader.skip(4) // fcMpr

            val props = if (fcSepx >= 0 && fcSepx < wordDocStream.size) {
                parseSepx(fcSepx)
            } else {
                DocSectionProps()
            }

            result += cps[i + 1] to props
        }

        return result
    }

    /**
     * Parses Sepx from WordDocument stream at byte offset.
     * cb (2), then SPRMs.
     */
    private fun parseSepx(offset: Int): DocSectionProps {
        val props = DocSectionProps()
        if (offset + 2 > wordDocStream.size) return props

        val wReader = BinaryReader(wordDocStream)
        wReader.seek(offset)
        val cb = wReader.readUInt16LE()
        if (cb == 0 || offset + 2 + cb > wordDocStream.size) return props

        val grpprl = wReader.readBytes(cb)
        val sprms = Sprm.parseGrpprl(grpprl)

        for (sprm in sprms) {
            when (sprm.opcode) {
                0xB020 -> props.pageHeight = sprm.operandUShort
                0xB01F -> props.pageWidth = sprm.operandUShort
                0x9023 -> props.marginTop = sprm.operandShort
                0x9024 -> props.marginBottom = sprm.operandShort
                0xB021 -> props.marginLeft = sprm.operandUShort
                0xB022 -> props.marginRight = sprm.operandUShort
                0x900C -> props.columnSpacing = sprm.operandUShort
                0x500B -> props.columnCount = sprm.operandUShort
                0xB017 -> props.headerDistance = sprm.operandUShort
                0xB018 -> props.footerDistance = sprm.operandUShort
                0xB025 -> props.gutter = sprm.operandUShort
                0x3019 -> props.lineBetween = sprm.operandBool
                0x300A -> props.hasTitlePage = sprm.operandBool
                0x301D -> props.orientation = sprm.operandByte
                0x3009 -> props.breakType = sprm.operandByte
                // Section border SPRMs - BRC80 operand
                0xD234 -> props.borderTop = DocBorder.fromOperand(sprm.operand)
                0xD235 -> props.borderLeft = DocBorder.fromOperand(sprm.operand)
                0xD236 -> props.borderBottom = DocBorder.fromOperand(sprm.operand)
                0xD237 -> props.borderRight = DocBorder.fromOperand(sprm.operand)
                else -> {}
            }
        }

        return props
    }

    /** Cached header/footer slot with absolute CP position. */
    data class HdrFtrSlotData(val absoluteStartCP: Int, val text: String)

    /**
     * Splits a slot's text into paragraph records, each tagged with the
     * absolute CP at the start of that paragraph. Marks (0D) are stripped
     * from paragraph content but their CP still advances the position;
     * empty paragraphs are skipped.
     */
    private fun splitSlotIntoParagraphs(slotData: HdrFtrSlotData): List<DocHfParagraph> {
        val result = mutableListOf<DocHfParagraph>()
        val text = slotData.text
        var paragraphAbsoluteStart = 0
        var i = 0
        val textLength = text.length
        while (i < textLength) {
            if (text[i] == '\r') {
                if (i > paragraphAbsoluteStart) {
                    result += DocHfParagraph(
                        text = text.substring(paragraphAbsoluteStart, i),
                        startCP = slotData.absoluteStartCP + paragraphAbsoluteStart
                    )
                }
                paragraphAbsoluteStart = i + 1
            }
            i++
        }
        if (paragraphAbsoluteStart < text.length) {
            result += DocHfParagraph(
                text = text.substring(paragraphAbsoluteStart),
                startCP = slotData.absoluteStartCP + paragraphAbsoluteStart
            )
        }
        return result
    }

    /**
     * Parses PlcfHdd CP boundaries and extracts the header/footer text of each slot.
     */
    private fun parsePlcfHdd(): List<HdrFtrSlotData> {
        val entry = fib.getFcLcb(11) ?: return emptyList()
        if (entry.isEmpty) return emptyList()

        val data = tableStream.copyOfRange(
            entry.fc.toInt(), (entry.fc + entry.lcb).toInt()
        )
        val reader = BinaryReader(data)

        // PlcfHdd: Int32 CPs only, no data array
        val cpCount = data.size / 4
        if (cpCount < 2) return emptyList()
        val n = cpCount - 1

        val cps = IntArray(cpCount) { reader.readInt32LE() }

        // Header/footer subdocument starts after main text + footnotes
        val hdrCpOffset = fib.ccpText + fib.ccpFtn

        val slots = mutableListOf<HdrFtrSlotData>()
        for (i in 0 until n) {
            val startCP = hdrCpOffset + cps[i]
            val endCP = hdrCpOffset + cps[i + 1]

            val text = if (endCP > startCP && endCP <= fib.getTotalCcp()) {
                textExtractor.extractTextRange(startCP, endCP)
            } else ""
            slots += HdrFtrSlotData(absoluteStartCP = startCP, text = text)
        }

        return slots
    }

    private fun parseDopBackgroundColor(): String? {
        val entry = fib.getFcLcb(50) ?: return null
        if (entry.isEmpty) return null
        val data = tableStream.copyOfRange(
            entry.fc.toInt(), (entry.fc + entry.lcb).toInt()
        )
        return findBackgroundColor(data, 0, data.size)
    }

    /** Reads `fFacingPages` from the DOP structure (bit 0 of byte 0). */
    private fun parseDopFacingPages(): Boolean {
        val entry = fib.getFcLcb(31) ?: return false
        if (entry.isEmpty) return false
        val data = tableStream.copyOfRange(
            entry.fc.toInt(), (entry.fc + entry.lcb).toInt()
        )
        if (data.isEmpty()) return false
        return (data[0].toInt() and 1) == 1
    }

    /**
     * Reads the `fGutterAtTop` flag from DOP: bit 7 (0x80) of byte 7.
     * 1 = gutter at top, 0 = gutter at left.
     */
    private fun parseDopGutterAtTop(): Boolean {
        val entry = fib.getFcLcb(31) ?: return false
        if (entry.isEmpty) return false
        val data = tableStream.copyOfRange(
            entry.fc.toInt(), (entry.fc + entry.lcb).toInt()
        )
        if (data.size < 8) return false
        return (data[7].toInt() and 0x80) != 0
    }

    /**
     * Reads dxaTab (default tab stop) from DOP as a UInt16 LE value at bytes 10-11.
     * Falls back to 720 twips (0.5").
     */
    private fun parseDopDefaultTabStop(): Int {
        val entry = fib.getFcLcb(31) ?: return 720
        if (entry.isEmpty) return 720
        val data = tableStream.copyOfRange(
            entry.fc.toInt(), (entry.fc + entry.lcb).toInt()
        )
        if (data.size < 12) return 720
        val dxaTab = (data[10].toInt() and 0xFF) or
            ((data[11].toInt() and 0xFF) shl 8)
        return if (dxaTab > 0) dxaTab else 720
    }

    /**
     * Reads document-wide footnote and endnote settings from the DOP
     * (FIB entry 31). Null when the DOP is missing or shorter than 56 bytes.
     */
    private fun parseDopNoteSettings(): DocNoteSettings? {
        val entry = fib.getFcLcb(31) ?: return null
        if (entry.isEmpty) return null
        val data = tableStream.copyOfRange(
            entry.fc.toInt(), (entry.fc + entry.lcb).toInt()
        )
        if (data.size < 56) return null

        val fpc = (data[0].toInt() ushr 5) and 3
        // Footnote restart (low 2 bits) and start number (next 14 bits) at offset 2
        val word2 = readUInt16At(data, 2)
        val rncFtn = word2 and 3
        val nftn = (word2 ushr 2) and 0x3FFF
        // Endnote restart and start number at offset 52
        val word52 = readUInt16At(data, 52)
        val rncEdn = word52 and 3
        val nEdn = (word52 ushr 2) and 0x3FFF
        val epc = (data[54].toInt() and 3)
        val nfcFtnRef = if (data.size >= 494) readUInt16At(data, 492) else 0
        val nfcEdnRef = if (data.size >= 496) readUInt16At(data, 494) else 2

        return DocNoteSettings(
            footnoteFormat = nfcFtnRef,
            footnoteStartNumber = nftn,
            footnoteRestart = rncFtn,
            footnotePosition = fpcToPositionName(fpc),
            endnoteFormat = nfcEdnRef,
            endnoteStartNumber = nEdn,
            endnoteRestart = rncEdn,
            endnotePosition = epcToPositionName(epc)
        )
    }

    private fun fpcToPositionName(fpc: Int): String = when (fpc) {
        1 -> "pageBottom"
        2 -> "beneathText"
        else -> "sectionEnd"
    }

    private fun epcToPositionName(epc: Int): String = when (epc) {
        3 -> "docEnd"
        else -> "sectionEnd"
    }

    /** Recursively traverses OfficeArt containers to find an OfficeArtSpContainer with the background flag and a fill color. */
    private fun findBackgroundColor(data: ByteArray, start: Int, end: Int): String? {
        var off = start
        while (off + 8 <= end) {
            val verInst = readUInt16At(data, off)
            val recType = readUInt16At(data, off + 2)
            val recLen = readInt32At(data, off + 4)
            val recVer = verInst and 0xF
            if (recLen < 0 || off + 8 + recLen > end) {
                off++
                continue
            }
            if (recVer == 0xF &&
                recType in intArrayOf(0xF000, 0xF001, 0xF002, 0xF003)
            ) {
                val result = findBackgroundColor(data, off + 8, off + 8 + recLen)
                if (result != null) return result
            } else if (recType == 0xF004 && recVer == 0xF) {
                val color = parseSpContainerForBackground(data, off + 8, off + 8 + recLen)
                if (color != null) return color
            }
            off += 8 + recLen
        }
        return null
    }

    /** Parses OfficeArtSpContainer for the background flag and fillColor property. */
    private fun parseSpContainerForBackground(data: ByteArray, start: Int, end: Int): String? {
        var isBackground = false
        var fillColor: String? = null
        var off = start
        while (off + 8 <= end) {
            val verInst = readUInt16At(data, off)
            val recType = readUInt16At(data, off + 2)
            val recLen = readInt32At(data, off + 4)
            val instance = (verInst shr 4) and 0xFFF
            if (recLen < 0 || off + 8 + recLen > end) break
            when (recType) {
                0xF00A -> {
                    if (recLen >= 8) {
                        val flags = readInt32At(data, off + 8 + 4)
                        isBackground = ((flags shr 10) and 1) == 1
                    }
                }
                0xF00B -> {
                    val propCount = instance
                    var p = 0; var pOff = off + 8
                    while (p < propCount && pOff + 6 <= off + 8 + recLen) {
                        val pid = readUInt16At(data, pOff) and 0x3FFF
                        if (pid == 0x181) {
                            val r = data[pOff + 2].toInt() and 0xFF
                            val g = data[pOff + 3].toInt() and 0xFF
                            val b = data[pOff + 4].toInt() and 0xFF
                            val hex = DocUnits.rgbToHex(r, g, b)
                            if (hex != "#FFFFFF") fillColor = hex
                        }
                        pOff += 6; p++
                    }
                }
            }
            off += 8 + recLen
        }
        return if (isBackground) fillColor else null
    }

    private fun readUInt16At(data: ByteArray, off: Int): Int {
        if (off + 2 > data.size) return 0
        return (data[off].toInt() and 0xFF) or ((data[off + 1].toInt() and 0xFF) shl 8)
    }

    private fun readInt32At(data: ByteArray, off: Int): Int {
        if (off + 4 > data.size) return 0
        return (data[off].toInt() and 0xFF) or
            ((data[off + 1].toInt() and 0xFF) shl 8) or
            ((data[off + 2].toInt() and 0xFF) shl 16) or
            ((data[off + 3].toInt() and 0xFF) shl 24)
    }

    companion object {
        private const val CELL_MARKER = '\u0007'
        // Table nesting deeper than this is treated as a corrupted document.
        private const val MAX_TABLE_NESTING_DEPTH = 20
    }
}

package com.zoho.writer.conversion.docImport

import com.zoho.writer.conversion.ConversionConfig
import com.zoho.writer.conversion.DocumentImport
import com.zoho.writer.conversion.ImportConstants
import com.zoho.writer.conversion.MultiplatformOptions
import com.zoho.writer.conversion.docImport.binary.BinaryReader
import com.zoho.writer.conversion.docImport.model.DocBodyChild
import com.zoho.writer.conversion.docImport.model.DocBookmark
import com.zoho.writer.conversion.docImport.model.DocField
import com.zoho.writer.conversion.docImport.model.DocNoteContent
import com.zoho.writer.conversion.docImport.model.DocParagraphChild
import com.zoho.writer.conversion.docImport.model.DocSection
import com.zoho.writer.conversion.docImport.model.DocTableChild
import com.zoho.writer.conversion.docImport.model.NoteKind
import com.zoho.writer.conversion.docImport.parser.DocParser
import com.zoho.writer.conversion.docImport.propertyFillers.DocSectionPropertyFiller
import com.zoho.writer.conversion.docImport.utils.DocFeatureProbe
import com.zoho.writer.conversion.docImport.utils.DocUnits
import com.zoho.writer.conversion.exceptions.ConversionException
import com.zoho.writer.conversion.utils.isSupportedFileSize
import com.zoho.writer.docTree.nodes.ZWContentSection
import com.zoho.writer.docTree.nodes.ZWDocument
import com.zoho.writer.docTree.nodes.ZWRoot
import com.zoho.writer.docTree.nodes.ZWTextBox
import com.zoho.writer.docTree.styles.ZWBreakType

/**
 * DOC import entry point.
 *
 * This class is a thin orchestrator — the work is done by focused handler classes:
 *
 * - [DocParser]                  — parses the DOC file
 * - [DocStyleRegistrationHandler]— registers styles
 * - [DocListFormatHandler]       — builds the list format
 * - [DocFieldHandler]            — DOC field codes
 * - [DocParagraphBuilder]        — builds ZWParaStyle per paragraph
 * - [DocTextRunHandler]          — character runs → text runs
 * - [DocFloatingImageHandler]    — floating images
 * - [DocTextBoxHandler]          — floating text boxes
 * - [DocShapeHandler]            — shapes
 * - [DocNoteHandler]             — footnotes and endnotes
 * - [DocFrameHandler]            — frame detection and rendering
 * - [DocDropCapHandler]          — drop cap detection and styling
 * - [DocCommentHandler]          — comments
 * - [DocBookmarkHandler]         — bookmarks
 * - [DocNoteAnchorHandler]       — footnote/endnote reference anchors and note settings
 * - [DocTrackChangeHandler]      — DOC revision marks
 * - [DocTableHandler]            — table structure and cell content
 * - [DocHeaderFooterHandler]     — headers and footers
 *
 * DOC specific import logic, supports text, formatting, images, tables, lists, and headers/footers.
 */
class DocToZdocConversion(
    private val docBytes: ByteArray,
    internal val options: MultiplatformOptions = MultiplatformOptions(),
    private val conversionConfig: ConversionConfig = ConversionConfig()
) : DocumentImport {

    // ── Components, initialized at the start of getAbsTree() ──
    internal lateinit var parser: DocParser
    internal lateinit var zwDocument: ZWDocument

    // Handler components
    internal lateinit var floatingImageHandler: DocFloatingImageHandler
    internal lateinit var textBoxHandler: DocTextBoxHandler
    internal lateinit var shapeHandler: DocShapeHandler
    internal lateinit var noteHandler: DocNoteHandler
    internal lateinit var frameHandler: DocFrameHandler
    internal lateinit var dropCapHandler: DocDropCapHandler

    // Drop cap state — consumed per-paragraph by emitParagraph
    private var pendingDropCap: DocDropCapHandler.PendingDropCap? = null
    internal lateinit var commentHandler: DocCommentHandler
    internal lateinit var bookmarkHandler: DocBookmarkHandler
    internal lateinit var noteAnchorHandler: DocNoteAnchorHandler
    internal lateinit var trackChangeHandler: DocTrackChangeHandler
    internal lateinit var listFormatHandler: DocListFormatHandler
    internal lateinit var styleRegistrationHandler: DocStyleRegistrationHandler
    internal lateinit var textRunHandler: DocTextRunHandler
    internal lateinit var fieldHandler: DocFieldHandler
    internal lateinit var paragraphBuilder: DocParagraphBuilder
    internal lateinit var tableHandler: DocTableHandler
    internal lateinit var headerFooterHandler: DocHeaderFooterHandler

    private var currentSectionIdx = 0
    internal val importConstants = ImportConstants()

    // ── Style index → ZW style id ──
    internal val styleIndexToZwId = mutableMapOf<Int, String>()
    internal val charStyleIndexToZwId = mutableMapOf<Int, String>()

    // ── State written as body children emit ─────────────────
    // Field tracking stack
    internal val fieldStack = mutableListOf<DocField>()

    // Whether a table of contents has been created
    internal var isTocCreated = false

    // Field ID counter (unique per session)
    private var fieldIdCounter = 0

    /**
     * The counter is post-incremented, so the first id is "doc_field_0". Ids are unique only
     * within this instance.
     */
    internal fun nextFieldId(): String = "doc_field_${fieldIdCounter++}"

    // ── Comment state shared across handlers ────
    internal val commentRangeStartToIds = mutableMapOf<Int, MutableList<String>>() // start cp → [internalId, ...]
    internal val commentRangeEndToIds = mutableMapOf<Int, MutableList<String>>() // end   cp → [internalId, ...]

    // Anchor cps of annotations
    internal val annotationAnchorCPs = mutableSetOf<Int>()

    // Note anchor cp → kind + note id
    internal val noteAnchors = mutableMapOf<Int, Pair<NoteKind, String>>()

    // ── Bookmark state shared across handlers ────
    internal val bookmarkStartToEntries = mutableMapOf<Int, MutableList<DocBookmark>>() // start cp → entries
    internal val bookmarkEndToEntries = mutableMapOf<Int, MutableList<DocBookmark>>() // end   cp → entries

    // Bookmark name → id
    internal val bookmarkIdsByName = mutableMapOf<String, String>()

    // ── Picture bullet state ──
    // offset → id for image bullets, and the set of offsets already used.
    internal val pictureBulletIdByOffset = mutableMapOf<Int, String>()
    internal val pictureBulletConsumedOffsets = mutableSetOf<Int>()

    override suspend fun validate() {
        // Checks run from cheapest to costliest: empty input, then size, then signature, then the
        // structural probe.
        if (docBytes.isEmpty()) {
            throw ConversionException(ConversionException.ErrorCode.EMPTY_FILE, "DOC file is empty")
        }

        if (!isSupportedFileSize(docBytes, 100.0)) {
            throw ConversionException(
                ConversionException.ErrorCode.MORE_THAN_MAX_SIZE,
                "Document size more than maximum allowed"
            )
        }

        if (!BinaryReader.isOle2Signature(docBytes)) {
            throw ConversionException(
                ConversionException.ErrorCode.INVALID_FILE_FORMAT,
                "Not a valid DOC file — invalid OLE2 signature"
            )
        }

        // Structural probe of the file before conversion.
        DocFeatureProbe.validateFile(docBytes)
    }

    /**
     * Entry point for DOC → ZDOC conversion — public API.
     *
     * Initializes parser + zwDocument + the per-conversion handler components, then iterates
     * the parser's `bodyChildren` list, emitting paragraphs and tables to the
     * ZWDocument tree in document order. Section, page and column breaks are emitted inline
     * at paragraph boundaries based on the paragraph's terminating character and the
     * section-end CP.
     */
    override suspend fun getAbsTree(): ZWDocument {
        // The parser is created before the character guard because the counts come from its fib.
        parser = DocParser(docBytes, options.userTimeZone)

        // Character-count guard: sum the fib.ccp* values of all text parts and reject
        // if the total exceeds 1.2M.
        val fib = parser.fib
        // Each ccp field is widened to Long before summing so the total cannot overflow Int. The
        // limit is 1,200,000 characters across all subdocuments: 1,000,000 body characters plus
        // 250,000 footnote characters gives 1,250,000, which is rejected even though neither part
        // exceeds the limit alone.
        val totalCharCount = fib.ccpText.toLong() + fib.ccpFtn + fib.ccpHdd + fib.ccpAtn +
            fib.ccpEdn + fib.ccpTxbx + fib.ccpHdrTxbx
        if (totalCharCount > 1_200_000L) {
            throw ConversionException(
                ConversionException.ErrorCode.MORE_THAN_MAX_CHAR,
                "The document has $totalCharCount characters, which is not supported."
            )
        }

        // Feature detection — scan for unsupported features.
        DocFeatureProbe.detectFeatures(parser, conversionConfig.skipUnSupportedFeatures)

        // The document and its handlers are created only after both guards pass, so a rejected
        // file builds no tree.
        zwDocument = ZWDocument()

        floatingImageHandler = DocFloatingImageHandler(parser, zwDocument)
        textBoxHandler = DocTextBoxHandler(parser, zwDocument, this)
        shapeHandler = DocShapeHandler(parser, zwDocument)
        noteHandler = DocNoteHandler(parser, zwDocument, this)
        frameHandler = DocFrameHandler(parser)
        dropCapHandler = DocDropCapHandler(parser)
        commentHandler = DocCommentHandler(parser, zwDocument, this)
        bookmarkHandler = DocBookmarkHandler(parser, zwDocument, this)
        noteAnchorHandler = DocNoteAnchorHandler(parser, zwDocument, this)
        trackChangeHandler = DocTrackChangeHandler(parser, zwDocument, this)
        listFormatHandler = DocListFormatHandler(parser, zwDocument, this)
        styleRegistrationHandler = DocStyleRegistrationHandler(parser, zwDocument, this)
        fieldHandler = DocFieldHandler(this)
        textRunHandler = DocTextRunHandler(parser, zwDocument, this)
        paragraphBuilder = DocParagraphBuilder(parser, zwDocument, this)
        tableHandler = DocTableHandler(parser, zwDocument, this)
        headerFooterHandler = DocHeaderFooterHandler(parser, zwDocument, this)

        // Styles are registered before any paragraph is built, because paragraph building reads
        // the style index map.
        styleRegistrationHandler.populateStyles(zwDocument)
        zwDocument.style.listFormat = listFormatHandler.buildListFormat()
        parser.pageBackgroundColor?.let { zwDocument.setBackgroundColor(it) }
        zwDocument.style.setDefaultTabSpace(DocUnits.twipsToInches(parser.defaultTabStopTwips, 3))

        // Comment, bookmark and note-anchor data are built before the body loop, so they are in
        // place when paragraphs and runs are emitted.
        commentHandler.buildComments()
        bookmarkHandler.buildBookmarks()
        noteAnchorHandler.buildNoteAnchors()
        // emitChildren's parameter is `ZWRoot`; seed the current section with the
        // document body after applying its properties.
        var section: ZWContentSection = zwDocument.body
        // The index is reset so a repeated call starts again from the first section.
        currentSectionIdx = 0
        applySectionProps(section, currentSectionIdx)

        val bodyText = parser.bodyText
        // The body is seeded with sections[0], so at least one DOC section is required. sectionMap
        // then holds sections in creation order, and the header/footer pass below relies on that
        // order.
        val sectionMap = mutableListOf<Pair<ZWContentSection, DocSection>>(section to parser.sections[0])
        for (child in parser.bodyChildren) {
            when (child) {
                is DocTableChild -> {
                    // Switch sections by the table's start CP before emitting it.
                    section = maybeSwitchSection(section, sectionMap, child.table.startCP, true)
                    tableHandler.emitTable(section, child.table)
                }
                is DocParagraphChild -> {
                    // A leading 0x0E (column break) is stripped from the paragraph text and
                    // emitted as a column break on the section instead.
                    val leadColumnBreak = child.text.isNotEmpty() && child.text[0] == '\u000E'
                    // The copy shifts cp forward by one so that cp still points at the first
                    // remaining character. Without the shift, run, frame and term-cp lookups would
                    // be off by one.
                    val child2 = if (leadColumnBreak)
                        child.copy(cp = child.cp + 1, text = child.text.substring(1)) else child

                    // Detect section switches before emitting the paragraph.
                    section = maybeSwitchSection(section, sectionMap, child2.cp, child2.text.isNotEmpty())
                    // The break is created after the section switch, so the column break lands in
                    // the section that owns this paragraph.
                    if (leadColumnBreak) section.createBreak(type = ZWBreakType.column)

                    // The character after the paragraph text terminates it: \f is a section or
                    // page break, \u000E a column break. An empty paragraph terminated by \f
                    // directly after a \r belongs to the section break and is not emitted.
                    val termCp = child2.cp + child2.text.length
                    // termCp can fall past the end of bodyText for the last paragraph. termChar is
                    // then null, so no break is emitted.
                    val termChar = if (termCp in bodyText.indices) bodyText[termCp] else null
                    // The cp > 0 check keeps bodyText[cp - 1] in range for an empty paragraph at
                    // the very start of the body.
                    val isPhantomSectionBreak = child2.text.isEmpty() && termChar == '\u000C' &&
                        child2.cp > 0 && bodyText[child2.cp - 1] == '\r'
                    if (!isPhantomSectionBreak) {
                        emitParagraph(section, child2)
                    }
                    when (termChar) {
                        // A \f at the section's end CP is the section break itself; elsewhere
                        // it is a page break.
                        '\u000C' -> if (termCp + 1 != parser.sections[currentSectionIdx].endCP) section.createBreak(type = ZWBreakType.page)
                        '\u000E' -> section.createBreak(type = ZWBreakType.column)
                    }
                }
            }
        }

        // Second pass — headers/footers per ZWContentSection, with the first text and
        // image watermark.
        val textWatermark = parser.watermarks.text.firstOrNull()
        val imageWatermark = parser.watermarks.image.firstOrNull()
        // Each section is passed its preceding section (null for the first one).
        sectionMap.forEachIndexed { idx, (zwSection, docSection) ->
            val previousZwSection = if (idx > 0) sectionMap[idx - 1].first else null
            headerFooterHandler.buildHeadersFooters(
                zwSection, docSection, textWatermark, imageWatermark, previousZwSection,
            )
        }

        // Notes are populated after all body emission, then the note settings applied.
        noteHandler.populate()
        noteAnchorHandler.applyNoteSettings()

        // Layout-format marker — set last so nothing above can overwrite it.
        zwDocument.style.conversion = "4000"
        // The returned tree is the same instance held in zwDocument.
        return zwDocument
    }

    /**
     * Applies a DOC section's properties to a ZWDocument content section. The actual
     * mapping is in [DocSectionPropertyFiller].
     */
    private fun applySectionProps(section: ZWContentSection, sectionIdx: Int) {
        DocSectionPropertyFiller.applySectionProperties(
            section, parser.sections[sectionIdx], parser.hasTopGutter
        )
    }

    /**
     * Emits body children (paragraphs + nested tables) into [container].
     *
     * Paragraphs are emitted via [emitParagraph]; tables dispatch via
     * [DocTableHandler.emitTable].
     */
    internal fun emitChildren(container: ZWRoot, children: List<DocBodyChild>) {
        for (child in children) {
            when (child) {
                is DocParagraphChild -> emitParagraph(container, child)
                is DocTableChild -> tableHandler.emitTable(container, child.table)
            }
        }
    }

    // ── Paragraph emission ────────────────────────────────────────────────────

    private fun emitParagraph(container: ZWRoot, child: DocParagraphChild) {
        val paraStartCP = child.cp
        val paraText = child.text

        // Drop cap check. When a drop cap is detected, swallow the carrier paragraph so the
        // next paragraph becomes the host.
        val dropCapParams = dropCapHandler.detectDropCap(paraStartCP)
        // The paragraph carrying the drop cap is never emitted. Its text is held until the next
        // emitted paragraph.
        if (dropCapParams != null) {
            pendingDropCap = DocDropCapHandler.PendingDropCap(dropCapParams, paraText)
            return // don't emit this paragraph
        }

        // Frame detection — only inside content sections.
        val frameParams = if (container is ZWContentSection) frameHandler.detectFrame(paraStartCP) else null
        if (frameParams != null) {
            // currentSectionIdx is the main-body section being emitted, so frame width follows
            // that section's page width and margins.
            val docSection = parser.sections[currentSectionIdx]
            // The value is clamped to at least 1 so the width stays positive when the margins add
            // up to more than the page width.
            val contentWidthTwips = (docSection.props.pageWidth
                - docSection.props.marginLeft
                - docSection.props.marginRight).coerceAtLeast(1)
            // Anchor paragraph for the frame text box
            val anchorPara = container.createParagraph()
            val textBox = frameHandler.createFrameTextBox(
                anchorPara, frameParams, paraText, contentWidthTwips
            )
            // Inner paragraph inside the frame textbox, styled via the per-paragraph builder.
            val innerStyle = paragraphBuilder.buildParagraphStyle(paraStartCP, paraText.length)
            val innerPara = textBox.createParagraph(style = innerStyle)
            // An empty frame paragraph still gets its inner paragraph, just without text runs.
            if (paraText.isNotEmpty()) {
                textRunHandler.createTextRuns(
                    innerPara, textBox, paraText, paraStartCP, parser.characterRuns
                )
            }
            return
        }

        // Build paragraph style
        val paraStyle = paragraphBuilder.buildParagraphStyle(paraStartCP, paraText.length)
        val zwPara = container.createParagraph(style = paraStyle)

        // If the style of the paragraph run containing this paragraph has the all-caps
        // character property, mark the paragraph as caps.
        val papxRun = parser.paragraphRuns.firstOrNull { paraStartCP >= it.cpStart && paraStartCP < it.cpEnd }
        if (papxRun != null && parser.styleSheet.hasAllCapsCharProp(papxRun.styleIndex)) {
            zwPara.setCaps(true)
        }

        // Extract FSPAs (shapes anchored to this paragraph)
        val fspasInPara = parser.getFspasInRange(paraStartCP, paraStartCP + paraText.length + 1)
        for (fspa in fspasInPara) {
            // An FSPA whose spid has no shape is skipped.
            val shape = parser.officeArtShapes[fspa.spid] ?: continue
            if (shape.fDeleted || shape.fBackground) continue

            // Watermark shapes are skipped here.
            if (shape.isWatermark) continue

            // Pictures are checked before text boxes and plain shapes. Group shapes and shapes
            // matching no branch add nothing to the paragraph.
            when {
                shape.isPicture -> floatingImageHandler.handle(zwPara, fspa, shape)
                shape.isTextBox -> textBoxHandler.handle(zwPara, fspa, shape)
                shape.isShape && !shape.fGroup -> shapeHandler.handle(zwPara, fspa, shape)
            }
        }

        // Emit text runs
        if (paraText.isNotEmpty()) {
            textRunHandler.createTextRuns(zwPara, container, paraText, paraStartCP, parser.characterRuns)
        }

        // If a drop cap was pending from the previous paragraph, apply it here.
        pendingDropCap?.let { pending ->
            dropCapHandler.applyDropCap(zwPara, pending)
            pendingDropCap = null
        }
    }

    // ── Shared helpers used by multiple handlers ──────────────────────────────

    /**
     * Populates a ZWTextBox with the content of its text box range in the text box
     * (or header text box) subdocument.
     */
    internal fun populateTextBoxContent(zwTextBox: ZWTextBox, textBoxIndex: Int, inHeader: Boolean = false) {
        val ranges = if (inHeader) parser.headerTextBoxRanges else parser.textBoxRanges
        val subdocStart = if (inHeader) parser.headerTextBoxSubdocStart else parser.textBoxSubdocStart
        // An index past the list, or an empty range, leaves the text box without content.
        val range = ranges.getOrNull(textBoxIndex) ?: return
        if (range.isEmpty()) return
        // The range is inclusive, so the end adds 1 to become exclusive. With subdocStart 1000 and
        // range 5..9, children are read from 1005 up to 1010.
        val absStart = subdocStart + range.first
        val absEnd = subdocStart + range.last + 1

        // Route textbox children through the same body-tree path as main-body paragraphs.
        val children = parser.childrenForRange(absStart, absEnd)
        if (children.isEmpty()) return
        emitChildren(zwTextBox, children)
    }

    /**
     * Populates a note section's content from the note text range.
     */
    internal fun populateNoteContent(noteSection: ZWRoot, content: DocNoteContent) {
        val children = parser.childrenForRange(content.startCp, content.endCp)
        if (children.isEmpty()) return
        emitChildren(noteSection, children)
    }

    /**
     * Resolves a style index to its ZW heading id ("h1".."h9"), or null if the index is
     * null or 4095, has no registered ZW style id, or that id is not a heading id.
     */
    internal fun resolveLinkedHeadingId(istd: Int?): String? {
        // Style index 0x0FFF (4095) is treated the same as no style.
        if (istd == null || istd == 0x0FFF) return null
        val zwId = styleIndexToZwId[istd] ?: return null
        // Only a single leading "h" is removed. "h3" gives 3; "h10" parses but fails the 1..9
        // check; "Normal" gives null.
        val level = zwId.removePrefix("h").toIntOrNull() ?: return null
        // Ids outside h1..h9 yield null, even when they start with "h".
        return if (level in 1..9) zwId else null
    }

    // ── Section routing ───────────────────────────────────────────────────────

    /**
     * Creates the next sibling content section while [cp] falls past the current section's endCP.
     * Returns the (possibly new) current section.
     *
     * @param willEmitContent when true, an empty seed paragraph is created on each new section.
     */
    private fun maybeSwitchSection(
        section: ZWContentSection,
        sectionMap: MutableList<Pair<ZWContentSection, DocSection>>,
        cp: Int,
        willEmitContent: Boolean
    ): ZWContentSection {
        var current = section
        // This is a loop, not a single check, so a cp past several endCPs creates every skipped
        // section in order, including ones that contain no content. The last DOC section never
        // triggers a switch, so any cp beyond it stays in that section.
        while (currentSectionIdx + 1 < parser.sections.size &&
            cp >= parser.sections[currentSectionIdx].endCP
        ) {
            currentSectionIdx++
            current = zwDocument.createContentSection()
            applySectionProps(current, currentSectionIdx)
            sectionMap.add(current to parser.sections[currentSectionIdx])
            // Tables always pass true. Paragraphs pass true only when their text is non-empty.
            if (willEmitContent) {
                // Seed an empty paragraph on the new section.
                current.createParagraph()
            }
        }
        return current
    }
}

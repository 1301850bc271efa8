package com.zoho.writer.conversion.documentConversion.html.htmlToDcModel

import com.fleeksoft.ksoup.Ksoup
import com.fleeksoft.ksoup.nodes.Document
import com.fleeksoft.ksoup.nodes.Element
import com.fleeksoft.ksoup.nodes.Node
import com.fleeksoft.ksoup.nodes.TextNode
import com.zoho.writer.conversion.getRandomString
import com.zoho.writer.conversion.svgToPng
import com.zoho.writer.conversion.documentConversion.html.css.ComputedStyle
import com.zoho.writer.conversion.documentConversion.html.css.CssValueParser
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
import com.zoho.writer.conversion.documentConversion.model.block.DCToc
import com.zoho.writer.conversion.documentConversion.model.headerfooter.DCFooter
import com.zoho.writer.conversion.documentConversion.model.headerfooter.DCHeader
import com.zoho.writer.conversion.documentConversion.model.headerfooter.DCHeaderFooterType
import com.zoho.writer.conversion.documentConversion.model.inline.DCAutoField
import com.zoho.writer.conversion.documentConversion.model.inline.DCAutoFieldType
import com.zoho.writer.conversion.documentConversion.model.inline.DCBookmark
import com.zoho.writer.conversion.documentConversion.model.inline.DCBookmarkMarker
import com.zoho.writer.conversion.documentConversion.model.inline.DCBreakType
import com.zoho.writer.conversion.documentConversion.model.inline.DCEmbeddedObject
import com.zoho.writer.conversion.documentConversion.model.inline.DCField
import com.zoho.writer.conversion.documentConversion.model.inline.DCFieldType
import com.zoho.writer.conversion.documentConversion.model.inline.DCHyperlink
import com.zoho.writer.conversion.documentConversion.model.inline.DCImage
import com.zoho.writer.conversion.documentConversion.model.inline.DCLineBreak
import com.zoho.writer.conversion.documentConversion.model.inline.DCLinkType
import com.zoho.writer.conversion.documentConversion.model.inline.DCRun
import com.zoho.writer.conversion.documentConversion.model.inline.DCTextBox
import com.zoho.writer.conversion.documentConversion.model.numbering.DCAbstractList
import com.zoho.writer.conversion.documentConversion.model.numbering.DCListInstance
import com.zoho.writer.conversion.documentConversion.model.numbering.DCListLevel
import com.zoho.writer.conversion.documentConversion.model.style.DCAlignment
import com.zoho.writer.conversion.documentConversion.model.style.DCListData
import com.zoho.writer.conversion.documentConversion.model.style.DCNumberFormat
import com.zoho.writer.conversion.documentConversion.model.style.DCParagraphStyle
import com.zoho.writer.conversion.documentConversion.model.style.DCStyle
import com.zoho.writer.conversion.documentConversion.model.style.DCStyleType
import com.zoho.writer.conversion.documentConversion.model.value.DCBorders
import com.zoho.writer.conversion.documentConversion.model.value.DCColor
import com.zoho.writer.conversion.documentConversion.model.value.DCDashStyle
import com.zoho.writer.conversion.documentConversion.model.value.DCLength
import com.zoho.writer.conversion.documentConversion.model.value.DCShading
import com.zoho.writer.conversion.documentConversion.model.value.DCShapeFill
import com.zoho.writer.conversion.documentConversion.model.value.DCShapeFillType
import com.zoho.writer.conversion.documentConversion.model.value.DCSize
import com.zoho.writer.conversion.documentConversion.model.value.DCStroke
import com.zoho.writer.conversion.exceptions.ConversionException

import java.util.Locale

class HtmlToDcModel(private val bytes: ByteArray, injectedResolver: StyleResolver? = null) {
    private val zipHandler = HtmlZipHandler(bytes)
    private lateinit var html: String

    /**
     * Images extracted from a ZIP source; empty for plain HTML.
     */
    private var extractedImages: Map<String, ByteArray> = emptyMap()

    /**
     * This is lazy because html is only assigned inside build or validate. Touching document,
     * resolver or anchorTargetIds before either has run throws on the uninitialised html.
     */
    private val document: Document by lazy {
        Ksoup.parse(html)
    }

    private val resolver: StyleResolver by lazy {
        injectedResolver ?: CssStyleResolver.fromDocument(document)
    }

    /** `id` targets referenced by `a[href="#id"]` — a bookmark is only created for these. */
    private val anchorTargetIds: Set<String> by lazy {
        // Only an href of the form "#id" with a non-empty id counts. href="#intro" adds "intro",
        // while a bare "#" adds nothing. The set is built once over the whole document, so a
        // heading bookmark is emitted only for ids that some link actually targets.
        document.getElementsByTag("a").mapNotNull { a ->
            val href = a.attr("href").trim()
            if (href.length > 1 && href.startsWith("#")) href.substring(1) else null
        }.toSet()
    }

    private val styleMapper = StyleMapper()

    private lateinit var dcDocument : DCDocument

    private companion object {
        const val PX_TO_POINTS = 0.75
    }
    private var listInstanceCounter = 0
    private var imageMediaIdCounter = 0


    private val headingStylesByLevel = mutableMapOf<Int, DCParagraphStyle>()
    private var headerRegistered = false
    private var footerRegistered = false
    private val warnings = mutableListOf<String>()

    /**
     * Width (points) of the cell currently being walked, or null outside any table cell.
     * Nested tables clamp against this, then the page content width.
     */
    private var enclosingCellWidthPts: Double? = null

    private val pageContentWidthPts = 468.0
    private val avgCharWidthPts = 5.5
    private val cellPaddingPts = 12.0
    private val minColumnWidthPts = 24.0

    /**
     * Converts the buffered HTML source into a [DCDocument].
     *
     * Materialises the [html] string (extracting it and the embedded images out of a ZIP
     * when needed), then assembles a single [DCSection] and a document-level style set:
     * `populateHeadingStyles` / `populateBlockQuoteStyle` / `populateDefaultParagraphStyle`
     * register named `Heading*` / `Quote` / `Normal` styles. Walks the `<body>` subtree into a
     * [BlockSink] and finalises any open inline run.
     */
    suspend fun build(): DCDocument {
        // Source is HTML (possibly inside a ZIP) — extract HTML and images
        if (zipHandler.isZipFile()) {
            html = zipHandler.extractHtmlContent() ?: ""
            extractedImages = zipHandler.extractImages()
        } else {
            val raw = bytes.decodeToString()
            // Strip a leading UTF-8 BOM (U+FEFF).
            html = if (raw.isNotEmpty() && raw[0] == '\uFEFF') raw.substring(1) else raw
            extractedImages = emptyMap()
        }

        dcDocument = DCDocument()
        // Headers and footers are only built from the zw-header / zw-footer containers the
        // walker encounters.
        val section = DCSection()
        // The section is added before the walk because processHeaderOrFooter attaches its header
        // or footer reference to the first section. dcDocument must also exist before any image is
        // embedded into its media store.
        dcDocument.add(section)

        val body = document.body()

        // The root element is resolved first so that body inherits from it, matching CSS
        // inheritance from html to body.
        val rootElement = body.parent()
        val rootStyle = if (rootElement != null) {
            resolver.resolve(rootElement, ComputedStyle.INITIAL)
        } else {
            ComputedStyle.INITIAL
        }
        val bodyStyle = resolver.resolve(body, rootStyle)

        val pageRules = PageRuleExtractor.extract(document)
        section.style = SectionStyleBuilder.build(pageRules, bodyStyle)

        // The body background becomes the page colour. This is why bodyParagraphStyle strips
        // shading, so the colour is not painted again on every paragraph.
        val bgColor = dcColorFromCss(bodyStyle.get("background-color"))
        // A fully transparent colour (alpha 0) leaves the page background unset.
        if (bgColor != null && bgColor.a > 0) {
            dcDocument.pageBackgroundColor = bgColor
        }

        // Heading styles are built before the walk because heading paragraphs read
        // headingStylesByLevel. They resolve against the root style, not the body.
        populateHeadingStyles(dcDocument, rootStyle)
        populateBlockQuoteStyle(dcDocument, rootStyle)
        populateDefaultParagraphStyle(dcDocument, bodyStyle)

        val sink = BlockSink(section)
        sink.blockParagraphStyle = bodyParagraphStyle(bodyStyle)
        walkChildren(body, bodyStyle, sink, 0)
        // Flushes inline content that trails the last block; without it that text would be lost.
        sink.finishInline()

        return dcDocument
    }

    /**
     * Registers the heading styles the CSS selects for `<h1>`–`<h6>` as document styles
     * (`h1`…`h6`, named `Heading N`), resolving a synthetic heading element against the
     * stylesheet. The mapped styles are also kept per level for the walker's heading paragraphs.
     */
    private fun populateHeadingStyles(dcDocument: DCDocument, rootStyle: ComputedStyle) {
        // A detached heading element is created and resolved for each tag, so only rules that
        // match by tag name (or inherit) show up here. Rules that depend on class or position in
        // the tree do not.
        HtmlImportConstants.HEADING_LEVELS.forEach { (tag, level) ->
            val element = document.createElement(tag)
            val computed = resolver.resolve(element, rootStyle)

            val paragraphStyle = styleMapper.mapParagraph(computed)
            // Carry the heading rule's per-side borders into the paragraph style.
            val topBorder = parseBorderFromCssValue(computed.get("border-top-width"), computed.get("border-top-style"), computed.get("border-top-color"))
            val bottomBorder = parseBorderFromCssValue(computed.get("border-bottom-width"), computed.get("border-bottom-style"), computed.get("border-bottom-color"))
            val leftBorder = parseBorderFromCssValue(computed.get("border-left-width"), computed.get("border-left-style"), computed.get("border-left-color"))
            val rightBorder = parseBorderFromCssValue(computed.get("border-right-width"), computed.get("border-right-style"), computed.get("border-right-color"))
            if (topBorder != null || bottomBorder != null || leftBorder != null || rightBorder != null) {
                paragraphStyle.borders(DCBorders(topBorder, bottomBorder, leftBorder, rightBorder))
            }
            headingStylesByLevel[level] = paragraphStyle

            val docStyle = DCStyle(id = "h$level", type = DCStyleType.PARAGRAPH)
                .name("Heading $level")
                .paragraphStyle(paragraphStyle.copy())
            dcDocument.styles.add(docStyle)
        }
    }

    /**
     * Registers the author's `blockquote` rule as the `Quote` document style (`h103`), with its
     * borders and a positive top margin as space before.
     */
    private fun populateBlockQuoteStyle(dcDocument: DCDocument, rootStyle: ComputedStyle) {
        val element = document.createElement("blockquote")
        val computed = resolver.resolve(element, rootStyle)

        val paragraphStyle = styleMapper.mapParagraph(computed)
        bordersFromCss(computed)?.let { paragraphStyle.borders(it) }
        val topMargin = cssLengthToDc(computed.get("margin-top"))
        // Zero or negative top margins are not carried over as space before.
        if (topMargin != null && topMargin.points > 0) paragraphStyle.spaceBefore(topMargin)

        dcDocument.styles.add(DCStyle(id = "h103", type = DCStyleType.PARAGRAPH)
            .name("Quote").paragraphStyle(paragraphStyle.copy()))
    }

    /**
     * Registers the body's base paragraph settings, with zero space before and after, as the
     * default `Normal` style (`h0`).
     */
    private fun populateDefaultParagraphStyle(dcDocument: DCDocument, bodyStyle: ComputedStyle) {
        val paragraphStyle = bodyParagraphStyle(bodyStyle)

        // Normal always has zero space before and after, whatever margins the body rules give.
        paragraphStyle.spaceBefore(DCLength(0.0))
        paragraphStyle.spaceAfter(DCLength(0.0))

        dcDocument.styles.add(DCStyle(id = "h0", type = DCStyleType.PARAGRAPH)
            .name("Normal")
            .paragraphStyle(paragraphStyle.copy()))
    }

    /**
     * The base paragraph style derived from the `body` rules, without shading and without
     * left/right indents.
     */
    private fun bodyParagraphStyle(bodyStyle: ComputedStyle): DCParagraphStyle =
        styleMapper.mapParagraph(bodyStyle).shading(null).indentLeft(null).indentRight(null)

    /**
     * Validates the HTML source document.
     * Rejects an empty file, more than 300 images, and content beyond the character limit.
     */
    suspend fun validate() {
        // The empty check comes before any decoding, so a zero-byte input fails with EMPTY_FILE
        // rather than reaching a parse.
        if (bytes.isEmpty()) {
            throw ConversionException(ConversionException.ErrorCode.EMPTY_FILE, "HTML file is empty")
        }

        if (!::html.isInitialized) {
            if (zipHandler.isZipFile()) {
                html = zipHandler.extractHtmlContent() ?: ""
            } else {
                val raw = bytes.decodeToString()
                html = if (raw.isNotEmpty() && raw[0] == '\uFEFF') raw.substring(1) else raw
            }
        }

        // Single pass over the HTML: characters (skipping `data:` URI payloads) count against the
        // character limit and `<img` occurrences against the image limit.
        var charCount = 0
        var imgCount = 0
        val data = html
        var i = 0
        while (i < data.length) {
            val c = data[i]
            // A data: URI payload is skipped as a whole, via skipDataUriPayload, so a large inline
            // base64 image counts neither as characters nor as a possible "<img" match.
            if ((c == 'd' || c == 'D') && data.regionMatches(i, "data:", 0, 5, ignoreCase = true)) {
                i = skipDataUriPayload(data, i)
                continue
            }
            // The match is a case-insensitive prefix, so "<IMG" counts. The check runs at every
            // '<' position of the raw text, including inside comments and scripts.
            if (c == '<' && data.regionMatches(i, "<img", 0, 4, ignoreCase = true)) {
                imgCount++
                if (imgCount > 300) {
                    throw ConversionException(ConversionException.ErrorCode.MORE_THAN_MAX_IMAGES, "HTML file contains more than 300 images")
                }
            }
            // Every character not inside a data: payload is counted, including markup, so tags and
            // attributes count toward the limit as well as visible text.
            charCount++
            if (charCount > 1200000) {
                throw ConversionException(ConversionException.ErrorCode.MORE_THAN_MAX_CHAR, "Imported file exceeds max content length of 1 million characters")
            }
            i++
        }
    }

    /**
     * Converts each child node of [element] into DC content appended to [sink]: text nodes
     * become runs in the container's text style, elements are dispatched through [walkElement].
     * Consecutive MsoToc paragraphs are gathered into one [DCToc], and a
     * `<fieldstart>` … `<fieldend>` span becomes a merge [DCField].
     */
    private fun walkChildren(element: Element, elementStyle: ComputedStyle, sink: BlockSink, depth: Int) {
        val containerTextStyle = styleMapper.mapText(elementStyle)
        // Consecutive MsoToc paragraphs are collected here and flushed as one DCToc as soon as
        // any other content follows them.
        var pendingMsoToc: DCToc? = null
        var pendingMsoTocSink: BlockSink? = null
        // Flushes the pending TOC sink before checking for blocks, because inline content still
        // buffered in that sink only reaches toc.blocks when finishInline runs.
        fun closeMsoToc() {
            val toc = pendingMsoToc ?: return
            pendingMsoTocSink?.finishInline()
            if (toc.blocks.isNotEmpty()) {
                dcDocument.hasTocOrTof = true
                sink.appendBlock(toc)
            }
            // Reset always — even an empty toc — so a MSO TOC with heading levels
            // but no entries doesn't linger as the pending collector and
            // swallow unrelated siblings into itself later in the same container.
            pendingMsoToc = null
            pendingMsoTocSink = null
        }

        // A `<fieldstart>` … `<fieldend>` span becomes one merge DCField whose result text is the
        // plain text of the nodes between the markers.
        var field: DCField? = null
        var fieldResult: StringBuilder? = null
        for (node in element.childNodes()) {
            if (node is Element && node.normalName() == "fieldstart") {
                // An open MsoToc group is closed before a field starts, so the field is not
                // swallowed into the TOC.
                closeMsoToc()
                field = DCField(DCFieldType.MERGE_FIELD).also { it.instruction = mergeFieldInstruction(node) }
                fieldResult = StringBuilder()
                continue
            }
            val openField = field
            if (openField != null) {
                if (node is Element && node.normalName() == "fieldend") {
                    // field and fieldResult are always set and cleared together, so fieldResult is
                    // non-null whenever a field is open.
                    openField.resultText = fieldResult!!.toString()
                    sink.appendInlineNode(openField)
                    field = null
                    fieldResult = null
                } else {
                    // Images inside the span whose source can be resolved are emitted as images;
                    // the node's text goes into the field result.
                    emitResolvableFieldImages(node, elementStyle, sink)
                    fieldResult!!.append(nodePlainText(node))
                }
                continue
            }

            if (node is TextNode) {
                val text = node.getWholeText()
                // Whitespace-only text, such as the newlines between consecutive msotoc
                // paragraphs, does not end the TOC group. Any other text does.
                if (text.isNotBlank()) closeMsoToc()
                sink.appendText(text, containerTextStyle)
            } else if (node is Element) {
                // MsoToc paragraphs (class msotoc1–msotoc9) are collected into the pending DCToc.
                if (isMsoTocParagraph(node)) {
                    val collector = pendingMsoToc ?: DCToc().also {
                        pendingMsoToc = it
                        pendingMsoTocSink = BlockSink(it)
                    }
                    // Track the DEEPEST heading level reached. For a
                    // multi-paragraph TOC with varying heading levels
                    // (e.g. msoToc1 followed by msoToc2), the range is determined by the maximum
                    // depth referenced, not whichever level appeared first.
                    val level = msoTocLevel(node) ?: 1
                    // Example: msoToc1, msoToc3, msoToc2 in a row gives toLevel 3. A paragraph
                    // with no readable level counts as 1.
                    if (level > (collector.toLevel ?: 0)) collector.toLevel = level
                    walkElement(node, elementStyle, pendingMsoTocSink!!, depth)
                } else {
                    closeMsoToc()
                    walkElement(node, elementStyle, sink, depth)
                }
            }
        }
        // A fieldstart with no matching fieldend is still emitted at the end of the container,
        // with whatever text was gathered.
        field?.let { openField ->
            openField.resultText = fieldResult?.toString() ?: ""
            sink.appendInlineNode(openField)
        }
        // Drain any MSO TOC still open at end-of-container so a trailing
        // group of msoToc* paragraphs surfaces as its own Toc block.
        closeMsoToc()
    }

    /** The display text of a field-span child — a text node's text (kept verbatim, so the spaces
     *  between pieces that fell on text-node boundaries survive) or an element's concatenated
     *  descendant text. */
    private fun nodePlainText(node: Node): String = when (node) {
        is TextNode -> node.getWholeText()
        is Element -> node.text()
        else -> ""
    }

    /** Emits the images of a field-span node (the node itself, or its `<img>` descendants) whose
     *  source resolves: a `data:` URI, a public URL, or a relative path found in the extracted ZIP. */
    private fun emitResolvableFieldImages(node: Node, inherited: ComputedStyle, sink: BlockSink) {
        if (node !is Element) return
        val imgs = if (node.normalName() == "img") listOf(node) else node.getElementsByTag("img")
        for (img in imgs) {
            val src = img.attr("src").trim()
            if (src.isEmpty()) continue
            // Unlike processImage, a relative path that cannot be found in the extracted ZIP is
            // not emitted as a URL reference here; the image is left out of the field span.
            val resolvable = when (val url = classifyImageUrl(src)) {
                is ImageUrl.DataUri -> true
                is ImageUrl.PublicUrl -> true
                is ImageUrl.RelativePath ->
                    extractedImages.isNotEmpty() &&
                        zipHandler.resolveImagePathInZip(url.path, zipHandler.htmlLocation) != null
            }
            if (resolvable) processImage(img, inherited, sink)
        }
    }

    /** The merge field instruction for a `<fieldstart>`: the id from its `data-fmt` JSON, falling
     *  back to its `data-name` and then `data-id` attributes. */
    private fun mergeFieldInstruction(element: Element): String {
        val fmt = element.attr("data-fmt")
        val id = if (fmt.isNotEmpty()) {
            // Takes the quoted "id" inside the "mminfo" object. Because of [^}]*, the id must come
            // before any closing brace inside that object. For example, data-fmt
            // {"mminfo":{"id":"Name"}} gives "MERGEFIELD Name".
            Regex("\"mminfo\"\\s*:\\s*\\{[^}]*\"id\"\\s*:\\s*\"([^\"]+)\"").find(fmt)?.groupValues?.get(1)?.trim()
        } else null
        val name = when {
            !id.isNullOrEmpty() -> id
            element.attr("data-name").trim().isNotEmpty() -> element.attr("data-name").trim()
            else -> element.attr("data-id").trim()
        }
        // When no id, data-name or data-id is found, the instruction is the bare "MERGEFIELD".
        return "MERGEFIELD".plus(if (name.isNotEmpty()) " $name" else "")
    }

    /**
     * Dispatches a single element to the appropriate handler: inline specials (breaks, page
     * numbers, images, iframes, SVG, form controls, text boxes), block containers (lists,
     * tables, code, quotes, TOCs, header/footer divs), hyperlinks, generic block tags and
     * other inline elements. Block-level elements call `sink.finishInline()` before emitting
     * their block. The walk is bounded by [depth].
     */
    private fun walkElement(element: Element, inherited: ComputedStyle, sink: BlockSink, depth: Int) {
        val tag = element.normalName()

        // Dropped tags are checked before the depth limit and before style resolution, so their
        // subtree is never resolved or walked.
        if (HtmlImportConstants.DROPPED_TAGS.contains(tag)) return
        // This caps recursion at 256 nested levels. Anything deeper is silently dropped rather
        // than risking a stack overflow.
        if (depth >= 256) return

        val style = resolver.resolve(element, inherited)
        // A display:none element is skipped before any handler runs, so hidden breaks, images and
        // fields produce nothing.
        if (isDisplayNone(style)) return
        if (tag == "br") {
            if (isPageBreak(element)) {
                sink.appendInlineNode(DCLineBreak().also { it.breakType = DCBreakType.PAGE })
            } else {
                sink.appendLineBreak()
            }
            return
        }
        if (isAutoPageNumber(element, tag)) {
            sink.appendInlineNode(DCAutoField(DCAutoFieldType.PAGE).also { it.cachedText = element.text().trim() })
            return
        }

        if (tag == "hr") {
            sink.finishInline()
            sink.appendBlock(DCHorizontalRule())
            return
        }
        if (tag == "img") {
            processImage(element, inherited, sink)
            return
        }
        if (tag == "iframe") {
            processIframe(element, sink)
            return
        }
        if (tag == "svg") {
            processInlineSvg(element, sink)
            return
        }
        if (FormFieldMapper.FORM_CONTROL_TAGS.contains(tag)) {
            processFormField(element, sink)
            return
        }
        if (tag == "div" && hasCssClass(element, "zw-textbox-div")) {
            processTextBox(element, style, sink, depth)
            return
        }

        // Capture custom tab stops and inject into sink, so they will be inherited by the paragraphs
        val tabStops = extractTabStops(element)
        // Tab stops are stored on the sink before the block or inline branch below, so this
        // element's paragraphs pick them up. They are not cleared here, so following paragraphs in
        // the same sink keep them.
        if (tabStops.isNotEmpty()) sink.setTabStops(tabStops)

        when (tag) {
            "ul", "ol" -> {
                sink.finishInline()
                processListBlock(element, style, sink, depth)
                return
            }
            "table" -> {
                sink.finishInline()
                processTableBlock(element, style, sink, depth)
                return
            }
            "pre" -> {
                sink.finishInline()
                processCodeBlock(element, style, sink)
                return
            }
            "blockquote" -> {
                sink.finishInline()
                processBlockQuote(element, style, sink, depth)
                return
            }
        }

        // A recognised TOC container becomes a DCToc holding its entries.
        if (isTocContainer(element)) {
            sink.finishInline()
            processTocBlock(element, style, sink, depth)
            return
        }

        if (tag == "div") {
            val cls = element.attr("class").trim()
            // Only the first zw-header div becomes a header. Once headerRegistered is set, later
            // ones fall through to the generic handling below and are walked as ordinary content.
            // The class must equal the token exactly, with no other classes.
            if (cls == "zw-header" && !headerRegistered) {
                sink.finishInline()
                processHeaderOrFooter(element, style, depth, isHeader = true)
                return
            }
            if (cls == "zw-footer" && !footerRegistered) {
                sink.finishInline()
                processHeaderOrFooter(element, style, depth, isHeader = false)
                return
            }
        }

        if (tag == "a" && element.hasAttr("href")) {
            val href = element.attr("href").trim()
            if (href.isNotEmpty()) {
                // Any hyperlink the sink still has open is finished first, so adjacent links stay
                // separate.
                sink.finishOpenHyperlink()
                processHyperlinkInline(element, style, sink, depth, href)
                return
            }
        }

        if (tag in HtmlImportConstants.BLOCK_TAGS) {
            // Start a new group in the blockparagraphstyle stack
            sink.finishInline()
            // The outer style is saved here and restored after the children, so sibling blocks
            // start again from the same baseline.
            val outerBlockStyle = sink.blockParagraphStyle
            // Combine this block's own style with the outer block's indents, shading and borders
            val paraStyle = accumulateBlockStyle( paragraphStyleFor(tag, style, styleMapper, headingStylesByLevel), outerBlockStyle)
            sink.blockParagraphStyle = paraStyle
            // Wrap a heading's content in START/END bookmarks for each of its ids that some
            // `#` link points at.
            val headingIds = if (tag in HtmlImportConstants.HEADING_LEVELS) headingBookmarkIds(element) else emptyList()
            // Each bookmark gets a random ten-character pair id that links its START and END
            // markers.
            val heads = headingIds.map { id -> getRandomString(10) to id }
            heads.forEach { (pairId, Id) ->
                sink.appendInlineNode(DCBookmark(pairId, Id, DCBookmarkMarker.START))
            }
            walkChildren(element, style, sink, depth + 1)
            // END markers are emitted in reverse order, so the pairs nest properly: START a, START
            // b … END b, END a.
            heads.asReversed().forEach { (pairId, Id) ->
                sink.appendInlineNode(DCBookmark(pairId, Id, DCBookmarkMarker.END))
            }
            sink.finishInline()
            // Pop this block's derived style (restore the saved baseline), so a following sibling block
            // re-derives from tag + inherited style rather than inheriting this block's annotations.
            sink.blockParagraphStyle = outerBlockStyle
        } else {
            // A non-empty inline element with an id (or a named `<a>` without href) is wrapped in a bookmark.
            val anchorId = if (!element.childNodes().isEmpty()) {
                element.attr("id").trim()
                    .ifEmpty { if (tag == "a" && !element.hasAttr("href")) element.attr("name").trim() else "" }
            } else ""
            val pairId = if (anchorId.isNotEmpty()) getRandomString(10) else ""
            if (anchorId.isNotEmpty()) sink.appendInlineNode(DCBookmark(pairId, anchorId, DCBookmarkMarker.START))
            walkChildren(element, style, sink, depth + 1)
            if (anchorId.isNotEmpty()) sink.appendInlineNode(DCBookmark(pairId, anchorId, DCBookmarkMarker.END))
        }
    }

    /** Adds the parent block's left/right indents to the child's, and gives the child the parent's
     *  shading and borders when it has none of its own. */
    private fun accumulateBlockStyle(child: DCParagraphStyle, parent: DCParagraphStyle): DCParagraphStyle {
        // Only positive parent indents are added. For example, a parent left indent of 18pt plus a
        // child's 12pt gives 30pt. The child style is changed in place and returned.
        val p = parent.indentLeft()?.points ?: 0.0
        if (p > 0) child.indentLeft(DCLength((child.indentLeft()?.points ?: 0.0) + p))
        val r = parent.indentRight()?.points ?: 0.0
        if (r > 0) child.indentRight(DCLength((child.indentRight()?.points ?: 0.0) + r))
        // Shading and borders are inherited only when the child has none, so a child's own value
        // always wins.
        if (child.shading() == null) parent.shading()?.let { child.shading(it) }
        if (child.borders() == null) parent.borders()?.let { child.borders(it) }
        return child
    }

    /** `<img>` → [DCImage]: a URL reference, an embedded data URI, or an embedded image from the
     *  ZIP, sized from its attributes, computed style, inline style and `data-fmt`. */
    private fun processImage(element: Element, inherited: ComputedStyle, sink: BlockSink) {
        val src = element.attr("src").trim()
        val alt = element.attr("alt").trim()
        if (src.isEmpty()) return

        val image = when (val parsed = classifyImageUrl(src)) {
            is ImageUrl.PublicUrl -> DCImage(parsed.url)
            is ImageUrl.DataUri -> createDataUriImage(src)
            is ImageUrl.RelativePath -> {
                if (extractedImages.isNotEmpty()) {
                    val imageData = zipHandler.resolveImagePathInZip(parsed.path, zipHandler.htmlLocation)
                    if (imageData != null) {
                        createEmbeddedImage(parsed.path, imageData)
                    } else {
                        logWarning("Image not found in ZIP: '${parsed.path}', falling back to URL reference")
                        DCImage(parsed.path)
                    }
                } else {
                    DCImage(parsed.path)
                }
            }
        }

        // The attribute size, then the computed style, then the inline `style` attribute
        // (each later source overrides) sets the image's effective size.
        parsePixelDimension(element.attr("width"))?.let { image.width = DCLength(it) }
        parsePixelDimension(element.attr("height"))?.let { image.height = DCLength(it) }
        val ownComputedStyle = resolver.resolve(element, inherited)
        computedPixelDimension(ownComputedStyle, "width")?.let { image.width = DCLength(it) }
        computedPixelDimension(ownComputedStyle, "height")?.let { image.height = DCLength(it) }
        val inlineStyle = combinedInlineStyle(element)
        cssDeclarationValue(inlineStyle, "width")?.let { parsePixelDimension(it) }?.let { image.width = DCLength(it) }
        cssDeclarationValue(inlineStyle, "height")?.let { parsePixelDimension(it) }?.let { image.height = DCLength(it) }
        // Dimensions carried in the `data-fmt` JSON take precedence over all of the above.
        imageDataFmtDimensions(element)?.let { (w, h) ->
            w?.let { image.width = DCLength(it) }
            h?.let { image.height = DCLength(it) }
        }

        // Apply the image element's own resolved style to the image.
        val imgElement = resolver.resolve(element, inherited)
        applyHtmlImageStyle(element, imgElement, image)

        sink.appendImage(image)
    }

    /**
     * `<iframe src="...">` → a [DCEmbeddedObject] carrying the URL verbatim. Dimensions use
     * the presentational attrs first, then a bounded ancestor walk for a CSS `width`/`height`.
     */
    private fun processIframe(element: Element, sink: BlockSink) {
        val url = element.attr("src").trim()
        if (url.isEmpty()) return
        val eo = DCEmbeddedObject(url)
        resolveEmbedDimensionPoints(element, "width")?.let { eo.width = DCLength(it) }
        resolveEmbedDimensionPoints(element, "height")?.let { eo.height = DCLength(it) }
        sink.appendInlineNode(eo)
    }

    /** Presentational attr first, else a bounded ancestor walk for a CSS `width`/`height`. */
    private fun resolveEmbedDimensionPoints(element: Element, dimension: String): Double? {
        // The presentational attribute on the element itself takes precedence over any inline
        // style.
        parsePixelDimension(element.attr(dimension))?.let { return it }
        var current: Element? = element
        // Checks the element's own inline style and then up to three ancestors. The return inside
        // repeat exits the whole function.
        repeat(4) {
            val e = current ?: return null
            cssDeclarationValue(combinedInlineStyle(e), dimension)?.let { parsePixelDimension(it) }?.let { return it }
            current = e.parent()
        }
        return null
    }

    /**
     * Inline `<svg>` → a PNG raster embedded as a [DCImage], falling back to the raw SVG bytes
     * when rasterizing yields nothing. The size comes from the `width`/`height` attributes,
     * then the element's inline style; a missing side is derived from the viewBox aspect ratio,
     * and the viewBox size is used when neither is given.
     */
    private fun processInlineSvg(element: Element, sink: BlockSink) {
        val svg = sanitizeSvgColors(element.outerHtml())

        // Attribute size first, then the inline style.
        val inlineStyle = combinedInlineStyle(element)
        val attrWidth = parsePixelDimension(element.attr("width"))
            ?: cssDeclarationValue(inlineStyle, "width")?.let { parsePixelDimension(it) }
        val attrHeight = parsePixelDimension(element.attr("height"))
            ?: cssDeclarationValue(inlineStyle, "height")?.let { parsePixelDimension(it) }

        // Missing dimension(s) are recovered from the viewBox aspect
        // ratio rather than defaulting to a square; the intrinsic size
        // is the last resort
        var widthPt: Double? = attrWidth
        var heightPt: Double? = attrHeight
        val viewBox = svgViewBoxSizePoints(element)
        if (viewBox != null) {
            val (vbW, vbH) = viewBox
            when {
                // Example: a viewBox of "0 0 200 100" gives 150 × 75 points. With only a width of
                // 300 points, the height becomes 300 × (75 / 150) = 150 points.
                attrWidth != null && attrHeight == null -> heightPt = attrWidth * (vbH / vbW)
                attrHeight != null && attrWidth == null -> widthPt = attrHeight * (vbW / vbH)
                attrWidth == null && attrHeight == null -> { widthPt = vbW; heightPt = vbH }
            }
        }

        // A missing side is passed as 0, which lets the renderer pick the SVG's own size.
        val png = svgToPng(svg, pointsToPixels(widthPt), pointsToPixels(heightPt))
        // Falls back to embedding the raw SVG bytes. If that also fails, the SVG is dropped with
        // no output.
        val image = (if (png.isNotEmpty()) embeddedImageFromBytes(png, "png") else null)
            ?: embeddedImageFromBytes(svg.encodeToByteArray(), "svg")
            ?: return
        // Width/height are points; the px→pt ratio is uniform, so point-sizing with the resolved
        // dims preserves aspect ratio and renders at the SVG's logical size.
        if (widthPt != null && widthPt > 0) image.width = DCLength(widthPt)
        if (heightPt != null && heightPt > 0) image.height = DCLength(heightPt)
        sink.appendImage(image)
    }

    /**
     * Replaces literal `undefined` / `NaN` tokens inside `rgb(...)` / `rgba(...)` color functions
     * with `0`. Only those color functions are touched, so other text in the fragment is never
     * altered; markup without such tokens is returned unchanged.
     */
    private fun sanitizeSvgColors(svg: String): String {
        // This is only a fast path. The case-sensitive "NaN" check can let a lowercase "nan"
        // through unchanged, while the regex below replaces either case.
        if (!svg.contains("undefined", ignoreCase = true) && !svg.contains("NaN")) return svg
        // Example: "rgb(undefined, 0, 255)" becomes "rgb(0, 0, 255)". Text outside rgb()/rgba() is
        // left as is.
        return Regex("rgba?\\([^)]*\\)", RegexOption.IGNORE_CASE).replace(svg) { match ->
            match.value.replace(Regex("\\b(undefined|NaN)\\b", RegexOption.IGNORE_CASE), "0")
        }
    }

    /**
     * The SVG's intrinsic size in points from its `viewBox` (`min-x min-y width height`, px
     * units), or null when the attribute is missing or malformed. Gives the content aspect ratio
     * used to fill in a single missing width/height without distortion.
     */
    private fun svgViewBoxSizePoints(element: Element): Pair<Double, Double>? {
        // Values may be separated by spaces, commas, tabs or newlines. Tokens that are not numbers
        // are discarded, so exactly four numeric values are required.
        val parts = element.attr("viewBox").trim()
            .split(' ', ',', '\t', '\n')
            .filter { it.isNotBlank() }
            .mapNotNull { it.toDoubleOrNull() }
        if (parts.size != 4) return null
        val (vbW, vbH) = parts[2] to parts[3]
        // A zero or negative size would give a division by zero or a negative ratio in
        // processInlineSvg.
        if (vbW <= 0.0 || vbH <= 0.0) return null
        return (vbW * PX_TO_POINTS) to (vbH * PX_TO_POINTS)
    }

    /** Points to pixels for rasterizing, using the px↔pt ratio of 0.75.
     *  `0` when [points] is null or non-positive, which the renderer treats as "use the
     *  SVG's intrinsic size". */
    private fun pointsToPixels(points: Double?): Int =
        if (points != null && points > 0) (points / PX_TO_POINTS + 0.5).toInt() else 0

    /** Wrap raw image [bytes] as an embedded [DCImage]. Null on failure (caller falls through). */
    private fun embeddedImageFromBytes(bytes: ByteArray, ext: String): DCImage? {
        return try {
            // The counter is incremented before the constructor, so the id is consumed even if
            // embedding fails, and ids remain unique.
            DCImage(dcDocument.media, bytes, "img_${++imageMediaIdCounter}", ext)
        } catch (e: Exception) {
            logWarning("Failed to embed image bytes ($ext): ${e.message}")
            null
        }
    }

    /**
     * Minimal percent-decoder for URL-encoded data URI payloads (e.g. SVG markup with
     * percent-escaped characters).
     */
    private fun percentDecode(s: String): String {
        val sb = StringBuilder(s.length)
        var i = 0
        while (i < s.length) {
            val c = s[i]
            // A '%' only starts an escape when two more characters follow it (i + 2 is a valid
            // index). A '%' near the end, or one followed by non-hex characters, is copied
            // unchanged.
            if (c == '%' && i + 2 < s.length) {
                val code = s.substring(i + 1, i + 3).toIntOrNull(16)
                if (code != null) {
                    // Each %XX becomes the single char with that code. For example "%3Csvg%3E"
                    // becomes "<svg>".
                    sb.append(code.toChar())
                    i += 3
                    continue
                }
            }
            sb.append(c)
            i++
        }
        return sb.toString()
    }

    private fun headingBookmarkIds(heading: Element): List<String> {
        val ids = linkedSetOf<String>()
        // The heading's own id comes first; the set keeps insertion order and drops duplicates.
        heading.attr("id").trim().takeIf { it.isNotEmpty() && it in anchorTargetIds }?.let { ids += it }
        collectEmptyAnchorIds(heading, ids)
        return ids.toList()
    }

    /**
     * Only childless descendants can supply an id. Elements with children are searched
     * recursively, so <h2><span><a name="x"></a></span>Title</h2> still yields "x" when some link
     * targets "#x".
     */
    private fun collectEmptyAnchorIds(parent: Element, into: MutableSet<String>) {
        for (child in parent.childNodes()) {
            if (child !is Element) continue
            if (child.childNodes().isEmpty()) {
                val id = child.attr("id").trim()
                    .ifEmpty { if (child.normalName() == "a" && !child.hasAttr("href")) child.attr("name").trim() else "" }
                if (id.isNotEmpty() && id in anchorTargetIds) into += id
            } else {
                collectEmptyAnchorIds(child, into)
            }
        }
    }

    private fun hasClassToken(element: Element, token: String): Boolean =
        element.attr("class").split(Regex("\\s+")).any { it == token }
    private fun isPageBreak(element: Element): Boolean {
        if (hasClassToken(element, "pgbrk")) return true
        // Remove spaces so `page-break-after : always` etc are compared properly.
        val style = element.attr("style").lowercase(Locale.ROOT).replace(" ", "")
        return HtmlImportConstants.PAGE_BREAK_STYLE_MARKERS.any { it in style }
    }
    private fun isAutoPageNumber(element: Element, tag: String): Boolean {
        // An <a> with href "autopno" is a page number whatever its text. A class-only marker must
        // have blank text.
        if (tag == "a" && element.attr("href").trim() == "autopno") return true
        return hasClassToken(element, "autopno") && element.text().isBlank()
    }

    /** An `<input>`/`<textarea>`/`<select>` → form field, labeled from an enclosing `<label>`
     *  element or a `<label for="...">` keyed to the control's id. */
    private fun processFormField(element: Element, sink: BlockSink) {
        val field = FormFieldMapper.map(element, resolveLabelText(element)) ?: return
        sink.appendInlineNode(field)
    }

    /** Text label for a form control: the nearest enclosing `<label>` with non-empty trimmed text,
     *  else the trimmed text of a `<label for="ID">` whose `for` names the control. Null when
     *  neither exists. */
    private fun resolveLabelText(element: Element): String? {
        var node = element.parent()
        while (node != null) {
            if (node.normalName() == "label") {
                // An enclosing label with blank text does not stop the search; the walk continues
                // up to further ancestors.
                node.text().trim().takeIf { it.isNotEmpty() }?.let { return it }
            }
            node = node.parent()
        }
        val controlId = element.attr("id").trim()
        if (controlId.isNotEmpty()) {
            // Falls back to the first label anywhere in the document whose for attribute names
            // this control and whose text is not blank.
            document.getElementsByTag("label")
                .firstOrNull { it.attr("for").trim() == controlId && it.text().isNotBlank() }
                ?.let { return it.text().trim() }
        }
        return null
    }

    /**
     * `<a href>` → [DCHyperlink].
     */
    private fun processHyperlinkInline(
        element: Element,
        inherited: ComputedStyle,
        sink: BlockSink,
        depth: Int,
        href: String
    ) {
        val linkType = if (href.startsWith("#")) DCLinkType.BOOKMARK else DCLinkType.URL
        val hlink = DCHyperlink(url = href, linkType = linkType)
        if (linkType == DCLinkType.BOOKMARK) {
            // The leading '#' is removed, so href="#intro" targets the bookmark named "intro".
            hlink.anchor = href.substring(1)
        }
        buildHyperlinkContent(element, inherited, hlink, depth, resolver, styleMapper)
        // A link whose content produced no runs is dropped entirely.
        if (hlink.runs.isNotEmpty()) {
            sink.appendHyperlink(hlink)
        }
    }

    /**
     * `<ul>` / `<ol>` → flat list items with `listData` on each paragraph.
     * Maintains a flat level list on the abstract; `<li>` paragraphs get `listData(numId, ilvl)`.
     */
    private fun processListBlock(element: Element, inherited: ComputedStyle, sink: BlockSink, depth: Int) {
        val tag = element.normalName()
        val listStyleElement = resolver.resolve(element, inherited)

        // Whether the list's computed style names a real list-style-type.
        val hasExplicitListStyleType = extractListType(listStyleElement, element, null) != null

        // Without a list-style-type the marker comes from a `::before` rule, if any.
        val marker = resolveListMarker(element, listStyleElement, tag, hasExplicitListStyleType)
            ?: run {
                // No usable marker anywhere — walk the items as plain blocks instead of a list.
                for (child in element.childNodes()) {
                    if (child is Element && child.normalName() == "li") {
                        // Without a marker, li items are walked as ordinary blocks. Non-li
                        // children of the list are skipped.
                        walkElement(child, listStyleElement, sink, depth + 1)
                    }
                }
                return
            }

        // `<ol start="N">` sets the first number.
        val listStartAt = if (tag == "ol") element.attr("start").trim().toIntOrNull() else null

        // One abstract list shared by every level of THIS list (nested lists in <li> reuse it), one num.
        val (numId, abstractList) = synthesizeListInstance(marker, listStartAt)

        processListItemsFlat(element, listStyleElement, sink, 0, numId, abstractList, depth)

    }

    /**
     * The marker format of a list: a real `list-style-type` decides it; otherwise a `::before`
     * marker rule is required — an `<ol>` whose marker content reads as a counting format takes
     * that format, anything else becomes a bullet. Null when there is no marker at all.
     */
    private fun resolveListMarker(
        element: Element,
        listStyleComputedStyle: ComputedStyle,
        tag: String,
        hasExplicitListStyleType: Boolean
    ): ListMarkerResolution? =
        if (hasExplicitListStyleType) ListMarkerResolution(listNumberFormat(listStyleComputedStyle, tag))
        else {
            // An <ol> whose ::before content reads as a counting format keeps that format. Any
            // other content gives a bullet.
            val bullet = readListMarkerBefore( document, element )?:return null
            if (tag == "ol") orderedFormatFromContent(bullet.content)?.let { return ListMarkerResolution(it) }
            ListMarkerResolution(DCNumberFormat.BULLET)
        }

    /**
     * Emits the `<li>` children of [listElement] as list paragraphs at level [ilvl]; nested
     * `<ul>`/`<ol>` continue the same numbering one level deeper.
     */
    private fun processListItemsFlat(
        listElement: Element,
        listStyleComputedStyle: ComputedStyle,
        sink: BlockSink,
        ilvl: Int,
        numId: String,
        listBlock: DCAbstractList,
        depth: Int,
        levelFlooding: Int = 0
    ) {
        // nestListLevel drives the bullet cycle. Lists nested in a top-level list use 1 (circle),
        // the next depth 2 (square), then 3 (disc), and so on.
        val nestListLevel = levelFlooding + 1
        // Only li children are processed; any other child elements and text directly inside the
        // list element are ignored.
        listElement.children().forEach { li ->
            if (li.normalName() == "li") {
                sink.finishInline()
                val liElementStyle = resolver.resolve(li, listStyleComputedStyle)
                // Save the outer block style and restore it right after this item, so paragraphs
                // emitted later don't inherit the item's list data.
                val outerBlockStyle = sink.blockParagraphStyle

                val styledListItem = styleMapper.mapParagraph(liElementStyle)

                // Items default to zero space before/after, with contextual spacing.
                if (styledListItem.spaceBefore() == null) styledListItem.spaceBefore(DCLength(0.0))
                if (styledListItem.spaceAfter() == null) styledListItem.spaceAfter(DCLength(0.0))
                styledListItem.contextualSpacing(true)
                // Every paragraph in this item, including those from nested blocks, carries this
                // numId and level until the style is restored below.
                sink.blockParagraphStyle = styledListItem.listData(DCListData(numId, ilvl))
                // Emit <li> children in DOM order, traverse subtree
                li.childNodes().forEach { childNode ->
                    if (childNode is TextNode) {
                        val text = childNode.getWholeText()
                        // Whitespace-only text is kept (the check is isNotEmpty), so it is
                        // appended to the item in the li's text style.
                        if (text.isNotEmpty()) {
                            sink.appendText(text, styleMapper.mapText(liElementStyle))
                        }
                        return@forEach
                    }
                    if (childNode !is Element) return@forEach
                    when (childNode.normalName()) {
                        "ul", "ol" -> {
                            sink.finishInline()
                            val nestedStyle = resolver.resolve(childNode, liElementStyle)

                            val nestedFormat = bulletFormatForLevel(
                                listNumberFormat(nestedStyle, childNode.normalName()),
                                nestListLevel
                            )

                            // Make sure the abstract list has the nested level, with the nested list's format.
                            ensureAbstractLevel(listBlock, ilvl + 1, nestedFormat)

                            //Carry the outer numId: a nested list shares the abstract (one num ref), while ilvl rises by one.
                            processListItemsFlat(
                                childNode, liElementStyle, sink, ilvl + 1, numId, listBlock, depth + 1, nestListLevel
                            )
                        }

                        else -> {
                            if (childNode.normalName() !in HtmlImportConstants.DROPPED_TAGS) {
                                // The depth check repeats walkElement's own limit, so items beyond
                                // 256 levels are skipped.
                                if (depth < 256) walkElement(childNode, liElementStyle, sink, depth + 1)
                            }
                        }
                    }
                }
                sink.finishInline()
                // Restore the list baseline for the next item and following siblings.
                sink.blockParagraphStyle = outerBlockStyle
            }
        }

    }

    /** Walks the `<table>` rows/cells and appends a [DCTable]. */
    private fun processTableBlock(element: Element, inherited: ComputedStyle, sink: BlockSink, depth: Int) {
        val table = DCTable()
        var logicalColumns = 0
        var firstRow = true
        var pendingCaption: String? = null
        // cells spanning several rows: cell → its rowspan.
        val activeRowSpans = HashMap<DCCell, Int>()

        // This table's width budget — cells size their children against it.
        val absoluteWidth = resolvedWidth(element, inherited)
        // Only an absolute width sets the budget; a percentage width is ignored here. Example
        // chain: no table width inside a 234pt cell gives 234; at top level it falls back to
        // pageContentWidthPts.
        val cssAbsoluteWidthPts = absoluteWidth?.takeIf { !it.second }?.first?.points
        // The table's own absolute width, else the budget set by an enclosing cell, else the
        // page content width.
        val tableWidthPts = cssAbsoluteWidthPts ?: enclosingCellWidthPts ?: pageContentWidthPts
        // HTML column widths (`col` width / first-row td width) against the table budget.
        val HTMLColumnWidth = extractColumnWidths(element, tableWidthPts)

        fun addRow(tr: Element, isHeader: Boolean) {
            // isHeader is true for the first bare tr and for every thead row. firstRow becomes
            // false after any row, including thead rows.
            val row = processTableRow(tr, inherited, depth, isHeader, activeRowSpans, tableWidthPts)
            table.add(row)
            logicalColumns = maxOf(logicalColumns, row.cells.size)
            firstRow = false
        }

        for (child in element.childNodes()) {
            if (child !is Element) continue
            when (child.normalName()) {
                "tr" -> addRow(child, firstRow)
                "thead" -> for (tr in child.childNodes()) {
                    if (tr is Element && tr.normalName() == "tr") addRow(tr, true)
                }
                "tbody", "tfoot" -> for (tr in child.childNodes()) {
                    if (tr is Element && tr.normalName() == "tr") addRow(tr, false)
                }
                "caption" -> pendingCaption = child.text()
            }
        }

        applyTableStyling(element, inherited, table)
        // rules="all" draws a full grid — paint the default grid border when none is set.
        if (element.attr("rules").trim().equals("all", ignoreCase = true) && table.style.borders() == null) {
            table.style.borders(defaultTableGridBorders())
        }

        table.style.borders(explicitTableBorders(table.style.borders()))
        // At least one column, so an empty table does not stop the width functions below (they
        // return null for n ≤ 0).
        table.columnCount = maxOf(1, logicalColumns)

        // Fill in the grid positions covered by rowspans.
        completeRowspanGrid(table, activeRowSpans)

        // --- Column widths --- 

        if (HTMLColumnWidth.isNotEmpty() && HTMLColumnWidth.size == table.columnCount) {
            table.columnWidths = HTMLColumnWidth
        }
        // Anchor widthless cells to the column grid — slot-exact (a span-1 cell must not
        // pick up a span-2 cell's slot width).
        applyColumnWidths(table, HTMLColumnWidth)
        if (table.columnWidths.isEmpty()) {
            // Falls back to deriving widths only when the HTML widths did not set a grid.
            deriveColumnWidths(table)?.let { table.columnWidths = it }
        }
        if (table.columnWidths.isEmpty()) {
            val availablePts = enclosingCellWidthPts ?: pageContentWidthPts
            // A declared table width is the fill target; otherwise columns are only capped at the available width.
            val fillTarget = tableWidthTargetPts(element, inherited, availablePts)
            estimateColumnWidths(table, availablePts, fillTarget)?.let { table.columnWidths = it }
        }

        // A table with no rows has nothing to render, so neither it nor its caption is emitted.
        // The caption, when non-empty, goes in its own paragraph before the table.
        if (table.rows.isNotEmpty()) {
            pendingCaption?.takeIf { it.isNotEmpty() }?.let { captionText ->
                val captionParagraph = DCParagraph()
                captionParagraph.add(DCRun(captionText, styleMapper.mapText(inherited)))
                sink.appendBlock(captionParagraph)
            }
            sink.appendBlock(table)
        }
    }

    /** Back-fills the column grid into cells that declare no width. Slot-exact: a cell of span `s`
     *  starting at grid column `c` takes the sum of widths over slots [c, c+s). Cells that already
     *  declare a width are skipped.
     */
    private fun applyColumnWidths(table: DCTable, columnWidths: List<DCLength>) {
        if (columnWidths.isEmpty()) return
        for (row in table.rows) {
            var col = 0
            for (cell in row.cells) {
                val span = cell.style.gridSpan() ?: 1
                if (cell.style.width() == null && col < columnWidths.size) {
                    var total = 0.0
                    // Example: widths [100, 50, 80] and a span-2 cell starting at column 1 gives
                    // 50 + 80 = 130. Slots past the end of the list are ignored.
                    for (c in col until minOf(col + span, columnWidths.size)) total += columnWidths[c].points
                    if (total > 0) { cell.style.width(DCLength(total)); cell.style.widthIsPercent(false) }
                }
                // The column advances by span even for cells that already have a width, so later
                // cells stay aligned to the grid.
                col += span
            }
        }
    }

    /**
     * Synthesize per-column widths from cells that declare an exact (point) width when the table
     * carries none. Slot-exact like applyColumnWidths: a declared cell contributes width/span to
     * each slot it covers that is still unknown. Only a COMPLETE grid (every slot known) is
     * returned; otherwise null. Percent widths are ignored.
     */
    private fun deriveColumnWidths(table: DCTable): List<DCLength>? {
        val n = table.columnCount
        if (n <= 0) return null
        val widths = arrayOfNulls<DCLength>(n)
        for (row in table.rows) {
            var col = 0
            for (cell in row.cells) {
                val span = cell.style.gridSpan() ?: 1
                val w = cell.style.width()
                if (w != null && !cell.style.widthIsPercent() && w.points > 0) {
                    // Example: a 200pt cell spanning two columns gives 100pt to each uncovered
                    // slot. The first row to cover a slot wins it.
                    val per = w.points / span
                    for (c in col until minOf(col + span, n)) if (widths[c] == null) widths[c] = DCLength(per)
                }
                col += span
            }
        }
        // A slot that no exact-width cell covers makes the whole result null, leaving the estimate
        // to size the table.
        return if (widths.all { it != null }) widths.map { it!! } else null
    }

    /**
     * Estimate per-column widths when the table carries no width hints. Each grid slot is sized to
     * its widest cell's content (at least [minColumnWidthPts]). With [fillToTotal] the columns are
     * scaled to that total; otherwise, when the natural total exceeds [fallbackPts], they are
     * scaled down proportionally. Spanning cells split their width evenly across the columns they
     * cover.
     */
    private fun estimateColumnWidths(table: DCTable, fallbackPts: Double, fillToTotal: Double? = null): List<DCLength>? {
        val n = table.columnCount
        if (n <= 0) return null
        val colW = DoubleArray(n)
        for (row in table.rows) {
            var col = 0
            for (cell in row.cells) {
                val span = (cell.style.gridSpan() ?: 1).coerceAtLeast(1)
                val per = estimateCellWidthPts(cell) / span
                // Each slot keeps its widest per-column share. For example, cells of 67pt and
                // 232pt in the same column give 232.
                for (c in col until minOf(col + span, n)) colW[c] = maxOf(colW[c], per)
                col += span
            }
        }
        for (c in colW.indices) colW[c] = colW[c].coerceAtLeast(minColumnWidthPts)
        var total = colW.sum()
        // Example: natural widths 67 + 232 = 299 with a fill target of 468 scale by about 1.565,
        // giving roughly 105 and 363. Without a target, scaling happens only when the total
        // exceeds fallbackPts, and then only downward.
        if (fillToTotal != null && total > 0) {
            // Scale the columns to the table's target width.
            val scale = fillToTotal / total
            for (c in colW.indices) colW[c] *= scale
        } else if (total > fallbackPts && total > 0) {
            val scale = fallbackPts / total
            for (c in colW.indices) colW[c] *= scale
        }
        return colW.map { DCLength(it) }
    }

    /**
     * The width a table's columns should fill: its declared width in points (a percentage
     * resolves against [availPts]), or null when no width is declared.
     */
    private fun tableWidthTargetPts(element: Element, inherited: ComputedStyle, availPts: Double): Double? {
        val explicit = resolvedWidth(element, inherited) ?: return null
        val (len, pct) = explicit
        // A percentage resolves against the available width. For example, 50% of 468 gives 234
        // points.
        return if (pct) len.points / 100.0 * availPts else len.points
    }

    /** Approximate rendered width (points) of a cell: its longest text line at ~[avgCharWidthPts] per
     *  char plus [cellPaddingPts], or a nested table's own estimate, whichever is wider. */
    private fun estimateCellWidthPts(cell: DCCell): Double {
        var maxChars = 0
        var nestedWidth = 0.0
        for (block in cell.blocks) when (block) {
            is DCParagraph -> maxChars = maxOf(maxChars, block.inlines.filterIsInstance<DCRun>().sumOf { it.text.length })
            is DCTable -> nestedWidth = maxOf(nestedWidth, estimateColumnWidths(block, pageContentWidthPts)?.sumOf { it.points } ?: 0.0)
        }
        // Example: 10 characters gives 10 × 5.5 + 12 = 67 points.
        return maxOf(maxChars * avgCharWidthPts + cellPaddingPts, nestedWidth + cellPaddingPts)
    }

    /** Walks `<tr>` children and appends a [DCRow]. Detects `<th>` vs `<td>`. */
    private fun processTableRow(
        trElement: Element,
        inherited: ComputedStyle,
        depth: Int,
        inThead: Boolean = false,
        activeRowSpans: MutableMap<DCCell, Int>,
        tableWidthPts: Double
    ): DCRow {
        val dcRow = DCRow()
        val rowStyle = resolver.resolve(trElement, inherited)
        applyRowStyling(trElement, dcRow)

        // First pass: the logical width of the grid, used to split the table's budget across cells.
        var totalSlots = 0
        for (child in trElement.childNodes()) {
            // Hidden cells are left out of the slot count too, so the visible cells share the
            // whole budget.
            if (child is Element && (child.normalName() == "td" || child.normalName() == "th") && !isDisplayNoneCell(child)) {
                // A missing, non-numeric or zero colspan counts as one slot.
                val span = child.attr("colspan").toIntOrNull() ?: 1
                totalSlots += span.coerceAtLeast(1)
            }
        }
        if (totalSlots <= 0) totalSlots = 1

        var sawHeader = false
        var sawTd = false
        for (cellNode in trElement.childNodes()) {
            if (cellNode !is Element) continue

            // A hidden cell must not become a cell.
            if ((cellNode.normalName() == "td" || cellNode.normalName() == "th") && isDisplayNoneCell(cellNode)) continue

            if (cellNode.normalName() == "th") sawHeader = true else if (cellNode.normalName() == "td") { sawTd = true }

            if (cellNode.normalName() != "td" && cellNode.normalName() != "th") continue

            // A spanned cell gets a proportional share of the table budget (and is itself an enclosing
            // cell budget for any nested table inside it).
            val span = (cellNode.attr("colspan").toIntOrNull() ?: 1).coerceAtLeast(1)
            // Example: in a 468pt table whose row has one colspan=2 cell and two single cells (4
            // slots), the spanned cell gets 234pt.
            val cellWidthPts = tableWidthPts * span / totalSlots
            val cell = processTableCell(cellNode, rowStyle, depth, inThead, activeRowSpans, cellWidthPts)
            dcRow.add(cell)
        }

        // A row is a header row when the caller marks it as one, OR when every parsed cell is <th>.
        if (inThead || (sawHeader && !sawTd)) dcRow.style.isHeader(true)

        // Paint the row background onto each cell that declares no own fill.
        val rowFill = dcColorFromCss(rowStyle.get("background-color"))
        if (rowFill != null && rowFill.a > 0) {
            // Only cells without their own shading take the row colour; a transparent row colour
            // is ignored.
            for (cell in dcRow.cells) if (cell.style.shading() == null) cell.style.shading(DCShading(rowFill))
        }
        return dcRow
    }

    /** 
     * Walks a `<td>` / `<th>` and appends a [DCCell] with paragraphs of content. */
    private fun processTableCell(
        tdElement: Element,
        rowStyle: ComputedStyle,
        depth: Int,
        inThead: Boolean = false,
        activeRowSpans: MutableMap<DCCell, Int>,
        cellContentWidthPts: Double,
    ): DCCell {
        val dcCell = DCCell()
        val cellStyle = resolver.resolve(tdElement, rowStyle)
        val cellSink = BlockSink(dcCell)
        // Seed the cell sink with the cell's paragraph style and its `align` attribute.
        val cellParaStyle = styleMapper.mapParagraph(cellStyle)
         val alignAttr = tdElement.attr("align").trim().lowercase(Locale.ROOT)
        if (alignAttr.isNotEmpty()) {
            // An explicit align attribute overrides the CSS alignment. Any value other than
            // center, right or end, such as "left" or "justify", maps to START.
            val alignment = when (alignAttr) {
                "center" -> DCAlignment.CENTER
                "right", "end" -> DCAlignment.END
                else -> DCAlignment.START
            }
            cellParaStyle.alignment(alignment)
        }
        cellSink.blockParagraphStyle = cellParaStyle
        // Nested tables inside this cell clamp against this cell's width.
        val outerCellWidth = enclosingCellWidthPts
        // A nested table inside this cell sizes against this cell's width. The outer value is
        // restored right after, so later siblings see the enclosing budget again.
        enclosingCellWidthPts = cellContentWidthPts
        walkChildren(tdElement, cellStyle, cellSink, depth + 1)
        enclosingCellWidthPts = outerCellWidth
        cellSink.finishInline()
        applyCellStyling(tdElement, cellStyle, dcCell, inThead)

        // Register the vertical merge: a rowspan>1 cell covers this row AND the next (rowspan-1) rows.
        val rowSpan = tdElement.attr("rowspan").toIntOrNull() ?: 1
        // Only a rowspan above 1 is registered. A missing, zero or non-numeric value leaves the
        // cell unmerged.
        if (rowSpan > 1) activeRowSpans[dcCell] = rowSpan
        return dcCell
    }

    private fun processCodeBlock(preElement: Element, inherited: ComputedStyle, sink: BlockSink) {
        val dcCodeBlock = DCCodeBlock()
        dcCodeBlock.language = extractCodeLanguage(preElement)
        val text = preElement.text()
        val codeParagraphStyle = DCParagraphStyle()
        val outerCodeStyle = styleMapper.mapText(inherited)
        val lines = text.split("\n")

        lines.forEach { line ->
            val paragraph = DCParagraph(codeParagraphStyle.copy())
            // Empty lines still get their own paragraph, so blank lines inside the code keep their
            // place.
            if (line.isNotEmpty()) {
                paragraph.add(DCRun(line, outerCodeStyle))
            }
            dcCodeBlock.add(paragraph)
        }
        if (dcCodeBlock.paragraphs.isNotEmpty()) {
            sink.appendBlock(dcCodeBlock)
        }
    }

    private fun isTocContainer(element: Element): Boolean {
        val tag = element.normalName()
        if (tag !in HtmlImportConstants.TOC_CONTAINER_TAGS) return false
        // Any class token containing a configured marker.
        val classAttr = element.attr("class").lowercase(Locale.ROOT)
        if (classAttr.isNotEmpty()) {
            for (token in classAttr.split(Regex("\\s+"))) {
                if (token.isEmpty()) continue
                for (marker in HtmlImportConstants.TOC_CLASS_MARKERS) {
                    // This is a substring match on each class token, so a token that merely
                    // contains a marker also qualifies. id and role must match exactly after
                    // lowercasing.
                    if (token.contains(marker)) return true
                }
            }
        }
        val id = element.attr("id").lowercase(Locale.ROOT).trim()
        if (id in HtmlImportConstants.TOC_ID_MARKERS) return true
        val role = element.attr("role").lowercase(Locale.ROOT).trim()
        if (role in HtmlImportConstants.TOC_ROLES) return true
        return false
    }

    /**
     * Identifies a `<p>` carrying an MsoToc1–MsoToc9 class token, so `MsoTocHeading` (a different
     * Word style) is not matched.
     */
    private fun isMsoTocParagraph(element: Element): Boolean = msoTocLevel(element) != null

    /**
     * The MsoTOC outline level (1..9) of a `<p>` msoToc{1..9} paragraph, or null when it is not one.
     * Returns the digit so the TOC's depth can be taken as the deepest level it references.
     */
    private fun msoTocLevel(element: Element): Int? {
        if (element.normalName() != "p") return null
        val classAttr = element.attr("class").lowercase(Locale.ROOT)
        for (token in classAttr.split(Regex("\\s+"))) {
            if (!token.startsWith("msotoc")) continue
            val digit = token.removePrefix("msotoc")
            // Only one digit from 1 to 9 is accepted, so "msotoc10" and "msotocheading" give null.
            // The class is lowercased first, so "MsoToc2" gives 2.
            if (digit.length == 1 && digit[0] in '1'..'9') return digit[0] - '0'
        }
        return null
    }

    /**
     * A recognised TOC container → a [DCToc] (levels up to 3) holding its walked content.
     * Empty containers are dropped. */
    private fun processTocBlock(element: Element, inherited: ComputedStyle, sink: BlockSink, depth: Int) {
        val toc = DCToc()

        // A container TOC always spans levels 1–3, whatever its entries reference.
        toc.toLevel = 3

        val tocSink = BlockSink(toc)
        tocSink.blockParagraphStyle = styleMapper.mapParagraph(inherited)
        walkChildren(element, inherited, tocSink, depth + 1)
        tocSink.finishInline()
        if (toc.blocks.isNotEmpty()) {
            dcDocument.hasTocOrTof = true
            sink.appendBlock(toc)
        }
    }

    private fun processHeaderOrFooter(element: Element, inherited: ComputedStyle, depth: Int, isHeader: Boolean) {
        val headerFooterId = getRandomString(10)
        val headerFooterInstance: DCCompositeNode
        if (isHeader) {
            val dcHeader = DCHeader(headerFooterId)
            dcHeader.type = DCHeaderFooterType.DEFAULT
            dcDocument.headers.add(dcHeader)
            headerFooterInstance = dcHeader
            headerRegistered = true
        } else {
            val dcFooter = DCFooter(headerFooterId)
            dcFooter.type = DCHeaderFooterType.DEFAULT
            dcDocument.footers.add(dcFooter)
            headerFooterInstance = dcFooter
            footerRegistered = true
        }
        val headerFooterSink = BlockSink(headerFooterInstance)
        headerFooterSink.blockParagraphStyle = styleMapper.mapParagraph(inherited)
        walkChildren(element, inherited, headerFooterSink, depth + 1)
        headerFooterSink.finishInline()
        // The header or footer is registered even when the document has no section; only the
        // reference on the section is skipped.
        val firstSection = dcDocument.sections.firstOrNull() ?: return

        if (isHeader) firstSection.style.headerRefDefault(headerFooterId)
        else firstSection.style.footerRefDefault(headerFooterId)
    }

    /**
     * `<blockquote>` → [DCBlockQuote] wrapping the recursively-walked children, which walk into
     * the quote's `blocks` list via a nested BlockSink. Empty quotes are dropped.
     */
    private fun processBlockQuote(blockquoteElement: Element, inherited: ComputedStyle, sink: BlockSink, depth: Int) {
        val blockQuote = DCBlockQuote()

        val blockquoteStyle = resolver.resolve(blockquoteElement, inherited)

        val quoteSink = BlockSink(blockQuote)
        quoteSink.blockParagraphStyle = styleMapper.mapParagraph(blockquoteStyle)
        walkChildren(blockquoteElement, blockquoteStyle, quoteSink, depth + 1)
        quoteSink.finishInline()
        if (blockQuote.blocks.isNotEmpty()) {
            sink.appendBlock(blockQuote)
        }
    }

    /**
     * `div.zw-textbox-div` → [DCTextBox]: size, rotation, stroke, fill and opacity come from the
     * inline style of its `zw-textbox-content` child, and the content of the innermost container
     * (`zw-textbox-align`, else the content div, else the element) is walked into the box.
     */
    private fun processTextBox(element: Element, inherited: ComputedStyle, sink: BlockSink, depth: Int) {
        val textBox = DCTextBox()

        val contentDiv = directChildByClass(element, "zw-textbox-content")
        val contentStyle = contentDiv?.attr("style").orEmpty()

        val widthPts = cssDeclarationValue(contentStyle, "width")?.let { parsePixelDimension(it) }
        val heightPts = cssDeclarationValue(contentStyle, "height")?.let { parsePixelDimension(it) }
        // A size is set only when both width and height are present.
        if (widthPts != null  && heightPts != null) textBox.style.size(DCSize(DCLength(widthPts), DCLength(heightPts)))

        cssDeclarationValue(contentStyle, "transform")
            ?.let { parseCssRotateDegrees(it) }?.takeIf { it != 0 }
            ?.let { textBox.style.rotation(it) }
        textBoxStroke(contentStyle)?.let { textBox.style.stroke(it) }
        textBoxFill(contentStyle)?.let { textBox.style.fill(it) }

        // An opacity below 1 becomes a percentage on the box.
        cssDeclarationValue(contentStyle, "opacity")?.trim()?.toDoubleOrNull()?.let { alpha ->
            if (alpha in 0.0..1.0 && alpha < 1.0) textBox.style.opacity((alpha * 100 + 0.5).toInt())
        }

        // Content is walked from the innermost of zw-textbox-align, the content div, or the
        // element itself, whichever exists first.
        val innerContainer = contentDiv?.let { directChildByClass(it, "zw-textbox-align") } ?: contentDiv ?: element
        val innerStyle = resolver.resolve(innerContainer, inherited)

        val boxSink = BlockSink(textBox)
        boxSink.blockParagraphStyle = styleMapper.mapParagraph(innerStyle)
        walkChildren(innerContainer, innerStyle, boxSink, depth + 1)
        boxSink.finishInline()
        sink.appendInlineNode(textBox)
    }

    /** The first child element of [element] carrying the class [cssClass], or null. */
    private fun directChildByClass(element: Element, cssClass: String): Element? =
        element.children().firstOrNull { hasCssClass(it, cssClass) }

    private fun hasCssClass(element: Element, cssClass: String): Boolean =
        element.attr("class").split(Regex("\\s+")).any { it == cssClass }

    /** The `border-top` (or `border`) declaration of [contentStyle] as a [DCStroke]: width, dash
     * style and colour. Null for `none`, or when neither a width nor a colour is given. */
    private fun textBoxStroke(contentStyle: String): DCStroke? {
        val borderValue = cssDeclarationValue(contentStyle, "border-top")
            ?: cssDeclarationValue(contentStyle, "border")
            ?: return null
        // "none" anywhere in the declaration removes the stroke, even when a width or colour is
        // also given.
        if (borderValue.contains("none", ignoreCase = true)) return null
        // The width is the first number that has a unit. A bare number without a unit does not
        // count.
        val width = Regex("""([\d.]+)\s*(px|pt|in|cm|mm)""", RegexOption.IGNORE_CASE)
            .find(borderValue)?.value?.let { parsePixelDimension(it) }?.let { DCLength(it) }
        val dashStyle = when {
            borderValue.contains("dashed", ignoreCase = true) -> DCDashStyle.DASH
            borderValue.contains("dotted", ignoreCase = true) -> DCDashStyle.DOT
            else -> DCDashStyle.SOLID
        }

        val color = Regex("""rgba?\([^)]*\)|#[0-9a-fA-F]{3,8}""")
            .find(borderValue)?.value?.let { cssColorStringToDc(it) }
        return if (width != null || color != null) {
            DCStroke(width, color, dashStyle)
        } else null
    }

    /** The box fill from [contentStyle]: a resolvable `background-image` URL as an image fill,
     * else a visible `background-color` as a solid fill, else null. */
    private fun textBoxFill(contentStyle: String): DCShapeFill? {
        cssDeclarationValue(contentStyle, "background-image")?.let { backgroundImage ->
            cssUrlTarget(backgroundImage)?.let { imageUrl ->
                resolveImageToDcImage(imageUrl)?.mediaId?.let {
                    return DCShapeFill(DCShapeFillType.IMAGE, imageMediaId = it)
                }
            }
        }
        val backgroundColor = cssDeclarationValue(contentStyle, "background-color")
        return backgroundColor?.let { cssColorStringToDc(it) }
            ?.takeIf { it.a > 0 }
            ?.let { DCShapeFill.solid(it) }
    }

    private fun cssColorStringToDc(raw: String): DCColor? = dcColorFromCss(CssValueParser().parse(raw))

    private fun cssUrlTarget(raw: String): String? =
        Regex("""url\(\s*['"]?([^'")]+)['"]?\s*\)""", RegexOption.IGNORE_CASE)
            .find(raw)?.groupValues?.get(1)?.trim()?.takeIf { it.isNotEmpty() }


    /** Resolves an image source to an embedded [DCImage] (data URI or ZIP entry) that has a
     * mediaId; public URLs and unresolvable paths give null. */
    private fun resolveImageToDcImage(src: String): DCImage? =
        when (val parsed = classifyImageUrl(src)) {
            is ImageUrl.DataUri -> createDataUriImage(src)
            is ImageUrl.RelativePath -> if (extractedImages.isNotEmpty())
                zipHandler.resolveImagePathInZip(parsed.path, zipHandler.htmlLocation)
                    ?.let { createEmbeddedImage(parsed.path, it) }
            else null
            is ImageUrl.PublicUrl -> null
        }?.takeIf { it.mediaId != null }

    /**
     * Creates an embedded DCImage with a new media ID in the document's media store.
     */
    private fun createEmbeddedImage(imagePath: String, imageBytes: ByteArray): DCImage {
        // A path without a '.' yields the whole path, which then falls through to the byte checks.
        val imageFormat = imagePath.substringAfterLast(".").lowercase(Locale.ROOT)
        val imageExtension = when {
            // A known extension decides the format; the byte checks only run when the path does
            // not name one.
            imageFormat in listOf("jpg", "jpeg") -> "jpg"
            imageFormat in listOf("png", "gif", "bmp", "tiff", "tif", "svg", "webp") -> imageFormat
            // Fallback: detect from magic bytes in the image data
            imageBytes.size >= 4 && imageBytes[0] == (-119).toByte() && imageBytes[1] == 80.toByte() &&
                    imageBytes[2] == 78.toByte() && imageBytes[3] == 71.toByte() -> "png" // PNG magic: 89 50 4E 47
            imageBytes.size >= 3 && imageBytes[0] == (-1).toByte() && imageBytes[1] == (-40).toByte() &&
                    imageBytes[2] == (-1).toByte() -> "jpg" // JPEG magic: FF D8 FF
            imageBytes.size >= 3 && imageBytes[0] == 71.toByte() && imageBytes[1] == 73.toByte() &&
                    imageBytes[2] == 70.toByte() -> "gif" // GIF magic: 47 49 46
            imageBytes.size >= 2 && imageBytes[0] == 66.toByte() && imageBytes[1] == 77.toByte() -> "bmp" // BMP magic: 42 4D
            else -> "png" // Default fallback
        }

        return try {
            imageMediaIdCounter++
            val mediaId = "img_$imageMediaIdCounter"
            val image = DCImage(dcDocument.media, imageBytes, mediaId, imageExtension)
            image
        } catch (e: Exception) {
            logWarning("Failed to create embedded image: ${e.message}")
            DCImage(imagePath)
        }
    }

    /**
     * Creates an embedded DCImage from a data URI (e.g., data:image/jpeg;base64,...)
     */
    private fun createDataUriImage(dataUri: String): DCImage {
        try {
            val dataStart = dataUri.indexOf(',')
            if (dataStart < 0) {
                return DCImage(dataUri)
            }
            // The meta part sits between the five-character "data:" prefix and the first comma.
            // For "data:image/svg+xml;base64,AAAA", meta is "image/svg+xml;base64", the MIME type
            // is "image/svg+xml" and the extension resolves to svg.
            val meta = dataUri.substring(5, dataStart)
            val payload = dataUri.substring(dataStart + 1)
            // An empty meta, or one that starts with ';', defaults the MIME type to image/png.
            val mimeType = if (meta.isEmpty()) "image/png" else {
                val mt = meta.substringBefore(';')
                if (mt.isNotEmpty()) mt else "image/png"
            }
            // This is a substring check on the whole meta, not an exact ";base64" parameter match.
            val isBase64 = meta.contains("base64")
            val imageBytes = if (isBase64) {
                try {
                    decodeBase64(payload)
                } catch (e: Exception) {
                    logWarning("Failed to decode base64 data URI: ${e.message}")
                    return DCImage(dataUri)
                }
            } else {
                // A non-base64 payload (e.g. inline SVG markup) is taken as UTF-8 text.
                payload.encodeToByteArray()
            }
            // An empty decoded payload is not embedded and falls back to a URL reference.
            if (imageBytes.isEmpty()) {
                return DCImage(dataUri)
            }
            // The first match wins, in this order. An unknown or non-image MIME type is embedded
            // with the png extension.
            val imageExtension = when {
                mimeType.contains("png") -> "png"
                mimeType.contains("jpeg") || mimeType.contains("jpg") -> "jpg"
                mimeType.contains("gif") -> "gif"
                mimeType.contains("bmp") -> "bmp"
                mimeType.contains("svg") -> "svg"
                mimeType.contains("webp") -> "webp"
                else -> "png"
            }
            // Rasterize SVG data to PNG; when that yields nothing the raw bytes are embedded below.
            // 0,0 ⇒ renderer uses the SVG's intrinsic size.
            if (imageExtension == "svg") {
                // A non-base64 payload still holds its percent escapes, so it is decoded here
                // before rasterizing. Base64 bytes are already the markup.
                val svgText = if (isBase64) imageBytes.decodeToString() else percentDecode(payload)
                val png = svgToPng(svgText, 0, 0)
                if (png.isNotEmpty()) {
                    embeddedImageFromBytes(png, "png")?.let { return it }
                }
            }
            return try {
                // Data-URI media share the same counter as ZIP images but use the data_uri_
                // prefix, so the two kinds of id never collide. The counter is bumped before the
                // constructor runs, so a failed attempt still uses up a number.
                imageMediaIdCounter++
                val mediaId = "data_uri_$imageMediaIdCounter"
                val image = DCImage(dcDocument.media, imageBytes, mediaId, imageExtension)
                image
            } catch (e: Exception) {
                logWarning("Failed to create data URI image: ${e.message}")
                DCImage(dataUri)
            }
        } catch (e: Exception) {
            logWarning("Failed to process data URI: ${e.message}")
            return DCImage(dataUri)
        }
    }



    private fun logWarning(msg: String) {
        warnings.add(msg)
    }

    /**
     * Decodes a base64 string to a byte array.
     */
    private fun decodeBase64(input: String): ByteArray {
        val base64Chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/="
        // Whitespace is removed first so that line-wrapped base64 payloads still fall into groups
        // of four.
        val cleanInput = input.filter { !it.isWhitespace() }

        val result = mutableListOf<Byte>()
        // Decodes four characters at a time. '=' sits at index 64 of the alphabet, so padding
        // still gives a non-negative index, and the '=' checks below keep padding from producing
        // bytes. A short final group is filled out with '='. Worked example: "TWE=" gives indices
        // 19, 22, 4 and 64, so the first byte is (19 shl 2) or (22 shr 4) = 77 and the second is
        // ((22 and 0xF) shl 4) or (4 shr 2) = 97. The third byte is skipped because the fourth
        // character is '='.
        for (i in cleanInput.indices step 4) {
            val c1 = base64Chars.indexOf(cleanInput.getOrElse(i) { '=' })
            val c2 = base64Chars.indexOf(cleanInput.getOrElse(i + 1) { '=' })
            val c3 = base64Chars.indexOf(cleanInput.getOrElse(i + 2) { '=' })
            val c4 = base64Chars.indexOf(cleanInput.getOrElse(i + 3) { '=' })

            // A character outside the alphabet gives index -1, and any byte that depends on it is
            // left out. Later bytes are still emitted.
            if (c1 >= 0 && c2 >= 0) {
                // The shifted values can exceed 127. toByte keeps the low eight bits, so 240
                // becomes -16 as a signed Byte.
                result.add(((c1 shl 2) or (c2 shr 4)).toByte())
            }
            // The second byte needs a real third character. With "xx==" only the first byte comes
            // out.
            if (c2 >= 0 && c3 >= 0 && cleanInput.getOrNull(i + 2) != '=') {
                result.add((((c2 and 0xF) shl 4) or (c3 shr 2)).toByte())
            }
            if (c3 >= 0 && c4 >= 0 && cleanInput.getOrNull(i + 3) != '=') {
                result.add((((c3 and 0x3) shl 6) or c4).toByte())
            }
        }
        return result.toByteArray()
    }


    /**
     * Creates a new `DCAbstractList` (`htmlabsN`) with one level and registers a list instance
     * (`N`) for it, N being a running counter.
     * Used when processing `<ul>` or `<ol>`.
     */
    private fun synthesizeListInstance(marker: ListMarkerResolution, writeStartCounter: Int? = null): Pair<String, DCAbstractList> {
        listInstanceCounter++
        val instanceId = listInstanceCounter
        // For example, the first list gets abstract "htmlabs1" and numId "1". Every top-level list
        // gets its own pair, while nested lists reuse their parent's.
        val abstractId = "htmlabs$instanceId"
        val numId= "$instanceId"

        val abstractListStyle = DCAbstractList(abstractId)
        abstractListStyle.levels.add(listLevel(0, marker.format, writeStartCounter))
        
        dcDocument.numbering.addAbstract(abstractListStyle).addInstance(DCListInstance(numId, abstractId))
        return Pair(numId, abstractListStyle)
    }

    /** One abstract list level: number format, optional start value, and a left indent that
     * grows by 36pt per level. */
    private fun listLevel(ilvl: Int, format: DCNumberFormat, startAt: Int? = null): DCListLevel {
        val level = DCListLevel(ilvl).numberFormat(format)
        if (startAt != null) level.startAt(startAt)

        // Sensible per-level indent so deeper levels visibly nest (marker left rises 36pt/level).
        level.paragraphStyle(
            DCParagraphStyle().indentLeft(DCLength((ilvl + 1) * 36.0))
        )
        return level
    }

    /**
     * Ensures a level exists in the abstract list for the given nesting depth. Called
     * when a nested `<ul>`/`<ol>` is encountered inside an `<li>`. Levels outside 0..8, or one
     * that already exists at [ilvl], are a no-op.
     */
    private fun ensureAbstractLevel(abstractList: DCAbstractList, ilvl: Int, format: DCNumberFormat) {
        // Levels deeper than 8 add no abstract level.
        if (ilvl !in 0..8) return
        val exists = abstractList.levels.any { it.ilvl() == ilvl }
        if (!exists) abstractList.levels.add(listLevel(ilvl, format))
    }

    /**
     * Per-level bullets for nested lists: by [nestListLevel] modulo 3 a bullet becomes a disc,
     * a circle or a square. Non-bullet formats are returned unchanged.
     */
    private fun bulletFormatForLevel(format: DCNumberFormat, nestListLevel: Int): DCNumberFormat {
        if (format != DCNumberFormat.BULLET) return format
        return when (nestListLevel % 3) {
            0 -> DCNumberFormat.BULLET
            1 -> DCNumberFormat.CIRCLE
            else -> DCNumberFormat.SQUARE
        }
    }

    private class ListMarkerResolution(val format: DCNumberFormat)

}

package com.zoho.writer.conversion.docImport

import com.zoho.writer.conversion.docImport.model.DocBookmark
import com.zoho.writer.conversion.docImport.model.DocField
import com.zoho.writer.conversion.docImport.model.DocFieldType
import com.zoho.writer.conversion.docImport.model.NoteKind
import com.zoho.writer.conversion.docImport.model.Sprm
import com.zoho.writer.conversion.docImport.parser.DocFieldScanner
import com.zoho.writer.conversion.docImport.parser.DocParser
import com.zoho.writer.conversion.docImport.parser.FormattingRun
import com.zoho.writer.conversion.docImport.propertyFillers.DocRunPropertyFiller
import com.zoho.writer.conversion.docImport.utils.SymbolFontMap
import com.zoho.writer.conversion.emfToPng
import com.zoho.writer.docTree.nodes.ZWContentSection
import com.zoho.writer.docTree.nodes.ZWDocument
import com.zoho.writer.docTree.nodes.ZWParagraph
import com.zoho.writer.docTree.nodes.ZWRoot
import com.zoho.writer.docTree.nodes.ZWText
import com.zoho.writer.docTree.nodes.ZWTocEnd
import com.zoho.writer.docTree.nodes.ZWTocStart
import com.zoho.writer.docTree.styles.TCStyle
import com.zoho.writer.docTree.styles.ZWDefaultTextStyle
import com.zoho.writer.docTree.styles.ZWFieldType
import com.zoho.writer.docTree.styles.ZWFontVariant
import com.zoho.writer.docTree.styles.ZWLinkTextStyle
import com.zoho.writer.docTree.styles.ZWLinkType
import com.zoho.writer.docTree.styles.ZWTextStyle
import com.zoho.writer.docTree.styles.ZWTocEndStyle
import com.zoho.writer.ds.ZWArrayList

internal class DocTextRunHandler(
    private val parser: DocParser,
    private val zwDocument: ZWDocument,
    private val conversion: DocToZdocConversion,
) {

    private class TextRunEmissionState {
        /**
         * Holds the emission state for one paragraph; a new one is made per paragraph, so no
         * hyperlink or skip state carries over.
         */
        val startedFields = mutableSetOf<Int>()
        val activeHyperlinks = mutableMapOf<Int, Pair<String, Int>>()
        var currentHyperlink: DocField? = null
        var currentLinkTypeValue = ZWLinkType.url.value
        var currentLinkUrl = ""
        var pos = 0
        val textBuffer = StringBuilder()
        var bufferStyle: ZWTextStyle? = null
        var bufferSprms: List<Sprm> = emptyList()
        var isFirstLinkText = false
        var skipResultField: DocField? = null
    }

    /**
     * Emits the paragraph's text nodes by one of three paths: field-aware, plain text when no run
     * overlaps, or per formatting run.
     */
    fun createTextRuns(
        zwPara: ZWParagraph,
        section: ZWRoot,
        paraText: String,
        paraStartCP: Int,
        characterRuns: List<FormattingRun>
    ) {
        // Close a field left open by an earlier paragraph: the first 0x15 here has no 0x13 before it.
        // Only a TOC field in a ZWContentSection root gets a ZWTocEnd node.
        if (conversion.fieldStack.isNotEmpty() && paraText.contains('\u0015')) {
            // A field left open by an earlier paragraph is closed here only when the first 0x15
            // has no 0x13 before it; otherwise that 0x15 belongs to a field that begins in this
            // paragraph.
            val firstEndMarkerPos = paraText.indexOf('\u0015')
            val hasBeginBeforeFirstEnd = paraText.substring(0, firstEndMarkerPos).contains('\u0013')
            if (!hasBeginBeforeFirstEnd) {
                // Pops the innermost open field, so nested fields that span paragraphs close in
                // reverse order of opening.
                val fieldEnded = conversion.fieldStack.removeLast()
                if (fieldEnded.type == DocFieldType.TOC && section is ZWContentSection) {
                    val tocStartIdx = section.children.indexOfFirst { it is ZWTocStart }
                    if (tocStartIdx >= 0) {
                        val tocStart = section.children[tocStartIdx] as ZWTocStart
                        val tocId = tocStart.style.id
                        val paraIdx = section.children.indexOf(zwPara)
                        if (paraIdx >= 0) {
                            section.children.insertAt(paraIdx, ZWTocEnd(0, 0, ZWTocEndStyle(tocId)))
                        }
                    }
                }
            }
        }

        // Try to detect fields in this paragraph text
        val fields = DocFieldScanner.enrichFormFieldData(DocFieldScanner.scanFields(paraText), paraStartCP, parser)

        // Find character runs that overlap with this paragraph
        val paraEndCP = paraStartCP + paraText.length
        // Runs use half-open CP ranges; a run ending exactly at paraStartCP does not overlap.
        val overlappingRuns = characterRuns.filter { it.cpStart < paraEndCP && it.cpEnd > paraStartCP }

        // When fields are present, the field-aware path handles the whole paragraph and the run
        // loop below is not used.
        if (fields.isNotEmpty()) {
            // Field-aware text run creation
            createFieldAwareTextRuns(zwPara, section, paraText, paraStartCP, overlappingRuns, fields)
        } else if (overlappingRuns.isEmpty()) {
            // No char runs at all: emit whole paragraph as plain text with comment ranges.
            emitTextSegmentWithAnchors(zwPara, paraText, paraStartCP, null, null)
            conversion.bookmarkHandler.emitBookmarkEndsAt(zwPara, paraStartCP + paraText.length)
        } else {
            var textPos = 0 // Position within paraText

            for (chpxRun in overlappingRuns) {
                // Clamp run boundaries to paragraph text bounds
                val runStartInPara = maxOf(0, chpxRun.cpStart - paraStartCP)
                // Runs can extend past the paragraph, so both ends are clamped. For example, with
                // paraStartCP 100, text length 10 and a run covering 95..103, the run maps to
                // 0..3.
                val runEndInPara = minOf(paraText.length, chpxRun.cpEnd - paraStartCP)

                // Emit any text before this run (shouldn't normally happen, but safety)
                if (textPos < runStartInPara) {
                    // Text not covered by any run is emitted without style or track-change
                    // actions.
                    emitTextSegmentWithAnchors(zwPara, paraText.substring(textPos, runStartInPara), paraStartCP + textPos, null, null)
                }

                if (runStartInPara < runEndInPara) {
                    val runText = paraText.substring(runStartInPara, runEndInPara)

                    // Null when the run carries no track-change sprms.
                    val tcStyles = conversion.trackChangeHandler.buildTrackChangeActions(chpxRun.sprms)

                    // Check for ANSI symbol font character (sprmCSymbol — 0x6A09)
                    val symbolSprm = chpxRun.sprms.find { it.opcode == 0x6A09 }

                    val effectiveText: String
                    val effectiveStyle: ZWTextStyle?
                    if (symbolSprm != null && symbolSprm.operand.size >= 4) {
                        val op = symbolSprm.operand
                        // Both operand values are little-endian 16-bit numbers: bytes 0x34 0x12
                        // give 0x1234.
                        val symFontIndex = (op[0].toInt() and 0xFF) or ((op[1].toInt() and 0xFF) shl 8)
                        val symCharCode = (op[2].toInt() and 0xFF) or ((op[3].toInt() and 0xFF) shl 8)
                        // Falls back to Symbol when the font index is unknown, which also enables
                        // Symbol code mapping.
                        val symFontName = parser.getFontName(symFontIndex) ?: "Symbol"
                        // Map PUA/Symbol codepoint to Unicode if targeting the Symbol font
                        val unicodeCodePoint = if (symFontName.equals("Symbol", ignoreCase = true))
                            SymbolFontMap.resolve(symCharCode) else symCharCode
                        // Repeats the symbol once per character of the run, so the output is as
                        // long as the run's CP span.
                        effectiveText = unicodeCodePoint.toChar().toString().repeat(runText.length)
                        val baseSym = buildRunTextStyle(chpxRun.sprms) ?: ZWTextStyle()
                        baseSym.ff = symFontName
                        effectiveStyle = baseSym
                    } else {
                        effectiveText = runText
                        effectiveStyle = buildRunTextStyle(chpxRun.sprms)
                    }

                    // Check for image (sprmCPicLocation — 0x6A03)
                    val dataStreamOffset = getImageOffset(chpxRun)

                    // An image is tried only when the run has both a picture offset and a 0x01
                    // placeholder; either one alone is emitted as text.
                    if (dataStreamOffset >= 0 && runText.contains('\u0001')) {
                        // Run has both image data offset AND 0x01 placeholder —
                        // treat as image run
                        val imageCreated = tryCreateImage(zwPara, dataStreamOffset, zwDocument)
                        if (!imageCreated) {
                            // Image extraction failed — emit text as fallback
                            emitTextSegmentWithAnchors(zwPara, effectiveText, paraStartCP + runStartInPara, effectiveStyle, tcStyles)
                        }
                    } else {
                        emitTextSegmentWithAnchors(zwPara, effectiveText, paraStartCP + runStartInPara, effectiveStyle, tcStyles)
                    }
                }

                // Uses maxOf so overlapping runs never move textPos backward and never re-emit
                // text.
                textPos = maxOf(textPos, runEndInPara)
            }

            // Emit any remaining text after all runs
            if (textPos < paraText.length) {
                // Text after the last run is emitted without style.
                emitTextSegmentWithAnchors(
                    zwPara,
                    paraText.substring(textPos),
                    paraStartCP + textPos,
                    null,
                    null
                )
            }

            // Emit bookmark ends at paragraph end boundary
            conversion.bookmarkHandler.emitBookmarkEndsAt(zwPara, paraStartCP + paraText.length)
        }
    }

    /**
     * Returns the data stream offset of the run's picture (sprmCPicLocation — 0x6A03), or -1 if there is none.
     * Picture bullet offsets are suppressed — those PICF data regions are bullet definitions,
     * not inline images.
     */
    private fun getImageOffset(chpxRun: FormattingRun): Int {
        val sprm = chpxRun.sprms.firstOrNull { it.opcode == 0x6A03 } ?: return -1
        val picLocation = sprm.operandInt
        // Offsets already used by picture bullets return -1, so those data regions never become
        // inline images.
        if (picLocation in conversion.pictureBulletConsumedOffsets) {
            return -1
        }
        return picLocation
    }

    /**
     * Tries to create an inline image from the extractor at the given data stream offset.
     * Handles both raster formats (PNG, JPEG, BMP) and metafile formats (WMF, EMF)
     * by converting metafiles to PNG via emfToPng.
     * Returns true if the image was successfully created, false otherwise.
     */
    private fun tryCreateImage(zwPara: ZWParagraph, dataStreamOffset: Int, zwDocument: ZWDocument): Boolean {
        // Returns false when no image extractor is available or no image is found at this offset.
        val extractor = parser.imageExtractor ?: return false
        val img = extractor.extractImageAt(dataStreamOffset) ?: return false

        val imgBytes: ByteArray
        val mimeType: String

        if (img.imageType in METAFILE_TYPES) {
            // Any conversion failure becomes an empty array, so one bad metafile returns false
            // instead of aborting the import.
            val pngBytes = try {
                emfToPng(img.imageBytes, img.imageType)
            } catch (e: Exception) {
                ByteArray(0)
            }
            if (pngBytes.isEmpty()) return false
            imgBytes = pngBytes
            mimeType = "png"
        } else if (img.imageType in INLINE_RASTER_TYPES) {
            imgBytes = img.imageBytes
            mimeType = img.imageType
        } else {
            // Any other image type is not embedded, and the caller decides the fallback.
            return false
        }

        // createImage takes height before width.
        val zwImage = zwPara.createImage(imgBytes, img.heightPx.toFloat(), img.widthPx.toFloat(), mimeType)
        // Apply the picture's pixel dimensions to the image style
        zwImage.style.wid = img.widthPx.toFloat()
        zwImage.style.ht = img.heightPx.toFloat()
        zwDocument.images.add(zwImage)
        return true
    }

    /**
     * Field-aware text run creation. Scans paragraph text for field markers
     * (0x13/0x14/0x15) and generates appropriate ZWField + ZWText nodes.
     */
    private fun createFieldAwareTextRuns(
        zwPara: ZWParagraph,
        section: ZWRoot,
        paraText: String,
        paraStartCP: Int,
        overlappingRuns: List<FormattingRun>,
        fields: List<DocField>
    ) {
        val state = TextRunEmissionState()

        // This loop ends because each call to emitFieldAwareChar advances state.pos by exactly
        // one.
        while (state.pos < paraText.length) {
            emitFieldAwareChar(state, zwPara, section, paraText, paraStartCP, overlappingRuns, fields)
        }

        // Flush any remaining text
        flushText(state, zwPara)

        // Emit any remaining bookmark ends at paragraph end
        conversion.bookmarkHandler.emitBookmarkEndsAt(zwPara, paraStartCP + paraText.length)
    }

    /**
     * Process the character at [state.pos] inside [createFieldAwareTextRuns].
     * Advances [state.pos] by one on every branch.
     */
    private fun emitFieldAwareChar(
        state: TextRunEmissionState,
        zwPara: ZWParagraph,
        section: ZWRoot,
        paraText: String,
        paraStartCP: Int,
        overlappingRuns: List<FormattingRun>,
        fields: List<DocField>
    ) {
        val pos = state.pos
        val ch = paraText[pos]
        val currentCP = paraStartCP + pos

        // Clear skip mode when leaving a result range
        if (state.skipResultField != null && pos == state.skipResultField!!.endIndex) {
            state.skipResultField = null
        }

        // Skip result-range positions if in skipResultField mode
        if (state.skipResultField != null) {
            val rr = state.skipResultField!!.resultRange!!
            // The result range is inclusive on both ends.
            if (pos in rr.first..rr.last) {
                state.pos++
                return
            }
        }

        // Comment range ends, then comment range starts, at this CP
        conversion.commentRangeEndToIds[currentCP]?.let { commentIds ->
            flushText(state, zwPara)
            commentIds.forEach { commentId ->
                zwPara.createFieldEnd(ZWFieldType.comment, commentId)
            }
        }
        conversion.commentRangeStartToIds[currentCP]?.let { commentIds ->
            flushText(state, zwPara)
            commentIds.forEach { commentId ->
                zwPara.createFieldStart(ZWFieldType.comment, commentId)
            }
        }

        // Check for bookmark starts at this CP
        conversion.bookmarkStartToEntries[currentCP]?.let { bookmarks ->
            flushText(state, zwPara)
            bookmarks.forEach { bk ->
                val bid = conversion.bookmarkIdsByName[bk.name] ?: return@forEach
                zwPara.createBookmarkStart(id = bid, name = bk.name)
            }
        }

        // Check for bookmark ends at this CP
        conversion.bookmarkEndToEntries[currentCP]?.let { bookmarks ->
            flushText(state, zwPara)
            bookmarks.forEach { bk ->
                val bid = conversion.bookmarkIdsByName[bk.name] ?: return@forEach
                zwPara.createBookmarkEnd(id = bid, name = bk.name)
            }
        }

        when {
            ch == '\u0013' -> { // Field begin
                flushText(state, zwPara)
                val field = findFieldAt(pos, fields)
                // startedFields is keyed by begin index, so a begin marker reached twice never
                // emits a second field start.
                if (field != null && field.beginIndex !in state.startedFields) {
                    state.startedFields.add(field.beginIndex)

                    val isInsideHyperlink = state.currentHyperlink != null
                    // PAGEREF/REF/NOTEREF get their own field nodes even inside HYPERLINK.
                    val isPageRefOrRef = field.type == DocFieldType.PAGEREF ||
                        field.type == DocFieldType.REF ||
                        field.type == DocFieldType.NOTEREF
                    val needsOwnNodeInsideHyperlink = isPageRefOrRef
                    val isRenderTimeAutoField = conversion.fieldHandler.isRenderTimeAutoField(field.type)
                    // Inside an open hyperlink, only PAGEREF, REF and NOTEREF get nodes; any other
                    // nested field's result text just continues as link text.
                    if (!isInsideHyperlink || needsOwnNodeInsideHyperlink) {
                        // Read character formatting from the field type marker (0x13) CP
                        val fieldBeginStyle = buildStyle(resolveChpxRun(pos, paraStartCP, overlappingRuns))
                        conversion.fieldHandler.emitFieldStart(zwPara, section, field, state.activeHyperlinks, fieldBeginStyle)
                        if (field.type == DocFieldType.HYPERLINK) {
                            enterHyperlink(state, field)
                        }
                        // The cached result is skipped only when the field has a separator and is
                        // complete; otherwise its text is emitted as normal.
                        if ((isPageRefOrRef || isRenderTimeAutoField || field.isFormField) && field.hasSeparator && field.isComplete) {
                            // Skip the cached result content of cross-reference,
                            // render-time and form fields.
                            state.skipResultField = field
                        }
                    }
                }
                state.pos++
            }
            // The separator only flushes; result text after it is emitted unless skip mode is
            // active.
            ch == '\u0014' -> { // Separator — field result follows; no node is emitted
                flushText(state, zwPara)
                state.pos++
            }
            ch == '\u0015' -> { // Field end
                flushText(state, zwPara)
                val field = findFieldEndingAt(pos, fields)
                if (field != null) {
                    // Fields nested inside an open hyperlink emit no end node, except PAGEREF/REF/NOTEREF,
                    // which got their own start node
                    val hasOwnNodeInsideHyperlink = field.type == DocFieldType.PAGEREF ||
                        field.type == DocFieldType.REF ||
                        field.type == DocFieldType.NOTEREF
                    val isNestedInHyperlink = state.currentHyperlink != null && field.beginIndex != state.currentHyperlink!!.beginIndex &&
                        !hasOwnNodeInsideHyperlink
                    if (!isNestedInHyperlink) {
                        conversion.fieldHandler.emitFieldEnd(zwPara, section, field, state.activeHyperlinks)
                        if (field.type == DocFieldType.HYPERLINK &&
                            state.currentHyperlink?.beginIndex == field.beginIndex) {
                            state.currentHyperlink = null
                        }
                    }
                }
                state.pos++
            }
            // Field instruction text suppression:
            // When inside a field instruction (between 0x13 marker and 0x14 separator,
            // or between 0x13 and 0x15 for fields without separator), skip the text
            // because it's the field instruction, not result content.
            DocFieldScanner.isInFieldInstruction(pos, fields) -> { // Inside field instruction — skip
                state.pos++
            }
            ch == '\t' -> {
                flushText(state, zwPara)
                // Tab
                zwPara.createTab()
                state.pos++
            }
            // With no run or no picture offset, the 0x01 character produces no output.
            ch == '\u0001' -> { // Embedded image marker in paragraph text
                flushText(state, zwPara)
                val chpxRun = resolveChpxRun(pos, paraStartCP, overlappingRuns)
                if (chpxRun != null) {
                    val dataStreamOffset = getImageOffset(chpxRun)
                    if (dataStreamOffset >= 0) {
                        tryCreateImage(zwPara, dataStreamOffset, zwDocument)
                    }
                }
                state.pos++
            }
            ch == '\u000B' -> { // Vertical tab (VT: line break)
                flushText(state, zwPara)
                zwPara.createLineBreak()
                state.pos++
            }
            ch == '\u0005' -> { // Annotation anchor inside text — skip (0x05 metadata).
                flushText(state, zwPara)
                state.pos++
            }
            // A 0x02 with no recorded note anchor at this CP is dropped.
            ch == '\u0002' -> { // Footnote/endnote anchor
                flushText(state, zwPara)
                conversion.noteAnchors[currentCP]?.let { (kind, noteId) ->
                    conversion.noteAnchorHandler.emitNoteAnchor(zwPara, kind, noteId)
                }
                state.pos++
            }
            else -> {
                val chpxRun = resolveChpxRun(pos, paraStartCP, overlappingRuns)
                val style = buildStyle(chpxRun)
                val charSprms = chpxRun?.sprms ?: emptyList()

                // Symbol font character (sprmCSymbol) — must be output alone
                // because it overrides text style with a specific font/character
                val symSprmField = charSprms.find { it.opcode == 0x6A09 }
                // A sprmCSymbol character is flushed on its own with its override style, so it
                // never merges with the text around it.
                if (symSprmField != null && symSprmField.operand.size >= 4) {
                    flushText(state, zwPara) // Flush before symbol
                    val op = symSprmField.operand
                    val symFontIdx = (op[0].toInt() and 0xFF) or ((op[1].toInt() and 0xFF) shl 8)
                    val symCode = (op[2].toInt() and 0xFF) or ((op[3].toInt() and 0xFF) shl 8)
                    val symFontName = parser.getFontName(symFontIdx) ?: "Symbol"
                    val resolvedCode = if (symFontName.equals("Symbol", ignoreCase = true))
                        SymbolFontMap.resolve(symCode) else symCode
                    val symbolStyle = (style ?: ZWTextStyle()).also { it.ff = symFontName }
                    // The code is 16 bits wide, so toChar() keeps it intact; for example 0x0041
                    // becomes 'A'.
                    state.textBuffer.append(resolvedCode.toChar())
                    flushText(state, zwPara, symbolStyle, charSprms)
                    state.pos++
                    return
                }

                // Inside hyperlink, don't split text at formatting boundaries —
                // only flush when hyperlink state changes (flushed at 0x13/0x15 transitions).
                if (state.currentHyperlink == null && state.textBuffer.isNotEmpty() && state.bufferStyle != style) {
                    flushText(state, zwPara)
                }

                // The buffer's style and sprms come from the first character appended after a
                // flush.
                if (state.textBuffer.isEmpty()) {
                    state.bufferStyle = style
                    state.bufferSprms = charSprms
                }
                state.textBuffer.append(ch)
                state.pos++
            }
        }
    }

    /** Find the FormattingRun that covers the given paragraph-relative position. */
    private fun resolveChpxRun(charPos: Int, paraStartCP: Int, overlappingRuns: List<FormattingRun>): FormattingRun? {
        val absoluteCP = paraStartCP + charPos
        return overlappingRuns.find { absoluteCP >= it.cpStart && absoluteCP < it.cpEnd }
    }

    /** Build a ZWTextStyle from a FormattingRun's SPRMs, or null if no run or no formatting. */
    private fun buildStyle(chpxRun: FormattingRun?): ZWTextStyle? {
        return chpxRun?.let { buildRunTextStyle(it.sprms) }
    }

    /** Flush accumulated text buffer as a text node with appropriate hyperlink wrapping.
     *  [overrideStyle]/[overrideSprms] take precedence over the buffer-level values
     *  (used for symbol font chars that need their own style). */
    private fun flushText(
        state: TextRunEmissionState,
        zwPara: ZWParagraph,
        overrideStyle: ZWTextStyle? = null,
        overrideSprms: List<Sprm>? = null
    ) {
        if (state.textBuffer.isEmpty()) return

        val effectiveStyle = overrideStyle ?: state.bufferStyle
        val effectiveSprms = overrideSprms ?: state.bufferSprms
        val cleanText = filterSpecialChars(state.textBuffer.toString())
        // Text made only of marker characters creates no node, but the buffer is still cleared.
        if (cleanText.isNotEmpty()) {
            val textNode = createCapsAwareText(zwPara, cleanText, effectiveStyle)
            if (state.currentHyperlink != null) {
                val linkStyle = ZWLinkTextStyle(lnktype = state.currentLinkTypeValue)
                // Only the first text node of a link carries the URL; later nodes keep just the
                // link type.
                if (state.isFirstLinkText) {
                    linkStyle.url = state.currentLinkUrl
                    state.isFirstLinkText = false
                }
                // Extract character style reference + overrides into link style
                if (effectiveSprms.isNotEmpty()) {
                    val (zwCharId, charOverrideSprms, csIdx) = extractCharStyleRef(effectiveSprms)
                    // Links to _Toc bookmarks never get a character style reference, though their
                    // override sprms still apply.
                    val isTocBookmarkLink = state.currentLinkUrl.startsWith("_Toc")
                    if (!isTocBookmarkLink && zwCharId != null) linkStyle.setCharStyle(zwCharId)
                    if (charOverrideSprms.isNotEmpty()) {
                        val csInfo = csIdx
                        // Toggle properties are resolved against the run's character style when it
                        // has one; otherwise they resolve to false.
                        val parentBoolFor: (Int) -> Boolean = csInfo?.let { idx ->
                            { sprmOpcode -> parser.styleSheet.resolveToggleCharProp(idx, sprmOpcode) }
                        } ?: { false }
                        applyCharacterSprms(charOverrideSprms, linkStyle, parentBoolFor)
                    }
                }
                textNode.style = linkStyle
            } else if (effectiveStyle != null) {
                textNode.style = effectiveStyle
            }

            // Apply track change actions
            val tcStyles = conversion.trackChangeHandler.buildTrackChangeActions(effectiveSprms)
            if (tcStyles != null) {
                // Track-change actions are set after the style is replaced, so they are not lost
                // when link or run style is assigned.
                textNode.style.tc = tcStyles
            }
        }
        state.textBuffer.clear()
    }

    /** Enter a HYPERLINK field — set up link state for subsequent text nodes. */
    private fun enterHyperlink(state: TextRunEmissionState, field: DocField) {
        val linkInfo = DocFieldScanner.parseHyperlinkInstruction(field.instruction)
        state.currentHyperlink = field
        state.currentLinkTypeValue = when {
            linkInfo.bookmark != null -> ZWLinkType.bookmark.value
            linkInfo.isEmail -> ZWLinkType.email.value
            else -> ZWLinkType.url.value
        }
        state.currentLinkUrl = linkInfo.bookmark ?: linkInfo.url
        state.isFirstLinkText = true
    }

    /** Find the field (searching nested fields too) whose begin marker is at [pos]. */
    private fun findFieldAt(pos: Int, fields: List<DocField>): DocField? {
        for (field in fields) {
            if (field.beginIndex == pos) return field
            val nested = findFieldAt(pos, field.nested)
            if (nested != null) return nested
        }
        return null
    }

    /** Find the field whose end marker is at [pos], preferring the innermost nested field. */
    private fun findFieldEndingAt(pos: Int, fields: List<DocField>): DocField? {
        for (field in fields) {
            val nested = findFieldEndingAt(pos, field.nested)
            if (nested != null) return nested
            // Nested fields are checked before their parent, so the innermost field ending at pos
            // wins.
            if (field.endIndex == pos) return field
        }
        return null
    }

    /**
     * Emit a text segment, interleaving comment ranges, annotation anchors, bookmarks
     * and note anchors that fall inside it, in CP order.
     */
    private fun emitTextSegmentWithAnchors(
        zwPara: ZWParagraph,
        text: String,
        segmentStartCP: Int,
        textStyle: ZWTextStyle?,
        tcActions: ZWArrayList<TCStyle>?
    ) {
        if (text.isEmpty()) return

        // kind: 0 comment start, 1 comment end, 2 annotation anchor,
        // 3 bookmark start, 4 bookmark end, 5 note anchor
        data class Event(
            val cp: Int,
            val kind: Int,
            val commentId: String?,
            val bookmark: DocBookmark?,
            val noteRef: Pair<NoteKind, String>? = null
        )

        val events = mutableListOf<Event>()
        val segmentEndCP = segmentStartCP + text.length

        for ((cp, ids) in conversion.commentRangeStartToIds) {
            // Only events with start ≤ cp < segment end are collected; a marker at the segment's
            // end CP belongs to the next segment.
            if (cp in segmentStartCP until segmentEndCP) {
                for (id in ids) events.add(Event(cp, 0, id, null))
            }
        }
        for ((cp, ids) in conversion.commentRangeEndToIds) {
            if (cp in segmentStartCP until segmentEndCP) {
                for (id in ids) events.add(Event(cp, 1, id, null))
            }
        }
        for (cp in conversion.annotationAnchorCPs) {
            if (cp in segmentStartCP until segmentEndCP) {
                events.add(Event(cp, 2, null, null))
            }
        }
        for ((cp, bms) in conversion.bookmarkStartToEntries) {
            if (cp in segmentStartCP until segmentEndCP) {
                for (bm in bms) events.add(Event(cp, 3, null, bm))
            }
        }
        for ((cp, bms) in conversion.bookmarkEndToEntries) {
            if (cp in segmentStartCP until segmentEndCP) {
                for (bm in bms) events.add(Event(cp, 4, null, bm))
            }
        }
        for ((cp, ref) in conversion.noteAnchors) {
            if (cp in segmentStartCP until segmentEndCP) {
                events.add(Event(cp, 5, null, null, ref))
            }
        }

        if (events.isEmpty()) {
            emitTextWithLineBreaks(zwPara, text, textStyle, tcActions)
            return
        }

        // Events at the same CP are sorted by kind: comment start, comment end, annotation,
        // bookmark start, bookmark end, note anchor.
        events.sortWith(compareBy({ it.cp }, { it.kind }))

        var pos = 0
        for (event in events) {
            // Example: with segmentStartCP 200 and an event at CP 205, five characters are emitted
            // before the event.
            val offsetInText = event.cp - segmentStartCP
            // Several events at one CP, or an event just after a skipped anchor, emit no empty
            // text.
            if (offsetInText > pos) {
                emitTextWithLineBreaks(zwPara, text.substring(pos, offsetInText), textStyle, tcActions)
                pos = offsetInText
            }
            when (event.kind) {
                0 -> zwPara.createFieldStart(ZWFieldType.comment, event.commentId!!)
                1 -> zwPara.createFieldEnd(ZWFieldType.comment, event.commentId!!)
                // Annotation anchor character is skipped
                2 -> pos = offsetInText + 1
                3 -> {
                    val bm = event.bookmark!!
                    conversion.bookmarkIdsByName[bm.name]?.let {
                        zwPara.createBookmarkStart(id = it, name = bm.name)
                    }
                }
                4 -> {
                    val bm = event.bookmark!!
                    conversion.bookmarkIdsByName[bm.name]?.let {
                        zwPara.createBookmarkEnd(id = it, name = bm.name)
                    }
                }
                5 -> {
                    val (kind, id) = event.noteRef!!
                    conversion.noteAnchorHandler.emitNoteAnchor(zwPara, kind, id)
                    // Note anchor character is replaced by the anchor node
                    pos = offsetInText + 1
                }
            }
        }

        if (pos < text.length) {
            emitTextWithLineBreaks(zwPara, text.substring(pos), textStyle, tcActions)
        }
    }

    /** Emit text, turning VT (0x0B) into line breaks and tabs into tab nodes. */
    private fun emitTextWithLineBreaks(
        zwPara: ZWParagraph,
        rawText: String,
        textStyle: ZWTextStyle?,
        tcActions: ZWArrayList<TCStyle>? = null
    ) {
        // Consecutive VT characters give empty segments, so each VT still produces its own line
        // break.
        val segments = rawText.split('\u000B')
        segments.forEachIndexed { idx, segment ->
            val clean = filterSpecialChars(segment)
            val tabPieces = clean.split('\t')
            tabPieces.forEachIndexed { tIdx, piece ->
                if (piece.isNotEmpty()) {
                    val textNode = createCapsAwareText(zwPara, piece, textStyle)
                    if (textStyle != null) {
                        textNode.style = textStyle
                    }
                    if (tcActions != null) {
                        textNode.style.tc = tcActions
                    }
                }
                // A tab node is emitted between tab pieces even when the pieces around it are
                // empty.
                if (tIdx < tabPieces.lastIndex) {
                    zwPara.createTab()
                }
            }
            if (idx < segments.lastIndex) {
                zwPara.createLineBreak()
            }
        }
    }

    private fun createCapsAwareText(zwPara: ZWParagraph, text: String, style: ZWTextStyle?): ZWText {
        val textNode = zwPara.createText(text)
        val effectiveFv = style?.fv ?: textNode.style.fv
        // The text is capitalised when its style's variant is allCaps or the paragraph is caps.
        if (effectiveFv == ZWFontVariant.allCaps.value || zwPara.isCaps()) {
            textNode.setCaps()
        }
        return textNode
    }

    private fun applyCharacterSprms(
        sprms: List<Sprm>,
        style: ZWDefaultTextStyle,
        parentBoolFor: (Int) -> Boolean = { false }
    ) {
        DocRunPropertyFiller.applyCharacterSprms(sprms, style, parser::getFontName, parentBoolFor)
    }

    /**
     * Extract character style reference and remaining non-style SPRMs.
     * Returns Triple(zwStyleId, remainingSprms, charStyleIndex).
     */
    private fun extractCharStyleRef(runSprms: List<Sprm>): Triple<String?, List<Sprm>, Int?> {
        // sprmCIstd (0x4A30)
        val csSprm = runSprms.firstOrNull { it.opcode == 0x4A30 }
            ?: return Triple(null, runSprms, null)
        // The sprmCIstd operand is read as an unsigned 16-bit style index.
        val charStyleChpxIdx = csSprm.operandUShort
        val zwStyleId = conversion.charStyleIndexToZwId[charStyleChpxIdx]
        // Remove sprmCIstd from remaining SPRMs
        val remaining = runSprms.filter { it.opcode != 0x4A30 }
        return Triple(zwStyleId, remaining, charStyleChpxIdx)
    }

    /** Build a ZWTextStyle from resolved CHPX SPRMs. Returns null if no notable formatting. */
    fun buildRunTextStyle(runSprms: List<Sprm>): ZWTextStyle? {
        val (zwCharId, overrideSprms, charStyleIdx) = extractCharStyleRef(runSprms)
        // Runs with no character style and no other sprms produce no style at all.
        if (zwCharId == null && overrideSprms.isEmpty()) return null

        val parentBoolFor: (Int) -> Boolean = charStyleIdx?.let { idx ->
            { sprmOpcode -> parser.styleSheet.resolveToggleCharProp(idx, sprmOpcode) }
        } ?: { false }

        val style = ZWTextStyle()
        if (zwCharId != null) style.setCharStyle(zwCharId)
        if (overrideSprms.isNotEmpty()) applyCharacterSprms(overrideSprms, style, parentBoolFor)
        // Return null when no formatting ended up on the style
        if (style == ZWTextStyle()) return null
        return style
    }

    /** Drop Word's special marker characters from text. */
    private fun filterSpecialChars(text: String): String = buildString(text.length) {
        // Removes Word's field, anchor and control markers; tabs and VT are kept so callers can
        // turn them into nodes.
        for (ch in text) {
            when (ch) {
                '\u0001', '\u0002', '\u0005', '\u0007', '\b', '\u000B', '\u000C',
                '\u000E', '\u0013', '\u0014', '\u0015', '\u001E', '\u001F' -> {}
                else -> append(ch)
            }
        }
    }

    companion object {
        private val INLINE_RASTER_TYPES = setOf("png", "jpeg", "bmp")
        private val METAFILE_TYPES = setOf("wmf", "emf")

        /** Drop Word's special marker characters from text. */
        fun filterSpecialChars(text: String): String = buildString(text.length) {
            for (ch in text) {
                when (ch) {
                    '\u0001', '\u0002', '\u0005', '\u0007', '\b', '\u000B', '\u000C',
                    '\u000E', '\u0013', '\u0014', '\u0015', '\u001E', '\u001F' -> {}
                    else -> append(ch)
                }
            }
        }
    }

}

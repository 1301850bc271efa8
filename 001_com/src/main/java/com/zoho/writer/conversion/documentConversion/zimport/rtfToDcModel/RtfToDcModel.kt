package com.zoho.writer.conversion.documentConversion.zimport.rtfToDcModel

import com.zoho.writer.conversion.ConversionConfig
import com.zoho.writer.conversion.ImportConstants
import com.zoho.writer.conversion.documentConversion.model.DCDocument
import com.zoho.writer.conversion.documentConversion.model.DCSection
import com.zoho.writer.conversion.documentConversion.model.base.DCCompositeNode
import com.zoho.writer.conversion.documentConversion.model.headerfooter.DCFooter
import com.zoho.writer.conversion.documentConversion.model.headerfooter.DCHeader
import com.zoho.writer.conversion.documentConversion.model.headerfooter.DCHeaderFooterType
import com.zoho.writer.conversion.documentConversion.model.style.DCParagraphStyle
import com.zoho.writer.conversion.documentConversion.model.style.DCStyle
import com.zoho.writer.conversion.documentConversion.model.style.DCStyleType
import com.zoho.writer.conversion.documentConversion.model.theme.DCTheme
import com.zoho.writer.conversion.documentConversion.model.value.DCColor
import com.zoho.writer.conversion.documentConversion.model.value.DCLength
import com.zoho.writer.conversion.documentConversion.model.value.DCLineSpacing
import com.zoho.writer.conversion.documentConversion.model.value.DCLineSpacingRule
import com.zoho.writer.conversion.documentConversion.rtf.RtfCodepage
import com.zoho.writer.conversion.documentConversion.zimport.rtfToDcModel.destinations.AnnotationDestination
import com.zoho.writer.conversion.documentConversion.zimport.rtfToDcModel.destinations.AtnAuthorDestination
import com.zoho.writer.conversion.documentConversion.zimport.rtfToDcModel.destinations.BackgroundDestination
import com.zoho.writer.conversion.documentConversion.zimport.rtfToDcModel.destinations.ColorTableDestination
import com.zoho.writer.conversion.documentConversion.zimport.rtfToDcModel.destinations.CommentRangeMarkerDestination
import com.zoho.writer.conversion.documentConversion.zimport.rtfToDcModel.destinations.ContentDestination
import com.zoho.writer.conversion.documentConversion.zimport.rtfToDcModel.destinations.FieldDestination
import com.zoho.writer.conversion.documentConversion.zimport.rtfToDcModel.destinations.FldInstDestination
import com.zoho.writer.conversion.documentConversion.zimport.rtfToDcModel.destinations.FontTableDestination
import com.zoho.writer.conversion.documentConversion.zimport.rtfToDcModel.destinations.FormFieldDestination
import com.zoho.writer.conversion.documentConversion.zimport.rtfToDcModel.destinations.IgnoreDestination
import com.zoho.writer.conversion.documentConversion.zimport.rtfToDcModel.destinations.ListDestination
import com.zoho.writer.conversion.documentConversion.zimport.rtfToDcModel.destinations.ListLevelDestination
import com.zoho.writer.conversion.documentConversion.zimport.rtfToDcModel.destinations.ListOverrideTableDestination
import com.zoho.writer.conversion.documentConversion.zimport.rtfToDcModel.destinations.ListPictureDestination
import com.zoho.writer.conversion.documentConversion.zimport.rtfToDcModel.destinations.ListTableDestination
import com.zoho.writer.conversion.documentConversion.zimport.rtfToDcModel.destinations.NestedTableDestination
import com.zoho.writer.conversion.documentConversion.zimport.rtfToDcModel.destinations.NoteDestination
import com.zoho.writer.conversion.documentConversion.zimport.rtfToDcModel.destinations.PictureDestination
import com.zoho.writer.conversion.documentConversion.zimport.rtfToDcModel.destinations.RevTableDestination
import com.zoho.writer.conversion.documentConversion.zimport.rtfToDcModel.destinations.RtfDestination
import com.zoho.writer.conversion.documentConversion.zimport.rtfToDcModel.destinations.ShapeDestination
import com.zoho.writer.conversion.documentConversion.zimport.rtfToDcModel.destinations.ShapePropertyDestination
import com.zoho.writer.conversion.documentConversion.zimport.rtfToDcModel.destinations.ShpInstDestination
import com.zoho.writer.conversion.documentConversion.zimport.rtfToDcModel.destinations.StylesheetDestination
import com.zoho.writer.conversion.documentConversion.zimport.rtfToDcModel.destinations.ThemeDataDestination
import com.zoho.writer.conversion.documentConversion.zimport.rtfToDcModel.propertyFillers.RtfCharPropertyFiller
import com.zoho.writer.conversion.documentConversion.zimport.rtfToDcModel.propertyFillers.RtfSectionPropertyFiller
import com.zoho.writer.conversion.exceptions.ConversionException
import com.zoho.writer.conversion.mswModel.word.theme.MSTheme
import com.zoho.writer.conversion.utils.ConvertUtil
import com.zoho.writer.conversion.utils.isSupportedFileSize
import com.zoho.writer.conversion.utils.toXmlString
import com.zoho.writer.conversion.utils.xmlConfig

import korlibs.io.file.std.VfsFileFromData
import korlibs.io.file.std.openAsZip

class RtfToDcModel(
    private val bytes: ByteArray,
    private val conversionConfig: ConversionConfig = ConversionConfig()
) {

    /**
     * The whole file as text, one byte → one char, so bytes in the high range
     * survive without a strict UTF-8 decode.
     */
    private val rtf: String = run {
        // Each char holds the byte's unsigned value. The `and 0xFF` turns a signed byte such as
        // -23 into 233 rather than a negative char.
        val sb = StringBuilder(bytes.size)
        for (b in bytes) sb.append((b.toInt() and 0xFF).toChar())
        sb.toString()
    }

    /** Active `\ansicpg` for hex bytes; 1252 until the rtf says otherwise.*/
    private var activeCodepage: Int = 1252

    private val document = DCDocument()

    /** Sections are kept in the order the file declares them. */
    private var section: DCSection = DCSection().also { document.add(it) }

    /**
     * Document-level section defaults, kept apart from the running section state so
     * that each `\sect` resets to these rather than to the last section.
     */
    private val docSectionDefaults = RtfSectionFormat()

    /**
     * Running section state: reset from `docSectionDefaults` at each `\sect` and applied to the
     * section being closed.
     */
    private val sectionFormat = RtfSectionFormat()

    /** One frame per open group. */
    private val stack = ArrayDeque<RtfFrame>()

    /** Fallback characters still to skip after a `\u` codepoint.*/
    private var unicodeSkip: Int = 0

    /** Font index set by the most recent `\deffN`; `\plain` resets the font to this. */
    private var defaultFontIndex: Int? = null

    /** Header/footer containers waiting to be attached to the current section.*/
    private val pendingHeaders = LinkedHashMap<DCHeaderFooterType, DCHeader>()
    /**
     * Keyed by type, so at most one pending footer per type.
     */
    private val pendingFooters = LinkedHashMap<DCHeaderFooterType, DCFooter>()

    /** Bumps for each header/footer found, so their IDs never collide.*/
    private var headerFooterOccurrence = 0

    /** `\facingp` was seen, so even-page headers/footers are active.*/
    private var sawFacingPages = false

    /**
     * Keyed by the `\fN` number.
     */
    internal val fontTable = linkedMapOf<Int, String>()

    /**
     * Position in the list is the `\cfN` index.
     */
    internal val colorTable = mutableListOf<DCColor?>()
    internal val listDefs = linkedMapOf<Int, RtfListDef>()
    /**
     * Maps a `\lsN` override index to the list id it points at.
     */
    internal val listOverrides = linkedMapOf<Int, Int>()

    /** Bullet IDs for every `\listpicture` defined inside `\listtable`. */
    internal val listPictureBullets = mutableListOf<String>()

    internal val revAuthors = mutableListOf<String>()
    private var imageCounter = 0
    private var footnoteCounter = 0
    private var endnoteCounter = 0

    /**
     * Author of the nearest preceding comment. `\atnauthor` shows up before
     * `\annotation` rather than inside it, so any comment that follows grabs this.
     */
    internal var pendingAnnotationAuthor: String? = null

    /** Ids of the opened and closed comment ranges, used to pair each `\annotation` with its range. */
    private val openCommentIds = mutableListOf<String>()
    /**
     * First-in, first-out: each `\annotation` takes the oldest unused closed id.
     */
    private val closedCommentIds = ArrayDeque<String>()
    private var commentOrphanSeq = 0

    /** Characters sent to content destinations, checked against the import limit.*/
    private var contentCharCount = 0

    fun validate() {
        // Checked first, so an empty file reports EMPTY_FILE rather than a format error.
        if (bytes.isEmpty()) {
            throw ConversionException(ConversionException.ErrorCode.EMPTY_FILE, "RTF file is empty")
        }
        // Checked before the signature, so an oversized file fails with the size error even when
        // it is not RTF.
        if (!isSupportedFileSize(bytes, 10.0)) {
            throw ConversionException(
                ConversionException.ErrorCode.MORE_THAN_MAX_SIZE,
                "Document size more than maximum allowed"
            )
        }
        // The file must start with the `{\rtf` signature, leading whitespace aside.
        if (!rtf.trimStart().startsWith("{\\rtf")) {
            throw ConversionException(
                ConversionException.ErrorCode.INVALID_FILE_FORMAT,
                "Not a valid RTF file — missing {\\rtf signature"
            )
        }
    }

    suspend fun build(): DCDocument {
        for (token in RtfTokenizer(rtf).tokenize()) {
            when (token) {
                RtfToken.GroupStart -> onGroupStart()
                RtfToken.GroupEnd -> onGroupEnd()
                is RtfToken.ControlWord -> onControlWord(token)
                is RtfToken.ControlSymbol -> {
                    // `\*` marks the following destination as ignorable if it is unknown.
                    if (token.symbol == '*' && stack.isNotEmpty()) cur().ignorableIfUnknown = true
                }
                is RtfToken.HexByte -> onHexByte(token)
                is RtfToken.BinaryData -> {
                    if (stack.isNotEmpty()) cur().dest.binary(token.bytes)
                }
                is RtfToken.Text -> onText(token)
            }
        }

        /*
         * Damaged RTFs can end with groups that never closed. Whatever is still on the
         * stack is closed this way so content that's already built doesn't vanish.
         */
        while (stack.isNotEmpty()) popAndClose()

        // The last section never sees a `\sect`. Its collected properties and headers/footers are
        // applied here, after every open group has been closed so its content is complete.
        sectionFormat.applyToStyle(section.style, ::resolveColor)
        promotePendingHeadersAndFooters()
        // Runs before the id remap because `resolveStyle(0)` looks the default style up by the RTF
        // index "0". Once built-in styles move to canonical ids, that lookup can come back null
        // and the fallbacks would apply.
        document.defaults.paragraphStyle(resolveDefaultParagraphStyle())
        // Styles parsed in `\stylesheet` carry their RTF style index as id. Bring the built-in
        // ones onto the generator's canonical ids so they merge instead of duplicating; their
        // `basedOn`/`next`/`linkedStyle` references are rewritten too.
        remapBuiltInStyleIds()
        return document
    }

    /**
     * Rewrite built-in style ids to the generator's canonical ids. A style whose lowercased
     * name is found in `CHARSTYLENAMEIDs` (character styles) or `PARASTYLENAMEIDs` (all
     * others) takes that id, otherwise it keeps its own.
     */
    private fun remapBuiltInStyleIds() {
        val cons = ImportConstants()
        val styles = document.styles.all
        if (styles.isEmpty()) return

        fun canonical(style: DCStyle): String {
            val name = style.name()?.lowercase()?.trim()
            val builtin = if (style.type() == DCStyleType.CHARACTER) {
                name?.let { cons.CHARSTYLENAMEIDs[it] }
            } else {
                name?.let { cons.PARASTYLENAMEIDs[it] }
            }
            return builtin ?: style.id()
        }

        // A `basedOn`, `next` or `linkedStyle` reference to an id that is not among the styles
        // maps to null.
        val remap = styles.associate { it.id() to canonical(it) }
        for (s in styles) {
            // Each style is rebuilt under its new id with all other fields copied, rather than
            // renamed in place.
            document.styles.add(
                DCStyle(remap.getValue(s.id()), s.type())
                    .name(s.name())
                    .basedOn(s.basedOn()?.let { remap[it] })
                    .next(s.next()?.let { remap[it] })
                    .linkedStyle(s.linkedStyle()?.let { remap[it] })
                    .isDefault(s.isDefault())
                    .uiPriority(s.uiPriority())
                    .isQuickFormat(s.isQuickFormat())
                    .isHidden(s.isHidden())
                    .paragraphStyle(s.paragraphStyle())
                    .textStyle(s.textStyle())
            )
        }
    }

    /**
     * The body's default para spacing and line height, read off the default paragraph
     * style (index 0) when it sets them.
     */
    private fun resolveDefaultParagraphStyle(): DCParagraphStyle {
        val defaultStyleParagraphStyle = resolveStyle(0)?.paragraphStyle()
        return DCParagraphStyle()
            .spaceAfter(defaultStyleParagraphStyle?.spaceAfter()?: DCLength(0.0))
            .lineSpacing(defaultStyleParagraphStyle?.lineSpacing()?: DCLineSpacing(DCLineSpacingRule.AUTO, 1.0))
    }

    // ── Stack handling ────────────────────────────────────────────────────────────

    private fun cur(): RtfFrame = stack.last()

    /**
     * Open a group. The first one targets the section body; nested ones inherit the
     * parent's format and destination unless the parent hands out a child destination.
     */
    private fun onGroupStart() {
        // The first group, normally the `{\rtf` one, starts from a blank format and writes into
        // the section current at that moment.
        if (stack.isEmpty()) {
            stack.addLast(RtfFrame(RtfFormat(), ContentDestination(
                section,
                styleResolver = ::resolveStyle,
                listInfoResolver = ::resolveListInfo,
                colorResolver = ::resolveColor,
                rejectUnsupportedFeature = ::rejectUnsupportedFeature
            )))
            return
        }
        val parent = cur()
        val child = parent.dest.childDestination()
        if (child != null) {
            // The parent destination hands this group its own child destination.
            stack.addLast(RtfFrame(parent.format.copy(), child, true))
        } else {
            stack.addLast(RtfFrame(parent.format.copy(), parent.dest))
        }
    }

    /** Close the innermost group, if any. */
    private suspend fun onGroupEnd() {
        if (stack.isNotEmpty()) popAndClose()
    }

    /**
     * Drop the top frame. If the frame below shares its destination, only the outer
     * formatting is restored; otherwise the destination is closed.
     */
    private suspend fun popAndClose() {
        val closed = stack.removeLast()
        // The check is by identity. A group that inherited its parent's destination, or was routed
        // back to it (`\shppict`, `\object`, unknown words), only re-sends the parent's format on
        // close. Only a group that got a destination of its own closes it.
        if (stack.isNotEmpty() && cur().dest === closed.dest) {
            applyFormatChange(cur())
        } else {
            closed.dest.close()
        }
    }

    // ── Keywords ────────────────────────────────────────────────────────────────

    private fun onControlWord(token: RtfToken.ControlWord) {
        // Control words outside any group are ignored.
        if (stack.isEmpty()) return
        val frame = cur()

        // These words are consumed here. They never reach routing, so they never seal the group's
        // destination.
        when (token.name) {
            "titlepg" -> {
                section.style.titlePage(true)
                return
            }
            "facingp" -> {
                sawFacingPages = true
                return
            }
            "ansicpg" -> {
                // A `\ansicpg` with no parameter falls back to 1252.
                activeCodepage = token.param ?: 1252
                return
            }
            "u" -> {
                // `\uN` is a signed 16-bit value; negative ones are shifted back into range.
                val cp = token.param ?: 0
                frame.dest.text(codePointToString(if (cp < 0) cp + 65_536 else cp))
                // Skip the fallback characters that follow, per the current `\uc`.
                unicodeSkip = frame.format.unicodeSkipCount
                return
            }
            "uc" -> {
                frame.format.unicodeSkipCount = token.param ?: 1
                return
            }
            "deff" -> {
                // Also the font that `\plain` falls back to.
                defaultFontIndex = token.param
                // The group's own font is set too, not only the `\plain` fallback.
                frame.format.fontIndex = token.param
                return
            }
            "sect" -> {
                flushSection()
                return
            }
        }

        // Section properties collect against the running section state.
        if (RtfSectionPropertyFiller.applyControlWord(
                token.name,
                token.param,
                sectionFormat,
                docSectionDefaults,
                ::resolveColor
            )
        ) return

        // Character properties update the frame's format and are pushed to the destination;
        // `\f` also goes on to routing.
        if (RtfCharPropertyFiller.applyControlWord(token.name, token.param, frame.format)) {
            // If no `\deff` has been seen, `\plain` leaves the font unset.
            if (token.name == "plain") frame.format.fontIndex = defaultFontIndex
            applyFormatChange(frame)
            // After a character property, `\f` is the only word that continues to routing. So a
            // font table entry such as `{\f0 ...}` still seals its group and reaches the font
            // table destination.
            if (token.name != "f") return
        }

        /*
         * The first remaining control word in a group decides its destination;
         * every control word is then passed on to that destination.
         */
        if (!frame.sealed) {
            // Routing happens at most once per group. Character and section properties return
            // earlier and do not seal, so in `{\b\footnote ...}` the group is routed by
            // `\footnote`, not `\b`.
            frame.dest = route(token.name, frame.ignorableIfUnknown, frame.dest)
            frame.sealed = true
        }
        // The routing word itself is passed on as well, after the destination has been chosen.
        frame.dest.controlWord(token.name, token.param)
    }

    private fun applyFormatChange(frame: RtfFrame) =
        frame.dest.styleChanged(frame.format.toTextStyle(fontResolver = ::resolveFont, colorResolver = ::resolveColor, highlightResolver = ::resolveHighlight, revAuthorResolver = ::resolveRevAuthor))

    internal fun resolveFont(index: Int): String? {
        // The font table name is mapped to a supported alternative font.
        val rfn = fontTable[index]
        // An index missing from the font table resolves to null.
        return if (rfn != null) ConvertUtil.getAlternativeFont(rfn) else null
    }

    /**
     * The index is the entry's position in the colour table; an out-of-range index resolves to
     * null.
     */
    internal fun resolveColor(index: Int): DCColor? = colorTable.getOrNull(index)

    internal fun resolveRevAuthor(index: Int): String? = revAuthors.getOrNull(index)

    /** Map a `\highlightN` index (1–16) to its fixed highlight colour; other indexes resolve to null. */
    internal fun resolveHighlight(index: Int): DCColor? = when (index) {
        1 -> DCColor(0, 0, 0)
        2 -> DCColor(0, 0, 255)
        3 -> DCColor(0, 255, 255)
        4 -> DCColor(0, 255, 0)
        5 -> DCColor(255, 0, 255)
        6 -> DCColor(255, 0, 0)
        7 -> DCColor(255, 255, 0)
        8 -> DCColor(255, 255, 255)
        9 -> DCColor(0, 0, 128)
        10 -> DCColor(0, 128, 128)
        11 -> DCColor(0, 128, 0)
        12 -> DCColor(128, 0, 128)
        13 -> DCColor(128, 0, 0)
        14 -> DCColor(128, 128, 0)
        15 -> DCColor(128, 128, 128)
        16 -> DCColor(192, 192, 192)
        else -> null
    }

    /**
     * Styles are found by their RTF index as a string id. This only holds until
     * `remapBuiltInStyleIds` moves built-in styles to canonical ids at the end of `build`.
     */
    internal fun resolveStyle(index: Int): DCStyle? = document.styles.get(index.toString())

    internal fun resolveListInfo(index: Int): String? {
        // `\lsN` is resolved in two steps: override index to list id, then list id to its
        // definition. A miss at either step returns null.
        val listId = listOverrides[index] ?: return null
        val def = listDefs[listId] ?: return null

        val id = listId.toString()
        // The abstract list and its instance both use the list id, and are built once per id.
        // Overrides that point at the same list share them.
        if (document.numbering.instance(id) == null) {
            val abstract = com.zoho.writer.conversion.documentConversion.model.numbering.DCAbstractList(id)
            // Level numbers are the positions of the levels in the list definition, starting at 0.
            def.levels.forEachIndexed { i, level ->
                abstract.levels.add(
                    com.zoho.writer.conversion.documentConversion.model.numbering.DCListLevel(i)
                        .numberFormat(nfcToNumberFormat(level.nfc))
                        .startAt(level.startAt)
                        .levelText(level.levelText)
                        .alignment(levelJcToAlignment(level.justification))
                        .picBulletId(level.picBulletId)
                        .paragraphStyle(level.paragraphStyle)
                        .textStyle(level.textStyle)
                        .linkedStyleId(level.linkedStyleId)
                )
            }
            document.numbering.addAbstract(abstract).addInstance(
                com.zoho.writer.conversion.documentConversion.model.numbering.DCListInstance(id, id)
            )
        }
        return id
    }

    // ── Annotations ──────────────────────────────────────────────────────────

    /** `\atrfstart <id>` opens a comment — pairing it with the matching `\atrfend`. */
    internal fun onCommentRangeStart(id: String) {
        openCommentIds.add(id)
    }

    /** `\atrfend <id>` closes comment `id` and queues it for the `\annotation` body that follows. */
    internal fun onCommentRangeEnd(id: String) {
        // `remove` drops only the first matching open id. The id is queued even if no `\atrfstart`
        // opened it.
        openCommentIds.remove(id)
        closedCommentIds.addLast(id)
    }

    /**
     * Resolve the comment id for an `\annotation` — the earliest closed comment not yet used,
     * else the innermost open one, else a fresh orphan id.
     */
    internal fun resolveAnnotationCommentId(): String {
        // Closed ranges pair with annotations in first-in, first-out order. If ranges a then b
        // close, the first `\annotation` gets a and the second gets b. With nothing open or
        // closed, ids run `cmt_orphan_1`, `cmt_orphan_2`, and so on.
        closedCommentIds.removeFirstOrNull()?.let { return it }
        openCommentIds.lastOrNull()?.let { return it }
        commentOrphanSeq++
        return "cmt_orphan_$commentOrphanSeq"
    }

    // ── Routing ────────────────────────────────────────────────────────────────────

    /** Decide the destination for a group from its first control word. */
    private fun route(name: String, ignorableIfUnknown: Boolean, parentDest: RtfDestination): RtfDestination =
        if (parentDest === IgnoreDestination) {
            // Once a group is ignored, every group nested in it is ignored too, whatever its first
            // keyword.
            parentDest
        } else when (name) {
            "fonttbl" -> FontTableDestination(fontTable)
            "colortbl" -> ColorTableDestination(colorTable)
            "listtable" -> ListTableDestination(listDefs)
            "list" -> ListDestination(listDefs)
            "listlevel" -> if (parentDest is ListDestination) {
                // A `\listlevel` outside a `\list` group is ignored.
                ListLevelDestination(parentDest.levels, listPictureBullets)
            } else {
                IgnoreDestination
            }
            "listpicture" -> ListPictureDestination(listPictureBullets)
            "listoverridetable" -> ListOverrideTableDestination(listOverrides)
            "stylesheet" -> StylesheetDestination(document, ::resolveColor)
            "revtbl" -> RevTableDestination(revAuthors)
            "themedata" -> ThemeDataDestination(document.theme, ::applyThemeData)
            // `\shppict` and `\object` pass their content through to the enclosing destination.
            "shppict" -> parentDest
            "object" -> parentDest
            "nesttbl" -> if (parentDest is ContentDestination) {
                NestedTableDestination(parentDest)
            } else {
                parentDest
            }
            "field" -> if (parentDest is ContentDestination) FieldDestination(parentDest) else parentDest
            "fldinst" -> if (parentDest is FieldDestination) FldInstDestination(parentDest) else IgnoreDestination
            "fldrslt" -> {
                // A field's displayed result goes to its display content when it has one.
                if (parentDest is FieldDestination) parentDest.displayContent ?: parentDest else parentDest
            }
            "formfield" -> when (parentDest) {
                is FieldDestination -> FormFieldDestination(parentDest)
                is FldInstDestination -> FormFieldDestination(parentDest.field)
                else -> IgnoreDestination
            }
            "ffname" -> if (parentDest is FormFieldDestination) parentDest.getNameSink() else IgnoreDestination
            "ffdeftext" -> if (parentDest is FormFieldDestination) parentDest.getDefaultTextSink() else IgnoreDestination
            "ffl" -> if (parentDest is FormFieldDestination) parentDest.getListEntrySink() else IgnoreDestination
            "bkmkstart", "bkmkend" -> parentDest

            // `\background` collects its `\shp` into the document, no matter where it's read
            "background" -> BackgroundDestination(document)
            // a background `\shp` feeds the background container instead of becoming a
            // floating shape in this region
            "shp" -> if (parentDest is BackgroundDestination) parentDest
                     else if (parentDest is ContentDestination) ShapeDestination(parentDest, document, ::rejectUnsupportedFeature)
                     else parentDest
            "shpinst" -> if (parentDest is BackgroundDestination) parentDest
                         else if (parentDest is ShapeDestination) ShpInstDestination(parentDest) else IgnoreDestination
            // the shape's rendered fallback geometry — Writer draws the shape itself, so ignore
            "shprslt" -> IgnoreDestination
            // `\nonshppict` is Word's own fallback repeat of a picture already read from
            // `\shppict` / the `\shp` group — skip it to avoid a duplicate.
            "nonshppict" -> IgnoreDestination
            // a `\shp` text box (`\shptxt`) flows into the shape's own text-box container
            "shptxt" -> if (parentDest is ShpInstDestination) parentDest.shape?.textContent ?: IgnoreDestination
                         else IgnoreDestination
            "sp" -> if (parentDest is BackgroundDestination) parentDest
                    else if (parentDest is ShpInstDestination) ShapePropertyDestination(parentDest.shape) else IgnoreDestination
            "sn" -> if (parentDest is BackgroundDestination) parentDest
                    else if (parentDest is ShapePropertyDestination) parentDest.nameAccumulator else IgnoreDestination
            "sv" -> if (parentDest is BackgroundDestination) parentDest
                    else if (parentDest is ShapePropertyDestination) {
                        // a `pib` value holds the shape's picture; route it into the shape's
                        // text content so its `\pict` is placed there.
                        if (parentDest.propName.trim() == "pib") parentDest.shape.textContent
                        else parentDest.valueAccumulator
                    }
                    else IgnoreDestination
            // comment range markers — valid inside content; set the converter's pairing
            // state so the trailing `\annotation` body gets the right comment id
            "atrfstart" -> if (parentDest is ContentDestination) CommentRangeMarkerDestination(parentDest, true, ::onCommentRangeStart) else IgnoreDestination
            "atrfend" -> if (parentDest is ContentDestination) CommentRangeMarkerDestination(parentDest, false, ::onCommentRangeEnd) else IgnoreDestination
            // `\atnauthor` precedes `\annotation` — capture the author for the comment's display name
            "atnauthor" -> AtnAuthorDestination { pendingAnnotationAuthor = it }
            "atnid" -> IgnoreDestination
            // `\annotation` is the comment body; it takes the pending author and the paired
            // comment id. `\atnref`/`\atndate`/`\atntime` stay with the enclosing destination.
            "annotation" -> if (parentDest is ContentDestination) {
                // Reading the author clears it. Each `\atnauthor` names at most one comment, and a
                // second comment with no author of its own gets null.
                AnnotationDestination(document, {
                    val author = pendingAnnotationAuthor
                    pendingAnnotationAuthor = null
                    author
                }, ::resolveAnnotationCommentId)
            } else IgnoreDestination
            "atnref", "atndate", "atntime" -> parentDest
            "pict" -> {
                // A picture inside a list level or a `\listpicture` goes to that destination's
                // picture content instead of the body.
                val target = (parentDest as? ListLevelDestination)?.pictureContent
                    ?: (parentDest as? ListPictureDestination)?.pictureContent
                    ?: parentDest
                // A picture whose target is not a content destination, for example inside the font
                // table, is skipped as an ignored group.
                startPicture(target) ?: IgnoreDestination
            }
            "footnote" -> startNote(parentDest) ?: IgnoreDestination
            else -> if (name in RtfImportConstants.HEADER_FOOTER_DESTINATIONS) {
                startHeaderFooter(name)
            } else if (name in RtfImportConstants.SKIP_DESTINATIONS) {
                // Known group — skip it entirely.
                IgnoreDestination
            } else if (ignorableIfUnknown) {
                // An unknown `\*` group is safe to skip.
                IgnoreDestination
            } else {
                // Anything unknown with no `\*` stays with the enclosing destination.
                parentDest
            }
        }

    private fun startPicture(parentDest: RtfDestination): RtfDestination? {
        // `imageCounter` counts ids handed out by `nextImageId`. When it has reached 300, the next
        // `\pict` fails the whole conversion, even one that would be ignored below.
        if (imageCounter >= 300) {
            throw ConversionException(
                ConversionException.ErrorCode.MORE_THAN_MAX_IMAGES,
                "RTF file contains more than 300 images",
            )
        }
        // Pictures are only placed into content destinations.
        val containerDest = parentDest as? ContentDestination ?: return null
        return PictureDestination(document, containerDest, { hex -> decodeHex(hex) ?: ByteArray(0) }, ::nextImageId, ::resolveColor)
    }

    internal fun nextImageId(): String {
        imageCounter++
        return "image$imageCounter"
    }

    private fun startNote(parentDest: RtfDestination): RtfDestination? {
        val containerDest = parentDest as? ContentDestination ?: return null
        return NoteDestination(
            document,
            containerDest,
            { nextFootnoteId() },
            { nextEndnoteId() },
        )
    }

    /**
     * Footnotes and endnotes are numbered separately, each from 1.
     */
    internal fun nextFootnoteId(): String {
        footnoteCounter++
        return footnoteCounter.toString()
    }

    internal fun nextEndnoteId(): String {
        endnoteCounter++
        return endnoteCounter.toString()
    }

    /** An id for this `\header*`/`\footer*` group, unique through the running occurrence count. */
    private fun hfId(isHeader: Boolean, type: DCHeaderFooterType): String {
        // One counter serves headers and footers alike, so ids read like `header_default_1`,
        // `footer_default_2`.
        headerFooterOccurrence++
        val n = headerFooterOccurrence
        val t = type.name.lowercase()
        return if (isHeader) "header_${t}_$n" else "footer_${t}_$n"
    }

    /**
     * Each `\header*`/`\footer*` group fills its own container, queued by type until
     * `promotePendingHeadersAndFooters` attaches the active ones to the section.
     */
    private fun startHeaderFooter(name: String): RtfDestination {
        // `getValue` throws for a name missing from `HEADER_FOOTER_TYPES`. `route` calls this only
        // for names in `HEADER_FOOTER_DESTINATIONS`, so the two constants must list the same
        // names.
        val (isHeader, type) = RtfImportConstants.HEADER_FOOTER_TYPES.getValue(name)
        val id = hfId(isHeader, type)
        val container: DCCompositeNode = if (isHeader) {
            // The map holds one container per type. A later group of the same type replaces the
            // earlier one, and only the last of each type can be attached.
            DCHeader(id).also { it.type = type; pendingHeaders[type] = it }
        } else {
            DCFooter(id).also { it.type = type; pendingFooters[type] = it }
        }
        return ContentDestination(
            container,
            styleResolver = ::resolveStyle,
            listInfoResolver = ::resolveListInfo,
            colorResolver = ::resolveColor,
            rejectUnsupportedFeature = ::rejectUnsupportedFeature
        )
    }

    internal fun rejectUnsupportedFeature(description: String) {
        // With `skipUnSupportedFeatures` set, unsupported content is dropped silently and the
        // conversion carries on.
        if (conversionConfig.skipUnSupportedFeatures) return
        throw ConversionException(
            ConversionException.ErrorCode.UNSUPPORTED_FEATURE,
            "RTF file contains $description which is not supported"
        )
    }

    private fun isActive(type: DCHeaderFooterType): Boolean = when (type) {
        DCHeaderFooterType.DEFAULT -> true
        // `sawFacingPages` is never reset, so once `\facingp` appears, even-page headers/footers
        // stay active for every later section.
        DCHeaderFooterType.EVEN -> sawFacingPages
        // First-page headers/footers follow the `\titlepg` of the section they are being attached
        // to.
        DCHeaderFooterType.FIRST -> section.style.titlePage()
    }

    /**
     * `\sect` closes the current section and starts a fresh one; the content that
     * follows goes to the new section.
     */
    private fun flushSection() {
        // Find the nearest destination actually rendering body content; another destination may be on top.
        val bodyDest = stack.firstOrNull { it.dest is ContentDestination }?.dest as? ContentDestination
        // Finish the paragraph inside the section that came before this `\sect`.
        bodyDest?.flushSectionBoundary()

        // The break type read for this section applies to the next one, so keep it off the closing section.
        val breakTypeForNew = sectionFormat.breakType
        // The break type read while this section was open belongs to the next section. For
        // example, a break type read in section 1 is kept off section 1 and set on section 2.
        sectionFormat.breakType = null

        // Apply the collected properties to the closing section.
        sectionFormat.applyToStyle(section.style, ::resolveColor)
        // Restored only long enough to survive `applyToStyle`. `reset` clears it again below,
        // which is why it was saved in `breakTypeForNew`.
        sectionFormat.breakType = breakTypeForNew

        // This section's header and footer are promoted from the pending pool into the document model
        promotePendingHeadersAndFooters()
        // The new section is added to the document before the body destination is pointed at it.
        section = DCSection().also { document.add(it) }
        bodyDest?.retargetSection(section)
        // Resets to the document defaults, not to the closing section's values, so one section's
        // settings never leak into the next.
        sectionFormat.reset(docSectionDefaults)
        // The new section starts with the break type that was read.
        if (breakTypeForNew != null) section.style.breakType(breakTypeForNew)
    }

    /** Attach the pending headers/footers that are active to the current section. */
    private fun promotePendingHeadersAndFooters() {
        // Inactive entries stay pending and are not added to the document.
        pendingHeaders.forEach { (type, header) ->
            if (isActive(type)) {
                document.headers.add(header)
                when (type) {
                    DCHeaderFooterType.DEFAULT -> section.style.headerRefDefault(header.headerId)
                    DCHeaderFooterType.EVEN -> section.style.headerRefEven(header.headerId)
                    DCHeaderFooterType.FIRST -> section.style.headerRefFirst(header.headerId)
                }
            }
        }
        pendingFooters.forEach { (type, footer) ->
            if (isActive(type)) {
                document.footers.add(footer)
                when (type) {
                    DCHeaderFooterType.DEFAULT -> section.style.footerRefDefault(footer.footerId)
                    DCHeaderFooterType.EVEN -> section.style.footerRefEven(footer.footerId)
                    DCHeaderFooterType.FIRST -> section.style.footerRefFirst(footer.footerId)
                }
            }
        }
    }

    // ── Character output ──────────────────────────────────────────────────────────

    /** A `\'XX` byte, decoded with the active code page. */
    private fun onHexByte(token: RtfToken.HexByte) {
        if (stack.isEmpty()) return
        // Bytes right after `\u` are its fallback text, not content.
        if (unicodeSkip > 0) {
            // One `\'XX` byte counts as one fallback character.
            unicodeSkip--
            return
        }
        dispatchText(RtfCodepage.decode(token.value, activeCodepage).toString())
    }

    private fun onText(token: RtfToken.Text) {
        if (stack.isEmpty()) return
        var value = token.value
        if (unicodeSkip > 0) {
            // The skip can span several text tokens. With a skip of 1, the text "?abc" becomes
            // "abc".
            val drop = minOf(unicodeSkip, value.length)
            unicodeSkip -= drop
            value = value.substring(drop)
        }
        if (value.isNotEmpty()) dispatchText(value)
    }

    private fun dispatchText(value: String) {
        val dest = cur().dest
        // Only text sent to content destinations counts toward the limit. Font names, style names
        // and other table text do not.
        if (dest is ContentDestination) {
            contentCharCount += value.length
            // The limit is cumulative over the whole file, not per section.
            if (contentCharCount > 1_200_000) {
                throw ConversionException(
                    ConversionException.ErrorCode.MORE_THAN_MAX_CHAR,
                    "Imported document exceeds the maximum supported content length of 1200000 characters.",
                )
            }
        }
        dest.text(value)
    }

    /**
     * A code point that fits in a single UTF-16 unit becomes a single char, and a code point above the BMP
     * becomes a surrogate pair.
     */
    private fun codePointToString(code: Int): String =
        if (code in 0..0xFFFF) {
            code.toChar().toString()
        } else {
            val c = code - 0x10000
            charArrayOf((0xD800 + (c shr 10)).toChar(), (0xDC00 + (c and 0x3FF)).toChar()).concatToString()
        }

    /**
     * `\themedata` carries a theme package (a zip) as hex. Read the first candidate theme XML
     * that decodes as `MSTheme` and fill [theme] with its palette/fonts. Any failure leaves
     * the theme untouched.
     */
    internal suspend fun applyThemeData(hex: String, theme: DCTheme) {
        // Theme hex longer than 2,000,000 characters, about 1,000,000 bytes, is skipped without
        // error.
        if (hex.length > 2_000_000) return
        val zipBytes = decodeHex(hex) ?: return
        val entries = try {
            VfsFileFromData(zipBytes).openAsZip()
        } catch (e: Exception) {
            return
        }
        // The first candidate path that both reads and decodes wins. A missing entry or a parse
        // error moves on to the next path.
        for (path in RtfImportConstants.THEME_XML_CANDIDATE_PATHS) {
            val msTheme = try {
                val text = entries[path].readString().toXmlString()
                xmlConfig.decodeFromString(MSTheme.serializer(), text)
            } catch (e: Exception) {
                continue
            }
            applyMsTheme(msTheme, theme)
            return
        }
    }

    /** Decode a hex string to bytes, ignoring whitespace; `null` if it is malformed. */
    internal fun decodeHex(hex: String): ByteArray? {
        val clean = hex.filterNot { it.isWhitespace() }
        // An empty string or an odd number of hex digits is malformed. For example, "4 1" cleans
        // to "41" and decodes to the single byte 0x41.
        if (clean.isEmpty() || clean.length % 2 != 0) return null
        val out = ByteArray(clean.length / 2)
        for (i in out.indices) {
            val hi = com.zoho.writer.conversion.documentConversion.rtf.RtfSyntax.hexValue(clean[2 * i])
            val lo = com.zoho.writer.conversion.documentConversion.rtf.RtfSyntax.hexValue(clean[2 * i + 1])
            if (hi < 0 || lo < 0) return null
            // For example, 'A' and 'F' give 0xAF, stored as the signed byte -81.
            out[i] = ((hi shl 4) or lo).toByte()
        }
        return out
    }

    /** Map a shared-model [MSTheme] onto the Writer theme. Best-effort: absent slots are skipped. */
    private fun applyMsTheme(msTheme: MSTheme, theme: DCTheme) {
        val c = msTheme.msThemeElement?.msClrScheme
        // A colour that does not parse leaves that theme slot as it was.
        c?.msDk1?.color?.let { parseHexColor(it)?.let(theme::dark1) }
        c?.msLt1?.color?.let { parseHexColor(it)?.let(theme::light1) }
        c?.msDk2?.color?.let { parseHexColor(it)?.let(theme::dark2) }
        c?.msLt2?.color?.let { parseHexColor(it)?.let(theme::light2) }
        c?.msAccent1?.color?.let { parseHexColor(it)?.let(theme::accent1) }
        c?.msAccent2?.color?.let { parseHexColor(it)?.let(theme::accent2) }
        c?.msAccent3?.color?.let { parseHexColor(it)?.let(theme::accent3) }
        c?.msAccent4?.color?.let { parseHexColor(it)?.let(theme::accent4) }
        c?.msAccent5?.color?.let { parseHexColor(it)?.let(theme::accent5) }
        c?.msAccent6?.color?.let { parseHexColor(it)?.let(theme::accent6) }
        c?.msHLink?.color?.let { parseHexColor(it)?.let(theme::hyperlink) }
        c?.msFolHLink?.color?.let { parseHexColor(it)?.let(theme::followedHyperlink) }

        val f = msTheme.msThemeElement?.msFontScheme
        f?.msMajorFont?.msLatin?.msTypeface?.let(theme::majorFont)
        f?.msMinorFont?.msLatin?.msTypeface?.let(theme::minorFont)
    }

    private fun parseHexColor(hex: String): DCColor? {
        val c = hex.removePrefix("#")
        // For example, "#1F4E79" gives (31, 78, 121).
        if (c.length != 6) return null
        return DCColor(
            c.substring(0, 2).toIntOrNull(16) ?: return null,
            c.substring(2, 4).toIntOrNull(16) ?: return null,
            c.substring(4, 6).toIntOrNull(16) ?: return null,
        )
    }
}

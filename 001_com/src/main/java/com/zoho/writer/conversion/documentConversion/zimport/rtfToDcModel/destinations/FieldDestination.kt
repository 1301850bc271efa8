/*
 * Turns one RTF field into a document-model node and hands it to the enclosing content
 * destination. Other code sets the instruction state in the mutable properties. The field's
 * display result is parsed through displayContent into a private section, and text and control
 * words sent straight to this destination are dropped. On close, the display content is closed and
 * the first paragraph's inlines become the result nodes and result text. TOC/TOF state is checked
 * first, then form-field state, then the field type. Each branch appends one block or inline,
 * except the unmatched cases, which append the display inlines themselves.
 */
package com.zoho.writer.conversion.documentConversion.zimport.rtfToDcModel.destinations

import com.zoho.writer.conversion.documentConversion.model.DCSection
import com.zoho.writer.conversion.documentConversion.model.base.DCCompositeNode
import com.zoho.writer.conversion.documentConversion.model.base.DCNode
import com.zoho.writer.conversion.documentConversion.model.block.DCParagraph
import com.zoho.writer.conversion.documentConversion.model.block.DCToc
import com.zoho.writer.conversion.documentConversion.model.block.DCTof
import com.zoho.writer.conversion.documentConversion.model.inline.DCAutoField
import com.zoho.writer.conversion.documentConversion.model.inline.DCAutoFieldType
import com.zoho.writer.conversion.documentConversion.model.inline.DCField
import com.zoho.writer.conversion.documentConversion.model.inline.DCFieldType
import com.zoho.writer.conversion.documentConversion.model.inline.DCFormField
import com.zoho.writer.conversion.documentConversion.model.inline.DCFormFieldType
import com.zoho.writer.conversion.documentConversion.model.inline.DCHyperlink
import com.zoho.writer.conversion.documentConversion.model.inline.DCLinkType
import com.zoho.writer.conversion.documentConversion.model.inline.DCRun
import com.zoho.writer.conversion.documentConversion.model.interfaces.DCInline
import com.zoho.writer.conversion.documentConversion.model.style.DCTextStyle

/**
 * Holds the state of an RTF field and, on close, produces the matching DC node from that state
 * and the display result collected in [displayContent].
 *
 * Supported mappings:
 * ```
 * TOC / TOF                         → DCToc / DCTof holding the display blocks
 * form field                        → DCFormField(TEXT / CHECKBOX / DROPDOWN)
 * HYPERLINK                         → DCHyperlink(URL or BOOKMARK) wrapping the display nodes
 * REF                               → DCHyperlink(BOOKMARK) wrapping the display nodes
 * DOCPROPERTY user_email / first_name / last_name → DCAutoField(type)
 * PAGE / NUMPAGES / DATE / TIME / FILENAME / AUTHOR / SAVEDATE / CREATEDATE
 *                                   / EDITTIME / LASTSAVEDBY / PRINTDATE / REVNUM
 *                                   / SECTIONPAGES / USEREMAIL / USERFIRSTNAME
 *                                   / USERLASTNAME → DCAutoField(type)
 * SEQ / STYLEREF / PAGEREF / NOTEREF / MERGEFIELD / NEXT / = / LINK
 *                                   → DCField(...) with resultText
 * OTHER                             → display nodes appended as plain inlines
 * ```
 */
internal class FieldDestination(private val enclosing: ContentDestination) : RtfDestination {

    /**
     * Matched case-sensitively against HYPERLINK, REF and DOCPROPERTY in close, but
     * case-insensitively by the two mapping functions.
     */
    internal var fieldType: String = ""
    /**
     * Instruction text after the keyword; depending on the branch it becomes the URL or anchor,
     * the bookmark name, the property name, or the suffix of the stored instruction.
     */
    internal var fieldParam: String = ""
    /**
     * Read only by the HYPERLINK branch, where it selects BOOKMARK over URL and also sets the
     * anchor.
     */
    internal var isBookmarkLink: Boolean = false

    // Form-field state
    internal var formType: Int? = null                                  // 0=text, 1=checkbox, 2=dropdown
    /**
     * Serves as both the form field's name and the first choice for its label.
     */
    internal var formName: String? = null
    internal var formDefaultText: String? = null
    /**
     * Takes precedence over formDefaultResult; when both are null the code uses 0.
     */
    internal var formResult: Int? = null                                 // checkbox/dropdown result
    internal var formDefaultResult: Int? = null                          // checkbox/dropdown default
    /**
     * Used only when formType is 2, as the dropdown's entries.
     */
    internal val formEntries: MutableList<String> = mutableListOf()

    // TOC/TOF state
    internal var tocKind: Int = 0   // 0=none, 2=TOF, any other value=TOC
    /**
     * Together with tocTo and tocHyperlinks, copied only onto a DCToc; a TOF ignores all three.
     */
    internal var tocFrom: Int? = null
    internal var tocTo: Int? = null
    internal var tocHyperlinks: Boolean = false

    /**
     * Collects the parsed display result; its blocks are either moved whole into a TOC/TOF node or
     * mined for their first paragraph.
     */
    private val displaySection = DCSection()
    /**
     * Exposed so the parser can route the field's result content here instead of into the
     * enclosing destination.
     */
    internal val displayContent  = ContentDestination(displaySection)

    /**
     * Seeded from the enclosing destination at construction, before any display content is parsed.
     */
    init {
        displayContent.seedParagraphFormatFrom(enclosing)
    }

    /**
     * Ignored because the field's visible text arrives through displayContent, not through this
     * destination.
     */
    override fun text(s: String) {
    }

    override fun controlWord(name: String, param: Int?) {
    }

    override fun styleChanged(style: DCTextStyle) = Unit

    /**
     * Runs once, when the field group ends, and appends the converted node to the enclosing
     * destination.
     */
    override suspend fun close() {
        // Closed before displaySection.blocks is read, so the blocks are read only after the
        // display content has finished.
        displayContent.close()
        // Only the first paragraph counts: for a result spanning two paragraphs, the second
        // paragraph's inlines are dropped for every non-TOC field; with no paragraph the list is
        // empty.
        val displayNodes: List<DCNode> = displaySection.blocks
            .filterIsInstance<DCParagraph>()
            .firstOrNull()
            ?.children
            ?.toList() ?: emptyList()
        // Concatenates each node's text via inlineText, e.g. a run "Page " followed by an auto
        // field cached as "3" gives "Page 3".
        val resultText = displayNodes.joinToString("") { inlineText(it) }

        if (tocKind != 0) {
            val tocNode: DCCompositeNode = if (tocKind == 2) {
                DCTof()
            } else {
                DCToc().also {
                    it.fromLevel    = tocFrom
                    it.toLevel      = tocTo
                    it.useHyperlinks = tocHyperlinks
                }
            }
            // Every display block, paragraph or not, is moved into the TOC/TOF node; toList takes
            // a snapshot before iterating.
            displaySection.blocks.toList().forEach { tocNode.add(it as DCNode) }
            enclosing.appendBlock(tocNode)
            return
        }

        // ── Form field ────────────────────────────────────────────────────────
        val ft = formType
        if (ft != null) {
            // A formType of 0, or any value other than 1 and 2, yields a text field.
            val dcType = when (ft) {
                1 -> DCFormFieldType.CHECKBOX
                2 -> DCFormFieldType.DROPDOWN
                else -> DCFormFieldType.TEXT
            }
            val formField = DCFormField(dcType).apply {
                name       = formName
                // Falls back from the name to the default text to empty, e.g. name null and
                // default "Enter" gives label "Enter".
                label      = formName ?: formDefaultText ?: ""
                defaultValue = formDefaultText
            }
            when (dcType) {
                DCFormFieldType.CHECKBOX -> {
                    // Result first, then default, then 0; e.g. formResult null with
                    // formDefaultResult 1 gives checked = true, and only the value 1 counts as
                    // checked.
                    formField.checked = (formResult ?: formDefaultResult ?: 0) == 1
                }
                DCFormFieldType.DROPDOWN -> {
                    formField.entries = formEntries
                    // Same fallback as the checkbox, so with no result and no default the first
                    // entry (index 0) is selected.
                    formField.selectedIndex = formResult ?: formDefaultResult ?: 0
                }
                else -> {
                    // The typed display text wins; an empty result falls back to the default text,
                    // then to "".
                    formField.value = resultText.ifEmpty { formDefaultText ?: "" }
                }
            }
            enclosing.appendInline(formField)
            return
        }

        // ── Standard / complex fields ──────────────────────────────────────────
        when (fieldType) {
            "HYPERLINK" -> {
                // For a bookmark link the full fieldParam is both target and anchor, with no
                // trimming of switches.
                val link = DCHyperlink(
                    fieldParam,
                    if (isBookmarkLink) DCLinkType.BOOKMARK else DCLinkType.URL
                )
                if (isBookmarkLink) link.anchor = fieldParam
                // Nested fields are flattened to plain runs of their result text, so the link
                // holds only their cached text.
                for (child in displayNodes) {
                    when (child) {
                        is DCField -> link.add(DCRun(child.resultText))
                        else       -> link.add(child)
                    }
                }
                enclosing.appendInline(link)
            }

            "REF" -> {
                // Takes the first word of the trimmed parameter, e.g. "  _Ref12 \h" gives
                // "_Ref12"; an empty parameter gives an empty bookmark.
                val bookmark = fieldParam.trim().substringBefore(' ')
                val link = DCHyperlink(bookmark, DCLinkType.BOOKMARK).also { it.anchor = bookmark }
                for (child in displayNodes) {
                    when (child) {
                        is DCField -> link.add(DCRun(child.resultText))
                        else       -> link.add(child)
                    }
                }
                enclosing.appendInline(link)
            }

            // DOCPROPERTY fields map to user autofields
            "DOCPROPERTY" -> {
                // Only the first word names the property, e.g. " first_name \* MERGEFORMAT" gives
                // "first_name".
                val prop = fieldParam.trim().substringBefore(' ').trim()
                val autoType = when (prop) {
                    "user_email"   -> DCAutoFieldType.USER_EMAIL
                    "first_name"   -> DCAutoFieldType.USER_FIRST_NAME
                    "last_name"    -> DCAutoFieldType.USER_LAST_NAME
                    "last_ name"   -> DCAutoFieldType.USER_LAST_NAME
                    else           -> null
                }
                if (autoType != null) {
                    enclosing.appendInline(DCAutoField(autoType).also { it.cachedText = resultText })
                } else {
                    // An unrecognised property keeps its display result as ordinary inlines;
                    // non-inline nodes are dropped.
                    displayNodes.forEach { child ->
                        if (child is DCInline) enclosing.appendInline(child)
                    }
                }
            }

            else -> {
                // Auto fields are tried before complex fields; the uppercase match lets "page" map
                // to PAGE.
                val autoType = mapToAutoFieldType(fieldType)
                if (autoType != null) {
                    enclosing.appendInline(DCAutoField(autoType).also { it.cachedText = resultText })
                } else {
                    val ft = mapToComplexFieldType(fieldType)
                    if (ft != null) {
                        enclosing.appendInline(DCField(ft).apply {
                            // Stored as the keyword plus the raw parameter, see
                            // buildInstructionText.
                            instruction = buildInstructionText()
                            this.resultText = resultText
                            // Populate targetId for navigation REF fields from the first arg
                            if (ft in setOf(DCFieldType.REF, DCFieldType.PAGE_REF, DCFieldType.NOTE_REF)) {
                                // First word of the untrimmed parameter, e.g. "_Toc5 \h" gives
                                // "_Toc5"; a leading space yields "" and so a null targetId.
                                val arg = fieldParam.substringBefore(' ')
                                targetId = arg.takeIf { it.isNotEmpty() }
                            }
                        })
                    } else {
                        // Unknown field — append result as plain inline
                        displayNodes.forEach { child ->
                            if (child is DCInline) enclosing.appendInline(child)
                        }
                    }
                }
            }
        }
    }

    /**
     * Case-insensitive lookup of fields with a live value; null sends the caller on to the
     * complex-field mapping.
     */
    private fun mapToAutoFieldType(fieldName: String): DCAutoFieldType? = when (fieldName.uppercase()) {
        "PAGE"         -> DCAutoFieldType.PAGE
        "NUMPAGES"     -> DCAutoFieldType.PAGE_COUNT
        "DATE"         -> DCAutoFieldType.DATE
        "TIME"         -> DCAutoFieldType.TIME
        "FILENAME"     -> DCAutoFieldType.FILE_NAME
        "USERFIRSTNAME"-> DCAutoFieldType.USER_FIRST_NAME
        "USERLASTNAME" -> DCAutoFieldType.USER_LAST_NAME
        "EDITTIME"     -> DCAutoFieldType.EDIT_TIME
        "SAVEDATE"     -> DCAutoFieldType.SAVE_DATE
        "CREATEDATE"   -> DCAutoFieldType.CREATE_DATE
        "AUTHOR"       -> DCAutoFieldType.AUTHOR
        "USEREMAIL"    -> DCAutoFieldType.USER_EMAIL
        "SECTIONPAGES" -> DCAutoFieldType.SECTION_PAGES
        "PRINTDATE"    -> DCAutoFieldType.PRINT_DATE
        "LASTSAVEDBY"  -> DCAutoFieldType.LAST_SAVED_BY
        "REVNUM"       -> DCAutoFieldType.DOC_VERSION
        else           -> null
    }

    /**
     * Case-insensitive lookup of fields kept with their instruction and result; null means the
     * display result is appended as plain inlines.
     */
    private fun mapToComplexFieldType(fieldName: String): DCFieldType? = when (fieldName.uppercase()) {
        "SEQ"       -> DCFieldType.SEQUENCE
        "STYLEREF"  -> DCFieldType.STYLE_REF
        "PAGEREF"   -> DCFieldType.PAGE_REF
        "NOTEREF"   -> DCFieldType.NOTE_REF
        "MERGEFIELD"-> DCFieldType.MERGE_FIELD
        "NEXT"      -> DCFieldType.MERGE_NEXT
        "="         -> DCFieldType.FORMULA
        "LINK"      -> DCFieldType.LINK
        else        -> null
    }

    /**
     * Rejoins keyword and parameter with one space, e.g. "SEQ" and "Figure \* ARABIC" give "SEQ
     * Figure \* ARABIC"; an empty parameter gives just "SEQ".
     */
    private fun buildInstructionText(): String =
        if (fieldParam.isNotEmpty()) "$fieldType $fieldParam" else fieldType

    /**
     * Reads a node's visible text: a hyperlink's text is the concatenation of its runs, and any
     * other node type contributes "".
     */
    private fun inlineText(node: DCNode): String = when (node) {
        is DCRun       -> node.text
        is DCField     -> node.resultText
        is DCAutoField -> node.cachedText
        is DCHyperlink -> node.runs.joinToString("") { it.text }
        else           -> ""
    }
}

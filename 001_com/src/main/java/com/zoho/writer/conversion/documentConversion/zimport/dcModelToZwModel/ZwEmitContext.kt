/*
 * Holds the mutable state that the DC→ZW converters share while building a ZWDocument: the target
 * document and media store, the current section, block parent and paragraph, stacks of open tables
 * and rows, list state, and code-block and blockquote markers. Callers set the current* fields as
 * they walk the DC model and read them back through non-null accessors, which throw
 * IllegalStateException when no position is set. Tables and rows are pushed on entry and popped on
 * exit, so nested tables always resolve to the innermost one. It also turns DC colors, borders,
 * lengths, alignments and link types into ZW strings and enums.
 */
package com.zoho.writer.conversion.documentConversion.zimport.dcModelToZwModel

import com.zoho.writer.conversion.documentConversion.model.DCSection
import com.zoho.writer.conversion.documentConversion.model.inline.DCLinkType
import com.zoho.writer.conversion.documentConversion.model.media.DCMediaStore
import com.zoho.writer.conversion.documentConversion.model.style.DCAlignment
import com.zoho.writer.conversion.documentConversion.model.value.DCBorder
import com.zoho.writer.conversion.documentConversion.model.value.DCBorderStyle
import com.zoho.writer.conversion.documentConversion.model.value.DCColor
import com.zoho.writer.conversion.documentConversion.model.value.DCLength
import com.zoho.writer.docTree.nodes.ZWContentSection
import com.zoho.writer.docTree.nodes.ZWDocument
import com.zoho.writer.docTree.nodes.ZWList
import com.zoho.writer.docTree.nodes.ZWParagraph
import com.zoho.writer.docTree.nodes.ZWRoot
import com.zoho.writer.docTree.nodes.ZWRow
import com.zoho.writer.docTree.nodes.ZWTable
import com.zoho.writer.docTree.styles.ZWAlignmentType
import com.zoho.writer.docTree.styles.ZWBorderValue
import com.zoho.writer.docTree.styles.ZWLinkType

import kotlin.collections.ArrayDeque

/**
 * State context shared across all DC→ZW converters.
 *
 * Tracks the document being built and the current structural position
 * so inline converters know which paragraph/span to emit into.
 */
internal class ZwEmitContext {

    /**
     * Must be assigned before any use; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var zwDocument: ZWDocument
    var mediaStore: DCMediaStore? = null

    // ── Navigation state ───────────────────────────────────────
    var currentSection: ZWContentSection? = null
    /**
     * Container that new block nodes such as horizontal rules are created in; reached through
     * blockParent.
     */
    var currentBlockParent: ZWRoot? = null
    var currentParagraph: ZWParagraph? = null

    // ── Table stacks (supports nested tables) ──────────────────
    private val tableStack = ArrayDeque<ZWTable>()
    /**
     * Kept separate from tableStack so the innermost row can be looked up without walking the
     * table.
     */
    private val rowStack = ArrayDeque<ZWRow>()

    // ── Section → ContentSection links ──────────────────────────
    val contentSectionLinks = mutableListOf<Pair<ZWContentSection, DCSection>>()

    // ── List state ─────────────────────────────────────────────
    var currentList: ZWList? = null
    /**
     * Together with currentList and currentListParent this describes one list run, and endListRun
     * clears all three at once.
     */
    var currentListNumberingId: String? = null
    var currentListParent: ZWRoot? = null

    // ── Code block / blockquote style-application state ──────
    /** Whether we're currently inside a DC CodeBlock */
    var codeBlockActive: Boolean = false
    /** Blockquote nesting depth (0 when not inside any blockquote) */
    var blockQuoteDepth: Int = 0

    /**
     * Fixed values exposed to the converters; CODE_FONT_FAMILY is a comma-separated family list,
     * as in CSS.
     */
    companion object {
        const val CODE_FONT_FAMILY = "TeXGyreCursor,Courier New"
        const val BLOCKQUOTE_STYLE_ID = 103
        const val DEFAULT_IMAGE_HEIGHT = 200f
        const val DEFAULT_IMAGE_WIDTH = 300f
    }

    // ── Convenience accessors with invariant checks ────────────

    val section: ZWContentSection
        get() = checkNotNull(currentSection) { "DC→ZW: no active section" }

    /**
     * Each accessor below returns its field or throws IllegalStateException with a "DC→ZW"
     * message, so a missing position fails at once instead of surfacing later as a null.
     */
    val blockParent: ZWRoot
        get() = checkNotNull(currentBlockParent) { "DC→ZW: no active block parent" }

    val paragraph: ZWParagraph
        get() = checkNotNull(currentParagraph) { "DC→ZW: no active paragraph" }

    val list: ZWList
        get() = checkNotNull(currentList) { "DC→ZW: no active list" }

    /**
     * The last pushed table, so inside a nested table this is the inner one.
     */
    val table: ZWTable
        get() = checkNotNull(tableStack.lastOrNull()) { "DC→ZW: no active table" }

    val row: ZWRow
        get() = checkNotNull(rowStack.lastOrNull()) { "DC→ZW: no active row" }

    // ── Stack operations ───────────────────────────────────────

    fun pushTable(table: ZWTable) { tableStack.addLast(table) }
    /**
     * Removes the innermost entry; popping an empty stack does nothing and does not throw.
     */
    fun popTable() { tableStack.removeLastOrNull() }
    fun pushRow(row: ZWRow) { rowStack.addLast(row) }
    fun popRow() { rowStack.removeLastOrNull() }

    // ── Value converters ────────────────────────────────────────

    fun toRgb(color: DCColor): String = "rgb(${color.r},${color.g},${color.b})"

    /** Build a ZWBorderValue from a DC border (color, width, space, style). */
    fun toZwBorderValue(border: DCBorder): ZWBorderValue {
        // Only the color, width and spacing present on the DC border are set; type is always set.
        val bv = ZWBorderValue()
        border.color?.let { bv.color = toRgb(it) }
        border.width?.let { bv.width = px(it) }
        border.spacing?.let { bv.space = px(it) }
        bv.type = toZwBorderType(border.style)
        return bv
    }

    /**
     * Collapses DC styles into four ZW names, for example DOUBLE_WAVE becomes "double" and
     * DOT_DOT_DASH becomes "dotted"; any style not listed falls back to "solid".
     */
    private fun toZwBorderType(style: DCBorderStyle): String = when (style) {
        DCBorderStyle.NONE -> "none"
        DCBorderStyle.DOUBLE, DCBorderStyle.DOUBLE_WAVE -> "double"
        DCBorderStyle.DOTTED, DCBorderStyle.DOT_DOT_DASH -> "dotted"
        DCBorderStyle.DASHED, DCBorderStyle.DOT_DASH -> "dashed"
        else -> "solid"
    }

    /**
     * Points to CSS pixels at 96 px per 72 pt, so 12 pt gives "16.0px" and 7.5 pt gives "10.0px".
     */
    private fun px(length: DCLength): String = "${length.points * 96.0 / 72.0}px"

    /**
     * Exhaustive over DCAlignment: START maps to left and END maps to right.
     */
    fun toZwAlignment(alignment: DCAlignment): ZWAlignmentType = when (alignment) {
        DCAlignment.START -> ZWAlignmentType.left
        DCAlignment.CENTER -> ZWAlignmentType.center
        DCAlignment.END -> ZWAlignmentType.right
        DCAlignment.JUSTIFY -> ZWAlignmentType.justify
    }

    // ── List-state reset helper ─────────────────────────────────

    fun endListRun() {
        // Clears the whole list run together, so the three fields never describe a half-ended
        // list.
        currentList = null
        currentListNumberingId = null
        currentListParent = null
    }

    // ── Link type converter ─────────────────────────────────────

    fun toZwLinkType(linkType: DCLinkType): ZWLinkType = when (linkType) {
        // Exhaustive mapping, one to one, from the three DC link kinds.
        DCLinkType.URL -> ZWLinkType.url
        DCLinkType.BOOKMARK -> ZWLinkType.bookmark
        DCLinkType.EMAIL -> ZWLinkType.email
    }
}

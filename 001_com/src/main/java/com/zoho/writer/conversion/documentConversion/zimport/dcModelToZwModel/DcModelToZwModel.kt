/*
 * Converts a DCDocument into a ZWDocument by acting as the visitor that DCWalker calls back for
 * each node, passing most callbacks straight to one of eleven topic converters. All converters are
 * built around one ZwEmitContext, which holds the output document, the media store and whatever
 * state the converters share, so data one converter writes during the walk is visible to the
 * others. Tables, code blocks, block quotes, ToC, ToF and horizontal rules first call
 * ctx.endListRun before their converter sees the node. Header and footer links are finalized in
 * the document's end callback.
 */
package com.zoho.writer.conversion.documentConversion.zimport.dcModelToZwModel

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
import com.zoho.writer.conversion.documentConversion.model.inline.DCRun
import com.zoho.writer.conversion.documentConversion.model.inline.DCShape
import com.zoho.writer.conversion.documentConversion.model.inline.DCTab
import com.zoho.writer.conversion.documentConversion.model.inline.DCTextBox
import com.zoho.writer.conversion.documentConversion.model.note.DCEndnote
import com.zoho.writer.conversion.documentConversion.model.note.DCFootnote
import com.zoho.writer.conversion.documentConversion.model.visitor.DCVisitorAPI
import com.zoho.writer.conversion.documentConversion.model.visitor.DCWalker
import com.zoho.writer.conversion.documentConversion.zimport.dcModelToZwModel.converters.ZwBlockConverter
import com.zoho.writer.conversion.documentConversion.zimport.dcModelToZwModel.converters.ZwCommentConverter
import com.zoho.writer.conversion.documentConversion.zimport.dcModelToZwModel.converters.ZwDrawingConverter
import com.zoho.writer.conversion.documentConversion.zimport.dcModelToZwModel.converters.ZwFieldConverter
import com.zoho.writer.conversion.documentConversion.zimport.dcModelToZwModel.converters.ZwHeaderFooterConverter
import com.zoho.writer.conversion.documentConversion.zimport.dcModelToZwModel.converters.ZwInlineConverter
import com.zoho.writer.conversion.documentConversion.zimport.dcModelToZwModel.converters.ZwNotesConverter
import com.zoho.writer.conversion.documentConversion.zimport.dcModelToZwModel.converters.ZwParagraphConverter
import com.zoho.writer.conversion.documentConversion.zimport.dcModelToZwModel.converters.ZwRegistryConverter
import com.zoho.writer.conversion.documentConversion.zimport.dcModelToZwModel.converters.ZwSectionConverter
import com.zoho.writer.conversion.documentConversion.zimport.dcModelToZwModel.converters.ZwTableConverter
import com.zoho.writer.docTree.nodes.ZWDocument

/**
 * Converts a fully-built [DCDocument] into a [ZWDocument] by walking every DC model
 * element via [DCWalker] and delegating to the appropriate converter in the
 * `converters/` sub-package.
 *
 * All conversion state lives in [ZwEmitContext] and is shared across the converters.
 *
 * Usage:
 * ```kotlin
 * val dcDocument = MarkdownToDcModel(bytes).build()
 * val zwDocument = DcModelToZwModel().convert(dcDocument)
 * ```
 */
class DcModelToZwModel : DCVisitorAPI {

    /**
     * One context per instance; convert resets only zwDocument, so the same ctx object and
     * converters are reused across calls and any other ctx field keeps its value unless a
     * converter overwrites it.
     */
    private val ctx = ZwEmitContext()

    /**
     * Every converter gets the same ctx at construction and no reference to any other converter,
     * so anything one records for another has to go through ctx.
     */
    private val section     = ZwSectionConverter(ctx)
    private val paragraph   = ZwParagraphConverter(ctx)
    private val inline      = ZwInlineConverter(ctx)
    private val table       = ZwTableConverter(ctx)
    private val block       = ZwBlockConverter(ctx)
    private val registry    = ZwRegistryConverter(ctx)
    private val notes       = ZwNotesConverter(ctx)
    private val comment     = ZwCommentConverter(ctx)
    private val headerFooter = ZwHeaderFooterConverter(ctx)
    private val drawing     = ZwDrawingConverter(ctx)
    private val field       = ZwFieldConverter(ctx)

    fun convert(document: DCDocument): ZWDocument {
        // Must come before the walk, since visitStartDocument and the converters write into
        // ctx.zwDocument.
        ctx.zwDocument = ZWDocument()
        // The walker gets this object as its visitor; each visit override below is reached from
        // this call.
        DCWalker(this).walk(document)
        // Written after the walk, so it overwrites any value a converter may have put in
        // style.conversion.
        ctx.zwDocument.style.conversion = "4000"
        return ctx.zwDocument
    }

    // region ── Document ──────────────────────────────────────────────────────────

    override fun visitStartDocument(node: DCDocument): Boolean {
        // Set before registry.populate and before any child node is visited, so any converter
        // reading ctx.mediaStore during the walk sees this document's media.
        ctx.mediaStore = node.media
        // Only a non-null page colour is converted through ctx.toRgb; when it is null, style.bgc
        // keeps whatever a new ZWDocument starts with.
        node.pageBackgroundColor?.let { ctx.zwDocument.style.bgc = ctx.toRgb(it) }
        // The registry converter receives the whole document up front, before any section or
        // paragraph callback.
        registry.populate(node)
        // Always true; the flag goes back to DCWalker.
        return true
    }

    override fun visitEndDocument(node: DCDocument) {
        // Called from the document's end callback, so links are finalized once, after the nested
        // callbacks of the walk have been made.
        headerFooter.finalizeLinks()
    }

    // endregion

    // region ── Section ────────────────────────────────────────────────────────────

    override fun visitStartSection(node: DCSection): Boolean = section.start(node)
    override fun visitEndSection(node: DCSection)   { section.end(node) }

    // endregion

    // region ── Paragraph ──────────────────────────────────────────────────────────

    override fun visitStartParagraph(node: DCParagraph): Boolean = paragraph.start(node)
    /**
     * Paragraphs, unlike tables and the other block constructs, do not call ctx.endListRun here,
     * so a paragraph does not end the current list run at this level.
     */
    override fun visitEndParagraph(node: DCParagraph)   { paragraph.end(node) }

    // endregion

    // region ── Table ──────────────────────────────────────────────────────────────

    override fun visitStartTable(node: DCTable, rowCount: Int, colCount: Int): Boolean {
        // Called before the table converter starts, so the list run is ended first; rowCount and
        // colCount from the walker are ignored and the converter works from the node alone.
        ctx.endListRun()
        return table.startTable(node)
    }

    override fun visitEndTable(node: DCTable) { table.endTable(node) }

    override fun visitStartRow(node: DCRow, rowIndex: Int): Boolean = table.startRow(node)
    /**
     * Row and cell callbacks drop the walker's indices and the isHeader flag, passing only the
     * node to ZwTableConverter.
     */
    override fun visitEndRow(node: DCRow, rowIndex: Int, isHeader: Boolean) { table.endRow(node) }

    override fun visitStartCell(node: DCCell, rowIndex: Int, colIndex: Int): Boolean = table.startCell(node)
    override fun visitEndCell(node: DCCell)         { table.endCell(node) }

    // endregion

    // region ── Block constructs ───────────────────────────────────────────────────

    override fun visitStartCodeBlock(node: DCCodeBlock): Boolean {
        // Same ordering as tables: the list run is ended before the code-block converter starts.
        ctx.endListRun()
        return block.startCodeBlock(node)
    }

    override fun visitEndCodeBlock(node: DCCodeBlock) { block.endCodeBlock(node) }

    override fun visitStartBlockQuote(node: DCBlockQuote): Boolean {
        ctx.endListRun()
        return block.startBlockQuote(node)
    }

    override fun visitEndBlockQuote(node: DCBlockQuote) { block.endBlockQuote(node) }

    // endregion

    // region ── ToC / ToF ──────────────────────────────────────────────────────────

    override fun visitStartToc(node: DCToc): Boolean { ctx.endListRun(); return drawing.startToc(node) }
    override fun visitEndToc(node: DCToc)            { drawing.endToc(node) }
    /**
     * ToC and ToF are routed to ZwDrawingConverter rather than ZwBlockConverter, yet each ends the
     * list run first like the other block constructs.
     */
    override fun visitStartTof(node: DCTof): Boolean { ctx.endListRun(); return drawing.startTof(node) }
    override fun visitEndTof(node: DCTof)             { drawing.endTof(node) }

    // endregion

    // region ── Hyperlink ──────────────────────────────────────────────────────────

    override fun visitStartHyperlink(node: DCHyperlink): Boolean = inline.startHyperlink(node)
    /**
     * Hyperlink start and end go to ZwInlineConverter, the same object that handles runs, so the
     * link bounds and the runs visited between them reach one converter.
     */
    override fun visitEndHyperlink(node: DCHyperlink)             { inline.endHyperlink(node) }

    // endregion

    // region ── TextBox ────────────────────────────────────────────────────────────

    override fun visitStartTextBox(node: DCTextBox): Boolean = drawing.startTextBox(node)
    /**
     * Text boxes go to the drawing converter and, unlike the block constructs, leave the list run
     * untouched.
     */
    override fun visitEndTextBox(node: DCTextBox)             { drawing.endTextBox(node) }

    // endregion

    // region ── Horizontal rule ────────────────────────────────────────────────────

    override fun visitHorizontalRule(node: DCHorizontalRule) { ctx.endListRun(); block.horizontalRule(node) }

    // endregion

    // region ── Runs ───────────────────────────────────────────────────────────────

    override fun visitRun(node: DCRun)                { inline.run(node) }

    /**
     * Bookmarks, line breaks, tabs, images and embedded objects share ZwInlineConverter with runs,
     * while shapes go to the drawing converter.
     */
    override fun visitBookmark(node: DCBookmark)      { inline.bookmark(node) }

    override fun visitLineBreak(node: DCLineBreak)    { inline.lineBreak(node) }

    override fun visitTab(node: DCTab)                { inline.tab(node) }

    override fun visitImage(node: DCImage)            { inline.image(node) }

    override fun visitEmbeddedObject(node: DCEmbeddedObject) { inline.embeddedObject(node) }

    /**
     * Shapes are single callbacks with no end visit, unlike text boxes, which the drawing
     * converter receives as a start/end pair.
     */
    override fun visitShape(node: DCShape)            { drawing.shape(node) }

    // endregion

    // region ── Field ──────────────────────────────────────────────────────────────

    override fun visitAutoField(node: DCAutoField)    { field.autoField(node) }

    /**
     * Auto fields, fields and form fields are single callbacks, all handled by ZwFieldConverter.
     */
    override fun visitField(node: DCField)            { field.field(node) }

    override fun visitFormField(node: DCFormField)    { field.formField(node) }

    // endregion

    // region ── Comment ────────────────────────────────────────────────────────────

    override fun visitStartComment(node: DCComment): Boolean = comment.start(node)
    /**
     * The comment body arrives as a start/end pair, while its anchors in the text (range start,
     * range end, reference) come as separate single callbacks; all five reach the same
     * ZwCommentConverter.
     */
    override fun visitEndComment(node: DCComment)            { comment.end(node) }

    override fun visitCommentRangeStart(node: DCCommentRangeStart) { comment.rangeStart(node) }

    override fun visitCommentRangeEnd(node: DCCommentRangeEnd)     { comment.rangeEnd(node) }

    override fun visitCommentReference(node: DCCommentReference)   { comment.reference(node) }

    // endregion

    // region ── Footnotes / Endnotes ───────────────────────────────────────────────

    override fun visitStartFootnote(node: DCFootnote): Boolean = notes.startFootnote(node)
    override fun visitEndFootnote(node: DCFootnote)           { notes.endFootnote(node) }

    /**
     * Each note kind has a body callback pair and a separate reference callback, all handled by
     * ZwNotesConverter.
     */
    override fun visitFootnoteReference(node: DCFootnoteReference) { notes.footnoteReference(node) }

    override fun visitStartEndnote(node: DCEndnote): Boolean  = notes.startEndnote(node)
    override fun visitEndEndnote(node: DCEndnote)              { notes.endEndnote(node) }

    override fun visitEndnoteReference(node: DCEndnoteReference)   { notes.endnoteReference(node) }

    // endregion

    // region ── Headers / Footers ──────────────────────────────────────────────────

    override fun visitStartHeader(node: DCHeader): Boolean  = headerFooter.startHeader(node)
    /**
     * Header and footer callbacks go to the same ZwHeaderFooterConverter instance whose
     * finalizeLinks runs at document end, so what it records here is still held when that call is
     * made.
     */
    override fun visitEndHeader(node: DCHeader)             { headerFooter.endHeader(node) }

    override fun visitStartFooter(node: DCFooter): Boolean  = headerFooter.startFooter(node)
    override fun visitEndFooter(node: DCFooter)             { headerFooter.endFooter(node) }

    // endregion
}

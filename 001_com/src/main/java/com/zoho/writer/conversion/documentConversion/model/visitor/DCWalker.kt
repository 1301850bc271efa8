/*
 * Turns a converted document tree into a flat, depth-first stream of start, leaf and end callbacks
 * on one DCVisitorAPI held for the walker's life. walk is the only public entry and hands each
 * top-level container to a private walk method. Block containers recurse through walkBlock, and
 * paragraphs and hyperlinks recurse through walkInline. Every container asks its start callback
 * first, iterates its children only on true, then always fires the matching end callback, so
 * start/end pairs stay balanced even when children are skipped. Tables also pass zero-based row
 * and column positions taken from list indices.
 */
package com.zoho.writer.conversion.documentConversion.model.visitor

import com.zoho.writer.conversion.documentConversion.model.DCDocument
import com.zoho.writer.conversion.documentConversion.model.DCSection
import com.zoho.writer.conversion.documentConversion.model.base.DCNode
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

/**
 * Sequential tree walker.
 *
 * Walks the [DCDocument] tree in a fixed depth-first order, calling
 * the appropriate [DCVisitorAPI] callback for each start/content/end event.
 *
 * Walk order:
 * - Sections → body blocks
 * - Footnotes, endnotes, comments → blocks
 * - Headers, footers → blocks
 *
 * The visitor controls traversal by returning true/false from "start" methods.
 * When false is returned, the walker skips the node's children and calls the
 * corresponding "end" method.
 */
class DCWalker(private val api: DCVisitorAPI) {

    /**
     * Walk the entire document.
     */
    fun walk(document: DCDocument) {
        // If visitStartDocument returns false, no section, note, comment, header or footer gets
        // any callback, but visitEndDocument below still fires.
        if (api.visitStartDocument(document)) {
            for (section in document.sections) {
                walkSection(section)
            }
            // Footnote bodies are walked as separate trees, apart from the DCFootnoteReference
            // inlines met inside paragraphs, so a reference inside a section body is reported
            // before any footnote content.
            for (footnote in document.footnotes.all) {
                walkFootnote(footnote)
            }
            for (endnote in document.endnotes.all) {
                walkEndnote(endnote)
            }
            for (comment in document.comments.all) {
                walkComment(comment)
            }
            for (header in document.headers.all) {
                walkHeader(header)
            }
            for (footer in document.footers.all) {
                walkFooter(footer)
            }
        }
        // This sits outside the if, so the end event pairs with the start event whatever the
        // visitor answered.
        api.visitEndDocument(document)
    }

    // ==================== SECTION ====================

    private fun walkSection(section: DCSection) {
        if (api.visitStartSection(section)) {
            for (block in section.blocks) {
                // The cast lets one dispatcher serve sections, cells, quotes, notes, comments,
                // headers, footers and text boxes; a block that is not a DCNode throws
                // ClassCastException here.
                walkBlock(block as DCNode)
            }
        }
        api.visitEndSection(section)
    }

    // ==================== BLOCKS ====================

    private fun walkBlock(node: DCNode) {
        // The when has no else, so a block of any type not listed produces no callback at all, not
        // even a start/end pair, and its children are not visited.
        when (node) {
            is DCParagraph -> walkParagraph(node)
            is DCTable -> walkTable(node)
            is DCCodeBlock -> walkCodeBlock(node)
            is DCBlockQuote -> walkBlockQuote(node)
            is DCHorizontalRule -> api.visitHorizontalRule(node)
            is DCToc -> walkToc(node)
            is DCTof -> walkTof(node)
        }
    }

    /**
     * Also called directly by walkCodeBlock, so code-block lines get the same paragraph start/end
     * events as body paragraphs.
     */
    private fun walkParagraph(node: DCParagraph) {
        if (api.visitStartParagraph(node)) {
            for (inline in node.inlines) {
                walkInline(inline as DCNode)
            }
        }
        api.visitEndParagraph(node)
    }

    private fun walkTable(node: DCTable) {
        // The row count is taken from rows.size before any row is walked, so a 3-row table calls
        // visitStartTable(node, 3, node.columnCount) ahead of every row event.
        if (api.visitStartTable(node, node.rows.size, node.columnCount)) {
            for ((rowIndex, row) in node.rows.withIndex()) {
                // withIndex gives zero-based positions, so the first row is rowIndex 0 and the
                // third is 2.
                walkRow(row, rowIndex)
            }
        }
        api.visitEndTable(node)
    }

    private fun walkRow(node: DCRow, rowIndex: Int) {
        if (api.visitStartRow(node, rowIndex)) {
            for ((colIndex, cell) in node.cells.withIndex()) {
                // colIndex is the cell's position in this row's list, and rowIndex is passed down
                // unchanged, so the second cell of the first row arrives as (0, 1).
                walkCell(cell, rowIndex, colIndex)
            }
        }
        // The last argument is true only for rowIndex 0, and it is passed even when the visitor
        // skipped the row's cells.
        api.visitEndRow(node, rowIndex, rowIndex == 0)
    }

    private fun walkCell(node: DCCell, rowIndex: Int, colIndex: Int) {
        if (api.visitStartCell(node, rowIndex, colIndex)) {
            for (block in node.blocks) {
                // Cells go back through walkBlock, so tables, quotes and code blocks can nest
                // inside a cell to any depth.
                walkBlock(block as DCNode)
            }
        }
        api.visitEndCell(node)
    }

    private fun walkCodeBlock(node: DCCodeBlock) {
        if (api.visitStartCodeBlock(node)) {
            // The children are already typed paragraphs, so they bypass walkBlock's dispatch but
            // still fire their own paragraph start/end events inside the code-block pair.
            for (paragraph in node.paragraphs) {
                walkParagraph(paragraph)
            }
        }
        api.visitEndCodeBlock(node)
    }

    private fun walkBlockQuote(node: DCBlockQuote) {
        if (api.visitStartBlockQuote(node)) {
            for (block in node.blocks) {
                // Quotes accept any block, including further quotes and tables, through the same
                // dispatcher.
                walkBlock(block as DCNode)
            }
        }
        api.visitEndBlockQuote(node)
    }

    private fun walkToc(node: DCToc) {
        if (api.visitStartToc(node)) {
            for (block in node.blocks) {
                // Table-of-contents entries are ordinary blocks, so the visitor sees regular
                // paragraph callbacks between visitStartToc and visitEndToc.
                walkBlock(block as DCNode)
            }
        }
        api.visitEndToc(node)
    }

    private fun walkTof(node: DCTof) {
        if (api.visitStartTof(node)) {
            for (block in node.blocks) {
                // Same pattern as the table of contents; only the bracketing callbacks differ.
                walkBlock(block as DCNode)
            }
        }
        api.visitEndTof(node)
    }

    // ==================== NOTES / COMMENTS / HEADER / FOOTER ====================

    private fun walkComment(node: DCComment) {
        // Comment bodies are walked here, after all sections and notes, while the range-start,
        // range-end and reference markers arrive earlier as inline callbacks.
        if (api.visitStartComment(node)) {
            for (block in node.blocks) {
                walkBlock(block as DCNode)
            }
        }
        api.visitEndComment(node)
    }

    private fun walkFootnote(node: DCFootnote) {
        // Returning false skips this footnote's blocks but not the others, since each footnote
        // gets its own start call.
        if (api.visitStartFootnote(node)) {
            for (block in node.blocks) {
                walkBlock(block as DCNode)
            }
        }
        api.visitEndFootnote(node)
    }

    private fun walkEndnote(node: DCEndnote) {
        if (api.visitStartEndnote(node)) {
            for (block in node.blocks) {
                walkBlock(block as DCNode)
            }
        }
        api.visitEndEndnote(node)
    }

    /**
     * Headers come from the document's collection, not from sections, so each header object is
     * walked once however many sections might use it.
     */
    private fun walkHeader(node: DCHeader) {
        if (api.visitStartHeader(node)) {
            for (block in node.blocks) {
                walkBlock(block as DCNode)
            }
        }
        api.visitEndHeader(node)
    }

    private fun walkFooter(node: DCFooter) {
        if (api.visitStartFooter(node)) {
            for (block in node.blocks) {
                walkBlock(block as DCNode)
            }
        }
        api.visitEndFooter(node)
    }

    // ==================== INLINES ====================

    private fun walkInline(node: DCNode) {
        // Leaf inlines get a single callback with no end event; an inline of any type not listed
        // gets no callback.
        when (node) {
            is DCRun -> api.visitRun(node)
            is DCHyperlink -> walkHyperlink(node)
            is DCBookmark -> api.visitBookmark(node)
            is DCLineBreak -> api.visitLineBreak(node)
            is DCTab -> api.visitTab(node)
            is DCImage -> api.visitImage(node)
            is DCEmbeddedObject -> api.visitEmbeddedObject(node)
            is DCShape -> api.visitShape(node)
            is DCTextBox -> walkTextBox(node)
            is DCCommentRangeStart -> api.visitCommentRangeStart(node)
            is DCCommentRangeEnd -> api.visitCommentRangeEnd(node)
            is DCCommentReference -> api.visitCommentReference(node)
            is DCFootnoteReference -> api.visitFootnoteReference(node)
            is DCEndnoteReference -> api.visitEndnoteReference(node)
            is DCAutoField -> api.visitAutoField(node)
            is DCField -> api.visitField(node)
            is DCFormField -> api.visitFormField(node)
        }
    }

    private fun walkHyperlink(node: DCHyperlink) {
        if (api.visitStartHyperlink(node)) {
            // Children go back through walkInline, so a hyperlink's runs, images and other inlines
            // are reported between its start and end callbacks.
            for (inline in node.inlines) {
                walkInline(inline as DCNode)
            }
        }
        api.visitEndHyperlink(node)
    }

    private fun walkTextBox(node: DCTextBox) {
        // A text box is an inline that holds blocks, so this re-enters walkBlock from inside a
        // paragraph; its inner paragraph events all arrive before the outer paragraph's
        // visitEndParagraph.
        if (api.visitStartTextBox(node)) {
            for (block in node.blocks) {
                walkBlock(block as DCNode)
            }
        }
        api.visitEndTextBox(node)
    }
}

/*
 * Declares the callbacks that a walk over the document conversion model makes for each node kind,
 * so that one implementation can turn the model into some output. Document, section, paragraph,
 * table, row, cell, code block, block quote, TOC, TOF, hyperlink and text box callbacks, and most
 * inline leaf callbacks, have no default body and must be implemented. Comment, note,
 * header/footer, field and tab callbacks carry defaults, so implementers can ignore them. Each
 * start callback returns a Boolean that is handed back to whatever drives the walk.
 */
package com.zoho.writer.conversion.documentConversion.model.visitor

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

/**
 * Visitor over the document conversion model.
 *
 * Container nodes get a start and an end call; leaf nodes get a single call.
 */
interface DCVisitorAPI {
    /**
     * Neither document callback has a default body, so every implementation must supply both of
     * them.
     */
    fun visitStartDocument(node: DCDocument): Boolean
    fun visitEndDocument(node: DCDocument)

    fun visitStartSection(node: DCSection): Boolean
    fun visitEndSection(node: DCSection)

  
    fun visitStartParagraph(node: DCParagraph): Boolean
    fun visitEndParagraph(node: DCParagraph)

    /**
     * Table start receives the row and column counts up front, so an implementation can size its
     * output before it handles any rows. For example, a table of three rows and two columns
     * arrives with rowCount 3 and colCount 2.
     */
    fun visitStartTable(node: DCTable, rowCount: Int, colCount: Int): Boolean
    fun visitEndTable(node: DCTable)

    fun visitStartRow(node: DCRow, rowIndex: Int): Boolean
    /**
     * Only the end call says whether the row is a header. Any output that depends on header status
     * has to be decided here rather than at the row's start.
     */
    fun visitEndRow(node: DCRow, rowIndex: Int, isHeader: Boolean)

    /**
     * Cell start carries both the row and column index, but cell end carries only the node. An
     * implementation that needs the position when a cell ends has to keep it itself.
     */
    fun visitStartCell(node: DCCell, rowIndex: Int, colIndex: Int): Boolean
    fun visitEndCell(node: DCCell)

    fun visitStartCodeBlock(node: DCCodeBlock): Boolean
    fun visitEndCodeBlock(node: DCCodeBlock)

    fun visitStartBlockQuote(node: DCBlockQuote): Boolean
    fun visitEndBlockQuote(node: DCBlockQuote)

    fun visitStartToc(node: DCToc): Boolean
    fun visitEndToc(node: DCToc)

    fun visitStartTof(node: DCTof): Boolean
    fun visitEndTof(node: DCTof)

    fun visitStartHyperlink(node: DCHyperlink): Boolean
    fun visitEndHyperlink(node: DCHyperlink)

    fun visitStartTextBox(node: DCTextBox): Boolean
    fun visitEndTextBox(node: DCTextBox)

    fun visitHorizontalRule(node: DCHorizontalRule) // No difference between start and end for horizontal rule

    fun visitRun(node: DCRun)
    fun visitBookmark(node: DCBookmark)
    fun visitLineBreak(node: DCLineBreak)
    /**
     * Among the core inline leaf callbacks, only the tab callback has a default empty body, so
     * implementations that ignore tabs need not override it.
     */
    fun visitTab(node: DCTab) {}
    fun visitImage(node: DCImage)
    fun visitShape(node: DCShape)

    // Comment Visitor Methods
    fun visitStartComment(node: DCComment): Boolean { return false }
    /**
     * The start callbacks for comments, footnotes, endnotes, headers and footers all default to
     * returning false. Their end and reference callbacks default to doing nothing, so an
     * implementation overrides only the kinds it handles.
     */
    fun visitEndComment(node: DCComment) {}
    /**
     * Comment range start and end are leaf callbacks separate from the comment's start/end pair. A
     * comment's anchored range and the comment node itself therefore arrive through different
     * methods.
     */
    fun visitCommentRangeStart(node: DCCommentRangeStart) {}
    fun visitCommentRangeEnd(node: DCCommentRangeEnd) {}
    fun visitCommentReference(node: DCCommentReference) {}

    // Footnote Visitor Methods
    fun visitStartFootnote(node: DCFootnote): Boolean { return false }
    fun visitEndFootnote(node: DCFootnote) {}
    /**
     * A footnote reference is a single leaf call, apart from the footnote container's own
     * start/end pair.
     */
    fun visitFootnoteReference(node: DCFootnoteReference) {}

    // Endnote Visitor Methods
    fun visitStartEndnote(node: DCEndnote): Boolean { return false }
    fun visitEndEndnote(node: DCEndnote) {}
    fun visitEndnoteReference(node: DCEndnoteReference) {}

    // Header/Footer Visitor Methods
    fun visitStartHeader(node: DCHeader): Boolean { return false }
    fun visitEndHeader(node: DCHeader) {}
    fun visitStartFooter(node: DCFooter): Boolean { return false }
    fun visitEndFooter(node: DCFooter) {}

    // Inline Field / Special Methods
    fun visitAutoField(node: DCAutoField) {}
    /**
     * Field, form field, auto field and embedded object callbacks default to empty bodies. These
     * inline nodes produce nothing unless an implementation overrides them.
     */
    fun visitField(node: DCField) {}
    fun visitFormField(node: DCFormField) {}
    fun visitEmbeddedObject(node: DCEmbeddedObject) {}
}

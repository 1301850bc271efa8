/*
 * Gathers inline content (text runs, line breaks, images, hyperlinks and other inline nodes) into
 * paragraphs that it adds to a target composite node, collapsing whitespace the way HTML does. A
 * paragraph is created only when the first inline item arrives, and it stays open until a block is
 * appended or finishInline is called. The whitespace flag and the last-run reference carry over
 * between calls. Because of that, text split across several appendText calls still collapses as
 * one stream, and the trailing space is trimmed only at the end of the inline content.
 */
package com.zoho.writer.conversion.documentConversion.html.htmlToDcModel

import com.zoho.writer.conversion.documentConversion.model.base.DCCompositeNode
import com.zoho.writer.conversion.documentConversion.model.base.DCNode
import com.zoho.writer.conversion.documentConversion.model.block.DCCell
import com.zoho.writer.conversion.documentConversion.model.block.DCParagraph
import com.zoho.writer.conversion.documentConversion.model.inline.DCHyperlink
import com.zoho.writer.conversion.documentConversion.model.inline.DCImage
import com.zoho.writer.conversion.documentConversion.model.inline.DCLineBreak
import com.zoho.writer.conversion.documentConversion.model.inline.DCRun
import com.zoho.writer.conversion.documentConversion.model.interfaces.DCInline
import com.zoho.writer.conversion.documentConversion.model.style.DCParagraphStyle
import com.zoho.writer.conversion.documentConversion.model.style.DCTextStyle
import com.zoho.writer.conversion.documentConversion.model.value.DCTabStop

internal class BlockSink(private val target: DCCompositeNode) {

    /**
     * In a table cell, a paragraph that held only a line break is detached once emptied; elsewhere
     * it is kept as an empty paragraph.
     */
    private val isTableCell = target is DCCell
    var blockParagraphStyle: DCParagraphStyle = DCParagraphStyle()

    private var openParagraph: DCParagraph? = null
    private var openHyperlink: DCHyperlink? = null
    private var lastRun: DCRun? = null
    /**
     * Starting as true drops whitespace at the start of a block.
     */
    private var lastWasSpace = true   // true => next space collapses

    fun setTabStops(tabStops: List<DCTabStop>) {
        if (tabStops.isNotEmpty()) {
            blockParagraphStyle = blockParagraphStyle.copy()
            blockParagraphStyle.tabStops(tabStops)
        }
    }

    // region Inline content

    fun appendText(raw: String, textStyle: DCTextStyle) {
        // Example: with lastWasSpace false, "a \n b" becomes "a b"; calls "x " then " y" give runs
        // "x " and "y".
        val collapsed = StringBuilder(raw.length)
        for (ch in raw) {
            if (isCollapsibleWhitespace(ch)) {
                if (!lastWasSpace) { collapsed.append(' '); lastWasSpace = true }
            } else {
                collapsed.append(ch); lastWasSpace = false
            }
        }
        // Whitespace-only input that collapses to nothing adds no run and opens no paragraph.
        if (collapsed.isEmpty()) return
        val run = DCRun(collapsed.toString(), textStyle)
        (openHyperlink ?: paragraph()).add(run)
        lastRun = run
    }

    fun appendLineBreak() {
        paragraph().add(DCLineBreak())
        lastRun = null
        // Whitespace right after a line break is dropped.
        lastWasSpace = true
    }

    fun appendInlineNode(node: DCInline) { paragraph().add(node as DCNode); lastRun = null }

    fun appendImage(image: DCImage) {
        paragraph().add(image)
        lastRun = null
        // Setting this to false keeps a following space, so text after an image is not glued to
        // it.
        lastWasSpace = false
    }

    fun appendHyperlink(hyperlink: DCHyperlink) {
        finishOpenHyperlink()
        paragraph().add(hyperlink)
        openHyperlink = null
        lastRun = null
        lastWasSpace = false
    }

    fun appendBlock(block: DCNode) {
        // Closes the open paragraph first, so the block lands after it and later text opens a new
        // paragraph.
        finishInline()
        target.add(block)
    }

    fun finishOpenHyperlink() {
        openHyperlink?.let { if (it.runs.isEmpty()) it.detach() }
        openHyperlink = null
        lastRun = null
    }

    fun finishInline() {
        finishOpenHyperlink()
        // Removes the single trailing space left by collapsing and detaches the run if that space
        // was its only text.
        lastRun?.let { r ->
            if (r.text.endsWith(' ')) {
                r.text = r.text.dropLast(1)
                if (r.text.isEmpty()) r.detach()
            }
        }
        openParagraph?.let { p ->
            val wasLineBreakOnly =
                p.children.size == 1 && p.children[0] is DCLineBreak
            if (wasLineBreakOnly) p.removeAt(0)
            // A paragraph that started empty is detached anywhere; one emptied of a lone line
            // break is detached only in a cell.
            if (p.children.isEmpty() && (isTableCell || !wasLineBreakOnly)) {
                p.detach()
            }
        }
        openParagraph = null
        lastRun = null
        lastWasSpace = true
    }

    private fun paragraph(): DCParagraph {
        var p = openParagraph
        if (p == null) {
            // Added to the target on first use, so it sits after every block appended before it.
            p = DCParagraph(blockParagraphStyle.copy())
            target.add(p)
            openParagraph = p
        }
        return p
    }

    private fun isCollapsibleWhitespace(c: Char): Boolean =
        c == ' ' || c == '\t' || c == '\n' || c == '\r' || c == '\u000C'
}

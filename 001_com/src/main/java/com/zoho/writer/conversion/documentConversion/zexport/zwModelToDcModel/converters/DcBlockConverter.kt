/*
 * Converts ZW block nodes into DC block nodes under a given parent. convertContainer walks a child
 * list and sends each child to convertBlock. convertBlock dispatches by node type: it hands
 * paragraphs and tables to the context's converters and builds ToC and ToF containers itself. Page
 * and column breaks are not emitted where they stand. They wait in pendingBreaks, which is shared
 * across nested calls, until the next paragraph absorbs them or the end of a container turns them
 * into paragraphs of their own.
 */
package com.zoho.writer.conversion.documentConversion.zexport.zwModelToDcModel.converters

import com.zoho.writer.conversion.documentConversion.model.base.DCCompositeNode
import com.zoho.writer.conversion.documentConversion.model.block.DCBlockQuote
import com.zoho.writer.conversion.documentConversion.model.block.DCCodeBlock
import com.zoho.writer.conversion.documentConversion.model.block.DCHorizontalRule
import com.zoho.writer.conversion.documentConversion.model.block.DCParagraph
import com.zoho.writer.conversion.documentConversion.model.block.DCToc
import com.zoho.writer.conversion.documentConversion.model.block.DCTof
import com.zoho.writer.conversion.documentConversion.model.inline.DCBreakType
import com.zoho.writer.conversion.documentConversion.model.inline.DCLineBreak
import com.zoho.writer.conversion.documentConversion.zexport.zwModelToDcModel.DcEmitContext
import com.zoho.writer.docTree.nodes.ZWBreak
import com.zoho.writer.docTree.nodes.ZWHorizontalRule
import com.zoho.writer.docTree.nodes.ZWParagraph
import com.zoho.writer.docTree.nodes.ZWTable
import com.zoho.writer.docTree.nodes.ZWToc
import com.zoho.writer.docTree.nodes.ZWTocEnd
import com.zoho.writer.docTree.nodes.ZWTocStart
import com.zoho.writer.docTree.nodes.ZWTof

internal class DcBlockConverter(
    private val ctx: DcEmitContext,
) {
    // Breaks waiting for the next paragraph, where they are prepended as inline
    // line breaks. Breaks still pending at the end of a container each get a
    // paragraph of their own.
    private val pendingBreaks = mutableListOf<DCBreakType>()

    /**
     * Walk a list of ZW children, routing the content between ZWTocStart/End
     * markers into a DCToc container.
     */
    fun convertContainer(children: Iterable<*>, parent: DCCompositeNode) {
        // Between a ZWTocStart and its ZWTocEnd, children go into the open DCToc; a second start
        // opens a new one, and with no end the ToC runs to the end of the list.
        var currentToc: DCToc? = null
        for (child in children) {
            when (child) {
                is ZWTocStart -> {
                    currentToc = DCToc()
                    parent.add(currentToc)
                }
                is ZWTocEnd -> currentToc = null
                else -> convertBlock(child, (currentToc ?: parent))
            }
        }
        // Flushes into this call's parent, not the open ToC; since pendingBreaks is shared, breaks
        // queued just before a nested ZWToc are either taken by its first paragraph or flushed
        // inside that ToC.
        flushPendingBreaks(parent)
    }

    fun convertBlock(zwBlock: Any?, parent: DCCompositeNode) {
        when (zwBlock) {
            is ZWParagraph -> {
                ctx.paragraph.convertParagraph(zwBlock, parent)
                // Runs after the paragraph is added, so the new paragraph is the parent's last
                // child.
                applyPendingBreaks(parent)
            }
            is ZWHorizontalRule -> parent.add(DCHorizontalRule())
            is ZWBreak -> pendingBreaks.add(
                if (zwBlock.style.cls == COLUMN_BREAK_CLS) DCBreakType.COLUMN
                else DCBreakType.PAGE
            )
            is ZWTable -> parent.add(ctx.table.convertTable(zwBlock))
            is ZWToc -> parent.add(convertToc(zwBlock))
            is ZWTof -> parent.add(convertTof(zwBlock))
            is ZWTocStart, is ZWTocEnd -> {}
            else -> parent.add(DCParagraph())
        }
    }

    private fun applyPendingBreaks(parent: DCCompositeNode) {
        if (pendingBreaks.isEmpty()) return
        // If the last child is not a DCParagraph, the breaks stay pending for a later paragraph or
        // the container's flush.
        val dcParagraph = parent.children.lastOrNull() as? DCParagraph ?: return
        // Inserting at 0, 1, ... keeps queue order at the paragraph start: a column break then a
        // page break queued before a paragraph become its first two children in that order.
        pendingBreaks.forEachIndexed { index, breakType ->
            val dcBreak = DCLineBreak().apply { this.breakType = breakType }
            dcParagraph.insert(index, dcBreak)
        }
        pendingBreaks.clear()
    }

    private fun flushPendingBreaks(parent: DCCompositeNode) {
        if (pendingBreaks.isEmpty()) return
        for (breakType in pendingBreaks) {
            val p = DCParagraph()
            p.add(DCLineBreak().apply { this.breakType = breakType })
            parent.add(p)
        }
        pendingBreaks.clear()
    }

    fun convertCodeBlock(zwPara: ZWParagraph): DCCodeBlock {
        val codeBlock = DCCodeBlock()
        val innerPara = DCParagraph()
        ctx.inline.convertParaChildren(zwPara, innerPara)
        codeBlock.add(innerPara)
        return codeBlock
    }

    fun convertBlockQuote(zwPara: ZWParagraph): DCBlockQuote {
        val blockQuote = DCBlockQuote()
        val innerPara = DCParagraph()
        // Unlike convertCodeBlock, the inner paragraph takes the ZW paragraph's style before its
        // inline children are converted.
        ctx.paragraph.applyParagraphStyle(zwPara, innerPara)
        ctx.inline.convertParaChildren(zwPara, innerPara)
        blockQuote.add(innerPara)
        return blockQuote
    }

    private fun convertToc(zwToc: ZWToc): DCToc {
        val dcToc = DCToc()
        convertContainer(zwToc.children, dcToc)
        return dcToc
    }

    private fun convertTof(zwTof: ZWTof): DCTof {
        val tof = DCTof()
        // Children go straight to convertBlock with no flush, so breaks queued at the end of a ToF
        // stay pending for whatever follows it.
        for (child in zwTof.children) convertBlock(child, tof)
        return tof
    }

    private companion object {
        const val COLUMN_BREAK_CLS = "colbrk"
    }
}

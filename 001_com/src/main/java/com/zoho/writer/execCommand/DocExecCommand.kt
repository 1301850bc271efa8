package com.zoho.writer.execCommand

import com.zoho.writer.docTree.ZRange
import com.zoho.writer.docTree.nodes.ZWDocument
import com.zoho.writer.docTree.nodes.ZWLeafNode
import com.zoho.writer.docTree.nodes.ZWLineBreak
import com.zoho.writer.docTree.nodes.ZWParagraph
import com.zoho.writer.docTree.nodes.ZWRoot
import com.zoho.writer.docTree.nodes.ZWRootChild
import com.zoho.writer.docTree.nodes.ZWRun
import com.zoho.writer.docTree.nodes.ZWTab
import com.zoho.writer.docTree.nodes.ZWTabStyle
import com.zoho.writer.docTree.nodes.ZWText
import com.zoho.writer.docTree.styles.ZWLineBreakStyle
import com.zoho.writer.docTree.styles.ZWParaStyle
import com.zoho.writer.docTree.styles.ZWTextStyle
import com.zoho.writer.opGen.ZWDocSDK
import com.zoho.writer.ops.zwDocOp.ZWDocOpCollection
import kotlin.math.max
import kotlin.math.min

class DocExecCommand(val document : ZWDocument,private val sdkDoc : ZWDocSDK = ZWDocSDK(document.getSDKNode()) ) : ExecCommand{
    private var canApplyChanges = true
    /**
     * Changes are cleared after reading only while canApplyChanges is true; otherwise they keep
     * accumulating across calls.
     */
    private fun getChanges() = if(canApplyChanges) sdkDoc.getAndClearChanges() else sdkDoc.getChanges()
override fun createTextWaterMark(text: String, fontFamily: String, fontSize: Float, color: String, orientation: String) : ZWDocOpCollection {
        sdkDoc.getDocument().createTextWaterMark(text, fontFamily, fontSize, color, orientation)
        return getChanges()
    }
    override fun removeTextWaterMark() : ZWDocOpCollection {
        sdkDoc.getDocument().removeWaterMark()
        return getChanges()
    }
    override fun mergeToNextParagraph(para: ZWParagraph) : ZWDocOpCollection {
        para.mergeToNextParagraph()
        // The recorded changes are returned without clearing them.
        return sdkDoc.getChanges()
    }
   override fun insertText(range: ZRange, text: String, style : ZWTextStyle?) : ZWDocOpCollection{
       val para = document.getSDKNodeAtRange(range) as? ZWParagraph ?: throw Error("Cannot insert text at this position")
       val effStyle = style ?: ZWTextStyle()
       val pos = range.getStart()
       val child = para.getChildAtIndex(pos) as? ZWRun
       if(child == null){
           //No run at this position. Appending new text to the paragraph
           para.appendChild(ZWText(0,text.length,text,effStyle))
           return sdkDoc.getAndClearChanges()
       }
       // Text with the same style goes into the existing run instead of a new node.
       if(child is ZWText && child.getStyle().equals(effStyle)){
           child.addText(text, pos)
           return sdkDoc.getAndClearChanges()
       }
       val newText = ZWText(0,text.length,text,effStyle)
       // At a run boundary the text joins the previous run when its style matches, so no extra run
       // of equal style is created.
       if(pos == child.getAbsStart()){
           //Text should be inserted at the beginning of the run
           val prev = child.getPreviousSibling()
           if(prev is ZWText){
               if(prev.getStyle().equals(effStyle)) prev.addText(text, pos)
               else para.insertChildBefore(newText,child)
           }
           else para.insertChildBefore(newText, child)
           return sdkDoc.getAndClearChanges()
       }
       if(child is ZWText){
           // The split leaves the first half in child, so the new run lands between the two
           // halves. Non-text runs are never split; the text goes after the whole run.
           child.splitAtIndex(pos)
           para.insertChildAfter(newText,child)
       }
       else para.insertChildAfter(newText,child)
       return sdkDoc.getAndClearChanges()
    }
    override fun insertText(paragraph: ZWParagraph, index: Int, text: String, style: ZWTextStyle?) : ZWDocOpCollection {
        val child = ZWText(1,text.length,text, style ?: ZWTextStyle())
        paragraph.insertChildAt(child, index)
       return sdkDoc.getAndClearChanges()
    }
    override fun replaceTextAtRange(range: ZRange, text: String, style: ZWTextStyle?) : ZWDocOpCollection {
        val startNode = range.getStartNode() as? ZWText
            ?: throw Error("Cannot replace text: start of range is not a text node")
        // Offsets become local to the start node. Example: node at 10, range 12..15 gives 2..5; if
        // the node holds 4 characters, the range runs past it and this throws.
        val startLocal = range.getStart() - startNode.getAbsStart()
        val endLocal = range.getEnd() - startNode.getAbsStart()
        if (endLocal > startNode.getText().length) {
            throw Error("Cannot replace text: range spans multiple text nodes")
        }
        return replaceTextAtRange(startNode, startLocal, endLocal, text, style)
    }

    override fun replaceTextAtRange(
        textNode: ZWText,
        startIndex: Int,
        endIndex: Int,
        text: String,
        style: ZWTextStyle?
    ) : ZWDocOpCollection {
        require(startIndex >= 0) { "startIndex must be >= 0" }
        require(endIndex >= startIndex) { "endIndex must be >= startIndex" }
        require(endIndex <= textNode.getText().length) {
            "endIndex $endIndex out of bounds for text length ${textNode.getText().length}"
        }
        val para = textNode.getParent() as? ZWParagraph
            ?: throw Error("Cannot replace text: text node has no paragraph parent")

        val absEnd = textNode.getAbsStart() + endIndex
        val absStart = textNode.getAbsStart() + startIndex
        val effStyle = style ?: textNode.getStyle()

        // Isolate the range in its own node via at most 2 splits.
        // The split node keeps the left piece; the right piece is the second component.
        var node = textNode
        // The end split must come before the start split, so the left piece keeps its position and
        // the second split still falls inside it. Example: text "abcdef" at 10, indices 2..4:
        // split at 14 leaves "abcd", then split at 12 gives "cd" as node.
        if (endIndex < textNode.getText().length) {
            node.splitAtIndex(absEnd) // node = [start, absEnd)
        }
        if (startIndex > 0) {
            node = node.splitAtIndex(absStart).component2() as ZWText  // node = [absStart, absEnd)
        }

        // Insert the replacement text/tab/line-break runs in order before node
        if (text.isNotEmpty()) {
            val newRuns = buildReplacementRuns(text, effStyle)
            for (run in newRuns) {
                // Each run goes directly before node and after the runs inserted earlier, so the
                // original order of the text is kept.
                para.insertChildBefore(run, node as ZWLeafNode)
            }
        }

        // Remove the original node
        if (endIndex > startIndex) {
            para.remove(node)
        }
        // The recorded changes are returned without clearing them.
        return sdkDoc.getChanges()
    }

    private fun buildReplacementRuns(text: String, textStyle: ZWTextStyle): List<ZWRun> {
        val runs = mutableListOf<ZWRun>()
        var remaining = text
        while (remaining.isNotEmpty()) {
            val brIdx = remaining.indexOf('\u000B')
            val tabIdx = remaining.indexOf('\t')
            // The earlier of the two special characters wins; -1 means neither is left.
            val nextSpecial = when {
                brIdx == -1 && tabIdx == -1 -> -1
                brIdx == -1               -> tabIdx
                tabIdx == -1              -> brIdx
                else                      -> minOf(brIdx, tabIdx)
            }

            if (nextSpecial == -1) {
                // No more special chars — flush remaining as a single text run
                runs.add(ZWText(0, remaining.length, remaining, textStyle.clone() as ZWTextStyle))
                break
            }

            // Emit the plain text before the special char (if any)
            if (nextSpecial > 0) {
                val segment = remaining.substring(0, nextSpecial)
                runs.add(ZWText(0, segment.length, segment, textStyle.clone() as ZWTextStyle))
            }

            // Emit the special node
            when (remaining[nextSpecial]) {
                '\t'      -> runs.add(ZWTab(0, 1, ZWTabStyle()))
                '\u000B' -> runs.add(ZWLineBreak(0, 1, ZWLineBreakStyle()))
            }

            // Advance past the special char and continue scanning
            remaining = remaining.substring(nextSpecial + 1)
        }
        return runs
    }

    override fun removeText(range: ZRange) : ZWDocOpCollection {
        val para = document.getSDKNodeAtRange(range) as? ZWParagraph ?: throw Error("Cannot remove text at this position")
        removeTextInRange(para, range.getStart(), range.getEnd())
        return sdkDoc.getAndClearChanges()
    }
    override fun removeText(paragraph: ZWParagraph, start: Int, end: Int) : ZWDocOpCollection{
        val para = paragraph as ZWParagraph
        removeTextInRange(para, start, end)
        return sdkDoc.getAndClearChanges()
    }
    private fun removeTextInRange(para : ZWParagraph, start :Int, end: Int){
        var currChild = para.getFirstChild() as ZWRun?
        while (currChild != null){
            val childAbsStart = currChild.getAbsStart()
            val childAbsEnd = currChild.getAbsEnd()
            // The next sibling is read before any removal, since a removed child can no longer
            // lead to the rest of the paragraph.
            val nextChild = currChild.getNextSibling() as ZWRun?
            if(childAbsEnd > start && childAbsStart < end && currChild is ZWText){
               // Range intersects with child
                if(childAbsStart >= start && childAbsEnd <= end) para.remove(currChild) //Child lies entirely within the removal range
                else currChild.removeText(max(childAbsStart,start), min(childAbsEnd,end) )
            }
            currChild = nextChild
        }
    }
    private fun updateTextStyleInRange(range: ZRange, style: ZWTextStyle) {
        val paraNode = document.getSDKNodeAtRange(range) as ZWParagraph?
        if (paraNode == null) throw Error("Cannot update text style at this position")

        var currChild = paraNode.getFirstChild() as ZWRun?
        while (currChild != null) {
            val childAbsStart = currChild.getAbsStart()
            val childAbsEnd = currChild.getAbsEnd()
            if (childAbsEnd > range.getStart() && childAbsStart < range.getEnd()) {
                if (currChild is ZWText) {
                    if (childAbsStart < range.getStart()) {
                        // Split at the beginning of the range, don't update the left part
                        currChild =
                            currChild.splitAtIndex(range.getStart()).component2() as ZWRun
                        // The right piece starts exactly at the range start, so it is checked
                        // again without advancing and falls through to the end-split branch.
                        continue
                    }
                    // After splitting at the range end, only the left piece gets the style; the
                    // right piece then fails the overlap test and stays unchanged.
                    if (childAbsEnd > range.getEnd()) {
                        // Split at the end of the range and update the left part
                        currChild.splitAtIndex(range.getEnd())
                    }
                    // Apply the style update
                    val currentTextStyle = currChild.getStyle()
                    currentTextStyle.merge(style)
                }
            }
            currChild = currChild.getNextSibling() as ZWRun?
        }
    }

    override fun updateTextStyle(range: ZRange, style: ZWTextStyle) : ZWDocOpCollection {
        updateTextStyleInRange(range,style)
        return sdkDoc.getAndClearChanges()
    }

   override fun insertPara(range: ZRange, text: String, style: ZWParaStyle) : ZWDocOpCollection {
       val para = document.getSDKNodeAtRange(range) as? ZWParagraph ?: throw Error("Cannot insert text at this position")
       val nNode = para.splitAtIndex(range.getStart(), style = style).component1() as? ZWParagraph
           ?: throw Error("Cannot insert text at this position")
       if(text.isNotEmpty()) nNode.insertChildAt(ZWText(1,text.length,text,ZWTextStyle()),0)
       return sdkDoc.getAndClearChanges()
   }
    override fun insertPara(parent: ZWRoot, index: Int, text: String, style: ZWParaStyle) : ZWDocOpCollection{
        // The paragraph spans one more than its text. Example: parent start 0, index 3, text "hi"
        // gives 3..6.
        val para = ZWParagraph(parent.getStart() + index,parent.getStart() + index+ text.length+1,style)
        if(text.isNotEmpty()) para.insertChildAt(ZWText(1,text.length,text,ZWTextStyle()),0)
        parent.insertChildAt(para,index)
        return sdkDoc.getAndClearChanges()
    }

   override fun updateParaStyle(range: ZRange, style: ZWParaStyle) : ZWDocOpCollection {
        // Only the paragraph at the range start is restyled; the range end is ignored.
        val node = document.getTreeNodeAtIndex(range.getStart()) as? ZWParagraph
            ?: throw Error("Cannot update para style: No valid node found at the specified range")

        node.mergeStyle(style)
        return sdkDoc.getAndClearChanges()
    }

   override fun removeNode(range: ZRange) : ZWDocOpCollection {
        val selectedNodes = document.getNodesBetweenIndex("*",range.getStart(),range.getEnd())
        for(i in selectedNodes.size - 1 downTo 0){
            // iterating from list backwards as the nodes are removed from the document, and trying to access subsequent elements gives error
            val node = selectedNodes[i] as ZWLeafNode
            val type = node.getType()
            // Both type names count as a paragraph; other nodes, and paragraphs whose parent is
            // not a root, are skipped without error.
            if(type == "para" || type == "paragraph") {
                val parent = node.getParentNode() as? ZWRoot
                if(parent != null) parent.remove(node as ZWRootChild)
            }
        }
        return sdkDoc.getAndClearChanges()
    }

   override fun removeNode(node: ZWRootChild) : ZWDocOpCollection {
        val parent = node.getParentNode() as? ZWRoot ?: throw Error("Cannot remove node: Node has no valid parent")
        parent.remove(node)
        return sdkDoc.getAndClearChanges()
    }

}

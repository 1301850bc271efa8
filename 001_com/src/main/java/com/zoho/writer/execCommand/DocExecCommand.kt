/*
 * Carries out editing commands on a document tree and returns the operations each one produced:
 * text and paragraph edits, images, text boxes, breaks, sections, tables, tables of contents and
 * figures, links, content marks, find-and-replace, lists and comments. Most commands come as a
 * pair: one finds its target from a ZRange through position lookups, the other takes the node
 * directly, and the pair usually meets in one private helper. Helpers change nodes in place, and
 * sdkDoc records those edits as operations. Most commands end with sdkDoc.getAndClearChanges(), so
 * a result holds just that command's operations; canApplyChanges lets insertContentMarks gather
 * several commands into one result.
 */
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
import com.zoho.writer.docTree.nodes.ZWBreak
import com.zoho.writer.docTree.nodes.ZWCell
import com.zoho.writer.docTree.nodes.ZWFloatObj
import com.zoho.writer.docTree.nodes.ZWHorizontalRule
import com.zoho.writer.docTree.nodes.ZWRangeEnd
import com.zoho.writer.docTree.nodes.ZWRangeStart
import com.zoho.writer.docTree.nodes.ZWTable
import com.zoho.writer.docTree.nodes.ZWTextBox
import com.zoho.writer.docTree.nodes.ZWTextBoxSection
import com.zoho.writer.docTree.nodes.ZWTextBoxSectionStyle
import com.zoho.writer.docTree.nodes.ZWUrlImage
import com.zoho.writer.docTree.styles.ZWAlignmentType
import com.zoho.writer.docTree.styles.ZWBreakStyle
import com.zoho.writer.docTree.styles.ZWHorizontalRuleStyle
import com.zoho.writer.docTree.styles.ZWImageStyle
import com.zoho.writer.docTree.styles.ZWTextBoxCommonStyle
import com.zoho.writer.docTree.styles.ZWTextBoxStyle
import com.zoho.writer.utils.ConvertUtil
import com.zoho.writer.docTree.nodes.ZWContentSection
import com.zoho.writer.docTree.styles.ZWContentSectionStyle
import com.zoho.writer.docTree.styles.ZWTableCol
import com.zoho.writer.docTree.styles.ZWTableStyle
import com.zoho.writer.ds.ZWArrayList
import com.zoho.writer.ops.ZWOpSectionStyle
import com.zoho.writer.utils.Utils
import com.zoho.writer.docTree.nodes.ZWRow
import com.zoho.writer.ops.ZWOpCellStyle
import com.zoho.writer.ops.ZWOpRowStyle
import com.zoho.writer.ops.ZWOpTableStyle
import com.zoho.writer.docTree.styles.ZWCellStyle
import com.zoho.writer.docTree.styles.ZWRowStyle
import com.zoho.writer.docTree.styles.ZWTableMerge
import com.zoho.writer.ds.ZWDoublyLinkedList
import com.zoho.writer.docTree.nodes.ZWToc
import com.zoho.writer.docTree.styles.ZWBorders
import com.zoho.writer.docTree.styles.ZWTocStartStyle
import com.zoho.writer.docTree.nodes.ZWBookmark
import com.zoho.writer.docTree.nodes.ZWFieldCharacter
import com.zoho.writer.docTree.nodes.ZWTof
import com.zoho.writer.docTree.styles.ZWAutoFieldReferenceInfo
import com.zoho.writer.docTree.styles.ZWAutoFieldType
import com.zoho.writer.docTree.styles.ZWCaptionStyle
import com.zoho.writer.docTree.styles.ZWCrossReferenceFieldStyle
import com.zoho.writer.docTree.styles.ZWFieldTextStyle
import com.zoho.writer.docTree.styles.ZWFieldType
import com.zoho.writer.docTree.styles.ZWLinkType
import com.zoho.writer.docTree.styles.ZWTabPoints
import com.zoho.writer.ops.ZWOpTofStartStyle
import com.zoho.writer.docTree.nodes.ZWEndNoteSectionStyle
import com.zoho.writer.docTree.nodes.ZWFootNoteSectionStyle
import com.zoho.writer.docTree.nodes.ZWNoteSectionStyle
import com.zoho.writer.docTree.styles.ZWCommonFieldStyle
import com.zoho.writer.docTree.styles.ZWLinkStyle
import com.zoho.writer.docTree.styles.ZWLinkTextStyle
import com.zoho.writer.docTree.styles.ZWTofStartStyle
import com.zoho.writer.ds.DLLNode
import com.zoho.writer.ops.ZWOpTocStartStyle
import com.zoho.writer.ZWWrapType
import com.zoho.writer.docTree.nodes.ZWDocumentTraverseUtils
import com.zoho.writer.docTree.nodes.ZWHFSection
import com.zoho.writer.docTree.styles.ZWFloatObjStyle
import com.zoho.writer.docTree.styles.ZWFooterType
import com.zoho.writer.docTree.styles.ZWHeaderType
import com.zoho.writer.docTree.styles.ZWImagePositionType
import com.zoho.writer.docTree.styles.ZWPositionH
import com.zoho.writer.docTree.styles.ZWPositionV
import com.zoho.writer.docTree.styles.bodyFormat.ContentMarking
import com.zoho.writer.docTree.styles.bodyFormat.ZWDefaults
import com.zoho.writer.find.ApiFindEngine
import com.zoho.writer.find.FindObjectType
import com.zoho.writer.find.TextMatchCriteria
import com.zoho.writer.ops.ZWImageOpStyle
import com.zoho.writer.comment.CommentAPI
import com.zoho.writer.comment.CommentOp
import com.zoho.writer.comment.CommentUtils
import com.zoho.writer.docTree.styles.ZWFieldStyle
import com.zoho.writer.docTree.styles.comments.ZWRichText
import com.zoho.writer.docTree.styles.ListLevel
import com.zoho.writer.docTree.styles.ListType
import com.zoho.writer.docTree.styles.comments.ZWComment
import com.zoho.writer.docTree.styles.comments.ZWComments
import com.zoho.writer.ds.ZWMap
import com.zoho.writer.ds.zwArrayListOf
import java.util.Locale
import com.zoho.writer.docTree.nodes.absStart
import com.zoho.writer.docTree.nodes.allChildren
import com.zoho.writer.docTree.nodes.endIndex
import com.zoho.writer.docTree.nodes.firstChild
import com.zoho.writer.docTree.nodes.index
import com.zoho.writer.docTree.nodes.indexAtParent
import com.zoho.writer.docTree.nodes.nextSibling
import com.zoho.writer.docTree.nodes.parentNode
import com.zoho.writer.docTree.nodes.previousSibling
import com.zoho.writer.docTree.nodes.getParent

/**
 * Works on the tree in document through an sdkDoc wrapper, which by default is built from
 * document.getSDKNode(); edits made to nodes are read back from sdkDoc as a ZWDocOpCollection. The
 * canApplyChanges flag belongs to the instance, so every command run on the same instance sees the
 * same value.
 */
class DocExecCommand(val document : ZWDocument,private val sdkDoc : ZWDocSDK = ZWDocSDK(document.getSDKNode()) ) : ExecCommand {
    /**
     * When false, getChanges() reads the pending operations without clearing them.
     * insertContentMarks sets it to false while it calls other commands and back to true before it
     * returns, so the nested calls keep adding to one pending set.
     */
    private var canApplyChanges = true
    /**
     * The drain point for commands that insertContentMarks can call: pending operations are
     * cleared only while canApplyChanges is true. The changes property at the end of the class
     * also goes through here, so reading it can clear them.
     */
    private fun getChanges() = if(canApplyChanges) sdkDoc.getAndClearChanges() else sdkDoc.getChanges()
/**
 * Hands the watermark to the document behind sdkDoc. Whether the returned collection is cleared
 * depends on canApplyChanges, because the result goes through getChanges().
 */
override fun createTextWaterMark(text: String, fontFamily: String, fontSize: Float, color: String, orientation: String) : ZWDocOpCollection {
        sdkDoc.getDocument().createTextWaterMark(text, fontFamily, fontSize, color, orientation)
        return getChanges()
    }
    /**
     * insertContentMarks calls this before it creates a new watermark, so the new one takes the
     * place of any existing watermark instead of being added next to it.
     */
    override fun removeTextWaterMark() : ZWDocOpCollection {
        sdkDoc.getDocument().removeWaterMark()
        return getChanges()
    }
    /**
     * Reads the result with sdkDoc.getChanges(), not with the getAndClearChanges() call that most
     * commands here use.
     */
    override fun mergeToNextParagraph(para: ZWParagraph) : ZWDocOpCollection {
        para.mergeToNextParagraph()
        return sdkDoc.getChanges()
    }
   /**
    * Inserts at the absolute offset range.getStart() in the paragraph that holds the range. The
    * cases are tried in order. With no run at the offset, a new text run is appended. A text run
    * with an equal style takes the text. At a run's start, the text joins the previous text run if
    * its style matches, or else goes in before the run. Otherwise a text run is split at the
    * offset, and the text goes after any other kind of run. Example: bold "abcd" at 10..14 and
    * plain text at 12 gives "ab", new run, "cd".
    */
   override fun insertText(range: ZRange, text: String, style : ZWTextStyle?) : ZWDocOpCollection{
       val para = document.getSDKNodeAtRange(range) as? ZWParagraph ?: throw Error("Cannot insert text at this position")
       // A null style becomes a fresh ZWTextStyle, and the equality checks below compare against
       // this effective style. Unstyled text therefore joins only runs whose style equals a new
       // default style.
       val effStyle = style ?: ZWTextStyle()
       val pos = range.getStart()
       val child = para.getChildAtIndex(pos) as? ZWRun
       if(child == null){
           //No run at this position. Appending new text to the paragraph
           para.appendChild(ZWText(0,text.length,text,effStyle))
           return sdkDoc.getAndClearChanges()
       }
       // Same style: addText puts the text into the existing run at the absolute offset pos, so
       // the paragraph gains no new node.
       if(child is ZWText && child.getStyle().equals(effStyle)){
           child.addText(text, pos)
           return sdkDoc.getAndClearChanges()
       }
       val newText = ZWText(0,text.length,text,effStyle)
       if(pos == child.getAbsStart()){
           //Text should be inserted at the beginning of the run
           val prev = child.getPreviousSibling()
           // Only a text neighbour can take the text. Any other kind of previous sibling, or no
           // sibling at all, leads to a new run placed in front of child.
           if(prev is ZWText){
               if(prev.getStyle().equals(effStyle)) prev.addText(text, pos)
               else para.insertChildBefore(newText,child)
           }
           else para.insertChildBefore(newText, child)
           return sdkDoc.getAndClearChanges()
       }
       // Here pos lies strictly inside child. A text run is cut at pos and the new run goes after
       // the left piece. A non-text run cannot be cut, so the text goes after the whole run.
       if(child is ZWText){
           child.splitAtIndex(pos)
           para.insertChildAfter(newText,child)
       }
       else para.insertChildAfter(newText,child)
       return sdkDoc.getAndClearChanges()
    }
    /**
     * index is a child index, not a character offset. The new run gets start 1 and end
     * text.length, and no merge with neighbouring runs of the same style is tried.
     */
    override fun insertText(paragraph: ZWParagraph, index: Int, text: String, style: ZWTextStyle?) : ZWDocOpCollection {
        val child = ZWText(1,text.length,text, style ?: ZWTextStyle())
        paragraph.insertChildAt(child, index)
       return sdkDoc.getAndClearChanges()
    }
    /**
     * Only ranges that start in a text run and end inside that same run are accepted. The absolute
     * offsets are turned into offsets local to the run. Example: a run starting at 20 that holds
     * "hello" and the range 22..24 give local offsets 2..4. A range ending at 26 gives local 6,
     * which is past length 5, so the call throws.
     */
    override fun replaceTextAtRange(range: ZRange, text: String, style: ZWTextStyle?) : ZWDocOpCollection {
        val startNode = range.getStartNode() as? ZWText
            ?: throw Error("Cannot replace text: start of range is not a text node")
        val startLocal = range.getStart() - startNode.getAbsStart()
        val endLocal = range.getEnd() - startNode.getAbsStart()
        if (endLocal > startNode.getText().length) {
            throw Error("Cannot replace text: range spans multiple text nodes")
        }
        return replaceTextAtRange(startNode, startLocal, endLocal, text, style)
    }

    /**
     * Replaces the characters from startIndex up to endIndex of textNode, given as local offsets,
     * with text. When style is null, textNode's own style is kept. The target is cut out into its
     * own node, the replacement runs go in before it, and then the node is removed, so nothing
     * outside the range changes. Example: "Hello world" at absolute 10 with indexes 6..11 needs no
     * end split; a split at 16 isolates "world", the new runs go before it, and "world" is
     * removed.
     */
    override fun replaceTextAtRange(
        textNode: ZWText,
        startIndex: Int,
        endIndex: Int,
        text: String,
        style: ZWTextStyle?
    ) : ZWDocOpCollection {
        // Equal indexes mean nothing is replaced: the removal step at the end is skipped and the
        // call only inserts.
        require(startIndex >= 0) { "startIndex must be >= 0" }
        require(endIndex >= startIndex) { "endIndex must be >= startIndex" }
        require(endIndex <= textNode.getText().length) {
            "endIndex $endIndex out of bounds for text length ${textNode.getText().length}"
        }
        val para = textNode.getParent() as? ZWParagraph
            ?: throw Error("Cannot replace text: text node has no paragraph parent")

        // The split points are absolute offsets, because splitAtIndex is called with absolute
        // positions everywhere in this class.
        val absEnd = textNode.getAbsStart() + endIndex
        val absStart = textNode.getAbsStart() + startIndex
        val effStyle = style ?: textNode.getStyle()

        // Isolate the range in its own node via at most 2 splits.
        // The split node keeps the left piece; the right piece is the second component.
        var node = textNode
        if (endIndex < textNode.getText().length) {
            node.splitAtIndex(absEnd) // node = [start, absEnd)
        }
        if (startIndex > 0) {
            node = node.splitAtIndex(absStart).component2() as ZWText  // node = [absStart, absEnd)
        }

        // Insert the replacement text/tab/line-break runs in order before node
        if (text.isNotEmpty()) {
            // Text that holds tabs or vertical-tab characters becomes several runs. Inserting each
            // run before node keeps them in their original order.
            val newRuns = buildReplacementRuns(text, effStyle)
            for (run in newRuns) {
                para.insertChildBefore(run, node as ZWRun)
            }
        }

        // Remove the original node
        if (endIndex > startIndex) {
            para.remove(node)
        }
        return sdkDoc.getChanges()
    }

    /**
     * Splits text at each tab and each U+000B character. Each plain stretch becomes a text run,
     * each tab a ZWTab and each U+000B a ZWLineBreak. Example: "ab\tc" gives text "ab", a tab and
     * text "c"; "\t\t" gives two tabs and no text run. Each text run receives its own
     * textStyle.clone().
     */
    private fun buildReplacementRuns(text: String, textStyle: ZWTextStyle): List<ZWRun> {
        val runs = mutableListOf<ZWRun>()
        var remaining = text
        while (remaining.isNotEmpty()) {
            val brIdx = remaining.indexOf('\u000B')
            val tabIdx = remaining.indexOf('\t')
            // Picks whichever of the two special characters comes first. A -1 from indexOf means
            // that character does not occur in the rest of the string.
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

    /**
     * The range must fall inside one paragraph. Its absolute offsets are passed unchanged to
     * removeTextInRange.
     */
    override fun removeText(range: ZRange) : ZWDocOpCollection {
        val para = document.getSDKNodeAtRange(range) as? ZWParagraph ?: throw Error("Cannot remove text at this position")
        removeTextInRange(para, range.getStart(), range.getEnd())
        return sdkDoc.getAndClearChanges()
    }
    /**
     * Same as the range form, but start and end are used as absolute offsets without any check
     * that they lie inside paragraph.
     */
    override fun removeText(paragraph: ZWParagraph, start: Int, end: Int) : ZWDocOpCollection{
        val para = paragraph
        removeTextInRange(para, start, end)
        return sdkDoc.getAndClearChanges()
    }
    /**
     * Walks all runs and trims only the text runs that overlap [start, end). Images, tabs and
     * other non-text runs inside the range stay. The next sibling is read before any removal, so
     * removing the current run does not break the walk. Example: "abcde" at 0..5 and "fghij" at
     * 5..10 with range 3..7 lead to removeText(3, 5) on the first run and removeText(5, 7) on the
     * second.
     */
    private fun removeTextInRange(para : ZWParagraph, start :Int, end: Int){
        var currChild = para.getFirstChild() as ZWRun?
        while (currChild != null){
            val childAbsStart = currChild.getAbsStart()
            val childAbsEnd = currChild.getAbsEnd()
            val nextChild = currChild.getNextSibling() as ZWRun?
            if(childAbsEnd > start && childAbsStart < end && currChild is ZWText){
               // Range intersects with child
                if(childAbsStart >= start && childAbsEnd <= end) para.remove(currChild) //Child lies entirely within the removal range
                else currChild.removeText(max(childAbsStart,start), min(childAbsEnd,end) )
            }
            currChild = nextChild
        }
    }
    /**
     * Applies style to the text in range inside a single paragraph. Runs are split at the range
     * edges, and style is merged into the style of each run the range covers; non-text runs are
     * skipped. Example: one run over 0..10 and range 3..6. The split at 3 yields the right piece
     * 3..10, which the loop examines again; a split at 6 leaves 3..6, which gets the style, and
     * 6..10 stays untouched.
     */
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
                        // continue skips the step to the next sibling, so the right piece is
                        // examined again in the next pass and can still get the end split.
                        continue
                    }
                    if (childAbsEnd > range.getEnd()) {
                        // Split at the end of the range and update the left part
                        currChild.splitAtIndex(range.getEnd())
                    }
                    // Apply the style update
                    val currentTextStyle = currChild.getStyle()
                    // The merged style is not set back on the run, so the update depends on
                    // getStyle() returning the run's own style object.
                    currentTextStyle.merge(style)
                }
            }
            currChild = currChild.getNextSibling() as ZWRun?
        }
    }

    /**
     * The clearing wrapper around updateTextStyleInRange. createLink and applyTextStyleToMatches
     * call the helper directly, so their other edits come back in the same result.
     */
    override fun updateTextStyle(range: ZRange, style: ZWTextStyle) : ZWDocOpCollection {
        updateTextStyleInRange(range,style)
        return sdkDoc.getAndClearChanges()
    }

   /**
    * The paragraph is split at the range start with style passed to splitAtIndex. When text is not
    * empty, it goes in at child index 0 of component1 of the split.
    */
   override fun insertPara(range: ZRange, text: String, style: ZWParaStyle) : ZWDocOpCollection {
       val para = document.getSDKNodeAtRange(range) as? ZWParagraph ?: throw Error("Cannot insert text at this position")
       val nNode = para.splitAtIndex(range.getStart(), style = style).component1() as? ZWParagraph
           ?: throw Error("Cannot insert text at this position")
       if(text.isNotEmpty()) nNode.insertChildAt(ZWText(1,text.length,text,ZWTextStyle()),0)
       return sdkDoc.getAndClearChanges()
   }
    /**
     * Builds a paragraph directly under parent at the given child index. Its span starts at
     * parent.start + index and is one position longer than the text. Example: a parent starting at
     * 100, index 2 and text "hi" give 102..105.
     */
    override fun insertPara(parent: ZWRoot, index: Int, text: String, style: ZWParaStyle) : ZWDocOpCollection{
        val para = ZWParagraph(parent.start + index,parent.start + index+ text.length+1,style)
        if(text.isNotEmpty()) para.insertChildAt(ZWText(1,text.length,text,ZWTextStyle()),0)
        parent.insertChildAt(para,index)
        return sdkDoc.getAndClearChanges()
    }

   /**
    * Only the node at the range start is looked up, so a range that covers several paragraphs
    * updates just the first one.
    */
   override fun updateParaStyle(range: ZRange, style: ZWParaStyle) : ZWDocOpCollection {
        val node = document.getTreeNodeAtIndex(range.getStart()) as? ZWParagraph
            ?: throw Error("Cannot update para style: No valid node found at the specified range")

        node.mergeStyle(style)
        return sdkDoc.getAndClearChanges()
    }

   /**
    * Removes each node between the range ends whose type is "para" or "paragraph" and whose parent
    * is a ZWRoot. Tables, breaks and other node types inside the range stay.
    */
   override fun removeNode(range: ZRange) : ZWDocOpCollection {
        val selectedNodes = document.getNodesBetweenIndex("*",range.getStart(),range.getEnd())
        for(i in selectedNodes.size - 1 downTo 0){
            // iterating from list backwards as the nodes are removed from the document, and trying to access subsequent elements gives error
            val node = selectedNodes[i]
            val type = node.type
            if(type == "para" || type == "paragraph") {
                val parent = node.getParentNode() as? ZWRoot
                if(parent != null) parent.remove(node as ZWRootChild)
            }
        }
        return sdkDoc.getAndClearChanges()
    }

   /**
    * Throws unless the node's parent is a ZWRoot.
    */
   override fun removeNode(node: ZWRootChild) : ZWDocOpCollection {
        val parent = node.getParentNode() as? ZWRoot ?: throw Error("Cannot remove node: Node has no valid parent")
        parent.remove(node)
        return sdkDoc.getAndClearChanges()
    }

    /**
     * Refused in textbox, endnote and footnote sections and at any node that is not a paragraph.
     * Placement depends on the run at the offset. An image there gets the new image after it. A
     * text run is split and the image goes before its right half. At a range start or end marker
     * nothing is inserted, yet the call returns normally. Any other run, or no run, puts the image
     * at child 0.
     */
    override fun insertImage(range: ZRange, style: ZWImageStyle): ZWDocOpCollection {
        val imageNode = ZWUrlImage(range.start, range.start + 1, style)
        val node: ZWLeafNode? = document.getSDKNodeAtRange(range)
        if (!(node?.section?.secType == "textbox" || node?.section?.secType == "endnote" || node?.section?.secType == "footnote")) {
            when (node) {
                is ZWParagraph -> {
                    val child = node.getChildAtIndex(range.start)
                    when(child) {
                        is ZWUrlImage -> {
                            val index = node.children.indexOf(child)
                            node.insertChildAt(imageNode, index + 1)
                        }
                        is ZWRangeStart, is ZWRangeEnd -> {
                            // do nothing
                        }
                        is ZWText -> {
                            // Splitting at the offset places the image exactly at range.start even
                            // inside a run; inserting at the right piece's index puts it between
                            // the two halves. Example: "abcd" at 10..14 and offset 12 give "ab",
                            // image, "cd".
                            val (_, right) = child.splitAtIndex(range.start)
                            val index = node.children.indexOf(right)
                            node.insertChildAt(imageNode, index)
                        }
                        else -> {
                            node.insertChildAt(imageNode, 0)
                        }
                    }
                }
                else -> throw Error("Cannot insert image at this position")
            }
        } else {
            throw Error("Cannot insert image at this position")
        }
        return sdkDoc.getAndClearChanges()
    }

    /**
     * index is a child index. The image's own span comes from paragraph.start + index.
     */
    override fun insertImage(paragraph: ZWParagraph, index: Int, style: ZWImageStyle): ZWDocOpCollection {
        if (!(paragraph.section?.secType == "textbox" || paragraph.section?.secType == "endnote" || paragraph.section?.secType == "footnote")) {
            val imageNode = ZWUrlImage(paragraph.start + index, paragraph.start + index + 1, style)
            paragraph.insertChildAt(imageNode,index)
        } else {
            throw Error("Cannot insert image at this position")
        }
        return sdkDoc.getAndClearChanges()
    }

    /**
     * Creates two nodes. A floating ZWFloatObj goes into the paragraph, and a ZWTextBoxSection
     * holding one empty paragraph is appended to the document, starting at document.end + 1. Both
     * carry style.id: the floating object through its style, and the section as the id of its
     * section style. That shared id is what pairs the two.
     */
    override fun insertTextBox(range: ZRange, style: ZWTextBoxStyle): ZWDocOpCollection {
        val node = document.getTreeNodeAtIndex(range.start)
        if (!(node?.section?.secType == "textbox" || node?.section?.secType == "endnote" || node?.section?.secType == "footnote")) {
            if (node is ZWParagraph) {
                val textBoxImage = ZWFloatObj(range.start, range.start + 1, "image", style)
                insertRunAtParaNode(range, node, textBoxImage)
                val textboxSectionStart = sdkDoc.document.end + 1
                val textboxSectionEnd = textboxSectionStart + 1
                val sectionId = style.id
                val textBoxSectionStyle = ZWTextBoxSectionStyle(sectionId)
                val textBoxSection = ZWTextBoxSection(textboxSectionStart, textboxSectionEnd, textBoxSectionStyle)
                val paragraph = ZWParagraph(textboxSectionEnd, textboxSectionEnd + 1)
                textBoxSection.appendChild(paragraph)
                document.appendChild(textBoxSection)
            } else {
                throw Error("Cannot insert image at this position")
            }
        } else {
            throw Error("Cannot insert image at this position")
        }
        return sdkDoc.getAndClearChanges()
    }

    /**
     * Unlike the range form, no textbox section is created here; only a ZWTextBox run is placed at
     * the child index.
     */
    override fun insertTextBox(paragraph: ZWParagraph, index: Int, style: ZWTextBoxStyle): ZWDocOpCollection {
        val textBoxNode = ZWTextBox(style)
        paragraph.insertChildAt(
            textBoxNode,
            index
        )
        return sdkDoc.getAndClearChanges()
    }

    /**
     * Where the text lands, and in which run, is decided by the document behind sdkDoc.
     */
    override fun appendText(text: String, style: ZWTextStyle): ZWDocOpCollection {
        sdkDoc.document.appendText(text, style)
        return sdkDoc.getAndClearChanges()
    }

    override fun prependText(text: String, style: ZWTextStyle): ZWDocOpCollection {
        sdkDoc.document.prependText(text, style)
        return sdkDoc.getAndClearChanges()
    }

    /**
     * Shared by insertTextBox and insertMarkingToSections. It uses the same placement rules as
     * insertImage, except at an image, where the run goes before the image (at its index) rather
     * than after it.
     */
    private fun insertRunAtParaNode(range: ZRange, node: ZWParagraph, run: ZWRun) {
        val child = node.getChildAtIndex(range.start)
        when (child) {
            is ZWUrlImage -> {
                val index = node.children.indexOf(child)
                node.insertChildAt(run, index)
            }

            is ZWRangeStart, is ZWRangeEnd -> {
                // do nothing
            }

            is ZWText -> {
                val (_, right) = child.splitAtIndex(range.start)
                val index = node.children.indexOf(right)
                node.insertChildAt(run, index)
            }

            else -> {
                node.insertChildAt(run, 0)
            }
        }
    }

    /**
     * In a textbox section the rule takes the box's inner width and is left aligned in place of
     * the requested width; everywhere else the given style is used as is. Example: a box of width
     * 300 whose paddings each convert to 10 px gives a rule of width 280. The rule goes at child
     * index + 1, right after the node at index.
     */
    private fun insertHRCommon(parent: ZWRoot, index: Int, style: ZWHorizontalRuleStyle) {
        var hrWidth: Double? = null
        if (parent is ZWTextBoxSection && parent.sectionType == "textbox") {
            val fmt = parent.rangeFormat
            if (fmt is ZWTextBoxCommonStyle) {
                val paddingLeft = ConvertUtil.anyToPx(fmt.paddingLeft)
                val paddingRight = ConvertUtil.anyToPx(fmt.paddingRight)
                val textboxInnerWidth = fmt.wid - paddingLeft - paddingRight
                hrWidth = textboxInnerWidth
            }
        }
        val hr: ZWHorizontalRule
        if(hrWidth != null){
            val hrStyle = ZWHorizontalRuleStyle(hrWidth, style.border).apply {
                setAlignment(ZWAlignmentType.left)
            }
            hr = ZWHorizontalRule(1, 1, hrStyle)
        }else{
            hr = ZWHorizontalRule(1, 1, style)
        }
        parent.insertChildAt(hr, index + 1)
    }

    /**
     * Inserts a common page break into the document.
     *
     * This method is responsible for creating and inserting a common page break within the specified parent node.
     * The page break is inserted at the position immediately following the given index.
     *
     * @param parent The root node where the page break will be inserted.
     * @param index The index after which the page break should be inserted.
     * @param style The style to be applied to the page break.
     */
    private fun insertPageBreakCommon(parent: ZWRoot, index: Int, style: ZWBreakStyle) {
        val pgBreak = ZWBreak(1, 1, style)
        parent.insertChildAt(pgBreak, index + 1)
    }

    /**
     * Refused in textbox sections. In a table cell, the outermost table is split at the offset and
     * the break is anchored on the node before the split-off table. Otherwise a paragraph with
     * content before the offset is split and the break follows the left piece. An offset at the
     * paragraph's first run, or a node that is not a paragraph, gets an empty paragraph inserted
     * before it, and the break follows that empty paragraph.
     */
    override fun insertPageBreak(range: ZRange, style: ZWBreakStyle): ZWDocOpCollection {
        val section = document.getSectionByIdx(range.start) ?: throw Error("Cannot insert page break: Section not found at the specified position")
        if (section is ZWTextBoxSection) {
            throw Error("Cannot insert page break: Cannot insert styled HR in textbox section")
        }
        var node = document.getTreeNodeAtIndex(range.start) ?: throw Error("Cannot insert page break: No valid node found at the specified range")
        var parent = node.parentNode as? ZWRoot ?: throw Error("Cannot insert page break: No valid node found at the specified position")
        // Handle case when the node sits in a table cell
        if (parent is ZWCell) {
            val specificParentNode = node.getSpecificParentNode("table") as? ZWTable
                ?: throw Error("Cannot insert page break: No valid node found at the specified position")
            val tableNode = specificParentNode.outerTable
            // Split the outermost table at the given position.
            val (splitTable, _) = tableNode.splitAtIndex(range.start, true)
            // The anchor becomes the sibling just before splitTable, and its parent is read again
            // because it is no longer the cell.
            node = splitTable.previousSibling as ZWLeafNode
            parent = node.parentNode as? ZWRoot ?: throw Error("Cannot insert page break: No valid node found at the specified position")
        }
        val index: Int
        // Example: a paragraph whose first run starts at 50. Offset 55 splits it at 55 and the
        // break goes after the left piece. Offset 50 inserts an empty paragraph before it and the
        // break follows that paragraph, so the original paragraph stays whole.
        if (node is ZWParagraph && node.children.isNotEmpty() && node.children.first().start != range.start) {
            val (left, _) = node.splitAtIndex(range.start)
            index = parent.children.indexOf(left)
        } else {
            val emptyPara = ZWParagraph(1, 1)
            parent.insertChildAt(emptyPara, parent.children.indexOf(node))
            index = parent.children.indexOf(emptyPara)
        }
        insertPageBreakCommon(parent, index, style)
        return sdkDoc.getAndClearChanges()
    }

    /**
     * Follows insertPageBreak but without the table-cell step: the node's direct parent receives
     * the rule, even when that parent is a cell.
     */
    override fun insertHR(range: ZRange, style: ZWHorizontalRuleStyle): ZWDocOpCollection {
        val section = document.getSectionByIdx(range.start) ?: throw Error("Cannot insert horizontal rule: Section not found at the specified position")
        if (section is ZWTextBoxSection) {
            throw Error("Cannot insert horizontal rule: Cannot insert styled HR in textbox section")
        }
        val node = document.getTreeNodeAtIndex(range.start) ?: throw Error("Cannot insert horizontal rule: No valid node found at the specified range")
        val parent = node.parentNode as? ZWRoot ?: throw Error("Cannot insert table: No valid node found at the specified position")
        val index: Int
        if (node is ZWParagraph && node.children.isNotEmpty() && node.children.first().start != range.start) {
            val (left, _) = node.splitAtIndex(range.start)
            index = parent.children.indexOf(left)
        } else {
            val emptyPara = ZWParagraph(1, 1)
            parent.insertChildAt(emptyPara, parent.children.indexOf(node))
            index = parent.children.indexOf(emptyPara)
        }
        insertHRCommon(parent, index, style)
        return sdkDoc.getAndClearChanges()
    }

    /**
     * index is the child index of the node the rule should follow; insertHRCommon places the rule
     * at index + 1.
     */
    override fun insertHR(parent: ZWRoot, index: Int, style: ZWHorizontalRuleStyle): ZWDocOpCollection {
        insertHRCommon(parent, index, style)
        return sdkDoc.getAndClearChanges()
    }

    /**
     * Splits the paragraph at the offset and puts a page break after the left piece. When the
     * right piece spans more than one position, an empty paragraph with a clone of the right
     * piece's style follows, then a second break. Example: a right piece at 20..21 gets only the
     * first break; one at 20..30 gets break, paragraph, break.
     */
    override fun insertBlankPage(range: ZRange): ZWDocOpCollection {
        val section = document.getSectionByIdx(range.start) ?: throw Error("Cannot insert blank page: Section not found at the specified position")
        val node = document.getSDKNodeAtRange(range)
        val paragraph = node as? ZWParagraph ?: throw Error("Cannot insert blank page: No paragraph found at the specified range")
        val (left, right) = paragraph.splitAtIndex(range.start)
        val intStyle = ZWBreakStyle("pgbrk")
        val hr1 = ZWBreak(range.start, range.start + 1, intStyle)
        // The inserts go into section, so the paragraph must be a direct child of the section,
        // since left.indexAtParent is used as its position there.
        section.insertChildAt(hr1, left.indexAtParent + 1)
        val rightLength = right.end - right.start
        if (rightLength > 1) {
            val style = right.style.clone() as ZWParaStyle
            val paragraph = ZWParagraph(0, 1, style)
            section.insertChildAt(paragraph, hr1.indexAtParent + 1)
            val intStyle2 = ZWBreakStyle("pgbrk")
            val hr2 = ZWBreak(0, 1, intStyle2)
            section.insertChildAt(hr2, paragraph.indexAtParent + 1)
        }
        return sdkDoc.getAndClearChanges()
    }
    /**
     * Moves everything after the offset into a new content section placed directly after the
     * current one. The paragraph is split at the offset, or an empty paragraph is added when the
     * offset is at its first run, and the children after that point are moved. An offset inside a
     * table cell, or one equal to the section start, changes nothing and returns the pending
     * changes.
     */
    override fun insertSectionBreak(range: ZRange, sectionStyle: ZWContentSectionStyle?): ZWDocOpCollection {
        val previousSection = document.getSectionByIdx(range.start) as? ZWContentSection
            ?: throw Error("Cannot insert section break: Section breaks are not allowed in this section type")

        val node = document.getTreeNodeAtIndex(range.start)
            ?: throw Error("Cannot insert section break: No valid node found at the specified index")

        val parent = node.parentNode as ZWRoot

        if (parent is ZWCell) {
            return sdkDoc.getAndClearChanges()
        }

        if (range.start != previousSection.start) {
            val foundedIndex = if (node is ZWParagraph
                && node.allChildren.isNotEmpty()
                && node.allChildren.first().start != range.start
            ) {
                val (splittedPara, _) = node.splitAtIndex(range.start)
                previousSection.allChildren.indexOf(splittedPara)
            } else {
                val newPara = ZWParagraph(range.start, range.start)
                // The index is taken from parent while the insert goes into previousSection; the
                // two match when node is a direct child of the section.
                previousSection.insertChildAt(newPara, parent.allChildren.indexOf(node))
                previousSection.allChildren.indexOf(newPara)
            }

            // Everything after the break point moves into the new section
            val newContent = ZWArrayList<ZWRootChild>().apply {
                // The children are gathered first and removed afterwards, so the section's child
                // list is not changed while it is being iterated.
                previousSection.allChildren.forEachIndexed { currIdx, node ->
                    val child = node as ZWRootChild
                    if (currIdx > foundedIndex) {
                        add(child)
                    }
                }
            }

            // Each bulk move sits between a setSkipCompose and a resetSkipCompose trigger on the
            // document, and the two must stay paired around the loop.
            document.trigger("setSkipCompose")

            newContent.forEach {
                previousSection.remove(it)
            }

            document.trigger("resetSkipCompose")

            // A style given by the caller is used as is; otherwise the previous section's style is
            // cloned. In both cases sid is overwritten with "content_" plus 10 random characters,
            // so the new section gets its own id.
            val newSectionStyle = sectionStyle ?: previousSection.style.clone() as ZWContentSectionStyle
            newSectionStyle.sid = "content_" + Utils.getRandomString(10)

            val newSection = ZWContentSection(range.start, range.start, newSectionStyle)
            // The new section is inserted after previousSection before any content is appended, so
            // the moved children land in a section that is already in the tree.
            previousSection.parent?.insertChildAfter(newSection, previousSection)

            document.trigger("setSkipCompose")

            newContent.forEach {
                newSection.appendChild(it)
            }

            document.trigger("resetSkipCompose")
        }

        return sdkDoc.getAndClearChanges()
    }

    /**
     * Refused inside tables and tables of contents. It only adds an empty content section after
     * the current one, passing previousSection.style to it; unlike insertSectionBreak, no children
     * are moved.
     */
    override fun insertSectionBreakAtIndex(index: Int, sectionStyle: ZWContentSectionStyle?): ZWDocOpCollection {
        val node = document.getTreeNodeAtIndex(index)
            ?: throw Error("Cannot insert section break: No valid node found at the specified index")

        if (node.getSpecificParentNode("table") != null || node.getSpecificParentNode("toc") != null) {
            throw Error("Cannot insert section break: Section breaks are not allowed inside tables or table of contents")
        }

        val previousSection = document.getSectionByIdx(index) as? ZWContentSection
            ?: throw Error("Cannot insert section break: No content section found at the specified index")

        val newSection = ZWContentSection(index, index + 1, previousSection.style)
        previousSection.parent?.insertChildAfter(newSection, previousSection)

        return sdkDoc.getAndClearChanges()
    }

    /**
     * Merges style into the content section that holds the offset. Any other section type throws.
     */
    override fun updateSectionStyle(
        range: ZRange,
        style: ZWOpSectionStyle
    ): ZWDocOpCollection {
        val previousSection = document.getSectionByIdx(range.start) as? ZWContentSection
            ?: throw Error("Cannot insert section break: Section breaks are not allowed in this section type")
        previousSection.mergeStyle(style)
        return sdkDoc.getAndClearChanges()
    }

    /**
     * Removes the whole content section at the offset, with all its content, from the document.
     */
    override fun removeSection(range: ZRange): ZWDocOpCollection {

        val section = document.getSectionByIdx(range.start) as? ZWContentSection
            ?: throw Error("Cannot insert section break: Section breaks are not allowed in this section type")

        document.remove(section)

        return sdkDoc.getAndClearChanges()
    }

    /**
     * Finds the table around the offset and hands it, together with its parent, to
     * convertTableToTextCommon.
     */
    override fun convertTableToText(range: ZRange, separator: Char, considerInnerTable: Boolean): ZWDocOpCollection {
        val node = document.getTreeNodeAtIndex(range.start)
            ?: throw Error("Cannot convert table to text: No valid node found at the specified position")

        val table = node.getSpecificParentNode("table") as? ZWTable
            ?: throw Error("Cannot convert table to text: No table found at the specified position")

        val parent = table.parent as? ZWRoot
            ?: throw Error("Cannot convert table to text: Table has no valid parent")

        return convertTableToTextCommon(parent, table, separator, considerInnerTable)
    }

    override fun convertTableToText(
        parent: ZWRoot,
        table: ZWTable,
        separator: Char,
        considerInnerTable: Boolean
    ): ZWDocOpCollection {
        return convertTableToTextCommon(parent, table, separator, considerInnerTable)
    }

    /**
     * Replaces table in parent with the cell contents, going row by row and cell by cell. With
     * separator '\n', each cell paragraph is moved over as it is. With any other separator, each
     * paragraph is rebuilt as one text run wrapped in the separator. Nested tables are flattened
     * the same way when considerInnerTable is true and kept as tables otherwise. Example: cells
     * "A" and "B" with ',' become two paragraphs, ",A," and ",B,".
     */
    private fun convertTableToTextCommon(
        parent: ZWRoot,
        table: ZWTable,
        separator: Char,
        considerInnerTable: Boolean
    ): ZWDocOpCollection {
        val nodesToInsert = ZWArrayList<ZWRootChild>()

        table.children.forEach { row ->
            row.children.forEach { cell ->
                cell.children.forEach { tableChildNode ->
                    when (tableChildNode) {
                        is ZWTable -> {
                            if (considerInnerTable) {
                                nodesToInsert.addAll(
                                    convertInnerTableToText(tableChildNode, considerInnerTable, separator, ZWArrayList<ZWRootChild>())
                                )
                            } else {
                                nodesToInsert.add(tableChildNode)
                            }
                        }

                        is ZWParagraph -> {
                            // Only ZWText runs are copied, so tabs, images and field markers in
                            // the cell are dropped. The run takes the first child's style, which
                            // must be a ZWTextStyle, or a default style when the paragraph has no
                            // children.
                            val node = if (separator != '\n') {
                                StringBuilder().apply {
                                    append(separator)
                                    tableChildNode.children.forEach { node ->
                                        if (node is ZWText) {
                                            append(node.text)
                                        }
                                    }
                                    append(separator)
                                }.toString().let { str ->
                                    val textNode = ZWText(
                                        start = 1,
                                        end = str.length + 1,
                                        text = str,
                                        style = tableChildNode.firstChild?.style as ZWTextStyle? ?: ZWTextStyle()
                                    )
                                    val paragraph = ZWParagraph(tableChildNode.start, tableChildNode.end, tableChildNode.style)
                                    paragraph.insertChildAt(textNode, 0)
                                    paragraph
                                }
                            } else {
                                tableChildNode
                            }

                            nodesToInsert.add(node)
                        }

                        else -> {
                            nodesToInsert.add(tableChildNode)
                        }
                    }
                }
            }
        }

        // New nodes start at the table's old index, and each one goes one place further, which
        // keeps their order. The edit works on parent.children directly rather than through
        // parent.remove or insertChildAt.
        var idx = parent.children.indexOf(table)
        parent.children.remove(table)
        nodesToInsert.forEach { node ->
            parent.children.insertAt(idx, node)
            idx += 1
        }

        return sdkDoc.getAndClearChanges()
    }

    /**
     * Does the same per-cell conversion as convertTableToTextCommon but returns the nodes for the
     * caller to splice in. Each nested level gets a fresh list, which its caller adds to its own.
     */
    private fun convertInnerTableToText(
        table: ZWTable,
        considerInnerTable: Boolean,
        separator: Char,
        nodesToInsert: ZWArrayList<ZWRootChild>
    ): ZWArrayList<ZWRootChild> {

        table.children.forEach { row ->
            row.children.forEach { cell ->
                cell.children.forEach { tableChildNode ->
                    when (tableChildNode) {
                        is ZWTable -> {
                            if (considerInnerTable) {
                                nodesToInsert.addAll(
                                    convertInnerTableToText(tableChildNode, considerInnerTable, separator, ZWArrayList<ZWRootChild>())
                                )
                            } else {
                                nodesToInsert.add(tableChildNode)
                            }
                        }

                        is ZWParagraph -> {
                            val node = if (separator != '\n') {
                                StringBuilder().apply {
                                    append(separator)
                                    tableChildNode.children.forEach { node ->
                                        if (node is ZWText) {
                                            append(node.text)
                                        }
                                    }
                                    append(separator)
                                }.toString().let { str ->
                                    val textNode = ZWText(
                                        start = 1,
                                        end = str.length + 1,
                                        text = str,
                                        style = tableChildNode.firstChild?.style as ZWTextStyle? ?: ZWTextStyle()
                                    )
                                    val paragraph = ZWParagraph(tableChildNode.start, tableChildNode.end, tableChildNode.style)
                                    paragraph.insertChildAt(textNode, 0)
                                    paragraph
                                }
                            } else {
                                tableChildNode
                            }

                            nodesToInsert.add(node)
                        }

                        else -> {
                            nodesToInsert.add(tableChildNode)
                        }
                    }
                }
            }
        }

        return nodesToInsert
    }

    /**
     * Builds a paragraph that holds one text run. The run starts at the paragraph start and its
     * end is text.length + 1.
     */
    private fun createParaInternal(
        start: Int,
        end: Int,
        paraStyle: ZWParaStyle,
        text: String,
        textStyle: ZWTextStyle
    ): ZWParagraph {
        val cellPara = ZWParagraph(start, end, paraStyle)
        val textNode = ZWText(start, text.length + 1, text, textStyle)
        cellPara.insertChildAt(textNode, 0)
        return cellPara
    }

    /**
     * Each paragraph is split on separator into cell paragraphs that keep its paragraph style and
     * its first run's style. A row with more parts than noOfCols is cut into rows of noOfCols
     * cells, where the last row may be shorter; a row with fewer parts is padded with empty cells.
     * A paragraph without the separator becomes a one-cell row holding the original paragraph.
     * Example with noOfCols 2: "a,b,c" gives the rows [a, b] and [c]. The paragraphs are then
     * removed and the table takes the first one's place.
     */
    private fun convertTextToTableCommon(
        parent: ZWRoot,
        paras: ZWArrayList<ZWParagraph>,
        noOfRows: Int,
        noOfCols: Int,
        separator: Char
    ): ZWDocOpCollection {
        require(!paras.isEmpty()) { "Cannot convert text to table: No paragraphs found in the specified range" }

        val cellVals = ZWArrayList<ZWArrayList<ZWParagraph>>()
        paras.forEach { para ->
            val splitTexts = para.contentString.split(separator)
            val cellParas = ZWArrayList<ZWParagraph>()
            if (splitTexts.size > 1) {
                splitTexts.forEach { text ->
                    val cellPara = createParaInternal(
                        para.start,
                        para.start + text.length + 1,
                        para.style,
                        text,
                        para.firstChild?.style as ZWTextStyle? ?: ZWTextStyle()
                    )
                    cellParas.add(cellPara)
                }
                if (noOfCols < cellParas.size) {
                    // Too many cells for one row: spread them over several rows
                    cellParas.chunked(noOfCols).forEach { cellArr ->
                        val rowParas = ZWArrayList<ZWParagraph>()
                        cellArr.forEach { rowParas.add(it) }
                        cellVals.add(rowParas)
                    }
                } else {
                    // Pad the row with empty cells up to the column count
                    if (noOfCols > cellParas.size) {
                        while (noOfCols != cellParas.size) {
                            cellParas.add(createParaInternal(1, 1, ZWParaStyle(), "", ZWTextStyle()))
                        }
                    }
                    cellVals.add(cellParas)
                }
            } else {
                cellParas.add(para)
                cellVals.add(cellParas)
            }
        }

        val cols = ZWArrayList<ZWTableCol>()
        // Integer division: 3 columns give "33%" each, so the widths can add up to less than 100%.
        // noOfCols must be at least 1, since 0 throws.
        val cellWidth = "${100 / noOfCols}%"
        repeat(noOfCols) {
            cols.add(ZWTableCol(cellWidth))
        }
        val style = ZWTableStyle("100%", cols)
        // Read before the paragraphs are removed. Once they are gone, this index is the slot the
        // first paragraph held, which insertTable then uses.
        val insertIndex = parent.children.indexOf(paras.get(0))

        paras.reversed().forEach {
            it.parent?.remove(it)
        }

        // The row count is cellVals.size, which can be larger than paras.size after chunking. The
        // table goes where the first paragraph stood.
        return insertTable(parent, insertIndex, cellVals.size, noOfCols, style, cellVals)
    }
    /** Converts text in the given range to a table with specified rows, columns, and separator */
    override fun convertTextToTable(
        range: ZRange,
        noOfRows: Int,
        noOfCols: Int,
        separator: Char

    ): ZWDocOpCollection {
        // The parent is that of the node at the range start. Every node returned for "para"
        // between the offsets must be a ZWParagraph, or the call throws.
        val parent = document.getTreeNodeAtIndex(range.start)?.parentNode as? ZWRoot ?: throw Error("ParentNode not found")
        val paras =  ZWArrayList<ZWParagraph>()
        document.getNodesBetweenIndex("para", range.start, range.end).forEach {
            if ((it as Any) !is ZWParagraph) {
                throw IllegalArgumentException("Cannot convert text to table: All nodes in the specified range must be paragraphs")
            }
            paras.add(it as ZWParagraph)
        }
        return convertTextToTableCommon(parent, paras, noOfRows, noOfCols, separator)
    }

    /** Converts a list of paragraphs to a table with specified rows, columns, and  separator */
    override fun convertTextToTable(
        parent: ZWRoot,
        paras: ZWArrayList<ZWParagraph>,
        noOfRows: Int,
        noOfCols: Int,
        separator: Char,
    ): ZWDocOpCollection {
        // The container is taken from paras[0].parent, so paras must not be empty.
        return convertTextToTableCommon(paras[0].parent as ZWRoot, paras, noOfRows, noOfCols, separator)
    }

    /** Fills the cells of a row from the first entry of cellVals, or with a paragraph when there are no values */
    private fun constructRowsAndCells(row: ZWRow, cellVals: ZWArrayList<ZWArrayList<ZWParagraph>>) {
        // Only the first entry of cellVals is read; callers drop it after each row, so the next
        // row sees the next entry. Value paragraph idx fills cell idx. If the cell's first child
        // is a paragraph, the value's runs replace that paragraph's runs; otherwise the value
        // paragraph is appended. Cells past the end of the entry stay as they are.
        val canFillByCellVals = cellVals.isNotEmpty()
        row.allChildren.forEachIndexed { idx, child ->
            val cell = child as ZWCell
            if (canFillByCellVals) {
                cellVals.firstOrNull()?.getOrNull(idx)?.let {
                    if (cell.allChildren.isNotEmpty()) {
                        val cellFirstChild = cell.children.first as ZWRootChild
                        if (cellFirstChild is ZWParagraph) {
                            cellFirstChild.removeAll()
                            cellFirstChild.children.addAll(it.children)
                        } else {
                            cell.appendChild(it)
                        }
                    } else {
                        cell.appendChild(it)
                    }
                }
            } else {
                // Without values, the cell has either its existing first paragraph appended or,
                // when it has none, a new empty one.
                val para = cell.children.first as? ZWParagraph
                cell.appendChild(para ?: ZWParagraph(1, 1))
            }
        }
    }

    /** Inserts a table at the given range, splitting the paragraph there when needed */
    override fun insertTable(
        range: ZRange,
        noOfRows: Int,
        noOfCols: Int,
        style: ZWTableStyle,
        cellVals: ZWArrayList<ZWArrayList<ZWParagraph>>,
    ): ZWDocOpCollection {
        val node = document.getTreeNodeAtIndex(range.start) ?: throw Error("Node not found")
        val parent = node.parentNode as? ZWRoot ?: throw Error("Cannot insert table: No valid node found at the specified position")
        // When cellVals is given, it must hold exactly noOfRows rows of noOfCols paragraphs each.
        // An empty list means the cells stay empty.
        if (cellVals.isNotEmpty()) {
            val isInvalid = cellVals.size != noOfRows || cellVals.any { it.size != noOfCols }
            if (isInvalid) {
                throw IllegalArgumentException("Cell values provided do not match the specified number of rows and columns")
            }
        }

        val index: Int
        // Uses the same anchor rule as insertHR: split when the offset lies past the paragraph's
        // first run, or else add an empty paragraph before the node. The table goes right after
        // the anchor. Example: an offset at a paragraph's first run gives an empty paragraph, then
        // the table, then the original paragraph.
        if (node is ZWParagraph
            && node.children.isNotEmpty()
            && node.children.first().start != range.start
        ) {
            val (splitPara, originalPara) = node.splitAtIndex(range.start)
            index = parent.children.indexOf(splitPara)
        } else {
            val newPara = ZWParagraph(1, 1)
            parent.insertChildAt(newPara, parent.children.indexOf(node))
            index = parent.children.indexOf(newPara)
        }

        // ZWTable(noOfRows, noOfCols) builds the grid. Only the width and the column list are
        // taken from style; none of its other fields are applied.
        val table = ZWTable(noOfRows, noOfCols).apply {
            this.style.let {
                it.wid = style.wid
                it.cols = style.cols
            }
        }

        // Each row takes the first entry of cellVals, and that entry is then dropped, so rows use
        // the values in order and the caller's list ends up emptied.
        table.allChildren.forEach { row ->
            constructRowsAndCells(row as ZWRow, cellVals)
            cellVals.removeFirstOrNull()
        }
        parent.insertChildAt(table, index + 1)
        return sdkDoc.getAndClearChanges()
    }

    /** Inserts an empty paragraph at the given index of the parent, followed by a table with the given style */
    override fun insertTable(
        parent: ZWRoot,
        index: Int,
        noOfRows: Int,
        noOfCols: Int,
        style: ZWTableStyle,
        cellVals: ZWArrayList<ZWArrayList<ZWParagraph>>,
    ): ZWDocOpCollection {
        // Unlike the range form, the sizes of cellVals are not checked, and an empty paragraph is
        // placed at index with the table after it.
        val table = ZWTable(noOfRows, noOfCols).apply {
            this.style.let {
                it.wid = style.wid
                it.cols = style.cols
            }
        }

        table.allChildren.forEach { row ->
            constructRowsAndCells(row as ZWRow, cellVals)
            cellVals.removeFirstOrNull()
        }
        parent.insertChildAt(ZWParagraph(1, 1), index)
        parent.insertChildAt(table, index + 1)
        return sdkDoc.getAndClearChanges()
    }

    /** Updates the style of a table in a given text range using provided style */
    override fun updateTableStyle(range: ZRange, style: ZWOpTableStyle): ZWDocOpCollection {
        val node = document.getTreeNodeAtIndex(range.start)
            ?: throw Error("Cannot update table style: No valid node found at the specified position")
        // The table is whatever getSpecificParentNode("table") returns for the node at the offset.
        val table = node.getSpecificParentNode("table") as? ZWTable
        table ?: throw Error("Cannot update table style: No table found at the specified position")
        table.mergeStyle(style)
        return sdkDoc.getAndClearChanges()
    }

    /** Updates the style of the given table */
    override fun updateTableStyle(table: ZWTable, style: ZWOpTableStyle): ZWDocOpCollection {
        table.mergeStyle(style)
        return sdkDoc.getAndClearChanges()
    }

    /** Updates the style of specified table rows and optionally sets min height for cells */
    override fun updateRowStyle(
        range: ZRange,
        rowIdxs: ZWArrayList<Int>,
        style: ZWOpRowStyle,
        cellStyle: ZWOpCellStyle,
    ): ZWDocOpCollection {
        // rowIdxs is sorted in place, so the caller's list is reordered. Every row from the
        // smallest to the largest index is styled, including rows not listed: [3, 1] styles rows
        // 1, 2 and 3. An empty list means the row at the offset. When cellStyle.ht is set, the
        // cells' minimum height is updated as well.
        val node = document.getTreeNodeAtIndex(range.start) ?: throw Error("Node not found")
        val row = node.getSpecificParentNode("row") as? ZWRow
        row ?: throw Error("Cannot update row style: No row found at the specified position")
        val table = node.getSpecificParentNode("table") as? ZWTable
        table ?: throw Error("Cannot update row style: No table found at the specified position")
        val rows = table.allChildren
        val totalRows = rows.getLength()

        rowIdxs.sort()
        val fromRow = rowIdxs.firstOrNull() ?: row.childIndex
        val toRow = rowIdxs.lastOrNull() ?: row.childIndex
        if (fromRow < 0 || toRow >= totalRows || fromRow > toRow) {
            throw Error("Invalid row index range: fromRowIdx=$fromRow, toRowIdx=$toRow, totalRows=$totalRows")
        }
        rows.forEachIndexed { idx, rowNode ->
            val currentRow = rowNode as ZWRow
            if (idx in fromRow..toRow) {
                currentRow.mergeStyle(style)
                cellStyle.ht?.let {
                    currentRow.updateCellMinHeight(it)
                }
            }
        }

        return sdkDoc.getAndClearChanges()
    }

    /** Updates the style of rows in a table based on the specified row indices */
    override fun updateRowStyle(
        table: ZWTable,
        rowIdxs: ZWArrayList<Int>,
        style: ZWOpRowStyle,
        cellStyle: ZWOpCellStyle,
    ): ZWDocOpCollection {
        val rows = table.allChildren
        val totalRows = rows.getLength()

        rowIdxs.sort()
        // With no indexes, this table form falls back to row 0, where the range form uses the row
        // at the offset.
        val fromRow = rowIdxs.firstOrNull() ?: 0
        val toRow = rowIdxs.lastOrNull() ?: 0
        if (fromRow < 0 || toRow >= totalRows || fromRow > toRow) {
            throw Error("Invalid row index range: fromRowIdx=$fromRow, toRowIdx=$toRow, totalRows=$totalRows")
        }
        rows.forEachIndexed { idx, rowNode ->
            val row = rowNode as ZWRow
            if (idx in fromRow..toRow) {
                row.mergeStyle(style)
                cellStyle.ht?.let { row.updateCellMinHeight(it) }
            }
        }

        return sdkDoc.getAndClearChanges()
    }

    /**
     * Styles a block of cells that starts at the offset's cell. It takes colspan cells across,
     * following sibling order, and rowspan rows down, using the same child index in each following
     * row. Example: rowspan 2 and colspan 2 at row r, column c style (r, c), (r, c+1), (r+1, c)
     * and (r+1, c+1). Spans of 1 or less style the cell alone, and missing rows or cells make the
     * set smaller.
     */
    override fun updateCellStyle(range: ZRange, rowspan: Int, colspan: Int, style: ZWOpCellStyle): ZWDocOpCollection {
        val node = document.getTreeNodeAtIndex(range.start)
            ?: throw Error("Cannot update cell style: No valid node found at the specified position")
        
        val cell = node.getSpecificParentNode("cell") as? ZWCell
            ?: throw Error("Cannot update cell style: No cell found at the specified position")
        
        val cellsToAlign = ZWArrayList<ZWCell>()
        val row = cell.parent as ZWRow
        
        val colIdx = cell.childIndex
        val rowIdx = row.childIndex
        
        // Add cells horizontally
        cellsToAlign.add(cell)
        var startCell: ZWCell? = cell.next as? ZWCell
        // Runs colspan - 1 times: with colspan 3 it adds the next two cells. Missing neighbours
        // are skipped, so the list just ends short.
        for (i in 0 until colspan - 1) {
            startCell?.let { cellsToAlign.add(it) }
            startCell = startCell?.next as? ZWCell
        }
        
        var nextRow = row.next as? ZWRow
        
        // Add cells vertically
        for (j in 0 until rowspan - 1) {
            startCell = nextRow?.allChildren?.getOrNull(colIdx) as? ZWCell
            startCell?.let { cellsToAlign.add(it) }
            
            startCell = startCell?.next as? ZWCell
            
            // Add cells horizontally for current row
            for (i in 0 until colspan - 1) {
                startCell?.let { cellsToAlign.add(it) }
                startCell = startCell?.next as? ZWCell
            }
            
            nextRow = nextRow?.next as? ZWRow
        }
        
        // Apply style to all cells
        cellsToAlign.forEach { it.mergeStyle(style) }
        
        return sdkDoc.getAndClearChanges()
    }

    /**
     * Here the loop bounds start at colIdx and rowIdx, so the number of extra cells is colspan - 1
     * - colIdx across and rowspan - 1 - rowIdx down. Example: a cell at column 0, row 0 with
     * colspan 3 adds the two cells to its right; at column 1 with the same colspan it adds one.
     */
    override fun updateCellStyle(cell: ZWCell, rowspan: Int, colspan: Int, style: ZWOpCellStyle): ZWDocOpCollection {
        val cellsToAlign = ZWArrayList<ZWCell>()
        val row = cell.parent as ZWRow
        
        val colIdx = cell.childIndex
        val rowIdx = row.childIndex
        
        // Add cells horizontally
        cellsToAlign.add(cell)
        var startCell: ZWCell? = cell.next as? ZWCell
        for (i in colIdx until colspan - 1) {
            startCell?.let { cellsToAlign.add(it) }
            startCell = startCell?.next as? ZWCell
        }
        
        var nextRow = row.next as? ZWRow
        
        // Add cells vertically
        for (j in rowIdx until rowspan - 1) {
            startCell = nextRow?.allChildren?.getOrNull(colIdx) as? ZWCell
            startCell?.let { cellsToAlign.add(it) }
            
            startCell = startCell?.next as? ZWCell
            
            // Add cells horizontally for current row
            for (i in colIdx until colspan - 1) {
                startCell?.let { cellsToAlign.add(it) }
                startCell = startCell?.next as? ZWCell
            }
            
            nextRow = nextRow?.next as? ZWRow
        }
        
        // Apply style to all cells
        cellsToAlign.forEach { it.mergeStyle(style) }
        
        return sdkDoc.getAndClearChanges()
    }

    /**
     * Removes the table around the offset from its parent, together with everything in it.
     */
    override fun deleteTable(range: ZRange): ZWDocOpCollection {
        val node = document.getTreeNodeAtIndex(range.start)
            ?: throw Error("Cannot delete table: No valid node found at the specified position")
        
        val table = node.getSpecificParentNode("table") as? ZWTable
            ?: throw Error("Cannot delete table: No table found at the specified position")
        
        val parent = table.parentNode as? ZWRoot
            ?: throw Error("Cannot delete table: Table has no valid parent")
        
        parent.remove(table)
        return sdkDoc.getAndClearChanges()
    }

    override fun deleteTable(table: ZWTable): ZWDocOpCollection {
        val parent = table.parentNode as? ZWRoot
            ?: throw Error("Cannot delete table: Table has no valid parent")
        
        parent.remove(table)
        return sdkDoc.getAndClearChanges()
    }

    override fun deleteRows(range: ZRange, rowIdxs: ZWArrayList<Int>): ZWDocOpCollection {
        val node = document.getTreeNodeAtIndex(range.start)
            ?: throw Error("Cannot delete row: No valid node found at the specified position")
        
        val table = node.getSpecificParentNode("table") as? ZWTable
            ?: throw Error("Cannot delete row: No table found")
        
        return deleteRowsCommon(table, rowIdxs, range)
    }

    override fun deleteRows(table: ZWTable, rowIdxs: ZWArrayList<Int>): ZWDocOpCollection {
        return deleteRowsCommon(table, rowIdxs, null)
    }

    /**
     * A table with one row, or one whose first cell has a rowspan covering all rows, is removed
     * whole. Otherwise rows are removed from the highest index down, so lower indexes still point
     * at the same rows: [0, 2] removes row 2 and then row 0. Merge spans are adjusted before each
     * row is removed.
     */
    private fun deleteRowsCommon(tableNode: ZWTable, rowIds: ZWArrayList<Int>, range: ZRange?): ZWDocOpCollection {
        // A table with at most one row is deleted entirely
        if (tableNode.children.length <= 1) {
            return deleteTable(tableNode)
        }
        
        // Calculate rowspan of first cell
        val firstRow = tableNode.children.first
        val firstCell = firstRow?.children?.first
        val rowspan = firstCell?.rowSpan ?: 1
        
        // If rowspan covers all rows, delete the entire table
        if (rowspan >= tableNode.children.length) {
            return deleteTable(tableNode)
        }
        
        // Delete rows in reverse order and handle merged cells
        rowIds.sortedDescending().forEach { idx ->
            val row = tableNode.children.get(idx)
            handleMergedCellsOnRowDelete(row, tableNode)
            tableNode.remove(row)
        }
        
        return sdkDoc.getAndClearChanges()
    }

    /**
     * Keeps vertical merges consistent as row leaves. A "vmp" cell shrinks the rowspan of the "fc"
     * cell above it in the same column. An "fc" cell that spans rows hands the merge to the cell
     * below it, with one row fewer. A merge that shrinks to 1×1 loses merge, rspan and cspan.
     * Example: fc with rspan 3 and cspan 1 passes fc with rspan 2 to the cell below; with rspan 2,
     * the cell below is left unmerged.
     */
    private fun handleMergedCellsOnRowDelete(row: ZWRow, table: ZWTable) {
        row.indexAtParent
        row.children.forEachIndexed { colIndex, cell ->
            when (cell.mergeType) {
                "vmp" -> {
                    // Find and update topmost merge cell
                    var prevRow = row.prev as? ZWRow
                    // The upward walk stops at the first "fc" in the column, whatever span that
                    // cell has.
                    while (prevRow != null) {
                        val prevCell = prevRow.children.getOrNull(colIndex)
                        if (prevCell != null && prevCell.mergeType == "fc") {
                            val currentRspan = prevCell.rowSpan ?: 1
                            if (currentRspan > 1) {
                                prevCell.style.rspan = currentRspan - 1
                                if (currentRspan - 1 == 1 && (prevCell.colSpan ?: 1) == 1) {
                                    prevCell.style.merge = null
                                    prevCell.style.rspan = null
                                    prevCell.style.cspan = null
                                }
                            }
                            break
                        }
                        prevRow = prevRow.prev as? ZWRow
                    }
                }
                "fc" -> {
                    val currentRspan = cell.rowSpan ?: 1
                    val currentCspan = cell.colSpan ?: 1
                    if (currentRspan > 1) {
                        val nextRow = row.next as? ZWRow
                        val nextCell = nextRow?.children?.getOrNull(colIndex)
                        if (nextCell != null) {
                            if (currentRspan - 1 == 1 && currentCspan == 1) {
                                nextCell.style.merge = null
                                nextCell.style.rspan = null
                                nextCell.style.cspan = null
                            } else {
                                nextCell.style.merge = cell.style.merge
                                nextCell.style.rspan = currentRspan - 1
                                nextCell.style.cspan = currentCspan
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The horizontal counterpart of handleMergedCellsOnRowDelete. An "hmp" cell shrinks the
     * colspan of the "fc" to its left, and the walk gives up when it meets a "vmp". An "fc" that
     * spans columns hands the merge to its right neighbour with one column fewer. Example: fc with
     * cspan 2 and rspan 1 leaves its neighbour unmerged; with cspan 3 it makes the neighbour an fc
     * with cspan 2.
     */
    private fun handleMergedCellsOnColumnDelete(cell: ZWCell, idx: Int, row: ZWRow, table: ZWTable) {
        when (cell.mergeType) {
            "hmp" -> {
                // Find and update leftmost merge cell
                var prevCell = cell.prev as? ZWCell
                while (prevCell != null) {
                    if (prevCell.mergeType == "fc") {
                        val currentCspan = prevCell.colSpan ?: 1
                        if (currentCspan > 1) {
                            prevCell.style.cspan = currentCspan - 1
                            if (currentCspan - 1 == 1 && (prevCell.rowSpan ?: 1) == 1) {
                                prevCell.style.merge = null
                                prevCell.style.rspan = null
                                prevCell.style.cspan = null
                            }
                        }
                        break
                    }
                    if (prevCell.mergeType == "vmp") {
                        break
                    }
                    prevCell = prevCell.prev as? ZWCell
                }
            }
            "fc" -> {
                val currentCspan = cell.colSpan ?: 1
                val currentRspan = cell.rowSpan ?: 1
                if (currentCspan > 1) {
                    val nextCell = cell.next as? ZWCell
                    if (nextCell != null) {
                        if (currentCspan - 1 == 1 && currentRspan == 1) {
                            nextCell.style.merge = null
                            nextCell.style.rspan = null
                            nextCell.style.cspan = null
                        } else {
                            nextCell.style.merge = cell.style.merge
                            nextCell.style.cspan = currentCspan - 1
                            nextCell.style.rspan = currentRspan
                        }
                    }
                }
            }
        }
    }

    override fun deleteColumns(range: ZRange, columnIndices: ZWArrayList<Int>): ZWDocOpCollection {
        val node = document.getTreeNodeAtIndex(range.start)
            ?: throw Error("Cannot delete column: No valid node found at the specified position")
        
        val table = node.getSpecificParentNode("table") as? ZWTable
            ?: throw Error("Cannot delete column: No table found at the specified position")
        
        return deleteColumnsCommon(table, columnIndices)
    }

    override fun deleteColumns(table: ZWTable, columnIndices: ZWArrayList<Int>): ZWDocOpCollection {
        return deleteColumnsCommon(table, columnIndices)
    }

    /**
     * Deleting as many indexes as there are columns removes the table. Otherwise widths are
     * removed from the column list by index, highest first, and then each row loses the cell at
     * each index, again highest first, so earlier removals don't shift later ones. Example: cols
     * [w0, w1, w2, w3] and indexes [1, 3] remove w3 and then w1, which leaves [w0, w2].
     */
    private fun deleteColumnsCommon(tableNode: ZWTable, colIds: ZWArrayList<Int>): ZWDocOpCollection {
        val colLength = tableNode.style.cols.size
        
        // If deleting all columns, delete the entire table
        if (colIds.size >= colLength) {
            val parent = tableNode.parentNode as? ZWRoot
                ?: throw Error("Cannot delete columns: Table has no valid parent")
            parent.remove(tableNode)
            return sdkDoc.getAndClearChanges()
        }
        
        // Remove the deleted columns from the table style
        val tableCols = tableNode.style.cols
        colIds.sortedDescending().forEach { tableCols.removeAt(it) }
        tableNode.style.setTableCols(tableCols)
        
        // Delete columns in reverse order and handle merged cells
        colIds.sortedDescending().forEach { idx ->
            if (idx >= 0 && idx < colLength) {
                tableNode.allChildren.reversed().forEach { childItem ->
                    val row = childItem as ZWRow
                    // A row with fewer than idx + 1 cells is skipped for that index.
                    if (idx < row.allChildren.length) {
                        val cell = row.children.get(idx)
                        handleMergedCellsOnColumnDelete(cell, idx, row, tableNode)
                        row.remove(cell)
                    }
                }
            }
        }
        
        return sdkDoc.getAndClearChanges()
    }

    override fun insertRows(
        range: ZRange,
        rowIdx: Int,
        noOfRowsToBeAdded: Int,
        after: Boolean,
        cellVals: ZWArrayList<ZWArrayList<ZWParagraph>>
    ): ZWDocOpCollection {
        val node = document.getTreeNodeAtIndex(range.start)
            ?: throw Error("Cannot insert row: No valid node found at the specified position")
        
        val table = node.getSpecificParentNode("table") as? ZWTable
            ?: throw Error("Cannot insert row: No table found")
        
        return insertRowsCommon(table, rowIdx, noOfRowsToBeAdded, after, cellVals)
    }

    override fun insertRows(
        table: ZWTable,
        rowIdx: Int,
        noOfRowsToBeAdded: Int,
        after: Boolean,
        cellVals: ZWArrayList<ZWArrayList<ZWParagraph>>
    ): ZWDocOpCollection {
        return insertRowsCommon(table, rowIdx, noOfRowsToBeAdded, after, cellVals)
    }

    /**
     * Common method for inserting rows.
     */
    private fun insertRowsCommon(
        table: ZWTable,
        rowIdx: Int,
        noOfRowsToBeAdded: Int,
        after: Boolean,
        cellVals: ZWArrayList<ZWArrayList<ZWParagraph>>
    ): ZWDocOpCollection {
        // A rowIdx outside the table gives null and the cast to ZWRow throws, so the index must be
        // valid.
        val allRows = table.getAllChildren()
        val rowObj = allRows.getOrNull(rowIdx) as ZWRow
        
        return if (after) {
            insertRowAfterCommon(table, rowObj, noOfRowsToBeAdded, cellVals)
        } else {
            insertRowBeforeCommon(table, rowObj, noOfRowsToBeAdded, cellVals)
        }
    }

    /**
     * Create a new row for insertion, copying the reference row's row, cell and
     * first-paragraph styles without merge information.
     */
    private fun createNewRow(refRow: ZWRow): ZWRow {
        // The cloned style drops condition, pattern and mminfo. rowStyle is the object handed to
        // ZWRow, and ht is set to "auto" on it after the row is built.
        val rowStyle = (refRow.style.clone() as ZWRowStyle).apply {
            condition = null
            pattern = null
            mminfo = null
        }
        
        val row = ZWRow(1, 1, rowStyle)
        rowStyle.ht = "auto"
        
        for (refCellSibling in refRow.getAllChildren()) {
            val refCell = refCellSibling as ZWCell
            // Merge fields are cleared, so new cells start unmerged; handleMergedCellsOnRowInsert
            // later decides whether they join a vertical merge.
            val cellStyle = (refCell.style.clone() as ZWCellStyle).apply {
                merge = null
                rspan = null
                cspan = null
                mminfo = null
            }
            
            val cell = ZWCell(1, 1, cellStyle)
            
            // Only the style of the first paragraph carries over; each new cell holds one empty
            // paragraph and no copied text.
            val refPara = refCell.children.first as? ZWParagraph
            val paraStyle = (refPara?.style?.clone() as? ZWParaStyle) ?: ZWParaStyle()
            val para = ZWParagraph(1, 1, paraStyle)
            
            cell.appendChild(para)
            row.appendChild(cell)
        }
        
        return row
    }

    /**
     * Insert row after a reference row.
     */
    private fun insertRowAfterCommon(
        table: ZWTable,
        rowObj: ZWRow,
        noOfRowsToBeAdded: Int,
        cellVals: ZWArrayList<ZWArrayList<ZWParagraph>>
    ): ZWDocOpCollection {
        // Whether rowObj is the last row is read once, before any insert. In the middle of a
        // table, each new row goes straight after rowObj, ahead of the rows added before it: with
        // rowObj R followed by N, two rows give R, second, first, N. At the end of the table rows
        // are appended, which gives R, first, second. In both cases cellVals is used in the order
        // the rows are created.
        val lastChild = rowObj.next == null
        
        repeat(noOfRowsToBeAdded) {
            val row = createNewRow(rowObj)
            constructRowsAndCells(row, cellVals)
            cellVals.removeFirstOrNull()
            
            if (lastChild) {
                table.appendChild(row)
            } else {
                val nextSibling = rowObj.next
                if (nextSibling is ZWRow) {
                    table.insertChildBefore(row, nextSibling)
                } else {
                    table.appendChild(row)
                }
            }
            
            // Called once for each new row with rowObj as the reference, so a vertical merge
            // running through rowObj grows by one for every row added.
            handleMergedCellsOnRowInsert(rowObj, row, table, "after")
        }
        
        return sdkDoc.getAndClearChanges()
    }

    /**
     * Insert row before a reference row.
     */
    private fun insertRowBeforeCommon(
        table: ZWTable,
        rowObj: ZWRow,
        noOfRowsToBeAdded: Int,
        cellVals: ZWArrayList<ZWArrayList<ZWParagraph>>
    ): ZWDocOpCollection {
        // rowObj's childIndex is read here, before any new row is inserted above it.
        updateTableHeaderOnRowInsert(table, rowObj, noOfRowsToBeAdded)
        // Each new row goes directly before rowObj, so the new rows end up in the order they were
        // created: first, second, rowObj.
        repeat(noOfRowsToBeAdded) {
            val row = createNewRow(rowObj)
            constructRowsAndCells(row, cellVals)
            cellVals.removeFirstOrNull()
            
            table.insertChildBefore(row, rowObj)
            
            handleMergedCellsOnRowInsert(rowObj, row, table, "before")
        }
        
        return sdkDoc.getAndClearChanges()
    }

    override fun insertColumns(
        range: ZRange,
        colIdx: Int,
        noOfColumnsToBeAdded: Int,
        after: Boolean,
        cellVals: ZWArrayList<ZWArrayList<ZWParagraph>>
    ): ZWDocOpCollection {
        val node = document.getTreeNodeAtIndex(range.start)
            ?: throw Error("Cannot insert column: No valid node found at the specified position")
        
        val table = node.getSpecificParentNode("table") as? ZWTable
            ?: throw Error("Cannot insert column: No table found")
        
        return insertColumnsCommon(table, colIdx, noOfColumnsToBeAdded, after, cellVals)
    }

    override fun insertColumns(
        table: ZWTable,
        colIdx: Int,
        noOfColumnsToBeAdded: Int,
        after: Boolean,
        cellVals: ZWArrayList<ZWArrayList<ZWParagraph>>
    ): ZWDocOpCollection {
        return insertColumnsCommon(table, colIdx, noOfColumnsToBeAdded, after, cellVals)
    }

    /**
     * Common method for inserting columns; the direction is flipped for RTL tables.
     */
    private fun insertColumnsCommon(
        table: ZWTable,
        colIdx: Int,
        noOfColsToBeAdded: Int,
        after: Boolean,
        cellVals: ZWArrayList<ZWArrayList<ZWParagraph>>
    ): ZWDocOpCollection {
        // In a right-to-left table the after flag is inverted before it is used.
        val rtl = table.isRTLDirection()
        val finalAfter = if (rtl) !after else after
        val position = if (finalAfter) "after" else "before"
        
        val lastIdx = if (position == "after") {
            table.style.cols.size - 1
        } else {
            0
        }
        
        // lastChild is true only for an insert after a column at or past the last index, and then
        // new cells are appended to each row. Example with 4 columns: colIdx 3 with after appends;
        // colIdx 2 inserts after column 2.
        val lastChild = finalAfter && colIdx >= lastIdx
        
        return insertColumnsInternal(table, colIdx, noOfColsToBeAdded, lastChild, position, cellVals)
    }

    /**
     * Internal column insertion implementation.
     * Column widths are reset to equal percentages of the full table width.
     */
    private fun insertColumnsInternal(
        table: ZWTable,
        columnIndex: Int,
        noOfColsToBeAdded: Int,
        lastChild: Boolean,
        position: String,
        cellVals: ZWArrayList<ZWArrayList<ZWParagraph>>
    ): ZWDocOpCollection {
        val tableCols = table.style.cols
        val colsLength = tableCols.size
        // Widths are reset to equal shares: 3 columns plus 1 new one give "25.0%" each. The table
        // width becomes "100%", and any earlier widths are dropped.
        val columnWidth = 100.0f / (colsLength + noOfColsToBeAdded)
        val newcols = ZWArrayList<ZWTableCol>()
        
        val colWidth = "${columnWidth}%"
        repeat(colsLength + noOfColsToBeAdded) {
            newcols.add(ZWTableCol(colWidth))
        }
        table.style.setTableCols(newcols)
        table.style.setTableWidth("100%")
        
        val rows = table.getAllChildren()
        
        // Rows are handled from last to first, and cellVals is read and trimmed from its end, so
        // the last value row fills the last table row. Within a row, the it-th new cell takes
        // paragraph it of that value row.
        rows.reversed().forEach { rowObj ->
            val row = rowObj as ZWRow
            val cells = row.getAllChildren()
            val refCellIdx = if (lastChild) cells.length - 1 else columnIndex
            // When the index falls outside the row, the first cell serves as the reference whose
            // styles are copied.
            val refCell = (if (refCellIdx in 0 until cells.length) cells[refCellIdx] else cells.first) as ZWCell
            
            repeat(noOfColsToBeAdded) {
                val cellStyle = (refCell.style?.clone() as? ZWCellStyle) ?: ZWCellStyle()
                cellStyle.merge = null
                cellStyle.rspan = null
                cellStyle.cspan = null
                cellStyle.mminfo = null
                
                val newCell = ZWCell(0, 0, cellStyle)
                
                val refCellChildren = refCell.getAllChildren()
                val refPara = refCell.getAllChildren().first as? ZWParagraph
                val paraStyle = (refPara?.style?.clone() as? ZWParaStyle) ?: ZWParaStyle()
                val newPara = ZWParagraph(0, 1, paraStyle)
                
                cellVals.lastOrNull()?.getOrNull(it)?.let { cellVal ->
                    newPara.children.addAll(cellVal.children)
                }
                
                newCell.appendChild(newPara)
                
                if (lastChild) {
                    row.appendChild(newCell)
                } else if (position == "after") {
                    val nextCell = cells.getOrNull(columnIndex + 1)
                    if (nextCell is ZWCell) {
                        row.insertChildBefore(newCell, nextCell)
                    } else {
                        row.appendChild(newCell)
                    }
                } else {
                    val refCellAtIdx = cells.getOrNull(columnIndex)
                    if (refCellAtIdx is ZWCell) {
                        row.insertChildBefore(newCell, refCellAtIdx)
                    } else {
                        row.appendChild(newCell)
                    }
                }
            }
            
            handleMergedCellsOnColumnInsert(row, columnIndex, noOfColsToBeAdded, lastChild, position)
            cellVals.removeLastOrNull()
        }
        
        return sdkDoc.getAndClearChanges()
    }

    /**
     * Handle merged cells on row insertion.
     */
    private fun handleMergedCellsOnRowInsert(
        rowObj: ZWRow,
        row: ZWRow,
        table: ZWTable,
        position: String
    ) {
        // Joins the new row into vertical merges that run through rowObj. After an "fc" that spans
        // rows, the fc grows by one and the new cell becomes "vmp"; before an fc nothing changes.
        // Next to a "vmp", the walk goes up to its fc, grows that fc by one and marks the new cell
        // "vmp". Example: an fc with rspan 2 above a vmp in rowObj becomes rspan 3 when a row is
        // inserted after rowObj.
        val refCells = rowObj.children
        refCells.forEachIndexed { cellIndex, refCell ->
            val mergeType = refCell.mergeType
            val cell = row.children.getOrNull(cellIndex) ?: return@forEachIndexed
            
            when (mergeType) {
                "fc" -> {
                    val rspan = refCell.rowSpan ?: 1
                    val cspan = refCell.colSpan ?: 1
                    if (position == "after" && rspan > 1) {
                        refCell.style.rspan = rspan + 1
                        cell.style.merge = ZWTableMerge.vmp
                    } else if (position == "before") {
                    }
                }
                "vmp" -> {
                    // Walk up to the first cell of the vertical merge and extend its row span
                    var prevRow = rowObj.prev as? ZWRow
                    while (prevRow != null) {
                        val prevCell = prevRow.children.getOrNull(cellIndex)
                        if (prevCell?.mergeType == "fc") {
                            val rspan = prevCell.rowSpan ?: 1
                            prevCell.style.rspan = rspan + 1
                            cell.style.merge = ZWTableMerge.vmp
                            break
                        }
                        prevRow = prevRow.prev as? ZWRow
                    }
                }
            }
        }
    }

    /**
     * Handle merged cells on column insertion.
     */
    private fun handleMergedCellsOnColumnInsert(
        row: ZWRow,
        columnIndex: Int,
        noOfColsToBeAdded: Int,
        lastChild: Boolean,
        position: String
    ) {
        // refCellIdx picks the cell the new ones were placed next to. When appending, that is the
        // old last cell, at length - added - 1. Example: 3 cells plus 2 appended give length 5 and
        // reference index 2.
        val cells = row.children
        val refCellIdx = if (lastChild) {
            cells.length - noOfColsToBeAdded - 1
        } else {
            columnIndex
        }
        val refCell = cells.getOrNull(refCellIdx) ?: return
        val mergeType = refCell.mergeType
        
        when (mergeType) {
            "fc" -> {
                val cspan = refCell.colSpan ?: 1
                // A horizontal merge through the reference cell grows by the number of added
                // columns, and each new cell is marked "hmp". Example: an fc with cspan 2 at
                // columnIndex 1 plus 2 columns gets cspan 4, and cells 2 and 3 are marked.
                if (position == "after" && cspan > 1) {
                    refCell.style.cspan = cspan + noOfColsToBeAdded
                    
                    repeat(noOfColsToBeAdded) { j ->
                        val newCellIdx = if (lastChild) {
                            cells.length - noOfColsToBeAdded + j
                        } else {
                            columnIndex + 1 + j
                        }
                        val newCell = cells.getOrNull(newCellIdx)
                        newCell?.style?.merge = ZWTableMerge.hmp
                    }
                }
            }
            "hmp" -> {
                // Walk left to the first cell of the horizontal merge and extend its column span
                var prevCell = refCell.prev as? ZWCell
                while (prevCell != null) {
                    if (prevCell.mergeType == "fc") {
                        val cspan = prevCell.colSpan ?: 1
                        prevCell.style.cspan = cspan + noOfColsToBeAdded
                        
                        repeat(noOfColsToBeAdded) { j ->
                            val newCellIdx = if (lastChild) {
                                cells.length - noOfColsToBeAdded + j
                            } else {
                                columnIndex + 1 + j
                            }
                            val newCell = cells.getOrNull(newCellIdx)
                            newCell?.style?.merge = ZWTableMerge.hmp
                        }
                        break
                    }
                    prevCell = prevCell.prev as? ZWCell
                }
            }
        }
    }

    /**
     * Update table header on row insertion.
     */
    private fun updateTableHeaderOnRowInsert(table: ZWTable, rowObj: ZWRow, noOfRowsAdded: Int) {
        // The header grows when rows go in inside it. Example: theader 2 with 3 rows inserted
        // before row 1 gives theader 5; inserting before row 2 or later leaves it at 2.
        val theader = table.theader
        if (theader > 0) {
            val rowIndex = rowObj.childIndex
            if (rowIndex < theader) {
                table.style.theader = theader + noOfRowsAdded
            }
        }
    }

    /**
     * Splits the cell at the start of the range into two cells.
     *
     * @param range The range containing the cell to split
     * @return [ZWDocOpCollection] with the table changes
     */
    override fun splitCells(range: ZRange): ZWDocOpCollection {
        // A cell that starts a merge is refused. The cell's column is halved in the column list,
        // and a new column with the other half is inserted after it, using the unit of the table
        // width. Example: a column reading 40 becomes two columns of 20.0. Every column must then
        // be wider than 20 px, or the call throws.
        val start: Int = range.start
        val treeNode: ZWLeafNode = this.document.getTreeNodeAtIndex(start) ?: throw Error("Cannot split cells: No valid node found at the specified position")
        val cell: ZWCell = treeNode.getSpecificParentNode("cell") as? ZWCell ?: throw Error("Cannot split cells: No table cell found at the specified position")
        val row: ZWRow = cell.parentNode as? ZWRow ?: throw Error("Cannot split cells: No table row found")
        val table: ZWTable = row.parentNode as? ZWTable ?: throw Error("Cannot split cells: No table found at the specified position")

        val cellFormats: ZWCellStyle = cell.style
        if (cellFormats.merge == ZWTableMerge.fc) {
            throw IllegalArgumentException("Cannot split cells: table does not support cells")
        }

        val currentCellIndex: Int = cell.childIndex
        val currentRowIndex: Int = row.childIndex

        // 1. Update column widths in table style
        val cols: ZWArrayList<ZWTableCol> = table.style.cols
        val currentCellWidthUnit: String = ConvertUtil.getAllUnit(table.style.wid)
        val minCellWidthInPx: Int = 20
        val currentCol = cols[currentCellIndex]
        val currentWidthPx: Float = ConvertUtil.removeUnit(currentCol.wt)
        val halfWidthPx: Float = currentWidthPx / 2
        // Update current column width
        cols[currentCellIndex].wt = "$halfWidthPx$currentCellWidthUnit"
        // Insert new column with the other half width
        cols.add(currentCellIndex + 1, ZWTableCol("$halfWidthPx$currentCellWidthUnit"))
        // Verify minimum widths
        cols.forEach { col ->
            if (!(ConvertUtil.anyToPx(col.wt) > minCellWidthInPx)) {
                throw IllegalArgumentException("Cannot split cell: column width is too small to split")
            }
        }
        table.style.setTableCols(cols)

        // 2. Process rows in reverse order to insert cells
        val rows = table.allChildren
        // Rows are processed starting from the last one. The row that holds the cell gets an
        // unmerged copy of the cell after it. In every other row, the cell at that index is
        // widened across both new columns. An unmerged or "fc" cell becomes "fc" with cspan one
        // larger, an "hmp" cell widens its root merge cell, and in either case an "hmp" cell is
        // inserted after it.
        rows.toList().asReversed().forEach { rowNode ->
            val currentRow = rowNode as ZWRow
            val rowIdx = currentRow.childIndex
            // Every row must have a cell at currentCellIndex, or the lookup by index fails.
            val currentCell = currentRow.allChildren[currentCellIndex] as ZWCell
            val currentCellFormat: ZWCellStyle = currentCell.style
            if (rowIdx == currentRowIndex) {
                // Insert a new cell after the current cell in the same row
                val newCell = ZWCell(1, 1, currentCellFormat.clone() as ZWCellStyle)
                newCell.appendChild(ZWParagraph(1, 1))
                currentRow.insertChildAfter(child = newCell, referenceChild = currentCell)
            } else {
                // Handle merged cells logic
                // Ensure the current and inserted cells belong to the same merged cell
                if (currentCellFormat.merge == ZWTableMerge.fc || currentCellFormat.merge == ZWTableMerge.none || currentCellFormat.merge == null) {
                    // The current cell becomes the first cell of the merge
                    currentCellFormat.merge = ZWTableMerge.fc
                    currentCellFormat.rspan = currentCellFormat.rspan ?: 1
                    currentCellFormat.cspan = (currentCellFormat.cspan ?: 1) + 1
                } else if (currentCellFormat.merge == ZWTableMerge.hmp) {
                    // An already merged cell widens its root merge cell instead
                    val rootMergeCell: ZWCell? = currentCell.rootMergeCell
                    // Increase the column span of the root merge cell
                    rootMergeCell?.style?.cspan = (rootMergeCell?.style?.cspan ?: 1) + 1
                }

                // Create an extracted cell that copies the format of the current cell
                val extractedCellFormat = currentCellFormat.clone() as ZWCellStyle
                extractedCellFormat.merge = ZWTableMerge.hmp
                extractedCellFormat.rspan = null
                extractedCellFormat.cspan = null
                val extractedCell = ZWCell(1, 1, extractedCellFormat)
                extractedCell.appendChild(ZWParagraph(1, 1))
                // Insert the new cell after the current cell
                currentRow.insertChildAfter(child = extractedCell, referenceChild = currentCell)
            }
        }

        // Return any changes made to the document
        return this.sdkDoc.getAndClearChanges()
    }

    /**
     * Splits the table at the start of the range.
     *
     * @param range The range containing the table to split
     * @return [ZWDocOpCollection] with the table split changes
     */
    override fun splitTable(range: ZRange): ZWDocOpCollection {
        val startIndex: Int = range.start
        // Get the tree node at the current cursor position
        val treeNode: ZWLeafNode = this.document.getTreeNodeAtIndex(startIndex) ?: throw Error("Cannot split table: No valid node found at the specified position")
        // Get the parent table node
        val table: ZWTable = treeNode.getSpecificParentNode("table") as? ZWTable ?: throw Error("Cannot split table: No table found at the specified position")
        // Split the table into two parts at the cursor position
        table.splitAtIndex(startIndex, true)
        // Retrieve any changes made during the split operation
        return this.sdkDoc.getAndClearChanges()
    }

    /**
     * Distributes the columns in a table.
     *
     * @param range The range containing the table to distribute columns
     * @return [ZWDocOpCollection] with the table changes
     */
    override fun distributeColumns(range: ZRange): ZWDocOpCollection {
        val start: Int = range.start
        val treeNode: ZWLeafNode = this.document.getTreeNodeAtIndex(start) ?: throw Error("Cannot distribute columns: No valid node found at the specified position")
        val table: ZWTable = treeNode.getSpecificParentNode("table") as? ZWTable ?: throw Error("Cannot distribute columns: No table found at the specified position")
        val allColumns: ZWArrayList<Int> = ZWArrayList()
        for (i in 0..<table.style.cols.size) {
            allColumns.add(i)
        }
        return this.distributeColumnsCommon(table, allColumns)
    }

    /**
     * Distributes the columns in a table.
     *
     * @param table The table to distribute columns
     * @return [ZWDocOpCollection] with the table changes
     */
    override fun distributeColumns(table: ZWTable): ZWDocOpCollection {
        val columns: ZWArrayList<Int> = ZWArrayList()
        for (i in 0..<table.style.cols.size) {
            columns.add(i)
        }
        return this.distributeColumnsCommon(table, columns)
    }

    /**
     * Distributes the columns in a table.
     *
     * Adjusts column widths to be equal.
     *
     * @param table The table to distribute columns
     * @param selectedColumnNumbers The selected column numbers; all columns are distributed regardless
     * @return [ZWDocOpCollection] with the table changes
     */
    private fun distributeColumnsCommon(table: ZWTable, selectedColumnNumbers: ZWArrayList<Int>): ZWDocOpCollection {
        // 1. Get column information
        val cols: ZWArrayList<ZWTableCol> = table.style.cols
        // Example: 3 columns give "33.333332%" each, the Float result of 100 / 3f, and the table
        // width becomes "100%".
        val colCount: Int = cols.size
        // 2. Calculate equal width for each column
        val totalCols: Float = colCount.toFloat()
        val newWidth: Float = 100 / totalCols
        // 3. Create new columns with equal widths
        val newcols: ZWArrayList<ZWTableCol> = ZWArrayList()
        // Apply to all columns
        val cellWidth: String = "$newWidth%"
        for (i in 0..<colCount) {
            newcols.add(ZWTableCol(cellWidth))
        }
        // 4. Apply changes to the table
        table.style.setTableCols(newcols)
        table.style.setTableWidth("100%")
        // 5. Return any changes made
        return this.sdkDoc.getAndClearChanges()
    }

    /**
     * Distributes the rows in a table.
     *
     * @param range The range containing the table to distribute rows
     * @return [ZWDocOpCollection] with the table changes
     */
    override fun distributeRows(range: ZRange): ZWDocOpCollection {
        val start: Int = range.start
        val treeNode: ZWLeafNode = this.document.getTreeNodeAtIndex(start) ?: throw Error("Cannot distribute rows: No valid node found at the specified position")
        val table: ZWTable = treeNode.getSpecificParentNode("table") as? ZWTable ?: throw Error("Cannot distribute rows: No table found at the specified position")

        val allRows: ZWDoublyLinkedList<ZWRow> = table.allChildren as ZWDoublyLinkedList<ZWRow>

        return this.distributeRowsCommon(table, allRows)
    }

    /**
     * Distributes the rows in a table.
     *
     * @param table The table to distribute rows
     * @return [ZWDocOpCollection] with the table changes
     */
    override fun distributeRows(table: ZWTable): ZWDocOpCollection {
        val allRows: ZWDoublyLinkedList<ZWRow> = table.allChildren as ZWDoublyLinkedList<ZWRow>
        return this.distributeRowsCommon(table, allRows)
    }

    /**
     * Distributes the rows in a table.
     *
     * @param table The table to distribute rows
     * @param rowsToDistribute The rows to distribute
     * @return [ZWDocOpCollection] with the table changes
     */
    private fun distributeRowsCommon(table: ZWTable, rowsToDistribute: ZWDoublyLinkedList<ZWRow>): ZWDocOpCollection {
        // Get number of rows in the original table
        val totalRows: Int = table.children.length
        // Verify preconditions
        if (totalRows == 0) {
            throw Error("Cannot distribute rows: Table has no rows")
        }
        if (rowsToDistribute.isEmpty()) {
            throw Error("Cannot distribute rows: No rows to distribute")
        }

        // The total adds up only rows with an explicit height but is divided by the number of all
        // rows, so rows without a height lower the result. Example: rows of 30px, 60px and none
        // give 90 / 3 = 30px for all three. With no explicit heights the result is 0, which
        // throws.
        var totalHeight: Float = 0f
        var totalRowCount: Int = 0
        // Sum the heights of rows that have an explicit height
        rowsToDistribute.forEach { row ->
            row.style.ht?.let {
                totalHeight += ConvertUtil.anyToPx(it).toFloat()
                totalRowCount++
            }
        }

        // Calculate new height for each row as average over all rows to distribute
        val newHeight: Float = totalHeight / rowsToDistribute.size.toFloat()
        if (newHeight <= 0) {
            throw IllegalArgumentException("Cannot distribute rows: Table has no average height")
        }

        // Convert height to a string with 'px' suffix for consistency with ConvertUtil parsing
        val heightStr: String = "${newHeight}px"

        // Apply the calculated height:
        rowsToDistribute.forEach { row ->
            row.style.ht = heightStr
            // Update each cell in this row
            row.allChildren.forEach { cell ->
                (cell as ZWCell).style.ht = heightStr
            }
        }

        // Return any changes made to the document
        return sdkDoc.getAndClearChanges()
    }

    /**
     * Removes the row condition from a table row.
     *
     * @param range The range containing the table row to remove the condition from
     * @return [ZWDocOpCollection] with the table changes
     */
    override fun removeRowCondition(range: ZRange): ZWDocOpCollection {
        val startIndex: Int = range.start
        val treeNode: ZWLeafNode = this.document.getTreeNodeAtIndex(startIndex) ?: throw Error("Cannot remove row condition: No valid node found at the specified position")
        val cell: ZWCell = treeNode.getSpecificParentNode("cell") as? ZWCell ?: throw Error("Cannot remove row condition: No table cell found at the specified position")
        val row: ZWRow = cell.parentNode as? ZWRow ?: throw Error("Cannot remove row condition: No table row found")

        // Selected cells; none are collected here, so only the current row is updated
        val selectedCells: ZWArrayList<ZWCell> = ZWArrayList()

        // Extract unique rows from the selected cells
        val rowsToProcess: List<ZWRow> =
            if (selectedCells.length > 0) {
                selectedCells.mapNotNull { cell -> cell.parentNode as? ZWRow }.distinct()
            } else {
                // Fallback to the original row if no selected cells are found
                listOf(row)
            }

        // Process each row
        rowsToProcess.forEach { row ->
            row.style.condition = null
            // Clears the condition and pattern, which createNewRow also drops from copied rows,
            // together with fieldInfos and ftype.
            row.style.pattern = null
            row.style.fieldInfos = null
            row.style.ftype = null
        }

        return sdkDoc.getAndClearChanges()
    }

    /**
     * Fits the table width to the window.
     *
     * @param range The range containing the table to fit
     * @return [ZWDocOpCollection] with the table changes
     */
    override fun autoWidthForTable(range: ZRange): ZWDocOpCollection {
        val start: Int = range.start
        val treeNode: ZWLeafNode = this.document.getTreeNodeAtIndex(start) ?: throw Error("Cannot fit to window: No valid node found at the specified position")
        val table: ZWTable = treeNode.getSpecificParentNode("table") as? ZWTable
            ?: throw Error("Cannot fit to window: No table found at the specified position")

        val tableStyle: ZWTableStyle = table.style
        val cols: ZWArrayList<ZWTableCol> = tableStyle.cols
        val colsLen: Int = cols.length

        val oldTableWidth: Float =
            if (tableStyle.wid?.contains("%") == true) {
            ConvertUtil.percentageToFloat(tableStyle.wid)
        } else {
            ConvertUtil.anyToPx(tableStyle.wid).toFloat()
        }

        // Convert the column widths to percentages unless the table is already at 100%
        if (tableStyle.wid?.contains("%") != true || tableStyle.wid != "100%") {
            val newCols: ZWArrayList<ZWTableCol> = ZWArrayList()
            for (i in 0..<colsLen) {
                val oldColWidth: Float = ConvertUtil.anyToPx(cols.get(i).wt).toFloat()
                val newColWidth: Float =
                    if (oldTableWidth > 0) (oldColWidth / oldTableWidth) * 100 else 100f / colsLen
                val roundedWidth = (newColWidth * 1000).toInt() / 1000.0
                val newCol: ZWTableCol = ZWTableCol("$roundedWidth%")
                newCols.add(newCol)
            }

            tableStyle.cols = newCols
        }
        tableStyle.wid = "100%"
        tableStyle.tbls_autofit = "window"

        return sdkDoc.getAndClearChanges()
    }

    /**
     * Converts a percentage-based table and its columns to fixed widths in inches.
     *
     * @param range The range containing the table to fix
     * @return [ZWDocOpCollection] with the table changes
     */
    override fun fixedWidthForTable(range: ZRange): ZWDocOpCollection {
        val start: Int = range.start
        val treeNode: ZWLeafNode = this.document.getTreeNodeAtIndex(start) ?: throw Error("Cannot fix column width: No valid node found at the specified position")
        val table: ZWTable = treeNode.getSpecificParentNode("table") as? ZWTable
            ?: throw Error("Cannot fix column width: No table found at the specified position")

        val tableStyle: ZWTableStyle = table.style
        val oldColList: ZWArrayList<ZWTableCol> = tableStyle.cols
        val colsLen: Int = oldColList.length

        // Only a width that contains "%" is accepted.
        if (!tableStyle.wid?.contains("%")!!) {
            throw IllegalArgumentException("Table width is not percentage-based, cannot convert to fixed column width")
        }

        val oldTableWidth: Float = ConvertUtil.percentageToFloat(tableStyle.wid)
        // 96 px per inch, truncated to three decimals
        val tableWidth: Double = ((oldTableWidth / 96) * 1000).toInt() / 1000.0

        // Example: a table value of 960 gives 10.0in. A column reading 25 gives 25 / 100 × 960 =
        // 240 px, which is 2.5in. Both divide by 96 and truncate to three decimals.
        tableStyle.wid = tableWidth.toString() + "in"

        val newCols: ZWArrayList<ZWTableCol> = ZWArrayList()
        for (i in 0..<colsLen) {
            val oldColWidth: Double = ConvertUtil.anyToPx(oldColList.get(i).wt)
            val valueInPx: Double = (oldColWidth / 100) * oldTableWidth
            val colWidth: Double = ((valueInPx / 96) * 1000).toInt() / 1000.0

            val newCol: ZWTableCol = ZWTableCol(colWidth.toString() + "in")
            newCols.add(newCol)
        }

        tableStyle.cols = newCols
        tableStyle.tbls_autofit = "fixed"

        return sdkDoc.getAndClearChanges()
    }

    /**
     * Moves a column from one position to another within a table.
     *
     * WHAT:
     * Extends the "moveColumn" command to work on a selection (ZRange).
     * It finds the table at the start of the range and then calls the common logic.
     *
     * @param range The selection range.
     * @param fromIdx Source column index.
     * @param toIdx Destination column index.
     * @return ZWDocOpCollection containing the generated operations.
     */
    override fun moveColumn(range: ZRange, fromIdx: Int, toIdx: Int): ZWDocOpCollection {
        val node = document.getTreeNodeAtIndex(range.start)
            ?: throw Error("Cannot move column: No valid node found at the specified position")
        val table = node.getSpecificParentNode("table") as? ZWTable
            ?: throw Error("Cannot move column: No table found at the specified position")
        return moveColumnCommon(table, fromIdx, toIdx)
    }

    /**
     * Moves a column from one position to another within a table.
     *
     * WHAT:
     * Runs the "moveColumn" command directly on a given table.
     *
     * @param table The table object.
     * @param fromIdx Source column index.
     * @param toIdx Destination column index.
     * @return ZWDocOpCollection containing the generated operations.
     */
    override fun moveColumn(table: ZWTable, fromIdx: Int, toIdx: Int): ZWDocOpCollection {
        return moveColumnCommon(table, fromIdx, toIdx)
    }

    /**
     * Executes the move column logic.
     *
     * Steps:
     * 1. Validate column indices are within table bounds
     * 2. Check if source column contains merged cells with cspan > 1 (prohibited)
     * 3. Check if destination is within a merged cell region (prohibited)
     * 4. Move the column width in table.style.cols
     * 5. For each row, move the corresponding cell from fromIdx to toIdx
     *
     * This function iterates through each row and cell becuase
     * the column index only identifies a slot, not an object.
     * unlike Rows where indices match the DOM children list directly.
     */
    private fun moveColumnCommon(table: ZWTable, fromIdx: Int, toIdx: Int): ZWDocOpCollection {
        // Validate column indices are within bounds
        val totalCols = table.style.cols.size
        if (fromIdx !in 0 until totalCols) {
            throw Error("Cannot move column: Source column index $fromIdx is out of bounds (0 to ${totalCols - 1})")
        }
        if (toIdx !in 0 until totalCols) {
            throw Error("Cannot move column: Destination column index $toIdx is out of bounds (0 to ${totalCols - 1})")
        }

        // Check if move is even required
        require(fromIdx != toIdx) {
            "Source and destination column indices are the same, no move needed"
        }

        // Check if source column contains horizontal merged cells (cspan > 1) - prohibited
        require(isColumnEligibleForMove(table, fromIdx)) {
            "Cannot move column: Source column contains merged cells with cspan > 1"
        }

        // Check if destination is within a hmp range - prohibited
        if (!isDestinationValidForColumnMove(table, toIdx)) {
            throw Error("Cannot move column: Destination is within a merged cell region")
        }

        // Move the column width in table.style.cols
        moveColumnWidth(table, fromIdx, toIdx)

        // For each row, move the cell from fromIdx to toIdx
        table.allChildren.forEach { rowNode ->
            moveColumnCell(rowNode as ZWRow, fromIdx, toIdx)
        }

        // Get the changes and clear the producer
        return sdkDoc.getAndClearChanges()
    }

    /**
     * Checks if a column is eligible for move.
     * A column is not eligible if it has horizontal merges (cspan > 1) or hmp cells.
     * Vertical merges (rspan) are automatically excluded because rspan is stored at the
     * starting cell only, and rows with rspan cannot be moved.
     */
    private fun isColumnEligibleForMove(table: ZWTable, colIdx: Int): Boolean {
        table.children.forEach { row ->
            val cell = row.children.getOrNull(colIdx)
            cell?.let {
                // Check for horizontal merge (fc with cspan > 1)
                if (it.mergeType == "fc" && (it.colSpan ?: 1) > 1) {
                    return false
                }
                // Check for hmp - cannot move if source column has hmp cells
                if (it.mergeType == "hmp") {
                    return false
                }
            }
        }
        return true
    }

    /**
     * Checks if the destination column is valid for the move.
     * The destination is invalid if any cell at that column index is a hmp cell.
     */
    private fun isDestinationValidForColumnMove(table: ZWTable, toIdx: Int): Boolean {
        table.children.forEach { row ->
            val destCell = row.children.getOrNull(toIdx)
            destCell?.let {
                if (it.mergeType == "hmp") return false
            }
        }
        return true
    }

    /**
     * Moves the column width in table.style.cols from fromIdx to toIdx.
     */
    private fun moveColumnWidth(table: ZWTable, fromIdx: Int, toIdx: Int) {
        val cols = table.style.cols
        if (fromIdx < cols.size && toIdx < cols.size) {
            // Example: widths [w0, w1, w2, w3] moved from 0 to 2. removeAt(0) leaves [w1, w2, w3],
            // and add(2, w0) gives [w1, w2, w0, w3], so the width ends up at index toIdx.
            val colData = cols.removeAt(fromIdx)
            cols.add(toIdx, colData)
        }
    }

    /**
     * Moves a cell from fromIdx to toIdx within a row.
     * The cells between the two positions shift by one place.
     */
    private fun moveColumnCell(row: ZWRow, fromIdx: Int, toIdx: Int) {
        val allCells = row.allChildren

        // Check if indices are valid (edge cases where some rows have fewer cells)
        if (fromIdx >= allCells.length) return

        // Get the cell to move
        val cellToMove = allCells.getOrNull(fromIdx) ?: return

        val movingCell = cellToMove as ZWCell
        // The merge type and row span are read before the cell moves, and are used below to reset
        // its merge fields.
        val mergeType = movingCell.mergeType
        val rowSpan = movingCell.rowSpan

        // Remove the cell from its current position
        row.remove(cellToMove)

        // Get the destination cell to insert before
        val destCell = allCells.getOrNull(toIdx)

        // Insert the cell at the target position
        if (destCell != null) {
            row.insertChildBefore(cellToMove, destCell as ZWCell)
        } else {
            // Destination is the last cell, append at the end
            row.appendChild(cellToMove)
        }

        // Reset merge attributes based on original merge type
        when (mergeType) {
            "fc" -> {
                // An fc here has cspan 1, because isColumnEligibleForMove rejects wider ones. It
                // stays a merge start only when its row span is above 1.
                val rspan = rowSpan ?: 1
                if (rspan > 1) {
                    cellToMove.style.merge = ZWTableMerge.fc
                    cellToMove.style.rspan = rspan
                    cellToMove.style.cspan = 1
                } else {
                    cellToMove.style.merge = null
                    cellToMove.style.rspan = null
                    cellToMove.style.cspan = null
                }
            }
            "vmp" -> {
                cellToMove.style.merge = ZWTableMerge.vmp
                cellToMove.style.rspan = null
                cellToMove.style.cspan = null
            }
            else -> {
                cellToMove.style.merge = null
                cellToMove.style.rspan = null
                cellToMove.style.cspan = null
            }
        }
    }

    /**
     * Moves a row from one position to another within a table.
     *
     * WHAT:
     * Extends the "moveRow" command to work on a selection (ZRange).
     * It finds the table at the start of the range and then calls the common logic.
     *
     * @param range The selection range.
     * @param fromIdx Source row index.
     * @param toIdx Destination row index.
     * @return ZWDocOpCollection containing the generated operations.
     */
    override fun moveRow(range: ZRange, fromIdx: Int, toIdx: Int): ZWDocOpCollection {
        val node = document.getTreeNodeAtIndex(range.start)
            ?: throw Error("Cannot move row: No valid node found at the specified position")
        val table = node.getSpecificParentNode("table") as? ZWTable
            ?: throw Error("Cannot move row: No table found at the specified position")
        return moveRowCommon(table, fromIdx, toIdx)
    }

    /**
     * Moves a row from one position to another within a table.
     *
     * WHAT:
     * Runs the "moveRow" command directly on a given table.
     *
     * @param table The table object.
     * @param fromIdx Source row index.
     * @param toIdx Destination row index.
     * @return ZWDocOpCollection containing the generated operations.
     */
    override fun moveRow(table: ZWTable, fromIdx: Int, toIdx: Int): ZWDocOpCollection {
        return moveRowCommon(table, fromIdx, toIdx)
    }

    /**
     * Executes the move row logic.
     *
     * Steps:
     * 1. Validate row indices are within table bounds
     * 2. Check if source or destination rows contain vertical merged cells (rspan > 1 or VMP)
     * 3. Check if the move would cross a vertical merge region (would break the merge pattern)
     * 4. Remove the source row from the table
     * 5. Insert the row at the destination position
     *
     * Vertical merges (rspan) are always stored at the starting cell (in the FC),
     * making row moves relatively simple compared to column moves.
     */
    private fun moveRowCommon(table: ZWTable, fromIdx: Int, toIdx: Int): ZWDocOpCollection {
        // Validate row indices are within bounds
        val totalRows = table.children.length
        if (fromIdx !in 0 until totalRows) {
            throw Error("Cannot move row: Source row index $fromIdx is out of bounds (0 to ${totalRows - 1})")
        }
        if (toIdx !in 0 until totalRows) {
            throw Error("Cannot move row: Destination row index $toIdx is out of bounds (0 to ${totalRows - 1})")
        }

        // Check if move is even required
        require(fromIdx != toIdx) {
            "Source and destination row indices are the same, no move needed"
        }

        // Check if source row contains vertical merged cells
        val sourceRow = table.children[fromIdx]
        val destRow = table.children[toIdx]
        require(!isVerticalMergedRow(sourceRow)) {
            "Cannot move row: Source row contains vertical merged cells (rspan > 1 or VMP)"
        }

        // Check if destination row contains vertical merged cells
        require(!isVerticalMergedRow(destRow)) {
            "Cannot move row: Destination row contains vertical merged cells (rspan > 1 or VMP)"
        }

        // Check if the move crosses a vertical merge region
        require(isRowMoveWithinBoundary(table, fromIdx, toIdx)) {
            "Cannot move row: Movement crosses a vertical merge boundary"
        }

        // Move the row
        moveRowInTable(table, fromIdx, toIdx)

        // Get the changes and clear the producer
        return sdkDoc.getAndClearChanges()
    }

    /**
     * Checks if a row contains vertical merged cells.
     * A row is not eligible if any of its cells has:
     * - rspan > 1, or
     * - mergeType == VMP
     */
    private fun isVerticalMergedRow(row: ZWRow): Boolean {
        row.children.forEach { cell ->
            // Check for vertical merge (rspan > 1)
            if ((cell.rowSpan ?: 1) > 1) {
                return true
            }
            // Check for VMP (vertical merge placeholder)
            if (cell.mergeType == "vmp") {
                return true
            }
        }
        return false
    }

    /**
     * Checks if the row movement would cross a vertical merge region.
     *
     * A row cannot be moved if it would split a vertical merge range apart.
     *
     * Valid: keep the vertical merge range inside the moved block
     * Invalid: vertical merge range spans inside AND outside the moved block
     *
     * Algorithm:
     * 1. Determine the destination region: [min(fromIdx, toIdx), max(fromIdx, toIdx)]
     * 2. For each row in this region (except the source), check for VMP and FC cells
     * 3. If a VMP is found, look backwards to find its FC (the row where the merge range starts);
     *    if that FC lies outside the region, return false (invalid)
     * 4. If an FC's merge range extends beyond the region end, return false (invalid)
     */
    private fun isRowMoveWithinBoundary(table: ZWTable, fromIdx: Int, toIdx: Int): Boolean {
        // Compute the region the source row will be placed into
        val regionStart = minOf(fromIdx, toIdx)
        // Example: moving row 1 to 4 scans rows 2 to 4. A "vmp" in row 3 whose fc is in row 0
        // fails the check, and so does an fc in row 4 with rspan 2, because it reaches row 5.
        val regionEnd = maxOf(fromIdx, toIdx)

        // Scan all rows in the destination region (except the source row)
        for (rowIdx in regionStart..regionEnd) {
            if (rowIdx == fromIdx) continue

            val row = table.children[rowIdx]
            row.children.forEach { cell ->

                // If this row contains a VMP cell, it belongs to a vertical merge range
                if (cell.mergeType == "vmp") {
                    // Find the FC (starting row of the merge range)
                    val fcRowIdx = findFCRowIndex(table, rowIdx, cell.childIndex)

                    // If the FC was found outside the region, the move would split the merge range
                    if (fcRowIdx != -1 && !(regionStart <= fcRowIdx && fcRowIdx <= regionEnd)) {
                        return false
                    }
                }

                // If this row contains an FC that spans further down,
                // ensure the ENTIRE vertical merge range will fit inside destination region
                if (cell.mergeType == "fc") {
                    val rspan = cell.rowSpan ?: 1
                    if (rspan > 1) {
                        val lastRow = rowIdx + (rspan - 1)

                        // If it extends beyond region end, movement crosses the merge range
                        if (lastRow > regionEnd) return false
                    }
                }
            }
        }

        // All vertical merge ranges fit inside the region → movement is allowed
        return true
    }

    /**
     * Finds the row index of the FC (start of vertical merge) for a VMP cell.
     * Traverses upward from the VMP row; returns -1 if a missing cell or a cell
     * that is neither VMP nor FC is reached first.
     */
    private fun findFCRowIndex(table: ZWTable, vmpRowIdx: Int, cellIdx: Int): Int {
        // Example: a vmp at row 3, with a vmp at row 2 and an fc at row 1 in the same column,
        // returns 1.
        for (i in vmpRowIdx - 1 downTo 0) {
            val row = table.children[i]
            val cell = row.children.getOrNull(cellIdx) ?: return -1
            if (cell.mergeType == "fc") return i
            if (cell.mergeType != "vmp") return -1
        }
        return -1
    }

    /**
     * Moves a row from fromIdx to toIdx within a table.
     *
     * Since row move is only allowed for rows without vertical merges,
     * this is a simple remove + insert operation.
     */
    private fun moveRowInTable(table: ZWTable, fromIdx: Int, toIdx: Int) {
        // Example: rows R0..R4, moving 1 to 3. After the removal the list reads R0, R2, R3, R4;
        // index 3 holds R4, and R1 goes in before it, ending at index 3.
        val rowToMove = table.children[fromIdx]

        // Remove the row from its current position
        table.remove(rowToMove)

        // After the removal, inserting before the row now at toIdx places the moved row at toIdx
        val adjustedToIdx = if (fromIdx < toIdx) toIdx else toIdx

        // Get the row to insert before at the adjusted index
        val destRow = table.children.getOrNull(adjustedToIdx)

        // Insert the row at the destination position
        if (destRow != null) {
            // Insert before the destination row
            table.insertChildBefore(rowToMove, destRow)
        } else {
            // Destination is the last row, append at the end
            table.appendChild(rowToMove)
        }
    }

    /**
     * Transposes a table, swapping rows and columns.
     *
     * WHAT:
     * Swaps rows and columns in a table. Row 0 becomes column 0, etc.
     *
     * @param range The selection range.
     * @return ZWDocOpCollection containing the generated operations.
     */
    override fun transposeTable(range: ZRange): ZWDocOpCollection {
        val node = document.getTreeNodeAtIndex(range.start)
            ?: throw Error("Cannot transpose table: No valid node found at the specified position")
        val table = node.getSpecificParentNode("table") as? ZWTable
            ?: throw Error("Cannot transpose table: No table found at the specified position")
        return transposeTableCommon(table)
    }

    /**
     * Transposes a table, swapping rows and columns.
     *
     * WHAT:
     * Swaps rows and columns in a table. Row 0 becomes column 0, etc.
     *
     * @param table The table object.
     * @return ZWDocOpCollection containing the generated operations.
     */
    override fun transposeTable(table: ZWTable): ZWDocOpCollection {
        return transposeTableCommon(table)
    }
    /**
     * Builds a new table with rows and columns swapped from a grid of the original cells, converts
     * merge markers and borders to the new orientation, and puts it where the old table was. The
     * columns get equal widths and the row heights become "auto".
     */
    private fun transposeTableCommon(table: ZWTable): ZWDocOpCollection {

        // isEligibleForTransposeTable also rejects a table that has a row whose cells are all
        // merged, and that case throws here with the same message.
        if (!isEligibleForTransposeTable(table)) {
            throw Error("Table is not eligible for transpose: exceeds 30 rows limit")
        }
        
        
        val parentNode = table.parent as? ZWRoot
            ?: throw Error("Cannot transpose table: Table has no valid parent")

        // idx is kept so the new table can take the old one's place at the same position.
        var idx = parentNode.children.indexOf(table)

        // Track original table dimensions
        val originalRowCount = table.children.size
        val originalColCount = table.style.cols.size

        // The grid width comes from the column list, not from the row lengths, so a row may hold
        // at most table.style.cols.size cells. Positions that a row lacks stay null and become
        // empty cells.
        val cells = Array(originalRowCount) { arrayOfNulls<ZWCell>(originalColCount) }
        // Extract original cell positions for each cell
        table.allChildren.forEachIndexed { rowIndex, row ->
            (row as ZWRow).allChildren.forEachIndexed { colIndex, cell ->
                cells[rowIndex][colIndex] = cell as ZWCell
            }
        }

        val transposeCells = Array(originalColCount) { arrayOfNulls<ZWCell>(originalRowCount) }

        // Transpose cells - swap row and column
        for (i in 0 until originalRowCount) {
            for (j in 0 until originalColCount) {
                transposeCells[j][i] = cells[i][j]
            }
        }
        // Calculate new table dimensions
        val newRowCount = originalColCount // Original columns become rows
        val newColCount = originalRowCount // Original rows become columns

        // Create new columns
        val newCols = ZWArrayList<ZWTableCol>()
        // Example: a table with 4 rows becomes a table with 4 columns of "25.0%" each.
        val colWidth = "${(100.0 / newColCount)}%"
        for (i in 0 until newColCount) {
            newCols.add(ZWTableCol(colWidth))
        }

        // Create new table style and table
        val newTableStyle = ZWTableStyle("100%", newCols)
        newTableStyle.theme = table.style.theme
        val newTable = ZWTable(0, 0, newTableStyle)

        // Create new rows and cells - include merged cells for proper structure
        for (newRowIdx in 0 until newRowCount) {
            val newRow = ZWRow(0, 0, ZWRowStyle())
            newRow.style.ht = "auto"

            for (newColIdx in 0 until newColCount) {
                val originalCell = transposeCells[newRowIdx][newColIdx]
                if (originalCell != null) {
                    // The cell is copied with clone(true) and its height cleared, because the new
                    // row heights are "auto".
                    val newCell = originalCell.clone(true)
                    newCell.style.ht = null

                    // Handle merge attributes
                    val mergeAttr = originalCell.style.merge
                    if (mergeAttr != null) {
                        when (mergeAttr) {
                            // if cell is a subsequent horizontally merged cell
                            // for e.g:- for a synthetic 2x2 table
                            // A1 A2
                            // B1 B2
                            //  where A1 and A2 hmp and similarly B1,B2 hmp, after transpose
                            //  A1, B1 becomes first col cells and A2, B2 becomes second col cells
                            // hmp becomes vmp during transpose, then the following check verifies this
                            ZWTableMerge.hmp -> {
                                // Walk back through previous rows in the same column past hmp cells;
                                // if they lead to a starting (fc) cell, change to vmp
                                var canChangeToVmp = false
                                // Look from newRowIdx-1 back to 0
                                for (tempRowIdx in newRowIdx -1 downTo 0) {
                                    val previousCell = transposeCells[tempRowIdx][newColIdx]
                                    when(previousCell?.style?.merge) {
                                        ZWTableMerge.hmp -> continue  // Keep looking
                                        ZWTableMerge.fc -> {
                                            canChangeToVmp = true  // Found starting cell
                                            break
                                        }
                                        else -> break  // Different merge type - stop
                                    }
                                }
                                if( canChangeToVmp) {
                                    newCell.style.merge = ZWTableMerge.vmp
                                }
                            }
                            // if cell is a subsequent vertically merged cell
                            ZWTableMerge.vmp -> {
                                newCell.style.merge = ZWTableMerge.hmp
                            }

                            // if cell is the starting merged cell
                            ZWTableMerge.fc -> {
                                // A starting cell swaps its spans: rspan 2 and cspan 3 become
                                // rspan 3 and cspan 2.
                                val temp = originalCell.style.rspan
                                newCell.style.rspan = originalCell.style.cspan
                                newCell.style.cspan = temp
                            }

                            else ->{ }// No change needed for other merge values
                        }
                    }

                    // Handle border transposition: top->left, right->top, bottom->right, left->bottom
                    val originalBorders = originalCell.style.borders
                    if (originalBorders != null) {
                        val newBorders = ZWBorders()
                        originalBorders.borderTop?.let { newBorders.borderLeft = it }
                        originalBorders.borderRight?.let { newBorders.borderTop = it }
                        originalBorders.borderBottom?.let { newBorders.borderRight = it }
                        originalBorders.borderLeft?.let { newBorders.borderBottom = it }
                        newCell.style.borders = newBorders
                    }
                    newRow.appendChild(newCell)

                } else {
                    // If no cell found, create empty cell
                    val emptyCell = ZWCell(0, 1,ZWCellStyle())
                    val emptyPara = ZWParagraph(0, 1, ZWParaStyle())
                    emptyCell.appendChild(emptyPara)
                    newRow.appendChild(emptyCell)
                }
            }

            // A second pass over the new row turns a "vmp" cell into "hmp" when it falls inside
            // the colspan of an fc to its left. Example: an fc with cspan 3 followed by two vmp
            // cells turns both of them into hmp.
            var isInMergeRow = false
            var remainingCspan = 0

            newRow.children.forEach { cell ->
                val mergeAttr = cell.style.merge

                if (mergeAttr == ZWTableMerge.fc) {
                    isInMergeRow = true
                    remainingCspan = (cell.style.cspan ?: 1)-1
                } else if (mergeAttr == ZWTableMerge.vmp) {
                    if (isInMergeRow && remainingCspan > 0) {
                        cell.style.merge = ZWTableMerge.hmp
                        remainingCspan--

                        // If used all cells in the merge group, reset
                        if (remainingCspan == 0) {
                            isInMergeRow = false
                        }
                    }
                }
            }

            newTable.appendChild(newRow)
        }

        parentNode.remove(table)
        parentNode.insertChildAt(newTable, idx)
        return sdkDoc.getAndClearChanges()
    }

    /**
     * Example: a table with 31 rows is rejected, and so is a table in which any row has only cells
     * whose merge value is set and is not none.
     */
    private fun isEligibleForTransposeTable(table: ZWTable): Boolean {
        // Check if number of rows exceed 30
        if (table.children.length > 30) {
            return false
        }

        // Reject the table if any row has all of its cells merged
        for (row in table.allChildren) {
            var hasNonMergedCell = false
            for (cell in (row as ZWRow).allChildren) {
                val mergeType = (cell as ZWCell).style.merge
                if (mergeType == null || mergeType == ZWTableMerge.none) {
                    hasNonMergedCell = true
                }
            }
            if (!hasNonMergedCell) {
                return false // This row has all cells merged, not eligible
            }
        }
        return true
    }

    // Helper for shared TOC creation
    private fun createAndUpdateToc(toc: ZWToc, tocStyle: ZWTocStartStyle) {
        // Find all heading paragraphs up to the specified level
        val headingParas = getHeadingParagraphs(tocStyle.level)


        // Throws before toc is touched when no heading qualifies. Otherwise toc gets a title
        // paragraph, one entry for each heading that has text, and an empty closing paragraph, in
        // that order. Because the headings are searched here, regenerateToc rebuilds from the
        // document as it is now.
        if (headingParas.isEmpty()) {
            throw Error("No heading paragraphs found in the document")
        }

        // Create TOC title paragraph
        val titlePara = createTocTitleParagraph(tocStyle)
            toc.appendChild(titlePara)

        // Create table of contents entry
        for (headingPara in headingParas) {
            val tocEntryPara = createTocEntryParagraph(headingPara, tocStyle)
            if (tocEntryPara != null){
                toc.appendChild(tocEntryPara)
            }
        }
        // Add a trailing paragraph to ensure proper structure
        val endPara = ZWParagraph(1,1, ZWParaStyle())
        toc.appendChild(endPara)
    }

    // Inserts a TOC before the paragraph at the start of the range
    override fun insertToc(
        range: ZRange,
        tocStyle: ZWTocStartStyle
    ): ZWDocOpCollection {
        val node = document.getTreeNodeAtIndex(range.start)
            ?: throw Error("No valid node found at the specified position")
        val para = node as? ZWParagraph
            ?: throw Error("Cannot insert TOC: No paragraph found at the specified position")

        // A paragraph inside a table cell is refused; require(false) throws
        // IllegalArgumentException.
        val isPartOfCell = para.getSpecificParentNode("cell")
        if(isPartOfCell != null) {
            require(false) {
                "Cannot insert TOC: No paragraph found at the specified position"
            }
        }

        val section = para.section as? ZWContentSection
            ?: throw Error("Cannot insert TOC: No content section found at the specified position")

        // Find heading paragraphs before TOC insertion
        val headingParas = getHeadingParagraphs(tocStyle.level)
        if (headingParas.isEmpty()) {
            throw Error("No heading paragraphs found in the document")
        }

        // When para is the section's first child, an empty paragraph with hd set to
        // tocStyle.leader is placed at index 0, and the TOC then goes between it and para.
        if(section.firstChild == para){
            val newPara = ZWParagraph(1,1)
            newPara.style.hd = tocStyle.leader
            section.insertChildAt(newPara, 0)
        }

        val toc = ZWToc(range.start, range.start + 1, tocStyle)

        createAndUpdateToc(toc, tocStyle)

        // Read after the possible insert at index 0, so the TOC lands directly before para.
        val paraIndex = para.indexAtParent
        section.insertChildAt( toc, paraIndex )
        return sdkDoc.getAndClearChanges()
    }

    override fun insertToc(
        parent: ZWRoot,
        index: Int,
        tocStyle: ZWTocStartStyle
    ): ZWDocOpCollection {
        // Find all heading paragraphs up to the specified level
        val headingParas = getHeadingParagraphs(tocStyle.level)

        if (headingParas.isEmpty()) {
            throw Error("No heading paragraphs found in the document")
        }

        // The TOC's span starts at parent.start + index.
        val toc = ZWToc(parent.start + index, parent.start + index+1, tocStyle)

        // Use shared logic for parent-based TOC creation
        createAndUpdateToc(toc, tocStyle)

        parent.insertChildAt(toc, index)

        return sdkDoc.getAndClearChanges()

    }

    /**
     * Collects, in document order across all content sections and nested tables, the paragraphs
     * whose headingType lies in 1..level and whose trimmed text is not empty. Example: level 2
     * takes heading types 1 and 2 and leaves out 3.
     */
    private fun getHeadingParagraphs(level: Int): ZWArrayList<ZWParagraph> {
        val headingParas = ZWArrayList<ZWParagraph>()

        // Search through all content sections
        val contentSections = document.getSectionsByType("content")
        for (section in contentSections) {
            // Process all paragraphs in this section, including those in tables
            for (child in section.allChildren) {
                when (child) {
                    is ZWParagraph -> {
                        val paraText = child.allChildren
                        val headingType = child.headingType
                        
                        // Apply level check based on the actual heading type
                        if (headingType in 1..level && child.textContent.trim().length > 0) {
                            headingParas.add(child)
                        }
                    }
                    is ZWTable -> {
                        // Process all cells in this table
                        collectHeadingParagraphsFromTable(child, level, headingParas)
                    }
                }
            }
        }
        return headingParas
    }

    private fun collectHeadingParagraphsFromTable(table: ZWTable, level: Int, headingParas: ZWArrayList<ZWParagraph>) {
        for (row in table.children) {
            for (cell in row.children) {
                for (child in cell.children) {
                    when (child) {
                        is ZWParagraph -> {
                            val headingType = child.headingType
                            if (headingType in 1..level && child.textContent.trim().length > 0) {
                                headingParas.add(child)
                            }
                        }
                        is ZWTable -> {
                            // Recursively collect headings from nested tables
                            collectHeadingParagraphsFromTable(child, level, headingParas)
                        }
                    }
                }
            }
        }
    }
    // Creates the title paragraph for the TOC
    private fun createTocTitleParagraph(tocStyle: ZWTocStartStyle): ZWParagraph {
        // The title text is fixed; only its case and color depend on the theme.
        return createTitleParagraph("Table of Contents", tocStyle.theme)
    }

   /**
    * The title is formatted with 1.2 line spacing, 12pt before and after, and bold 14pt text. The
    * themes "contemporary" and "simple" put the title in upper case.
    */
   private fun createTitleParagraph(baseTitle: String, theme: String): ZWParagraph {
      val titleParaStyle = ZWParaStyle().apply {
         ls = 1.2f // 120% line spacing
         sa = "12pt" // Space After
         sb = "12pt" // Space Before
      }
      val titlePara = ZWParagraph(1, 1, titleParaStyle)
      val textStyle = ZWTextStyle().apply {
         setBold()
         fs = "14pt"
      }
      applyThemeColor(textStyle, theme)
      val titleText = if (theme == "contemporary" || theme == "simple") baseTitle.uppercase() else baseTitle
      titlePara.createText(titleText, textStyle)
      return titlePara
   }
   /**
    * Each entry holds a hyperlink start pointing at a bookmark on the heading, the heading text as
    * link text, an optional tab with a page reference field, and the hyperlink end. New bookmark
    * and link ids are drawn on each call. Headings without text or without a heading type give
    * null and are skipped.
    */
   private fun createTocEntryParagraph(
      headingPara: ZWParagraph,
      tocStyle: ZWTocStartStyle
   ): ZWParagraph? {
      // Get the heading text and check if it's empty
      val headingText = headingPara.textContent.trim().ifEmpty {
         // Skip headings without text
         return null
      }

      val headingType = headingPara.headingType ?: return null

      // Generate unique identifiers for bookmark and hyperlink
      val (bookmarkName, bookmarkId, linkId) = generateBookmarkIds()

      // Create bookmark if it doesn't exist
      createBookmarkIfNeeded(headingPara, bookmarkId, bookmarkName)

      // Create TOC entry paragraph with style
      val entryParaStyle = createTocEntryParaStyle(headingType, tocStyle)
      val entryPara = ZWParagraph(1, 1, entryParaStyle)

      val entryTextStyle = createTocEntryTextStyle(headingType, tocStyle)

      // Create hyperlink for the heading
      val rangeStart = entryPara.createHyperLinkStart(linkId, bookmarkName, ZWLinkType.bookmark)
      rangeStart.style.target = "_self"
      // The link text style stores the bookmark name as url, and the theme styling is merged on
      // top of it.
      val textStyle1 = ZWFieldTextStyle("link", linkId, 2)
      textStyle1.url = bookmarkName
      textStyle1.merge(entryTextStyle)
      entryPara.createText(headingText, textStyle1)

      // Add page reference field if requested
      if (tocStyle.showNo) {
         addPageReferenceField(entryPara, bookmarkName)
      }
      entryPara.createHyperLinkEnd(linkId, ZWLinkType.bookmark)
      return entryPara
   }

   /**
    * Only the paragraph's direct children are checked for a bookmark.
    */
   private fun hasExistingBookmarkWithPrefix(para: ZWParagraph, prefix: String): Boolean {
      return para.children.any { child ->
         child is ZWBookmark && child.name.startsWith(prefix)
      }
   }

   /**
    * Only "contemporary" and "modern" set a color; every other theme leaves fgc as it is.
    */
   private fun applyThemeColor(textStyle: ZWTextStyle, theme: String) {
      when (theme) {
         "contemporary" -> textStyle.fgc = "rgb(102,171,255)"
         "modern" -> textStyle.fgc = "rgb(102,171,255)"
      }
   }

   /**
    * A color that is already set wins, so themed entries keep their theme color and the rest
    * become blue. Underline is set in every case.
    */
   private fun applyLinkStyling(textStyle: ZWTextStyle) {
      textStyle.fgc = textStyle.fgc ?: "rgb(0,0,255)"
      textStyle.td = "underline"
   }

   /**
    * "simple" and "contemporary" get leader 0; every other theme gets defaultLeader.
    */
   private fun getLeaderForTheme(theme: String, defaultLeader: Int = 1): Int {
      return when (theme) {
         "simple", "contemporary" -> 0
         else -> defaultLeader
      }
   }

   /**
    * The tab stop for page numbers is at 6in, with 2 as the third argument and the given leader.
    */
   private fun createPageNumberTabPoints(id: String, leader: Int): ZWTabPoints {
      return ZWTabPoints(
         id,
         "6in",
         2,
         leader
      )
   }

   /**
    * Bookmark names start with "_Toc", the prefix that createBookmarkIfNeeded checks for. The
    * bookmark id and the link id are random 8-character strings.
    */
   private fun generateBookmarkIds(): Triple<String, String, String> {
      val bookmarkName = "_Toc" + Utils.getRandomString(8)
      val bookmarkId = "toc_" + Utils.getRandomString(8)
      val linkId = Utils.getRandomString(8)
      return Triple(bookmarkName, bookmarkId, linkId)
   }

   /**
    * A paragraph that already has a bookmark whose name starts with "_Toc" gets no new one.
    */
   private fun createBookmarkIfNeeded(para: ZWParagraph, bookmarkId: String, bookmarkName: String) {
      if (!hasExistingBookmarkWithPrefix(para, "_Toc")) {
         para.createBookmarkStart(bookmarkId, bookmarkName)
         para.createBookmarkEnd(bookmarkId, bookmarkName)
      }
   }

   /**
    * Writes a tab, then an autofield holding a page reference to bookmarkName with "1" as its
    * initial text. The field start, the text and the field end share one random id.
    */
   private fun addPageReferenceField(entryPara: ZWParagraph, bookmarkName: String) {
      val autoFieldId = Utils.getRandomString(10)
      entryPara.createTab()
      val defaultPageNumber = "1"

      // Create field style for page reference
      val autoFieldStyle = ZWFieldTextStyle("pageref", autoFieldId)
      val autoRef = ZWCrossReferenceFieldStyle(
         0,
         ZWAutoFieldType.pageref,
         autoFieldId
      )
      autoRef.referenceInfo = ZWAutoFieldReferenceInfo(bookmarkName, true)

      entryPara.createFieldStart(ZWFieldType.autofield).style = autoRef
      entryPara.createText(defaultPageNumber, autoFieldStyle)
      entryPara.createFieldEnd(ZWFieldType.autofield, autoFieldId)
   }

   /**
    * The indent grows by 0.25in for each heading level below 1: level 3 gets 0.5in and level 1
    * gets none. When page numbers are shown, a tab stop with an id per level is added.
    */
   private fun createTocEntryParaStyle(headingType: Int, tocStyle: ZWTocStartStyle): ZWParaStyle {
      return ZWParaStyle().apply {
         // Set margins based on heading level
         val indentInches = (headingType - 1) * 0.25
         if (indentInches > 0) {
            ml = "${indentInches}in"
         }

         // Add tab points if page numbers are shown
         if (tocStyle.showNo) {
            val tabPoints = createPageNumberTabPoints(
               "toc_tab_${headingType}",
               tocStyle.leader
            )
            tps = ZWArrayList<ZWTabPoints>().apply {
               add(tabPoints)
            }
         }
      }
   }

   /**
    * Classic makes level 1 bold and level 2 italic. Modern and contemporary set the theme color
    * and make level 1 bold. Every theme, including unknown ones, ends with link styling.
    */
   private fun createTocEntryTextStyle(headingType: Int, tocStyle: ZWTocStartStyle): ZWTextStyle {
      return ZWTextStyle().apply {
         when (tocStyle.theme) {
            "classic" -> {
               when (headingType) {
                  1 -> {
                     setBold()
                     applyLinkStyling(this)
                  }

                  2 -> {
                     setItalics()
                     applyLinkStyling(this)
                  }

                  else -> applyLinkStyling(this)
               }
            }

            "modern" -> {
               applyThemeColor(this, tocStyle.theme)
               if (headingType == 1) setBold()
               applyLinkStyling(this)
            }

            "simple" -> {
               applyLinkStyling(this)
            }

            "contemporary" -> {
               applyThemeColor(this, tocStyle.theme)
               if (headingType == 1) setBold()
               applyLinkStyling(this)
            }

            else -> applyLinkStyling(this)
         }
      }
   }

   /**
    * Appends one entry for each caption of the label; captions with empty text give null and are
    * left out. Unlike the TOC, no title paragraph is added.
    */
   private fun createAndUpdateTof(tof: ZWTof, tofStyle: ZWOpTofStartStyle) {

      val captionParas = getCaptionParagraphs(tofStyle.sequence_info.label)
      if (captionParas.isEmpty()) {
         throw Error("No captions found for label '${tofStyle.sequence_info.label}' in the document")
      }

      for (captionPara in captionParas) {
         val entryPara = createTofEntryParagraph(captionPara, tofStyle)
         if (entryPara != null) {
            // Append the TOF entry paragraph to the TOF field
            tof.appendChild(entryPara)
         }
      }
   }
   override fun insertTof(range: ZRange, tofStyle: ZWOpTofStartStyle): ZWDocOpCollection {
      val node = document.getTreeNodeAtIndex(range.start)
         ?: throw Error("No valid node found at the specified position")

      val para = node as? ZWParagraph
         ?: throw Error("Cannot insert TOF: No paragraph found at the specified position")

      // A figures list inside a table cell is refused.
      val cell = para.getSpecificParentNode("cell")
      if (cell != null) throw IllegalArgumentException(
         "Cannot insert TOF: No paragraph found at the specified position"
      )

      val section = node.section as? ZWContentSection
         ?: throw Error("Cannot insert TOF: No content section found at the specified position")

      // Validate that captions exist for the specified label
      val captionParas = getCaptionParagraphs(tofStyle.sequence_info.label)
      if (captionParas.isEmpty()) {
         throw Error("No captions found for label '${tofStyle.sequence_info.label}' in the document")
      }

      // Create table of figures field
      val tof = ZWTof(
         1, 1,
         tofStyle
      )

      createAndUpdateTof(tof, tofStyle)

      // Insert the TOF field in the document tree
      val index = para.indexAtParent
      // Inserted at para's index, so the list goes directly before para.
      section.insertChildAt(tof, index)
      return sdkDoc.getAndClearChanges()
   }

   override fun insertTof(
      parent: ZWRoot,
      index: Int,
      tofStyle: ZWOpTofStartStyle
   ): ZWDocOpCollection {
      // Validate that captions exist for the specified label
      val captionParas = getCaptionParagraphs(tofStyle.sequence_info.label)
      if (captionParas.isEmpty()) {
         throw Error("No captions found for label '${tofStyle.sequence_info.label}' in the document")
      }

      // Create table of figures field
      val tof = ZWTof(
         parent.start + index, parent.start + index + 1,
         tofStyle
      )

      createAndUpdateTof(tof, tofStyle)

      // Insert the TOF field at the specified position
      parent.insertChildAt(tof, index)
      return sdkDoc.getAndClearChanges()
   }

   /**
    * Walks the content sections by following next siblings from the first one. The walk stops at
    * the first sibling that is not a ZWContentSection.
    */
   private fun getCaptionParagraphs(label: String): ZWArrayList<CaptionInfo> {
      val captionParas = ZWArrayList<CaptionInfo>()
      val sections = document.getSectionsByType("content")
      var section = sections.first

      while (section != null) {
         val allChildLeafs = section.allChildren
         for (child in allChildLeafs) {
            when (child) {
               is ZWParagraph -> {
                  val captionInfo = getCaptionInfoFromParagraph(child, label)
                  if (captionInfo != null) {
                     captionParas.add(captionInfo)
                  }
               }

               is ZWTable -> collectCaptionParagraphsFromTable(child, label, captionParas)
            }
         }
         section = section.next as? ZWContentSection
      }
      return captionParas
   }

   private fun getCaptionInfoFromParagraph(para: ZWParagraph, label: String): CaptionInfo? {
      for (child in para.allChildren) {
         if (child !is ZWFieldCharacter) continue

         // Field characters whose style is not a ZWCaptionStyle, such as comment markers, are
         // passed over.
         val fieldStyle = child.style as? ZWCaptionStyle ?: continue
         val sequenceInfo = fieldStyle.sequence_info

         // Check if this is a caption field with the matching label
         if (sequenceInfo != null && sequenceInfo.label.equals(label, ignoreCase = true)) {
            val fullCaptionText = para.textContent.trim()
            
            // Parse the caption text to extract number and text
            // Expected format: "Label Number: Text" or "Label Number Text"
            val (captionNumber, captionText) = extractCaptionNumberAndText(
               fullCaptionText, 
               sequenceInfo.label
            )
            
            return CaptionInfo(
               para,
               child,
               sequenceInfo.label,
               captionNumber,
               captionText
            )
         }
         // The first caption field character in the paragraph decides the result, whether it
         // matches or not; later field characters are not examined.
         return null
      }
      return null
   }

   /**
    * Examples with label "Figure": "Figure 1.2: A chart" gives ("1.2", "A chart"), "figure 3-1 -
    * map" gives ("3-1", "map"), and "Figure overview" gives ("", "overview"). Text that does not
    * start with the label gives an empty number and the whole text.
    */
   private fun extractCaptionNumberAndText(fullCaption: String, label: String): Pair<String, String> {
      // Remove the label from the beginning to get the number and text part
      val trimmedCaption = fullCaption.trim()
      if (!trimmedCaption.startsWith(label, ignoreCase = true)) {
         // If it doesn't start with label, return the whole text as caption text
         return Pair("", trimmedCaption)
      }
      
      // Remove the label and trim again
      var afterLabel = trimmedCaption.substring(label.length).trim()
      
      // Pattern to match number (including decimals like 1.2, 2.1, etc.)
      // Matches: numbers optionally followed by decimal parts, dots, or dashes
      val numberPattern = Regex("""^([\d]+(?:[.\-][\d]+)*)""")
      val numberMatch = numberPattern.find(afterLabel)
      
      return if (numberMatch != null) {
         val captionNumber = numberMatch.value
         val captionText = afterLabel.substring(captionNumber.length).trim()
            .removePrefix(":").removePrefix("-").trim()
         Pair(captionNumber, captionText)
      } else {
         // No number found, return the whole text after label as caption text
         Pair("", afterLabel)
      }
   }

   /**
    * The same walk as for headings: the paragraphs in each cell are checked, and nested tables are
    * searched recursively.
    */
   private fun collectCaptionParagraphsFromTable(
      table: ZWTable,
      label: String,
      captionParas: ZWArrayList<CaptionInfo>
   ) {
      val rows = table.allChildren
      for (row in rows) {
         val cells = (row as ZWRow).allChildren
         for (cell in cells) {
            val cellChildren = (cell as ZWCell).allChildren
            for (child in cellChildren) {
               when (child) {
                  is ZWParagraph -> {
                     val captionInfo = getCaptionInfoFromParagraph(child, label)
                     if (captionInfo != null) {
                        captionParas.add(captionInfo)
                     }
                  }

                  is ZWTable -> collectCaptionParagraphsFromTable(child, label, captionParas)
               }
            }
         }
      }
   }

    // Builds one TOF entry paragraph linking to a bookmark on the caption paragraph; null for an empty caption
    private fun createTofEntryParagraph(captionInfo: CaptionInfo, tofStyle: ZWOpTofStartStyle): ZWParagraph? {
        val captionText = captionInfo.captionText.trim()
        if (captionText.isEmpty()) {
            return null
        }
        // Each entry links to a bookmark placed on the caption paragraph, unless that paragraph
        // already has a "_Toc" bookmark.
        val (bookmarkName, bookmarkId, linkId) = generateBookmarkIds()
        createBookmarkIfNeeded(captionInfo.paragraph, bookmarkId, bookmarkName)
        val entryParaStyle = createTofEntryParaStyle(tofStyle)
        val entryPara = ZWParagraph(1, 1, entryParaStyle)
        createTofEntryTextStyle(tofStyle)
        val hyperLink = entryPara.createHyperLinkStart(linkId, bookmarkName, ZWLinkType.bookmark)
        hyperLink.style.target = "_self"
        val fieldTextStyle = ZWFieldTextStyle("link", "linkId", 2).apply {
            url = bookmarkName
        }
        // The label, the number and the text go in as three separate runs with the same link
        // style.
        entryPara.createText(text = captionInfo.captionLabel, style = fieldTextStyle)
        entryPara.createText(text = captionInfo.captionNumber, style = fieldTextStyle)
        entryPara.createText(text = captionInfo.captionText, style = fieldTextStyle)
        if (tofStyle.showNo) {
            addPageReferenceField(entryPara, bookmarkName)
        }
        entryPara.createHyperLinkEnd(linkId, ZWLinkType.bookmark)
        return entryPara
    }

    /**
     * The leader is 0 for "simple" and "contemporary" and 1 for every other theme.
     */
    private fun createTofEntryParaStyle(tofStyle: ZWTofStartStyle): ZWParaStyle {
        val paraStyle = ZWParaStyle()
        if (tofStyle.showNo) {
            val leader = getLeaderForTheme(tofStyle.theme)
            val tabPoints = createPageNumberTabPoints("tof_tab", leader)
            paraStyle.tps = ZWArrayList<ZWTabPoints>().apply {
                add(tabPoints)
            }
        }
        return paraStyle
    }

    private fun createTofEntryTextStyle(tofStyle: ZWTofStartStyle): ZWTextStyle {
        val textStyle = ZWTextStyle()
        applyThemeColor(textStyle, tofStyle.theme)
        applyLinkStyling(textStyle)
        return textStyle
    }

    // TOC Methods
    override fun deleteToc(range: ZRange): ZWDocOpCollection {
        val nodeAtPos = document.getTreeNodeAtIndex(range.start)
            ?: throw Error("Cannot delete toc: No valid node found at the specified position")
        val toc = nodeAtPos.getSpecificParentNode("toc") as? ZWToc
            ?: throw Error("Cannot delete toc: No toc found at the specified position")
        return deleteTocCommon(toc)
    }

    override fun deleteToc(toc: ZWToc): ZWDocOpCollection = deleteTocCommon(toc)

    private fun deleteTocCommon(toc: ZWToc): ZWDocOpCollection {
        val parent = toc.parentNode as? ZWRoot
            ?: throw Error("Cannot delete toc: TOC has no valid parent")
        parent.remove(toc)
        return sdkDoc.getAndClearChanges()
    }

    override fun deleteTof(range: ZRange): ZWDocOpCollection {
        val nodeAtPos = document.getTreeNodeAtIndex(range.start)
            ?: throw Error("Cannot delete tof: No valid node found at the specified position")
        val tof = nodeAtPos.getSpecificParentNode("tof") as? ZWTof
            ?: throw Error("Cannot delete tof: No tof found at the specified position")
        return deleteTofCommon(tof)
    }

    override fun deleteTof(tof: ZWTof): ZWDocOpCollection = deleteTofCommon(tof)

    private fun deleteTofCommon(tof: ZWTof): ZWDocOpCollection {
        val parent = tof.parentNode as? ZWRoot
            ?: throw Error("Cannot delete tof: TOF has no valid parent")
        parent.remove(tof)
        return sdkDoc.getAndClearChanges()
    }

    override fun regenerateToc(range: ZRange): ZWDocOpCollection {
        val nodeAtPos = document.getTreeNodeAtIndex(range.start)
            ?: throw Error("Cannot delete toc: No valid node found at the specified position")
        val toc = nodeAtPos.getSpecificParentNode("toc") as? ZWToc
            ?: throw Error("Cannot delete toc: No toc found at the specified position")
        // The old entries are removed last to first between setSkipCompose and resetSkipCompose.
        // The contents are then rebuilt from the current headings using the TOC's own style, which
        // must be a ZWOpTocStartStyle or the cast throws.
        document.trigger("setSkipCompose")
        toc.children.reversed().forEach { child ->
            toc.children.remove(child)
        }
        document.trigger("resetSkipCompose")
        val tocStyle = toc.style as ZWOpTocStartStyle
        createAndUpdateToc(toc, tocStyle)

        return sdkDoc.getAndClearChanges()
    }

    override fun regenerateTof(range: ZRange): ZWDocOpCollection {
        val nodeAtPos = document.getTreeNodeAtIndex(range.start)
            ?: throw Error("Cannot delete tof: No valid node found at the specified position")
        val tof = nodeAtPos.getSpecificParentNode("tof") as? ZWTof
            ?: throw Error("Cannot delete tof: No tof found at the specified position")
        // The same rebuild as regenerateToc: the entries are removed between the compose triggers
        // and rebuilt from the current captions, and the stored style must be a ZWOpTofStartStyle.
        document.trigger("setSkipCompose")
        tof.children.reversed().forEach { child ->
            tof.children.remove(child)
        }
        document.trigger("resetSkipCompose")

        val tofStyle = tof.style as ZWOpTofStartStyle
        createAndUpdateTof(tof, tofStyle)
        return sdkDoc.getAndClearChanges()
    }

    /**
     * Only end-note and foot-note styles are accepted. The document creates the note section from
     * range.start to range.end.
     */
    override fun insertNote(range: ZRange, style: ZWNoteSectionStyle): ZWDocOpCollection {
        when(style) {
            is ZWEndNoteSectionStyle -> document.createEndNoteSection(range.start, range.end, style)
            is ZWFootNoteSectionStyle -> document.createFootNoteSection(range.start, range.end, style)
            else -> throw Error("Unsupported note style: ${style::class}")
        }
        return sdkDoc.getAndClearChanges()
    }

    /**
     * Removes the node at the offset from its parent. The node must be a ZWRootChild whose parent
     * is a ZWRoot.
     */
    override fun removeNote(range: ZRange): ZWDocOpCollection {
        val nodeAtPos = document.getTreeNodeAtIndex(range.start) as? ZWRootChild
            ?: throw Error("Cannot delete tof: No valid node found at the specified position")
        val parent = nodeAtPos.parentNode as? ZWRoot
            ?: throw Error("Cannot delete node: No parent found at the specified position")
        parent.remove(nodeAtPos)
        return sdkDoc.getAndClearChanges()
    }

    /**
     * Places fieldNode at the absolute offset absPos. An empty paragraph gets it appended. In a
     * text run it goes before the run at local offset 0, after the left half when the offset falls
     * inside the run, and after the run at its end. Next to any other run it goes before that run.
     * Example: "abcdef" starting at 10 with absPos 13 splits into "abc" and "def", and the node
     * goes between them.
     */
    private fun insertFieldNode(absPos: Int, fieldNode: ZWRun) {
        val rngNode = document.createRange(absPos, absPos).startNode
        if(rngNode is ZWParagraph) {
            rngNode.appendChild(fieldNode)
        } else if(rngNode is ZWText) {
            val textNode = rngNode
            val indexWithinText = absPos - textNode.absStart
            val paraNode = textNode.parentNode as ZWParagraph
            
            when {
                indexWithinText == 0 -> paraNode.insertChildBefore(fieldNode, textNode)
                indexWithinText < textNode.text.length -> {
                    textNode.splitAtIndex(absPos)
                    paraNode.insertChildAfter(fieldNode, textNode)
                }
                else -> paraNode.insertChildAfter(fieldNode, textNode)
            }
        } else {
            val ppNode = rngNode.parentNode as ZWParagraph
            ppNode.insertChildBefore(fieldNode, rngNode as ZWRun)
        }
    }

    /**
     * The field type is the ZWFieldType whose name equals style.type; a type with no match throws.
     */
    private fun createRangeStartChar(range: ZRange, style: ZWCommonFieldStyle) {
        val fieldType = ZWFieldType.entries.find { it.name == style.type }
            ?: throw Error("Unknown field type '${style.type}'")
        insertFieldNode(range.start, ZWRangeStart(fieldType, style.id))
    }

    private fun createRangeEndChar(range: ZRange, style: ZWCommonFieldStyle) {
        val fieldType = ZWFieldType.entries.find { it.name == style.type }
            ?: throw Error("Unknown field type '${style.type}'")
        insertFieldNode(range.end, ZWRangeEnd(fieldType, style.id))
    }

    /**
     * Both range ends must resolve to paragraphs. The link type comes from style.lnktype and falls
     * back to url when style is null or the value matches no type. A missing style is built with a
     * random 10-character id. The order is start marker, then the link text style over the range,
     * then end marker.
     */
    override fun createLink(range: ZRange, url: String, style: ZWLinkStyle?): ZWDocOpCollection {
        val startNode = document.getSDKNodeAtIndex(range.start)
        val endNode = document.getSDKNodeAtIndex(range.end)

        if (startNode !is ZWParagraph || endNode !is ZWParagraph) {
            throw Error("Cannot create link at this position")
        }

        val linkType = ZWLinkType.entries.find { style != null && it.value == style.lnktype } ?: ZWLinkType.url
        val id = style?.id ?: Utils.getRandomString(10)
        val linkStyle = style ?: ZWLinkStyle(id, linkType.value)

        createRangeStartChar(range, linkStyle)
        updateTextStyleInRange(range, ZWLinkTextStyle("link", linkType.value))
        createRangeEndChar(range, linkStyle)

        return sdkDoc.getAndClearChanges()
    }
    /**
     * Recursively walks the document tree, including table cells, to find
     * every [ZWFieldCharacter] that is a comment marker matching [commentId].
     */
    private fun collectCommentMarkers(
        root: ZWRoot,
        commentId: String,
        result: MutableList<ZWFieldCharacter>
    ) {
        var child: ZWLeafNode? = root.firstChild
        while (child != null) {
            // Only paragraphs and tables are descended into; any other kind of child is skipped.
            when (val node = child) {
                is ZWParagraph -> {
                    var run: ZWRun? = node.firstChild as? ZWRun
                    while (run != null) {
                        if (run is ZWFieldCharacter
                            && run.style.type == "comment"
                            && run.style.id == commentId) {
                            result.add(run)
                        }
                        run = run.nextSibling as? ZWRun
                    }
                }
                is ZWTable -> {
                    var row = node.firstChild as? ZWRow
                    while (row != null) {
                        var cell = row.firstChild as? ZWCell
                        while (cell != null) {
                            collectCommentMarkers(cell, commentId, result)
                            cell = cell.nextSibling as? ZWCell
                        }
                        row = row.nextSibling as? ZWRow
                    }
                }
            }
            child = child.nextSibling
        }
    }

    /**
     * The run is looked up by the same absolute index. Range start and end markers are kept.
     */
    override fun removeRunAtIndex(index: Int): ZWDocOpCollection {
        var node = document.getSDKNodeAtIndex(index)
        if(node !is ZWParagraph) {
            throw Error("Index is not paragraph. Unable to remove")
        }
        var child = node.getChildAtIndex(index) as ZWRun
        if(child !is ZWRangeStart && child !is ZWRangeEnd) {
            node.remove(child)
        }
        return sdkDoc.getAndClearChanges()
    }
    /**
     * When both the old and new views are "Web View" with the same width, an empty collection
     * comes back without the tree being touched. Only "Page View" and "Web View" are applied, and
     * a width is passed only for Web View.
     */
    fun changeView(style: ZWDefaults): ZWDocOpCollection {
        val newView = style.view
        val newWidPercentage = style.viewWidth
        val prevView = document.style.view
        val prevWidPercent = document.style.viewWidth

        if (prevView == newView && prevView == "Web View" && prevWidPercent == newWidPercentage) {
            return ZWDocOpCollection()
        }

        // The view is not changed while the document is in a non-editable view.
        if (document.docApi?.isNonEditableView() != true) {
            when (newView) {
                "Page View" -> document.style.changeView(newView)

                "Web View" -> document.style.changeView(newView, newWidPercentage)
            }
        }

        return sdkDoc.getAndClearChanges()
    }
    /**
     * The paragraph and the run are both found by the absolute index. Anything other than a
     * ZWUrlImage at that index throws.
     */
    override fun updateImageStyle(index: Int, style: ZWImageOpStyle): ZWDocOpCollection {

        val treeNode = document.getTreeNodeAtIndex(index) as? ZWParagraph
            ?: throw Error("Cannot update para style: No valid node found at the specified range")

        val run = treeNode.getChildAtIndex(index)
        if( run is ZWUrlImage) {
            run.mergeStyle(style)
        } else {
            throw Error("Cannot update the image style as image is not found at the index")
        }

        return sdkDoc.getAndClearChanges()

    }

    /**
     * For each header or footer section, adds a floating 250×250 px textbox in front of the text.
     * It is aligned to the page top for headers and to the bottom otherwise, and horizontally by
     * imageAlignment. Its anchor goes into the section's first paragraph, which is created when
     * missing, and a textbox section holding content is made with the box's id. Returns
     * getChanges(), so under insertContentMarks nothing is cleared yet.
     */
    private fun insertMarkingToSections(
        sections: ZWArrayList<out ZWHFSection>, content: String,
        textStyle: ZWTextStyle, imageAlignment: String, ): ZWDocOpCollection {
        sections.forEach { section ->
            val alignVal  = if(section.sectionType == "header") "top" else "bottom"
            val textBoxStyle = ZWTextBoxStyle.getDefaultWriterStyle(250F, "px", 250F, "px")
            textBoxStyle.render_type = "float"
            textBoxStyle.wrapType = ZWWrapType.front
            textBoxStyle.positionV =
                ZWPositionV(alignVal, "page", ZWImagePositionType.align.absName)
            textBoxStyle.positionH =
                ZWPositionH(null, "page", ZWImagePositionType.align.absName, imageAlignment)
            val paragraph = ((section.firstChild as? ZWParagraph)
                    ?: (section as ZWRoot).createParagraph())
            var range = ZRange(paragraph.start, paragraph.start, document)
            val textBoxImage = ZWFloatObj(
                range.start, range.start + 1, "image",
                textBoxStyle as ZWFloatObjStyle
            )
            insertRunAtParaNode(range, paragraph, textBoxImage)

            val textboxSectionStart = sdkDoc.document.end + 1
            val textboxSectionEnd = textboxSectionStart + 1
            val textBoxSectionStyle = ZWTextBoxSectionStyle(textBoxStyle.id)
            val textBoxSection = document.createTextBoxSection(
                textboxSectionStart, textboxSectionEnd,
                textBoxSectionStyle
            )

            (textBoxSection as ZWRoot).createParagraph().createText(0, 0, content,
                textStyle,false)
        }

        return getChanges()
    }
    private fun insertMarkingToHeader(
        headerContent: String, headerTextStyle: ZWTextStyle, headerPosition: String): ZWDocOpCollection {
        ///   create default header section if not available
        if(document.getAllHeaderSections().isEmpty()) {
            // A default header with sid "default_header" is created when the document has none,
            // giving the marks a section to go into.
            val headerSection = document.createHeaderSection(ZWHeaderType.Default)
            headerSection.style.sid = "default_header"
        }
        return  insertMarkingToSections(
            document.getAllHeaderSections(), headerContent,
            headerTextStyle, headerPosition
        )
    }

    private fun insertMarkingToFooter(footerContent: String,
                                      footerTextStyle: ZWTextStyle,
                                      footerPosition: String) :ZWDocOpCollection {

        //   create default footer section if not available
        if(document.getAllFooterSections().isEmpty()) {
            val footerSection = document.createFooterSection(ZWFooterType.Default, "default_footer")
            footerSection.style.sid = "default_footer"
        }
        return insertMarkingToSections(
            document.getAllFooterSections(), footerContent,
            footerTextStyle, footerPosition)

    }

    /**
     * Stores contentMarking on the document style, then adds header text, footer text and a
     * watermark for each content that is not empty. canApplyChanges is false throughout, so the
     * nested calls add to one pending set, which the final getChanges() returns and clears. Header
     * and footer default to a fixed font family, size 12 and black, at position "left". The
     * watermark defaults to size 70 in light gray and replaces any existing one.
     */
    override fun insertContentMarks(contentMarking: ContentMarking, headerContent: String,
        headerTextStyle: ZWTextStyle?, headerPosition: String,
        footerContent: String, footerTextStyle: ZWTextStyle?,
        footerPosition: String, watermarkContent: String, watermarkOrientation: String,
        watermarkTextStyle: ZWTextStyle?
    ): ZWDocOpCollection {

        canApplyChanges = false
        document.style.contentMarking = contentMarking
        var headTextStyle: ZWTextStyle
        var footTextStyle: ZWTextStyle
        var headPos: String
        var footPos: String

        if (headerContent.isNotEmpty()) {
            headTextStyle =
                headerTextStyle ?: ZWTextStyle().apply { ff = "Roboto"; size = 12F; fgc = "rgb(0,0,0)" }
            headPos = headerPosition.takeIf { it.isNotEmpty() } ?: "left"

            insertMarkingToHeader(headerContent, headTextStyle, headPos)
        }

        if (footerContent.isNotEmpty()) {
            footTextStyle =
                footerTextStyle ?: ZWTextStyle().apply { ff = "Roboto"; size = 12F; fgc = "rgb(0,0,0)" }
            footPos = footerPosition.takeIf { it.isNotEmpty() } ?: "left"

            insertMarkingToFooter(footerContent, footTextStyle, footPos)
        }

        if (watermarkContent.isNotEmpty()) {
            removeTextWaterMark()
            val fontFamily = watermarkTextStyle?.ff?.takeIf { it.isNotEmpty() } ?: "Arimo"
            val fontSize = watermarkTextStyle?.size ?: 70F
            val color = watermarkTextStyle?.fgc?.takeIf { it.isNotEmpty() } ?: "rgb(191,191,191)"
            createTextWaterMark(
                watermarkContent,
                fontFamily,
                fontSize,
                color,
                watermarkOrientation
            )
        }
        canApplyChanges = true
        return getChanges()

    }
    override fun replaceText(
        searchValue: String,
        replaceValue: String,
        textCriteria: TextMatchCriteria
    ): ZWDocOpCollection {
        println("testing output comment" + searchValue)
        // Replaces the first match only. The find engine reads and edits through sdkDoc and builds
        // the result itself.
        return ApiFindEngine.replaceFirstInDocument(
            sdkDoc,
            FindObjectType.TEXT, searchValue, replaceValue, textCriteria
        )
    }

    override fun replaceAllText(
        searchValue: String,
        replaceValue: String,
        textCriteria: TextMatchCriteria
    ): ZWDocOpCollection {
        return ApiFindEngine.replaceAllInDocument(
            sdkDoc,
            FindObjectType.TEXT, searchValue, replaceValue, textCriteria
        )
    }

    override fun applyTextStyleToMatches(
        searchValue: String,
        style: ZWTextStyle,
        textCriteria: TextMatchCriteria,
        firstOnly: Boolean
    ): TextStyleMatchResult {
        // Match offsets are relative to their paragraph, so the paragraph's index is added: a
        // paragraph at 40 with a match at 3..7 styles 43..47. Matches without an end are skipped,
        // and firstOnly stops both loops after the first styled match. The count and all the style
        // edits come back in one result.
        val paraResults = ApiFindEngine.findInDocument(
            sdkDoc.document, FindObjectType.TEXT, searchValue, textCriteria
        )
        var matchCount = 0
        matches@ for ((paraId, results) in paraResults) {
            if (results.isEmpty()) continue
            val dtPara = document.getTreeNodeById(paraId) ?: continue
            val paraStart = dtPara.index
            for (match in results) {
                val matchEnd = match.end ?: continue
                updateTextStyleInRange(
                    ZRange(paraStart + match.start, paraStart + matchEnd, document), style
                )
                matchCount++
                if (firstOnly) break@matches
            }
        }
        return TextStyleMatchResult(sdkDoc.getAndClearChanges(), matchCount)
    }

    override fun updateAllParaStyles(style: ZWParaStyle): BulkStyleUpdateResult {
        // The count in the result is the number of paragraphs that were styled.
        val paras = ZWDocumentTraverseUtils.getNodesByType(
            document, "para", Int.MAX_VALUE, 0
        ).filterIsInstance<ZWParagraph>()
        paras.forEach { it.mergeStyle(style) }
        return BulkStyleUpdateResult(sdkDoc.getAndClearChanges(), paras.size)
    }

    override fun updateAllTableStyles(style: ZWOpTableStyle): BulkStyleUpdateResult {
        val tables = ZWDocumentTraverseUtils.getNodesByType(
            document, "table", Int.MAX_VALUE, 0
        ).filterIsInstance<ZWTable>()
        tables.forEach { it.mergeStyle(style) }
        return BulkStyleUpdateResult(sdkDoc.getAndClearChanges(), tables.size)
    }

    override fun replaceParaChar(searchValue: String, replaceValue: String, textCriteria: TextMatchCriteria): ZWDocOpCollection {
        return ApiFindEngine.replaceFirstInDocument(
            sdkDoc,
            FindObjectType.TEXT, searchValue, replaceValue, textCriteria
        )
    }

    override fun replaceAllParaChar(
        searchValue: String,
        replaceValue: String,
        textCriteria: TextMatchCriteria
    ): ZWDocOpCollection {
        return ApiFindEngine.replaceAllInDocument(sdkDoc, FindObjectType.TEXT, searchValue, replaceValue, textCriteria)
    }

    override fun replaceWithParaChar(searchValue: String, textCriteria: TextMatchCriteria): ZWDocOpCollection {
        // The replacement value is the fixed token "^p", handed to the find engine as it is.
        return ApiFindEngine.replaceFirstInDocument(sdkDoc, FindObjectType.TEXT, searchValue, "^p", textCriteria)
    }

    override fun replaceAllWithParaChar(searchValue: String, textCriteria: TextMatchCriteria): ZWDocOpCollection {
        return ApiFindEngine.replaceAllInDocument(sdkDoc, FindObjectType.TEXT, searchValue, "^p", textCriteria)
    }

    /**
     * Anchors a new comment on the first occurrence of docText in a paragraph that belongs to a
     * content section. The comment is registered through CommentAPI, and markers of type "comment"
     * carrying its id are placed around the match. Returns sdkDoc.changes and
     * sdkDoc.commentChanges as they are read, without the clearing call that the textNode form
     * uses.
     */
    override fun createComment(
        docText: String,
        commentText: String,
        zuid: String,
        createdAt: Long,
        richtext: ZWRichText?
    ): CommentDocResult {

        // Only matches in paragraphs that belong to a content section are considered
        var findMatch = ApiFindEngine.findInDocument(sdkDoc.document, FindObjectType.TEXT, docText).filter {
            CommentUtils.isParaInContentSection(sdkDoc.document, it.key)
        }
        findMatch.entries.firstOrNull()?.let { (paraId, matches) ->

            val dtPara = document.getTreeNodeById(paraId) ?: throw Error("Failed to find the text range for comment creation")

            val paraStart = dtPara.index

            val firstMatch = matches.firstOrNull() ?: throw Error("Failed to find the text range for comment creation")


            val range = ZRange(start = paraStart + firstMatch.start, end = paraStart + (firstMatch.end ?: 0), document = document)

            val commentField = CommentAPI(zuid, sdkDoc).add(commentText, docText,createdAt,richtext) as CommentOp.AddComment

            val commentId = commentField.commentData.id

            val fieldStyle = ZWFieldStyle(id = commentId, type = "comment")

            // The end marker is placed before the start marker, so range.end is used before
            // anything is inserted at range.start.
            createRangeEndChar(range, fieldStyle)
            createRangeStartChar(range, fieldStyle)

            val docOps = sdkDoc.changes
            val commentOps = sdkDoc.commentChanges
            return CommentDocResult(docOps, commentOps)

        } ?: throw Error("Failed to find the text range for comment creation")
    }

    /**
     * Both range ends must resolve to paragraphs, and the commented text is cut from the
     * document's content string by the same offsets. Each comment operation is then tagged with
     * resourceId as rid and sessionId as sid.
     */
    override fun createComment(range: ZRange, text: String, zuid: String, createdAt: Long,richtext: ZWRichText?,resourceId:String,sessionId:String): CommentDocResult {


        val startNode = document.getSDKNodeAtIndex(range.start)

        val endNode = document.getSDKNodeAtIndex(range.end)

        if (startNode is ZWParagraph && endNode is ZWParagraph) {

            val docText = document.contentString.substring(range.start, range.end)

            val commentField = CommentAPI(zuid, sdkDoc).add(text, docText,createdAt,richtext) as CommentOp.AddComment

            val commentId = commentField.commentData.id

            val fieldStyle = ZWFieldStyle(id = commentId, type = "comment")

            createRangeEndChar(range, fieldStyle)
            createRangeStartChar(range, fieldStyle)

            val docOps = sdkDoc.changes
            val commentOps = sdkDoc.commentChanges
            commentOps.forEach { op ->
                op.rid = resourceId
                op.sid = sessionId
            }
            return CommentDocResult(docOps, commentOps)

        } else{
            throw Error("Cannot create comment at this position")
        }

    }

    override fun createComment(
        textNode: ZWText,
        text: String,
        zuid: String,
        createdAt: Long,
        richtext: ZWRichText?
    ): CommentDocResult {
        // A collapsed range at the run's start, so both markers go at the same offset, the end
        // marker first.
        val range = ZRange(start = textNode.absStart, end = textNode.absStart, document = document)

        val docText = document.getContentBtwIndex(range.start,range.end)

        val commentField = CommentAPI(zuid, sdkDoc).add(text, docText,createdAt,richtext) as CommentOp.AddComment

        val commentId = commentField.commentData.id

        val fieldStyle = ZWFieldStyle(id = commentId, type = "comment")

        createRangeEndChar(range, fieldStyle)
        createRangeStartChar(range, fieldStyle)

        val docOps = sdkDoc.getAndClearChanges()
        val commentOps = sdkDoc.commentChanges
        return CommentDocResult(docOps, commentOps)
    }

    /**
     * The markers for commentId are collected from every content section first and removed
     * afterwards, so no list changes while it is being walked. Only markers whose parent is a
     * paragraph are removed. The comment itself is then removed through CommentAPI.
     */
    override fun removeComment(commentId: String, userZuid: String) : CommentDocResult {

        val fieldNodesToRemove = mutableListOf<ZWFieldCharacter>()

        document.contentSections.forEach { section ->
            collectCommentMarkers(section, commentId, fieldNodesToRemove)
        }

        for (node in fieldNodesToRemove) {
            val parent = node.parent
            if (parent is ZWParagraph) {
                parent.remove(node)
            }
        }

        val commentApi = CommentAPI(userZuid, sdkDoc)
        commentApi.remove(commentId)

        sdkDoc.changes

        val docOps = sdkDoc.getAndClearChanges()
        val commentOps = sdkDoc.commentChanges
        return CommentDocResult(docOps, commentOps)
    }

    /**
     * Comment-only edits change no tree nodes, so only sdkDoc.commentChanges is returned.
     */
    override fun editComment(id: String, text: String, time: Long, zuid: String, richtext: ZWRichText?) : ZWArrayList<CommentOp>{

        val commentApi = CommentAPI(zuid, sdkDoc)
        commentApi.edit(id, text, time, richtext)

        return sdkDoc.commentChanges
    }

    override fun likeComment(id: String, zuid: String) : ZWArrayList<CommentOp>{
        val commentApi = CommentAPI(zuid, sdkDoc)
        commentApi.like(id)

        return sdkDoc.commentChanges
    }

    override fun unlikeComment(id: String, zuid: String) : ZWArrayList<CommentOp>{
        val commentApi = CommentAPI(zuid, sdkDoc)
        commentApi.unlike(id)

        return sdkDoc.commentChanges
    }

    override fun followComment(id: String, zuid: String) : ZWArrayList<CommentOp>{
        val commentApi = CommentAPI(zuid, sdkDoc)
        commentApi.follow(id)

        return sdkDoc.commentChanges
    }

    override fun unfollowComment(id: String, zuid: String) : ZWArrayList<CommentOp>{
        val commentApi = CommentAPI(zuid, sdkDoc)
        commentApi.unfollow(id)

        return sdkDoc.commentChanges
    }

    override fun resolveComment(id: String, time: Long, zuid: String): ZWArrayList<CommentOp> {
        val commentApi = CommentAPI(zuid, sdkDoc)
        commentApi.resolve(id,time)

        return sdkDoc.commentChanges
    }

    override fun reopenComment(id: String, time: Long, zuid: String) : ZWArrayList<CommentOp> {
        val commentApi = CommentAPI(zuid, sdkDoc)
        commentApi.reopen(id,time)

        return sdkDoc.commentChanges
    }

    override fun readComment(id: String, zuid: String) : ZWArrayList<CommentOp>{
        val commentApi = CommentAPI(zuid, sdkDoc)
        commentApi.read(id)

        return sdkDoc.commentChanges
    }

    override fun unreadComment(id: String, zuid: String): ZWArrayList<CommentOp> {
        val commentApi = CommentAPI(zuid, sdkDoc)
        commentApi.unread(id)

        return sdkDoc.commentChanges
    }

    override fun resolveAllUnresolvedComments(time: Long, zuid: String): ZWArrayList<CommentOp> {
        val commentApi = CommentAPI(zuid, sdkDoc)
        commentApi.resolveAllUnresolved(time)

        return sdkDoc.commentChanges
    }

    override fun deleteAllUnresolvedComments(userZuid: String): CommentDocResult {
        val commentAPI = CommentAPI(userZuid, sdkDoc)

        // The markers of each unresolved comment are removed from the tree, and then the comments
        // themselves are deleted through CommentAPI in a single call.
        val commentsToDelete = commentAPI.all.filter { !it.isResolved }

        commentsToDelete.forEach { comment ->
            val fieldNodesToRemove = mutableListOf<ZWFieldCharacter>()
            document.contentSections.forEach { section ->
                collectCommentMarkers(section, comment.id, fieldNodesToRemove)
            }
            fieldNodesToRemove.forEach { node ->
                val parent = node.parent
                if (parent is ZWParagraph) {
                    parent.remove(node)
                }
            }
        }

        commentAPI.deleteAllUnresolved()

        val docOps = sdkDoc.getAndClearChanges()
        val commentOps = sdkDoc.commentChanges
        return CommentDocResult(docOps, commentOps)
    }

    override fun deleteAllResolvedComments(userZuid: String): CommentDocResult {
        val commentAPI = CommentAPI(userZuid, sdkDoc)

        // Works like deleteAllUnresolvedComments but selects the resolved comments, removing their
        // markers before deleteAllResolved runs.
        val commentsToDelete = commentAPI.all.filter { it.isResolved }

        commentsToDelete.forEach { comment ->
            val fieldNodesToRemove = mutableListOf<ZWFieldCharacter>()
            document.contentSections.forEach { section ->
                collectCommentMarkers(section, comment.id, fieldNodesToRemove)
            }
            fieldNodesToRemove.forEach { node ->
                val parent = node.parent
                if (parent is ZWParagraph) {
                    parent.remove(node)
                }
            }
        }

        commentAPI.deleteAllResolved()

        val docOps = sdkDoc.getAndClearChanges()
        val commentOps = sdkDoc.commentChanges
        return CommentDocResult(docOps, commentOps)
    }

    override fun markAllCommentsAsRead(zuid: String): ZWArrayList<CommentOp> {
        val commentApi = CommentAPI(zuid, sdkDoc)
        commentApi.markAllAsRead()

        return sdkDoc.commentChanges
    }

    override fun markAllCommentsAsUnread(zuid: String): ZWArrayList<CommentOp> {
        val commentApi = CommentAPI(zuid, sdkDoc)
        commentApi.markAllAsUnread()

        return sdkDoc.commentChanges
    }

    override fun addReplyComment(
        parentId: String,
        text: String,
        time: Long,
        zuid: String,
        richtext: ZWRichText?
    ): ZWArrayList<com.zoho.writer.comment.CommentOp> {
        val commentsAPI = com.zoho.writer.comment.CommentAPI(zuid, sdkDoc)
        // The reply is added under parentId; the other reply calls identify the reply by replyId.
        commentsAPI.addReply(parentId, text, time, richtext)
        return sdkDoc.getCommentChanges()
    }

    override fun editReplyComment(
        parentId: String,
        replyId: String,
        text: String,
        time: Long,
        zuid: String,
        richtext: ZWRichText?
    ): ZWArrayList<com.zoho.writer.comment.CommentOp> {
        val commentsAPI = com.zoho.writer.comment.CommentAPI(zuid, sdkDoc)
        commentsAPI.editReply(replyId, text, time, richtext)
        return sdkDoc.getCommentChanges()
    }

    override fun removeReplyComment(
        parentId: String,
        replyId: String,
        zuid: String
    ): ZWArrayList<com.zoho.writer.comment.CommentOp> {
        val commentsAPI = com.zoho.writer.comment.CommentAPI(zuid, sdkDoc)
        commentsAPI.removeReply(replyId)
        return sdkDoc.getCommentChanges()
    }

    override fun likeReplyComment(
        parentId: String,
        replyId: String,
        zuid: String
    ): ZWArrayList<com.zoho.writer.comment.CommentOp> {
        val commentsAPI = com.zoho.writer.comment.CommentAPI(zuid, sdkDoc)
        commentsAPI.likeReply(replyId)
        return sdkDoc.getCommentChanges()
    }

    override fun unlikeReplyComment(
        parentId: String,
        replyId: String,
        zuid: String
    ): ZWArrayList<com.zoho.writer.comment.CommentOp> {
        val commentsAPI = com.zoho.writer.comment.CommentAPI(zuid, sdkDoc)
        commentsAPI.unlikeReply(replyId)
        return sdkDoc.getCommentChanges()
    }

    override fun getComment(id: String): ZWComment? {
        return document.comments?.comments?.get(id)
    }

    override fun getAllComments(): ZWComments? {
        return document.comments
    }

    /**
     * view is matched against the CommentView names after upper-casing with Locale.ROOT, and a
     * null or unknown value means ALL. The result holds only the comments whose ids
     * CommentAPI.filter returned and keeps the document's comment sequence number. Returns null
     * when the document has no comments.
     */
    override fun filterComments(zuid: String, view: String?, author: String?): ZWComments? {
        val viewStr = view ?: com.zoho.writer.comment.CommentView.ALL.toString()
        val allComments = document.comments ?: return null

        val commentView = com.zoho.writer.comment.CommentView.entries.find {
            it.name == viewStr.uppercase(Locale.ROOT)
        } ?: com.zoho.writer.comment.CommentView.ALL

        val commentsAPI = com.zoho.writer.comment.CommentAPI(zuid, sdkDoc)
        val filteredCommentRanges = commentsAPI.filter(commentView, author)
        val filteredIds = filteredCommentRanges.map { it.id }.toSet()

        val filteredMap = ZWMap<String, ZWComment>()
        allComments.comments.forEach { (id, comment) ->
            if (filteredIds.contains(id)) {
                filteredMap.put(id, comment)
            }
        }

        return ZWComments(filteredMap, allComments.commentSequenceNumber)
    }

    /**
     * The paragraph is looked up again in sdkDoc's document at its absStart, falling back to the
     * given one. The list commands return sdkDoc.getChanges(), not the clearing call.
     */
    override fun applyDefaultList(paragraph: ZWParagraph, type: ListType): ZWDocOpCollection {
        val sdkParagraph = sdkDoc.document.getSDKNodeAtIndex(paragraph.absStart) as? ZWParagraph ?: paragraph
        ListOperation.applyDefaultList(sdkDoc.document, zwArrayListOf(sdkParagraph), type)
        return sdkDoc.getChanges()
    }

    /**
     * Nodes that are not paragraphs between the offsets are ignored here, whereas
     * convertTextToTable throws on them.
     */
    override fun applyDefaultList(range: ZRange, type: ListType): ZWDocOpCollection {
        val paragraphs = ZWArrayList<ZWParagraph>()
        sdkDoc.document.getNodesBetweenIndex("para", range.start, range.end).forEach {
            if (it is ZWParagraph) paragraphs.add(it)
        }
        ListOperation.applyDefaultList(sdkDoc.document, paragraphs, type)
        return sdkDoc.getChanges()
    }

    override fun applyDefaultOrderedList(paragraph: ZWParagraph): ZWDocOpCollection {
        return applyDefaultList(paragraph, ListType.orderedList)
    }

    override fun applyDefaultOrderedList(range: ZRange): ZWDocOpCollection {
        return applyDefaultList(range, ListType.orderedList)
    }

    override fun applyDefaultUnorderedList(paragraph: ZWParagraph): ZWDocOpCollection {
        return applyDefaultList(paragraph, ListType.unorderedList)
    }

    override fun applyDefaultUnorderedList(range: ZRange): ZWDocOpCollection {
        return applyDefaultList(range, ListType.unorderedList)
    }

    override fun applySymbolList(paragraph: ZWParagraph, symbol: String, level: ListLevel): ZWDocOpCollection {
        val sdkParagraph = sdkDoc.document.getSDKNodeAtIndex(paragraph.absStart) as? ZWParagraph ?: paragraph
        ListOperation.applySymbolList(sdkDoc.document, zwArrayListOf(sdkParagraph), symbol, level)
        return sdkDoc.getChanges()
    }

    override fun applySymbolList(range: ZRange, symbol: String, level: ListLevel): ZWDocOpCollection {
        val paragraphs = ZWArrayList<ZWParagraph>()
        sdkDoc.document.getNodesBetweenIndex("para", range.start, range.end).forEach {
            if (it is ZWParagraph) paragraphs.add(it)
        }
        ListOperation.applySymbolList(sdkDoc.document, paragraphs, symbol, level)
        return sdkDoc.getChanges()
    }

    override fun removeList(paragraph: ZWParagraph): ZWDocOpCollection {
        val sdkParagraph = sdkDoc.document.getSDKNodeAtIndex(paragraph.absStart) as? ZWParagraph ?: paragraph
        ListOperation.removeListProperties(sdkDoc.document, zwArrayListOf(sdkParagraph))
        return sdkDoc.getChanges()
    }

    override fun removeList(range: ZRange): ZWDocOpCollection {
        val paragraphs = ZWArrayList<ZWParagraph>()
        sdkDoc.document.getNodesBetweenIndex("para", range.start, range.end).forEach {
            if (it is ZWParagraph) paragraphs.add(it)
        }
        ListOperation.removeListProperties(sdkDoc.document, paragraphs)
        return sdkDoc.getChanges()
    }

    override fun changeListType(paragraph: ZWParagraph, type: ListType, startsWith: Int?, symbol: String?): ZWDocOpCollection {
        val sdkParagraph = sdkDoc.document.getSDKNodeAtIndex(paragraph.absStart) as? ZWParagraph ?: paragraph
        ListOperation.changeListType(sdkDoc.document, sdkParagraph, type, startsWith, symbol)
        return sdkDoc.getChanges()
    }

    override fun applyHeadingList(listType: Int): ZWDocOpCollection {
        ListOperation.applyHeadingList(sdkDoc.document, listType)
        return sdkDoc.getChanges()
    }

    override fun removeHeadingList(): ZWDocOpCollection {
        ListOperation.removeHeadingList(sdkDoc.document)
        return sdkDoc.getChanges()
    }

    /**
     * One caption found for a figures list: its paragraph, the caption field character, the label
     * as stored in the field, and the number and text parsed from the paragraph's text.
     */
    private data class CaptionInfo(
        val paragraph: ZWParagraph,
        val captionField: ZWFieldCharacter,
        val captionLabel: String,
        val captionNumber: String,
        val captionText: String
    )

    // Property and getter forms of the members above, as the callers name them.
    @JvmName("getDocument_") fun getDocument() = document
    /**
     * Reading this property goes through getChanges(), so while canApplyChanges is true it also
     * clears the pending operations.
     */
    @get:JvmName("changes_") val changes get() = getChanges()
}

/*
 * Applies find-and-replace edits to a ZWDocument tree and returns them as operations.
 * replaceTextInDoc finds the node at the match start and may rename a single-line fillable field.
 * It then either merges the paragraph into the next one or optionally splits it, and passes the
 * covered leaf nodes to replaceTextNodesAtRange. That method replaces the first node's share
 * through a DocExecCommand, deletes the rest node by node, and shifts the FindMatchResult's end in
 * place as it goes. getReplaceOps and getReplaceAllOps clear the ZWDocSDK change log before
 * editing and return what it recorded.
 */
package com.zoho.writer.find

import com.zoho.writer.docTree.ZRange
import com.zoho.writer.docTree.ZWDocRange
import com.zoho.writer.docTree.nodes.ZWDocument
import com.zoho.writer.docTree.nodes.ZWFieldCharacter
import com.zoho.writer.docTree.nodes.ZWLeafNode
import com.zoho.writer.docTree.nodes.ZWParagraph
import com.zoho.writer.docTree.nodes.ZWParentNode
import com.zoho.writer.docTree.nodes.ZWSplittableNode
import com.zoho.writer.docTree.nodes.ZWText
import com.zoho.writer.docTree.styles.ZWCommonFillableFieldStyle
import com.zoho.writer.docTree.styles.ZWFillableFieldInfo
import com.zoho.writer.docTree.styles.ZWFillableFieldStyle
import com.zoho.writer.docTree.styles.ZWFillableFieldSubtype
import com.zoho.writer.ds.ZWArrayList
import com.zoho.writer.execCommand.DocExecCommand
import com.zoho.writer.execCommand.ExecCommand
import com.zoho.writer.opGen.ZWDocSDK
import com.zoho.writer.ops.zwDocOp.ZWDocOpCollection
import com.zoho.writer.docTree.nodes.absEnd
import com.zoho.writer.docTree.nodes.absStart
import com.zoho.writer.docTree.nodes.nextSibling
import com.zoho.writer.docTree.nodes.previousSibling

object FindReplaceUtils {

    /**
     * Collects the leaf nodes a match touches: it starts with the node at the match start and
     * walks next siblings until one ends at or past the match end, treating a match with no end as
     * one position long. Nodes that are neither text nor br are passed over, but a node of any
     * type whose end reaches the target is still added and ends the walk.
     */
    private fun getTextNodesAtRange(doc: ZWDocument, result: FindMatchResult): ZWArrayList<ZWLeafNode> {
        val range = doc.createRange(result.start, result.end ?: result.start)
        val textNodes: ZWArrayList<ZWLeafNode> = ZWArrayList()
        var currentNode: ZWLeafNode? = range.startNode
        if (currentNode != null) textNodes.add(currentNode)
        val requiredEnd = result.end ?: (result.start + 1)
        while (currentNode != null && currentNode.absEnd < requiredEnd) {
            currentNode = currentNode.nextSibling
            // skip nodes that are neither text nor line breaks
            while (currentNode != null && currentNode.type != "text" && currentNode.type != "br" && currentNode.absEnd < requiredEnd) {
                currentNode = currentNode.nextSibling
            }
            if (currentNode != null) textNodes.add(currentNode)
        }
        return textNodes
    }

    /**
     * Edits one leaf using absolute offsets. A text node has absStart..absEnd removed, only when
     * that span is non-empty, and replaceText inserted at absStart. A br node is removed from its
     * parent, and if replaceText is non-empty a new ZWText holding it goes after the removed
     * node's previousSibling, or first in the parent.
     */
    private fun replaceTextInNode(textNode: ZWLeafNode, absStart: Int, absEnd: Int, replaceText: String) {
        val type = textNode.type
        if (type == "text") {
            val zwText = textNode as ZWText
            if (absStart < absEnd) {
                zwText.removeText(absStart, absEnd)
            }
            if (replaceText.length > 0) {
                zwText.addText(replaceText, absStart)
            }
        } else if (type == "br") {
            val brParent = textNode.parent as ZWParentNode<ZWLeafNode>?
            brParent?.let { parent ->
                val removedNode = parent.remove(textNode)
                if (replaceText.length > 0 && removedNode != null) {
                    val newText = ZWText(removedNode.start, removedNode.start + replaceText.length, replaceText)
                    val previousSibling = removedNode.previousSibling
                    if (previousSibling != null) {
                        parent.insertChildAfter(newText, previousSibling)
                    } else {
                        parent.insertChildAtFirst(newText)
                    }
                }
            }
        }
    }

    private fun replaceTextNodesAtRange(
        zwDocSDK: ZWDocSDK, nodes: ZWArrayList<ZWLeafNode>, result: FindMatchResult, replaceText: String, textRange: ZRange, delta: Int
    ) {
        if (nodes.isEmpty()) return
        // The first node's share of the match is replaced through textRange below, so the loop
        // only handles the nodes after it.
        val firstNode: ZWLeafNode = nodes.removeAt(0)
        val firstNodeAbs: Int = firstNode.absStart
        val docExecCommand = DocExecCommand(zwDocSDK.document, zwDocSDK)
        (docExecCommand as ExecCommand).replaceTextAtRange(textRange, replaceText)
        // delta is how much of the match the first node held, so end shifts by the replacement
        // length minus delta. Example: match 5..12 with 3 characters in the first node and
        // replacement "ab" gives 12 + (2 - 3) = 11, which leaves the 4 unreplaced characters at
        // 7..11.
        result.end = (result.end ?: result.start) + (replaceText.length - delta)
        for (nextNode in nodes) {
            if (nextNode.type == "text" || nextNode.type == "br") {
                val nodeStart: Int = nextNode.absStart
                val pResultEnd = result.end ?: result.start
                // start index for replacement w.r.t current node
                var replaceStart = 0
                // end index for replacement, must not go beyond the current text node's range
                val replaceEnd = minOf(
                    if (pResultEnd > nextNode.absEnd) nextNode.absEnd else pResultEnd - nodeStart,
                    nextNode.end - nextNode.start
                )
                // replaceDelta is what this node loses: 1 for a br, otherwise the characters from
                // its start up to the match end, clamped to the node's length.
                val replaceDelta = if (nextNode.type == "br") 1 else (nextNode as ZWText).text.substring(replaceStart, replaceEnd).length
                if (nextNode is ZWText) {
                    docExecCommand.replaceTextAtRange(nextNode, replaceStart, replaceEnd, "", nextNode.style)
                } else {
                    replaceTextInNode(nextNode, 0, 1, "")
                }
                // Continuing the example, a node starting at 7 loses 4 characters and end falls
                // from 11 to 7. That is start plus the replacement length once every node has been
                // handled.
                result.end = (result.end ?: result.start) - replaceDelta
            }
        }
    }

    // The length of the part of the absolute range start..end inside the node's text, both ends
    // clamped to the text; a node that is not a ZWText gives 0.
    private fun lengthInNodeText(node: ZWLeafNode, start: Int, end: Int): Int {
        val nodeText = (node as? ZWText)?.text ?: ""
        return nodeText.substring(minOf(start - node.absStart, nodeText.length), minOf(end - node.absStart, nodeText.length)).length
    }

    private fun mergeToNextPara(para: ZWParagraph, zwDocSDK: ZWDocSDK) {
        val docExecCommand = DocExecCommand(zwDocSDK.document, zwDocSDK)
        docExecCommand.mergeToNextParagraph(para)
    }

    /**
     * Replaces one match and leaves findResult.end at the end of the inserted text. Returns
     * without any change when the match start resolves to no node.
     */
    fun replaceTextInDoc(
        zwDocSDK: ZWDocSDK,
        findResult: FindMatchResult,
        replacementText: String,
        shouldSplitParagraph: Boolean = false,
        isParagraphMerge: Boolean = false
    ) {
        val doc = zwDocSDK.document
        val absoluteDocumentRange = doc.createRange(findResult.start, findResult.end ?: findResult.start)
        val startTextNode = absoluteDocumentRange.startNode ?: return
        var relativeNodeRange = doc.createRange(findResult.start, findResult.end ?: findResult.start)
        var affectedTextNodes: ZWArrayList<ZWLeafNode>? = null
        var replacedTextLength = 0
        // When the node just after a fillable field's start character is a single space in a
        // single-line field, and no split is asked for, the field's style name is rewritten with
        // the replacement using offsets relative to that node. The text edit below still runs.
        if (startTextNode.previousSibling is ZWFieldCharacter) {
            if (startTextNode.previousSibling?.type == "fieldStart") {
                val fieldStartNode = startTextNode.previousSibling as ZWFieldCharacter
                val isFillableField = fieldStartNode.style is ZWFillableFieldStyle && fieldStartNode.style.type == "fillablefield"
                if (isFillableField && !shouldSplitParagraph) {
                    val fillableFieldStyle = fieldStartNode.style as ZWCommonFillableFieldStyle
                    val zwFillableFieldInfo = fillableFieldStyle.zwFillableFieldInfo as ZWFillableFieldInfo
                    /*
                    Special case (check whole if block):
                        - Editing single line fillable field.
                    */
                    if (zwFillableFieldInfo.subType == ZWFillableFieldSubtype.singleline && startTextNode.contentString == " ") {
                        fillableFieldStyle.name = FindUtils.getReplaceText(fillableFieldStyle.name ?: "", relativeNodeRange.start - startTextNode.absStart, relativeNodeRange.end - startTextNode.absStart, replacementText)
                    }
                }
            }
        }
        var splitParagraph = shouldSplitParagraph
        var isParaMerge = isParagraphMerge
        // Asking for both a split and a merge cancels both, so the match is replaced as plain
        // text.
        if (isParagraphMerge && shouldSplitParagraph) {
            splitParagraph = false
            isParaMerge = false
        }
        // In merge mode the last position of the match is left out of the text replacement and
        // goes away when the paragraph merges with the next one. Example: match 10..13 replaces
        // 10..12 and then merges. A one-position match with an empty replacement only merges.
        if (isParaMerge) {
            val matchLength = (findResult.end ?: findResult.start) - findResult.start
            val paragraph: ZWParagraph
            if (startTextNode.type == "para") {
                paragraph = startTextNode as ZWParagraph
            } else {
                // A start node that is neither a paragraph nor inside one stops the replace.
                paragraph = (startTextNode.parent as? ZWParagraph) ?: return
            }
            if (matchLength > 1 || replacementText.length > 0) {
                val textContentRange = FindMatchResult(findResult.start, findResult.start + (matchLength - 1))
                affectedTextNodes = getTextNodesAtRange(doc, textContentRange)
                // As in the branch below, only the part of the match inside the first node goes
                // through the document range; the later nodes lose the rest.
                val firstAffectedNode = affectedTextNodes[0]
                replacedTextLength = lengthInNodeText(firstAffectedNode, textContentRange.start, textContentRange.end ?: textContentRange.start)
                relativeNodeRange = doc.createRange(textContentRange.start, textContentRange.start + replacedTextLength)
                replaceTextNodesAtRange(zwDocSDK, affectedTextNodes, findResult, replacementText, relativeNodeRange, replacedTextLength)
            }
            mergeToNextPara(paragraph, zwDocSDK)
        } else {
            // A br counts as one replaced position; other nodes count only the part of the match
            // inside their own text.
            replacedTextLength = if (startTextNode.type == "br") 1 else lengthInNodeText(startTextNode, relativeNodeRange.start, relativeNodeRange.end)
            // reset [relativeNodeRange] to the length of the replaced text before any split
            relativeNodeRange = doc.createRange(relativeNodeRange.start, relativeNodeRange.start + replacedTextLength)
            affectedTextNodes = getTextNodesAtRange(doc, findResult)
            // The paragraph holding the start node is split at the absolute match end before the
            // replacement; a start node outside a paragraph skips the split.
            if (splitParagraph) {
                (startTextNode.parent as? ZWParagraph)?.let { startTextNodeParent ->
                    val splitPosition = findResult.end ?: findResult.start
                    (startTextNodeParent as ZWSplittableNode).splitAtIndex(splitPosition)
                }
            }
            replaceTextNodesAtRange(zwDocSDK, affectedTextNodes, findResult, replacementText, relativeNodeRange, replacedTextLength)
        }

        // The end was already moved by the length difference during the node replacement; a
        // missing end is set to the start.
        findResult.end = findResult.end ?: findResult.start
    }

    fun getReplaceOps(
        zwDocSDK: ZWDocSDK,
        findResult: FindMatchResult,
        replacementText: String,
        shouldSplitParagraph: Boolean = false,
        isParagraphMerge: Boolean = false
    ): ZWDocOpCollection {
        // The log is cleared first, so the returned collection holds only this replace's changes.
        zwDocSDK.clearChanges()
        replaceTextInDoc(zwDocSDK, findResult, replacementText, shouldSplitParagraph, isParagraphMerge)
        return zwDocSDK.getChanges()
    }

    /**
     * All matches are replaced within one change log and returned as a single collection. The
     * backward pass keeps earlier offsets valid only when the list is in ascending document order.
     */
    fun getReplaceAllOps(
        zwDocSDK: ZWDocSDK,
        allFindResults: ZWArrayList<FindMatchResult>,
        replacementText: String,
        shouldSplitParagraph: Boolean = false,
        isParagraphMerge: Boolean = false
    ): ZWDocOpCollection {
        zwDocSDK.clearChanges()
        // replace from the last match backwards so earlier offsets stay valid
        for (i in (allFindResults.size - 1) downTo 0) {
            val currentResult = allFindResults[i]
            replaceTextInDoc(zwDocSDK, currentResult, replacementText, shouldSplitParagraph, isParagraphMerge)
        }
        return zwDocSDK.getChanges()
    }

    /**
     * Replaces start..end with a run of styled text nodes. The range is first emptied through
     * replaceTextInDoc, then each non-empty node is inserted at a collapsed range that moves
     * forward by the node's length, so the nodes land in list order. Example: nodes "ab" and "c"
     * at start 4 go in at 4 and 6.
     */
    fun replaceTextWithFormat(start: Int, end: Int, replaceNodes: ZWArrayList<ZWText>, zwDocSDK: ZWDocSDK) {
        val doc = zwDocSDK.document
        val clearRange = doc.createRange(start, end)
        replaceTextInDoc(zwDocSDK, FindMatchResult(clearRange.start, clearRange.end), "")
        val insertRange = doc.createRange(start, start)
        for (node in replaceNodes) {
            val nodeText = node.text
            if (nodeText.length > 0) {
                insertRange.insertNode(node)
                insertRange.start += nodeText.length
                insertRange.end += nodeText.length
            }
        }
    }
}

/*
 * Edits a document tree through an absolute start/end position range. setStart and setEnd place
 * the ends relative to leaf nodes, insertNode puts a table or inline run at one end, and
 * deleteContents removes what the range covers. deleteContents first calls getOrphanFieldsInRange,
 * which walks the range through visitNodes and may widen start or end so that a bookmark is
 * deleted whole; only after that does it read startNode and endNode. Deletion gathers runs,
 * paragraphs, tables and tocs into lists before removing any of them, and may then merge the
 * trailing paragraph into the first. containsNode is the shared membership test and counts a node
 * only when it lies fully between start and end.
 */
package com.zoho.writer.docTree

import com.zoho.writer.docTree.nodes.ZWCell
import com.zoho.writer.docTree.nodes.ZWDocument
import com.zoho.writer.docTree.nodes.ZWLeafNode
import com.zoho.writer.docTree.nodes.ZWParagraph
import com.zoho.writer.docTree.nodes.ZWParentNode
import com.zoho.writer.docTree.nodes.ZWRangeChar
import com.zoho.writer.docTree.nodes.ZWRangeStart
import com.zoho.writer.docTree.nodes.ZWRootChild
import com.zoho.writer.docTree.nodes.ZWRow
import com.zoho.writer.docTree.nodes.ZWRun
import com.zoho.writer.docTree.nodes.ZWSection
import com.zoho.writer.docTree.nodes.ZWSplittableNode
import com.zoho.writer.docTree.nodes.ZWTable
import com.zoho.writer.docTree.nodes.ZWText
import com.zoho.writer.docTree.nodes.ZWToc
import com.zoho.writer.docTree.styles.ZWCommonFieldStyle
import com.zoho.writer.docTree.styles.ZWParaStyle
import com.zoho.writer.utils.DocUtil
import kotlin.math.abs
import com.zoho.writer.docTree.nodes.absStart
import com.zoho.writer.docTree.nodes.childNodes
import com.zoho.writer.docTree.nodes.endIndex
import com.zoho.writer.docTree.nodes.firstChild
import com.zoho.writer.docTree.nodes.index
import com.zoho.writer.docTree.nodes.lastChild
import com.zoho.writer.docTree.nodes.nextSibling
import com.zoho.writer.docTree.nodes.nodeDelta
import com.zoho.writer.docTree.nodes.parentNode

open class ZWDocRange(start: Int = 0, end: Int = start, val document: ZWDocument) : ZRange(start, end, document) {

    val isCollapsed: Boolean
        get() = start == end

    fun setStart(node: ZWLeafNode, offset: Int = 0) : ZWDocRange {
        // abs makes a negative offset count forward as well; e.g. a node at absStart 20 with
        // offset -3 gives start 23.
        this.start = node.absStart + abs(offset)
        return this
    }

    /**
     * Defaulting offset to nodeDelta puts end just past the node's content, so
     * setStart(n).setEnd(n) spans the whole node.
     */
    fun setEnd(node: ZWLeafNode, offset: Int = node.nodeDelta) : ZWDocRange {
        this.end = node.absStart + abs(offset)
        return this
    }

    fun insertNode(newNode: ZWLeafNode, isEnd: Boolean = false): ZWDocRange {
        // isEnd chooses which end of the range anchors the insertion; the target node and the
        // absolute position both come from that same end.
        val targetNode = if (isEnd) this.endNode else this.startNode
        val position = if (isEnd) this.end else this.start


        if (newNode.type == "table") {
            when (targetNode.type) {
                "toc", "table" -> {
                    val section = targetNode.parentNode as ZWSection
                    val newPara = ZWParagraph(0, 1, ZWParaStyle())
                    // The empty paragraph goes in first and the table before it, giving table,
                    // empty paragraph, target, so the new table never directly precedes the
                    // existing table or toc.
                    section.insertChildBefore(newPara, targetNode as ZWRootChild)
                    section.insertChildBefore(newNode as ZWTable, newPara)
                }

                "para" -> {
                    val targetPara = targetNode as ZWParagraph
                    val section = targetPara.parentNode as ZWSection
                    // needPara is computed before the insertion, because afterwards the table
                    // itself would be the next sibling; a paragraph is added when the table would
                    // end the section or be followed by a table, toc or hr.
                    val needPara = section.lastChild == targetPara
                            || targetPara.nextSibling?.type?.let {
                        it in listOf("table", "toc", "hr")
                    } ?: false
                    section.insertChildAfter(newNode as ZWTable, targetPara)
                    if (needPara) {
                        section.insertChildAfter(ZWParagraph(0, 1, ZWParaStyle()), newNode)
                    }
                }

                "section" -> {
                    val section = targetNode as ZWSection
                    section.insertChildAtFirst(newNode as ZWTable)
                    val newPara = ZWParagraph(0, 1, ZWParaStyle())
                    // The result at the head of the section is an empty paragraph followed by the
                    // table.
                    section.insertChildBefore(newPara, newNode)
                }

                else -> {
                    // Split the enclosing paragraph and put the table before its second half
                    val splitNodes = (targetNode.parentNode as ZWParagraph)
                        .splitAtIndex(position)
                    val section = splitNodes.second?.parentNode as ZWSection
                    section.insertChildBefore(newNode as ZWTable, splitNodes.second as ZWRootChild)
                }
            }
            return this
        }

        if (newNode.type == "textbox"
            || newNode.type == "text"
            || newNode.type == "image") {
            // All three types are handled as ZWRun and placed inside a paragraph.
            val inlineNode = newNode as ZWRun
            when (targetNode.type) {
                "para" -> {
                    val targetPara = targetNode as ZWParagraph
                    targetPara.appendChild(inlineNode)
                }

                "text" -> {
                    val nodetext = targetNode as ZWText
                    val targetPara = nodetext.parentNode as ZWParagraph
                    // offset is the position relative to the text run; e.g. a run at absStart 10
                    // with nodeDelta 5 and position 13 gives 3, which is neither edge, so the run
                    // is split at absolute 13.
                    val offset = kotlin.math.abs(position - nodetext.absStart)
                    if (offset == 0) {
                        targetPara.insertChildBefore(inlineNode, nodetext)
                    }
                    else if (offset == nodetext.nodeDelta) {
                        targetPara.insertChildAfter(inlineNode, nodetext)
                    }
                    else {
                        nodetext.splitAtIndex(nodetext.absStart + offset)
                        targetPara.insertChildAfter(inlineNode, nodetext)
                    }
                }

                else -> {
                    // Any other target gets the run before it only when its parent is a paragraph;
                    // otherwise nothing is inserted.
                    val targetInNode = targetNode.parentNode as? ZWParagraph
                    targetInNode?.insertChildBefore(inlineNode, targetNode as ZWRun)
                }
            }
            return this
        }

        // Node types other than table, textbox, text and image are not inserted.
        return this
    }

    fun visitNodes(handler: ZWDocRangeNodeHandler) : ZWDocRange {

        // The leaves come from getAbsNodesBtwRange, and start callbacks follow that list's order.
        val zleaf = this.getAbsNodesBtwRange()

        zleaf.forEach { zn ->
            handler.handleNodeStart(zn)
        }

        // End callbacks run in reverse list order, so each node's end event comes in the mirror
        // position of its start event.
        for (i in (zleaf.size - 1) downTo 0)
            handler.handleNodeEnd(zleaf[i])


        return this
    }


    /**
     * Returns the range itself, whose start and end may have been widened by
     * getOrphanFieldsInRange.
     */
    fun deleteContents() : ZRange {
        if (length == 0) {
            return this
        }

        // This must run before startNode, start and end are read, since it can widen the range to
        // take in a whole bookmark; the returned map holds range markers whose partner lies
        // outside the range, and the runs of those markers are kept below.
        val orphanFields = getOrphanFieldsInRange()
        val nodeAtRngSt = startNode
        val rngSt = start
        val rngEn = end
        val isParaAtRngSt = nodeAtRngSt is ZWParagraph
        // A paragraph whose end minus start is 1 holds nothing but its break.
        val isEmptyPara = if (isParaAtRngSt) {
            val rngParaAtSt = nodeAtRngSt
            (rngParaAtSt.end - rngParaAtSt.start) == 1
        }
        else {
            false
        }
        val shouldMergePara = if (isParaAtRngSt) {
            // A one-position range that starts at a paragraph deletes nothing.
            if (length == 1) {
                return this
            }
            true
        }
        else {
            false
        }

        // Only a paragraph or run at the start leads to deletion; any other start node leaves the
        // tree unchanged.
        if (isEmptyPara || isParaAtRngSt || nodeAtRngSt is ZWRun) {
            val nodeAtRngEn = endNode
            // Splitting the end text at rngEn puts the characters after the range in their own
            // run, so the containsNode checks below remove only the covered part.
            if (nodeAtRngEn is ZWText && nodeAtRngEn.index != rngEn) {
                nodeAtRngEn.splitAtIndex(rngEn)
            }
            // Nodes are gathered first and removed afterwards, so the nextSibling walks are not
            // disturbed by removal.
            val inlNodesToRemove = mutableListOf<ZWRun>()
            val parasToRemove = mutableListOf<ZWParagraph>()
            val tablesToRemove = mutableListOf<ZWTable>()
            val tocsToRemove = mutableListOf<ZWToc>()
            val paraAtRngSt = if (shouldMergePara) {
                nodeAtRngSt as ZWParagraph
            }
            else {
                val oPara = if (isEmptyPara) {
                    nodeAtRngSt as ZWParagraph
                }
                else {
                    nodeAtRngSt.parent as? ZWParagraph
                }
                // oNode is the first run to delete: the start node itself when the range begins at
                // its index, or otherwise the second half of splitting it at rngSt; e.g. a text at
                // index 8 with rngSt 11 is split and the piece from 11 on is walked.
                var oNode = if (nodeAtRngSt.index == rngSt) {
                    // When the range and the paragraph begin at the same index and the paragraph
                    // ends inside the range, the whole paragraph is queued and no run walk is
                    // needed.
                    if (oPara != null && nodeAtRngSt.index == oPara.index && oPara.endIndex + 1 <= rngEn) {
                        parasToRemove.add(oPara)
                        null
                    }
                    else {
                        nodeAtRngSt as? ZWRun
                    }
                }
                else {
                    (nodeAtRngSt as? ZWSplittableNode)?.splitAtIndex(rngSt)?.second as? ZWRun
                }

                // Runs are collected while they lie wholly inside the range; a run whose field id
                // is an orphan is kept so the unmatched marker survives, while a run without a
                // field style has a null id and is removed.
                while (oNode != null && containsNode(oNode)) {
                    (oNode.style as? ZWCommonFieldStyle)?.id.let { fieldId ->
                        if (fieldId == null || !orphanFields.containsKey(fieldId)) {
                            inlNodesToRemove.add(oNode)
                        }
                    }
                    oNode = oNode.nextSibling as? ZWRun
                }
                oPara
            }
            // Blocks after the start paragraph that fit wholly in the range are queued by type;
            // the loop stops at the first block that does not fit and leaves it in sibBlk.
            var sibBlk = paraAtRngSt?.nextSibling
            while (sibBlk != null && containsNode(sibBlk)) {
                when (sibBlk) {
                    is ZWParagraph -> parasToRemove.add(sibBlk)
                    is ZWTable -> tablesToRemove.add(sibBlk)
                    is ZWToc -> tocsToRemove.add(sibBlk)
                }
                sibBlk = sibBlk.nextSibling
            }
            // sibBlk is now the block where the range ends, or null if the range covered every
            // following sibling.
            if (sibBlk != null) {
                if (sibBlk is ZWParagraph) {
                    // In a partly covered paragraph only the leading runs inside the range are
                    // removed, under the same orphan field rule.
                    var startNode = sibBlk.firstChild as? ZWRun
                    while (startNode != null && containsNode(startNode)) {
                        (startNode.style as? ZWCommonFieldStyle)?.id.let { fieldId ->
                            if (fieldId == null || !orphanFields.containsKey(fieldId)) {
                                inlNodesToRemove.add(startNode)
                            }
                        }
                        startNode = startNode.nextSibling as? ZWRun
                    }
                }
                else if (sibBlk is ZWTable) {
                    // In a partly covered table every row is scanned, and in each row the cells
                    // from the first one on that fit in the range lose all their paragraphs; a
                    // row's scan stops at its first cell outside the range, and the table and its
                    // rows stay.
                    var startNode = sibBlk.firstChild as? ZWRow
                    while (startNode != null) {
                        var edNode = startNode.firstChild as? ZWCell
                        while (edNode != null && containsNode(edNode)) {
                            (edNode as? ZWParentNode<*>)?.let { cell ->
                                cell.childNodes?.let { children ->
                                    for (child in children) {
                                        when (child) {
                                            is ZWParagraph -> parasToRemove.add(child)
                                        }
                                    }
                                }
                            }
                            edNode = edNode.nextSibling as? ZWCell
                        }
                        startNode = startNode.nextSibling as? ZWRow
                    }
                }
            }
            for (tempNd in inlNodesToRemove) {
                tempNd.parent?.remove(tempNd)
            }
            for (tempNd in tablesToRemove) {
                tempNd.parent?.remove(tempNd)
            }
            for (tempNd in tocsToRemove) {
                tempNd.parent?.remove(tempNd)
            }
            for (tempNd in parasToRemove) {
                tempNd.parent?.remove(tempNd)
            }
            // The start paragraph's break was consumed, so the rest of the end paragraph joins it.
            if (shouldMergePara && sibBlk is ZWParagraph) {
                var mvNode = sibBlk.firstChild as? ZWRun
                while (mvNode != null) {
                    // nextNode is read before remove, since the run loses its old sibling link
                    // once it is unlinked.
                    val nextNode = mvNode.nextSibling as? ZWRun
                    mvNode.parent?.remove(mvNode)
                    paraAtRngSt?.appendChild(mvNode)
                    mvNode = nextNode
                }
                // The now empty end paragraph is removed.
                sibBlk.parent?.remove(sibBlk)
            }
        }

        return this
    }

    /**
     * Pairs range markers by style id: a second marker with the same id cancels the first, so the
     * map keeps only markers whose partner lies outside the range; e.g. a start and an end marker
     * for one id both inside the range leave no entry for it.
     */
    private fun getOrphanFieldsInRange(): MutableMap<String, ZWRangeChar> {
        val orphanFields = mutableMapOf<String, ZWRangeChar>()
        visitNodes(object : ZWDocRangeNodeHandler {
            override fun handleNodeStart(node: ZWLeafNode) {
                if (node is ZWRangeChar) {
                    val id = node.style.id
                    if (orphanFields.containsKey(id)) {
                        orphanFields.remove(id)
                    }
                    else {
                        orphanFields[id] = node
                    }
                }
            }

            override fun handleNodeEnd(node: ZWLeafNode) {
            }
        })
        if (orphanFields.isEmpty()) {
            return orphanFields
        }
        // Without a documentApi the field positions cannot be looked up, so every unmatched marker
        // stays an orphan.
        val docApi = document.documentApi ?: return orphanFields
        // Keys are copied to a list because entries are removed during the loop.
        for (key in orphanFields.keys.toList()) {
            val zwrc = orphanFields[key] ?: continue
            // Only bookmark markers can widen the range; markers of other types stay orphans.
            when (zwrc.style?.type) {
                "bookmark" -> {
                    val fieldId = zwrc.style.id
                    if (isAnchorBookmark(fieldId)) continue
                    val fieldSt = DocUtil.getRangeStartFromDocApi(zwrc.index, docApi)
                    val fieldEnd = DocUtil.getRangeEndFromDocApi(zwrc.index, docApi)
                    if (fieldSt < 0 || fieldEnd < 0) continue
                    val fieldEndExcl = fieldEnd + 1
                    // The test asks whether the range covers the bookmark except its missing
                    // marker: a start marker needs fieldSt through fieldEnd, an end marker needs
                    // fieldSt+1 through fieldEndExcl. E.g. markers at 4 and 9 with range 5..10
                    // holding only the end marker give orphan 5 and orphanEnd 10, which fit, so
                    // start becomes 4.
                    var orphan = fieldSt
                    var orphanEnd = fieldEndExcl
                    if (zwrc is ZWRangeStart) {
                        orphanEnd --
                    }
                    else {
                        orphan ++
                    }
                    // When the bookmark fits, the range grows by the missing marker and the
                    // bookmark leaves the orphan map, so deleteContents removes it whole.
                    if (start <= orphan && orphanEnd <= end) {
                        if (zwrc is ZWRangeStart) {
                            end = fieldEndExcl
                        }
                        else {
                            start = fieldSt
                        }
                        orphanFields.remove(key)
                    }
                }
            }
        }
        return orphanFields
    }

    private fun isAnchorBookmark(id: String) : Boolean {
        return false
    }

    private fun containsNode(node: ZWLeafNode) : Boolean {
        // endIndex is inclusive, hence the +1; e.g. start 5 and end 12 contain a node spanning 5
        // to 11 but not one ending at 12.
        return start <= node.index && (node.endIndex + 1) <= end
    }
}

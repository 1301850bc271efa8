/*
 * Resolves track changes in a document tree by either removing changed content or clearing its
 * change markers. getTcNodes walks each section, descending through paragraphs, tables with their
 * rows and cells, and tables of contents, and lists each node whose style has a non-null tc. The
 * two conversions then send each listed node to handleParaNode, handleSection or handleNode, which
 * detach it from its parent when the given predicate matches and otherwise set its tc to null. The
 * whole list is built before any node is changed.
 */
package com.zoho.writer.tc

import com.zoho.writer.docTree.nodes.AbsZWRun
import com.zoho.writer.docTree.nodes.ZWCell
import com.zoho.writer.docTree.nodes.ZWDocument
import com.zoho.writer.docTree.nodes.ZWHr
import com.zoho.writer.docTree.nodes.ZWLeafNode
import com.zoho.writer.docTree.nodes.ZWParagraph
import com.zoho.writer.docTree.nodes.ZWRow
import com.zoho.writer.docTree.nodes.ZWRun
import com.zoho.writer.docTree.nodes.ZWSection
import com.zoho.writer.docTree.nodes.ZWShape
import com.zoho.writer.docTree.nodes.ZWTable
import com.zoho.writer.docTree.nodes.ZWToc
import com.zoho.writer.docTree.styles.TCType
import com.zoho.writer.ds.ZWArrayList
import com.zoho.writer.docTree.nodes.allChildren

object TcUtil {

    fun hasTCDeletion(node: ZWLeafNode): Boolean {
        // A null tc gives false; otherwise true when at least one entry is a deletion.
        return node.style.tc?.any { it.action == TCType.del } ?: false
    }

    fun hasTCInsertion(node: ZWLeafNode): Boolean {
        return node.style.tc?.any { it.action == TCType.ins } ?: false
    }

    private fun processNode(tcNodes: ZWArrayList<ZWLeafNode>, node: ZWLeafNode) {
        if (node.style.tc != null) {
            tcNodes.add(node)
        }
    }

    /**
     * Only paragraphs, tables and TOCs are descended into; any other node is checked by itself,
     * without its children.
     */
    private fun processChildren(tcNodes: ZWArrayList<ZWLeafNode>, child: ZWLeafNode) {
        when (child) {
            is ZWParagraph -> processParaNode(tcNodes, child)
            is ZWTable -> processTableNode(tcNodes, child)
            is ZWToc -> processToc(tcNodes, child)
            else -> processNode(tcNodes, child)
        }
    }

    private fun processParaNode(tcNodes: ZWArrayList<ZWLeafNode>, paraNode: ZWParagraph) {
        // Runs are listed before their paragraph, so a paragraph's own change is handled after its
        // runs.
        paraNode.allChildren.forEach { child ->
            processNode(tcNodes, child)
        }
        processNode(tcNodes, paraNode)
    }

    private fun processTableNode(tcNodes: ZWArrayList<ZWLeafNode>, tableNode: ZWTable) {
        // Each row is assumed to be a ZWRow and each cell a ZWCell; cell contents go back through
        // processChildren, so nested tables are walked too.
        tableNode.allChildren.forEach { row ->
            processNode(tcNodes, row)
            (row as ZWRow).allChildren.forEach { cell ->
                processNode(tcNodes, cell)
                (cell as ZWCell).allChildren.forEach { para ->
                    processChildren(tcNodes, para)
                }
            }
        }
        processNode(tcNodes, tableNode)
    }

    private fun processToc(tcNodes: ZWArrayList<ZWLeafNode>, tocNode: ZWToc) {
        // Unlike paragraphs and tables, a TOC is listed before its children.
        processNode(tcNodes, tocNode)
        tocNode.allChildren.forEach {
            processChildren(tcNodes, it)
        }
    }

    fun getTcNodes(doc: ZWDocument): ZWArrayList<ZWLeafNode> {
        val tcNodeList = ZWArrayList<ZWLeafNode>()
        doc.allSections.forEach { section: ZWSection ->
            section.children.forEach { child ->
                processChildren(tcNodeList, child as ZWLeafNode)
            }
            if (section.style.tc != null) {
                processNode(tcNodeList, section)
            }
        }
        return tcNodeList
    }

    // Moves the paragraph's runs to the start of the next paragraph, then drops the paragraph if it is empty.
    fun removeParaChar(para: ZWParagraph) {
        val nextNode = para.next
        // With no following paragraph there is nowhere to merge, so the paragraph stays and only
        // its change marker is cleared.
        if (nextNode !is ZWParagraph) {
            para.style.tc = null
            return
        }
        var currChild = para.children.last
        while (currChild != null) {
            // The previous sibling is read before the run is detached.
            val prevChild = currChild.prev as ZWRun?
            para.remove(currChild)
            // Walking from last to first and inserting each at the front keeps the order: runs A,B
            // become A,B followed by the next paragraph's runs.
            nextNode.insertChildAtFirst(currChild)
            currChild = prevChild
        }
        if (para.isEmpty()) {
            para.parent?.remove(para)
        }
    }

    private fun handleNode(node: ZWLeafNode, condition: (ZWLeafNode) -> Boolean) {
        if (condition(node)) {
            // A matching node of a type not listed here is left in place with its tc unchanged.
            when (node) {
                is ZWHr -> node.parent?.remove(node)
                is AbsZWRun -> node.parent?.remove(node)
                is ZWShape -> node.parent?.remove(node)
                is ZWTable -> node.parent?.remove(node)
                is ZWToc -> node.parent?.remove(node)
                is ZWRow -> node.parent?.remove(node)
                is ZWCell -> node.parent?.remove(node)
            }
        } else {
            node.style.tc = null
        }
    }

    private fun handleParaNode(para: ZWParagraph, condition: (ZWParagraph) -> Boolean) {
        if (condition(para)) {
            // An empty paragraph is dropped outright; otherwise its runs are merged into the next
            // paragraph.
            if (para.isEmpty()) {
                para.parent?.remove(para)
            } else {
                removeParaChar(para)
            }
        } else {
            para.style.tc = null
        }
    }

    private fun handleSection(section: ZWSection, condition: (ZWSection) -> Boolean) {
        if (condition(section)) {
            // Assumes a section's parent is the document.
            val doc = section.parent as ZWDocument
            doc.removeSection(section)
        } else {
            section.style.tc = null
        }
    }

    /**
     * Deleted nodes are removed and all others lose their markers; for example, a run marked ins
     * keeps its text with tc cleared, while a run marked del is detached.
     */
    fun doNoMarkupConversion(doc: ZWDocument): ZWDocument {
        val tcNodes = getTcNodes(doc)
        tcNodes.forEach { node ->
            when (node) {
                is ZWParagraph -> handleParaNode(node, ::hasTCDeletion)
                is ZWSection -> handleSection(node, ::hasTCDeletion)
                else -> handleNode(node, ::hasTCDeletion)
            }
        }
        return doc
    }

    /**
     * The reverse of doNoMarkupConversion: inserted nodes are removed and deleted ones are kept
     * with their markers cleared.
     */
    fun doOriginalConversion(doc: ZWDocument): ZWDocument {
        val tcNodes = getTcNodes(doc)
        tcNodes.forEach { node ->
            when (node) {
                is ZWParagraph -> handleParaNode(node, ::hasTCInsertion)
                is ZWSection -> handleSection(node, ::hasTCInsertion)
                else -> handleNode(node, ::hasTCInsertion)
            }
        }
        return doc
    }
}

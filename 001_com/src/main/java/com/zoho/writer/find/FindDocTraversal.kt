package com.zoho.writer.find

import com.zoho.writer.docTree.nodes.ZWCell
import com.zoho.writer.docTree.nodes.ZWDocument
import com.zoho.writer.docTree.nodes.ZWEndNoteSection
import com.zoho.writer.docTree.nodes.ZWFootNoteSection
import com.zoho.writer.docTree.nodes.ZWLeafNode
import com.zoho.writer.ds.ZWArrayList

object FindDocTraversal {

    /**
     * TABLE admits only nodes whose direct parent is a cell; NOTESECTION admits nodes whose
     * section is an endnote or footnote section.
     */
    fun isNodeInSearchScope(dtNode: ZWLeafNode, searchIn: SearchInType): Boolean {
        return when (searchIn) {
            SearchInType.WHOLEDOC -> true
            SearchInType.SELECTION -> false
            SearchInType.TABLE -> dtNode.parent is ZWCell
            SearchInType.NOTESECTION -> dtNode.section is ZWEndNoteSection || dtNode.section is ZWFootNoteSection
        }
    }

    fun isFullyInSelection(start: Int, end: Int): Boolean {
        // TODO: Need to implement
        return false
    }

    /**
     * Nodes of the type's tag, those in table cells included, come out in section order, then in
     * ZWDocument.getAllChildren's order (descendants before their parent). A document with no
     * sections gives an empty list.
     */
    fun collectScopedNodes(
        document: ZWDocument,
        type: FindObjectType,
        searchScope: SearchInType
    ): ZWArrayList<ZWLeafNode> {
        val result = ZWArrayList<ZWLeafNode>()
        val sections = document.getAllSections()

        val childTag : String = if(type == FindObjectType.TABLE)"table" else "paragraph"

        for (section in sections) {
            val treeNodes = document.getAllChildren(section, childTag)
            for(dtNode in treeNodes) {
                if (isNodeInSearchScope(dtNode, searchScope)) {
                    result.add(dtNode)
                }
            }
        }
        return result
    }

}

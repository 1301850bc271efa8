/*
 * Turns one node into a FindSearchContent for the matcher. Three independent flags decide what is
 * set: the node's content string, the format list from the document API, or the node reference
 * itself. Any mix of flags may be on, and parts left off keep their constructed values.
 */
package com.zoho.writer.find

import com.zoho.writer.docTree.nodes.ZWDocument
import com.zoho.writer.docTree.nodes.ZWLeafNode
import com.zoho.writer.docTree.nodes.ZWParagraph
import com.zoho.writer.docTree.nodes.ZWParentNode
import com.zoho.writer.docTree.nodes.ZWSection
import com.zoho.writer.docTree.nodes.ZWTable
import com.zoho.writer.docTree.nodes.ZWToc
import com.zoho.writer.docTree.nodes.endIndex
import com.zoho.writer.docTree.nodes.getContentString
import com.zoho.writer.docTree.nodes.index

/**
 * Builds the [FindSearchContent] of a node, filled only with the parts the search conditions ask for.
 */
object FindInputDataBuilder {

    fun getData(
        dtNode: ZWLeafNode,
        document: ZWDocument,
        searchConditions: SearchConditions
    ): FindSearchContent {
        val data = FindSearchContent()

        if(dtNode is ZWParagraph || dtNode is ZWTable ||dtNode is ZWToc || dtNode is ZWSection){
            (dtNode as ZWParentNode<*>).getAllChildren()
        }

        if (searchConditions.isContentNeeded) {
            data.content = dtNode.getContentString()

        }
        if(searchConditions.isStylesNeeded) {
            // The upper bound is one past endIndex, so a node spanning 10 to 14 asks for formats
            // between 10 and 15.
            val styles = document.docApi?.getFormatsBetween(dtNode.index, dtNode.endIndex + 1)
            // With no docApi or no formats returned, styles keeps the value FindSearchContent gave
            // it.
            if (styles != null) {
                data.styles = styles
            }
        }
        if (searchConditions.isParastyleNeeded) {
            data.dtNode = dtNode
        }
        return data
    }


}

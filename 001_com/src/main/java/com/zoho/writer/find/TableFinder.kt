/*
 * Returns one FindMatchResult(0, 0) when the node is a ZWTable whose style type is "table". For
 * any other node or a null style it returns an empty list.
 */
package com.zoho.writer.find

import com.zoho.writer.docTree.nodes.ZWTable
import com.zoho.writer.docTree.styles.ZWTableStyle
import com.zoho.writer.ds.ZWArrayList

object TableFinder {
    fun find(searchContent: FindSearchContent): ZWArrayList<FindMatchResult> {
        val dtNode = searchContent.dtNode
        val paraStyle: ZWTableStyle? = if(dtNode is ZWTable) {
            dtNode.style
        } else {
            null
        }
        val searchResult = ZWArrayList<FindMatchResult>()
        if(paraStyle?.type == "table") {
            val matchResult = FindMatchResult(0,0)
            searchResult.add(matchResult)
        }
        return searchResult
    }
}

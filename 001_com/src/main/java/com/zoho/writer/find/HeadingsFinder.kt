/*
 * Tests a paragraph's heading level against a named heading and returns one empty match at 0 when
 * it fits, or an empty list otherwise.
 */
package com.zoho.writer.find

import com.zoho.writer.docTree.nodes.ZWParagraph
import com.zoho.writer.ds.ZWArrayList

object HeadingsFinder {
    private val HEADINGS = mapOf(
        "title" to "101",
        "subtitle" to "102",
        "quote" to "103",
        "headings1" to "1",
        "headings2" to "2",
        "headings3" to "3",
        "headings4" to "4",
        "headings5" to "5",
        "headings6" to "6"
    )

    fun find(searchContent: FindSearchContent, value: String?): ZWArrayList<FindMatchResult> {
        val result = ZWArrayList<FindMatchResult>()
        val dtNode = searchContent.dtNode
        val paraStyle = (dtNode as? ZWParagraph)?.style
        if (paraStyle?.hd == null || value == null) return result

        // "all" accepts any nonzero level; any other name must map through HEADINGS, so
        // "headings2" needs hd 2 and an unknown name never matches.
        if (value != "all" || paraStyle.hd == 0) {
            if (paraStyle.hd.toString() != HEADINGS[value]) return result
        }
        result.add(FindMatchResult(0, 0))
        return result
    }

}

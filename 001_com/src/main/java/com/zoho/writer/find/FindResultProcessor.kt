/*
 * Filters and reshapes the matches found in one paragraph, looked up by id, according to the kind
 * of search. Text results are kept or dropped as a whole, heading results collapse into one match
 * spanning the paragraph, and bookmark results get their ends recomputed in place.
 */
package com.zoho.writer.find

import com.zoho.writer.docTree.nodes.ZWDocument
import com.zoho.writer.docTree.nodes.ZWLeafNode
import com.zoho.writer.docTree.nodes.ZWParagraph
import com.zoho.writer.ds.ZWArrayList
import com.zoho.writer.utils.DocUtil
import com.zoho.writer.docTree.nodes.endIndex
import com.zoho.writer.docTree.nodes.index
import com.zoho.writer.docTree.nodes.nextSibling

object FindResultProcessor {
    
    /**
     * Returns the list unchanged or empty. It is empty for an unknown paragraph, for a value
     * containing ^p when the paragraph cannot merge, and for a value containing ^e outside content
     * sections.
     */
    fun processTextResult(
        document: ZWDocument,
        results: ZWArrayList<FindMatchResult>,
        dtParaId: String,
        value: String?
    ): ZWArrayList<FindMatchResult> {
        val dtPara = document.getTreeNodeById(dtParaId) ?: return ZWArrayList()
        if (results.isEmpty()) return ZWArrayList()
        if (value != null && value.contains("^p") && !isValidParaForMerge(dtPara, document)) {
            return ZWArrayList()
        }
        if (value != null && value.contains("^e") && !isParaInMainSection(dtPara, document)) {
            return ZWArrayList()
        }
        return results
    }

    fun processHeadingResult(
        document: ZWDocument,
        results: ZWArrayList<FindMatchResult>,
        dtParaId: String
    ): ZWArrayList<FindMatchResult> {
        val processed = ZWArrayList<FindMatchResult>()
        val dtPara = document.getTreeNodeById(dtParaId) ?: return processed
        if (results.isNotEmpty()) {
            // Any number of matches becomes one result running from 0 to the paragraph length.
            processed.add(FindMatchResult(0, dtPara.endIndex - dtPara.index))
        }
        return processed
    }

    fun processBookmarkResult(
        document: ZWDocument,
        results: ZWArrayList<FindMatchResult>,
        dtParaId: String
    ): ZWArrayList<FindMatchResult> {
        val processed = ZWArrayList<FindMatchResult>()
        val dtPara = document.getTreeNodeById(dtParaId) ?: return processed
        val para = dtPara.index
        for (result in results) {
            // The start is made absolute by adding the paragraph index, and DocUtil's end for it
            // plus one is stored back relative to the paragraph. The same objects are returned,
            // mutated.
            result.end = DocUtil.getRangeEndFromZWDocument(para + result.start, document) + 1 - para
            processed.add(result)
        }
        return processed
    }

    /**
     * True when the paragraph lies wholly inside any content section, with both bounds inclusive.
     */
    fun isParaInMainSection(dtPara: ZWLeafNode, document: ZWDocument): Boolean {
        val contentSections = document.getSectionsByType("content")
        for (contentSection in contentSections) {
            if (contentSection.start <= dtPara.index && dtPara.endIndex <= contentSection.end) {
                return true
            }
        }
        return false
    }

    /**
     * Requires a content-section node outside any toc whose next sibling is a paragraph outside
     * any toc. That next paragraph may sit in a table only when this node does too.
     */
    fun isValidParaForMerge(dtNode: ZWLeafNode, document: ZWDocument): Boolean {
        if (!isParaInMainSection(dtNode, document)) return false
        if (dtNode.getParentNodes("toc").length > 0) return false
        val nextPara = dtNode.nextSibling
        return nextPara != null
                && nextPara is ZWParagraph
                && nextPara.getParentNodes("toc").isEmpty()
                && (dtNode.getParentNodes("table").isNotEmpty() || nextPara.getParentNodes("table").isEmpty())
    }
}

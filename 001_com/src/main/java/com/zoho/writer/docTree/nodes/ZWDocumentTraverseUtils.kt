/*
 * Answers read-only queries over a ZWDocument: finding a node by id, flattening the section trees
 * into a depth-first node list, and summarising structure, tables, metadata and a node's
 * surroundings as kotlinx JSON. Most queries start from getAllNodes or getTreeNodeById, so their
 * filters, counts and paging run over the pre-order list or the single node those return.
 * searchText hands matching to ApiFindEngine and then maps each paragraph-relative match onto the
 * paragraph's child runs using cumulative offsets, with runIdxAt choosing the run. old_searchText
 * instead scans each ZWText node's own text with indexOf. No state is kept between calls.
 */
package com.zoho.writer.docTree.nodes

import com.zoho.writer.docTree.styles.ZWParaStyle
import com.zoho.writer.docTree.styles.ZW_STYLE_KEY_REVERSE_MAP
import com.zoho.writer.ds.ZWArrayList
import com.zoho.writer.find.ApiFindEngine
import com.zoho.writer.find.FindMatchResult
import com.zoho.writer.find.FindObjectType
import com.zoho.writer.find.SearchInType
import com.zoho.writer.find.TextMatchCriteria
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

/**
 * Document traversal helpers for the ZWDocument / ZWParentNode hierarchy.
 *
 * Combines tree navigation over ZW* nodes with ApiFindEngine text search and
 * returns results as lists or JSON.
 */
object ZWDocumentTraverseUtils {

    // ── Node Lookup ─────────────────────────────────────────────────────────────

    fun getTreeNodeById(document: ZWDocument, nodeId: String): ZWLeafNode? {
        // Each section's own id and its nodes map are checked first, which avoids a tree walk when
        // the id is registered there; only if no section matches does the depth-first fallback
        // run.
        for (section in document.getAllSections()) {
            if (section.nodeId == nodeId) return section
            if (section.nodes.contains(nodeId)) return section.nodes[nodeId]
        }
        return findNodeRecursive(document, nodeId)
    }

    /**
     * Walks every section's children in order and returns the first node whose id matches; the
     * sections themselves are not compared here because getTreeNodeById already checked them.
     */
    private fun findNodeRecursive(document: ZWDocument, targetNodeId: String): ZWLeafNode? {
        for (section in document.getAllSections()) {
            // The non-local return inside forEach leaves findNodeRecursive as soon as any child
            // subtree yields a hit.
            section.allChildren.forEach { child ->
                findNodeRecursiveWalk(targetNodeId, child)?.let { return it }
            }
        }
        return null
    }

    /**
     * Pre-order search: a node is tested before its children, so a parent and a child sharing an
     * id resolve to the parent. Only ZWParentNode instances are descended into.
     */
    private fun findNodeRecursiveWalk(targetNodeId: String, node: ZWLeafNode): ZWLeafNode? {
        if (node.nodeId == targetNodeId) return node
        if (node is ZWParentNode<*>) {
            node.allChildren.forEach { child ->
                findNodeRecursiveWalk(targetNodeId, child)?.let { return it }
            }
        }
        return null
    }

    // ── Enumeration ─────────────────────────────────────────────────────────────

    fun getAllNodes(document: ZWDocument): List<ZWLeafNode> {
        // Collects nodes in pre-order across all sections: each section first, then its
        // descendants depth-first, so a paragraph precedes its runs and a table precedes its rows
        // and cells. The offset and limit paging in the query methods follows this order.
        val result = mutableListOf<ZWLeafNode>()
        fun walk(node: ZWLeafNode) {
            result.add(node)
            if (node is ZWParentNode<*>) node.allChildren.forEach { walk(it) }
        }
        for (s in document.getAllSections()) walk(s)
        return result
    }

    // ── Document Structure ──────────────────────────────────────────────────────

    fun getDocumentStructure(
        document: ZWDocument,
        sectionFilter: String = "content"
    ): JsonArray {
        // Any unrecognised filter value falls back to the content sections, the same as the
        // default.
        val sections: List<ZWSection> = when (sectionFilter) {
            "content" -> document.getContentSections().toList()
            "header" -> document.getAllHeaderSections().toList()
            "footer" -> document.getAllFooterSections().toList()
            "all" -> document.getAllSections().toList()
            else -> document.getContentSections().toList()
        }

        return buildJsonArray {
            // Only the direct children of each section are listed; nested nodes such as rows,
            // cells or text runs are not descended into.
            sections.forEach { section ->
                section.allChildren.forEach { node ->
                    when (node) {
                        is ZWParagraph -> add(buildJsonObject {
                            put("nodeId", node.nodeId)
                            // Heading level maps as follows: 1 to 6 become heading1 to heading6,
                            // 101 becomes title, 102 subtitle, and a null style or any other value
                            // is para; for example hd = 3 yields heading3.
                            val hd = node.style?.hd
                            val type = when {
                                hd != null && hd in 1..6 -> "heading$hd"
                                hd == 101 -> "title"
                                hd == 102 -> "subtitle"
                                else -> "para"
                            }
                            put("type", type)
                            // Trimmed text longer than 100 characters is cut to its first 100 and
                            // suffixed with an ellipsis, so a 250-character paragraph gives a
                            // 103-character preview.
                            val preview = node.textContent.trim().let {
                                if (it.length > 100) it.substring(0, 100) + "..." else it
                            }
                            put("textPreview", preview)
                        })
                        is ZWTable -> add(buildJsonObject {
                            put("nodeId", node.nodeId)
                            put("type", "table")
                            // Rows come from the table's child count and cols from the length of
                            // its cols value, not from counting cells.
                            put("rows", node.allChildren.size)
                            put("cols", node.cols.length)
                        })
                        else -> {
                            add(buildJsonObject {
                                put("nodeId", node.nodeId)
                                put("type", node.type)
                            })
                        }
                    }
                }
            }
        }
    }

    // ── Type / Style Queries ────────────────────────────────────────────────────

    fun getNodesByType(
        document: ZWDocument,
        type: String,
        limit: Int = 50,
        offset: Int = 0
    ): List<ZWLeafNode> {
        // Type filtering happens before paging, so offset counts only nodes of the requested type;
        // offset 10 with limit 5 returns the 11th to 15th match in document order.
        return getAllNodes(document)
            .filter { it.type == type }
            .drop(offset)
            .take(limit)
    }

    /**
     * Counts over the same pre-order list as getNodesByType, so it gives the unpaged total that
     * pairs with paged results.
     */
    fun getNodeCountByType(document: ZWDocument, type: String): Int =
        getAllNodes(document).count { it.type == type }

    fun getNodesByStyle(
        document: ZWDocument,
        styleFilters: Map<String, String>,
        nodeType: String? = null,
        matchMode: String = "all",
        limit: Int = 50,
        offset: Int = 0
    ): List<ZWLeafNode> {
        // Filter keys go through ZW_STYLE_KEY_REVERSE_MAP so callers can pass full names while the
        // style JSON is matched on mapped keys; keys absent from the map are used unchanged.
        val abbreviatedFilters = styleFilters.map { (key, value) ->
            (ZW_STYLE_KEY_REVERSE_MAP[key] ?: key) to value
        }
        val filtered = if (nodeType != null) {
            getAllNodes(document).filter { it.type == nodeType }
        } else {
            getAllNodes(document)
        }

        // Each node's style is serialized to JSON and reparsed so it can be compared key by key. A
        // value's JSON text has its surrounding quotes stripped, so string and number values both
        // compare as plain text; a number 12 matches the filter value "12".
        val matching = filtered.filter { node ->
            val styleMap = Json.parseToJsonElement(node.style.toJsonString()).jsonObject
            // Any matchMode other than "any" is treated as "all". With an empty filter map, all
            // accepts every node and any accepts none.
            if (matchMode == "any") {
                abbreviatedFilters.any { (key, value) ->
                    styleMap[key]?.toString()?.trim('"') == value
                }
            } else {
                abbreviatedFilters.all { (key, value) ->
                    styleMap[key]?.toString()?.trim('"') == value
                }
            }
        }
        // Paging applies after style filtering, so offset skips matching nodes only.
        return matching.drop(offset).take(limit)
    }

    // ── Text Search (delegates to ApiFindEngine) ────────────────────────────────

    /**
     * Full-text search across the document using ApiFindEngine.
     *
     * Each match reports `nodeId` (the run containing the match start, or the paragraph
     * when no run is found) and `startOffset`/`endOffset` relative to that run.
     * When a match spans multiple runs, `endNodeId` and `endOffsetInEndNode` tell
     * where it ends.
     */
    fun searchText(
        document: ZWDocument,
        query: String,
        caseSensitive: Boolean = false,
        wholeWord: Boolean = false,
        limit: Int = 20,
        contextChars: Int = 50
    ): JsonObject {
        // Quote normalization is turned on only for case-insensitive searches.
        val criteria = TextMatchCriteria().also {
            it.matchCase = caseSensitive
            it.matchWord = wholeWord
            it.normalizeQuotes = !caseSensitive
        }

        // Results are keyed by the id of the node whose content holds the matches; the code below
        // treats each match's start and end as offsets into that node's content string.
        val paraResults: Map<String, ZWArrayList<FindMatchResult>> =
            ApiFindEngine.findInDocument(
                document, FindObjectType.TEXT, query, criteria, SearchInType.WHOLEDOC
            )

        var matchCount = 0
        val matches = buildJsonArray {
            outer@ for ((paraNodeId, matchesInPara) in paraResults) {
                if (matchesInPara.isEmpty()) continue
                // Uses the document's own id lookup; keys that resolve to no node are skipped
                // without output.
                val paraNode = document.getTreeNodeById(paraNodeId) ?: continue
                val paraAbsStart = paraNode.index
                val paraContent = paraNode.getContentString()

                // Three parallel lists record each child run and its half-open [start, end) span
                // in the paragraph's content; runs "Hello " and "world" give spans [0,6) and
                // [6,11). For a non-paragraph node the lists stay empty and each match is reported
                // against the node itself.
                val runInfos = mutableListOf<ZWLeafNode>()
                val runStartPositions = mutableListOf<Int>()
                val runEndPositions = mutableListOf<Int>()
                if (paraNode is ZWParagraph) {
                    var runStart = 0
                    paraNode.allChildren.forEach { child ->
                        val runLen = child.getContentString().length
                        runInfos.add(child)
                        runStartPositions.add(runStart)
                        runEndPositions.add(runStart + runLen)
                        runStart += runLen
                    }
                }

                for (matchResult in matchesInPara) {
                    // The limit counts matches across all paragraphs, and the labelled break
                    // leaves both loops once it is reached.
                    if (matchCount >= limit) break@outer

                    val matchStart = matchResult.start
                    // Without an engine-supplied end, the end is start plus the length of the
                    // reported match text, or of the query if there is none; start 4 with query
                    // "cat" gives end 7.
                    val matchEnd = matchResult.end ?: (matchStart + (matchResult.text?.length ?: query.length))
                    val matchLen = matchEnd - matchStart

                    val startRunIdx = runIdxAt(runInfos, runStartPositions, runEndPositions, matchStart)
                    // The end run is looked up at the last matched character, since end is
                    // exclusive; otherwise a match ending exactly on a run boundary would be
                    // charged to the following run. A zero-length match uses its start position.
                    val endRunIdx = runIdxAt(runInfos, runStartPositions, runEndPositions, if (matchEnd > matchStart) matchEnd - 1 else matchStart)
                    val startRun = if (startRunIdx >= 0) runInfos[startRunIdx] else null
                    val endRun = if (endRunIdx >= 0) runInfos[endRunIdx] else null
                    // Runs are compared by reference, so a match counts as spanning only when its
                    // first and last characters fall in different child nodes.
                    val spansMultipleNodes = startRun != null && endRun != null && startRun !== endRun

                    // The start offset is rebased onto the start run. With the spans above, a
                    // match from 4 to 9 ("o wor") starts in run 0 at offset 4 and ends in run 1;
                    // endOffset adds the full length to that start, giving 9, which can exceed the
                    // start run's own length for spanning matches.
                    val startOffsetInNode = if (startRunIdx >= 0) matchStart - runStartPositions[startRunIdx] else matchStart
                    val endOffsetInNode = startOffsetInNode + matchLen

                    // Context is a window of up to contextChars characters on each side of the
                    // match, clamped to the bounds of the paragraph content.
                    val contextStart = maxOf(0, matchStart - contextChars)
                    val contextEnd = minOf(paraContent.length, matchEnd + contextChars)
                    val matchText = matchResult.text ?: paraContent.substring(matchStart, matchEnd)

                    add(buildJsonObject {
                        put("nodeId", startRun?.nodeId ?: paraNodeId)
                        put("nodeType", "text")
                        put("parentNodeId", paraNodeId)
                        put("matchText", matchText)
                        put("context", paraContent.substring(contextStart, contextEnd))
                        put("startOffset", startOffsetInNode)
                        put("endOffset", endOffsetInNode)
                        put("absoluteStart", paraAbsStart + matchStart)
                        put("absoluteEnd", paraAbsStart + matchEnd)
                        put("spansMultipleRuns", spansMultipleNodes)
                        // For a spanning match the exclusive end is rebased onto the end run; in
                        // the example above that is 9 - 6 = 3.
                        if (spansMultipleNodes) {
                            put("endNodeId", endRun?.nodeId ?: paraNodeId)
                            put("endOffsetInEndNode",
                                if (endRunIdx >= 0) matchEnd - runStartPositions[endRunIdx] else matchLen)
                        }
                    })

                    matchCount++
                }
            }
        }

        return buildJsonObject {
            put("matches", matches)
            // totalMatches is the size of the returned list, so it is capped by limit rather than
            // counting every match the engine produced.
            put("totalMatches", matches.size)
        }
    }

    /**
     * Direct substring search over the document's ZWText nodes; does not use ApiFindEngine.
     */
    fun old_searchText(
        document: ZWDocument,
        query: String,
        caseSensitive: Boolean = false,
        wholeWord: Boolean = false,
        limit: Int = 20,
        contextChars: Int = 50
    ): JsonObject {
        val matches = buildJsonArray {
            // Each ZWText node is searched on its own, so text that crosses a run boundary is
            // never matched.
            val textNodes = getAllNodes(document).filterIsInstance<ZWText>()
            var matchCount = 0
            for (node in textNodes) {
                val text = node.text
                // Case-insensitive mode lowercases both the node text and the query before
                // indexOf; the positions found are then used to slice the original text.
                val searchText = if (caseSensitive) text else text.lowercase()
                val searchQuery = if (caseSensitive) query else query.lowercase()

                var searchFrom = 0
                while (searchFrom < searchText.length) {
                    val idx = searchText.indexOf(searchQuery, searchFrom)
                    if (idx == -1) break

                    // A whole-word hit needs the characters just before and after it to be neither
                    // letters nor digits, with text edges counting as spaces. On rejection the
                    // scan resumes one character later, so overlapping candidates are still tried.
                    if (wholeWord) {
                        val before = if (idx > 0) searchText[idx - 1] else ' '
                        val after = if (idx + searchQuery.length < searchText.length) searchText[idx + searchQuery.length] else ' '
                        if (before.isLetterOrDigit() || after.isLetterOrDigit()) {
                            searchFrom = idx + 1
                            continue
                        }
                    }

                    // Reaching the limit ends this inner loop, and the check after the loop then
                    // stops scanning further nodes.
                    if (matchCount >= limit) break
                    val contextStart = maxOf(0, idx - contextChars)
                    val contextEnd = minOf(text.length, idx + searchQuery.length + contextChars)

                    add(buildJsonObject {
                        put("nodeId", node.nodeId)
                        put("nodeType", "text")
                        put("parentNodeId", node.parent?.nodeId ?: "")
                        put("matchText", text.substring(idx, idx + query.length))
                        put("context", text.substring(contextStart, contextEnd))
                        put("startOffset", idx)
                        put("endOffset", idx + query.length)
                        put("absoluteStart", node.absStart + idx)
                        put("absoluteEnd", node.absStart + idx + query.length)
                    })

                    // After an accepted hit the scan resumes past the matched text, so accepted
                    // matches never overlap; "aa" in "aaaa" is found at positions 0 and 2 only.
                    matchCount++
                    searchFrom = idx + searchQuery.length
                }
                if (matchCount >= limit) break
            }
        }

        return buildJsonObject {
            put("matches", matches)
            put("totalMatches", matches.size)
        }
    }

    // ── Table Content ───────────────────────────────────────────────────────────

    fun getTableContent(document: ZWDocument, tableNodeId: String): JsonObject? {
        // Returns null both when no node has the id and when the node found is not a ZWTable.
        val node = getTreeNodeById(document, tableNodeId) as? ZWTable ?: return null

        return buildJsonObject {
            put("nodeId", node.nodeId)
            put("rows", node.allChildren.size)
            put("cols", node.cols.length)
            // containsHeaderRow is compared with true, so a null value reads as false.
            put("hasHeader", node.containsHeaderRow == true)

            val data = buildJsonArray {
                var rowIndex = 0
                // Only ZWRow children produce entries and advance rowIndex, so indices stay
                // contiguous; the rows count above comes from all children and so can be larger
                // than the number of entries.
                node.allChildren.forEach { rowChild ->
                    if (rowChild !is ZWRow) return@forEach

                    add(buildJsonObject {
                        put("rowNodeId", rowChild.nodeId)
                        put("rowIndex", rowIndex)
                        val cells = buildJsonArray {
                            var colIndex = 0
                            // colIndex counts emitted cells within the row and ignores spans, so a
                            // cell after one with colSpan 2 gets the next index, not one past the
                            // spanned columns.
                            rowChild.allChildren.forEach { cellChild ->
                                if (cellChild !is ZWCell) return@forEach

                                add(buildJsonObject {
                                    put("cellNodeId", cellChild.nodeId)
                                    put("colIndex", colIndex)
                                    put("text", cellChild.textContent.trim())
                                    val rspan = cellChild.style.rspan
                                    val cspan = cellChild.style.cspan
                                    // Spans are written only when greater than one, so a span of
                                    // one or a missing value adds no key.
                                    if (rspan != null && rspan > 1) put("rowSpan", rspan)
                                    if (cspan != null && cspan > 1) put("colSpan", cspan)
                                })
                                colIndex++
                            }
                        }
                        put("cells", cells)
                    })
                    rowIndex++
                }
            }
            put("data", data)
        }
    }

    // ── Document Metadata ───────────────────────────────────────────────────────

    fun getDocumentMetadata(document: ZWDocument): JsonObject {
        val allNodes = getAllNodes(document)
        return buildJsonObject {
            // The per-type counts come from getAllNodes and match nodes by their type string,
            // while sectionCount adds the content, header/footer and meta section lists.
            put("totalTextLength", document.getTextContent().length)
            put("sectionCount", document.getContentSections().size +
                document.getHfSections().size + document.getMetaSections().size)
            put("contentSectionCount", document.getContentSections().size)
            put("paragraphCount", allNodes.count { it.type == "para" })
            put("tableCount", allNodes.count { it.type == "table" })
            put("imageCount", allNodes.count { it.type == "image" })
            put("textRunCount", allNodes.count { it.type == "text" })
        }
    }

    // ── Node Context ────────────────────────────────────────────────────────────

    fun getNodeContext(
        document: ZWDocument,
        nodeId: String,
        siblingCount: Int = 2
    ): JsonObject? {
        // Returns null when no node has the given id.
        val node = getTreeNodeById(document, nodeId) ?: return null

        val ancestors = buildJsonArray {
            // Ancestors are listed from the immediate parent outward, stopping at the first node
            // without a parent.
            var parent: ZWParentNode<*>? = node.parent
            while (parent != null) {
                add(buildJsonObject {
                    put("nodeId", parent!!.nodeId)
                    put("type", parent!!.type)
                })
                parent = parent!!.parent
            }
        }

        val prevSiblings = buildJsonArray {
            // Siblings are followed through prev links, nearest first; the walk stops after
            // siblingCount entries or at a link that is not a ZWLeafNode. The next-sibling walk
            // below works the same way.
            var prev: ZWLeafNode? = node.prev as? ZWLeafNode
            var count = 0
            while (prev != null && count < siblingCount) {
                add(prev!!.toJson())
                prev = prev!!.prev as? ZWLeafNode
                count++
            }
        }

        val nextSiblings = buildJsonArray {
            var next: ZWLeafNode? = node.next as? ZWLeafNode
            var count = 0
            while (next != null && count < siblingCount) {
                add(next!!.toJson())
                next = next!!.next as? ZWLeafNode
                count++
            }
        }

        return buildJsonObject {
            put("node", node.toJson())
            put("ancestors", ancestors)
            put("previousSiblings", prevSiblings)
            put("nextSiblings", nextSiblings)
        }
    }

    // ── Internal helpers ────────────────────────────────────────────────────────

    /**
     * Index of the run that contains the given character position; the last run if none does,
     * or -1 if there are no runs.
     */
    private fun runIdxAt(
        runInfos: List<ZWLeafNode>,
        runStarts: List<Int>,
        runEnds: List<Int>,
        charIdx: Int
    ): Int {
        // Linear scan over the half-open spans; a position outside every span, such as one at or
        // past the total content length, maps to the last run. With spans [0,6) and [6,11),
        // position 11 returns index 1.
        if (runInfos.isEmpty()) return -1
        for (i in runInfos.indices) {
            if (charIdx >= runStarts[i] && charIdx < runEnds[i]) return i
        }
        return runInfos.size - 1
    }
}

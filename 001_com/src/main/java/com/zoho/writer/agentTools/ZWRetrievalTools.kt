/*
 * Exposes a ZWDocument's lookups to agent callers as JSON strings. Each public method hands its
 * arguments to the matching document query and wraps the result with ZWToolsResponse.success.
 * Where a lookup returns null, the method returns a ZWToolsResponse.error envelope with code
 * NODE_NOT_FOUND instead of throwing. The only state is the document reference, so calls need no
 * particular order.
 */
package com.zoho.writer.agentTools

import com.zoho.writer.docTree.nodes.ZWDocument
import com.zoho.writer.docTree.nodes.ZWLeafNode
import com.zoho.writer.docTree.nodes.ZWTextContainer
import com.zoho.writer.docTree.nodes.getContentString
import com.zoho.writer.docTree.nodes.getTextContent
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * Tools for AI agents to retrieve and inspect document structure and content.
 */
class ZWRetrievalTools(private val document: ZWDocument) {

    /**
     * The default "content" goes to the document unchanged; the document decides which filter
     * values it accepts.
     */
    fun getDocumentStructure(sectionFilter: String = "content"): String {
        val structure = document.getDocumentStructure(sectionFilter)
        return ZWToolsResponse.success(structure)
    }

    /**
     * A missing id gives an error envelope, so the caller always gets parseable JSON.
     */
    fun getNodeById(nodeId: String): String {
        val node: ZWLeafNode = document.getTreeNodeById(nodeId)
            ?: return ZWToolsResponse.error("NODE_NOT_FOUND", "Node '$nodeId' not found")

        return ZWToolsResponse.success(node.toJson())
    }

    /**
     * Pages with limit and offset, and asks the document separately for the full count so that
     * paging can be reported.
     */
    fun getNodesByType(type: String, limit: Int = 50, offset: Int = 0): String {
        val nodes = document.getNodesByType(type, limit, offset)
        val totalCount = document.getNodeCountByType(type)

        val data = buildJsonObject {
            put("nodes", buildJsonArray {
                nodes.forEach { add(it.toJson()) }
            })
            put("totalCount", totalCount)
            // Example: offset 0, limit 50, totalCount 120 gives 50 < 120, so true; offset 100
            // gives 150 < 120, so false.
            put("hasMore", offset + limit < totalCount)
        }

        return ZWToolsResponse.success(data)
    }

    fun getNodesByStyle(
        styleFilters: Map<String, String>,
        nodeType: String? = null,
        matchMode: String = "all",
        limit: Int = 50,
        offset: Int = 0
    ): String {
        val nodes = document.getNodesByStyle(styleFilters, nodeType, matchMode, limit, offset)

        val data = buildJsonObject {
            put("nodes", buildJsonArray {
                nodes.forEach { add(it.toJson()) }
            })
            // Only this page's size is reported; unlike getNodesByType, no total or hasMore is
            // computed here.
            put("returnedCount", nodes.size)
        }

        return ZWToolsResponse.success(data)
    }

    fun getTextContent(nodeId: String? = null): String {
        // A null nodeId means the whole document's text is returned, without a nodeId field.
        if (nodeId == null) {
            val text = document.getTextContent()
            return ZWToolsResponse.success(buildJsonObject {
                put("text", text)
                put("length", text.length)
            })
        }

        val node = document.getTreeNodeById(nodeId)
            ?: return ZWToolsResponse.error("NODE_NOT_FOUND", "Node '$nodeId' not found")

        // Text containers use their text content; any other leaf falls back to its content string.
        val text = if (node is ZWTextContainer) node.getTextContent() else node.getContentString()
        return ZWToolsResponse.success(buildJsonObject {
            put("text", text)
            put("length", text.length)
            // The requested id is echoed back so that results of separate calls can be matched up.
            put("nodeId", nodeId)
        })
    }

    fun searchText(
        query: String,
        caseSensitive: Boolean = false,
        wholeWord: Boolean = false,
        limit: Int = 20,
        contextChars: Int = 50
    ): String {
        // The search options go to the document unchanged, and its result is wrapped as it is.
        val result = document.searchText(query, caseSensitive, wholeWord, limit, contextChars)
        return ZWToolsResponse.success(result)
    }

    fun getTableContent(tableNodeId: String): String {
        // A null from the document becomes NODE_NOT_FOUND, and the message covers both cases it
        // names.
        val result = document.getTableContent(tableNodeId)
            ?: return ZWToolsResponse.error("NODE_NOT_FOUND", "Table node '$tableNodeId' not found or not a table")
        return ZWToolsResponse.success(result)
    }

    fun getDocumentMetadata(): String {
        return ZWToolsResponse.success(document.getDocumentMetadata())
    }

    fun getNodeContext(nodeId: String, siblingCount: Int = 2): String {
        // siblingCount sets how much surrounding context the document gathers around the node.
        val result = document.getNodeContext(nodeId, siblingCount)
            ?: return ZWToolsResponse.error("NODE_NOT_FOUND", "Node '$nodeId' not found")
        return ZWToolsResponse.success(result)
    }
}

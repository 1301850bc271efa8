package com.zoho.writer.docTree.nodes

import com.zoho.writer.BaseEventHandler
import com.zoho.writer.docTree.styles.comments.ZWComments
import com.zoho.writer.ds.ZWArrayList
import com.zoho.writer.ds.ZWDoublyLinkedList
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject

class ZWDocument(
    start: Int = 0,
    end: Int = 0,
    style: ZWDefaults,
    docApi: ZWDocApi? = null
) : AbstractZWParentNode<ZWSection>(), ZWTextContainer, ZWTableContainer, BaseEventHandler {
    private var docApi: ZWDocApi? = docApi

    private val contentSections: ZWDoublyLinkedList<ZWContentSection> =
        ZWDoublyLinkedList<ZWContentSection>()
    private val hfSections: ZWDoublyLinkedList<ZWHFSection> = ZWDoublyLinkedList<ZWHFSection>()
    val metaSections: ZWDoublyLinkedList<ZWMetaSection> = ZWDoublyLinkedList<ZWMetaSection>()
    val inProgressDTSections: ZWArrayList<ZWSection> = ZWArrayList<ZWSection>()
    var comments: ZWComments? = null

    fun getAllSectionListByOrder(): ZWArrayList<ZWSection> {
        val result = ZWArrayList<ZWSection>()
        result.addAll(contentSections)
        result.addAll(hfSections)
        result.addAll(metaSections)

        if (result.size > 1) {
            // The three section lists are merged and then ordered by start offset, so headers,
            // footers and meta sections interleave with content by position.
            result.sortBy { it.start }
        }

        return result
    }

    fun getFirstContentSection(): ZWContentSection? {
        return this.contentSections.getFirst()
    }

    fun getLastContentSection(): ZWContentSection? {
        return this.contentSections.getLast()
    }

    fun updateAllListItemsFromCurrentList(id: Int, para: ZWParagraph) {
    }

    fun addToInProgressDTSections(section: ZWSection) {
        inProgressDTSections.add(section)
    }

    fun removeFromInProgressDTSections(section: ZWSection) {
        inProgressDTSections.remove(section)
    }

    fun getSectionsByType(type: String): ZWDoublyLinkedList<ZWSection> {
        val newList: ZWDoublyLinkedList<ZWSection>
        when (type) {
            "content" -> {
                // Returns the live content list, not a copy, so changes to the result change the
                // document. The meta-section types below build new lists.
                return contentSections as ZWDoublyLinkedList<ZWSection>
            }
            "header" -> {
                return getAllHeaderSections() as ZWDoublyLinkedList<ZWSection>
            }
            "footer" -> {
                return getAllFooterSections() as ZWDoublyLinkedList<ZWSection>
            }

            "endnote" -> {
                newList = ZWDoublyLinkedList<ZWSection>()
                var currentMetaSection: ZWMetaSection? =
                    metaSections.getFirst()
                while (currentMetaSection != null) {
                    if (currentMetaSection is ZWEndNoteSection) newList.add(
                        currentMetaSection
                    )
                    // Walks the next links and casts each one to ZWMetaSection, so meta sections
                    // are expected to link only to other meta sections.
                    currentMetaSection =
                        currentMetaSection.next as ZWMetaSection?
                }

                return newList
            }

            "footnote" -> {
                newList = ZWDoublyLinkedList<ZWSection>()
                var currentMetaSection: ZWMetaSection? =
                    metaSections.getFirst()
                while (currentMetaSection != null) {
                    if (currentMetaSection is ZWFootNoteSection) newList.add(
                        currentMetaSection
                    )
                    currentMetaSection =
                        currentMetaSection.next as ZWMetaSection?
                }

                return newList
            }

            "textbox" -> {
                newList = ZWDoublyLinkedList<ZWSection>()
                var currentMetaSection: ZWMetaSection? =
                    metaSections.getFirst()
                while (currentMetaSection != null) {
                    if (currentMetaSection is ZWTextBoxSection) newList.add(
                        currentMetaSection
                    )
                    currentMetaSection =
                        currentMetaSection.next as ZWMetaSection?
                }

                return newList
            }

            else -> throw Error("Unknown Section type @getSectionByType")
        }
    }

    fun getParentInternal(type: String, index: Int): ZWParentNode<out ZWLeafNode>? {
        var lNode: ZWLeafNode? = this.getTreeNodeAtIndex(index)
        // "paragraph" is normalised to "para", because that is the type the ancestor walk compares
        // against.
        val nodeType = if ((type == "paragraph")) "para" else type
        when (nodeType) {
            "table", "row", "cell", "toc", "para", "paragraph", "section" -> {
                // The walk starts at the leaf found at index itself, so that leaf is returned if
                // it already has the requested type. Returns null when no ancestor matches.
                while (lNode != null && lNode.type != nodeType) lNode = lNode.parent as ZWLeafNode?

                return lNode as ZWParentNode<out ZWLeafNode>?
            }

            "textbox" -> {
                // Text boxes are matched on a section's secType rather than on the node type.
                while (lNode != null && (lNode !is ZWSection || (lNode as ZWSection).secType != nodeType)) lNode =
                    lNode.parent as ZWLeafNode?

                return lNode as ZWParentNode<out ZWLeafNode>?
            }

            else -> return null
        }
    }

    fun hasCoverPage(): Boolean {
        val cpSection = contentSections.getFirst()
        // Only the first content section is checked; later cover-page sections do not count.
        return if (cpSection != null) (cpSection.isCoverPageSection()) else false
    }

    fun refresh() {
    }

    fun updateDocOpBuilder() {
    }

    fun getDocumentApi(): ZWDocApi? {
        // A document without its own docApi borrows the one held by its referred node. This goes
        // one level only: it reads that node's field, not its getDocumentApi(). It yields null if
        // the referred node is not a ZWDocument.
        return if ((docApi == null && sdkInfo.referredNode != null)) (sdkInfo.referredNode as? ZWDocument)?.docApi else this.docApi
    }

    fun getCoverPageSections(): ZWArrayList<ZWContentSection> {
        val sections = this.getSectionsByType("content")
        var currSection = sections.getFirst()
        val cpSections = ZWArrayList<ZWContentSection>()
        while ((currSection != null)) {
            if ((currSection is ZWContentSection && currSection.isCoverPageSection())) {
                cpSections.add(currSection)
            }

            currSection = currSection.next as ZWSection?
        }
        return cpSections
    }

    fun getFirstNonCoverPageSection(): ZWContentSection? {
        var currSection: ZWContentSection? = this.contentSections.getFirst()
        // Stops at the last section even if it is a cover page, so a document made only of cover
        // pages returns its last section. Null only when there are no content sections.
        while (currSection != null && currSection.next != null && currSection.isCoverPageSection()) {
            currSection = currSection.next as ZWContentSection?
        }

        return currSection
    }

    fun getParentCells(node: ZWLeafNode): ZWArrayList<ZWCell> {
        var currentNode: ZWLeafNode? = node
        val cells = ZWArrayList<ZWCell>()
        do {
            if (currentNode is ZWCell) cells.add(currentNode)
            // The given node is checked too. Cells are collected innermost first.
            currentNode = currentNode!!.parent as ZWLeafNode?
        } while (currentNode != null)
        return cells
    }

    fun shouldProcessAllContentDelete(): Boolean {
        return hasCoverPage()
    }

    fun destroy() {
    }

    /**
     * Recursively collects child nodes of applied type or of all types
     * [@param] { Object } node
     * [@param] { String } type (optional)
     * @return { Array }
     */
    fun getAllChildren(node: ZWLeafNode, type: String = "*"): ZWArrayList<ZWLeafNode> {
        var countType: Int
        val children = ZWArrayList<ZWLeafNode>()
        // Paragraph contents are never collected. A paragraph passed in returns an empty list, and
        // the node passed in is never part of the result.
        if (node !is ZWParagraph && node is ZWParentNode<*>) {
            for (child in (node as ZWParentNode<*>).children) {
                // Descendants are added before the child itself, so the list is in post-order.
                children.addAll(
                    this.getAllChildren(child as ZWLeafNode, type)
                )

                countType = if ((type == "*")) 1 else (if (type == child.type) 1 else 0)
                if ((countType > 0)) {
                    children.add(child)
                }
            }
        }

        return children
    }

    // ===== Document Traverse Methods =====

    fun getTreeNodeById(nodeId: String): ZWLeafNode? {
        return ZWDocumentTraverseUtils.getTreeNodeById(this, nodeId)
    }

    fun getAllNodes(): List<ZWLeafNode?> {
        return ZWDocumentTraverseUtils.getAllNodes(this)
    }

    fun getDocumentStructure(sectionFilter: String = "content"): JsonArray {
        return ZWDocumentTraverseUtils.getDocumentStructure(this, sectionFilter)
    }

    fun getNodesByType(type: String, limit: Int = 50, offset: Int = 0): List<ZWLeafNode?> {
        return ZWDocumentTraverseUtils.getNodesByType(this, type, limit, offset)
    }

    fun getNodeCountByType(type: String): Int {
        return ZWDocumentTraverseUtils.getNodeCountByType(this, type)
    }

    fun getNodesByStyle(
        styleFilters: Map<String, String>,
        nodeType: String? = null,
        matchMode: String = "all",
        limit: Int = 50,
        offset: Int = 0
    ): List<ZWLeafNode?> {
        return ZWDocumentTraverseUtils.getNodesByStyle(this, styleFilters, nodeType, matchMode, limit, offset)
    }

    fun searchText(
        query: String,
        caseSensitive: Boolean = false,
        wholeWord: Boolean = false,
        limit: Int = 20,
        contextChars: Int = 50
    ): JsonObject {
        return ZWDocumentTraverseUtils.searchText(this, query, caseSensitive, wholeWord, limit, contextChars)
    }

    fun getTableContent(tableNodeId: String): JsonObject? {
        return ZWDocumentTraverseUtils.getTableContent(this, tableNodeId)
    }

    fun getDocumentMetadata(): JsonObject {
        return ZWDocumentTraverseUtils.getDocumentMetadata(this)
    }

    fun getNodeContext(nodeId: String, siblingCount: Int = 2): JsonObject? {
        return ZWDocumentTraverseUtils.getNodeContext(this, nodeId, siblingCount)
    }

    override fun getSDKNode(): ZWDocument {
        // The copy gets a cloned style and no docApi, so it reaches the source's docApi through
        // sdkInfo.referredNode, which is set below.
        val newDoc = ZWDocument(0, 0, style.clone())
        // The constructor gets zero offsets, so the source's range is copied here.
        newDoc.start = this.start
        newDoc.end = this.end
        for (section in this.hfSections) {
            val clonedSection = section.getSDKNode() as ZWHFSection?
            clonedSection!!.setParent(newDoc)
            newDoc.hfSections.add(clonedSection)
        }
        for (section in this.contentSections) {
            val clonedSection = section.getSDKNode() as ZWContentSection?
            clonedSection!!.setParent(newDoc)
            newDoc.contentSections.add(clonedSection)
        }
        for (section in metaSections) {
            val clonedSection = section.getSDKNode() as ZWMetaSection?
            clonedSection!!.setParent(newDoc)
            newDoc.metaSections.add(clonedSection)
        }
        // The same comments instance is assigned, so both documents see any change to it.
        newDoc.comments = comments
        newDoc.setStyleEventListener()
        newDoc.sdkInfo.referredNode = this
        newDoc.initDesign()
        return newDoc
    }

    override fun clone(deep: Boolean): ZWDocument {
        // Unlike getSDKNode, this copy shares this document's style instance and does not carry
        // over comments.
        val newDoc = ZWDocument(0, 0, this.style)
        newDoc.start = this.start
        newDoc.end = this.end
        for (section in this.hfSections) {
            val clonedSection = section.clone(deep) as ZWHFSection?
            clonedSection!!.setParent(newDoc)
            newDoc.hfSections.add(clonedSection)
        }
        for (section in this.contentSections) {
            val clonedSection = section.clone(deep) as ZWContentSection?
            clonedSection!!.setParent(newDoc)
            newDoc.contentSections.add(clonedSection)
        }
        for (section in metaSections) {
            // Meta sections are copied only when deep is true. Header/footer and content sections
            // are always copied, each with the same deep flag.
            if (deep) {
                val clonedSection = section.clone(deep) as ZWMetaSection?
                clonedSection!!.setParent(newDoc)
                newDoc.metaSections.add(clonedSection)
            }
        }
        newDoc.setStyleEventListener()
        newDoc.sdkInfo.referredNode = this
        return newDoc
    }
}

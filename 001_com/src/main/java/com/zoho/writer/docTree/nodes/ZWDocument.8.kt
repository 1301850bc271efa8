package com.zoho.writer.docTree.nodes

import com.zoho.writer.BaseEventHandler
import com.zoho.writer.EventHandler
import com.zoho.writer.EventObject
import com.zoho.writer.docTree.ZWDocRange
import com.zoho.writer.docTree.styles.CommonMMInfo
import com.zoho.writer.docTree.styles.FieldData
import com.zoho.writer.docTree.styles.MMInfoMapping
import com.zoho.writer.docTree.styles.MMInfoRequired
import com.zoho.writer.docTree.styles.MapMMInfo
import com.zoho.writer.docTree.styles.ZWMMBarcodeFieldStyle
import com.zoho.writer.docTree.styles.ZWMMImageFieldStyle
import com.zoho.writer.docTree.styles.ZWMMQRCodeFieldStyle
import com.zoho.writer.docTree.styles.ZWMMWidgetStyle
import com.zoho.writer.docTree.styles.ZWMergeFieldData
import com.zoho.writer.docTree.styles.ZWMergeFieldFloatStyle
import com.zoho.writer.docTree.styles.ZWMergeFieldStyle
import com.zoho.writer.ds.DLLNode
import com.zoho.writer.ds.ZWArrayList
import com.zoho.writer.ds.ZWDoublyLinkedList
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/*
 * Root node of the document tree. Sections are kept in separate lists by
 * type (content, header/footer and meta sections).
 */
class ZWDocument : AbstractZWParentNode<ZWSection>(), ZWTextContainer, ZWTableContainer, BaseEventHandler {
    
    /**
     * All event handling below is forwarded to this handler.
     */
    private val eventDelegate = EventHandler()
    private var parent: ZWParentNode<ZWSection>? = null

    private val contentSections: ZWDoublyLinkedList<ZWContentSection>
    private val hfSections: ZWDoublyLinkedList<ZWHFSection>
    private val metaSections: ZWDoublyLinkedList<ZWMetaSection>
    private val mergeFields: Set<ZWMergeFieldStyle>
    
    fun createRange(start: Int, end: Int): ZWDocRange {
        return ZWDocRange(start, end, this)
    }
    
    /**
     * The document is always the root of the tree, so attaching it under a parent always fails.
     */
    override fun setParentNode(parent: ZWParentNode<out ZWLeafNode>) {
        throw Error("ZWDocument cannot have a parent node")
    }
    
    @Suppress("UNCHECKED_CAST")
    private fun getSectionObj(section: ZWSection): ZWDoublyLinkedList<ZWSection> {
        val sectionObj = when (section) {
            is ZWContentSection -> contentSections as ZWDoublyLinkedList<ZWSection>
            is ZWHFSection -> hfSections as ZWDoublyLinkedList<ZWSection>
            is ZWMetaSection -> metaSections as ZWDoublyLinkedList<ZWSection>
            else -> throw Error("Unknown section type: ${section.secType}")
        }
        return sectionObj
    }

    override fun appendChild(child: ZWSection, shouldUpdateIndex: Boolean) {
        // SDK nodes never shift offsets, so the caller's flag is ignored for them. The same holds
        // in every insert and remove below.
        val shouldUpdateIndex = if (isSDKNode()) false else shouldUpdateIndex
        this.getAllChildren()

        // The reference passed on to postProcessChildInsert is the last section of the same type.
        // If that list is empty, it is the last footer section, or the document itself when there
        // are no footers.
        var refChild = this.getSectionObj(child).getLast() as ZWLeafNode?
        if (refChild == null) {
            val footerSections: ZWArrayList<ZWFooterSection> = this.getAllFooterSections()
            refChild = if (footerSections.length != 0) footerSections.last() else this
        }

        val childDelta = child.nodeDelta
        if (shouldUpdateIndex) {
            val previousSection = this.getPreviousSection(child)
            // A first section starts at 0. Otherwise it starts where the previous section ends,
            // e.g. previous end 120 and delta 30 give 120..150.
            child.start = previousSection?.end ?: 0
            child.end = child.start + childDelta
        }

        // A section's node id is always its style's sid.
        child.nodeId = child.style.sid
        child.setParentNode(this)

        val sectionList = this.getSectionObj(child)
        // Read before add(), so the value is the child's position within its own type list, not
        // across all sections.
        child.cachedIndexAtParent = sectionList.size
        sectionList.add(child as DLLNode)

        if (shouldUpdateIndex) {
            child.handleIndexChange(childDelta)
        }

        this.postProcessChildInsert(child, refChild, "append")
    }

    override fun insertChildAt(child: ZWSection, index: Int, shouldUpdateIndex: Boolean) {
        val shouldUpdateIndex = if (isSDKNode()) false else shouldUpdateIndex
        this.getAllChildren()

        // The accepted range is 0..getAbsEnd() inclusive, not the children count shown in the
        // message.
        if (index !in 0..this.getAbsEnd()) {
            throw IndexOutOfBoundsException("Index $index is out of bounds for children list of size ${this.getChildren().size}")
        }
        // Taken before insertion, so this is the section that held the index beforehand.
        val refChild = this.getChildAtIndex(index)

        val childDelta = child.nodeDelta
        if (shouldUpdateIndex) {
            val previousSection = this.getPreviousSection(child)
            child.start = previousSection?.end ?: 0
            child.end = child.start + childDelta
        }

        child.nodeId = child.style.sid
        child.setParentNode(this)

        // insertAt uses the index inside the type list of the child, not across all section types.
        child.cachedIndexAtParent = index
        val sectionObj = this.getSectionObj(child)
        sectionObj.insertAt(index, child as DLLNode)

        if (shouldUpdateIndex) {
            child.handleIndexChange(childDelta, 1)
        }

        this.postProcessChildInsert(child, refChild as ZWSection, "after")
    }

    override fun insertChildBefore(
        child: ZWSection,
        referenceChild: ZWSection,
        shouldUpdateIndex: Boolean,
    ) {
        val shouldUpdateIndex = if (isSDKNode()) false else shouldUpdateIndex
        this.getAllChildren()

        // Sections of different types live in separate lists, so the reference must share the
        // child's secType.
        if (referenceChild.secType != child.secType) {
            throw IllegalArgumentException("Reference child is not a child of this parent node")
        }

        val childDelta = child.nodeDelta
        if (shouldUpdateIndex) {
            // The child takes over the reference's start. handleIndexChange then shifts the
            // reference and later sections by the delta.
            child.start = referenceChild.start
            child.end = child.start + childDelta
        }

        child.nodeId = child.style.sid
        child.setParentNode(this)

        // The child takes the reference's slot. The reference moves one place later.
        child.cachedIndexAtParent = referenceChild.cachedIndexAtParent
        val sectionObj = this.getSectionObj(child)
        sectionObj.insertBefore(child as DLLNode, referenceChild as DLLNode)

        if (shouldUpdateIndex) {
            child.handleIndexChange(childDelta, 1)
        }

        this.postProcessChildInsert(child, referenceChild as ZWLeafNode, "before")
    }

    override fun insertChildAfter(child: ZWSection, referenceChild: ZWSection, shouldUpdateIndex: Boolean) {
        val shouldUpdateIndex = if (isSDKNode()) false else shouldUpdateIndex
        this.getAllChildren()

        if (referenceChild.secType != child.secType) {
            throw IllegalArgumentException("Reference child is not a child of this parent node")
        }

        val childDelta = child.nodeDelta
        if (shouldUpdateIndex) {
            // The new section begins exactly where the reference ends.
            child.start = referenceChild.end
            child.end = child.start + childDelta
        }

        child.nodeId = child.style.sid
        child.setParentNode(this)
        // The new section sits directly after the reference, one slot past it.
        child.cachedIndexAtParent = referenceChild.cachedIndexAtParent + 1
        val sectionObj = this.getSectionObj(child)
        sectionObj.insertAfter(child as DLLNode, referenceChild as DLLNode)

        if (shouldUpdateIndex) {
            child.handleIndexChange(childDelta, 1)
        }

        this.postProcessChildInsert(child, referenceChild as ZWLeafNode, "after")
    }

    override fun remove(child: ZWSection, shouldUpdateIndex: Boolean): ZWLeafNode? {
        val shouldUpdateIndex = if (isSDKNode()) false else shouldUpdateIndex
        this.getAllChildren()

        if (child.parent != this) {
            throw Error("Child node does not belong to this parent node")
        }

        if (shouldUpdateIndex) {
            // Offsets are shifted back by the removed delta and a count of one while the child is
            // still linked.
            child.handleIndexChange(-child.nodeDelta, -1)
        }

        val sectionObj = this.getSectionObj(child)
        sectionObj.remove(child as DLLNode)

        // -1 marks the section as detached.
        child.cachedIndexAtParent = -1
        this.postProcessChildDelete(child)
        
        return child as ZWLeafNode
    }
    
    override fun removeAll(shouldUpdateIndex: Boolean): ZWArrayList<ZWLeafNode> {
        val shouldUpdateIndex = if (isSDKNode()) false else shouldUpdateIndex
        this.getAllChildren()

        var childDelta = 0
        val deletedNodes = ZWArrayList<ZWLeafNode>()
        
        var currChild = this.getFirstChild() as ZWSection?
        while (currChild != null) {
            childDelta += currChild.nodeDelta
            if (shouldUpdateIndex) {
                currChild.handleIndexChange(-currChild.nodeDelta)
            }
            // The next sibling is read before removal, because unlinking the node loses its
            // sibling link. An empty document returns an empty list.
            val nextChild = currChild.getNextSibling() as ZWSection?
            val sectionObj = this.getSectionObj(currChild)
            sectionObj.remove(currChild as DLLNode)
            currChild.cachedIndexAtParent = -1
            this.postProcessChildDelete(currChild)
            deletedNodes.add(currChild)
            currChild = nextChild
        }
        
        return deletedNodes
    }
    
    override fun removeAt(index: Int, shouldUpdateIndex: Boolean): ZWLeafNode? {
        val shouldUpdateIndex = if (isSDKNode()) false else shouldUpdateIndex
        this.getAllChildren()

        if (index !in this.getChildren().indices) {
            throw IndexOutOfBoundsException("Index $index is out of bounds for children list of size ${this.getChildren().size}")
        }

        // The index is applied to getAllSections(), which spans every section type.
        return this.getAllSections()[index]?.let { this.remove(it, shouldUpdateIndex) }
    }
    
    fun getFields(): Map<String, ZWArrayList<FieldData>> {
        val fields = mutableMapOf<String, ZWArrayList<FieldData>>()
        fields["merge"] = getMergeFieldsData()
        return fields
    }
    
    fun getMergeFieldsData(): ZWArrayList<FieldData> {
        val mmFieldsMap = mutableMapOf<String, ZWMergeFieldData>()
        
        // Styles that carry a MapMMInfo contribute each mapped value. All other styles contribute
        // their mminfo directly.
        for (field in mergeFields) {
            val mmInfo = field.mminfo
            val mmMapping = when (field) {
                is ZWMergeFieldFloatStyle, is ZWMMWidgetStyle, is ZWMMQRCodeFieldStyle, is ZWMMImageFieldStyle, is ZWMMBarcodeFieldStyle -> {
                    (mmInfo as? MapMMInfo)?.mapping
                }
                else -> null
            }
            
            if (mmMapping != null) {
                for (it in mmMapping.values()) {
                    val collectedData = collectMergeFieldData(it)
                    for (f in collectedData) {
                        // Entries are deduplicated by id and the first occurrence wins. For
                        // example, two fields both yielding id "a" produce one entry.
                        if (!mmFieldsMap.containsKey(f.id)) {
                            mmFieldsMap[f.id] = f
                        }
                    }
                }
            } else {
                val collectedData = collectMergeFieldData(mmInfo)
                for (f in collectedData) {
                    if (!mmFieldsMap.containsKey(f.id)) {
                        mmFieldsMap[f.id] = f
                    }
                }
            }
        }
        
        // mutableMapOf keeps insertion order, so the result lists fields in first-seen order.
        return mmFieldsMap.values.toCollection(ZWArrayList<FieldData>())
    }
    
    fun collectMergeFieldData(mmInfo: CommonMMInfo): ZWArrayList<ZWMergeFieldData> {
        return when {
            // Mappings are walked recursively. Only MMInfoRequired leaves produce entries, and
            // duplicates are kept here for the caller to drop.
            mmInfo is MMInfoMapping && mmInfo.mapping != null -> {
                val fields = ZWArrayList<ZWMergeFieldData>()
                for (it in mmInfo.mapping!!.values()) {
                    fields.addAll(collectMergeFieldData(it))
                }
                fields
            }
            // Each required info becomes a single entry built from its id, display name and type.
            mmInfo is MMInfoRequired -> {
                listOf(ZWMergeFieldData(mmInfo.id, mmInfo.display_name, mmInfo.type)).toCollection(ZWArrayList())
            }
            else -> ZWArrayList()
        }
    }
    
    fun getMergeFieldsDataAsJsonString(): String {
        // Produces a JSON array of the deduplicated merge fields.
        return Json.encodeToString(getMergeFieldsData())
    }
    
    override fun trigger(event: String, vararg args: Any) {
        eventDelegate.trigger(event, *args)
    }
    
    override fun on(event: String, onEvent: (Array<Any>) -> Unit, context: Any?, timeout: Long?) {
        eventDelegate.on(event, onEvent, context, timeout)
    }
    
    override fun off(event: String, onEvent: (Array<Any>) -> Unit) {
        eventDelegate.off(event, onEvent)
    }
    
    override fun resetEventHandler() {
        eventDelegate.resetEventHandler()
    }
    
    override fun propagateVia(propagator: BaseEventHandler, event: String, vararg args: Any) {
        eventDelegate.propagateVia(propagator, event, *args)
    }
    
    override fun jsGetEvents(event: String): Array<EventObject> {
        return eventDelegate.jsGetEvents(event)
    }
}

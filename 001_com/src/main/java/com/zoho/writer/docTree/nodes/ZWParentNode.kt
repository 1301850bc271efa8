package com.zoho.writer.docTree.nodes

import com.zoho.writer.ds.ZWArrayList
import com.zoho.writer.ds.ZWDoublyLinkedList
import com.zoho.writer.utils.Utils
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * Represents a parent node in a hierarchical document structure.
 * 
 * ZWParentNode extends the basic node functionality to support hierarchical relationships
 * where nodes can contain child nodes. This interface enables tree-like document structures
 * such as sections containing paragraphs, paragraphs containing text runs, and other
 * nested document elements.
 */
interface ZWParentNode<T: ZWLeafNode> : ZWLeafNode {

    /**
     * Declared with out, so the add and insert calls below cast it to a concrete element type.
     */
    val children: ZWDoublyLinkedList<out ZWLeafNode>

    /**
     * Checks if this node has any child nodes.
     * 
     * @return true if the node has one or more child nodes, false otherwise
     */
    fun hasChildNodes(): Boolean {
        return children.isNotEmpty()
    }

    /**
     * Checks the document's sdkInfo, not this node's own, so every node of such a document counts
     * as an SDK node.
     */
    fun isSDKNode(): Boolean {
        return this.document?.sdkInfo?.referredNode != null
    }

    /**
     * Gets the list of child nodes.
     * 
     * @return ZWDoublyLinkedList containing all child nodes
     */
    fun getChildNodes(): ZWDoublyLinkedList<out ZWLeafNode> {
        return children
    }

    /**
     * Gets the first child node in the children list.
     * 
     * @return The first child node, or null if no children exist
     */
    fun getFirstChild(): ZWLeafNode? {
        // Reading children directly could miss the clones that getAllChildren creates on first
        // access.
        getAllChildren()    // Ensure that the children have been set up.
        return children.first
    }

    /**
     * Gets the last child node in the children list.
     * 
     * @return The last child node, or null if no children exist
     */
    fun getLastChild(): ZWLeafNode? {
        getAllChildren()        
        return children.last
    }

    /**
     * Handles index changes in child nodes when content is inserted or deleted.
     * 
     * This method updates the indices of all sibling nodes after the specified child,
     * then updates the end of this node and propagates the change upwards.
     * 
     * @param delta The change in the total number of characters
     * @param child The child node that was changed
     * @param indexDelta The change in the cached indices of the following siblings
     */
    fun handleChildIndexChange(delta: Int, child: ZWLeafNode, indexDelta: Int = 0) {
        // Starts at the next sibling, so the changed child itself is left as is.
        var currChild = child.nextSibling

        while (currChild != null) {
            currChild?.updateIndices(delta)

            if (indexDelta != 0) {
                // Cached indices move only for inserts and removals. A pure length change passes
                // 0.
                currChild.cachedIndexAtParent += indexDelta
            }

            currChild = currChild.nextSibling
        }

        // Siblings first, then this node's own end, then the change moves up through the
        // ancestors.
        updateEnd(delta)
        this.handleIndexChange(delta)
    }
    
    /**
     * Finds the first child node of the specified type.
     * 
     * @param nodeType The type of node to search for
     * @return The first child node of the specified type, or null if none found
     */
    fun getFirstChildNodeOfGivenType(nodeType: String): ZWLeafNode? {
        var node = getFirstChild()
        if (node == null) {
            return node
        }
        while (node != null) {
            if (node.type == nodeType) {
                return node
            }
            else if (node is ZWParentNode<*>) {
                val resNode = node.getFirstChildNodeOfGivenType(nodeType)
                if (resNode != null) {
                    return resNode
                }
            }
            node = node.nextSibling
        }
        return null
    }

    /**
     * Gets the complete list of child nodes.
     * 
     * If this node is an SDK reference, it will clone the children from the original node
     * and set up the parent-child relationships. Otherwise, returns the existing children list.
     * 
     * @return ZWDoublyLinkedList containing all child nodes
     */
    fun getAllChildren(): ZWDoublyLinkedList<ZWLeafNode> {
        // Lazy sync for a node that refers to another: runs only while children are not yet synced
        // and a referred node exists. The flag set below makes every later call return the list as
        // it is.
        if (sdkInfo.isChildrenSynced == false && sdkInfo.referredNode != null) {
            val ogNode = sdkInfo.referredNode
            if (ogNode is ZWParentNode<*>) {
                var index = 0
                for (currChild in ogNode.children) {
                    val cloned = currChild.clone()
                    // Each clone refers back to its source child, so a cloned parent clones its
                    // own children only when they are first asked for.
                    cloned.sdkInfo.referredNode = currChild // set referredNode to original
                    cloned.parentNode = this // set the parent to the current node.
                    // Cached indices follow source order: 0, 1, 2 and so on.
                    cloned.cachedIndexAtParent = index++
                    (children as ZWDoublyLinkedList<ZWLeafNode>).add(cloned)
                    (this.clonedSection?.parentNode as ZWDocument).trigger("doctree/node/cloned", cloned)
                    cloned.setStyleEventListener()
                }
            }
            // Set even when the referred node has no children to copy, so the check is not
            // repeated.
            sdkInfo.isChildrenSynced = true // Set children sync flag.
        }
        return children as ZWDoublyLinkedList<ZWLeafNode>
    }

    /**
     * Gets the child node whose range contains the specified character index.
     * 
     * @param index The character index to look up
     * @return The child node containing the specified index, or null if not found
     */
    fun getChildAtIndex(index: Int): ZWLeafNode? {
        getAllChildren()
        return _getChildAtIndex(index)
    }

    /**
     * Internal method to get a child node at a character index position.
     * 
     * Iterates through children to find the child whose range contains the specified index.
     * 
     * @param index The character index to find in child ranges
     * @return The child node containing the specified index, or null if not found
     */
    private fun _getChildAtIndex(index: Int): ZWLeafNode? {
        var currChild = getFirstChild()
        // Ranges are half-open. With children at 0 to 5 and 5 to 9, index 5 gives the second one,
        // and an index past the last end gives null.
        while (currChild != null && (currChild.absStart > index || currChild.absEnd <= index)) {
            currChild = currChild.nextSibling
        }

        return currChild
    }

    /**
     * Gets the content of all child nodes as a concatenated string.
     * 
     * Traverses through all children and concatenates their content to form
     * a string representation of the parent node's content.
     * 
     * @return String representation of all child content
     */
    fun getChildrenContent(): String {
        // Reads children directly, without the sync that getAllChildren does, and concatenates
        // only direct children.
        var content = ""
        var currChild = children.first
        while (currChild != null) {
            content += currChild.contentJs
            currChild = currChild.nextSibling
        }
        return content
    }

    /**
     * Hook method for implementing post-processing logic after a child node is inserted.
     * 
     * This method can be overridden by subclasses to perform specific operations
     * after a child node has been added to the parent's children list.
     * 
     * @param child The child node that was inserted
     * @param refChild The reference child in relation to which the insertion was made
     * @param position The position of insertion relative to the reference child
     *                 ("before", "after", or "append")
     */
    fun postProcessChildInsert(child: T, refChild: ZWLeafNode, position: String = "after") {
        return
    }

    /**
     * Hook method for implementing post-processing logic after a child node is deleted.
     * 
     * This method can be overridden by subclasses to perform specific operations
     * after a child node has been removed from the parent's children list.
     * 
     * @param child The child node that was deleted
     */
    fun postProcessChildDelete(child: T) {
        return
    }

    /**
     * Appends a child node to the end of this node's children list.
     * 
     * @param child The child node to append
     * @param shouldUpdateIndex Whether to update indices after insertion
     */
    fun appendChild(child: T, shouldUpdateIndex: Boolean = true) {
        // In an SDK document, start, end and indices are never updated here, whatever the caller
        // passes.
        val updateIndex = if (this.isSDKNode()) false else shouldUpdateIndex
        getAllChildren()
        val childDelta = child.getNodeDelta()
        if (updateIndex) {
            // The new child starts where the current last child ends. For example, a last end of
            // 12 and a delta of 5 give 12 to 17. An empty list falls back to the default start.
            child.start = this.children.lastOrNull()?.end ?: Utils.getDefaultStartForNode(child)
            child.end = child.start + childDelta
        }
        child.parentNode = this
        child.section = this.section

        // Read before the add, so three existing children give index 3.
        child.cachedIndexAtParent = this.children.size
        child.sdkInfo.isOrphan = true

        if (updateIndex) {
            child.handleIndexChange(childDelta)
        }
        if (this.isSDKNode()) {
            child.setStyleEventListener()
        }
        // The parent itself is passed as the reference, and the hook runs before the child joins
        // the list.
        this.postProcessChildInsert(child, this as ZWLeafNode, "append")
        (children as ZWDoublyLinkedList<T>).add(child)
    }

    /**
     * Inserts a child node at the beginning of this node's children list.
     * 
     * This is a convenience method that calls insertChildAt with index 0.
     * 
     * @param child The child node to insert
     */
    fun insertChildAtFirst(child: T) {
        insertChildAt(child, 0)
    }

    /**
     * Inserts a child node at a specific index in this node's children list.
     * 
     * @param child The child node to insert
     * @param index The zero-based index where the child should be inserted
     * @param shouldUpdateIndex Whether to update indices after insertion
     */
    fun insertChildAt(child: T, index: Int, shouldUpdateIndex: Boolean = true) {
        val updateIndex = if (this.isSDKNode()) false else shouldUpdateIndex
        getAllChildren()
        // index == size is allowed and means append.
        if (index !in 0..children.size) {
            throw IndexOutOfBoundsException("Index $index is out of bounds for children list of size ${children.size}")
        }
        // Inserting at the end is treated as an append, so there is always a reference child for
        // insertChildBefore.
        if (children.isEmpty() || index == children.size) {
            appendChild(child, updateIndex)
        } else {
            val referenceChild = children[index] as T
            insertChildBefore(child, referenceChild, updateIndex)
        }
    }

    /**
     * Inserts a child node before a specified reference child node.
     * 
     * @param child The child node to insert
     * @param referenceChild The reference child before which the new child should be inserted
     * @param shouldUpdateIndex Whether to update indices after insertion
     */
    fun insertChildBefore(child: T, referenceChild: T, shouldUpdateIndex: Boolean = true) {
        val updateIndex = if (this.isSDKNode()) false else shouldUpdateIndex
        getAllChildren()
        require(referenceChild.parentNode === this) {
            "Reference child is not a child of this parent node"
        }

        val childDelta = child.getNodeDelta()
        if (updateIndex) {
            // The new child takes the reference child's start. For example, a reference at 10 and
            // a delta of 4 give 10 to 14, and the reference then moves to 14.
            child.start = referenceChild.start
            child.end = child.start + childDelta
        }
        child.parentNode = this

        // The new child takes over the reference child's position.
        child.cachedIndexAtParent = referenceChild.cachedIndexAtParent

        (children as ZWDoublyLinkedList<T>).insertBefore(child, referenceChild)
        if (updateIndex) {
            // Runs after the list insert, so the reference child is among the following siblings
            // that shift. The 1 is their shift in cached index.
            child.handleIndexChange(childDelta, 1)
        }
        if (this.isSDKNode()) {
            child.setStyleEventListener()
        }
        this.postProcessChildInsert(child, referenceChild, "before")
    }

    /**
     * Inserts a child node after a specified reference child node.
     * 
     * @param child The child node to insert
     * @param referenceChild The reference child after which the new child should be inserted
     * @param shouldUpdateIndex Whether to update indices after insertion
     */
    fun insertChildAfter(child: T, referenceChild: T, shouldUpdateIndex: Boolean = true) {
        val updateIndex = if (this.isSDKNode()) false else shouldUpdateIndex
        getAllChildren()
        require(referenceChild.parentNode === this) {
            "Reference child is not a child of this parent node"
        }
        val childDelta = child.getNodeDelta()
        if (updateIndex) {
            child.start = referenceChild.end
            child.end = child.start + childDelta
        }        
        child.parentNode = this

        // The new child takes the position right after the reference child.
        child.cachedIndexAtParent = referenceChild.cachedIndexAtParent + 1

        (children as ZWDoublyLinkedList<T>).insertAfter(child, referenceChild)
        if (updateIndex) {
            // As in insertChildBefore, this runs after the list insert so the siblings behind the
            // new child are shifted.
            child.handleIndexChange(childDelta, 1)
        }
        if (this.isSDKNode()) {
            child.setStyleEventListener()
        }
        this.postProcessChildInsert(child, referenceChild, "after")
    }

    /**
     * Removes a child node from this node's children list.
     * 
     * @param child The child node to remove
     * @param shouldUpdateIndex Whether to update indices after removal
     * @return The removed child node
     */
    fun remove(child: T, shouldUpdateIndex: Boolean = true):ZWLeafNode? {
        val updateIndex = if (this.isSDKNode()) false else shouldUpdateIndex
        getAllChildren()
        // A node of another parent fails here, before any range or index is changed.
        if (child.parent != (this as ZWLeafNode)) {
            throw Error("Child node does not belong to this parent node")
        }
        // Keep the absolute range the child had before removal.
        val absStart = child.absStart
        val absEnd = child.absEnd

        if (updateIndex) {
            // Runs while the child is still linked, so its following siblings are reached and move
            // back by its delta and by one index. For example, removing 5 to 9 moves a sibling at
            // 9 to 15 to 5 to 11.
            child.handleIndexChange(-child.getNodeDelta(), -1)
        }
        (children as ZWDoublyLinkedList<T>).remove(child)

        if (updateIndex) {
            // Once detached, the child carries its former absolute range in start and end.
            child.start = absStart
            child.end = absEnd
        }

        // A cached index of -1 marks the node as detached.
        child.cachedIndexAtParent = -1
        // Runs after the child is unlinked and marked detached.
        this.postProcessChildDelete(child)
        return child
    }

    /**
     * Removes all child nodes from this node's children list.
     * 
     * @param shouldUpdateIndex Whether to update indices after removal
     * @return List of all removed child nodes
     */
    fun removeAll(shouldUpdateIndex: Boolean = true): ZWArrayList<ZWLeafNode> {
        val updateIndex = if (this.isSDKNode()) false else shouldUpdateIndex
        getAllChildren()
        var deletedChildDelta = 0

        val deletedNodes = ZWArrayList<ZWLeafNode>()

        var currChild = getFirstChild()

        while (currChild != null) {
            val currChildDelta = currChild.getNodeDelta()
            if (updateIndex) {
                // No index delta is passed, because every following sibling is removed in this
                // same loop.
                currChild.handleIndexChange(-currChildDelta)
            }
            val absStart = currChild.absStart + deletedChildDelta
            val absEnd = currChild.absEnd + deletedChildDelta
            deletedChildDelta += currChildDelta

            // Captured before removal, since unlinking can clear the sibling link.
            val nextChild = currChild.nextSibling
            (children as ZWDoublyLinkedList<ZWLeafNode?>).remove(currChild)

            if (updateIndex) {
                currChild.start = absStart
                currChild.end = absEnd
            }
            // A cached index of -1 marks the node as detached.
            currChild.cachedIndexAtParent = -1
            this.postProcessChildDelete(currChild as T)
            deletedNodes.add(currChild)
            currChild = nextChild
        }

        return deletedNodes
    }

    override fun toJson(): JsonObject = buildJsonObject {
        put("nodeId", this@ZWParentNode.nodeId)
        put("start", this@ZWParentNode.start)
        put("end", this@ZWParentNode.end)
        put("style", this@ZWParentNode.style.toStyleJsonElement())
        put("type", this@ZWParentNode.type)
        put("children", buildJsonArray {
            // Like getChildrenContent, this serialises the children list as it stands, without
            // syncing.
            for (child in this@ZWParentNode.children) {
                add(child.toJson())
            }
        })
    }

    /**
     * Removes the child node at a specific index.
     * 
     * @param index The zero-based index of the child to remove
     * @param shouldUpdateIndex Whether to update indices after removal
     * @return The removed child node
     */
    fun removeAt(index: Int, shouldUpdateIndex: Boolean = true): ZWLeafNode? {
        // Same bounds as a list lookup: 0 to size - 1. The actual removal goes through remove.
        val updateIndex = if (this.isSDKNode()) false else shouldUpdateIndex
        getAllChildren()
        if (index < 0 || index >= children.size) {
            throw IndexOutOfBoundsException("Index $index is out of bounds for children list of size ${children.size}")
        }
        val child = children[index]
        if (child != null) {
            val absStart = child.absStart
            val absEnd = child.absEnd
            remove(child as T, updateIndex)
            
            
        }
        return child
    }
}

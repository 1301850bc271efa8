/*
 * Keeps document leaf nodes in a doubly linked order whose prev and next links live on each node's
 * sdkInfo.info, beside a map from itemId to node that gives lookup, size and emptiness.
 * insertItemAfter and insertItemBefore splice a node next to a reference that must already be
 * mapped, first unlinking any node mapped under the same itemId. addItem picks that reference by
 * comparing start and end ranges, and appendItem links after lastItem. forEach and get walk
 * nextItem links from firstItem.
 */
package com.zoho.writer.opGen

import com.zoho.writer.docTree.nodes.ZWLeafNode
import com.zoho.writer.docTree.nodes.ZWParagraph

class ZWLinkedList<T : ZWLeafNode> {
    /**
     * Counts map entries, not links, so it matches the chain only while every linked node is
     * mapped under its itemId.
     */
    val length: Int
        get() = items.size
    private var firstItem: ZWLeafNode? = null
    private var lastItem: ZWLeafNode? = null
    private val items = mutableMapOf<String, ZWLeafNode>()

    fun getItemById(itemId: String): ZWLeafNode? {
        return items[itemId]
    }

    /**
     * Throws IllegalArgumentException when refItem's itemId is not a key. A node already mapped
     * under newItem's itemId is unlinked first, so the node is moved rather than linked twice.
     */
    fun insertItemAfter(newItem: ZWLeafNode, refItem: ZWLeafNode) {
        if (!items.containsKey(refItem.sdkInfo.info.itemId)) {
            throw IllegalArgumentException("$refItem is not in this linked list!")
        }
        items[newItem.sdkInfo.info.itemId]?.let { removeItemFromList(it) }

        newItem.sdkInfo.info.nextItem = null
        newItem.sdkInfo.info.prevItem = null
        // A null itemId falls back to nodeId, which the map put below relies on.
        newItem.sdkInfo.info.itemId = newItem.sdkInfo.info.itemId ?: newItem.nodeId

        // A reference with no successor is the tail, so newItem becomes lastItem.
        if (refItem.sdkInfo.info.nextItem == null) {
            lastItem = newItem
            refItem.sdkInfo.info.nextItem = newItem
        } else {
            // The old successor is pointed back at newItem, and refItem.nextItem is read into
            // newItem before being overwritten.
            refItem.sdkInfo.info.nextItem?.sdkInfo?.info?.let { item ->
                item.prevItem = newItem
            }
            newItem.sdkInfo.info.nextItem = refItem.sdkInfo.info.nextItem
            refItem.sdkInfo.info.nextItem = newItem
        }

        newItem.sdkInfo.info.prevItem = refItem
        items[newItem.sdkInfo.info.itemId!!] = newItem
    }

    fun insertItemBefore(newItem: ZWLeafNode, refItem: ZWLeafNode) {
        if (!items.containsKey(refItem.sdkInfo.info.itemId)) {
            throw IllegalArgumentException("$refItem is not in this linked list!")
        }
        items[newItem.sdkInfo.info.itemId]?.let { removeItemFromList(it) }

        newItem.sdkInfo.info.nextItem = null
        newItem.sdkInfo.info.prevItem = null
        newItem.sdkInfo.info.itemId = newItem.sdkInfo.info.itemId ?: newItem.nodeId

        // A reference with no predecessor is the head, so newItem becomes firstItem.
        if (refItem.sdkInfo.info.prevItem == null) {
            firstItem = newItem
            refItem.sdkInfo.info.prevItem = newItem
        } else {
            refItem.sdkInfo.info.prevItem?.sdkInfo?.info?.let { item ->
                item.nextItem = newItem
            }
            newItem.sdkInfo.info.prevItem = refItem.sdkInfo.info.prevItem
            refItem.sdkInfo.info.prevItem = newItem
        }

        newItem.sdkInfo.info.nextItem = refItem
        items[newItem.sdkInfo.info.itemId!!] = newItem
    }

    fun addItem(newItem: ZWLeafNode) {
        newItem.sdkInfo.info.nextItem = null
        newItem.sdkInfo.info.prevItem = null
        newItem.sdkInfo.info.itemId = newItem.sdkInfo.info.itemId ?: newItem.nodeId

        // The first node becomes both ends without any range comparison.
        if (isEmpty()) {
            firstItem = newItem
            lastItem = newItem
            items[newItem.sdkInfo.info.itemId!!] = newItem
            return
        }

        val closestItem = getClosestItem(newItem)
        // A null closest item leaves newItem neither linked nor mapped.
        closestItem?.let {
            // Goes before when a paragraph contains newItem, when a non-paragraph lies inside
            // newItem, or when the closest starts and ends at or after newItem. For closest [0,3]
            // and new [4,6], all three are false, so it goes after.
            when ((closestItem is ZWParagraph && closestItem.sdkInfo.info.start <= newItem.sdkInfo.info.start && closestItem.sdkInfo.info.end >= newItem.sdkInfo.info.end) ||
                (closestItem !is ZWParagraph && closestItem.sdkInfo.info.start >= newItem.sdkInfo.info.start && closestItem.sdkInfo.info.end <= newItem.sdkInfo.info.end) ||
                (closestItem.sdkInfo.info.start >= newItem.sdkInfo.info.start && closestItem.sdkInfo.info.end >= newItem.sdkInfo.info.end)) {
                true -> insertItemBefore(newItem, it)
                false -> insertItemAfter(newItem, it)
            }
        }
    }

    /**
     * Bridges the neighbours and moves the ends but leaves the item's own links set; the insert
     * methods clear them next.
     */
    private fun removeItemFromList(item: ZWLeafNode) {
        item.sdkInfo.info.prevItem?.sdkInfo?.info?.let { prevNode ->
            prevNode.nextItem = item.sdkInfo.info.nextItem
        }
        item.sdkInfo.info.nextItem?.sdkInfo?.info?.let { nextNode ->
            nextNode.prevItem = item.sdkInfo.info.prevItem
        }
        if (firstItem === item) firstItem = item.sdkInfo.info.nextItem
        if (lastItem === item) lastItem = item.sdkInfo.info.prevItem
        items.remove(item.sdkInfo.info.itemId)
    }

    /**
     * Walks from firstItem and returns the first node inside a non-paragraph item's range with a
     * positive end, or else the node whose successor starts at or after the item's start and ends
     * past its end, falling back to lastItem. For the list [0,3],[4,9] and the item [4,6], [0,3]
     * is returned because [4,9] ends past 6.
     */
    private fun getClosestItem(item: ZWLeafNode): ZWLeafNode? {
        var currentItem = firstItem
        val itemStart = item.sdkInfo.info.start
        val itemEnd = item.sdkInfo.info.end


        while (currentItem != null) {
            if (currentItem.sdkInfo.info.start >= itemStart && item !is ZWParagraph && currentItem.sdkInfo.info.end <= itemEnd &&
                currentItem.sdkInfo.info.end > 0
            ) {
                return currentItem                                                                  // if item is a leafNode, we check for the nodes between the start and end indices. Final range should be subset of leafNode coordinate range
            }

            val next = currentItem.sdkInfo.info.nextItem

            if (next != null && next.sdkInfo.info.start >= itemStart && next.sdkInfo.info.end > itemEnd) {
                return currentItem                                                                  // If the next node ends beyond the item range, return current. The current node can be a paragraph or not
            }

            currentItem = next
        }

        return lastItem
    }

    /**
     * Returns quietly for an unmapped itemId. It clears the links that neighbours and ends hold to
     * the item but not the item's own links.
     */
    fun removeItem(item: ZWLeafNode) {
        val itemId = item.sdkInfo.info.itemId
        if (!items.containsKey(itemId)) return

        when {
            item.sdkInfo.info.prevItem == null -> {
                if (item.sdkInfo.info.nextItem == null) {
                    // Item is the only item in the list
                    this.firstItem = null
                    this.lastItem = null
                } else {
                    this.firstItem = item.sdkInfo.info.nextItem
                    this.firstItem?.sdkInfo?.info?.prevItem = null
                }
            }

            // Tail with a predecessor: that predecessor becomes lastItem.
            item.sdkInfo.info.nextItem == null -> {
                this.lastItem = item.sdkInfo.info.prevItem
                this.lastItem?.sdkInfo?.info?.nextItem = null
            }

            else -> {
                // Item is in the middle of the list
                item.sdkInfo.info.prevItem?.sdkInfo?.info?.nextItem =
                    item.sdkInfo.info.nextItem
                item.sdkInfo.info.nextItem?.sdkInfo?.info?.prevItem =
                    item.sdkInfo.info.prevItem
            }
        }
        items.remove(itemId)
    }

    /**
     * Follows links, so mapped nodes that are not on the chain are never visited.
     */
    fun forEach(action: (ZWLeafNode) -> Unit) {
        var currentItem = firstItem
        while (currentItem != null) {
            action(currentItem)
            currentItem = currentItem.sdkInfo.info.nextItem
        }
    }

    fun isEmpty(): Boolean {
        return items.isEmpty()
    }

    /**
     * The empty-list path does not default itemId, so a null itemId throws at the map put.
     */
    fun appendItem(newItem: ZWLeafNode) {
        if (isEmpty()) {
            newItem.sdkInfo.info.nextItem = null
            newItem.sdkInfo.info.prevItem = null
            this.firstItem = newItem
            this.lastItem = newItem
            items[newItem.sdkInfo.info.itemId!!] = newItem
            return
        }

        insertItemAfter(newItem, this.lastItem!!)
    }

    /**
     * Walks index steps from firstItem. It returns null outside 0 until length, or when the chain
     * ends first.
     */
    operator fun get(index: Int): ZWLeafNode? {
        if (index < 0 || index >= length) return null
        var currentIndex = 0
        var currentItem = firstItem
        while (currentItem != null) {
            if (currentIndex == index) {
                return currentItem
            }
            currentItem = currentItem.sdkInfo.info.nextItem
            currentIndex++
        }
        return null
    }
}

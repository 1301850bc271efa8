/*
 * Queues pending document-tree operations by node id and keeps at most one operation per id. A
 * later push replaces the queued one only when its priorityTable rank is at least as high, or when
 * the queued one's state is "done". Each push fires a Document event and may renumber list
 * paragraphs. Repeat pushes also merge content ranges into the node. get and getBuildList take a
 * snapshot, drop entries under removed containers, and order the operations by node index. Event
 * subscription is delegated to a private EventHandler.
 */
package com.zoho.writer.docTree

import com.zoho.writer.BaseEventHandler
import com.zoho.writer.EventHandler
import com.zoho.writer.EventObject
import com.zoho.writer.ZWStyleOp
import com.zoho.writer.docTree.nodes.ZWDocument
import com.zoho.writer.docTree.nodes.ZWLeafNode
import com.zoho.writer.docTree.nodes.ZWParagraph
import com.zoho.writer.docTree.nodes.ZWParentNode
import com.zoho.writer.docTree.nodes.ZWRow
import com.zoho.writer.docTree.styles.ZWListParaStyle
import com.zoho.writer.ds.ZWArrayList
import com.zoho.writer.ds.ZWDoublyLinkedList
import com.zoho.writer.ds.ZWHashMap
import com.zoho.writer.utils.Range
import com.zoho.writer.utils.Utils
import kotlin.math.min
import com.zoho.writer.docTree.nodes.index

/**
 * Ranks decide which operation survives when two target the same id, and an opType not in the
 * table counts as 0. For example, a queued "update" (8) is kept over an incoming "adjustBorder"
 * (6).
 */
val priorityTable = mapOf(
    "remove" to 10,
    "create" to 9,
    "update" to 8,
    "modify" to 7,
    "adjustBorder" to 6,
    "updatelist" to 5
)

class DTUpdateQueue : ZWHashMap<String, DTOperation>(), BaseEventHandler {
    private val eventHandler = EventHandler()
    // Returns false only when a queued entry outranks op and is not done. Events and list
    // renumbering run before that check, so they happen even when the push is rejected.
    fun push(id: String, op: DTOperation): Boolean {
        val existingItemWithID = getItem(id)
        when(op.opType){
            "create" -> trigger("Document/NodeAdded", op.node)
            "remove" -> trigger("Document/NodeRemoved", op.node)
            "modify", "update" -> {
                if(op.type != null){
                    val start = op.node.index
                    // Offsets are shifted by the node's index, so index 40, contentIndex 3 and end
                    // 7 give the range 43 to 47.
                    val startIndex = op.contentIndex + start
                    val endIndex = op.end + start
                    val style = op.style ?: ZWStyleOp()
                    trigger("Document/NodeModified", op.node, op.opType, startIndex, endIndex, op.type, style);
                } else {
                    trigger("Document/NodeModified", op.node, op.opType);
                }
            }
        }
        // Removing a row renumbers the lists of every list paragraph in its cells, through the
        // document reached via the row's section.
        if(op.node is ZWRow && op.opType == "remove"){
            for(cell in op.node.children){
                for(child in cell.children){
                    if(child is ZWParagraph && child.isList){
                        val listData = child.paraProperties.listData ?: continue

                        (op.node.section?.parent as ZWDocument?)?.updateAllListItemsFromCurrentList(listData.id, child)
                    }
                }
            }
        } else if(op.node is ZWParagraph && op.opType != "updatelist" && op.opType != "modify"){
            if(op.node.style is ZWListParaStyle){
                val listId = (op.node.style as ZWListParaStyle).ls_data.id
                (op.node.section?.parent as ZWDocument?)?.updateAllListItemsFromCurrentList(listId, op.node)
            }
        }
        var ranges = ZWArrayList<Range>()
        if(op.ranges.isNotEmpty()){
            ranges = op.ranges
        }
        val newStatus = Utils.getRandomString(6)
        val currentModifyIndex = op.contentIndex
        if (existingItemWithID != null) {
            // Only the first incoming range is merged, and only when the node already holds
            // ranges.
            if(op.ranges.isNotEmpty() && op.node.ranges.isNotEmpty()){
                insertAndUpdateRanges(op.ranges[0], id)
            }
            op.node.status = newStatus
            op.contentIndex = currentModifyIndex
            val existingItemVal = priorityTable[existingItemWithID.opType] ?: 0
            val incomingItemVal = priorityTable[op.opType] ?: 0
            val existingModifyIndex = existingItemWithID.contentIndex

            if (incomingItemVal >= existingItemVal || existingItemWithID.state == "done") {
                if(existingItemWithID.opType == "updatelist" && op.opType == "modify"){
                    op.contentIndex = currentModifyIndex
                } else {
                    // Keeping the smaller index makes the surviving op start at the earliest
                    // modified position, so queued 5 and incoming 12 give 5. A modify that
                    // replaces an updatelist keeps its own index.
                    op.contentIndex = min(existingModifyIndex, currentModifyIndex)
                }
                this[id] = op
            } else {
                return false
            }
        } else {
            op.node.status = newStatus
            // On a first push the node's ranges are replaced outright by op.ranges, or by an empty
            // list.
            op.node.ranges = ranges
            this[id] = op
        }
        return true
    }

    fun get(): ZWArrayList<DTOperation> {
        val clonedQueue = DTUpdateQueue()

        // Manually clone the elements of this queue
        clonedQueue.putAll(this)
        // Looping over the copy lets removeChildren delete entries from this queue during the
        // loop.
        clonedQueue.forEach { (key, _) ->
            val item = getItem(key);
            if (item != null && item.opType == "remove") {
                val type = item.node.type;
                // For a removed container, queued operations of all its descendants are dropped.
                if (type != "para") {
                    val node = item.node as ZWParentNode<out ZWLeafNode>
                    removeChildren(node.children as ZWDoublyLinkedList<ZWParentNode<out ZWLeafNode>>);
                }
            }
        }
        val updateItemArray = ZWArrayList<DTOperation>();
        this.forEach { (key, _) ->
            val operation = getItem(key);
            if(operation != null) {
                updateItemArray.add(operation);
            }
        }
        updateItemArray.sortBy { it.node.index }
        return updateItemArray
    }

    fun getBuildList(): ZWArrayList<DTOperation> {
        val updateItemArray = get();
        // Removals come before all other operations, and each group is ordered by node index. For
        // example, remove@9, update@2 and remove@4 become remove@4, remove@9, update@2.
        updateItemArray.sortWith { op1: DTOperation, op2: DTOperation ->
            if (op1.opType == "remove" && op2.opType != "remove") {
                return@sortWith -1
            } else if (op1.opType != "remove" && op2.opType == "remove") {
                return@sortWith 1
            } else {
                return@sortWith (op1.node.index - op2.node.index)
            }
        }
        return updateItemArray;
    }

    fun insertAndUpdateRanges(range: Range, id: String) {
        val operation = getItem(id);
        if(operation != null) {
            val ranges = operation.node.ranges
            // Binary search returns the first position whose start is strictly greater than the
            // new start, or size if there is none. With starts [0, 5, 10] and a new start of 5, it
            // returns 2, so equal starts go after the existing ones.
            fun findIndex(newRange: Range): Int {
                var start = 0
                var end = ranges.size - 1
                var index = ranges.size
                while (start <= end) {
                    val mid = (start + end) / 2
                    if (ranges[mid].start > newRange.start) {
                        index = mid
                        end = mid - 1
                    } else {
                        start = mid + 1
                    }
                }
                return index
            }
            val index = findIndex(range)
            // Only ranges after the insertion point are shifted by delta, and the inserted range
            // keeps its own offsets.
            for (i in index until ranges.size) {
                ranges[i].start += range.delta
                ranges[i].end += range.delta
            }
            try {
                ranges.add(index, range)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }

        }
    }

    // Recursively removes queued entries by nodeId, descending into every child that is not a
    // paragraph.
    fun removeChildren(nodeArray: ZWDoublyLinkedList<ZWParentNode<out ZWLeafNode>>) {
        nodeArray.forEach { node: ZWParentNode<out ZWLeafNode> ->
            this.remove(node.nodeId)
            if (node !is ZWParagraph) {
                removeChildren(node.children as ZWDoublyLinkedList<ZWParentNode<out ZWLeafNode>>)
            }
        }
    }

    fun getItem(id: String): DTOperation? {
        return this.get(id);
    }

    // All event methods pass straight through to the private eventHandler.
    override fun trigger(event: String, vararg args: Any?) {
        this.eventHandler.trigger(event, *args)
    }

    override fun on(event: String, onEvent: (Array<out Any?>) -> Unit, context: Any?, timeout: Long?) {
        this.eventHandler.on(event, onEvent, context, timeout)
    }

    override fun off(event: String, onEvent: (Array<out Any?>) -> Unit) {
        this.eventHandler.off(event, onEvent)
    }

    override fun resetEventHandler() {
        this.eventHandler.resetEventHandler()
    }

    override fun propagateVia(propagator: BaseEventHandler, event: String, vararg args: Any?) {
        this.eventHandler.propagateVia(propagator, event, *args)
    }

    override fun jsGetEvents(event: String): Array<EventObject> {
        return this.eventHandler.jsGetEvents(event);
    }
}

/*
 * Builds a section's queued DTOperations in order, emitting sectionbuild events on its own handler
 * and itemBuild start/end events on the section node. startBuilding runs preProcessItems first,
 * which builds remove operations early and decides whether building stays asynchronous. buildItems
 * then walks the queue from nextIndex in chunks. When the queue is exhausted, the complete event
 * fires and clear drops the queue, the section and all listeners.
 */
package com.zoho.writer.docTree.nodes

import com.zoho.writer.BaseEventHandler
import com.zoho.writer.EventHandler
import com.zoho.writer.EventObject
import com.zoho.writer.docTree.DTOperation
import com.zoho.writer.ds.ZWArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel

open class SectionBuildProcess(var sectionNode: ZWSection?) : BaseEventHandler {
    private val eventHandler = EventHandler()

    /**
     * Unconfined dispatch starts each scheduled chunk in the calling thread.
     */
    val builderScope: CoroutineScope by lazy { CoroutineScope(Dispatchers.Unconfined + Job()) }

    var processData: ZWBuildProcessData? = sectionNode?.buildProcessData

    /**
     * True unless the build data explicitly sets asyncBuild to false, including when there is no
     * build data.
     */
    var asyncBuild = processData?.asyncBuild != false

    var itemsToBuild: ZWArrayList<DTOperation> = processData?.itemsToBuild ?: ZWArrayList()

    var itemCount = itemsToBuild.size

    var queueOptions = processData?.options

    /**
     * Stays -1 until preProcessItems sets it to 0, so buildItems relies on startBuilding running
     * first.
     */
    var nextIndex = -1

    var currentBuildNode: ZWLeafNode? = null

    fun preProcessItems() {
        trigger("sectionbuild/pre_process_started")
        var nParas = 0
        for (currItem in itemsToBuild) {
            if (currItem.node.type == "para") nParas++

            if (currItem.opType == "remove") {
                // Remove operations are built ahead of all others; build marks them done so the
                // main loop skips them.
                build(currItem)
            }
        }

        // For example, 3 paragraphs among 8 items makes the build synchronous, while 6 paragraphs
        // or 11 items keep it async.
        asyncBuild = asyncBuild && (nParas > 5 || itemCount > 10)

        nextIndex = 0
        sectionNode?.let { 
            trigger("sectionbuild/pre_process_complete", it)
        } ?: Unit
    }

    fun startBuilding() {
        trigger("sectionbuild/started")
        preProcessItems()
        buildItems()
    }

    fun stopBuilding() {
        trigger("sectionbuild/stopped")
        clear()
    }

    fun buildItems() {
        // Without a type the chunk equals itemCount, so a plain pass covers the whole remaining
        // queue.
        var chunkSize = getChunkSize() // Default is the total item count
        var isPriorityOverridden = false
        val startCount = nextIndex
        var count = startCount + chunkSize
        if (count > itemCount) {
            count = itemCount
        }

        while (nextIndex < count) {
            val item = itemsToBuild[nextIndex]
            // Only the first table or row item shrinks the chunk. For example, starting at 0 with
            // 20 items, a row at index 2 and a table chunk of 5 stop the loop after index 4, and
            // the rest is scheduled.
            if (!isPriorityOverridden && asyncBuild && (item.node is ZWTable || item.node is ZWRow)) {
                // if current build req is about table then override priority to build table row operations first
                isPriorityOverridden = true
                chunkSize = getChunkSize("tableop")
                count = startCount + chunkSize
                if (count > itemCount) {
                    count = itemCount
                }
            }
            build(item)
            nextIndex++
        }

        // Remaining items run in a new coroutine when async, or by direct recursion otherwise.
        if(isItemsPendingToBuild()) {
            if (asyncBuild) {
                builderScope.async { buildItems() }
            } else {
                buildItems()
            }
        } else {
            // complete fires before clear resets the handler, so listeners still receive it.
            trigger("sectionbuild/complete", itemCount)
            clear()
        }
    }

    fun build(item: DTOperation) {
        if (item.state != "done") {
            val node = item.node
            currentBuildNode = node
            val op = item.opType
            sectionNode?.trigger("itemBuild/start", node, op)
            item.state = "done"
            trigger("sectionbuild/progress", item)
            sectionNode?.trigger("itemBuild/end", node, op)
        }
    }

    fun isItemsPendingToBuild(): Boolean {
        return nextIndex < itemCount
    }

    fun getChunkSize(type: String? = null): Int {
        val TABLE_OP = "tableop"
        if (type != null) {
            return if (asyncBuild) {
                // The parent document's current operation sets the table chunk: 0 for scroll, 1
                // for InsertChar, 5 otherwise.
                when {
                    (((sectionNode?.parent as? ZWDocument)?.currentOperation)?.equals("scroll") ?: false) -> 0
                    (((sectionNode?.parent as? ZWDocument)?.currentOperation)?.equals("InsertChar") ?: false) -> 1
                    (((sectionNode?.parent as? ZWDocument)?.currentOperation)?.equals(TABLE_OP) ?: false) -> 5
                    else -> 5
                }
            } else {
              itemCount
            }
        }

        return itemCount
     }

    fun clear() {
        itemsToBuild = ZWArrayList()
        itemCount = 0
        queueOptions = null
        sectionNode = null
        currentBuildNode = null
        // builderScope is lazy, so cancelling it here creates the scope if no chunk was ever
        // scheduled.
        builderScope.cancel()
        resetEventHandler()
    }

    /**
     * Every handler method delegates to the private eventHandler, which is separate from the
     * section node's own events.
     */
    override fun trigger(event: String, vararg args: Any?) {
        eventHandler.trigger(event, *args)
    }

    override fun on(event: String, onEvent: (Array<out Any?>) -> Unit, context: Any?, timeout: Long?) {
        eventHandler.on(event, onEvent, context, timeout)
    }

    override fun off(event: String, onEvent: (Array<out Any?>) -> Unit) {
        eventHandler.off(event, onEvent)
    }

    override fun resetEventHandler() {
        eventHandler.resetEventHandler()
    }

    override fun propagateVia(
        propagator: BaseEventHandler,
        event: String,
        vararg args: Any?
    ) {
        eventHandler.propagateVia(propagator, event, *args)
    }

    override fun jsGetEvents(event: String): Array<EventObject> {
        return eventHandler.jsGetEvents(event)
    }
}

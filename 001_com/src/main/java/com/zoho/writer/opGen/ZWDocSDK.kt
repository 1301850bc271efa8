/*
 * Turns change events from a document tree into one running stream of document ops (retains,
 * inserts, deletes and paired style start/end markers) held in composedDocOps. ZWDocSDK mirrors
 * the tree as a linked list of tracked leaf nodes whose sdkInfo start/end offsets are moved on
 * every insert and removal, so each new op is placed at the current position. Container nodes that
 * arrive before any paragraph sits inside them are held in pendingRoots until a paragraph within
 * their range arrives. Split and merge events turn composing off between their start and end
 * events, then emit style ops or a single delete. List body-format ops are merged into one pending
 * op that is emitted only when changes are read.
 */
package com.zoho.writer.opGen

import com.zoho.writer.BaseEventHandler
import com.zoho.writer.EventHandler
import com.zoho.writer.comment.CommentOp
import com.zoho.writer.constants.ATTR_TEXT
import com.zoho.writer.docTree.nodes.ZWBoundedNode
import com.zoho.writer.docTree.nodes.ZWCell
import com.zoho.writer.docTree.nodes.ZWDocument
import com.zoho.writer.docTree.nodes.ZWLeafNode
import com.zoho.writer.docTree.nodes.ZWParagraph
import com.zoho.writer.docTree.nodes.ZWParentNode
import com.zoho.writer.docTree.nodes.ZWRow
import com.zoho.writer.docTree.nodes.ZWSection
import com.zoho.writer.docTree.nodes.ZWTable
import com.zoho.writer.docTree.nodes.ZWText
import com.zoho.writer.docTree.styles.ZWParaStyle
import com.zoho.writer.docTree.styles.ZWStyle
import com.zoho.writer.docTree.styles.bodyFormat.ZWDefaults
import com.zoho.writer.ds.ZWArrayList
import com.zoho.writer.ds.zwMapOf
import com.zoho.writer.docTree.styles.bodyFormat.ListObject
import com.zoho.writer.docTree.styles.bodyFormat.ZWListNumsObj
import com.zoho.writer.docTree.styles.bodyFormat.ZWNumPicBulletStyle
import com.zoho.writer.ops.ZWListOpStyle
import com.zoho.writer.ops.ZWOpStyle
import com.zoho.writer.ops.ZWOpStyleSerializer
import com.zoho.writer.ops.ZWOpTableEndStyle
import com.zoho.writer.ops.ZWTextOpStyle
import com.zoho.writer.ops.zwDocOp.ZWDeleteDocOp
import com.zoho.writer.ops.zwDocOp.ZWDocOpBuilder
import com.zoho.writer.ops.zwDocOp.ZWDocOpCollection
import com.zoho.writer.ops.zwDocOp.ZWEndOpStyle
import com.zoho.writer.ops.zwDocOp.ZWInsertDocOp
import com.zoho.writer.ops.zwDocOp.ZWRetainDocOp
import com.zoho.writer.ops.zwDocOp.ZWStartOpStyle
import com.zoho.writer.ops.zwDocOp.ZWStyleEndDocOp
import com.zoho.writer.ops.zwDocOp.ZWStyleStartDocOp
import com.zoho.writer.utils.Utils
import com.zoho.writer.utils.ZWJsonUtils
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import com.zoho.writer.docTree.nodes.allChildren
import com.zoho.writer.docTree.nodes.getContentString
import com.zoho.writer.docTree.nodes.id
import com.zoho.writer.docTree.nodes.endIndex
import com.zoho.writer.docTree.nodes.firstChild
import com.zoho.writer.docTree.nodes.index
import com.zoho.writer.docTree.nodes.nextSibling

/**
 * Event registration and dispatch come from the delegated EventHandler; the constructor subscribes
 * to the document's events, so creating the SDK starts recording.
 */
class ZWDocSDK(val document: ZWDocument) : BaseEventHandler by EventHandler() {

    /**
     * Tracked leaf nodes in document order, looked up by sdkInfo itemId; the walks below follow
     * sdkInfo.info prevItem/nextItem between these items.
     */
    var nodes: ZWLinkedList<ZWLeafNode> = ZWLinkedList<ZWLeafNode>()
    /**
     * Every op since the last clear, kept composed into one collection by composeOp; setNodeRange
     * also transforms positions against it.
     */
    var composedDocOps = ZWDocOpCollection()
    var style: ZWDefaults = document.style
    /**
     * While true, composeOp drops incoming collections, so node moves can happen without ops being
     * recorded.
     */
    var skipCompose: Boolean = false

    // Pending body-format op: repeated setBodyFormat() calls merge into one listop,
    // which flushBodyFormat emits once.
    private var pendingBodyOp: ZWListOpStyle? = null

    init {
        // Cloned nodes are registered directly; addNode derives their range from the node they
        // refer to.
        document.on("doctree/node/cloned", ::addNode)

        document.on("doctree/child/inserted", { args: Array<out Any?> ->
            val node = args[0] as ZWLeafNode
            val refNode = args[1] as ZWLeafNode
            val operation = args[2] as String
            // Text created by a split is flagged isSplitNode; for it the flag is false, and
            // insertAfter and append then set its range but emit no insert and shift nothing else.
            val isComposedNeeded = if (node is ZWText) {
                !node.sdkInfo.info.isSplitNode
            } else {
                true
            }

            // Tables, rows and other non-paragraph containers go in only once a paragraph exists
            // somewhere below them. Otherwise one root is queued per subtree: a node whose tree
            // index falls inside a queued root's range is not queued again.
            if (node is ZWParentNode<*> && node !is ZWParagraph) {
                if (hasCompleteHierarchy(node)) {
                    insertNode(node, refNode, operation, isComposedNeeded)
                } else if (!isChildOfPendingRoot(node)) {
                    pendingRoots.add(
                        PendingRoot(
                            node = node, refNode = refNode, operation = operation,
                            isComposedNeeded = isComposedNeeded
                        )
                    )
                }
            } else if (node is ZWParagraph && pendingRoots.isNotEmpty()) {
                val pendingRoot = findPendingRootFor(node)
                if (pendingRoot != null) {
                    flushPendingRoot(pendingRoot)
                    insertNode(node, refNode, operation, isComposedNeeded)
                } else {
                    insertNode(node, refNode, operation, isComposedNeeded)
                }
            } else {
                insertNode(node, refNode, operation, isComposedNeeded)
            }
        })

        document.on("doctree/child/removed", { args: Array<out Any?> ->
            val node = args[0] as ZWLeafNode
            removeNode(node)
        })

        // This event passes the style first and the node second, the reverse of most other events
        // here.
        document.on("doctree/node/format/changed", { args: Array<out Any?> ->
            val node = args[1] as ZWLeafNode
            val opStyle = args[0] as ZWOpStyle
            setFormat(node, opStyle)
        })

        document.on("doctree/body/format/changed", { args: Array<out Any?> ->
            val opStyle = args[0] as ZWOpStyle
            setBodyFormat(opStyle)
        })

        // Composing stays off until the matching split end event. For text, end is cut to start +
        // splitOffset, so the original node keeps only the part before the split; for example
        // start 10 and splitOffset 4 give end 14.
        document.on("doctree/split/operation/start", { args: Array<out Any?> ->
            val node = args[0] as ZWLeafNode
            setSkipCompose(null)
            when (node.type) {
                "para" -> {
                }

                "text" -> {
                    node.sdkInfo.info.end = node.sdkInfo.info.start + node.sdkInfo.info.splitOffset as Int
                }

                "paragraph" -> {
                }
            }
        })

        // A split adds no characters, so once composing is back on each resulting node only
        // re-applies its style over its range.
        document.on("doctree/split/operation/end", { args: Array<out Any?> ->
            val nodes = args[0] as ZWArrayList<ZWLeafNode>
            resetSkipCompose(null)
            for (node in nodes) {
                if (node is ZWText) {
                    split(node)
                } else if (node is ZWParentNode<*>) {
                    splitParent(node)
                }
            }
        })

        document.on("doctree/node/merge/start", { args: Array<out Any?> ->
            val node = args[0] as ZWLeafNode
            setSkipCompose(null)
            // Keeps the pre-merge end because the node's range changes during the merge while
            // composing is off.
            node.sdkInfo.info.origEnd = node.end
        })

        document.on("doctree/node/merge/end", { args: Array<out Any?> ->
            val node = args[0] as ZWLeafNode
            resetSkipCompose(null)
            // A merge drops the boundary mark that closed the first node; for origEnd 20 this is
            // retain 19, then delete that type's unicode mark.
            composeDeleteOp(node.sdkInfo.info.origEnd - 1, ZWOpGenUtils.getUnicodeChar(node.type))
        })

        document.on("section/added", { args: Array<out Any?> ->
            val node = args[0] as ZWSection
            val refNode = args[1] as ZWLeafNode

            // A section placed next to another section goes after it with full position updates;
            // any other reference just registers the section through addNode.
            if (refNode is ZWSection) {
                insertNode(node, refNode, "after", true)
            } else {
                addNode(arrayOf(node))
            }
        })

        document.on("section/removed", { args: Array<out Any?> ->
            val node = args[0] as ZWSection
            removeNode(node)
        })

        // The removed text and its absolute start arrive directly, so no tracked node ranges are
        // touched here.
        document.on("doctree/text/removed", { args: Array<out Any?> ->
            val text = args[0] as String
            val start = args[1] as Int
            val deleteOp = ZWDeleteDocOp(text)
            val retainOp = ZWRetainDocOp(start)
            val docOpCollection = ZWDocOpCollection()
            docOpCollection.docOps.add(retainOp)
            docOpCollection.docOps.add(deleteOp)
            composeOp(docOpCollection)
        })

        document.on("doctree/text/added", { args: Array<out Any?> ->
            val text = args[0] as ZWText
            val start = args[1] as Int
            val end = args[2] as Int
            onTextContentChanged(text, start, end, true)
        })

        // Other components can switch composing off and on through these events.
        document.on("setSkipCompose", ::setSkipCompose)
        document.on("resetSkipCompose", ::resetSkipCompose)

        // Sections already present at construction are registered, so later events find tracked
        // items to anchor to.
        addInitialSections()
    }

    /**
     * Registers header/footer sections, then content sections, then meta sections; a section with
     * no referredNode gets the range 0 to its content length.
     */
    private fun addInitialSections() {
        for (section in document.hfSections)
            addNode(arrayOf(section))

        for (section in document.contentSections)
            addNode(arrayOf(section))

        for (section in document.metaSections)
            addNode(arrayOf(section))
    }

    /**
     * Flushes the pending body format first so it is included. This returns the live collection
     * without clearing it.
     */
    fun getChanges(): ZWDocOpCollection {
        flushBodyFormat()
        return composedDocOps
    }

    /**
     * Queued container roots are dropped as well, so they are never inserted.
     */
    fun clearChanges() {
        composedDocOps = ZWDocOpCollection()
        pendingRoots.clear()
    }

    /**
     * Returns the pending document ops and clears the collection in one call.
     */
    fun getAndClearChanges(): ZWDocOpCollection {
        // The returned collection is also serialized to JSON and printed to standard output.
        flushBodyFormat()
        val changes = composedDocOps
        composedDocOps = ZWDocOpCollection()
        pendingRoots.clear()
        val json = ZWJsonUtils.json
        var s = json.encodeToString(ZWDocOpCollection.serializer(), changes)
        println("ops: $s")
        return changes
    }

    /**
     * Only list op styles are kept; any other style is ignored. It returns this so calls can be
     * chained.
     */
    fun setBodyFormat(opStyle: ZWOpStyle): ZWDocSDK {
        if (opStyle is ZWListOpStyle) {
            val pending = pendingBodyOp ?: ZWListOpStyle().also { pendingBodyOp = it }
            mergeBodyFormatOp(pending, opStyle)
        }
        return this
    }

    // Merges the maps of an incoming listop into the pending one; incoming entries replace existing keys.
    private fun mergeBodyFormatOp(target: ZWListOpStyle, incoming: ZWListOpStyle) {
        // Incoming maps overwrite by key. For example nums {"1":a} merged with {"1":b,"2":c} gives
        // {"1":b,"2":c}. A null incoming map leaves the target's map as it is.
        incoming.nums?.let { (target.nums ?: zwMapOf<String, ZWListNumsObj>().also { m -> target.nums = m }).putAll(it) }
        incoming.abstractNums?.let { (target.abstractNums ?: zwMapOf<String, ListObject>().also { m -> target.abstractNums = m }).putAll(it) }
        incoming.numPicBullets?.let { (target.numPicBullets ?: zwMapOf<String, ZWNumPicBulletStyle>().also { m -> target.numPicBullets = m }).putAll(it) }
        incoming.defaultAbstractNums?.let { (target.defaultAbstractNums ?: zwMapOf<String, ListObject>().also { m -> target.defaultAbstractNums = m }).putAll(it) }
    }

    // Emits the merged listop once, as a style start/end pair anchored at position 0.
    private fun flushBodyFormat() {
        // The pending op is cleared before composing, so a second flush with no new setBodyFormat
        // call emits nothing.
        val pending = pendingBodyOp ?: return
        pendingBodyOp = null

        // One random 10-character id ties the start marker to its end marker.
        val styleId = Utils.getRandomString(10)
        val docOpCollection = ZWDocOpCollection()
        // Both retains are 0, so the style pair sits at position 0 and covers no characters.
        docOpCollection.push(ZWRetainDocOp(0))
        docOpCollection.push(ZWStyleStartDocOp(ZWStartOpStyle(pending, styleId)))
        docOpCollection.push(ZWRetainDocOp(0))
        docOpCollection.push(ZWStyleEndDocOp(ZWEndOpStyle(pending.styleKeys, styleId)))
        composeOp(docOpCollection)
    }

    /**
     * Arguments of a deferred insertNode call, replayed unchanged by flushPendingRoot.
     */
    private data class PendingRoot(
        val node: ZWLeafNode,
        val refNode: ZWLeafNode,
        val operation: String,
        val isComposedNeeded: Boolean
    )

    private val pendingRoots = ZWArrayList<PendingRoot>()

    /**
     * Recursive check. A table needs a row that is complete, a row needs a complete cell, and any
     * other parent needs a direct paragraph child. Non-parents and empty parents fail, so
     * table→row→cell with no paragraph returns false.
     */
    private fun hasCompleteHierarchy(node: ZWLeafNode): Boolean {
        when (node) {
            is ZWTable -> {
                if (!node.hasChildNodes()) return false
                return node.allChildren.any { it is ZWRow && hasCompleteHierarchy(it) }
            }
            is ZWRow -> {
                if (!node.hasChildNodes()) return false
                return node.allChildren.any { it is ZWCell && hasCompleteHierarchy(it) } } //recursive
            is ZWParentNode<*> -> {
                if (!node.hasChildNodes()) return false
                return node.allChildren.any { it is ZWParagraph }
            }
            else -> return false
        }
    }

    /**
     * Uses tree index and endIndex, inclusive at both ends, not the sdkInfo offsets.
     */
    private fun isChildOfPendingRoot(node: ZWLeafNode): Boolean {
        val nodeIndex = node.index
        return pendingRoots.any { rootData ->
            val rootIndex = rootData.node.index
            val rootEndIndex = rootData.node.endIndex
            nodeIndex >= rootIndex && nodeIndex <= rootEndIndex
        }
    }

    /**
     * Same inclusive range test as isChildOfPendingRoot, returning the first queued root that
     * matches.
     */
    private fun findPendingRootFor(node: ZWLeafNode): PendingRoot? {
        val nodeIndex = node.index
        return pendingRoots.firstOrNull { rootData ->
            val rootIndex = rootData.node.index
            val rootEndIndex = rootData.node.endIndex
            nodeIndex >= rootIndex && nodeIndex <= rootEndIndex
        }
    }

    private fun flushPendingRoot(pending: PendingRoot) {
        insertNode(pending.node, pending.refNode, pending.operation, pending.isComposedNeeded)
        pendingRoots.remove(pending)
    }

    /**
     * Finds the tracked item after which content following aZWNode belongs. If the utility's last
     * node is tracked, that is used. Otherwise the walk starts at aZWNode's own item and follows
     * nextItem while an item starts before aZWNode's end. For a node ending at 12 with items
     * starting at 5, 8, 11 and 12, it returns the item at 11. An untracked aZWNode returns itself.
     */
    private fun getLastLinkedZWNode(aZWNode: ZWLeafNode): ZWLeafNode {
        val lastNode = ZWOpGenUtils.getLastZWNode(aZWNode)
        val lastItemId = lastNode.sdkInfo.info.itemId
        if (lastItemId == null || nodes.getItemById(lastItemId) == null) {
            aZWNode.sdkInfo.info.itemId ?: return aZWNode

            val itemId = aZWNode.sdkInfo.info.itemId as String
            val item = nodes.getItemById(itemId) ?: return aZWNode
            var finalItem = item
            val finalZWNodePosition = aZWNode.sdkInfo.info.end
            var step = item.sdkInfo.info.nextItem
            while (step != null && step.sdkInfo.info.start < finalZWNodePosition) {
                finalItem = step
                step = step.sdkInfo.info.nextItem
            }

            return finalItem
        }
        return lastNode
    }

    /**
     * Returns the live list, so a later clearCommentChanges also empties what the caller holds.
     */
    fun getCommentChanges(): ZWArrayList<CommentOp> {
        return commentOps
    }

    fun clearCommentChanges() {
        commentOps.clear()
    }

    fun addCommentOp(op: CommentOp) {
        commentOps.add(op)
    }

    fun addCommentOps(ops: List<CommentOp>) {
        commentOps.addAll(ops)
    }

    /**
     * Resets tracking, ops and comments. Unlike the constructor, it does not register the sections
     * again.
     */
    fun init() {
        nodes = ZWLinkedList<ZWLeafNode>()
        clearChanges()
        clearCommentChanges()
        style = document.style
    }

    private val commentOps = ZWArrayList<CommentOp>()

    /**
     * The args parameter is unused; it exists so the function fits an event callback.
     */
    fun setSkipCompose(args: Array<out Any?>?) {
        skipCompose = true
    }

    fun resetSkipCompose(args: Array<out Any?>?) {
        skipCompose = false
    }

    /**
     * Each new collection is composed onto the running one and then concised, so composedDocOps
     * always stays a single compact sequence.
     */
    fun composeOp(ops: ZWDocOpCollection): ZWDocSDK {
        if (skipCompose) {
            return this
        }
        val ret = ZWDocOpBuilder.compose(composedDocOps, ops)
        composedDocOps = ZWDocOpBuilder.concise(ret)
        return this
    }

    fun addNode(args: Array<out Any?>?) {
        // The first event argument must be a leaf node; the cast throws otherwise.
        val aNode = args?.getOrNull(0) as ZWLeafNode
        if (aNode.sdkInfo.info.itemId == null) {
            aNode.sdkInfo.info.itemId = aNode.id
        }
        setNodeRange(aNode)
        nodes.addItem(aNode)
    }

    /**
     * Maps the referred original node's positions into the document as it stands after
     * composedDocOps. Each position is turned into a dummy insert and transformed against the
     * composed ops, and the shifted retain count is read back. For example, original start 10 with
     * a composed 3-character insert at 2 gives start 13.
     */
    fun setNodeRange(aNode: ZWLeafNode) {
        if (aNode.sdkInfo.referredNode == null) {
            if (aNode is ZWSection) {
                aNode.sdkInfo.info.start = 0
                aNode.sdkInfo.info.end = aNode.getContentString().length
                return
            }
        }

        // Any node that is not a root section must have a referredNode, or this throws.
        val aOriginalNode: ZWLeafNode = aNode.sdkInfo.referredNode
                ?: throw IllegalStateException("Original node not found for ${aNode.type} with ID ${aNode.id}")
        val origStartPos = aOriginalNode.getAbsStart()
        val origEndPos = aOriginalNode.getAbsEnd()
        val len = aNode.end - aNode.start + 1
        // Holds len−1 commas, for example ",," for len 3. The text is never kept; only the
        // transformed retain count is read.
        val sampleContent = Array(len) { "" }.joinToString(",")

        val startOps = run {
            val op1 = ZWRetainDocOp(origStartPos)
            val op2 = ZWInsertDocOp(sampleContent)
            val ops2 = ZWDocOpCollection()
            ops2.push(op1)
            ops2.push(op2)
            val ret = ZWDocOpBuilder.xForm(composedDocOps, ops2)
            // xForm returns a pair; the second part is ops2 rebased over composedDocOps.
            ret.second
        }

        val endOps = run {
            val op1 = ZWRetainDocOp(origEndPos)
            val op2 = ZWInsertDocOp(sampleContent)
            val ops2 = ZWDocOpCollection()
            ops2.push(op1)
            ops2.push(op2)
            val ret = ZWDocOpBuilder.xForm(composedDocOps, ops2)
            ret.second
        }

        // After concise, the leading op is taken to be the retain whose count is the new position.
        aNode.sdkInfo.info.start = (ZWDocOpBuilder.concise(startOps).docOps[0] as ZWRetainDocOp).retainCount
        aNode.sdkInfo.info.end = (ZWDocOpBuilder.concise(endOps).docOps[0] as ZWRetainDocOp).retainCount
    }

    /**
     * start and prevItem are read before anything moves. A parent's descendants are untracked
     * first unless composing is off. Parent end offsets and the following items are then shifted
     * back by the content length before the delete is composed.
     */
    fun removeNode(aNode: ZWLeafNode): ZWDocSDK {
        val start = aNode.sdkInfo.info.start
        var content = ""
        val prevItem = aNode.sdkInfo.info.prevItem
        if (aNode is ZWParentNode<*> && !skipCompose) {
            removeChildNodes(aNode)
            content = aNode.contentString
        } else {
            content = aNode.contentString
        }
        val delta = content.length
        ZWOpGenUtils.updateParentNodesEndIndex(aNode, -1 * delta)
        val nextItem = aNode.sdkInfo.info.nextItem
        // The following items are shifted starting from prevItem's successor when a previous item
        // exists, and from the node's own successor otherwise.
        if (nextItem != null) {
            ZWOpGenUtils.updateNextNodesIndex(
                aNode,
                if (prevItem != null)
                    prevItem!!.sdkInfo.info.nextItem!!
                else
                    aNode.sdkInfo.info.nextItem!!,
                -1 * delta
            )
        }
        // The deleted content depends on the node. For text it is the text itself. For a parent
        // with children it is its full content string. In every other case it is only the type's
        // unicode mark.
        val contentOfNodeState = if (aNode is ZWParentNode<*> && aNode.hasChildNodes()) {
            content
        } else {
            ZWOpGenUtils.getUnicodeChar(aNode.type)
        }
        val contentStringCT = if (aNode is ZWText) {
            content
        } else {
            contentOfNodeState
        }
        composeDeleteOp(start, contentStringCT)
        // The node is untracked, its range is zeroed and it is marked orphan, so setFormat and
        // append ignore it from then on.
        removeZWNode(aNode)
        return this
    }

    fun insertNode(
        newNode: ZWLeafNode, refNode: ZWLeafNode, operation: String,
        isComposeNeeded: Boolean
    ): ZWDocSDK {
        // Any operation string other than these four leaves everything unchanged.
        when (operation) {
            "before" -> {
                return insertBefore(newNode, refNode, isComposeNeeded)
            }

            "after" -> {
                return insertAfter(newNode, refNode, isComposeNeeded)
            }

            "append" -> {
                return append(newNode, refNode, isComposeNeeded)
            }

            "prepend" -> {
                // To prepend into a non-empty parent, a shallow clone of the first child is
                // registered with a range taken from that child, and the new node is inserted
                // before it. An empty parent, or a reference that is not a parent, falls back to
                // append.
                if (refNode is ZWParentNode<*> && refNode.hasChildNodes()) {
                    val firstChild = refNode.firstChild
                    val firstChildClone = (firstChild?.clone(false)) ?: return this
                    firstChildClone.sdkInfo.referredNode = refNode.firstChild!!
                    addNode(arrayOf(firstChildClone))
                    return insertBefore(newNode, firstChildClone, isComposeNeeded)
                }
                return append(newNode, refNode, isComposeNeeded)
            }
        }
        return this
    }

    fun insertBefore(
        newNode: ZWLeafNode,
        refNode: ZWLeafNode,
        isComposeNeeded: Boolean
    ): ZWDocSDK {
        // When the new node is already tracked but the reference is not, the roles swap and the
        // reference is placed after the new node.
        if (!newNode.sdkInfo.isOrphan && refNode.sdkInfo.isOrphan) {
            return insertAfter(refNode, newNode, isComposeNeeded)
        }
        if (!ZWOpGenUtils.canBeSibling(refNode, newNode)) {
            return this
        }
        var refItem = refNode
        // For a paragraph reference, the walk moves back over prevItems that start at or after the
        // paragraph's start. The insertion point thus moves ahead of the paragraph's tracked
        // content; for example, with preceding items starting at 24 and 20 and a paragraph start
        // of 20, the item at 20 becomes the reference.
        if (refItem is ZWParagraph) {
            val paraStart = refItem.sdkInfo.info.start
            var pItem = refItem.sdkInfo.info.prevItem
            while (pItem != null && pItem.sdkInfo.info.start >= paraStart) {
                refItem = pItem!!
                pItem = pItem.sdkInfo.info.prevItem
            }
        }
        nodes.insertItemBefore(newNode, refItem)
        var charsLen = 0
        // Own length: text contributes its content; a bounded node contributes its end char plus
        // its type mark; any other node contributes only its type mark.
        charsLen = if (newNode is ZWText) {
            newNode.getContentString().length
        } else {
            if (newNode is ZWBoundedNode) {
                (newNode.endChar.toString()).length + ZWOpGenUtils.getUnicodeChar(newNode.type).length
            } else {
                ZWOpGenUtils.getUnicodeChar(newNode.type).length
            }
        }
        var prevItem: ZWLeafNode? = newNode
        val nextItem = refItem.sdkInfo.info.nextItem
        // Chains the visited subtree into the list. When the new node is a paragraph, its first
        // child goes in ahead of the paragraph's item, and later children follow that child, so
        // the paragraph's item ends up after its content.
        ZWOpGenUtils.visitZWNodeChildren(newNode) { zwNode ->
            if (prevItem != null) {
                if (prevItem is ZWParagraph && newNode is ZWParagraph) {
                    nodes.insertItemBefore(zwNode, prevItem!!)
                } else {
                    nodes.insertItemAfter(zwNode, prevItem!!)
                }
            }
            prevItem = zwNode
        }
        // The new node takes over the reference's start, and the reference moves right by the
        // inserted length.
        newNode.sdkInfo.info.start = refNode.sdkInfo.info.start
        var zwChildNode = if (newNode is ZWParentNode<*>) newNode.getFirstChild() else null

        if (zwChildNode != null) {
            newNode.sdkInfo.info.end = newNode.sdkInfo.info.start + charsLen
            while (zwChildNode != null) {
                // Each child's updateNodeIndex result is added to the total, so charsLen becomes
                // the length of the whole subtree.
                charsLen += ZWOpGenUtils.updateNodeIndex(
                    zwChildNode,
                    newNode is ZWParentNode<*> && Utils.hasEndChar(newNode.type)
                )
                zwChildNode = zwChildNode!!.nextSibling
            }
        }
        newNode.sdkInfo.info.end = newNode.sdkInfo.info.start + charsLen
        refItem.sdkInfo.info.start += charsLen
        refItem.sdkInfo.info.end += charsLen

        var node = newNode
        // For a paragraph with children, the parent end update starts from its first child instead
        // of the paragraph.
        if (newNode is ZWParagraph) {
            if (newNode.firstChild != null) {
                node = newNode.firstChild!!
            }
        }
        ZWOpGenUtils.updateParentNodesEndIndex(node, charsLen)
        if (nextItem != null) {
            ZWOpGenUtils.updateNextNodesIndex(newNode, nextItem, charsLen)
        }
        // The insert is composed here whatever isComposeNeeded is.
        composeInsertContent(newNode, newNode.sdkInfo.info.start)
        return this
    }

    fun insertAfter(newNode: ZWLeafNode, refNode: ZWLeafNode, isComposeNeeded: Boolean): ZWDocSDK {
        // Mirror of the swap in insertBefore, for the same orphan and tracked pairing.
        if (!newNode.sdkInfo.isOrphan && refNode.sdkInfo.isOrphan) {
            return insertBefore(refNode, newNode, isComposeNeeded)
        }
        if (!ZWOpGenUtils.canBeSibling(refNode, newNode)) {
            return this
        }

        var charsLen = 0
        // The new subtree is placed after the last tracked item of the reference; nextItem is read
        // before inserting, so the shift starts at what followed the reference.
        var lastItem: ZWLeafNode? = getLastLinkedZWNode(refNode)
        val nextItem = lastItem!!.sdkInfo.info.nextItem

        ZWOpGenUtils.visitZWNode(newNode) { zwNode: ZWLeafNode ->
            if (lastItem != null) {
                nodes.insertItemAfter(zwNode, lastItem!!)
            }
            lastItem = zwNode
        }

        charsLen = if (newNode is ZWText) {
            newNode.getContentString().length
        } else {
            if (newNode is ZWBoundedNode) {
                (newNode.endChar.toString()).length + ZWOpGenUtils.getUnicodeChar(newNode.type).length
            } else {
                ZWOpGenUtils.getUnicodeChar(newNode.type).length
            }
        }
        // The new node starts where the reference ends, for example at 30 if the reference covers
        // 20..30.
        newNode.sdkInfo.info.start = refNode.sdkInfo.info.end
        var zwChildNode = if (newNode is ZWParentNode<*>) newNode.getFirstChild() else null

        if (zwChildNode != null) {
            newNode.sdkInfo.info.end = newNode.sdkInfo.info.start + charsLen
            while (zwChildNode != null) {
                charsLen += ZWOpGenUtils.updateNodeIndex(
                    zwChildNode,
                    newNode is ZWParentNode<*> && Utils.hasEndChar(newNode.type)
                )
                val temp = zwChildNode!!.nextSibling
                zwChildNode = temp
            }
        }
        newNode.sdkInfo.info.end = newNode.sdkInfo.info.start + charsLen
        // With isComposeNeeded false, only the new node's own range is set: parents, following
        // items and the op stream stay unchanged.
        if (isComposeNeeded) {
            ZWOpGenUtils.updateParentNodesEndIndex(newNode, charsLen)
            if (nextItem != null) {
                ZWOpGenUtils.updateNextNodesIndex(newNode, nextItem, charsLen)
            }
            composeInsertContent(newNode, newNode.sdkInfo.info.start)
        }
        // Every node in the inserted subtree is marked tracked, including when no insert was
        // composed.
        ZWOpGenUtils.visitZWNode(newNode) { node ->
            node.sdkInfo.isOrphan = false
        }
        return this
    }

    fun append(newNode: ZWLeafNode, refNode: ZWLeafNode, isComposeNeeded: Boolean): ZWDocSDK {
        // Only untracked nodes are appended, only where canAppend allows it, and only onto a
        // tracked reference.
        if (!newNode.sdkInfo.isOrphan) {
            return this
        }

        if (!ZWOpGenUtils.canAppend(refNode, newNode)) {
            return this
        }

        if (refNode.sdkInfo.isOrphan) return this

        var charsLen = 0
        var prevItem: ZWLeafNode? = null
        val effectiveLastNode: ZWLeafNode = getLastLinkedZWNode(refNode)
        val nextItem = effectiveLastNode.sdkInfo.info.nextItem

        // For a paragraph reference, the new node is placed ahead of the paragraph's own item. The
        // first visited node is not chained again because prevItem starts as null. For any other
        // reference, the whole subtree is chained after the reference's last tracked item.
        if (refNode is ZWParagraph) {
            nodes.insertItemBefore(newNode, refNode)
        } else {
            prevItem = effectiveLastNode
        }
        ZWOpGenUtils.visitZWNode(newNode) { zwNode: ZWLeafNode ->
            if (prevItem != null) {
                nodes.insertItemAfter(zwNode, prevItem!!)
            }
            prevItem = zwNode
        }
        // Paragraphs and parents whose type has an end char count as having a closing char;
        // updateNodeIndex is told so when it places the node.
        val isEndCharPresent = (refNode is ZWParentNode<*> && Utils.hasEndChar(refNode.type)) || refNode is ZWParagraph

        charsLen = ZWOpGenUtils.updateNodeIndex(newNode, isEndCharPresent)
        ZWOpGenUtils.updateParentNodesEndIndex(newNode, charsLen)
        if (nextItem != null) {
            ZWOpGenUtils.updateNextNodesIndex(newNode, nextItem, charsLen)
        }
        // Without a closing char, a reference end lying past the new node is pulled back to the
        // new node's start plus its length.
        if (!isEndCharPresent && refNode.sdkInfo.info.end > newNode.sdkInfo.info.end) {
            refNode.sdkInfo.info.end = newNode.sdkInfo.info.start + charsLen
        }
        if (isComposeNeeded) {
            composeInsertContent(newNode, newNode.sdkInfo.info.start)
        }

        newNode.sdkInfo.isOrphan = false
        return this
    }

    /**
     * Re-applies the node's own style across its current range without inserting anything: retain
     * to start, style start, retain the content length, style end. The style goes through JSON to
     * turn a ZWStyle into an op style.
     */
    fun split(newNode: ZWLeafNode): ZWDocSDK {
        val docOpCollection = ZWDocOpCollection()
        val styleId = Utils.getRandomString(10)

        val r = ZWRetainDocOp(newNode.sdkInfo.info.start)
        docOpCollection.docOps.add(r)

        val json = ZWJsonUtils.json
        var s1 = json.encodeToString(ZWStyle.serializer(), newNode.style)
        val op1Style = json.decodeFromString(ZWOpStyleSerializer, s1)
        val op1 = ZWStyleStartDocOp(ZWStartOpStyle(op1Style, styleId))
        val op2 = ZWRetainDocOp(newNode.getContentString().length)
        val op3 = ZWStyleEndDocOp(ZWEndOpStyle(op1Style.styleKeys, styleId))
        docOpCollection.docOps.add(op1)
        docOpCollection.docOps.add(op2)
        docOpCollection.docOps.add(op3)
        composeOp(docOpCollection)
        return this
    }

    fun splitParent(newNode: ZWParentNode<*>): ZWDocSDK {
        val docOpCollection = ZWDocOpCollection()
        val styleId = Utils.getRandomString(10)
        // A paragraph is addressed at end−1, the position of its closing mark; other nodes are
        // addressed at their start.
        val r = if (newNode is ZWParagraph) {
            ZWRetainDocOp(newNode.sdkInfo.info.end - 1)
        } else {
            ZWRetainDocOp(newNode.sdkInfo.info.start)
        }
        docOpCollection.docOps.add(r)

        // Each parent node in the subtree inserts its type mark wrapped in its own style. A table
        // then adds a tableend mark with an empty table-end style. All the pairs share one
        // styleId.
        ZWOpGenUtils.visitZWNode(newNode) { zwNode: ZWLeafNode ->
            if (zwNode is ZWParentNode<*>) {
                val json = ZWJsonUtils.json
                val s1 = json.encodeToString(ZWStyle.serializer(), zwNode.style)
                val opStyle = json.decodeFromString(ZWOpStyleSerializer, s1)
                val insertText = ZWOpGenUtils.getUnicodeChar(zwNode.type)
                splitParentAddStyledInsert(docOpCollection, styleId, opStyle, insertText)
            }
        }
        if (newNode is ZWTable) {
            val insertText = ZWOpGenUtils.getUnicodeChar("tableend")
            val tableEndStyle = ZWOpTableEndStyle()
            splitParentAddStyledInsert(docOpCollection, styleId, tableEndStyle, insertText)
        }
        composeOp(docOpCollection)
        return this
    }

    /**
     * The slice [start, end) is read from the node's current text, so for an insert the text must
     * already contain it. The absolute position is the node's tree index plus start: index 40,
     * start 3 and end 5 give retain 43 and a 2-character insert, after which end grows by 2 and
     * parents and following items shift by 2.
     */
    fun onTextContentChanged(node: ZWText, start: Int, end: Int, isAdded: Boolean) {
        val content = node.getText().substring(start, end)
        val delta = if (isAdded) {
            end - start
        } else {
            (end - start) * -1
        }
        val docOpCollection = ZWDocOpCollection()
        var op1 = ZWRetainDocOp(start + node.index)
        var op2 = if (isAdded) {
            ZWInsertDocOp(content)
        } else {
            ZWDeleteDocOp(content)
        }

        docOpCollection.docOps.add(op1)
        docOpCollection.docOps.add(op2)
        composeOp(docOpCollection)

        node.sdkInfo.info.end += delta
        ZWOpGenUtils.updateParentNodesEndIndex(node, delta)

        val nextItem = node.sdkInfo.info.nextItem
        if (nextItem != null) {
            ZWOpGenUtils.updateNextNodesIndex(node, nextItem, delta)
        }
    }

    /**
     * A retain to the position, then a delete of exactly this text.
     */
    private fun composeDeleteOp(retainCount: Int, deleteContent: String) {
        val docOpCollection = ZWDocOpCollection()
        var op1 = ZWRetainDocOp(retainCount)
        var op2 = ZWDeleteDocOp(deleteContent)
        docOpCollection.docOps.add(op1)
        docOpCollection.docOps.add(op2)
        composeOp(docOpCollection)
    }

    private fun composeApplyParaStyleOp(para: ZWParagraph) {
        val styleId = Utils.getRandomString(10)
        var s1 = Json.encodeToString(
            ZWParaStyle.serializer(),
            para.style
        )
        val op1Style =
            Json.decodeFromString(ZWOpStyleSerializer, s1)

        val docOpCollection = ZWDocOpCollection()
        var op1 = ZWRetainDocOp(para.sdkInfo.info.end - 1)
        var op2 = ZWStyleStartDocOp(
            ZWStartOpStyle(
                op1Style, styleId
            )
        )
        var op3 = ZWRetainDocOp(1)
        var op4 = ZWStyleEndDocOp(
            ZWEndOpStyle(
                op1Style.styleKeys,
                styleId
            )
        )
        docOpCollection.docOps.add(op1)
        docOpCollection.docOps.add(op2)
        docOpCollection.docOps.add(op3)
        docOpCollection.docOps.add(op4)
        composeOp(docOpCollection)
    }

    /**
     * A removed item keeps no range, so a stale start or end cannot feed later position math.
     */
    fun removeZWNode(aZWNode: ZWLeafNode) {
        val item = aZWNode
        nodes.removeItem(item)
        item.sdkInfo.info.start = 0
        item.sdkInfo.info.end = 0
        item.sdkInfo.isOrphan = true
    }

    fun setFormat(aNode: ZWLeafNode, opStyle: ZWOpStyle): ZWDocSDK {
        // Untracked nodes produce no format ops.
        if (aNode.sdkInfo.isOrphan) {
            return this
        }
        var key = ""
        var aVal: String? = ""
        var setEndFormat = false
        var unitKey: String? = null
        var styles = mutableMapOf<String, Any?>("type" to aNode.style.type)
        if (aNode is ZWText) {
            // This cast is the same object as the parameter. Values normalized below are therefore
            // written into the style that the emitted start op carries, and a non-text op style
            // throws here.
            val opStyle = opStyle as ZWTextOpStyle
            val jsonFormat = Json {
                isLenient = true
                ignoreUnknownKeys = true
            }
            val jsonFormatString =
                jsonFormat.encodeToString(ZWTextOpStyle.serializer(), opStyle)
            val ele = jsonFormat.parseToJsonElement(jsonFormatString)
            for (opsObj in ele.jsonObject.entries) {
                if (opsObj.key == "type") {
                    continue
                }
                key = opsObj.key
                aVal = opsObj.value.jsonPrimitive.contentOrNull
                // Empty-string values are skipped; only null and non-empty values go on.
                if (aVal != null && aVal.length == 0) {
                    continue
                }
                when (key) {
                    ATTR_TEXT.TS_BGC -> {
                        opStyle.bgc = aVal.toString()
                    }

                    ATTR_TEXT.TS_FGC -> {
                        opStyle.fgc = aVal.toString()
                    }

                    ATTR_TEXT.TS_VA -> {
                        // A vertical alignment other than sub, super or none is forced to none.
                        // Font variant becomes small-caps when it has a value. Font style and
                        // weight values that do not match are skipped entirely.
                        if (!"^(sub|super|none)$".toRegex().matches(aVal.toString()))
                            aVal = "none"
                        opStyle.va = aVal.toString()
                    }

                    ATTR_TEXT.TS_FV -> {
                        aVal = if (aVal != null && aVal.length > 0) "small-caps" else ""
                        opStyle.fv = aVal
                    }

                    ATTR_TEXT.TS_FS -> {
                        if (!"^(italic|none)$".toRegex().matches(aVal.toString()))
                            continue
                        opStyle.fs = aVal.toString()
                    }

                    ATTR_TEXT.TS_FW -> {
                        if (!"^(bold|none)$".toRegex().matches(aVal.toString()))
                            continue
                        opStyle.fw = aVal.toString()
                    }

                    else -> {}
                }
                styles.put(key, aVal.toString())
            }
        }
        val styleId = Utils.getRandomString(10)

        val docOpCollection = ZWDocOpCollection()
        // A paragraph is styled at its closing mark (end−1); any other node is styled from its
        // start.
        val r1 = ZWRetainDocOp(if (aNode is ZWParagraph) aNode.sdkInfo.info.end - 1 else aNode.sdkInfo.info.start)
        val op1Style =
            ZWStyleStartDocOp(
                ZWStartOpStyle(
                    opStyle, styleId
                )
            )
        // Covered length: a text node's full range, 0 for the document and 1 for anything else.
        // For text spanning 10..15 this is retain 10, style start, retain 5, style end.
        val r2 = ZWRetainDocOp(
            when (aNode) {
                is ZWText -> {
                    aNode.sdkInfo.info.end - aNode.sdkInfo.info.start
                }

                is ZWDocument -> {
                    0
                }
                else -> {
                    1
                }
            }
        )
        val op2Style = ZWStyleEndDocOp(
            ZWEndOpStyle(
                opStyle.styleKeys,
                styleId
            )
        )
        docOpCollection.docOps.add(r1)
        docOpCollection.docOps.add(op1Style)
        docOpCollection.docOps.add(r2)
        docOpCollection.docOps.add(op2Style)

        composeOp(docOpCollection)
        return this
    }

    /**
     * Builds one retain and then, for each visited node, a styled insert of its text or type mark
     * with its own style id. A bounded node then adds its end char in its end style, and each
     * visited node is marked tracked.
     */
    fun composeInsertContent(newNode: ZWLeafNode, retainIdx: Int) {
        val docOpCollection = ZWDocOpCollection()
        var op1 = ZWRetainDocOp(retainIdx)
        docOpCollection.docOps.add(op1)
        ZWOpGenUtils.visitZWNode(newNode) { zwNode: ZWLeafNode ->
            zwNode.sdkInfo.isOrphan = false
            val json = ZWJsonUtils.json
            val s1 = json.encodeToString(ZWStyle.serializer(), zwNode.style)
            val opStyle = json.decodeFromString(ZWOpStyleSerializer, s1)
            val content = if (zwNode is ZWText)
                zwNode.getContentString()
            else
                ZWOpGenUtils.getUnicodeChar(zwNode.type)
            composeInsertContentAddStyledInsert(docOpCollection, opStyle, content)
        }

        if (newNode is ZWBoundedNode) {
            val json = ZWJsonUtils.json
            var s1 = json.encodeToString(
                ZWStyle.serializer(),
                newNode.endStyle
            )
            val op1Style =
                json.decodeFromString(ZWOpStyleSerializer, s1)
            composeInsertContentAddStyledInsert(
                docOpCollection,
                op1Style,
                newNode.endChar.toString()
            )
        }
        composeOp(docOpCollection)
    }

    /**
     * Depth first: each descendant is untracked after its own children, and the next sibling is
     * read before removal so the walk survives it.
     */
    fun removeChildNodes(aNode: ZWParentNode<*>): ZWLeafNode {
        aNode.getAllChildren()
        var item = aNode.getFirstChild()
        while (item != null) {
            val next = item!!.nextSibling
            if (item is ZWParentNode<*>) {
                removeChildNodes(item)
            }
            removeZWNode(item)
            item = next
        }
        return aNode
    }

    /**
     * The caller passes styleId, so every insert in one splitParent call shares a single id.
     */
    private fun splitParentAddStyledInsert(
        docOpCollection: ZWDocOpCollection, styleId: String,
        opStyle: ZWOpStyle, insertText: String
    ) {
        val op1 = ZWStyleStartDocOp(
            ZWStartOpStyle(
                opStyle, styleId
            )
        )
        val op2_st = ZWInsertDocOp(insertText)
        val op3 = ZWStyleEndDocOp(
            ZWEndOpStyle(
                opStyle.styleKeys,
                styleId
            )
        )
        docOpCollection.docOps.add(op1)
        docOpCollection.docOps.add(op2_st)
        docOpCollection.docOps.add(op3)
    }

    /**
     * A fresh id for every insert, unlike splitParentAddStyledInsert.
     */
    private fun composeInsertContentAddStyledInsert(
        docOpCollection: ZWDocOpCollection, opStyle:
        ZWOpStyle, content: String
    ) {
        val styleId = Utils.getRandomString(10)
        val op1 = ZWStyleStartDocOp(
            ZWStartOpStyle(
                opStyle, styleId
            )
        )
        val op2 =
            ZWInsertDocOp(content)
        val op3 = ZWStyleEndDocOp(
            ZWEndOpStyle(
                opStyle.styleKeys,
                styleId
            )
        )
        docOpCollection.docOps.add(op1)
        docOpCollection.docOps.add(op2)
        docOpCollection.docOps.add(op3)
    }


    // Property and getter forms of the members above, as the callers name them.
    @JvmName("getDocument_") fun getDocument() = document
    @JvmName("getStyle_") fun getStyle() = style
    @get:JvmName("changes_") val changes get() = getChanges()
    @get:JvmName("commentChanges_") val commentChanges get() = getCommentChanges()
}

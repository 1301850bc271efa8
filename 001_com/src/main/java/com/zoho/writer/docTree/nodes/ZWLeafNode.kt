/*
 * Shared behaviour of document-tree leaf nodes, which sit in a doubly linked sibling list and hold
 * start and end offsets relative to their parent. Absolute positions come from walking up the
 * parent chain. Content and formats are answered by the ZWDocument that is the section's parent. A
 * node without a parent or section borrows clones from sdkInfo.referredNode, which getSDKNode
 * sets.
 */
package com.zoho.writer.docTree.nodes

import com.zoho.writer.SDKSpecific
import com.zoho.writer.docTree.ZWNodeRangeInfo
import com.zoho.writer.docTree.styles.StyleChangeObserver
import com.zoho.writer.docTree.styles.ZWStyle
import com.zoho.writer.ds.DLLNode
import com.zoho.writer.ds.ZWArrayList
import com.zoho.writer.ops.ZWOpStyle
import com.zoho.writer.utils.Range
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

interface ZWLeafNode: DLLNode {

    /**
     * End is exclusive here, as getEndIndex subtracts one to reach the last character.
     */
    var start: Int
    var end: Int
    val style: ZWStyle
    val type: String
    val parent: ZWParentNode<out ZWLeafNode>?
    val nodeRanges: ZWNodeRangeInfo
    var nodeId: String
    var parentSetToRemove: Boolean
    var section: ZWSection?
    var status: String?
    var ranges: ZWArrayList<Range>
    var cachedIndexAtParent: Int
    @SDKSpecific
    var sdkInfo: ZWSDKNodeInfo
    val contentString: String

    fun getId ():String = nodeId

    /**
     * The result is inclusive: a parent at 10 with start 3 and end 7 gives 10 + 6 = 16, and
     * without a parent it is end - 1.
     */
    fun getEndIndex():Int {
        return parent?.getIndex()?.plus(this.end - 1) ?: this.end - 1
    }

    fun getIndex():Int {
        return parent?.getIndex()?.plus(this.start) ?: this.start
    }

    /**
     * -1 marks a detached node, so it can't be taken for a first child at 0.
     */
    fun getIndexAtParent():Int {
        return if(parent==null) {
            -1
        } else {
            cachedIndexAtParent
        }
    }

    fun updateStart(delta: Int) {
        this.start += delta
    }

    fun updateEnd(delta: Int) {
        this.end += delta
    }

    fun updateIndices(delta: Int) {
        this.start += delta
        this.end += delta
    }

    fun getAbsStart():Int {
        return if (parent != null) parent!!.getAbsStart() + this.start else this.start
    }

    fun getAbsEnd():Int {
        return if (parent != null) parent!!.getAbsStart() + this.end else this.end
    }

    fun getAbsRange(): Indices {
        return parent?.let {
            Indices(it.getAbsStart() + this.start, it.getAbsStart() + this.end)
        } ?: Indices(start, end)
    }

    fun isParentSetToRemove(): Boolean {
        return parentSetToRemove
    }

    fun getNodeDelta(): Int {
        return this.contentString.length
    }

    // Without a parent, the referred node's parent is cloned and attached
    fun getParentNode():ZWParentNode<out ZWLeafNode>? {
        return if(this.parent != null) {
            this.parent
        } else {
            val parent =
                sdkInfo.referredNode?.getParentNode()?.clone() as ZWParentNode<*>
            this.setParentNode(parent)
            parent
        }
    }

    /**
     * Walks up until a ZWSection or the root, and the section itself is never returned. A null
     * type returns the nearest parent; otherwise it returns the first parent whose type matches.
     */
    fun getSpecificParentNode(type:String?):ZWParentNode<out ZWLeafNode>? {
        var parent = this.parent
        while(parent!=null && parent !is ZWSection) {
            if (type==null) {
                return parent
            } else if(parent.type == type) {
                return parent
            }
            parent = parent.parent
        }
        return null

    }

    fun getParentNodes(type:String?):ZWArrayList<ZWParentNode<out ZWLeafNode>> {
        var parents = ZWArrayList<ZWParentNode<out ZWLeafNode>>()
        var parent = this.parent
        while(parent!=null && parent !is ZWSection) {
            if (type==null) {
                parents.add(parent)
            } else if(parent.type == type) {
                parents.add(parent)
            }
            parent = parent.parent
        }
        return parents

    }

    fun setParentNode(parent: ZWParentNode<out ZWLeafNode>)

    /**
     * A detached node ignores the change; otherwise the parent's handleChildIndexChange receives
     * this node as the changed child.
     */
    fun handleIndexChange(delta: Int, indexDelta: Int = 0) {
        parent?.handleChildIndexChange(delta, this, indexDelta)
    }

    fun getNextSibling(): ZWLeafNode? {
        return next as ZWLeafNode?
    }

    fun getPreviousSibling(): ZWLeafNode? {
        return prev as ZWLeafNode?
    }

    fun getStatusInternal(): String? { return status }
    fun setStatusInternal(status: String) { this.status = status }
    fun getRangesInternal(): ZWArrayList<Range> { return ranges }
    fun setRangesInternal(ranges: ZWArrayList<Range>) { this.ranges = ranges }

    fun getRawFormatAt(idx: Int): ZWStyle? =(this.section?.parent as ZWDocument?)?.docApi?.getRawFormatAt(idx)
    fun getThemeStyleFormat(idx: Int): ZWStyle? =
        (this.section?.parent as ZWDocument?)?.docApi?.getThemeStyleFormat(idx)

    fun getSectionJs():ZWSection? { return section }

    /**
     * Adds one because getEndIndex is inclusive, so the end passed is the position after the last
     * character.
     */
    fun getContentJs():String { return getContentBtwIndex(getIndex(), getEndIndex()+1) }

    fun getContentBtwIndex(start: Int, end: Int): String {
        val doc = this.section?.parent as ZWDocument?
        return doc?.docApi?.getNodeContent(start, end)?:""
    }

    fun clone(deep: Boolean = false): ZWLeafNode

    // Without a section, the referred node's section is cloned into a cloned document
    fun getClonedSection():ZWSection? {
        if (this.section != null) {
            return this.section
        } else {
            val referredSection = this.sdkInfo.referredNode?.section
            this.section = (referredSection?.clone(
                false
            ) as ZWSection?)
            // Needs a referred node whose section belongs to a ZWDocument, because the non-null
            // cast throws otherwise. The cloned section is attached to that document's
            // cloneDocument.
            this.section?.parent = (referredSection?.parent as ZWDocument).cloneDocument
            return this.section
        }
    }

    /**
     * The copy points back to this node, so getParentNode and getClonedSection can borrow
     * structure from it.
     */
    fun getSDKNode(): ZWLeafNode {
        return this.clone().also {
            it.sdkInfo.referredNode = this
        }
    }

    fun getFormats(): ZWStyle {
        return this.style
    }

    fun getComputedFormat(): ZWStyle? {
        // Null when the node is not in a document; headingType is passed only when the direct
        // parent is a ZWParagraph.
        val doc = getDocument()
        if(doc != null) {
            return doc.getComputedFormatAt(getIndex(),
                this.type, (this.parent as? ZWParagraph)?.headingType, this
            )
        } else {
            return null
        }
    }

    /**
     * Only announces a format reset for this node and returns it for chaining; the cast throws
     * unless the section's parent is a ZWDocument.
     */
    fun setFormat(opStyle: ZWOpStyle): ZWLeafNode {
        var parent = this.section?.parent as ZWDocument
        parent.trigger("doctree/node/format/reset", arrayOf(this))
        return this
    }

    /**
     * A ZWDocument answers itself; any other node reaches its document through the parent's
     * section.
     */
    fun getDocument(): ZWDocument? = this as? ZWDocument ?: this.parent?.section?.parent as ZWDocument?

    fun isSDKMode(): Boolean {
        return getDocument()?.isSDKModeOn?:false
    }

    fun setStyleEventListener() {
        // The document is captured now, so changes go to whichever document held the node at
        // install time, or nowhere if there was none.
        val doc = this.getDocument()
        style.listener = object : StyleChangeObserver{
            override fun onStyleChange(opStyle: ZWOpStyle) {
                if(doc != null) {
                    doc.trigger("doctree/node/format/changed",
                        arrayOf(opStyle, this@ZWLeafNode))
                }
            }
        }
    }

    fun toJson(): JsonObject {
        return buildJsonObject {
            put("nodeId", nodeId)
            put("start", start)
            put("end", end)
            put("style", style.toStyleJsonElement())
            put("type", type)
        }
    }


}

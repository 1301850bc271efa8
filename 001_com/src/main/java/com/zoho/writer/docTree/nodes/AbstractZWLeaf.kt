/*
 * Shared state for document tree leaves: an id kept equal to the style's nodeId, a section the
 * node registers itself in, linked-list neighbours, ranges and a cached index at the parent.
 */
package com.zoho.writer.docTree.nodes

import com.zoho.writer.SDKSpecific
import com.zoho.writer.docTree.ZWNodeRangeInfo
import com.zoho.writer.ds.DLLNode
import com.zoho.writer.ds.ZWArrayList
import com.zoho.writer.utils.Range
import com.zoho.writer.utils.Utils

/**
 * Abstract implementation of ZWLeafNode. All the default behaviours of ZWLeafNode doesn't depends on inheritance hierarchy 
 */
abstract class AbstractZWLeaf() : ZWLeafNode {

    override var nodeId: String = ""
        get() {
            // An empty id is filled on first read from the style's nodeId, or else from
            // Utils.getRandomNodeId(10), and is then cached.
            if (field.isEmpty()) {
                field = this.style.nodeId ?: Utils.getRandomNodeId(10)
            }
            return field
        }
        set(id) {
            field = id
            this.style.nodeId = id
        }

    override var status: String? = null

    override var ranges: ZWArrayList<Range> = ZWArrayList()

    override var section: ZWSection? = null
        set(value) {
            // The map key is the nodeId at assignment time, so reading it here may generate the
            // id.
            value?.let { value.nodes?.put(this.nodeId, this) }
            field = value
        }

    override var prev: DLLNode? = null
    override var next: DLLNode? = null

    override var nodeRanges: ZWNodeRangeInfo = ZWNodeRangeInfo()

    @SDKSpecific
    override var sdkInfo: ZWSDKNodeInfo = ZWSDKNodeInfo()
    override var cachedIndexAtParent = -1
    override var parentSetToRemove: Boolean = false
}

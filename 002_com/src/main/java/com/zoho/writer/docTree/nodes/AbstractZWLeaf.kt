/*
 * Base state shared by leaf nodes: a generated id, prev/next list links, ranges, and a section
 * that indexes the node by its id.
 */
package com.zoho.writer.docTree.nodes

import com.zoho.writer.docTree.Range
import com.zoho.writer.ds.DLLNode
import com.zoho.writer.utils.Utils

abstract class AbstractZWLeaf : ZWLeaf {
    override var parentSetToRemove: Boolean = false
    /**
     * Each instance builds its own id at construction from Utils.getRandomNumberAsString(10).
     */
    override var nodeId = "node_" + Utils.getRandomNumberAsString(10);
    override var status: String? = null
    override var ranges: Array<Range> = emptyArray()
    /**
     * Assigning a new section does not remove this id from the previous section's map.
     */
    override var section: ZWSection? = null
        set(value) {
            // Register this node in the section's node map
            value?.nodes?.put(nodeId, this)
            field = value
        }
    override var next: DLLNode? = null
    override var prev: DLLNode? = null

}

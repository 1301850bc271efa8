/*
 * Callbacks an implementer receives when a leaf node's style or content changes, or a leaf is
 * inserted under a parent.
 */
package com.zoho.writer.docTree.nodes

import com.zoho.writer.ops.ZWOpStyle

interface ChangeObserver {
    fun onStyleChange(node: ZWLeafNode, opStyle: ZWOpStyle)
    fun onStyleChange(node: ZWLeafNode, key: String, value: String)
    fun onChange(node: ZWLeafNode)
    fun onChildInsert(parent: ZWParentNode<*>, node: ZWLeafNode)
}

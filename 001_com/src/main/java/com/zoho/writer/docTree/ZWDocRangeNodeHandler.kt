/*
 * A callback contract with one hook for a leaf node's start and one for its end.
 */
package com.zoho.writer.docTree

import com.zoho.writer.docTree.nodes.ZWLeafNode

interface ZWDocRangeNodeHandler {
  fun handleNodeStart(node: ZWLeafNode): Unit
  fun handleNodeEnd(node: ZWLeafNode): Unit
}

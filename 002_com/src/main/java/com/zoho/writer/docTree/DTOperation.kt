/*
 * Holds one queued document-tree change for a leaf node; only the node and kind are required, and
 * the other fields default to zero or null.
 */
package com.zoho.writer.docTree

import com.zoho.writer.ZWOpStyle
import com.zoho.writer.docTree.nodes.ZWLeaf

data class DTOperation(
  val node: ZWLeaf,
  val opType: String,
  val start: Int = 0, // optional start
  var end: Int = 0,   // optional end
  val type: String? = null,  // optional type
  val style: ZWOpStyle? = null,
  var delta: Int? = null,
  var ranges: Array<Range>? = null,
  var contentIndex: Int? = null
) {
  /**
   * Values that opType is compared against.
   */
  companion object {
    const val CREATE: String = "create"
    const val UPDATE: String = "update"
    const val MODIFY: String = "modify"
    const val REMOVE: String = "remove"
  }
}

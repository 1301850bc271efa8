/*
 * Mutable record of neighbouring leaves, an item id, split state, and current and original start
 * and end offsets.
 */
package com.zoho.writer.docTree.nodes

class ZWSDKProperties (
      var prevItem: ZWLeafNode? = null,
      var nextItem: ZWLeafNode? = null,
      var itemId: String? = null,
      var isSplitNode :Boolean = false,
      var splitOffset :Int? = null,
      var start:Int = 0,
      var end:Int = 0,
      var origStart:Int = 0,
      var origEnd:Int = 0
) {

}

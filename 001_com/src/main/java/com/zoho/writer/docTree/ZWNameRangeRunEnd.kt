/*
 * The end marker of a named range at run level. clone ignores deep and passes the same style
 * instance on.
 */
package com.zoho.writer.docTree

import com.zoho.writer.docTree.nodes.ZWLeafNode

class ZWNameRangeRunEnd(style: ZWNamedRangeStyle) : ZWNamedRangeRun(style), ZWNamedRangeEnd {
  override fun clone(deep: Boolean): ZWLeafNode {
    return ZWNameRangeRunEnd(style)
  }
}

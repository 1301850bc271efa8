/*
 * The end marker of a named range at root-child level. clone ignores deep and reuses the same
 * style instance.
 */
package com.zoho.writer.docTree

import com.zoho.writer.docTree.nodes.ZWLeafNode

class ZWNameRangeRootChildEnd(style: ZWNamedRangeStyle) : ZWNamedRangeRootChild(style), ZWNamedRangeEnd {
    override fun clone(deep: Boolean): ZWLeafNode {
        return ZWNameRangeRootChildEnd(style)
    }
}

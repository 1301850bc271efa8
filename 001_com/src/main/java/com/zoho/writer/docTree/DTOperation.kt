package com.zoho.writer.docTree

import com.zoho.writer.docTree.nodes.ZWLeafNode
import com.zoho.writer.ds.ZWArrayList
import com.zoho.writer.ds.ZWMap
import com.zoho.writer.ops.ZWOpStyle
import com.zoho.writer.utils.Range

/**
 * As a data class, equality and hashCode cover every constructor field, including the mutable end,
 * delta, ranges and flags, so changing any of them changes how two operations compare.
 */
data class DTOperation(val node: ZWLeafNode,
                       val opType: String,
                       val start: Int = 0,
                       var end: Int = 0,
                       val type: String? = null,
                       val style: ZWMap<String, ZWOpStyle> = ZWMap<String, ZWOpStyle>(),
                       var delta:Int? = null,
                       var ranges : ZWArrayList<Range> = ZWArrayList<Range>(),
                       var contentIndex: Int = 0,
                       var state: String? = null,
                       var collabop : Boolean = false,
                       var triggerPagination : Boolean = false) {
    companion object {
        const val CREATE = "create"
        const val UPDATE = "update"
        const val MODIFY = "modify"
        const val REMOVE = "remove"
        const val UPDATE_LIST = "updatelist"
        const val ADJUST_BORDER = "adjustBorder"
    }
}

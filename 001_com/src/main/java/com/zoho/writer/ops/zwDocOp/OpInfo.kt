/*
 * Holds an operation name, an sId and keyed cursor lists.
 */
package com.zoho.writer.ops.zwDocOp

import com.zoho.writer.ds.ZWArrayList
import com.zoho.writer.ds.ZWMap

class OpInfo {
    var operation: String? = null
    var sId: String? = null
    /**
     * Starts as an empty map, not null.
     */
    var cursor = ZWMap<String, ZWArrayList<CursorInfo>>()
}

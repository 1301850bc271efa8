/*
 * Holds named ranges and ZWLockInfo lock entries in two separate lists.
 */
package com.zoho.writer.docTree

import com.zoho.writer.ds.ZWArrayList
import com.zoho.writer.ops.zwDocOp.ZWLockInfo

class ZWNodeRangeInfo {

    val namedRanges = ZWArrayList<ZWNamedRange>()

    val lockedRanges = ZWArrayList<ZWLockInfo>()

}

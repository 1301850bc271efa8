/*
 * Pairs a collection of document operations with the number of nodes updated.
 */
package com.zoho.writer.execCommand

import com.zoho.writer.ops.zwDocOp.ZWDocOpCollection

data class BulkStyleUpdateResult(val docOps: ZWDocOpCollection, val nodesUpdated: Int)

/*
 * Holds a lock's span and data; origRange defaults to the starting range.
 */
package com.zoho.writer.ops.zwDocOp

import kotlinx.serialization.Serializable

@Serializable
data class ZWLockInfo(
    var range: Int,
    var origRange: Int = range,
    var data: ZWLockData,
    var redact:Boolean = false
)

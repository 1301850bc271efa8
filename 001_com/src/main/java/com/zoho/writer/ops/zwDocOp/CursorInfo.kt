/*
 * Serializable cursor record with start, end and an object-selection flag.
 */
package com.zoho.writer.ops.zwDocOp

import kotlinx.serialization.Serializable

@Serializable
class CursorInfo {
    var end: Int = 0
    var selectObject: Boolean = false
    var start: Int = 0
}

/*
 * Holds serializable lock settings, namely allowed and restricted zuids, owner zuid, deletability,
 * type, state and redaction, and compares two such records field by field.
 */
package com.zoho.writer.ops.zwDocOp

import kotlinx.serialization.Serializable

@Serializable
data class ZWLockData(
    var allowed_zuids: String,
    var restricted_zuids: String,
    var zuid: String,
    var canDelete: Boolean,
    var type: String,
    var state: String,
    var redact : Boolean = false) {

    /**
     * Checks all seven constructor properties, including redact, which gives the same result as
     * the data class's generated equals.
     */
    fun isLockDataEqual(data: ZWLockData): Boolean {
        return allowed_zuids == data.allowed_zuids &&
                restricted_zuids == data.restricted_zuids &&
                zuid == data.zuid && canDelete == data.canDelete &&
                type == data.type && state == data.state && redact == data.redact
    }
}

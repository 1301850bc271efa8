/*
 * Common contract for document ops; deserialization picks each concrete op type from its JSON
 * content.
 */
package com.zoho.writer.ops.zwDocOp

import kotlinx.serialization.Serializable

@Serializable(with = ZWDocOpSerializer::class)
sealed interface ZWDocOp {
    fun clone(): ZWDocOp;
    fun length(): Int;
    override fun toString(): String;
    fun cut(len: Int): ZWDocOp;
    fun length(len: Int);
    fun splitAt(idx: Int): ZWDocOp;
}

package com.zoho.writer.ops.zwDocOp

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Skips retainCount characters unchanged; written as {"r": count}.
 */
@Serializable
class ZWRetainDocOp(@SerialName("r") var retainCount: Int) : AbstractZWDocOp() {

    override fun clone(): ZWRetainDocOp = ZWRetainDocOp(retainCount)

    // Returns the first len characters as a new op and keeps the rest here.
    override fun cut(len: Int): ZWRetainDocOp {
        retainCount -= len
        return ZWRetainDocOp(len)
    }

    override fun length(len: Int) {
        retainCount = len
    }

    // Keeps the first idx characters here and returns the rest.
    override fun splitAt(idx: Int): ZWRetainDocOp {
        val rest = ZWRetainDocOp(retainCount - idx)
        retainCount = idx
        return rest
    }

    override fun length(): Int = retainCount

    override fun toString(): String = "{'r':$retainCount}"
}

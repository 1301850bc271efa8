/*
 * Wraps a ZWLockInfo, serialized under "lk", as a document operation whose length is the lock's
 * range. cut and splitAt divide one locked span into two ops by cloning and adjusting range on
 * each side, leaving origRange untouched.
 */
package com.zoho.writer.ops.zwDocOp

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class ZWLockDocOp(@SerialName("lk") var lockData: ZWLockInfo) : AbstractZWDocOp() {
    override fun clone(): ZWLockDocOp {
        // A new ZWLockInfo is built so later range edits on the clone do not change this op.
        return ZWLockDocOp(
            ZWLockInfo(
                range = lockData.range,
                origRange = lockData.origRange,
                data = lockData.data.copy(),
                redact = lockData.redact
            )
        )
    }
    fun lock(lockData: ZWLockInfo, newRange:Int?) {
        this.lockData = lockData
        // A null newRange keeps the range already in lockData.
        newRange?.let {
            this.lockData.range = newRange
        }
    }

    override fun cut(len: Int): ZWLockDocOp {
        // Shrinks this op first, then the clone gets range len: with range 10, cut(3) leaves 7
        // here and returns 3.
        lockData.range -= len
        val lockDocOp = this.clone()
        lockDocOp.lock(lockDocOp.lockData, len)
        return lockDocOp
    }


    override fun length(len: Int) {
        lockData.range = len
    }

    override fun splitAt(idx: Int): ZWLockDocOp {
        val op = this.clone()
        // Unlike cut, the returned op holds the tail: with range 10, splitAt(4) keeps 4 here and
        // returns 6.
        op.lockData.range -= idx
        this.lockData.range = idx
        return op
    }

    override fun length(): Int {
        return lockData.range
    }

    override fun toString(): String {
        return """
            {'lk':'{"range":${lockData.range},"origRange":${lockData.origRange},"data":{"allowed_zuids":"${lockData.data.allowed_zuids}","restricted_zuids":"${lockData.data.restricted_zuids}","zuid":"${lockData.data.zuid}","canDelete":${lockData.data.canDelete},"type":"${lockData.data.type}","state":"${lockData.data.state}"}}'}
        """.trimIndent()
    }

    fun isUnLock(): Boolean {
        return lockData.data.state == "unlock"
    }

    fun isRedact(): Boolean {
        return lockData.data.redact
    }

}

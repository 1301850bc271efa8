/*
 * Declares ZWHiddenRangeOp as a subclass of AbstractZWDocOp, so it can be held and passed wherever
 * a ZWDocOp is expected, and overrides the same copy, length, cut and split members as
 * ZWInsertDocOp.
 */
package com.zoho.writer.ops.zwDocOp

class ZWHiddenRangeOp : AbstractZWDocOp() {
    override fun clone(): ZWDocOp {
        TODO("Not yet implemented")
    }

    override fun length(): Int {
        TODO("Not yet implemented")
    }

    override fun length(len: Int) {
        TODO("Not yet implemented")
    }

    override fun toString(): String {
        TODO("Not yet implemented")
    }

    override fun cut(len: Int): ZWDocOp {
        TODO("Not yet implemented")
    }

    override fun splitAt(idx: Int): ZWDocOp {
        TODO("Not yet implemented")
    }
}

/*
 * Buffers incoming op collections and a log of operation names, and builds ops that mark a cursor
 * range. processMsg feeds msgBuffer and lastOperationsArray. appendCursor rebuilds the last
 * buffered collection with cursor ops appended and sets containCursor, which resetCursorPos and
 * resetBuffer clear. getLastOperationSequence drains the operation log into a short string.
 */
package com.zoho.writer.ops

import com.zoho.writer.ds.ZWArrayList
import com.zoho.writer.ds.zwArrayListOf
import com.zoho.writer.ops.zwDocOp.CursorInfo
import com.zoho.writer.ops.zwDocOp.OpInfo
import com.zoho.writer.ops.zwDocOp.ZWDocOp
import com.zoho.writer.ops.zwDocOp.ZWDocOpCollection
import com.zoho.writer.ops.zwDocOp.ZWEndOpStyle
import com.zoho.writer.ops.zwDocOp.ZWRetainDocOp
import com.zoho.writer.ops.zwDocOp.ZWStartOpStyle
import com.zoho.writer.ops.zwDocOp.ZWStyleEndDocOp
import com.zoho.writer.ops.zwDocOp.ZWStyleStartDocOp
import com.zoho.writer.utils.Utils

public class ZWOpManager {
    public var containCursor = false
    public val msgBuffer: ZWArrayList<ZWDocOpCollection> = zwArrayListOf()
    public val lastOperationsArray: ZWArrayList<String> = zwArrayListOf()
    public val cursor: ZWArrayList<CursorInfo> = zwArrayListOf()


    public fun processMsg(ops: ZWDocOpCollection, lastOperation: String) {
        try {
            msgBuffer.add(ops)
            addLastOperation(lastOperation)
        } catch (e: Exception) {
            // Only the exact TcBlock deletion message is remapped; any other exception is rethrown
            // unchanged.
            when(e.message) {
                "Error in TcBlock Deletion" -> throw(Exception("DELETE_TC_BLOCK_ERROR"))
                else -> throw (e)
            }
        }
    }

    public fun appendCursor() {
        if (msgBuffer.isNotEmpty()) {
            val lastOp = msgBuffer.popOrNull()
            if (lastOp != null) {
                val ops = ZWDocOpCollection()
                ops.docOps.addAll(lastOp.docOps)
                // getCursor with default arguments gives a style start, a zero-length retain and a
                // style end.
                ops.docOps.addAll(getCursor())
                msgBuffer.add(ops)
                cursorProcessed()
            }
        }
    }

    /**
     * For start 3 and end 7 this yields Retain(3), style start, Retain(4), style end. The shared
     * random styleId pairs the start and end ops.
     */
    public fun getCursor(start: Int = 0, end: Int = 0): ZWArrayList<ZWDocOp> {
        val ops = zwArrayListOf<ZWDocOp>()
        if (start != 0) {
            ops.add(ZWRetainDocOp(start))
        }
        val styleId = Utils.getRandomString()
        val cursorStyle = ZWOpCursorStyle("user")
        ops.add(ZWStyleStartDocOp(ZWStartOpStyle(cursorStyle), styleId))
        ops.add(ZWRetainDocOp(end - start))
        ops.add(ZWStyleEndDocOp(ZWEndOpStyle(cursorStyle.styleKeys, styleId)))
        return ops
    }

    public fun cursorProcessed() {
        containCursor = true
    }

    public fun resetCursorPos() {
        containCursor = false
        cursor.clear()
    }

    private fun addLastOperation(lastOperation: String) {
        lastOperationsArray.add(lastOperation)
    }

    public fun resetLastOperations() {
        lastOperationsArray.clear()
    }

    public fun resetBuffer() {
        msgBuffer.clear()
        // Clearing the buffer also drops the cursor flag and the cursor list.
        resetCursorPos()
    }

    public fun getLastOperationSequence(): String {
        // The log is reversed so the newest names come first, and they are kept only while the
        // comma-joined text fits in 100 characters. The log is cleared afterwards.
        val last100Operation = concatWithLimit(lastOperationsArray.reversed())
        resetLastOperations()
        return last100Operation
    }

    public fun sendMsg(op: ZWDocOpCollection) {
    }

    public fun createOpInfo(): OpInfo {
        val info = OpInfo()
        // Stores this manager's cursor list itself under "editor.uuid".
        info.cursor["editor.uuid"] = this.cursor
        return info
    }
}

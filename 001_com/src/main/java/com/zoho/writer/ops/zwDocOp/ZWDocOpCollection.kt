/*
 * Builds an ordered list of document operations by appending insert, delete, retain and lock ops
 * to docOps, and carries optional user, lock, redaction and cursor data beside them. The order of
 * the append calls sets the order of the ops, because every helper adds to the end of the list.
 * Events come from the delegated EventHandler.
 */
package com.zoho.writer.ops.zwDocOp

import com.zoho.writer.BaseEventHandler
import com.zoho.writer.EventHandler
import com.zoho.writer.ds.ZWArrayList
import com.zoho.writer.ds.ZWMap
import com.zoho.writer.ds.zwArrayListOf

import kotlinx.serialization.Serializable

// Event handling (trigger, on, off, resetEventHandler, propagateVia, jsGetEvents) is delegated to EventHandler.
@Serializable
open class ZWDocOpCollection: BaseEventHandler by EventHandler() {
    var docOps: ZWArrayList<ZWDocOp> = zwArrayListOf()
    var zuid: String? = null
    var isLock: Boolean? = null
    var isRedact: Boolean? = null
    var redactContent: String? = null
    var isInsideRedact: String? = null
    var cursor: ZWArrayList<CursorInfo> = ZWArrayList<CursorInfo>()
    var isAsIs: Boolean = false
    var triggerPagination: Boolean = false
    var prevOpDocLock: ZWArrayList<ZWDocOp> = zwArrayListOf()
    var cursorObj: ZWMap<String,ZWArrayList<CursorInfo>>? = null
    var uuid: String? = null
    var operation: String? = null

    fun getDocOpsJs()  = docOps
    fun length() = docOps.size
    fun isEmpty() = length() == 0
    fun pop() = docOps.popOrNull()
    fun push(docOp: ZWDocOp) {docOps.add(docOp)}

    /**
     * Copies only the ops, cloning each one, so the copy's ops are not shared with this
     * collection. Every other field of the copy keeps its default value.
     */
    fun clone():ZWDocOpCollection{
        val newDocOps = ZWDocOpCollection()
        docOps.forEach {
            newDocOps.push(it.clone())
        }
        return newDocOps
    }

    fun newCharacters(chars:String){
        val docOp = ZWInsertDocOp(chars)
        docOps.add(docOp)
    }

    fun deleteCharacters(delChars:String){
        val docOp = ZWDeleteDocOp(delChars)
        docOps.add(docOp)
    }

    fun skipChars(skipIdx:Int){
        val docOp = ZWRetainDocOp(skipIdx)
        docOps.add(docOp)
    }

    /**
     * The lock is applied with newRange before the op is appended, so the list only receives an op
     * that is already locked.
     */
    fun newLockOp(lockData:ZWLockInfo, newRange:Int){
        val docOp = ZWLockDocOp(lockData)
        docOp.lock(lockData,newRange)
        docOps.add(docOp)
    }
}

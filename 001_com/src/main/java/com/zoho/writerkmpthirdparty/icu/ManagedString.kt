/*
 * Wraps a native string handle whose lifetime is tied to Managed, with the finalizer pointer taken
 * from _FinalizerHolder. Reading copies the native bytes into a ByteArray through theScope and
 * decodes them as UTF-8. Every mutator edits the native string in place and returns this, so calls
 * can be chained. Each native call is followed by reachabilityBarrier, so the object cannot be
 * collected while native code still uses _ptr.
 */
package com.zoho.writerkmpthirdparty.icu

import com.zoho.writerkmpthirdparty.icu.impl.Managed
import com.zoho.writerkmpthirdparty.icu.impl.Stats
import com.zoho.writerkmpthirdparty.icu.impl.reachabilityBarrier
import com.zoho.writerkmpthirdparty.icu.impl.theScope

class ManagedString(ptr: Long, managed: Boolean = true) : Managed(ptr, _FinalizerHolder.PTR, managed){

    companion object {
        /**
         * Loads the native library before any external function of this class can run.
         */
        init {
            com.zoho.writerkmpthirdparty.icu.impl.Library.staticLoad()
        }
    }

    /**
     * Builds a new managed native string from s, and null is passed straight to the interop layer.
     */
    constructor(s:String?) : this( _nMake(theScope.toInterop(s))){
        Stats.onNativeCall()
    }

    override  fun toString(): String {
        try {
            Stats.onNativeCall()
            // The size is the number of bytes the native side will write into result.
            val size = _nStringSize(_ptr)

            val result = ByteArray(size)
            val handle = theScope.toInteropForResult(result)
            _nStringData(_ptr, handle, size)
            // Copies what the native side wrote through the handle back into result.
            theScope.fromInterop(handle, result)
            return result.decodeToString()
        }  finally {
            this.reachabilityBarrier()
        }
    }

    fun insert(offset: Int, s: String):ManagedString {
        try {
            Stats.onNativeCall()
            _nInsert(_ptr,  offset,theScope.toInterop(s))
        }  finally {
            s.reachabilityBarrier()
            this.reachabilityBarrier()
        }
        return this
    }

    fun append(s: String):ManagedString {
        try {
            Stats.onNativeCall()
            _nAppend(_ptr,  theScope.toInterop(s))
        }  finally {
            s.reachabilityBarrier()
            this.reachabilityBarrier()
        }
        return this
    }

    /**
     * Removes everything from the index from up to the end of the string.
     */
    fun remove( from: Int): ManagedString {
        try {
            Stats.onNativeCall()
            _nRemoveSuffix(_ptr,from)
        }  finally {
            this.reachabilityBarrier()
        }
        return this
    }

    fun remove(start: Int, end:Int):ManagedString {
        try {
            Stats.onNativeCall()
            // Converts the end-exclusive range to a length, so start 2 and end 5 remove 3 units.
            _nRemove(_ptr,start,end - start)
        }  finally {
            this.reachabilityBarrier()
        }
        return this
    }



    object _FinalizerHolder {
        /**
         * Read once, when _FinalizerHolder is first used, and then shared by every instance.
         */
        val PTR = _nmanagedstringGetFinalizer()
    }

}

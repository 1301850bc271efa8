/*
 * Wraps a native field-position record whose field id and begin and end indices live only on the
 * native side. Each accessor reads or writes them through the held handle on every access. create
 * allocates the record. Managed receives the finalizer pointer used to release it. Every accessor
 * counts its call with Stats and keeps the object reachable until the native call returns.
 */
package com.zoho.writerkmpthirdparty.icu

import com.zoho.writerkmpthirdparty.icu.impl.Library
import com.zoho.writerkmpthirdparty.icu.impl.Managed
import com.zoho.writerkmpthirdparty.icu.impl.Stats
import com.zoho.writerkmpthirdparty.icu.impl.reachabilityBarrier

/**
 * The finalizer pointer is requested from native code on each construction, not cached.
 */
class FieldPosition internal constructor(ptr: Long) : Managed(ptr, _ngetFieldPositionFinalizer()) {
    companion object {
        init {
            Library.staticLoad()
        }

        fun create(): FieldPosition{

            Stats.onNativeCall()
            try {
                val ptr = _ncreateFieldPosition()
                return FieldPosition(ptr)

            } finally {
                // Inside the companion, this is the companion object, not the new FieldPosition.
                reachabilityBarrier(this)
            }
        }

    }
    init {
        // Each construction counts one more native call, on top of the one counted in create.
        Stats.onNativeCall()
    }

    /**
     * Nothing is cached in Kotlin, so a read always reflects the latest native value.
     */
    var field: Int
        get() {
            Stats.onNativeCall()
            try {
                return _ngetField(this._ptr)
            } finally {
                reachabilityBarrier(this)
            }
        }
        set(fieldValue) {
            Stats.onNativeCall()
            try {
                _nsetField(this._ptr, fieldValue)
            } finally {
                reachabilityBarrier(this)
            }
        }


    /**
     * Values are passed straight to native storage with no range check in this class.
     */
    var beginIndex: Int
        get() {
            Stats.onNativeCall()
            try {
                return _ngetBeginIndex(this._ptr)
            } finally {
                reachabilityBarrier(this)
            }
        }
        set(indexValue) {
            Stats.onNativeCall()
            try {
                return _nsetBeginIndex(this._ptr, indexValue)
            } finally {
                reachabilityBarrier(this)
            }
        }

    var endIndex: Int
        get() {
            Stats.onNativeCall()
            try {
                return _ngetEndIndex(this._ptr)
            } finally {
                reachabilityBarrier(this)
            }
        }
        set(indexValue) {
            Stats.onNativeCall()
            try {
                return _nsetEndIndex(this._ptr, indexValue)
            } finally {
                reachabilityBarrier(this)
            }
        }

}

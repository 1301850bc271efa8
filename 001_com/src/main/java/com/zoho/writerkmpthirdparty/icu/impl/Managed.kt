package com.zoho.writerkmpthirdparty.icu.impl

import com.zoho.writerkmpthirdparty.icu.NativePtr

/**
 * A native object that its finalizer frees: on close(), or once the JVM object is unreachable
 * (after the skiko runtime this binding copies). An unmanaged one is never freed from here.
 */
abstract class Managed(ptr: NativePtr, finalizer: NativePtr, managed: Boolean = true) : Native(ptr), AutoCloseable {
    private var cleanable: Cleanable? = null

    init {
        if (managed) {
            require(ptr != nullPointer) { "Managed ptr is nullptr" }
            require(finalizer != nullPointer) { "Managed finalizer is nullptr" }
            cleanable = CLEANER.register(this, FinalizationThunk(finalizer, ptr))
        }
    }

    override fun close() {
        val c = cleanable
        if (_ptr == nullPointer) throw RuntimeException("Object already closed: ${javaClass.simpleName}")
        if (c == null) throw RuntimeException("Object is not managed in JVM, can't close(): ${javaClass.simpleName}")
        c.clean()
        cleanable = null
        _ptr = nullPointer
    }

    val isClosed: Boolean
        get() = _ptr == nullPointer

    private class FinalizationThunk(private val finalizer: NativePtr, private val ptr: NativePtr) : Runnable {
        override fun run() {
            Stats.onNativeCall()
            _nInvokeFinalizer(finalizer, ptr)
        }
    }

    companion object {
        private val CLEANER = Cleaner()
    }
}

/** Calls the native finalizer function at address finalizer on ptr. */
private external fun _nInvokeFinalizer(finalizer: NativePtr, ptr: NativePtr)

/**
 * Runs the block on this object and closes it afterwards, even if the block throws.
 */
inline fun <T : Managed, R> T.use(block: (T) -> R): R {
    try {
        return block(this)
    } finally {
        // This runs on both normal return and exception, and the block's exception still
        // propagates.
        close()
    }

}

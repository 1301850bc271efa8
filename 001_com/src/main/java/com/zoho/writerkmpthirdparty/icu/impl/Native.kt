package com.zoho.writerkmpthirdparty.icu.impl

import com.zoho.writerkmpthirdparty.icu.NativePtr
import java.lang.ref.Reference

/**
 * Holds one native pointer, 0 when there is none (after the skiko runtime this binding copies).
 */
abstract class Native(ptr: NativePtr) {
    var _ptr: NativePtr = ptr

    override fun toString(): String = "${javaClass.simpleName}(_ptr=0x${_ptr.toString(16)})"

    companion object {
        const val nullPointer: NativePtr = 0L
    }
}

fun getPtr(n: Native?): NativePtr = n?._ptr ?: Native.nullPointer

/** Keeps obj reachable up to this point, so its finalizer cannot run during a native call. */
fun reachabilityBarrier(obj: Any?) {
    Reference.reachabilityFence(obj)
}

@JvmName("reachabilityBarrierOf")
fun Any?.reachabilityBarrier() {
    Reference.reachabilityFence(this)
}

internal fun reachabilityFence(obj: Any?) {
    Reference.reachabilityFence(obj)
}

/** The scope every binding call converts its arguments through. */
val theScope: InteropScope = InteropScope()

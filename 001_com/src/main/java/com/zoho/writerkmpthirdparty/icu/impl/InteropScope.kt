/*
 * Passes values to native code unchanged. Each toInterop and toInteropForResult returns its own
 * argument, and !! throws NullPointerException on null. The fromInterop overloads and release have
 * empty bodies, so nothing is copied back here.
 */
package com.zoho.writerkmpthirdparty.icu.impl

/**
 * Converts values for passing to and from native code.
 */
open class InteropScope {

    fun toInterop(string: String?): Any {
        return string!!
    }

    fun toInterop(array: ByteArray?): Any {
        return array!!
    }

    fun toInteropForResult(array: ByteArray?): Any {
        return toInterop(array!!)
    }

    fun Any.fromInterop(result: ByteArray) {
    }

    /**
     * An extension Any.fromInterop(ByteArray) compiles to the same JVM signature, so this overload
     * needs a distinct name.
     */
    @JvmName("fromInteropHandle")
    fun fromInterop(handle: Any, result: ByteArray) {
        handle.fromInterop(result)
    }

    fun toInterop(array: IntArray?): Any {
        return array!!
    }

    fun toInteropForResult(array: IntArray?): Any {
        return toInterop(array!!)
    }

    fun Any.fromInterop(result: IntArray) {
    }

    fun toInterop(array: ShortArray?): Any {
        return array!!
    }

    fun toInteropForResult(array: ShortArray?): Any {
        return toInterop(array)
    }

    fun Any.fromInterop(result: ShortArray) {
    }

    fun release() {

    }
}

/*
 * Wraps a native date-time pattern generator handle. createInstance opens one for a locale, and
 * getBestPatternWithOptions turns a skeleton into a pattern copied from a returned native string.
 * Both calls run through CppInteropGuard.withErrorGuard, which receives the error message to use
 * if the call fails. Stats counts each native call before it runs. The handle's release is tied to
 * the finalizer pointer kept in _FinalizerHolder.
 */
package com.zoho.writerkmpthirdparty.icu

import com.zoho.writerkmpthirdparty.icu.impl.Library
import com.zoho.writerkmpthirdparty.icu.impl.Managed
import com.zoho.writerkmpthirdparty.icu.impl.Native
import com.zoho.writerkmpthirdparty.icu.impl.Stats
import com.zoho.writerkmpthirdparty.icu.impl.reachabilityBarrier

class DateTimePatternGenerator internal constructor(ptr: Long, managed: Boolean = true) : Managed(ptr, _FinalizerHolder.PTR, managed) {
    object _FinalizerHolder {
        /**
         * Fetched once, when the holder is first touched, and shared by all instances.
         */
        val PTR = _ndatetimepatternGeneratorGetFinalizer()
    }

    companion object {
        init {
            // Runs when the companion is initialized, before create can reach a native function.
            Library.staticLoad()
        }

        fun createInstance(locale: String = ULocale.default): DateTimePatternGenerator {
            val ptr = create(locale)
            return DateTimePatternGenerator(ptr)
        }

        private fun create(locale: String): Long {
            Stats.onNativeCall()
            return CppInteropGuard.withErrorGuard("Error while creating DateTimePatternGenerator instance") { errorCode ->
                _nudatpgOpen(locale.toInterop(), errorCode)
            }
        }

    }

    fun getBestPatternWithOptions(skeleton: String): String {
        try {
            Stats.onNativeCall()
            val ptr = CppInteropGuard.withErrorGuard("Error while getting best pattern") { errorCode ->
                _nudatpgetBestPatternWithOptions(
                    this._ptr,
                    skeleton.toInterop(),
                    errorCode
                )
            }
            // If the native side returns a null pointer, the result is an empty string rather than
            // an exception.
            val result = if (ptr != Native.nullPointer) {
                ManagedString(ptr).use { it.toString() }
            } else {
                println("Invalid pointer returned!")
                ""
            }
            // Narrow no-break spaces in the pattern become regular spaces
            return result.replace("\u202F", " ")
        } finally {
            // Keeps the generator and its input reachable until the native call has finished with
            // its handle.
            reachabilityBarrier(this)
            reachabilityBarrier(skeleton)
        }
    }
}

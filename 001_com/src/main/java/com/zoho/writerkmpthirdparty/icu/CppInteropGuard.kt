package com.zoho.writerkmpthirdparty.icu

import com.zoho.writerkmpthirdparty.icu.impl.InteropScope
import com.zoho.writerkmpthirdparty.icu.impl.Native
import com.zoho.writerkmpthirdparty.icu.impl.theScope

/**
 * Converts a string for a native call through the shared scope, for callers outside a scope.
 */
internal fun toInterop(string: String?): InteropPointer = theScope.toInterop(string)

@JvmName("stringToInterop")
internal fun String.toInterop(): InteropPointer = theScope.toInterop(this)

object CppInteropGuard {
    internal fun withErrorGuard(
        errorMsg: String,
        block: (InteropPointer) -> Long
    ): Long = withErrorGuard(errorMsg) { _, code -> block(code) }

    /**
     * The same guard for callers that take the scope as a first parameter.
     */
    @JvmName("withErrorGuardInScope")
    internal fun withErrorGuard(
        errorMsg: String,
        block: (InteropScope, InteropPointer) -> Long
    ): Long {
        // One-slot array carries the native status out of block. Only a positive value counts as
        // failure; zero and negative values pass.
        val errorCode: IntArray = IntArray(1)
        val scope: InteropScope = theScope
        val pErrorCode: Any = scope.toInterop(errorCode)
        val pointer = block(scope, pErrorCode)
        with(scope) { pErrorCode.fromInterop(errorCode) }
        if (errorCode[0] > 0) {
            throw RuntimeException("$errorMsg; operation failed with status ${errorCode[0]}")
        }
        // The status is checked first, so a failed call throws RuntimeException even when it also
        // returned a pointer.
        if (pointer == Native.nullPointer) {
            throw IllegalArgumentException(errorMsg)
        }
        return pointer
    }
}

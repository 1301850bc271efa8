package com.zoho.writerkmpthirdparty.icu

import com.zoho.writerkmpthirdparty.icu.impl.InteropScope
import com.zoho.writerkmpthirdparty.icu.impl.Native
import com.zoho.writerkmpthirdparty.icu.impl.theScope

object CppInteropGuard {
    internal fun withErrorGuard(
        message: String,
        block: (InteropScope, Any) -> Long
    ): Long {
        // One-slot array carries the native status out of block. Only a positive value counts as
        // failure; zero and negative values pass.
        val errorCode: IntArray = IntArray(1)
        val scope: InteropScope = theScope
        val pErrorCode: Any = scope.toInterop(errorCode)
        val pointer = block(scope, pErrorCode)
        scope.fromInterop(pErrorCode, errorCode)
        if (errorCode[0] > 0) {
            throw RuntimeException("$message; operation failed with status ${errorCode[0]}")
        }
        // The status is checked first, so a failed call throws RuntimeException even when it also
        // returned a pointer.
        if (pointer == Native.nullPointer) {
            throw IllegalArgumentException(message)
        }
        return pointer
    }
}

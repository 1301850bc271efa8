/*
 * Looks up a currency's display symbol for a locale through one native call. The companion calls
 * Library.staticLoad once when first used. getSymbol passes both strings and an error-code slot
 * through CppInteropGuard, then copies the returned native string.
 */
package com.zoho.writerkmpthirdparty.icu

import com.zoho.writerkmpthirdparty.icu.impl.Library
import com.zoho.writerkmpthirdparty.icu.impl.Native
import com.zoho.writerkmpthirdparty.icu.impl.Stats

class Currency(ptr: Long) {

    companion object {
        init {
            Library.staticLoad()
        }

        /**
         * Fails with RuntimeException on a positive native status. The native string is released
         * by use after it is copied.
         */
        fun getSymbol(currencyCode: String, locale: String): String {
            Stats.onNativeCall()
            val pointer = CppInteropGuard.withErrorGuard("Error getting currency symbol") { scope, code ->
                _nucurrGetSymbol(
                    scope.toInterop(currencyCode),
                    scope.toInterop(locale),
                    code
                )
            }
            if (pointer == Native.nullPointer) {
                println("Invalid pointer returned!")
                return ""
            }
            return ManagedString(pointer).use { it.toString() }
        }
    }
}

/*
 * Exposes locale queries through native calls: the default locale, the count of available locales,
 * and one available locale by index. The companion init loads the native library before any of
 * these calls can run. Each call records itself in Stats first. String results come back as native
 * pointers, which are wrapped in ManagedString, copied to a Kotlin String and then closed by use.
 */
package com.zoho.writerkmpthirdparty.icu

import com.zoho.writerkmpthirdparty.icu.impl.Library
import com.zoho.writerkmpthirdparty.icu.impl.Native
import com.zoho.writerkmpthirdparty.icu.impl.Stats
import com.zoho.writerkmpthirdparty.icu.impl.use

class ULocale {
    companion object {
        init {
            Library.staticLoad()
        }

        val default: String
            get() {
                Stats.onNativeCall()
                val result = CppInteropGuard.withErrorGuard("Error getting default locale") {
                    _ngetDefaultLocale()
                }
                val str = ManagedString(result)
                return str.use {
                    it.toString()
                }
            }

        /**
         * The property getter for default already compiles to getDefault, so this function needs
         * its own JVM name to avoid a clash.
         */
        @JvmName("getDefaultLocale")
        fun getDefault(): String = default

        fun getAvailable(index: Int): String {
            Stats.onNativeCall()
            val ptr = CppInteropGuard.withErrorGuard("Error getting available locale") {
                _ngetAvailablelocale(index)
            }

            // When the native side returns a null pointer, an empty string is returned instead of
            // wrapping it.
            return if (ptr == Native.nullPointer) {
                println("Invalid pointer returned!")
                ""
            } else {
                ManagedString(ptr)
                    .use {
                        it.toString()
                    }
            }
        }

        fun countAvailable(): Int {
            Stats.onNativeCall()
            return _nlocalecountAvailable()
        }
    }
}

private external fun _ngetDefaultLocale(): Long
private external fun _nlocalecountAvailable(): Int
private external fun _ngetAvailablelocale(index: Int): Long

/*
 * Exposes the system time zone ID and per-zone offsets from native code. getDefault records the
 * native call in Stats. If native returns a null pointer, it yields an empty string; otherwise it
 * copies the string through ManagedString, whose use block closes it afterwards. default is only a
 * getter over getDefault, so each read makes a fresh native call.
 */
package com.zoho.writerkmpthirdparty.icu

import com.zoho.writerkmpthirdparty.icu.impl.Library
import com.zoho.writerkmpthirdparty.icu.impl.Native
import com.zoho.writerkmpthirdparty.icu.impl.Stats
import com.zoho.writerkmpthirdparty.icu.impl.reachabilityBarrier
import com.zoho.writerkmpthirdparty.icu.impl.theScope

class TimeZone {

    companion object {
        init {
            Library.staticLoad()
        }

        val default: String
            @JvmName("defaultTimeZone")
            get() = getDefault()

        fun getDefault(): String {
            try {
                Stats.onNativeCall()
                val get_systemTimeZone = _ngetSystemTimeZone()
                // A null pointer prints a message and returns "" instead of throwing.
                return if(get_systemTimeZone == Native.nullPointer){
                    println("Invalid pointer returned!")
                    ""
                } else{
                    ManagedString(get_systemTimeZone).use {
                        it.toString()
                    }
                }
            } finally {
                reachabilityBarrier()
            }
        }

        fun getOffset(timeZone: String, date: Double, local: Boolean):Double{
            try {
                // timeZone is converted through theScope; date and local pass to native unchanged.
                return _ngetOffset(theScope.toInterop(timeZone), date, local)
            } finally {
                reachabilityBarrier()
            }
        }
    }


}

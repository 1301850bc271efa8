package com.zoho.writerkmpthirdparty.icu.impl

import java.util.concurrent.atomic.AtomicLong

/** Counts native calls when enabled (after the skiko runtime this binding copies). */
object Stats {
    @Volatile
    var enabled: Boolean = false

    val nativeCalls: AtomicLong = AtomicLong()

    fun onNativeCall() {
        if (enabled) nativeCalls.incrementAndGet()
    }
}

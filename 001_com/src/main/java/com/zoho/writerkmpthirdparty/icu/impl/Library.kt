package com.zoho.writerkmpthirdparty.icu.impl

import java.util.concurrent.atomic.AtomicBoolean

/**
 * Loads the ICU library.
 */
class Library {

    companion object {
        var loaded: AtomicBoolean = AtomicBoolean(false)


        /**
         * Loads static library once per VM
         */
        @JvmStatic
        @Synchronized
        fun staticLoad() {
            // Only the first successful caller loads. Concurrent callers wait until that load
            // finishes.
            if (!loaded.get()) {
                // The full name is needed because this class is also called Library.
                com.zoho.writerkmpthirdparty.icu.Library.load()
                loaded.set(true)
            }
        }

        @JvmStatic
        external fun _nAfterLoad()
    }
}

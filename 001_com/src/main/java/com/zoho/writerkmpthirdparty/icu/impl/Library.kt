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
        fun staticLoad() {
            // Only the first caller loads. Concurrent callers may return before that load
            // finishes.
            if (loaded.compareAndSet(false, true)) {
                // The full name is needed because this class is also called Library.
                com.zoho.writerkmpthirdparty.icu.Library.load()
            }
        }

        @JvmStatic
        external fun _nAfterLoad()
    }
}

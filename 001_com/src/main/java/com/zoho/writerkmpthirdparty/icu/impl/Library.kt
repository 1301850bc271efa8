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
            // Library.load loads only once it has succeeded, and concurrent callers wait until that
            // load finishes. The full name is needed because this class is also called Library.
            com.zoho.writerkmpthirdparty.icu.Library.load()
            loaded.set(true)
        }

        @JvmStatic
        external fun _nAfterLoad()
    }
}

package com.zoho.writerkmpthirdparty.icu.impl

/**
 * Runs the block on this object and closes it afterwards, even if the block throws.
 */
inline fun <T : Managed, R> T.use(block: (T) -> R): R {
    try {
        return block(this)
    } finally {
        // This runs on both normal return and exception, and the block's exception still
        // propagates.
        close()
    }

}

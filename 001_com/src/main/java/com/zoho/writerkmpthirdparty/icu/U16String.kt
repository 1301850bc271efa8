/*
 * Wraps a native 16-bit string pointer as a Managed object, loading the native library before
 * first use.
 */
package com.zoho.writerkmpthirdparty.icu

import com.zoho.writerkmpthirdparty.icu.impl.Library
import com.zoho.writerkmpthirdparty.icu.impl.Managed

class U16String internal constructor(ptr : NativePtr) :
    Managed(ptr, _FinalizerHolder.PTR) {
    companion object {
        init {
            Library.staticLoad()
        }
    }
    /**
     * The nested object fetches the finalizer pointer once, on its first access.
     */
    private object _FinalizerHolder {
        val PTR = U16String_nGetFinalizer()
    }

}

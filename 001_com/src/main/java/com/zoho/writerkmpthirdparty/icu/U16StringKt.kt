/*
 * Declares the native call that gives U16String the finalizer pointer it passes to Managed.
 */
@file:JvmName("U16StringKt")

package com.zoho.writerkmpthirdparty.icu

internal external fun U16String_nGetFinalizer(): NativePtr

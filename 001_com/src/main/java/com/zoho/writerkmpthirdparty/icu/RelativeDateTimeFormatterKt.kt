/*
 * Declares the native entry points behind RelativeDateTimeFormatter. One returns the finalizer
 * pointer that the class passes to Managed, two open a formatter, and the rest work through an
 * existing formatter pointer. Each function taking errorCode receives that pointer from
 * CppInteropGuard.withErrorGuard. The native pointer it returns is wrapped by the caller, either
 * in ManagedString for string results or in a new RelativeDateTimeFormatter for result objects.
 */
@file:JvmName("RelativeDateTimeFormatterKt")

package com.zoho.writerkmpthirdparty.icu

/**
 * Supplies the finalizer pointer handed to Managed by every RelativeDateTimeFormatter constructor
 * call.
 */
internal external fun _ngetRelativeDTFormatterFinalizer(): NativePtr
/**
 * width and capitalizationContext carry the enums' value fields, so UDAT_STYLE_SHORT arrives as 1.
 */
internal external fun _nreldatefmtopen(
    locale: InteropPointer,        // const char*
    width: Int,                    // UDateRelativeDateTimeFormatterStyle
    capitalizationContext: Int,    // UDisplayContext
    errorCode: InteropPointer,      // UErrorCode*
): NativePtr
internal external fun _nreldatefmtopenres(
    errorCode: InteropPointer,      // UErrorCode*
): NativePtr
/**
 * unit carries URelativeDateTimeUnit.value, so UDAT_REL_UNIT_DAY arrives as 4.
 */
internal external fun _nformatnumeric(
    ptr: NativePtr,              // URelativeDateTimeFormatter*
    offset: Double,            // double
    unit: Int,                  // URelativeDateTimeUnit
    errorCode: InteropPointer,        // UErrorCode*
): NativePtr
internal external fun _nformatnumerictores(
    ptr: NativePtr,              // URelativeDateTimeFormatter*
    offset: Double,            // double
    unit: Int,                  // URelativeDateTimeUnit
    errorCode: InteropPointer,        // UErrorCode*
): NativePtr
internal external fun _nformatreldtfmt(
    ptr: NativePtr,              // URelativeDateTimeFormatter*
    offset: Double,             // double
    unit: Int,                   // URelativeDateTimeUnit
    errorCode: InteropPointer,         // UErrorCode*
): NativePtr
internal external fun _nformatreldtfmttores(
    ptr: NativePtr,              // URelativeDateTimeFormatter*
    offset: Double,             // double
    unit: Int,                  // URelativeDateTimeUnit
    errorCode: InteropPointer,       // UErrorCode*
): NativePtr
/**
 * The caller converts both Kotlin strings with toInterop before passing them here.
 */
internal external fun _ncombinedateandtime(
    ptr: NativePtr,              // URelativeDateTimeFormatter*
    relativeDateString: InteropPointer,  // const UChar*
    timeString: InteropPointer,         // const UChar*
    errorCode: InteropPointer,       // UErrorCode*
): NativePtr

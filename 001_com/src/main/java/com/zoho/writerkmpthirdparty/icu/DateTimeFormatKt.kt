/*
 * Declares the native functions behind DateTimeFormat. Handles travel as Long. String arguments
 * and the errorCode slot are Any values made by toInterop. Calls that can fail fill that slot,
 * which CppInteropGuard reads back from an IntArray.
 */
@file:JvmName("DateTimeFormatKt")

package com.zoho.writerkmpthirdparty.icu

external fun _ncreateDateTimeFormatInstance(
    timeStyle: Int,
    dateStyle: Int,
    locale: Any,
    tzID: Any,
    pattern: Any,
    errorCode: Any
): Long

external fun _ngetDateTimeFormatFinalizer(): Long

external fun _ngetCalendar(formatptr: Long): Long

external fun _nsetCalendar(formatptr: Long, calendarptr: Long)

/**
 * Returns a native string pointer that format wraps in ManagedString.
 */
external fun _nformatDate(formatterPtr: Long, date: Double, fieldPos: Long, errorCode: Any): Long

external fun _nudatcountSymbols(formatptr: Long, type: Int): Int

external fun _ngetSymbols(
    formatptr: Long,
    symboltype: Int,
    symbolIndex: Int,
    errorCode: Any
): Long

external fun _napplyPattern(formatptr: Long, localized: Boolean, patternstr: Any)

external fun _nsetLenient(formatptr: Long, isLenient: Boolean)

external fun _nparseDate(formatptr: Long, dateString: Any, parsePosition: Int): Double

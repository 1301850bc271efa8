/*
 * Declares the external native functions that Calendar calls, keyed by the Long calendar handle
 * passed as self. Functions that return Long give back handles to calendars, or to strings that
 * callers wrap in ManagedString. The errorCode parameters receive the value supplied by
 * CppInteropGuard.withErrorGuard.
 */
@file:JvmName("CalendarKt")

package com.zoho.writerkmpthirdparty.icu

internal external fun _nucalOpenCalendar(tzId: Any?, loc: Any?, type: Int, errorCode: Any?): Long

internal external fun _nucalGetCalendarFinalizer(): Long

internal external fun _nucalGetHostTimeZone(errorCode: Any?): Long

internal external fun _nucalSetTimeZone(self: Long, tz: Any?)

internal external fun _nucalGetTimeZoneID(self: Long, errorCode: Any?): Long

internal external fun _nucalGet(self: Long,field: Int): Int

internal external fun _nucalGetNow(): Double

internal external fun _nucalGetMillis(self: Long): Double

internal external fun _nucalSetMillis(self: Long,utcMillis: Double)

internal external fun _nucalSet(self: Long,field: Int, value: Int)

internal external fun _nucalAdd(self: Long,field: Int,value: Int)

internal external fun _nucalGetFieldDifference(self: Long,target:Double,field:Int):Int

internal external fun _nucalGetAttribute(self: Long, attribute: Int): Int

internal external fun _nucalSetAttribute(self: Long, attribute: Int, newValue: Int)

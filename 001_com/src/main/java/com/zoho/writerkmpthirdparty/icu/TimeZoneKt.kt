/*
 * Declares the native calls behind TimeZone: the system zone string and a zone's offset.
 */
@file:JvmName("TimeZoneKt")

package com.zoho.writerkmpthirdparty.icu

internal external fun _ngetSystemTimeZone(): NativePtr

internal external fun _ngetOffset(
    timeZone: InteropPointer,
    date: Double,
    local: Boolean
):Double

/*
 * Wraps a native date formatter handle. The companion builds one from either an explicit pattern
 * or the default styles, filling a missing locale and time zone from ULocale and TimeZone
 * defaults. Instance methods pass the handle to native functions for formatting, parsing, pattern
 * changes, symbols and calendar access. Calls with a status slot go through CppInteropGuard, and
 * native strings come back as ManagedString, copied and released at once. Most methods end with
 * reachabilityBarrier so the wrapper stays reachable until the native call returns.
 */
package com.zoho.writerkmpthirdparty.icu

import com.zoho.writerkmpthirdparty.icu.impl.Library
import com.zoho.writerkmpthirdparty.icu.impl.Managed
import com.zoho.writerkmpthirdparty.icu.impl.Stats
import com.zoho.writerkmpthirdparty.icu.impl.getPtr
import com.zoho.writerkmpthirdparty.icu.impl.reachabilityBarrier
import com.zoho.writerkmpthirdparty.icu.impl.theScope

/**
 * The handle is handed to Managed together with the native finalizer pointer.
 */
class DateTimeFormat(ptr: Long) : Managed(ptr, _ngetDateTimeFormatFinalizer()) {

    companion object {
        /**
         * Loads the native library before any create call can reach a native function.
         */
        init {
            Library.staticLoad()
            Stats.onNativeCall()
        }

        // General Date Format API
        private fun create(
            timeStyle: UDateFormatStyle,
            dateStyle: UDateFormatStyle,
            locale: String,
            tzID: String,
            pattern: String
        ): Long {
            Stats.onNativeCall()
            // The guard throws RuntimeException on a positive status and IllegalArgumentException
            // on a null handle, so createInstance only wraps a non-null pointer.
            return CppInteropGuard.withErrorGuard("Error while creating KT-DateFormat instance") { scope, code ->
                _ncreateDateTimeFormatInstance(
                    timeStyle.value,
                    dateStyle.value,
                    scope.toInterop(locale),
                    scope.toInterop(tzID),
                    scope.toInterop(pattern),
                    code,
                )
            }
        }

        fun createInstance(params: DateTimeFormatOptions = DateTimeFormatOptions()): DateTimeFormat {
            // A pattern sets both styles to UDAT_PATTERN (-2) and passes the pattern text. For
            // example, "yyyy-MM-dd" with no locale uses ULocale.getDefault() and TimeZone.default.
            val nativePtr = if (params.pattern != null) {
                create(
                    UDateFormatStyle.UDAT_PATTERN,
                    UDateFormatStyle.UDAT_PATTERN,
                    params.locale ?: ULocale.getDefault(),
                    params.timeZone ?: TimeZone.default,
                    params.pattern
                )
            } else {
                // Without a pattern, both styles are UDAT_DEFAULT, which equals UDAT_MEDIUM (2),
                // and an empty pattern string is sent.
                create(
                    UDateFormatStyle.UDAT_DEFAULT,
                    UDateFormatStyle.UDAT_DEFAULT,
                    params.locale ?: ULocale.getDefault(),
                    params.timeZone ?: TimeZone.default,
                    ""
                )
            }
            return DateTimeFormat(nativePtr)
        }
    }

    private enum class ULocDataLocaleType(val value: Int) {
        ULOC_ACTUAL_LOCALE(0),
        ULOC_VALID_LOCALE(1);
    }

    /**
     * Relative variants OR in bit 7, so UDAT_SHORT_RELATIVE is 3 or 128 = 131.
     */
    enum class UDateFormatStyle(val value: Int) {
        UDAT_FULL(0),
        UDAT_LONG(1),
        UDAT_MEDIUM(2),
        UDAT_SHORT(3),
        UDAT_DEFAULT(UDAT_MEDIUM.value),
        UDAT_RELATIVE((1 shl 7)),
        UDAT_FULL_RELATIVE(UDAT_FULL.value or UDAT_RELATIVE.value),
        UDAT_LONG_RELATIVE(UDAT_LONG.value or UDAT_RELATIVE.value),
        UDAT_MEDIUM_RELATIVE(UDAT_MEDIUM.value or UDAT_RELATIVE.value),
        UDAT_SHORT_RELATIVE(UDAT_SHORT.value or UDAT_RELATIVE.value),
        UDAT_NONE(-1),
        UDAT_PATTERN(-2),
        UDAT_IGNORE(UDAT_PATTERN.value);

        companion object {
            /**
             * Returns the first match in declaration order. Since UDAT_IGNORE shares -2 with
             * UDAT_PATTERN, fromValue(-2) gives UDAT_PATTERN, and unknown values give null.
             */
            fun fromValue(value: Int): UDateFormatStyle? {
                return UDateFormatStyle.entries.firstOrNull { it.value == value }
            }
        }
    }

    /**
     * Every read fetches the calendar pointer again and builds a new Calendar object around it.
     */
    val calendar: Calendar
        get() {
            try {
                val calPtr = _ngetCalendar(this._ptr)
                return Calendar(calPtr)
            } finally {
                reachabilityBarrier(this)
            }
        }

    fun setCalendar(calendar: Calendar) {
        try {
            _nsetCalendar(this._ptr, getPtr(calendar))
        } finally {
            reachabilityBarrier(this)
            reachabilityBarrier(calendar)
        }
    }

    fun setTimeZone(timezone: String) {
        try {
            // Goes through the calendar getter, so the zone ID is set on a freshly wrapped
            // Calendar.
            calendar.setTimeZoneID(timezone)
        } finally {
            reachabilityBarrier(this)
            reachabilityBarrier(timezone)
        }
    }

    fun setLenient(isLenient: Boolean) {
        _nsetLenient(this._ptr, isLenient)
    }
    
    val timeZone: String
        get() {
            try {
                // Normalises U+202F to a plain space, the same way format does.
                return calendar.timeZoneID.replace("\u202F", " ")
            } finally {
                reachabilityBarrier(this)
            }
        }

    /**
     * By default, formats the current time with a new FieldPosition.
     */
    fun format(date: Double = Calendar.getNow(), fieldPos: FieldPosition = FieldPosition.create()): String {
        try {

            Stats.onNativeCall()
            val pointer = CppInteropGuard.withErrorGuard("Error formatting date") { _, code ->
                _nformatDate(this._ptr, date, getPtr(fieldPos), code)
            }

            return ManagedString(pointer).use {
                it.toString().replace("\u202F", " ")
            }
        } finally {
            reachabilityBarrier(this)
            reachabilityBarrier(fieldPos)
        }
    }

    fun applyPattern(pattern: String) {
        try {

            Stats.onNativeCall()
            // Sends the pattern with the localized flag set to false. Unlike format, this call
            // passes no error-code slot and returns nothing.
            _napplyPattern(this._ptr, false, theScope.toInterop(pattern))
        } finally {
            reachabilityBarrier(this)
            reachabilityBarrier(pattern)
        }
    }

    /**
     * The value is what getSymbols passes to the native side as the symbol type.
     */
    enum class UDateFormatSymbolType(val value: Int) {
        UDAT_ERAS(0),
        UDAT_MONTHS(1),
        UDAT_SHORT_MONTHS(2),
        UDAT_WEEKDAYS(3),
        UDAT_SHORT_WEEKDAYS(4),
        UDAT_AM_PMS(5),
        UDAT_LOCALIZED_CHARS(6),
        UDAT_ERA_NAMES(7),
        UDAT_NARROW_MONTHS(8),
        UDAT_NARROW_WEEKDAYS(9),
        UDAT_STANDALONE_MONTHS(10),
        UDAT_STANDALONE_SHORT_MONTHS(11),
        UDAT_STANDALONE_NARROW_MONTHS(12),
        UDAT_STANDALONE_WEEKDAYS(13),
        UDAT_STANDALONE_SHORT_WEEKDAYS(14),
        UDAT_STANDALONE_NARROW_WEEKDAYS(15),
        UDAT_QUARTERS(16),
        UDAT_SHORT_QUARTERS(17),
        UDAT_STANDALONE_QUARTERS(18),
        UDAT_STANDALONE_SHORT_QUARTERS(19),
        UDAT_SHORTER_WEEKDAYS(20),
        UDAT_STANDALONE_SHORTER_WEEKDAYS(21),
        UDAT_CYCLIC_YEARS_WIDE(22),
        UDAT_CYCLIC_YEARS_ABBREVIATED(23),
        UDAT_CYCLIC_YEARS_NARROW(24),
        UDAT_ZODIAC_NAMES_WIDE(25),
        UDAT_ZODIAC_NAMES_ABBREVIATED(26),
        UDAT_ZODIAC_NAMES_NARROW(27),
    }

    enum class DATEFORMATSYMBOL_WIDTH {
        WIDE,
        ABBREVIATED,
        NARROW,
        SHORT,
    }

    enum class DATEFORMATSYMBOL_CONTEXT {
        FORMAT,
        STANDALONE,
    }

    /**
     * symbolIndex picks one entry inside the chosen type. A positive status or a null result
     * throws through the guard.
     */
    fun getSymbols(type: UDateFormatSymbolType, symbolIndex: Int): String {
        try {
            val pointer = CppInteropGuard.withErrorGuard("Error getting symbols" ) { _, code ->
                _ngetSymbols(this._ptr, type.value, symbolIndex, code)
            }
            return ManagedString(pointer).use { it.toString().replace("\u202F", " ") }
        } finally {
            reachabilityBarrier(this)
        }
    }

    private fun countSymbols(type: UDateFormatSymbolType): Int {
        try {
            return _nudatcountSymbols(this._ptr, type.value)
        } finally {
            reachabilityBarrier(this)
        }
    }

    /**
     * Parsing starts at parsePosition, which is 0 by default, and returns the native Double
     * unchanged. No error-code slot is passed here.
     */
    fun parse(dateString: String, parsePosition: Int = 0): Double {
        try {
            Stats.onNativeCall()
            return _nparseDate(
                this._ptr,
                theScope.toInterop(dateString),
                parsePosition
            )
        } finally {
            reachabilityBarrier(dateString)
            reachabilityBarrier(this)
        }
    }
}

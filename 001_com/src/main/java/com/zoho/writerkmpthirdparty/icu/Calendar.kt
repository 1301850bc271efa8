/*
 * Wraps a native calendar handle so Kotlin code can read and change date fields, attributes and
 * UTC milliseconds. Each accessor calls Stats.onNativeCall and passes _ptr to one of the external
 * _nucal functions declared in CalendarKt. It then calls reachabilityBarrier on the calendar in a
 * finally block, so that step runs even when the native call throws. Convenience properties such
 * as month, hour and localTime are built on getField and setField, and the attribute properties on
 * getAttribute and setAttribute. The companion loads the library and opens new handles through
 * createInstance, which starts the calendar in UTC and then applies the requested zone and the
 * current time.
 */
package com.zoho.writerkmpthirdparty.icu

import com.zoho.writerkmpthirdparty.icu.impl.Library
import com.zoho.writerkmpthirdparty.icu.impl.Managed
import com.zoho.writerkmpthirdparty.icu.impl.Stats
import com.zoho.writerkmpthirdparty.icu.impl.reachabilityBarrier
import com.zoho.writerkmpthirdparty.icu.impl.theScope

class Calendar internal constructor(
    ptr: Long,
) : Managed(ptr, _nucalGetCalendarFinalizer()) {


    /**
     * Integer codes used as the field argument of getField, setField, add and fieldDifference; the
     * numbers go to the native side unchanged. UCAL_DAY_OF_MONTH reuses UCAL_DATE's value, so both
     * select field 5.
     */
    internal enum class UCalendarDateFields(val value: Int) {
        UCAL_ERA(0),
        UCAL_YEAR(1),
        UCAL_MONTH(2),
        UCAL_WEEK_OF_YEAR(3),
        UCAL_WEEK_OF_MONTH(4),
        UCAL_DATE(5),
        UCAL_DAY_OF_YEAR(6),
        UCAL_DAY_OF_WEEK(7),
        UCAL_DAY_OF_WEEK_IN_MONTH(8),
        UCAL_AM_PM(9),
        UCAL_HOUR(10),
        UCAL_HOUR_OF_DAY(11),
        UCAL_MINUTE(12),
        UCAL_SECOND(13),
        UCAL_MILLISECOND(14),
        UCAL_ZONE_OFFSET(15),
        UCAL_DST_OFFSET(16),
        UCAL_YEAR_WOY(17),
        UCAL_DOW_LOCAL(18),
        UCAL_EXTENDED_YEAR(19),
        UCAL_JULIAN_DAY(20),
        UCAL_MILLISECONDS_IN_DAY(21),
        UCAL_IS_LEAP_MONTH(22),
        UCAL_ORDINAL_MONTH(23),
        UCAL_DAY_OF_MONTH(UCAL_DATE.value);

        // Getter form for callers that call it as a method.
        @JvmName("valueOf")
        fun getValue(): Int = value
    }

    /**
     * Codes for repeatedWallTimeOption and skippedWallTimeOption, which take the raw Int rather
     * than this enum.
     */
    internal enum class UCalendarWallTimeOption(val value: Int) {
        UCAL_WALLTIME_FIRST(0),
        UCAL_WALLTIME_LAST(1),
        UCAL_WALLTIME_NEXT_VALID(2),
    }

    /**
     * Attribute codes passed to getAttribute and setAttribute by the typed properties further
     * down.
     */
    internal enum class UCalendarAttribute(val value: Int) {
        UCAL_LENIENT(0),
        UCAL_FIRST_DAY_OF_WEEK(1),
        UCAL_MINIMAL_DAYS_IN_FIRST_WEEK(2),
        UCAL_REPEATED_WALL_TIME(3),
        UCAL_SKIPPED_WALL_TIME(4),
    }

    /**
     * Sent as the type argument when a calendar is opened. UCAL_DEFAULT shares UCAL_TRADITIONAL's
     * value 0, so the two open the same kind of calendar, while createInstance falls back to
     * UCAL_GREGORIAN (1).
     */
    enum class CalendarType(val value: Int) {
        UCAL_TRADITIONAL(0),
        UCAL_DEFAULT(UCAL_TRADITIONAL.value),
        UCAL_GREGORIAN(1),
    }

    /**
     * The getter reads the zone ID as a native string handle and copies it into a Kotlin String.
     * It closes the handle in finally, so the handle is released even if toString throws, and it
     * turns narrow no-break spaces (U+202F) into plain spaces.
     */
    var timeZoneID: String
        get() {
            try {
                Stats.onNativeCall()
                val pointer = CppInteropGuard.withErrorGuard(
                    ""
                ) {
                    _nucalGetTimeZoneID(_ptr, it)
                }
                val managedString = ManagedString(pointer)
                val result = try {
                    managedString.toString()
                } finally {
                    managedString.close()
                }
                return result.replace("\u202F"," ")
            } finally {
                reachabilityBarrier(this)
            }
        }
        set(timeZoneID) {
            try {
                Stats.onNativeCall()
                // The ID is converted through theScope before the native call, and the finally
                // block runs the barrier on the timeZoneID argument as well as on the calendar.
                _nucalSetTimeZone(_ptr, theScope.toInterop(timeZoneID))
            } finally {
                reachabilityBarrier(timeZoneID)
                reachabilityBarrier(this)
            }
        }

    // Getter and setter forms for callers that call them as methods.
    @JvmName("utcMillisValue")
    fun getUTCMillis(): Double = UTCMillis

    @JvmName("utcMillisSet")
    fun setUTCMillis(dateTime: Double) {
        UTCMillis = dateTime
    }

    @JvmName("localTimeValue")
    fun getLocalTime(): Double = localTime

    @JvmName("setTimeZoneIDOf")
    fun setTimeZoneID(timeZoneID: String) {
        this.timeZoneID = timeZoneID
    }

    /**
     * Returns the raw value of the field with the given code; for example,
     * UCalendarDateFields.UCAL_MINUTE.value (12) yields the minute. No range check is made on
     * field here.
     */
    fun getField(field: Int): Int {
        try {
            Stats.onNativeCall()

            return _nucalGet(_ptr, field)
        } finally {
            reachabilityBarrier(this)
        }
    }

    /**
     * Writes one field by code. The set overloads and the field property setters below all go
     * through this method.
     */
    fun setField(field: Int, value: Int) {
        try {
            Stats.onNativeCall()
            return _nucalSet(_ptr, field,value)
        } finally {
            reachabilityBarrier(this)
        }
    }

    /**
     * Adds a signed amount to the given field on the native calendar.
     */
    fun add(field: Int,value: Int) {
        try {
            Stats.onNativeCall()
            _nucalAdd(_ptr, field,value)
        } finally {
            reachabilityBarrier(this)
        }
    }

    /**
     * Sets year, month and date in that order through setField, while the time-of-day fields keep
     * their current values. Month is passed through as given, with no conversion between numbering
     * bases.
     */
    fun set (year: Int, month: Int, date: Int) {
        try {
            Stats.onNativeCall()
            setField(UCalendarDateFields.UCAL_YEAR.value, year)
            setField(UCalendarDateFields.UCAL_MONTH.value, month)
            setField(UCalendarDateFields.UCAL_DATE.value, date)
        } finally {
            reachabilityBarrier(this)
        }
    }

    /**
     * Same as the three-argument form, plus the 24-hour hour, minute and second fields;
     * milliseconds are left unchanged.
     */
    fun set (year: Int, month: Int, date: Int, hour: Int, minute: Int, second: Int) {
        try {
            Stats.onNativeCall()
            setField(UCalendarDateFields.UCAL_YEAR.value, year)
            setField(UCalendarDateFields.UCAL_MONTH.value, month)
            setField(UCalendarDateFields.UCAL_DATE.value, date)
            setField(UCalendarDateFields.UCAL_HOUR_OF_DAY.value, hour)
            setField(UCalendarDateFields.UCAL_MINUTE.value, minute)
            setField(UCalendarDateFields.UCAL_SECOND.value, second)
        } finally {
            reachabilityBarrier(this)
        }
    }

    /**
     * Five-field form; seconds and milliseconds keep whatever the calendar already holds.
     */
    fun set (year: Int, month: Int, date: Int, hour: Int, minute: Int) {
        try {
            Stats.onNativeCall()
            setField(UCalendarDateFields.UCAL_YEAR.value, year)
            setField(UCalendarDateFields.UCAL_MONTH.value, month)
            setField(UCalendarDateFields.UCAL_DATE.value, date)
            setField(UCalendarDateFields.UCAL_HOUR_OF_DAY.value, hour)
            setField(UCalendarDateFields.UCAL_MINUTE.value, minute)
        } finally {
            reachabilityBarrier(this)
        }
    }

    var month: Int
        get() {
            try {
                Stats.onNativeCall()
                return getField(UCalendarDateFields.UCAL_MONTH.value)
            } finally {
                reachabilityBarrier(this)
            }
        }

        set(month) {
            try {
                Stats.onNativeCall()
                setField(UCalendarDateFields.UCAL_MONTH.value, month)
            } finally {
                reachabilityBarrier(this)
            }
        }

    var fullYear: Int
        get() {
            try {
                Stats.onNativeCall()
                return getField(UCalendarDateFields.UCAL_YEAR.value)
            } finally {
                reachabilityBarrier(this)
            }
        }

        set(year) {
            try {
                Stats.onNativeCall()
                setField(UCalendarDateFields.UCAL_YEAR.value, year)
            } finally {
                reachabilityBarrier(this)
            }
        }

    /**
     * Read-only; seconds are written through setSeconds instead.
     */
    val second: Int
        get() {
            try {
                Stats.onNativeCall()
                return getField(UCalendarDateFields.UCAL_SECOND.value)
            } finally {
                reachabilityBarrier(this)
            }
        }

    fun setSeconds(seconds: Int) {
        try {
            Stats.onNativeCall()
            setField(UCalendarDateFields.UCAL_SECOND.value, seconds)
        } finally {
            reachabilityBarrier(this)
        }
    }

    var minute: Int
        get() {
            try {
                Stats.onNativeCall()
                return getField(UCalendarDateFields.UCAL_MINUTE.value)
            } finally {
                reachabilityBarrier(this)
            }
        }

        set(minutes) {
            try {
                Stats.onNativeCall()
                setField(UCalendarDateFields.UCAL_MINUTE.value, minutes)
            } finally {
                reachabilityBarrier(this)
            }
        }

    /**
     * Uses UCAL_HOUR_OF_DAY (code 11), the 24-hour field, not the 12-hour UCAL_HOUR (10).
     */
    var hour: Int
        get() {
            try {
                Stats.onNativeCall()
                return getField(UCalendarDateFields.UCAL_HOUR_OF_DAY.value)
            } finally {
                reachabilityBarrier(this)
            }
        }

        set(hours) {
            try {
                Stats.onNativeCall()
                setField(UCalendarDateFields.UCAL_HOUR_OF_DAY.value, hours)
            } finally {
                reachabilityBarrier(this)
            }
        }

    /**
     * The time as a Double count of milliseconds, passed straight to the native getter and setter.
     */
    var UTCMillis: Double
        get() {
            try {
                Stats.onNativeCall()
                return _nucalGetMillis(_ptr)
            } finally {
                reachabilityBarrier(this)
            }
        }

        set(dateTime) {
            try {
                Stats.onNativeCall()
                _nucalSetMillis(_ptr, dateTime)
            } finally {
                reachabilityBarrier(this)
            }
        }

    /**
     * Adds the zone and DST offsets, both in milliseconds, to the UTC time. For example, a UTC
     * time of 0 with a zone offset of 19800000 and a DST offset of 0 gives 19800000.0.
     */
    val localTime: Double
        get() {
            try {
                Stats.onNativeCall()
                val zoneOffset = getField(UCalendarDateFields.UCAL_ZONE_OFFSET.value)
                val dstOffset = getField(UCalendarDateFields.UCAL_DST_OFFSET.value)
                val utcTime = UTCMillis
                return utcTime + zoneOffset + dstOffset
            } finally {
                reachabilityBarrier(this)
            }
        }

    /**
     * Returns the zone offset plus the DST offset in milliseconds, taken from the calendar's
     * current fields; adding them to 0.0 turns the Int sum into a Double. For example, 3600000 +
     * 3600000 returns 7200000.0.
     */
    fun getOffset(date: Double = now): Double {
        try {
            Stats.onNativeCall()
            val zoneOffset = getField(UCalendarDateFields.UCAL_ZONE_OFFSET.value)
            val dstOffset = getField(UCalendarDateFields.UCAL_DST_OFFSET.value)
            return (0.0 + zoneOffset + dstOffset)
        } finally {
            reachabilityBarrier(this)
        }
    }

    /**
     * Unlike the other native wrappers, this one does not call Stats.onNativeCall. The restoring
     * assignment sits inside try, not finally, so it runs only when the native call returns
     * normally.
     */
    fun fieldDifference(
        target: Double,
        field: Int,
    ): Int {
        try{
            // The native difference call moves the calendar's time, so restore it afterwards
            val utc = UTCMillis
            val difference =  _nucalGetFieldDifference(_ptr, target, field)
            UTCMillis = utc
            return difference
        }finally{
            reachabilityBarrier(this)
        }
    }

    fun getAttribute(attribute: Int): Int {
        try {
            Stats.onNativeCall()
            return _nucalGetAttribute(_ptr, attribute)
        } finally {
            reachabilityBarrier(this)
        }
    }

    fun setAttribute(
        attribute: Int,
        newValue: Int,
    ) {
        try {
            Stats.onNativeCall()
            _nucalSetAttribute(_ptr, attribute, newValue)
        } finally {
            reachabilityBarrier(this)
        }
    }

    /**
     * Any nonzero attribute value reads as lenient; writing maps true to 1 and false to 0.
     */
    var isLenient: Boolean
        get() {
            val value = getAttribute(UCalendarAttribute.UCAL_LENIENT.value)
            return value != 0
        }
        set(lenient) {
            this.setAttribute(UCalendarAttribute.UCAL_LENIENT.value, if (lenient) 1 else 0)
        }

    /**
     * The UCalendarWallTimeOption codes 0 to 2 fit here; any Int is passed through unchecked, as
     * with skippedWallTimeOption below.
     */
    var repeatedWallTimeOption: Int
        get() {
            return getAttribute(UCalendarAttribute.UCAL_REPEATED_WALL_TIME.value)
        }
        set(option) {
            this.setAttribute(UCalendarAttribute.UCAL_REPEATED_WALL_TIME.value, option)
        }

    var skippedWallTimeOption: Int
        get() {
            return getAttribute(UCalendarAttribute.UCAL_SKIPPED_WALL_TIME.value)
        }
        set(option) {
            this.setAttribute(UCalendarAttribute.UCAL_SKIPPED_WALL_TIME.value, option)
        }

    /**
     * Raw day code, read and written unchanged through the attribute calls.
     */
    var firstDayOfWeek: Int
        get() {
            return getAttribute(UCalendarAttribute.UCAL_FIRST_DAY_OF_WEEK.value)
        }
        set(option) {
            this.setAttribute(UCalendarAttribute.UCAL_FIRST_DAY_OF_WEEK.value, option)
        }

    var minimalDaysInFirstWeek: Int
        get() {
            return getAttribute(UCalendarAttribute.UCAL_MINIMAL_DAYS_IN_FIRST_WEEK.value)
        }
        set(value) {
            this.setAttribute(UCalendarAttribute.UCAL_MINIMAL_DAYS_IN_FIRST_WEEK.value, value)
        }

    /**
     * Reads field code 5 through the UCAL_DAY_OF_MONTH alias, so it returns the same value as
     * UCAL_DATE.
     */
    val dayOfMonth: Int
        get() {
            try {
                Stats.onNativeCall()
                return getField(UCalendarDateFields.UCAL_DAY_OF_MONTH.value)
            } finally {
                reachabilityBarrier(this)
            }
        }

    companion object {
        /**
         * Runs Library.staticLoad when the companion is first initialised, before any of its
         * members run.
         */
        init {
            Library.staticLoad()
        }

        /**
         * Fetches the host's zone code as a native string, closes the handle in finally and swaps
         * U+202F for plain spaces, like the timeZoneID getter. Errors are routed through
         * withErrorGuard with the message shown.
         */
        val hostTimeZoneCode: String
            get() {
                val pointer = CppInteropGuard.withErrorGuard(
                    "Error getting host timezone code",
                ) { _nucalGetHostTimeZone(it) }
                val managedString = ManagedString(pointer)
                val result = try {
                    managedString.toString()
                } finally {
                    managedString.close()
                }
                return result
                    .replace("\u202F", " ")
            }

        /**
         * The current time in milliseconds as a Double, read fresh from the native side on every
         * access.
         */
        val now: Double
            get() {
                Stats.onNativeCall()
                return _nucalGetNow()
            }

        @JvmName("nowMillis")
        fun getNow(): Double = now

        /**
         * Opens a calendar handle fixed to "UTC"; createInstance applies the requested zone
         * afterwards.
         */
        private fun createCalendarInstance(locale: String, calendarType: Int): Long {
            val tz:String = "UTC"
            return CppInteropGuard.withErrorGuard(
                "Error in creating calendar instance",
            ) { _nucalOpenCalendar(toInterop(tz),toInterop(locale),calendarType,it)}
        }

        /**
         * Null options fall back to the default locale, the default zone and UCAL_GREGORIAN.
         * CalendarOptions already defaults to these, so the fallbacks matter only when null is
         * passed explicitly. The zone is set first, and then UTCMillis is set to now.
         */
        fun createInstance(calendarOptions: CalendarOptions = CalendarOptions()): Calendar {
            val locale = calendarOptions.locale ?: ULocale.getDefault()
            val timeZone = calendarOptions.timeZone ?: TimeZone.getDefault()
            val calendarType = calendarOptions.calendarType ?: CalendarType.UCAL_GREGORIAN

            val instance = Calendar(createCalendarInstance(locale, calendarType.value))
                instance.timeZoneID = timeZone
                instance.UTCMillis = now
                return instance
        }

        /**
         * Opens a temporary calendar in timeZone at the current time and reads its offset. It
         * closes the calendar in finally, so the handle is released even when getOffset throws.
         */
        fun getOffset(timeZone: String): Double {
            val calendar = createInstance(CalendarOptions(timeZone = timeZone))
            try {
                Stats.onNativeCall()
                return calendar.getOffset();
            } finally {
                reachabilityBarrier(calendar)
                calendar.close()
            }
        }
    }
}

/*
 * Exercises the ICU bindings: date and number formatting in two locales, a calendar field
 * difference, and a native failure that comes back as an exception.
 */
package com.zoho.writerkmpthirdparty

import com.zoho.writerkmpthirdparty.icu.Calendar
import com.zoho.writerkmpthirdparty.icu.CalendarOptions
import com.zoho.writerkmpthirdparty.icu.DateTimeFormat
import com.zoho.writerkmpthirdparty.icu.DateTimeFormatOptions
import com.zoho.writerkmpthirdparty.icu.NumberFormat
import com.zoho.writerkmpthirdparty.icu.NumberingSystem
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith

class IcuBindingTest {
    // 2024-03-05T14:07:00Z
    private val instant = 1709647620000.0

    @Test
    fun dateAndNumberInTwoLocales() {
        val us = DateTimeFormat.createInstance(DateTimeFormatOptions("dd MMMM yyyy HH:mm", "en_US", "UTC"))
        val de = DateTimeFormat.createInstance(DateTimeFormatOptions("dd MMMM yyyy HH:mm", "de_DE", "Europe/Berlin"))
        assertEquals("05 March 2024 14:07", us.format(instant))
        // Berlin is UTC+1 in early March, before summer time begins, so the same instant reads
        // 15:07 there.
        assertEquals("05 März 2024 15:07", de.format(instant))

        assertEquals("1,234,567.891", NumberFormat.getNumberInstance("en_US").format(1234567.891))
        // de_DE swaps the separators: a dot for grouping and a comma for decimals.
        assertEquals("1.234.567,891", NumberFormat.getNumberInstance("de_DE").format(1234567.891))
    }

    @Test
    fun fieldDifferenceLeavesTheCalendarTime() {
        val cal = Calendar.createInstance(CalendarOptions(timeZone = "UTC", locale = "en_US"))
        cal.UTCMillis = instant
        // 2024-03-05 to 2024-03-15
        assertEquals(10, cal.fieldDifference(instant + 10 * 86_400_000.0, Calendar.UCalendarDateFields.UCAL_DATE.value))
        // After fieldDifference the calendar must still hold the instant it was set to, not the
        // target ten days later.
        assertEquals(instant, cal.UTCMillis)
    }

    @Test
    fun nativeFailureBecomesAnException() {
        // An unknown numbering system name makes the native call fail, and the binding raises that
        // failure as a RuntimeException.
        assertFailsWith<RuntimeException> { NumberingSystem.createInstanceByName("no-such-system") }
    }
}

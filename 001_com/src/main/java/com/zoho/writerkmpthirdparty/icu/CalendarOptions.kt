/*
 * Serializable options for Calendar.createInstance, defaulting to the current zone and locale and
 * to the Gregorian calendar.
 */
package com.zoho.writerkmpthirdparty.icu

import kotlinx.serialization.Serializable

@Serializable
data class CalendarOptions(
    val timeZone: String? = TimeZone.getDefault(),
    val locale: String? = ULocale.getDefault(),
    val calendarType: Calendar.CalendarType? = Calendar.CalendarType.UCAL_GREGORIAN
)

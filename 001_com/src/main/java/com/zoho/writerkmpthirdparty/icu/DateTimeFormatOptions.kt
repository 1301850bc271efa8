/*
 * Serializable set of optional formatting settings; every field defaults to null, so callers can
 * give any subset.
 */
package com.zoho.writerkmpthirdparty.icu

import kotlinx.serialization.Serializable

@Serializable
data class DateTimeFormatOptions(
    val pattern: String? = null,
    val locale: String? = null,
    val timeZone: String? = null,
    val dateStyle: DateTimeFormat.UDateFormatStyle? = null,
    val timeStyle: DateTimeFormat.UDateFormatStyle? = null,
)

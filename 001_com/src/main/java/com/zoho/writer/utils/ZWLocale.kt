package com.zoho.writer.utils

import kotlinx.serialization.Serializable

/**
 * Only numberFormat and currency lack defaults, so decoding input missing either fails; absent
 * others become null.
 */
@Serializable
class ZWLocale(
    val days: List<String>? = null,
    val months: List<String>? = null,
    val monthsAbbreviated: List<String>? = null,
    val daysAbbreviated: List<String>? = null,
    val dateFormat: DateFormat? = null,
    val timeFormat: TimeFormat? = null,
    val dateTimeFormat: DateFormat? = null,
    val numberFormat: NumberFormat,
    val currency: Currency,
    val firstDayOfWeek: Int? = null,
    val firstDay: Int? = null
)

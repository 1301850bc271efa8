/*
 * Lists three serializable time units: days, months and years.
 */
package com.zoho.writer.conversion.chart.normalized

import kotlinx.serialization.Serializable

@Serializable
public enum class TimeUnit { DAYS, MONTHS, YEARS }

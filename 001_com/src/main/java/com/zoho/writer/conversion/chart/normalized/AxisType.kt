/*
 * Serializable set of four axis kinds: category, value, date and series.
 */
package com.zoho.writer.conversion.chart.normalized

import kotlinx.serialization.Serializable

@Serializable
enum class AxisType { CATEGORY, VALUE, DATE, SERIES }

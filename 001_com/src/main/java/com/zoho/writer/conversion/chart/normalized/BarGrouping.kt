/*
 * Four serializable grouping constants, encoded by their names by default.
 */
package com.zoho.writer.conversion.chart.normalized

import kotlinx.serialization.Serializable

@Serializable
enum class BarGrouping { CLUSTERED, STANDARD, STACKED, PERCENT_STACKED }

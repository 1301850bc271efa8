/*
 * Serializable set of three grouping modes: standard, stacked and percent-stacked.
 */
package com.zoho.writer.conversion.chart.normalized

import kotlinx.serialization.Serializable

@Serializable
enum class Grouping { STANDARD, STACKED, PERCENT_STACKED }

/*
 * Kotlinx-serializable enum with two values, BETWEEN and MID_CAT, for normalized chart data.
 */
package com.zoho.writer.conversion.chart.normalized

import kotlinx.serialization.Serializable

@Serializable
enum class CrossBetween { BETWEEN, MID_CAT }

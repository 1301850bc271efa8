/*
 * Serializable list of nine scale units, hundreds through trillions, carrying no numeric
 * multipliers.
 */
package com.zoho.writer.conversion.chart.normalized

import kotlinx.serialization.Serializable

@Serializable
enum class BuiltInUnit {
    HUNDREDS, THOUSANDS, TEN_THOUSANDS, HUNDRED_THOUSANDS,
    MILLIONS, TEN_MILLIONS, HUNDRED_MILLIONS, BILLIONS, TRILLIONS
}

/*
 * Serializable enum with two values, X and Y, for an error bar's direction.
 */
package com.zoho.writer.conversion.chart.normalized

import kotlinx.serialization.Serializable

@Serializable
enum class ErrorBarDirection {
    X, Y
}

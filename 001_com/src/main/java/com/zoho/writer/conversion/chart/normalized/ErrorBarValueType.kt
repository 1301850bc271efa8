/*
 * Serializable set of the five kinds an error bar's value can take.
 */
package com.zoho.writer.conversion.chart.normalized

import kotlinx.serialization.Serializable

@Serializable
enum class ErrorBarValueType {
    FIXED_VAL,
    PERCENTAGE,
    STD_DEV,
    STD_ERR,
    CUSTOM
}

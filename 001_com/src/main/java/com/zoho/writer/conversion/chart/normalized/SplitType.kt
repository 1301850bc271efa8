/*
 * Serializable enum of five constants, each encoded by its name, such as PERCENT.
 */
package com.zoho.writer.conversion.chart.normalized

import kotlinx.serialization.Serializable

@Serializable
enum class SplitType {
    AUTO,
    CUSTOM,
    PERCENT,
    POSITION,
    VALUE,
}

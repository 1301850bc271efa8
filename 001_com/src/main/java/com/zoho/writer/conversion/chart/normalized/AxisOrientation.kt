/*
 * Serializable axis direction, running from minimum to maximum or the reverse.
 */
package com.zoho.writer.conversion.chart.normalized

import kotlinx.serialization.Serializable

@Serializable
public enum class AxisOrientation {
    MIN_MAX,
    MAX_MIN
}

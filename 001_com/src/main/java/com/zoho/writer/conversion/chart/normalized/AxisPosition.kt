/*
 * Serializable choice among four sides for placing a chart axis.
 */
package com.zoho.writer.conversion.chart.normalized

import kotlinx.serialization.Serializable

@Serializable
public enum class AxisPosition {
    TOP,
    BOTTOM,
    LEFT,
    RIGHT
}

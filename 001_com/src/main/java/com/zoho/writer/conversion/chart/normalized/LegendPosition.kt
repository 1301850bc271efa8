/*
 * Serializable set of places a chart legend can sit, including top-right.
 */
package com.zoho.writer.conversion.chart.normalized

import kotlinx.serialization.Serializable

@Serializable
enum class LegendPosition {
    TOP, BOTTOM, LEFT, RIGHT, TOP_RIGHT
}

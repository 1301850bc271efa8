/*
 * Serializable axis scaling settings: optional minimum, maximum, logarithm base and orientation,
 * each nullable.
 */
package com.zoho.writer.conversion.chart.normalized

import kotlinx.serialization.Serializable

@Serializable
data class AxisScalingModel(
    val min: Double?,
    val max: Double?,
    val logBase: Double?,
    val orientation: AxisOrientation?
)

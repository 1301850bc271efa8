/*
 * Serializable gradient stop pairing a required numeric position with a required color.
 */
package com.zoho.writer.conversion.chart.normalized

import kotlinx.serialization.Serializable

@Serializable
data class GradientStop(
    val position: Double,
    val color: ColorModel,
)

/*
 * Serializable glow settings whose radius and color may each be null.
 */
package com.zoho.writer.conversion.chart.normalized

import kotlinx.serialization.Serializable

@Serializable
data class GlowModel(
    val radius: Double?,
    val color: ColorModel?,
)
